/*
 * Makes a RecyclerView behave as a pager and reports page events. Attaching to a window clears the
 * fling listener, attaches the snap helper and registers a child-attach listener. The scroll
 * overrides record the last scroll delta in mDrift. When scrolling goes idle, the snapped view's
 * position is reported as selected. When a child leaves the window, its position is reported as
 * released, along with that direction. The first-page event fires at most once per manager,
 * guarded by initReported.
 */
package com.landatec.aidu.tiktok;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that turns one full page at a time (a PagerSnapHelper snaps to the nearest
 * item) and tells an OnViewPagerListener when the first page is laid out, when a page is
 * selected after a scroll settles, and when a page leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /** direction of the last scroll: positive towards the next page */
    private int mDrift;
    /**
     * This flag is never reset, so onInitComplete fires at most once, even if the list is reloaded
     * or reattached.
     */
    private boolean initReported;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // SnapHelper refuses to attach while another fling listener is set, so any existing one is
        // cleared first.
        view.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = pagerSnapHelper.findSnapView(this);
            // With no listener or no snapped child (e.g. an empty list) there is nothing to
            // report.
            if (snapView == null || mOnViewPagerListener == null) {
                return;
            }
            int position = getPosition(snapView);
            // The flag is true only for the final item, e.g. position 9 of 10 items.
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Keeps the delta of the latest scroll step. A swipe up in a vertical list gives a
        // positive dy, so a page leaving afterwards is released with the forward flag true.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // the first page is on screen (reported once)
                    if (mOnViewPagerListener != null && !initReported && getChildCount() == 1) {
                        initReported = true;
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mOnViewPagerListener == null || mRecyclerView == null) {
                        return;
                    }
                    int position = mRecyclerView.getChildAdapterPosition(view);
                    // The flag is true when the last scroll moved forward or had zero delta.
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, position);
                }
            };
}
