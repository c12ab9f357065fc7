/*
 * Lays text out one character per row. onMeasure takes the widest single character as the width
 * and one font line per character as the height. onDraw walks the same characters, centring each
 * on the view's middle and stepping down by that line height. Both methods compute line height the
 * same way (descent minus ascent), so the measured height matches what is drawn.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose characters are drawn one below the other (top to bottom), centred horizontally.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint paint = getPaint();
        CharSequence text = getText();
        float maxWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            maxWidth = Math.max(maxWidth, paint.measureText(text, i, i + 1));
        }
        // Line height is descent minus ascent, with no extra line spacing. For ascent -28 and
        // descent 8 each row is 36 px, so 4 characters need 144 px plus padding.
        float lineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(lineHeight * text.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Text is drawn character by character here, so the paint's colour and drawable state are
        // set from the view before drawing.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float lineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float centerX = getWidth() / 2f;
        // Ascent is negative, so the first baseline lies that distance below the top padding. This
        // puts the glyph tops at the padding edge.
        float y = getPaddingTop() - paint.getFontMetrics().ascent;
        for (int i = 0; i < text.length(); i++) {
            float w = paint.measureText(text, i, i + 1);
            // Each character is centred by its own width on getWidth() / 2. Left and right padding
            // enter the measured width but not this position.
            canvas.drawText(text, i, i + 1, centerX - w / 2, y, paint);
            y += lineHeight;
        }
    }
}
