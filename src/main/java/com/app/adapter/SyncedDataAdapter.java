/*
 * Lists synced records in a RecyclerView, one row per record, each with a name and up to five
 * colour groups of quantity and weight. updateAll replaces the whole list. onBindViewHolder then
 * decides for each group whether to show it, based on that colour's quantity string. A group and
 * its separator view are shown or hidden together, and each bind sets both states explicitly
 * because a recycled row keeps whatever visibility its previous record left.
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
import com.app.collection.SyncedData;

import java.util.ArrayList;
import java.util.List;

public class SyncedDataAdapter extends RecyclerView.Adapter<SyncedDataAdapter.MViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and filled only through updateAll, which copies the records in rather
     * than keeping the caller's list.
     */
    private List<SyncedData> syncedData;

    public SyncedDataAdapter(Context context) {
        this.context = context;
        this.syncedData = new ArrayList<>();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.row_data_detail, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        holder.position = position;
        final SyncedData info = syncedData.get(holder.position);
        // Appending an empty string renders a null name as the word null rather than failing.
        holder.tv_name.setText(info.HCFName + "");

        // A group is shown only if its quantity is non-null, non-empty, not the text null in any
        // letter case, and not exactly 0. For example, 5 shows the group, while 0 or NULL hide it.
        // The values 0.0 or 00 would still pass, since only the exact text 0 is rejected.
        if (info.Red_Qty != null && !info.Red_Qty.equals("") && !info.Red_Qty.toLowerCase().equals("null") && !info.Red_Qty.toLowerCase().equals("0")) {
            holder.lay_red.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.VISIBLE);
            // The label is the _qty string resource followed by a colon, a space and the raw
            // quantity; the weight is appended as is, with no checks of its own.
            holder.tv_red_qty.setText(context.getResources().getString(R.string._qty) + ": " + info.Red_Qty);
            holder.tv_weight_red.setText(context.getResources().getString(R.string._weight) + ": " + info.Red_Weight);
        } else {
            // Hiding uses GONE so the group and its separator take no space; the text views keep
            // whatever they last showed, which does not matter while they are hidden.
            holder.lay_red.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
        }
        // Blue, yellow, white and yellow C repeat the red rule with their own fields and the
        // separators view2 to view5.
        if (info.Blue_Qty != null && !info.Blue_Qty.equals("") && !info.Blue_Qty.toLowerCase().equals("null") && !info.Blue_Qty.toLowerCase().equals("0")) {
            holder.lay_blue.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.VISIBLE);
            holder.tv_blue_qty.setText(context.getResources().getString(R.string._qty) + ": " + info.Blue_Qty);
            holder.tv_weight_blue.setText(context.getResources().getString(R.string._weight) + ": " + info.Blue_Weight);
        } else {
            holder.lay_blue.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
        }
        if (info.Yellow_Qty != null && !info.Yellow_Qty.equals("") && !info.Yellow_Qty.toLowerCase().equals("null") && !info.Yellow_Qty.toLowerCase().equals("0")) {
            holder.lay_yellow.setVisibility(View.VISIBLE);
            holder.view3.setVisibility(View.VISIBLE);
            holder.tv_yellow_qty.setText(context.getResources().getString(R.string._qty) + ": " + info.Yellow_Qty);
            holder.tv_weight_yellow.setText(context.getResources().getString(R.string._weight) + ": " + info.Yellow_Weight);
        } else {
            holder.lay_yellow.setVisibility(View.GONE);
            holder.view3.setVisibility(View.GONE);
        }

        if (info.White_Qty != null && !info.White_Qty.equals("") && !info.White_Qty.toLowerCase().equals("null") && !info.White_Qty.toLowerCase().equals("0")) {
            holder.lay_white.setVisibility(View.VISIBLE);
            holder.view4.setVisibility(View.VISIBLE);
            holder.tv_white_qty.setText(context.getResources().getString(R.string._qty) + ": " + info.White_Qty);
            holder.tv_weight_white.setText(context.getResources().getString(R.string._weight) + ": " + info.White_Weight);
        } else {
            holder.lay_white.setVisibility(View.GONE);
            holder.view4.setVisibility(View.GONE);
        }

        if (info.YellowC_Qty != null && !info.YellowC_Qty.equals("") && !info.YellowC_Qty.toLowerCase().equals("null") && !info.YellowC_Qty.toLowerCase().equals("0")) {
            holder.lay_yellow_c.setVisibility(View.VISIBLE);
            holder.view5.setVisibility(View.VISIBLE);
            holder.tv_yellow_c_qty.setText(context.getResources().getString(R.string._qty) + ": " + info.YellowC_Qty);
            holder.tv_weight_yellow_c.setText(context.getResources().getString(R.string._weight) + ": " + info.YellowC_Weight);
        } else {
            holder.lay_yellow_c.setVisibility(View.GONE);
            holder.view5.setVisibility(View.GONE);
        }

    }

    /**
     * Clears and refills the list, then signals a full change so every visible row is rebound with
     * the new records.
     */
    public void updateAll(List<SyncedData> infos) {
        syncedData.clear();
        syncedData.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so zero records give an empty list.
        return syncedData.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {
        public int position;
        @BindView(R.id.lay_red)
        LinearLayout lay_red;
        @BindView(R.id.lay_blue)
        LinearLayout lay_blue;
        @BindView(R.id.lay_yellow)
        LinearLayout lay_yellow;
        @BindView(R.id.lay_white)
        LinearLayout lay_white;
        @BindView(R.id.lay_yellow_c)
        LinearLayout lay_yellow_c;
        @BindView(R.id.tv_red_qty)
        TextView tv_red_qty;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_blue_qty)
        TextView tv_blue_qty;
        @BindView(R.id.tv_yellow_qty)
        TextView tv_yellow_qty;
        @BindView(R.id.tv_white_qty)
        TextView tv_white_qty;
        @BindView(R.id.tv_yellow_c_qty)
        TextView tv_yellow_c_qty;
        @BindView(R.id.tv_weight_red)
        TextView tv_weight_red;
        @BindView(R.id.tv_weight_blue)
        TextView tv_weight_blue;
        @BindView(R.id.tv_weight_yellow)
        TextView tv_weight_yellow;
        @BindView(R.id.tv_weight_white)
        TextView tv_weight_white;
        @BindView(R.id.tv_weight_yellow_c)
        TextView tv_weight_yellow_c;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.view5)
        View view5;


        /**
         * Views are bound as soon as the holder is created, so every field is set before
         * onBindViewHolder first uses it.
         */
        MViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
