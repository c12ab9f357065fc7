/*
 * Two callbacks: one takes no arguments, the other passes a string-to-string map.
 */
package com.landatec.aidu.Interface;

import java.util.Map;

public interface FirstLoginCallback {
    //完善信息
    void imgClick();
    //确认跳过
    void btnSure(Map<String, String> map);
}
