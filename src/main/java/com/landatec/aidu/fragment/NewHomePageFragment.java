/*
 * Runs the app's home screen: a banner carousel with dot indicators, a two-page tab pager, a
 * collapsing header whose toolbar fades in as it scrolls, and a bottom play bar for audio. Network
 * calls go through the base class's requestNetGet/requestNetPost with a string tag, and every
 * response comes back into loadNetResult, which switches on that tag. The version check can lead
 * to an APK download that is installed only if its package name matches this app. For the
 * first-login profile dialog, an image pick runs permissions, then camera or album, then crop,
 * then upload, and the uploaded path is handed back to the dialog. The play bar follows EventBus
 * PlayBarStateBean events and drives playback through the Iservice binder.
 */
package com.landatec.aidu.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.Interface.BroadCastInterface;
import com.landatec.aidu.Interface.FirstLoginCallback;
import com.landatec.aidu.Interface.Iservice;
import com.landatec.aidu.Interface.RecommendInterface;
import com.landatec.aidu.PlayBroadCastActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.BannerClassRoomActivity;
import com.landatec.aidu.activity.BannerDetailActivity;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.activity.SearchActivity;
import com.landatec.aidu.adapter.BannerUIAnimation;
import com.landatec.aidu.adapter.CustomAdapter;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BannerBean;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.bean.PlayBarStateBean;
import com.landatec.aidu.bean.UpdataPersonal;
import com.landatec.aidu.bean.UpdateVersonBean;
import com.landatec.aidu.bean.UploadImageBean;
import com.landatec.aidu.service.MusicService;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.FileUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog2;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.FirstSettingDialog;
import com.landatec.aidu.weight.IosAlertDialog;
import com.maning.updatelibrary.InstallUtils;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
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
 * Home fragment that also serves as the FirstLoginCallback of FirstSettingDialog: the dialog calls
 * imgClick to start an avatar pick and btnSure to submit the profile form.
 */
