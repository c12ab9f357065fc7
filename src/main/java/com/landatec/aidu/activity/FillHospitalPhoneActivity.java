/*
 * Screen that collects a mobile number for a hospital channel request, identified by the title and
 * id passed in the launching intent. initView binds the views and registers the activity with
 * ActivityUtils, and initData reads the extras and opens the keyboard on the input. A tap on the
 * toolbar action checks the number with Validator.isMobile, reports a statistics event and posts
 * mobile, title and source_id. loadNetResult then opens FillPhoneSuccessfulActivity when the
 * response code is 200.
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
import com.landatec.aidu.utils.Validator;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FillHospitalPhoneActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_msg)
    LinearLayout rlMsg;
    /**
     * Intent extras read in initData. title and id go into the request. hospital falls back to a
     * fixed placeholder when the extra is absent, and is used only as the statistics attribute.
     */
    private String title, id, type, hospital;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", "完成");
        // Registered with ActivityUtils, whose exitAll() FillPhoneSuccessfulActivity calls when it
        // starts.
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getExtras().getString("title");
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        hospital = getIntent().getExtras().getString("hospital","未知");
        // Focus is requested before the keyboard opens, so typing goes straight into the phone
        // field.
        mEdittext.requestFocus();
        Tools.showInput(this); //弹出键盘
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hospital_channel_phone;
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
        // An invalid number only shows a toast. Nothing is reported or sent.
        if (Validator.isMobile(mEdittext.getText().toString())) {
            // Reported before the request, so the event counts submit taps with a valid number
            // whatever the server answers.
            mobEvent();
            params.put("mobile", mEdittext.getText().toString());
            params.put("title", title);
            params.put("source_id", id);
            // params comes from the base activity. The reply arrives in loadNetResult under the
            // tag HospitalChannel.
            requestNetPost(Httpurl.MAINAPI.HospitalChannel, params, "HospitalChannel");
        } else {
            ToastUtil.show("手机号格式不正确");
        }
    }

    private void mobEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("attr", hospital);
        map.put("content", title);
        DataStatisticsUtils.reportEvent(FillHospitalPhoneActivity.this, "e_treatment_module_submit", map);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        // Dispatches on the tag given to requestNetPost. A null body leaves the screen as it is.
        switch (tag) {
            case "HospitalChannel":
                if (body != null) {
                    BaseDataBean bean = gson.fromJson(body, BaseDataBean.class);
                    // Only code 200 counts as success. Any other code passes the raw body to
                    // Utils.getErrorMsg.
                    if (bean.getCode() == 200) {
                        ActivityUtils.jumpToActivity(FillHospitalPhoneActivity.this, FillPhoneSuccessfulActivity.class, null);
                    } else {
                        Utils.getErrorMsg(body);
                    }
                }
                break;
        }
    }
}
