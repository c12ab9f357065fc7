/*
 * Shows the detail of one hospital channel service as HTML in a WebView and lets the user book it
 * after agreeing to the service agreement. initData reads id, type, hospital, isDialog and content
 * from the extras. Given content it renders at once; otherwise it requests showDetail and picks
 * one of four setting fields by type before rendering. The consent checkbox is ticked by hand or
 * when the agreement screen returns result 112 for request 111. The booking click needs the box
 * ticked, then reports an analytics event and opens FillHospitalPhoneActivity.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ShowDetailBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 医院通道详情
 */
public class HospitalChannelDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_do_detection)
    TextView tvDoDetection;
    @BindView(R.id.mChecked)
    CheckBox mChecked;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    /**
     * Values 1 to 4 each pick one settings field in loadNetResult; any other value, including the
     * default 0, leaves the fetched content empty.
     */
    private int type;
    private String title;
    private boolean isDialog;
    private String id, hospital;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The starting intent must carry extras, because every read here and in initData calls
        // getExtras() directly; a missing title falls back to an empty string.
        title = getIntent().getExtras().getString("title", "");
        initToolBar(toolBar, true, title, true);
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // id has no default, so a missing extra gives null, which is then passed on to the phone
        // form unchanged.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type", 0);
        hospital = getIntent().getExtras().getString("hospital", "未知");
        isDialog = getIntent().getExtras().getBoolean("isDialog", false);
        // A non-empty content extra skips the network call; both null and an empty string fall
        // through to the showDetail request.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("content"))) {
            requestNetGet(Httpurl.MAINAPI.showDetail, "showDetail");
        } else {
            initWebview(getIntent().getExtras().getString("content"));
        }
    }

    @OnClick({R.id.tv_do_detection, R.id.tv_agreement})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_do_detection:
                // With the box unticked the click only shows a toast, and neither the event nor
                // the navigation happens.
                if (!mChecked.isChecked()) {
                    ToastUtil.show("请阅读并同意《癌度就医绿通服务协议》");
                } else {
                    mobEvent();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("hospital", hospital);
                    bundle.putString("id", id);
                    // type travels as a string, so 2 becomes "2", and the receiving screen has to
                    // read it with getString rather than getInt.
                    bundle.putString("type", String.valueOf(type));
                    ActivityUtils.jumpToActivity(HospitalChannelDetailActivity.this, FillHospitalPhoneActivity.class, bundle);
                }
                break;
            case R.id.tv_agreement:
                // Request code 111 is what onActivityResult matches to tick the box; no extras are
                // passed to the agreement screen.
                ActivityUtils.startActivityForResult(HospitalChannelDetailActivity.this, HospitalChannelAgreementActivity.class, 111, null);
                break;
        }
    }

    /**
     * Reports the booking event with the hospital as attr and the page title as content; hospital
     * "A" and title "B" send {attr=A, content=B}.
     */
    private void mobEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("attr", hospital);
        params.put("content", title);
        DataStatisticsUtils.reportEvent(HospitalChannelDetailActivity.this, "e_treatment_module_appointment", params);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception error) {
        super.loadNetResult(tag, cacheKey, json, call, response, error);
        switch (tag) {
            case "showDetail":
                if (null != json) {
                    ShowDetailBean showDetailBean = gson.fromJson(json, ShowDetailBean.class);
                    if (showDetailBean.getCode() == 200) {
                        // Starts empty, so a type outside 1 to 4 renders a blank page rather than
                        // failing.
                        String content = "";
                        // For example, type 3 reads the forward-register field, and type 4 reads
                        // the overseas field.
                        if (type == 1) {
                            content = showDetailBean.getData().getSetting().getMedical_hospital_service();
                        } else if (type == 2) {
                            content = showDetailBean.getData().getSetting().getMedical_forward_check_service();
                        } else if (type == 3) {
                            content = showDetailBean.getData().getSetting().getMedical_forward_register_service();
                        } else if (type == 4) {
                            content = showDetailBean.getData().getSetting().getMedical_forward_overseas_service();
                        }
                        // Reached only after a 200 reply; any other code, or a null body, leaves
                        // the WebView with nothing loaded.
                        initWebview(content);
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Renders an HTML string instead of a URL, setting both clients before the load so the first
     * callbacks reach the progress bar. JavaScript is enabled so imgReset's script can run once
     * the page has finished.
     */
    private void initWebview(String content) {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        //设置WebViewClient，加载网页不跳转到手机上其他浏览器
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with scheme: are sent to an external app through ACTION_VIEW, and
                // returning true stops the WebView from loading them itself.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app can open the link the error is only printed, and the URL
                        // still counts as handled.
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
                // Runs after the page finishes, so every img tag in the content exists when the
                // script resizes it.
                imgReset();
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
        mWebview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    /**
     * Caps each img at its container's width and sets its height to auto, keeping the aspect
     * ratio; images added later by the page are not touched.
     */
    private void imgReset() {//让图片自适应屏幕大小
        mWebview.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img');" +
                        " for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "var img = objs[i]; " +
                        "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the agreement screen's accept result ticks the box; leaving that screen by back,
        // which gives RESULT_CANCELED, leaves the box as it was.
        if (requestCode == 111 && resultCode == 112) {
            mChecked.setChecked(true);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hospital_channel_detail;
    }
}
