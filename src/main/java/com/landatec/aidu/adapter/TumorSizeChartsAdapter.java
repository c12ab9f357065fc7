/*
 * Renders one line chart per tumor site: x-axis labels come from each record's treatment date and
 * y values are length times width. The chart view is widened to fit its points, then handed to
 * LineChartManager with the labels, values, raw records and position. Share passes a bitmap of the
 * drawn chart to ShareUtils, and edit opens EditTumorSizeActivity with the site's word_id and
 * name.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.landatec.aidu.LineChartManager;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.EditTumorSizeActivity;
import com.landatec.aidu.bean.CancerCurveBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class TumorSizeChartsAdapter extends RecyclerView.Adapter<TumorSizeChartsAdapter.ViewHolder> {
    Context context;
    List<CancerCurveBean.DataBean> dataList;

    public TumorSizeChartsAdapter(Context context, List<CancerCurveBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_tumor_charts, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvTumorName.setText(dataList.get(position).getPosition().getPosition());
        final List<CancerCurveBean.DataBean.DataBean2> data = dataList.get(position).getData();
        List<String> xAxisValues = new ArrayList<>();
        List<Float> yAxisValues = new ArrayList<>();
        // Each record adds one label and one value at the same index; length and width are
        // truncated to int before multiplying, e.g. 3.7 and 2.2 give 6, and empty data leaves both
        // lists empty.
        for (int i = 0; i < data.size(); i++) {
            //x轴的显示内容
            String[] stringArr = data.get(i).getTreatment_date().split("-");
            // Each date must split on '-' into at least three parts; a Y-M-D value becomes the
            // label "Y M/D", and parts past the third are dropped.
            xAxisValues.add(stringArr[0] + " " + stringArr[1] + "/" + stringArr[2]);
            //y轴显示长宽的乘积
            yAxisValues.add(Float.parseFloat(String.valueOf(data.get(i).getLength().intValue() * data.get(i).getWidth().intValue())));
        }
        //按点数动态设置宽度,每点130像素,最少为屏幕宽度
        ViewGroup.LayoutParams layoutParams = holder.mLineChart.getLayoutParams();
        int phoneWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The test counts size-1 gaps, but the wide case uses size points: on a 1080-pixel screen,
        // 5 points give 520, so the width is 1080, while 10 points give 1170, so the width is
        // 1300. An empty list gives -130 and takes the screen width.
        if ((xAxisValues.size() - 1) * 130 < phoneWidth) {
            layoutParams.width = phoneWidth;
        } else {
            layoutParams.width = xAxisValues.size() * 130;
        }
        holder.mLineChart.setLayoutParams(layoutParams);
        // A new LineChartManager is created on every bind, including when a holder is recycled.
        new LineChartManager(context, holder.mLineChart).showLineChart(xAxisValues, yAxisValues, data, position);

        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the chart as it is drawn at tap time.
                Bitmap bitmap = holder.mLineChart.getChartBitmap();
                ShareUtils.ShareImage(context, bitmap);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Reads dataList at tap time using the position captured when this listener was
                // bound.
                bundle.putInt("word_id", dataList.get(position).getPosition().getWord_id());
                bundle.putString("title", dataList.get(position).getPosition().getPosition());
                // The cast requires the adapter to have been built with an Activity context.
                ActivityUtils.jumpToActivity((Activity) context, EditTumorSizeActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tumor_name)
        TextView tvTumorName;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.mLineChart)
        LineChart mLineChart;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
