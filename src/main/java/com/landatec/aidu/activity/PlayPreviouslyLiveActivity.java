/*
 * Shows the replay page of a past live session. It reads an int id from the launching intent and
 * fetches the session details. When they arrive, it sets up the video player and the tab pages,
 * then fetches the play info and starts playback. Both replies come through loadNetResult, keyed
 * by the tags "liveDetail" and "getPlayInfo". The second request is sent only after the first
 * succeeds, so liveBean and the player are ready before setUp runs. The rotation helper stays
 * disabled until the video is prepared. The isPlay and isPause flags decide whether rotation is
 * forwarded to the player and whether it is released on destroy.
 */
package com.landatec.aidu.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CourseCommentAdapter;
import com.landatec.aidu.adapter.MyFragmentAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CourseComment;
import com.landatec.aidu.bean.CourseDetailBean;
import com.landatec.aidu.bean.GetPlayInfoBean;
import com.landatec.aidu.bean.LiveDetailBean;
import com.landatec.aidu.fragment.PreviousLiveCommentFragment;
import com.landatec.aidu.fragment.PreviousLiveIntroduceFragment;
import com.landatec.aidu.fragment.PreviousLivePPTFragment;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//往期直播详情 回放页面
public class PlayPreviouslyLiveActivity extends BaseTransparentActivity {

    /**
     * Filled by ButterKnife.bind in initView; used by initPlayer, the getPlayInfo branch and every
     * lifecycle callback below.
     */
    @BindView(R.id.mPlayer)
    NormalGSYVideoPlayer mPlayer;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private PreviousLiveIntroduceFragment previousLiveIntroduceFragment;
    private PreviousLiveCommentFragment previousLiveCommentFragment;
    /**
     * Created only when the live detail has a non-empty ppt value; otherwise it stays null and no
     * third tab is added.
     */
    private PreviousLivePPTFragment previousLivePPTFragment;
    /**
     * Set from the liveDetail reply before initPlayer and initFragment run; initFragment may
     * rewrite its ppt value into a full address, and the share action reads its title, link and
     * id.
     */
    private LiveDetailBean.DataBean liveBean;

    //=======视频相关===========
    private List<CourseDetailBean.DataBean.ChaptersBean> chapters;
    private String shareUrl;
    /**
     * Parsed getPlayInfo reply; null until that reply arrives, and the share action does nothing
     * while it is null.
     */
    private GetPlayInfoBean getPlayInfoBean;
    /**
     * Becomes true only in onPrepared; it gates both releasing the player in onDestroy and
     * forwarding configuration changes.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so a rotation while paused is not passed to the player.
     */
    private boolean isPause;
    private UMShareListener umShareListener;

    /**
     * Created in initPlayer and null before that, which is why onBackPressed, onDestroy and the
     * listeners check it.
     */
    private OrientationUtils orientationUtils;//旋转控制的类

    @Override
    public int getLayoutResId() {
        return R.layout.activity_previously_live;
    }

    @Override
    public void initView() {
        // Binding must come before initToolBar, because toolBar is one of the bound fields.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        initToolBar(toolBar, true, "", false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must put an int "id" extra; getInt returns 0 when the key is absent.
        Bundle extras = getIntent().getExtras();
        int id = extras.getInt("id");
        // The reply comes back in loadNetResult under the tag "liveDetail"; for example, id 42
        // requests LiveHomePage followed by "/42".
        requestNetGet(Httpurl.LIVE.LiveHomePage + "/" + id, "liveDetail");
    }

