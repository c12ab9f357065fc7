/*
 * Shows one of three documents in a WebView: the "type" extra picks the title and the "url" extra
 * is the page loaded. A progress bar follows the load, and links with one particular prefix go to
 * other apps instead of loading here. Closing finishes with the default canceled result, while
 * agreeing reports result code 111 to the caller first.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.weight.LollipopFixedWebView;

/**
 * 功能描述： 责任承诺书、知情通知单、会员服务协议
 */
public class InformedConsentActivity extends BaseTransparentActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    private String type, url;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_informed_consent;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras come from getExtras(), so the intent must carry a Bundle; a missing type
        // becomes "1" and a missing url an empty string.
        type = getIntent().getExtras().getString("type", "1");
        url = getIntent().getExtras().getString("url", "");
        // Only "1", "2" and "3" set a title; any other type keeps the layout's title.
        if (type.equals("1")) {
            title.setText("责任承诺书");
        } else if (type.equals("2")) {
            title.setText("知情通知单");
        } else if (type.equals("3")) {
            title.setText("会员服务协议");
        }
        // setWebView loads url as its last step, so url must be read before this call.
        setWebView();
        settoolBar(toolBar);
    }

    @Override
    public void initListener() {

    }

    private void setWebView() {
        WebSettings webSettings = mWebview.getSettings();
        // Blocks http resources inside https pages.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // JavaScript is enabled so script-driven pages render; LOAD_DEFAULT uses cached resources
        // while they are still valid and the network otherwise.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置自适应屏幕，两者合用。用于适配WebView中的元素，每个元素的显示，不然会导致，和电脑上显示的不一样，部分会被隐藏掉
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否开启地理位置定位权限
        webSettings.setGeolocationEnabled(true);
        //关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //关闭水平滚动条
        mWebview.setHorizontalScrollBarEnabled(false);
        //垂直滚动条覆盖在内容上
        mWebview.setVerticalScrollbarOverlay(true);
        //设置滚动条为外置覆盖样式
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar tracks 0 to 100 load progress; onPageStarted and onPageFinished handle
                // its visibility.
                mProgress.setProgress(newProgress);
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this prefix are handed to another app via ACTION_VIEW and are not
                // loaded by the WebView itself.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("--", "No activity for url: " + url);
                    }
                    // Returning true marks the link as handled here even when no app could open
                    // it; false lets the WebView load the link itself.
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when a page finishes; onPageStarted shows it again for each new page.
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
                //失败
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebview.loadUrl(url);
    }

    @OnClick({R.id.img_close, R.id.img_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_agree:
                // Result code 111 tells the calling activity the user agreed.
                setResult(111);
                finish();
                break;
        }
    }
}
