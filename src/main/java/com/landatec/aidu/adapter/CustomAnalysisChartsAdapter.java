/*
 * For each indicator, the bind step collects the treatment dates as x labels and the parsed values
 * as y values, in the order they arrive. It widens the chart according to the number of points and
 * has a new CustomAnalysisChartsManager draw the line. The share button sends the chart's current
 * bitmap to ShareUtils.ShareImage. The edit button opens EditCustomAnalysisActivity with the
 * indicator's id and name.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.landatec.aidu.CustomAnalysisChartsManager;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.EditCustomAnalysisActivity;
import com.landatec.aidu.bean.CustomAnalysisBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One line chart per custom indicator (values over dates); "编辑" opens its records, "分享" shares the
 * chart picture.
 */
public class CustomAnalysisChartsAdapter extends RecyclerView.Adapter<CustomAnalysisChartsAdapter.ViewHolder> {

    private Activity context;
    private List<CustomAnalysisBean.DataBean> dataList;

    public CustomAnalysisChartsAdapter(Activity context, List<CustomAnalysisBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_analysis_charts_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CustomAnalysisBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getTarget().getName());
        // The two lists are parallel: index i in each comes from the same record.
        List<String> xAxisValues = new ArrayList<>();
        List<Float> yAxisValues = new ArrayList<>();
        // Null data leaves both lists empty, and the chart is then drawn with no points at screen
        // width.
        if (bean.getData() != null) {
            for (CustomAnalysisBean.DataBean.DataBean2 point : bean.getData()) {
                xAxisValues.add(point.getTreatment_date());
                // Values arrive as strings. parseFloat throws NumberFormatException on text that
                // is not a number, which ends the bind at that point.
                yAxisValues.add(Float.parseFloat(point.getValue()));
            }
        }
        // 130 px per point, at least the screen width
        ViewGroup.LayoutParams layoutParams = holder.mLineChart.getLayoutParams();
        int phoneWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, on a 1080 px screen, 5 points give max(1080, 650) = 1080. Twelve points
        // give max(1080, 1560) = 1560, wider than the screen.
        layoutParams.width = Math.max(phoneWidth, xAxisValues.size() * 130);
        holder.mLineChart.setLayoutParams(layoutParams);
        // A new manager is created on every bind, so a recycled chart is always redrawn from this
        // row's own data.
        new CustomAnalysisChartsManager(context, holder.mLineChart).showLineChart(xAxisValues, yAxisValues, Color.parseColor("#598AFF"));
        holder.tvShare.setText("分享");
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken at tap time, so it holds whatever the chart shows at that
                // moment.
                Bitmap bitmap = holder.mLineChart.getChartBitmap();
                ShareUtils.ShareImage(context, bitmap);
            }
        });
        holder.tvEdit.setText("编辑");
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // target_id and the name tell the edit screen which indicator's records to show.
                bundle.putInt("target_id", bean.getTarget().getId());
                bundle.putString("title", bean.getTarget().getName());
                ActivityUtils.jumpToActivity(context, EditCustomAnalysisActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvEdit;
        TextView tvShare;
        LineChart mLineChart;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvShare = itemView.findViewById(R.id.tv_share);
            mLineChart = itemView.findViewById(R.id.mLineChart);
        }
    }
}
