/*
 * Shows one diet article: it reads an article id from the launching intent, fetches the article
 * with a GET request, fills the title, author and date views and renders the HTML body in a web
 * view. The response arrives in loadNetResult under the tag "dietArticle", which stores the parsed
 * data and decides whether the toolbar share icon is shown. Tapping that icon calls onToolExecute,
 * which shares the stored article; dataBean is set only after a response with code 200. The share
 * library receives activity results so its flows can complete, and it is released in onDestroy.
 */
package com.landatec.aidu.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.DieArticleBean;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;
import okhttp3.Response;

public class DieArticleDetailsActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    /**
     * Taken from the intent extra "dieArticleId" and appended to the request path after a slash.
     */
    private int articleId;
    /**
     * Data from the last response with code 200; stays null until loadNetResult stores it.
     */
    private DieArticleBean.DataBean dataBean;

    @BindView(R.id.img_right)
    ImageView imgRight;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_die_article_details;
    }

    @Override
    public void initView() {
        // BindView fields are null until this binding runs, so it must come before anything here
        // that touches toolBar or imgRight.
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"",false);
        imgRight.setImageResource(R.mipmap.icon_die_article_share);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, so the request path would then end in "/0";
        // with id 42 the path ends in "/42" and the reply comes back tagged "dietArticle".
        articleId = getIntent().getExtras().getInt("dieArticleId");
        requestNetGet(Httpurl.Nutrition.dietArticle+"/"+articleId,"dietArticle");
    }

    @Override
    public void initListener() {
        // The share icon is hidden until loadNetResult shows it, which happens only for a zone
        // price of 0.
        imgRight.setOnClickListener(view -> onToolExecute());
    }

    @SuppressLint({"NewApi", "JavascriptInterface"})
    public void initWebView(String data) {
        // Returning true consumes the long press, so the web view's own long-press handling, such
        // as text selection, never starts.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() { //取消长按事件
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        //设置支持javascript脚本
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //链接在外部浏览器中打开
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    // Hands the URL to whatever app handles ACTION_VIEW; if none exists the
                    // exception is logged and the URL still counts as handled.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // True tells the WebView not to load this URL itself.
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Resizing runs only after the page has loaded, so the script can reach every img
                // element in the finished document.
                super.onPageFinished(view, url);
                //设置响应式页面
                imgReset(mWebview);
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
        // The page comes from a string rather than a URL, with an empty base URL and empty history
        // URL; absolute image and style URLs inside the markup still load.
        mWebview.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    /**
     * 隐藏评论输入框
     */
    private void hiddenCommentEdit() {
        Tools.hideInput(this);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the result first; this switch only adds the per-tag handling.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "dietArticle":
                // A null json means no body arrived; nothing on screen changes and dataBean keeps
                // its previous value.
                if (json!=null){
                    DieArticleBean dieArticleBean = gson.fromJson(json, DieArticleBean.class);
                    if (dieArticleBean.getCode() == 200){
                        dataBean = dieArticleBean.getData();
                        tvTitle.setText(dataBean.getTitle());
                        tvAuthor.setText("文："+dataBean.getAuthor());
                        // Only the part before the first space is shown: a value shaped like
                        // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd", and a value with no space is
                        // shown whole.
                        String[] split = dataBean.getCreated_at().split(" ");
                        tvTime.setText(split[0]);
                        // Wraps the body in a full HTML page with a viewport tag and a stylesheet
                        // that fixes fonts, spacing, heading colours and full-width rounded
                        // images; the wrapped markup replaces the stored content, so later
                        // getContent calls return the whole page.
                        dataBean.setContent("<!DOCTYPE HTML html><head><meta charset=\\\"utf-8\\\"/><meta name=\\\"viewport\\\" content=\\\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\\\"/></head><body><style>*{font-family:-apple-system,\\\"SFUIText\\\",Roboto,Noto,\\\"HelveticaNeue\\\",Helvetica,\\\"PingFangSC\\\",\\\"HiraginoSansGB\\\",\\\"MicrosoftYaHei\\\",微软雅黑,Arial,sans-serif!important;}body{margin:0;}.content,span,div,p{font-size:16px!important;line-height:30px!important;word-break:break-all!important;color:#48494a!important;margin:0!important;margin-bottom:10px!important;}blockquote{margin:0;line-height:30px;font-size:16px;}blockquote::before{content:'';width:4px;height:18px;display:inline-block;margin-right:7px;vertical-align:sub;background:#A9C3FF;}ulli,olli{font-size:16px!important;line-height:30px!important;word-break:break-all!important;}h2{font-size:22px!important;margin-top:15px;margin-bottom:10px;color:#598AFF;}h2::before{content:'';background-image:url(https://media.cdn.example/images/2021/10/6PDrAUAP6167d48b37d5fXbS.png);background-repeat:no-repeat;background-size:14px 18px;margin-top:2px;width:14px;height:18px;display:inline-block;margin-right:10px;}h2,h3{font-weight:700!important;}h3{font-size:20px!important;margin-bottom:10px;margin-top:0;color:#598AFF;}h6{font-size:14px;font-weight:400;color:#626364;line-height:20px;margin-bottom:10px;margin-top:0;text-align:center;}img{width:100%!important;height:auto!important;border-radius:10px;}</style><div class=\\\"content\\\">"+dataBean.getContent()+"</div></body></html>");
                        initWebView(dataBean.getContent());
                        // The share icon is shown only when the zone price is exactly 0; any other
                        // price hides it.
                        if (dataBean.getZone().getPrice() == 0){
                            imgRight.setVisibility(View.VISIBLE);
                        }else {
                            imgRight.setVisibility(View.GONE);
                        }
                    }else {
                       Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // finish runs after the base handling, so the base class still sees the back action before
        // the activity closes.
        finish();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share library's state held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // An empty or null cover is replaced with the default icon; this writes into dataBean, so
        // later shares reuse the replacement.
        if (TextUtils.isEmpty(dataBean.getCover())){
            //没有封面，使用默认图标
            dataBean.setCover(Httpurl.icon_aidu);
        }
        // The link goes to third parties, so it is shared without the session token.
        ShareUtils.ShareQuestionWeb(DieArticleDetailsActivity.this,dataBean.getTitle(),dataBean.getShare_url(), dataBean.getSummary(),dataBean.getCover(),null,String.valueOf(dataBean.getId()),"营养饮食文章",dataBean.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library, which needs it to finish flows that went
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls from page script into JavascriptInterface methods arrive off the UI thread, so any
     * view work here has to go through runOnUiThread.
     */
    private class JsAndroid {
        public JsAndroid() {
        }

        @JavascriptInterface
        public void callCommentMore() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * 重置webview中img标签的图片大小
     */
    private static void imgReset(LollipopFixedWebView webView) {
        // The script caps each image at its container's width and lets its height follow, so wide
        // images do not overflow; a javascript: URL passed to loadUrl runs in the current page.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

}
