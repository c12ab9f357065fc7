/*
 * Shows an agreement web page and reports acceptance back to the caller. initView binds the views
 * and sets up the toolbar. initData configures the WebView and loads Httpurl.BaseH5 followed by
 * "geneDetection/agreement". The accept button sets result code 112 and then finishes, while the
 * toolbar back button finishes without setting a result here.
 */
package com.landatec.aidu.activity;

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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

public class GeneAgreementActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_accept)
    TextView tvAccept;

    @Override
    public void initView() {
        // Binding has to come before initToolBar, because the toolBar field it receives stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setWebView();
    }

    @Override
    public void initListener() {

    }



    private void setWebView() {

        WebSettings mWebSettings = mWebview.getSettings();
        // Lets the page load http resources even when the page itself is served over https.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Only logs the loading progress, which runs from 0 to 100, before the default
                // handling.
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);

            }

        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A url with the scheme prefix goes to whichever app handles ACTION_VIEW, and
                // returning true stops the WebView from loading it; returning false for any other
                // url lets the WebView load it itself.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    GeneAgreementActivity.this.startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


        });
        mWebview.loadUrl(Httpurl.BaseH5 + "geneDetection/agreement");
    }

    @OnClick(R.id.tv_accept)
    public void onViewClicked() {
        // Sets result code 112 with no data, so the caller has to check for this exact code to see
        // that the user accepted.
        setResult(112);
        GeneAgreementActivity.this.finish();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        GeneAgreementActivity.this.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gene_agreement;
    }
}
