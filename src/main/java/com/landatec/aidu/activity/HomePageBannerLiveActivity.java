/*
 * Shows the home live-stream screen: one featured live with a countdown, and a tab strip of live
 * lists below it. initData requests the live home page. loadNetResult parses the reply, keeps the
 * featured live from the first successful reply, and builds one LiveTabFragment per tag in a
 * ViewPager tied to the sliding tabs. setLiveData completes a relative logo path and shows either
 * the live card or a no-live message. setCountDown starts a timer from server time to live time
 * that enables the watch button at zero. onDestroy cancels that timer.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.LiveHomePageBean;
import com.landatec.aidu.custom.ViewPagerForScrollView;
import com.landatec.aidu.fragment.LiveTabFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.TimeUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName HomePageBannerLiveActivity
 * @Description 首页直播
 */
public class HomePageBannerLiveActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_no_live)
    TextView tvNoLive;
    @BindView(R.id.img_living)
    ImageView imgLiving;
    @BindView(R.id.mScrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.slidingtabLayout)
    SlidingTabLayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPagerForScrollView mViewPager;

    /**
     * Latest parsed reply; setCountDown reads the server time from it.
     */
    private LiveHomePageBean liveHomePageBean;
    /**
     * Featured live, taken from the first successful reply only. The watch button reads its URL.
     */
    private LiveHomePageBean.DataBeanX.LiveBean live;
    //倒计时
    private CountDownTimer countDown;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", false);
        // The watch button stays disabled until the countdown reaches zero or no timer is created,
        // so earlier taps deliver no click.
        tvLiving.setEnabled(false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取直播首页
        requestNetGet(Httpurl.LIVE.LiveHomePage + "?page=1", "LiveHomePage");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_homepage_banner_live;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_living, R.id.tv_living})
    public void onViewClicked(View view) {
        // Only the watch text has a case; a tap on the live image falls to default and does
        // nothing.
        switch (view.getId()) {
            // 点我，看直播
            case R.id.tv_living:
                // live is non-null here because the button only becomes enabled after setLiveData
                // has run with it.
                Bundle bundle = new Bundle();
                bundle.putString("url", live.getLive_url());
                bundle.putString("title", "直播");
                ActivityUtils.jumpToActivity(HomePageBannerLiveActivity.this, BannerDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "LiveHomePage":
                if (json != null) {
                    liveHomePageBean = gson.fromJson(json, LiveHomePageBean.class);
                    if (liveHomePageBean.getCode() == 200) {
                        liveHomePageBean.getData().getLives();
                        // Once live is set, later replies neither replace it nor restart the
                        // countdown, while the tabs are rebuilt on every successful reply.
                        if (live == null) {
                            // 获取live对象
                            live = liveHomePageBean.getData().getLive();
                            // 设置直播
                            setLiveData();
                        }
                        // 设置标签
                        setSlideTab(liveHomePageBean.getData().getTags());
                    } else {
                        // Any code other than 200 passes the body to Utils.getErrorMsg and leaves
                        // the screen unchanged.
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置标签
     *
     * @param tagsBeans
     */
    private void setSlideTab(List<LiveHomePageBean.DataBeanX.TagsBean> tagsBeans) {
        // 设置标签
        int size = tagsBeans.size();
        // Titles are kept in tag order, and each tag's name also becomes its fragment's "type"
        // argument. Tags A, B, C give three fragments with titles A, B, C.
        String[] mTitles = new String[size];
        for (int i = 0; i < tagsBeans.size(); i++) {
            mTitles[i] = tagsBeans.get(i).getName();
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveTabFragment liveTabFragment = new LiveTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", mTitles[i]);
            liveTabFragment.setArguments(bundle);
            fragmentList.add(liveTabFragment);
        }

        // A new adapter replaces any earlier one each time this runs.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        slidingtabLayout.setViewPager(mViewPager, mTitles);
        // Keeps up to two pages on each side of the current one alive; with three tags, every
        // fragment stays in memory.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    /**
     * 设置直播
     */
    private void setLiveData() {
        // Logos that do not start with http get a fixed host prefix. The bean itself is changed,
        // so later reads see the full address.
        if (!live.getLive_logo().startsWith("http")) {
            // 此处直播banner图需要拼接地址
            live.setLive_logo("https://media.liveapp.example/" + live.getLive_logo());
        }
        // Only status "1" shows the live card and starts the countdown; any other value shows the
        // no-live text and hides the card.
        if (live.getLive_status().equals("1")) {
            tvNoLive.setVisibility(View.GONE);
            mScrollview.setVisibility(View.VISIBLE);
            tvLiving.setVisibility(View.VISIBLE);
            // 获取直播图
            Glide.with(this).load(live.getLive_logo()).into(imgLiving);
            // 开始倒计时
            setCountDown();
        } else {
            tvNoLive.setVisibility(View.VISIBLE);
            mScrollview.setVisibility(View.GONE);
            tvLiving.setVisibility(View.GONE);
        }
    }

    private void setCountDown() {
        // getCountDown gets the server time and the live start time and reports remaining hours,
        // minutes and seconds. A null result means there is nothing to count down.
        countDown = TimeUtils.getCountDown(liveHomePageBean.getData().getServer_time(), live.getLive_time(), new TimeUtils.CountDownCallBack() {
            @Override
            public void countDown(long hour, long minute, long second) {
                // The all-zero tick switches the text to the watch prompt and enables the button.
                if (hour == 0 && minute == 0 && second == 0) {
                    tvLiving.setText("点我，看直播");
                    tvLiving.setEnabled(true);
                } else {
                    String hourString = String.valueOf(hour);
                    String minuteString = String.valueOf(minute);
                    String secondString = String.valueOf(second);
                    // Each part is padded to two digits: 1 h 5 min 30 s shows as 01:05:30. Hours
                    // of 100 or more keep all their digits.
                    hourString = hour < 10 ? "0" + hour : hourString;
                    minuteString = minute < 10 ? "0" + minute : minuteString;
                    secondString = second < 10 ? "0" + second : secondString;
                    tvLiving.setText("直播倒计时：" + hourString + ":" + minuteString + ":" + secondString);
                }
            }
        });
        // 没有倒计时，直接可看直播
        if (countDown == null) {
            tvLiving.setText("点我，看直播");
            tvLiving.setEnabled(true);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The share texts, link and image are fixed, whatever the current live is.
        String info_name = "肿瘤名医正在直播";
        String info_question = "  ";
        String title = "直播首页";

        // The shared link is the H5 base address plus a fixed path.
        String info_url = Httpurl.BaseH5 + "liveStreaming";
        //图片
        String info_image = Httpurl.icon_aidu;
        ShareUtils.ShareQuestionWeb(this, info_name, info_url, info_question, info_image, null, "0", "直播首页", title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only when the status was "1" and getCountDown returned one. Cancelling
        // it stops ticks from writing to views after the activity is gone.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }
}
