/*
 * Shows the membership benefits screen: one image from the server, stretched to the full screen
 * width, and a bottom bar where the user must tick the agreement checkbox before going on to the
 * VIP order confirmation screen. initData starts the image request, and its reply arrives in
 * loadNetResult under the tag "memberRight". Opening the agreement screen uses request code 20020.
 * onActivityResult ticks the checkbox only when that request comes back with result code 111, so
 * finishing the agreement screen that way counts as ticking the box.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ScreenUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRightActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mChecked)
    CheckBox mChecked;
    @BindView(R.id.tv_member_agreement)
    TextView tvMemberAgreement;
    @BindView(R.id.tv_buy_vip)
    TextView tvBuyVip;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_right;
    }

    @Override
    public void initView() {
        // Must run before any view field is touched: it fills the @BindView fields and connects
        // onViewClicked to the checkbox, agreement text and buy button.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "会员权益", true);
        tvMemberAgreement.setText(Html.fromHtml("我已阅读并同意<font color='#598AFF'>《会员服务协议》<font>"));
        // Adds this activity to the list kept by ActivityUtils.
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle bundle) {
        requestNetGet(Httpurl.Nutrition.memberRight, "memberRight");
        // The purchase bar shows only while no "vip_start" value is stored; any non-empty stored
        // value hides it.
        if (TextUtils.isEmpty((String) SPUtils.getParam(this, "vip_start", ""))){
            rlBottom.setVisibility(View.VISIBLE);
        }else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.mChecked, R.id.tv_buy_vip, R.id.tv_member_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_vip:
                // The event is reported on every tap, before the checkbox is checked, so taps that
                // end in the toast are counted too.
                DataStatisticsUtils.reportEvent(this, "e_membership_open", "phone", (String) SPUtils.getParam(this, "phone", ""));
                if (mChecked.isChecked()) {
                    Bundle mBundle = new Bundle();
                    // The false flag tells the confirmation screen it was not opened from an order
                    // list.
                    mBundle.putBoolean("isOrderList", false);
                    ActivityUtils.jumpToActivity(MemberRightActivity.this, ConfirmVipOrderActivity.class, mBundle);
                }else {
                    ToastUtil.show("请阅读并勾选会员服务协议");
                }
                break;
            case R.id.tv_member_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("url", Httpurl.BaseH5 + "agreement/member");
                bundle.putString("type", "3");
                // 20020 is the request code that onActivityResult checks before it ticks the
                // checkbox.
                ActivityUtils.startActivityForResult(MemberRightActivity.this, InformedConsentActivity.class, 20020, bundle);
                break;
        }
    }

    @Override
    public void loadNetResult(@NonNull String fromTag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(fromTag, cacheKey, json, call, response, e);
        switch (fromTag) {
            case "memberRight":
                // A null body means the request gave no text, and the image stays empty; a reply
                // that is not valid JSON is only printed.
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        Glide.with(this)
                                .asBitmap() // 确保加载为静态图片
                                .load(jsonObject.optString("data"))
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        int imageWidth = resource.getWidth();
                                        int imageHeight = resource.getHeight();
                                        // Keeps the aspect ratio at full screen width, multiplying
                                        // before dividing so integer division loses less; e.g. a
                                        // 1080 px screen and a 750×1500 image give 1080*1500/750 =
                                        // 2160 px.
                                        int sHeight = ScreenUtils.getScreenWidth(MemberRightActivity.this) * imageHeight / imageWidth;
                                        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                        layoutParams.height = sHeight;
                                        layoutParams.width = ScreenUtils.getScreenWidth(MemberRightActivity.this);
                                        img.setImageBitmap(resource);
                                    }
                                });
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The base handler runs first, and then the screen is closed.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 111 for request 20020 ticks the box; any other result leaves it as the user
        // left it.
        if (resultCode == 111){
            if (requestCode == 20020){
                mChecked.setChecked(true);
            }
        }
    }
}
