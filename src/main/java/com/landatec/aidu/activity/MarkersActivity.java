/*
 * Collects one marker check record (treatment date, hospital, remark options, marker entries and
 * images) and sends it as JSON to the EMR check endpoint. Each choice is written both into
 * jsonObject, which becomes the request body, and into saveMarkersBean, which is stored as a draft
 * under the SharedPreferences key "markers_save" and replayed on the next start. Saving with
 * images first fetches upload settings from the server, builds an Alibaba Cloud OSS client from
 * the returned STS token, then uploads the images one after another, collecting their keys or URLs
 * in list. publishData runs only after the last upload succeeds, or at once when no image is
 * chosen.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.MarkersListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveMarkersBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for creating a marker record; the base class supplies the layout hook,
 * initView/initData/initListener order, and the network helpers whose responses arrive in
 * loadNetResult by tag.
 */
public class MarkersActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_markers)
    RelativeLayout rlMarkers;
    @BindView(R.id.mRecyclerview_markers)
    RecyclerView mRecyclerviewMarkers;

    /**
     * Grid adapter over selectList; the cell at position selectList.size(), one past the last
     * image, opens the picker.
     */
    private OperationPicAdapter operationPicAdapter;
    /**
     * Images shown and uploaded, each a fresh LocalMedia holding only path, real path and MIME
     * type copied from the picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw picker result, handed back to the picker through selectionMedia so the gallery opens
     * with the earlier picks already ticked.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private TimePickerView pickerView;
    /**
     * Draft JSON read at start; an empty string means there is no draft to restore.
     */
    private String markers_save;
    /**
     * Draft mirror: time, hospital and notes are set as the user picks them, while images and
     * markers are copied in only when the draft is saved on leaving.
     */
    private SaveMarkersBean saveMarkersBean;
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Filled by the permission request callback and read once both results have arrived.
     */
    boolean cameraPermissionGrant;
    private RxPermissions rxPermissions;
    boolean writePermissionGrant;


    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    private AlertDialog alertDialog;
    /**
     * Index of the next image to upload, which is also the count of finished uploads; reset to 0
     * on each save tap.
     */
    private int uploadsize = 0;
    /**
     * Object keys or full URLs of uploaded images, in upload order; becomes the "images" array of
     * the request.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body built up across the activity's life: treatment_date, hospital_id and remark are
     * put by the setters, images, check and marker by publishData; a key keeps its last value
     * until overwritten.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Marker entries added one per result from the marker selection screen and sent as the
     * "marker" array.
     */
    List<MarkersListBean.DataBean> markersList = new ArrayList<>();

    private MarkersAdapter markersAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_markers;
    }

    @Override
    public void initView() {
        // Views must be bound before the toolbar and time picker are set up.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "标志物", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // The draft is read here so initData can choose between a fresh bean and a restored one.
        markers_save = (String) SPUtils.getParam(this, "markers_save", "");
    }


    @Override
    public void initData(Bundle saveInstanceState) {
        // Images are laid out four per row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);

        mRecyclerviewMarkers.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // setDefaultData needs operationPicAdapter, so it can only run after the adapter is
        // created above.
        if (TextUtils.isEmpty(markers_save)) {
            saveMarkersBean = new SaveMarkersBean();
        } else {
            saveMarkersBean = gson.fromJson(markers_save, SaveMarkersBean.class);
            setDefaultData();
        }
    }

    /**
     * Replays each stored field through the same setters used for live input, so the UI and
     * jsonObject are refilled together; null fields are skipped and the marker list only when it
     * is non-empty.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveMarkersBean.getTime())) {
            setTimeData(saveMarkersBean.getTime());
        }
        if (saveMarkersBean.getHospitalbean() != null) {
            setHospital(saveMarkersBean.getHospitalbean());
        }
        if (saveMarkersBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(saveMarkersBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveMarkersBean.getNotebean() != null) {
            setNoteData(saveMarkersBean.getNotebean());
        }
        if (saveMarkersBean.getMarkersList() != null && saveMarkersBean.getMarkersList().size() > 0) {
            markersList.clear();
            markersList.addAll(saveMarkersBean.getMarkersList());
            setMarkersData();
        }
    }

    /**
     * Save is enabled here, whenever a date is set, either by the picker or from the draft.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * Joins names with newlines for display and ids with commas for "remark"; for entries (3, "A")
     * and (7, "B") the text is "A\nB" and remark is "3,7", while an empty list gives an empty text
     * and remark "".
     */
    private void setNoteData(List<OptionsBean.DataBean> list1) {
        tvNote.setVisibility(View.VISIBLE);

        StringBuilder builder = new StringBuilder();
        String note_content = "";
        for (int i = 0; i < list1.size(); i++) {
            if (i == 0) {
                note_content = list1.get(0).getName();
                builder.append(list1.get(0).getId());
            } else {
                note_content += "\n" + list1.get(i).getName();
                builder.append("," + list1.get(i).getId());
            }
        }
        tvNote.setText(note_content);
        jsonObject.put("remark", builder.toString());
    }

    /**
     * The hospital id is sent as a string.
     */
    private void setHospital(HospitalBean.DataBean.NameBean hospital) {
        tvHospital.setText(hospital.getName());
        jsonObject.put("hospital_id", String.valueOf(hospital.getId()));
    }

    /**
     * With both camera and storage already granted the gallery opens with the camera tile;
     * otherwise an explanation dialog is shown first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Number of permission results received in the current request; reset to 0 before each
     * request.
     */
    int grantedCount = 0;

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grantedCount = 0;//初始化请求权限个数计数器
                //请求权限
                rxPermissions.requestEach(android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {

                                // Counts every result, granted or not, so reaching 2 means both
                                // answers are in.
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                //2代表两个权限都已返回结果
                                if (grantedCount == 2) {
                                    //同时允许了两个权限
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        // Both granted opens the gallery with camera; storage only
                                        // opens it without camera; camera only or neither shows a
                                        // toast and opens nothing.
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        //单独允许了存储权限
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(MarkersActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(MarkersActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });

            }
        })
                .show();
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // The position past the last image is the add cell, so it starts the permission
                // check and picker; any other position previews that image.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(MarkersActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }

    /**
     * Request codes 114 (hospital), 110 (remarks) and 112 (markers) match the branches in
     * onActivityResult.
     */
    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.tv_save, R.id.rl_markers})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(MarkersActivity.this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(MarkersActivity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_markers:
                // The marker screen is started with the empty bundle.
                ActivityUtils.startActivityForResult(MarkersActivity.this, SelectMarkersActivity.class, 112, bundle);
                break;
            case R.id.tv_save:
                // With images, counters and collected URLs are reset and upload settings are
                // fetched, and publishing waits for the uploads; without images the record is
                // posted at once with an empty "images" array.
                if (selectList.size() > 0) {
                    uploadsize = 0;
                    list.clear();
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }
        bundle.clear();
    }

    /**
     * 时间选择器
     */
    private void initTimeSelector() {

        // The picker starts on today and allows dates from the first day of 1910 (month 0 is
        // January) through today.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);

        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // The end date takes today's year, month and day, keeping the current time of day.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker shows only year, month and day columns; a chosen date is formatted and pushed
        // into the UI, the request body and the draft.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                setTimeData(time);
                saveMarkersBean.setTime(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的标签
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats as zero-padded year-month-day, the form stored in both the request and the draft.
     */
    private String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Toolbar back follows the same rule as the hardware key: ask to keep a draft when anything
     * has been entered, otherwise finish.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (judgeIsShowDialog()) {
                    showIosDialog();
                } else {
                    finish();
                }
                // Back is handled here and not passed to super, so the default back action does
                // not run.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "Leave" clears the stored draft; "Save" writes the bean as JSON, storing empty image and
     * marker lists as null so setDefaultData skips them on restore.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SPUtils.setParam(MarkersActivity.this, "markers_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectList.size() > 0) {
                    // The live list is serialized straight away, on the next lines.
                    saveMarkersBean.setSelectList(selectList);
                } else {
                    saveMarkersBean.setSelectList(null);
                }
                if (markersList.size() > 0) {
                    saveMarkersBean.setMarkersList(markersList);
                } else {
                    saveMarkersBean.setMarkersList(null);
                }
                String markersJson = gson.toJson(saveMarkersBean);
                SPUtils.setParam(MarkersActivity.this, "markers_save", markersJson);
                finish();
            }
        }).show();
    }

    /**
     * Opens a multiple-selection image gallery of up to 1000 items, with the camera tile only when
     * flag is true; the result returns under CHOOSE_REQUEST to onActivityResult.
     */
    private void setCamera(boolean flag) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000).minSelectNum(1).imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true).previewVideo(true).enablePreviewAudio(false).isCamera(flag).isZoomAnim(true)
                .sizeMultiplier(0.5f).enableCrop(false).compress(false).hideBottomControls(false).isGif(true).openClickSound(false)
                .selectionMedia(localMedia).previewEggs(true).minimumCompressSize(100).synOrAsy(true).rotateEnabled(true)
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Routes server responses by the tag passed with each request; a null json is ignored in both
     * cases.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    // Code 200 starts the upload chain; any other code only shows the server
                    // error.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishMarkers":
                // A missing body leaves no bean, so neither success handling nor an error message
                // follows.
                BaseDataBean baseDataBean = json == null ? null : gson.fromJson(json, BaseDataBean.class);
                if (baseDataBean != null && baseDataBean.getCode() == 200) {
                    // On success the record list elsewhere is notified via EventBus, the draft is
                    // cleared, this screen closes and the success screen opens.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    SPUtils.setParam(this, "markers_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(MarkersActivity.this, SaveOperationSuccessActivity.class, null);
                } else if (json != null) {
                    Utils.getErrorMsg(json);
                }
                break;
        }
    }

    /**
     * Builds an OSS client from the STS key id, secret and token in the server reply; a new client
     * is made on each save tap.
     */
    private void initALiUpload() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        //设置网络参数（超时时间等）
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The endpoint also comes from the server reply.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The dialog must exist before uploadPic, which writes into its text views.
        setProgressBar();
        uploadPic();
    }

    /**
     * Builds the non-dismissable progress dialog; a maximum of 100 lets the bar take a percentage
     * directly.
     */
    private void setProgressBar() {
        View dialogView = LayoutInflater.from(MarkersActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = dialogView.findViewById(R.id.mProgress);
        tv_progress = dialogView.findViewById(R.id.tv_progress);
        tv_pic_num = dialogView.findViewById(R.id.tv_pic_num);

        alertDialog = new AlertDialog.Builder(this).setView(dialogView).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        mProgressBar.setMax(100); //设置最大值
    }

    /**
     * Uploads the image at index uploadsize; its success callback calls this again for the next
     * index, so uploads run one at a time despite the client allowing nine concurrent requests.
     */
    private void uploadPic() {
        // Recreates the dialog if it was never built.
        if (alertDialog == null) {
            setProgressBar();
        }

        // 构造上传请求
        if (selectList.get(0).getMimeType().contains("video")) {
            // When the first item is a video, index 0 is labelled as the video and later ones as
            // its cover.
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }

        } else {
            // Labels are 1-based: index 0 shows image 1.
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :0%");
        // Guards against running past the last image.
        if (uploadsize < selectList.size()) {
            // The object key is the server prefix plus the upload index and the local file name.
            // Example: prefix "p/" and path ".../img_01.jpg" at index 0 give "p/0_img_01.jpg".
            String[] split = selectList.get(uploadsize).getPath().split("/");
            String filename = split[split.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;
            // Uploads the local file at getPath() into the server-given bucket under the key built
            // above.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps long arithmetic accurate: 512 of
                            // 2048 bytes gives 51200 / 2048 = 25. The callback is off the main
                            // thread, hence runOnUiThread.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Incremented on the SDK callback thread and read again in the UI runnable
                    // below.
                    uploadsize++;
                    Log.e("--成功--", "" + uploadsize);

                    // The first item's MIME type decides for every upload whether the bare object
                    // key or the media URL prefix plus key is recorded.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With three images, indexes 0, 1 and 2 upload in turn and the third
                            // success brings uploadsize to 3, which dismisses the dialog and
                            // publishes.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                    // A failure logs details, closes the dialog and shows a toast; the chain stops
                    // at that index, and the next save tap resets uploadsize and list, so every
                    // image is uploaded again.
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.show(MarkersActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }

    }

    /**
     * Completes the body with images, the check type "markers" and the marker array, then posts it
     * under the tag "PublishMarkers" handled in loadNetResult.
     */
    private void publishData() {
        JSONArray imgarray = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            imgarray.add(list.get(i));
        }
        // Images go in as a plain array, empty when nothing was uploaded.
        jsonObject.put("images", imgarray.toArray());
        jsonObject.put("check", "markers");

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < markersList.size(); i++) {
            JSONObject object = new JSONObject();
            // Each entry sends id and number as strings; the label is short_title alone when title
            // is empty, else for short "A" and title "B" it becomes "A(B)".
            object.put("marker_id",String.valueOf(markersList.get(i).getId()));
            if(TextUtils.isEmpty(markersList.get(i).getTitle())){
                object.put("marker",markersList.get(i).getShort_title());
            }else {
                object.put("marker",markersList.get(i).getShort_title()+"("+markersList.get(i).getTitle()+")");
            }
            object.put("unit",markersList.get(i).getUnit());
            object.put("number", String.valueOf(markersList.get(i).getUnit_num()));

            jsonArray.add(object);
        }
        jsonObject.put("marker",jsonArray.toArray());


        // The whole accumulated object is serialized as the POST body.
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "PublishMarkers");
    }


    /**
     * The picker returns RESULT_OK, while the other screens return the custom codes 111 or 112,
     * which are not RESULT_OK and so reach the later branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The new picker result replaces the old one, and selectList is rebuilt from
                    // copies carrying only path, real path and MIME type.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // On Android 10 and later the path is replaced by the real path, which is then
                    // used for the file name and the upload source.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int j = 0; j < selectList.size(); j++) {
                            selectList.get(j).setPath(selectList.get(j).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 110 && resultCode == 111) {
            // The remarks screen returns its choices as a JSON array of options.
            String json = data.getStringExtra("json");
            List<OptionsBean.DataBean> list = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(list);
            saveMarkersBean.setNotebean(list);
        } else if (requestCode == 114 && resultCode == 111) {
            // The hospital arrives as a Serializable extra and is applied to the UI, the body and
            // the draft.
            HospitalBean.DataBean.NameBean serializableExtra = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(serializableExtra);
            saveMarkersBean.setHospitalbean(serializableExtra);

        } else if (requestCode == 112 && resultCode == 112) {
            // Each result appends one entry, with no check for an existing one.
            MarkersListBean.DataBean bean = (MarkersListBean.DataBean) data.getSerializableExtra("bean");
            markersList.add(bean);
            setMarkersData();
        }
    }

    /**
     * Creates the adapter and delete callback on the first call only; later calls just show the
     * list again and refresh it.
     */
    private void setMarkersData() {
        if (markersAdapter == null) {
            markersAdapter = new MarkersAdapter(this, markersList);
            markersAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    markersList.remove(position);
                    markersAdapter.notifyItemRemoved(position);
                    // Rows after the removed one are rebound so the positions they report to the
                    // delete callback stay current.
                    markersAdapter.notifyItemRangeChanged(position, markersList.size() - position);
                    // An empty list is hidden; setMarkersData shows it again on the next addition.
                    if (markersList.size() == 0) {
                        mRecyclerviewMarkers.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewMarkers.setAdapter(markersAdapter);
            mRecyclerviewMarkers.setVisibility(View.VISIBLE);
        } else {
            if (mRecyclerviewMarkers.getVisibility() == View.GONE) {
                mRecyclerviewMarkers.setVisibility(View.VISIBLE);
            }
            markersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when anything has been entered: a date shown in its view, a hospital, images, markers
     * or notes.
     */
    private boolean judgeIsShowDialog() {
        if (!TextUtils.isEmpty(tvDate.getText().toString()) || saveMarkersBean.getHospitalbean() != null || selectList.size() > 0 || markersList.size() > 0 || saveMarkersBean.getNotebean() != null) {
            return true;
        } else {
            return false;
        }
    }
}
