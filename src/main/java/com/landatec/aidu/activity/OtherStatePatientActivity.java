/*
 * Shows one clinical-recruitment patient record and moves it between stages. The stage number and
 * record id come from Intent extras: initView labels the tag and the right-hand button by stage,
 * and initData requests the record's detail by id. Button taps send PATCH requests, posted with a
 * _method field, to the same record URL under the tags "callPhone", "setPatientNote" or
 * "updatePatientState". loadNetResult dispatches on the tag to fill the views, open the dialer, or
 * post an EventBean over EventBus and close. All requests share the inherited params map, which is
 * cleared before each use.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.PatientDetailBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PatientAvatarUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.ConfirmIntoGroupDialog;
import com.landatec.aidu.weight.SetPatientNoteDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OtherStatePatientActivity extends BaseTransparentActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_patient_icon)
    ImageView imgPatientIcon;
    @BindView(R.id.tv_cancer)
    TextView tvCancer;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.img_call_patient)
    ImageView imgCallPatient;
    @BindView(R.id.img_look_case)
    ImageView imgLookCase;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    /**
     * Current stage from the Intent, labelled here for 1, 2 and 3. It decides the next stage and
     * is resent with note updates.
     */
    private int state;
    /**
     * Record id, appended after a slash to the recruitmentUser URL in every request.
     */
    private int id;
    /**
     * Created on the first note tap and reused afterwards.
     */
    private SetPatientNoteDialog setPatientNoteDialog;
    /**
     * Parsed detail response. It stays null until the detail has loaded, and the call and case
     * buttons check it before use.
     */
    private PatientDetailBean patientDetailBean;
    /**
     * Set by updatePatientState and read again when that response arrives, to build the event
     * payload and to decide whether to open RecruitedSuccessfulActivity.
     */
    int nextState;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_other_state_people;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        state = getIntent().getExtras().getInt("state");
        // Any stage other than 1, 2 or 3 leaves the tag and button with their layout text.
        switch (state) {
            case 1:
                tvTag.setText("待匹配");
                tvBottomRight.setText("匹配项目");
                break;
            case 2:
                tvTag.setText("待检查");
                tvBottomRight.setText("检查通过");
                break;
            case 3:
                tvTag.setText("待入组");
                tvBottomRight.setText("成功入组");
                break;
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getExtras().getInt("id");
        // For id 42 the request goes to recruitmentUser + "/42", and the reply comes back under
        // the tag "RecruitmentDetail".
        requestNetGet(Httpurl.ClinicalRecruitment.recruitmentUser + "/" + id, "RecruitmentDetail");

    }

    @Override
    public void initListener() {

    }

    public void callPhone(String phoneStr) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneStr);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.img_call_patient, R.id.img_look_case, R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.tv_note})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_call_patient:
                if (patientDetailBean != null) {
                    // Marks the record as contacted first. The dialer opens only when the server
                    // answers 200, in the "callPhone" branch of loadNetResult.
                    params.clear();
                    params.put("is_contacted", "1");
                    params.put("_method", "PATCH");
                    requestNetPost(Httpurl.ClinicalRecruitment.recruitmentUser + "/" + id, params, "callPhone");
                }
                break;
            case R.id.img_look_case:
                if (patientDetailBean != null) {
                    // Hands the loaded record's cases object to PatientCaseActivity under the key
                    // "caseBean".
                    bundle.putSerializable("caseBean", patientDetailBean.getData().getData().getUser().getCases());
                    ActivityUtils.jumpToActivity(this, PatientCaseActivity.class, bundle);
                }
                break;
            case R.id.tv_bottom_left:
                // NotFollowActivity receives the same stage and id this screen was opened with.
                bundle.putInt("state", state);
                bundle.putInt("id", id);
                ActivityUtils.jumpToActivity(this, NotFollowActivity.class, bundle);
                break;
            case R.id.tv_bottom_right:

                // Moving from stage 3 needs a confirmation dialog first, while stages 1 and 2
                // advance directly.
                if (state == 3) {
                    ShowConfirmDialog();
                } else {
                    updatePatientState();
                }
                break;
            case R.id.tv_note:
                showNoteDialog();
                break;

        }
    }

    /**
     * 显示添加备注dialog
     */
    private void showNoteDialog() {
        if (setPatientNoteDialog == null) {
            setPatientNoteDialog = new SetPatientNoteDialog(OtherStatePatientActivity.this);
            setPatientNoteDialog.setSureCallBack(new SetPatientNoteDialog.SureCallBack() {
                @Override
                public void sure(String note) {
                    params.clear();
                    // Resends the current stage unchanged as order_status, together with the
                    // entered note.
                    params.put("order_status", String.valueOf(state));
                    params.put("note", note);
                    params.put("_method", "PATCH");
                    requestNetPost(Httpurl.ClinicalRecruitment.recruitmentUser + "/" + id, params, "setPatientNote");
                }
            });
        }
        setPatientNoteDialog.show();
    }

    private void ShowConfirmDialog() {
        // A new dialog is built on each tap; its sure() starts the same update as the direct path.
        ConfirmIntoGroupDialog confirmIntoGroupDialog = new ConfirmIntoGroupDialog(this);
        confirmIntoGroupDialog.setSureCallBack(new ConfirmIntoGroupDialog.SureCallBack() {
            @Override
            public void sure() {
                updatePatientState();
            }
        });
        confirmIntoGroupDialog.show();
    }


    private void updatePatientState() {
        params.clear();
        // Maps 1 to 2, 2 to 3 and 3 to 6. Any other stage leaves nextState at its previous value,
        // which is 0 before the first update.
        if (state == 1) {
            nextState = 2;

        } else if (state == 2) {
            nextState = 3;
        } else if (state == 3) {
            nextState = 6;
        }
        params.put("order_status", String.valueOf(nextState));
        // Sends whatever tvNote currently shows: the loaded note, or the layout text when the
        // record has none.
        params.put("note", tvNote.getText().toString());
        params.put("_method", "PATCH");
        requestNetPost(Httpurl.ClinicalRecruitment.recruitmentUser + "/" + id, params, "updatePatientState");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "RecruitmentDetail":
                if (result != null) {
                    // Stored before the code check and cleared when the code is not 200, so the call
                    // and case buttons act only on a loaded response.
                    patientDetailBean = gson.fromJson(result, PatientDetailBean.class);
                    // Only a response with code 200 fills the views.
                    if (patientDetailBean.getCode() == 200) {
                        PatientDetailBean.DataBeanX.DataBean dataBean = patientDetailBean.getData().getData();
                        PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean casesBean = dataBean.getUser().getCases();
                        // When the case has no name, the text falls back to "cancer type-cancer
                        // name".
                        if (TextUtils.isEmpty(casesBean.getName())) {
                            tvCancer.setText(casesBean.getCancer_type_name() + "-" + casesBean.getCancer_name());
                        } else {
                            tvCancer.setText(casesBean.getName());
                        }
                        // An empty note leaves tvNote's current text in place.
                        if (!TextUtils.isEmpty(dataBean.getNote())) {
                            tvNote.setText(dataBean.getNote());
                        }
                        tvProjectName.setText(dataBean.getRecruitment().getTitle());
                        tvCompany.setText(dataBean.getRecruitment().getCompany().getName());
                        // PatientAvatarUtil picks the avatar drawable from the case's birth value
                        // and gender.
                        imgPatientIcon.setImageResource(PatientAvatarUtil.setPatientAvatar(casesBean.getBirth(),casesBean.getGender()));
                    } else {
                        patientDetailBean = null;
                        Utils.getErrorMsg(result);
                    }


                }
                break;
            case "updatePatientState":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Posts an EventBean tagged "updatePatientState" that carries the new
                        // stage as a string, then closes this screen.
                        EventBus.getDefault().post(new EventBean("updatePatientState", String.valueOf(nextState)));
                        // Reaching stage 6 also opens RecruitedSuccessfulActivity before this
                        // screen finishes.
                        if (nextState == 6) {
                            ActivityUtils.jumpToActivity(this, RecruitedSuccessfulActivity.class, null);
                        }
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "setPatientNote":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Carries the current stage, because a note update does not change it.
                        EventBus.getDefault().post(new EventBean("setPatientNote", String.valueOf(state)));
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "callPhone":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // The number comes from the loaded detail. This tag is sent only when
                        // patientDetailBean was non-null at the time of the tap.
                        callPhone(patientDetailBean.getData().getData().getUser().getMobile());
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }


    }
}
