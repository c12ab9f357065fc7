/*
 * Custom ViewGroup whose onMeasure and onLayout walk the visible children in the same order with
 * the same wrap test, so the measured size follows where the children are placed. Measuring adds
 * each child's width less a third, or the full width for the first child in a row, and sums the
 * row heights. Layout starts each child a third of its width left of the previous child's right
 * edge. GONE children take no space in either pass.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (avatars) in a row, each one overlapping the one before it by a third of its
 * width; a child that would not fit starts a new row.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // UNSPECIFIED width means no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // For 90-px avatars the first adds 90 and each later one adds 90 - 30 = 60, so three
            // need 210 px. The integer division rounds the overlap down: a 100-px child overlaps
            // by 33.
            int step = lineWidth == 0 ? cw : cw - cw / 3;
            // The lineWidth > 0 test keeps a child wider than maxWidth on the current row when
            // that row is empty, instead of closing an empty row before it.
            if (lineWidth > 0 && lineWidth + step > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                // The wrapped child opens the new row at its full width, because a row's first
                // child does not overlap anything.
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += step;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = usedHeight + getPaddingTop() + getPaddingBottom();
        // With an exact width the parent's size is taken as is; otherwise resolveSize clamps the
        // content width to an AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child bounds are relative to this view, hence r - l for the usable right edge.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        boolean lineStart = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int x = lineStart ? left : left - cw / 3;
            // The !lineStart test keeps the very first child on the first row even if it
            // overflows, matching the measure pass.
            if (!lineStart && x + cw > maxRight) {
                top += lineHeight;
                lineHeight = 0;
                x = getPaddingLeft();
            }
            child.layout(x, top, x + cw, top + ch);
            left = x + cw;
            lineHeight = Math.max(lineHeight, ch);
            lineStart = false;
        }
    }
}
