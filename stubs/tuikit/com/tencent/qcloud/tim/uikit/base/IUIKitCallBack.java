/*
 * Stand-in for TUIKit's result callback (com.tencent.qcloud.tim.uikit.base.IUIKitCallBack), used by
 * TUIKit.login and ConversationManagerKit loading.
 */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
