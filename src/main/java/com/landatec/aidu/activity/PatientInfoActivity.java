/*
 * Shows one consultation order's patient details and lets the doctor reply. initData requests the
 * order detail for the "id" extra. loadNetResult, keyed by request tag, parses the detail into
 * doctorOrderDetailBean, then fills the text views and a three-column image grid; for an order
 * with status 2 it also starts a countdown to the expiry time. The reply button either sends an
 * accept request first or goes straight to the group chat, and a successful accept response also
 * opens the chat. onViewClicked and the "AcceptOrder" branch read doctorOrderDetailBean, so they
 * rely on an earlier successful detail response.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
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
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.DoctorOrderDetailBean;
import com.landatec.aidu.utils.BirthdayToAgeUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class PatientInfoActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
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
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    @BindView(R.id.tv_linchuang)
    TextView tvLinchuang;
    @BindView(R.id.tv_all_body)
    TextView tvAllBody;
    /**
     * Filled only by the "DoctorOrderDetail" response; read later by onViewClicked, setshowMessage
     * and the "AcceptOrder" branch.
     */
    private DoctorOrderDetailBean doctorOrderDetailBean;
    /**
     * Created by setTimer and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_info;
    }

    @Override
    public void initView() {
        // Binding must come first, because initToolBar reads the toolBar field that binding sets.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "患者信息", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id defaults to 0 when the extra is absent and is appended straight onto the detail
        // URL.
        int orderId = getIntent().getExtras().getInt("id", 0);
        // The tag selects the "DoctorOrderDetail" branch in loadNetResult when the reply arrives.
        requestNetGet(Httpurl.Inquiry.DoctorOrderDetail + orderId, "DoctorOrderDetail");
    }

    @OnClick(R.id.btn_replay)
    public void onViewClicked() {
        DoctorOrderDetailBean.DataBean data = doctorOrderDetailBean.getData();
        // The expiry string must match yyyy-MM-dd HH:mm:ss to be parsed here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse = null;
        try {
            parse = sdf.parse(data.getExpired_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An accept request is sent only for status 2 with the expiry still ahead. For example,
        // status 2 expiring in an hour sends AcceptOrder, while status 3, or a status 2 order
        // already past expiry, falls through to open the chat.
        if (new Date().before(parse) && data.getOrder_status() == 2) {
            // The reply comes back through loadNetResult under "AcceptOrder", which opens the chat
            // on code 200.
            requestNetGet(Httpurl.Inquiry.AcceptOrder + doctorOrderDetailBean.getData().getId(), "AcceptOrder");
        } else {
            // Any other order opens the chat directly: a group chat, id out_trade_no, chat name the
            // order id as text.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            chatInfo.setId(doctorOrderDetailBean.getData().getOut_trade_no());
            chatInfo.setChatName(String.valueOf(doctorOrderDetailBean.getData().getId()));
            Intent intent = new Intent(this, IMChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            startActivity(intent);
            // Finishing here means going back from the chat skips this screen.
            finish();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        BaseDataBean baseDataBean = null;
        switch (tag) {
            case "DoctorOrderDetail":
                // A null result leaves the views as they were laid out.
                if (result != null) {
                    doctorOrderDetailBean = gson.fromJson(result, DoctorOrderDetailBean.class);
                    DoctorOrderDetailBean.DataBean dataBean = doctorOrderDetailBean.getData();
                    // Only code 200 fills the screen; any other code hands the raw result to
                    // Utils.getErrorMsg.
                    if (doctorOrderDetailBean.getCode() == 200) {
                        // Gender 1 shows 女; any other value shows 男.
                        String sex = dataBean.getExtras().getGender() == 1 ? "女" : "男";
                        String age = BirthdayToAgeUtil.BirthdayToAge(dataBean.getExtras().getBirth());
                        tvBaseMsg.setText(sex + "  " + age + "岁" + "  " + dataBean.getExtras().getWeight() + "KG");
                        tvTumourType.setText(dataBean.getExtras().getCancer_name() + "-" + dataBean.getExtras().getCancer_type_name());
                        // Clinical stages 1 to 4 map to Roman numerals with 期 and 9 maps to 未知;
                        // any other value leaves the text unchanged.
                        switch (dataBean.getExtras().getClinical()) {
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
                            default:
                                break;
                        }
                        // Values 0 and 1 map to 否 and 是; anything else shows 未知.
                        switch (dataBean.getExtras().getIs_treated()) {
                            case 0:
                                tvAllBody.setText("否");
                                break;
                            case 1:
                                tvAllBody.setText("是");
                                break;
                            default:
                                tvAllBody.setText("未知");
                                break;
                        }
                        tvTime.setText(dataBean.getExtras().getConfirmed_at());
                        // Only 0 shows 无; any non-zero family history shows 有.
                        if (dataBean.getExtras().getFamily_history() == 0) {
                            tvFamily.setText("无");
                        } else {
                            tvFamily.setText("有");
                        }
                        tvPowerState.setText(dataBean.getExtras().getFeeling_name());
                        tvDescription.setText(dataBean.getExtras().getDescription());
                        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                        ImageViewAdapter imageViewAdapter = new ImageViewAdapter(this, dataBean.getExtras().getImages());
                        mRecyclerview.setAdapter(imageViewAdapter);


                        // The reply button shows only for statuses 2 and 3, and the countdown runs
                        // only for status 2.
                        if (dataBean.getOrder_status() == 3 || dataBean.getOrder_status() == 2) {
                            btnReplay.setVisibility(View.VISIBLE);

                            if (dataBean.getOrder_status() == 2) {
                                tvShowTime.setVisibility(View.VISIBLE);
                                setshowMessage();
                            }

                        } else {
                            btnReplay.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "AcceptOrder":
                if (result != null) {
                    // Only the code is read from this reply; the chat's id and name come from the
                    // detail loaded earlier.
                    baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        chatInfo.setId(doctorOrderDetailBean.getData().getOut_trade_no());
                        chatInfo.setChatName(String.valueOf(doctorOrderDetailBean.getData().getId()));
                        Intent intent = new Intent(this, IMChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    /**
     * 显示剩余回复时间，已过期则显示已退款
     */

    private void setshowMessage() {
        // Remaining time is the expiry minus now; for example, an expiry 1h30m ahead passes
        // 5,400,000 ms to setTimer.
        DoctorOrderDetailBean.DataBean data = doctorOrderDetailBean.getData();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse = null;
        try {
            parse = sdf.parse(data.getExpired_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date now = new Date();
        if (now.before(parse)) {
            long remainingMillis = parse.getTime() - now.getTime();
            setTimer(remainingMillis);
        } else {
            // An order already expired gets the same end state as the timer's onFinish.
            tvShowTime.setText("已退款");
            btnReplay.setVisibility(View.GONE);
        }
    }

    /**
     * 倒计时显示剩余时间
     *
     * @param TimerLongToBack 剩余毫秒数
     */
    private void setTimer(long TimerLongToBack) {
        // Ticks every 1000 ms, counting down from the given remaining time to zero.
        countDownTimer = new CountDownTimer(TimerLongToBack, 1000) {
            public void onTick(long millisUntilFinished) {
                // Ticks are skipped once the activity is finishing, so no text is set on a closing
                // screen.
                if (!isFinishing()) {
                    // For example, 5,025,000 ms gives h = 1, surplusMillis = 1,425,000, surplusM =
                    // 23 and 45 seconds, which shows as 1小时23分45秒.
                    long h = millisUntilFinished / 3600000L;
                    long surplusMillis = millisUntilFinished - h * 3600000L;
                    long surplusM = surplusMillis / 60000L;
                    String surplusTime = h + "小时" + surplusM + "分" + (surplusMillis - surplusM * 60000L) / 1000L + "秒";

                    String message = "问诊等待剩余" + surplusTime + "，请您尽快回复<br>超过有效时间，系统将自动退款给用户";

                    // Html.fromHtml turns the <br> in the message into a line break.
                    tvShowTime.setText(Html.fromHtml(message));
                }
            }

            // When the countdown reaches zero, the screen shows the refunded state and hides the
            // reply button.
            public void onFinish() {
                tvShowTime.setText("已退款");
                btnReplay.setVisibility(View.GONE);
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the activity is destroyed; the timer is null if
        // status 2 never started it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
