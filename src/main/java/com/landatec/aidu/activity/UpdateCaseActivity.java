/*
 * Lets the user edit an existing basic case record: it loads the case by the id passed in the
 * intent, fills the form, and sends the edited values back as a POST marked as PATCH. Radio-group
 * listeners, pick-screen results and an EventBus event keep a set of string fields (sex,
 * familyHistory, clinical, is_treated, cancerId, cancer_type, bodyId) in step with the screen, and
 * requestNet reads those fields rather than the widgets. One date picker serves both date fields,
 * with flag choosing the target. verifyParams enables Next only when every required text field is
 * filled, and network replies arrive in loadNetResult keyed by request tag.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CaseDetailBean;
import com.landatec.aidu.bean.ChooseCancerBean;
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

/**
 * 基础病例
 */

public class UpdateCaseActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_weight)
    EditText tvWeight;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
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
    @BindView(R.id.rg_linchuang)
    RadioGroup rgLinchuang;
    @BindView(R.id.rg_treat_body)
    RadioGroup rgTreatBody;
    @BindView(R.id.rb_linchuang_four)
    RadioButton rbLinchuangFour;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_family_yes)
    RadioButton rbFamilyYes;
    @BindView(R.id.rb_linchuang_one)
    RadioButton rbLinchuangOne;
    @BindView(R.id.rb_linchuang_two)
    RadioButton rbLinchuangTwo;
    @BindView(R.id.rb_linchuang_three)
    RadioButton rbLinchuangThree;
    @BindView(R.id.rb_body_no)
    RadioButton rbBodyNo;
    @BindView(R.id.rb_body_yes)
    RadioButton rbBodyYes;
    /**
     * Built once in initTimeSelector and shared by both date fields; the click handler checks it
     * for null before showing it.
     */
    private TimePickerView pickerView;
    //0代表出生日期的选择器  没有行为代表确诊时间的选择器
    int flag = 0;
    /**
     * Gender code sent to the server: "2" for the man button, "1" for the woman button; the
     * default matches rbMan.
     */
    String sex = "2";
    /**
     * Family history code: "0" for no, "1" for yes.
     */
    String familyHistory = "0";
    /**
     * Parent cancer id, sent as "cancer"; set from the case detail, the tumour-type result or the
     * EventBus cancer event.
     */
    private String cancerId;
    /**
     * Sent as "cancer_type"; filled from the case detail and from the EventBus cancer event, not
     * from the tumour-type activity result.
     */
    String cancer_type;
    /**
     * Body-feeling id, sent as "body_feeling"; taken from the case detail or from the
     * PowerStateBean.DataBean returned by the state screen.
     */
    private String bodyId;
    private PowerStateBean.DataBean databean;
    /**
     * Read from the "caseId" intent extra and appended to both the detail and the update URLs.
     */
    private int caseId;
    /**
     * Clinical code "1" to "4", one per rgLinchuang button.
     */
    String clinical = "1";
    String is_treated = "0";//治疗前体感

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_case;
    }

    @Override
    public void initView() {
        // Binding has to come first because initToolBar and every later step use the bound views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "基础病例", true);
        // Registration lets getCancer receive ChooseCancerBean events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        //初始化时间选择器
        initTimeSelector();

        // getExtras() must not be null here; a missing "caseId" key makes getInt return 0.
        caseId = getIntent().getExtras().getInt("caseId");
        // The reply comes back through loadNetResult under the "CaseDetail" tag and fills the
        // form.
        requestNetGet(Httpurl.Inquiry.CaseDetail + caseId, "CaseDetail");
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // Weight is the only field typed by hand, so its watcher re-runs the required-field check
        // on each edit; an empty weight disables Next at once without checking the other fields.
        tvWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tvWeight.getText().toString())) {
                    verifyParams();
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
        //性别
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked change, including one caused by setChecked in loadNetResult, updates
                // the sex code; an unknown id leaves it as it was.
                switch (checkedId) {

                    case R.id.rb_man:
                        sex = "2";
                        break;
                    case R.id.rb_woman:
                        sex = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        //家族病史
        rgFamily.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_family_no:
                        familyHistory = "0";
                        break;
                    case R.id.rb_family_yes:
                        familyHistory = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        //病灶
        rgLinchuang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the four clinical buttons maps to the codes "1" to "4" that requestNet
                // sends.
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
                    default:
                        break;
                }
            }
        });
        //是否是术前治疗前的身体感觉
        rgTreatBody.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the no and yes buttons to "0" and "1" for is_treated.
                switch (checkedId) {

                    case R.id.rb_body_no:
                        is_treated = "0";
                        break;
                    case R.id.rb_body_yes:
                        is_treated = "1";
                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * Five views reach this method through the click listeners set up by the view binding.
     */
    @OnClick({R.id.tv_birthday, R.id.tv_tumour_type, R.id.tv_confirmed_time, R.id.tv_state, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                // flag tells the shared picker's callback which text view receives the chosen
                // date: 0 for birthday, 1 for confirmed time.
                flag = 0;
                if (pickerView != null)
                    pickerView.show();
                break;
            case R.id.tv_tumour_type:
                // Both pick screens use request code 1111; onActivityResult tells them apart by
                // result code, 10012 for tumour type and 1100 for state.
                ActivityUtils.startActivityForResult(this, ChooseOfficeActivity.class, 1111, null);
                break;
            case R.id.tv_confirmed_time:
                flag = 1;
                if (pickerView != null)
                    pickerView.show();
                break;
            case R.id.tv_state:
                ActivityUtils.startActivityForResult(this, PowerStateActivity.class, 1111, null);
                break;
            // Next only submits. The required-field check has already run, because verifyParams
            // enables or disables this view.
            case R.id.tv_next:
                //点击下一步
                //编辑状态，掉接口修改

                requestNet();
                break;
        }
    }

    /**
     * Builds the update body from the tracked string fields and the text of the date and weight
     * views. A value reaches the server only if a listener, a callback or the detail load stored
     * it.
     */
    private void requestNet() {
        // params is inherited shared state; clearing it first drops keys left over from any
        // earlier request.
        params.clear();
        params.put("gender", sex);
        params.put("birth", tvBirthday.getText().toString());
        params.put("confirmed_at", tvConfirmedTime.getText().toString());
        params.put("weight", tvWeight.getText().toString());
        params.put("cancer", cancerId);
        params.put("body_feeling", bodyId);
        params.put("family_history", familyHistory);
        // The request goes out as a POST that carries "_method" = "PATCH" in its body.
        params.put("_method", "PATCH");
        params.put("cancer_type", cancer_type);
        params.put("clinical", clinical);//治疗病灶
        params.put("is_treated", is_treated);//治疗前体感
        Log.e("--url_", Httpurl.Inquiry.CaseDetail + caseId);
        // The reply is handled in loadNetResult under the "updateCase" tag.
        requestNetPost(Httpurl.Inquiry.updateCase + caseId, params, "updateCase");
    }

    /**
     * 验证必填项参数
     */
    private void verifyParams() {
        // All five text views must be non-empty, while the radio-backed fields always hold a
        // default and are not checked. Example: birthday, weight, type and date filled but state
        // blank leaves Next disabled.
        if (!TextUtils.isEmpty(tvBirthday.getText().toString()) &&
                !TextUtils.isEmpty(tvWeight.getText().toString()) &&
                !TextUtils.isEmpty(tvTumourType.getText().toString()) &&
                !TextUtils.isEmpty(tvConfirmedTime.getText().toString()) &&
                !TextUtils.isEmpty(tvState.getText().toString())
        ) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }

    /**
     * Configures the picker for year, month and day only, opening on the current date and limited
     * to 1 January 1910 through today.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Copies today's year, month and day into the end bound, so no future date can be picked.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        //时间选择器
        pickerView = new TimePickerBuilder(UpdateCaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                // flag 0 fills the birthday; any other value fills the confirmed time.
                if (flag == 0) {
                    tvBirthday.setText(time);
                } else {
                    tvConfirmedTime.setText(time);
                }
                // A new date may complete the required set, so Next is re-checked after every
                // pick.
                verifyParams();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#026FF4"))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    /**
     * Formats as year-month-day in the default locale and time zone. For example, 5 March 1980
     * gives "1980-03-05", the form in which dates are shown and sent.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base handling runs first, then the tag picks the branch; a null json skips both
        // branches silently.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "CaseDetail":
                if (json != null) {
                    CaseDetailBean caseDetailBean = gson.fromJson(json, CaseDetailBean.class);
                    if (caseDetailBean.getCode() == 200) {
                        // setChecked fires the radio listeners when a button's state changes, and
                        // those listeners, not this block, set sex and familyHistory. A gender of
                        // 1 shows woman and any other value shows man.
                        CaseDetailBean.DataBean dataBean = caseDetailBean.getData();
                        //填充数据
                        if (dataBean.getGender() == 1) {
                            rbWoman.setChecked(true);
                        } else {
                            rbMan.setChecked(true);
                        }
                        tvBirthday.setText(dataBean.getBirth());
                        // If the weight watcher is already attached, this runs verifyParams while
                        // tumour type and state are still empty, which disables Next; the explicit
                        // enable further down turns it back on.
                        tvWeight.setText(dataBean.getWeight() + "");
                        tvTumourType.setText(dataBean.getCancer_name() + "-" + dataBean.getCancer_type_name());
                        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
                        tvTumourType.setTextColor(0xFFFFFFFF);
                        tvConfirmedTime.setText(dataBean.getConfirmed_at());
                        if (dataBean.getFamily_history() == 0) {
                            rbFamilyNo.setChecked(true);
                        } else {
                            rbFamilyYes.setChecked(true);
                        }
                        tvState.setText(dataBean.getFeeling_name());
                        tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
                        tvState.setTextColor(0xFFFFFFFF);
                        // The ids are copied from the record so that an unchanged form resubmits
                        // the same values.
                        bodyId = String.valueOf(dataBean.getBody_feeling());
                        cancerId = String.valueOf(dataBean.getCancer());
                        cancer_type = String.valueOf(dataBean.getCancer_type());
                        is_treated = String.valueOf(dataBean.getIs_treated());
                        clinical = String.valueOf(dataBean.getClinical());

                        // The loaded record counts as complete, so Next is enabled without running
                        // verifyParams.
                        tvNext.setEnabled(true);

                        // Codes 1 to 4 check the matching button, whose listener rewrites clinical
                        // with the same code; any other code checks no button and leaves clinical
                        // as copied.
                        switch (dataBean.getClinical()) {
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
                            default:
                                break;
                        }
                        //值为9时按1提交
                        if (clinical.equals("9")) {
                            // A stored code of 9 has no button, so it is submitted as 1 unless the
                            // user picks another button.
                            clinical = "1";
                        }
                        // Zero checks the no button and any other value checks yes. When the state
                        // changes, the group listener sets is_treated to "0" or "1".
                        if (dataBean.getIs_treated() == 0) {
                            rbBodyNo.setChecked(true);
                        } else {
                            rbBodyYes.setChecked(true);
                        }
                    } else {
                        // A non-200 code passes the raw reply to Utils.getErrorMsg and leaves the
                        // form as it is.
                        Utils.getErrorMsg(json);

                    }
                }
                break;
            case "updateCase":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    // On success the screen shows a toast and closes, returning to the previous
                    // screen.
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

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code decides which pick screen answered; any other combination of codes is
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //选择肿瘤页面返回数据
        if (requestCode == 1111 && resultCode == 10012) {
            // data must not be null here. The tumour screen returns its label under "cancer" and
            // its id under "cancerId", and cancer_type is left unchanged.
            String tumourType = data.getStringExtra("cancer");
            tvTumourType.setText(tumourType);
            cancerId = data.getStringExtra("cancerId");
            tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
            tvTumourType.setTextColor(0xFFFFFFFF);
            verifyParams();

        } else if (requestCode == 1111 && resultCode == 1100) {
            // The state screen returns a serialized PowerStateBean.DataBean under "data"; its name
            // is shown and its id becomes bodyId.
            databean = (PowerStateBean.DataBean) data.getSerializableExtra("data");
            tvState.setText(databean.getName());
            bodyId = String.valueOf(databean.getId());
            tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
            tvState.setTextColor(0xFFFFFFFF);
            verifyParams();
        }
    }

    /**
     * Runs on the main thread, so views can be updated directly. The chosen item's id becomes
     * cancer_type, its parent id becomes cancerId, and the label is shown as "parent-child".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCancer(ChooseCancerBean cancerBean) {

        cancer_type = String.valueOf(cancerBean.getId());
        cancerId = String.valueOf(cancerBean.getParentId());
        tvTumourType.setText(cancerBean.getParentTitle() + "-" + cancerBean.getTitle());
        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
        tvTumourType.setTextColor(0xFFFFFFFF);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so the bus stops delivering
        // events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
