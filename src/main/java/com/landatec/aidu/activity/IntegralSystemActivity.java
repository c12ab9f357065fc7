/*
 * Shows the user's credit-level screen and requests the credits endpoint each time it resumes. The
 * parsed response drives the avatar and name header, the two level indicators, a five-card level
 * gallery, the starter checklist panel and the per-task progress rows. loadNetResult stores the
 * response in integralBean; setCardAdapter then works out the level from the credit total, records
 * it in realLevel, fills the checklist and rebuilds the card adapter, and setTaskData fills the
 * task rows. Selecting another card calls showTask with that card's level, which previews that
 * level's panels without changing realLevel. Touches on the lower panels are forwarded to the card
 * list, and the rows and buttons open other screens.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.IntegralCardAdapter;
import com.landatec.aidu.adapter.IntegralEquityAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.IntegralBean;
import com.landatec.aidu.bean.LevelCardBean;
import com.landatec.aidu.custom.CustomIntegralIndicator;
import com.landatec.aidu.custom.GalleryLayoutManager;
import com.landatec.aidu.custom.GalleryLayoutSimpleManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomLevelIndicator;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zyao89.view.zloading.ZLoadingView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements OnTouchListener only so the lower panels can hand their touches to the card gallery;
 * see onTouch.
 */
