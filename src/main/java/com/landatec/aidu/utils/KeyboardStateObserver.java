/*
 * Detects the soft keyboard from layout changes. The constructor attaches a global layout listener
 * to child 0 of android.R.id.content, so it must run after setContentView. Each layout pass
 * measures the window's visible height. When that height has changed, it is compared with the root
 * view's full height, and the outcome goes to the one listener set through
 * setKeyboardVisibilityListener.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘显示/隐藏监听：the visible height of the content view is compared on every layout; when
 * it shrinks by more than a quarter of the screen the keyboard counts as shown.
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // No removal is offered, so this listener stays attached for the life of the view tree.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Only changes are reported. usableHeightPrevious starts at 0, so the first layout pass
        // always reports one state.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 px and visible 1200 px give a difference of 800, which is over
            // 500, so the keyboard is shown. A visible 1900 px gives 100, so it is hidden.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (listener != null) {
                    listener.onKeyboardShow();
                }
            } else {
                if (listener != null) {
                    listener.onKeyboardHide();
                }
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the area covered by system windows, such as the
        // keyboard, so this height shrinks when the keyboard opens.
        return r.bottom - r.top;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
