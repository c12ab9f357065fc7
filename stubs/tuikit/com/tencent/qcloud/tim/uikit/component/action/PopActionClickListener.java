/*
 * Stand-in for TUIKit's popup-menu action callback
 * (com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener).
 */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
