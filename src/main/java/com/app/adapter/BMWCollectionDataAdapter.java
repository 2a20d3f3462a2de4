/*
 * Shows one row per BMWData record in a RecyclerView, with the HCF name and index number, a summed
 * bag count and a summed weight across the five color categories. The list is filled only through
 * updateAll, which copies the records into the adapter's own list and redraws everything. Each
 * bind wires a row tap to onViewDetailClick and the share button to onShareClick on the listener
 * given at construction, passing that row's record.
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
import com.app.collection.BMWData;
import com.app.helper.OnClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BMWCollectionDataAdapter extends RecyclerView.Adapter<BMWCollectionDataAdapter.MViewHolder> {


    private Context context;
    /**
     * Owned by the adapter and created empty; updateAll clears and refills it, so later changes to
     * the caller's list do not reach it.
     */
    private List<BMWData> syncedData;

    private OnClickListener onItemClickListener;

    public BMWCollectionDataAdapter(Context context,OnClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        syncedData = new ArrayList<>();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_data_detail_1, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.position = position;
        final BMWData data = syncedData.get(position);
        // Both listeners are set again on every bind so each one captures the record now at this
        // position rather than one from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onViewDetailClick(data.BMWCollectionID,data.HCFName);
            }
        });
        holder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onShareClick(v,data);
            }
        });
        holder.tv_index_no.setText(data.HCFName +"-"+data.IndexNo);
        // A color adds to the totals only when its quantity is non-null, non-empty and not "null"
        // or "0" (case-insensitive); only then is its weight parsed, so a weight next to a skipped
        // quantity is ignored. Example: Red 2 at 1.5 and Blue 3 at 0.25 with the rest "0" give a
        // total of 5 and a weight of 1.75.
        int total = 0;
        double weightTotal = 0.0;
        if (data.Red_Qty != null && !data.Red_Qty.equals("") && !data.Red_Qty.toLowerCase().equals("null") && !data.Red_Qty.toLowerCase().equals("0")) {
          total = total + Integer.parseInt(data.Red_Qty);
            weightTotal = weightTotal+ Double.parseDouble(data.Red_Weight);
        }
        if (data.Blue_Qty != null && !data.Blue_Qty.equals("") && !data.Blue_Qty.toLowerCase().equals("null") && !data.Blue_Qty.toLowerCase().equals("0")) {
            total = total + Integer.parseInt(data.Blue_Qty);
            weightTotal = weightTotal+ Double.parseDouble(data.Blue_Weight);
        }
        if (data.Yellow_Qty != null && !data.Yellow_Qty.equals("") && !data.Yellow_Qty.toLowerCase().equals("null") && !data.Yellow_Qty.toLowerCase().equals("0")) {
         total = total + Integer.parseInt(data.Yellow_Qty);
            weightTotal = weightTotal+ Double.parseDouble(data.Yellow_Weight);
        }
        if (data.White_Qty != null && !data.White_Qty.equals("") && !data.White_Qty.toLowerCase().equals("null") && !data.White_Qty.toLowerCase().equals("0")) {
          total = total + Integer.parseInt(data.White_Qty);
            weightTotal = weightTotal+ Double.parseDouble(data.White_Weight);
        }
        if (data.YellowC_Qty != null && !data.YellowC_Qty.equals("") && !data.YellowC_Qty.toLowerCase().equals("null") && !data.YellowC_Qty.toLowerCase().equals("0")) {
            total = total + Integer.parseInt(data.YellowC_Qty);
            weightTotal = weightTotal+ Double.parseDouble(data.YellowC_Weight);
        }
        // Always three decimals with at least one integer digit, so 1.75 shows as 1.750 and zero
        // as 0.000.
        DecimalFormat df = new DecimalFormat("#0.000");
        holder.tv_total_qty.setText(""+total);
        holder.tv_weight_total.setText(""+df.format(weightTotal));
    }


    public void updateAll(List<BMWData> syncedData) {
        this.syncedData.clear();
        this.syncedData.addAll(syncedData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return syncedData.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {

        public int position;

        @BindView(R.id.tv_total_qty)
        TextView tv_total_qty;

        @BindView(R.id.tv_weight_total)
        TextView tv_weight_total;

        @BindView(R.id.tv_index_no)
        TextView tv_index_no;

        @BindView(R.id.btn_share)
        LinearLayout btn_share;

        MViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);

        }


    }
}
