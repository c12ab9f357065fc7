/*
 * Shows one user's profile page: the user id comes from the intent extras, the profile header is
 * filled from the "getUserInfo" response, and that response then triggers paged loading of the
 * user's time records. Each record page is merged into data1, and all of data1 is regrouped into
 * year sections (list) for PersonDetailAdapter. The adapter's camera callback runs a permission
 * check, then opens a media picker or PublishTimeRecordActivity with request code 110; a 111
 * result or a picker result leads back here. onCircleDelete, reached through EventBus, removes
 * deleted records; it is registered in initView and unregistered in onDestroy.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PersonDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.PersonTimebean;
import com.landatec.aidu.bean.RecordDraftBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.bean.UserTimeRecordBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class PersonalDetailActivity extends BaseTransparentActivity {
    /**
     * 1-based page number sent as "?page=" by getCircleData. It is reset to 1 on refresh and after
     * a publish result, and onLoadMore raises it only while it is below data.getLast_page().
     */
    int page = 1;
    /**
     * Set before each record request; loadNetResult reads it to decide whether the page is
     * appended to data1 or replaces it, and which footer or header completion call to make.
     */
    private boolean isLoadMore = false;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_authentication_message)
    TextView tvAuthenticationMessage;
    @BindView(R.id.img_userPhoto)
    ImageView imgUserPhoto;
    @BindView(R.id.ll_user_photo)
    RelativeLayout llUserPhoto;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_none)
    LinearLayout tvNone;
    /**
     * Flat list of every loaded record across pages, in response order. On page 1 a placeholder
     * record is put first, and the year sections in list are rebuilt from this after every page.
     */
    List<TimeRecordBean.DataBeanX.DataBean> data1 = new ArrayList<>();
    /**
     * Year sections built from data1, one PersonTimebean per run of records with the same year; a
     * new list is created on every successful page.
     */
    private List<PersonTimebean> list;
    /**
     * The section currently being filled while grouping; the same list object is held by the last
     * PersonTimebean added, so appending here grows that section.
     */
    private List<TimeRecordBean.DataBeanX.DataBean> mylist;
    private PersonDetailAdapter personDetailAdapter;
    private String userId;    //用户ID
    private UserInfo.DataBean userData;
    /**
     * Last successful record response; its last page number bounds onLoadMore.
     */
    private UserTimeRecordBean.DataBeanX data;
    private RxPermissions rxPermissions;
    /**
     * Set from the permission results in checkPermissionsDialog and read only once both results
     * have arrived.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    @Override
    public void initView() {
        // Views must be bound before initData configures mRecyclerview. Registration here lets
        // onCircleDelete receive events until onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        // Id of the profile to show; defaults to "" when the extra is missing.
        String tempId = bundle.getString("userId", "");
        userId = (String) SPUtils.getParam(PersonalDetailActivity.this, "userId", "");
        //获取用户个人基础信息
        requestNetGet(Httpurl.TEACHAPI.getUserInfo + tempId, "getUserInfo", true);


        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is turned off, so paging comes from the load-more footer, and reloads
        // come from onActivityResult calling getCircleData directly.
        mRecyclerview.setPullRefreshEnabled(false);
    }

    /**
     * Does nothing until userData is set, so it is safe to call before the profile has loaded; the
     * URL is the record endpoint plus the user id and the current page.
     */
    private void getCircleData() {
        if (userData != null) {
            requestNetGet(Httpurl.TimeRecord.UserTimeRecord + userData.getUser().getId() + "?page=" + page, "UserTimeRecord");
        }
    }

    /**
     * Requires userData to be non-null; it is called only right after userData is assigned from a
     * 200 response.
     */
    private void setUSerInfo() {
        tvUserId.setText("ID：" + userData.getUser().getInvitation_code());
        tvUserName.setText(userData.getUser().getName());
        Glide.with(this)
                .load(userData.getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto))
                .into(imgUserPhoto);

        // A String info hides the certification line. Any other value is serialized back to JSON
        // and parsed as CertificateInfoBean, turning the untyped structure Gson produced into the
        // typed bean.
        if (userData.getUser().getInfo() instanceof String) {


            tvAuthenticationMessage.setVisibility(View.GONE);
        } else {
            String s = gson.toJson(userData.getUser().getInfo());
            CertificateInfoBean certificateInfoBean = gson.fromJson(s, CertificateInfoBean.class);

            // Role 2 shows hospital, "/", then office and title joined with no separator, e.g.
            // "H/OfficeTitle"; role 3 shows school/title; role 4 puts a fixed prefix before the
            // title; role 1 shows fixed text. Any other role leaves the text unchanged, but the
            // line is still made visible.
            if (certificateInfoBean.getRole() == 2) {   //医生
                tvAuthenticationMessage.setText(certificateInfoBean.getHospital() + "/" + certificateInfoBean.getOffice() + certificateInfoBean.getTitle());
            } else if (certificateInfoBean.getRole() == 3) {    //老师
                tvAuthenticationMessage.setText(certificateInfoBean.getSchool() + "/" + certificateInfoBean.getTitle());
            } else if (certificateInfoBean.getRole() == 4) {
                tvAuthenticationMessage.setText("患者服务专员·" + certificateInfoBean.getTitle());
            } else if (certificateInfoBean.getRole() == 1) {
                tvAuthenticationMessage.setText("癌度船长，优质动态用户");
            }
            tvAuthenticationMessage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears load-more state and the no-more footer, so the next response replaces
                // data1 instead of appending to it.
                isLoadMore = false;
                mRecyclerview.setNoMore(false);
                page = 1;
                getCircleData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, successive calls fetch pages 2 and 3. At page 3 no request is
                // sent; the footer switches to the no-more hint and its spinner stops.
                if (page < data.getLast_page()) {
                    page++;
                    getCircleData();
                } else {
                    mRecyclerview.setNoMore(true);
                    mRecyclerview.loadMoreComplete();
                }
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_detail;
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "UserTimeRecord":
                // A null result changes nothing, including the refresh and load-more indicators.
                if (result != null) {
                    UserTimeRecordBean circleBean = gson.fromJson(result, UserTimeRecordBean.class);
                    if (circleBean.getCode() == 200) {
                        data = circleBean.getData();
                        if (data.getData() != null && data.getData().size() > 0) {
                            List<TimeRecordBean.DataBeanX.DataBean> data2 = data.getData();

                            if (isLoadMore) {
                                data1.addAll(data2);
                                mRecyclerview.loadMoreComplete();
                            } else {
                                // Only on a non-append response: a record with no fields set
                                // except created_at, which is the current time in the same
                                // "yyyy-MM-dd HH:mm:ss" form, is inserted at index 0 of the
                                // response list. It therefore falls into the current year's
                                // section at adapter position 0.
                                TimeRecordBean.DataBeanX.DataBean dataBean = new TimeRecordBean.DataBeanX.DataBean();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String str = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                                dataBean.setCreated_at(str);
                                data2.add(0, dataBean);

                                data1.clear();
                                data1.addAll(data2);
                                mRecyclerview.refreshComplete();
                            }
                            // Regroups all of data1, not only the new page. Each created_at is
                            // split at the space to get the date, which is stored as pushTime, and
                            // the year is the part before the first "-". Records are grouped only
                            // while consecutive years match; for example 2023-05-01, 2023-01-02,
                            // 2022-12-30 give sections "2023" with 2 records and "2022" with 1,
                            // while a year that reappears later opens a new section.
                            list = new ArrayList<>();
                            String str = "";
                            for (int i = 0; i < data1.size(); i++) {
                                String[] timeArr = data1.get(i).getCreated_at().split(" ");
                                data1.get(i).setPushTime(timeArr[0]);
                                String[] dateArr = timeArr[0].split("-");

                                if (!dateArr[0].equals(str)) {
                                    str = dateArr[0];
                                    mylist = new ArrayList<>();
                                    mylist.add(data1.get(i));
                                    list.add(new PersonTimebean(str, mylist));
                                } else {
                                    mylist.add(data1.get(i));
                                }
                            }

                            setAdapter();
                        } else if (isLoadMore) {
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.setVisibility(View.GONE);
                            tvNone.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Utils.getErrorMsg(result);
                        // On a non-200 code the footer spinner is stopped for load-more requests;
                        // no completion call is made for a first-page request.
                        if (isLoadMore) {
                            mRecyclerview.loadMoreComplete();
                        }
                    }
                }

                break;
            case "getUserInfo":
                if (result != null) {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    if (userInfo.getCode() == 200) {
                        userData = userInfo.getData();
                        setUSerInfo();
                        // Starts record paging with whatever page currently holds, which is 1 on
                        // first load.
                        getCircleData();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;


        }
    }

    /**
     * The first call creates the adapter and wires its camera callback to the permission flow;
     * later calls hand the newly built section list to the existing adapter.
     */
    private void setAdapter() {
        if (personDetailAdapter == null) {
            personDetailAdapter = new PersonDetailAdapter(PersonalDetailActivity.this, list);
            personDetailAdapter.setCameraCallback(new CameraClickCallback() {
                @Override
                public void clickCamera() {
                    requestPermission();
                }
            });
            mRecyclerview.setAdapter(personDetailAdapter);
        } else {
            personDetailAdapter.setData(list);
        }

    }

    private void requestPermission() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int hasWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If either camera or storage permission is missing, an explanation dialog is shown before
        // any system request; with both granted, the camera-enabled picker opens directly.
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            open(true);

        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(PersonalDetailActivity.this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEach emits one Permission per requested name, so the counter is
                        // reset and the decision waits until both results are in. Both granted
                        // calls open(true), storage alone calls open(false), and camera alone or
                        // neither shows a toast.
                        grantedCount = 0;
                        rxPermissions.requestEach( //请求权限方法
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(new Consumer<Permission>() { //订阅消息
                            @Override
                            public void accept(Permission permission) throws Exception {
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//读写权限
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        //同意,打开相机和相册
                                        open(true);
                                    } else if (writePermissionGrant) {
                                        //同意,打开相册
                                        open(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(PersonalDetailActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(PersonalDetailActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }


                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * When a stored "RecordDraft" parses to a draft with a picture list, isCamera is ignored: the
     * draft pictures whose files still exist are sent to PublishTimeRecordActivity with request
     * code 110. Android Q and later check getRealPath and older versions check getPath, so a draft
     * of 3 pictures with 1 file deleted sends 2. Otherwise the picker opens for all media types,
     * with camera use set by isCamera.
     */
    private void open(boolean isCamera) {
        RecordDraftBean recordDraftBean;
        String json = (String) SPUtils.getParam(PersonalDetailActivity.this, "RecordDraft", "");
        recordDraftBean = gson.fromJson(json, RecordDraftBean.class);
        List<LocalMedia> list = new ArrayList<>();
        if (recordDraftBean != null && recordDraftBean.getPicList() != null) {
            for (int i = 0; i < recordDraftBean.getPicList().size(); i++) {
                File file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(recordDraftBean.getPicList().get(i).getRealPath());
                } else {
                    file = new File(recordDraftBean.getPicList().get(i).getPath());
                }
                if (file.exists()) {
                    list.add(recordDraftBean.getPicList().get(i));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("selectList", gson.toJson(list));
            ActivityUtils.startActivityForResult(PersonalDetailActivity.this, PublishTimeRecordActivity.class, 110, bundle);
        } else {
            PicUtils.setCamera(this, list, PictureMimeType.ofAll(), isCamera);
        }
    }

    /**
     * Counts permission results for the current dialog request; reset to 0 each time "同意" is
     * tapped.
     */
    int grantedCount = 0;


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The switch has only one case, because img_back is the only view bound to this
                // handler.
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleDelete(EventBean event) {
        // Only "deleteRecord" events are handled; the message is compared with each record id as a
        // string.
        if (event.getTag().equals("deleteRecord")) {
            // Iterates backwards so that removing index i does not shift the records still to be
            // checked.
            for (int i = data1.size() - 1; i >= 0; i--) {
                if (String.valueOf(data1.get(i).getId()).equals(event.getMessage())) {
                    data1.remove(i);
                }
            }
            // Removes the record from its year section as well, so the adapter's data matches
            // data1 without regrouping.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getDataList().size(); j++) {
                    if (String.valueOf(list.get(i).getDataList().get(j).getId()).equals(event.getMessage())) {
                        list.get(i).getDataList().remove(j);
                    }
                }
            }
            personDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 110 is used for every PublishTimeRecordActivity launch; result 111 reloads from
        // page 1 and replaces data1 with the fresh page.
        if (requestCode == 110 && resultCode == 111) {
            isLoadMore = false;
            mRecyclerview.setNoMore(false);
            page = 1;
            getCircleData();
        }
        //图片选择回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
                    // If the first picked item is a video, only that item is forwarded, with a
                    // toast when more were picked; otherwise every picked item goes to the publish
                    // screen.
                    if (pictures.size() > 0 && pictures.get(0).getMimeType().contains("video")) {
                        //选择的是视频
                        if(pictures.size()>1){
                            ToastUtil.show(PersonalDetailActivity.this,"只能选择一个视频");
                        }
                        List<LocalMedia> list = new ArrayList<>();
                        list.add(pictures.get(0));
                        Bundle bundle = new Bundle();
                        bundle.putString("selectList", gson.toJson(list));
                        ActivityUtils.startActivityForResult(PersonalDetailActivity.this, PublishTimeRecordActivity.class, 110, bundle);
                    } else if (pictures != null && pictures.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("selectList", gson.toJson(pictures));
                        ActivityUtils.startActivityForResult(PersonalDetailActivity.this, PublishTimeRecordActivity.class, 110, bundle);
                    }
                    break;
            }
        }
    }

    /**
     * Set on PersonDetailAdapter in setAdapter; clickCamera starts requestPermission.
     */
    public interface CameraClickCallback {
        void clickCamera();
    }
}
