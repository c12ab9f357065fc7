/*
 * Shows a "my answers" screen with a toolbar and two swipeable tabs, the first holding
 * MyQuestionFragment and the second MyInquisitionFragment. initView binds the views and sets up
 * the toolbar, and initData then builds the pager from those bound views, so initView has to run
 * first.
 */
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
import com.landatec.aidu.fragment.MyInquisitionFragment;
import com.landatec.aidu.fragment.MyQuestionFragment;
import com.landatec.aidu.weight.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明: 我的回答（问答、问诊两个标签页）
 ******************************************/
public class MyAnswersActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewpage)
    ViewPager mViewpage;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我的回答", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles are matched to pages by index, so this array must keep the same order and count
        // (two) as the fragment list below.
        String titles[] = {"问答", "问诊"};
        List<Fragment> lists = new ArrayList<>();
        lists.add(new MyQuestionFragment());
        lists.add(new MyInquisitionFragment());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), lists);
        mViewpage.setAdapter(adapter);
        // The tab strip takes its tabs from the pager, so it is attached after the adapter has
        // been set.
        slidingtabLayout.setViewPager(mViewpage, titles);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // After the base toolbar handling, the back button closes this screen.
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_ask_answer;
    }
}
