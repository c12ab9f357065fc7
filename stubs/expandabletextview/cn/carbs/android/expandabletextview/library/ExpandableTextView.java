/*
 * Stand-in for cn.carbs.android.expandabletextview.library.ExpandableTextView: a TextView that,
 * when shrunk, shows at most a few lines ending in an ellipsis (etv_MaxLinesOnShrink in the
 * layout, else 2) and is expanded to the full text, or shrunk again, by a tap (OnExpandListener is
 * the interface the library tells of it). etv_InitState in the layout (0 shrink, 1 expand) sets the first state.
 */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private int maxLinesOnShrink = 2;
    private int currentState = STATE_SHRINK;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("etv_MaxLinesOnShrink".equals(name)) {
                    maxLinesOnShrink = attrs.getAttributeIntValue(i, maxLinesOnShrink);
                } else if ("etv_InitState".equals(name)) {
                    currentState = attrs.getAttributeIntValue(i, currentState);
                }
            }
        }
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public int getExpandState() {
        return currentState;
    }

    private void toggle() {
        currentState = currentState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        applyState();
    }

    private void applyState() {
        setMaxLines(currentState == STATE_SHRINK ? maxLinesOnShrink : Integer.MAX_VALUE);
    }
}
