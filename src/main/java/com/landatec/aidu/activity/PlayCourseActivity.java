/*
 * Shows one course and plays its chapters. The course id from the launching intent drives a detail
 * request, and its response fills the title, summary, counts, ad banner, buy bar and chapter
 * strip. It then picks a chapter to auto-play from the chapterId extra, the login state, the price
 * and the purchase flag. Playing a chapter takes a second request, "getPlayInfo". Its response
 * sets up the player and resumes from the position saved in durationVideoMap, which is loaded in
 * initData and written back in onDestroy. Every response arrives in loadNetResult keyed by its
 * tag, comments are paged with page and last_page, and purchase events over EventBus unlock the
 * course in place.
 */
package com.landatec.aidu.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.BannerUIAnimation;
import com.landatec.aidu.adapter.ChaptersAdapter;
import com.landatec.aidu.adapter.CourseBannerAdapter;
import com.landatec.aidu.adapter.CourseCommentAdapter;
import com.landatec.aidu.base.BaseActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.bean.CourseComment;
import com.landatec.aidu.bean.CourseCommentBean;
import com.landatec.aidu.bean.CourseDetailBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.GetPlayInfoBean;
import com.landatec.aidu.bean.PublishCourseComment;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.constant.ActivityRequestCode;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.BuyMemberDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放课程页面
 */
