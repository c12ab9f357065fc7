/*
 * Builds the home tab. On creation it requests the homepage payload (banners, newsflash, search
 * keywords, patient groups), the first page of recommended items and a version check. Every JSON
 * reply comes back through loadNetResult, keyed by a tag string, and that handler fills the views.
 * Pull-to-refresh and load-more share the page, isLoadMore and pagesZong state with the handler,
 * and dataList is the single list the recommend adapter holds. A floating play bar follows audio
 * state from EventBus events, binds MusicService and spins the cover while playing; scroll
 * direction hides or shows the bar through events the fragment posts to itself. For a new user it
 * also runs a profile dialog whose avatar path goes permission check, camera or album, crop,
 * upload, then a profile save.
 */
package com.landatec.aidu.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.FirstLoginCallback;
import com.landatec.aidu.Interface.Iservice;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.PlayBroadCastActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AskListActivity;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.BroadCastActivity;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.activity.CancerEncyclopediaActivity;
import com.landatec.aidu.activity.ClinicalRecruitmentActivity;
import com.landatec.aidu.activity.CourseActivity;
import com.landatec.aidu.activity.GeneDetectionActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.InvestigatorActivity;
import com.landatec.aidu.activity.MineMyCaseActivity;
import com.landatec.aidu.activity.NutritionDieActivity;
import com.landatec.aidu.activity.PatientsGroupActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.activity.QuickAnswerActivity;
import com.landatec.aidu.activity.SearchActivity;
import com.landatec.aidu.activity.ShareBannerDetailActivity;
import com.landatec.aidu.activity.TopicHomePageActivity;
import com.landatec.aidu.activity.WallBulletinActivity;
import com.landatec.aidu.adapter.BannerUIAnimation;
import com.landatec.aidu.adapter.CustomAdapter;
import com.landatec.aidu.adapter.HomePageGroupAdapter;
import com.landatec.aidu.adapter.HomeRecommendAdapter;
import com.landatec.aidu.adapter.SimpleTextAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.HomeRecommendBean;
import com.landatec.aidu.bean.HomepageBean;
import com.landatec.aidu.bean.MusicChapterBean;
import com.landatec.aidu.bean.MusicControlBean;
import com.landatec.aidu.bean.PlayBarStateBean;
import com.landatec.aidu.bean.RecommendGroupBean;
import com.landatec.aidu.bean.UpdataPersonal;
import com.landatec.aidu.bean.UpdateVersonBean;
import com.landatec.aidu.bean.UploadImageBean;
import com.landatec.aidu.bean.UserCenterBean;
import com.landatec.aidu.constant.ActivityRequestCode;
import com.landatec.aidu.service.MusicService;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.FileUtils;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.utils.JumpActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.utils.WxShareUtils;
import com.landatec.aidu.weight.AlertViewBottomDialog2;
import com.landatec.aidu.weight.FirstSettingDialog;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.JoinGroupDialog;
import com.landatec.aidu.weight.dialog.UpdateVersionDialog;
import com.maning.updatelibrary.InstallUtils;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the FirstLoginCallback of FirstSettingDialog: imgClick starts the avatar picking
 * flow and btnSure posts the filled profile form, and both replies are routed back through
 * loadNetResult.
 */
