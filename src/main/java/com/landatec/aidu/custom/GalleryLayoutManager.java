/*
 * attach installs this manager and its snap helper on the list, hooks a scroll listener and posts
 * centerOn. centerOn jumps to the clamped position, then posts a second pass that nudges the card
 * exactly onto the centre. The transformer runs after each scrolled frame, each completed layout
 * and the end of centring, so cards look right after drags and jumps alike. Selection comes from
 * notifySelected on scroll idle and after centring, deduplicated through selectedPosition. A
 * listener set after the posted centring has run misses the first selection report.
 */
package com.landatec.aidu.custom;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery of cards: the list (horizontal for orientation 0) snaps one card to the centre, each
 * card is passed to the ItemTransformer with its distance from the centre (0 at the centre, ±1
 * one card away), and the OnItemSelectedListener hears which card settled in the centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /**
     * One snap helper decides both where flings stop and which card notifySelected reports, so
     * both use the same idea of the centre card.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Stays -1 until the first report; notifySelected compares against it so the same settled card
     * is never reported twice in a row.
     */
    private int selectedPosition = -1;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** makes this the layout manager of the list, first card in the centre */
    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    /** makes this the layout manager of the list with the given card in the centre */
    public void attach(RecyclerView recyclerView, final int position) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the list already has a
        // fling listener, for example one left by an earlier snap helper, so it is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Reports only once motion has stopped, not on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformChildren();
            }
        });
        // Deferred to a later main-thread message rather than run now, because centerOn needs the
        // list's size and children, which exist only after a layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                centerOn(position);
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Cards added or moved by a layout pass get their look without waiting for a scroll event.
        transformChildren();
    }

    private void centerOn(int position) {
        if (recyclerView == null || getItemCount() == 0) {
            return;
        }
        // Clamps to a valid index: with 5 items, 7 becomes 4 and -2 becomes 0.
        final int target = Math.max(0, Math.min(position, getItemCount() - 1));
        View child = findViewByPosition(target);
        int itemSize = child != null ? (getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight()) : 0;
        int space = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // The offset puts the card's leading edge so its middle lands on the centre: width 1080
        // with a 600 card gives 240; an off-screen card gives itemSize 0 and so 540, fixed by the
        // posted pass.
        scrollToPositionWithOffset(target, (space - itemSize) / 2);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // correct the offset once the card has its real size (the card itself: with the
                // offset guessed, its neighbour can be as near the centre)
                View snap = findViewByPosition(target);
                snap = snap != null ? snap : snapHelper.findSnapView(GalleryLayoutManager.this);
                if (snap != null) {
                    // Returns the x and y pixels from the card's centre to the list's centre; the
                    // axis that does not scroll is 0.
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(GalleryLayoutManager.this, snap);
                    if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                        recyclerView.scrollBy(distance[0], distance[1]);
                    }
                }
                // Called directly because neither jump changes the scroll state, so the idle
                // branch in attach never reports this selection.
                transformChildren();
                notifySelected();
            }
        });
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        float center = (getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childCenter;
            float size;
            if (getOrientation() == HORIZONTAL) {
                childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                size = child.getWidth();
            } else {
                childCenter = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
                size = child.getHeight();
            }
            // Distance in card sizes, clamped to ±1: with centre 540, a 600-wide card centred at
            // 840 gives 0.5, at 1440 gives 1.5 and is clamped to 1; a zero size gives 0 instead of
            // dividing by zero.
            float fraction = size == 0 ? 0 : (childCenter - center) / size;
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    private void notifySelected() {
        // Null when the list has no children, in which case nothing is reported.
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, snap, position);
            }
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