public class NewHomePageFragment extends BaseFragment implements FirstLoginCallback {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.testtoolbar)
    Toolbar testtoolbar;
    @BindView(R.id.tv_search_toolbar)
    TextView tvSearchToolbar;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_message_toolbar)
    ImageView imgMessageToolbar;
    @BindView(R.id.rl_font)
    RelativeLayout rlFont;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.tv_playbar_title)
    TextView tvPlaybarTitle;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.tv_playbar_time)
    TextView tvPlaybarTime;
    @BindView(R.id.mCheckbox_playerbar)
    ImageView mImagePlayerbar;
    @BindView(R.id.img_playbar_cover)
    ImageView imgPlaybarCover;
    @BindView(R.id.rl_playerbar)
    RelativeLayout rlPlayerbar;
    @BindView(R.id.img_playbar_close)
    ImageView imgPlaybarClose;
    @BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
    int page = 1;
    /**
     * One indicator dot per banner entry, index-aligned with the banner pages; built in
     * setBannerData and read by setBannerIndicator, so it stays null until the banner response
     * arrives.
     */
    private List<ImageView> imgList;

    private RxPermissions rxPermissions;
    /**
     * Results of the most recent permission request, filled in per permission and combined once
     * both have reported.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; REQ_ZOOM
     * marks the crop step that follows either capture path.
     */
    public static final int REQ_TAKE_PHOTO = 100;
    public static final int REQ_ALBUM = 101;
    public static final int REQ_ZOOM = 102;
    /**
     * Camera output URI used below Android Q; onActivityResult crops from it when REQ_TAKE_PHOTO
     * returns.
     */
    Uri imgUri;
    /**
     * Set in openCamera before Q and again from the cropped file, then reset to "" at the end of
     * every onActivityResult.
     */
    private String imgPath;
    /**
     * Parallel lists for the multipart upload: entry i of fileParamName is the form name for entry
     * i of files. Both are recreated on each successful activity result.
     */
    private List<String> fileParamName;
    private List<File> files;
    private String imgName;
    /**
     * Crop destination, set whenever a crop is launched and read back when REQ_ZOOM returns.
     */
    private Uri outputUri;
    /**
     * Receives the upload result and is dismissed after a successful profile update; both uses
     * check it for null first.
     */
    private FirstSettingDialog firstSettingDialog;
    /**
     * Kept so the banner click listener can look up the clicked entry's type, url and id by
     * position.
     */
    private BannerBean bannerBean;
    private List<BannerBean.DataBeanX.DataBean> data;
    private BroadCastFragment broadCastFragment;
    private RecommendFragment recommendFragment;
    /**
     * Lets the app bar offset listener measure the collapsible height only once, on its first
     * callback.
     */
    boolean isfirst = true;
    /**
     * Binder from MusicService, set in onServiceConnected; the play/pause toggle calls pause and
     * replay through it.
     */
    private Iservice mIservice;
    /**
     * Endless rotation of the play bar cover image, created lazily and cancelled or restarted with
     * playback.
     */
    private ObjectAnimator objectAnimator;

    private ServiceConnection conn;

    /**
     * getPlayBarState animates the bar only while this is false; closing the bar with its close
     * button sets it back to true.
     */
    private boolean isMusicStop = true; //播放状态
    /**
     * Animator position saved on pause, so resuming continues the cover rotation from the same
     * angle instead of from zero.
     */
    private long currentPlayTime;
    /**
     * Cropped image file, assigned inside the REQ_ZOOM condition and then uploaded.
     */
    private File file;
    /**
     * Item currently shown in the play bar; in the toggle, playStates 1 means playing and 2 means
     * paused.
     */
    private BroadCastListDetailBean.DataBeanX.ListBean.DataBean musicDetailsBean;
    ImageView bannerPoint4;
    /**
     * Camera output URI from FileUtils.createImageUri on Android Q and above, read back when
     * REQ_TAKE_PHOTO returns.
     */
    Uri photoUri;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and attachToRoot false, so the view is only returned here and
        // the root's layout_ attributes are not resolved against a parent at this point.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage, null, false);
    }

    BroadCastInterface broadCastInterface;

    RecommendInterface recommendInterface;

    @Override
    public void initView(View mContentView) {
        // Binding must come first, because every later step touches @BindView fields; the EventBus
        // registration is undone in onDestroy.
        ButterKnife.bind(this, mContentView);
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(getActivity());
        //初始化tablayout
        setSlidingTablayout();
        //初始化数据
        getHomePageData();

    }


    /**
     * Sets up the two tab pages; titles[i] labels fragmentList[i], so a new page needs its title
     * at the same index. The fragments are kept in fields so they can be reached after creation.
     */
    private void setSlidingTablayout() {

        String[] titles = {"推荐", "电台"};
        List<Fragment> fragmentList = new ArrayList<>();
        recommendFragment = new RecommendFragment();
        broadCastFragment = new BroadCastFragment();
        fragmentList.add(recommendFragment);
        fragmentList.add(broadCastFragment);
        // Uses the fragment's own host FragmentManager for the child pages.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapter);
        slidingtabLayout.setViewPager(mViewPager, titles);

    }

    /**
     * Fires the banner request and the version check together; each response is routed back by its
     * tag (BANNER or VersonUpdate).
     */
    private void getHomePageData() {
        requestNetGet(Httpurl.MAINAPI.Banner + "home", BANNER);
        // The version name is appended directly after VersonUpgrade, so that base string must end
        // in a query parameter waiting for a value; for example, version 1.2.0 produces
        // ...1.2.0&os=android.
        requestNetGet(Httpurl.LOGINAPI.VersonUpgrade + Utils.getVersionName(getActivity()) + "&os=android", VersonUpdate);
        Log.e("ver", Utils.getVersionName(getActivity()));
    }

    /**
     * Wires the banner page changes to the dot indicator and the app bar scroll to the toolbar
     * fade.
     */
    @Override
    public void initListener() {
        //banner的ui
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot to the page the banner just settled on.
                setBannerIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置头部toolbar的透明度
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Distance the app bar can scroll before the toolbar is fully shown, taken once from
            // the measured heights.
            private int height;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Measured on the first offset callback rather than at setup, because by then both
                // views have been laid out and report real heights.
                if (isfirst) {
                    height = collapsingbar.getHeight() - testtoolbar.getHeight();
                    isfirst = false;
                }
                // Fade is proportional to scroll distance; for example, with a 600px collapsing
                // bar and a 150px toolbar, height is 450, so an offset of -225 gives alpha 0.5 and
                // -450 gives 1.0.
                float alpha = (float) Math.abs(verticalOffset) / (float) height;
                // The background drawable takes alpha in 0–255 (0.5 becomes 127), while the view's
                // own alpha takes 0–1, so both are set to fade the background together with the
                // toolbar contents.
                testtoolbar.getBackground().setAlpha((int) (255 * alpha));
                testtoolbar.setAlpha(alpha);
            }
        });
    }

    /**
     * Highlights the dot at position with banner_lunbo2 and resets every other dot to
     * banner_lunbo, so exactly one dot is highlighted after each call.
     */
    private void setBannerIndicator(int position) {
        for (int i = 0; i < imgList.size(); i++) {
            if (i == position) {
                imgList.get(i).setImageResource(R.drawable.banner_lunbo2);
            } else {
                imgList.get(i).setImageResource(R.drawable.banner_lunbo);
            }
        }
    }

    /**
     * Request tags; each one is passed to a request call and matched in loadNetResult's switch.
     */
    private final static String BANNER = "banner";
    private static final String VersonUpdate = "VersonUpdate";
    private static final String updateUserInfo = "updateUserInfo";
    private static final String doupload = "doupload";

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the response first; every case then ignores a null json body.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case BANNER:
                if (json != null) {
                    bannerBean = gson.fromJson(json, BannerBean.class);

                    // The banner list sits two levels deep in the response (data.data), and that
                    // inner list drives both the dots and the pages.
                    setBannerData(bannerBean.getData().getData());
                }
                break;
            case VersonUpdate:
                if (json != null) {
                    UpdateVersonBean versonBean = gson.fromJson(json, UpdateVersonBean.class);
                    if (versonBean.getCode() == 200) {
                        // The update dialog appears only for a code-200 reply whose isNew flag is
                        // false, meaning the running version is not the newest one.
                        if (!versonBean.getData().isIsNew()) {
                            showUpdateVersion(versonBean.getData());
                        }
                    }
                }
                break;

            case updateUserInfo:
                if (json != null) {
                    UpdataPersonal updataPersonal = gson.fromJson(json, UpdataPersonal.class);
                    if (updataPersonal.getCode() == 200) {
                        // The avatar URL is saved under the "photo" preference only when it is
                        // non-empty; on failure a toast appears and the dialog stays open so the
                        // user can retry.
                        if (!TextUtils.isEmpty(updataPersonal.getData().getAvatar_url()))
                            SPUtils.setParam(getActivity(), "photo", updataPersonal.getData().getAvatar_url());
                        if (firstSettingDialog != null) {
                            firstSettingDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(getActivity(), "设置个人信息失败");
                    }
                }
                break;
            case doupload:
                if (json != null) {
                    UploadImageBean uploadImageBean = gson.fromJson(json, UploadImageBean.class);
                    if (uploadImageBean.getCode() == 200) {
                        if (firstSettingDialog != null) {
                            // A successful upload hands both the server path and its full URL to
                            // the open dialog, which stays open for the rest of the form.
                            firstSettingDialog.setImagePath(uploadImageBean.getData().getPath(), uploadImageBean.getData().getPath_url());
                        }
                    } else {
                        ToastUtil.show(getActivity(), "图片上传失败");
                    }
                }

                break;
        }
    }

    /**
     * Creates the profile dialog and registers this fragment as its callback; storing it in
     * firstSettingDialog is what lets later upload and profile responses reach it.
     */
    private void setFirstLogin() {
        firstSettingDialog = new FirstSettingDialog(getActivity());
        firstSettingDialog.setCallBack(this);
        firstSettingDialog.show();
    }

    /**
     * Shows a non-cancelable update prompt. With a forced update, cancelling finishes the host
     * activity; confirming opens a progress dialog and starts the download.
     */
    private void showUpdateVersion(UpdateVersonBean.DataBean data) {
        new IosAlertDialog(getActivity()).builder().setCancelable(false).setTitle("版本更新")
                .setMsg(data.getContent())
                .setNegativeButton("取消", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isForceUpdate()) {
                            getActivity().finish();
                        }
                    }
                }).setPositiveButton("确定", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.download_apk_progress, null, false);
                ProgressBar mProgress = inflate.findViewById(R.id.mProgress);
                TextView tvProgress = inflate.findViewById(R.id.tv_progress);
                // Progress dialog built from download_apk_progress; its bar and label are handed
                // to InstallApk, which updates them as bytes arrive.
                AlertDialog progressDialog = new AlertDialog.Builder(getActivity()).setView(inflate).setTitle("下载进度").create();
                progressDialog.show();
                // Taps outside the progress dialog do not dismiss it while the download runs.
                progressDialog.setCanceledOnTouchOutside(false);

                InstallApk(data, mProgress, tvProgress);
            }
        }).show();
    }

    /**
     * Downloads the APK from data.download.android and, once it completes, installs it. The
     * passed-in views display progress during the download.
     */
    private void InstallApk(UpdateVersonBean.DataBean data, ProgressBar mProgressBar, TextView tvProgress) {
        InstallUtils.with(getActivity())
                //必须-下载地址
                .setApkUrl(data.getDownload().getAndroid())
                //下载回调
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        // The downloaded archive is installed only if its package name equals this
                        // app's; otherwise a failure toast is shown and nothing more happens.
                        if (!isOwnPackageArchive(path)) {
                            Toast.makeText(getActivity(), "安装失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Install permission is checked before installing; if denied, the user is
                        // sent to the system setting, and a denial there finishes the activity.
                        InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                //安装APK
                                InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        Toast.makeText(getActivity(), "正在安装程序", Toast.LENGTH_SHORT).show();
                                        // After a successful install hand-off from the direct
                                        // path, the activity is finished; the settings path below
                                        // only shows the toast.
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        Toast.makeText(getActivity(), "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {

                                new AlertDialog.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //打开设置页面
                                                InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //安装APK
                                                        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
                                                            @Override
                                                            public void onSuccess() {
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
                        Log.e("dow", "onLoading: " + current);
                        // ProgressBar stores int values, so total and current are cast; the
                        // percentage is computed in long before its cast, e.g. 5,000,000 of
                        // 20,000,000 bytes gives 25.
                        mProgressBar.setMax((int) total);
                        mProgressBar.setProgress((int) current);
                        int progress = (int) (current * 100 / total);
                        tvProgress.setText("已下载 : " + progress + "%");
                    }

                    @Override
                    public void onFail(Exception e) {
                        //下载失败
                        Toast.makeText(getActivity(), "下载:" + e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void cancle() {

                    }
                })
                .startDownload();

    }

    /**
     * Returns false when the fragment is detached or the path is empty. Otherwise it parses the
     * archive's manifest with no extra flags, gets null if the file is not a readable APK, and
     * compares the parsed package name with the running app's.
     */
    private boolean isOwnPackageArchive(String path) {
        Activity activity = getActivity();
        if (activity == null || TextUtils.isEmpty(path)) {
            return false;
        }
        PackageInfo archiveInfo = activity.getPackageManager().getPackageArchiveInfo(path, 0);
        return archiveInfo != null && activity.getPackageName().equals(archiveInfo.packageName);
    }

    /**
     * Adds one dot per entry to ll_indicator, with the first dot highlighted to match the initial
     * page, then configures and starts the banner. Dots are appended without clearing ll_indicator
     * first.
     */
    private void setBannerData(List<BannerBean.DataBeanX.DataBean> data) {
        imgList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            // 2dp of padding on each side leaves 4dp between neighbouring dots.
            imageView.setPadding(Utils.dp2px(getActivity(), 2), 0, Utils.dp2px(getActivity(), 2), 0);
            if (i == 0) {
                imageView.setImageResource(R.drawable.banner_lunbo2);
            } else {
                imageView.setImageResource(R.drawable.banner_lunbo);
            }
            imgList.add(imageView);
            ll_indicator.addView(imageView);
        }

        // Auto-plays with 3000 ms between pages; CustomAdapter renders each entry.
        banner.setAutoPlay(true)
                .setPages(data, new CustomAdapter())
                .setBannerAnimation(BannerUIAnimation.class)
                .setDelayTime(3000)
                .setIndicatorGravity(0)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // Entries with an empty url do nothing on click. Type 1 opens
                        // BannerDetailActivity with the title and url. Type 2 treats the url as
                        // "kind/id" and routes by kind.
                        if (!TextUtils.isEmpty(bannerBean.getData().getData().get(position).getUrl())) {
                            HashMap<String, String> bannerMap = new HashMap<>();
                            bannerMap.put("bannerID", String.valueOf(bannerBean.getData().getData().get(position).getId()));
                            if (bannerBean.getData().getData().get(position).getType() == 1) {
                                //打开webview
                                Bundle bundle = new Bundle();
                                bundle.putString("title", bannerBean.getData().getData().get(position).getTitle());
                                bundle.putString("url", bannerBean.getData().getData().get(position).getUrl());
                                ActivityUtils.jumpToActivity(getActivity(), BannerDetailActivity.class, bundle);
                            } else if (bannerBean.getData().getData().get(position).getType() == 2) {
                                // For example, "article/42" splits into ["article", "42"] and
                                // opens the article screen with articleID "42"; a kind other than
                                // article, course or media matches no case and does nothing.
                                String[] split = bannerBean.getData().getData().get(position).getUrl().split("/");
                                switch (split[0]) {
                                    case "article":
                                        Bundle bundle = new Bundle();
                                        bundle.putString("articleID", String.valueOf(split[1]));
                                        ActivityUtils.jumpToActivity(getActivity(), BannerArticleDetailsActivity.class, bundle);
                                        break;
                                    case "course":
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("id", String.valueOf(split[1])); //课程id
                                        ActivityUtils.jumpToActivity(getActivity(), BannerClassRoomActivity.class, bundle1);
                                        break;
                                    case "media":
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("id", String.valueOf(split[1]));
                                        ActivityUtils.jumpToActivity(getActivity(), BroadCastDetailsActivity.class, bundle2);
                                        break;
                                }
                            }
                        }
                    }
                }).start();

    }

    /**
     * Single click handler for the play bar controls and both search entry points, dispatched by
     * view id.
     */
    @OnClick({R.id.img_open, R.id.img_playbar_cover, R.id.mCheckbox_playerbar, R.id.img_playbar_close, R.id.tv_search,
            R.id.rl_font, R.id.tv_search_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_open:
                // Opens the full player with the current item and a "home" origin, stops the cover
                // rotation and shows the playing icon.
                Bundle bundle = new Bundle();
                bundle.putSerializable("databean", musicDetailsBean);
                bundle.putString("from", "home");
                ActivityUtils.jumpToActivity((Activity) mContext, PlayBroadCastActivity.class, bundle);
                objectAnimator.cancel();
                imgPlaybarClose.setVisibility(View.GONE);
                mImagePlayerbar.setImageResource(R.mipmap.flower_started);
                break;
            // Hides the bar and sets isMusicStop, so later PlayBarStateBean events no longer bring
            // the bar back.
            case R.id.img_playbar_close:
                rlPlayerbar.setVisibility(View.GONE);
                isMusicStop = true;
                break;
            case R.id.mCheckbox_playerbar:
                // Toggles between playing (1) and paused (2). Pausing stores the animator's play
                // time; resuming calls start(), which resets to zero, and then seeks, so the seek
                // has to come after start. For example, a pause at 2500 ms of the 10,000 ms turn
                // resumes at 90 degrees.
                if (musicDetailsBean.getPlayStates() == 1) {
                    mIservice.callPauseMusic();
                    // The close button is offered only while paused and is hidden again on resume.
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
            case R.id.tv_search:
                jumpSearchActivity();
                break;
            case R.id.tv_search_toolbar:
                jumpSearchActivity();
                break;
        }
    }

    /**
     * Both search views open SearchActivity with from set to "home".
     */
    private void jumpSearchActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        ActivityUtils.jumpToActivity(getActivity(), SearchActivity.class, bundle);
    }

    /**
     * Binds to MusicService, with BIND_AUTO_CREATE creating the service if it is not running. On
     * connect it stores the binder as Iservice, shows the play bar and creates or restarts the
     * cover rotation.
     */
    private void bindMusicService() {
        Intent intent = new Intent(getActivity(), MusicService.class);
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mIservice = (Iservice) service;
                rlPlayerbar.setVisibility(View.VISIBLE);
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
    }

    /**
     * One full 360-degree turn every 10 seconds at constant speed, repeating without end until
     * cancelled.
     */
    private void setAnimation() {
        objectAnimator = ObjectAnimator.ofFloat(imgPlaybarCover, "rotation", 0f, 360.0f);
        objectAnimator.setInterpolator(new LinearInterpolator());//不停顿
        objectAnimator.setDuration(10000);//设置动画时间
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数,这里-1代表无限
        objectAnimator.start();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so the subscriber is removed when the fragment
        // is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {

    }

    /**
     * Delivered on the main thread. When the state is true, the bar is running and currently
     * hidden, it is made visible and slides up from 1.2 times its own height below. When the state
     * is false and the bar is running, it slides down by the same distance and is set to GONE when
     * the slide ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayBarState(PlayBarStateBean playBarStateBean) {
        if (playBarStateBean.isState() && !isMusicStop && rlPlayerbar.getVisibility() == View.GONE) {
            rlPlayerbar.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                    0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.2f, TranslateAnimation.RELATIVE_TO_SELF, 0);
            // fillAfter is false, so the view returns to its layout position after the slide;
            // hiding it depends on the GONE set in onAnimationEnd.
            translateAnimation.setFillAfter(false);
            translateAnimation.setDuration(500);
            rlPlayerbar.startAnimation(translateAnimation);
        } else if (!playBarStateBean.isState() && !isMusicStop) {
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.2f);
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
     * With both camera and storage already granted, the full two-option picker opens directly;
     * otherwise an explanation dialog comes first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //用户已经允许该权限
            showSelectDialog(0);
        } else {
            checkPermissionsDialog();
        }

    }

    // 检查权限弹窗
    private void checkPermissionsDialog() {
        // On agree, requestEach emits one Permission per requested name, and grantedCount waits
        // until both have reported. Both granted opens both options; storage only opens the
        // album-only picker; camera only or neither shows a toast.
        new IosAlertDialog(getActivity()).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset on every agree tap, so a repeated request counts its own two
                        // results from zero.
                        grantedCount = 0;
                        // 申请存储和相机权限
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        Log.e("tag_accept", permission.granted + "  " + permission.name + "  " + permission.shouldShowRequestPermissionRationale);

                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        // 两个权限都已有结果
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                showSelectDialog(0);
                                            } else if (writePermissionGrant) {
                                                showSelectDialog(1);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(getActivity(), "存储权限已被拒,拍照后无法存储图片，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(getActivity(), "已拒权限,如需开启请前往设置手动开启");
                                            }

                                        }

                                    }
                                });
                    }
                }).show();
    }

    /**
     * Number of permission results received for the current request; compared with 2 because
     * exactly two permissions are requested.
     */
    int grantedCount = 0;

    /**
     * Called by FirstSettingDialog when its image is tapped.
     */
    @Override
    public void imgClick() {
        //选择图片
        requestPermission();
    }

    /**
     * Posts the dialog's form map as the profile update; the reply is handled under
     * updateUserInfo.
     */
    @Override
    public void btnSure(Map<String, String> map) {
        //设置个人信息
        requestNetPost(Httpurl.USERAPI.updateInfo, map, updateUserInfo);
    }

    /**
     * Type 0 offers camera and album, type 1 offers only album, and any other value offers only
     * camera.
     */
    private void showSelectDialog(int showItemType) {
        String[] strings;
        if (showItemType == 0) {
            strings = new String[]{"拍照", "从相册选择"};
        } else if (showItemType == 1) {
            //无相机权限，显示只从相册选择选项
            strings = new String[]{"从相册选择"};
        } else {
            strings = new String[]{"拍照"};
        }
        new AlertViewBottomDialog2.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择选择方式")
                .setData(strings)
                .setOnItemClickListener(new AlertViewBottomDialog2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 means camera for types 0 and 2 but album for type 1, because
                        // type 1's only item is the album; position 1 exists only in type 0 and
                        // means album.
                        switch (position) {
                            case 0:
                                if (showItemType == 0 || showItemType == 2) {
                                    //拍照
                                    openCamera();
                                } else {
                                    openAlbum();
                                }
                                break;
                            case 1:
                                openAlbum();
                                break;
                        }
                    }
                }).build().show();
    }

    private void openCamera() {
        // From Android Q the photo goes to a MediaStore URI. Below Q it goes to a timestamped file
        // in the app's directory, exposed through FileProvider from Android N and as a plain file
        // URI before N. The grant flags let the camera app write to that URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 创建图片保存路径
            photoUri = FileUtils.createImageUri(getActivity());
            //启动相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_TAKE_PHOTO);

        } else {
            // 设置系统相机拍照后的输出路径
            // 创建拍照后存放的图片文件
            imgPath = FileUtils.getDirFile(getActivity(), System.currentTimeMillis() + "oriTrim.jpg").getAbsolutePath();
            File imgFile = new File(imgPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared with that authority.
                imgUri = FileProvider.getUriForFile(getActivity(),
                        Tools.getPackageName() + ".provider", imgFile);
            } else {
                imgUri = Uri.fromFile(imgFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定存储路径，这样就可以保存原图了
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        }


    }

    /**
     * 从相册中获取图片
     */
    public void openAlbum() {
        // Picks one image from external storage media; the result comes back under REQ_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The upload lists are recreated here, so each upload carries
        // just the one cropped file.
        if (resultCode == Activity.RESULT_OK) {
            files = new ArrayList<>();
            fileParamName = new ArrayList<>();
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    // The crop source must be the URI openCamera wrote to, so this SDK check
                    // mirrors the one there: photoUri from Q, imgUri below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //拍照后要裁剪文件的临时URI
                        outputUri = Tools.createImageFile(getActivity(), true);
                        FileUtils.toCrop(getActivity(), photoUri, outputUri, REQ_ZOOM);
                    } else {
                        //拍照后要裁剪文件的临时URI
                        outputUri = Tools.createImageFile(getActivity(), true);
                        FileUtils.toCrop(getActivity(), imgUri, outputUri, REQ_ZOOM);
                    }
                    break;
                case REQ_ALBUM:
                    if (data != null) {
                        //相册中获取到的文件的URI
                        Uri albumUri = Tools.getPictureUri(getActivity(), data);
                        //裁剪输出文件的临时URI
                        outputUri = Tools.createImageFile(getActivity(), true);
                        FileUtils.toCrop(getActivity(), albumUri, outputUri, REQ_ZOOM);
                    }
                    break;
                case REQ_ZOOM:
                    // The crop is accepted only with result data, a known outputUri and a file
                    // resolved from it, and that file is assigned in the same test.
                    if (data != null && outputUri != null && (file = FileUtils.getCropFile(getActivity(), outputUri)) != null) {
                        imgPath = file.getAbsolutePath();
                        //文件保存的路径
                        file = new File(imgPath);
                        imgName = file.getName();
                        fileParamName.add(imgName);
                        files.add(file);
                        // params is reused across requests, so it is cleared before adding the
                        // single "type" = "image" field; the file's own name is its form name.
                        params.clear();
                        params.put("type", "image");
                        //上传图片的请求
                        requestNetPost(Httpurl.USERAPI.uploadImg, params, fileParamName, files, doupload, doupload, false, true);

                    }
                    break;

            }
        }
        // Runs for every result, including cancelled ones, so a stale path from an earlier capture
        // is never reused.
        imgPath = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
