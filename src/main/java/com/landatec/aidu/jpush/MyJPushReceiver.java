package com.landatec.aidu.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends JPushMessageReceiver {

}
