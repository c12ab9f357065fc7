/*
 * Declares one no-argument method marked @JavascriptInterface, so WebView JavaScript can call it
 * once an implementation is registered with addJavascriptInterface.
 */
package com.landatec.aidu.Interface;

import android.webkit.JavascriptInterface;

public interface ShowPopwindow {
    @JavascriptInterface
    void callCommentMore();
}
