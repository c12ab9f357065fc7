package com.landatec.aidu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that works out from its own height changes whether the soft keyboard is shown
 * (it shrinks) or hidden (it grows back) and reports it to an optional listener.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_INIT = -1;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_SHOW = -3;

    private boolean hasInit = false;
    private boolean hasKeyboard = false;
    private int height;
    private OnKeyboardStateChangedListener listener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardStateChangedListener(OnKeyboardStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!hasInit) {
            hasInit = true;
            height = b;
            if (listener != null) {
                listener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
            }
        } else {
            height = height < b ? b : height;
        }
        if (hasInit && height > b) {
            hasKeyboard = true;
            if (listener != null) {
                listener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
            }
        }
        if (hasInit && hasKeyboard && height == b) {
            hasKeyboard = false;
            if (listener != null) {
                listener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
            }
        }
    }

    public interface OnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
