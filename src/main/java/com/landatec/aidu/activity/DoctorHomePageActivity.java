/*
 * Shows one doctor's profile page and starts an order from it. initData fetches the profile for
 * the "userId" extra, and loadNetResult parses the reply. setUserData fills the views and records
 * each service's open flag and remainder in the DoctorService holder; otherState turns that holder
 * into the order button's text and enabled state. Tapping the order button runs judgeOrder, which
 * checks login, role and existing orders before requesting the case list; the "CaseList" reply
 * then picks the next screen for the service at clickPosition. Both clickPosition and
 * doctorHomePageBean come from the profile reply, so ordering depends on the profile having loaded
 * first.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CaseListBean;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.DoctorService;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.imsdk.conversation.Conversation;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DoctorHomePageActivity extends BaseTransparentActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_patient_num)
    TextView tvPatientNum;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_voluntary_clinics)
    TextView tvVoluntaryClinics;
    @BindView(R.id.tv_inquiry)
    TextView tvInquiry;
    @BindView(R.id.tv_exclusive_doctor)
    TextView tvExclusiveDoctor;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Index into the doctor's services list for the service an order will use. setUserData sets
     * it, and the CaseList branch reads it. It stays 0 when the services list is null or empty.
     */
    public int clickPosition;
    private Conversation singleConversation;
    /**
     * Taken from the "userId" extra, defaulting to "0" when the key is absent. It is appended to
     * the profile request, saved to SPUtils before navigation and passed as the id when sharing.
     */
    private String doctorId;
    /**
     * Null until the profile reply is parsed. It is assigned even when the reply code is not 200,
     * which is why the tv_order handler checks both the bean and its code.
     */
    private DoctorHomePageBean doctorHomePageBean;
    /**
     * Holds three slots: free clinic, image inquiry and exclusive doctor. initData seeds each slot
     * with a no-argument ServiceBean, and setUserData replaces a slot only for an open service.
     * otherState and onToolExecute read the slots without null checks.
     */
    private DoctorService doctorService;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_home_page;
    }

    @Override
    public void initView() {
        // Must run before any @BindView field is used; settoolBar and setUserData both touch bound
        // views.
        ButterKnife.bind(this);
        settoolBar(toolBar);
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        doctorService = new DoctorService();
        doctorService.setFreeClinic(new DoctorService.ServiceBean());
        doctorService.setImageInquiry(new DoctorService.ServiceBean());
        doctorService.setExclusiveDoctor(new DoctorService.ServiceBean());

        // getExtras() returns null when the launching intent carries no extras, so callers must
        // put at least a bundle with "userId".
        doctorId = getIntent().getExtras().getString("userId","0");
        // The "DoctorHomepage" tag routes the reply to the matching case in loadNetResult.
        requestNetGet(Httpurl.Inquiry.DoctorHomepage + doctorId,"DoctorHomepage");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // The tag is the one passed to requestNetGet. A null json skips the branch, so
        // the screen keeps its layout defaults.
        switch (tag){
            //详情
            case "DoctorHomepage":
                if (json!=null){
                    doctorHomePageBean = gson.fromJson(json, DoctorHomePageBean.class);
                    // When the code is not 200, the error goes to Utils.getErrorMsg and the views
                    // keep their layout defaults.
                    if (doctorHomePageBean.getCode()==200){
                        // Analytics payload for the "detail_doctor" event: the doctor's user id as
                        // a string, and the doctor's name.
                        Map<String,String> map = new HashMap<>();
                        map.put("source_id",String.valueOf(doctorHomePageBean.getData().getDoctor().getUser_id()));
                        map.put("source_title",doctorHomePageBean.getData().getDoctor().getName());
                        Utils.MobEventValue(this,"detail_doctor",map);
                        setUserData();
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "CaseList":
                if (json!=null) {
                    CaseListBean caseListBean = gson.fromJson(json, CaseListBean.class);
                    if (caseListBean.getCode()==200){
                        // Only reached after the tv_order guard has confirmed a loaded profile
                        // with code 200, so doctorHomePageBean is set here. The doctor's name and
                        // id are stored under the keys "doctorName" and "doctorId".
                        SPUtils.setParam(this,"doctorName",doctorHomePageBean.getData().getDoctor().getName());
                        SPUtils.setParam(this,"doctorId",doctorId);
                        // A null data field opens BaseCaseActivity with the selected service
                        // instead of SymptomDescriptionActivity.
                        if (caseListBean.getData()==null){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("serviceBean",doctorHomePageBean.getData().getDoctor().getServices().get(clickPosition));
                            ActivityUtils.jumpToActivity(this,BaseCaseActivity.class,bundle);
                            return;
                        }else {
                            final Bundle bundle = new Bundle();
                            bundle.putInt("caseId",caseListBean.getData().getId());
                            DoctorHomePageBean.DataBean.DoctorBean.ServicesBean servicesBean = doctorHomePageBean.getData().getDoctor().getServices().get(clickPosition);
                            // Only a type 1 service whose free_status is 1 goes through the free
                            // clinic checks. Any other service goes straight to
                            // SymptomDescriptionActivity at its own price.
                            if (servicesBean.getType()==1){
                                if(servicesBean.getFree_status() == 1){
                                    String free_start = servicesBean.getFree_start();
                                    String free_end = servicesBean.getFree_end();
                                    // "yyyy-MM-dd" parses to midnight local time, and before/after
                                    // are strict. So if free_end is today's date, today is already
                                    // outside the window, because the current time is past that
                                    // midnight.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dates = new Date();
                                    try {
                                        if (dates.before(sdf.parse(free_end)) && dates.after(sdf.parse(free_start))) {
                                            // Counts passed limits. Each of the three checks below
                                            // adds at most 1, so num reaches 3 only when the
                                            // clinical, cancer type and treatment limits all pass.
                                            int num = 0;
                                            //疾病限制
                                            boolean clinical_limit = false;
                                            // An empty clinical_limit means no restriction. A
                                            // comma list such as "3,7" passes when the case's
                                            // clinical value, as a string, equals any entry
                                            // exactly; entries are not trimmed. A single value
                                            // must match exactly.
                                            if (!TextUtils.isEmpty(servicesBean.getClinical_limit())){
                                                if (servicesBean.getClinical_limit().contains(",")) {
                                                    String[] clinicals = servicesBean.getClinical_limit().split(",");
                                                    for (int i = 0; i < clinicals.length; i++) {
                                                        if (clinicals[i].equals(String.valueOf(caseListBean.getData().getClinical()))) {
                                                            clinical_limit = true;
                                                            break;
                                                        }
                                                    }
                                                    if (clinical_limit){
                                                        num = num+1;
                                                    }
                                                }else{
                                                    if (servicesBean.getClinical_limit().equals(String.valueOf(caseListBean.getData().getClinical()))){
                                                        num = num+1;
                                                    }
                                                }
                                            }else{
                                                num = num+1;
                                            }
                                            //癌症类型限制
                                            boolean cancer_type_limit = false;
                                            // Same rule as the clinical limit, applied to the
                                            // case's cancer_type.
                                            if (!TextUtils.isEmpty(servicesBean.getCancer_type_limit())){
                                                if (servicesBean.getCancer_type_limit().contains(",")) {
                                                    String[] clinicals = servicesBean.getCancer_type_limit().split(",");
                                                    for (int i = 0; i < clinicals.length; i++) {
                                                        if (clinicals[i].equals(String.valueOf(caseListBean.getData().getCancer_type()))) {
                                                            cancer_type_limit = true;
                                                            break;
                                                        }
                                                    }
                                                    if (cancer_type_limit){
                                                        num = num+1;
                                                    }
                                                }else{
                                                    if (servicesBean.getCancer_type_limit().equals(String.valueOf(caseListBean.getData().getCancer_type()))){
                                                        num = num+1;
                                                    }
                                                }
                                            }else{
                                                num = num+1;
                                            }
                                            //治疗限制
                                            boolean treated_limit = false;
                                            // A treated_limit of 9 accepts any treatment state;
                                            // any other value must equal the case's is_treated.
                                            if (servicesBean.getTreated_limit() == 9){
                                                treated_limit = true;
                                            }else{
                                                if (servicesBean.getTreated_limit()==caseListBean.getData().getIs_treated()){
                                                    treated_limit = true;
                                                }
                                            }
                                            if (treated_limit){
                                                num = num+1;
                                            }
                                            if (num==3){
                                                // The price is set to 0 on the object held in
                                                // doctorHomePageBean's services list, so the change
                                                // stays for later orders from this screen.
                                                servicesBean.setPrice(0);
                                                bundle.putSerializable("serviceBean",servicesBean);
                                                ActivityUtils.jumpToActivity(this, SymptomDescriptionActivity.class,bundle);
                                            }else{
                                                // Shown when at least one limit fails: the case does
                                                // not meet the free clinic's requirements.
                                                ToastUtil.show("您的病例与义诊的要求不符");
                                            }
                                        }else {
                                            // Outside the free window, the service is booked at
                                            // its regular price without checking limits.
                                            bundle.putSerializable("serviceBean",servicesBean);
                                            ActivityUtils.jumpToActivity(this, SymptomDescriptionActivity.class,bundle);
                                        }
                                    } catch (ParseException e1) {
                                        // An unparsable free_start or free_end only prints a stack
                                        // trace; the user gets no navigation and no message.
                                        e1.printStackTrace();
                                    }
                                }else {
                                    bundle.putSerializable("serviceBean",servicesBean);
                                    ActivityUtils.jumpToActivity(this, SymptomDescriptionActivity.class,bundle);
                                }

                            }else{
                                bundle.putSerializable("serviceBean",servicesBean);
                                ActivityUtils.jumpToActivity(this, SymptomDescriptionActivity.class,bundle);
                            }
                        }

                    }else{
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void setUserData() {
        // Assumes a code 200 reply whose data and doctor are non-null; loadNetResult calls this
        // only in that case.
        final DoctorHomePageBean.DataBean.DoctorBean doctorBean = doctorHomePageBean.getData().getDoctor();
        Glide.with(this)
                .load(doctorBean.getCover())
                .into(imgDoctor);
        tvDoctorName.setText(doctorBean.getName());
        tvTitle.setText(doctorBean.getTitle());
        tvOffice.setText(doctorBean.getOffice());
        tvHospital.setText(doctorBean.getHospital());
        // Label text followed by the doctor's service order count.
        tvPatientNum.setText("服务患者数 " + doctorBean.getService_orders());
        tvGood.setText(doctorBean.getStrong_point());
        tvDescription.setText(doctorBean.getIntro());
        // With a null or empty services list, all three labels read "not yet available" at 0.3
        // alpha, and clickPosition keeps its previous value.
        if (doctorBean.getServices()!=null&&doctorBean.getServices().size()>0){
            int inquiryPosition = -1;
            int exclusivePosition = -1;
            // Type 1 fills the image inquiry and possibly the free clinic; type 2 fills the
            // exclusive doctor. If several services share a type, the last one sets the position,
            // label and holder slot.
            for (int s=0;s<doctorBean.getServices().size();s++){
                if (doctorBean.getServices().get(s).getType()==1){
                    inquiryPosition = s;
                    // Status 1 shows the price per visit at full alpha and records the remainder
                    // with open flag 1. Otherwise the label keeps its layout text and the slot
                    // keeps its seed bean.
                    if (doctorBean.getServices().get(s).getStatus()==1){
                        tvInquiry.setText("图文问诊\n¥"+ Utils.changeMoney(doctorBean.getServices().get(s).getPrice())+"/次");
                        tvInquiry.setAlpha(1);
                        doctorService.setImageInquiry(new DoctorService.ServiceBean(doctorBean.getServices().get(s).getRemainder(),1));
                    }
                    // The free clinic shows "¥0/visit" only when now is strictly inside the parsed
                    // window, the same test the CaseList branch applies.
                    if(doctorBean.getServices().get(s).getFree_status()==1){
                        String free_start = doctorBean.getServices().get(s).getFree_start();
                        String free_end = doctorBean.getServices().get(s).getFree_end();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date dates = new Date();
                        try {
                            if (dates.before(sdf.parse(free_end)) && dates.after(sdf.parse(free_start))){
                                tvVoluntaryClinics.setText("专家义诊\n¥0/次");
                                tvVoluntaryClinics.setAlpha(1);
                                doctorService.setFreeClinic(new DoctorService.ServiceBean(doctorBean.getServices().get(s).getRemainder(),1));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }else if(doctorBean.getServices().get(s).getType()==2){
                    exclusivePosition = s;
                    if (doctorBean.getServices().get(s).getStatus()==1){
                        tvExclusiveDoctor.setText("专属医生\n¥"+ Utils.changeMoney(doctorBean.getServices().get(s).getPrice())+"/月");
                        doctorService.setExclusiveDoctor(new DoctorService.ServiceBean(doctorBean.getServices().get(s).getRemainder(),1));
                        tvExclusiveDoctor.setAlpha(1);
                    }
                }
            }
            // Same priority as otherState: the type 1 service when the free clinic or image
            // inquiry has places, otherwise the exclusive doctor.
            boolean inquiryAvailable = (doctorService.getFreeClinic().isOpen()==1 && doctorService.getFreeClinic().getRemainder() > 0)
                    || (doctorService.getImageInquiry().isOpen()==1 && doctorService.getImageInquiry().getRemainder() > 0);
            // Example: services [type 2, type 1], image inquiry open with remainder 0, free clinic
            // not open. inquiryAvailable is false and exclusivePosition is 0, so clickPosition is
            // 0. With a remainder of 5 instead, clickPosition = max(1, 0) = 1. With no type 1
            // service, max(-1, 0) gives 0.
            clickPosition = (!inquiryAvailable && exclusivePosition >= 0) ? exclusivePosition : Math.max(inquiryPosition, 0);
        }else{
            tvVoluntaryClinics.setText("专家义诊\n暂未开通");
            tvVoluntaryClinics.setAlpha(0.3f);
            tvInquiry.setText("图文问诊\n暂未开通");
            tvInquiry.setAlpha(0.3f);
            tvExclusiveDoctor.setText("专属医生\n暂未开通");
            tvExclusiveDoctor.setAlpha(0.3f);
        }
        // Runs in both branches, so the button always reflects the holder, including the seed
        // beans when there are no services.
        otherState();
    }

     //其他状态
    private void otherState() {
        // Checks the free clinic, then the image inquiry, then the exclusive doctor. The first
        // open slot with a remainder above 0 enables the button, and only the free clinic shows
        // its count. If some slot is open but none has places, the button reads "today's quota is
        // full". Only when no slot is open does it read "expert resting".
        if (doctorService.getFreeClinic().isOpen()==1){
            if (doctorService.getFreeClinic().getRemainder() > 0){
                setBtnClickable(true,"义诊剩余"+doctorService.getFreeClinic().getRemainder()+"人，立即预约");
            }else{
                if (doctorService.getImageInquiry().isOpen()==1){
                    if (doctorService.getImageInquiry().getRemainder() > 0){
                        setBtnClickable(true,"立即预约");
                    }else{
                        if (doctorService.getExclusiveDoctor().isOpen()==1){
                            if (doctorService.getExclusiveDoctor().getRemainder() > 0){
                                setBtnClickable(true,"立即预约");
                            }else{
                                setBtnClickable(false,"今日问诊人数已满");
                            }
                        }else{
                            setBtnClickable(false,"今日问诊人数已满");
                        }
                    }
                }else{
                    if (doctorService.getExclusiveDoctor().isOpen()==1){
                        if (doctorService.getExclusiveDoctor().getRemainder() > 0){
                            setBtnClickable(true,"立即预约");
                        }else{
                            setBtnClickable(false,"今日问诊人数已满");
                        }
                    }else{
                        setBtnClickable(false,"今日问诊人数已满");
                    }
                }
            }
        }else{
            if (doctorService.getImageInquiry().isOpen()==1){
                if (doctorService.getImageInquiry().getRemainder() > 0){
                    setBtnClickable(true,"立即预约");
                }else{
                    if (doctorService.getExclusiveDoctor().isOpen()==1){
                        if (doctorService.getExclusiveDoctor().getRemainder() > 0){
                            setBtnClickable(true,"立即预约");
                        }else{
                            setBtnClickable(false,"今日问诊人数已满");
                        }
                    }else{
                        setBtnClickable(false,"今日问诊人数已满");
                    }
                }
            }else{
                if (doctorService.getExclusiveDoctor().isOpen()==1){
                    if (doctorService.getExclusiveDoctor().getRemainder() > 0){
                        setBtnClickable(true,"立即预约");
                    }else{
                        setBtnClickable(false,"今日问诊人数已满");
                    }
                }else{
                    setBtnClickable(false,"专家休息中，暂不接诊");
                }
            }
        }
    }

    /**
     * The text is always updated. A disabled button is dimmed to 0.3 alpha and made non-clickable,
     * so taps on it do not reach onViewClicked.
     */
    private void setBtnClickable(boolean isClickable,String text){
        tvOrder.setText(text);
        if (isClickable){
            tvOrder.setAlpha(1);
            tvOrder.setClickable(true);
        }else {
            tvOrder.setAlpha(0.3f);
            tvOrder.setClickable(false);
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Before the profile loads, the share icon does nothing.
        if (doctorHomePageBean!=null) {
            DoctorHomePageBean.DataBean.DoctorBean doctorBean = doctorHomePageBean.getData().getDoctor();
            String imgUrl = "https://media.clinic.example/images/share/icon_share.png";
            // An open free clinic switches the share image to its own icon.
            if (doctorService.getFreeClinic().isOpen()==1){
                imgUrl="https://media.clinic.example/images/share/icon_yizhen.png";
            }
            // The link, description text and doctor name all come from the loaded profile, and the
            // doctor id is passed as a string.
            ShareUtils.ShareQuestionWeb(this,"癌度 | 专家问诊",
                    doctorBean.getShare_url(),
                    doctorBean.getStrong_point(),
                    imgUrl,
                    null,
                    String.valueOf(doctorId),
                    "找专家-医生首页",
                    doctorBean.getName());
        }
    }

    /**
     * Returns the total whole hours from nowDate to endDate as a decimal string. Division
     * truncates toward zero. For example, a 51 hour 40 minute gap gives "51", and endDate 90
     * minutes before nowDate gives "-1".
     */
    public static String getDatePoor(Date endDate, Date nowDate) {
        long diff = endDate.getTime() - nowDate.getTime();
        // 计算差多少天
        long day = diff / (24 * 60 * 60 * 1000);
        // 计算差多少小时
        long hour = diff / (60 * 60 * 1000);
        // 计算差多少分钟
        long min = (diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000);
        return hour + "";
    }

    /**
     * back closes the screen, img_right runs the same share as the toolbar action, and tv_order
     * starts the order flow.
     */
    @OnClick({R.id.back, R.id.img_right, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_right:
                onToolExecute();
                break;
            case R.id.tv_order:
                // The guard stops ordering before the profile arrives or after a failed reply;
                // without it, judgeOrder and the CaseList branch would dereference missing data.
                if (doctorHomePageBean == null || doctorHomePageBean.getCode() != 200 || doctorHomePageBean.getData() == null) {
                    break;
                }
                // Reports an "e_exper_appointment" event carrying the doctor's user id.
                DataStatisticsUtils.reportEvent(this,
                        "e_exper_appointment",
                        "attr",
                        String.valueOf(doctorHomePageBean.getData().getDoctor().getUser_id()));
                judgeOrder();
                break;
        }
    }

    private void judgeOrder() {
        // The method continues only when LoginUtils.isNotNeedLogin returns true.
        if (LoginUtils.isNotNeedLogin(this)){
            DoctorHomePageBean.DataBean.DoctorBean doctor = doctorHomePageBean.getData().getDoctor();
            // Role 2 accounts get a toast saying doctors cannot start an inquiry.
            if (doctorHomePageBean.getData().getUser().getRole() == 2){
                ToastUtil.show("医生不能发起问诊");
            }else{
                if (doctorHomePageBean.getData().getOrder()!=null&&doctorHomePageBean.getData().getOrder().size()>0){
                    boolean isNeedToast = false;
                    List<DoctorHomePageBean.DataBean.OrderBean> order = doctorHomePageBean.getData().getOrder();
                    if (order.size() > 0){
                        // Only the first order is checked. Status 3 means an inquiry is in
                        // progress, and status 2 means the order is waiting for the doctor. Any
                        // other status, or an empty list, goes on to request the case list.
                        if (order.get(0).getOrder_status()==3){
                            isNeedToast = true;
                            ToastUtil.show("您当前正在问诊中,请勿重复购买");
                        }else if(order.get(0).getOrder_status()==2){
                            isNeedToast = true;
                            ToastUtil.show("挂号等待中,请等待医生回复");
                        }
                    }
                    if (!isNeedToast){
                        // The "CaseList" reply is handled in loadNetResult, which uses
                        // clickPosition to pick the service.
                        requestNetGet(Httpurl.Inquiry.CaseList,"CaseList");
                    }
                }else{
                    requestNetGet(Httpurl.Inquiry.CaseList,"CaseList");
                }
            }
        }
    }
}
