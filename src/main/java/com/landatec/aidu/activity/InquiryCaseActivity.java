/*
 * Shows a patient's basic case record read-only. The case object passed in the intent extras under
 * "caseBean" is written by setData into text views and radio groups. Coded values choose which
 * radio button to check, and the checked button is also set to full opacity. Several codes are
 * kept as strings in fields alongside the displayed values.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CaseListBean;
import com.landatec.aidu.bean.PatientDetailBean;
import com.landatec.aidu.bean.PowerStateBean;

/**
 * 问诊-查看病例
 */
public class InquiryCaseActivity extends BaseTransparentActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
    @BindView(R.id.tv_confirmed_time)
    TextView tvConfirmedTime;
    @BindView(R.id.rb_family_yes)
    RadioButton rbFamilyYes;
    @BindView(R.id.rb_family_no)
    RadioButton rbFamilyNo;
    @BindView(R.id.rg_family)
    RadioGroup rgFamily;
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
    @BindView(R.id.rg_linchuang)
    RadioGroup rgLinchuang;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rb_body_yes)
    RadioButton rbBodyYes;
    @BindView(R.id.rb_body_no)
    RadioButton rbBodyNo;
    @BindView(R.id.tv_treatment_xperience)
    TextView tvTreatmentXperience;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rg_treat_body)
    RadioGroup rgTreatBody;

    private TimePickerView pickerView;
    /**
     * Defaults that apply before setData runs; setData overwrites clinical and is_treated from the
     * case.
     */
    String sex = "2";
    String familyHistory = "0";
    String clinical = "1";
    String is_treated = "0";
    private PowerStateBean.DataBean databean;
    private CaseListBean caseListBean;
    String cancer_type;
    int flag = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inquiry_case;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "基础病例", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The extra is cast directly, so the caller must put a CasesBean under "caseBean"; any
        // other type fails with ClassCastException.
        PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean caseBean = (PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean) bundle.getSerializable("caseBean");
        setData(caseBean);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * String forms of the case's body-feeling and cancer ids, filled in by setData.
     */
    private String bodyId;
    private String cancerId;

    private void setData(PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean caseBean) {
        // Gender 1 checks the woman button; any other value, including 0, checks man.
        if (caseBean.getGender() == 1) {
            rbWoman.setChecked(true);
            rbWoman.setAlpha(1f);
        } else {
            rbMan.setChecked(true);
            rbMan.setAlpha(1f);
        }
        tvBirthday.setText(caseBean.getBirth());
        tvName.setText(caseBean.getName());
        tvTreatmentXperience.setText(caseBean.getDescription());
        tvWeight.setText(String.valueOf(caseBean.getWeight()));
        // Shown as the cancer name and type name joined by a hyphen, with the selected-style
        // background and white text.
        tvTumourType.setText(caseBean.getCancer_name() + "-" + caseBean.getCancer_type_name());
        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
        tvTumourType.setTextColor(Color.WHITE);
        tvConfirmedTime.setText(caseBean.getConfirmed_at());
        // Family history 0 means no; any nonzero value means yes.
        if (caseBean.getFamily_history() == 0) {
            rbFamilyNo.setChecked(true);
            rbFamilyNo.setAlpha(1f);
        } else {
            rbFamilyYes.setChecked(true);
            rbFamilyYes.setAlpha(1f);
        }
        tvState.setText(caseBean.getFeeling_name());
        tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
        tvState.setTextColor(Color.WHITE);
        bodyId = String.valueOf(caseBean.getBody_feeling());
        cancerId = String.valueOf(caseBean.getCancer());
        cancer_type = String.valueOf(caseBean.getCancer_type());
        is_treated = String.valueOf(caseBean.getIs_treated());
        clinical = String.valueOf(caseBean.getClinical());
        // Clinical values 1 to 4 check the matching button; any other value checks none of them.
        switch (caseBean.getClinical()) {
            case 1:
                rbLinchuangOne.setChecked(true);
                rbLinchuangOne.setAlpha(1f);
                break;
            case 2:
                rbLinchuangTwo.setChecked(true);
                rbLinchuangTwo.setAlpha(1f);
                break;
            case 3:
                rbLinchuangThree.setChecked(true);
                rbLinchuangThree.setAlpha(1f);
                break;
            case 4:
                rbLinchuangFour.setChecked(true);
                rbLinchuangFour.setAlpha(1f);
                break;
        }
        // This check runs after the switch, so a stored 9 leaves every clinical button unchecked
        // while the clinical field becomes "1".
        if (clinical.equals("9")) {
            clinical = "1";
        }
        // is_treated 0 checks the no button; any other value checks yes.
        if (caseBean.getIs_treated() == 0) {
            rbBodyNo.setChecked(true);
            rbBodyNo.setAlpha(1f);
        } else {
            rbBodyYes.setChecked(true);
            rbBodyYes.setAlpha(1f);
        }
        // The city is shown as province/city and styled only when both names are non-empty;
        // otherwise the layout's own text and style stay in place.
        if (!TextUtils.isEmpty(caseBean.getCity_name()) && !TextUtils.isEmpty(caseBean.getProvince_name())) {
            tvCity.setText(caseBean.getProvince_name() + "/" + caseBean.getCity_name());
            tvCity.setBackgroundResource(R.drawable.bg_free_case_btn_checked_copy);
            tvCity.setTextColor(Color.WHITE);
        }
    }
}
