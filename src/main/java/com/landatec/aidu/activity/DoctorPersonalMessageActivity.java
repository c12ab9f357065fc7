/*
 * Shows and edits a doctor's own profile. initData fetches the user record for the stored user id.
 * loadNetResult then fills in the avatar and name, and when the info block parses to role 2 it
 * reveals the doctor section and its certificate and doctor texts. Tapping the strengths or
 * profile text opens an edit screen for that text, and onActivityResult writes the edited text
 * back. The toolbar action sends both texts to the server, and a success reply closes the screen.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 医生个人信息
 */
public class DoctorPersonalMessageActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_userphoto)
    ImageView imgUserphoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_profession_title)
    TextView tvProfessionTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_departments)
    TextView tvDepartments;
    @BindView(R.id.tv_good_cancer)
    TextView tvGoodCancer;
    @BindView(R.id.tv_good_field)
    TextView tvGoodField;
    @BindView(R.id.tv_personal_profile)
    TextView tvPersonalProfile;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;

    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;


    /**
     * Parsed reply from the profile request. It stays null until that reply arrives with a body,
     * and onToolExecute needs it for the user id.
     */
    private UserInfo userInfo;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_personal_message;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The toolbar gets a back button and the 保存 action, which leads to onToolExecute.
        initToolBar(toolBar, true, "", "保存");
    }

    @Override
    public void initData(Bundle bundle) {
        // When no id is stored, the empty default is appended, so the request goes to the bare
        // user-info address.
        String userId = (String) SPUtils.getParam(this, "userId", "");

        requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId,"getUserInfo");
    }

    @Override
    public void initListener() {

    }

    /**
     * Both texts open the same edit screen with request code 1100. The type value 1 or 2 tells
     * which field the returned content belongs to, and the current text is passed so editing
     * starts from it.
     */
    @OnClick({R.id.tv_good_field, R.id.tv_personal_profile})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_good_field:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("content", tvGoodField.getText().toString());
                ActivityUtils.startActivityForResult(this, EditMessageActivity.class, 1100, bundle);
                break;
            case R.id.tv_personal_profile:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("content", tvPersonalProfile.getText().toString());
                ActivityUtils.startActivityForResult(this, EditMessageActivity.class, 1100, bundle);
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // tag is the one passed when the request was sent, so each case must match one of
        // those tags.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUserInfo":
                // A null body skips every UI update for this reply.
                if (json != null) {
                    userInfo = gson.fromJson(json, UserInfo.class);
                    // Any code other than 200 hands the raw json to Utils.getErrorMsg and leaves
                    // the views untouched.
                    if (userInfo.getCode() == 200) {
                        UserInfo.DataBean dataBean = userInfo.getData();
                        Glide.with(this)
                                .load(dataBean.getUser().getAvatar_url())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                        .placeholder(R.mipmap.default_userphoto)
                                        .error(R.mipmap.default_userphoto))
                                .into(imgUserphoto);
                        tvNickname.setText(dataBean.getUser().getName());

                        // When info comes back as a plain string there is no role to read, so only
                        // the avatar and name are shown.
                        if (dataBean.getUser().getInfo() instanceof String) {
                            break;
                        } else {
                            // info is an untyped object, so it is serialized back to JSON and
                            // parsed again into a typed CertificateInfoBean.
                            CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(dataBean.getUser().getInfo()), CertificateInfoBean.class);
                            // Only role 2 reveals the doctor section and fills the title,
                            // hospital, office and cancers from the certificate.
                            if (certificateInfoBean.getRole() == 2) {
                                llDoctor.setVisibility(View.VISIBLE);

                                UserInfo.DataBean.UserBean.CertificateBean certificateBean = userInfo.getData().getUser().getCertificates();
                                tvProfessionTitle.setText(certificateBean.getCertificate().getTitle());
                                tvHospital.setText(certificateBean.getCertificate().getHospital());
                                tvDepartments.setText(certificateBean.getCertificate().getOffice());
                                tvGoodCancer.setText(certificateBean.getCertificate().getCancers());

                                // Strengths and intro are filled only when a doctor block is
                                // present. Otherwise those two texts keep what the layout gives
                                // them.
                                if (dataBean.getDoctor() != null) {
                                    setDoctorData(dataBean.getDoctor());
                                }

                            }
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "updateDoctorMessage":
                if (json != null) {
                    // Success toasts 修改成功 and closes the screen. Any other code keeps the screen
                    // open and passes the json to the error handler.
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        ToastUtil.show("修改成功");
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void setDoctorData(UserInfo.DataBean.DoctorBean doctor) {
        tvGoodField.setText(doctor.getStrong_point());
        tvPersonalProfile.setText(doctor.getIntro());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: request 1100 from onViewClicked and result 110 from the edit
        // screen. For example, a returned type 2 replaces only the profile text.
        if (resultCode == 110 && requestCode == 1100) {
            if (data.getIntExtra("type", 0) == 1) {
                tvGoodField.setText(data.getStringExtra("content"));
            } else if (data.getIntExtra("type", 0) == 2) {
                tvPersonalProfile.setText(data.getStringExtra("content"));
            }
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Until the profile reply is parsed there is no user id to address, so saving does
        // nothing.
        if (userInfo == null) {
            return;
        }
        // params is cleared first so entries left from an earlier request are not sent along.
        params.clear();
        // The update goes out as a POST carrying _method set to PATCH. It sends the texts
        // currently on screen, including edits returned from the edit screen, as intro and
        // strong_point.
        params.put("_method", "PATCH");
        params.put("intro", tvPersonalProfile.getText().toString());
        params.put("strong_point", tvGoodField.getText().toString());
        requestNetPost(Httpurl.Inquiry.updateDoctorMessage + userInfo.getData().getUser().getId(), params,"updateDoctorMessage");
    }
}
