/*
 * Shows one paid question with its answers, lets an eligible user answer it, mark a good answer or
 * tip an answerer, and counts down to the reward deadline. When a token is stored, start-up
 * fetches the user profile first, so isDoctor is known before the question detail arrives; with no
 * token it fetches the detail directly. A successful detail response goes through loadNetResult
 * into setData, which draws the header and sets isFinish, and then into setAdapter, which reads
 * isFinish to fix the answer-list state. Tipping runs GiveRewardDialog, then
 * PayDoctorChargeDialog, then a reward-order post, and the payment outcome comes back as an
 * EventBus event that refreshes the page.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.beecloud.async.BCCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.QuestionDetailAdapter;
import com.landatec.aidu.adapter.QuestionNinePicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.QuestionDetailBean;
import com.landatec.aidu.bean.RewardOrder;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.BlurTransformation;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.TimeUtil;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosChoosDialog;
import com.landatec.aidu.weight.dialog.GiveRewardDialog;
import com.landatec.aidu.weight.dialog.PayDoctorChargeDialog;
import com.landatec.aidu.weight.dialog.bottomsheetdialog.ReportDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State here is shared across network callbacks: page and pagesZong drive paging, isLoadMore
 * decides whether a response appends to or replaces dataList, and isDoctor and isFinish gate what
 * setData and setAdapter show.
 */
