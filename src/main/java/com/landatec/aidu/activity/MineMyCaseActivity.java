/*
 * Shows the user's medical case page: a collapsing header with the avatar, the name and a summary
 * of the base case, four tabbed fragments, and a floating button whose action depends on the tab
 * selected. Replies to network requests come back through loadNetResult and are told apart by tag.
 * The case data is kept in myCaseBean, and the edit, add-case and floating-button handlers read
 * it. An EventBus "updateCase" event fetches the case again, so other screens can refresh this one
 * after they change the case. onActivityResult passes results to the share SDK so that shares
 * started from the share icon complete.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyCaseAdapter;
import com.landatec.aidu.adapter.MyFragmentAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.MyCaseBean;
import com.landatec.aidu.bean.TherapeuticScheduleListBean;
import com.landatec.aidu.bean.UserCenterBean;
import com.landatec.aidu.custom.ViewPagerForScrollView;
import com.landatec.aidu.fragment.cases.CustomAnalysisFragment;
import com.landatec.aidu.fragment.cases.MedicalRecordsFragment;
import com.landatec.aidu.fragment.cases.TherapeuticScheduleFragment;
import com.landatec.aidu.fragment.cases.TumorSizeFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.DragFloatActionButton;
import com.landatec.aidu.weight.dialog.CreateCaseDialog;
import com.landatec.aidu.weight.toast.IToast;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMyCaseActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mViewPager)
    ViewPagerForScrollView mViewPager;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_family_history)
    TextView tvFamilyHistory;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_cancer)
    TextView tvCancer;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_add_case)
    LinearLayout llAddCase;
    @BindView(R.id.mDragFloatActionButton)
    DragFloatActionButton mDragFloatActionButton;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;


    private MyCaseAdapter myCaseAdapter;
    /**
     * The page number appended to the MyCase URL; it starts at 1 and is set back to 1 on every
     * update event.
     */
    int page = 1;

    /**
     * Read from preferences in initData and used only to build the shared case-history link.
     */
    private String userId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_my_case;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so updateBaseData receives events for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        settoolBar(toolBar);

    }

    @Override
    public void initData(Bundle bundle) {
        userId = (String) SPUtils.getParam(this, "userId", "");
        // User info is requested first. MyCase is requested only after that response reports code
        // 200, so myCaseBean stays null until both have arrived. The edit and floating buttons do
        // nothing until then.
        requestNetGet(Httpurl.USERAPI.userCenter, "getUserInfo",true);
        // The titles must stay in the same order as fragmentList, because tab i shows fragment i,
        // and onPageSelected and the floating-button branches depend on indexes 0 to 3 meaning
        // these four pages.
        String[] moduleArray = {"肿瘤大小", "治疗方案", "自定义分析", "病历档案"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new TumorSizeFragment());
        fragmentList.add(new TherapeuticScheduleFragment());
        fragmentList.add(new CustomAnalysisFragment());
        fragmentList.add(new MedicalRecordsFragment());


        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        slidingtabLayout.setViewPager(mViewPager, moduleArray);
        // With four pages, a limit of four keeps every fragment alive when the user swipes away
        // from it, instead of rebuilding it.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Null until the first MyCase reply is parsed. It is replaced on every reply, even one with a
     * non-200 code, because it is assigned before the code check.
     */
    private MyCaseBean myCaseBean;
    /**
     * Created the first time it is needed and then shown again each time.
     */
    private CreateCaseDialog createCaseDialog;


    /**
     * A null case shows placeholder text and the add-case row. Otherwise gender 0 maps to unknown,
     * 1 to female and any other value to male. Clinical stages 1–4 are shown as Roman numerals
     * after the cancer name, and any other stage leaves tvCancer with its previous text.
     */
    private void setData(MyCaseBean.DataBeanX.CasesBean casesBean) {
        if (casesBean == null) {
            tvBaseMsg.setText("基础状况：未填写");
            tvFamilyHistory.setText("家族史：无");
            tvConfirmTime.setText("确诊时间：未填写");
            llAddCase.setVisibility(View.VISIBLE);
        } else {
            String gender = "";

            if (casesBean.getGender() == 0) {
                gender = "基础状况：未知";
            } else if (casesBean.getGender() == 1) {
                gender = "基础状况：女";
            } else {
                gender = "基础状况：男";
            }
            // E.g. gender 1, age 45 and weight 60 give the female label followed by "、45岁、60KG".
            tvBaseMsg.setText(gender + "、" + casesBean.getAge() + "岁" + "、" + casesBean.getWeight() + "KG");
            if (casesBean.getFamily_history() == 0) {
                tvFamilyHistory.setText("家族史：无");
            } else {
                tvFamilyHistory.setText("家族史：有");
            }
            tvConfirmTime.setText("确诊时间：" + casesBean.getConfirmed_at());

            switch (casesBean.getClinical()) {
                case 1:
                    tvCancer.setText(casesBean.getCancer_name() + "I期");
                    break;
                case 2:
                    tvCancer.setText(casesBean.getCancer_name() + "II期");
                    break;
                case 3:
                    tvCancer.setText(casesBean.getCancer_name() + "III期");
                    break;
                case 4:
                    tvCancer.setText(casesBean.getCancer_name() + "IV期");
                    break;
            }
        }


    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // Tabs 0–2 each have an add action for the floating button, and the records tab
                // and any other index hide it.
                if (position == 0) {//肿瘤大小
                    mDragFloatActionButton.setVisibility(View.VISIBLE);
                } else if (position == 1) {//治疗方案
                    mDragFloatActionButton.setVisibility(View.VISIBLE);

                } else if (position == 2) {//自定义分析
                    mDragFloatActionButton.setVisibility(View.VISIBLE);

                } else {//病历档案
                    mDragFloatActionButton.setVisibility(View.GONE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_add_case, R.id.img_edit, R.id.img_share, R.id.mDragFloatActionButton, R.id.img_user_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_user_head:
                // Taps on the avatar are bound but do nothing.
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_add_case:
                // Goes on only when data is present but no base case exists yet, and then opens
                // the base-case form with isHave 0.
                if (myCaseBean.getData() == null ||myCaseBean.getData().getCases() != null) {
                    return;
                }
                Bundle bundle0 = new Bundle();
                bundle0.putInt("isHave", 0);
                ActivityUtils.jumpToActivity(this, MyBaseCaseActivity.class, bundle0);
                break;
            case R.id.img_edit:
                if (myCaseBean == null || myCaseBean.getData() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // isHave 1 with caseId opens the existing base case for editing; isHave 0 opens an
                // empty form to create one.
                if (myCaseBean.getData().getCases() != null) {
                    //已经创建基础病历
                    bundle.putInt("isHave", 1);
                    bundle.putInt("caseId", myCaseBean.getData().getCases().getId());
                } else {
                    //未创建基础病历
                    bundle.putInt("isHave", 0);
                }

                ActivityUtils.jumpToActivity(this, MyBaseCaseActivity.class, bundle);
                break;
            case R.id.img_share:
                // The title is the stored user name plus a suffix, and the link is BaseH5 plus a
                // case-history path carrying userId.
                ShareUtils.ShareQuestionWeb(this, (String) SPUtils.getParam(MineMyCaseActivity.this, "name", "") + "的电子病历",
                        Httpurl.BaseH5 + "caseHistory?id=" + userId,
                        "防癌抗癌,就在癌度",
                        "https://media.example/images/share/icon_share_aidu.png",
                        null,
                        "0",
                        "电子病历",
                        "电子病历"
                );
                break;
            case R.id.mDragFloatActionButton:
                if (myCaseBean == null || myCaseBean.getData() == null) {
                    return;
                }
                // Until a base case exists, every tab's add action is replaced by the create-case
                // dialog.
                if (myCaseBean.getData().getCases() == null) {
                    showCreateBaseCaseDialog();
                    return;
                }
                if (mViewPager.getCurrentItem() == 0) {
                    //肿瘤大小
                    ActivityUtils.jumpToActivity(this, TumorSizeActivity.class, null);
                } else if (mViewPager.getCurrentItem() == 1) {
                    //治疗方案
                    Utils.MobEvent(this, "entrance_addMedicalCase_page");
                    // The reply comes back under the tag "unfinshtreateList", spelled exactly as
                    // it is here, and decides which screen opens next.
                    requestNetGet(Httpurl.EMR.treateList + "unfinished", "unfinshtreateList");
                } else if (mViewPager.getCurrentItem() == 2) {
                    //自定义分析
                    ActivityUtils.jumpToActivity(this, CustomAnalysisActivity.class, null);
                }
                break;
        }
    }

    private void showCreateBaseCaseDialog() {
        if (createCaseDialog == null) {
            createCaseDialog = new CreateCaseDialog(this);
        }
        createCaseDialog.show();
    }

    @Override
    public void loadNetResult(@NonNull String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the reply first, and then the tag picks the branch.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUserInfo":
                if (json != null) {
                    // gson comes from the base activity; a null body (no response text) skips
                    // parsing completely.
                    UserCenterBean bean = gson.fromJson(json, UserCenterBean.class);
                    if (bean.getCode() == 200) {

                        // The avatar is cropped to a circle, and the default photo is shown if
                        // loading fails.
                        Glide.with(this).load(bean.getData().getUser().getAvatar_url())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .error(R.mipmap.default_userphoto).into(imgUserHead);
                        tvUserName.setText(bean.getData().getUser().getName()+" · ");


                        // Only a 200 user-info reply starts the case request, using the current
                        // page number.
                        requestNetGet(Httpurl.EMR.MyCase + page, "MyCase");
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "MyCase":
                if (json != null) {
                    myCaseBean = gson.fromJson(json, MyCaseBean.class);
                    if (myCaseBean.getCode() == 200) {
                        if (myCaseBean.getData() != null) {
                            // The row is hidden first, and setData may show it again when the case
                            // object is null, so these two steps must stay in this order.
                            llAddCase.setVisibility(View.GONE);
                            setData(myCaseBean.getData().getCases());

                            if (myCaseBean.getData().getHistories().getData() != null) {
                                int size = myCaseBean.getData().getHistories().getData().size();
                            }
                        } else {
                            llAddCase.setVisibility(View.VISIBLE);

                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "unfinshtreateList":
                if (json != null) {
                    TherapeuticScheduleListBean treateList = gson.fromJson(json, TherapeuticScheduleListBean.class);
                    if (treateList.getCode() == 200) {
                        // A non-empty list of unfinished treatments is turned back into a JSON
                        // string under "data" for UnfinishedSchemeActivity; a null or empty list
                        // opens AddCaseActivity instead.
                        if (treateList.getData() != null && treateList.getData().size() > 0) {
                            //有记录

                            Bundle bundle = new Bundle();
                            bundle.putString("data", gson.toJson(treateList.getData()));
                            ActivityUtils.jumpToActivity(this, UnfinishedSchemeActivity.class, bundle);
                        } else {
                            //跳转添加病历
                            ActivityUtils.jumpToActivity(this, AddCaseActivity.class, null);
                        }


                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;


        }
    }

    /**
     * Cleared together with the page reset in updateBaseData.
     */
    List<MyCaseBean.DataBeanX.HistoriesBean.DataBean> dataList = new ArrayList<>();

    /**
     * Delivered on the main thread, so the toast and the request start on the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBaseData(EventBean eventBean) {
        if (eventBean.getTag().equals("updateCase")) {
            // The "create" message adds a long toast that points the user to adding records; any
            // other updateCase message only refreshes.
            if (eventBean.getMessage().equals("create")) {
                IToast.showLong("现在点击“病历添加”\n完善病历吧～");
            }
            //更新基础病历
            page = 1;
            dataList.clear();
            requestNetGet(Httpurl.EMR.MyCase + page, "MyCase");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the share SDK so that it gets the callbacks from share flows started
        // by the share icon.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
