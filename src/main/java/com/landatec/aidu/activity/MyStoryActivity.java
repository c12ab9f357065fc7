/*
 * Collects a phone number and posts it to the MyStory endpoint, closing the screen once the server
 * answers with code 200. The submit click validates the text, fills the shared params map and
 * sends it, and loadNetResult picks out the response by its tag. On a non-200 code the result goes
 * to Utils.getErrorMsg and the screen stays open.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.Validator;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class MyStoryActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mEdittext_phone)
    EditText mEdittextPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void initView() {

        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我的故事", true);


    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {

        // The number must be non-empty, exactly 11 characters long and pass Validator.isMobile.
        // Otherwise a format toast is shown and nothing is sent.
        if (!TextUtils.isEmpty(mEdittextPhone.getText().toString()) && mEdittextPhone.getText().toString().length() == 11 && Validator.isMobile(mEdittextPhone.getText().toString())) {

            // params is cleared first so that entries left from an earlier request are not posted
            // again.
            params.clear();
            params.put("tel", mEdittextPhone.getText().toString());
            requestNetPost(Httpurl.Knowledge.MyStory, params, "MyStory");
        } else {
            ToastUtil.show("手机号格式不正确");
        }


    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "MyStory":
                // A null result is ignored, which leaves the user on the form and free to submit
                // again.
                if (result != null) {

                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {

                        ToastUtil.show("提交成功");

                        finish();
                    } else {

                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_story;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
