/*
 * Stand-in for the UnionPay SDK's com.unionpay.tsmservice.widget.UPSaftyKeyboard (a secure
 * keyboard), reduced to the members that the project's UPSaftyKeyboard$1 (the keyboard's message
 * handler callback) uses: the show, hide and editor-change listeners, the editor state, and the
 * step run after hiding. This class must stay without anonymous classes, whose generated name
 * UPSaftyKeyboard$1 would clash with the project's class.
 */
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(int state);
    }

    OnShowListener onShowListener;
    OnHideListener onHideListener;
    OnEditorChangeListener onEditorChangeListener;
    int editorState;

    /** The step run after the keyboard is hidden; this stand-in holds no keyboard state to release. */
    static void access$31200(UPSaftyKeyboard keyboard) {
    }
}
