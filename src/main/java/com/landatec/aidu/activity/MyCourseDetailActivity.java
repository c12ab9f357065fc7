/*
 * Shows a course the user owns. It fills the header from the course passed in the intent, loads
 * the course introduction in a WebView and requests the chapter list, whose reply sets up the
 * video player and the chapter list. Choosing a chapter, or the play overlay for chapter 0, saves
 * the previous chapter's playback position, highlights the new chapter and requests its play URL,
 * and that reply starts playback. All network replies arrive in loadNetResult keyed by tag. The
 * buy flow goes from user info to either the course purchase screen or a coin-package popup, then
 * to a payment order, and the payment outcome comes back through EventBus.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.async.BCCallback;

import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.CourseDetailCallBack;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CourseDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ClassBean;
import com.landatec.aidu.bean.CoinsListBean;
import com.landatec.aidu.bean.CourseDetailBean;
import com.landatec.aidu.bean.GetPlayInfoBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.bean.WXOrderBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.bean.ZFBOrderBean;
import com.landatec.aidu.constant.ActivityRequestCode;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ImmersiveStatusBar;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.BuyCoinsPopwindow;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的课程 详情
public class MyCourseDetailActivity extends BaseTransparentActivity implements CourseDetailCallBack {

    private BCCallback bcCallback;
    private String userId;

    private int isPurchased;//1 已购买，0未购买
    private int payid;//支付参数 id
    private BuyCoinsPopwindow buyCoinsPopwindow;
    private int payType = 0; //支付类型  0:没选择，1.微信，2.支付宝

    private int coins;//糖果值
    private List<CoinsListBean.DataBean> coinsList;

    /**
     * isPlay becomes true once the player first reports prepared, and isPause tracks
     * onPause/onResume. Together they gate full-screen handling on rotation, and isPlay also
     * decides whether the player is released in onDestroy.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;
    private String requestId, coverURL;

    /**
     * Maps a chapter id, as a string, to the player position last recorded for it. It is loaded in
     * initData, updated whenever the user switches chapter or the screen pauses, and written back
     * to preferences in onDestroy.
     */
    private Map<String, Integer> durationRecordMap;
    private List<CourseDetailBean.DataBean.ChaptersBean> chapters;
    private CourseDetailAdapter courseDetailAdapter;
    /**
     * The course taken from the intent extra. Its id builds the introduction URL and the chapter
     * request and becomes payid, and its price is compared with the user's coin balance.
     */
    private ClassBean.DataBeanXX.CoursesBean.DataBean data;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.class_num)
    TextView classNum;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.user_line2)
    TextView userLine2;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.mPlayer)
    StandardGSYVideoPlayer mPlayer;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.coordinatorLayout)
    ConstraintLayout coordinatorLayout;
    @BindView(R.id.radio_introduction)
    TextView radioIntroduction;
    @BindView(R.id.underline_introduction)
    View underlineIntroduction;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.radio_list)
    TextView radioList;
    @BindView(R.id.underline_list)
    View underlineList;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.buy_button)
    Button buyButton;

    @Override
    public int getLayoutResId() {
        // Makes the status bar transparent as a side effect of supplying the layout id.
        ImmersiveStatusBar.setStatusBarTransparent(this);
        return R.layout.activity_free_class_room;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registration is what lets getPayResult receive WxPayResult events. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // The WebView is configured before the introduction URL is loaded further down this
        // method.
        initWebview();

        // The course arrives as a Serializable extra under the key "data".
        ClassBean.DataBeanXX.CoursesBean.DataBean serializable = (ClassBean.DataBeanXX.CoursesBean.DataBean) getIntent().getExtras().getSerializable("data");
        data = serializable;
        if (serializable != null) {
            tvTitle.setText(serializable.getTitle());
            tvDescription.setText(data.getDescription());
            classNum.setText("共" + data.getChapters() + "集");
            tvBuyNum.setText(data.getSales() + "人已观看");
            tvPrice.setText("¥" + data.getPrice());
            if (data.getTagged() != null && data.getTagged().size() > 0) {
                tvLabel.setText(data.getTagged().get(0).getTag_name());
            }

            payid = data.getId();
            userId = (String) SPUtils.getParam(this, "userId", "");
            // This screen treats the course as already bought, so the buy button is hidden and
            // both the play overlay and chapter clicks go straight to playback.
            isPurchased = 1;
            buyButton.setVisibility(View.GONE);

            String token = (String) SPUtils.getParam(this, "token", "");
            // The URL is the introduction base plus the course id, then "&token=" and the stored
            // login token. For example, id 42 with token t1 ends in "42&token=t1".
            mWebview.loadUrl(Httpurl.WEBAPI.ClassIntroductionUrl + data.getId() + "&token=" + token);
        }
        // The stored positions are loaded before any chapter can be chosen, because chapters only
        // exist once the CoursesDetail reply arrives.
        durationRecordMap = SPUtils.getDurationRecordMap(this);
        // Its reply is handled in the "CoursesDetail" case, which builds the player and the
        // chapter list.
        requestNetGet(Httpurl.TEACHAPI.CoursesDetail + data.getId(), "CoursesDetail");
    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unbought course starts the buy flow, and the flow begins by fetching the
                // user's coin balance.
                if (isPurchased == 0) {
                    requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId, "getUserInfo");

                }
            }
        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPurchased == 0) {
                    ToastUtil.show(MyCourseDetailActivity.this, "请先购买课程");
                } else {
                    // Starts the first chapter. The overlay is then hidden and made unclickable so
                    // it cannot start playback twice.
                    getposition(0);

                    imgPlay.setClickable(false);
                    imgPlay.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initWebview() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);  //设置支持JavaScript
        webSettings.setSupportZoom(true); // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true); //支持手势缩放 设置放大缩小
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false from both overloads lets the WebView follow links itself instead
                // of passing them to another app. The String overload covers older platform
                // versions that only call that form.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
    }

    /**
     * 回调结果数据
     */
    @Override
    public void loadNetResult(String TAG, String url, String result, Call call, Response response, Exception e) {
        super.loadNetResult(TAG, url, result, call, response, e);
        // The tag is the last argument given to requestNetGet or requestNetPost. Each case skips a
        // null result, so a failed request produces no reaction here.
        switch (TAG) {

            // 获取 视频信息
            case "getPlayInfo":
                if (result != null) {
                    GetPlayInfoBean bean = gson.fromJson(result, GetPlayInfoBean.class);
                    // Playback needs code 200 and at least one play entry. Only the first entry's
                    // URL is played.
                    if (bean.getCode() == 200 && !bean.getData().getPlayInfoList().getPlayInfo().isEmpty()) {
                        String playURL = bean.getData().getPlayInfoList().getPlayInfo().get(0).getPlayURL();
                        String title = bean.getData().getVideoBase().getTitle();
                        coverURL = bean.getData().getVideoBase().getCoverURL();
                        requestId = bean.getData().getRequestId();
                        // The false argument turns off caching while playing, matching
                        // setCacheWithPlay(false) in initPlayer.
                        mPlayer.setUp(playURL, false, title);
                        mPlayer.startPlayLogic();
                    } else {
                        ToastUtil.show(this, "播放失败");
                    }

                }
                break;

            // 获取 课程目录
            case "CoursesDetail":
                if (result != null) {
                    CourseDetailBean bean = gson.fromJson(result, CourseDetailBean.class);
                    if (bean.getCode() == 200) {
                        chapters = bean.getData().getChapters();
                        // The player is set up from the course logo. Each CoursesDetail result
                        // builds a new OrientationUtils.
                        initPlayer(bean.getData().getCourse().getLogo_url());
                        setAdapter();
                    } else {
                        ToastUtil.show(this, "获取课程目录失败");
                    }
                }
                break;
            case "getUserInfo":
                if (result != null) {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    coins = userInfo.getData().getUser().getCoins();
                    // Compares the balance with the course price. With 50 coins and a price of 30,
                    // the purchase screen opens with "30", "50" and the course id as strings. With
                    // 20 coins, the coin packages are fetched instead.
                    if (coins >= data.getPrice()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("price", String.valueOf(data.getPrice()));
                        bundle.putString("coins", String.valueOf(coins));
                        bundle.putString("id", String.valueOf(payid));

                        // The outcome returns through onActivityResult under the PayClassActivity
                        // request code.
                        ActivityUtils.startActivityForResult(this, BuyCourseActivity.class, ActivityRequestCode.PayClassActivity, bundle);
                    } else {
                        requestNetGet(Httpurl.PAYAPI.CoinsList, "CoinsList");
                    }
                }
                break;

            case "CoinsList":
                if (result != null) {
                    CoinsListBean bean = gson.fromJson(result, CoinsListBean.class);
                    if (bean.getCode() == 200) {
                        coinsList = bean.getData();
                        // The popup shows the current balance alongside the packages on offer.
                        showBuyCoinsPopwindow(coins, coinsList);
                    }
                }
                break;
            case "zfbOrder":
                if (result != null) {
                    ZFBOrderBean bean = gson.fromJson(result, ZFBOrderBean.class);
                    if (bean.getCode() == 200) {
                        // payType, chosen in the popup, is passed along with the order bean so
                        // PayUtils can pick the matching payment channel.
                        PayUtils.payOrders(MyCourseDetailActivity.this, bean, payType);
                    } else {
                        Utils.getErrorMsg(result);
                    }

                }
                break;
            case "wxOrder":
                if (result != null) {
                    WXOrderBean bean = gson.fromJson(result, WXOrderBean.class);
                    if (bean.getCode() == 200) {
                        PayUtils.payOrders(MyCourseDetailActivity.this, bean, payType);
                    } else {
                        Utils.getErrorMsg(result);
                    }

                }
                break;
        }
    }

    private void setAdapter() {
        // The first call sets the layout manager, creates the adapter and registers this activity
        // as its item callback, so item clicks reach getposition. Later calls only replace the
        // chapter data.
        if (courseDetailAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            courseDetailAdapter = new CourseDetailAdapter(this);
            mRecyclerview.setAdapter(courseDetailAdapter);
            courseDetailAdapter.setData(chapters);
            courseDetailAdapter.setItemClickCallBack(this);
        } else {
            courseDetailAdapter.setData(chapters);
        }
    }

    // 购买糖果
    private void showBuyCoinsPopwindow(int paramter, List<CoinsListBean.DataBean> coinsList) {
        // A new popup is built on each call, and the field keeps the latest one so getPayResult
        // can dismiss it after a successful payment.
        buyCoinsPopwindow = new BuyCoinsPopwindow(this);

        buyCoinsPopwindow.setData(paramter, coinsList, new BuyCoinsPopwindow.ButtonClickCallback() {
            @Override
            public void goBuy(int position, int payType) {
                // The chosen type is kept in the field because the wxOrder and zfbOrder replies
                // pass it to PayUtils later.
                MyCourseDetailActivity.this.payType = payType;

                String userId = (String) SPUtils.getParam(MyCourseDetailActivity.this, "userId", "");
                //type:2-支付宝,1-微信
                if (MyCourseDetailActivity.this.payType == 1) {
                    // params is shared request state, so it is cleared first to keep keys from an
                    // earlier request out of this order.
                    params.clear();
                    params.put("user_id", userId);
                    // card_id is the id of the package at the clicked position in the list from
                    // the last CoinsList reply.
                    params.put("card_id", String.valueOf(MyCourseDetailActivity.this.coinsList.get(position).getId()));
                    requestNetPost(Httpurl.PAYAPI.wxOrder, params, "wxOrder");
                } else if (MyCourseDetailActivity.this.payType == 2) {
                    params.clear();
                    params.put("user_id", userId);
                    params.put("card_id", String.valueOf(MyCourseDetailActivity.this.coinsList.get(position).getId()));
                    requestNetPost(Httpurl.PAYAPI.zfbOrder, params, "zfbOrder");
                }
            }
        });

        // The popup is centred over the root layout.
        buyCoinsPopwindow.showAtLocation((View) findViewById(R.id.coordinatorLayout), Gravity.CENTER, 0, 0);

    }

    /**
     * A value of -1 means no chapter has played yet, so there is no position to save when
     * switching chapters or pausing.
     */
    int clickPosition = -1;//记录点击课程章节的position

    // 点击切换课程
    @Override
    public void getposition(int position) {
        if (isPurchased == 0) {
            ToastUtil.show(this, "您还未购买此课程,请先购买~");

        } else {
            if (clickPosition != -1) {
                // Saves where the outgoing chapter stopped, under its id. For example, chapter id
                // 7 stopped at position 120000 is stored as "7" → 120000. This must run before
                // clickPosition is overwritten below.
                durationRecordMap.put(String.valueOf(chapters.get(clickPosition).getId()), mPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
            }

            clickPosition = position;

            // Every flag is cleared before the chosen one is set, so exactly one chapter shows as
            // selected after the refresh.
            for (int i = 0; i < chapters.size(); i++) {
                chapters.get(i).setisSelect(false);
            }

            chapters.get(position).setisSelect(true);
            setAdapter();

            // The play-info reply, handled in the "getPlayInfo" case, sets up and starts the
            // player for this chapter.
            requestNetGet(Httpurl.TEACHAPI.getPlayInfo + chapters.get(position).getId(), "getPlayInfo");
        }
    }

    /**
     * 视频播放器
     */
    private void initPlayer(String coverImage) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the course logo into the image used as the player thumbnail.
        Glide.with(this).load(coverImage).into(imageView);

        mPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mPlayer.getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are enabled, automatic rotation and landscape lock are off, full screen
        // follows the video size without animation, full screen can be locked, and nothing is
        // cached.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From here on, rotation can switch to full screen, and onDestroy will
                        // release the player.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when the user leaves full screen, so
                            // the activity does not stay rotated.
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

        // The same lock handler is also set directly on the player view, so locking disables
        // rotation and unlocking enables it again.
        mPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        //设置全屏按键功能
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the screen first, then opens the full-screen player window, hiding both
                // the action bar and the status bar.
                orientationUtils.resolveByClick();
                //是否需要隐藏actionbar，是否需要隐藏statusbar
                mPlayer.startWindowFullscreen(MyCourseDetailActivity.this, true, true);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCode.PayClassActivity) {
            // Result code 1001 under this request is treated as a completed purchase. The button
            // is restyled and relabelled, and playback is unlocked.
            if (resultCode == 1001) {
                isPurchased = 1;
                buyButton.setBackgroundResource(R.drawable.btn_bg_isbuy);
                buyButton.setText("已购买，点击目录观看");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. If a full-screen player window was open, backFromWindowFull
        // closes it and the press is consumed, and otherwise the activity closes normally.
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

        // Saves the current chapter's position on every pause, so it is recorded even if the user
        // leaves without switching chapters.
        if (clickPosition != -1) {
            durationRecordMap.put(String.valueOf(chapters.get(clickPosition).getId()), mPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
        }

        // The player is paused before the activity's own pause handling runs.
        mPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        mPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        // Clearing the flag lets rotation switch to full screen again.
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The positions are written to preferences so they outlast this screen instance.
        SPUtils.putDurationRecordMap(this, durationRecordMap);

        // The player is released only if it ever prepared a video, and orientation listeners are
        // dropped afterwards.
        if (isPlay) {
            mPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation is handed to the player only while a video plays and the screen is not
            // paused, so it cannot trigger full screen before playback starts.
            mPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @OnClick({R.id.radio_introduction, R.id.radio_list})
    public void onViewClicked(View v) {
        // The two tabs mirror each other: the chosen tab gets the blue text and its underline, and
        // only its content view (the WebView or the chapter list) stays visible. Each switch is
        // logged as an analytics event.
        switch (v.getId()) {
            case R.id.radio_introduction:
                radioIntroduction.setTextColor(Color.parseColor("#026FF4"));
                radioList.setTextColor(Color.parseColor("#999999"));

                underlineIntroduction.setVisibility(View.VISIBLE);
                underlineList.setVisibility(View.GONE);

                mWebview.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);

                MobclickAgent.onEvent(this, "event_course_brief");
                break;

            case R.id.radio_list:
                radioList.setTextColor(Color.parseColor("#026FF4"));
                radioIntroduction.setTextColor(Color.parseColor("#999999"));

                underlineIntroduction.setVisibility(View.GONE);
                underlineList.setVisibility(View.VISIBLE);

                mRecyclerview.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.GONE);

                MobclickAgent.onEvent(this, "event_course_catalog");
                break;
        }
    }


    // 支付完成之后 发来的支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult wxPayResult) {
        String result = wxPayResult.getResult();
        // Only "SUCCESS", "FAIL" and "CANCEL" produce a message, and any other result is ignored.
        switch (result) {
            case "SUCCESS":
                // The popup exists only after the coin list was shown, hence the null check. It is
                // closed on success only, so a failed or cancelled payment can be retried from it.
                if (buyCoinsPopwindow != null) {
                    buyCoinsPopwindow.dismiss();
                }
                ToastUtil.show(this, "支付成功");
                break;
            case "FAIL":
                ToastUtil.show(this, "支付失败");
                wxPayResult.getErrMsg();
                break;
            case "CANCEL":
                ToastUtil.show(this, "支付取消");
                break;
        }

    }
}
