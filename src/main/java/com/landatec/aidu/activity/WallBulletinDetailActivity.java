/*
 * Shows one wall bulletin, chosen by the int extra "Id" on the launching intent. It loads the
 * bulletin's HTML content, title, subtitle and audio length, pages through its comments, and plays
 * its audio with a progress bar. Every network reply comes back through loadNetResult and is
 * routed by the tag string given at request time. Click handlers fill the inherited params map,
 * which a later send or support request then posts, so the tap that chooses a target must come
 * before the send. Playback state is shared by mediaPlayer, isPlaying, timer, timerTask and
 * handler, and release tears it down when the activity is destroyed.
 */
package com.landatec.aidu.activity;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CommentAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CommentLsitBean;
import com.landatec.aidu.bean.DataStateBean;
import com.landatec.aidu.bean.PublishCommentArticleBean;
import com.landatec.aidu.bean.WallBulletinDetailBean;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.MediaPlayerUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.WebUtils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class WallBulletinDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mCheckbox_support)
    CheckBox mCheckboxSupport;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.mEdittext_comment)
    EditText mEdittextComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created lazily by setAdapter on the first result; later results only notify it, because it
     * holds the same datalist instance.
     */
    private CommentAdapter commentAdapter;
    /**
     * Bulletin id read in initData; it builds the detail URL and the comment query, and is the
     * source_id for newsflash support and comment requests.
     */
    private int id;
    /**
     * Last parsed detail reply; share, playback and the analytics params read from it, so they
     * expect the detail request to have succeeded first.
     */
    private WallBulletinDetailBean wallBulletinDetailBean;
    private MediaPlayerUtils mediaPlayerUtils;
    /**
     * Null while no track is loaded; created on the first play tap, then released and nulled on
     * completion, on a failed prepare, or in release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Timer and task come as a pair: upDateProgress replaces both, and stopUpdateProgress cancels
     * and nulls both.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Chooses between start and pause in playVoice; set false again on completion and on stop.
     */
    private boolean isPlaying;
    /**
     * One-based comment page; load-more raises it before requesting, and a failed reply steps it
     * back so the next attempt asks for the same page.
     */
    int page = 1;
    /**
     * Holds every loaded page in order, plus newly posted comments at the front; the adapter
     * renders this list directly.
     */
    List<CommentLsitBean.DataBeanX.DataBean> datalist = new ArrayList<>();
    /**
     * Wrapper of the most recent comment page; load-more reads its last page number.
     */
    private CommentLsitBean.DataBeanX data;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_no_comment)
    LinearLayout llNoComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Runs on the thread that constructs the activity and only acts on what 0, which the timer
     * posts once a second while audio plays; the pause path does not stop the timer, so ticks keep
     * redrawing the current position.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && mediaPlayer != null) {
                int curr_time = mediaPlayer.getCurrentPosition(); //获取当前播放位置
                if (mProgress != null) {
                    // Max is set on every tick from the player's duration in milliseconds, so the
                    // bar's units match getCurrentPosition.
                    int max = mediaPlayer.getDuration();
                    mProgress.setMax(max);
                    mProgress.setProgress(curr_time);
                    // Position is in milliseconds: 754000 ms gives 754000 / 60000 = 12 minutes and
                    // 754 % 60 = 34 seconds, shown as "12 : 34".
                    tvStartTime.setText(String.format("%02d", (curr_time / (1000 * 60))) + " : " + String.format("%02d", ((curr_time / 1000) % 60)));
                    Log.e("---", "duar=" + curr_time + "   send=" + ((curr_time / 1000) % 60));
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wall_bulletin_detail;
    }

    @Override
    public void initView() {
        // Binding must happen before any bound view is touched below or in the later lifecycle
        // methods.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
        AndroidBug5497Workaround.assistActivity(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; the layout is used only for load-more paging.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the intent to carry extras with an int under "Id".
        id = getIntent().getExtras().getInt("Id");
        // Detail and first comment page are requested together; each reply is handled
        // independently by its tag.
        requestNetGet(Httpurl.MAINAPI.WallBulletinList + "/" + id, "WallBulletin");
        getCommentData();
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 2 and last_page 3, page 3 is requested; at page 3 the layout is marked
                // as having no more data instead.
                if (page < data.getLast_page()) {
                    page++;
                    getCommentData();
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }

            }
        });
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
            }

            @Override
            public void onKeyboardHide() {
                // The comment input bar is shown only while typing; closing the keyboard hides it.
                llComment.setVisibility(View.GONE);
            }
        });
    }

    private void getCommentData() {
        requestNetGet(Httpurl.MAINAPI.PublishComment + "?source_type=newsflash&source_id=" + id + "&page=" + page, "CommentList", false);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // The tag is the one passed with the request, so each case handles exactly one request
        // kind.
        switch (tag) {
            case "WallBulletin":
                if (json != null) {
                    wallBulletinDetailBean = gson.fromJson(json, WallBulletinDetailBean.class);
                    if (wallBulletinDetailBean.getCode() == 200) {
                        WebUtils.initWebView(this, mWebview, wallBulletinDetailBean.getData().getContent());
                        int Duration = wallBulletinDetailBean.getData().getDuration();
                        tvTitle.setText(wallBulletinDetailBean.getData().getSubtitle());
                        tvStartTime.setText("00 : 00");
                        // Duration is in seconds here, unlike the player's milliseconds: 125
                        // becomes 125 / 60 = 2 and 125 % 60 = 5, shown as "02 : 05".
                        tvEndTime.setText(String.format("%02d", Duration / 60) + " : " + String.format("%02d", (Duration % 60)));
                        title.setText(wallBulletinDetailBean.getData().getTitle());
                        // The support checkbox starts from the server's state; later taps toggle
                        // it locally without reading it back.
                        mCheckboxSupport.setChecked(wallBulletinDetailBean.getData().isIsSupported());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "CommentList":
                // A null body and a body without data both take the failure branch.
                CommentLsitBean commentLsitBean = json == null ? null : gson.fromJson(json, CommentLsitBean.class);
                if (commentLsitBean != null && commentLsitBean.getData() != null) {
                    data = commentLsitBean.getData();
                    // Pages are appended and never cleared, so the list grows with each successful
                    // load-more.
                    datalist.addAll(data.getData());
                    mSmartRefreshLayout.finishLoadMore();
                    setAdapter();
                } else {
                    // Undoes the increment made by load-more; page 1 is never reduced below 1.
                    if (page > 1) {
                        page--;
                    }
                    mSmartRefreshLayout.finishLoadMore();
                }
                break;
            case "PublishComment":
                if (json != null) {
                    PublishCommentArticleBean publishCommentArticleBean = gson.fromJson(json, PublishCommentArticleBean.class);
                    if (publishCommentArticleBean.getCode() == 200) {
                        Map<String, String> params = new HashMap<>();
                        params.put("source_id", String.valueOf(wallBulletinDetailBean.getData().getId()));
                        params.put("source_title", wallBulletinDetailBean.getData().getTitle());
                        params.put("source_type", "快讯");
                        Utils.MobEventValue(this, "action_comment", params);

                        // The posted comment goes to the top of the list without reloading the
                        // page.
                        datalist.add(0, publishCommentArticleBean.getData().getData());
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "Support":
                if (json != null) {
                    DataStateBean dataStateBean = gson.fromJson(json, DataStateBean.class);
                    if (dataStateBean.getCode() == 200) {
                        Map<String, String> params = new HashMap<>();
                        params.put("source_id", String.valueOf(wallBulletinDetailBean.getData().getId()));
                        params.put("source_title", wallBulletinDetailBean.getData().getTitle());
                        params.put("source_type", "快讯");
                        // The reply's data string decides between the support and cancel analytics
                        // events; any other value sends neither.
                        if(dataStateBean.getData().equals("supported")){
                            Utils.MobEventValue(this, "action_support", params);
                        }else if(dataStateBean.getData().equals("unsupported")){
                            Utils.MobEventValue(this, "action_support_cancel", params);
                        }

                    }
                }
                break;
        }
    }

    @OnClick({R.id.img_share, R.id.ll_play, R.id.mCheckbox_support, R.id.tv_write_comment, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // Shares the bulletin's title and share URL with a fixed description and the app
                // icon.
                ShareUtils.ShareQuestionWeb(this, wallBulletinDetailBean.getData().getTitle(), wallBulletinDetailBean.getData().getShare_url(), "第一时间掌握最新医疗知识和资讯！点击收听不迷路~", Httpurl.icon_aidu, null, String.valueOf(wallBulletinDetailBean.getData().getId()), "快讯详情", wallBulletinDetailBean.getData().getTitle());
                break;
            case R.id.ll_play:
                playVoice();
                break;
            case R.id.mCheckbox_support:
                // Support, like commenting, runs only when the login check passes.
                if (LoginUtils.isNotNeedLogin(this)) {
                    params.clear();
                    params.put("source_type", "newsflash");
                    params.put("source_id", String.valueOf(id));
                    requestNetPost(Httpurl.MAINAPI.Support, params, "Support", false);
                }
                break;
            case R.id.tv_write_comment:
                if (LoginUtils.isNotNeedLogin(this)) {
                    mEdittextComment.setHint("写评论");
                    showCommentEdit();
                    // Sets up a top-level comment: parent_id and to_user_id of 0. The text is
                    // added only when send is tapped.
                    params.clear();
                    params.put("source_type", "newsflash");
                    params.put("source_id", String.valueOf(id));
                    params.put("parent_id", "0");
                    params.put("to_user_id", "0");
                }
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    /**
     * 更新进度条
     */
    private void upDateProgress() {
        // Any running timer is cancelled first, so only one task posts ticks at a time.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // No initial delay, then one tick every 1000 ms on the timer's thread; the task only posts
        // to the handler and leaves views to the main thread.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 播放
     */
    private void playVoice() {
        // Three paths: first play builds and prepares a new player, a paused player resumes, and a
        // playing one pauses.
        if (!isPlaying) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    // The media URL comes from the loaded detail; setDataSource and prepare block
                    // until the source is ready.
                    mediaPlayer.setDataSource(this, Uri.parse(wallBulletinDetailBean.getData().getMedia()));
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            upDateProgress();

                            Glide.with(WallBulletinDetailActivity.this).load(R.mipmap.icon_video_playing).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // LOOP_FOREVER repeats the playing animation until
                                    // another image replaces it. Returning false lets Glide still
                                    // set the drawable.
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(GifDrawable.LOOP_FOREVER);
                                    }
                                    return false;
                                }
                            }).into(imgIcon);
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Swaps the animated icon back to the static one, skipping the disk
                            // cache.
                            Glide.with(WallBulletinDetailActivity.this).load(R.mipmap.icon_wall_bulletin).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgIcon);
                            isPlaying = false;
                            // The player is released and nulled before stopPlayVoice runs, so
                            // stopPlayVoice skips the player and only resets the timer, time label
                            // and bar.
                            mediaPlayer.release();
                            mediaPlayer = null;
                            stopPlayVoice();
                        }
                    });
                } catch (Exception e) {
                    // On any failure the half-built player is released and isPlaying stays false,
                    // so the next tap starts over with a new player.
                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
            }
            // Reached for both a new and a paused player; start resumes from where pause left off.
            isPlaying = true;
            mediaPlayer.start();
        } else {
            isPlaying = false;
            mediaPlayer.pause();
        }
    }

    private void setAdapter() {
        // The empty placeholder is hidden once any comment exists; nothing here shows it again.
        if (datalist.size() > 0) {
            llNoComment.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        }
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(WallBulletinDetailActivity.this, datalist);
            commentAdapter.setCommentListener(new CommentAdapter.CommentLisener() {
                @Override
                public void itemClick(int position) {
                    // Switches the pending comment to a reply: parent_id is the tapped comment and
                    // to_user_id is its author. The hint shows the name being replied to.
                    params.clear();
                    params.put("source_type", "newsflash");
                    params.put("source_id", String.valueOf(id));
                    params.put("parent_id", String.valueOf(datalist.get(position).getId()));
                    params.put("to_user_id", String.valueOf(datalist.get(position).getUser().getId()));
                    mEdittextComment.setHint("回复" + datalist.get(position).getUser().getName());
                    showCommentEdit();
                }

                @Override
                public void support(int position) {
                    // Liking a comment reuses the "Support" tag, so its reply logs analytics with
                    // the bulletin's id and title.
                    params.clear();
                    params.put("source_type", "comment");
                    params.put("source_id", String.valueOf(datalist.get(position).getId()));
                    requestNetPost(Httpurl.MAINAPI.Support, params, "Support", false);
                }
            });
            mRecyclerview.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void showCommentEdit() {
        llComment.setVisibility(View.VISIBLE);
        mEdittextComment.requestFocus();
        // Focus is requested before the keyboard opens, so typing goes into the comment field.
        Tools.showInput(this);
    }

    private void sendComment() {
        // Adds the text to whatever target the last write or reply tap stored in params.
        params.put("content", mEdittextComment.getText().toString());
        requestNetPost(Httpurl.MAINAPI.PublishComment, params, "PublishComment");
        // The field is cleared right after the request is sent, before its reply arrives.
        mEdittextComment.setText("");
        hiddenCommentEdit();
    }

    private void hiddenCommentEdit() {
        Tools.hideInput(this);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayerUtils != null) {
            mediaPlayerUtils.release();
        }
    }

    /**
     * Stops and releases the player if present, then resets the progress display and the play
     * flag.
     */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        stopUpdateProgress();
        isPlaying = false;
    }

    /**
     * Cancels ticking and resets the time label and bar to zero; used by both stop and release.
     */
    private void stopUpdateProgress() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tvStartTime.setText("00 : 00");
        mProgress.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    public void release() {
        // The timer is cancelled before the handler is nulled, and the task checks for a null
        // handler, so a tick already in flight finds nothing to post to.
        stopUpdateProgress();
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
