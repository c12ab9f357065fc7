package com.landatec.aidu.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * For vertical scrolls this moves the target item until its bottom edge lines up with the list's
 * bottom edge.
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_END aligns the child's bottom with the parent's bottom.
        return SNAP_TO_END;
    }
}
