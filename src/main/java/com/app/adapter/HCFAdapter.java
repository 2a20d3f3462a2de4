/*
 * Shows a fixed list of HCFInfo records in a RecyclerView as a name and a code, choosing the name
 * by the saved language setting. The list is the caller's own, held by reference with no update
 * method, so after changing it the caller must notify the adapter. A row tap passes the holder's
 * position and record to the listener.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anandkheda.supervisor.R;
import com.app.collection.HCFInfo;
import com.app.helper.RecyclerItemClickSupport;
import com.app.helper.SettingPreferences;

import java.util.List;

public class HCFAdapter extends RecyclerView.Adapter<HCFAdapter.MViewHolder> {


    private Context context;
    private List<HCFInfo> hcfInfos;
    private RecyclerItemClickSupport.OnItemClickListener<HCFInfo> onItemClickListener;

    public HCFAdapter(Context context, RecyclerItemClickSupport.OnItemClickListener<HCFInfo> onItemClickListener, List<HCFInfo> hcfInfos) {
        this.context = context;
        this.hcfInfos = hcfInfos;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hcf_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.position = position;
        // Only the "en" setting shows HCFName; any other language shows HCFNameInHindi when
        // non-empty and falls back to HCFName, always followed by the code in parentheses, so name
        // X and code 7 give "X (7)".
        if (new SettingPreferences(context).getLanguage().equals("en")) {
            holder.tv_ins_name.setText(hcfInfos.get(position).HCFName + " (" + hcfInfos.get(position).HCFCode + ")");
        } else {
            holder.tv_ins_name.setText((hcfInfos.get(position).HCFNameInHindi!=null && !hcfInfos.get(position).HCFNameInHindi.equals("")?hcfInfos.get(position).HCFNameInHindi:hcfInfos.get(position).HCFName) + " (" + hcfInfos.get(position).HCFCode + ")");
        }
    }

    @Override
    public int getItemCount() {
        return hcfInfos.size();
    }

    public final class MViewHolder extends RecyclerView.ViewHolder {

        public int position;

        @BindView(R.id.tv_ins_name)
        TextView tv_ins_name;


        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, the tap reads the position field at click time, so it follows
            // rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClicked(null,position,v,hcfInfos.get(position));
                }
            });
        }


    }
}
