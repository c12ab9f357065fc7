/*
 * Shows one product that can be bought with points. It reads the product id and the user's point
 * total from the launching intent, fetches the product, fills the header views and renders the
 * HTML description in a WebView. loadNetResult acts on the request tag: the "goodsDetail" response
 * fills goodsDetailBean, which the exchange click and onActivityResult read later. Pressing
 * exchange fetches the address list. With at least one address, the first one is attached to the
 * product and ConfirmExchangeActivity opens; otherwise ReceivingAddressActivity is started for a
 * result, and the address it returns takes the same path.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AddressListBean;
import com.landatec.aidu.bean.GoodsDetailBean;
import com.landatec.aidu.bean.ReceivingAddressBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分商品详情
 */
public class GoodsDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * The user's point total from the intent; it is compared with the product's price to decide
     * whether exchange is enabled.
     */
    private int credits;//总积分
    /**
     * The last parsed detail response. It stays null until "goodsDetail" returns, which is why the
     * exchange click checks it first.
     */
    private GoodsDetailBean goodsDetailBean;

    @Override
    public void initView() {
        // Binding must come first because initToolBar reads the toolBar field that binding fills.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
        // Registers this activity with ActivityUtils.
        ActivityUtils.add(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching intent must carry extras, because getExtras() is dereferenced directly; a
        // missing goodsId falls back to 0.
        int goodsId = getIntent().getExtras().getInt("goodsId", 0);
        credits = getIntent().getExtras().getInt("credits");
        // The "goodsDetail" tag is matched in loadNetResult to handle the reply.
        requestNetGet(Httpurl.integral.goodsList + "/" + goodsId, "goodsDetail");
    }

    @OnClick({R.id.tv_service, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                Utils.jumpKeFu(this);
                break;
            case R.id.tv_exchange:
                // Ignores the tap until the detail response has been parsed, because the address
                // step needs the product object.
                if (goodsDetailBean == null || goodsDetailBean.getData() == null) {
                    break;
                }
                // The reply arrives tagged "address", and that branch decides the next screen.
                requestNetGet(Httpurl.integral.address, "address");
                break;
        }
    }

    @Override
    public void loadNetResult(String what, String apiName, String result, Call call, Response response, Exception e) {
        // The base handling runs before the tag is checked; a null result skips both branches.
        super.loadNetResult(what, apiName, result, call, response, e);
        switch (what) {
            case "goodsDetail":
                if (result != null) {
                    goodsDetailBean = gson.fromJson(result, GoodsDetailBean.class);
                    // Only code 200 fills the views; any other code passes the raw body to
                    // Utils.getErrorMsg.
                    if (goodsDetailBean.getCode() == 200) {
                        Glide.with(this).load(goodsDetailBean.getData().getProduct().getLogo()).centerCrop().into(imgGoods);
                        tvGoodsName.setText(goodsDetailBean.getData().getProduct().getTitle());
                        tvGoodsNum.setText("剩余件数：" + goodsDetailBean.getData().getProduct().getStock());
                        tvIntegral.setText(goodsDetailBean.getData().getProduct().getCredits() + " 积分");
                        initWebview(goodsDetailBean.getData().getProduct().getDescription());
                        // Points are checked before stock. For example, 500 points against an
                        // 800-point product shows "积分不足" even if stock is 0; with 1000 points and
                        // stock 0 it shows "暂时缺货".
                        if (credits < goodsDetailBean.getData().getProduct().getCredits()) {
                            tvExchange.setText("积分不足");
                            tvExchange.setClickable(false);
                            // The button is made non-clickable and dimmed to 30% opacity.
                            tvExchange.setAlpha(0.3f);
                        } else {
                            if (goodsDetailBean.getData().getProduct().getStock() < 1) {
                                tvExchange.setText("暂时缺货");
                                tvExchange.setClickable(false);
                                tvExchange.setAlpha(0.3f);
                            } else {
                                tvExchange.setText("兑换");
                                tvExchange.setClickable(true);
                                // Both states are reset explicitly, so the button is enabled only
                                // in this branch.
                                tvExchange.setAlpha(1f);
                            }
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "address":
                if (result != null) {
                    AddressListBean addressListBean = gson.fromJson(result, AddressListBean.class);
                    if (addressListBean.getCode() == 200) {
                        Bundle bundle = new Bundle();
                        // With no saved address, the user is sent to pick one, and the result
                        // comes back through onActivityResult with request code 110.
                        if (addressListBean.getData() == null || addressListBean.getData().size() <= 0) {
                            ActivityUtils.startActivityForResult(this, ReceivingAddressActivity.class, 110, bundle);
                        } else {
                            bundle.putSerializable("product", goodsDetailBean.getData().getProduct());
                            // The first address in the list is used as the default receiving
                            // address.
                            goodsDetailBean.getData().getProduct().setReceiving_address(addressListBean.getData().get(0));
                            ActivityUtils.jumpToActivity(this, ConfirmExchangeActivity.class, bundle);

                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 matches the request code used when opening ReceivingAddressActivity; only a result
        // code of 101 continues to the confirm screen.
        if (requestCode == 110 && resultCode == 101) {
            Bundle bundle = new Bundle();
            ReceivingAddressBean receivingAddressBean = (ReceivingAddressBean) data.getSerializableExtra("address");
            // Reuses goodsDetailBean, which must already be loaded because the exchange click
            // needed it to get here.
            goodsDetailBean.getData().getProduct().setReceiving_address(receivingAddressBean);
            bundle.putSerializable("product", goodsDetailBean.getData().getProduct());
            ActivityUtils.jumpToActivity(this, ConfirmExchangeActivity.class, bundle);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base back handling.
        finish();
    }

    private void initWebview(String description) {
        // Returning true consumes long presses, so the WebView's default long-press behaviour does
        // not run.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The description fragment is wrapped in a full page whose CSS forces fonts, sizes,
        // colours and full-width images, overriding the fragment's own inline styles.
        String headString = "<!DOCTYPE HTML html>\n" + "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "minimum-scale=1.0, user-scalable=no\"/>\n" + "</head>\n" + "<body>\n" +
                "<style>\n" + "* {" + "font-family: -apple-system, \"SF UI Text\", Roboto, Noto, \"Helvetica Neue\", Helvetica, \"PingFang SC\", \"Hiragino Sans GB\", \"Microsoft YaHei\", 微软雅黑, Arial, sans-serif !important;" + "}" + ".content,span,div,p {" + "font-size: 17px !important;" + "line-height: 29px !important;" + "word-break: break-all !important;" + "color: #3e464a !important;" + "}" + "ul li,ol li {" + "font-size: 17px !important;" + "line-height: 29px !important;" + "word-break: break-all !important;" + "}" + "h2 {" + "font-size: 22px !important;" + "}" + "h2,h3 {" + "font-weight: 700 !important;" + "}" + "h3 {" + "font-size: 18px !important;" + "}\n" + "img{width:100%!important;height:auto!important}\n" + "img{width:100%!important;height:auto!important}" + "</style>" + "<div class=\"content\">";
        String footString = "</div></body></html>";
        // JavaScript must be on for the javascript: URL that imgReset loads.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //以scheme:开头的链接交给外部应用打开
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    // A link is handed to whatever app handles it. If none exists, the exception
                    // is only logged, and true is still returned so the WebView does not try to
                    // load it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after loading so that every img element in the description already exists
                // when the script resizes it.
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
        // The description string is inserted between head and foot without escaping.
        String html = headString + description + footString;
        mWebview.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    // 注入js，限制图片宽度并自适应高度
    private void imgReset() {
        // Caps each image at the page width and lets its height follow its aspect ratio, on top of
        // the CSS rule in the page head.
        mWebview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    public int getLayoutResId() {
        // The layout that must contain every view id bound above.
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initListener() {

    }
}
