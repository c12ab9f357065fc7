// Stand-in for PictureSelector 2.x OnImageCompleteCallback: tells the preview when a large image starts and stops loading.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
