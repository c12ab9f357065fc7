/*
 * Shows a web page in a WebView with a toolbar and a progress bar, taking the address from the
 * launching intent's "url" extra. initData appends the stored token when the address starts with
 * one of the two base addresses in Httpurl, then setWebView configures the view, attaches clients
 * and a JavaScript bridge named "injectedObject", and loads the page. Page script can call
 * startFunction with a JSON string to open sharing, which first reports an analytics event
 * carrying the current url and the stored phone. onToolBarBack steps back through the WebView
 * history when it can and otherwise finishes the activity.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerDetailActivity extends BaseTransparentActivity {

    /**
     * These fields are filled by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    /**
     * Set in initData; this same value, with the token when appended, is both loaded into the
     * WebView and reported by setEvent.
     */
    private String url;

    @Override
    public void initView() {
        // setWebView uses the bound fields, so binding has to happen before initData reaches it.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without extras nothing is loaded, the toolbar is not set up and url stays null.
        if (getIntent().getExtras() != null) {
            // A missing "url" key yields the given default instead of null, so the startsWith
            // calls below cannot throw.
            url = getIntent().getExtras().getString("url", "");

            // The session token goes only to the app's own hosts, never to an outside page.
            if (url.startsWith(Httpurl.BaseH5) || url.startsWith(Httpurl.BaseURL)) {
                String token = (String) SPUtils.getParam(this, "token", "");
                // Example: "page?id=3" becomes "page?id=3&token=T", while "page" becomes
                // "page?token=T".
                if (url.contains("?")) {
                    url += "&token=" + token;
                } else
                    url += "?token=" + token;
            }
            setWebView();
            initToolBar(toolBar, true, "", true);

        }
    }

    private void setWebView() {
        WebSettings settings = mWebview.getSettings();
        // allow https load passive http resources only; http scripts are blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Needed both for the page's scripts and for the injectedObject bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置JS可以自动打开窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新的窗口
        settings.setDomStorageEnabled(true);//开启DOM（Document Object Model：文档对象模型，是一套标准的编程接口），将编辑页面以标签的形式来进行编辑
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级

        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The chrome client passes newProgress as 0 to 100, which goes straight into the progress
        // bar.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setToolBarTitle(toolBar, mWebview.getTitle());


            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when a page finishes; onPageStarted shows it again for each new
                // navigation.
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgress.setVisibility(View.VISIBLE);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // Registered before loadUrl because an injected object becomes visible to page script only
        // from the next page load on.
        mWebview.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        mWebview.loadUrl(url);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Back first walks the WebView's history, so the activity only closes from the first page.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else
            finish();
    }

    /**
     * Declared as an inner class so its methods can reach the activity for sharing and for
     * setEvent.
     */
    public class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Page script calls this as injectedObject.startFunction(text); such calls arrive on a
         * WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void startFunction(String text) {
            LogUtils.e("--share-", text);
            try {
                // The event is reported before parsing, so it is sent even when text is not valid
                // JSON; a JSONException then skips only the sharing. optString returns an empty
                // string for a missing key, so partial JSON still shares with blank fields.
                setEvent();
                JSONObject json = new JSONObject(text);
                ShareUtils.ShareQuestionWeb(BannerDetailActivity.this, json.optString("shareTitle"),
                        json.optString("shareLink"), json.optString("shareDetail"),
                        json.optString("shareIcon"),
                        null, String.valueOf(0), "H5调起分享", "H5调起分享");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the "e_activity_share" event with the current url under "attr" and the stored phone,
     * which defaults to an empty string when none is saved.
     */
    private void setEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("attr", url);
        map.put("phone", (String) SPUtils.getParam(this, "phone", ""));
        DataStatisticsUtils.reportEvent(this, "e_activity_share", map);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner_detail;
    }
}
