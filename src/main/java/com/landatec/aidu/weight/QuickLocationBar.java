/*
 * Draws a vertical column of strings and maps touches onto them. onDraw and onTouchEvent both call
 * itemHeight() and compute the same top offset, so the slot a touch falls in is the slot the
 * letter was drawn in. choose holds the highlighted index, or -1 for none. Touches set it and
 * report a change, while lifting, cancelling or a new setData clears it.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Side index bar (A, B, C ...): the letters given by setData are drawn top to bottom; touching
 * or sliding over a letter reports it to the listener once each time the letter changes.
 */
public class QuickLocationBar extends View {

    private List<String> letters = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private OnTouchLetterChangedListener listener;

    public QuickLocationBar(Context context) {
        this(context, null);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp is converted to pixels with scaledDensity, so the letters follow the user's
        // font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<String> letters) {
        // A null list is replaced by an empty one, so the draw and touch code can call isEmpty()
        // without a null check. The list passed in is kept by reference.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        choose = -1;
        // Both calls are needed so that the slot heights and the drawing follow the new list.
        requestLayout();
        invalidate();
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Each slot gets an even share of the padded height, capped at 20 dp. With 600 px inner height
     * and density 3, 26 letters get 23.08 px, below the 60-px cap, while 5 letters would get 120
     * px and be capped at 60. An empty list gives 0.
     */
    private float itemHeight() {
        float fit = letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        return Math.min(fit, 20 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        // The column is centred vertically, and leftover space from capped slots is split above
        // and below. For example, 600 px with five 60-px slots leaves 300, so top = paddingTop +
        // 150.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight * letters.size()) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#1F8EFA") : Color.parseColor("#666666"));
            float centerY = top + itemHeight * i + itemHeight / 2;
            // The baseline is shifted by half of ascent plus descent so each glyph is centred on
            // its slot; x is the view's middle because the paint aligns text to center.
            canvas.drawText(letters.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight * letters.size()) / 2;
        // Touches above or below the column produce indexes outside the list, so the index is
        // clamped. With top 150, 60-px slots and five letters, y = 500 gives 350 / 60 = 5, which
        // is clamped to 4.
        int index = (int) ((event.getY() - top) / itemHeight);
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of slot reports and redraws, so sliding within one letter's slot
                // fires once.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.touchLetterChanged(letters.get(index));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
        }
        // Any other action, such as an extra pointer, is consumed without effect.
        return true;
    }

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String s);
    }
}
