/*
 * Shows the introduction of one broadcast item passed in through the intent extra "bean": its
 * title, a rounded cover, a blurred copy of the cover as background, its tags as chips in a flow
 * layout, and its HTML content in a WebView. initView binds the views and initData reads the bean,
 * then fills each part from it. The content is wrapped in a page whose styles force white text and
 * full-width images, and once the page has loaded a script limits every image to the page width.
 * Link taps that start with "scheme:" are sent to other apps, and the back arrow closes the
 * screen.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.utils.BlurTransformation;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BroadCastIntroduceActivity extends BaseTransparentActivity {
    @BindView(R.id.img_bg_cover)
    ImageView imgBgCover;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.tv_introduce)
    LollipopFixedWebView mWebview;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    /**
     * 接收传递过来的数据
     */
    private BroadCastListDetailBean.DataBeanX dataBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Transparent, so the page is drawn over the blurred cover.
        mWebview.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a serializable "bean" of this type; the cast
        // fails otherwise.
        dataBean = (BroadCastListDetailBean.DataBeanX) extras.getSerializable("bean");
        title.setText(dataBean.getTitle());
        initWebview();
        //设置图片为圆角
        Glide.with(this).load(dataBean.getLogo_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 6))).into(imgCover);
        //设置背景图片
        Glide.with(this)
                .load(dataBean.getLogo_url())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 5)))//高斯模糊
                .placeholder(R.mipmap.img_error_pic)//图片加载中默认图片
                .error(R.mipmap.img_error_pic)//加载失败显示的图片
                .into(imgBgCover);
        setTag();
    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    private void setTag() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // One chip per entry in the item's tagged list, each showing its tag name.
        TagAdapter adapter = new TagAdapter<BroadCastListDetailBean.TaggBean>(dataBean.getTagged()) {
            @Override
            public View getView(FlowLayout parent, int position, BroadCastListDetailBean.TaggBean taggBean) {
                // attachToRoot is false because the flow layout adds the returned view itself.
                TextView textView = (TextView) mInflater.inflate(R.layout.text_broadcast_tag, mFlowlayout, false);
                textView.setText(taggBean.getTag_name());
                return textView;
            }
        };
        mFlowlayout.setAdapter(adapter);
    }

    /**
     * 加载webview
     */
    private void initWebview() {
        // The !important rules override inline styles inside the content, so the text stays white
        // over the transparent WebView background.
        String requestData = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\"" +
                " content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style>\n" +
                "* {font-family: -apple-system, \"SF UI Text\", Roboto, Noto, \"Helvetica Neue\", Helvetica, \"PingFang SC\"," +
                " \"Hiragino Sans GB\", \"Microsoft YaHei\", 微软雅黑, Arial, sans-serif !important;}" +
                ".content,span,div,p {font-size: 14px !important;line-height: 29px !important;word-break: break-all !important;color: #ffffff !important;}" +
                "ul li,ol li {font-size: 17px !important;line-height: 29px !important;word-break: break-all !important;}" +
                "h2 {font-size: 22px !important;}h2,h3 {font-weight: 700 !important;}h3 {font-size: 18px !important;}\n" +
                "img{width:100%!important;height:auto!important}\n" +
                "img{width:100%!important;height:auto!important}</style><div class=\"content\">" + dataBean.getContent() + "</div></body></html>";
        // Returning true consumes every long press, so the WebView never starts its own long-press
        // handling.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // With empty content nothing is loaded: JavaScript stays off and no client is set.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            //设置支持javaScript
            mWebview.getSettings().setJavaScriptEnabled(true);
            //设置WebViewClient对象，复写方法
            mWebview.setWebViewClient(new WebViewClient() {

                //WebView开始加载网页调用
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                //在WebView中加载内容，有时候想点击一个超链接不跳转到手机的浏览器，要在WebViewClient中实现此方法即可
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs starting with "scheme:" go to an outside app through ACTION_VIEW and
                    // are not loaded here; returning false lets the WebView load any other URL
                    // itself.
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

                //WebView加载网页页面出错回调，例如404错误
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                //WebView加载网页页面结束
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Images are resized only after the page is done loading, so every img element
                    // already exists.
                    imgReset();
                }
            });
            // The built page is loaded as UTF-8 HTML with an empty base URL and an empty history
            // URL.
            mWebview.loadDataWithBaseURL("", requestData, "text/html", "UTF-8", "");
        }
    }

    /**
     * 调整图片大小自适应屏幕
     */
    private void imgReset() {
        // Needs JavaScript, which initWebview enables before loading; each img is capped at 100%
        // of its container, and height auto keeps its aspect ratio.
        mWebview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" +
                "})()");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_broad_cast_introduce;
    }

}
