// Stand-in for MPAndroidChart 3.x LineChart: keeps the data, axes, legend and description the code sets
// and draws them plainly on the view's canvas (grid, axis labels, limit lines, lines, points, values, legend).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    /**
     * The description is only stored, because onDraw never draws it. MPAndroidChart draws an
     * enabled description's text in the chart's lower right corner.
     */
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    /**
     * The touch, drag, scale, pinch-zoom and double-tap flags are only stored. This view handles
     * no touch input, whereas MPAndroidChart uses these flags to enable panning and zooming by
     * gesture.
     */
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private float mExtraLeft;
    private float mExtraRight;
    private float mExtraBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = dp(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = dp(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = dp(offset);
    }

    /** The chart as currently drawn, background included. */
    public Bitmap getChartBitmap() {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        // View.draw paints the background (if any) and then onDraw.
        draw(canvas);
        return bitmap;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] range = mData == null ? null : mData.getRange();
        if (range == null) {
            if (mNoDataText != null) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float labelSize = dp(10);
        float left = getPaddingLeft() + mExtraLeft + dp(5);
        float right = getWidth() - getPaddingRight() - mExtraRight - dp(5);
        float top = getPaddingTop() + dp(10);
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom - dp(5);
        float legendHeight = mLegend.isEnabled() && hasLabels() ? dp(mLegend.getTextSize()) + dp(6) : 0;
        bottom -= legendHeight;
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelSize + dp(4);
            } else {
                bottom -= labelSize + dp(4);
            }
        }
        if (mAxisLeft.isEnabled()) {
            left += labelWidth(mAxisLeft, range, labelSize);
        }
        if (mAxisRight.isEnabled()) {
            right -= labelWidth(mAxisRight, range, labelSize);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        mViewPortHandler.setContentRect(left, top, right, bottom);

        // One axis sets the vertical range for every data set, and both axes' labels and grid
        // lines follow it: the left axis unless only the right one is enabled. MPAndroidChart
        // scales the left and right axes separately, each from the data sets that depend on it.
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float minY = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : range[2];
        float maxY = yAxis.isAxisMaxCustom() ? yAxis.getAxisMaximum() : range[3];
        // The automatic range here gets 10% extra headroom only at the top. For data from 0 to 50,
        // minY stays 0 and maxY becomes 55. MPAndroidChart's default spacing also pads the bottom
        // by 10%, which for the same data gives -5 to 55.
        if (!yAxis.isAxisMaxCustom()) {
            maxY += Math.abs(maxY - minY) * 0.1f;
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        float minX = range[0];
        float maxX = range[1];
        if (maxX <= minX) {
            maxX = minX + 1f;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        if (yAxis.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, yAxis, minY, maxY);
        }
        drawYAxis(canvas, mAxisLeft, true, minY, maxY, labelSize);
        drawYAxis(canvas, mAxisRight, false, minY, maxY, labelSize);
        drawXAxis(canvas, minX, maxX, labelSize);

        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, sets.get(i), i, minX, maxX, minY, maxY);
        }
        if (!yAxis.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, yAxis, minY, maxY);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(1f);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        if (legendHeight > 0) {
            drawLegend(canvas, getHeight() - getPaddingBottom() - mExtraBottom - dp(3));
        }
    }

    private boolean hasLabels() {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null) {
                return true;
            }
        }
        return false;
    }

    private float labelWidth(YAxis axis, float[] range, float labelSize) {
        mTextPaint.setTextSize(labelSize);
        float w = 0;
        float[] values = {range[2], range[3], axis.getAxisMinimum(), axis.getAxisMaximum()};
        for (float v : values) {
            w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return w > 0 ? w + dp(5) : 0;
    }

    private float xPx(float x, float minX, float maxX) {
        ViewPortHandler h = mViewPortHandler;
        return h.getContentRect().left + (x - minX) / (maxX - minX) * h.getContentRect().width();
    }

    private float yPx(float y, float minY, float maxY) {
        ViewPortHandler h = mViewPortHandler;
        return h.getContentRect().bottom - (y - minY) / (maxY - minY) * h.getContentRect().height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft, float minY, float maxY, float labelSize) {
        if (!axis.isEnabled()) {
            return;
        }
        float left = mViewPortHandler.getContentRect().left;
        float right = mViewPortHandler.getContentRect().right;
        int count = axis.getLabelCount();
        mTextPaint.setTextSize(labelSize);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // Labels are spaced evenly between minY and maxY, so they can land on uneven values
            // such as 18.33. MPAndroidChart rounds its label interval to a "nice" step.
            float value = minY + (maxY - minY) * i / (count - 1);
            float y = yPx(value, minY, maxY);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(axis.getGridLineWidth());
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(left, y, right, y, mPaint);
                mPaint.setPathEffect(null);
            }
            String label = axis.getFormattedLabel(value);
            if (label != null && label.length() > 0) {
                canvas.drawText(label, isLeft ? left - dp(3) : right + dp(3), y + labelSize / 3, mTextPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && minY < 0 && maxY > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(1f);
            float y = yPx(0, minY, maxY);
            canvas.drawLine(left, y, right, y, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(1f);
            float x = isLeft ? left : right;
            canvas.drawLine(x, mViewPortHandler.getContentRect().top, x, mViewPortHandler.getContentRect().bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float minX, float maxX, float labelSize) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float top = mViewPortHandler.getContentRect().top;
        float bottom = mViewPortHandler.getContentRect().bottom;
        boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float step = Math.max(mXAxis.getGranularity(), (maxX - minX) / Math.max(1, mXAxis.getLabelCount() - 1));
        if (mXAxis.getGranularity() > 0) {
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        mTextPaint.setTextSize(labelSize);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = minX; v <= maxX + step / 1000f; v += step) {
            float x = xPx(v, minX, maxX);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, top, x, bottom, mPaint);
                mPaint.setPathEffect(null);
            }
            String label = mXAxis.getFormattedLabel(v);
            if (label != null) {
                drawTextInside(canvas, label, x, atTop ? top - dp(4) : bottom + labelSize + dp(2));
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(1f);
            float y = atTop ? top : bottom;
            canvas.drawLine(mViewPortHandler.getContentRect().left, y, mViewPortHandler.getContentRect().right, y, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float minY, float maxY) {
        if (!axis.isEnabled()) {
            return;
        }
        float left = mViewPortHandler.getContentRect().left;
        float right = mViewPortHandler.getContentRect().right;
        for (LimitLine l : axis.getLimitLines()) {
            if (l.getLimit() < minY || l.getLimit() > maxY) {
                continue;
            }
            float y = yPx(l.getLimit(), minY, maxY);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            mPaint.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(left, y, right, y, mPaint);
            mPaint.setPathEffect(null);
            if (l.getLabel() != null) {
                mTextPaint.setTextSize(dp(l.getTextSize()));
                mTextPaint.setColor(Color.DKGRAY);
                boolean rightSide = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean topSide = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
                mTextPaint.setTextAlign(rightSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float ty = topSide ? y - dp(3) : y + dp(l.getTextSize()) + dp(1);
                canvas.drawText(l.getLabel(), rightSide ? right - dp(2) : left + dp(2), ty, mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index, float minX, float maxX, float minY, float maxY) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = xPx(entries.get(i).getX(), minX, maxX);
            float y = yPx(entries.get(i).getY(), minY, maxY);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.isCubic()) {
                float cx = (prevX + x) / 2f;
                path.cubicTo(cx, prevY, cx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        // The fill uses the line colour at alpha 85. MPAndroidChart uses the set's separate fill
        // colour, which defaults to a light blue rather than the line colour.
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            float bottom = mViewPortHandler.getContentRect().bottom;
            fill.lineTo(prevX, bottom);
            fill.lineTo(xPx(entries.get(0).getX(), minX, maxX), bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);

        float radius = dp(set.getCircleRadius());
        IValueFormatter formatter = set.getValueFormatter();
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = xPx(e.getX(), minX, maxX);
            float y = yPx(e.getY(), minY, maxY);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : String.valueOf(e.getY());
                if (text != null) {
                    drawTextInside(canvas, text, x, y - radius - dp(3));
                }
            }
        }
    }

    /** Draws a label centred on x, moved in where it would cross the view's left or right edge. */
    private void drawTextInside(Canvas canvas, String text, float x, float y) {
        float half = mTextPaint.measureText(text) / 2;
        canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, x)), y, mTextPaint);
    }

    private void drawLegend(Canvas canvas, float baseline) {
        float form = dp(mLegend.getFormSize());
        float x = getPaddingLeft() + mExtraLeft + dp(5);
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, baseline - form / 2, form / 2, mPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
            }
            x += form + dp(3);
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(mLegend.getXEntrySpace());
        }
    }
}