public class IntegralSystemActivity extends BaseTransparentActivity implements View.OnTouchListener {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_level_days)
    TextView tvLevelDays;
    @BindView(R.id.tv_level_title)
    TextView tvLevelTitle;
    @BindView(R.id.img_level_icon)
    ImageView imgLevelIcon;
    @BindView(R.id.ll_equity)
    LinearLayout llEquity;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_sure)
    Button tvSure;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mCustomIntegralIndicator)
    CustomIntegralIndicator mCustomIntegralIndicator;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.customLevelIndicator)
    CustomLevelIndicator customLevelIndicator;
    @BindView(R.id.rl_personal_data)
    RelativeLayout rlPersonalData;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.rl_bind_weixin)
    RelativeLayout rlBindWeixin;
    @BindView(R.id.rl_fill_case)
    RelativeLayout rlFillCase;
    @BindView(R.id.ll_cheats)
    LinearLayout llCheats;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.checkbox_personal_data)
    CheckBox checkboxPersonalData;
    @BindView(R.id.checkbox_bind_phone)
    CheckBox checkboxBindPhone;
    @BindView(R.id.check_box_bind_weixin)
    CheckBox checkBoxBindWeixin;
    @BindView(R.id.check_box_fill_case)
    CheckBox checkBoxFillCase;
    @BindView(R.id.tv_publish_topic)
    TextView tvPublishTopic;
    @BindView(R.id.tv_publish_daily)
    TextView tvPublishDaily;
    @BindView(R.id.tv_ask_doctor)
    TextView tvAskDoctor;
    @BindView(R.id.tv_group_msg)
    TextView tvGroupMsg;
    @BindView(R.id.tv_support_daily)
    TextView tvSupportDaily;
    @BindView(R.id.tv_find_specialist)
    TextView tvFindSpecialist;
    @BindView(R.id.tv_gene_detection)
    TextView tvGeneDetection;
    @BindView(R.id.tv_bj_hospital)
    TextView tvBjHospital;
    @BindView(R.id.tv_medinice_recruitment)
    TextView tvMediniceRecruitment;
    @BindView(R.id.tv_comment_daily)
    TextView tvCommentDaily;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.tv_answer_topic)
    TextView tvAnswerTopic;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_everyday_task_one)
    TextView tvEverydayTaskOne;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.z_loading)
    ZLoadingView zLoading;
    /*下面是各项任务的说明*/
    @BindView(R.id.tv_task_group_msg)
    TextView tvTaskGroupMsg;
    @BindView(R.id.tv_task_publish_topic)
    TextView tvTaskPublishTopic;
    @BindView(R.id.tv_task_answer_topic)
    TextView tvTaskAnswerTopic;
    @BindView(R.id.tv_task_publish_daily)
    TextView tvTaskPublishDaily;
    @BindView(R.id.tv_task_comment_daily)
    TextView tvTaskCommentDaily;
    @BindView(R.id.tv_task_support_daily)
    TextView tvTaskSupportDaily;
    @BindView(R.id.tv_task_ask_doctor)
    TextView tvTaskAskDoctor;
    @BindView(R.id.tv_task_find_specialist)
    TextView tvTaskFindSpecialist;
    @BindView(R.id.tv_task_medinice_recruitment)
    TextView tvTaskMediniceRecruitment;
    @BindView(R.id.tv_task_gene_detection)
    TextView tvTaskGeneDetection;
    @BindView(R.id.tv_task_bj_hospital)
    TextView tvTaskBjHospital;


    private GalleryLayoutManager layoutManager;
    /**
     * Null until the first successful response. Its null state decides whether the gallery manager
     * and its selection listener get set up, while the adapter itself is replaced on every
     * response.
     */
    private IntegralCardAdapter integralCardAdapter;
    /**
     * Holds the last parsed credits response. createLevelCardData, setCheats and setTaskData read
     * it without null checks, so they may only run after loadNetResult has assigned it.
     */
    private IntegralBean integralBean;
    /**
     * Holds the level computed from the real credit total, as opposed to a card the user is only
     * previewing. It is handed to IntegralEquityAdapter along with the previewed level.
     */
    private int realLevel;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral_system;
    }

    @Override
    public void initView() {
        // Binding must happen before any @BindView field is used, including the toolbar passed to
        // initToolBar on the next line.
        ButterKnife.bind(this);
        // Sets the right-hand toolbar text to 明细 (details); a tap on it arrives in onToolExecute.
        initToolBar(toolBar, true, "", "明细");
        tvRight.getPaint().setFakeBoldText(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The daily launch task is fixed at one point earned out of one. It is not taken from the
        // server like the rows in setTaskData, and only the earned figure is coloured through the
        // font tag.
        tvEverydayTaskOne.setText(Html.fromHtml("启动APP立即获得，" + "已得到 " + "<font color='#638DF6'>1</font>/1分"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only once, so coming back from a task screen
        // refreshes credits, cards and task rows. The reply arrives in loadNetResult under the tag
        // credits.
        requestNetGet(Httpurl.MAINAPI.credits, "credits", false);
    }

    @Override
    public void initListener() {
        // All three lower areas share onTouch, which feeds their touches to the card gallery.
        ll_task.setOnTouchListener(this);
        mRecyclerview.setOnTouchListener(this);
        llCheats.setOnTouchListener(this);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Only the credits tag is handled; any other tag passes through after the base class has
        // seen it.
        switch (tag) {
            case "credits":
                // A null body is skipped, and the loading overlay stays in place.
                if (json != null) {
                    integralBean = gson.fromJson(json, IntegralBean.class);
                    // Any code other than 200 goes to Utils.getErrorMsg, and the overlay also
                    // stays visible on that path.
                    if (integralBean.getCode() == 200) {
                        mCustomIntegralIndicator.setUI();
                        IntegralBean.DataBeanX.UserBean userBean = integralBean.getData().getUser();
                        Glide.with(this).load(userBean.getAvatar_url()).apply(RequestOptions
                                .bitmapTransform(new CircleCrop())).into(imgAvatar);
                        tvUserName.setText(userBean.getName());
                        customLevelIndicator.setIntegral(userBean.getUser_data().getCredits());
                        // This step has to come before setTaskData, because setCardAdapter sets
                        // realLevel before showTask can build the benefits list.
                        setCardAdapter(userBean.getUser_data().getCredits());
                        // The loading overlay is hidden only on this success path.
                        llLoading.setVisibility(View.GONE);
                        setTaskData();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Maps the credit total to a level from 1 to 5 and redraws everything tied to that level.
     * Below 30 is level 1, 30 to 149 is 2, 150 to 479 is 3, 480 to 1139 is 4, and 1140 or more
     * reaches the else branch as 5. For example, 200 credits fails the first two tests and gives
     * level 3.
     */
    private void setCardAdapter(int credits) {
        mCustomIntegralIndicator.setIntegral(credits);
        int level = 1;
        if (credits >= 0 && credits < 30) {
            level = 1;
        } else if (credits >= 30 && credits < 150) {
            level = 2;
        } else if (credits >= 150 && credits < 480) {
            level = 3;
        } else if (credits >= 480 && credits < 1140) {
            level = 4;
        } else {
            level = 5;
        }
        //标识出真实的等级，其他等级都是预览
        realLevel = level;
        // realLevel is assigned just before this call because setEquityAdapter reads it when the
        // level is 4 or 5.
        showTask(level);
        //作弊动态
        setCheats();
        // Only the first response creates the gallery manager and its listener. Later responses,
        // one per onResume, keep them and just swap in a new adapter below.
        if (integralCardAdapter == null) {
            GalleryLayoutSimpleManager manager = new GalleryLayoutSimpleManager(0);
            // Card positions are zero-based, so level - 1 is the current level's card; for
            // example, level 3 starts on index 2.
            manager.attach(cardRecyclerView, level - 1);

            manager.setOnItemSelectedListener(new GalleryLayoutSimpleManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    // position is the zero-based card index, so position + 1 is the level being
                    // shown. This previews that level's panels and leaves realLevel unchanged.
                    mCustomIntegralIndicator.setSelectIndicator(
                            position);
                    //根据选中的等级展示对应内容
                    showTask(position + 1);
                }
            });
        }

        // The adapter is rebuilt on every response so the five cards reflect the latest states and
        // credit total.
        integralCardAdapter = new IntegralCardAdapter(this, createLevelCardData(level), credits);
        cardRecyclerView.setAdapter(integralCardAdapter);
    }

    //构造卡片数据

    /**
     * @param level 当前用户等级
     */
    private List<LevelCardBean> createLevelCardData(int level) {
        // Builds exactly five cards, for levels 1 to 5, each carrying the user's avatar and name.
        // State 0 marks levels below level, 1 marks the current level and 2 marks those above it;
        // with level 3 the states run 0, 0, 1, 2, 2.
        IntegralBean.DataBeanX.UserBean userBean = integralBean.getData().getUser();
        List<LevelCardBean> datas = new ArrayList<>();

        for (int i = 1; i < 6; i++) {
            LevelCardBean levelCardBean = new LevelCardBean(userBean.getAvatar_url(), userBean.getName(), i);
            if (i < level) {  //升级了
                levelCardBean.setState(0);
            } else if (i == level) {
                levelCardBean.setState(1);
                // Only the current card gets a time: improved_at when it is non-empty, otherwise
                // the account's created_at.
                if (!TextUtils.isEmpty(userBean.getUser_data().getImproved_at())) {
                    levelCardBean.setLevel_time(userBean.getUser_data().getImproved_at());
                } else {
                    levelCardBean.setLevel_time(userBean.getCreated_at());
                }
            } else {
                levelCardBean.setState(2);
            }
            datas.add(levelCardBean);
        }

        return datas;
    }

    //根据currentLevel展示权益
    private void showTask(int currentLevel) {
        // Level 1 shows only the checklist panel, levels 2 and 3 hide both panels, and levels 4
        // and 5 show only the benefits panel. Any other value leaves visibility unchanged. Called
        // with realLevel after each response and with position + 1 when a card is selected.
        switch (currentLevel) {
            case 1:
                llCheats.setVisibility(View.VISIBLE);
                llEquity.setVisibility(View.GONE);
                break;
            case 2:
                llCheats.setVisibility(View.GONE);
                llEquity.setVisibility(View.GONE);
                break;
            case 3:
                llCheats.setVisibility(View.GONE);
                llEquity.setVisibility(View.GONE);
                break;
            case 4:
                llCheats.setVisibility(View.GONE);
                llEquity.setVisibility(View.VISIBLE);
                // The benefits list is rebuilt on each selection, so moving between cards 4 and 5
                // replaces the adapter every time.
                setEquityAdapter(currentLevel);
                break;
            case 5:
                llCheats.setVisibility(View.GONE);
                llEquity.setVisibility(View.VISIBLE);
                setEquityAdapter(currentLevel);
                break;
        }
    }


    private void setEquityAdapter(int currentLevel) {
        // Receives both the previewed level and realLevel; realLevel must already be set, which
        // setCardAdapter does before its first showTask call.
        IntegralEquityAdapter equityAdapter = new IntegralEquityAdapter(this, currentLevel, realLevel);
        // The course callback ignores the position and always opens CourseActivity.
        equityAdapter.setSeeCourseListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.jumpToActivity(IntegralSystemActivity.this, CourseActivity.class, null);
            }
        });
        mRecyclerview.setAdapter(equityAdapter);
    }

    private void setCheats() {
        // Each checkbox mirrors one server flag for a one-off starter task.
        IntegralBean.DataBeanX.DataBean dataBean = integralBean.getData().getData();
        checkboxPersonalData.setChecked(dataBean.isCredits_portraitSet());
        checkboxBindPhone.setChecked(dataBean.isCredits_bindMobile());
        checkBoxBindWeixin.setChecked(dataBean.isCredits_bindWx());
        checkBoxFillCase.setChecked(dataBean.isCredits_cases());
        // A completed row is made unclickable so it no longer opens its screen. Nothing here sets
        // clickable back to true, so a row disabled once stays disabled for this instance.
        if (dataBean.isCredits_portraitSet()) {
            rlPersonalData.setClickable(false);
        }
        if (dataBean.isCredits_bindMobile()) {
            rlBindPhone.setClickable(false);
        }
        if (dataBean.isCredits_bindWx()) {
            rlBindWeixin.setClickable(false);
        }
        if (dataBean.isCredits_cases()) {
            rlFillCase.setClickable(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_sure, R.id.rl_personal_data, R.id.rl_fill_case, R.id.rl_bind_phone,
            R.id.rl_bind_weixin, R.id.tv_answer_topic, R.id.tv_ask_doctor, R.id.tv_comment_daily,
            R.id.tv_find_specialist, R.id.tv_publish_daily, R.id.tv_bj_hospital,
            R.id.tv_gene_detection, R.id.tv_group_msg, R.id.tv_medinice_recruitment,
            R.id.tv_publish_topic, R.id.tv_support_daily})
    public void onViewClicked(View view) {
        // A new Bundle is made per click; only the case-file row puts anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_sure:
                // Only moves the indicator; the cards and panels are not changed. Empty input is
                // skipped. Text that is not an int is ignored as well.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    try {
                        mCustomIntegralIndicator.setIntegral(Integer.parseInt(mEditText.getText().toString()));
                    } catch (NumberFormatException ignored) {
                    }
                }
                break;
            case R.id.rl_personal_data:
                // Request codes 101 to 103 go with the three starter rows. onActivityResult below
                // reacts to a result code of 101, not to these request codes.
                ActivityUtils.startActivityForResult(this, PersonalMessageActivity.class, 101, null);
                break;
            case R.id.rl_fill_case:
                bundle.putInt("isHave", 0); //没有病情档案
                ActivityUtils.startActivityForResult(this, MyBaseCaseActivity.class, 103, bundle);
                break;
            case R.id.rl_bind_phone:
                break;
            case R.id.rl_bind_weixin:
                ActivityUtils.startActivityForResult(this, AccountManagementActivity.class, 102, null);
                break;
            // The remaining cases each open their task's screen with no extras. The daily-comment
            // and daily-like rows both go to TimeRecordActivity.
            case R.id.tv_answer_topic:
                ActivityUtils.jumpToActivity(this, TopicHomePageActivity.class, null);
                break;
            case R.id.tv_ask_doctor:
                ActivityUtils.jumpToActivity(this, PublishQuestionActivity.class, null);
                break;
            case R.id.tv_bj_hospital:
                ActivityUtils.jumpToActivity(this, HospitalGreenChannelActivity.class, null);
                break;
            case R.id.tv_comment_daily:
                ActivityUtils.jumpToActivity(this, TimeRecordActivity.class, null);
                break;
            case R.id.tv_find_specialist:
                ActivityUtils.jumpToActivity(this, FindSpecialistActivity.class, null);
                break;
            case R.id.tv_gene_detection:
                ActivityUtils.jumpToActivity(this, GeneDetectionActivity.class, null);
                break;
            case R.id.tv_group_msg:
                ActivityUtils.jumpToActivity(this, PatientsGroupActivity.class, null);
                break;
            case R.id.tv_medinice_recruitment:
                ActivityUtils.jumpToActivity(this, ClinicalRecruitmentActivity.class, null);
                break;
            case R.id.tv_publish_daily:
                ActivityUtils.jumpToActivity(this, PublishTimeRecordActivity.class, null);
                break;
            case R.id.tv_publish_topic:
                ActivityUtils.jumpToActivity(this, PublishTopicActivity.class, null);
                break;
            case R.id.tv_support_daily:
                ActivityUtils.jumpToActivity(this, TimeRecordActivity.class, null);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeds the raw event to the card gallery so a swipe over the lower panels moves the
        // cards. Returning true consumes the event, so the touched view's own onTouchEvent does
        // not run.
        cardRecyclerView.onTouchEvent(event);
        return true;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base handler has run.
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Reports the statistics event first, then opens the credit details screen.
        DataStatisticsUtils.reportEvent(this, "e_mine_growth_strategy", null);
        ActivityUtils.jumpToActivity(this, IntegralDetailActivity.class, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode. A returning screen that sets 101 makes this activity finish and
        // start a fresh copy of itself, which reloads all data. Other codes fall through, and
        // onResume refetches anyway.
        switch (resultCode) {
            case 101:
                finish();
                ActivityUtils.jumpToActivity(this, IntegralSystemActivity.class, null);
                break;
        }
    }

    /**
     * Fills eleven server-driven task rows with one pattern: points per action are credits, points
     * earned are total times credits, and the cap is credits times limit. Once earned reaches the
     * cap, the row's button is dimmed to 0.3 alpha, made unclickable and set to 已完成. Otherwise it
     * is restored to full alpha, made clickable and set to 去完成.
     */
    private void setTaskData() {
        IntegralBean.DataBeanX.TaskBean taskBean = integralBean.getData().getTask();
        // Example: with credits 2, limit 5 and total 3, the row shows 6 out of 10 and the button
        // stays active.
        tvTaskGroupMsg.setText(Html.fromHtml("在病友群活跃即可获得，" + "一次得" + taskBean.getCredits_voice().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getCredits_voice().getTotal() * taskBean.getCredits_voice().getCredits() + "</font>/"
                + taskBean.getCredits_voice().getCredits() * taskBean.getCredits_voice().getLimit()));
        // Continuing the example, total 5 gives 10 >= 10 and marks the row done. If credits is 0,
        // both sides are 0, so the row counts as done.
        if (taskBean.getCredits_voice().getTotal() * taskBean.getCredits_voice().getCredits() >= taskBean.getCredits_voice().getCredits() * taskBean.getCredits_voice().getLimit()) {
            tvGroupMsg.setAlpha(0.3f);
            tvGroupMsg.setClickable(false);
            tvGroupMsg.setText("已完成");
        } else {
            // The else branch restores full state because setTaskData runs again on each resume,
            // and the button may have been dimmed by an earlier response.
            tvGroupMsg.setAlpha(1);
            tvGroupMsg.setClickable(true);
            tvGroupMsg.setText("去完成");
        }
        // The publish-topic row reads release_topic, and the daily rows below read the three tweet
        // entries.
        tvTaskPublishTopic.setText(Html.fromHtml("发布话题即可获得，" + "一次得" + taskBean.getRelease_topic().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getRelease_topic().getTotal() * taskBean.getRelease_topic().getCredits() + "</font>/"
                + taskBean.getRelease_topic().getCredits() * taskBean.getRelease_topic().getLimit()));
        if (taskBean.getRelease_topic().getTotal() * taskBean.getRelease_topic().getCredits() >= taskBean.getRelease_topic().getCredits() * taskBean.getRelease_topic().getLimit()) {
            tvPublishTopic.setAlpha(0.3f);
            tvPublishTopic.setClickable(false);
            tvPublishTopic.setText("已完成");
        } else {
            tvPublishTopic.setAlpha(1);
            tvPublishTopic.setClickable(true);
            tvPublishTopic.setText("去完成");
        }
        tvTaskAnswerTopic.setText(Html.fromHtml("回答话题即可获得，" + "一次得" + taskBean.getAnswer_topic().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getAnswer_topic().getTotal() * taskBean.getAnswer_topic().getCredits() + "</font>/"
                + taskBean.getAnswer_topic().getCredits() * taskBean.getAnswer_topic().getLimit()));
        if (taskBean.getAnswer_topic().getTotal() * taskBean.getAnswer_topic().getCredits() >= taskBean.getAnswer_topic().getCredits() * taskBean.getAnswer_topic().getLimit()) {
            tvAnswerTopic.setAlpha(0.3f);
            tvAnswerTopic.setClickable(false);
            tvAnswerTopic.setText("已完成");
        } else {
            tvAnswerTopic.setAlpha(1);
            tvAnswerTopic.setClickable(true);
            tvAnswerTopic.setText("去完成");
        }
        tvTaskPublishDaily.setText(Html.fromHtml("发布小日常即可获得，" + "一次得" + taskBean.getRelease_tweet().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getRelease_tweet().getTotal() * taskBean.getRelease_tweet().getCredits() + "</font>/"
                + taskBean.getRelease_tweet().getCredits() * taskBean.getRelease_tweet().getLimit()));
        if (taskBean.getRelease_tweet().getTotal() * taskBean.getRelease_tweet().getCredits() >= taskBean.getRelease_tweet().getCredits() * taskBean.getRelease_tweet().getLimit()) {
            tvPublishDaily.setAlpha(0.3f);
            tvPublishDaily.setClickable(false);
            tvPublishDaily.setText("已完成");
        } else {
            tvPublishDaily.setAlpha(1);
            tvPublishDaily.setClickable(true);
            tvPublishDaily.setText("去完成");
        }
        tvTaskCommentDaily.setText(Html.fromHtml("小日常评论即可获得，" + "一次得" + taskBean.getComment_tweet().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getComment_tweet().getTotal() * taskBean.getComment_tweet().getCredits() + "</font>/"
                + taskBean.getComment_tweet().getCredits() * taskBean.getComment_tweet().getLimit()));
        if (taskBean.getComment_tweet().getTotal() * taskBean.getComment_tweet().getCredits() >= taskBean.getComment_tweet().getCredits() * taskBean.getComment_tweet().getLimit()) {
            tvCommentDaily.setAlpha(0.3f);
            tvCommentDaily.setClickable(false);
            tvCommentDaily.setText("已完成");
        } else {
            tvCommentDaily.setAlpha(1);
            tvCommentDaily.setClickable(true);
            tvCommentDaily.setText("去完成");
        }
        tvTaskSupportDaily.setText(Html.fromHtml("小日常点赞即可获得，" + "一次得" + taskBean.getSupport_tweet().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getSupport_tweet().getTotal() * taskBean.getSupport_tweet().getCredits() + "</font>/"
                + taskBean.getSupport_tweet().getCredits() * taskBean.getSupport_tweet().getLimit()));
        if (taskBean.getSupport_tweet().getTotal() * taskBean.getSupport_tweet().getCredits() >= taskBean.getSupport_tweet().getCredits() * taskBean.getSupport_tweet().getLimit()) {
            tvSupportDaily.setAlpha(0.3f);
            tvSupportDaily.setClickable(false);
            tvSupportDaily.setText("已完成");
        } else {
            tvSupportDaily.setAlpha(1);
            tvSupportDaily.setClickable(true);
            tvSupportDaily.setText("去完成");
        }
        // paid_question feeds the ask-doctor row, while ask_doctor feeds the find-specialist row
        // that follows.
        tvTaskAskDoctor.setText(Html.fromHtml("问医生即可获得，" + "一次得" + taskBean.getPaid_question().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getPaid_question().getTotal() * taskBean.getPaid_question().getCredits() + "</font>/"
                + taskBean.getPaid_question().getCredits() * taskBean.getPaid_question().getLimit()));
        if (taskBean.getPaid_question().getTotal() * taskBean.getPaid_question().getCredits() >= taskBean.getPaid_question().getCredits() * taskBean.getPaid_question().getLimit()) {
            tvAskDoctor.setAlpha(0.3f);
            tvAskDoctor.setClickable(false);
            tvAskDoctor.setText("已完成");
        } else {
            tvAskDoctor.setAlpha(1);
            tvAskDoctor.setClickable(true);
            tvAskDoctor.setText("去完成");
        }
        tvTaskFindSpecialist.setText(Html.fromHtml("找专家问诊即可获得，" + "一次得" + taskBean.getAsk_doctor().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getAsk_doctor().getTotal() * taskBean.getAsk_doctor().getCredits() + "</font>/"
                + taskBean.getAsk_doctor().getCredits() * taskBean.getAsk_doctor().getLimit()));
        if (taskBean.getAsk_doctor().getTotal() * taskBean.getAsk_doctor().getCredits() >= taskBean.getAsk_doctor().getCredits() * taskBean.getAsk_doctor().getLimit()) {
            tvFindSpecialist.setAlpha(0.3f);
            tvFindSpecialist.setClickable(false);
            tvFindSpecialist.setText("已完成");
        } else {
            tvFindSpecialist.setAlpha(1);
            tvFindSpecialist.setClickable(true);
            tvFindSpecialist.setText("去完成");
        }
        // join_recruitment drives the trial-recruitment row with the same total-times-credits
        // rule.
        tvTaskMediniceRecruitment.setText(Html.fromHtml("参加新药招募即可获得，" + "一次得" + taskBean.getJoin_recruitment().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getJoin_recruitment().getTotal() * taskBean.getJoin_recruitment().getCredits() + "</font>/"
                + taskBean.getJoin_recruitment().getCredits() * taskBean.getJoin_recruitment().getLimit()));
        if (taskBean.getJoin_recruitment().getTotal() * taskBean.getJoin_recruitment().getCredits() >= taskBean.getJoin_recruitment().getCredits() * taskBean.getJoin_recruitment().getLimit()) {
            tvMediniceRecruitment.setAlpha(0.3f);
            tvMediniceRecruitment.setClickable(false);
            tvMediniceRecruitment.setText("已完成");
        } else {
            tvMediniceRecruitment.setAlpha(1);
            tvMediniceRecruitment.setClickable(true);
            tvMediniceRecruitment.setText("去完成");
        }
        // gene_forward and service_forward feed the gene-test and hospital-channel rows, the last
        // two in this sequence.
        tvTaskGeneDetection.setText(Html.fromHtml("购买基因检测即可获得，" + "一次得" + taskBean.getGene_forward().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getGene_forward().getTotal() * taskBean.getGene_forward().getCredits() + "</font>/"
                + taskBean.getGene_forward().getCredits() * taskBean.getGene_forward().getLimit()));
        if (taskBean.getGene_forward().getTotal() * taskBean.getGene_forward().getCredits() >= taskBean.getGene_forward().getCredits() * taskBean.getGene_forward().getLimit()) {
            tvGeneDetection.setAlpha(0.3f);
            tvGeneDetection.setClickable(false);
            tvGeneDetection.setText("已完成");
        } else {
            tvGeneDetection.setAlpha(1);
            tvGeneDetection.setClickable(true);
            tvGeneDetection.setText("去完成");
        }
        tvTaskBjHospital.setText(Html.fromHtml("使用就医绿通即可获得，" + "一次得" + taskBean.getService_forward().getCredits() + "分,已获得" + "<font color='#638DF6'>" + taskBean.getService_forward().getTotal() * taskBean.getService_forward().getCredits() + "</font>/"
                + taskBean.getService_forward().getCredits() * taskBean.getService_forward().getLimit()));
        if (taskBean.getService_forward().getTotal() * taskBean.getService_forward().getCredits() >= taskBean.getService_forward().getCredits() * taskBean.getService_forward().getLimit()) {
            tvBjHospital.setAlpha(0.3f);
            tvBjHospital.setClickable(false);
            tvBjHospital.setText("已完成");
        } else {
            tvBjHospital.setAlpha(1);
            tvBjHospital.setClickable(true);
            tvBjHospital.setText("去完成");
        }
    }
}
