/*
 * Shows a project's people in five pages, each a PeopleStateFragment, with a row of radio buttons
 * kept in step with the pager. initView builds each fragment with the projectId extra and a state
 * number. initListener joins the two controls: selecting a page checks its button, and checking a
 * button moves the pager. The buttons sit in a horizontal scroll view, which is moved when paging
 * crosses between the third and fourth pages.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.fragment.PeopleStateFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectPeopleStateActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.radio_lingqu)
    RadioButton radioLingqu;
    @BindView(R.id.radio_pipei)
    RadioButton radioPipei;
    @BindView(R.id.radio_jiancha)
    RadioButton radioJiancha;
    @BindView(R.id.radio_ruzu)
    RadioButton radioRuzu;
    @BindView(R.id.radio_chenggong)
    RadioButton radioChenggong;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;


    /**
     * Buttons in page order, so a page index picks its button.
     */
    private List<RadioButton> radioList;

    /**
     * Page that was shown before the current one, starting at 0. onPageSelected compares it with
     * the new page to decide whether to scroll the button row.
     */
    int oldPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_people_state;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"临床招募",true);
        Bundle extras = getIntent().getExtras();
        // Passed unchanged to every fragment, which together with the state number tells each page
        // what to load.
        String projectId = extras.getString("projectId");

        radioList = new ArrayList<>();
        radioList.add(radioLingqu);
        radioList.add(radioPipei);
        radioList.add(radioJiancha);
        radioList.add(radioRuzu);
        radioList.add(radioChenggong);
        radioLingqu.setChecked(true);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < radioList.size(); i++) {
            PeopleStateFragment peopleStateFragment = new PeopleStateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("projectId",projectId);
            // The states sent are 0, 1, 2, 3 and 6, because the fifth page gets 6 rather than 4.
            if (i==4){
                bundle.putInt("state",6);
            }else {
                bundle.putInt("state",i);
            }


            peopleStateFragment.setArguments(bundle);
            fragmentList.add(peopleStateFragment);
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //设置滑动
                if (oldPosition == 3 && i == 2) {
                    mHorizontalScrollView.smoothScrollTo(0, 0);
                } else if (oldPosition == 2 && i == 3) {
                    mHorizontalScrollView.smoothScrollBy(mHorizontalScrollView.getMaxScrollAmount(), 0);
                }
                // Checking the button fires the group listener, which then asks the pager for the
                // page it already shows.
                radioList.get(i).setChecked(true);
                oldPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Button ids map to pages 0 to 4 in the same order as radioList, and any other id
                // does nothing.
                switch (id){
                    case R.id.radio_lingqu:
                        mViewPager.setCurrentItem(0,true);
                        break;
                    case R.id.radio_pipei:
                        mViewPager.setCurrentItem(1,true);
                        break;
                    case R.id.radio_jiancha:
                        mViewPager.setCurrentItem(2,true);
                        break;
                    case R.id.radio_ruzu:
                        mViewPager.setCurrentItem(3,true);
                        break;
                    case R.id.radio_chenggong:
                        mViewPager.setCurrentItem(4,true);
                        break;
                }

            }
        });
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
