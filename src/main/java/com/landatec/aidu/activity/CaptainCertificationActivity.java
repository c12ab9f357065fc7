/*
 * Lets the user apply for a certification by picking one proof image, uploading it to Alibaba
 * Cloud OSS with temporary STS credentials, then posting the image URL, the chosen role and a
 * description to the server. Tapping the image checks camera and storage permissions and opens the
 * picture selector; onActivityResult stores the pick in localMedia and enables submit. Submit
 * fetches upload settings under tag "getUploadMessage"; loadNetResult then builds the OSS client,
 * shows a progress dialog and starts the upload. Its success callback calls submitMessage, whose
 * "JobCertificate" reply shows a success dialog that finishes the activity with result code 11004.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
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
import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.SubmitSuccessDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptainCertificationActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.radio_patient)
    RadioButton radioPatient;
    @BindView(R.id.radio_relation)
    RadioButton radioRelation;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.img_job_prove)
    ImageView imgJobProve;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_description)
    EditText editDescription;

    private RxPermissions rxPermissions;
    /**
     * Set from the per-permission results in the permission dialog; the picker gets a camera
     * button only when both are true.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * Holds the picker's result. Only index 0 is previewed and uploaded, and uploadPic reads
     * get(0) directly, so the upload needs at least one entry; judgeBtnState ties the submit
     * button to that.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private TextView tv_pic_num, tv_progress;
    private ProgressBar mProgressBar;
    private AlertDialog alertDialog;//上传进度
    /**
     * Upload settings from the server: STS credentials, endpoint, bucket name, a path prefix and a
     * media URL prefix, used to build both the object key and the final image URL.
     */
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * filePath is the OSS object key (path prefix plus local file name); imagePath is the URL sent
     * to the server (media URL prefix plus filePath).
     */
    private String imagePath, filePath;
    /**
     * Role value sent as "character"; it starts at the same value the radio_patient case assigns
     * and is kept in step by the radio group listener.
     */
    private String character = "患者";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_captain_certification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "癌度船长", true);
        // Created in initView so it exists before any click can reach checkPermissionsDialog.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves character unchanged.
                switch (checkedId) {
                    case R.id.radio_patient:
                        character = "患者";
                        break;
                    case R.id.radio_relation:
                        character = "家属";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_job_prove, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_job_prove:
                //选择图片
                requestPermission();
                break;
            case R.id.tv_submit:
                //提交申请
                requestNet();
                break;
        }
    }

    /**
     * Opens the picker with the camera button only when CAMERA and WRITE_EXTERNAL_STORAGE are both
     * already granted; otherwise an explanatory dialog comes first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Counts results reported by requestEach; the decision waits until both requested permissions
     * have reported.
     */
    int grantedCount = 0;

    /**
     * Only the positive button requests permissions; the negative button just closes the dialog.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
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
                        // Reset so each new request waits for two fresh results.
                        grantedCount = 0;
                        //去赋权
                        rxPermissions.requestEach(Manifest.permission.CAMERA
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                        // Both granted opens the picker with camera; storage only
                                        // opens it without the camera button; camera only or
                                        // neither shows a toast and no picker.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else {
                                                if (writePermissionGrant) {
                                                    setCamera(false);
                                                } else {
                                                    if (cameraPermissionGrant) {
                                                        ToastUtil.show(CaptainCertificationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                                    } else {
                                                        ToastUtil.show(CaptainCertificationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, result, call, response, exception);
        switch (tag) {
            case "getUploadMessage":
                // A null result is ignored, so the submit chain stops here with no message.
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    // On code 200 the upload starts; any other code shows a failure toast and
                    // nothing is uploaded.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(CaptainCertificationActivity.this, "上传失败");
                    }
                }
                break;
            case "JobCertificate":
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            //申请成功
                            showSuccessDialog();
                        } else {
                            // Non-200 replies go to Utils.getErrorMsg and the activity stays open.
                            Utils.getErrorMsg(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Builds a new OSS client on each submit from the STS key id, secret and token in the settings
     * reply, then shows the progress dialog and starts the upload.
     */
    private void initALiUpload() {
        String AccessKeyId = aLiUploadBean.getData().getSts().getAccessKeyId();
        String AccessKeySecret = aLiUploadBean.getData().getSts().getAccessKeySecret();
        String SecurityToken = aLiUploadBean.getData().getSts().getSecurityToken();

        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(
                AccessKeyId, AccessKeySecret, SecurityToken);

        ClientConfiguration conf = new ClientConfiguration();
        // 15 second connect and socket timeouts, up to 9 concurrent requests and 2 retries on
        // error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);

        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), ossCredentialProvider, conf);

        setProgressBar();

        uploadPic();
    }

    /**
     * The activity finishes only when the success dialog is dismissed, returning result code 11004
     * to its caller.
     */
    private void showSuccessDialog() {
        SubmitSuccessDialog successDialog = new SubmitSuccessDialog(this);
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(11004);
                finish();
            }
        });
        successDialog.show();
    }

    /**
     * 显示上传进度对话框
     */
    private void setProgressBar() {
        // The three inflated views are kept in fields so the upload callbacks can update them; the
        // dialog can't be closed by tapping outside it.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertDialog = builder.setView(view)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // A maximum of 100 matches the percentage computed in onProgress.
        mProgressBar.setMax(100);
    }

    private void uploadPic() {
        // Builds the dialog only if none has been created yet; initALiUpload normally has just
        // built one.
        if (alertDialog == null) {
            setProgressBar();
        }
        tv_pic_num.setText("正在上传图片");
        tv_progress.setText("已上传 :" + 0 + "%");

        //上传到阿里云OSS中的文件名称取本地文件名
        String[] objectNames = localMedia.get(0).getPath().split("/");
        String objectName = objectNames[objectNames.length - 1];
        filePath = aLiUploadBean.getData().getPath() + objectName;
        // 构造上传请求。参数 bucketName  在阿里云对象存储创建的空间名   key 上传Object到OSS后的名字
        PutObjectRequest request = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, localMedia.get(0).getPath());

        /**
         * 实时获取上传进度
         */
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, final long totalSize) {
                //上传的实时进度
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Multiplying before dividing keeps the percentage from truncating to 0;
                        // for example 30000 of 120000 bytes gives 3000000 / 120000 = 25.
                        int progress = (int) (currentSize * 100 / totalSize);
                        tv_progress.setText("已上传 :" + progress + "%");
                        mProgressBar.setProgress(progress);
                    }
                });

            }
        });

        // 异步上传回调
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功
                imagePath = aLiUploadBean.getData().getMedia_url() + filePath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示成功
                        alertDialog.dismiss();
                        //进行服务端上传
                        submitMessage();
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null; client exceptions are local errors such as network
                // failures, service exceptions carry the OSS error details logged below.
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    //服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog closes and a toast shows; no application is
                        // posted.
                        alertDialog.dismiss();
                        ToastUtil.show(CaptainCertificationActivity.this, "上传失败");
                    }
                });
            }
        });

    }

    /**
     * Sends a "certificate" object holding images (a one-element array with imagePath), character
     * and advantage (the description text), plus role "1", as a JSON POST under tag
     * "JobCertificate".
     */
    private void submitMessage() {
        //提交个人申请
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
        jsonArray.add(imagePath);
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("character", character);
        jsonObject.put("advantage", editDescription.getText().toString());

        com.alibaba.fastjson.JSONObject mJsonObject = new com.alibaba.fastjson.JSONObject();
        mJsonObject.put("certificate", jsonObject);
        mJsonObject.put("role", "1");
        requestNetPostJson(Httpurl.USERAPI.CreateCertificate, mJsonObject.toJSONString(), "JobCertificate");
    }

    /**
     * isCamera only controls the camera button. Exactly one image can be picked, and request code
     * CHOOSE_REQUEST is the one onActivityResult handles.
     */
    private void setCamera(boolean isCamera) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1) // 最大图片选择数量 int
                .minSelectNum(1) // 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 影响列表的流畅度 但会减少内存消耗
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(new ArrayList<LocalMedia>())// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频 or 音频也可适用 int
                .videoMinSecond(1)// 显示多少秒以内的视频 or 音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Only RESULT_OK with CHOOSE_REQUEST is handled; a cancelled pick keeps the previous selection
     * and button state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (Build.VERSION.SDK_INT >= 29) {
                        // On API 29 and later each path is replaced by getRealPath, so the preview
                        // and the upload both use that path.
                        for (int i = 0; i < localMedia.size(); i++) {
                            localMedia.get(i).setPath(localMedia.get(i).getRealPath());
                        }
                    }

                    Glide.with(this).load(localMedia.get(0).getPath()).into(imgJobProve);
                    judgeBtnState();
                    break;
            }
        }
    }

    /**
     * Submit is enabled exactly when at least one image is selected.
     */
    private void judgeBtnState() {
        if (localMedia.size() > 0) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * Submitting starts by fetching upload settings; the rest of the chain continues in
     * loadNetResult.
     */
    private void requestNet() {
        //图片地址
        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