    /**
     * Must run after liveBean is set. All tabs receive one shared Bundle carrying the description,
     * the id as a string and, when present, the ppt address.
     */
    private void initFragment() {
        previousLiveIntroduceFragment = new PreviousLiveIntroduceFragment();
        previousLiveCommentFragment = new PreviousLiveCommentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("description", liveBean.getDescription());
        bundle.putString("id", String.valueOf(liveBean.getId()));
        if (!TextUtils.isEmpty(liveBean.getPpt())) {
            // A ppt value that does not start with "http" is treated as a relative path and
            // prefixed with the media host. The prefixed value is written back into liveBean, so
            // later reads see the full address.
            if (liveBean.getPpt().startsWith("http")) {

            } else {
                liveBean.setPpt("https://media.cdn.example/" + liveBean.getPpt());
            }
            // The ppt entry is added to the shared bundle before the other two fragments receive
            // it, so all three pages get it.
            bundle.putString("ppt", liveBean.getPpt());
            previousLivePPTFragment = new PreviousLivePPTFragment();
            previousLivePPTFragment.setArguments(bundle);
        }
        previousLiveIntroduceFragment.setArguments(bundle);
        previousLiveCommentFragment.setArguments(bundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(previousLiveIntroduceFragment);
        fragments.add(previousLiveCommentFragment);
        String[] tags;
        // This repeats the emptiness test above, so the PPT fragment is added exactly when it was
        // created. That keeps fragments and tags the same length: three tabs with a ppt, two
        // without.
        if (!TextUtils.isEmpty(liveBean.getPpt())) {
            fragments.add(previousLivePPTFragment);
            tags = new String[]{"简介", "互动", "PPT"};
        } else {
            tags = new String[]{"简介", "互动"};
        }
        // The page order in fragments must match the tag order given to setViewPager, or the
        // titles would label the wrong pages.
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(myFragmentAdapter);
        slidingtabLayout.setViewPager(mViewPager, tags);


    }

    @Override
    public void initListener() {
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * The base class sees each reply first; a null json is ignored in both branches without any
     * message.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            //获取直播详情
            case "liveDetail":
                if (json != null) {
                    LiveDetailBean liveDetailBean = gson.fromJson(json, LiveDetailBean.class);
                    // Only code 200 continues; this branch shows nothing for other codes.
                    if (liveDetailBean.getCode() == 200) {
                        // The order matters here. liveBean must be set before initFragment reads
                        // it, and the player must be configured before setUp runs, so the play
                        // info request is sent last.
                        liveBean = liveDetailBean.getData();
                        initPlayer(liveDetailBean.getData().getLogo_url());
                        initFragment();


                        requestNetGet(Httpurl.TEACHAPI.getLivePlayInfo + liveDetailBean.getData().getId(), "getPlayInfo");

                    }
                }
                break;
            case "getPlayInfo":
                if (json != null) {
                    getPlayInfoBean = gson.fromJson(json, GetPlayInfoBean.class);
                    if (getPlayInfoBean.getCode() == 200) {
                        // Takes the first entry of the play info list, so the reply must hold at
                        // least one entry.
                        String url_video = getPlayInfoBean.getData().getPlayInfoList().getPlayInfo().get(0).getPlayURL();
                        String title = getPlayInfoBean.getData().getVideoBase().getTitle();
                        String coverURL = getPlayInfoBean.getData().getVideoBase().getCoverURL();
                        String requestId = getPlayInfoBean.getData().getRequestId();


                        // After startPlayLogic, the onPrepared callback set up in initPlayer
                        // enables rotation and sets isPlay.
                        mPlayer.setUp(url_video, true, title);
                        mPlayer.startPlayLogic();

                    } else {
                        // Non-200 replies are handed to Utils.getErrorMsg with the raw json.
                        Utils.getErrorMsg(json);
                    }
                }
                break;

        }
    }

    private int clickPosition = -1;
    private boolean isInIntro = true;//是否在简介，默认在简介
    private boolean canSendDanmaku = true;

    private boolean isMore = false;
    private CourseCommentAdapter courseCommentAdapter;
    int page = 1;
    private boolean isLoadMore = false;
    List<CourseComment> commentList = new ArrayList<>();
    private int last_page;

    //初始化播放器
    private void initPlayer(String logo_url) {

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the cover from logo_url into this view, which is then set as the player's
        // thumb image.
        Glide.with(this).load(logo_url).into(imageView);


        // The player's own title and back button are hidden, and the activity toolbar handles
        // going back instead.
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, mPlayer);
        //设置旋转
        orientationUtils.setEnable(false);

        // These options take effect only when build(mPlayer) runs at the end of the chain.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Automatic rotation and landscape lock are off, leaving rotation to orientationUtils,
        // which is switched on in onPrepared.
        gsyVideoOption
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowPauseCover(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                }).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // Setting isPlay here rather than at startPlayLogic means onDestroy releases the
                // player only after it was actually prepared.
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving full screen returns the screen to portrait through the rotation helper.
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }

            }
        }).setLockClickListener(new LockClickListener() {
            // Locking disables the rotation helper and unlocking re-enables it, so a locked player
            // ignores device rotation.
            @Override
            public void onClick(View view, boolean lock) {
                //配合下方的onConfigurationChanged
                if (orientationUtils != null) {
                    //禁用旋转
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(mPlayer);

        // This listener is set directly on the player and does the same as the one passed to the
        // builder.
        mPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                //配置屏幕旋转
                if (orientationUtils != null) {
                    //关闭自动旋转
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        //全屏按键：旋转屏幕并进入全屏
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the screen first, then shows the player full screen, passing true for
                // both the action bar and status bar flags.
                orientationUtils.resolveByClick();
                mPlayer.startWindowFullscreen(PlayPreviouslyLiveActivity.this, true, true);
            }
        });
    }

    /**
     * Returns the screen to portrait first. If the player is in window full screen,
     * backFromWindowFull leaves it and consumes the press; otherwise the activity closes normally.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // The video is paused before the base onPause runs; isPause then blocks rotation handling
        // until onResume.
        mPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the video and clears isPause, so rotation is forwarded again.
        mPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it was prepared. The rotation listener is released
        // whenever initPlayer created the helper.
        if (isPlay) {
            mPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Rotation is forwarded only while the video is prepared and not paused; for example, rotating
     * before onPrepared leaves the layout unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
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
        // Sharing waits for the parsed play info. liveBean is always set by then, because the play
        // info request is only sent after liveBean is assigned.
        if (getPlayInfoBean != null) {
            ShareUtils.ShareQuestionWeb(PlayPreviouslyLiveActivity.this, liveBean.getTitle(), liveBean.getShare_url(),
                    "肿瘤名医直播回看", Httpurl.icon_aidu,
                    null, String.valueOf(liveBean.getId()), "往期直播详情", "往期直播详情");
        }
    }
}
