/*
 * Draws a ring-shaped progress indicator. setProgress clamps the value and requests a redraw.
 * onDraw insets the oval by half the stroke width, then draws a full grey circle and a blue arc
 * that sweeps clockwise from the top by 3.6 degrees per percent.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress indicator: a grey track and a blue arc from 12 o'clock for progress 0..100.
 */
public class CircularProgressView extends View {

    private Paint backPaint;
    private Paint progressPaint;
    private RectF rectF = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4dp in pixels, so a density of 3 gives 12px.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps make the arc ends rounded, and each cap reaches half a stroke width past the
        // sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#1F8EFA"));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so half its width would fall outside the oval.
        // Insetting by half keeps the whole ring inside the padding. On a view that is not square
        // the oval becomes an ellipse.
        float half = backPaint.getStrokeWidth() / 2;
        rectF.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        // An angle of 0 points to 3 o'clock, so -90 starts at the top. Progress 25 sweeps 90
        // degrees and ends at 3 o'clock.
        canvas.drawArc(rectF, -90, 360f * progress / 100, false, progressPaint);
    }
}
