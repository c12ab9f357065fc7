package com.landatec.aidu.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landatec.aidu.weight.LollipopFixedWebView;

/**
 * 富文本 WebView 工具类
 */
public class WebUtils {

    /**
     * Shows an HTML fragment (e.g. an article body from the server): JavaScript on, the page fits
     * the screen width, and once loaded every image is capped at the page width with its
     * proportions kept.
     */
    public static void initWebView(Activity activity, LollipopFixedWebView webView, String html) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++){"
                        + "var img = objs[i]; img.style.maxWidth = '100%'; img.style.height = 'auto';"
                        + "}})()");
            }
        });
        String content = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>body{margin:0;padding:0 12px;word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }
}
