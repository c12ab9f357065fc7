/*
 * Displays the service agreement page in a WebView loaded from Httpurl.BaseH5 plus a fixed path. A
 * progress bar tracks the load. initData calls setWebView, which configures the settings and
 * attaches a chrome client that feeds progress to the bar. It also attaches a web client that
 * shows the bar on page start and hides it on finish. Tapping the accept text sets result code 112
 * and closes the screen; HospitalChannelDetailActivity checks that code against its request 111 to
 * tick its consent box. Leaving through the toolbar back closes without that result.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

/**
 * 就医绿通服务协议
 */
public class HospitalChannelAgreementActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setWebView();
    }

    private void setWebView() {
        WebSettings settings = mWebview.getSettings();
        //开启混合模式加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        // Together with the wide viewport above, the page lays out at its own viewport width and
        // is zoomed out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true); // 开启定位功能
        settings.setBuiltInZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar receives the WebView's progress value directly, which runs from 0 to
                // 100.
                mProgress.setProgress(newProgress);
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        //设置WebViewClient，加载网页不跳转到手机上其他浏览器
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with scheme: go to whichever app handles them through ACTION_VIEW,
                // and returning true keeps the WebView from loading them itself.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Every other URL loads inside this WebView instead of an external browser.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden on finish and shown again in onPageStarted, so each link followed inside
                // the page brings the bar back for its own load.
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            // 页面开始载入时回调这个方法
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
        // Starts the load only after both clients are set, so the first page's start and progress
        // callbacks already reach the bar.
        mWebview.loadUrl(Httpurl.BaseH5 + "jingServiceAgreement");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_accept})
    public void onViewClicked() {
        // 112 is the code the detail screen pairs with its request code 111 to tick its consent
        // box; no data intent is attached.
        setResult(112);
        finish();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Finishing without setResult leaves the caller with RESULT_CANCELED, so its consent box
        // stays as it was.
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hospital_channel_agreement;
    }
}
