/*
 * Builds a two-tab feed: initData pairs the titles with their fragments in one pager and attaches
 * the tab bar to it. The toolbar action opens the publish screen, but only when the login check
 * passes. rxPermissions is created in initView and exposed publicly so the hosted fragments can
 * use this activity's permission helper.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.TimeRecordAttentionFragment;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.tiktok.TimeRecordAutoFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记 feed (IntegralSystemActivity tv_comment_daily / tv_support_daily: the tasks "comment on" and
 * "like" a daily post). Tabs 推荐 (tiktok/TimeRecordAutoFragment, TimeRecord.TimeRecordNew, auto-play
 * list) and 关注 (TimeRecordAttentionFragment, TimeRecord.attentionRecordNew). The public
 * rxPermissions is what TimeRecordAttentionFragment hands to PicUtils.lookPicture (saving a viewed
 * picture). "发布" opens PublishTimeRecordActivity behind the login gate.
 */
public class TimeRecordActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Null until initView runs, so code reading it from a fragment depends on initView having
     * already been called.
     */
    public RxPermissions rxPermissions;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_time_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        initToolBar(toolBar, true, "日记", "发布");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles are matched to fragments by position: index 0 "推荐" shows TimeRecordAutoFragment
        // and index 1 "关注" shows TimeRecordAttentionFragment, so both lists must keep the same
        // order.
        String[] titles = {"推荐", "关注"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TimeRecordAutoFragment());
        fragments.add(new TimeRecordAttentionFragment());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        slidingtabLayout.setViewPager(mViewPager, titles);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // When isNotNeedLogin returns false, nothing happens here; the publish screen opens only
        // on true.
        if (LoginUtils.isNotNeedLogin(this)) {
            ActivityUtils.jumpToActivity(this, PublishTimeRecordActivity.class, null);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
