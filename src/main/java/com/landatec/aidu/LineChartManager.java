/*
 * Configures an MPAndroidChart LineChart as a static, non-interactive curve and fills it with one
 * data series. The constructor caches the chart's axes and legend and then runs the setup steps
 * once. After that, showLineChart can be called to replace the chart's data, and it sets its
 * labels through those cached axes. The x axis shows caller-supplied text per index and the left
 * axis keeps grid lines but prints empty labels. Each point is labelled from a parallel list of
 * size records rather than from its y value.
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
import com.landatec.aidu.bean.CancerCurveBean;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {
    private LineChart mLineChart;
    private Context mContext;
    private XAxis mXAxis;
    private Legend mLegend;
    private YAxis mLeftAxis;
    private YAxis mRightAxis;

    /**
     * The axis and legend fields must be assigned before initLinechart runs, because setLeftAxis
     * uses mLeftAxis without fetching it again.
     */
    public LineChartManager(Context context, LineChart lineChart) {
        this.mLineChart = lineChart;
        this.mContext = context;
        mXAxis = lineChart.getXAxis();
        mLeftAxis = lineChart.getAxisLeft();
        mRightAxis = lineChart.getAxisRight();
        mLegend = lineChart.getLegend();

        initLinechart();
    }

    /**
     * Applies the fixed look once; showLineChart later sets only the x labels and the data, so
     * everything styled here stays in place across calls.
     */
    private void initLinechart() {
        setLineChartProperties();
        //设置XY轴
        setXAxis();
        setLeftAxis();
        setRightAxis();
        setLegend(false);
    }

    /**
     * 初始设置
     */
    private void setLineChartProperties() {
        // Together with the disabled zoom, drag and touch below, this makes the chart
        // display-only, so no gesture can move the viewport off the full data range.
        mLineChart.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setNoDataText("统计数据为空");
        mLineChart.getDescription().setEnabled(false);
        //不要边框
        mLineChart.setDrawBorders(false);
        //触摸模式
        mLineChart.setPinchZoom(false);
        //缩放状态
        mLineChart.setScaleEnabled(false);
        //触摸状态
        mLineChart.setTouchEnabled(false);
        //拖动状态
        mLineChart.setDragEnabled(false);
        //双击放大
        mLineChart.setDoubleTapToZoomEnabled(false);
        //设置左右空隙
        mLineChart.setExtraLeftOffset(10);
        // These extra offsets are added around the chart content; the 30 at the bottom leaves more
        // space under the x-axis labels than at the sides.
        mLineChart.setExtraRightOffset(10);
        mLineChart.setExtraBottomOffset(30);
    }

    /**
     * 设置轴
     */
    private void setXAxis() {
        mXAxis = mLineChart.getXAxis();                   //x轴位置，default top
        // With granularity 1 the axis never places a label between whole x values, so each label
        // lines up with one entry index.
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不画x轴上的竖网格
        mXAxis.setDrawGridLines(false);
        //刻度最小间隔为1
        mXAxis.setGranularity(1f);

    }

    private void setRightAxis() {
        mRightAxis = mLineChart.getAxisRight();
        mRightAxis.setEnabled(false);
        mRightAxis.setAxisMinimum(0f);
    }

    /**
     * 设置Y轴
     */
    private void setLeftAxis() {
        mLeftAxis.setEnabled(true);
        // Pinning the minimum at 0 keeps zero as the baseline whatever the data range.
        mLeftAxis.setAxisMinimum(0f);
        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setDrawGridLines(true);
        mLeftAxis.setGridColor(Color.parseColor("#EDEDED"));
        mLeftAxis.setGridLineWidth(1);
        // Asks for about four horizontal grid lines over the axis range; false means the count is
        // not forced exactly.
        mLeftAxis.setLabelCount(4, false);
        // Every left-axis label is the empty string, so the grid lines show but no numbers appear;
        // the only numbers on the chart come from the data-set formatter in showLineChart.
        mLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
    }

    /**
     * 设置XY轴的数据
     *
     * @param xAxisValues
     * @param yAxisValues
     */
    public void showLineChart(List<String> xAxisValues, List<Float> yAxisValues, List<CancerCurveBean.DataBean.DataBean2> sizeValues, int position) {
        // Entry x values are list indices, so IndexAxisValueFormatter maps x = i to
        // xAxisValues.get(i). For example, with ["Jan","Feb","Mar"] the point at x = 1 is labelled
        // "Feb". The label count follows the number of x strings.
        mXAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        mXAxis.setLabelCount(xAxisValues.size(), false);

        List<Entry> entries = new ArrayList<>();
        // One entry per y value, with its index as x; an empty yAxisValues gives a data set with
        // no points.
        for (int i = 0; i < yAxisValues.size(); i++) {
            BarEntry entry = new BarEntry(i, yAxisValues.get(i));
            entries.add(entry);
        }
        //一个LineDataSet就是一条线
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        //不填充
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawCircleHole(false);
        //折线加弧度
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(Color.parseColor("#BA86FF"));//设置折线颜色
        //显示具体的值
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setCircleColor(Color.parseColor("#BA86FF"));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(4);


        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet); // add the data sets
        lineDataSet.setDrawValues(true);
        // Each point is labelled with length×width from sizeValues at the same index. For
        // example, length 3 and width 4 at index 2 label the point at x = 2 as "3×4". sizeValues
        // must have at least as many items as yAxisValues, or the lookup throws
        // IndexOutOfBoundsException.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return sizeValues.get((int) entry.getX()).getLength() + "×" + sizeValues.get((int) entry.getX()).getWidth();
            }
        });
        LineData lineData = new LineData(dataSets);

        // Highlighting is off to match the disabled touch, so no point is ever shown as selected.
        lineData.setHighlightEnabled(false);

        // Replaces any earlier data, so each call shows only the latest series.
        mLineChart.setData(lineData);
    }

    /**
     * Called with false, so the legend is hidden and the styling below only shows if the legend is
     * enabled later.
     */
    private void setLegend(boolean show) {
        mLegend = mLineChart.getLegend();
        mLegend.setEnabled(show);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setFormSize(9f);
        // 设置字体大小
        mLegend.setTextSize(11f);
        mLegend.setXEntrySpace(4f);
        mLegend.setWordWrapEnabled(true);
    }


    /**
     * 设置限制线
     */
    private void setLimitLine() {

        LimitLine indexLine = new LimitLine(10f, "Index 10");
        indexLine.setLineWidth(4f);
        indexLine.enableDashedLine(10f, 10f, 0f);
        indexLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        indexLine.setTextSize(10f);
        mXAxis.enableGridDashedLine(10f, 10f, 0f);



        LimitLine upper_limit = new LimitLine(150f, "Upper Limit");
        upper_limit.setLineWidth(4f);
        upper_limit.enableDashedLine(10f, 10f, 0f);
        upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upper_limit.setTextSize(10f);

        LimitLine lower_limit = new LimitLine(-30f, "Lower Limit");
        lower_limit.setLineWidth(4f);
        lower_limit.enableDashedLine(10f, 10f, 0f);
        lower_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lower_limit.setTextSize(10f);

        mLeftAxis.removeAllLimitLines();
        mLeftAxis.addLimitLine(upper_limit);
        mLeftAxis.addLimitLine(lower_limit);
        mLeftAxis.setAxisMaximum(200f);
        mLeftAxis.setAxisMinimum(-50f);
        mLeftAxis.enableGridDashedLine(10f, 10f, 0f);

        mLeftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        mLeftAxis.setDrawLimitLinesBehindData(true);

    }


}