public class QuestionDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.img_pic)
    ImageView imgPic;

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.img_money)
    ImageView imgMoney;


    /**
     * Taken from the intent extras with an empty default and built into every question-detail URL.
     */
    private String questionId;
    /**
     * Stays null until the first successful detail response; the answer button checks for that
     * before using it.
     */
    private QuestionDetailBean.DataBeanX.QuestionBean question;
    /**
     * userId is compared with the asker's id to decide ownership, and an empty token selects the
     * anonymous path in initData.
     */
    private String userId;
    private String token;

    /**
     * Holds every answer loaded so far across pages; the code clears and refills it rather than
     * reassigning it, then calls notifyDataSetChanged on the existing adapter.
     */
    List<QuestionDetailBean.DataBeanX.AnswersBean.DataBean> dataList = new ArrayList<>();
    private QuestionDetailAdapter questionDetailAdapter;
    /**
     * page is 1-based, and pagesZong is the page count reported by the most recent detail
     * response.
     */
    int page = 1;
    private int pagesZong;
    private boolean isLoadMore = false;

    /**
     * Kept as a field so getPayResult can dismiss it after a successful payment.
     */
    private PayDoctorChargeDialog payDoctorChargeDialog;
    private RewardOrder.DataBean.RewardBean rewardBean;
    private CountDownTimer countDownTimer;
    /**
     * Written by setData from the deadline and read by setAdapter when it picks the adapter state.
     */
    private boolean isFinish;

    @Override
    public void initView() {
        // Binding has to come first, because the bound view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; it delivers the publishAnswer and
        // WxPayResult events handled below.
        EventBus.getDefault().register(this);
        settoolBar(toolBar);
        userId = (String) SPUtils.getParam(this,"userId","");
        token = (String) SPUtils.getParam(this,"token","");
        MobclickAgent.onEvent(this,"entrance_QADetail");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        questionId = getIntent().getExtras().getString("questionId","");

        mSmartRefreshLayout.setEnableLoadMore(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // With no token the user is treated as a non-doctor, and page 1 of the detail is requested
        // straight away.
        if (TextUtils.isEmpty(token)){
            isDoctor = false;
            requestNetGet(Httpurl.Question.questionDetail + questionId + "?pageSize=10&page=" + page,"questionDetail");

        }else{
            // The getUserInfo handler sets isDoctor and then issues the detail request, so setData
            // always sees the role.
            requestNetGet(Httpurl.TEACHAPI.getUserInfo+userId,"getUserInfo",false);
        }
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the bound check, so the next response is appended to
                // dataList.
                isLoadMore = true;
                // Example: with pagesZong 3 and page 3 no request is sent and the footer switches
                // to no-more-data.
                if (page < pagesZong){
                    page++;
                    requestNetGet(Httpurl.Question.questionDetail + questionId + "?pageSize=10&page=" + page,"questionDetail");
                }else{
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 with isLoadMore false makes the next response replace
                // dataList instead of appending to it.
                mSmartRefreshLayout.setNoMoreData(false);
                isLoadMore = false;
                page = 1 ;
                requestNetGet(Httpurl.Question.questionDetail + questionId + "?pageSize=10&page=" + page,"questionDetail");

            }
        });

        imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full preview of the single image; setData makes imgPic non-clickable
                // for anyone who is neither the asker nor a doctor, so only they reach this.
                ImagePreview
                        .getInstance()
                        .setContext(QuestionDetailActivity.this)
                        .setIndex(0)//要显示的第几张图
                        .setShowOriginButton(true)
                        .setShowCloseButton(true)
                        .setImageList(question.getImages())//传入图片集合
                        .start();//启动预览图片 Activity
            }
        });
    }


    @OnClick({R.id.img_back, R.id.img_right,R.id.tv_answer, R.id.tv_remind, 2131297026})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // The share sheet offers a report option, and its callback opens the report
                // dialog.
                ShareUtils.showReportDialog(QuestionDetailActivity.this, new IosChoosDialog.reportCallBack() {
                    @Override
                    public void report() {
                        showReportDialog();
                    }
                });
                break;
            case R.id.tv_answer:
                // Login is checked first; the question's description and id are then handed to the
                // answer screen.
                if (LoginUtils.isNotNeedLogin(this)) {
                    if (question != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("description",question.getDescription()) ;
                        bundle.putString("questionId",String.valueOf(question.getId()));
                        ActivityUtils.jumpToActivity(this,PublishedAnswerActivity.class,bundle);
                    }
                }
                break;
            case R.id.tv_remind:
                tvRemind.setVisibility(View.GONE);
                break;
        }
    }

    private void showReportDialog() {
        ReportDialog reportDialog = new ReportDialog(this);
        // Reports are filed under the "paid_question" type with the loaded question's id.
        reportDialog.setData("paid_question",question.getId());
        reportDialog.show();
    }

    /**
     * Starts false and is only set to true by the getUserInfo response when the role is 2.
     */
    private boolean isDoctor = false;

    /**
     * 数据回调
     *
     * @param tag
     * @param cacheKey
     * @param json
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "questionDetail":
                // Both indicators are stopped before json is checked, so a failed request does not
                // leave the spinner running.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (json != null){
                    QuestionDetailBean questionDetailBean = gson.fromJson(json,QuestionDetailBean.class);
                    int code = questionDetailBean.getCode();
                    if (code == 200){
                        // Replaced on every successful response, load-more pages included, so the
                        // header is redrawn each time.
                        question = questionDetailBean.getData().getQuestion();

                        Map<String, String> maps = new HashMap<>();
                        maps.put("source_id", String.valueOf(question.getId()));
                        maps.put("source_title", question.getDescription());
                        Utils.MobEventValue(QuestionDetailActivity.this, "detail_ask_question", maps);

                        tvPrice.setText(String.valueOf(question.getPrice()/100));
                        // setData must run before setAdapter, because it sets the isFinish value
                        // that setAdapter reads.
                        setData();

                        List<QuestionDetailBean.DataBeanX.AnswersBean.DataBean> dataBeans = questionDetailBean.getData().getAnswers().getData();
                        pagesZong = questionDetailBean.getData().getAnswers().getPages();
                        // An empty page during load-more leaves the current list visible; only a
                        // first or refreshed load shows the empty view.
                        if (dataBeans == null || dataBeans.size() == 0){
                            if (!isLoadMore){
                                llNone.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            }
                        }else {
                            llNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            // Load-more appends the new page, while a refresh clears the list and
                            // refills it from page 1.
                            if (isLoadMore){
                                dataList.addAll(dataBeans);
                                mSmartRefreshLayout.finishLoadMore();
                            }else{
                                dataList.clear();
                                dataList.addAll(dataBeans);
                                mSmartRefreshLayout.finishRefresh();
                            }
                            setAdapter();
                        }
                    }else{
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUserInfo":
                if (json != null){
                    UserInfo userInfo = gson.fromJson(json,UserInfo.class);
                    if (userInfo.getCode() == 200){
                        UserInfo.DataBean data = userInfo.getData();
                        // Certificate role 2 is treated as a doctor; a missing certificate or any
                        // other role counts as not a doctor.
                        if (data.getUser().getCertificates() != null){
                            if (data.getUser().getCertificates().getRole() == 2){
                                //是医生
                                isDoctor = true;
                            }else{
                                isDoctor = false ;
                            }
                        }else{
                            isDoctor = false ;
                        }
                        // Uses the current page, which is still 1 at start-up.
                        requestNetGet(Httpurl.Question.questionDetail + questionId + "?pageSize=10&page=" + page,"questionDetail");
                    }else{
                        Utils.getErrorMsg(json);
                    }
                }

                break;
            case "rewardOrder":
                if (json != null){
                    // The order response and the channel chosen in payOrder go to PayUtils, and
                    // the outcome comes back later as a WxPayResult event.
                    PayUtils.setPayBean(this,nowPayType,json);
                }
                break;
        }
    }

    /**
     * payOrder treats 1 as the weixin channel and any other value as ali.
     */
    int nowPayType = 1;
    private BCCallback bcCallback;

    /**
     * One of the four constants below, passed to QuestionDetailAdapter when it is created.
     */
    int questionState ;
    int QT_NO_FINISH = 1 ;//没结束，--你可以悬赏回答问题
    int QT_SET_GOOD_ANSWER = 2 ;//可以设好评答案
    int QT_OVER = 3 ;//结束，
    int QT_CAN_LOOK_ANSWER = 4 ;//设置完成后结束 可以查看回答，
    /**
     * 设置适配器
     */
    private void setAdapter() {

        // The state is computed and the adapter built only on the first call; later calls just
        // notify, so the state stays as it was when answers first loaded.
        if (questionDetailAdapter == null){
            tvRemind.setVisibility(View.GONE);

            if (!isFinish){
                questionState = QT_NO_FINISH ;
            }else{
                // After the answer deadline, TimeUtil.isTimeValid on the deadline and adopt
                // deadline separates a question that is still open for choosing a good answer from
                // one that is fully over.
                if (TimeUtil.isTimeValid(question.getDeadline(),question.getAdopt_deadline())){
                    if (question.isCan_adopt()){
                        questionState = QT_SET_GOOD_ANSWER;
                        tvRemind.setVisibility(View.VISIBLE);
                    }else{
                        questionState = QT_CAN_LOOK_ANSWER;
                    }
                }else{
                    questionState = QT_OVER;
                }
            }

            questionDetailAdapter = new QuestionDetailAdapter(this,dataList,questionState);

            questionDetailAdapter.setRewardCallBack(new QuestionDetailAdapter.RewardCallBack() {
                @Override
                public void goodAnswer(int answerId,boolean isGood) {
                    if (LoginUtils.isNotNeedLogin(QuestionDetailActivity.this)) {
                        // Before a non-good answer is marked, the remind text is changed and the
                        // hint is hidden.
                        if (!isGood){
                            tvRemind.setText("\u518d\u6b21\u70b9\u51fb\uff0c\u5373\u53ef\u53d6\u6d88\u8bbe\u7f6e");
                            tvRemind.setVisibility(View.GONE);
                        }

                        requestNetGet(Httpurl.Question.setGoodAnswer + answerId, "setGoodAnswer");
                    }
                }

                @Override
                public void giveReward(int answerId,int userId,String name,String image) {

                    // The analytics event is sent before the login check, so clicks from users who
                    // are not logged in are also counted.
                    Map<String, String> maps = new HashMap<>();
                    maps.put("source_type", "\u95ee\u533b\u751f");
                    maps.put("source_id", String.valueOf(answerId));
                    Utils.MobEventValue(QuestionDetailActivity.this, "action_click_reward", maps);

                    if (LoginUtils.isNotNeedLogin(QuestionDetailActivity.this)) {
                       showRewardDialog(answerId,userId,name,image);
                    }
                }
            });
            mRecyclerview.setAdapter(questionDetailAdapter);
        } else {
            questionDetailAdapter.notifyDataSetChanged();
        }
    }

    private void showRewardDialog(int answerId,int userId,String name,String image) {
        GiveRewardDialog giveRewardDialog = new GiveRewardDialog(this);
        giveRewardDialog.setData(name,image);
        giveRewardDialog.setSureCallBack(new GiveRewardDialog.SureCallBack() {
            @Override
            public void sure(String price) {
                // The dialog supplies the amount as a string, which payOrder converts for display.
                payOrder(price,answerId,userId);
            }
        });
        giveRewardDialog.show();
    }


    private void payOrder(String money, int answerId,int userId) {
        // Example: "6.66" becomes Math.round(6.66f * 100) = 666, the figure shown in the pay
        // dialog.
        int price = Math.round(Float.parseFloat(money) * 100);

        payDoctorChargeDialog = new PayDoctorChargeDialog(this);
        payDoctorChargeDialog.setPrice(price,"\u95ee\u533b\u751f\u8d4f\u91d1");
        payDoctorChargeDialog.setSureCallBack(new PayDoctorChargeDialog.SureCallBack() {
            @Override
            public void sure(int payType) {

                // Stored so the rewardOrder handler knows which channel to pass to PayUtils.
                nowPayType = payType;

                // params is a shared map, so it is cleared to drop entries left from any earlier
                // request.
                params.clear();
                params.put("source_type","professional_answer");
                params.put("source_id",String.valueOf(answerId));
                // The original amount string is posted, not the rounded integer shown in the
                // dialog.
                params.put("price",money);

                if (payType == 1){
                    params.put("pay_type","weixin");
                }else{
                    params.put("pay_type","ali");
                }

                params.put("to_user_id",String.valueOf(userId));
                requestNetPost(Httpurl.Question.reward, params,"rewardOrder");

            }

            @Override
            public void cancel() {

            }
        });
        payDoctorChargeDialog.show();
    }


    private void setData() {

        Glide.with(this).load(question.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto).into(imgUserPhoto);
        tvUserName.setText(question.getUser().getName());
        // Parsing needs the deadline in this exact pattern; a ParseException skips the rest of the
        // block, leaving isFinish and the description text unchanged.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dqstimestamp = sdf.parse(question.getDeadline());
            Date now = new Date();
            if (now.before(dqstimestamp)){//悬赏未过期
                // The timer runs for the remaining milliseconds until the deadline.
                setTimer(Long.valueOf(dqstimestamp.getTime() - now.getTime()));

                isFinish = false;
                 // The answer button appears only to a doctor, on an unanswered question, when
                 // that doctor is not the asker.
                 if (isDoctor) {

                    if (!question.isIsAnswered()&&!String.valueOf(question.getUser().getId()).equals(userId)) {
                        tvAnswer.setVisibility(View.VISIBLE);
                    } else {
                        tvAnswer.setVisibility(View.GONE);
                    }
                } else {
                    tvAnswer.setVisibility(View.GONE);
                }
            }else{
                // A passed deadline greys out the header the same way the timer's onFinish does.
                isFinish = true;
                tvTime.setText("\u60ac\u8d4f\u5df2\u7ed3\u675f");
                tvAnswer.setVisibility(View.GONE);
                tvTime.setTextColor(Color.parseColor("#959BA4"));
                tvPrice.setTextColor(Color.parseColor("#959BA4"));
                imgMoney.setImageResource(R.mipmap.img_question_money_no);
            }
            tvContent.setText(question.getDescription());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A single image uses the standalone ImageView; two or more use the grid.
        if (question.getImages() != null && question.getImages().size() == 1){//单张图
            imgPic.setVisibility(View.VISIBLE);

            if (String.valueOf(question.getUser().getId()).equals(userId) || isDoctor){
                // The "-thumb" suffix is appended to the image URL to load the thumbnail.
                Glide.with(this).load(question.getImages().get(0) + "-thumb")
                        .placeholder(R.mipmap.img_error_pic).error(R.mipmap.img_error_pic).into(imgPic);

                imgPic.setClickable(true);
            }else{
                // For other viewers the thumbnail is blurred and the preview click is turned off.
                Glide.with(this).load(question.getImages().get(0) + "-thumb")
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 5)))
                        .placeholder(R.mipmap.img_error_pic).error(R.mipmap.img_error_pic).into(imgPic);

                imgPic.setClickable(false);
            }

        }else if (question.getImages() != null && question.getImages().size() > 1){
            // Two to four images are laid out in two columns, five or more in three.
            if (question.getImages().size() >= 2 && question.getImages().size() <= 4){
                mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this,2));
            }else{
                mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this,3));
            }
            // The boolean given to QuestionNinePicAdapter is true only for the asker or a doctor,
            // the same rule used for the single image.
            if (String.valueOf(question.getUser().getId()).equals(userId) || isDoctor){
                QuestionNinePicAdapter questionNinePicAdapter = new QuestionNinePicAdapter(this,question.getImages(),true);
                mRecyclerviewPic.setAdapter(questionNinePicAdapter);
            }else {
                QuestionNinePicAdapter questionNinePicAdapter = new QuestionNinePicAdapter(this,question.getImages(),false);
                mRecyclerviewPic.setAdapter(questionNinePicAdapter);
            }

            mRecyclerviewPic.setVisibility(View.VISIBLE);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishAnswerSuccess(EventBean data) {//回答成功，重新获取
        // Only the "publishAnswer" tag triggers a reload; page 1 then replaces the list so the new
        // answer appears.
        if (data.getTag().equals("publishAnswer")) {
            //刷新数据
            isLoadMore = false;
            page = 1 ;
            requestNetGet(Httpurl.Question.questionDetail + questionId + "?pageSize=10&page=" + page,"questionDetail");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult result) {
        switch (result.getResult()) {
            case "SUCCESS":
                if (null != payDoctorChargeDialog && payDoctorChargeDialog.isShowing()) {
                    payDoctorChargeDialog.dismiss();
                }
                // autoRefresh fires onRefresh, which reloads page 1 and redraws the question and
                // its answers.
                mSmartRefreshLayout.autoRefresh();
                ToastUtil.show(QuestionDetailActivity.this, "\u652f\u4ed8\u6210\u529f");
                break;
            case "FAIL":
                ToastUtil.show(QuestionDetailActivity.this, "\u652f\u4ed8\u5931\u8d25");
                break;
            case "CANCEL":
                ToastUtil.show(QuestionDetailActivity.this, "\u652f\u4ed8\u53d6\u6d88");
                break;
        }
    }

    private void setTimer(long time){
        Log.e("-time--",""+time);
        // Any running timer is cancelled first, so repeated detail loads never leave two timers
        // writing to tvTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("-millisUntilFinished--",""+millisUntilFinished);
                // Ticks that arrive while the activity is finishing are ignored.
                if (!isFinishing()){
                    // Example: 90,061,000 ms gives day 1, hour 25 in total, minute (90,061,000 −
                    // 86,400,000 − 3,600,000) / 60,000 = 1, and second 1; the display uses the
                    // total hours, so days are folded into hours.
                    long day = millisUntilFinished / (1000  *24 * 60 * 60); //单位天
                    long hour = millisUntilFinished / (1000 * 60 * 60); //单位时（总小时数）
                    long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - (hour - day * 24) * (1000 * 60 * 60)) / (60 * 1000); //单位分
                    long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - (hour - day * 24) * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000; //单位秒

                    // When under an hour remains, the hours field is left out of the text.
                    if (hour == 0){
                        tvTime.setText("\u5269\u4f59" + minute +"\u5206" +  second + "\u79d2"  );
                    }else{
                        tvTime.setText("\u5269\u4f59" + String.valueOf(hour) +"\u5c0f\u65f6"  +  String.valueOf(minute) +"\u5206" + String.valueOf(second) + "\u79d2"  );
                    }
                }

            }

            @Override
            public void onFinish() {
                tvTime.setText("\u60ac\u8d4f\u5df2\u7ed3\u675f");
                tvAnswer.setVisibility(View.GONE);
                tvTime.setTextColor(Color.parseColor("#959BA4"));
                tvPrice.setTextColor(Color.parseColor("#959BA4"));
                imgMoney.setImageResource(R.mipmap.img_question_money_no);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so no tick touches views after destroy, and ends the EventBus
        // registration made in initView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question_detail;
    }
}
