/*
 * Shows one cancer encyclopedia entry as seven swipeable tab pages under a collapsing header.
 * initData reads the cancer id from the intent and requests the entry. loadNetResult parses the
 * reply and, on success, stores it in the cancer field and calls setDetailData, which builds one
 * CancerSummarizeFragment per section and wires pager and tabs. Page changes send analytics
 * through two maps, reportMap and umMap, that are first filled with the cancer title. EventBus is
 * registered in initView and unregistered in onDestroy, and it lets the fragments move the pager
 * one page back or forward.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CancerEncyclopediaDetailBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.UpdateFragment;
import com.landatec.aidu.fragment.cancerdetail.CancerSummarizeFragment;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancerEncyclopediaDetailActivity extends BaseTransparentActivity {

    private List<Fragment> fragmentList;
    private String cancerId;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_cancer_name)
    TextView tvCancerName;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.img_toolbar_back)
    ImageView imgToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Entry returned by the detail request; it is null until a successful reply arrives, and
     * setDetailData reads it.
     */
    private CancerEncyclopediaDetailBean.DataBean.CancerBean cancer;
    /**
     * Makes the offset listener measure the collapsible height only on its first callback.
     */
    private boolean isfirst = true;
    private Map<String, String> reportMap;
    private Map<String, String> umMap;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registration is needed for viewPagerChange to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        settoolBar(toolBar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        reportMap = new HashMap<>();
        umMap = new HashMap<>();
        // Falls back to "0" when the intent has no cancerId extra.
        cancerId = getIntent().getExtras().getString("cancerId", "0");
        // The tag must match the case in loadNetResult, or the reply is dropped.
        requestNetGet(Httpurl.Knowledge.CancerEncyclopediaDetail + cancerId, "CancerEncyclopediaDetail", false);
        Log.e("---requesturl", Httpurl.Knowledge.CancerEncyclopediaDetail + cancerId);

    }

    @Override
    public void initListener() {
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int height;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Height is measured lazily here rather than in initView, because the views have
                // been laid out by the time offsets are reported.
                if (isfirst) {
                    height = collapsingbar.getHeight() - toolBar.getHeight();
                    isfirst = false;
                }

                // Fades the toolbar in as the header collapses, e.g. collapsing bar 600 px and
                // toolbar 150 px give height 450; an offset of -225 gives alpha 0.5 and a
                // background alpha of (int) 127.5 = 127.
                float alpha = (float) Math.abs(verticalOffset) / (float) (height);
                toolBar.getBackground().setAlpha((int) (255 * alpha));
                toolBar.setAlpha(alpha);

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index maps to the same label order as the titles in setDetailData; an index
                // outside 0 to 6 leaves the previous label in both maps, and the events below are
                // still sent.
                switch (i) {
                    case 0:
                        reportMap.put("content", "概述");
                        umMap.put("caner_module", "概述");
                        break;
                    case 1:
                        reportMap.put("content", "症状");
                        umMap.put("caner_module", "症状");
                        break;
                    case 2:
                        reportMap.put("content", "病因");
                        umMap.put("caner_module", "病因");
                        break;
                    case 3:
                        reportMap.put("content", "就医");
                        umMap.put("caner_module", "就医");
                        break;
                    case 4:
                        reportMap.put("content", "治疗");
                        umMap.put("caner_module", "治疗");
                        break;
                    case 5:
                        reportMap.put("content", "日常");
                        umMap.put("caner_module", "日常");

                        break;
                    case 6:
                        reportMap.put("content", "预防");
                        umMap.put("caner_module", "预防");
                        break;
                }
                // umMap also holds cancer_name and reportMap holds attr, both set in
                // loadNetResult, so each event carries the cancer title.
                Utils.MobEventValue(CancerEncyclopediaDetailActivity.this, "action_cancer_module", umMap);
                DataStatisticsUtils.reportEvent(CancerEncyclopediaDetailActivity.this, "e_cancer_wiki_module_select_navigation", reportMap);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        // Only the detail request's tag is handled; other tags reach only the superclass.
        switch (tag) {
            case "CancerEncyclopediaDetail":
                // A null body is ignored, so the page stays empty with no message.
                if (data != null) {
                    CancerEncyclopediaDetailBean bean = gson.fromJson(data, CancerEncyclopediaDetailBean.class);
                    // Only code 200 counts as success; any other code passes the raw body to
                    // Utils.getErrorMsg.
                    if (bean.getCode() == 200) {
                        cancer = bean.getData().getCancer();
                        Map<String,String> map = new HashMap<>();
                        map.put("source_id",String.valueOf(cancer.getId()) );
                        map.put("source_title",cancer.getTitle() );
                        Utils.MobEventValue(CancerEncyclopediaDetailActivity.this, "detail_cancer", map);
                        // The first tab's label and the title are set now because page 0 is shown
                        // without a page change, so its module event is sent here.
                        reportMap.put("attr", cancer.getTitle());
                        umMap.put("caner_module", "概述");
                        umMap.put("cancer_name", cancer.getTitle());
                        Utils.MobEventValue(this, "action_cancer_module", umMap);
                        setDetailData();
                    } else {

                        Utils.getErrorMsg(data);
                    }
                }

                break;
        }
    }

    /**
     * Builds the seven section fragments in the same order as the tab titles, and gives each a
     * type from 1 to 7 that matches its position.
     */
    private void setDetailData() {
        tvToolbarTitle.setText(cancer.getTitle());
        List<String> webStrings = new ArrayList<>();
        webStrings.add(cancer.getOverview());
        webStrings.add(cancer.getSymptom());
        webStrings.add(cancer.getPathogeny());
        webStrings.add(cancer.getHospitalize());
        webStrings.add(cancer.getTreatment());
        webStrings.add(cancer.getRoutine());
        webStrings.add(cancer.getPrevention());
        String[] titles = {"概述", "症状", "病因", "就医", "治疗", "日常", "预防"};
        fragmentList = new ArrayList<>();
        // The bound 7 must match the sizes of webStrings and titles.
        for (int i = 0; i < 7; i++) {
            CancerSummarizeFragment fragment = new CancerSummarizeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cancerId", cancerId);
            bundle.putInt("type", i + 1);
            // Every fragment receives the same support count and flag from the entry.
            bundle.putInt("support", cancer.getSupports());
            bundle.putBoolean("isSupport", cancer.isSupported());
            // A null or empty section is passed as an empty string, so the fragment never gets a
            // null webString.
            if (TextUtils.isEmpty(webStrings.get(i))) {
                bundle.putString("webString", "");
            } else {
                bundle.putString("webString", webStrings.get(i));
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        slidingtabLayout.setTextBold(1);
        // The adapter is set before the tab layout is attached, so the pager already has its pages
        // when the tabs are built from it.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        slidingtabLayout.setViewPager(mViewPager, titles);
        // Marks the first tab as selected to match the pager's starting page.
        slidingtabLayout.onPageSelected(0);
        tvCancerName.setText(cancer.getTitle());
        Glide.with(this).load(cancer.getBackground_url()).into(imgCover);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cancer_encyclopedia_detail;
    }


    /**
     * Both back buttons, in the header and in the collapsed toolbar, close the activity.
     */
    @OnClick({R.id.img_back, R.id.img_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread, as the pager requires; "last" and "next" move one page, ViewPager
     * clamps the result to the first or last page, and any other tag does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void viewPagerChange(EventBean eventBean) {
        if (eventBean.getTag().equals("last")) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else if (eventBean.getTag().equals("next")) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky UpdateFragment event is removed so it is not delivered again to a later
        // subscriber after this screen is gone.
        UpdateFragment stickyEvent = EventBus.getDefault().getStickyEvent(UpdateFragment.class);
        if (stickyEvent != null) {
            // 移除粘性事件
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
    }
}
