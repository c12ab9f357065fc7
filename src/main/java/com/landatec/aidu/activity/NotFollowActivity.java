/*
 * Collects a free-text reason, helped by tappable preset phrases fetched from the server, plus
 * optionally picked media, uploads that media to object storage and then posts the reason with the
 * uploaded URLs. Every network reply comes back through loadNetResult keyed by a string tag:
 * "reasonList" fills the phrase layout, "getUploadMessage" supplies upload credentials and starts
 * the upload chain, and "notFollow" closes the screen. Picked media are copied into selectList,
 * which both backs the grid adapter and drives uploadPic. Uploads run one at a time, each success
 * starting the next, and each finished upload adds its public URL to list, which RequestNotFollow
 * sends.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.landatec.aidu.Interface.CommentItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AddReasonPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.ReasonListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.PicUtils;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NotFollowActivity extends BaseTransparentActivity {
    /**
     * Results of the last runtime permission request, filled per permission as RxPermissions
     * reports each one.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * Counts permission replies within one request so the outcome is only decided once both have
     * arrived.
     */
    int grantedCount = 0;
    private RxPermissions rxPermissions;
    /**
     * Raw picker result, also handed back to the picker as the preselected media on its next open
     * (null before the first pick).
     */
    private List<LocalMedia> localMedia;
    private AddReasonPicAdapter addReasonPicAdapter;
    /**
     * Read from the launching intent; sent as a string "id" in the submit request.
     */
    private int id;
    /**
     * Read from the launching intent; only used as the payload of the event posted after a
     * successful submit.
     */
    private int state;
    private TagAdapter tagAdapter;
    /**
     * Kept so a tag click can map its position back to the phrase text.
     */
    private ReasonListBean reasonListBean;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    /**
     * Media shown in the grid and uploaded in this order; the grid has one extra trailing cell
     * used as the add button.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Index of the next file to upload, which also equals the number of uploads finished so far.
     */
    private int uploadsize = 0;
    private AlertDialog alertDialog;
    /**
     * Server reply with the temporary credentials, bucket, key prefix and public media base URL.
     */
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Public URLs of uploaded files, in upload order; becomes the "images" array of the submit
     * request.
     */
    private List<String> list = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.activity_not_follow;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
        rxPermissions = new RxPermissions(this);
        // Picked media are shown three per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        addReasonPicAdapter = new AddReasonPicAdapter(this,selectList);
        mRecyclerview.setAdapter(addReasonPicAdapter);
        // Both values come from the intent extras with no fallback beyond getInt's default of 0
        // for a missing key.
        state = getIntent().getExtras().getInt("state");
        id = getIntent().getExtras().getInt("id");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Result arrives in loadNetResult under the "reasonList" tag and fills the phrase layout.
        requestNetGet(Httpurl.ClinicalRecruitment.reasonList,"reasonList");
    }
    private void requestPermission(){
        // With both permissions already held the picker opens directly with its camera tile;
        // otherwise the explanation dialog asks for them first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    @Override
    public void initListener() {
        addReasonPicAdapter.setitemClickListener(new CommentItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The cell at position selectList.size() is the one after the last picked item;
                // for example with 2 items, position 2 opens the picker and positions 0 and 1 open
                // a preview.
                if(position == selectList.size()) {
                    requestPermission();
                }else {
                    PictureSelector.create(NotFollowActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position,selectList);
                }
            }
        });
        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap appends the phrase plus a space, so tapping several tags builds a
                // space-separated reason; tags only exist after reasonListBean is set.
                editReason.getEditableText().append(reasonListBean.getData().get(position)+" ");
                return true;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                // Whitespace-only text counts as empty and blocks the submit with a toast.
                if(TextUtils.isEmpty(editReason.getText().toString().trim())){
                    ToastUtil.show("请填写原因");
                }else {
                    // With media, upload credentials are fetched first and the upload chain calls
                    // RequestNotFollow when it finishes; without media the submit goes out at once
                    // with an empty images array.
                    if(selectList.size()>0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage+"image","getUploadMessage");
                    }else {
                        RequestNotFollow();
                    }
                }
                break;
        }
    }
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class sees every reply before the tag-specific handling below.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "reasonList":
                if (json != null) {
                    // A null json skips the case silently; a non-200 code is passed to the shared
                    // error handler instead.
                    reasonListBean = gson.fromJson(json,ReasonListBean.class);
                    if(reasonListBean.getCode() == 200){
                        setFlowLayout(reasonListBean.getData());
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json,ALiUploadBean.class);
                    if(aLiUploadBean.getCode() == 200){
                        aLiUploadBean.getData().getBucket();
                        // Only a 200 reply builds the storage client and starts uploading.
                        initALiUpload();
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "notFollow":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json,BaseDataBean.class);
                    if(baseDataBean.getCode() == 200){
                        // The event carries the state value as a string, then the screen closes.
                        EventBus.getDefault().post(new EventBean("NotFollowPatient",String.valueOf(state)));
                        ActivityUtils.exitAll();
                        finish();
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }
    /**
     * The parameter named list is the phrase list, not the field of the same name that holds
     * uploaded URLs; each tag view is inflated fresh with the normal background and gray text.
     */
    private void setFlowLayout(final List<String> list) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_clinical_tag_checked,
                        mFlowlayout, false);
                tv.setBackgroundResource(R.drawable.shape_clinical_tag_normal);
                tv.setTextColor(Color.parseColor("#A2ADC5"));
                tv.setText(s);
                return tv;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
    }

    /**
     * The negative button does nothing and leaves the dialog to close; only the positive button
     * actually requests the permissions.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset so a second tap on the positive button starts counting replies
                        // from zero.
                        grantedCount = 0;
                        // requestEach emits one Permission per requested name, so the counter
                        // reaching 2 means both camera and storage have been answered.
                        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        // Both granted opens the picker with its camera tile;
                                        // storage only opens it without the camera; camera only or
                                        // neither shows a toast and opens nothing.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(NotFollowActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(NotFollowActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }
    /**
     * Opens a multi-select image picker of 1 to 9 items, three per row, with the camera tile shown
     * per the flag; the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera){
        PictureSelector.create(NotFollowActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .selectionMedia(localMedia)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode, data);
        // A new pick replaces the previous selection instead of adding to it, and also resets the
        // upload index and URL list so an upload starts over.
        if (resultCode == RESULT_OK &&requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList.clear();
            uploadsize = 0;
            list.clear();
            //结果回调 图片地址
            localMedia = PictureSelector.obtainMultipleResult(data);
            // Only path, real path and MIME type are copied into fresh LocalMedia objects.
            for ( int i=0;i<localMedia.size();i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(localMedia.get(i).getPath());
                media.setRealPath(localMedia.get(i).getRealPath());
                media.setMimeType(localMedia.get(i).getMimeType());
                selectList.add(media);
            }
            // On Android 10 and above the path is swapped for the real path, so the grid and the
            // upload read the file path rather than the picker's path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                for (int i=0;i<selectList.size();i++){
                    selectList.get(i).setPath(selectList.get(i).getRealPath());
                }
            }
            addReasonPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the storage client from the temporary credentials in the reply, with 15-second
     * connection and socket timeouts, up to 9 concurrent requests and 2 retries.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // When the first item is a video, a thumbnail is saved as a JPEG and appended as an extra
        // item, so it uploads last, after the video.
        if(selectList.get(0).getMimeType().contains("video")){
            String url = PicUtils.bitmap2File(PicUtils.getVideoThumb2(selectList.get(0).getPath()),"/jietu");
            LocalMedia media2 = new LocalMedia();
            media2.setPath(url);
            media2.setMimeType("image/jpg");
            selectList.add(media2);
        }
        setProgressBar();
        uploadPic();
    }
    /**
     * Builds and shows a non-dismissable dialog whose bar runs from 0 to 100 percent; uploadPic
     * writes into its views.
     */
    private void setProgressBar() {
        View progressView = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = progressView.findViewById(R.id.mProgress);
        tv_progress = progressView.findViewById(R.id.tv_progress);
        tv_pic_num = progressView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(progressView)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);//设置点击dialog边际不消失
        mProgressBar.setMax(100);
    }
    private void uploadPic(){
        // Makes sure the dialog views exist before the labels below are set.
        if(alertDialog==null)setProgressBar();
        // Nothing left to upload: close the dialog and submit.
        if(uploadsize>=selectList.size()){
            alertDialog.dismiss();
            RequestNotFollow();
            return;
        }
        // For a video the first upload is labelled as the video and later ones as its cover;
        // images get a 1-based number, so uploadsize 2 reads as the third image.
        if(selectList.get(0).getMimeType().contains("video")) {
            if(uploadsize==0)
                tv_pic_num.setText("正在上传视频");
            else
                tv_pic_num.setText("正在上传视频封面");
        }else {
            tv_pic_num.setText("正在上传第" + (uploadsize+1) + "张图片");
        }
        // Each file's progress display starts again at 0%.
        tv_progress.setText("已上传 :0%");
        if(uploadsize<selectList.size()) {
            String url = selectList.get(uploadsize).getPath();
            String[] split = url.split("/");

            // The object key is the server path prefix plus the upload index and the file's last
            // path segment. For example, "/sdcard/DCIM/a.jpg" with prefix "r/" at index 0 becomes
            // "r/0_a.jpg", so two files with the same name get different keys.
            String aLiUrlName = split[split.length - 1];
            String aLiUrl = aLiUploadBean.getData().getPath() + uploadsize + "_" + aLiUrlName;

            // Uploads the local file at the same path the key was built from into the bucket from
            // the reply.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), aLiUrl, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    // The progress callback is not guaranteed to run on the main thread, so the
                    // view updates are posted to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer percent, for example 512 of 2048 bytes gives 51200 / 2048 =
                            // 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The index and URL list are updated before hopping to the UI thread; the
                    // public URL is the media base URL followed by the object key.
                    uploadsize++;
                    list.add(aLiUploadBean.getData().getMedia_url()+aLiUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The last file done means submit; otherwise the next file starts,
                            // keeping uploads strictly sequential.
                            if(uploadsize==selectList.size()){
                                alertDialog.dismiss();
                                RequestNotFollow();
                            }else{
                                uploadPic();
                            }
                        }
                    });
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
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
                            alertDialog.dismiss();
                            ToastUtil.show("上传失败，请重试");
                        }
                    });
                }
            });
        }
    }
    /**
     * Sends {"failed_reason":{"reason":text,"images":[urls]},"id":"<id>"}; the reason is sent
     * untrimmed, and images is empty when nothing was uploaded.
     */
    private void RequestNotFollow(){
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i =0;i<list.size();i++){
            jsonArray.add(list.get(i));
        }
        jsonObject.put("reason",editReason.getText().toString());
        jsonObject.put("images",jsonArray);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("failed_reason",jsonObject);
        // The id is sent as a string, not a number.
        jsonObject1.put("id",String.valueOf(id));
        requestNetPostJson(Httpurl.ClinicalRecruitment.notFollow,jsonObject1.toJSONString(),"notFollow");
    }

}
