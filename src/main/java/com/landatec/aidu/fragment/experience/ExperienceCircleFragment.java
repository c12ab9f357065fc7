/*
 * Hosts a two-tab pager, with the recommended experience list at index 0 and a TimeRecordFragment
 * at index 1, under a collapsing app bar with the DragFloatActionButton on top. loadData builds
 * the pages with the child fragment manager, ties the tab strip to the pager and opens on index 1.
 * initListener reports an analytics event on each page change and shows the floating button only
 * away from index 0. Tapping the button opens PublishTimeRecordActivity.
 */
package com.landatec.aidu.fragment.experience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PublishTimeRecordActivity;
import com.landatec.aidu.activity.ShareBannerDetailActivity;
import com.landatec.aidu.adapter.MyFragmentAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.fragment.TimeRecordFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.DragFloatActionButton;

import java.util.ArrayList;
import java.util.List;

public class ExperienceCircleFragment extends BaseFragment {

    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.rl_viewpager)
    RelativeLayout rlViewpager;
    @BindView(R.id.mDragFloatActionButton)
    DragFloatActionButton mDragFloatActionButton;
    private List<ImageView> imgList;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_experience_circle, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 is the recommended list, where the publish button is hidden; any other
                // index, here only 1, shows it.
                if (position == 0) {
                    DataStatisticsUtils.reportEvent(getActivity(), "e_experience_click_recommend", null);
                    mDragFloatActionButton.setVisibility(View.GONE);
                } else {
                    DataStatisticsUtils.reportEvent(getActivity(), "e_experience_click_dynamic", null);
                    mDragFloatActionButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mDragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jumpToActivity(getActivity(), PublishTimeRecordActivity.class, null);
            }
        });
    }

    private void setBannerIndicator(int position) {
        for (int i = 0; i < imgList.size(); i++) {
            if (i == position) {
                imgList.get(i).setImageResource(R.drawable.banner_lunbo2);
            } else {
                imgList.get(i).setImageResource(R.drawable.banner_lunbo);
            }
        }
    }

    @Override
    public void loadData() {
        // Titles are matched to pager pages by position, so their order must follow mFragmentList.
        String[] titles = {"精选必看", "小日常"};
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new RecommendExperienceFragment());
        mFragmentList.add(new TimeRecordFragment());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        slidingtabLayout.setViewPager(mViewPager, titles);
        // A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Opening on index 1 and making the button visible directly puts the screen in the state
        // onPageSelected gives for that page.
        mViewPager.setCurrentItem(1);
        mDragFloatActionButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void lazyLoadData() {

    }

    private void jumpBannerDetail(BannersBean bannerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bannerBean", bannerBean);
        ActivityUtils.jumpToActivity(getActivity(), ShareBannerDetailActivity.class, bundle);
    }

}
