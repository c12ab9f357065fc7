package com.landatec.aidu.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Expandable text for list rows. Shrunk, a long text shows its first lines ending in "...全文";
 * expanded it shows everything followed by "收起". Only a tap on "全文"/"收起" switches the state;
 * a tap anywhere else goes to the click listener set with setOnclickListener (e.g. to open the
 * post). The row keeps the state itself and hands it back through updateForRecyclerView.
 */
public class NoClickExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES_ON_SHRINK = 4;
    private static final String ELLIPSIS = "...";
    private static final String TO_EXPAND = "全文";
    private static final String TO_SHRINK = " 收起";

    private CharSequence fullText = "";
    private int layoutWidth;
    private int expandState = STATE_SHRINK;
    /** character range of the 全文/收起 word in the shown text, -1 when there is none */
    private int toggleStart = -1;
    private int toggleEnd = -1;
    private OnClickListener onclickListener;

    public NoClickExpandableTextView(Context context) {
        super(context);
    }

    public NoClickExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoClickExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnclickListener(OnClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public int getExpandState() {
        return expandState;
    }

    /**
     * @param text  the full text
     * @param width the width of this view, 0 when not known yet (then the text is cut by lines)
     * @param state STATE_SHRINK or STATE_EXPAND
     */
    public void updateForRecyclerView(CharSequence text, int width, int state) {
        fullText = text == null ? "" : text;
        layoutWidth = width;
        expandState = state;
        show();
    }

    private void show() {
        toggleStart = -1;
        toggleEnd = -1;
        int contentWidth = layoutWidth - getPaddingLeft() - getPaddingRight();
        if (contentWidth <= 0) {
            // width unknown: let the TextView cut the lines
            setMaxLines(expandState == STATE_SHRINK ? MAX_LINES_ON_SHRINK : Integer.MAX_VALUE);
            setText(fullText);
            return;
        }
        setMaxLines(Integer.MAX_VALUE);
        Layout layout = new StaticLayout(fullText, getPaint(), contentWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_LINES_ON_SHRINK) {
            setText(fullText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expandState == STATE_EXPAND) {
            builder.append(fullText);
            toggleStart = builder.length();
            builder.append(TO_SHRINK);
        } else {
            // cut the last shown line so that "...全文" still fits on it
            int lastLine = MAX_LINES_ON_SHRINK - 1;
            int lineStart = layout.getLineStart(lastLine);
            int lineEnd = layout.getLineEnd(lastLine);
            float tailWidth = getPaint().measureText(ELLIPSIS + TO_EXPAND);
            int end = lineEnd;
            while (end > lineStart && getPaint().measureText(fullText, lineStart, end) + tailWidth > contentWidth) {
                end--;
            }
            // a line break inside the kept part would push the tail to a new line
            while (end > lineStart && (fullText.charAt(end - 1) == '\n' || fullText.charAt(end - 1) == '\r')) {
                end--;
            }
            builder.append(fullText.subSequence(0, end));
            builder.append(ELLIPSIS);
            toggleStart = builder.length();
            builder.append(TO_EXPAND);
        }
        toggleEnd = builder.length();
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#589FFF")), toggleStart, toggleEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (isOnToggle(event)) {
                expandState = expandState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
                show();
            } else if (onclickListener != null) {
                onclickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnToggle(MotionEvent event) {
        Layout layout = getLayout();
        if (toggleStart < 0 || layout == null) {
            return false;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        return offset >= toggleStart && offset <= toggleEnd;
    }
}
