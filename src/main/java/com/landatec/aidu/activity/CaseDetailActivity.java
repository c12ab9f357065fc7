/*
 * Shows one case before the user moves on to payment. initView binds the views and reads the
 * chosen service and symptom from the intent extras. initData needs those beans, so it must run
 * after initView; it fills the title, price, description and an image grid, then requests the case
 * record by id. The reply arrives in loadNetResult under the same tag and fills the patient
 * fields. Cancel closes the screen and next opens ConfirmAskPaymentActivity.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ImageViewAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CaseDetailBean;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.SymptomBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.BirthdayToAgeUtil;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CaseDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_power_state)
    TextView tvPowerState;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_linchuang)
    TextView tvLinchuang;
    @BindView(R.id.tv_all_body)
    TextView tvAllBody;
    /**
     * The service chosen earlier, read from the serviceBean extra, supplies the title, the price
     * and the type that the next button passes on.
     */
    private DoctorHomePageBean.DataBean.DoctorBean.ServicesBean serviceBean;
    /**
     * The symptom, read from the symptomBean extra, supplies the description text and the image
     * list for the grid.
     */
    private SymptomBean symptomBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        settoolBar(toolBar);
        // The intent must carry extras holding serviceBean and symptomBean, because initData
        // dereferences both without checks.
        serviceBean = (DoctorHomePageBean.DataBean.DoctorBean.ServicesBean) getIntent().getExtras().getSerializable("serviceBean");
        symptomBean = (SymptomBean) getIntent().getExtras().getSerializable("symptomBean");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(serviceBean.getTitle());
        // The price line reuses the service title as its label; for example, the title Consult
        // gives "Consult: " followed by the changeMoney result and 元.
        tvPrice.setText(serviceBean.getTitle()+": "+Utils.changeMoney(serviceBean.getPrice())+"元");
        tvDescription.setText(symptomBean.getDescription());
        // getInt returns 0 when caseId is absent, so the request URL then ends in 0.
        int caseId = getIntent().getExtras().getInt("caseId");
        // Images are shown three per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        mRecyclerview.setAdapter(new ImageViewAdapter(this,symptomBean.getImages()));
        // The tag string must match the case label in loadNetResult, which is where the reply is
        // handled.
        requestNetGet(Httpurl.Inquiry.CaseDetail+caseId,"CaseDetail");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // Base handling runs first, and then the tag picks out the request this screen made.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag){
            case "CaseDetail":
                // A null result leaves every case field as it was, and a non-200 code hands the
                // raw body to Utils.getErrorMsg instead.
                if (result!=null){
                    CaseDetailBean caseDetailBean = gson.fromJson(result, CaseDetailBean.class);
                    if (caseDetailBean.getCode()==200){
                        CaseDetailBean.DataBean data = caseDetailBean.getData();

                        // A gender of 1 shows 女, and any other value, including 0, shows 男.
                        String gender=data.getGender()==1?"女":"男";
                        tvBaseMsg.setText(gender+"  "+BirthdayToAgeUtil.BirthdayToAge(data.getBirth())+"岁  "+data.getWeight()+"KG");
                        tvTumourType.setText(data.getCancer_type_name()+"-"+data.getCancer_name());
                        // Stages 1 to 4 map to Roman numerals and 9 maps to 未知; for example, 3
                        // gives Ⅲ期, while an unlisted value such as 5 leaves the text unchanged.
                        switch (data.getClinical()){
                            case 1:
                                tvLinchuang.setText("Ⅰ期");
                                break;
                            case 2:
                                tvLinchuang.setText("Ⅱ期");
                                break;
                            case 3:
                                tvLinchuang.setText("Ⅲ期");
                                break;
                            case 4:
                                tvLinchuang.setText("Ⅳ期");
                                break;
                            case 9:
                                tvLinchuang.setText("未知");
                                break;
                        }
                        // Three outcomes: 0 shows 否, 1 shows 是, and anything else shows 未知.
                        if(data.getIs_treated()==0){
                            tvAllBody.setText("否");
                        }else if(data.getIs_treated()==1){
                            tvAllBody.setText("是");
                        }else{
                            tvAllBody.setText("未知");
                        }
                        tvTime.setText(data.getConfirmed_at());
                        // Only 0 counts as no family history, and any nonzero value shows 有.
                        tvFamily.setText(data.getFamily_history()==0?"无":"有");
                        tvPowerState.setText(data.getFeeling_name());
                    }else{
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }




    @OnClick({R.id.tv_cancel, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            finish();
                break;
            case R.id.btn_next:
                // doctorId comes from saved preferences and defaults to an empty string when it
                // was never stored.
                String doctorId = (String) SPUtils.getParam(CaseDetailActivity.this, "doctorId", "");
                setEvent(serviceBean.getType(),doctorId);
                // Forwards the incoming extras unchanged, so the payment screen receives the same
                // serviceBean, symptomBean and caseId.
                ActivityUtils.jumpToActivity(this, ConfirmAskPaymentActivity.class, getIntent().getExtras());

                break;
        }
    }
    private void setEvent( int code,String did) {
        Map<String,String> map=new HashMap<>();
        map.put("did", did);
        map.put("code",String.valueOf(code));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_case_detail;
    }
}
