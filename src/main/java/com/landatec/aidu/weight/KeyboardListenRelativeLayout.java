package com.landatec.aidu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout that holds the input bar of the chat screens and of the topic comment sheet;
 * they only lay it out and look it up, so it adds nothing to RelativeLayout.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
