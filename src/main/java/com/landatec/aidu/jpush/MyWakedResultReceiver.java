/*
 * Declares a JPush WakedResultReceiver subclass that adds nothing to its base.
 */
package com.landatec.aidu.jpush;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
