/*
 * Shows one audio item from a radio channel's list, with its cover, a blurred background, the
 * title, a progress bar and transport controls, and drives playback through a bound MusicService.
 * initData reads the passed DataBeanX, fetches the channel detail to get the collect state, and
 * then binds the service directly or first fetches the media address. onServiceConnected decides
 * whether to start, resume at a stored position or leave playback alone. Previous and next move a
 * play position through the loaded chapter list, page in earlier or later pages when the position
 * reaches either end, and fetch each new address under "OtherMedia". Progress reaches the screen
 * through the static mHandler, which writes into static view fields that onDestroy clears, and
 * onDestroy reports play and collect state to other screens over EventBus.
 */
package com.landatec.aidu;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.Iservice;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.MediaInfoBean;
import com.landatec.aidu.bean.MusicChapterBean;
import com.landatec.aidu.bean.MusicControlBean;
import com.landatec.aidu.bean.StateBean;
import com.landatec.aidu.service.MusicService;
import com.landatec.aidu.utils.BlurTransformation;
import com.landatec.aidu.utils.ImmersiveStatusBar;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomLoadingDialog;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电台详情
 */
public class PlayBroadCastActivity extends BaseTransparentActivity {
    @BindView(R.id.img_bg_cover)
    ImageView imgBgCover;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.checkbox_danmaku)
    CheckBox checkboxDanmaku;
    @BindView(R.id.edit_danmaku)
    EditText editDanmaku;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * These views are static so the static mHandler can reach them without an activity reference.
     * initView assigns them, and onDestroy clears them only while they still belong to this
     * instance.
     */
    private static SeekBar mSeekbar;
    private static ImageView imgStart;
    private static TextView tvNowTime;
    private static TextView tvEndTime;
    @BindView(R.id.checkbox_collect)
    CheckBox checkboxCollect;
    /**
     * Shown while a new track loads. mHandler dismisses it on what 3, and a failed "OtherMedia"
     * request dismisses it too.
     */
    private static CustomLoadingDialog loadingDailog;
    @BindView(R.id.img_music_last)
    TextView imgMusicLast;
    @BindView(R.id.img_music_next)
    TextView imgMusicNext;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Filled from the play bean, or from the "getPlayInfo" and "OtherMedia" responses. playMusic
     * always plays whatever this holds at the time.
     */
    private String media_url;//音频地址
    private BroadCastListDetailBean.DataBeanX databean;
    private Iservice mIservice;
    private String from;
    private ServiceConnection conn;
    /**
     * Collect state as the server reported it in the channel detail. onDestroy compares it with
     * the play bean's flag to decide whether to post CollectionStateChange.
     */
    private boolean CollectionState = false;
    /**
     * Tells the pending "broadCastDetails" page response which way to go: 1 prepends an earlier
     * page and steps back, and any other value appends a later page and steps forward.
     */
    private int controlType = 1;
    /**
     * Id of the item last started, persisted under "playingid", and its saved position in
     * milliseconds, persisted under "musicduartion" by onDestroy. Together they let the same item
     * resume where it stopped.
     */
    private String playingID;
    private int musicPosition;
    /**
     * Snapshot taken in initData. onServiceConnected starts playback only when this is not 1.
     */
    int PlayStates = 0; //1播放中 2暂停
    private long currentPlayTime = 0;

    @Override
    public int getLayoutResId() {
        ImmersiveStatusBar.setStatusBarTransparent(this);
        return R.layout.activity_play_broad_cast;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initLoadingDialog();
        EventBus.getDefault().register(this);
        // "-1" and 0 are the defaults when nothing has been played or saved yet.
        playingID = (String) SPUtils.getParam(this, "playingid", "-1");
        musicPosition = (int) SPUtils.getParam(this, "musicduartion", 0);
        mSeekbar = findViewById(R.id.mSeekbar);
        imgStart = findViewById(R.id.img_play);
        tvNowTime = findViewById(R.id.tv_now_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        // The play button stays inert until onServiceConnected has set mIservice, so a tap cannot
        // reach a null service.
        imgStart.setClickable(false);
    }

    private void initLoadingDialog() {
        loadingDailog = new CustomLoadingDialog(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        from = extras.getString("from", "");
        databean = (BroadCastListDetailBean.DataBeanX) extras.getSerializable("databean");
        // Fetches the first page of the channel detail only to read the collect state; the
        // response is handled under the singular tag "broadCastDetail", not the paging tag.
        requestNetGet(Httpurl.MAINAPI.broadCastDetails + databean.getPlayBean().getId() + "?page=1&sort=p", "broadCastDetail");


        // Without a list there is only the single item, so both skip buttons are off.
        if (databean.getList() == null) {
            imgMusicNext.setEnabled(false);
            imgMusicLast.setEnabled(false);
        } else {
            //刷新的第一个or加载更多的第一个
            if (databean.getRefreshPage() == 1 && databean.getPlayPosition() == 0) {
                imgMusicLast.setEnabled(false);
            } else {
                imgMusicLast.setEnabled(true);
            }
            //刷新的最后一个or加载更多的最后一个
            if (databean.getLoadMorePage() >= databean.getList().getLast_page()
                    && databean.getPlayPosition() == databean.getList().getData().size() - 1) {
                imgMusicNext.setEnabled(false);
            } else {
                imgMusicNext.setEnabled(true);
            }
        }

        PlayStates = databean.getPlayBean().getPlayStates();
        // The play drawable marks an item that is playing or not yet started, and the pause
        // drawable a paused one. playMusic, finishPlay and the click handler use the same pairing.
        if (PlayStates == 0 || PlayStates == 1) {//1播放中 2暂停
            imgStart.setImageResource(R.drawable.img_music_play);
        } else {
            imgStart.setImageResource(R.drawable.img_music_pause);
        }
        tvTitle.setText(databean.getPlayBean().getTitle());
        // The same logo is loaded twice: rounded with radius 6 for the cover, and blurred with
        // (15, 5) for the background.
        Glide.with(this).load(databean.getLogo_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 6))).
                placeholder(R.mipmap.img_error_pic).error(R.mipmap.img_error_pic).into(imgCover);

        Glide.with(this).load(databean.getLogo_url())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 5)))
                .placeholder(R.mipmap.img_error_pic).error(R.mipmap.img_error_pic).into(imgBgCover);

        media_url = databean.getPlayBean().getMedia_url();//获取电台列表传递过来的播放路径,为空调接口获取
        // With no address from the list, the service is bound only after "getPlayInfo" returns
        // one.
        if (TextUtils.isEmpty(media_url)) {
            requestNetGet(Httpurl.MAINAPI.getMediaInfo + "play/" + databean.getPlayBean().getId(), "getPlayInfo");
        } else {
            connectMusicService();
        }
    }


    /**
     * 播放音乐
     */
    private void playMusic(int position) {
        // The position is in milliseconds. The seek waits for the service's prepare callback, and
        // position 0 skips it.
        mIservice.callPlayMusic(media_url, new PlayBroadCastActivity.MusicPrepareListener() {
            @Override
            public void prepare() {
                if (position != 0)
                    mIservice.callSeekTo(position);
            }

        });
        databean.getPlayBean().setPlayStates(1);
        imgStart.setImageResource(R.drawable.img_music_play);
        // Clearing the flag makes the next play-button tap pause or resume rather than restart.
        isfinish = false;
    }

    @Override
    public void initListener() {
        // Only user drags seek. Progress set by mHandler arrives with fromUser false, so it never
        // feeds back into a seek. Because mHandler sets the bar's max to the duration, progress is
        // a position in milliseconds.
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) { // 手动拖动的
                    if (mIservice != null) {
                        mIservice.callSeekTo(bar.getProgress()); // 调用服务进行跳转
                    }
                }

            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // Results are dispatched by the tag passed to requestNetGet. A null json is ignored,
        // except under "OtherMedia", where it also dismisses the loading dialog.
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            case "collectionState":
                if (json != null) {
                    StateBean bean = gson.fromJson(json, StateBean.class);
                    if (bean.getCode() == 200) {
                        // A 200 flips the local flag instead of reading it back. getData() of
                        // "collected" or "uncollect" only picks which analytics event is logged.
                        databean.getPlayBean().setIsCollected(!databean.getPlayBean().isIsCollected());
                        checkboxCollect.setChecked(databean.getPlayBean().isIsCollected());
                        // Other screens that show this item are told its collect state changed.
                        EventBus.getDefault().post(new EventBean("collectPlayMusic", String.valueOf(databean.getPlayBean().getId())));
                        Map<String, String> param = new HashMap<>();
                        param.put("source_id", String.valueOf(databean.getPlayBean().getId()));
                        param.put("source_title", databean.getPlayBean().getTitle());
                        param.put("source_type", "音频FM");
                        if (bean.getData().equals("collected")) {
                            Utils.MobEventValue(this, "action_collect", param);
                        } else if (bean.getData().equals("uncollect")) {
                            Utils.MobEventValue(this, "action_collect_cancel", param);
                        }
                    } else {
                        ToastUtil.show(this, "操作失败");
                    }
                }
                break;
            case "broadCastDetail":
                if (json != null) {
                    BroadCastListDetailBean bean = gson.fromJson(json, BroadCastListDetailBean.class);
                    if (bean.getCode() == 200) {
                        // Kept as the baseline for onDestroy's change check.
                        CollectionState = bean.getData().isCollected();
                        checkboxCollect.setChecked(bean.getData().isCollected());
                        databean.getPlayBean().setIsCollected(bean.getData().isCollected());
                    } else if (bean.getCode() == 411) {
                        LoginUtils.isNotNeedLogin(this);
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }

                }
                break;
            case "getPlayInfo":
                if (json != null) {
                    MediaInfoBean bean = gson.fromJson(json, MediaInfoBean.class);
                    if (bean.getCode() == 200) {
                        // The address is stored both on databean and in media_url before binding,
                        // so onServiceConnected can play it.
                        databean.setMedia_url(bean.getData().getMedia_url());
                        media_url = bean.getData().getMedia_url();
                        Map<String, String> param = new HashMap<>();
                        param.put("source_id", String.valueOf(bean.getData().getId()));
                        param.put("source_title", bean.getData().getTitle());
                        Utils.MobEventValue(this, "detail_media", param);
                        connectMusicService();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            case "OtherMedia":
                if (json != null) {
                    MediaInfoBean bean = gson.fromJson(json, MediaInfoBean.class);
                    if (bean.getCode() == 200) {
                        databean.getPlayBean().setMedia_url(bean.getData().getMedia_url());
                        media_url = bean.getData().getMedia_url();
                        // A track switch reuses the bound service through callNextMusic rather
                        // than playMusic. Before binding, onServiceConnected plays media_url; when the
                        // first address never came, the service is bound now.
                        if (mIservice != null) {
                            mIservice.callNextMusic(bean.getData().getMedia_url());
                        } else if (conn == null) {
                            connectMusicService();
                        }
                    } else {
                        // Failure paths dismiss the dialog that getNextMusic or getLastMusic
                        // showed, because no track is started here.
                        if (loadingDailog != null) loadingDailog.dismiss();
                        Utils.getErrorMsg(json);
                    }
                } else if (loadingDailog != null) {
                    loadingDailog.dismiss();
                }
                break;
            case "broadCastDetails":
                if (json != null) {
                    BroadCastListDetailBean bean = gson.fromJson(json, BroadCastListDetailBean.class);
                    if (bean.getCode() == 200) {
                        Map<String, String> param = new HashMap<>();
                        param.put("source_id", String.valueOf(bean.getData().getId()));
                        param.put("source_title", bean.getData().getTitle());
                        Utils.MobEventValue(this, "detail_media", param);
                        // An earlier page is prepended and the play position shifted by its size
                        // so it still points at the same item. For example, position 0 with a
                        // 20-item page becomes 20, and getLastMusic then steps to 19, the last
                        // item of the new page.
                        if (controlType == 1) {//上一首
                            databean.setRefreshPage(databean.getRefreshPage() - 1);
                            databean.getList().getData().addAll(0, bean.getData().getList().getData());
                            databean.setPlayPosition(databean.getPlayPosition() + bean.getData().getList().getData().size());
                            getLastMusic();
                        } else {//下一首
                            // A later page is appended, so existing indices stay valid and
                            // getNextMusic now finds a following item.
                            databean.setLoadMorePage(databean.getLoadMorePage() + 1);
                            databean.getList().getData().addAll(bean.getData().getList().getData());
                            getNextMusic();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * 绑定音乐服务
     */
    private void connectMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        // When opened from "home" the service is only bound, not started, and the progress display
        // is not reset. Otherwise startService keeps it running after this screen unbinds.
        if (!from.equals("home")) {
            startService(intent);
            tvNowTime.setText("00:00");
            mSeekbar.setProgress(0);
        }
        // Each call replaces conn, and onDestroy unbinds only the latest connection.
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            //onServiceConnected：服务绑定成功时调用
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //获取到服务
                mIservice = (Iservice) service;

                // Unless opened from "home" or already playing, one of two things happens. The
                // stored item resumes at musicPosition when the player is idle, or a different
                // item plays from 0 and its id is recorded. For example, playingID "42", item 42,
                // an idle player and musicPosition 65000 seek to 01:05 after prepare.
                if (!from.equals("home") && PlayStates != 1) {
                    if (!TextUtils.isEmpty(playingID)
                            && String.valueOf(databean.getPlayBean().getId()).equals(playingID)) {
                        if (!mIservice.getMediaPlayer().isPlaying()) {
                            mIservice.getMediaPlayer().getCurrentPosition();
                            if (mIservice.getMediaPlayer().getCurrentPosition() > 0) {
                                playMusic(musicPosition); //正在播放的音乐点击进来
                            } else {
                                playMusic(musicPosition);
                            }
                        }
                        databean.getPlayBean().setPlayStates(1);
                    } else {
                        playMusic(0);
                        SPUtils.setParam(PlayBroadCastActivity.this, "playingid", String.valueOf(databean.getPlayBean().getId()));
                    }
                }
                // From here on, taps on the play button can use mIservice.
                imgStart.setClickable(true);
            }
        };

        //绑定服务,不存在则自动创建
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private void setCollection() {
        // Each request toggles the collect state; the answer comes back under "collectionState".
        requestNetGet(Httpurl.MAINAPI.collectionclick + "media&source_id=" + String.valueOf(databean.getPlayBean().getId()), "collectionState");
    }

    /**
     * Callback the service invokes once the media is ready. playMusic uses it to seek to a saved
     * position.
     */
    public interface MusicPrepareListener {
        void prepare();
    }


    /**
     * Set by finishPlay when mHandler reports completion, and cleared by playMusic. While it is
     * true, the play button restarts the item from 0.
     */
    private static boolean isfinish;

    private static void finishPlay() {
        imgStart.setImageResource(R.drawable.img_music_pause);
        isfinish = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (conn != null) {
            unbindService(conn);
        }
        // A newer instance of this screen may already have replaced the static views. They are
        // nulled only if they are still this instance's, so the newer screen keeps working.
        if (tvNowTime == findViewById(R.id.tv_now_time)) {
            mSeekbar = null;
            imgStart = null;
            tvNowTime = null;
            tvEndTime = null;
            loadingDailog = null;
        }
        // Posts the current state with the whole databean, including any changed play position, so
        // the bottom player bar can update.
        EventBus.getDefault().post(new MusicControlBean(databean.getPlayBean().getPlayStates(), databean));//通知更新底部播放状态
        if (mIservice != null) {
            // This position becomes musicPosition the next time the screen opens.
            SPUtils.setParam(this, "musicduartion", mIservice.getMediaPlayer().getCurrentPosition());
        }


        // CollectionStateChange is posted only when the collect state differs from what the server
        // reported on entry.
        if (CollectionState != databean.getPlayBean().isIsCollected()) {
            EventBus.getDefault().post(new CollectionStateChange("media"));
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Handler接收歌曲进度的信息
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after onDestroy has cleared the views are dropped.
            if (imgStart == null) return;
            String timeEnd = null;
            String timeNow = null;
            // what 0 is a progress tick in milliseconds. For example, duration 245000 and position
            // 61000 show "04:05" and "01:01" and set the bar to 61000 of 245000.
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                int duration = bundle.getInt("duration");
                int currentPosition = bundle.getInt("currentPosition");
                timeEnd = secondToDate(duration, "mm:ss");
                timeNow = secondToDate(currentPosition, "mm:ss");
                tvNowTime.setText(timeNow);
                tvEndTime.setText(timeEnd);
                mSeekbar.setMax(duration);
                mSeekbar.setProgress(currentPosition);
            } else if (msg.what == 1) {
                Bundle bundle = msg.getData();
                int duration = bundle.getInt("duration");
                timeEnd = secondToDate(duration, "mm:ss");
                tvEndTime.setText(timeEnd);
                mSeekbar.setMax(duration);
                mSeekbar.setProgress(duration);
                finishPlay();
            } else if (msg.what == 3) {
                imgStart.setImageResource(R.drawable.img_music_play);
                loadingDailog.dismiss();
            }
        }
    };

    /**
     * 当前播放时间转化时间格式的方法
     */
    private static String secondToDate(long second_string, String type) {
        // Converts milliseconds to whole seconds, then to minutes and seconds. Minutes are not
        // capped, so 3725000 ms gives "62:05".
        long totalSeconds = second_string / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // On KitKat and later the navigation bar is hidden with the immersive flag, so it
            // stays hidden until the user swipes from the edge.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share flow started by shareBroadCast gets its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_play, R.id.img_back, R.id.checkbox_collect,
            R.id.img_music_last, R.id.img_music_next, R.id.checkbox_danmaku, R.id.img_share, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_send:
                break;
            case R.id.img_play:
                // After completion, a tap restarts from 0. Otherwise it toggles between state 1
                // and state 2. In state 0 with isfinish false, a tap does nothing.
                if (isfinish) {
                    playMusic(0);
                } else {
                    if (databean.getPlayBean().getPlayStates() == 1) {
                        mIservice.callPauseMusic();
                        imgStart.setImageResource(R.drawable.img_music_pause);
                        databean.getPlayBean().setPlayStates(2);
                    } else if (databean.getPlayBean().getPlayStates() == 2) {
                        mIservice.callRePlayMusic();
                        imgStart.setImageResource(R.drawable.img_music_play);
                        databean.getPlayBean().setPlayStates(1);
                    }
                }

                break;

            case R.id.checkbox_collect:
                // The collect request is sent only after the login check passes.
                if (LoginUtils.isNotNeedLogin(this)) {
                    setCollection();
                }
                break;
            case R.id.img_share:
            // The share icon and the danmaku checkbox both open the share sheet.
            case R.id.checkbox_danmaku:
                shareBroadCast();
                break;
            case R.id.img_music_last://上一首
                getLastMusic();
                break;
            case R.id.img_music_next://下一首
                getNextMusic();
                break;
        }
    }

    private void shareBroadCast() {
        // Shares the item's title and share URL with a fixed caption and icon, plus its id and a
        // type label.
        ShareUtils.ShareQuestionWeb(PlayBroadCastActivity.this, databean.getPlayBean().getTitle(),
                databean.getPlayBean().getShare_url(), "点击立即收听~",
                "https://media.radio-share.example/images/share/icon_share_aidu.png", null,
                String.valueOf(databean.getPlayBean().getId()), "音频FM-单曲", databean.getPlayBean().getTitle());
    }

    private void getNextMusic() {
        // This branch steps within the loaded list. For example, with 20 items and position 18,
        // item 18 is reset to 0, item 19 becomes the play bean in state 1, and its address is
        // fetched under "OtherMedia".
        if (databean.getPlayPosition() < databean.getList().getData().size() - 1) { //没有到最后 当前位置小于总数-1(0占1位)
            // The dialog is not shown on a finishing activity, where showing it could fail.
            if (!isFinishing())
                loadingDailog.show();
            MusicChapterBean musicChapterBeanFront = databean.getList().getData().get(databean.getPlayPosition());
            musicChapterBeanFront.setPlayStates(0);

            databean.setPlayPosition(databean.getPlayPosition() + 1);//播放当前位置

            MusicChapterBean musicChapterBeanNext = databean.getList().getData().get(databean.getPlayPosition());
            musicChapterBeanNext.setPlayStates(1);
            databean.setPlayBean(musicChapterBeanNext);
            tvTitle.setText(musicChapterBeanNext.getTitle());
            checkboxCollect.setChecked(musicChapterBeanNext.isCollected());
            requestNetGet(Httpurl.MAINAPI.getMediaInfo + "play/" + musicChapterBeanNext.getId(), "OtherMedia");

            // Next is disabled when this is the last item of the final page.
            if (databean.getLoadMorePage() == databean.getList().getLast_page()
                    && databean.getPlayPosition() == databean.getList().getData().size() - 1) {
                imgMusicNext.setEnabled(false);
            } else {
                imgMusicNext.setEnabled(true);
            }
            imgMusicLast.setEnabled(true);
        } else {
            // At the end of the loaded list the next page is requested if one exists. Its response
            // appends the page and calls this method again.
            if (databean.getLoadMorePage() < databean.getList().getLast_page()) { //加载下一页
                controlType = 2;
                requestList(databean.getOrder(), databean.getLoadMorePage() + 1);
            } else {
                ToastUtil.show("此电台没有更多音频,请更换其他电台继续收听~");
            }
        }
    }

    private void getLastMusic() {
        // Mirrors getNextMusic in the other direction. Stepping back always leaves a following
        // item, so next is re-enabled.
        if (databean.getPlayPosition() > 0) {
            loadingDailog.show();

            MusicChapterBean musicChapterBeanMain = databean.getList().getData().get(databean.getPlayPosition());
            musicChapterBeanMain.setPlayStates(0);
            databean.setPlayPosition(databean.getPlayPosition() - 1);//播放当前位置
            MusicChapterBean musicChapterBeanLast = databean.getList().getData().get(databean.getPlayPosition());
            musicChapterBeanLast.setPlayStates(1);
            databean.setPlayBean(musicChapterBeanLast);
            tvTitle.setText(musicChapterBeanLast.getTitle());
            checkboxCollect.setChecked(musicChapterBeanLast.isCollected());
            requestNetGet(Httpurl.MAINAPI.getMediaInfo + "play/" + musicChapterBeanLast.getId(), "OtherMedia");
            if (databean.getRefreshPage() == 1 && databean.getPlayPosition() == 0) {
                imgMusicLast.setEnabled(false);
            } else {
                imgMusicLast.setEnabled(true);
            }
            imgMusicNext.setEnabled(true);
        } else {//加载上一页
            // At index 0 the earlier page is requested if page 1 is not already loaded. Its
            // response prepends the page and calls this method again.
            if (databean.getRefreshPage() > 1) {
                controlType = 1;
                requestList(databean.getOrder(), databean.getRefreshPage() - 1);
            } else {
                ToastUtil.show("此电台没有更多音频,请更换其他电台继续收听~");
            }
        }

    }

    private void requestList(int order, int refreshPage) {
        // The order picks the sort parameter: 1 sends "p" and anything else sends "i". The page
        // number serves both directions, and the channel id comes from databean.getId().
        if (order == 1) {
            requestNetGet(Httpurl.MAINAPI.broadCastDetails + databean.getId() + "?page=" + refreshPage + "&sort=p", "broadCastDetails");
        } else {
            requestNetGet(Httpurl.MAINAPI.broadCastDetails + databean.getId() + "?page=" + refreshPage + "&sort=i", "broadCastDetails");
        }
    }

    //音乐播放完毕
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MusicFinish(EventBean bean) {
        // Runs on the main thread. Only the "MusicFinish" tag resets the state to 0, so onDestroy
        // reports the item as stopped; other tags are ignored.
        if (bean.getTag().equals("MusicFinish")) {
            databean.getPlayBean().setPlayStates(0);
        }
    }
}
