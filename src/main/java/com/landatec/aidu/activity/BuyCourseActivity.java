/*
 * Confirms a course purchase. It shows the coin cost and price passed in the intent, and a buy tap
 * sends a GET request to the buy-class endpoint with the course id appended. On a 200 response the
 * order layout is hidden, a success layout is shown and a CollectionStateChange event tagged video
 * is posted. The success button then returns result code 1001 and closes the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BuyCourseBean;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BuyCourseActivity extends BaseTransparentActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.btn_buy_successful)
    TextView btnBuySuccessful;
    @BindView(R.id.ll_buy_successful)
    LinearLayout llBuySuccessful;
    /**
     * Course id from the intent's id extra, appended to the purchase URL; it is an empty string
     * when the extra is absent.
     */
    private String id;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "确认支付", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Both values are read as strings and shown with a unit suffix, so a coins extra of "30"
        // displays as "30币". An absent extra shows only the suffix.
        String price = extras.getString("price", "");
        String coins = extras.getString("coins", "");
        id = extras.getString("id", "");

        tvCoins.setText(coins + "币");
        tvPrice.setText(price + "元");
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_course;
    }

    @OnClick({R.id.btn_buy, R.id.btn_buy_successful})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                //发起购买
                requestNetGet(Httpurl.TEACHAPI.buyclass+id,"BuyCourse");
                break;
            case R.id.btn_buy_successful:
                // Only this button sets result code 1001. Leaving through the toolbar back button
                // finishes without setting any result.
                setResult(1001);
                finish();
            default:
                break;
        }
    }

    @Override
    public void loadNetResult(String url, String tag, String result, Call call, Response response, Exception e) {
        super.loadNetResult(url, tag, result, call, response, e);
        switch (url) {
            case "BuyCourse":
                // A null result is ignored. A code other than 200 shows a failure toast and leaves
                // the order layout visible, so the user can try again.
                if (result != null) {
                    BuyCourseBean buyCourseBean = gson.fromJson(result, BuyCourseBean.class);
                    if (buyCourseBean.getCode() == 200) {
                        // On success the screen changes in place instead of closing, so the user
                        // still has to tap the success button.
                        setToolBarTitle(toolBar, "购买成功");
                        rlOrder.setVisibility(View.GONE);
                        llBuySuccessful.setVisibility(View.VISIBLE);
                        //通知视频状态改变
                        EventBus.getDefault().post(new CollectionStateChange("video"));
                    } else {
                        ToastUtil.show(this, "购买失败");
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The toolbar back arrow closes the screen without calling setResult.
        finish();
    }
}
