/*
 * Declares a JPush JCommonService subclass with no members, so all behavior is inherited.
 */
package com.landatec.aidu.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
