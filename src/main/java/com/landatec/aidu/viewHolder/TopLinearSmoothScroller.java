/*
 * RecyclerView smooth scroller that, on vertical scrolls, stops with the target item's top aligned
 * to the list's top.
 */
package com.landatec.aidu.viewHolder;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinearSmoothScroller extends LinearSmoothScroller {
    public TopLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
