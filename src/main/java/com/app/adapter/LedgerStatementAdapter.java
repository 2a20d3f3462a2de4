/*
 * Lists ledger statement entries in a RecyclerView, filling one layout per entry with a one-based
 * serial number, formatted date, payment type, receipt number, remarks as HTML and the credit,
 * debit and balance amounts. The list is held by reference and read on every bind, so its owner
 * must notify the adapter after changing it.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anandkheda.supervisor.R;
import com.app.collection.LedgerStatementInfo;
import com.app.helper.DateUtil;

import java.util.List;

public class LedgerStatementAdapter extends RecyclerView.Adapter<LedgerStatementAdapter.MViewHolder> {

    private Context context;
    List<LedgerStatementInfo> ledgerStatementInfos;

    public LedgerStatementAdapter(Context context, List<LedgerStatementInfo> ledgerStatementInfos) {
        this.context = context;
        this.ledgerStatementInfos = ledgerStatementInfos;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ledger_item, parent, false);
        return new MViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        // The serial number is the position plus one, so position 0 shows "1".
        holder.tv_sn.setText("" + (position + 1));
        LedgerStatementInfo item = ledgerStatementInfos.get(position);
        // unknownToDateFormat puts TransactionDate into the dd-MMM-yyyy pattern; concatenating
        // with "" turns a null result into the text "null".
        holder.tv_date.setText("" + DateUtil.unknownToDateFormat(item.TransactionDate, "dd-MMM-yyyy"));
        holder.tv_pay_type.setText("" + item.PaymentType);
        holder.tv_rece_no.setText("" + item.ReceiptNo);
        // Remarks is rendered as HTML; appending "" first turns a null Remarks into the string
        // "null" before parsing.
        holder.tv_remark.setText("" + Html.fromHtml(item.Remarks + ""));
        // A null amount shows as empty text instead of "null"; the debit and balance lines below
        // follow the same rule.
        holder.tv_cr_amt.setText("" + (item.CrAmount == null ? "" : item.CrAmount));
        holder.tv_dr_amt.setText("" + (item.DrAmount == null ? "" : item.DrAmount));
        holder.tv_bal_amt.setText("" + (item.BalanceAmount == null ? "" : item.BalanceAmount));
    }

    @Override
    public int getItemCount() {
        return ledgerStatementInfos.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rece_no)
        TextView tv_rece_no;
        @BindView(R.id.tv_sn)
        TextView tv_sn;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_cr_amt)
        TextView tv_cr_amt;
        @BindView(R.id.tv_dr_amt)
        TextView tv_dr_amt;
        @BindView(R.id.tv_bal_amt)
        TextView tv_bal_amt;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
