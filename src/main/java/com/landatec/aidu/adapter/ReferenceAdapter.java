/*
 * Shows the chosen tumour sites as cells, with one extra cell at the end. The extra cell shows an
 * add icon in place of a site name. getItemCount reports one more than the list size, and
 * onBindViewHolder treats the position equal to the size as that extra cell. Every cell, the extra
 * one included, reports its position to the OnItemClickListener. The listener must be set with
 * setOnItemClickListener before any tap.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.ReferenceOptionBean;

import java.util.List;

public class ReferenceAdapter extends RecyclerView.Adapter<ReferenceAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Held by reference, so sites added by the caller appear before the add cell on the next
     * refresh.
     */
    List<ReferenceOptionBean.DataBean.DataBean2> tumorList;

    public ReferenceAdapter(Context context, List<ReferenceOptionBean.DataBean.DataBean2> tumorList) {
        this.context = context;
        this.tumorList = tumorList;
    }

    @NonNull
    @Override
    public ReferenceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_tumor, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferenceAdapter.ViewHolder holder, final int position) {
        // the extra last item is the "add" button
        if (position == tumorList.size()) {
            // Both visibilities are set in each branch, because a holder that showed a site may be
            // reused for the add cell, and the other way round.
            holder.llSite.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.VISIBLE);
        } else {
            holder.imgAdd.setVisibility(View.GONE);
            holder.llSite.setVisibility(View.VISIBLE);
            holder.tvSiteName.setText(tumorList.get(position).getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 3 sites, positions 0 to 2 are sites and position 3 is the add
                // cell, so the listener must check for position == list size.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always at least 1; an empty list still shows the add cell.
        return tumorList.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.ll_site)
        LinearLayout llSite;
        @BindView(R.id.img_add)
        ImageView imgAdd;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
