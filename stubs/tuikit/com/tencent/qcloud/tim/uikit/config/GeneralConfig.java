/*
 * Stand-in for TUIKit's general options (com.tencent.qcloud.tim.uikit.config.GeneralConfig):
 * whether one-to-one messages show their read state, and the SDK app id set by TUIKit.init.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean showRead;
    private int sdkAppId;

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public boolean isShowRead() {
        return showRead;
    }

    public int getSDKAppId() {
        return sdkAppId;
    }

    public void setSDKAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
