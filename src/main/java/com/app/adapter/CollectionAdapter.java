/*
 * Lists CollectionDetailInfo entries in a RecyclerView, each row showing either a quantity or a
 * barcode, its weight and a color strip for its category. Data arrives through updateAll, which
 * copies it into the adapter's own list. The delete icon's listener is set once per holder and
 * reports the holder's current position and record to the listener given at construction.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anandkheda.supervisor.R;
import com.app.collection.CollectionDetailInfo;
import com.app.helper.RecyclerItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MViewHolder> {


    private Context context;
    /**
     * Created empty and changed only by updateAll.
     */
    private List<CollectionDetailInfo> collectionInfos;
    private RecyclerItemClickSupport.OnItemClickListener<CollectionDetailInfo> onItemClickListener;

    public CollectionAdapter(Context context, RecyclerItemClickSupport.OnItemClickListener<CollectionDetailInfo> onItemClickListener) {
        this.context = context;
        collectionInfos= new ArrayList<>();
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_collection_detail, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.position = position;
        // A barcode starting with Q is shown as a quantity with every Q removed, so Q12 shows as
        // 12 after the quantity label; any other value is shown after the barcode label.
        if (collectionInfos.get(position).barCode.startsWith("Q")) {
            holder.tvCode.setText(context.getString(R.string._qty) + ": " + collectionInfos.get(position).barCode.replace("Q",""));
        } else {
            holder.tvCode.setText(context.getString(R.string.bardcode) + " " + collectionInfos.get(position).barCode);
        }
        holder.tvWeight.setText(context.getString(R.string.weight_) + " " + collectionInfos.get(position).weight);
        // Only the five listed color names set a background; any other value leaves whatever
        // background the recycled view already had.
        switch (collectionInfos.get(position).color) {
            case "Red":
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.red));
                break;
            case "White":
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case "Yellow":
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                break;
            // Yellow_C is drawn with the gray color resource, not yellow.
            case "Yellow_C":
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.gray));
                break;
            case "Blue":
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.blue));
                break;
        }
    }


    public void updateAll(List<CollectionDetailInfo> messages) {
        collectionInfos.clear();
        collectionInfos.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return collectionInfos.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {

        public int position;

        @BindView(R.id.color_view)
        View view;

        @BindView(R.id.tv_code)
        TextView tvCode;

        @BindView(R.id.tv_weight)
        TextView tvWeight;

        @BindView(R.id.delete)
        ImageView btnDelete;



        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Because the listener is set once in the constructor and reads the position field at
            // click time, it follows whatever row the holder was last bound to; the RecyclerView
            // argument is passed as null.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClicked(null,position,v,collectionInfos.get(position));
                }
            });
        }


    }
}
