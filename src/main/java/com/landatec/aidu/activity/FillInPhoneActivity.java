/*
 * Screen that collects a mobile number for the shop whose id comes in the launching intent, and
 * posts it as a gene detection request. initView binds the views and registers the activity with
 * ActivityUtils, then initData reads the id and opens the keyboard. The toolbar action checks only
 * that the text is 11 characters long, then reports a statistics event and posts shop_id and
 * mobile. loadNetResult opens FillPhoneSuccessfulActivity when the response code is 200.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class FillInPhoneActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_msg)
    LinearLayout rlMsg;
    private String id;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", "完成");
        ActivityUtils.add(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to an empty string when the extra is absent, so shop_id and the event
        // attribute get a string rather than null.
        id = getIntent().getExtras().getString("id","");
        mEdittext.requestFocus();
        Tools.showInput(this); //弹出键盘
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fill_in_phone;
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        rlMsg.setVisibility(View.GONE);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Only the length is checked. Input of exactly 11 characters is sent, and anything else
        // shows a toast.
        if (mEdittext.getText().toString().length() == 11) {
            DataStatisticsUtils.reportEvent(FillInPhoneActivity.this,"e_gene_detection_detail_service_finish",
                    "attr",id);
            // Cleared first, so the shared params map carries only shop_id and mobile in this
            // request.
            params.clear();
            params.put("shop_id",id);
            params.put("mobile", mEdittext.getText().toString());
            requestNetPost(Httpurl.MAINAPI.GeneDetection, params, "GeneDetection");
        } else {
            ToastUtil.show("手机号格式不正确");
        }
    }
    @Override
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        switch (tag) {
            case "GeneDetection":
                if (body != null) {
                    BaseDataBean bean = gson.fromJson(body, BaseDataBean.class);
                    // Code 200 moves on to the success screen. Other codes pass the raw body to
                    // Utils.getErrorMsg.
                    if (bean.getCode() == 200) {
                        ActivityUtils.jumpToActivity(FillInPhoneActivity.this, FillPhoneSuccessfulActivity.class, null);
                    }else{
                        Utils.getErrorMsg(body);
                    }
                }
                break;
        }
    }
}
