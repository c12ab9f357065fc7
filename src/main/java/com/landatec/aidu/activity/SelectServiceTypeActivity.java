/*
 * Lets the user choose among three services of one doctor (a free option, a per-visit inquiry
 * priced "/次" and a monthly exclusive doctor priced "/月") and then creates and pays for the order.
 * initView reads the symptom from the intent and the doctor id from SPUtils, registers with
 * EventBus and requests the doctor's homepage. loadNetResult passes the parsed reply to setData,
 * which fills serviceList and picks a default option. Taps move the single selection through
 * setServiceSelected, and the next button calls requestNet to post the order. The order reply goes
 * to PayUtils, and the loading dialog stays up until getPayResult receives a WxPayResult event and
 * navigates on.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.DoctorServiceBean;
import com.landatec.aidu.bean.SymptomBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.TimeUtil;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.PayDoctorChargeDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择付费方式
 */
public class SelectServiceTypeActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_service_free)
    RelativeLayout rlServiceFree;
    @BindView(R.id.rl_service_inquiry)
    RelativeLayout rlServiceInquiry;
    @BindView(R.id.tv_price_inquiry)
    TextView tvPriceInquiry;
    @BindView(R.id.rl_service_exclusive_doctor)
    RelativeLayout rlServiceExclusiveDoctor;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_price_exclusive_doctor)
    TextView tvPriceExclusiveDoctor;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.line)
    View line;
    /**
     * Holds three slots once setData has run: index 0 is the free option, 1 is service type 1 and
     * 2 is any other type. It stays null until a homepage reply with code 200 arrives, which the
     * click handlers check.
     */
    private List<DoctorServiceBean> serviceList;
    private SymptomBean symptomBean;
    private DoctorHomePageBean doctorHomePageBean;
    private String doctorId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_service_type;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "问诊流程", true);
        ActivityUtils.add(this);
        // Callers must pass extras holding a SymptomBean under "symptomBean"; its description is
        // sent with every order.
        symptomBean = (SymptomBean) getIntent().getExtras().getSerializable("symptomBean");
        doctorId = (String) SPUtils.getParam(this, "doctorId", "");
        // Registered here and unregistered in onDestroy, so getPayResult receives payment results
        // only while this screen exists.
        EventBus.getDefault().register(this);
        requestNetGet(Httpurl.Inquiry.DoctorHomepage + doctorId, "DoctorHomepage");
        initLoadingDialog();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }


    /**
     * Rebuilds the three slots from scratch on each homepage reply and copies the doctor's
     * services into them; if a doctor lists several services of one kind, the last one wins.
     */
    private void setData() {
        serviceList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DoctorServiceBean bean = new DoctorServiceBean(i + 1, 0, 0, false, -1);
            serviceList.add(bean);
        }
        DoctorHomePageBean.DataBean.DoctorBean doctor = doctorHomePageBean.getData().getDoctor();
        if (doctor.getServices() != null && doctor.getServices().size() > 0) {
            for (int i = 0; i < doctor.getServices().size(); i++) {
                // A type 1 service fills the inquiry slot. When its free flag is 1 and TimeUtil
                // accepts its free window, it also enables the free slot with the same service id.
                if (doctor.getServices().get(i).getType() == 1) {
                    if (doctor.getServices().get(i).getFree_status() == 1 && TimeUtil.isTimeValid(doctor.getServices().get(i).getFree_start(), doctor.getServices().get(i).getFree_end())) {
                        serviceList.get(0).setState(1);
                        serviceList.get(0).setId(doctor.getServices().get(i).getId());
                    }
                    serviceList.get(1).setState(doctor.getServices().get(i).getStatus());
                    serviceList.get(1).setPrice(doctor.getServices().get(i).getPrice());
                    serviceList.get(1).setId(doctor.getServices().get(i).getId());
                } else {
                    serviceList.get(2).setState(doctor.getServices().get(i).getStatus());
                    serviceList.get(2).setPrice(doctor.getServices().get(i).getPrice());
                    serviceList.get(2).setId(doctor.getServices().get(i).getId());
                }
            }
        }
        // The default choice follows a fixed priority: inquiry if enabled, else exclusive doctor,
        // else free. Example: inquiry state 0, exclusive 1 and free 1 give exclusive checked and
        // free drawn as normal. Disabled options are dimmed to 30% and made unclickable, but their
        // price text is still set.
        if (serviceList.get(1).getState() == 1) {
            rlServiceInquiry.setBackgroundResource(R.mipmap.bg_service_type_selected);
            rlServiceInquiry.setClickable(true);
            serviceList.get(1).setChecked(true);
            tvPriceInquiry.setText("¥ " + Utils.changeMoney(serviceList.get(1).getPrice()) + "/次");
        } else {
            rlServiceInquiry.setBackgroundResource(R.drawable.bg_white);
            rlServiceInquiry.setClickable(false);
            rlServiceInquiry.setAlpha(0.3f);
            tvPriceInquiry.setText("¥ " + Utils.changeMoney(serviceList.get(1).getPrice()) + "/次");

        }
        if (serviceList.get(2).getState() == 1) {
            rlServiceExclusiveDoctor.setClickable(true);
            tvPriceExclusiveDoctor.setText("¥ " + Utils.changeMoney(serviceList.get(2).getPrice()) + "/月");
            if (serviceList.get(1).getState() != 1) {
                rlServiceExclusiveDoctor.setBackgroundResource(R.mipmap.bg_service_type_selected);
                serviceList.get(2).setChecked(true);
            } else {
                rlServiceExclusiveDoctor.setBackgroundResource(R.mipmap.bg_service_type_normal);
            }
        } else {
            rlServiceExclusiveDoctor.setBackgroundResource(R.drawable.bg_white);
            rlServiceExclusiveDoctor.setClickable(false);
            rlServiceExclusiveDoctor.setAlpha(0.3f);
            tvPriceExclusiveDoctor.setText("¥ " + Utils.changeMoney(serviceList.get(2).getPrice()) + "/月");
        }
        if (serviceList.get(0).getState() == 1) {
            rlServiceFree.setClickable(true);
            if (serviceList.get(1).getState() == 1 || serviceList.get(2).getState() == 1) {
                rlServiceFree.setBackgroundResource(R.mipmap.bg_service_type_normal);
            } else {
                rlServiceFree.setBackgroundResource(R.mipmap.bg_service_type_selected);
                serviceList.get(0).setChecked(true);
            }
        } else {
            rlServiceFree.setBackgroundResource(R.drawable.bg_white);
            rlServiceFree.setClickable(false);
            rlServiceFree.setAlpha(0.3f);
        }
    }

    private LoadingDailog loadingDailog;

    /**
     * Created once in initView, before any reply can arrive, so loadNetResult and getPayResult
     * show and dismiss it without a null check; the back key cancels it but a tap outside does
     * not.
     */
    private void initLoadingDialog() {
        if (loadingDailog == null) {
            loadingDailog = new LoadingDailog.Builder(this)
                    .setMessage("正在支付...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
    }


    @OnClick({R.id.rl_service_free, R.id.rl_service_inquiry, R.id.rl_service_exclusive_doctor, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_service_free:
                setServiceSelected(0);
                break;
            case R.id.rl_service_inquiry:
                setServiceSelected(1);
                break;
            case R.id.rl_service_exclusive_doctor:
                setServiceSelected(2);
                break;
            // The analytics event is reported before the order is built, even when requestNet then
            // returns early.
            case R.id.tv_next:
                setEvent(doctorId);
                requestNet();
                break;
        }
    }


    private void setEvent(String doctorId) {
        DataStatisticsUtils.reportEvent(this, "e_exper_appointment_pay", "attr", doctorId);
    }

    /**
     * PAY_TYPE keeps the payment method chosen in the dialog so the order reply can be handed to
     * PayUtils with it; selectServiceId and selectPrice take the checked slot's values, with -1 as
     * the starting id.
     */
    int PAY_TYPE = 0;
    int selectServiceId = -1;
    int selectPrice = 0;

    private void requestNet() {
        if (serviceList == null) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).isChecked()) {
                selectServiceId = serviceList.get(i).getId();
                selectPrice = serviceList.get(i).getPrice();
                break;
            }
        }
        if (selectServiceId == -1) {
            return;
        }
        // A price of 0 posts the order at once with pay_type "ali". Without waiting for the reply,
        // it opens the success screen and calls ActivityUtils.exitAll.
        if (selectPrice == 0) {
            // IdentityHashMap compares keys by reference, so a new String instance for "images[]"
            // is a distinct key even from a literal with the same text.
            Map<String, String> params = new IdentityHashMap<>();
            params.put("description", symptomBean.getDescription());
            params.put(new String("images[]"), null);
            params.put("number", "1");
            params.put("pay_type", "ali");
            params.put("source_id", String.valueOf(selectServiceId));
            requestNetPost(Httpurl.Inquiry.createQuestionOrder, params, "createQuestionOrder");

            ActivityUtils.jumpToActivity(SelectServiceTypeActivity.this, PayDoctorSuccessActivity.class, null);
            ActivityUtils.exitAll();
        } else {
            // Paid options go through PayDoctorChargeDialog, and only its sure callback creates
            // the order, with payment 1 mapped to "weixin" and any other value to "ali".
            PayDoctorChargeDialog dialog = new PayDoctorChargeDialog(SelectServiceTypeActivity.this);
            dialog.setPrice(selectPrice, "医生诊费");
            dialog.setSureCallBack(new PayDoctorChargeDialog.SureCallBack() {
                @Override
                public void sure(int payment) {
                    DataStatisticsUtils.reportEvent(SelectServiceTypeActivity.this, "e_exper_appointment_confirm_pay", "attr", doctorId);
                    PAY_TYPE = payment;
                    Map<String, String> params = new IdentityHashMap<>();
                    params.put("description", symptomBean.getDescription());
                    params.put(new String("images[]"), null);
                    params.put("number", "1");
                    if (payment == 1) {
                        params.put("pay_type", "weixin");
                    } else {
                        params.put("pay_type", "ali");
                    }
                    params.put("source_id", String.valueOf(selectServiceId));
                    requestNetPost(Httpurl.Inquiry.createQuestionOrder, params, "createQuestionOrder");
                }

                @Override
                public void cancel() {
                    DataStatisticsUtils.reportEvent(SelectServiceTypeActivity.this, "e_exper_appointment_cancel_pay", "attr", doctorId);
                }
            });
            dialog.show();
        }

    }

    /**
     * Checks exactly the tapped slot and unchecks the others, then redraws only enabled options,
     * so disabled ones keep their dimmed white background. Calls before the homepage reply arrives
     * do nothing.
     */
    private void setServiceSelected(int selected) {
        if (serviceList == null) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (i == selected) {
                serviceList.get(i).setChecked(true);
            } else {
                serviceList.get(i).setChecked(false);
            }
        }
        if (serviceList.get(0).getState() == 1) {
            if (serviceList.get(0).isChecked()) {
                rlServiceFree.setBackgroundResource(R.mipmap.bg_service_type_selected);
            } else {
                rlServiceFree.setBackgroundResource(R.mipmap.bg_service_type_normal);
            }
        }
        if (serviceList.get(1).getState() == 1) {
            if (serviceList.get(1).isChecked()) {
                rlServiceInquiry.setBackgroundResource(R.mipmap.bg_service_type_selected);
            } else {
                rlServiceInquiry.setBackgroundResource(R.mipmap.bg_service_type_normal);
            }
        }
        if (serviceList.get(2).getState() == 1) {
            if (serviceList.get(2).isChecked()) {
                rlServiceExclusiveDoctor.setBackgroundResource(R.mipmap.bg_service_type_selected);
            } else {
                rlServiceExclusiveDoctor.setBackgroundResource(R.mipmap.bg_service_type_normal);
            }
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "DoctorHomepage":
                if (result != null) {
                    doctorHomePageBean = gson.fromJson(result, DoctorHomePageBean.class);
                    // Only code 200 fills the options. Any other code goes to Utils.getErrorMsg
                    // and leaves serviceList null, so taps and the next button then do nothing.
                    if (doctorHomePageBean.getCode() == 200) {
                        setData();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;

            case "createQuestionOrder":
                if (result != null) {
                    // PayUtils receives the stored PAY_TYPE and returns the order id, which
                    // jumpOrderDetail later passes on; the loading dialog then waits for the
                    // payment result event.
                    orderId = PayUtils.setPayBean(this, PAY_TYPE, result);
                    loadingDailog.show();
                }
                break;

            default:
                break;
        }
    }

    int orderId;

    /**
     * Opens the order detail for orderId under the given title and calls ActivityUtils.exitAll;
     * payment failure and cancellation both use the title "待支付".
     */
    private void jumpOrderDetail(String state) {
        Bundle bundle = new Bundle();
        bundle.putString("title", state);
        bundle.putInt("id", orderId);
        ActivityUtils.jumpToActivity(this, AskOrderDetailActivity.class, bundle);
        ActivityUtils.exitAll();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for each WxPayResult posted while registered. Success opens the
     * success screen, while failure and cancel open the unpaid order detail with a toast. Any
     * other result only dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult resultEvent) {
        loadingDailog.dismiss();
        switch (resultEvent.getResult()) {
            case "SUCCESS":  //成功
                ActivityUtils.jumpToActivity(this, PayDoctorSuccessActivity.class, null);
                ActivityUtils.exitAll();
                break;
            case "FAIL":  //失败
                resultEvent.getErrMsg();
                jumpOrderDetail("待支付");
                ToastUtil.show(SelectServiceTypeActivity.this, "支付失败");
                break;
            case "CANCEL":   //取消
                ToastUtil.show(SelectServiceTypeActivity.this, "支付取消");
                jumpOrderDetail("待支付");
                break;
        }
    }
}
