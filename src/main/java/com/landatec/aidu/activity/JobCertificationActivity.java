/*
 * Lets a user submit a job certificate made of a company name, a category and one proof image.
 * Tapping the image checks camera and storage permissions and then opens the picture selector; its
 * result arrives in onActivityResult, which fills localMedia and shows a preview. Tapping submit
 * first fetches upload settings by GET, then builds an OSS client, uploads the image behind a
 * progress dialog, and on success posts the certificate JSON. Each network reply comes back
 * through loadNetResult and is told apart by its tag string; a success reply shows a dialog whose
 * dismissal returns result 11003 and closes the screen. judgeBtnState keeps the submit button
 * disabled until the required inputs are present.
 */
package com.landatec.aidu.activity;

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
import android.widget.LinearLayout;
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

public class JobCertificationActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.img_job_prove)
    ImageView imgJobProve;
    @BindView(R.id.radio_gene)
    RadioButton radioGene;
    @BindView(R.id.radio_clinic)
    RadioButton radioClinic;
    @BindView(R.id.radio_else)
    RadioButton radioElse;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.ll_else)
    LinearLayout llElse;
    /**
     * Created in initView; used to ask for camera and storage access when the proof image is
     * tapped and either one is not yet held.
     */
    private RxPermissions rxPermissions;
    /**
     * Set from the permission results in checkPermissionsDialog and read once both results of a
     * request round have arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    /**
     * Starts empty and is replaced by the picker's result in onActivityResult; its first item is
     * the one previewed and uploaded.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Upload progress dialog, created by setProgressBar and dismissed when the upload succeeds or
     * fails.
     */
    private AlertDialog alertDialog;
    /**
     * Upload settings parsed from the getUploadMessage reply: STS keys, bucket name, endpoint,
     * upload path and media URL prefix.
     */
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Object key of the uploaded image, built from the upload path plus the file name; kept so
     * onSuccess can build imagePath from it.
     */
    private String filePath;
    private ProgressBar mProgressBar;
    private TextView tvProgress;
    private TextView tvPicNum;
    /**
     * Public URL of the uploaded image, set in onSuccess and sent in submitMessage.
     */
    private String imagePath;
    /**
     * Category sent as the certificate title; it starts at the value the gene radio sets, and the
     * radio listener rewrites it on each change.
     */
    private String title="基因检测";

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Fills the @BindView fields and hooks the two @OnClick views to onViewClicked.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "合作伙伴", true);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        editCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the submit button on every edit of the company name.
                judgeBtnState();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice sets the title to send; the last option also shows llElse, where the
                // user types a custom title, while the other two hide it.
                switch (checkedId){
                    case R.id.radio_gene://基因
                        title="基因检测";
                        llElse.setVisibility(View.GONE);
                        break;
                    case R.id.radio_clinic://诊所
                        title="临床招募";
                        llElse.setVisibility(View.GONE);
                        break;
                    case R.id.radio_else://其他
                        title="其他";
                        llElse.setVisibility(View.VISIBLE);
                        break;
                }
                // Runs after the switch so the button reflects the new choice; for example,
                // switching to the last option while its custom field is empty disables submit.
                judgeBtnState();
            }
        });
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits to the custom title change the button only while the last radio is
                // checked.
                judgeBtnState();
            }
        });
    }

    //判断提交按钮状态
    private void judgeBtnState() {
        // Submit is enabled only with a non-empty company name and a picked image, plus a
        // non-empty custom title when the last radio is checked. For example, a filled name, one
        // image and the gene option give enabled, while a filled name with no image gives
        // disabled.
        if (!TextUtils.isEmpty(editCompany.getText().toString()) && localMedia.size() > 0) {
            if(radioElse.isChecked()){
                if(!TextUtils.isEmpty(mEdittext.getText().toString())){
                    tvSubmit.setEnabled(true);
                }else {
                    tvSubmit.setEnabled(false);
                }
            }else {
                tvSubmit.setEnabled(true);
            }
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * Shows a consent dialog first; refusing does nothing, and agreeing runs the system request
     * for camera and storage together.
     */
    private void checkPermissionsDialog() {
        {
            new IosAlertDialog(this).builder().setTitle("权限申请提示")
                    .setMsg("选择图片功能需要拍照权限和存储权限")
                    .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset before each request so counting the arriving results starts from zero
                    // for this round.
                    grantedCount = 0;
                    // requestEach emits one Permission per requested name, so the consumer runs
                    // once for camera and once for storage.
                    rxPermissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    grantedCount++;//grantedCount==2时两项权限结果均已返回
                                    if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        writePermissionGrant = permission.granted;
                                    }
                                    if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                        cameraPermissionGrant = permission.granted;
                                    }
                                    // Acts only after both results are in. Both granted opens the
                                    // picker with its camera button, storage alone opens it
                                    // without the camera button, and any case without storage only
                                    // shows a toast.
                                    if (grantedCount == 2) {
                                        if (writePermissionGrant && cameraPermissionGrant) {
                                            setCamera(true);
                                        } else if (writePermissionGrant && !cameraPermissionGrant) {
                                            setCamera(false);
                                        } else if (cameraPermissionGrant && !writePermissionGrant) {
                                            ToastUtil.show(JobCertificationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                        } else {
                                            ToastUtil.show(JobCertificationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                        }
                                    }

                                }

                            });

                }
            }).show();
        }
    }

    //请求相机和存储权限
    private void requestPermission() {
        // When both permissions are already held, the picker opens with its camera button at once;
        // otherwise the consent dialog runs first.
        if ((ContextCompat.checkSelfPermission(JobCertificationActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                &&
                (ContextCompat.checkSelfPermission(JobCertificationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            setCamera(true);
        } else {//未获得权限
            checkPermissionsDialog();
        }
    }

    /**
     * Counts the permission results of the current request round; shared with the consumer in
     * checkPermissionsDialog.
     */
    int grantedCount = 0;

    @OnClick({R.id.tv_submit, R.id.img_job_prove})
    public void onViewClicked(View view) {
        // Both bound views route here: submit starts the upload chain, and the image opens the
        // picker after the permission check.
        switch (view.getId()) {
            case R.id.tv_submit:
                requestNet();
                break;
            case R.id.img_job_prove:
                requestPermission();
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class sees every reply first; the tag then picks which step of the submit chain
        // this reply belongs to.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "JobCertificate":
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A body code of 200 means the certificate was accepted; other codes go to
                        // Utils.getErrorMsg, and a body that is not JSON is only printed.
                        if (jsonObject.optInt("code") == 200) {
                            showSuccessDialog();
                        } else {
                            Utils.getErrorMsg(json);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case "getUploadMessage":
                if (json != null) {
                    // Parsing into ALiUploadBean gives the credentials and bucket data that
                    // initALiUpload and uploadPic read.
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // Only a 200 reply continues to the upload; any other code ends the chain
                        // with a failure toast.
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }

                }
                break;

        }

    }

    //初始化阿里云相关配置
    private void initALiUpload() {
        // Uses the temporary key id, secret and security token from the reply, and each submit
        // fetches a new reply, so the client is rebuilt with new credentials every time.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds: 15 * 1000 gives 15 seconds for connecting and for socket
        // reads.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        // Allows up to 9 requests at once and 2 retries of a failed request.
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        // The endpoint also comes from the reply, so the server decides which OSS host receives
        // the upload.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The progress dialog must exist before uploadPic writes to its text views.
        setProgressBar();
        uploadPic();
    }

    //显示上传成功弹出框
    private void showSuccessDialog() {
        SubmitSuccessDialog dialog = new SubmitSuccessDialog(JobCertificationActivity.this);
        // Closing the success dialog in any way reports result 11003 to the caller and ends this
        // screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(11003);
                finish();
            }
        });
        dialog.show();
    }

    //显示上传进度
    private void setProgressBar() {
        // Inflated without a parent; its progress bar and two text views are kept in fields for
        // uploadPic and the progress callback.
        View layout = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = layout.findViewById(R.id.mProgress);
        tvProgress = layout.findViewById(R.id.tv_progress);
        tvPicNum = layout.findViewById(R.id.tv_pic_num);
        // Touches outside do not close it. It stays open until the upload ends.
        alertDialog = new AlertDialog.Builder(this).setView(layout).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // Progress is shown in percent, so the maximum is 100.
        mProgressBar.setMax(100);
    }

    //上传图片
    private void uploadPic() {
        // initALiUpload already creates the dialog before calling this, so the check covers only a
        // call that arrives without one.
        if (null == alertDialog) {
            setProgressBar();
        }
        tvPicNum.setText("正在上传图片");
        tvProgress.setText("已上传 :0%");
        // The key's file name is the last segment of the local path. For example, a path ending in
        // dir/photo.jpg gives photo.jpg, and filePath becomes the upload path from the reply
        // followed by photo.jpg.
        String path = localMedia.get(0).getPath();
        String[] split = path.split("/");
        String fileName = split[split.length - 1];
        filePath = aLiUploadBean.getData().getPath() + fileName;
        // Uploads the local file into the bucket named in the reply, under key filePath.
        PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, localMedia.get(0).getPath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // View updates are posted to the UI thread because this callback may arrive on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress;
                        // Multiplying before dividing keeps the long math exact enough: 512 of
                        // 2048 bytes gives 512 * 100 / 2048 = 25, shown as 25%.
                        progress = (int) (currentSize * 100 / totalSize);
                        tvProgress.setText("已上传 :" + progress + "%");
                        mProgressBar.setProgress(progress);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The image's public URL is the media URL prefix from the reply followed by the
                // object key.
                imagePath = aLiUploadBean.getData().getMedia_url() + filePath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog closes before submitting. submitMessage must run after
                        // imagePath is set.
                        alertDialog.dismiss();
                        // Posts the certificate on the UI thread, after imagePath has been set
                        // above.
                        submitMessage();
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                }
                // Server-side failure details go to the log; the user only sees a toast in either
                // case.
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
                        // Closes the progress dialog and tells the user; nothing is submitted, so
                        // a new submit restarts from the settings request.
                        alertDialog.dismiss();
                        ToastUtil.show(JobCertificationActivity.this, "上传失败");
                    }
                });
            }
        });


    }

    //提交认证
    private void submitMessage() {
        // Builds a body whose certificate object holds the images array with imagePath, the office
        // name and the title, next to role "4", and posts it with tag JobCertificate for
        // loadNetResult to handle.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        JSONArray imagePathArray = new JSONArray();
        imagePathArray.add(imagePath);
        object.put("images", imagePathArray.toArray());
        object.put("office", editCompany.getText().toString());
        // With the last radio checked, the typed text is the title; otherwise the preset title
        // from the radio listener is sent.
        if(radioElse.isChecked()){
            object.put("title",mEdittext.getText().toString());
        }else {
            object.put("title",title);

        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("certificate",object);
        jsonObject.put("role","4");
        requestNetPostJson(Httpurl.USERAPI.CreateCertificate, jsonObject.toJSONString(), "JobCertificate");
    }

    //相机入口
    private void setCamera(boolean isCamera) {
        // Opens the gallery for images with exactly one pick allowed; isCamera decides whether a
        // shoot button is offered, and the result arrives in onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(new ArrayList<>())// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制 默认60s
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        //结果回调onActivityResult code
    }

    //相机和相册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so localMedia keeps its previous
        // content in those cases.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            localMedia = PictureSelector.obtainMultipleResult(data);
            // From Android 10 on, each path is replaced by the value getRealPath returns, so the
            // preview and the file-name split in uploadPic both use it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                for (int i = 0; i < localMedia.size(); i++) {
                    localMedia.get(i).setPath(localMedia.get(i).getRealPath());
                }
            }
            // Only the first picked image is previewed, matching the single image that is
            // uploaded.
            Glide.with(this)
                    .load(localMedia.get(0).getPath())
                    .into(imgJobProve);
            // A new image can enable submit if the name and title conditions already hold.
            judgeBtnState();
        }
    }

    private void requestNet() {
        // The GET asks for upload settings, with image appended to the URL; its reply arrives in
        // loadNetResult under tag getUploadMessage and drives the rest of the submit chain.
        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base class has handled the toolbar back tap.
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_job_certification;
    }
}
