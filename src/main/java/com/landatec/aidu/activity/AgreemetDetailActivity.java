/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the int extra
 * "type" in the launching intent. After initView binds the views, initData picks the title and the
 * URL and then calls setWebView. setWebView configures the WebView and attaches clients that drive
 * the progress bar and hand special links to other apps, then loads the page. The toolbar back
 * button steps back through the WebView's history before it closes the screen.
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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseWebActivity;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

public class AgreemetDetailActivity extends BaseWebActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    private String url;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    public void initView() {
        // Must run before initData, which uses toolBar and mWebview.
        ButterKnife.bind(this);
    }


    @Override
    public void initData(Bundle bundle) {

        url = "http://h5.clinic.example/promise";
        Bundle extras = getIntent().getExtras();
        // A missing type defaults to 1, the user agreement; any other value, such as 2, opens the
        // privacy policy.
        int type = extras.getInt("type",1);
        if (type == 1){
            initToolBar(toolBar, true, "用户协议", true);
            url = Httpurl.BaseH5 + "agreement/user";
        }else {
            initToolBar(toolBar, true, "隐私政策", true);
            url = Httpurl.BaseH5 + "agreement/privacy";
        }
        setWebView();
    }

    @Override
    public void initListener() {

    }

    private void setWebView() {

        WebSettings webSettings = mWebview.getSettings();
        //允许访问https和http混合的图片
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // then zooms out so that it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                mProgress.setProgress(newProgress);
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }


        });

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the "scheme:" prefix are handed to whatever app handles them. If no
                // app does, the exception is only logged, and true is still returned, so the
                // WebView never tries to load that URL itself.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView keep handling any other navigation itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden when loading ends and shown again at the next onPageStarted,
                // so it appears on every navigation inside the page.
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


        mWebview.loadUrl(url);


    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Pressing back on page 3 of a chain of links returns to page 2; the activity finishes
        // only when no history is left.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }
}
