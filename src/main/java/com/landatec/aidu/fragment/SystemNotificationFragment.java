/*
 * Shows a two-page tab screen. initContentView inflates the layout, initView binds the annotated
 * views, and loadData fills the ViewPager with a private-letter page and a reply page and ties the
 * sliding tab strip to it. The base class decides when these hooks run, and loadData relies on
 * initView having bound mViewPager and slidingtabLayout first. Taps on the back and invite images
 * arrive through onViewClicked.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.weight.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationFragment extends BaseFragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_invite)
    ImageView imgInvite;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_systematic_notification, null, false);
    }

    @Override
    public void initView(View inflate) {
        ButterKnife.bind(this, inflate);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Titles are matched to pages by index, so this array must keep the same length and order
        // as mFragments.
        String[] mTitles = {"私信", "群聊"};
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new PrivateLetterFragment());//私信
        mFragments.add(new ReplyFragment());//群聊
        // The child fragment manager makes this fragment, not the hosting activity, the owner of
        // the two pages.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        //将ViewPager和滑动标签进行绑定
        slidingtabLayout.setViewPager(mViewPager, mTitles);
    }

    @OnClick({R.id.img_back, R.id.img_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                break;
            case R.id.img_invite:
                break;
        }
    }
}
