/*
 * Drives a RecyclerView that mixes date headers and institution rows from one shared list, where
 * each entry's isHeader flag picks the view type in getItemViewType and so the layout in
 * onCreateViewHolder. onBindViewHolder fills a header with the date text, or a row with the name,
 * a status text and the visibility of the response icon. A tap on a row, its delete icon or its
 * response icon goes to the same listener with the position, the view and the entry. The list is
 * held by reference, so whoever changes it must notify the adapter.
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
import com.app.collection.InsCollectionInfo;
import com.app.helper.RecyclerItemClickSupport;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<InsCollectionInfo> infoList;
    private RecyclerItemClickSupport.OnItemClickListener onItemClickListener;

    /**
     * View type codes from getItemViewType; onCreateViewHolder gives the row layout to any type
     * other than ITEM_HEADER.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_ROW = 1;

    /**
     * The listener is called on every click without a null check, so it must be non-null.
     */
    public HomeListAdapter(List<InsCollectionInfo> infoList, Context context, RecyclerItemClickSupport.OnItemClickListener onItemClickListener) {
        this.infoList = infoList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself, while
        // passing parent still applies the layout params from the XML.
        if (viewType == ITEM_HEADER){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_date_header, parent,false);
            return new HeaderViewHolder(rootView);
        }else{
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home, parent,false);
            return new ItemViewHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class; this matches the entry because getItemViewType chose the
        // holder from the same entry's flag.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header reads the localized date label followed directly by the entry's
            // currentDate, with no separator added here.
            headerViewHolder.tvDate.setText(context.getString(R.string.date) + infoList.get(position).currentDate);

        } else {

            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Refreshed on each bind so the icon listeners set once in the holder's constructor
            // report the row now shown, not the one bound first.
            itemViewHolder.position = position;

            itemViewHolder.tvInsName.setText(infoList.get(position).insName);
            // Status 0 shows the bag-count label plus bagCount, while 1 and 2 show fixed texts;
            // any other value leaves tvCount as it was, which in a recycled holder is the previous
            // row's text.
            switch (infoList.get(position).CollectionStatus) {

                case 0:
                    itemViewHolder.tvCount.setText(context.getString(R.string.bag_count) + infoList.get(position).bagCount);
                    break;
                case 1:
                    itemViewHolder.tvCount.setText(context.getString(R.string.no_bmw));
                    break;
                case 2:
                    itemViewHolder.tvCount.setText(context.getString(R.string.hcf_closed));
                    break;
            }
            // The response icon shows only when ResponseMessage is non-null and non-empty.
            if(infoList.get(position).ResponseMessage == null || infoList.get(position).ResponseMessage.equals("")){
                itemViewHolder.info_responce.setVisibility(View.GONE);
            }else{
                itemViewHolder.info_responce.setVisibility(View.VISIBLE);
            }
            // The position is stored as the view tag and read back on click, so a tap reports the
            // position from the latest bind.
            itemViewHolder.view.setTag(position);
            itemViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tag set above is an Integer; toString followed by parseInt turns it back
                    // into the position.
                    int clickedPosition = Integer.parseInt(view.getTag().toString());

                    // The first argument is always null here; the listener gets the position, the
                    // clicked view and the entry.
                    onItemClickListener.onItemClicked(null, clickedPosition, view, infoList.get(clickedPosition));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with isHeader true gets the header layout and every other entry gets a row.
        if (infoList.get(position).isHeader ) {
            return ITEM_HEADER;
        } else {
            return ITEM_ROW;
        }
    }

    /**
     * The holder attaches its icon listeners only once, in the constructor; they read the position
     * field at click time, which onBindViewHolder keeps current.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bag_count)
        TextView tvCount;

        @BindView(R.id.tv_ins_name)
        TextView tvInsName;

        @BindView(R.id.delete)
        ImageView btnDelete;

        @BindView(R.id.info_responce)
        ImageView info_responce;

        /**
         * Kept so onBindViewHolder can tag the whole row and attach its click listener.
         */
        View view;

        public int position;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Must come before the listeners below, since btnDelete and info_responce stay null
            // until binding fills them.
            ButterKnife.bind(this, itemView);
            view = itemView;

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is the holder's field, so a recycled holder reports the row it
                    // currently shows.
                    onItemClickListener.onItemClicked(null, position, view, infoList.get(position));
                }
            });
            info_responce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same call as the delete icon; only the view argument differs.
                    onItemClickListener.onItemClicked(null, position, view, infoList.get(position));
                }
            });
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
