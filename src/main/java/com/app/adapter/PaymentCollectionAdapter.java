/*
 * Shows a list of payment collection records in a RecyclerView, one row per record, and reports
 * taps on a row's edit control to a listener. Callers fill the list through updateAll or LoadMore.
 * onBindViewHolder then copies the record at each position into the row's text views. The holder
 * remembers that position so its click handler can look the record up again.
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
import com.app.collection.PaymentList;
import com.app.helper.DateUtil;
import com.app.helper.RecyclerItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class PaymentCollectionAdapter extends RecyclerView.Adapter<PaymentCollectionAdapter.MViewHolder> {
    private Context context;
    private List<PaymentList> collectionInfos;
    private RecyclerItemClickSupport.OnItemClickListener<PaymentList> onItemClickListener;

    public PaymentCollectionAdapter(Context context, RecyclerItemClickSupport.OnItemClickListener<PaymentList> listener) {
        this.context = context;
        // The adapter keeps its own list, and updateAll and LoadMore copy the given records into
        // it rather than keeping the caller's list.
        collectionInfos = new ArrayList<>();
        onItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.row_payment_collection_2, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {

        // Stored on the holder because the edit click reads it later, and recycling overwrites it
        // with each new binding.
        holder.position = position;
        final PaymentList info = collectionInfos.get(holder.position);
        // Appending an empty string turns each field into text, so a null field shows as the word
        // null.
        holder.tv_name.setText(info.HCFName + "");
        holder.tv_amt.setText(info.Amount + "");
        holder.tv_pay_mode.setText(info.PaymentMode + "");
        holder.tv_txn_cheq_no.setText(info.Cheque_TxnNo + "");
        holder.tv_pay_type.setText(info.PaymentType + "");
        holder.tv_bank.setText(info.ChequeBankName + "");

        String date = "";
        // A missing or empty cheque date, or the text null in any letter case such as NULL or
        // Null, leaves the date blank instead of being formatted.
        if (info.ChequeDate != null && !info.ChequeDate.equals("") && !info.ChequeDate.toUpperCase().equals("NULL"))
            date = DateUtil.unknownToDateFormat(info.ChequeDate, "dd-MMM-yyy");
        holder.tv_date.setText(date + "");
        holder.tv_remark.setText(info.Remarks + "");
    }

    public void updateAll(List<PaymentList> infos) {
        collectionInfos.clear();
        collectionInfos.addAll(infos);
        // A full refresh is signalled, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Appends to the current records without clearing them, unlike updateAll.
     */
    public void LoadMore(List<PaymentList> infos) {
        collectionInfos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return collectionInfos.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {
        public int position;
        @BindView(R.id.btn_edit) LinearLayout btn_edit;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_amt) TextView tv_amt;
        @BindView(R.id.tv_pay_mode) TextView tv_pay_mode;
        @BindView(R.id.tv_txn_cheq_no) TextView tv_txn_cheq_no;
        @BindView(R.id.tv_date) TextView tv_date;
        @BindView(R.id.tv_bank) TextView tv_bank;
        @BindView(R.id.tv_pay_type) TextView tv_pay_type;
        @BindView(R.id.tv_remark) TextView tv_remark;

        MViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads position at click time, so it uses the index from the holder's latest
                    // binding and passes the record found at that index.
                    onItemClickListener.onItemClicked(null, position, v, collectionInfos.get(position));
                }
            });
        }
    }
}
