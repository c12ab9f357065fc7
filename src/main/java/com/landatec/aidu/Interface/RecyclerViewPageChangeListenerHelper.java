/*
 * Turns RecyclerView scroll events into page-change callbacks. Scroll deltas and state changes are
 * forwarded unchanged. When scrolling goes idle, the SnapHelper's snapped view gives the current
 * adapter position. That position is reported through onPageSelected only if it differs from the
 * last one reported, which is kept in oldPosition.
 */
package com.landatec.aidu.Interface;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private SnapHelper snapHelper;
    private OnPageChangeListener onPageChangeListener;
    //RecyclerView是滑动还是不滑动，也就是静止的时候，计算居中的子view的位置。
    private int oldPosition = -1;

    public interface OnPageChangeListener {
        /**
         * 滚动变化
         *
         * @param recyclerView
         * @param dx
         * @param dy
         */
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        /**
         * 滚动变化
         *
         * @param recyclerView
         * @param newState
         */
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        /**
         * 滚到某个页面
         *
         * @param position
         */
        void onPageSelected(int position);
    }

    /**
     * snapHelper must be non-null, since onScrollStateChanged uses it unchecked; the listener may
     * be null, in which case nothing is reported.
     */
    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scroll deltas are passed through unchanged on every scroll event.
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // findSnapView returns null when no view can snap, for example with an empty list; the
        // position then stays 0.
        View view = snapHelper.findSnapView(layoutManager);
        //找到居中的view，然后计算它的position。
        int position = 0;
        if (view != null)
            position = layoutManager.getPosition(view);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            //如果静止的时候计算到的居中position和刚才记录的position不相等了，就说明position更换了。
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                // Updated only while a listener is set. Example: oldPosition starts at -1, so the
                // first idle on page 0 reports 0; a later idle still on 0 reports nothing, and
                // settling on page 3 reports 3.
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }
}
