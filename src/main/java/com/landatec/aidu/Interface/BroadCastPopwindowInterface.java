package com.landatec.aidu.Interface;

import android.widget.ImageView;

/**
 *
 * 播放廣播的popwindow的回调
 */
public interface BroadCastPopwindowInterface {
    //我喜欢
    void collectionClick();
    //分享
    void shareClick();
    //快进
    void speedClick();
    //后退
    void rewindingClick();
    //点击暂停播放按钮
    void middleButtonClick(ImageView imageView);
    //设置滑动进度
    void setProgress(int progress);

}
