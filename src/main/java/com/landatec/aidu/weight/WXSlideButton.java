/*
 * Draws a slide switch whose knob position and track colour follow offset, a value from 0 to 1.
 * startGO animates offset over 200 ms towards the new state. A tap (ACTION_UP) runs performClick,
 * which starts the slide and then reports the already-flipped isChecked to the listener. isChecked
 * changes at once, while offset trails behind it during the animation.
 */
package com.landatec.aidu.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * WeChat-style slide switch. A tap slides the knob over and tells the listener the new state;
 * startGO() slides it over without telling the listener (used to show or restore the server state).
 */
public class WXSlideButton extends View {

    /**
     * startGO flips this immediately, so it holds the target state even while the knob is still
     * moving.
     */
    private boolean isChecked;
    /** 0 = off position, 1 = on position */
    private float offset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private OnMClickListener onMClickListener;

    public WXSlideButton(Context context) {
        this(context, null);
    }

    public WXSlideButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WXSlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnMbClickListener(OnMClickListener onMClickListener) {
        this.onMClickListener = onMClickListener;
    }

    /** slides to the other state */
    public void startGO() {
        isChecked = !isChecked;
        // Animates from the current offset to the end that matches the new isChecked. For example,
        // turning on from rest goes from 0 to 1.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, isChecked ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes offset and redraws; onDraw places the knob from offset alone.
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The same 50 x 30 dp wish as the plain switch, limited by the parent's spec through
        // resolveSize.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view does not consume the touch, and nothing toggles.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // startGO flips isChecked synchronously, so the listener below already gets the new state
        // even though the animation has only just started.
        startGO();
        if (onMClickListener != null) {
            onMClickListener.onClick(isChecked);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        rect.set(left, top, left + w, top + h);
        int off = Color.parseColor("#E5E5E5");
        int on = Color.parseColor("#1AAD19");
        // The colour switches in one step at the halfway point of the slide rather than fading.
        paint.setColor(offset > 0.5f ? on : off);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The knob centre travels the track width minus one knob diameter. With w = 100 and h =
        // 60, offset 0.5 puts it at left + 30 + 40 × 0.5 = left + 50.
        float cx = left + radius + (w - 2 * radius) * offset;
        paint.setColor(Color.WHITE);
        // The knob is inset by 6% of the height, for example 3.6 px at h = 60.
        canvas.drawCircle(cx, top + radius, radius - h * 0.06f, paint);
    }

    public interface OnMClickListener {
        void onClick(boolean isChecked);
    }
}
