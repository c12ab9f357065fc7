/*
 * Six-digit code field that replaces the usual EditText drawing with its own boxes. The
 * constructor caps the input at six numeric characters, hides the cursor, turns off long press and
 * clears the background. onTextChanged keeps the selection at the end, tells the listener once six
 * characters are present, and redraws. onDraw lays six equal boxes across the padded width,
 * highlights the box where the next digit will go, and draws each typed character centred in its
 * box.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code input: six boxes, one digit in each. Typing the last digit tells the
 * OnTextFinishListener. The text is still read with getText() like any EditText.
 */
public class CodeEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;
    private Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFilters replaces the whole filter array, so any filters given in XML no longer apply.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // keep the (invisible) cursor at the end
        if (text != null && getSelectionStart() != text.length()) {
            setSelection(text.length());
        }
        // This runs on every change that leaves exactly six characters. That includes typing the
        // sixth digit and any setText of a six-character string.
        if (text != null && text.length() == MAX_LENGTH && onTextFinishListener != null) {
            onTextFinishListener.onTextFinish(text, text.length());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText never draws its own text. Only the boxes and
        // the digits drawn below appear.
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The boxes are square and limited by both width and height. With a width of 300px,
        // density 2 (gap 16px) and a height of 50px, each box is (300 - 80) / 6 ≈ 36.7px.
        float boxSize = Math.min((width - gap * (MAX_LENGTH - 1)) / MAX_LENGTH, height);
        // Any width left over is split evenly on both sides, which centres the row. The leftover
        // is 0 when the width sets the box size.
        float left = getPaddingLeft() + (width - boxSize * MAX_LENGTH - gap * (MAX_LENGTH - 1)) / 2;
        float top = getPaddingTop() + (height - boxSize) / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < MAX_LENGTH; i++) {
            float x = left + i * (boxSize + gap);
            rect.set(x, top, x + boxSize, top + boxSize);
            // Highlighting the box at index length marks the next empty box. Once all six are
            // filled, no box is highlighted.
            boxPaint.setColor(i == length ? Color.parseColor("#1F8EFA") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint);
            if (i < length) {
                // This baseline centres the digit vertically on the box.
                float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseline, textPaint);
            }
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
