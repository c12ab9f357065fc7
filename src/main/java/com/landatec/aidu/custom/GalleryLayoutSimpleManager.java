/*
 * Same centring flow as GalleryLayoutManager without a transformer: attach installs the manager
 * and snap helper, reports on scroll idle and posts centerOn with the starting card. centerOn
 * jumps to the clamped position with a guessed offset, then posts a correction that scrolls the
 * card's centre onto the list's centre and reports the selection. selectedPosition keeps repeated
 * settles on one card from being reported again.
 */
package com.landatec.aidu.custom;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery of cards without per-card transformation: the list (horizontal for orientation 0) snaps
 * one card to the centre and the OnItemSelectedListener hears which card settled there.
 */
public class GalleryLayoutSimpleManager extends LinearLayoutManager {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 before any report, so whichever card settles first is announced.
     */
    private int selectedPosition = -1;

    public GalleryLayoutSimpleManager(int orientation) {
        super(null, orientation, false);
    }

    /** makes this the layout manager of the list with the given card in the centre */
    public void attach(RecyclerView recyclerView, final int position) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        // Cleared because attachToRecyclerView throws IllegalStateException when a fling listener
        // is already set.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Idle is the only scroll state that triggers a report, so drags and flings in
                // progress stay silent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }

        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                centerOn(position);
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void centerOn(int position) {
        if (recyclerView == null || getItemCount() == 0) {
            return;
        }
        // Clamped: position 9 in a 3-item list centres item 2.
        final int target = Math.max(0, Math.min(position, getItemCount() - 1));
        View child = findViewByPosition(target);
        int itemSize = child != null ? (getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight()) : 0;
        int space = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // Example: height 800 and a card 200 high give offset 300, putting the card's middle at
        // 400; an off-screen card gives offset 400, corrected below.
        scrollToPositionWithOffset(target, (space - itemSize) / 2);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // correct the offset once the card has its real size (the card itself: with the
                // offset guessed, its neighbour can be as near the centre)
                View snap = findViewByPosition(target);
                // When the target card is still not laid out, the card the snap helper finds
                // nearest the centre is aligned instead.
                snap = snap != null ? snap : snapHelper.findSnapView(GalleryLayoutSimpleManager.this);
                if (snap != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(GalleryLayoutSimpleManager.this, snap);
                    if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                        recyclerView.scrollBy(distance[0], distance[1]);
                    }
                }
                // Jumps do not change the scroll state, so this is the only report for the
                // starting card.
                notifySelected();
            }
        });
    }

    private void notifySelected() {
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

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
