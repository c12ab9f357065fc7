/*
 * Shows a two-page screen of message lists under a sliding tab strip, with a toolbar stretched to
 * sit beneath the status bar. initView binds the annotated views first, because every later step
 * reads those fields, and then grows the toolbar. initData puts a PrivateLetterFragment and a
 * ReplyFragment into the ViewPager and hands the pager plus two titles to the tab layout. The back
 * icon closes the screen and the invite icon opens SearchPersonActivity, both through
 * onViewClicked.
 */
package com.landatec.aidu.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.fragment.PrivateLetterFragment;
import com.landatec.aidu.fragment.ReplyFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

public class SystematicNotificationActivity extends BaseTransparentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_invite)
    ImageView imgInvite;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_systematic_notification;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        // Must follow ButterKnife.bind, since toolBar is null until binding assigns it.
        setToolBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles pair with fragments by index, so index 0 labels PrivateLetterFragment and index 1
        // labels ReplyFragment; both lists must keep the same length and order.
        String[] titlesName = {"私信", "群聊"};
        List<Fragment> mFragments = new ArrayList<>();
        PrivateLetterFragment privateLetterFragment = new PrivateLetterFragment();
        ReplyFragment primaryVersionFragment = new ReplyFragment();
        mFragments.add(privateLetterFragment);
        mFragments.add(primaryVersionFragment);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // The pager already has its adapter here, so the tab strip is attached to a pager whose
        // page count (two) matches the titles array.
        slidingtabLayout.setViewPager(mViewPager, titlesName);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.img_back, R.id.img_invite})
    public void onViewClicked(View view) {
        // Only the two ids wired by @OnClick reach this switch; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_invite:
                ActivityUtils.jumpToActivity(this, SearchPersonActivity.class, null);
                break;
        }
    }

    /**
     * Does nothing below API 21; above it, clears the translucent flag and turns on system-bar
     * background drawing so the window paints the given value. The value goes straight to
     * Window.setStatusBarColor, which takes an ARGB color and not a resource id.
     */
    public static void setStatusBarColor(int colorId, Activity activity) { //提供设置状态栏颜色的方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorId);
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
    }

    /**
     * 给toolBar顶部留出状态栏高度，并相应增加其高度
     */
    private void setToolBar() {
        // Replaces the top padding with the status bar height rather than adding to it, so content
        // starts just below the bar.
        toolBar.setPadding(toolBar.getPaddingLeft(), getStatusBarHeight(), toolBar.getPaddingRight(),
                toolBar.getPaddingBottom());
        ViewGroup.LayoutParams lp = toolBar.getLayoutParams();
        // Adds the same amount to the height so the original content area is kept; with a 168px
        // toolbar and a 72px bar the result is 240px. This assumes a fixed pixel height, because
        // the negative wrap_content and match_parent constants would also be shifted.
        lp.height = lp.height + getStatusBarHeight();
        toolBar.setLayoutParams(lp);
    }

    /**
     * 获得状态栏高度
     */
    @Override
    public int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform dimension is absent, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