public class PlayCourseActivity extends BaseActivity {
    @BindView(R.id.mPlayer)
    NormalGSYVideoPlayer mPlayer;
    @BindView(R.id.mRecyclerview_diversity)
    RecyclerView mRecyclerviewDiversity;
    @BindView(R.id.mRecyclerview_comment)
    XRecyclerView mRecyclerviewComment;
    @BindView(R.id.edit_leave_word)
    EditText editLeaveWord;
    @BindView(R.id.img_danmaku_close)
    ImageView imgDanmakuClose;
    @BindView(R.id.tv_send_danmaku)
    TextView tvSendDanmaku;
    @BindView(R.id.tv_send_leave_word)
    TextView tvSendLeaveWord;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_video_share)
    ImageView imgVideoShare;
    @BindView(R.id.tv_diversity_num)
    TextView tvDiversityNum;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_title_control)
    TextView tvTitleControl;
    @BindView(R.id.img_arrows)
    ImageView imgArrows;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.tv_leave_word)
    TextView tvLeaveWord;
    @BindView(R.id.view_leave_word)
    View viewLeaveWord;
    @BindView(R.id.linear_leave_word)
    LinearLayout linearLeaveWord;
    @BindView(R.id.rl_bottom_leave_word)
    RelativeLayout rlBottomLeaveWord;
    @BindView(R.id.tv_diversity)
    TextView tvDiversity;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.view_intro)
    View viewIntro;
    @BindView(R.id.linear_intro)
    LinearLayout linearIntro;
    @BindView(R.id.ll_Intro)
    LinearLayout llIntro;
    @BindView(R.id.tv_buy_vip)
    TextView tvBuyVip;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private CourseCommentAdapter courseCommentAdapter;
    /**
     * Index into chapters of the chapter whose play info was last requested, with -1 meaning none
     * yet. It decides whose playback position is saved on a chapter switch and in onDestroy, and
     * which chapter is shared.
     */
    private int clickPosition = -1;
    /**
     * True while the intro tab is shown. setPageState reads it to pick the other tab and then
     * flips it.
     */
    private boolean isInIntro = true;
    private CourseDetailBean courseDetailBean;
    private ChaptersAdapter chaptersAdapter;
    /**
     * Set only once the player reports onPrepared. onDestroy releases the player and
     * onConfigurationChanged rotates it only when this is set.
     */
    private boolean isPlay;
    /**
     * Kept in step with onPause and onResume so that rotation is ignored while the screen is
     * paused.
     */
    private boolean isPause;
    private OrientationUtils orientationUtils;
    private boolean canSendDanmaku = true;

    /**
     * Whether the description is expanded to all its lines (true) or clamped to 3 (false).
     */
    private boolean isMore = false;
    private String courseId;
    private List<CourseDetailBean.DataBean.ChaptersBean> chapters;
    private GetPlayInfoBean getPlayInfoBean;
    /**
     * Maps a chapter id, as a string, to the last playback position read from the player.
     * getPlayInfo uses it as the seek offset on start.
     */
    private Map<String, Integer> durationVideoMap;
    /**
     * Comment total as reported by the server, raised by one after each successful post of the
     * user's own comment.
     */
    private int total;
    /**
     * 1-based comment page, appended to the comment URL in requestComment.
     */
    int page = 1;
    /**
     * Last page number from the most recent non-empty comment response. It stays 0 until such a
     * response arrives, so load-more reports no more until then.
     */
    private int last_page;
    /**
     * Tells the CourseComment branch whether to append the page (load-more) or replace the list
     * (refresh or first load).
     */
    private boolean isLoadMore = false;
    /**
     * This same list instance is handed to CourseCommentAdapter, so it must be changed in place
     * and then notified. Assigning a new list would leave the adapter showing the old one.
     */
    List<CourseComment> commentList = new ArrayList<>();
    /**
     * Chapter id requested by the launching intent. It is set only when the extra is present and
     * the user is logged in; -1 means no chapter was asked for.
     */
    private int chapterId = -1;
    private String shareUrl;
    private UMShareListener umShareListener;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        // Binding has to run before any @BindView field is touched below or in later callbacks.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it the two @Subscribe methods at the
        // bottom never receive purchase events.
        EventBus.getDefault().register(this);

        mRecyclerviewComment.setRefreshProgressStyle(25);
        mRecyclerviewComment.setLoadingMoreProgressStyle(25);
        // Footer text shown once setNoMore(true) is called from onLoadMore.
        mRecyclerviewComment.getDefaultFootView().setNoMoreHint("没有更多评论了~~~~");
        mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle bundle) {
        // Saved positions must be loaded before any getPlayInfo response arrives, since that
        // branch reads this map for the seek offset.
        durationVideoMap = SPUtils.getDurationVideoMap(this);
        courseId = getIntent().getExtras().getString("id", "");
        // The extra must be a decimal integer string when present, or parseInt throws. For a
        // logged-out user it is ignored, which leaves chapterId at -1.
        if(!TextUtils.isEmpty(getIntent().getExtras().getString("chapterId", "")) && LoginUtils.isLogin(this)){
            chapterId = Integer.parseInt( getIntent().getExtras().getString("chapterId", ""));
        }
        // The detail and comment requests are sent back to back. Their responses are handled
        // independently by tag, in whatever order they arrive.
        requestNetGet(Httpurl.Knowledge.CourseDetail+courseId,"CourseDetail");
        requestComment();
    }

    private void requestComment() {
        // params is a shared map that other posts also fill (sendLeaveWord adds content and more),
        // so it is cleared first to keep stale keys out of this request.
        params.clear();
        params.put("source_type","course");
        params.put("source_id",courseId);
        // The page number is appended to the URL, so page 2 requests the CourseComment path
        // followed by "2".
        requestNetPost(Httpurl.Knowledge.CourseComment+page,params,"CourseComment");
    }

    @Override
    public void initListener() {
        // All four share callbacks are empty, so share results, errors and cancels get no feedback
        // on this screen.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        mRecyclerviewComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1 and replaces the list, and
                // setNoMore(false) re-enables loading more.
                isLoadMore = false;
                page = 1;
                requestComment();
                mRecyclerviewComment.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Only increments while pages remain. With last_page 3, page goes 1→2→3, and the
                // next pull hits the else branch and shows the no-more footer without a request.
                if (page < last_page) {
                    page++;
                    requestComment();
                } else {
                    mRecyclerviewComment.loadMoreComplete();
                    mRecyclerviewComment.setNoMore(true);
                }
            }
        });

        editLeaveWord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input with a logged-in user forces the comment tab: isInIntro is
                // set true first, so setPageState always switches to comments here.
                if (LoginUtils.isNotNeedLogin(PlayCourseActivity.this)) {
                    isInIntro = true;
                    setPageState();
                }
                // Returning false leaves the touch unconsumed, so the EditText still gets focus
                // and the keyboard as usual.
                return false;
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the response first. Each branch below ignores a null json, which
        // is how a failed request reaches this method.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getPlayInfo":
                if (json != null) {
                    getPlayInfoBean = gson.fromJson(json, GetPlayInfoBean.class);
                    if (getPlayInfoBean.getCode() == 200) {
                        // Only the first entry of the play-info list is used.
                        String playURL = getPlayInfoBean.getData().getPlayInfoList().getPlayInfo().get(0).getPlayURL();
                        String title = getPlayInfoBean.getData().getVideoBase().getTitle();
                        String coverURL = getPlayInfoBean.getData().getVideoBase().getCoverURL();
                        String requestId = getPlayInfoBean.getData().getRequestId();
                        // Resumes at the stored position for the chapter at clickPosition, or at 0
                        // for a chapter never played. clickPosition must already point at the
                        // requested chapter, which every caller sets before the request.
                        if (durationVideoMap.get(String.valueOf(chapters.get(clickPosition).getId())) != null) {
                            mPlayer.setSeekOnStart(durationVideoMap.get(String.valueOf(chapters.get(clickPosition).getId())));
                        } else {
                            mPlayer.setSeekOnStart(0);
                        }
                        // The second argument lets the player cache the stream while playing.
                        // startPlayLogic must follow setUp, because setUp only prepares the
                        // source.
                        mPlayer.setUp(playURL, true, title);
                        mPlayer.startPlayLogic();

                        // Reports the played chapter's id and title as a "detail_chapter"
                        // analytics event.
                        Map<String,String> map=new HashMap<>();
                        map.put("source_id",String.valueOf(chapters.get(clickPosition).getId()));
                        map.put("source_title",getPlayInfoBean.getData().getVideoBase().getTitle());
                        Utils.MobEventValue(this,"detail_chapter",map);
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "CourseDetail":
                if (json != null) {
                    courseDetailBean = gson.fromJson(json, CourseDetailBean.class);
                    if (courseDetailBean.getCode() == 200) {
                        Map<String,String> map=new HashMap<>();
                        map.put("source_id",String.valueOf(courseDetailBean.getData().getCourse().getId()));
                        map.put("source_title",courseDetailBean.getData().getCourse().getTitle());
                        Utils.MobEventValue(this,"detail_course",map);

                        // The banner is only configured and made visible when the course has at
                        // least one ad.
                        if (courseDetailBean.getData().getCourse().getAds() != null && courseDetailBean.getData().getCourse().getAds().size() > 0) {
                            setBanner();
                        }

                        chapters = courseDetailBean.getData().getChapters();

                        // The buy bar replaces the comment input only for an unpurchased, non-free
                        // course. A purchased or free course shows the input instead; initBuyState
                        // makes the same swap later.
                        if (courseDetailBean.getData().getCourse().getIsPurchased() != 1 && courseDetailBean.getData().getCourse().getPrice() != 0) {
                            rlBuy.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥" + Utils.changeMoney(courseDetailBean.getData().getCourse().getPrice() * 100) + " 立即购买");
                            rlBottomLeaveWord.setVisibility(View.GONE);
                        } else {
                            rlBuy.setVisibility(View.GONE);
                            rlBottomLeaveWord.setVisibility(View.VISIBLE);
                        }

                        tvDescription.setText(courseDetailBean.getData().getCourse().getSummary());
                        tvCourseTitle.setText(courseDetailBean.getData().getCourse().getTitle());
                        // Counts chapters straight from the response list, which is the same list
                        // stored in chapters above.
                        tvDiversityNum.setText(String.valueOf(courseDetailBean.getData().getChapters().size()));
                        tvStudyNum.setText(courseDetailBean.getData().getCourse().getSales() + "人已学习");
                        // The adapter must exist before the auto-play block below calls
                        // chaptersAdapter.notifyDataSetChanged.
                        setChapterAdapter();
                        initPlayer(courseDetailBean.getData().getCourse().getLogo_url());

                        // Auto-play is chosen in a fixed order. A requested chapterId is played if
                        // a chapter with that id exists, with no price check. Otherwise, with a
                        // saved token, chapter 0 plays only when purchased or free. Otherwise
                        // chapter 0 plays when the course is free and isLogin holds. For example,
                        // with price 0, no chapterId and a logged-in user, chapter 0 starts.
                        if (chapters != null && chapters.size() > 0) {
                            if(chapterId!=-1){
                                for (int i = 0; i < chapters.size(); i++) {
                                    if(chapters.get(i).getId()==chapterId){
                                        clickPosition = i;
                                        String playUrl = Httpurl.TEACHAPI.getPlayInfo + chapters.get(i).getId();
                                        requestNetGet(playUrl, "getPlayInfo");
                                        // Marks the chapter as selected in its bean so the strip
                                        // highlights it once notified.
                                        chapters.get(i).setisSelect(true);
                                        chaptersAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }else if (chapterId==-1&&!TextUtils.isEmpty((String) SPUtils.getParam(this,"token",""))) {
                                if (courseDetailBean.getData().getCourse().getIsPurchased() == 1 || courseDetailBean.getData().getCourse().getPrice() == 0) {
                                    clickPosition = 0;
                                    String playUrl = Httpurl.TEACHAPI.getPlayInfo + chapters.get(0).getId();
                                    requestNetGet(playUrl, "getPlayInfo");
                                    chapters.get(0).setisSelect(true);
                                    chaptersAdapter.notifyDataSetChanged();
                                }
                            } else if(courseDetailBean.getData().getCourse().getPrice() == 0&&LoginUtils.isLogin(this)){
                                clickPosition = 0;
                                String playUrl = Httpurl.TEACHAPI.getPlayInfo + chapters.get(0).getId();
                                requestNetGet(playUrl, "getPlayInfo");
                                chapters.get(0).setisSelect(true);
                                chaptersAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "CourseComment": {
                if (json != null) {
                    CourseCommentBean courseCommentBean = gson.fromJson(json, CourseCommentBean.class);
                    if (courseCommentBean.getCode() == 200) {
                        total = courseCommentBean.getData().getComments().getTotal();
                        // An empty page leaves last_page as it was. On a refresh it empties
                        // commentList.
                        if (courseCommentBean.getData().getComments().getData() != null && courseCommentBean.getData().getComments().getData().size() > 0) {
                            // Updated only from non-empty pages, so an empty trailing page never
                            // lowers the limit onLoadMore checks.
                            last_page = courseCommentBean.getData().getComments().getLast_page();
                            List<CourseComment> datas = courseCommentBean.getData().getComments().getData();
                            if (isLoadMore) {
                                commentList.addAll(datas);
                                mRecyclerviewComment.loadMoreComplete();
                            } else {
                                commentList.clear();
                                commentList.addAll(datas);
                                mRecyclerviewComment.refreshComplete();
                            }
                        } else if (isLoadMore) {
                            mRecyclerviewComment.loadMoreComplete();
                        } else {
                            commentList.clear();
                            mRecyclerviewComment.refreshComplete();
                        }

                    } else {
                        Utils.getErrorMsg(json);
                        // A failed load-more rolls page back. If page went from 1 to 2 and failed,
                        // it returns to 1, so the next pull asks for page 2 again. A failed
                        // refresh keeps page at 1.
                        if (isLoadMore) {
                            page--;
                            mRecyclerviewComment.loadMoreComplete();
                        }
                    }
                    // Runs on both success and error, so the comment adapter is created on the
                    // first response even if that response failed.
                    setCommentAdapter();
                }
            }
            break;
            case "PublishLeaveWord":
                if (json != null) {
                    PublishCourseComment publishCourseComment = gson.fromJson(json, PublishCourseComment.class);
                    if (publishCourseComment.getCode() == 200) {
                        editLeaveWord.setText("");
                        // The new comment goes to the top of the shared list without a refetch,
                        // and the input is emptied only when the post succeeded.
                        commentList.add(0, publishCourseComment.getData());
                        setCommentAdapter();
                        total++;
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "supportComment":
                if (json != null) {
                    // Liking a comment only reports server errors. No count or state in
                    // commentList is changed locally.
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() != 200) {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUserInfo":
                if (json != null) {
                    UserInfo userInfo = gson.fromJson(json, UserInfo.class);
                    // A response with no user stops here, so neither purchase screen opens.
                    if (userInfo.getData() == null || userInfo.getData().getUser() == null) {
                        Utils.getErrorMsg(json);
                        break;
                    }
                    int coins = userInfo.getData().getUser().getCoins();
                    // Coins are compared directly with the course price. With price 30 and 50
                    // coins, BuyCourseActivity opens with "30", "50" and the course id. With 20
                    // coins, BuyCoinsActivity opens to top up, and there coins travels as an int,
                    // not a string.
                    if (coins >= courseDetailBean.getData().getCourse().getPrice()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("price", String.valueOf(courseDetailBean.getData().getCourse().getPrice()));
                        bundle.putString("coins", String.valueOf(coins));
                        bundle.putString("id", String.valueOf(courseDetailBean.getData().getCourse().getId()));
                        // Opened for a result under ActivityRequestCode.PayClassActivity. This
                        // screen's unlocking is driven by the EventBus subscribers at the bottom.
                        ActivityUtils.startActivityForResult(this, BuyCourseActivity.class, ActivityRequestCode.PayClassActivity, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("coins", coins);
                        ActivityUtils.jumpToActivity(this, BuyCoinsActivity.class, bundle);
                    }
                }
                break;
        }
    }

    private void setBanner() {
        mBanner.setVisibility(View.VISIBLE);
        // The delay of 4000 is in milliseconds between pages. Pages come straight from the
        // course's ad list, so the click position indexes that same list.
        mBanner.setAutoPlay(true)
                .setPages(courseDetailBean.getData().getCourse().getAds(), new CourseBannerAdapter())
                .setBannerAnimation(BannerUIAnimation.class)
                .setDelayTime(4000)
                .setIndicatorGravity(0)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setCurrentPage(0)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // Ads with an empty url do nothing on click; the others open
                        // BannerDetailActivity with their url and title.
                        if (!TextUtils.isEmpty(courseDetailBean.getData().getCourse().getAds().get(position).getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", courseDetailBean.getData().getCourse().getAds().get(position).getUrl());
                            bundle.putString("title", courseDetailBean.getData().getCourse().getAds().get(position).getTitle());
                            ActivityUtils.jumpToActivity(PlayCourseActivity.this, BannerDetailActivity.class, bundle);
                        }
                    }
                })
                .start();
    }

    private void setCommentAdapter() {
        // The adapter is created once on the first comment response, with the shared list. Every
        // later call only notifies it of changes.
        if (courseCommentAdapter == null) {
            courseCommentAdapter = new CourseCommentAdapter(this, commentList);
            courseCommentAdapter.setSupportListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The comment id is read from commentList at the clicked position, which
                    // matches the adapter's rows because both use the same list.
                    requestNetGet(Httpurl.Knowledge.supportComment + commentList.get(position).getId(), "supportComment", false);
                }
            });
            mRecyclerviewComment.setAdapter(courseCommentAdapter);
        } else {
            courseCommentAdapter.notifyDataSetChanged();
        }
    }

    private void setChapterAdapter() {
        // Builds a fresh horizontal strip each time. The adapter receives the course price and the
        // purchase flag so it can tell locked chapters from open ones.
        mRecyclerviewDiversity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chaptersAdapter = new ChaptersAdapter(this, chapters, courseDetailBean.getData().getCourse().getPrice());
        chaptersAdapter.setIsBuy(courseDetailBean.getData().getCourse().getIsPurchased());
        chaptersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A chapter tap only counts for a logged-in user. The position of the chapter
                // playing now is saved before clickPosition moves, so switching back later resumes
                // where it stopped.
                if (LoginUtils.isNotNeedLogin(PlayCourseActivity.this)) {
                    if (clickPosition != -1) {
                        durationVideoMap.put(String.valueOf(chapters.get(clickPosition).getId()), mPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
                    }
                    // clickPosition is updated before the request, so the getPlayInfo branch reads
                    // the seek offset and analytics id of the newly tapped chapter.
                    clickPosition = position;
                    String playUrl = Httpurl.TEACHAPI.getPlayInfo + chapters.get(position).getId();
                    requestNetGet(playUrl, "getPlayInfo");
                }
            }
        });
        mRecyclerviewDiversity.setAdapter(chaptersAdapter);
    }

    /**
     * The parameter is the course logo URL, loaded by Glide as the player's cover image, not a
     * video URL.
     */
    private void initPlayer(String playUrl) {

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(playUrl).into(imageView);
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The video never rotates on its own (setRotateViewAuto false). Full screen comes from the
        // fullscreen button or from onConfigurationChanged while playing.
        gsyVideoOption.setThumbImageView(imageView)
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
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving full screen returns the activity to portrait so the layout
                            // matches the small player.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(mPlayer);

        // The same lock handling is set again directly on the player, after build has applied the
        // builder's listener.
        mPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mPlayer.startWindowFullscreen(PlayCourseActivity.this, true, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity is restored to portrait before the full-screen check, so leaving full
        // screen with back also undoes the rotation.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // When a full-screen window was open, this closes it and the back press is consumed. Only
        // from the normal layout does back finish the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The video is paused before the activity pauses. isPause makes onConfigurationChanged
        // ignore rotation until onResume clears it.
        mPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        mPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current chapter's position is saved and the whole map persisted, so reopening the
        // course resumes each chapter where it was left.
        if (clickPosition != -1) {
            durationVideoMap.put(String.valueOf(chapters.get(clickPosition).getId()), mPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
        }
        SPUtils.putDurationVideoMap(this, durationVideoMap);
        // The player is released only if it ever prepared. Orientation listeners and the EventBus
        // registration are dropped after.
        if (isPlay) {
            mPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        // Rotation turns into full screen only while a video has prepared and the screen is not
        // paused.
        if (isPlay && !isPause) {
            mPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_play_course;
    }

    @OnClick({R.id.img_back, R.id.img_danmaku_close, R.id.img_play, R.id.tv_send_danmaku, R.id.tv_send_leave_word, R.id.tv_title_control, R.id.linear_leave_word,
            R.id.linear_intro, R.id.img_video_share, R.id.tv_price, R.id.tv_buy_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_danmaku_close:
                // Both danmaku buttons only run the login check, which may prompt for login.
                // Nothing is sent or hidden here.
                LoginUtils.isNotNeedLogin(this);
                break;
            case R.id.tv_send_danmaku:
                LoginUtils.isNotNeedLogin(this);
                break;
            case R.id.tv_send_leave_word:
                if (LoginUtils.isNotNeedLogin(this)) {
                    sendLeaveWord();
                }
                break;
            case R.id.tv_title_control:
                // Toggles the description between all lines and 3 lines, and swaps the label and
                // arrow icon to match.
                if (!isMore) {
                    tvTitleControl.setText("收起");
                    imgArrows.setImageResource(R.mipmap.img_ask_xia_jian);
                    tvDescription.setMaxLines(Integer.MAX_VALUE);
                    isMore = true;
                } else {
                    tvTitleControl.setText("更多");
                    imgArrows.setImageResource(R.mipmap.img_ask_right_jian);
                    tvDescription.setMaxLines(3);
                    isMore = false;
                }
                break;
            case R.id.linear_leave_word:
                // Each tab responds only when it is not already showing and the user is logged in.
                // Tapping the current tab does nothing.
                if (isInIntro && LoginUtils.isNotNeedLogin(this)) {
                    setPageState();
                }
                break;
            case R.id.linear_intro:
                if (!isInIntro && LoginUtils.isNotNeedLogin(this)) {
                    setPageState();
                }
                break;
            case R.id.img_video_share:

                // Sharing needs a loaded course with at least one chapter, so a tap before the
                // detail response arrives is ignored.
                if (courseDetailBean == null || courseDetailBean.getData() == null
                        || courseDetailBean.getData().getChapters() == null
                        || courseDetailBean.getData().getChapters().isEmpty()) {
                    break;
                }
                // Shares the chapter selected now, or the first chapter if none was played yet.
                if (clickPosition != -1) {

                    ShareUtils.ShareQuestionWeb(this,
                            courseDetailBean.getData().getChapters().get(clickPosition).getTitle(),
                            courseDetailBean.getData().getChapters().get(clickPosition).getShare_url(),
                            courseDetailBean.getData().getCourse().getTitle(),
                            "https://media.courses.example/images/share/icon_ketang.png",
                            umShareListener,
                            String.valueOf(courseDetailBean.getData().getChapters().get(clickPosition).getId()),
                            "课程章节",
                            courseDetailBean.getData().getChapters().get(clickPosition).getTitle());
                } else {
                    ShareUtils.ShareQuestionWeb(this,
                            courseDetailBean.getData().getChapters().get(0).getTitle(),
                            courseDetailBean.getData().getChapters().get(0).getShare_url(),
                            courseDetailBean.getData().getCourse().getTitle(),
                            "https://media.courses.example/images/share/icon_ketang.png",
                            umShareListener,
                            String.valueOf(courseDetailBean.getData().getChapters().get(0).getId()),
                            "课程章节",
                            courseDetailBean.getData().getChapters().get(0).getTitle());
                }

                break;
            case R.id.tv_price:
                // The analytics event is reported before the login check, so taps from logged-out
                // users are counted as well.
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", LoginUtils.getPhone(this));
                map.put("attr", String.valueOf(courseId));
                DataStatisticsUtils.reportEvent(this, "e_course_module_buy", map);
                //购买合集
                if (LoginUtils.isNotNeedLogin(this)) {
                    // Purchase starts by fetching the user's coin balance. The decision between
                    // buying and topping up is made in the getUserInfo branch.
                    String userId = (String) SPUtils.getParam(this, "userId", "");
                    requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId, "getUserInfo");
                }

                break;
            case R.id.tv_buy_vip:
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("phone", LoginUtils.getPhone(this));
                map1.put("attr", String.valueOf(courseId));
                // Reports the tap as a buy-VIP analytics event, again before the login check.
                DataStatisticsUtils.reportEvent(this, "e_course_module_buy_vip", map1);
                if (LoginUtils.isNotNeedLogin(this)) {
                    showBuyDialog();
                }
                break;
        }
    }

    private void showBuyDialog() {
        BuyMemberDialog buyMemberDialog = new BuyMemberDialog(this);
        buyMemberDialog.setType(true, 0, "");
        buyMemberDialog.setBuyMemberListener(new BuyMemberDialog.BuyMemberCallBack() {
            @Override
            public void pay(int memberType, String dialogTitle) {
                // Any plan picked in the dialog opens MemberRightActivity; memberType and
                // dialogTitle are not used.
                ActivityUtils.jumpToActivity(PlayCourseActivity.this, MemberRightActivity.class, null);
            }
        });
        buyMemberDialog.show();
    }

    private void sendLeaveWord() {
        // Only an empty input is skipped. Whitespace-only text passes TextUtils.isEmpty and is
        // posted.
        if (!TextUtils.isEmpty(editLeaveWord.getText().toString())) {
            params.clear();
            params.put("content", editLeaveWord.getText().toString());
            params.put("source_type", "course");
            // The course id comes from the loaded detail, so the input is usable only after the
            // CourseDetail response has set courseDetailBean.
            params.put("source_id", String.valueOf(courseDetailBean.getData().getCourse().getId()));
            params.put("to_user_id", "0");
            params.put("parent_id", "0");
            requestNetPost(Httpurl.Knowledge.PublishLeaveWord, params, "PublishLeaveWord");
        }


    }

    private void setPageState() {
        // Moves between the two tabs. The intro tab hides its underline, greys its label and swaps
        // the intro block for the comment list; the other branch undoes each step. isInIntro is
        // flipped at the end.
        if (isInIntro) {
            viewIntro.setVisibility(View.GONE);
            tvIntro.setTextColor(Color.parseColor("#8894AB"));
            viewLeaveWord.setVisibility(View.VISIBLE);
            tvLeaveWord.setTextColor(Color.parseColor("#232830"));
            llIntro.setVisibility(View.GONE);
            mRecyclerviewComment.setVisibility(View.VISIBLE);
            isInIntro = false;
        } else {
            viewIntro.setVisibility(View.VISIBLE);
            tvIntro.setTextColor(Color.parseColor("#232830"));
            viewLeaveWord.setVisibility(View.GONE);
            tvLeaveWord.setTextColor(Color.parseColor("#8894AB"));
            llIntro.setVisibility(View.VISIBLE);
            mRecyclerviewComment.setVisibility(View.GONE);
            isInIntro = true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyVideoState(CollectionStateChange bean) {
        // Only a "video" type event unlocks the course. The subscriber runs on the main thread
        // because it changes views.
        if (bean.getType().equals("video")) {
            initBuyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyVip(EventBean bean) {
        // Only an EventBean tagged "buyVip" unlocks the course; other tags are ignored.
        if (bean.getTag().equals("buyVip")) {
            initBuyState();
        }
    }

    private void initBuyState() {
        // Marks the course purchased locally without refetching the detail. courseDetailBean and
        // chaptersAdapter must already exist, so this relies on the detail response having arrived
        // before the event.
        courseDetailBean.getData().getCourse().setIsPurchased(1);
        chaptersAdapter.setIsBuy(courseDetailBean.getData().getCourse().getIsPurchased());
        chaptersAdapter.notifyDataSetChanged();
        rlBuy.setVisibility(View.GONE);
        rlBottomLeaveWord.setVisibility(View.VISIBLE);
    }

}
