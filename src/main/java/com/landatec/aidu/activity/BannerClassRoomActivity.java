/*
 * Shows one course: loads it by the "id" extra, fills in header text, an introduction web page and
 * a chapter list, and plays a chapter's video once the course is purchased. Every network reply
 * comes back through loadNetResult and is routed by the tag string given to requestNetGet or
 * requestNetPost, so each request is handled in one switch case. Buying runs getUserInfo, then
 * either BuyCourseActivity when coins cover the price or CoinsList, the recharge popup and a
 * wxOrder or zfbOrder order handed to PayUtils. Playback runs getposition, then getPlayInfo, then
 * the player. Per-chapter positions are kept in durationRecordMap, loaded in initData and saved in
 * onDestroy, and EventBus events update the purchase state and report payment results.
 */
package com.landatec.aidu.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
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
import com.landatec.aidu.bean.CoinsListBean;
import com.landatec.aidu.bean.CollectionStateChange;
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

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//banner课程详情
public class BannerClassRoomActivity extends BaseTransparentActivity implements CourseDetailCallBack {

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
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.buy_button)
    Button buyButton;
    @BindView(R.id.mPlayer)
    StandardGSYVideoPlayer mPlayer;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.radio_introduction)
    TextView radioIntroduction;
    @BindView(R.id.underline_introduction)
    View underlineIntroduction;
    @BindView(R.id.radio_list)
    TextView radioList;
    @BindView(R.id.underline_list)
    View underlineList;
    @BindView(R.id.user_line2)
    TextView userLine2;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.coordinatorLayout)
    ConstraintLayout coordinatorLayout;
    /**
     * Null until the "CoursesDetail" reply arrives; the "getUserInfo" case reads its price, so
     * buying assumes the course has loaded.
     */
    private CourseDetailBean.DataBean.CourseBean course;
    /**
     * Shared by reference with the adapter; getposition flips selection flags on these items and
     * then refreshes the list.
     */
    private List<CourseDetailBean.DataBean.ChaptersBean> chapters;
    /**
     * Set only in onPrepared, so release in onDestroy and fullscreen on rotation happen only after
     * a video has started.
     */
    private boolean isPlay;
    private boolean isPause;
    private BCCallback bcCallback;
    private OrientationUtils orientationUtils;

    private CourseDetailAdapter courseDetailAdapter;
    /**
     * 0 means not bought; any other value allows playback. Set from the course and forced to 1 by
     * getBuyVideoState.
     */
    private int isPurchased;
    private List<CoinsListBean.DataBean> coinsList;
    private BuyCoinsPopwindow buyCoinsPopwindow;
    /**
     * Course id, sent as the "id" extra to BuyCourseActivity.
     */
    private int payid;
    private String userId;
    /**
     * Balance from the last "getUserInfo" reply, reused as the figure shown in the recharge popup.
     */
    private int coins;
    private int payType = 0;//1微信 2支付宝
    /**
     * Keyed by chapter id as a string, valued by the player's current position when the chapter
     * was left.
     */
    private Map<String, Integer> durationRecordMap;
    private String coverURL;
    private String requestId;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public int getLayoutResId() {
        //将状态栏设置成透明，Content内容不再顶在状态栏下面
        ImmersiveStatusBar.setStatusBarTransparent(this);
        return R.layout.activity_free_class_room;
    }

    @Override
    public void initView() {
        // Binding must come before any bound view is touched, and registration lets the two
        // @Subscribe methods receive events; onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initWebview();
        // Falls back to "0" when the "id" key is absent, but the intent must carry an extras
        // bundle at all.
        String id = getIntent().getExtras().getString("id", "0");


        //课程进度记录
        durationRecordMap = SPUtils.getDurationRecordMap(this);
        requestNetGet(Httpurl.TEACHAPI.CoursesDetail + id, "CoursesDetail");
    }

    @Override
    public void initListener() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unpurchased course starts buying; the button is also hidden once
                // purchased.
                if (isPurchased == 0) {
                    // Fetches the current coin balance; the "getUserInfo" case then picks between
                    // paying with coins and recharging.
                    requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId, "getUserInfo");//购买课程

                }
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //获取播放地址

                if (isPurchased == 0) {
                    ToastUtil.show(BannerClassRoomActivity.this, "请先购买课程");
                } else {
                    // Starts the first chapter, as if it were tapped in the list, and removes the
                    // play icon so it cannot start playback a second time.
                    getposition(0);
                    imgPlay.setClickable(false);
                    imgPlay.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Returning false from both shouldOverrideUrlLoading overloads lets the WebView load tapped
     * links itself rather than passing them elsewhere; the request-based overload serves newer
     * Android versions and the String one older ones.
     */
    private void initWebview() {

        //设置支持javaScript脚本
        mWebview.getSettings().setJavaScriptEnabled(true);


        //设置支持缩放
        mWebview.getSettings().setSupportZoom(true);//支持双击放大缩小
        mWebview.getSettings().setBuiltInZoomControls(true);//可以使用下面的宫格进行缩放操作
        //设置适应屏幕宽度
        mWebview.getSettings().setUseWideViewPort(true);
        //设置适应屏幕
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        //设置WebView也响应超链接点击事件，还可以重写shouldOverrideUrlLoading方法来拦截所有WebView的请求(WebViewClient)。
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, okhttp3.Call call, Response response, Exception ex) {
        super.loadNetResult(tag, cacheKey, result, call, response, ex);
        // Each case name matches the tag passed when that request was sent; a null result skips
        // the case silently.
        switch (tag) {
            case "wxOrder":
                if (result != null) {
                    WXOrderBean wxOrderBean = gson.fromJson(result, WXOrderBean.class);
                    if (wxOrderBean.getCode() == 200) {
                        // payType still holds the method chosen in the recharge popup when the
                        // order reply arrives.
                        PayUtils.payOrders(this, wxOrderBean, payType);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "zfbOrder":
                if (result != null) {
                    ZFBOrderBean zfbOrderBean = gson.fromJson(result, ZFBOrderBean.class);
                    if (zfbOrderBean.getCode() == 200) {
                        PayUtils.payOrders(this, zfbOrderBean, payType);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "getUserInfo":
                if (result != null) {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    coins = userInfo.getData().getUser().getCoins();
                    // Example: coins 50 and price 30 open BuyCourseActivity with price "30", coins
                    // "50" and the course id; coins 20 against price 30 instead requests the coin
                    // card list.
                    if (coins >= course.getPrice()) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("price", String.valueOf(course.getPrice()));
                        bundle2.putString("coins", String.valueOf(coins));
                        bundle2.putString("id", String.valueOf(payid));
                        ActivityUtils.startActivityForResult(this, BuyCourseActivity.class, ActivityRequestCode.PayClassActivity
                                , bundle2);
                    } else {
                        requestNetGet(Httpurl.PAYAPI.CoinsList, "CoinsList");

                    }

                }
                break;
            case "CoursesDetail":
                if (result != null) {
                    CourseDetailBean courseDetailBean = gson.fromJson(result, CourseDetailBean.class);
                    if (courseDetailBean.getCode() == 200) {
                        // Order matters: chapters must be set before setAdapter and course before
                        // setCourseDetail, since both read those fields; initPlayer takes the logo
                        // straight from the bean.
                        chapters = courseDetailBean.getData().getChapters();
                        initPlayer(courseDetailBean.getData().getCourse().getLogo_url());

                        course = courseDetailBean.getData().getCourse();
                        setCourseDetail();
                        setAdapter();
                    } else {
                        ToastUtil.show(this, "获取课程目录失败");
                    }
                }
                break;
            case "CoinsList":
                if (result != null) {
                    CoinsListBean coinsListBean = gson.fromJson(result, CoinsListBean.class);
                    if (coinsListBean.getCode() == 200) {
                        // Kept in the field because the popup callback looks up the chosen card by
                        // index in this field.
                        coinsList = coinsListBean.getData();
                        showBuyCoinsPopwindow(coins, coinsList);
                    }
                }
                break;
            case "getPlayInfo":
                if (result != null) {
                    GetPlayInfoBean getPlayInfoBean = gson.fromJson(result, GetPlayInfoBean.class);

                    // Needs at least one play entry; only the first entry's URL is played.
                    if (getPlayInfoBean.getCode() == 200
                            && !getPlayInfoBean.getData().getPlayInfoList().getPlayInfo().isEmpty()) {
                        String playURL = getPlayInfoBean.getData().getPlayInfoList().getPlayInfo().get(0).getPlayURL();
                        String title = getPlayInfoBean.getData().getVideoBase().getTitle();
                        coverURL = getPlayInfoBean.getData().getVideoBase().getCoverURL();
                        requestId = getPlayInfoBean.getData().getRequestId();


                        // The false argument turns off caching while playing, matching
                        // setCacheWithPlay(false) in initPlayer.
                        mPlayer.setUp(playURL, false, title);
                        mPlayer.startPlayLogic();


                    } else {
                        ToastUtil.show(this, "播放失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置课程简介
     */
    private void setCourseDetail() {
        if (course != null) {
            tvTitle.setText(course.getTitle());
            tvDescription.setText(course.getDescription());
            // Example: 12 chapters gives "共12集".
            classNum.setText("共" + String.valueOf(course.getChapters()) + "集");
            tvBuyNum.setText(String.valueOf(course.getSales()) + "人已观看");
            tvPrice.setText("¥" + String.valueOf(course.getPrice()));
            // Only the first tag is shown. A course with no tags keeps the label empty.
            if (course.getTagged() != null && course.getTagged().size() > 0
                    && (course.getTagged().get(0)).getTag_name() != null) {
                tvLabel.setText(course.getTagged().get(0).getTag_name());
            }
            payid = course.getId();
            // Read here so the buy button's getUserInfo request has the user id.
            userId = (String) SPUtils.getParam(this, "userId", "");
            isPurchased = course.getIsPurchased();
            if (isPurchased == 0) {
                buyButton.setVisibility(View.VISIBLE);
                buyButton.setText("立即购买");
            } else {
                buyButton.setVisibility(View.GONE);
            }
            String token = (String) SPUtils.getParam(this, "token", "");
            // The course id is appended to the introduction URL and followed by "&token=" and the
            // saved token, so with id 7 the URL ends in "7&token=" plus the token.
            mWebview.loadUrl(Httpurl.WEBAPI.ClassIntroductionUrl + course.getId() + "&token=" + token);
        }

    }

    /**
     * 设置课程目录适配器
     */

    private void setAdapter() {


        // The adapter is built and wired once; later calls only push the same chapters list again
        // so changed selection flags are redrawn.
        if (courseDetailAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            courseDetailAdapter = new CourseDetailAdapter(this);
            mRecyclerview.setAdapter(courseDetailAdapter);
            courseDetailAdapter.setData(chapters);
            // Hands this activity to the adapter as its CourseDetailCallBack.
            courseDetailAdapter.setItemClickCallBack(this);
        } else {
            courseDetailAdapter.setData(chapters);
        }
    }
    /**

     * 唤出充值窗口

     */
    private void showBuyCoinsPopwindow(int coin, List<CoinsListBean.DataBean> coinsList) {
        // A fresh popup is built on every recharge prompt.
        buyCoinsPopwindow = new BuyCoinsPopwindow(this);
        // position indexes the coinsList field, which holds the same list as the parameter; any
        // type other than 1 or 2 sends no order.
        buyCoinsPopwindow.setData(coin, coinsList, (position, type) -> {
            payType = type;
            String userId = (String) SPUtils.getParam(BannerClassRoomActivity.this, "userId", "");

            if (payType == 1) {
                // params is reused across requests, so it is cleared first to keep keys from an
                // earlier request out of this order.
                params.clear();
                params.put("user_id", userId);
                params.put("card_id", String.valueOf(BannerClassRoomActivity.this.coinsList.get(position).getId()));
                requestNetPost(Httpurl.PAYAPI.wxOrder, params, "wxOrder");

            } else if (payType == 2) {
                params.clear();
                params.put("user_id", userId);
                params.put("card_id", String.valueOf(BannerClassRoomActivity.this.coinsList.get(position).getId()));
                requestNetPost(Httpurl.PAYAPI.zfbOrder, params, "zfbOrder");
            }
        });
        buyCoinsPopwindow.showAtLocation((View) findViewById(R.id.coordinatorLayout), Gravity.CENTER, 0, 0);

    }

    /**
     * Index in chapters of the chapter now playing, or -1 before any chapter has been started on
     * this screen.
     */
    int clickPosition = -1;

    @Override
    public void getposition(int p) {
        if (isPurchased == 0) {
            ToastUtil.show(this, "您还未购买此课程,请先购买~");
        } else {
            //播放记录
            if (clickPosition != -1) {
                // Before switching, the chapter being left is saved; for example chapter id 15
                // left at position 42000 stores "15" -> 42000.
                durationRecordMap.put(String.valueOf(chapters.get(clickPosition).getId()), mPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
            }
            clickPosition = p;
            int size = chapters.size();
            // All flags are cleared and then only p is set, so exactly one chapter is highlighted
            // after setAdapter.
            for (int i = 0; i < size; i++) {
                chapters.get(i).setisSelect(false);
            }
            chapters.get(p).setisSelect(true);
            setAdapter();
            // The reply is handled in the "getPlayInfo" case, which starts the video.
            requestNetGet(Httpurl.TEACHAPI.getPlayInfo + chapters.get(p).getId(), "getPlayInfo");
        }

    }


    private void initPlayer(String logo_url) {
        // Thumbnail shown before playback, filled from the course logo by Glide.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(logo_url).into(imageView);
        //增加title
        mPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回按键功能
        mPlayer.getBackButton().setVisibility(View.GONE);
        //横竖屏
        orientationUtils = new OrientationUtils(this, mPlayer);
        //设置旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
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
                        // Lets onConfigurationChanged and onDestroy act on the player.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when fullscreen is left.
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
                mPlayer.startWindowFullscreen(BannerClassRoomActivity.this, true, true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyVideoState(CollectionStateChange collectionStateChange) {
        if (collectionStateChange.getType().equals("video")) {
            isPurchased = 1;
            buyButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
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
        //播放记录
        if (clickPosition != -1) {
            // Same save as in getposition, so leaving the screen keeps the current chapter's
            // position; the map is written to storage only in onDestroy.
            durationRecordMap.put(String.valueOf(chapters.get(clickPosition).getId()), mPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
        }

        mPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the video paused in onPause; isPause tracks this pair for
        // onConfigurationChanged.
        mPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Writes back every position recorded during this screen's lifetime.
        SPUtils.putDurationRecordMap(this, durationRecordMap);
        if (isPlay) {
            mPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }


    @OnClick({R.id.radio_introduction, R.id.radio_list})
    public void onViewClicked(View view) {
        // The two tabs swap between the introduction WebView and the chapter list, highlighting
        // the chosen tab in blue and greying the other.
        switch (view.getId()) {
            case R.id.radio_introduction:
                radioIntroduction.setTextColor(Color.parseColor("#026FF4"));
                radioList.setTextColor(Color.parseColor("#999999"));
                underlineIntroduction.setVisibility(View.VISIBLE);
                underlineList.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);

                break;
            case R.id.radio_list:

                radioList.setTextColor(Color.parseColor("#026FF4"));
                radioIntroduction.setTextColor(Color.parseColor("#999999"));
                underlineIntroduction.setVisibility(View.GONE);
                underlineList.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult wxPayResult) {
        // getResult() must not be null, since a switch on a null String throws; values other than
        // the three listed do nothing.
        switch (wxPayResult.getResult()) {
            case "SUCCESS":
                ToastUtil.show("支付成功");
                // Success closes this screen.
                finish();
                break;
            case "CANCEL":
                ToastUtil.show("支付取消");
                break;
            case "FAIL":
                ToastUtil.show("支付失敗");
                wxPayResult.getErrMsg();
                break;
        }
    }
}
