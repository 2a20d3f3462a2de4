/*
 * Shows paid invoices in a RecyclerView from a list the adapter owns, which starts empty and is
 * replaced through updateAll or emptied through clearAll, each followed by a full refresh.
 * onBindViewHolder fills the date, paid amount, invoice number and billing period, and tags the
 * pdf and share controls with the position. A tap on either reports that position and its invoice
 * to the listener.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anandkheda.supervisor.R;
import com.app.collection.Invoice;
import com.app.helper.DateUtil;
import com.app.helper.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PaidBillAdapter extends RecyclerView.Adapter<PaidBillAdapter.MViewHolder> {

    private Context context;
    private List<Invoice> invoices;
    OnItemClickListener onItemClickListener;

    public PaidBillAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // The adapter owns this list, so updateAll copies the caller's entries in, and later
        // changes to the caller's list do not reach the adapter.
        this.invoices = new ArrayList<>();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.paid_bill_item, parent, false);
        return new MViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {

        holder.position = position;
        Invoice item = invoices.get(position);
        // The invoice date is shown in the dd MMM yyyy pattern.
        holder.tv_date.setText("" + DateUtil.unknownToDateFormat(item.InvoiceDate, "dd MMM yyyy"));

        // Paid amount is the net total minus what is still payable; for example 500.0 and 120.0
        // give 380.0, shown as "380.0" because the value is a float.
        float paidAmount = item.NetTotalAmount - item.NetPayableAmount;
        holder.amt.setText("" + paidAmount);
        holder.invoice_no.setText("" + item.InvoiceNo);
        holder.billing_period.setText("" + item.BillingPeriod);
        holder.btn_pdf.setTag(position);
        holder.btn_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads back the Integer tag from the latest bind; this local position shadows the
                // method parameter.
                int position = (Integer) view.getTag();
                onItemClickListener.onClick(view, position, invoices.get(position));
            }
        });
        holder.btn_share.setTag(position);
        holder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                onItemClickListener.onClick(view, position, invoices.get(position));
            }
        });
    }

    /**
     * Replaces the contents in place, so the click handlers, which look invoices up by position,
     * see the new entries.
     */
    public void updateAll(List<Invoice> invoices) {
        this.invoices.clear();
        this.invoices.addAll(invoices);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when something was removed, so clearing an already empty adapter causes no
     * redraw.
     */
    public void clearAll() {
        if (invoices != null && !invoices.isEmpty()) {
            invoices.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.invoice_no)
        TextView invoice_no;
        @BindView(R.id.amt)
        TextView amt;
        @BindView(R.id.btn_pdf)
        LinearLayout btn_pdf;
        @BindView(R.id.btn_share)
        LinearLayout btn_share;
        @BindView(R.id.billing_period)
        TextView billing_period;
        public int position;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
