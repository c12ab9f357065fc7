/*
 * The constructor builds a weighted row of six bordered TextViews, then lays a transparent,
 * cursorless number field of the same height over it, added last so it is drawn on top and
 * receives the taps. All updates flow one way through the field's TextWatcher: it copies the text
 * into inputContent, repaints every box from it, then notifies the listener. inputContent is the
 * state shared by the watcher, showBoxes and getEditContent.
 */
package com.landatec.aidu.custom.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Verification-code input: a row of six boxes showing the digits typed into a hidden EditText
 * that lies over them. Filling the last box tells InputCompleteListener.inputComplete(); deleting
 * from a complete code tells invalidContent(). getEditContent() returns the digits.
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Sets both the number of boxes and the field's LengthFilter, so typed text never outgrows the
     * boxes.
     */
    private static final int CODE_LENGTH = 6;
    private MyEditText editText;
    private TextView[] boxes = new TextView[CODE_LENGTH];
    private String inputContent = "";
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Width 0 with weight 1 shares the row evenly among the boxes; at density 3 each is
            // 144 px tall with 15 px side margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (5 * density);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new MyEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Truncates longer input such as a paste to six digits, which keeps the completion check
        // an exact length test.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density));
        addView(editText, editParams);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read before inputContent is replaced, so invalidContent fires only when the
                // length drops from six: going from 6 to 5 digits reports, 5 to 4 does not.
                boolean wasComplete = inputContent.length() == CODE_LENGTH;
                inputContent = s.toString();
                showBoxes();
                if (inputCompleteListener == null) {
                    return;
                }
                // Fires each time the length reaches six, including when a deleted digit is typed
                // again.
                if (inputContent.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else if (wasComplete) {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        // Paints the empty state, with box 0 highlighted as the next to fill.
        showBoxes();
    }

    private void showBoxes() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < inputContent.length() ? String.valueOf(inputContent.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            // The box at index length, the next to fill, gets the blue stroke: with "123" entered
            // box 3 is blue, and a full code highlights none; the stroke is at least 1 px.
            border.setStroke((int) Math.max(1, density),
                    i == inputContent.length() ? Color.parseColor("#1F8EFA") : Color.parseColor("#CCCCCC"));
            boxes[i].setBackground(border);
        }
    }

    public String getEditContent() {
        return inputContent;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
