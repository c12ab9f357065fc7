/*
 * Shows a form for a patient's base medical record and either creates that record or updates an
 * existing one on the server. initView reads caseId and isHave from the launching intent, and when
 * isHave is 1 it requests the case detail, which loadNetResult uses to fill the form and the
 * hidden id fields. The radio-group listeners, the shared date picker, the two picker activities
 * answered in onActivityResult and the EventBus subscriber getCancer all write into the same
 * fields. verifyParams enables the next button once the five text fields are non-empty. Tapping
 * next builds the request from those fields and posts it to the create URL, or to the update URL
 * with a PATCH override.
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
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CaseDetailBean;
import com.landatec.aidu.bean.ChooseCancerBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.PowerStateBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//基础病历：
public class MyBaseCaseActivity extends BaseTransparentActivity {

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
    @BindView(R.id.rb_family_yes)
    RadioButton rbFamilyYes;
    @BindView(R.id.rb_family_no)
    RadioButton rbFamilyNo;
    @BindView(R.id.rg_family)
    RadioGroup rgFamily;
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
    @BindView(R.id.rb_body_no)
    RadioButton rbBodyNo;
    @BindView(R.id.rb_body_yes)
    RadioButton rbBodyYes;
    @BindView(R.id.rg_treat_body)
    RadioGroup rgTreatBody;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_base_case;
    }

    @Override
    public void initView() {
        // Binding has to come before initToolBar, which is handed the bound toolBar field.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "基础病历", true);
        initTimeSelector();
        // This pairs with the unregister call in onDestroy; without it getCancer would never
        // receive ChooseCancerBean events.
        EventBus.getDefault().register(this);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing caseId reads as 0.
        caseId = getIntent().getExtras().getInt("caseId");
        // isHave 1 means an existing case to edit; the default 0 starts a blank form. requestNet
        // posts to createCase only when isHave is 0, so any other value takes the update path.
        isHave = getIntent().getExtras().getInt("isHave", 0);
        if (isHave == 1) {
            // The URL is the CaseDetail prefix with the numeric id appended, e.g. caseId 42 gives
            // CaseDetail + "42"; the tag sends the reply to the CaseDetail branch of
            // loadNetResult.
            requestNetGet(Httpurl.Inquiry.CaseDetail + caseId, "CaseDetail");
        }
    }

    @Override
    public void initListener() {
        // Weight is the only field typed directly, so it is rechecked on every edit; the other
        // required fields call verifyParams after their own pickers return.
        tvWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty weight disables next at once; otherwise verifyParams checks all five
                // required fields, so typing a weight alone never enables it.
                if (!TextUtils.isEmpty(tvWeight.getText().toString())) {
                    verifyParams();
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });

        // The radio groups only update the string fields that requestNet sends; they don't call
        // verifyParams because each of those fields starts with a default.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Man maps to "2" and woman to "1", matching the default sex "2"; loadNetResult
                // reads the same mapping back, treating gender 1 as woman.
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

        rgFamily.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_family_yes:
                        familyHistory = "1";
                        break;
                    case R.id.rb_family_no:
                        familyHistory = "0";
                        break;
                }
            }
        });
        // The four clinical buttons map to "1" through "4" in button order.
        rgLinchuang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
        rgTreatBody.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_body_yes:
                        is_treated = "1";
                        break;
                    case R.id.rb_body_no:
                        is_treated = "0";
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * flag tells the single shared date picker which field to fill: 0 for birthday, any other
     * value for the confirmed time. It is set just before pickerView.show().
     */
    int flag = 0;
    /**
     * These defaults are sent as they are if the matching group never fires a change: sex "2" is
     * man, familyHistory "0" is no, clinical "1" is the first option.
     */
    String sex = "2";
    String familyHistory = "0";
    String clinical = "1";

    /**
     * Sent as "0" (the no button) unless rgTreatBody changes it or a loaded case sets it.
     */
    String is_treated = "0";

    @OnClick({R.id.tv_birthday, R.id.tv_confirmed_time, R.id.tv_tumour_type, R.id.tv_state, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                flag = 0;
                // pickerView is built by initTimeSelector in initView, so the null check only
                // matters for a click that arrives before that.
                if (null != pickerView) {
                    pickerView.show();
                }
                break;
            case R.id.tv_confirmed_time:
                flag = 1;
                if (null != pickerView) {
                    pickerView.show();
                }
                break;
            case R.id.tv_tumour_type:
                // Both pickers use request code 1111; onActivityResult tells their answers apart
                // by result code, 10012 for the tumour choice and 1100 for the state choice.
                ActivityUtils.startActivityForResult(this, ChooseOfficeActivity.class, 1111, null);
                break;
            case R.id.tv_state:
                ActivityUtils.startActivityForResult(this, PowerStateActivity.class, 1111, null);
                break;
            case R.id.tv_next:
                // Next is enabled only by verifyParams or a loaded case detail, so requestNet
                // normally runs with all five text fields filled.
                requestNet();
                break;
        }
    }

    private void requestNet() {
        // Clearing first keeps values from an earlier request out of this one. cancerId, bodyId
        // and cancer_type stay null if no picker, event or loaded detail has set them.
        params.clear();
        params.put("gender", sex);
        params.put("birth", tvBirthday.getText().toString());
        params.put("confirmed_at", tvConfirmedTime.getText().toString());
        params.put("weight", tvWeight.getText().toString());
        params.put("cancer", cancerId);
        params.put("body_feeling", bodyId);
        params.put("family_history", familyHistory);
        params.put("cancer_type", cancer_type);
        params.put("clinical", clinical);
        params.put("is_treated", is_treated);
        if (isHave == 0) {
            requestNetPost(Httpurl.Inquiry.createCase, params, "createCase");
        } else {
            // The update goes out as a POST carrying _method=PATCH, with caseId appended to the
            // update URL, e.g. caseId 42 gives updateCase + "42".
            params.put("_method", "PATCH");
            requestNetPost(Httpurl.Inquiry.updateCase + caseId, params, "updateCase");
        }

    }

    private void verifyParams() {
        // Weight is checked here as well because the date and picker callbacks also call this
        // method; the radio values are not checked since they always hold a default.
        if (TextUtils.isEmpty(tvBirthday.getText().toString()) || TextUtils.isEmpty(tvWeight.getText().toString()) ||
                TextUtils.isEmpty(tvTumourType.getText().toString()) || TextUtils.isEmpty(tvConfirmedTime.getText().toString()) ||
                TextUtils.isEmpty(tvState.getText().toString())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    private TimePickerView pickerView;

    private void initTimeSelector() {
        // The wheel opens on today. The allowed range runs from 1 January 1910 (Calendar months
        // start at 0) to today's date, so a future date can't be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar mCal = Calendar.getInstance();
        endDate.set(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), mCal.get(Calendar.DATE));
        // One picker serves both date fields: the callback reads flag at selection time to pick
        // the target field, then rechecks whether next can be enabled.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
                .setContentTextSize(16)
                .setTitleSize(16)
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
     * Formats as year-month-day with zero padding, e.g. 5 March 1990 becomes "1990-03-05"; this
     * string is both shown and later sent as birth or confirmed_at.
     */
    private String getTime(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        // The tag given when the request was made chooses the branch; in each branch a null result
        // leaves the form unchanged.
        switch (tag) {
            case "createCase":
                if (null != result) {
                    BaseCaseBean bean = gson.fromJson(result, BaseCaseBean.class);
                    if (bean.getCode() == 200) {
                        // On success other screens are told through an EventBean tagged
                        // updateCase/create, and result code 101 is set for the caller before the
                        // screen closes.
                        EventBus.getDefault().post(new EventBean("updateCase", "create"));
                        setResult(101);
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "CaseDetail":
                if (null != result) {
                    CaseDetailBean bean = gson.fromJson(result, CaseDetailBean.class);
                    if (bean.getCode() == 200) {
                        CaseDetailBean.DataBean data = bean.getData();
                        // Gender 1 checks woman, any other value checks man; if that changes the
                        // group's selection, rgSex's listener updates sex to the matching code.
                        if (data.getGender() == 1) {
                            rbWoman.setChecked(true);
                        } else {
                            rbMan.setChecked(true);
                        }
                        tvBirthday.setText(data.getBirth());
                        tvWeight.setText(String.valueOf(data.getWeight()));
                        // Shown as the cancer name, a dash, then the type name, the same format
                        // getCancer uses.
                        tvTumourType.setText(data.getCancer_name() + "-" + data.getCancer_type_name());
                        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
                        tvTumourType.setTextColor(Color.WHITE);
                        tvConfirmedTime.setText(data.getConfirmed_at());
                        if (data.getFamily_history() == 0) {
                            rbFamilyNo.setChecked(true);
                        } else {
                            rbFamilyYes.setChecked(true);
                        }
                        tvState.setText(data.getFeeling_name());
                        tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
                        tvState.setTextColor(Color.WHITE);
                        // The ids behind the displayed names are copied into the fields requestNet
                        // sends, so saving without re-picking resends the stored ids.
                        bodyId = String.valueOf(data.getBody_feeling());
                        cancerId = String.valueOf(data.getCancer());
                        cancer_type = String.valueOf(data.getCancer_type());

                        is_treated = String.valueOf(data.getIs_treated());
                        clinical = String.valueOf(data.getClinical());
                        // Next is enabled directly, because every required text field was just
                        // filled from the server.
                        tvNext.setEnabled(true);

                        // A clinical value outside 1 to 4 checks no button and leaves the previous
                        // selection as it was.
                        switch (data.getClinical()) {
                            case 1:
                                rbLinchuangOne.setChecked(true);
                                break;
                            case 2:
                                rbLinchuangTwo.setChecked(true);
                                break;
                            case 3:
                                rbLinchuangThree.setChecked(true);
                                break;
                            case 4:
                                rbLinchuangFour.setChecked(true);
                                break;
                        }
                        // A stored clinical of "9" is sent back as "1"; any other value is kept as
                        // is.
                        if (clinical.equals("9")) {
                            clinical = "1";
                        }
                        // is_treated 0 checks no; any other value checks yes.
                        if (data.getIs_treated() == 0) {
                            rbBodyNo.setChecked(true);
                        } else {
                            rbBodyYes.setChecked(true);
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "updateCase":
                if (null != result) {
                    BaseDataBean dataBean = gson.fromJson(result, BaseDataBean.class);
                    if (dataBean.getCode() == 200) {
                        ToastUtil.show("修改成功");
                        if (isHave == 1) {
                            // Only edits of an existing case post the updateCase/update event;
                            // unlike create, no result code is set before finishing.
                            EventBus.getDefault().post(new EventBean("updateCase", "update"));
                        }
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the superclass handling without saving anything.
        finish();
    }

    /**
     * cancer_type, cancerId and bodyId hold server ids as strings, filled by getCancer,
     * onActivityResult or the loaded case detail.
     */
    String cancer_type;
    private String bodyId;
    /**
     * caseId and isHave are read once from the intent in initView.
     */
    private int caseId;
    private int isHave;
    private String cancerId;
    /**
     * The last state chosen in PowerStateActivity; only its id and name are used.
     */
    private PowerStateBean.DataBean databean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10012 carries the tumour choice as cancer text plus cancerId, and 1100
        // carries a serialized PowerStateBean.DataBean. Any other result code leaves the form
        // unchanged.
        if (requestCode == 1111 && resultCode == 10012) {
            String cancer = data.getStringExtra("cancer");
            tvTumourType.setText(cancer);
            cancerId = data.getStringExtra("cancerId");
            tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
            tvTumourType.setTextColor(Color.WHITE);
            verifyParams();
        } else if (requestCode == 1111 && resultCode == 1100) {
            databean = (PowerStateBean.DataBean) data.getSerializableExtra("data");
            tvState.setText(databean.getName());
            bodyId = String.valueOf(databean.getId());
            tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
            tvState.setTextColor(Color.WHITE);
            verifyParams();
        }
    }

    /**
     * Runs on the main thread because it touches views. The event's id becomes cancer_type and its
     * parent id becomes cancerId.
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
        // This balances the register call in initView, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
