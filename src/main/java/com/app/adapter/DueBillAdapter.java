/*
 * Lists Invoice records in a RecyclerView, each row showing a checkbox, the date, the invoice
 * number, the net payable amount and the billing period. Every checkbox change is reported to the
 * listener with its position and invoice, so the caller can track which bills are selected. The
 * list can be refilled by copying through updateAll, replaced by reference through addItem, or
 * emptied through clearAll.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anandkheda.supervisor.R;
import com.app.collection.Invoice;
import com.app.helper.DateUtil;
import com.app.helper.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DueBillAdapter extends RecyclerView.Adapter<DueBillAdapter.MViewHolder> {


    private Context context;
    private List<Invoice> invoices;
    private Set<Invoice> checkedInvoices = new HashSet<>();

    private OnItemClickListener onItemClickListener;

    public DueBillAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
       invoices= new ArrayList<>();
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.due_bill_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.position = position;
        Invoice info= invoices.get(position);
        // The ""+ prefix turns each value into text, so a null field shows as the word null.
        holder.tv_date.setText(""+DateUtil.unknownToDateFormat(info.InvoiceDate,"dd MMM yyyy"));
        holder.amt.setText(""+info.NetPayableAmount);
        holder.invoice_no.setText(""+info.InvoiceNo);
        holder.billing_period.setText(""+info.BillingPeriod);
        // A recycled row shows this invoice's own state, set before the new callback is attached.
        holder.ch_bill.setOnCheckedChangeListener(null);
        holder.ch_bill.setChecked(checkedInvoices.contains(info));
        // The row position is stored on the checkbox as its tag and read back inside the callback,
        // which is replaced on every bind.
        holder.ch_bill.setTag(position);
        // Fires on every checked-state change, whether from a tap or from code, reporting the
        // tagged position and that invoice.
        holder.ch_bill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int pos = (int) compoundButton.getTag();
                if (b) {
                    checkedInvoices.add(invoices.get(pos));
                } else {
                    checkedInvoices.remove(invoices.get(pos));
                }
                onItemClickListener.onClick(compoundButton,pos,invoices.get(pos));
            }
        });
    }


    public void updateAll(List<Invoice> invoices) {
        this.invoices.clear();
        this.invoices.addAll(invoices);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when there was something to remove.
     */
    public void clearAll() {
        if (invoices != null && !invoices.isEmpty()) {
            invoices.clear();
            notifyDataSetChanged();
        }
    }

    public void addItem(List<Invoice> invoices) {
        // Unlike updateAll, this keeps the caller's list itself, so the caller's later changes
        // show up here and clearAll then empties the caller's list too.
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {

        public int position;

        @BindView(R.id.ch_bill)
        CheckBox ch_bill;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.invoice_no)
        TextView invoice_no;

        @BindView(R.id.amt)
        TextView amt;

        @BindView(R.id.billing_period)
        TextView billing_period;


        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
