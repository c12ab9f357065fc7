package com.landatec.aidu.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * For vertical scrolls this moves the target item until its top edge lines up with the list's
 * top edge.
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_START aligns the child's top with the parent's top.
        return SNAP_TO_START;
    }
}
