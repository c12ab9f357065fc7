/*
 * Confirms a paid consultation for one doctor service and takes the user through ordering and
 * payment. initView binds the views, prepares the loading dialog and payment SDK, and reads the
 * service and symptom objects from the intent extras and the doctor name from preferences.
 * initData then shows the price, unit and description. Tapping next posts a createQuestionOrder
 * request, and loadNetResult stores the returned order in data. It then either opens a channel
 * picker that leads to setPayment or, for a zero price, shows the success dialog directly. BCPay
 * reports back through bcCallback, which initListener builds, so that method must run before any
 * payment starts.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CreateQuestionOrderBean;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.SymptomBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AskPaySussessfulDialog;
import com.landatec.aidu.weight.SelectPaymentDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ConfirmAskPaymentActivity extends BaseTransparentActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_jian)
    TextView tvJian;
    @Bind(R.id.mEditText)
    TextView mEditText;
    @Bind(R.id.tv_jia)
    TextView tvJia;
    @Bind(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @Bind(R.id.btn_next)
    TextView btnNext;

    /**
     * Channel key handed back by the payment picker dialog; setPayment maps "wx" and "zfb" to SDK
     * channel types.
     */
    private String payChannel;

    private DoctorHomePageBean.DataBean.DoctorBean.ServicesBean serviceBean;

    private BCCallback bcCallback;

    private SymptomBean symptomBean;
    /**
     * Order returned by createQuestionOrder. It is set only in loadNetResult on a 200 code and is
     * read by setPayment and jumpOrderDetail, so both depend on that response having arrived.
     */
    private CreateQuestionOrderBean.DataBean data;
    private String doctorName;
    private LoadingDailog loadingDailog;

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_ask_payment;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "付费咨询", true);

        initLoadingDialog();
        // Registers WeChat payment with the SDK before any WX_APP request can be made in
        // setPayment.
        BCPay.initWechatPay(this, "YOUR_WECHAT_APP_ID");

        // initData and requestNet read both objects directly, so whoever starts this screen must
        // supply them as Serializable extras under these keys.
        serviceBean= (DoctorHomePageBean.DataBean.DoctorBean.ServicesBean) getIntent().getExtras().getSerializable("serviceBean");
        symptomBean= (SymptomBean) getIntent().getExtras().getSerializable("symptomBean");
        // Falls back to an empty string, in which case the description in initData shows only the
        // service title and suffix.
        doctorName= (String) SPUtils.getParam(this,"doctorName","");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Glide.with(this).load(serviceBean.getIcon()).into(imgIcon);
        tvPrice.setText(Utils.changeMoney(serviceBean.getPrice())+"元");
        // Only the exact unit "day" selects the first suffix; every other unit string gets the
        // second.
        if (serviceBean.getUnit().equals("day")){
            tvType.setText(" /次");
        }else {
            tvType.setText(" /月");
        }
        tvBottomPrice.setText("应付: " +Utils.changeMoney(serviceBean.getPrice()) + "元");
        tvDescribe.setText(doctorName+serviceBean.getTitle()+"费用");

        // A free service locks the quantity: the field is disabled and both step views are made
        // non-clickable, so the total shown stays the single price.
        if (serviceBean.getPrice()==0){
            mEditText.setEnabled(false);
            tvJia.setClickable(false);
            tvJian.setClickable(false);
        }
    }
    int num;
    @Override
    public void initListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total from the field text on every change. For example, price
                // 1500 and text "3" give totalPrice 4500 for Utils.changeMoney. An empty field
                // leaves the last total in place.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    int totalPrice = serviceBean.getPrice() * Integer.parseInt(mEditText.getText().toString());
                    tvBottomPrice.setText("应付: " +Utils.changeMoney(totalPrice) + "元");
                }
            }
        });

        // setPayment passes this field straight to BCPay, so this listener setup must have run
        // before any payment is requested.
        bcCallback = new BCCallback() {
            @Override
            public void done(BCResult result) {
                final BCPayResult bcPayResult = (BCPayResult) result;
                // The SDK callback may arrive off the main thread, so the dialogs, toasts and
                // navigation are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDailog.dismiss();
                        // Result strings are matched exactly. Success offers the dialog's two
                        // routes, while cancel and fail both open the order detail with the unpaid
                        // title. Any other string only dismisses the loading dialog.
                        switch (bcPayResult.getResult()) {
                            case "SUCCESS":
                                ToastUtil.show(ConfirmAskPaymentActivity.this,"支付成功");
                                AskPaySussessfulDialog dialog=new AskPaySussessfulDialog(ConfirmAskPaymentActivity.this);
                                dialog.setPaySuccessCallBack(new AskPaySussessfulDialog.PaySuccessCallBack() {
                                    @Override
                                    public void toOrder() {
                                        jumpOrderDetail("挂号等待中");
                                    }

                                    @Override
                                    public void backHomePage() {
                                        ActivityUtils.exitAll();
                                        finish();
                                    }
                                });
                                dialog.show();
                                break;
                            case "CANCEL":
                                ToastUtil.show(ConfirmAskPaymentActivity.this,"支付取消");
                                jumpOrderDetail("未支付");
                                break;
                            case "FAIL":
                                bcPayResult.getErrMsg();
                                jumpOrderDetail("未支付");
                                ToastUtil.show(ConfirmAskPaymentActivity.this,"支付失败");
                                break;
                        }

                    }
                });
            }
        };

    }

    /**
     * Passes the given title and the order id from data to AskOrderDetailActivity. Order matters:
     * add puts this screen into ActivityUtils before exitAll runs, so whatever exitAll does to
     * tracked activities applies to this one too. data must already be set, because getId is read
     * from it.
     */
    private void jumpOrderDetail(String type){
        Bundle bundle=new Bundle();
        bundle.putString("title",type);
        bundle.putInt("id",data.getId());
        ActivityUtils.add(ConfirmAskPaymentActivity.this);
        ActivityUtils.exitAll();
        ActivityUtils.jumpToActivity(ConfirmAskPaymentActivity.this,AskOrderDetailActivity.class,bundle);

    }

    private void initLoadingDialog() {
        // Built once, and repeat calls reuse the existing dialog. It can be cancelled with back
        // but not by touching outside it.
        if (loadingDailog == null) {
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                    .setMessage("正在支付...")
                    .setCancelable(true)
                    .setCancelOutside(false);
            loadingDailog = loadBuilder.create();
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_jia, R.id.tv_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The doctor id comes from shared preferences under "doctorId" and defaults to an
                // empty string.
                String doctorId= (String) SPUtils.getParam(this,"doctorId","");
                setEvent(serviceBean.getType(),doctorId);

                requestNet();
                break;
            case R.id.tv_jia:
                // Empty text becomes "1"; otherwise the number goes up by one, e.g. "4" becomes
                // "5". setText triggers the watcher, which refreshes the total.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    int num = Integer.parseInt(mEditText.getText().toString());
                    mEditText.setText(String.valueOf(num + 1));
                }else {
                    mEditText.setText("1");
                }
                break;
            case R.id.tv_jian:
                // Never goes below 1: "2" becomes "1", while "1", anything smaller, or empty text
                // all reset to "1".
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    if (Integer.parseInt(mEditText.getText().toString()) > 1) {
                        int num = Integer.parseInt(mEditText.getText().toString());
                        mEditText.setText(String.valueOf(num - 1));
                    } else {
                        mEditText.setText("1");
                    }
                }else {
                    mEditText.setText("1");
                }
                break;
        }
    }

    private void setEvent(int type,String did) {
        Map<String,String> map=new HashMap<>();
        map.put("did",did);
        map.put("code", String.valueOf(type));

    }

    private void requestNet() {
        // IdentityHashMap compares keys by reference, so each new String("images[]") is a distinct
        // key and every image is kept under the same name. Literal keys such as "description" are
        // interned and appear once. With two images, the map holds description, two images[]
        // entries, number and source_id.
        Map<Object, String> params_map = new IdentityHashMap<Object, String>();
        params_map.put("description",symptomBean.getDescription());
        if (symptomBean.getImages().size()>0){
            for (int i=0;i<symptomBean.getImages().size();i++){
                params_map.put(new String("images[]"),symptomBean.getImages().get(i));
            }
        }else{
            // With no images, the request still carries one images[] entry, with a null value.
            params_map.put(new String("images[]"),null);
        }
        // The quantity is sent as the raw field text, which may be empty.
        params_map.put("number",mEditText.getText().toString());
        params_map.put("source_id",String.valueOf(serviceBean.getId()));
        requestNetPost(Httpurl.Inquiry.createQuestionOrder, params_map, "createQuestionOrder");

    }


    @Override
    public void loadNetResult(String str, String where, String result, Call call, Response response, Exception e) {
        // Base handling runs first; this screen then reacts only to the createQuestionOrder tag it
        // gave requestNetPost.
        super.loadNetResult(str, where, result, call, response, e);
        switch (str) {
            case "createQuestionOrder":
                // A null result skips parsing entirely. With a body, only code 200 sets data, and
                // the order's price then decides between the payment step and an immediate success
                // dialog.
                if (result != null) {
                    CreateQuestionOrderBean bean = gson.fromJson(result, CreateQuestionOrderBean.class);
                    if (bean.getCode() == 200){
                        data=bean.getData();
                        if (data.getPrice()!=0){
                            SelectPaymentDialog dialog=new SelectPaymentDialog(ConfirmAskPaymentActivity.this);
                            dialog.setMode(2);
                            // The picker's callback stores the chosen value in payChannel before
                            // calling setPayment, which reads it, so these two steps must stay in
                            // this order.
                            dialog.setPaymentCallBack(new SelectPaymentDialog.PaymentCallBack() {
                                @Override
                                public void getData(String key, String value) {
                                    payChannel=value;
                                    setPayment(data);
                                }
                            });
                            dialog.show();
                        }else {
                            ToastUtil.show(this,"挂号成功");
                            AskPaySussessfulDialog dialog=new AskPaySussessfulDialog(this);
                            dialog.setPaySuccessCallBack(new AskPaySussessfulDialog.PaySuccessCallBack() {
                                @Override
                                public void toOrder() {
                                    jumpOrderDetail("挂号等待中");
                                }

                                @Override
                                public void backHomePage() {
                                    ActivityUtils.exitAll();
                                    finish();
                                }
                            });
                            dialog.show();
                        }

                    }else {
                        // Non-200 responses hand the raw body to Utils.getErrorMsg.
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }

    }


    //支付逻辑（微信/支付宝）
    private void setPayment(CreateQuestionOrderBean.DataBean data) {
        // The loading dialog opened here is dismissed in bcCallback once the SDK reports back.
        loadingDailog.show();
        BCPay.PayParams payParams = new BCPay.PayParams();
        // equals on payChannel needs the picker to have set it. Values other than "wx" or "zfb"
        // leave channelType unassigned.
        if (payChannel.equals("wx")){
            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
        }else if (payChannel.equals("zfb")){
            payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
        }
        payParams.billTitle = data.getTitle();
        // Fee, title and bill number come from the server's order rather than from the on-screen
        // total, so the amount requested is the server's figure.
        payParams.billTotalFee = data.getPrice();
        payParams.billNum = data.getOut_trade_no();
        Log.e("---订单",data.getOut_trade_no());
        payParams.buyerId = String.valueOf(data.getUser_id());
        // Asynchronous: the call returns at once, and the outcome arrives later in bcCallback.
        BCPay.getInstance(this).reqPaymentAsync(payParams, bcCallback);
    }


}
