/*
 * Shows one gene-detection service: it fetches the service detail by the id passed in the
 * launching intent, renders its HTML content in a WebView and drives the purchase path. Network
 * calls go out through requestNetGet with a tag and come back in loadNetResult, which switches on
 * that tag. The parsed detail bean is kept in a field and shared by the option dialog, the order
 * hand-off and the share action. Buying runs in this order: login check, option dialog,
 * address-list request, then either the order confirmation page with the first address or the
 * address page started for a result, whose reply in onActivityResult opens the same confirmation
 * page.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AddressListBean;
import com.landatec.aidu.bean.GeneDetectionDetailBean;
import com.landatec.aidu.bean.ReceivingAddressBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.landatec.aidu.weight.dialog.GeneDetectionOptionsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe：服务详情
 */
public class ServiceDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_do_detection)
    TextView tvDoDetection;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Both helpers are created in initView and handed to the option dialog when it is first built.
     */
    private RxPermissions rxPermissions;
    private Transferee transferee;
    /**
     * Navigation bar color read in initView and reapplied each time the Transferee viewer is
     * dismissed.
     */
    private int navigationBarColor;
    /**
     * Null until the GeneDetectionDetail response parses; the dialog, both order hand-offs and
     * sharing all read it.
     */
    private GeneDetectionDetailBean geneDetectionDetailBean;
    private String id;
    private boolean isDialog;
    /**
     * Built on the first buy click and reused for every later one.
     */
    private GeneDetectionOptionsDialog geneDetectionOptionsDialog;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initView() {
        // Binding has to come first so toolBar and the other @BindView fields are set before they
        // are used below.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "服务详情", false);
        ActivityUtils.add(this);
        rxPermissions = new RxPermissions(this);
        transferee = Transferee.init(this);
        // Captured here, before any viewer is shown, so onDismiss has a value to put back.
        navigationBarColor = this.getWindow().getNavigationBarColor();
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the launching intent to carry an extras bundle; a missing "id" becomes an empty
        // string, which is appended to the detail URL as is.
        id = getIntent().getExtras().getString("id", "");
        isDialog = getIntent().getExtras().getBoolean("isDialog", false);
        //获取基因检测服务详情
        requestNetGet(Httpurl.MAINAPI.GeneDetectionDetail + id, "GeneDetectionDetail");
    }

    @Override
    public void initListener() {
        // Each time the image viewer is dismissed, the navigation bar color saved in initView is
        // reapplied.
        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                getWindow().setNavigationBarColor(navigationBarColor);
            }
        });
    }

    @OnClick({R.id.tv_do_detection, R.id.tv_service})
    public void onViewClicked(View view) {
        // Both buttons reach this method through the generated binding class.
        switch (view.getId()) {
            case R.id.tv_service://提问按钮
                //埋点 基因检测服务页点击面对面一对一
                DataStatisticsUtils.reportEvent(this, "e_gene_detection_detail_service", "attr", id);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivityUtils.jumpToActivity(this, FillInPhoneActivity.class, bundle);
                break;
            case R.id.tv_do_detection://做检测按钮
                // The report and the dialog happen only when LoginUtils.isNotNeedLogin returns
                // true.
                if (LoginUtils.isNotNeedLogin(this)) {
                    //埋点 基因检测详情页点击立即购买
                    DataStatisticsUtils.reportEvent(this, "e_gene_detection_detail_buy", "attr", id);
                    showGoodOptionDialog();
                }
                break;
        }
    }

    /**
     * 显示弹窗
     */
    private void showGoodOptionDialog() {
        // The detail bean, permission helper and viewer are passed only on first creation; later
        // shows reuse the same dialog with whatever bean it got then.
        if (geneDetectionOptionsDialog == null) {
            geneDetectionOptionsDialog = new GeneDetectionOptionsDialog(ServiceDetailActivity.this);
            geneDetectionOptionsDialog.setData(geneDetectionDetailBean, new GeneDetectionOptionsDialog.BuyCallBack() {
                @Override
                public void buy() {
                    //埋点 弹窗中点击立即购买
                    DataStatisticsUtils.reportEvent(ServiceDetailActivity.this, "e_gene_detection_detail_buy_immediately", "attr", id);
                    //先获取地址列表,地址列表为空则去往收货地址页,不为空则往确认订单页
                    requestNetGet(Httpurl.integral.address, "address");
                }
            }, rxPermissions, transferee);
            geneDetectionOptionsDialog.show();
        } else {
            //这里不传值
            geneDetectionOptionsDialog.show();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception exception) {
        // Base handling runs first, then the tag given to requestNetGet selects the branch; a null
        // result is skipped without any message in both branches.
        super.loadNetResult(tag, cacheKey, result, call, response, exception);
        switch (tag) {
            case "GeneDetectionDetail":
                if (result != null) {
                    // Stored even when the code is not 200; only code 200 loads the page, using
                    // the HTML from data.data.content.
                    geneDetectionDetailBean = gson.fromJson(result, GeneDetectionDetailBean.class);
                    if (geneDetectionDetailBean.getCode() == 200) {
                        //加载详情web
                        initWebview(geneDetectionDetailBean.getData().getData().getContent());
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "address":
                if (result != null) {
                    AddressListBean addressListBean = gson.fromJson(result, AddressListBean.class);
                    if (addressListBean.getCode() == 200) {
                        // Shared by both branches; when the list is empty it is passed on empty to
                        // the address page, started with request code 110, which onActivityResult
                        // checks.
                        Bundle bundle = new Bundle();
                        //如果收货地址不为空,则取默认收货地址
                        if (addressListBean.getData() != null && addressListBean.getData().size() > 0) {
                            // The first entry of the list becomes the order address, then the
                            // inner data object is passed as a Serializable under "data".
                            geneDetectionDetailBean.getData().getData().setAddressBean(addressListBean.getData().get(0));
                            bundle.putSerializable("data", geneDetectionDetailBean.getData().getData());
                            //跳转确认订单
                            ActivityUtils.jumpToActivity(this, ConfirmDetectionOrderActivity.class, bundle);
                        } else {
                            //跳转收货地址页面
                            ActivityUtils.startActivityForResult(this, ReceivingAddressActivity.class, 110, bundle);
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    /**
     * 加载详情
     *
     * @param url 加载的富文本
     */
    private void initWebview(String url) {
        // Null or empty content leaves the WebView blank and installs no client.
        if (!TextUtils.isEmpty(url)) {
            // JavaScript must be on for the image-resizing script injected in onPageFinished to
            // run.
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Matching URLs are sent to an external app instead. Returning false lets
                    // the WebView load every other URL itself.
                    if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        // True is returned even when no app handles the link, so the WebView never
                        // tries to load a matching URL itself.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs after each page load, once the img elements exist in the DOM.
                    imgReset();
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
            // The content is HTML text rather than a URL, so it is loaded as text/html in UTF-8
            // with an empty base URL.
            mWebview.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code used for the address page, and 101 is the result that page must
        // return with an "address" Serializable extra; a 101 result is read as if it always
        // carries an intent.
        if (requestCode == 110 && resultCode == 101) {
            Bundle bundle = new Bundle();
            ReceivingAddressBean addressBean = (ReceivingAddressBean) data.getSerializableExtra("address");
            // The returned address is set on the order data, then the same confirmation page opens
            // as when the address list was not empty.
            geneDetectionDetailBean.getData().getData().setAddressBean(addressBean);
            bundle.putSerializable("data", geneDetectionDetailBean.getData().getData());
            //跳转确认订单页面
            ActivityUtils.jumpToActivity(this, ConfirmDetectionOrderActivity.class, bundle);

        }

    }

    /**
     * 改变图片大小
     */
    private void imgReset() {
        // Sets every img to max-width 100% and auto height, so wide images shrink to the WebView
        // width and keep their aspect ratio.
        mWebview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The base back handling runs before the activity is finished.
        finish();

    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Sharing does nothing until the detail response has been parsed; title, detail URL and id
        // all come from the inner data object.
        if (geneDetectionDetailBean != null) {
            GeneDetectionDetailBean.DataBeanX data = geneDetectionDetailBean.getData();
            ShareUtils.ShareQuestionWeb(this, data.getData().getTitle(), data.getData().getDetail_url(), "专家解读报告，早检测·早精准治疗", Httpurl.icon_aidu,
                    null, String.valueOf(data.getData().getId()),
                    "基因检测-服务详情", data.getData().getTitle());

        }

    }
}
