/*
 * Image view that follows the finger inside its parent and then slides horizontally to the nearer
 * edge. ACTION_DOWN records the raw start point and the parent size, and stops the parent from
 * intercepting. ACTION_MOVE ignores movement within the touch slop, then moves the view by the raw
 * delta, clamped to the parent. On release it animates the snap if the view was dragged, and
 * otherwise a plain ACTION_UP performs a click. Raw screen coordinates are used because local
 * coordinates would shift as the view moves under the finger.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that can be dragged inside its parent. On release it snaps to the nearer side.
 * A touch that hardly moves is a normal click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    private int parentWidth;
    private int parentHeight;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean isDrag;
    /**
     * This is the distance in pixels that a finger must move before the touch counts as a drag.
     */
    private int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // This stops a scrolling parent from taking over the gesture once the button has
                // been touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = downX = rawX;
                lastY = downY = rawY;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentWidth = parent.getWidth();
                    parentHeight = parent.getHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // If the parent is not a ViewGroup or has not been laid out, its size is 0 and no
                // dragging happens.
                if (parentWidth <= 0 || parentHeight <= 0) {
                    break;
                }
                // The slop check applies only until the drag starts. With a touchSlop of 24, a
                // 10px move is ignored and a 30px move starts the drag.
                if (!isDrag && Math.abs(rawX - downX) < touchSlop && Math.abs(rawY - downY) < touchSlop) {
                    break;
                }
                isDrag = true;
                // On the first drag move, lastX still equals downX, so the distance skipped inside
                // the slop is applied at once. With the view at x 100, a down at 500 and a move to
                // 530, the view moves to x 130.
                float x = getX() + rawX - lastX;
                float y = getY() + rawY - lastY;
                // The view is kept fully inside the parent. With a parent 1080 wide and a view 150
                // wide, x stays within 0..930.
                x = Math.max(0, Math.min(x, parentWidth - getWidth()));
                y = Math.max(0, Math.min(y, parentHeight - getHeight()));
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (isDrag) {
                    // snap to the nearer side
                    float targetX = getX() + getWidth() / 2f <= parentWidth / 2f ? 0 : parentWidth - getWidth();
                    animate().x(targetX).setDuration(200).start();
                } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
