/*
 * Collects a patient's basic case record (sex, birth date, weight, tumour type, diagnosis date,
 * body state, family history, clinical stage, prior treatment), then posts it to the server. Radio
 * groups write coded strings into fields, and two picker screens plus an EventBus event fill in
 * the tumour type and body state. verifyParams enables the next button once every text-based field
 * is filled. When the server answers, loadNetResult decides whether the attached service qualifies
 * for a free consultation, then opens the symptom screen with the new case id or ends the flow.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseCaseBean;
import com.landatec.aidu.bean.ChooseCancerBean;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.PowerStateBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseCaseActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_weight)
    EditText tvWeight;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
    @BindView(R.id.tv_confirmed_time)
    TextView tvConfirmedTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
    @BindView(R.id.rb_family_yes)
    RadioButton rbFamilyYes;
    @BindView(R.id.rb_family_no)
    RadioButton rbFamilyNo;
    @BindView(R.id.rg_family)
    RadioGroup rgFamily;
    @BindView(R.id.rb_body_no)
    RadioButton rbBodyNo;
    @BindView(R.id.rb_body_yes)
    RadioButton rbBodyYes;
    @BindView(R.id.rg_treat_body)
    RadioGroup rgTreatBody;

    private TimePickerView pickerView;
    /**
     * Tells the shared date picker which label to fill: 0 writes the birthday, any other value
     * writes the diagnosis date; onViewClicked sets it just before showing the picker.
     */
    int flag = 0;
    /**
     * Coded values sent to the server. They are updated by the radio-group listeners and keep
     * these defaults until a group's checked button changes, which is why verifyParams never needs
     * to check the radio groups.
     */
    String sex = "2";
    String familyHistory = "0";
    String clinical = "1";
    String is_treated = "0";
    /**
     * Set by either the tumour-type screen result or the ChooseCancerBean event; cancer_type is
     * set only by the event, so it stays null if only the screen result arrives.
     */
    private String cancerId;
    private String cancer_type;
    /**
     * Body-state choice returned by PowerStateActivity; requestNet reads its id, and tvState is
     * given text only when this is assigned in onActivityResult.
     */
    private PowerStateBean.DataBean databean;

    /**
     * Service being booked, read from the launching intent; its type, free window and limits drive
     * the routing in loadNetResult.
     */
    private DoctorHomePageBean.DataBean.DoctorBean.ServicesBean serviceBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initToolBar(toolBar, true, "基础病例", true);
        initTimeSelector();
        // Registered here and unregistered in onDestroy so getCancer receives tumour-type events
        // while the screen exists.
        EventBus.getDefault().register(this);
        // The launching intent must carry extras with a "serviceBean" entry; getExtras() returning
        // null would throw here.
        serviceBean = (DoctorHomePageBean.DataBean.DoctorBean.ServicesBean) getIntent().getExtras().getSerializable("serviceBean");

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_case;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        tvWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty weight disables the next button directly; otherwise the full five-field
                // check decides.
                if (!TextUtils.isEmpty(tvWeight.getText().toString())) {
                    verifyParams();
                } else {
                    tvNext.setEnabled(false);
                }

            }
        });

        //性别选择
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        sex = "2";
                        break;
                    case R.id.rb_woman:
                        sex = "1";
                        break;
                }
            }
        });
        //家族史选择
        rgFamily.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_family_no:
                        familyHistory = "0";
                        break;
                    case R.id.rb_family_yes:
                        familyHistory = "1";
                        break;
                }
            }
        });
        //临床分期选择
        rgLinchuang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_linchuang_one:
                        clinical = "1";
                        break;
                    case R.id.rb_linchuang_two:
                        clinical = "2";
                        break;
                    case R.id.rb_linchuang_three:
                        clinical = "3";
                        break;
                    case R.id.rb_linchuang_four:
                        clinical = "4";
                        break;
                }
            }
        });
        //前是否接受过治疗
        rgTreatBody.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_body_no:
                        is_treated = "0";
                        break;
                    case R.id.rb_body_yes:
                        is_treated = "1";
                        break;
                }
            }
        });
    }

    /**
     * Both picker screens use request code 1111; onActivityResult tells their replies apart by
     * result code (10012 for tumour type, 1100 for body state).
     */
    @OnClick({R.id.tv_birthday, R.id.tv_confirmed_time, R.id.tv_tumour_type, R.id.tv_state, R.id.tv_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_birthday:
				flag = 0;
				if (pickerView != null) {
					pickerView.show();
				}
				break;
			case R.id.tv_tumour_type:
				ActivityUtils.startActivityForResult(this, ChooseOfficeActivity.class, 1111, null);
				break;
			case R.id.tv_state:
				ActivityUtils.startActivityForResult(this, PowerStateActivity.class, 1111, null);
				break;
			case R.id.tv_confirmed_time:
				flag = 1;
				if (pickerView != null) {
					pickerView.show();
				}
				break;
			case R.id.tv_next:
				requestNet();
				break;
		}
	}

    /**
     * Clears the shared params map first so keys from an earlier request are not resent, then
     * sends everything under the "createCase" tag that loadNetResult switches on.
     */
    private void requestNet() {
        params.clear();
        params.put("gender", sex);
        params.put("birth", tvBirthday.getText().toString());
        params.put("confirmed_at", tvConfirmedTime.getText().toString());
        params.put("weight", tvWeight.getText().toString());
        params.put("cancer", cancerId);
        // Reads databean without a null check; the next button reaches this path after
        // verifyParams has seen text in tvState.
        params.put("body_feeling", databean.getId() + "");
        params.put("family_history", familyHistory);
        params.put("cancer_type", cancer_type);
        params.put("clinical", clinical);
        params.put("is_treated", is_treated);
        requestNetPost(Httpurl.Inquiry.createCase, params, "createCase");

    }

    /**
     * Enables the next button only when birthday, weight, tumour type, diagnosis date and body
     * state all have text; any single empty field disables it.
     */
    private void verifyParams() {
        if (TextUtils.isEmpty(tvBirthday.getText().toString())
                || TextUtils.isEmpty(tvWeight.getText().toString())
                || TextUtils.isEmpty(tvTumourType.getText().toString())
                || TextUtils.isEmpty(tvConfirmedTime.getText().toString())
                || TextUtils.isEmpty(tvState.getText().toString())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);

        }
    }

    /**
     * Builds one date picker, reused for both date fields, limited to the range from 1 January
     * 1910 to today and opening on the current date.
     */
    private void initTimeSelector() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        endDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats as yyyy-MM-dd, then writes to the field chosen by flag and re-runs the
                // next-button check.
                String time = getTime(date);
                if (flag == 0) {
                    tvBirthday.setText(time);
                } else {
                    tvConfirmedTime.setText(time);
                }
                verifyParams();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16).setTitleSize(16)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#026FF4"))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

    }

    /**
     * Produces yyyy-MM-dd strings, the same pattern loadNetResult uses to parse the service's free
     * window.
     */
    private String getTime(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String error, Call call, Response response, Exception e) {
        // The response body arrives in `error` for this tag and is parsed as JSON; a null body
        // means nothing happens.
        super.loadNetResult(tag, cacheKey, error, call, response, e);
        switch (tag) {
            case "createCase":
                if (error != null) {
                    BaseCaseBean info = gson.fromJson(error, BaseCaseBean.class);
                    if (info.getCode() == 200) {
                        // Only a service of type 1 with free_status 1 goes through the
                        // free-consultation checks; every other combination goes straight to the
                        // symptom screen with the new case id.
                        if (serviceBean.getType() == 1) {
                            if (serviceBean.getFree_status() == 1) {//有免费就诊
                                String free_start = serviceBean.getFree_start();
                                String free_end = serviceBean.getFree_end();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = new Date();
                                try {
                                    // Both bounds are parsed as midnight of their day and compared
                                    // strictly, so the check fails on the whole free_end day and
                                    // passes on the free_start day once its midnight has passed.
                                    boolean isWithinMonth = date.before(formatter.parse(free_end)) && date.after(formatter.parse(free_start));//当前时间免费就诊时间之内
                                    if (isWithinMonth) {
                                        // `passed` counts how many of three criteria pass: clinical
                                        // stage, cancer type and treated status. A blank limit
                                        // counts as a pass.
                                        int passed = 0;
                                        boolean stage;
                                        if (!TextUtils.isEmpty(serviceBean.getClinical_limit())) {
                                            // A comma-separated limit passes if any element equals
                                            // the returned clinical stage exactly; for example
                                            // "1,2" with stage 2 passes. Elements are not trimmed,
                                            // so "1, 2" would not match stage 2.
                                            if (serviceBean.getClinical_limit().contains(",")) {
                                                String[] split = serviceBean.getClinical_limit().split(",");
                                                stage = false;
                                                for (int i = 0; i < split.length; i++) {
                                                    if (split[i].equals(String.valueOf(info.getData().getClinical()))) {
                                                        stage = true;
                                                        break;
                                                    }
                                                }
                                                if (stage) {
                                                    passed++;
                                                }
                                            } else {
                                                // With no comma the whole limit must equal the stage
                                                // string, so "3" passes only for stage 3.
                                                if (serviceBean.getClinical_limit().equals(String.valueOf(info.getData().getClinical()))) {
                                                    passed++;
                                                }
                                            }
                                        } else {
                                            passed++;
                                        }
                                        boolean cancerType;
                                        // Same matching rule as the stage check, applied to the
                                        // cancer type the server returned for the case.
                                        if (!TextUtils.isEmpty(serviceBean.getCancer_type_limit())) {
                                            if (serviceBean.getCancer_type_limit().contains(",")) {
                                                String[] split = serviceBean.getCancer_type_limit().split(",");
                                                cancerType = false;
                                                for (int i = 0; i < split.length; i++) {
                                                    if (split[i].equals(String.valueOf(info.getData().getCancer_type()))) {
                                                        cancerType = true;
                                                        break;
                                                    }
                                                }
                                                if (cancerType) {
                                                    passed++;
                                                }
                                            } else {
                                                if (serviceBean.getCancer_type_limit().equals(String.valueOf(info.getData().getCancer_type()))) {
                                                    passed++;
                                                }
                                            }
                                        } else {
                                            passed++;
                                        }

                                        // A treated limit of 9 accepts any treatment status; any
                                        // other value must equal the returned is_treated exactly.
                                        if (serviceBean.getTreated_limit() != 9) {//9 全部
                                            if (serviceBean.getTreated_limit() == info.getData().getIs_treated()) {
                                                passed++;
                                            }
                                        } else {
                                            passed++;
                                        }
                                        // All three criteria must pass. For example, a blank
                                        // clinical limit (1), cancer-type limit "5,7" with type 7
                                        // (2), and treated limit 9 (3) give 3, so the service is
                                        // made free.
                                        if (passed == 3) {
                                            // Zeroes the price on this activity's copy of the
                                            // service before handing over the intent's extras with
                                            // the case id added.
                                            serviceBean.setPrice(0);
                                            Bundle extras = getIntent().getExtras();
                                            extras.putInt("caseId", info.getData().getId());
                                            ActivityUtils.jumpToActivity(BaseCaseActivity.this, SymptomDescriptionActivity.class, extras);
                                        } else {
                                            // A mismatch shows a toast and closes this screen
                                            // instead of continuing.
                                            ToastUtil.show("您的病例与义诊的要求不符");
                                            finish();
                                        }
                                    } else {
                                        // Outside the free window the case continues normally
                                        // without changing the price.
                                        Bundle extras = getIntent().getExtras();
                                        extras.putInt("caseId", info.getData().getId());
                                        ActivityUtils.jumpToActivity(BaseCaseActivity.this, SymptomDescriptionActivity.class, extras);
                                    }
                                } catch (ParseException e1) {
                                    // A date that cannot be parsed is only logged, so no
                                    // navigation happens and the screen stays open.
                                    e1.printStackTrace();
                                }
                            } else {//无免费就诊
                                Bundle extras = getIntent().getExtras();
                                extras.putInt("caseId", info.getData().getId());
                                ActivityUtils.jumpToActivity(BaseCaseActivity.this, SymptomDescriptionActivity.class, extras);
                            }
                        } else {
                            Bundle extras = getIntent().getExtras();
                            extras.putInt("caseId", info.getData().getId());
                            ActivityUtils.jumpToActivity(BaseCaseActivity.this, SymptomDescriptionActivity.class, extras);
                        }
                    } else {
                        // A non-200 code hands the raw body to the shared error-message helper.
                        Utils.getErrorMsg(error);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads extras from `data` without a null check, relying on both picker screens returning
        // an intent with these result codes.
        if (requestCode == 1111 && resultCode == 10012) {
            String cancer = data.getStringExtra("cancer");
            // The returned id replaces any cancerId set earlier by getCancer.
            cancerId = data.getStringExtra("cancerId");
            tvTumourType.setText(cancer);
            tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
            tvTumourType.setTextColor(Color.WHITE);
            verifyParams();
        } else if (requestCode == 1111 && resultCode == 1100) {
            databean = (PowerStateBean.DataBean) data.getSerializableExtra("data");
            tvState.setText(databean.getName());
            tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
            tvState.setTextColor(Color.WHITE);
            verifyParams();
        }
    }

    /**
     * Delivered on the main thread because it updates views; it stores both the child id
     * (cancer_type) and the parent id (cancerId) and shows the label as "parent-child".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCancer(ChooseCancerBean bean) {
        cancer_type = String.valueOf(bean.getId());
        cancerId = String.valueOf(bean.getParentId());
        tvTumourType.setText(bean.getParentTitle() + "-" + bean.getTitle());
        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
        tvTumourType.setTextColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
