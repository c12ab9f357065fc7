/*
 * Draws one tab per indicator. Each tab's checked state is stored on the bean's target, and
 * colours are picked from that state. Tapping an unchecked tab checks it, unchecks every other
 * tab, redraws all rows and then reports the position. Tapping the tab that is already checked
 * does nothing, not even the callback. The initial checked state is whatever the caller's list
 * carries.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CustomAnalysisBean;

import java.util.List;

/**
 * Tabs over the custom analysis charts ("全部" first); a tap on another tab checks it alone and is
 * reported to the caller.
 */
public class CustomChartsTabAdapter extends RecyclerView.Adapter<CustomChartsTabAdapter.ViewHolder> {

    private Activity context;
    private List<CustomAnalysisBean.DataBean> dataList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CustomChartsTabAdapter(Activity context, List<CustomAnalysisBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_charts_tab_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CustomAnalysisBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTarget().getName());
        // Checked tabs are white on blue. Unchecked tabs are grey on light grey.
        boolean checked = bean.getTarget().isChecked();
        holder.tvTitle.setTextColor(checked ? Color.WHITE : Color.parseColor("#959BA4"));
        holder.tvTitle.setBackgroundColor(checked ? Color.parseColor("#598AFF") : Color.parseColor("#ECECEC"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // This early return keeps a repeat tap from triggering another redraw or callback.
                if (dataList.get(pos).getTarget().isChecked()) {
                    return;
                }
                // For example, with tabs 0 to 3 and tab 0 checked, a tap on tab 2 sets false,
                // false, true, false. Exactly one tab is checked afterwards.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).getTarget().setChecked(i == pos);
                }
                // Every row is redrawn because the tab that was checked before, wherever it sits,
                // also changes colour.
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so the listener already sees the
                // new selection.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
