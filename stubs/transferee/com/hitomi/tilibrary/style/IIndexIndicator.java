/*
 * Stand-in for com.hitomi.tilibrary.style.IIndexIndicator: shows which image of the list is open.
 */
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface IIndexIndicator {
    /** Adds the indicator to the viewer's layout and follows viewPager's pages. */
    void attach(FrameLayout parent, ViewPager viewPager);
}
