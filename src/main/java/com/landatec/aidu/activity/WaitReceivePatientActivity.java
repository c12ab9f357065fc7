/*
 * Shows the details of one recruitment patient who has not yet been accepted, and lets the user
 * accept that patient. initData takes the int "id" extra and requests the detail. loadNetResult
 * then branches on the request tag. "RecruitmentDetail" fills the text views, the avatar and a row
 * of tags. "updatePatientState" posts an EventBus event, opens ReceivePatientSuccessfulActivity
 * and closes this screen. The id field is shared by the GET and the accepting request, so both use
 * the same resource path. params and gson come from the base class.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.landatec.aidu.utils.BirthdayToAgeUtil;
import com.landatec.aidu.utils.PatientAvatarUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/*
*未接诊患者详情
* */
public class WaitReceivePatientActivity extends BaseTransparentActivity {
  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.img_patient_icon)
  ImageView imgPatientIcon;
  @BindView(R.id.tv_cancer)
  TextView tvCancer;
  @BindView(R.id.tv_confirmed_time)
  TextView tvConfirmedTime;
  @BindView(R.id.mFlowlayout)
  TagFlowLayout mFlowlayout;
  @BindView(R.id.tv_project_name)
  TextView tvProjectName;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.tv_get_patient)
  TextView tvGetPatient;
  @BindView(R.id.tv_treatment_experience)
  TextView tvTreatmentExperience;
  @BindView(R.id.ll_treatment_experience)
  LinearLayout llTreatmentExperience;

  private TagAdapter tagAdapter;
  /**
   * Recruitment record id read once in initData and appended to the path of both requests.
   */
  private int id;


  @Override
  public int getLayoutResId() {
    return R.layout.activity_wait_receive_patient;
  }

  @Override
  public void initView() {
    // Fills the @BindView fields, so it must run before any view field is touched.
    ButterKnife.bind(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    id = getIntent().getExtras().getInt("id");
    // For example, id 12 requests recruitmentUser + "/12". The tag "RecruitmentDetail" picks the
    // matching branch in loadNetResult.
    requestNetGet(Httpurl.ClinicalRecruitment.recruitmentUser + "/" + id, "RecruitmentDetail");
  }

  @Override
  public void initListener() {

  }

  /**
   * Both views share this handler, and the view id decides whether to close the screen or accept
   * the patient.
   */
  @OnClick({R.id.img_back, R.id.tv_get_patient})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_get_patient:
        updatePatientState();
        break;
    }
  }

  /*
  * 接受患者
  * */
  private void updatePatientState() {
    // params is shared with other requests, so it is cleared first to keep stale keys out of this
    // body.
    params.clear();
    params.put("note", "");
    params.put("order_status", "1");
    // The request is sent as a POST whose body carries "_method" set to "PATCH", along with
    // order_status "1" and an empty note.
    params.put("_method", "PATCH");
    requestNetPost(Httpurl.ClinicalRecruitment.recruitmentUser + "/" + id, params, "updatePatientState");
  }

  @Override
  public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
    // The base handling runs first. A null result skips parsing in both branches.
    super.loadNetResult(tag, cacheKey, result, call, response, e);
    switch (tag) {
      case "RecruitmentDetail":
        if (result != null) {
          PatientDetailBean detailBean = gson.fromJson(result, PatientDetailBean.class);
          if (detailBean.getCode() == 200) {
            PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean bean = detailBean.getData().getData().getUser().getCases();

            tvCancer.setText(bean.getCancer_type_name() + "-" + bean.getCancer_name());
            tvConfirmedTime.setText(bean.getConfirmed_at() + "确诊");
            // Tags are added in a fixed order: gender, age, stage, treatment and physical status.
            // Clinical values outside 1 to 4 add no stage tag. For example, gender 1, clinical 3
            // and is_treated 0 give 女, the age text, III期 and 未接受过全身治疗. Any gender value other
            // than 1 shows 男.
            List<String> list = new ArrayList<>();
            if (bean.getGender() == 1) {
              list.add("女");
            } else {
              list.add("男");
            }
            list.add(BirthdayToAgeUtil.BirthdayToAge(bean.getBirth()));
            switch (bean.getClinical()) {
              case 1:
                list.add("I期");
                break;
              case 2:
                list.add("II期");
                break;
              case 3:
                list.add("III期");
                break;
              case 4:
                list.add("IV期");
                break;
            }
            if (bean.getIs_treated() == 0) {
              list.add("未接受过全身治疗");
            } else {
              list.add("接受过全身治疗");
            }

            // The trimmed text must equal one of the five descriptions exactly. Any other text
            // adds no status tag.
            switch (bean.getFeeling_name().trim()) {
              case "活动能力完全正常，与发病前活动能力无任何差异":
                list.add("体力状态0级");
                break;
              case "症状轻，生活自在，能从事轻体力活动":
                list.add("体力状态1级");
                break;
              case "能耐受肿瘤的症状，生活自理，但白天卧床时间不超过50%":
                list.add("体力状态2级");
                break;
              case "白天卧床时间超过50%，但还能起床站立，部分生活自理":
                list.add("体力状态3级");
                break;
              case "病重卧床不起，生活不能自理":
                list.add("体力状态4级");
                break;
            }
            // A null or empty description hides the whole treatment section instead of showing an
            // empty block.
            if (!TextUtils.isEmpty(bean.getDescription())) {
              llTreatmentExperience.setVisibility(View.VISIBLE);
              tvTreatmentExperience.setText(bean.getDescription());//治疗经历
            } else {
              llTreatmentExperience.setVisibility(View.GONE);
            }

            setFlowLayout(list);

            imgPatientIcon.setImageResource(PatientAvatarUtil.setPatientAvatar(bean.getBirth(), bean.getGender()));
            tvProjectName.setText(detailBean.getData().getData().getRecruitment().getTitle());
            tvCompany.setText(detailBean.getData().getData().getRecruitment().getCompany().getName());

          } else {
            // For any code other than 200, the raw response goes to Utils.getErrorMsg and no view
            // is updated.
            Utils.getErrorMsg(result);
          }
        }
        break;
      case "updatePatientState":
        if (result != null) {
          BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
          if (bean.getCode() == 200) {
            // Subscribers get the event tag "updatePatientState" with the value "1". The screen
            // then opens the success page and finishes, so going back skips this screen.
            EventBus.getDefault().post(new EventBean("updatePatientState", "1"));
            ActivityUtils.jumpToActivity(this, ReceivePatientSuccessfulActivity.class, null);
            finish();
          } else {
            Utils.getErrorMsg(result);
          }
        }
        break;
    }
  }

  /**
   * Builds a new adapter over the given list on each call. Each tag is inflated with mFlowlayout
   * as parent only for layout params and is not attached, because the flow layout adds the
   * returned view itself.
   */
  private void setFlowLayout(List<String> list) {
    final LayoutInflater from = LayoutInflater.from(this);
    tagAdapter = new TagAdapter<String>(list) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView textView = (TextView) from.inflate(R.layout.tv_clinical_tag_checked, mFlowlayout, false);
        textView.setText(s);
        return textView;
      }
    };
    mFlowlayout.setAdapter(tagAdapter);
  }

}
