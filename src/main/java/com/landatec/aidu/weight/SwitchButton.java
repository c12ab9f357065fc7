/*
 * Draws a two-state switch as a rounded track with a white knob at its left or right end, sized 50
 * by 30 dp unless the parent's measure spec limits it. A finished touch (ACTION_UP) goes through
 * performClick, which flips isChecked, redraws and notifies the listener. setChecked changes the
 * state without notifying anyone and redraws only on a real change. onDraw reads isChecked on
 * every pass, so that field is the only state the drawing depends on.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * iOS-style on/off switch. A tap toggles it and tells the listener; setChecked only changes the
 * shown state and does not call the listener.
 */
public class SwitchButton extends View {

    private boolean isChecked;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        // This guard skips the redraw when the state is unchanged. No listener call happens here
        // in either case.
        if (isChecked != checked) {
            isChecked = checked;
            invalidate();
        }
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50 x 30 dp wish unless the spec limits it. At density 2.0 the wish
        // is 100 x 60 px, and an AT_MOST width of 80 px would give 80.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view returns false, so it does not consume the gesture and its state
            // cannot change.
            return false;
        }
        // Only ACTION_UP toggles. Down and move events are still consumed by the return true
        // below, which keeps the gesture with this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener receives the new value.
        isChecked = !isChecked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(isChecked);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The radius is half the inner height, which gives the track fully round ends and a knob
        // almost as tall as the track.
        float radius = h / 2;
        rect.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The knob is inset by 6% of the height. With h = 60 px, the knob radius is 30 - 3.6 =
        // 26.4 px.
        float margin = h * 0.06f;
        // The knob centre sits one radius in from the right edge when checked and one radius in
        // from the left edge otherwise.
        float cx = isChecked ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - margin, paint);
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
