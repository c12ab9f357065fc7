/*
 * Lists gene-test names from a search and reports taps back by position. Each row shows its name
 * and a divider, which is hidden only on the last row. Taps go to the listener installed through
 * setOnItemClickListener; the adapter itself starts no screen.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.GeneListBean;

import java.util.List;

/**
 * 搜索筛选基因检测
 */

public class SearchGeneAdapter extends RecyclerView.Adapter<SearchGeneAdapter.ViewHolder> {

    Context context;
    List<GeneListBean.GeneBean> dataList;

    public SearchGeneAdapter(Context context, List<GeneListBean.GeneBean> data) {
        this.context = context;
        this.dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_gene_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getName());
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it. Both branches
        // set visibility because holders are reused.
        if (position == dataList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any row is tapped. The position passed is the one captured when the row
                // was bound.
                onChildItemClickListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onChildItemClickListener {
        void click(int position);
    }

    /**
     * Holds a single callback; a later setOnItemClickListener call replaces the earlier one.
     */
    onChildItemClickListener onChildItemClickListener;

    public void setOnItemClickListener(onChildItemClickListener onItemClickListener) {
        onChildItemClickListener = onItemClickListener;
    }
}
