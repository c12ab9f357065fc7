/*
 * Collects a patient's case details, prefills them from the server's stored case, and submits them
 * as a new or updated case followed by an application request. On start it requests the case
 * record and a province/city list; both responses arrive in loadNetResult by tag, where the case
 * fills the form through setData and the area data becomes the two lists behind the city picker.
 * The submit button is enabled only when verifyParams finds every required field filled, and every
 * input path re-runs that check: the text watchers, both pickers, the activity results and the
 * EventBus cancer event. A successful create or update triggers the apply request, whose success
 * opens either a success screen or a chat screen, posts a refresh event and finishes.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AreaBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CaseListBean;
import com.landatec.aidu.bean.ChooseCancerBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.ExtrasBean;
import com.landatec.aidu.bean.JsonBean;
import com.landatec.aidu.bean.PowerStateBean;
import com.landatec.aidu.bean.SubmitFreeMedinice;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form screen built on the base activity's hooks (initView, initData, initListener, loadNetResult,
 * getLayoutResId); radio choices and picked ids live in fields until requestNet copies them into
 * params.
 */
public class FreeMediniceActivity extends BaseTransparentActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_right)
    ImageView imgRight;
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
    @BindView(R.id.rb_family_yes)
    RadioButton rbFamilyYes;
    @BindView(R.id.rb_family_no)
    RadioButton rbFamilyNo;
    @BindView(R.id.rg_family)
    RadioGroup rgFamily;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.rb_body_no)
    RadioButton rbBodyNo;
    @BindView(R.id.rb_body_yes)
    RadioButton rbBodyYes;
    @BindView(R.id.rg_treat_body)
    RadioGroup rgTreatBody;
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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_treatment_xperience)
    EditText editTreatmentXperience;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Coded values are kept as strings because requestNet puts them straight into params; the
     * defaults match the listener codes for man, no family history, the first clinical option and
     * not treated, and are sent as-is if the user never touches those groups.
     */
    String sex = "2";
    String familyHistory = "0";
    String clinical = "1";
    String is_treated = "0";
    /**
     * Hold province and city ids, not names; they stay empty until the city picker or a loaded
     * case with both names sets them.
     */
    String city ="";
    String province ="";

    /**
     * One date picker serves both date fields; flag tells its callback which field to fill.
     */
    private TimePickerView pickerView;
    /**
     * Last body state returned by PowerStateActivity; only its name and id are used.
     */
    private PowerStateBean.DataBean databean;
    /**
     * bodyId, cancerId and cancer_type are sent as body_feeling, cancer and cancer_type; they are
     * null until setData, an activity result or the EventBus cancer event sets them.
     */
    private String bodyId;
    private String cancerId;
    String cancer_type;
    int flag = 0;//日期选择器对应哪个输入；0：birthday，1：confirmed time

    /**
     * When this holds a non-null data object, requestNet updates that case by id instead of
     * creating one.
     */
    private CaseListBean caseListBean;
    /**
     * Read from the launching intent; after a successful apply it chooses the success screen
     * (true) or the chat screen (false).
     */
    private boolean isUpdate = false;

    /**
     * Parallel to areaData: index i of options1Items is province i and options2Items.get(i) holds
     * its city names, so the picker positions can index areaData directly.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private Thread thread;

    private boolean isLoaded = false;
    /**
     * Raw area response, kept so the picker callback can turn selected positions back into
     * province and city ids.
     */
    private List<AreaBean.DataBean> areaData;

    @Override
    public void initView() {
        // Binding must come first, since toolBar and every other @BindView field is null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        settoolBar(toolBar);
        // Registration lets getCancer receive ChooseCancerBean events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The picker is built once here and reused by both date fields.
        initTimeSelector();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras, or without the key, isUpdate stays false and the chat screen is used
        // after applying.
        if (getIntent().getExtras() != null)
            isUpdate = getIntent().getExtras().getBoolean("isUpdate", false);

        // Both responses are handled in loadNetResult, matched by the tag strings "CaseList" and
        // "AreaList".
        requestNetGet(Httpurl.Inquiry.CaseList, "CaseList");
        requestNetGet(Httpurl.Inquiry.AreaList, "AreaList", false);
    }

    @Override
    public void initListener() {
        // Each of the three text watchers works the same way: an empty field disables submit at
        // once, and a non-empty one re-runs the full check, because the other fields may still be
        // empty.
        tvWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, clearing the weight disables submit even when every other field is
                // filled, and typing one digit back re-checks all eight fields.
                if (!TextUtils.isEmpty(tvWeight.getText().toString()))
                    verifyParams();
                else
                    tvSubmit.setEnabled(false);
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editName.getText().toString()))
                    verifyParams();
                else
                    tvSubmit.setEnabled(false);
            }
        });

        editTreatmentXperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editTreatmentXperience.getText().toString()))
                    verifyParams();
                else
                    tvSubmit.setEnabled(false);
            }
        });

        // Man maps to "2" and woman to "1", the same codes setData reads, where gender 1 checks
        // the woman button.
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
        // No family history is sent as "0" and yes as "1".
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
                }
            }
        });

        // The four clinical options map to "1" through "4" in button order.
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

        // Not treated is sent as "0" and treated as "1".
        rgTreatBody.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

    @OnClick({R.id.back, R.id.img_right, R.id.tv_city, R.id.tv_birthday, R.id.tv_tumour_type, R.id.tv_confirmed_time, R.id.tv_state, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Tumour type and body state both use request code 1111; onActivityResult tells them apart
        // by result code.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_birthday:
                // flag must be set before show so the shared picker callback writes into the
                // birthday field.
                flag = 0;
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.tv_tumour_type:
                ActivityUtils.startActivityForResult(FreeMediniceActivity.this, ChooseOfficeActivity.class, 1111, null);
                break;
            case R.id.tv_confirmed_time:
                // Set to 1 so the shared callback writes into the confirmed-time field.
                flag = 1;
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.tv_state:
                ActivityUtils.startActivityForResult(FreeMediniceActivity.this, PowerStateActivity.class, 1111, null);
                break;
            case R.id.tv_submit:
                requestNet();
                break;
            case R.id.tv_city:
                // Opening the picker before the area lists exist would leave it nothing to show,
                // so the click only shows a toast until AreaList succeeds.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(FreeMediniceActivity.this, "请等待数据加载完成", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the response first; a null json means no body, and each case then
        // does nothing.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "CaseList"://获取病历列表（方法中还是获取的病历详情）
                if (json != null) {
                    caseListBean = gson.fromJson(json, CaseListBean.class);
                    // A code of 200 means success; any other code has its message handled by
                    // Utils.getErrorMsg.
                    if (caseListBean.getCode() == 200) {
                        ExtrasBean extrasBean = caseListBean.getData();
                        Bundle bundle = new Bundle();
                        // With no stored case the form stays blank and caseListBean.getData()
                        // stays null, so a later submit creates a new case.
                        if (caseListBean.getData() != null) {
                            setData(extrasBean);
                            // setData enables submit unconditionally, so this re-check disables it
                            // again if a required field such as the city came back empty.
                            verifyParams();
                        }

                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            case "createCase"://创建病历
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // A successful create and a successful update both lead to the same apply
                        // request, so the success flow is identical.
                        requestNetGet(Httpurl.ClinicalRecruitment.apiApply, "apiApply", true);
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "updateCase"://更新病历
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        requestNetGet(Httpurl.ClinicalRecruitment.apiApply, "apiApply", true);
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            case "apiApply"://申请临床
                if (json != null) {
                    SubmitFreeMedinice baseDataBean = gson.fromJson(json, SubmitFreeMedinice.class);
                    if (baseDataBean.getCode() == 200) {
                        // Once the apply succeeds, the next screen is chosen by isUpdate,
                        // subscribers are told to refresh the patient state, and this screen
                        // finishes.
                        if (isUpdate)
                            ActivityUtils.jumpToActivity(FreeMediniceActivity.this, SubmitMediniceSuccessActivity.class, null);
                        else
                            jumpChatActivity(baseDataBean);
                        EventBus.getDefault().post(new EventBean("refreshPatientState"));
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            case "AreaList"://请求全国省市返回数据
                if (json != null) {
                    AreaBean areaBean = gson.fromJson(json, AreaBean.class);
                    if (areaBean.getCode() == 200) {
                        // Each province becomes a JsonBean, and its city names go into a list at
                        // the same index in options2Items.
                        areaData = areaBean.getData();

                        List<JsonBean> jsonBeans = new ArrayList<>();
                        for (int i = 0; i < areaData.size(); i++) {
                            JsonBean jsonBean = new JsonBean();
                            jsonBean.setName(areaData.get(i).getName());
                            List<JsonBean.CityBean> cityBeans = new ArrayList<>();
                            ArrayList<String> cities = new ArrayList<>();

                            for (int i1 = 0; i1 < areaData.get(i).getCities().size(); i1++) {
                                JsonBean.CityBean cityBean = new JsonBean.CityBean();
                                cityBean.setName(areaData.get(i).getCities().get(i1).getName());
                                // Every city gets an empty area list, so the picker has only two
                                // levels, province and city.
                                cityBean.setArea(new ArrayList<AreaBean.DataBean.CitiesBean.ChildBean>());
                                cityBeans.add(cityBean);
                                cities.add(areaData.get(i).getCities().get(i1).getName());

                            }
                            jsonBean.setCityList(cityBeans);
                            jsonBeans.add(jsonBean);
                            // Appended in the same loop as jsonBeans, which keeps province index i
                            // and city list i aligned.
                            options2Items.add(cities);
                        }
                        options1Items = jsonBeans;
                        // Set only after both lists are filled, and checked by the city click
                        // before the picker opens. Each instance of this activity waits for its own
                        // AreaList response.
                        isLoaded = true;
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Opens a chat of type 1 with the account returned by the apply call; when the reply has no
     * name, the fixed default title is used instead.
     */
    private void jumpChatActivity(SubmitFreeMedinice baseDataBean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(baseDataBean.getData().getFromAccount());
        if (!TextUtils.isEmpty(baseDataBean.getData().getName())) {
            chatInfo.setChatName(baseDataBean.getData().getName());
        } else {
            chatInfo.setChatName("临床招募助理");
        }
        Intent intent = new Intent(FreeMediniceActivity.this, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    /**
     * Copies a stored case into the widgets and the coded fields; checking a radio button here
     * also runs that group's listener whenever the listener is already attached.
     */
    private void setData(ExtrasBean extrasBean) {
        // A gender of 1 checks woman; any other value, including 0, checks man.
        if (extrasBean.getGender() == 1)
            rbWoman.setChecked(true);
        else
            rbMan.setChecked(true);

        tvBirthday.setText(extrasBean.getBirth());
        tvWeight.setText(String.valueOf(extrasBean.getWeight()));
        // Shown as "cancer name-cancer type name", the same "parent-child" shape that getCancer
        // writes.
        tvTumourType.setText(extrasBean.getCancer_name() + "-" + extrasBean.getCancer_type_name());
        tvTumourType.setBackgroundResource(R.drawable.bg_cancer_type_yes);
        tvTumourType.setTextColor(Color.WHITE);
        tvConfirmedTime.setText(extrasBean.getConfirmed_at());
        // A family_history of 0 checks no; any other value checks yes.
        if (extrasBean.getFamily_history() == 0) {
            rbFamilyNo.setChecked(true);
        } else {
            rbFamilyYes.setChecked(true);
        }
        tvState.setText(extrasBean.getFeeling_name());
        tvState.setBackgroundResource(R.drawable.bg_power_state_yes);
        tvState.setTextColor(Color.WHITE);
        // Numeric ids are stored as strings so requestNet can send them unchanged.
        bodyId = String.valueOf(extrasBean.getBody_feeling());
        cancerId = String.valueOf(extrasBean.getCancer());
        cancer_type = String.valueOf(extrasBean.getCancer_type());
        is_treated = String.valueOf(extrasBean.getIs_treated());
        clinical = String.valueOf(extrasBean.getClinical());
        // Enabled before all checks run; the caller's verifyParams then decides the final state.
        tvSubmit.setEnabled(true);
        // Values outside 1 to 4 check no clinical button and leave the earlier selection in place.
        switch (extrasBean.getClinical()) {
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

        // Example: a stored clinical value of 9 matches no case above, and here it is sent back as
        // "1".
        if (clinical.equals("9")) {
            clinical = "1";
        }

        // An is_treated of 0 checks not treated; any other value checks treated.
        if (extrasBean.getIs_treated() == 0) {
            rbBodyNo.setChecked(true);
        } else {
            rbBodyYes.setChecked(true);
        }

        // The city is shown as "province/city" only when both names are present; otherwise the
        // province and city ids keep their current values.
        if (!TextUtils.isEmpty(extrasBean.getCity_name()) && !TextUtils.isEmpty(extrasBean.getProvince_name())) {
            tvCity.setText(extrasBean.getProvince_name() + "/" + extrasBean.getCity_name());
            city = String.valueOf(extrasBean.getCity());
            province = String.valueOf(extrasBean.getProvince());
            tvCity.setBackgroundResource(R.drawable.bg_free_case_btn_checked_copy);
            tvCity.setTextColor(Color.WHITE);
        }

        // Name and description are only written when present, so empty values leave the fields as
        // they were.
        if (!TextUtils.isEmpty(extrasBean.getName()))
            editName.setText(extrasBean.getName());

        if (!TextUtils.isEmpty(extrasBean.getDescription()))
            editTreatmentXperience.setText(extrasBean.getDescription());
    }

    /**
     * Submit is enabled only when all eight fields are non-empty; city and description are trimmed
     * first, so whitespace alone fails only for those two.
     */
    private void verifyParams() {
        if (!TextUtils.isEmpty(tvBirthday.getText().toString())
                && !TextUtils.isEmpty(tvWeight.getText().toString())
                && !TextUtils.isEmpty(tvTumourType.getText().toString())
                && !TextUtils.isEmpty(tvConfirmedTime.getText().toString())
                && !TextUtils.isEmpty(editName.getText().toString())
                && !TextUtils.isEmpty(tvState.getText().toString())
                && !TextUtils.isEmpty(tvCity.getText().toString().trim())
                && !TextUtils.isEmpty(editTreatmentXperience.getText().toString().trim())) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * Builds the shared year-month-day picker, preselected to now; its callback formats the chosen
     * date and routes it by flag.
     */
    private void initTimeSelector() {
        //时间选择器，范围从1910-01-01到今天
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar endDate1 = Calendar.getInstance();
        // The end date is rebuilt from today's year, month and day, so no future date can be
        // picked.
        endDate.set(endDate1.get(Calendar.YEAR), endDate1.get(Calendar.MONTH), endDate1.get(Calendar.DATE));

        pickerView = new TimePickerBuilder(FreeMediniceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The callback formats the date as yyyy-MM-dd, the text that requestNet later
                // sends as birth or confirmed_at.
                String str = getTime(date);
                if (flag == 0) {
                    tvBirthday.setText(str);
                } else {
                    tvConfirmedTime.setText(str);
                }
                // Re-checked after each pick, since a date may be the last missing field.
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
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    /**
     * Example: a date of 5 March 2001 gives "2001-03-05"; a new formatter is made on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Runs on the main thread because it touches views; the event's parent id becomes cancerId and
     * its own id becomes cancer_type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCancer(ChooseCancerBean chooseCancerBean) {
        cancer_type = String.valueOf(chooseCancerBean.getId());
        cancerId = String.valueOf(chooseCancerBean.getParentId());
        // Shown as "parent title-title", for example "Lung-Adenocarcinoma" for a child entry under
        // a parent entry.
        tvTumourType.setText(chooseCancerBean.getParentTitle() + "-" + chooseCancerBean.getTitle());
        tvTumourType.setBackgroundResource(R.drawable.bg_free_case_btn_checked_copy);
        tvTumourType.setTextColor(Color.WHITE);
        verifyParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10012 from the cancer chooser sets the text and cancerId only; cancer_type keeps
        // its earlier value.
        if (requestCode == 1111 && resultCode == 10012) {
            String cancerStr = data.getStringExtra("cancer");
            tvTumourType.setText(cancerStr);
            cancerId = data.getStringExtra("cancerId");
            tvTumourType.setBackgroundResource(R.drawable.bg_free_case_btn_checked_copy);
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

    private void requestNet() {
        // Cleared first so keys left from an earlier request, such as _method, are not sent again.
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
        params.put("name", editName.getText().toString());
        params.put("province", province);
        params.put("city", city);
        // Description is only sent when non-empty; every other key is put even when its value is
        // still null or "".
        if (!TextUtils.isEmpty(editTreatmentXperience.getText().toString()))
            params.put("description", editTreatmentXperience.getText().toString());

        // Without a loaded case a new one is created; otherwise the case id is appended to the
        // update URL and the request goes as a POST carrying a _method field of PATCH.
        if (caseListBean == null || caseListBean.getData() == null) {
            requestNetPost(Httpurl.Inquiry.createCase, params, "createCase");
        } else {
            params.put("_method", "PATCH");
            requestNetPost(Httpurl.Inquiry.updateCase + caseListBean.getData().getId(), params, "updateCase");
        }

    }

    /**
     * A new two-level picker is built on each click from the current lists; names come from
     * options1Items and options2Items, while ids come from areaData at the same positions.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(FreeMediniceActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                String cityName = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                // Example: choosing positions 2 and 0 sends the id of areaData entry 2 as province
                // and the id of its first city as city.
                province = String.valueOf(areaData.get(options1).getId());
                city = areaData.get(options1).getCities().size() > 0 ?
                        String.valueOf(areaData.get(options1).getCities().get(options2).getId()) : "";

                tvCity.setBackgroundResource(R.drawable.bg_free_case_btn_checked_copy);
                tvCity.setTextColor(Color.WHITE);
                tvCity.setText(provinceName + "/"+cityName);
                // Re-checked because the city may have been the last missing field.
                verifyParams();
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the register in initView, so destroyed instances stop
        // receiving cancer events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated by the base activity; it must contain every view id bound above.
        return R.layout.activity_free_medinice;
    }
}
