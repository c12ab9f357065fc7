/*
 * Sets up an MPAndroidChart LineChart once, in the constructor, as a display-only chart with a
 * single series, and later fills it with data through showLineChart. The constructor stores the
 * chart's axes and legend in fields and then runs initLinechart. That applies the chart-wide
 * properties, an x-axis at the bottom, a left y-axis with grid lines but no labels, a hidden right
 * axis and a hidden legend. Each call to showLineChart builds one new data set, sets it on the
 * chart and rebinds the x-axis labels, so the previous series is not kept.
 */
package com.landatec.aidu;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CustomAnalysisChartsManager {

    private Context mContext;
    private LineChart mLineChart;
    private YAxis mLeftAxis;
    private YAxis mRightAxis;
    private XAxis mXAxis;
    private Legend mLegend;

    public CustomAnalysisChartsManager(Context context,LineChart lineChart) {
        this.mLineChart = lineChart;
        this.mContext = context;
        mXAxis = mLineChart.getXAxis();
        // setLeftAxis uses mLeftAxis without fetching it again, so it must be assigned here before
        // initLinechart runs, or that method would throw a NullPointerException.
        mLeftAxis = mLineChart.getAxisLeft();
        mRightAxis = mLineChart.getAxisRight();
        mLegend = lineChart.getLegend();
        initLinechart();
    }

    /**
     * The order matters only because each step writes to the fields cached above. Calling it again
     * would just reapply the same settings.
     */
    private void initLinechart(){
        setLineChartProperties();
        setXAxis();
        setLeftAxis();
        setRightAxis();
        setLegend(false);
    }


    /**
     * 折线图基本设置
     */
    private void setLineChartProperties() {
        mLineChart.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setNoDataText("统计数据为空");
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setScaleEnabled(false);
        // Touch, drag, scaling, pinch zoom and double-tap zoom are all switched off, so the chart
        // cannot be moved or zoomed. Highlighting is also turned off on each data set in
        // showLineChart.
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);

        mLineChart.setExtraLeftOffset(10);
        mLineChart.setExtraRightOffset(10);
        mLineChart.setExtraBottomOffset(30);

    }

    /**
     * x轴的设置
     */
    private void setXAxis() {
        mXAxis = mLineChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
    }


    /**
     * 右边轴的设置
     */
    private void setRightAxis() {
        mRightAxis = mLineChart.getAxisRight();
        mRightAxis.setEnabled(false);
        mRightAxis.setAxisMinimum(0f);
    }

    /**
     * 左边轴的设置
     */
    private void setLeftAxis() {
        mLeftAxis.setEnabled(true);
        mLeftAxis.setAxisMinimum(0f);
        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setDrawGridLines(true);
        mLeftAxis.setGridColor(Color.parseColor("#EDEDED"));
        // Passing false makes 4 a hint, not a fixed count, so the library may pick a nearby number
        // of grid lines that land on round values.
        mLeftAxis.setLabelCount(4,false);
        // Every value is formatted as an empty string. The grid lines stay visible, but the axis
        // shows no numbers, and readers rely on the point values drawn by the data set instead.
        mLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
    }

    /**
     * 显示折线图
     */
    public void showLineChart(List<String> mXVals,List<Float> mYVal, int color){

        // IndexAxisValueFormatter labels x value i with mXVals.get(i), so labels match points only
        // when mXVals and mYVal are aligned by index. Forcing the label count places exactly
        // mXVals.size() evenly spaced labels, for example seven labels over the seven points at x
        // 0 to 6.
        mXAxis.setValueFormatter(new IndexAxisValueFormatter(mXVals));//设置x轴的轴值显示
        mXAxis.setLabelCount(mXVals.size(), true);


        ArrayList<Entry> values = new ArrayList<>();
        // Each y value becomes an entry whose x is its list index (0, 1, 2, and so on), which is
        // what the index formatter expects.
        for (int i = 0; i < mYVal.size(); i++) {
            float val = mYVal.get(i);
            values.add(new BarEntry(i, val));
        }

        LineDataSet dataSet;
        // The data set has no label, which makes no visible difference while the legend stays
        // disabled.
        dataSet = new LineDataSet(values, null);
        dataSet.setDrawFilled(false);  // 不填充线下方的区域
        dataSet.setDrawCircles(true);  // 设置有圆点
        dataSet.setDrawCircleHole(false);

        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // The same color is used for the line and its circles, so a point and its segment always
        // match.
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f); // 线宽
        dataSet.setCircleRadius(4f);// 显示的圆形大小

        dataSet.setValueTextSize(10f);// 设置显示值的文字大小

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);//线条数据
        dataSet.setDrawValues(true);//设置显示数据点的值
        //设置LineChart数值的字符格式
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast truncates toward zero, so 12.9 is shown as "12" and -1.5 as "-1".
                return String.valueOf((int)value);
            }
        });
        LineData linedata = new LineData(lineDataSets);//设置LineChart
        linedata.setHighlightEnabled(false);
        // setData replaces any data the chart already held.
        this.mLineChart.setData(linedata);
    }

    /**
     * 设置 Legend(控制图例的显示风格)
     *
     * @param show 是否显示图例
     */
    private void setLegend(boolean show) {
        // The layout settings below affect only a visible legend. initLinechart passes false, so
        // they take effect only if show is true.
        mLegend = mLineChart.getLegend();
        mLegend.setEnabled(show);
        //设置说明
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setFormSize(9f);
        mLegend.setTextSize(11f);
        mLegend.setXEntrySpace(4f);

        mLegend.setWordWrapEnabled(true);
    }

    private void setLimitLine() {
        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        mXAxis.enableGridDashedLine(10f, 10f, 0f);

        LimitLine ll1 = new LimitLine(150f, "Upper Limit");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);

        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);

        mLeftAxis.removeAllLimitLines();
        mLeftAxis.addLimitLine(ll1);
        mLeftAxis.addLimitLine(ll2);
        mLeftAxis.setAxisMaximum(200f);
        mLeftAxis.setAxisMinimum(-50f);
        mLeftAxis.enableGridDashedLine(10f, 10f, 0f);
        mLeftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        mLeftAxis.setDrawLimitLinesBehindData(true);
    }


}