public class HomePageFragment extends BaseFragment implements FirstLoginCallback {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_ask_doctor)
    RelativeLayout rlAskDoctor;
    @BindView(R.id.tv_all_group)
    TextView tvAllGroup;
    @BindView(R.id.mRecyclerview_group)
    RecyclerView mRecyclerviewGroup;
    @BindView(R.id.tv_group_finish_time)
    TextView tvGroupFinishTime;
    @BindView(R.id.tv_quick_msg_title)
    TextView tvQuickMsgTitle;
    @BindView(R.id.tv_quick_msg_content)
    TextView tvQuickMsgContent;
    @BindView(R.id.rl_quick_answer)
    RelativeLayout rlQuickAnswer;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_search_content)
    MarqueeView tvSearchContent;
    @BindView(R.id.mRecyclerview_recommend)
    RecyclerView mRecyclerviewRecommend;
    @BindView(R.id.img_playbar_cover)
    ImageView imgPlaybarCover;
    @BindView(R.id.mCheckbox_playerbar)
    ImageView mImagePlayerbar;
    @BindView(R.id.rl_playerbar)
    RelativeLayout rlPlayerbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_playbar_close)
    ImageView imgPlaybarClose;
    @BindView(R.id.tv_playbar_title)
    TextView tvPlaybarTitle;
    @BindView(R.id.tv_playbar_time)
    TextView tvPlaybarTime;
    @BindView(R.id.rl_no_login)
    RelativeLayout rlNoLogin;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.img_case)
    ImageView imgCase;
    @BindView(R.id.img_gene_detection)
    ImageView imgGeneDetection;
    @BindView(R.id.img_free_medinice)
    ImageView imgFreeMedinice;
    @BindView(R.id.ll_encyclopedia)
    LinearLayout llEncyclopedia;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_patients_group)
    LinearLayout llPatientsGroup;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.img_bg_hospital)
    ImageView imgBgHospital;
    /**
     * Created lazily by the first click that needs it (the synthetic banner, the background image
     * or the specialist entry) and reused after that.
     */
    WxShareUtils shareUtils;
    /**
     * Banner list from the latest homepage reply, with the synthetic entry at index 0; the banner
     * click listener indexes into it by page position, so it must stay in step with the pages
     * handed to the banner.
     */
    private List<BannersBean> banners;
    /**
     * One indicator dot per banner, in the same order; setBannerIndicator indexes it with the
     * banner page position, so it is rebuilt together with the banners in setBannerData.
     */
    private List<ImageView> imgList;
    /**
     * The current MusicService connection. bindMusicService replaces it on each playing event, and
     * onDestroy unbinds and clears it.
     */
    private ServiceConnection conn;
    /**
     * The binder of MusicService, cast to Iservice once the connection comes up; pause and resume
     * from the play bar and the finish event go through it.
     */
    private Iservice mIservice;
    private SimpleTextAdapter simpleTextAdapter;
    /**
     * Only set when setFirstLogin runs, so the upload and profile-update handlers check it for
     * null before using it.
     */
    private FirstSettingDialog firstSettingDialog;

    @Override
    protected View initContentView(LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the view is returned detached and any
        // layout params from the container are not applied to its root.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage_new, null,
                false);
    }

    private RxPermissions rxPermissions;

    /**
     * One-based index of the recommended page last requested. Refresh resets it to 1, load-more
     * advances it, and a failed load-more steps it back.
     */
    int page = 1;
    /**
     * Tells the RecommendList handler whether to append to or replace dataList, and whether to
     * finish a load-more or a refresh.
     */
    private boolean isLoadMore = false;
    /**
     * Last page number reported by the latest RecommendList reply; load-more stops requesting once
     * page reaches it.
     */
    private int pagesZong;
    private HomeRecommendAdapter homeRecommendAdapter;
    boolean isfirst = true;
    /**
     * True whenever the play bar must stay hidden: before anything plays, after the close button,
     * or after a non-playing control event. getPlayBarState ignores scroll events while it is set.
     */
    private boolean isMusicStop = true;
    private HomePageGroupAdapter homePageGroupAdapter;
    /**
     * Groups shown in the horizontal list, with the reply's first group at index 0; the adapter,
     * the join dialog and the chat jump all address entries by the same index.
     */
    private List<HomepageBean.DataBeanX.GroupsBean> groupsList;
    /**
     * Whole item of the track currently playing, passed on to PlayBroadCastActivity when the bar
     * is opened.
     */
    private BroadCastListDetailBean.DataBeanX musicDataBean;
    /**
     * Endless cover rotation. It is created on the first service connection and then cancelled and
     * restarted for pause, resume and finish.
     */
    private ObjectAnimator objectAnimator;
    /**
     * Position inside the rotation at the moment of pausing, restored on resume so the cover
     * continues from the same angle.
     */
    private long currentPlayTime;
    /**
     * Play item of the current track; its playStates is 1 while playing and 2 after the bar pauses
     * it, and the bar button reads it to choose between pause and resume.
     */
    private MusicChapterBean musicDetailsBean;
    /**
     * The recommend adapter keeps this very list object, so replies clear and refill it in place;
     * assigning a new list here would leave the adapter showing stale data.
     */
    List<HomeRecommendBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Cleared once the user taps the not-logged-in strip, so onResume keeps the strip hidden for
     * the rest of this fragment's life even while no token is stored.
     */
    private boolean isNeedShowNoLogin = true;

    @Override
    public void initView(View view) {
        // Binding must come before any use of the annotated views, including the network replies
        // that fill them.
        ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroy; the three @Subscribe methods below receive
        // their events on the main thread.
        EventBus.getDefault().register(this);
        // Built from the host activity so the avatar flow can later request camera and storage
        // permissions through it.
        rxPermissions = new RxPermissions(getActivity());
        // Fires the homepage and first recommended-page requests; their replies arrive later under
        // the tags "homepage" and "RecommendList".
        getHomePageData();
        // The version check URL carries the app's current version name plus os=android; the
        // "VersonUpdate" branch shows the update dialog when the reply says this version is not
        // the newest.
        requestNetGet(Httpurl.LOGINAPI.VersonUpgrade + Utils.getVersionName(getActivity()) + "&os=android", "VersonUpdate");
        // A new user sets an avatar and a name first, until a profile is saved.
        if (!(boolean) SPUtils.getParam(getActivity(), "isOldUser", true)
                && (boolean) SPUtils.getParam(getActivity(), "isFitst_login", true)) {
            setFirstLogin();
        }
        // Pull-to-refresh is enabled explicitly; load-more is driven by the listener set in
        // initListener.
        mSmartRefreshLayout.setEnableRefresh(true);
        // The vertical layout manager is set here once, while the adapter itself is only attached
        // when the first recommended page arrives.
        mRecyclerviewRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));

        //加载背景
        Glide.with(this).load("https://cdn.example/aidu/imgs/aidu_menu.png").into(imgBgHospital);
    }



    //获取首页数据
    private void getHomePageData() {
        // The homepage URL ends with the current time in whole seconds (milliseconds divided by
        // 1000), so each request in a different second has a different URL.
        requestNetGet(Httpurl.MAINAPI.homepage + System.currentTimeMillis() / 1000,
                "homepage");
        //推荐文章
        requestNetGet(Httpurl.MAINAPI.RecommendList + page,
                "RecommendList");
    }

    @Override
    public void initListener() {
        // Load-more and refresh share page and isLoadMore with the RecommendList branch of
        // loadNetResult, which finishes the matching animation when the reply comes back.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with pagesZong 3 after the first page: the first pull requests page 2,
                // the second page 3, and the third finds page equal to 3 and only marks no more
                // data. isLoadMore is set before the request so the reply is appended.
                if (page < pagesZong) {
                    page++;
                    isLoadMore = true;
                    requestNetGet(Httpurl.MAINAPI.RecommendList + page, "RecommendList");
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The homepage is fetched again first. Then isLoadMore is cleared and page reset
                // to 1 before the list request, so its reply replaces dataList, and
                // setNoMoreData(false) re-enables load-more after an earlier end of list.
                requestNetGet(Httpurl.MAINAPI.homepage + System.currentTimeMillis() / 1000,
                        "homepage");
                isLoadMore = false;
                page = 1;
                mSmartRefreshLayout.setNoMoreData(false);
                requestNetGet(Httpurl.MAINAPI.RecommendList + page,
                        "RecommendList");
            }
        });

        //pagechange监听和指示器同步
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with the page that became current, whether it was swiped
                // or auto-played.
                setBannerIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ActivityRequestCode.scrollType is a static flag holding the last direction posted, so
        // only the first scroll step in a new direction posts an event instead of every pixel.
        // Scrolling toward the bottom posts false (hide the bar) and scrolling back up posts true
        // (show it); getPlayBarState in this class receives both.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                if (scrollY > oldScrollY && ActivityRequestCode.scrollType) {
                    EventBus.getDefault().post(new PlayBarStateBean(false));
                    ActivityRequestCode.scrollType = false;
                }
                if (scrollY < oldScrollY && !ActivityRequestCode.scrollType) {
                    EventBus.getDefault().post(new PlayBarStateBean(true));
                    ActivityRequestCode.scrollType = true;
                }
            }
        });
    }

    //设置banner指示器
    private void setBannerIndicator(int position) {
        // Every dot is reset on each change; the dot at the page position gets the highlighted
        // drawable. With three banners and position 1, dots 0 and 2 get banner_lunbo and dot 1
        // gets banner_lunbo2.
        for (int i = 0; i < imgList.size(); i++) {
            if (i == position) {
                imgList.get(i).setImageResource(R.drawable.banner_lunbo2);
            } else {
                imgList.get(i).setImageResource(R.drawable.banner_lunbo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume with an extra false argument; the switch in loadNetResult has no
        // "refreshLive" case, so its reply only passes through the base handler.
        requestNetGet(Httpurl.MAINAPI.refreshLive,"refreshLive",false);
        // The token is read again on every resume, so the strip disappears after a login made on
        // another screen returns here; an empty or missing token means not logged in.
        String token = (String) SPUtils.getParam(getActivity(), "token", "");
        if (isNeedShowNoLogin && TextUtils.isEmpty(token)) {
            rlNoLogin.setVisibility(View.VISIBLE);
        } else {
            rlNoLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call,
                              Response response, Exception e) {
        // The base handler sees every reply before the switch below handles it by tag.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "VersonUpdate":
                // A null json skips the branch; only a code of 200 is parsed any further.
                if (json != null) {
                    UpdateVersonBean updateVersonBean = gson.fromJson(json, UpdateVersonBean.class);
                    if (updateVersonBean.getCode() == 200) {
                        // The update dialog is shown only when the server says this version is not
                        // the newest.
                        if (!updateVersonBean.getData().isIsNew()) {
                            showUpdateVersion(updateVersonBean.getData());
                        }
                    }
                }
                break;
            // The uploaded avatar's path and URL are handed to the open profile dialog, which
            // sends them with the rest of the form once the user confirms.
            case "doupload":
                if (json != null) {
                    UploadImageBean uploadImage = gson.fromJson(json,UploadImageBean.class);
                    if (uploadImage.getCode() == 200) {
                        if (firstSettingDialog != null) {
                            firstSettingDialog.setImagePath(uploadImage.getData().getPath(),uploadImage.getData().getPath_url());
                        }
                    }else {
                        ToastUtil.show(getActivity(),"图片上传失败");
                    }

                }
                break;
            // On success isFitst_login is cleared, so initView does not open the profile dialog
            // again on later launches.
            case "updateUserInfo":
                if (json != null) {
                    UpdataPersonal updataPersonal = gson.fromJson(json, UpdataPersonal.class);
                    if (updataPersonal.getCode() == 200) {
                        SPUtils.setParam(getActivity(), "isFitst_login", false);
                        // The local avatar and name are stored only when the reply carries a
                        // non-empty avatar URL; otherwise both stored values stay as they were.
                        if (!TextUtils.isEmpty(updataPersonal.getData().getAvatar_url())) {
                            SPUtils.setParam(getActivity(), "photo",
                                    updataPersonal.getData().getAvatar_url());
                            SPUtils.setParam(getActivity(), "name",
                                    updataPersonal.getData().getName());
                        }
                        if (firstSettingDialog != null) {
                            firstSettingDialog.dismiss();
                        }


                    } else {
                        ToastUtil.show(getActivity(), "设置个人信息失败");
                    }
                }
                break;
            // Rebuilds the banner, newsflash, group list and search words from one reply; the same
            // branch serves the first load and every pull-to-refresh.
            case "homepage":
                if (json != null) {
                    HomepageBean homepageBean = gson.fromJson(json, HomepageBean.class);
                    if (homepageBean.getCode() == 200) {
                        // A locally made banner with id 100100 is inserted at index 0 on every
                        // reply; the click listener in setBannerData recognises it by that id and
                        // handles it apart from server banners.
                        BannersBean bannersBean = new BannersBean();
                        bannersBean.setId(100100);
                        bannersBean.setLogo_url("https://cdn.example/aidu/imgs/aidu_banner" +
                                ".png");
                        // A reply with no banner list still gets an empty list, so the synthetic
                        // banner can be inserted and shown alone.
                        banners = homepageBean.getData().getBanners();
                        if (banners == null) {
                            banners = new ArrayList<>();
                        }
                        //在首位添加一张自定义的banner
                        banners.add(0, bannersBean);
                        //设置banner数据
                        setBannerData(banners);

                        //设置快讯
                        if (homepageBean.getData().getNewsflash() != null) {
                            // Title and subtitle are only replaced when the reply has a newsflash;
                            // otherwise the previous text stays.
                            tvQuickMsgTitle.setText(homepageBean.getData().getNewsflash().getTitle());
                            tvQuickMsgContent.setText(homepageBean.getData().getNewsflash()
                                    .getSubtitle());
                        }
                        //设置群聊
                        groupsList = new ArrayList<>();
                        // The reply's first group, when present, is placed before the rest;
                        // groupsList is rebuilt from scratch on every reply.
                        if (homepageBean.getData().getFirstGroup() != null) {
                            groupsList.add(homepageBean.getData().getFirstGroup());
                        }

                        if (homepageBean.getData().getGroups() != null && homepageBean.getData().getGroups().size() > 0) {
                            groupsList.addAll(homepageBean.getData().getGroups());
                        }



                        // Hands the keyword titles to the scrolling search hint; see setSearchWord
                        // for the empty case.
                        setSearchWord(homepageBean.getData().getSearchKeywords().getData());
                        //展示网络获取的数据
                        if (groupsList != null && groupsList.size() > 0) {
                            // The group section is shown only when at least one group came back
                            // and hidden otherwise.
                            llPatientsGroup.setVisibility(View.VISIBLE);
                            setGroupsAdapter(groupsList);
                        } else {
                            llPatientsGroup.setVisibility(View.GONE);

                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            // The user's info field may be parsed as a plain String or as an object. A String
            // leads straight to ClinicalRecruitmentActivity; an object is turned back into JSON
            // and parsed again as CertificateInfoBean so its fields can be read.
            case "getUserInfo":
                if (json != null) {
                    UserCenterBean userCenterBean = gson.fromJson(json,UserCenterBean.class);
                    if (userCenterBean.getCode() == 200) {
                        UserCenterBean.DataBean data = userCenterBean.getData();
                        if (data.getUser().getInfo() instanceof String) {
                            ActivityUtils.jumpToActivity(getActivity(), ClinicalRecruitmentActivity.class,null);
                        }else {
                            CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(data.getUser().getInfo()),CertificateInfoBean.class);
                            // Only role 4 together with the title "临床招募" opens
                            // InvestigatorActivity; any other role or title opens
                            // ClinicalRecruitmentActivity.
                            if (certificateInfoBean.getRole() == 4 && certificateInfoBean.getTitle().equals("临床招募")) {
                                ActivityUtils.jumpToActivity(getActivity(), InvestigatorActivity.class,null);
                            }else {
                                ActivityUtils.jumpToActivity(getActivity(), ClinicalRecruitmentActivity.class,null);
                            }
                        }
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            // Fills or extends dataList from one page of recommended items and ends the refresh or
            // load-more animation that asked for it.
            case "RecommendList":
                if (json != null) {
                    HomeRecommendBean bean = gson.fromJson(json,HomeRecommendBean.class);
                    if (bean.getCode() == 200) {
                        List<HomeRecommendBean.DataBeanX.DataBean> data = bean.getData()
                                .getData();
                        // pagesZong is taken from every reply, so the load-more limit follows the
                        // latest count reported by the server.
                        pagesZong = bean.getData().getLast_page();
                        // Load-more appends the new page; refresh clears and refills the same list
                        // object the adapter holds.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mSmartRefreshLayout.finishRefresh();
                        }
                        setRecommendAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                        // A non-200 reply and a null json both end the pending animation, and a
                        // failed load-more also steps page back.
                        finishRecommendFailed();
                    }
                } else {
                    finishRecommendFailed();
                }
                break;
            // joinPosition was stored by showJoinDialog; marking that group as joined makes the
            // next tap on it open the chat directly instead of the join dialog.
            case "joinGroup":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json,BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        joinGroupDialog.dismiss();
                        groupsList.get(joinPosition).setJoined(true);
                        jumpChatActivity(joinPosition);
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

        }
    }

    /**
     * 设置跑马灯热词
     *
     */
    private void setSearchWord(List<HomepageBean.DataBeanX.SearchKeywordsBean.DataBean> keywords) {
        // Titles are copied in keyword order. When the list is empty no adapter is set, so the
        // marquee keeps whatever adapter it had before.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < keywords.size(); i++) {
            data.add(keywords.get(i).getTitle());
        }

        if (data.size() > 0) {
            // A new adapter is made on every homepage reply that has keywords, replacing the
            // marquee's old one.
            simpleTextAdapter = new SimpleTextAdapter(mContext, data);
            simpleTextAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    Bundle bundle = new Bundle();
                    // The listener reads the local title list, so a tap on position 2 searches for
                    // the third keyword title, marked as coming from "首页".
                    bundle.putString("searchWord", data.get(position));
                    bundle.putString("from", "首页");
                    ActivityUtils.jumpToActivity(getActivity(), SearchActivity.class, bundle);
                }
            });
            tvSearchContent.setAdapter(simpleTextAdapter);
        }
    }

    private void finishRecommendFailed() {
        // Stepping page back makes the next pull ask for the same page again: if page 3 fails,
        // page returns to 2 and the following load-more requests 3 once more.
        if (isLoadMore) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    private void setRecommendAdapter() {
        // The adapter is made once, on the first successful list reply, and bound to dataList;
        // later replies only notify it, which works because dataList is changed in place.
        if (homeRecommendAdapter == null) {
            homeRecommendAdapter = new HomeRecommendAdapter(getActivity(),
                    dataList);
            mRecyclerviewRecommend.setAdapter(homeRecommendAdapter);
        } else {
            homeRecommendAdapter.notifyDataSetChanged();
        }
    }

    private void setGroupsAdapter(List<HomepageBean.DataBeanX.GroupsBean> groupsList) {
        // A fresh horizontal layout manager and adapter are attached on every homepage reply that
        // has groups.
        mRecyclerviewGroup.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        homePageGroupAdapter = new HomePageGroupAdapter(getActivity(), groupsList);
        homePageGroupAdapter.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps are ignored unless LoginUtils.isNotNeedLogin returns true. A joined group
                // opens its chat, any other group opens the join dialog.
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    DataStatisticsUtils.reportEvent(getActivity(), "e_home_group", "attr",
                            String.valueOf(groupsList.get(position).getGroupId()));
                    if (groupsList.get(position).isJoined()) {
                        jumpChatActivity(position);
                    } else {
                        showJoinDialog(position);
                    }


                }
            }
        });
        mRecyclerviewGroup.setAdapter(homePageGroupAdapter);
    }

    private void jumpChatActivity(int position) {
        // The chat screen receives id, type and a name with HTML stripped, taken from groupsList
        // at the given index.
        ChatInfo chatInfo = new ChatInfo();
        //群聊
        chatInfo.setType(2);
        chatInfo.setId(groupsList.get(position).getGroupId());
        chatInfo.setChatName(HtmlUtil.getTextFromHtml(groupsList.get(position).getName()));
        Intent intent = new Intent(getActivity(), IMChatActivity.class);

        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    private JoinGroupDialog joinGroupDialog;
    private int joinPosition;

    //弹出确认加入群组的弹窗
    private void showJoinDialog(int position) {
        // The dialog and its callback are created only once, so the callback reads this field
        // instead of capturing position; a reused dialog therefore joins the group of the latest
        // tap.
        joinPosition = position;
        // The dialog is given a RecommendGroupBean item built from the tapped group, with the name
        // stripped of HTML.
        RecommendGroupBean.DataBeanX.DataBean dataBean = new RecommendGroupBean.DataBeanX.DataBean();
        dataBean.setGroupId(groupsList.get(position).getGroupId());
        dataBean.setFaceUrl(groupsList.get(position).getFaceUrl());
        dataBean.setIntroduction(groupsList.get(position).getIntroduction());
        dataBean.setName(HtmlUtil.getTextFromHtml(groupsList.get(position).getName()));
        if (joinGroupDialog == null) {
            joinGroupDialog = new JoinGroupDialog(getActivity());

            joinGroupDialog.setJoinGroupCallBack((result) -> {


                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    // IdentityHashMap compares keys by reference, and new String makes a key
                    // object distinct from any other "GroupIds[]" key; here the map holds a single
                    // group id.
                    Map<String, String> map = new IdentityHashMap<>();
                    map.put(new String("GroupIds[]"),
                            groupsList.get(joinPosition).getGroupId());
                    // The reply comes back under "joinGroup", which dismisses the dialog and opens
                    // the chat for joinPosition.
                    requestNetPost(Httpurl.IM.joinGroup, map, "joinGroup");
                }
            });
            joinGroupDialog.setData(dataBean);
            joinGroupDialog.show();
        } else {
            joinGroupDialog.setData(dataBean);
            joinGroupDialog.show();
        }
    }

    /**
     * The dialog's avatar and confirm come back to imgClick and btnSure.
     */
    private void setFirstLogin() {
        firstSettingDialog = new FirstSettingDialog(getActivity());
        firstSettingDialog.setCallBack(this);
        firstSettingDialog.show();
    }

    //显示更新版本的弹窗
    private void showUpdateVersion(UpdateVersonBean.DataBean data) {
        // The dialog shows the version data; sure() starts the download, and cancel() closes the
        // host activity only when the update is forced.
        UpdateVersionDialog dialog = new UpdateVersionDialog(getActivity());
        dialog.setData(data);
        dialog.setSureCallBack(new UpdateVersionDialog.SureCallBack() {
            @Override
            public void sure() {
                //下载进度条
                View downView =
                        LayoutInflater.from(getActivity()).inflate(R.layout.download_apk_progress
                                , null, false);
                ProgressBar mProgressBar = downView.findViewById(R.id.mProgress);
                TextView tvProgress = downView.findViewById(R.id.tv_progress);
                // The progress dialog cannot be dismissed by touching outside it; InstallApk
                // updates its bar and percentage text while downloading.
                final AlertDialog downAlertDialog = new AlertDialog.Builder(getActivity()).setView
                        (
                                downView).setTitle("下载进度").create();
                downAlertDialog.show();
                downAlertDialog.setCanceledOnTouchOutside(false);
                InstallApk(data, mProgressBar, tvProgress);
            }

            @Override
            public void cancel() {
                if (data.isForceUpdate()) {
                    getActivity().finish();
                }

            }
        });
        dialog.show();
    }

    private void InstallApk(UpdateVersonBean.DataBean data, ProgressBar mProgressBar,
                            TextView tvProgress) {
        // The APK address comes from the android field of the reply's download data.
        String apkUrl = data.getDownload().getAndroid();
        InstallUtils.with(getActivity())
                //必须-下载地址
                .setApkUrl(apkUrl)
                //非必须-下载回调
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        // After the download completes, permission to install packages is checked
                        // before the installer is opened.
                        InstallUtils.checkInstallPermission(getActivity(),
                                new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        InstallUtils.installAPK(getActivity(),
                                                path,
                                                new InstallUtils.InstallCallBack() {

                                                    @Override
                                                    public void onSuccess() {
                                                        //onSuccess：表示系统的安装界面被打开
                                                        Toast.makeText(getActivity(),
                                                                "正在安装程序",
                                                                Toast.LENGTH_SHORT)
                                                                .show();
                                                        // Once the system installer screen opens, the host
                                                        // activity is finished.
                                                        getActivity().finish();
                                                    }

                                                    @Override
                                                    public void onFail(Exception e) {
                                                        Toast.makeText(getActivity(), "安装失败:" + e.toString()
                                                                , Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                    }

                                    // On denial an explanation dialog offers the settings screen;
                                    // a second denial from there finishes the host activity, and a
                                    // grant installs the same downloaded file.
                                    @Override
                                    public void onDenied() {
                                        //onDenied：权限被拒绝
                                        new AlertDialog.Builder(getActivity()).setTitle(
                                                "温馨提示")
                                                .setMessage("必须授权才能安装APK，请设置允许安装")
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                                            @Override
                                                            public void onGranted() {
                                                                InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {

                                                                    @Override
                                                                    public void onSuccess() {
                                                                        //onSuccess：表示系统的安装界面被打开
                                                                        Toast.makeText(getActivity(), "正在安装程序", Toast.LENGTH_SHORT).show();
                                                                    }

                                                                    @Override
                                                                    public void onFail(Exception e) {
                                                                        Toast.makeText(getActivity(), "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });

                                                            }

                                                            @Override
                                                            public void onDenied() {
                                                                getActivity().finish();
                                                            }
                                                        });
                                                    }
                                                }).create().show();
                                    }
                                });


                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // The bar uses the raw total and current values as max and progress, both
                        // cast to int.
                        Log.e("dow", "onLoading: " + current);
                        mProgressBar.setMax((int) total);
                        mProgressBar.setProgress((int) current);
                        // The percentage is computed in long arithmetic before the cast: current
                        // 512000 of total 2048000 gives 51200000 / 2048000 = 25, shown as "已下载 :
                        // 25%".
                        int progress = (int) (((current) * 100) / total);
                        tvProgress.setText("已下载 : " + progress + "%");
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(getActivity(), "下载:" + e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void cancle() {
                    }
                })
                //开始下载
                .startDownload();
    }

    private void setBannerData(List<BannersBean> banners) {
        //设置banner指示器
        imgList = new ArrayList<>();
        imgList.clear();
        ll_indicator.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView img = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            img.setLayoutParams(params);
            // Each dot gets 2 dp of padding on its left and right sides.
            img.setPadding(Utils.dp2px(getActivity(), 2), 0, Utils.dp2px(getActivity(), 2), 0);
            // Only the first dot starts highlighted, matching setCurrentPage(0) below.
            if (i == 0) {
                img.setImageResource(R.drawable.banner_lunbo2);
            } else {
                img.setImageResource(R.drawable.banner_lunbo);
            }

            imgList.add(img);
            ll_indicator.addView(img);
        }

        // Pages turn by themselves every 4000 ms, and each page is drawn by CustomAdapter from the
        // same banners list the click listener reads.
        banner.setAutoPlay(true)
                .setPages(banners,
                        new CustomAdapter())
                .setBannerAnimation(BannerUIAnimation.class)
                .setDelayTime(4000)
                .setIndicatorGravity(0)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setCurrentPage(0)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {

                        // The synthetic banner added in the homepage branch calls openWxProgram
                        // and skips the analytics and routing below.
                        if (banners.get(position).getId() == 100100) {
                            if (shareUtils == null) {
                                shareUtils = new WxShareUtils(getActivity());
                            }
                            shareUtils.openWxProgram();
                        } else {
                            // The banner's id and title are sent with the "detail_index_banner"
                            // event before any routing.
                            Map<String, String> maps = new HashMap<>();
                            maps.put("source_id", String.valueOf(banners.get(position).getId()));
                            maps.put("source_title", banners.get(position).getTitle());
                            Utils.MobEventValue(getActivity(), "detail_index_banner", maps);
                            BannersBean bean = banners.get(position);
                            // Missing share fields are filled from the banner's own URL, logo and
                            // title. This changes the bean in the list, so later clicks on it find
                            // them already set; an empty share_title becomes the title, for
                            // example.
                            if (TextUtils.isEmpty(bean.getShare_url())) {
                                bean.setShare_url(bean.getUrl());
                            }
                            if (TextUtils.isEmpty(bean.getShare_logo())) {
                                bean.setShare_logo(bean.getLogo_url());
                            }
                            if (TextUtils.isEmpty(bean.getShare_title())) {
                                bean.setShare_title(bean.getTitle());
                            }
                            //先判断modal是否为空，如果为空的话直接进入url
                            if (!TextUtils.isEmpty(banners.get(position).getModal())) {
                                //根据need_login判断本地业务页面是否需要登录
                                if (banners.get(position).getNeed_login() == 1) {
                                    // With need_login equal to 1, the jump runs only when
                                    // LoginUtils.isNotNeedLogin returns true; any other value
                                    // jumps directly.
                                    if (LoginUtils.isNotNeedLogin(getActivity())) {
                                        JumpActivityUtils.jumpLocalActivity(getActivity(),
                                                bean.getModal(),
                                                bean.getUrl(),
                                                bean.getShare_url(),
                                                bean.getShare_title(),
                                                bean.getTitle(),
                                                "首页banner");
                                    }
                                } else {
                                    JumpActivityUtils.jumpLocalActivity(getActivity(),
                                            bean.getModal(),
                                            bean.getUrl(),
                                            bean.getShare_url(),
                                            bean.getShare_title(),
                                            bean.getTitle(),
                                            "首页banner");
                                }

                            } else {
                                //再判断跳转的url是否正确，如果url跳转的是“/”那么直接算跳转失败
                                if (!TextUtils.isEmpty(banners.get(position).getUrl()) && !"/"
                                        .equals(banners.get(position).getUrl())) {
                                    // Reaching this point needs a non-empty URL other than "/";
                                    // the click is reported with the banner id before type decides
                                    // the target.
                                    DataStatisticsUtils.reportEvent(getActivity(), "e_home_banner"
                                            , "attr", String.valueOf(banners.get(position).getId()));

                                    //判断type值，来判断是本地跳转还是外链跳转
                                    if (banners.get(position).getType() == 1) {
                                        // Type 1 opens the shared detail screen with the whole
                                        // bean, under the same need_login rule as modal banners.
                                        if (!TextUtils.isEmpty(banners.get(position).getUrl())) {
                                            //是否需要判断本地业务页面需要登录
                                            if (banners.get(position).getNeed_login() == 1) {
                                                if (LoginUtils.isNotNeedLogin(getActivity())) {
                                                    jumpBannerDetail(banners.get(position));
                                                }
                                            } else {
                                                jumpBannerDetail(banners.get(position));
                                            }

                                        }
                                    } else if (banners.get(position).getType() == 2) {
                                        // Type 2 URLs are read as "kind/id". For example
                                        // "media/17" splits into "media" and "17" and opens
                                        // BroadCastDetailsActivity with id "17"; a first segment
                                        // other than course, media or article does nothing.
                                        String[] split = banners.get(position).getUrl().split("/");
                                        switch (split[0]) {
                                            case "course"://课程
                                                Utils.MobEvent(getActivity(),
                                                        "entrance_classroom_page");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", String.valueOf(split[1]));
                                                ActivityUtils.jumpToActivity(getActivity(),
                                                        PlayCourseActivity.class,
                                                        bundle);
                                                break;
                                            case "media":
                                                //播客
                                                Utils.MobEvent(getActivity(),
                                                        "entrance_broadcasting_page");
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putString("id", String.valueOf(split[1]));
                                                ActivityUtils.jumpToActivity(getActivity(),
                                                        BroadCastDetailsActivity.class,
                                                        bundle1);
                                                break;
                                            case "article"://文章
                                                Bundle mBundle = new Bundle();
                                                mBundle.putString("articleID", String.valueOf(split[1]));
                                                ActivityUtils.jumpToActivity(getActivity(),
                                                        BannerArticleDetailsActivity.class,
                                                        mBundle);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .start();
    }

    //点击banner跳转详情页
    private void jumpBannerDetail(BannersBean bean) {
        Bundle bundle = new Bundle();
        // The whole banner, including the share fields filled in by the click listener, travels to
        // the detail screen as a Serializable extra.
        bundle.putSerializable("bannerBean", bean);
        ActivityUtils.jumpToActivity(getActivity(), ShareBannerDetailActivity.class, bundle);

    }


    @OnClick({R.id.rl_search, R.id.ll_course,
            R.id.img_open,
            R.id.img_case, R.id.img_free_medinice, R.id.img_gene_detection, R.id.img_playbar_close,
            R.id.ll_answer, R.id.ll_encyclopedia,
            R.id.ll_voice, R.id.rl_quick_answer,
            R.id.rl_ask_doctor, R.id.mCheckbox_playerbar, R.id.tv_quick_msg_content,R.id.rl_no_login,
            R.id.img_bg_hospital, R.id.ll_find_specialist, R.id.rl_nutrition_die, R.id.tv_all_group,
            R.id.ll_patients_group, R.id.img_playbar_cover})
    public void onViewClicked(View view) {
        // Each tile records its own analytics events; tiles that call LoginUtils.isNotNeedLogin
        // open their target only when it returns true.
        switch (view.getId()) {
            case R.id.rl_no_login:
                // Clearing the flag keeps the strip hidden on later resumes even while no token is
                // stored.
                isNeedShowNoLogin = false;
                LoginUtils.isNotNeedLogin(getActivity());
                break;
            case R.id.img_bg_hospital:
                if (shareUtils == null) {
                    shareUtils = new WxShareUtils(getActivity());
                }
                shareUtils.openWxProgram();
                break;
            case R.id.tv_quick_msg_content://跑马灯
                Utils.MobEvent(getActivity(), "entrance_newsflash");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_letters", null);
                ActivityUtils.jumpToActivity(getActivity(), WallBulletinActivity.class, null);
                break;
            case R.id.rl_search://搜索
                Utils.MobEvent(getActivity(), "entrance_search");
                jumpSearchActivity();
                break;
            case R.id.ll_course://疾病课程
                Utils.MobEvent(getActivity(), "entrance_course");
                ActivityUtils.jumpToActivity((Activity) mContext, CourseActivity.class, null);
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr",
                        "抗癌课程");
                break;
            case R.id.img_free_medinice://尝试新药
                Utils.MobEvent(getActivity(), "entrance_recruitment");
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    DataStatisticsUtils.reportEvent(getActivity(), "e_home_utility_tool", "attr"
                            , "尝试新药");
                    ActivityUtils.jumpToActivity(getActivity(),
                            ClinicalRecruitmentActivity.class, null);
                }
                break;
            case R.id.img_open://打开播放详情页
                // Opens the full player with the current track, then cancels the cover rotation,
                // hides the close button and shows the playing icon.
                Bundle bundle = new Bundle();
                bundle.putSerializable("databean", musicDataBean);
                bundle.putString("from", "home");
                ActivityUtils.jumpToActivity((Activity) mContext, PlayBroadCastActivity.class,
                        bundle);
                objectAnimator.cancel();
                imgPlaybarClose.setVisibility(View.GONE);
                mImagePlayerbar.setImageResource(R.mipmap.flower_started);
                break;
            case R.id.ll_encyclopedia://癌症百科
                Utils.MobEvent(getActivity(), "entrance_cancer");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr", "癌症百科");
                ActivityUtils.jumpToActivity((Activity) mContext,
                        CancerEncyclopediaActivity.class, null);
                break;
            case R.id.ll_find_specialist:
                if (shareUtils == null) {
                    shareUtils = new WxShareUtils(getActivity());
                }
                // Opens shareUtils with a fixed identifier and page path.
                shareUtils.openWxProgramWithPath("YOUR_MINI_PROGRAM_ID",
                        "/pages/qrcode/index?id=1100&name=癌度助理05");
                break;
            case R.id.ll_voice://广播
                Utils.MobEvent(getActivity(), "entrance_media");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr", "音频FM");
                ActivityUtils.jumpToActivity(getActivity(), BroadCastActivity.class, null);
                break;
            case R.id.ll_answer://问答社区
                Utils.MobEvent(getActivity(), "entrance_question");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr",
                        "互助问答");
                ActivityUtils.jumpToActivity(getActivity(), TopicHomePageActivity.class, null);
                break;
            case R.id.rl_quick_answer://快问快答
                Utils.MobEvent(getActivity(), "entrance_wiki");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr", "快问快答");
                ActivityUtils.jumpToActivity((Activity) mContext, QuickAnswerActivity.class, null);
                break;
            case R.id.img_gene_detection://基因检测
                Utils.MobEvent(getActivity(), "entrance_gene_test");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_utility_tool", "attr",
                        "基因检测");
                ActivityUtils.jumpToActivity((Activity) mContext, GeneDetectionActivity.class,
                        null);
                break;
            case R.id.mCheckbox_playerbar://暂停继续播放
                // playStates 1 means playing, so the tap pauses. The animator's time is saved
                // before cancel, and on resume start is followed by setCurrentPlayTime so the
                // cover continues from the saved point: at 2500 ms of a 10000 ms turn it resumes
                // at 90 degrees.
                if (musicDetailsBean.getPlayStates() == 1) {
                    mIservice.callPauseMusic();
                    imgPlaybarClose.setVisibility(View.VISIBLE);
                    if (objectAnimator != null) {
                        currentPlayTime = objectAnimator.getCurrentPlayTime();
                        objectAnimator.cancel();
                    }
                    musicDetailsBean.setPlayStates(2);
                    mImagePlayerbar.setImageResource(R.drawable.flow_stop);
                } else {
                    mIservice.callRePlayMusic();
                    imgPlaybarClose.setVisibility(View.GONE);
                    if (objectAnimator != null) {
                        objectAnimator.start();
                        objectAnimator.setCurrentPlayTime(currentPlayTime);
                    }
                    mImagePlayerbar.setImageResource(R.mipmap.flower_started);
                    musicDetailsBean.setPlayStates(1);
                }
                break;
            case R.id.img_playbar_close:
                // Setting isMusicStop stops later scroll events from bringing the bar back until
                // another playing event arrives.
                rlPlayerbar.setVisibility(View.GONE);
                isMusicStop = true;
                break;
            case R.id.tv_all_group://全部群聊
                Utils.MobEvent(getActivity(), "entrance_all_group");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_all_group", null);
                ActivityUtils.jumpToActivity(getActivity(), PatientsGroupActivity.class, null);
                break;
            case R.id.rl_ask_doctor://问医生
                Utils.MobEvent(getActivity(), "entrance_ask_question");
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr", "问医生");
                ActivityUtils.jumpToActivity(getActivity(), AskListActivity.class, null);
                break;
            case R.id.img_case://病例整理
                Utils.MobEvent(getActivity(), "entrance_case");
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    DataStatisticsUtils.reportEvent(getActivity(), "e_home_utility_tool", "attr",
                            "病历整理");
                    ActivityUtils.jumpToActivity((Activity) mContext, MineMyCaseActivity.class,
                            null);
                }
                break;
            case R.id.rl_nutrition_die:
                Utils.MobEventValue(getActivity(), "entrance_diet_zone", "source_channel", "首页");
                ActivityUtils.jumpToActivity(getActivity(), NutritionDieActivity.class, null);
                DataStatisticsUtils.reportEvent(getActivity(), "e_home_module", "attr", "营养饮食");
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到搜索页面
     */
    private void jumpSearchActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        ActivityUtils.jumpToActivity(getActivity(), SearchActivity.class,
                bundle);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMusicControlBean(MusicControlBean bean) {
        // A playing state fills the bar from the event and binds the service; the bar itself
        // becomes visible only once the connection comes up.
        if (bean.getDataBean().getPlayBean().getPlayStates() == 1) {
            imgPlaybarClose.setVisibility(View.GONE);
            mImagePlayerbar.setImageResource(R.mipmap.flower_started);
            isMusicStop = false;
            musicDataBean = bean.getDataBean();
            musicDetailsBean = musicDataBean.getPlayBean();
            tvPlaybarTitle.setText(musicDetailsBean.getTitle());
            // Integer division drops the remainder, so a duration of 185 is shown as "3分钟" and
            // anything under 60 as "0分钟".
            int duration = musicDetailsBean.getDuration() / 60;
            tvPlaybarTime.setText(duration + "分钟");
            // The cover is cropped to a circle, with the default user photo as both placeholder
            // and error image.
            Glide.with(getActivity()).load(bean.getDataBean().getLogo_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgPlaybarCover);
            bindMusicService();
        } else {
            // Any state other than 1 hides the bar and blocks scroll events from showing it again.
            isMusicStop = true;
            rlPlayerbar.setVisibility(View.GONE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MusicFinish(EventBean bean) {
        // Only the "MusicFinish" tag is handled; the steps match the pause branch of the bar
        // button, including saving the rotation time.
        if (bean.getTag().equals("MusicFinish")) {
            mIservice.callPauseMusic();
            imgPlaybarClose.setVisibility(View.VISIBLE);
            if (objectAnimator != null) {
                currentPlayTime = objectAnimator.getCurrentPlayTime();
                objectAnimator.cancel();
            }
            musicDetailsBean.setPlayStates(2);
            mImagePlayerbar.setImageResource(R.drawable.flow_stop);
        }
    }


    private void bindMusicService() {
        Intent intent = new Intent(getActivity(), MusicService.class);
        // The new connection is bound before the old one is released, so the service keeps at
        // least one binding throughout and is not torn down between the two calls if nothing else
        // holds it.
        ServiceConnection oldConn = conn;
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Each new connection replaces the binder, shows the bar and starts the rotation.
                mIservice = (Iservice) service;
                rlPlayerbar.setVisibility(View.VISIBLE);
                // The animator is built on the first connection only; later connections restart it
                // from the beginning.
                if (objectAnimator == null) {
                    setAnimation();
                } else {
                    objectAnimator.start();
                }

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        if (oldConn != null) {
            getActivity().unbindService(oldConn);
        }
    }

    private void setAnimation() {
        // One full turn from 0 to 360 degrees every 10000 ms, with a linear interpolator for an
        // even speed and a repeat count of -1 to spin until cancelled.
        objectAnimator = ObjectAnimator.ofFloat(imgPlaybarCover, "rotation", 0f, 360.0f);
        LinearInterpolator lin = new LinearInterpolator();
        objectAnimator.setInterpolator(lin);
        objectAnimator.setDuration(10000);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.start();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView, so no event reaches this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mIservice != null) {
            // When a service has been bound, the player's current position is saved under
            // "musicduartion" before the connection is released.
            SPUtils.setParam(getActivity(),"musicduartion",mIservice.getMediaPlayer().getCurrentPosition());
        }
        // Unbinding and clearing conn here leaves nothing for a later bindMusicService to release.
        if (conn != null) {
            getActivity().unbindService(conn);
            conn = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayBarState(PlayBarStateBean bean) {
        // Shows the bar only when showing is asked for, music has not been stopped and the bar is
        // hidden; it slides up in 500 ms from 1.2 of its own height below its place.
        if (bean.isState() && !isMusicStop) {
            if (rlPlayerbar.getVisibility() == View.GONE) {
                rlPlayerbar.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setFillAfter(false);
                translateAnimation.setDuration(500);

                rlPlayerbar.startAnimation(translateAnimation);
            }
        } else if (!bean.isState() && !isMusicStop) {
            // Hides by sliding down 1.2 of its own height in 500 ms. Because fill-after is false
            // the view would return to its place, so the listener sets it GONE when the animation
            // ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.2f);
            translateAnimation.setFillAfter(false);
            translateAnimation.setDuration(500);

            rlPlayerbar.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlPlayerbar.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    /**
     * Request code kept with the permission helpers; the prompts below go through RxPermissions
     * instead.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x01;
    /**
     * Each flag holds the last result for its permission and is read once both results have
     * arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    //权限判断方法
    private void requestPermission() {
        // If either camera or storage permission is missing, the explanation dialog comes first;
        // with both held, the picker offers both camera and album.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog(); // 表示未授权时
        }else{
            showSelectDialog(0);
        }


    }

    /**
     *  向用户说明该权限的作用
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(getActivity()).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset before each request; requestEach emits one result per
                // permission, so the choice is made only when the second arrives.
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).
                        subscribe(new Consumer<Permission>() {
                      @Override
                      public void accept(Permission permission) throws Exception {
                          Log.e("tag_accept",permission.granted+"  "+permission.name+"  "+permission.shouldShowRequestPermissionRationale);
                          grantedCount++;

                          if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                              writePermissionGrant = permission.granted;
                          }
                          if ( permission.name.equals(Manifest.permission.CAMERA)) {
                              cameraPermissionGrant =permission.granted;
                          }
                          //等到两个权限的结果都返回后再处理
                          if (grantedCount == 2 ) {
                              // Both granted gives the two-item picker, storage only gives the
                              // album-only picker, and camera only or neither shows a toast and
                              // opens no picker.
                              if (writePermissionGrant && cameraPermissionGrant) {
                                  showSelectDialog(0);
                              }else if (writePermissionGrant) {
                                  showSelectDialog(1);
                              }else if (cameraPermissionGrant) {
                                  ToastUtil.show(getActivity(),"存储权限已被拒,拍照后无法存储图片，如需开启请前往设置手动开启");

                              }else {
                                  ToastUtil.show(getActivity(),"已拒权限,如需开启请前往设置手动开启");

                              }

                          }

                      }
                  });

            }
        }).show();

    }

    @Override
    public void imgClick() {
        // The profile dialog's avatar tap starts the permission check and picker flow; the cropped
        // image is uploaded under "doupload".
        requestPermission();
    }

    @Override
    public void btnSure(Map<String, String> map) {
        // The dialog's form map is posted as is; the "updateUserInfo" reply closes the dialog and
        // clears the first-login flag.
        requestNetPost(Httpurl.USERAPI.updateInfo,map,"updateUserInfo");
    }
    /**
     * Counts permission results received since the last request; compared with 2 in the
     * RxPermissions consumer.
     */
    int grantedCount = 0;



    private void showSelectDialog(int showItemType) {
       String[] objects;
       // Type 0 lists camera then album, type 1 only album, any other value only camera; the shown
       // calls pass only 0 and 1.
       if (showItemType == 0) {
           objects = new String[]{"拍照", "从相册选择"};
       }else if (showItemType ==1 ) {
           objects = new String[]{"从相册选择"};
       }else {
           objects = new String[]{"拍照"};
       }
        new AlertViewBottomDialog2.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择选择方式")
                .setData(objects)
                .setOnItemClickListener(new AlertViewBottomDialog2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 is the camera for types 0 and 2 and the album for type 1;
                        // position 1 exists only in the two-item list and is the album.
                        switch (position) {
                            case 0:
                                if (showItemType ==0 || showItemType ==2) {
                                    openCamera();
                                }else {
                                    openAlbum();
                                }
                                break;
                            case 1:
                                openAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
    }

    public static final int REQ_TAKE_PHOTO = 100;
    private String imgPath;
    Uri imgUri;
    private void openCamera() {
        // From Android Q on, the photo goes to a URI from FileUtils.createImageUri kept in
        // photoUri; older versions use a timestamped file kept in imgUri. The crop step later
        // reads whichever the branch used.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q ) {
            //拍照
            photoUri = FileUtils.createImageUri(getActivity());
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(getImageByCamera, REQ_TAKE_PHOTO);
        } else {
            //图头像文件夹

            imgPath = FileUtils.getDirFile(getActivity(),System.currentTimeMillis() + "oriTrim" +
                    ".jpg").getAbsolutePath();
            File imgFile = new File(imgPath);
            //启动相机的Intent
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                // From Android N on, the file is shared through the FileProvider whose authority
                // is the package name plus ".provider"; older versions pass a file URI directly.
                imgUri = FileProvider.getUriForFile(getActivity(),Tools.getPackageName()+".provider",imgFile);
            } else {
                imgUri = Uri.fromFile(imgFile);
            }
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,imgUri);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(getImageByCamera, REQ_TAKE_PHOTO);
        }

    }

    public static final int REQ_ALBUM = 101;

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Lets the user pick one image from external media; the result comes back under REQ_ALBUM.
        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(albumIntent, REQ_ALBUM);
    }




    public static final int REQ_ZOOM = 102;//裁剪后的标识
    private File file;
    private List<File> files;
    private String imgName;
    private List<String> fileParamName;
    Uri photoUri;
    private Uri outputUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. The file and name lists are made fresh for
        // each result, so an upload carries only the latest crop.
        if (resultCode == Activity.RESULT_OK) {
            files = new ArrayList<>();
            fileParamName = new ArrayList<>();
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    // Both branches crop into a new output file under REQ_ZOOM; only the source
                    // differs, photoUri on Q and later, imgUri before that.
                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q ) {
                        //拍照
                        outputUri = Tools.createImageFile(getActivity(), true);
                        FileUtils.toCrop(getActivity(), photoUri, outputUri, REQ_ZOOM);
                    } else {
                        outputUri = Tools.createImageFile(getActivity(), true);
                        FileUtils.toCrop(getActivity(), imgUri, outputUri, REQ_ZOOM);
                    }
                    break;
                case REQ_ALBUM:
                    if (data != null) {
                        // The picked image's URI is read from the result intent and cropped the
                        // same way as a photo.
                        Uri uri = Tools.getPictureUri(getActivity(), data);
                        outputUri = Tools.createImageFile(getActivity(), true);
                        FileUtils.toCrop(getActivity(), uri, outputUri, REQ_ZOOM);
                    }
                    break;
                case REQ_ZOOM:
                    // The upload runs only when a cropped file can be read back from outputUri.
                    // The shared params map is cleared first so only type=image goes with the
                    // file, and the reply arrives under "doupload".
                    if (data != null && outputUri != null && (file = FileUtils.getCropFile(getActivity(), outputUri)) != null) {
                        imgPath = file.getAbsolutePath();
                        file = new File(imgPath);
                        imgName = file.getName();
                        fileParamName.add(imgName);
                        files.add(file);
                        params.clear();
                        params.put("type", "image");
                        requestNetPost(Httpurl.USERAPI.uploadImg, params, fileParamName, files,
                                "doupload", "doupload", false, true);
                    }
                    break;
            }
        }
        // imgPath is cleared after every result, including cancelled ones, whichever branch ran.
        imgPath = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyLoadData() {

    }

}
