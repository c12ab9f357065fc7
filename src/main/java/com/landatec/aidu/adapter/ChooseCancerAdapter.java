/*
 * Lists the first-level cancer types of one department, from ChooseOfficeBean children, as a
 * single-choice list. selectedPosition holds the highlighted row. onBindViewHolder colours and
 * marks the row that matches it. A tap moves selectedPosition, rebinds every row, scrolls the
 * RecyclerView passed to the constructor to the tapped row, and then reports that position to the
 * listener. The caller uses that position to load subtypes.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.ChooseOfficeBean;

import java.util.List;

/**
 * First-level cancer types of a department; a tap highlights the type and reports its position (the
 * caller then loads its subtypes).
 */
public class ChooseCancerAdapter extends RecyclerView.Adapter<ChooseCancerAdapter.ViewHolder> {

    private Activity context;
    private List<ChooseOfficeBean.DataBean.ChildrenBean> dataList;
    /**
     * The list this adapter is attached to, kept only to scroll it to the tapped row.
     */
    private RecyclerView recyclerView;
    /** the highlighted row, the first one at the start */
    private int selectedPosition = 0;
    /**
     * Optional; without it, a tap still highlights and scrolls.
     */
    private OnItemClickListener onItemClickListener;

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseCancerAdapter(Activity context, List<ChooseOfficeBean.DataBean.ChildrenBean> dataList, RecyclerView recyclerView) {
        this.context = context;
        this.dataList = dataList;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_cancer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ChooseOfficeBean.DataBean.ChildrenBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // Exactly one row, the one at selectedPosition, gets the blue text and the visible tick;
        // every other row is reset to grey with the tick hidden, which also clears recycled
        // holders.
        boolean checked = position == selectedPosition;
        holder.tvName.setTextColor(checked ? Color.parseColor("#589FFF") : Color.parseColor("#333333"));
        holder.imgSelected.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at tap time so the index is current even if rows moved since this holder
                // was bound.
                int pos = holder.getAdapterPosition();
                selectedPosition = pos;
                // Rebinds every row so the previously highlighted row loses its blue text and
                // tick; updating only the tapped row would leave two rows marked.
                notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(pos);
                if (onItemClickListener != null) {
                    // Reported after the highlight and scroll are started, so the caller sees the
                    // new selectedPosition already applied.
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgSelected = itemView.findViewById(R.id.img_selected);
        }
    }
}
