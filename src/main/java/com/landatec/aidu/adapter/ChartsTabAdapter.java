/*
 * Shows a row of chart tabs, one per data entry, with the checked tab filled blue and the others
 * grey. The checked flag lives on each entry's nested position object, so the caller's list holds
 * the selection. Tapping an unchecked tab makes it the only checked one, redraws the tabs and then
 * reports the tab's position to the listener.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CancerCurveBean;

import java.util.List;

/**
 * 相关指标曲线Tab适配器
 */
public class ChartsTabAdapter extends RecyclerView.Adapter<ChartsTabAdapter.ViewHolder> {


    Context context;
    /**
     * The adapter keeps the caller's list, and clicks write the checked flags back into these
     * entries.
     */
    List<CancerCurveBean.DataBean> tabList;
    OnItemClickListener onItemClickListener;

    public ChartsTabAdapter(Context context, List<CancerCurveBean.DataBean> tabList) {
        this.context = context;
        this.tabList = tabList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_charts_tab, null, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // Both the tab label and its checked state come from the entry's position object, which
        // must be non-null.
        holder.tvTab.setText(tabList.get(position).getPosition().getPosition());

        if (tabList.get(position).getPosition().isChecked()) {
            holder.tvTab.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvTab.setBackgroundResource(R.drawable.shape_radius_16_598aff);

        } else {
            holder.tvTab.setTextColor(Color.parseColor("#959BA4"));
            holder.tvTab.setBackgroundResource(R.drawable.shape_radius_16_ececec);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中之后不让选了
                if (!tabList.get(position).getPosition().isChecked()) {
                    // Tapping the checked tab is ignored. Otherwise every other tab is unchecked:
                    // tapping tab 1 of 3 leaves only tab 1 checked.
                    for (int i = 0; i < tabList.size(); i++) {
                        if (i == position) {
                            tabList.get(i).getPosition().setChecked(true);
                        } else {
                            tabList.get(i).getPosition().setChecked(false);
                        }
                    }
                    // The rows redraw before the listener runs, and the listener must already be
                    // set through setOnItemClickListener.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }

    /**
     * The listener receives the position of each newly checked tab.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_tab)
        TextView tvTab;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
