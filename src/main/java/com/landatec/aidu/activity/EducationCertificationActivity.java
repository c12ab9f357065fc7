/*
 * Lets a user apply for researcher certification by picking one proof image and entering a title
 * and a school name. The submit button is enabled only when all three are present. Tapping the
 * image asks for camera and storage permissions and then opens the picker, and `onActivityResult`
 * stores the picked file. Submitting first requests upload credentials. `loadNetResult` then
 * builds an OSS client from them, and `uploadPic` sends the image with a progress dialog. A
 * successful upload calls `submitMessage`, which posts the image URL and both text fields. A
 * code-200 reply shows the success dialog, whose dismissal sets result 11002 and finishes the
 * activity.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class EducationCertificationActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_education_prove)
    ImageView imgEducationProve;
    @BindView(R.id.edit_education)
    EditText editEducation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_school_name)
    EditText editSchoolName;
    /**
     * Holds the picker's result. `onActivityResult` replaces the whole list, and only the first
     * entry is previewed and uploaded.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();

    /**
     * Object key in the bucket, set in `uploadPic` and reused in `onSuccess` to build the public
     * URL.
     */
    private String filePath;
    /**
     * Full URL of the uploaded image. It is set only after a successful upload and then sent by
     * `submitMessage`.
     */
    private String imagePath;
    private TextView tv_pic_num;
    private TextView tv_progress;
    private ProgressBar mProgressBar;
    private AlertDialog alertDialog;
    /**
     * Created in `initALiUpload` each time credentials arrive, so every submit uses the token from
     * that response.
     */
    private OSS oss;
    private ALiUploadBean aLiUploadBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_education_certification;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "科研人员认证", true);
        // Must be created here, before any click, because the permission dialog's accept handler
        // uses it.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        editEducation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeBtnState();
            }
        });
        editSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeBtnState();
            }
        });

    }

    /**
     * Called after each text change and after a picture is picked. Example: both fields filled but
     * no image picked keeps submit disabled.
     */
    private void judgeBtnState() {
        if (!TextUtils.isEmpty(editEducation.getText().toString())
                && !TextUtils.isEmpty(editSchoolName.getText().toString()) && localMedia.size() > 0) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    private RxPermissions rxPermissions;
    /**
     * Filled in one permission at a time by the `requestEach` callback, then read together once
     * both answers are in.
     */
    boolean cameraPermissionGrant, writePermissionGrant;

    private void requestPermission() {
        // If either permission is missing, the explanation dialog is shown first. If both are
        // already granted, the picker opens directly with the camera button.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            setCamera(true);
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限或存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before each request so the count of answers starts from zero every time
                // the user agrees.
                grantedCount = 0;
                // `requestEach` emits one `Permission` per requested name, so two callbacks arrive
                // for the two permissions here.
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
                                // Acts only on the second answer, when both flags are known.
                                // Storage plus camera opens the picker with the camera button.
                                // Storage alone opens it without the camera. Camera alone or
                                // neither shows a toast and no picker.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(EducationCertificationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(EducationCertificationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }


    @OnClick({R.id.img_education_prove, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_education_prove:
                requestPermission();
                break;
            case R.id.tv_submit:
                requestNet();
                break;
        }
    }

    /**
     * Counts `requestEach` answers for the current request, and is reset in the dialog's accept
     * handler.
     */
    int grantedCount = 0;

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            // First step of submitting. The reply carries the bucket, endpoint, media URL, upload
            // path and STS credentials that the upload needs.
            case "getUploadMessage":
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    // On success the flow continues straight into the upload. A non-200 code only
                    // shows a toast, and the submit button stays as it was.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }
                }
                break;
            // Final step. Only this reply's `code` field is read, with `optInt` giving 0 when it
            // is missing, so any non-200 value goes to `Utils.getErrorMsg`.
            case "EducationCertificate":
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            //提交成功弹框
                            showSuccessDialog();
                        } else {
                            Utils.getErrorMsg(result);
                        }

                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                break;
        }
    }

    private void initALiUpload() {
        // Temporary STS credentials from the `getUploadMessage` reply are passed straight to the
        // OSS SDK's provider, which signs the requests.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connection and socket timeouts, at most 9 concurrent requests, and up to 2
        // retries on error.
        conf.setConnectionTimeout(15000);
        conf.setSocketTimeout(15000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The progress dialog must exist before `uploadPic`, because the upload writes into its
        // text and progress views.
        setProgressBar();
        uploadPic();
    }

    private void showSuccessDialog() {
        SubmitSuccessDialog submitSuccessDialog = new SubmitSuccessDialog(this);
        submitSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Result code 11002 tells the calling screen that the certificate was submitted.
                setResult(11002);
                finish();
            }
        });
        submitSuccessDialog.show();
    }

    private void setProgressBar() {
        // The dialog's views are kept in fields so the upload callbacks can update them. Touching
        // outside the dialog does not close it while the upload runs.
        View proView = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = proView.findViewById(R.id.mProgress);
        tv_progress = proView.findViewById(R.id.tv_progress);
        tv_pic_num = proView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(proView).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // Progress is shown in percent, matching the 0–100 value worked out in the progress
        // callback.
        mProgressBar.setMax(100);
    }

    private void uploadPic() {
        // Makes sure the progress views exist even when this runs without going through
        // `initALiUpload`.
        if (alertDialog == null) {
            setProgressBar();
        }
        tv_pic_num.setText("正在上传图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // The object key is the server-given path plus the file's last name segment. Example:
        // "/sdcard/DCIM/a.jpg" with path "cert/" gives "cert/a.jpg".
        String[] split = localMedia.get(0).getPath().split("/");
        filePath = aLiUploadBean.getData().getPath() + split[split.length - 1];
        // 构造上传请求。
        PutObjectRequest putObjectRequest = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath,
                localMedia.get(0).getPath());
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // View updates are posted to the UI thread because the SDK reports progress from
                // its own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Multiplies before dividing in long arithmetic. Example: 512000 of
                        // 2048000 bytes gives 51200000 / 2048000 = 25.
                        int progress = (int) (currentSize * 100 / totalSize);
                        tv_progress.setText("已上传 :" + progress + "%");
                        mProgressBar.setProgress(progress);

                    }
                });
            }
        });
        // The upload runs asynchronously, and both outcomes post back to the UI thread before
        // closing the dialog.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the URL while still on the callback thread, before posting the submit
                // step that reads it.
                imagePath = aLiUploadBean.getData().getMedia_url() + filePath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        // The certificate is submitted only after the upload has succeeded, so
                        // `imagePath` is always set when the request body is built.
                        submitMessage();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常。如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // On failure the dialog closes and a toast appears. The picked image and the text
                // fields stay, so the user can tap submit again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        ToastUtil.show(EducationCertificationActivity.this, "上传失败");
                    }
                });
            }
        });
    }

    private void submitMessage() {
        // Builds `{"certificate":{"images":[url],"school":…,"title":…},"role":"3"}`, with the
        // image list holding only the one uploaded URL.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        JSONArray objects = new JSONArray();
        objects.add(imagePath);
        jsonObject.put("images", objects.toArray());
        jsonObject.put("school", editSchoolName.getText().toString());
        jsonObject.put("title", editEducation.getText().toString());
        com.alibaba.fastjson.JSONObject jsonObject1 = new com.alibaba.fastjson.JSONObject();
        jsonObject1.put("certificate", jsonObject);
        jsonObject1.put("role", "3");
        requestNetPostJson(Httpurl.USERAPI.CreateCertificate, jsonObject1.toJSONString(), "EducationCertificate");
    }

    /**
     * Opens the image picker for exactly one picture, with the camera button only when openCamera
     * is true. The result arrives in onActivityResult with request code CHOOSE_REQUEST.
     */
    private void setCamera(boolean openCamera) {
        //先开启相册，根据条件选择开放相机
        PictureSelector.create(EducationCertificationActivity.this)
                .openGallery(PictureMimeType.ofImage())    // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())    // 外部传入图片加载引擎
                .maxSelectNum(1)    // 最大图片选择数 int
                .minSelectNum(1)    // 最小选择数 int
                .imageSpanCount(3)    // 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)    // 多选or单选
                .previewImage(true)    // 是否可预览图片
                .previewVideo(true)    // 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(openCamera)    // 是否显示拍照按钮
                .isZoomAnim(true)     // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)    // glide 加载图片大小 0~1之间
                .enableCrop(false)    // 是否裁剪
                .compress(false)    // 是否压缩
                .hideBottomControls(false)    // 是否显示uCrop工具栏
                .isGif(true)    // 是否显示gif图片 true or false
                .openClickSound(false)    // 是否开启点击声音 true or false
                .selectionMedia(new ArrayList<LocalMedia>())    // 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)    // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)    // 小于100kb的图片不压缩
                .synOrAsy(true)    //同步true或异步false 压缩
                .rotateEnabled(true) //裁剪是否可旋转图片
                .videoQuality(1)    // 视频录制质量 0 or 1 int
                .videoMaxSecond(15)    // 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(1)    // 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(15)    //视频秒数录制 int
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than OK, so the earlier selection and the
        // button state stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    // From Android 10 on, each path is replaced with the item's real path. The
                    // preview, the upload's file name and the upload source all read `getPath`.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            //设置path的问题
                            localMedia.get(i).setPath(localMedia.get(i).getRealPath());
                        }
                    }
                    //单张图片预览

                    Glide.with(EducationCertificationActivity.this).load(localMedia.get(0).getPath()).into(imgEducationProve);
                    // Re-checks the submit button, because a picked image may be the last thing
                    // still missing.
                    judgeBtnState();
                    break;
                default:
                    break;
            }
        }
    }

    private void requestNet() {
        // Submitting starts with the credential request. The actual upload and the certificate
        // post follow from its reply in `loadNetResult`.
        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
