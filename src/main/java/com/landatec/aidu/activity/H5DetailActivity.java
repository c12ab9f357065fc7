/*
 * Shows one web page whose address and title arrive as intent extras, in an embedded WebView with
 * JavaScript turned on. initData reads the extras, calls setWebView and then sets up the toolbar,
 * so views must already be bound by initView. setWebView wires the progress bar to page-load
 * callbacks. It passes URLs starting with the checked scheme to the system, and registers a bridge
 * named injectedObject whose jumpLocalActivity turns a JSON string from the page into a native
 * screen jump. The toolbar back button walks the WebView history before closing the activity.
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
import com.landatec.aidu.utils.JumpActivityUtils;
import com.landatec.aidu.weight.LollipopFixedWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName H5DetailActivity
 * @Description H5详情页
 */
public class H5DetailActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;


    /**
     * Page address from the "url" extra, loaded once at the end of setWebView. It is an empty
     * string when the bundle exists but lacks the key.
     */
    private String url;

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras nothing is configured: no page loads and initToolBar is never called.
        if (getIntent().getExtras() != null) {
            // The empty default means loadUrl receives an empty string rather than null when the
            // key is missing.
            url = getIntent().getExtras().getString("url", "");
            String title = getIntent().getExtras().getString("title", "");
            setWebView();
            initToolBar(toolBar, true, title, true);
        }
    }


    private void setWebView() {
        WebSettings webSettings = mWebview.getSettings();
        // Compatibility mode lets a secure page load some insecure subresources, as the WebView
        // decides.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 与js交互
        mWebview.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        // newProgress runs from 0 to 100 and is written straight into the progress bar on each
        // report.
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
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            // Returning true cancels the WebView's own navigation, and false lets it load the
            // address itself. The url parameter shadows the field and is the address being
            // navigated to. A missing handler app only logs the ActivityNotFoundException, and the
            // URL is still consumed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 外部scheme交给系统打开
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // 放行原生url
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is shown again on every onPageStarted, so redirects and links inside the
                // page make it reappear until their load finishes.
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
        // Loading comes last so the first request already goes through the clients and the bridge
        // installed above.
        mWebview.loadUrl(url);
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Back steps through pages visited inside the WebView, and the activity only finishes once
        // no history is left.
        if (mWebview.canGoBack()) {
            mWebview.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    public void initListener() {

    }

    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void jumpLocalActivity(String jsonObject) {
            // Malformed JSON is logged and ignored. Valid JSON goes to
            // JumpActivityUtils.H5JumpActivity with this activity and a fixed label string.
            try {
                JSONObject jsonObject1 = new JSONObject(jsonObject);
                JumpActivityUtils.H5JumpActivity(H5DetailActivity.this,jsonObject1,"APP群聊");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
