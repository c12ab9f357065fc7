/*
 * Shows a banner's web page in a WebView and lets the user or the page share it. initData reads
 * the serialized BannersBean from the 'bannerBean' extra. When the banner needs login, it adds the
 * stored token to the page URL and the invitation code to the share URL, then setWebView
 * configures the WebView and loads the page. The chrome client drives the progress bar and toolbar
 * title, and it handles fullscreen video by moving the WebView out of rl_parent and the video into
 * fl_video. Sharing starts from the toolbar action or from page JavaScript through the
 * 'injectedObject' bridge.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.weight.LollipopFixedWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareBannerDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;

    /**
     * Set in initData and changed there in place; onToolExecute, setEvent and the JavaScript
     * bridge read its id, title and share fields.
     */
    private BannersBean bannerBean;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    /**
     * The fl_video container that holds a page's fullscreen video while the WebView is detached.
     */
    private FrameLayout mLayout;
    /**
     * The rl_parent layout, where the WebView is put back when fullscreen video ends.
     */
    private RelativeLayout rlParent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Looked up with findViewById because these two fields carry no @BindView; the chrome
        // client in setWebView depends on both being found.
        mLayout = findViewById(R.id.fl_video);
        rlParent = findViewById(R.id.rl_parent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras nothing loads and the toolbar is not set up.
        if (getIntent().getExtras() != null) {
            // The Bundle must carry a BannersBean under 'bannerBean', because the calls below
            // dereference it.
            bannerBean = (BannersBean) getIntent().getExtras().getSerializable("bannerBean");
            String token = (String) SPUtils.getParam(this, "token", "");
            // Example with token 'abc': 'page?id=3' becomes 'page?id=3&token=abc' and 'page'
            // becomes 'page?token=abc'. The share URL gets '&from=' or '?from=' plus the
            // invitation code the same way.
            if (bannerBean.getNeed_login() == 1) {
                String invitation_code = (String) SPUtils.getParam(this, "invitation_code", "");
                if (bannerBean.getUrl().contains("?")) {
                    bannerBean.setUrl(bannerBean.getUrl() + "&token=" + token);
                } else {
                    bannerBean.setUrl(bannerBean.getUrl() + "?token=" + token);
                }
                // An empty share URL stays empty, and that also selects the toolbar variant below.
                if (!TextUtils.isEmpty(bannerBean.getShare_url())) {
                    if (bannerBean.getShare_url().contains("?")) {
                        bannerBean.setShare_url(bannerBean.getShare_url() + "&from=" + invitation_code);
                    } else {
                        bannerBean.setShare_url(bannerBean.getShare_url() + "?from=" + invitation_code);
                    }
                }
            }
            setWebView();
            // The last argument differs only by whether a share URL exists, the link that
            // onToolExecute shares.
            if (TextUtils.isEmpty(bannerBean.getShare_url())) {
                initToolBar(toolBar, true, "", true);
            } else {
                initToolBar(toolBar, true, "", false);
            }

        }
    }

    @Override
    public void initListener() {

    }

    private void setWebView() {

        WebSettings settings = mWebview.getSettings();
        // Lets an https page load http subresources the WebView judges compatible, instead of
        // blocking them all.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Needed for the page scripts and for the 'injectedObject' bridge added below.
        settings.setJavaScriptEnabled(true);
        //设置支持javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过JS打开新窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);           //设置缓存模式
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setDomStorageEnabled(true);         //开启DOM storage API功能
        settings.setUseWideViewPort(true);           //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);       // 缩放至屏幕的大小
        settings.setGeolocationEnabled(true);        //显示地理位置
        settings.setBuiltInZoomControls(true);       //是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成,默认false
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); //渲染的优先级

        mWebview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebview.setVerticalScrollbarOverlay(true);   //垂直的滚动条显示
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        mWebview.setWebChromeClient(new WebChromeClient() {
            // Holds the fullscreen view from onShowCustomView, or null when none is shown;
            // onHideCustomView acts only when it is set.
            private View myView = null;

            //视频播放相关的管理类
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                mProgress.setProgress(newProgress);
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Takes the title from mWebview rather than from the callback argument.
                setToolBarTitle(toolBar, mWebview.getTitle());
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                ((ViewGroup) mWebview.getParent()).removeView(mWebview);//删除父布局(webView)
                mLayout.addView(view);
                mLayout.setVisibility(View.VISIBLE);
                myView = view;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //横屏
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Without this check, a hide with no prior show would add the WebView to rlParent
                // a second time, and Android throws when a view that already has a parent is
                // added.
                if (myView != null) {
                    mLayout.removeAllViews();//删除布局
                    mLayout.setVisibility(View.GONE);
                    // Appended as the last child of rl_parent, keeping the layout params it had
                    // before removal.
                    rlParent.addView(mWebview);

                    myView = null;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {

            //将跳到外部应用的操作拦截自己处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching URLs go through ACTION_VIEW to whatever app handles them. Returning
                // true keeps the WebView from loading them, even when no app was found. Other URLs
                // return false and load in the WebView.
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
                // Hidden when a page finishes and shown again at the next onPageStarted, so it
                // reappears for each navigation inside the WebView.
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


        // Registered before loadUrl because an interface added to a WebView becomes visible to
        // pages loaded afterwards. Page script reaches it as injectedObject, and only methods
        // annotated @JavascriptInterface are callable.
        mWebview.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        // Loads the URL as extended with the token in initData, when the banner needs login.
        mWebview.loadUrl(bannerBean.getUrl());

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Back steps through the page history first and closes the screen only when none is left.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // bannerBean is null when the screen opened without extras.
        if (bannerBean != null) {
            ShareUtils.ShareQuestionWeb(this, bannerBean.getTitle(), bannerBean.getShare_url(), bannerBean.getShare_title(),
                    bannerBean.getShare_logo(), null, String.valueOf(bannerBean.getId()), "Banner分享", bannerBean.getTitle());
        }
    }

    /**
     * Reports the share with the banner id as 'attr' and the stored phone; only the JavaScript
     * bridge calls it.
     */
    private void setEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("attr", String.valueOf(bannerBean.getId()));
        params.put("phone", (String) SPUtils.getParam(this, "phone", ""));
        DataStatisticsUtils.reportEvent(this, "e_activity_share", params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape accompanies fullscreen video, so the toolbar is hidden there and shown again
        // in portrait; other orientations leave it as it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:          //监听到横屏
                toolBar.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:           //监听到竖屏
                toolBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy; the null check covers a screen whose views were never
        // bound.
        if (mWebview != null) {
            mWebview.destroy();
        }
    }

    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from JavaScript, not on the UI thread.
         */
        @JavascriptInterface
        public void startFunction(String data) {
            LogUtils.e("--share-", data);
            setEvent();
            JSONObject obj = null;
            try {
                obj = new JSONObject(data);
                ShareUtils.ShareQuestionWeb(ShareBannerDetailActivity.this, obj.optString("shareTitle"), obj.optString("shareLink"),
                        obj.optString("shareDetail"), obj.optString("shareIcon"), null,
                        String.valueOf(bannerBean.getId()), "H5调起分享", bannerBean.getTitle());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumpLocalActivity(String data) {

        }
    }

}
