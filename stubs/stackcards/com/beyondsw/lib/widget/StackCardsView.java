/*
 * Stand-in for com.beyondsw.lib.widget.StackCardsView: shows the adapter's first cards as a stack
 * (each lower card scaled down by the scale factor), lets the top card be dragged in the
 * directions getSwipeDirection allows, and dismisses it when released far enough (a third of the
 * width or height) or flung fast (when isFastDismissAllowed) in a direction getDismissDirection
 * allows; it then tells OnCardSwipedListener.onCardDismiss with that direction. Directions are
 * the bit flags SWIPE_LEFT, SWIPE_RIGHT, SWIPE_UP, SWIPE_DOWN.
 */
package com.beyondsw.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StackCardsView extends FrameLayout {

    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;

    private static final int VISIBLE_CARDS = 3;

    public interface OnCardSwipedListener {
        void onCardDismiss(int direction);

        void onCardScrolled(View view, float progress, int direction);
    }

    /** Supplies the cards, first card on top. */
    public abstract static class Adapter {
        private StackCardsView view;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public abstract int getSwipeDirection(int position);

        public abstract int getDismissDirection(int position);

        public abstract boolean isFastDismissAllowed(int position);

        public abstract int getMaxRotation(int position);

        public void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private Adapter adapter;
    private float scaleFactor = 0.8f;
    private View topCard;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean dismissing;
    private VelocityTracker velocityTracker;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 8;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        listeners.add(listener);
    }

    /** Scale of each card relative to the one above it. */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        layoutStack();
    }

    private void rebuild() {
        removeAllViews();
        topCard = null;
        dismissing = false;
        if (adapter == null) {
            return;
        }
        int count = Math.min(VISIBLE_CARDS, adapter.getCount());
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            addView(card, lp instanceof LayoutParams ? lp : new LayoutParams(
                    lp != null ? lp.width : LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : LayoutParams.MATCH_PARENT));
            if (i == 0) {
                topCard = card;
            }
        }
        layoutStack();
    }

    private void layoutStack() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View card = getChildAt(i);
            int depth = count - 1 - i;
            float scale = (float) Math.pow(scaleFactor, depth);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(0);
            card.setTranslationY(0);
            card.setRotation(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topCard == null || dismissing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int allowed = adapter.getSwipeDirection(0);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean horizontal = (allowed & (SWIPE_LEFT | SWIPE_RIGHT)) != 0 && Math.abs(dx) > touchSlop;
                boolean vertical = (allowed & (SWIPE_UP | SWIPE_DOWN)) != 0 && Math.abs(dy) > touchSlop;
                dragging = horizontal || vertical;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topCard == null || dismissing) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int allowed = adapter.getSwipeDirection(0);
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float tx = (allowed & (dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT)) != 0 ? dx : 0;
                float ty = (allowed & (dy < 0 ? SWIPE_UP : SWIPE_DOWN)) != 0 ? dy : 0;
                topCard.setTranslationX(tx);
                topCard.setTranslationY(ty);
                int width = Math.max(1, getWidth());
                topCard.setRotation(adapter.getMaxRotation(0) * Math.max(-1f, Math.min(1f, tx / width)));
                float progress = Math.min(1f, Math.max(Math.abs(tx) / width, Math.abs(ty) / Math.max(1, getHeight())) * 3);
                int direction = direction(tx, ty);
                for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                    listener.onCardScrolled(topCard, progress, direction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float cx = topCard.getTranslationX();
                float cy = topCard.getTranslationY();
                int dir = direction(cx, cy);
                boolean far = Math.abs(cx) > getWidth() / 3f || Math.abs(cy) > getHeight() / 3f;
                boolean fast = adapter.isFastDismissAllowed(0)
                        && (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dir != 0
                        && (adapter.getDismissDirection(0) & dir) != 0 && (far || fast)) {
                    dismissTop(dir);
                } else {
                    topCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private static int direction(float tx, float ty) {
        if (tx == 0 && ty == 0) {
            return 0;
        }
        if (Math.abs(tx) >= Math.abs(ty)) {
            return tx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        }
        return ty < 0 ? SWIPE_UP : SWIPE_DOWN;
    }

    private void dismissTop(final int direction) {
        dismissing = true;
        float targetX = direction == SWIPE_LEFT ? -getWidth() * 1.5f : direction == SWIPE_RIGHT ? getWidth() * 1.5f : 0;
        float targetY = direction == SWIPE_UP ? -getHeight() * 1.5f : direction == SWIPE_DOWN ? getHeight() * 1.5f : 0;
        topCard.animate().translationX(targetX).translationY(targetY).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                    listener.onCardDismiss(direction);
                }
            }
        }).start();
    }
}
