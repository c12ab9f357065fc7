/*
 * Edits one saved marker check record: the id arrives in the intent extras, the record is fetched
 * and its date, hospital, images, remarks and marker rows are shown, and the user can change any
 * of them before saving. Every edit is written at once into the shared jsonObject, while images
 * are kept in selectList and marker rows in markersList. On save, judgePic splits the images into
 * URLs already on the server and local paths. Local files are uploaded one at a time to OSS with
 * temporary credentials fetched from the server, and only after the last one succeeds does
 * publishData send the whole record. Network replies come back through loadNetResult, dispatched
 * by the tag given with each request.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.landatec.aidu.bean.MarkersDetailBean;
import com.landatec.aidu.bean.MarkersListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideEngine;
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
 * setDefaultData uses operationPicAdapter, which is created in initData, while the detail request
 * that leads to setDefaultData is started in initView.
 */
public class UpDateMarkersActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;

    @BindView(R.id.rl_markers)
    RelativeLayout rlMarkers;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.mRecyclerview_markers)
    RecyclerView mRecyclerviewMarkers;

    /**
     * Built in initALiUpload each time upload credentials arrive, and used only by uploadPic.
     */
    private OSS oss;


    /**
     * Built once in initTimeSelector and shown from the date row.
     */
    private TimePickerView pickerView;
    private RxPermissions rxPermissions;
    boolean cameraPermissionGrant;   // 是否被允许拍照
    boolean writePermissionGrant;    // 是否被允许文件写入权限
    private OperationPicAdapter operationPicAdapter;
    /**
     * Images shown in the grid: remote URLs from the loaded record and local picks. The adapter
     * holds this same list, so changes need notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Matches the request code 112 used for SelectMarkersActivity in onViewClicked, so the marker
     * branch of onActivityResult fires for it.
     */
    private static final int REQUESTCODE = 112;
    /**
     * Index of the next local file to upload. judgePic resets it to 0, and only a successful
     * upload advances it.
     */
    private int uploadsize = 0;
    /**
     * Upload settings from the getUploadMessage reply: STS credentials, bucket, object path prefix
     * and the base URL for uploaded media.
     */
    private ALiUploadBean aLiUploadBean;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    /**
     * Upload progress dialog. initALiUpload creates a new one on each save attempt; uploadPic only
     * creates one if this is still null.
     */
    private AlertDialog alertDialog;
    /**
     * Image URLs sent as "images": judgePic first keeps the remote URLs, then each successful
     * upload appends its URL in upload order.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Local paths collected by the last judgePic; null until the first save tap.
     */
    private List<String> uploadList;
    /**
     * Request body built up across the setters (treatment_date, hospital_id, remark); publishData
     * adds images, check, marker and _method. It persists across save attempts.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Marker rows shared by reference with MarkersAdapter, so removals here and in its delete
     * callback show directly in the list.
     */
    List<MarkersListBean.DataBean> markersList = new ArrayList<>();
    private MarkersAdapter markersAdapter;
    /**
     * Record id used in both the detail GET and the save request URLs.
     */
    private int markersId;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Binding has to come first, since the toolbar and the other fields used below are
        // injected views.
        initToolBar(toolBar, true, "标志物", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // getInt returns 0 when the key is missing; getExtras is expected to be non-null here.
        markersId = getIntent().getExtras().getInt("markersId");
        // For example, id 5 requests CheckCommon + "/5?check=markers"; the reply comes back to
        // loadNetResult under the tag "markersDetail".
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + markersId + "?check=markers", "markersDetail");

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is given selectList itself, not a copy, so setDefaultData and
        // onActivityResult only need to notify it after changing the list.
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        // Only the layout manager is set here; the adapter is attached on the first setMarkersData
        // call.
        mRecyclerviewMarkers.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewPic.setAdapter(operationPicAdapter);
    }

    /**
     * Sends the loaded record through the same setters that user edits use, so a field left
     * unchanged is still in jsonObject when saving.
     */
    private void setDefaultData(MarkersDetailBean.DataBean bean) {
        //日期
        setTimeData(bean.getTreatment_date());
        //医院
        if (bean.getHospital() != null) {
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(bean.getHospital().getId());
            nameBean.setName(bean.getHospital().getName());
            setHospital(nameBean);
        }
        //图片
        if (bean.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < bean.getImages().size(); i++) {
                // Each server image becomes a LocalMedia whose path and realPath are both the URL.
                // judgePic then sees the "http" prefix and does not upload it again.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getImages().get(i));
                localMedia.setRealPath(bean.getImages().get(i));
                selectList.add(localMedia);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        //备注
        if (bean.getRemarks() != null && bean.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> remarks = new ArrayList<>();
            for (int i = 0; i < bean.getRemarks().size(); i++) {
                // The remark's refer value becomes the option id, so setNoteData builds the same
                // comma-separated id string that the remarks picker would produce.
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(bean.getRemarks().get(i).getName());
                dataBean.setId(bean.getRemarks().get(i).getRefer());
                remarks.add(dataBean);
            }
            setNoteData(remarks);
        }
        //标志物
        if (bean.getMarker() != null && bean.getMarker().size() > 0) {
            for (int i = 0; i < bean.getMarker().size(); i++) {
                MarkersDetailBean.DataBean.MarkerBean markerBean = bean.getMarker().get(i);
                // Loaded rows get no title, so publishData sends their marker name unchanged
                // rather than in the "short(title)" form.
                MarkersListBean.DataBean markers = new MarkersListBean.DataBean();
                markers.setShort_title(markerBean.getMarker());
                markers.setUnit(markerBean.getUnit());
                markers.setUnit_num(markerBean.getNumber());
                markers.setId(markerBean.getMarker_id());
                markersList.add(markers);
            }
            setMarkersData();
        }

    }


    /**
     * Shows the date and stores it as treatment_date.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        // Along with the date check in setMarkersData, this enables saving once a date and at
        // least one marker are both present, in whichever order they arrive.
        if (markersList.size() > 0) {
            tvSave.setEnabled(true);
        }
    }

    /**
     * Shows the remark names one per line and stores their ids joined by commas. For example,
     * names A and B with ids 3 and 7 give the text "A\nB" and remark "3,7". An empty list gives ""
     * for both.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String note = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                note = list.get(0).getName();
                builder.append(list.get(0).getId());
            } else {
                note += "\n" + list.get(i).getName();
                builder.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(note);
        jsonObject.put("remark", builder.toString());
    }

    private void setHospital(HospitalBean.DataBean.NameBean bean) {
        tvHospital.setText(bean.getName());
        // The hospital id is stored as a string, not a number.
        jsonObject.put("hospital_id", String.valueOf(bean.getId()));

    }

    /**
     * With both camera and storage already granted, the gallery opens with its camera entry.
     * Otherwise an explanation dialog is shown before the system prompt.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有相机和存储权限
            setCamera(true);
            return;

        }
        checkPermissionsDialog();
    }

    /// 是否开启权限询问弹窗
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
                // Reset so the count of two below refers only to this request.
                grantedCount = 0;
                // requestEach emits one Permission per requested permission, so two results arrive
                // before grantedCount reaches 2.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                //相机权限 和存储权限
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;    // 存储权限
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;  // 拍照权限
                                }

                                // Both granted opens the gallery with camera, storage alone opens
                                // it without the camera entry, and camera alone or neither shows a
                                // toast without opening the gallery.
                                if (grantedCount == 2) {
                                    // 两个都获取到，后进行下一步判断
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        //两个都同意了
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        //存储权限同意了
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        //拍照权限同意了
                                        ToastUtil.show(UpDateMarkersActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");

                                    } else {
                                        ToastUtil.show(UpDateMarkersActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }

                            }
                        });
            }
        }).show();
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the image count is treated as the add tile and opens the
                // picker; any other position previews the images starting at that one.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpDateMarkersActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList); // 预览图片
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


    @Override
    public int getLayoutResId() {
        return R.layout.activity_markers;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String content, Call call, Response response, Exception e) {
        // The base class handles the reply first; then the tag chosen when the request was sent
        // selects the branch.
        super.loadNetResult(tag, cacheKey, content, call, response, e);
        switch (tag) {
            case "markersDetail":
                // A null body skips the branch, leaving the screen empty.
                if (content != null) {
                    MarkersDetailBean markersDetailBean = gson.fromJson(content, MarkersDetailBean.class);
                    if (markersDetailBean.getCode() == 200) {
                        setDefaultData(markersDetailBean.getData());
                    } else {
                        Utils.getErrorMsg(content);
                    }
                }
                break;
            case "PublishMarkers":
                BaseDataBean baseDataBean = gson.fromJson(content, BaseDataBean.class);
                if (baseDataBean.getCode() == 200) {
                    ToastUtil.show("修改成功");
                    // Posts UpDateEMR(1) so EventBus subscribers can react to the change before
                    // this screen closes.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();
                } else {
                    Utils.getErrorMsg(content);
                }
                break;
            case "getUploadMessage":
                if (content != null) {
                    aLiUploadBean = gson.fromJson(content, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        // Only a code of 200 starts the upload chain; any other code shows the
                        // server error and nothing is uploaded.
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(content);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传必须初始化
     */
    private void initALiUpload() {
        // The key id, secret and security token are temporary STS values taken from the
        // getUploadMessage reply.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(aLiUploadBean.
                getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        //配置基本属性
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        // Up to nine requests may run at once, though uploadPic starts the next file only after
        // the previous one succeeds.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The endpoint comes from the same reply, and a new client is built on each save attempt.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), provider, conf);
        setProgressBar();
        uploadPic();
    }


    private void setProgressBar() {
        // Inflated with no parent because the view becomes the dialog's content.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("上传进度");
        alertDialog = builder.create();
        alertDialog.show();
        // Outside touches do not close the dialog while uploads run. It is dismissed after the
        // last upload succeeds or when an upload fails.
        alertDialog.setCanceledOnTouchOutside(false);


        // 100 matches the percentage computed in the progress callback.
        mProgressBar.setMax(100);//进度条显示能显示的最大进度
    }


    /**
     * Uploads uploadList[uploadsize]. The success callback calls this method again for the next
     * file, so uploads run one after another. It needs oss, aLiUploadBean and uploadList set
     * first.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // Shows a 1-based count, so the first upload reads as image 1.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // When uploadsize has reached the list size, only the labels are reset and no request is
        // made.
        if (uploadsize < uploadList.size()) {
            // The object name is the upload index, an underscore and the last path segment. For
            // example, the first upload "/storage/emulated/0/DCIM/a.jpg" is stored under the
            // server-given path prefix plus "0_a.jpg".
            String[] split = uploadList.get(uploadsize).split("/");
            String fileName = split[split.length - 1];
            //图片上传的路径和名称

            final String picture = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            //构造上传请求
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), picture, uploadList.get(uploadsize));
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long bytesRead, long totalSize) {
                    // OSS callbacks do not run on the main thread, so the views are updated
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps integer precision: 512 of 2048
                            // bytes gives 51200 / 2048 = 25.
                            int progress = (int) (bytesRead * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    //打印monitor
                    Log.e("--进度", bytesRead / totalSize * 100 + "   " + bytesRead);
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Advanced on the callback thread before the UI runnable is posted, so the
                    // check below sees the new count.
                    uploadsize += 1;
                    Log.e("--成功--", uploadsize + "");
                    // The public URL is the media base URL plus the object key, appended after the
                    // remote URLs judgePic kept.
                    list.add(aLiUploadBean.getData().getMedia_url() + picture);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Equality means the last file is done: the dialog closes and the
                            // record is sent. Otherwise the next file starts.
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();

                            } else {
                                uploadPic();
                            }
                        }
                    });

                }

                // A failure logs, closes the dialog and tells the user. uploadsize does not
                // advance and no further upload or publish is started from here.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常如网络异常等。
                        clientException.printStackTrace();
                    }
                    // Service errors carry the OSS error code and request details, which are
                    // logged for diagnosis.
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });

        }
    }

    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.rl_markers, R.id.tv_save})
    public void onViewClicked(View view) {
        // Only the remarks row puts values in this bundle; the markers row passes it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                // Request codes 114 (hospital), 110 (remarks) and 112 (markers) are matched in
                // onActivityResult together with result codes 111 or 112.
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(UpDateMarkersActivity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_markers:
                ActivityUtils.startActivityForResult(UpDateMarkersActivity.this, SelectMarkersActivity.class, 112, bundle);
                break;
            case R.id.tv_save:
                // Has to run first: it rebuilds uploadList and list, which the size check below
                // and publishData both read.
                judgePic();
                if (uploadList.size() > 0) {
                    //有本地图片需要先上传
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    //只有之前遗留下来的网络图片
                    publishData();
                }
                break;
        }
        bundle.clear();
    }

    /**
     * 判断是否包含网络图片，避免重复上传
     */
    private void judgePic() {
        // Resets upload state so that each save tap, including a retry after a failed upload,
        // starts again from the first local file.
        list.clear();
        uploadsize = 0;
        uploadList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January; the earliest selectable date is 1
        // January 1910.
        startDate.set(1910, 0, 1);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        Calendar nowData = Calendar.getInstance();
        // The range ends on today's year, month and day, so future dates cannot be picked.
        endDate.set(nowData.get(Calendar.YEAR), nowData.get(Calendar.MONTH), nowData.get(Calendar.DATE));

        // 时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                // The picked date goes through setTimeData, which also stores treatment_date and
                // may enable saving.
                setTimeData(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives zero-padded year-month-day text; a date in March, for example, gets the month part
        // "03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * 打开相册选择图片
     */
    private void setCamera(boolean isCamera) {
        // isCamera decides whether the picker offers a camera entry; picks come back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以上的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK only comes from the gallery (CHOOSE_REQUEST). The other screens answer with the custom
        // result codes 111 and 112, which fall through to the branches below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Picked items are appended as new LocalMedia copies carrying path, realPath
                    // and mime type, so earlier images stay in the grid.
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < obtainMultipleResult.size(); i++) {
                        LocalMedia mediaBean = new LocalMedia();
                        mediaBean.setPath(obtainMultipleResult.get(i).getPath());
                        mediaBean.setRealPath(obtainMultipleResult.get(i).getRealPath());
                        mediaBean.setMimeType(obtainMultipleResult.get(i).getMimeType());
                        selectList.add(mediaBean);
                    }
                    // From Android 10 on, every entry's path is replaced by its realPath. Server
                    // images have equal path and realPath, so they keep their URL and remain
                    // treated as remote.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;


            }

        } else if (requestCode == 110 && resultCode == 111) {
            //备注
            String remarks = data.getStringExtra("json");
            // The remarks screen returns its selection as JSON text under "json", parsed here into
            // option beans.
            List<OptionsBean.DataBean> list = JSONArray.parseArray(remarks, OptionsBean.DataBean.class);
            setNoteData(list);


        } else if (requestCode == 114 && resultCode == 111) {
            //医院
            HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(nameBean);
        } else if (requestCode == REQUESTCODE && resultCode == 112) {
            //标志物
            MarkersListBean.DataBean bean = (MarkersListBean.DataBean) data.getSerializableExtra("bean");
            // Each returned marker is appended without a duplicate check, so the same marker can
            // appear twice.
            markersList.add(bean);
            setMarkersData();

        }

    }

    /**
     * The adapter and its delete callback are created on the first call only; later calls make the
     * list visible again and refresh it.
     */
    private void setMarkersData() {
        if (markersAdapter == null) {
            markersAdapter = new MarkersAdapter(this, markersList);
            markersAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // After a removal, the rows after it are rebound so their positions match
                    // markersList. The list is hidden and saving is disabled once it is empty.
                    markersList.remove(position);
                    markersAdapter.notifyItemRemoved(position);
                    // For example, removing position 1 of 4 rows leaves 3, so rows 1 and 2 are
                    // rebound (3 - 1 = 2 items).
                    markersAdapter.notifyItemRangeChanged(position, markersList.size() - position);
                    if (markersList.size() == 0) {
                        mRecyclerviewMarkers.setVisibility(View.GONE);
                        tvSave.setEnabled(false);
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
        // Saving needs a date as well: an empty date text leaves the save button as it was.
        String date = tvDate.getText().toString();
        if (!TextUtils.isEmpty(date)) {
            tvSave.setEnabled(true);
        }
    }

    /**
     * Number of permission results received in the current request; reset before each requestEach.
     */
    int grantedCount = 0; //已返回结果的权限数

    private void publishData() {
        //处理照片
        JSONArray jsonArray1 = new JSONArray();
        // The images array holds the remote URLs first, then the uploaded ones in upload order.
        for (int i = 0; i < list.size(); i++) {
            jsonArray1.add(list.get(i));
        }
        jsonObject.put("images", jsonArray1.toArray());
        jsonObject.put("check", "markers");
        //处理标志物
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < markersList.size(); i++) {
            JSONObject markersObject = new JSONObject();
            // marker_id is sent as a string.
            markersObject.put("marker_id", String.valueOf(markersList.get(i).getId()));
            // A row with a title is sent as "short(title)"; for example, short title X and title Y
            // give "X(Y)". Without a title, the short title is sent alone.
            if (TextUtils.isEmpty(markersList.get(i).getTitle())) {
                markersObject.put("marker", markersList.get(i).getShort_title());
            } else {
                markersObject.put("marker", markersList.get(i).getShort_title() + "(" + markersList.get(i).getTitle() + ")");
            }
            markersObject.put("unit", markersList.get(i).getUnit());
            // unit_num must be integer text: Integer.valueOf throws NumberFormatException on
            // values such as "3.5".
            markersObject.put("number", Integer.valueOf(markersList.get(i).getUnit_num()));
            jsonArray.add(markersObject);
        }

        jsonObject.put("marker", jsonArray.toArray());
        // The update is sent as a POST whose body carries _method PATCH, to the same record URL as
        // the detail request but without the query.
        jsonObject.put("_method", "PATCH");
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + markersId, jsonObject.toJSONString(),
                "PublishMarkers", "", false, true);


    }
}
