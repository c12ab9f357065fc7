/*
 * Shows one article fetched by numeric id. initView sets the toolbar title from the "title" extra,
 * and initData requests the detail endpoint with that id under the tag "H5Detail". loadNetResult
 * renders the returned HTML in a WebView once the response code is 200. The parsed article is kept
 * so the toolbar action can share it, and toolbar back walks the WebView history before closing
 * the screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.H5DetailBean;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class ShowH5ByIDActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    /**
     * Null until a 200 detail response arrives; onToolExecute does nothing before that.
     */
    private H5DetailBean.DataBean.ArticleBean articleBean;
    private String share_url;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_h5_by_id;
    }
    
    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Expects extras; "title" becomes the toolbar title.
        String title = getIntent().getExtras().getString("title");
        initToolBar(toolBar, true, title, false);
        
    }
    
    @Override
    public void initListener() {
    
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        int id = getIntent().getExtras().getInt("id");
        // The id is appended directly to the detail URL, e.g. id 42 gives H5Detail + "42".
        requestNetGet(Httpurl.MAINAPI.H5Detail + id, "H5Detail");
        
    }
    
    @Override
    public void loadNetResult(@NonNull String tag, @NonNull String cacheKey, String json, Call call, Response response, Exception error) {
        // Only the "H5Detail" tag is handled. A null json leaves the page blank, and codes other
        // than 200 go to Utils.getErrorMsg.
        super.loadNetResult(tag, cacheKey, json, call, response, error);
        switch (tag) {
            case "H5Detail":
                if (json != null) {
                    // Uses the base class's gson instance; the body is parsed before the code is
                    // checked.
                    H5DetailBean h5DetailBean = gson.fromJson(json, H5DetailBean.class);
                    if (h5DetailBean.getCode() == 200) {
                        articleBean = h5DetailBean.getData().getArticle();
                        share_url = h5DetailBean.getData().getArticle().getShare_url();
                        // The article content is an HTML string, not a URL.
                        setWebView(h5DetailBean.getData().getArticle().getContent());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            
        }
    }
    private void setWebView(String data) {
        WebSettings webSettings = mWebview.getSettings();
        // All settings are applied before the loadDataWithBaseURL call at the end starts
        // rendering.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Drives the progress bar from 0 to 100 while the page loads.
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
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with "scheme:" are handed to an external app through ACTION_VIEW
                // and not loaded by the WebView; it loads every other URL itself.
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
                // Hidden when loading ends and shown again at each page start, including links
                // followed inside the WebView.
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
        // The content string is rendered directly as UTF-8 HTML rather than fetched from a URL.
        mWebview.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }
    
    @Override
    public void onToolBarBack() {
        // Runs the base handling first, then goes back one WebView page if possible, otherwise
        // finishes.
        super.onToolBarBack();
        if (mWebview.canGoBack()) {
            mWebview.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }
    @Override
    public void onToolExecute() {
        super.onToolExecute();
        if (articleBean != null) {
            // Shares title, share URL, summary, the fixed app icon and the id as a string, along
            // with the "H5详情-id" label and the title again.
            ShareUtils.ShareQuestionWeb(this, articleBean.getTitle(), articleBean.getShare_url(), articleBean.getSummary(),  Httpurl.icon_aidu,null, articleBean.getId()+"" , "H5详情-id",articleBean.getTitle());

        }
    }
}
