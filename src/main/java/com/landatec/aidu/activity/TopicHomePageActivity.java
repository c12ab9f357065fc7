package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.fragment.TopicTabFragment;
import com.landatec.aidu.fragment.WaitAnswerFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.weight.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题 home (HomePageFragment ll_answer, IntegralSystemActivity tv_answer_topic, JumpActivityUtils
 * "question_list_page"). Three tabs: 推荐 (TopicTabFragment type 1, Topic.TopicRecommend), 关注
 * (TopicTabFragment type 0, Topic.AttentionTopic, empty when logged out) and 待回答
 * (WaitAnswerFragment, Topic.WaitAnswer). The toolbar's "提问" opens PublishTopicActivity behind the
 * login gate. The tag fragments (TopicTagFragment, TopicCustomTagFragment) are hosted by
 * SelectTopicTagDialog, not here.
 */
public class TopicHomePageActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_topic_home_page;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "话题", "提问");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles = {"推荐", "关注", "待回答"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newTopicTab(1));
        fragments.add(newTopicTab(0));
        fragments.add(new WaitAnswerFragment());
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        slidingtabLayout.setViewPager(mViewPager, titles);
    }

    private Fragment newTopicTab(int type) {
        TopicTabFragment fragment = new TopicTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        if (LoginUtils.isNotNeedLogin(this)) {
            ActivityUtils.jumpToActivity(this, PublishTopicActivity.class, null);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
