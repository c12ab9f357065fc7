/*
 * Stacks child views in a row. onMeasure and onLayout share one rule: each visible child after the
 * first overlaps the one before by a third of its own width. onMeasure sums the widths to get the
 * wrapped size, and onLayout places children by their measured sizes. If the overlap changes in
 * one method, it must change in the other too.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠布局：children are laid out in one row from the left, each covering the previous one
 * by a third of its width (later children are drawn on top), vertically centred.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and do not count as the first child.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // w / 3 is integer division. For three children of 90 px the width is 90 + 60 + 60 =
            // 210, plus padding.
            width += first ? w : w - w / 3;
            first = false;
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within the parent's EXACTLY or AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (!first) {
                // Stepping back by this child's own third gives the same overlap that onMeasure
                // subtracted.
                left -= w / 3;
            }
            first = false;
            // For example, content height 100 and child height 80 give top = paddingTop + 10. A
            // child taller than the content gets a negative offset.
            int top = getPaddingTop() + (contentHeight - h) / 2;
            child.layout(left, top, left + w, top + h);
            left += w;
        }
    }
}
