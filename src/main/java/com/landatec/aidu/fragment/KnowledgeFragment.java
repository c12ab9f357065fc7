/*
 * Builds the knowledge home screen. loadData sends the home-page request and sets up three tab
 * fragments in a ViewPager under a sliding tab bar; loadNetResult then fills a live-banner
 * carousel, a four-column cancer grid and an embedded video player from the response. A "type"
 * argument of "moveToCourse", or an EventBean posted with that tag, selects the tab at index 1 and
 * collapses the app bar; otherwise a loaded video starts playing at once. EventBus registration in
 * initView is paired with unregistering in onDestroy, and the player is paused when the fragment
 * is hidden or paused and released on destroy once isPlay is set.
 */
package com.landatec.aidu.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CancerEncyclopediaActivity;
import com.landatec.aidu.activity.HomePageBannerLiveActivity;
import com.landatec.aidu.adapter.BannerUIAnimation;
import com.landatec.aidu.adapter.CenterBannerAdapter;
import com.landatec.aidu.adapter.KnowledgeEncyclopediaAdapter;
import com.landatec.aidu.adapter.MyFragmentAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.KnowledgeCancersBean;
import com.landatec.aidu.bean.KnowledgeHomePageBean;
import com.landatec.aidu.fragment.knowledge.AnticancerConsultFragment;
import com.landatec.aidu.fragment.knowledge.CancerStoryFragment;
import com.landatec.aidu.fragment.knowledge.OnlineClassesFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AudioUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeFragment extends BaseFragment {

    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRecyclerview_encyclopedia)
    RecyclerView mRecyclerviewEncyclopedia;
    @BindView(R.id.look_more)
    TextView lookMore;
    @BindView(R.id.banner_center)
    Banner bannerCenter;
    @BindView(R.id.mPlayer)
    NormalGSYVideoPlayer mPlayer;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    /**
     * Created in loadData and used again in onHiddenChanged, so that method depends on loadData
     * having run first.
     */
    private AudioUtils audioUtils;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_knowledge,null,false);

    }

    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this,contentView);
        // While registered, moveToCourse receives posted EventBean objects on the main thread.
        EventBus.getDefault().register(this);
        if (getArguments()!=null){
            // Stored in the type field and checked only after the home-page response arrives;
            // without arguments it stays null, which TextUtils.isEmpty treats as empty.
            type=getArguments().getString("type","");
        }

    }

    private boolean isPause;
    @Override
    public void initListener() {
        slidingtabLayout.setOnTabSelectListener(new OnTabSelectListener(){
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }
    /**
     * Set to true once a video URL has been given to the player; onDestroy releases the player
     * only when it is true.
     */
    private boolean isPlay;

    @Override
    public void loadData() {
        audioUtils = new AudioUtils(getActivity());
        // Integer division sets the media volume to a quarter of the maximum, so a maximum of 15
        // gives 15/4 = 3.
        audioUtils.setMediaVolume(audioUtils.getMediaMaxVolume()/4);
        // The result comes back through loadNetResult under the tag "KnowledgeHomePage", which is
        // the switch case that handles it.
        requestNetGet(Httpurl.Knowledge.KnowledgeHomePage, "KnowledgeHomePage");
        // Titles line up by index with fragmentList, so index 1 is the OnlineClassesFragment page
        // that the moveToCourse path selects.
        String[] titles = new String[]{"抗癌资讯", "线上课堂", "抗癌故事"};
        List<Fragment> fragmentList=new ArrayList<>();
        fragmentList.add(new AnticancerConsultFragment());
        fragmentList.add(new OnlineClassesFragment());
        fragmentList.add(new CancerStoryFragment());

        mViewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(),fragmentList));
        slidingtabLayout.setViewPager(mViewPager,titles);
        // With exactly three pages, a limit of 3 keeps every tab fragment alive instead of
        // recreating it when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);

    }





    @Override
    protected void lazyLoadData() {

    }





    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "KnowledgeHomePage":
                if (json!=null){
                    // A null json skips the whole case, so a failed request changes nothing on
                    // screen.
                    KnowledgeHomePageBean knowledgeHomePageBean =gson.fromJson(json, KnowledgeHomePageBean.class);
                    // Any code other than 200 passes the raw JSON to Utils.getErrorMsg and leaves
                    // the banner, grid and player as they were.
                    if(knowledgeHomePageBean.getCode()==200){
                        knowledgeHomePageBean.getData().getBanners();
                        List<KnowledgeCancersBean> knowledgeCancersBean=knowledgeHomePageBean.getData().getCancers();
                        List<BannersBean> liveBannerList=knowledgeHomePageBean.getData().getLive();
                        // The carousel appears only with at least one live entry; a null or empty
                        // list sets it to GONE so it takes no layout space.
                        if (liveBannerList!=null&&liveBannerList.size()>0){
                            setCenterBanner(liveBannerList);
                            bannerCenter.setVisibility(View.VISIBLE);
                        }else {
                            bannerCenter.setVisibility(View.GONE);
                        }

                        //抗癌百科列表
                        setCancersAdapter(knowledgeCancersBean);
                        // The player is set up only when the response carries a video with at
                        // least one play-info entry. Only the first entry's URL is played.
                        boolean hasVideo=knowledgeHomePageBean.getData().getVideo()!=null
                                &&knowledgeHomePageBean.getData().getVideo().getPlayInfo().getPlayInfoList().getPlayInfo()!=null
                                &&knowledgeHomePageBean.getData().getVideo().getPlayInfo().getPlayInfoList().getPlayInfo().size()>0;
                        if (hasVideo){
                        initPlayer(knowledgeHomePageBean.getData().getVideo().getPlayInfo().getVideoBase().getCoverURL());
                        // This runs after initPlayer's builder has set the touch-widget flag to
                        // true, so the player ends up with it set to false.
                        mPlayer.setIsTouchWiget(false);
                        mPlayer.setUp(knowledgeHomePageBean.getData().getVideo().getPlayInfo().getPlayInfoList().getPlayInfo().get(0).getPlayURL(),true,"");
                        isPlay=true;
                        }
                        // Only the exact value "moveToCourse" takes this branch, and then autoplay
                        // is skipped even when a video was set up.
                        if (!TextUtils.isEmpty(type)&&type.equals("moveToCourse")){
                            slidingtabLayout.setCurrentTab(1,true);
                            appbarlayout.setExpanded(false,true);
                        }else if (hasVideo){
                            mPlayer.startPlayLogic();
                        }

                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Configures and starts the banner: auto-play with a 3000 ms delay, the CenterBannerAdapter
     * for pages, and a click handler.
     */
    private void setCenterBanner(List<BannersBean> liveBannerList) {
        bannerCenter.setAutoPlay(true)
                .setPages(liveBannerList, new CenterBannerAdapter())
                .setBannerAnimation(BannerUIAnimation.class)
                .setDelayTime(3000)
                .setIndicatorGravity(0)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // Every banner position logs the same event and opens
                        // HomePageBannerLiveActivity with no extras; the position argument is not
                        // used.
                        Utils.MobEvent(getActivity(),"event _knowledge_banner");
                        ActivityUtils.jumpToActivity(getActivity(), HomePageBannerLiveActivity.class,null);
                    }
                }).start();
    }

    /**
     * A new four-column grid manager and adapter are set on every call, so each home-page response
     * replaces the previous list.
     */
    private void setCancersAdapter(List<KnowledgeCancersBean> knowledgeCancersBean) {
        mRecyclerviewEncyclopedia.setLayoutManager(new GridLayoutManager(getActivity(),4));
        KnowledgeEncyclopediaAdapter knowledgeEncyclopediaAdapter = new KnowledgeEncyclopediaAdapter(getActivity(), knowledgeCancersBean);
        mRecyclerviewEncyclopedia.setAdapter(knowledgeEncyclopediaAdapter);
    }

    @OnClick(R.id.look_more)
    public void onViewClicked(View view) {
        // Only look_more is bound to this handler, so its single case opens
        // CancerEncyclopediaActivity.
        switch (view.getId()){
            case  R.id.look_more:
                ActivityUtils.jumpToActivity(getActivity(), CancerEncyclopediaActivity.class,null);
                break;
        }
    }

    /**
     * Prepares the embedded player before setUp supplies the URL: Glide loads the cover image into
     * a center-cropped ImageView used as the thumbnail, and the title and back button are hidden.
     */
    private void initPlayer(String coverURL) {
        ImageView imageView=new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getActivity())
                .load(coverURL)
                .into(imageView);
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);
        // All options are applied to mPlayer only when build(mPlayer) runs at the end of this
        // chain; auto-rotation and landscape lock are off, and caching while playing is disabled.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);


                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // After playback finishes, the player UI is reset to its initial state so
                        // the cover and start control show again.
                        mPlayer.initUIState();
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        }).build(mPlayer);
        mPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        });
        // Replaces the fullscreen button's handling so fullscreen opens through
        // startWindowFullscreen with the host activity.
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding acts here; showing again does not resume playback, and audio focus is given
        // up along with the pause.
        if (hidden){
            mPlayer.getCurrentPlayer().onVideoPause();
            audioUtils.releaseTheAudioFocus();
        }
    }

    @Override
    public void onPause() {
        // The pause is issued before super.onPause so playback stops while the fragment is still
        // in its resumed state.
        mPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToCourse(EventBean event) {
        // Other tags are ignored; this applies the same tab switch and app-bar collapse as the
        // argument path in loadNetResult.
        if (event.getTag().equals("moveToCourse")){
            slidingtabLayout.setCurrentTab(1,true);
            appbarlayout.setExpanded(false,true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private String  type;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView, so the destroyed fragment
        // receives no further events.
        EventBus.getDefault().unregister(this);
        // Release only happens once a video has been set up.
        if (isPlay){
            mPlayer.getCurrentPlayer().release();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
