/*
 * Shows one patient case read-only. The case arrives as the Serializable "caseBean" extra of the
 * launching intent. setData copies its values into text views and, for each coded field, checks
 * the matching radio button and sets that button to full opacity. Several codes are also kept as
 * strings in fields such as clinical, is_treated and cancer_type. Only the back button is handled.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CaseListBean;
import com.landatec.aidu.bean.PatientDetailBean;
import com.landatec.aidu.bean.PowerStateBean;

public class PatientCaseActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.back)
    ImageView back;
    String cancer_type;

    private TimePickerView pickerView;
    /**
     * Code fields held as strings; setData overwrites is_treated and clinical from the case.
     */
    String sex = "2";
    String familyHistory = "0";
    String clinical = "1";
    String is_treated = "0";
    int flag = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_case;
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rg_family)
    RadioGroup rgFamily;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_treatment_xperience)
    TextView tvTreatmentXperience;
    @BindView(R.id.rg_linchuang)
    RadioGroup rgLinchuang;
    @BindView(R.id.rg_treat_body)
    RadioGroup rgTreatBody;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
    @BindView(R.id.tv_confirmed_time)
    TextView tvConfirmedTime;
    @BindView(R.id.rb_family_no)
    RadioButton rbFamilyNo;
    @BindView(R.id.rb_family_yes)
    RadioButton rbFamilyYes;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rb_linchuang_one)
    RadioButton rbLinchuangOne;
    @BindView(R.id.rb_linchuang_two)
    RadioButton rbLinchuangTwo;
    @BindView(R.id.rb_linchuang_three)
    RadioButton rbLinchuangThree;
    @BindView(R.id.rb_linchuang_four)
    RadioButton rbLinchuangFour;
    @BindView(R.id.rb_body_yes)
    RadioButton rbBodyYes;
    @BindView(R.id.rb_body_no)
    RadioButton rbBodyNo;
    private String bodyId;
    private String cancerId;
    private PowerStateBean.DataBean databean;
    private CaseListBean caseListBean;


    /**
     * Only the back view is bound to this handler, and it finishes the activity.
     */
    @OnClick({R.id.back, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras, so the launching intent must carry
        // caseBean for the next line to work.
        Bundle extras = intent.getExtras();
        PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean casesBean = (PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean) extras.getSerializable("caseBean");
        setData(casesBean);
    }

    @Override
    public void initListener() {

    }


    private void setData(PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean casesBean) {
        // Gender 1 checks the woman button; any other value checks the man button.
        if (casesBean.getGender() == 1) {
            rbWoman.setChecked(true);
            // Only the chosen button is raised to alpha 1; the other is left as the layout sets
            // it.
            rbWoman.setAlpha(1);
        } else {
            rbMan.setChecked(true);
            rbMan.setAlpha(1f);
        }
        tvBirthday.setText(casesBean.getBirth());
        tvName.setText(casesBean.getName());
        tvTreatmentXperience.setText(casesBean.getDescription());
        tvWeight.setText(String.valueOf(casesBean.getWeight()));
        // Shows the cancer name and the type name joined by a dash, styled as a selected tag.
        tvTumourType.setText(casesBean.getCancer_name() + "-" + casesBean.getCancer_type_name());
        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
        tvTumourType.setTextColor(Color.WHITE);
        tvConfirmedTime.setText(casesBean.getConfirmed_at());
        // A family history of 0 checks "no"; any other value checks "yes".
        if (casesBean.getFamily_history() == 0) {
            rbFamilyNo.setChecked(true);
            rbFamilyNo.setAlpha(1);
        } else {
            rbFamilyYes.setChecked(true);
            rbFamilyYes.setAlpha(1);
        }
        tvState.setText(casesBean.getFeeling_name());
        tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
        tvState.setTextColor(Color.WHITE);
        // Numeric codes are stored as their decimal strings, e.g. a body feeling of 3 becomes "3".
        bodyId = String.valueOf(casesBean.getBody_feeling());
        cancerId = String.valueOf(casesBean.getCancer());
        cancer_type = String.valueOf(casesBean.getCancer_type());
        is_treated = String.valueOf(casesBean.getIs_treated());
        clinical = String.valueOf(casesBean.getClinical());
        // Clinical values 1 to 4 check the matching stage button; any other value checks none.
        switch (casesBean.getClinical()) {
            case 1:
                rbLinchuangOne.setChecked(true);
                rbLinchuangOne.setAlpha(1);
                break;
            case 2:
                rbLinchuangTwo.setChecked(true);
                rbLinchuangTwo.setAlpha(1);
                break;
            case 3:
                rbLinchuangThree.setChecked(true);
                rbLinchuangThree.setAlpha(1);
                break;
            case 4:
                rbLinchuangFour.setChecked(true);
                rbLinchuangFour.setAlpha(1);
                break;
        }
        // A clinical code of 9 is stored as "1", though no stage button was checked for it above.
        if (clinical.equals("9")) {
            clinical = "1";
        }
        // is_treated 0 checks "no"; any other value checks "yes".
        if (casesBean.getIs_treated() == 0) {
            rbBodyNo.setChecked(true);
            rbBodyNo.setAlpha(1);
        } else {
            rbBodyYes.setChecked(true);
            rbBodyYes.setAlpha(1);
        }
        // The city shows as province/city only when both names are non-empty; otherwise the view
        // keeps its layout text and style.
        if (!TextUtils.isEmpty(casesBean.getCity_name()) && !TextUtils.isEmpty(casesBean.getProvince_name())) {
            tvCity.setText(casesBean.getProvince_name() + "/" + casesBean.getCity_name());
            tvCity.setBackgroundResource(R.drawable.bg_free_case_btn_checked_copy);
            tvCity.setTextColor(Color.WHITE);
        }
    }
}
