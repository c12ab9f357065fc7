/*
 * Builds a clinical recruitment screen from one server list: an auto-advancing card carousel with
 * dot indicators, a help list, a project count and project list, and a status panel that shows
 * either an apply button or the user's recruitment progress. Responses arrive in loadNetResult and
 * are routed by request tag. The same endpoint is requested again under a second tag when an
 * EventBus event asks for a status refresh, and that path redraws only the status panel. A Timer
 * advances the carousel every three seconds through the UI thread, sharing scrollPosition with the
 * page-change listener. onDestroy releases the timer and the EventBus subscription, then reports
 * how long the screen was open.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.RecyclerViewPageChangeListenerHelper;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ClinicalArticleAdapter;
import com.landatec.aidu.adapter.ClinicalRecruitmentHelpAdapter;
import com.landatec.aidu.adapter.ClinicalRecruitmentProjectAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ClinicalListBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.TimeUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.UpdateCaseDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClinicalRecruitmentActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_card)
    RecyclerView mRecyclerviewCard;
    @BindView(R.id.img_state_icon)
    ImageView imgStateIcon;
    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mRecyclerview_project)
    RecyclerView mRecyclerviewProject;
    @BindView(R.id.tv_apply_for_medicine)
    TextView tvApplyForMedicine;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_ask_service)
    TextView tvAskService;
    @BindView(R.id.recyclerview_problem)
    RecyclerView recyclerviewProblem;
    /**
     * timer and timerTask are created together in setBanner and cancelled together, both there
     * before a rebuild and in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Adapter position of the carousel page last selected. onPageSelected writes it, and the timer
     * reads it to scroll one position further.
     */
    private int scrollPosition;

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * Set in initView and passed, with the destroy time, to DataStatisticsUtils.reportedView in
     * onDestroy.
     */
    private long startTime;

    @Override
    public void initView() {
        // Binding has to happen before any annotated view field is touched. The EventBus
        // registration below is matched by the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initToolBar(toolBar, true, "临床招募", false);
        // Both lists get vertical managers here. The carousel gets its horizontal manager later,
        // in setBanner, once data has arrived.
        mRecyclerviewProject.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewProblem.setLayoutManager(new LinearLayoutManager(this));
        startTime = System.currentTimeMillis();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag ClinicalRecruitmentList sends the response to the first branch of loadNetResult,
        // which fills the whole screen.
        requestNetGet(Httpurl.ClinicalRecruitment.ClinicalRecruitmentList, "ClinicalRecruitmentList");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clinical_recruitment;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base class sees every response first. Only the two tags below are handled here, and
        // any other tag, such as getAutoReplyContent, matches no case.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "ClinicalRecruitmentList":
                // A null result leaves the screen unfilled. The exception parameter e is not
                // examined here.
                if (result != null) {
                    ClinicalListBean clinicalListBean = gson.fromJson(result, ClinicalListBean.class);
                    // Only code 200 fills the screen. Any other code hands the raw result to
                    // Utils.getErrorMsg.
                    if (clinicalListBean.getCode() == 200) {
                        // The same article list feeds both the carousel and the help list.
                        setBanner(clinicalListBean.getData().getArticles().getData());
                        setHelpList(clinicalListBean.getData().getArticles().getData());
                        tvProjectNum.setText(String.valueOf(clinicalListBean.getData().getTotal()));
                        mRecyclerviewProject.setAdapter(new ClinicalRecruitmentProjectAdapter(this, clinicalListBean.getData().getRecruitment().getData()));
                        // isApplied 0 shows the apply button and hides the status panel. Any other
                        // value does the reverse and then picks the status text and icon.
                        if (clinicalListBean.getData().getIsApplied() == 0) {
                            llState.setVisibility(View.GONE);
                            tvApplyForMedicine.setVisibility(View.VISIBLE);
                        } else {
                            tvApplyForMedicine.setVisibility(View.GONE);
                            llState.setVisibility(View.VISIBLE);
                            if (clinicalListBean.getData().getUserRecruitment() != null) {
                                // order_status chooses the text and icon, and only 6 uses the
                                // in-group icon. Values with no case, such as 4 or 5, leave the
                                // panel showing whatever it had before, which on first load is the
                                // layout's default.
                                switch (clinicalListBean.getData().getUserRecruitment().getOrder_status()) {
                                    case 0:
                                        tvStateTitle.setText("匹配到项目，正在为您分配调查员…");
                                        imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                        break;
                                    case 1:
                                        // Status 1 places the investigator's name between the two
                                        // fixed pieces of text.
                                        tvStateTitle.setText("调查员" + clinicalListBean.getData().getUserRecruitment().getInvestigator().getName() + "跟进中…");
                                        imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                        break;
                                    case 2:
                                        tvStateTitle.setText("即将进行相关检查（免费)");
                                        imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                        break;
                                    case 3:
                                        tvStateTitle.setText("检查已通过，待入组");
                                        imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                        break;
                                    case 6:
                                        tvStateTitle.setText("恭喜您入组成功");
                                        imgStateIcon.setImageResource(R.mipmap.icon_state_in_group);
                                        break;
                                }
                            } else {
                                // No user recruitment record yet gets the matching text.
                                tvStateTitle.setText("正在为您匹配项目…");
                                imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                // The update dialog can open only on this first-load path, when
                                // TimeUtils.getTimeCha of the case's updated_at returns 30 or
                                // more. The refresh branch below never shows it.
                                if (TimeUtils.getTimeCha(clinicalListBean.getData().getCaseX().getUpdated_at()) >= 30) {
                                    new UpdateCaseDialog(this).show();
                                }
                            }
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            // Triggered by refreshState. It reads the same endpoint but redraws only the status
            // panel, so the carousel, lists and count stay as they are and the timer keeps
            // running.
            case "refreshPatientState":
                if (result == null) {
                    break;
                }
                ClinicalListBean clinicalListBean = gson.fromJson(result, ClinicalListBean.class);
                if (clinicalListBean.getCode() == 200) {
                    if (clinicalListBean.getData().getIsApplied() == 0) {
                        llState.setVisibility(View.GONE);
                        tvApplyForMedicine.setVisibility(View.VISIBLE);
                    } else {
                        llState.setVisibility(View.VISIBLE);
                        tvApplyForMedicine.setVisibility(View.GONE);
                        if (clinicalListBean.getData().getUserRecruitment() != null) {
                            switch (clinicalListBean.getData().getUserRecruitment().getOrder_status()) {
                                case 0:
                                    tvStateTitle.setText("匹配到项目，正在为您分配调查员…");
                                    imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                    break;
                                case 1:
                                    tvStateTitle.setText("调查员" + clinicalListBean.getData().getUserRecruitment().getInvestigator().getName() + "跟进中…");
                                    imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                    break;
                                case 2:
                                    tvStateTitle.setText("即将进行相关检查（免费)");
                                    imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                    break;
                                case 3:
                                    tvStateTitle.setText("检查已通过，待入组");
                                    imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                                    break;
                                case 6:
                                    tvStateTitle.setText("恭喜您入组成功");
                                    imgStateIcon.setImageResource(R.mipmap.icon_state_in_group);
                                    break;
                            }
                        } else {
                            tvStateTitle.setText("正在为您匹配项目…");
                            imgStateIcon.setImageResource(R.mipmap.icon_state_not_in_group);
                        }
                    }
                } else {
                    Utils.getErrorMsg(result);
                }
        }
    }

    /**
     * The help list shows the same article entries that the carousel uses.
     */
    private void setHelpList(List<ClinicalListBean.DataBeanXX.ArticlesBean.DataBean> data) {
        recyclerviewProblem.setAdapter(new ClinicalRecruitmentHelpAdapter(this, data));
    }

    /**
     * Rebuilds the carousel on each successful first-load response. It creates one dot per article
     * in linear: the first is selected with no start margin, and the rest are unselected with a
     * 3dp margin. It then resets the paging, adapter, page listener and timer.
     */
    private void setBanner(List<ClinicalListBean.DataBeanXX.ArticlesBean.DataBean> data) {
        scrollPosition = 0;
        // imgList is local and captured by the page listener below, so each listener updates only
        // the dots created in the same call.
        List<ImageView> imgList = new ArrayList<>();
        imgList.clear();
        // Removing old dots first stops them from piling up if data loads again.
        linear.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(this);
            if (i == 0) {
                imageView.setImageResource(R.mipmap.img_banner_topic_selected);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(Utils.dp2px(0f));
                imageView.setLayoutParams(params);
            } else {
                imageView.setImageResource(R.mipmap.img_banner_topic_no_selected);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(Utils.dp2px(3f));
                imageView.setLayoutParams(params);
            }
            imgList.add(imageView);
            linear.addView(imageView);
        }

        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener, which an earlier PagerSnapHelper would have set. Clearing it first lets
        // setBanner run more than once.
        mRecyclerviewCard.setOnFlingListener(null);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        //只要让PagerSnapHelper绑定事自己想要实现分页的RecyclerView上即可
        snapHelper.attachToRecyclerView(mRecyclerviewCard);
        // A horizontal manager lets the snap helper page one card at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerviewCard.setLayoutManager(linearLayoutManager);
        ClinicalArticleAdapter adapter = new ClinicalArticleAdapter(this, data);
        mRecyclerviewCard.setAdapter(adapter);
        // The helper reports, through the snap helper, which page a scroll settles on. Only
        // onPageSelected does any work.
        mRecyclerviewCard.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 4 dots and position 6, scrollPosition becomes 6 and dot 6 % 4 = 2
                // is lit while the other three are unselected.
                scrollPosition = position;
                position = position % (imgList.size());
                for (int i = 0; i < imgList.size(); i++) {
                    if (i == position) {
                        imgList.get(i).setImageResource(R.mipmap.img_banner_topic_selected);
                    } else {
                        imgList.get(i).setImageResource(R.mipmap.img_banner_topic_no_selected);
                    }
                }
            }
        }));

        // Stops a timer left over from an earlier setBanner call, so only one timer drives the
        // carousel.
        if (timer != null) {
            timerTask.cancel();
            timer.cancel();
            timer = null;
            timerTask = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer's thread hands the scroll to the main thread, which owns the view and
                // scrollPosition. The view field is set to null on unbind, so the scroll is skipped
                // once bindings are cleared.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerviewCard != null) {
                            mRecyclerviewCard.smoothScrollToPosition(scrollPosition + 1);
                        }
                    }
                });
            }
        };
        // The first tick fires after 3000 ms and then every 3000 ms. Each tick scrolls to
        // scrollPosition + 1, and the resulting onPageSelected moves scrollPosition on for the
        // next tick.
        timer.schedule(timerTask, 3000, 3000);
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base class has handled the back action.
        finish();
    }

    /**
     * Look-all and search open the same project list screen and differ only in the reported event
     * name.
     */
    @OnClick({R.id.tv_look_all, R.id.tv_search, R.id.tv_apply_for_medicine, R.id.tv_ask_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all:
                DataStatisticsUtils.reportEvent(this, "e_recruiting_module_all_item", null);
                ActivityUtils.jumpToActivity(ClinicalRecruitmentActivity.this, AllClinicalProjectActivity.class, null);
                break;
            case R.id.tv_search:
                DataStatisticsUtils.reportEvent(this, "e_recruiting_module_find_item", null);
                ActivityUtils.jumpToActivity(ClinicalRecruitmentActivity.this, AllClinicalProjectActivity.class, null);
                break;
            case R.id.tv_apply_for_medicine:
                Bundle bundle = new Bundle();
                // The apply button opens FreeMediniceActivity with isUpdate set to false.
                bundle.putBoolean("isUpdate", false);
                ActivityUtils.jumpToActivity(ClinicalRecruitmentActivity.this, FreeMediniceActivity.class, bundle);
                break;
            case R.id.tv_ask_service:
                // The auto-reply request and the customer-service jump happen only when
                // LoginUtils.isNotNeedLogin returns true. The event is reported either way.
                if (LoginUtils.isNotNeedLogin(this)) {
                    // Its response reaches loadNetResult, whose switch has no case for this tag,
                    // so only the base class sees it.
                    requestNetGet(Httpurl.IM.getAutoReplyContent, "getAutoReplyContent");
                    Utils.jumpKeFu(this);
                }
                DataStatisticsUtils.reportEvent(this, "e_recruiting_module_service", null);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the request can start straight from the event. Events with
     * any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(EventBean eventBean) {
        if (eventBean.getTag().equals("refreshPatientState")) {
            requestNetGet(Httpurl.ClinicalRecruitment.ClinicalRecruitmentList, "refreshPatientState");
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Shares the web page at Httpurl.BaseH5 plus clinicalTrial with Httpurl.icon_aidu and
        // fixed title, description and page-name arguments.
        ShareUtils.ShareQuestionWeb(this,"新药招募",Httpurl.BaseH5+"clinicalTrial","免费治疗，完全自愿；随时退出，提前获益",Httpurl.icon_aidu,null,"0","临床招募首页","临床招募首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task and then the timer stops further ticks. Nulling both keeps later
        // null checks consistent.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        // Reports this screen's view with startTime from initView as the start and the current
        // time as the end.
        DataStatisticsUtils.reportedView(this, "view_home_function_clinical_recruitment", startTime, System.currentTimeMillis());
    }
}
