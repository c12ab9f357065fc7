/*
 * Lets the user write a symptom description for a consultation, keeping a draft in shared
 * preferences under "SymptomDescription". initData restores any saved draft into the editor, and a
 * text watcher shows the current length out of 1000. The next button wraps the text in a
 * SymptomBean, adds it to the incoming extras and opens SelectServiceTypeActivity. The case row
 * opens UpdateCaseActivity with the same extras. Leaving through the toolbar with text present
 * asks whether to save a draft, storing either the text or an empty string before finishing.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.SymptomBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.IosAlertDialog;

public class SymptomDescriptionActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rl_case)
    RelativeLayout rlCase;
    @BindView(R.id.edit_descript)
    EditText editDescript;
    @BindView(R.id.tv_font_num)
    TextView tvFontNum;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_symptom_description;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "问诊流程", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String contentText = (String) SPUtils.getParam(this, "SymptomDescription", "");
        // An empty draft is not written into the editor.
        if (!TextUtils.isEmpty(contentText)) {
            editDescript.setText(contentText);
        }
    }

    @Override
    public void initListener() {
        editDescript.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the length; for example, 12 typed characters show
                // "12/1000".
                tvFontNum.setText(editDescript.getText().toString().length() + "/1000");
            }
        });
    }

    @OnClick({R.id.rl_case, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_case:
                ActivityUtils.jumpToActivity(this, UpdateCaseActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_next:
                DoctorHomePageBean.DataBean.DoctorBean.ServicesBean servicesBean = (DoctorHomePageBean.DataBean.DoctorBean.ServicesBean) getIntent().getExtras().getSerializable("serviceBean");
                String doctor_id = (String) SPUtils.getParam(this, "doctorId", "");
                // The statistics event fires before validation, so it is reported even when the
                // description is empty and the tap is rejected.
                setEvent(doctor_id);
                if (TextUtils.isEmpty(editDescript.getText().toString())) {
                    ToastUtil.show(this, "请输入症状描述");
                    return;
                } else {
                    Bundle bundle = getIntent().getExtras();
                    // The labels stay null, so only the free-text description goes into the
                    // SymptomBean.
                    SymptomBean.LabelsBean labelsBean = null;
                    SymptomBean symptomBean = new SymptomBean(labelsBean, editDescript.getText().toString());
                    // The incoming extras bundle is extended and passed on, so values from earlier
                    // screens travel along with symptomBean.
                    bundle.putSerializable("symptomBean", symptomBean);
                    ActivityUtils.jumpToActivity(this, SelectServiceTypeActivity.class, bundle);

                }

                break;
        }
    }

    private void setEvent(String doctor_id) {
        DataStatisticsUtils.reportEvent(this, "e_exper_appointment_next", "attr", doctor_id);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // With empty text the screen finishes at once, with no dialog and without touching the
        // stored draft, so an older draft stays saved.
        if (!TextUtils.isEmpty(editDescript.getText().toString())) {
            showSaveDialog();
        } else {
            finish();
        }

    }

    private void showSaveDialog() {
        // The dialog can't be cancelled, so the user must pick a button. "不保存" stores an empty
        // string and "保存草稿" stores the current text; both then finish.
        new IosAlertDialog(this).builder().setCancelable(false)
                .setTitle("")
                .setMsg("是否保存草稿")
                .setNegativeButton("不保存", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(SymptomDescriptionActivity.this, "SymptomDescription", "");
                        finish();
                    }
                }).setPositiveButton("保存草稿", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setParam(SymptomDescriptionActivity.this, "SymptomDescription", editDescript.getText().toString());
                finish();
            }
        }).show();
    }

}
