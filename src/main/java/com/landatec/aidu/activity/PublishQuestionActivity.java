/*
 * Lets a user write a paid question with text, one tag, a reward amount and either several
 * pictures or one video, then uploads the media and starts payment. Publishing runs as a chain:
 * onToolExecute checks the form and asks the server for upload credentials, loadNetResult builds
 * an object storage client from them, uploadPic sends the files one at a time, publishCircle fills
 * the request map, the pay-type dialog posts it, and the payment outcome arrives as an EventBus
 * event. selectList is shared by the grid adapter, the picture picker, the draft and the upload
 * loop. Unfinished input can be kept as a JSON draft in shared preferences and restored on the
 * next start.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.android.tu.loadingdialog.LoadingDailog;
import com.landatec.aidu.Interface.CommentItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SendCircleAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.RecordDraftBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.SelecTrewardsDialog;
import com.landatec.aidu.weight.dialog.PayDoctorChargeDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * gson, requestNetGet and requestNetPost come from BaseTransparentActivity, and loadNetResult
 * receives their responses keyed by the tag passed in; grid taps arrive through
 * CommentItemClickListener.
 */
public class PublishQuestionActivity extends BaseTransparentActivity implements CommentItemClickListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_cancer_tag)
    TextView tvCancerTag;
    @BindView(R.id.rl_cancer_tag)
    RelativeLayout rlCancerTag;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Adapter over the same selectList instance, so it must be notified after selectList changes.
     */
    private SendCircleAdapter sendCircleAdapter;
    /**
     * Picked media in display and upload order. While a video uploads, a generated cover image is
     * appended at the end and removed again when the upload ends.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Built again for each publish attempt from the temporary credentials in aLiUploadBean.
     */
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private AlertDialog alertDialog;
    private TextView tv_pic_num;
    private String cancer = "";
    /**
     * Index of the next file in selectList to upload, which is also the number uploaded so far.
     */
    private int uploadsize = 0;
    /**
     * Paths of uploaded files in upload order; for a video, index 0 is the video and index 1 its
     * cover.
     */
    private List<String> list = new ArrayList<>();
    private static final String JPG = "jpg";

    /**
     * Reward amount from the reward dialog, "20" by default; publishCircle sends it with two zeros
     * appended, so "20" becomes "2000".
     */
    public String Price="20";
    /**
     * Payment choice from the pay dialog: 1 sends pay_type "weixin", any other value "ali"; it is
     * also passed to PayUtils.
     */
    public int payMent=1;
    private LoadingDailog loadingDailog;
    /**
     * IdentityHashMap compares keys by reference, so several distinct "images[]" String objects
     * can sit side by side as repeated form fields, while reused literal keys such as
     * "description" still replace each other.
     */
    Map<String, String> map = new IdentityHashMap<>();
    private RxPermissions rxPermissions;
    /**
     * Results of the most recent permission request, filled in as RxPermissions emits each one.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    /**
     * Number of permission results received in the current request; the decision waits until it
     * reaches 2.
     */
    int grantedCount = 0;

    @Override
    public void initView() {
        // Binding must come before settoolBar so that toolBar is non-null.
        ButterKnife.bind(this);
        settoolBar(toolBar);
        // Registered for WxPayResult events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        initLoadingDialog();
        // The draft is stored as JSON under "QuestionDraft". When nothing was saved, draftBean is
        // null and nothing is restored.
        String data = (String) SPUtils.getParam(this, "QuestionDraft", "");
        RecordDraftBean draftBean = gson.fromJson(data, RecordDraftBean.class);
        if (draftBean != null) {
            if (draftBean.getPicList() != null) {
                for (int i = 0; i < draftBean.getPicList().size(); i++) {
                    File file = null;
                    // On Android 10 and above the real path is checked, below it the plain path;
                    // uploadPic uses the same split. Only media whose file still exists is
                    // restored, so pictures deleted since the draft was saved drop out.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = new File(draftBean.getPicList().get(i).getRealPath());
                    } else {
                        file = new File(draftBean.getPicList().get(i).getPath());
                    }
                    if (file.exists()) {
                        selectList.add(draftBean.getPicList().get(i));
                    }
                }
            }
            if (!TextUtils.isEmpty(draftBean.getConent())) {
                mEdittext.setText(draftBean.getConent());
            }
        }
        // Three-column grid over selectList, so later edits to the list show after
        // notifyDataSetChanged.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        sendCircleAdapter = new SendCircleAdapter(this, selectList);
        sendCircleAdapter.setitemClickListener(this);
        mRecyclerview.setAdapter(sendCircleAdapter);
    }

    @Override
    public void initListener() {
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after each edit, e.g. 12 typed characters show "12/1000"; this code
                // only displays the count.
                tvNum.setText(mEdittext.getText().toString().length() + "/1000");
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_question;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish, R.id.rl_cancer_tag, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Utils.MobEventValue(PublishQuestionActivity.this, "action_ask_question_cancel", "user_id", LoginUtils.getUserId(this));

                // Only asks about a draft when there is text or media; an empty form closes at
                // once.
                if (!TextUtils.isEmpty(mEdittext.getText().toString()) || selectList.size() > 0) {
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_publish:
                DataStatisticsUtils.reportEvent(this, "e_ask_doctor_question_issue", null);
                Utils.MobEventValue(PublishQuestionActivity.this, "action_ask_question_issue", "user_id", LoginUtils.getUserId(this));

                onToolExecute();
                break;
            case R.id.rl_cancer_tag:
                Bundle bundle = new Bundle();
                // The tag picker is asked to allow a single selection.
                bundle.putInt("maxSelect", 1);
                // Request code 10086 is matched in onActivityResult together with result code
                // 10010 to read the chosen tag.
                ActivityUtils.startActivityForResult(PublishQuestionActivity.this, SelectQuestionCannerActivity.class, 10086, bundle);
                break;
            case R.id.rl_price:
                DataStatisticsUtils.reportEvent(this, "e_ask_doctor_question_money", null);
                showSelectTrewardsDialog();
                break;
        }
    }

    private void showSaveDialog() {
        // Not cancelable, so the user must press one of the two buttons. "不保存" overwrites the
        // stored draft with an empty string; "保存草稿" stores the current text and selectList as
        // JSON, which initData reads back.
        new IosAlertDialog(this).builder().setCancelable(false)
                .setTitle("")
                .setMsg("是否保存草稿")
                .setNegativeButton("不保存", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(PublishQuestionActivity.this, "QuestionDraft", "");
                        finish();
                    }
                }).setPositiveButton("保存草稿", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordDraftBean recordDraftBean = new RecordDraftBean(mEdittext.getText().toString(), selectList);
                SPUtils.setParam(PublishQuestionActivity.this, "QuestionDraft", gson.toJson(recordDraftBean));
                finish();
            }
        }).show();
    }

    private void showSelectTrewardsDialog() {
        // The chosen price replaces Price and the label; showPayTypeDialog later parses Price as
        // an integer.
        SelecTrewardsDialog selecTrewardsDialog = new SelecTrewardsDialog(this);
        selecTrewardsDialog.setSureCallBack(new SelecTrewardsDialog.SureCallBack() {
            @Override
            public void sure(String price) {
                Price = price;
                tvPrice.setText(price);
            }
        });
        selecTrewardsDialog.show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        if (TextUtils.isEmpty(mEdittext.getText().toString())) {
            ToastUtil.show(this, "请输入要发布的内容");
        } else if (cancer.equals("")) {
                ToastUtil.show(this, "请选择标签");
        } else if (Price.equals("")) {
            ToastUtil.show(this, "请选择悬赏金额");
        } else if (selectList.size() == 1 && selectList.get(0).getMimeType().contains("video")) {
            requestNetGet(Httpurl.Circle.getUploadMessage + "video", "getUploadMessage");
        } else if (selectList.size() == 0) {
            // The first check does not trim, so text made only of spaces reaches this point; with
            // no media it is rejected here, with media it passes.
            if (TextUtils.isEmpty(mEdittext.getText().toString().trim())) {
                ToastUtil.show(this, "请输入要发布的内容");
            } else {
                publishCircle(true);
            }
        } else {
            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
        }
    }

    private void requestPermission() {
        // With camera and storage permission both granted, the picker opens with its camera tile;
        // otherwise the explanation dialog comes first.
        if (ContextCompat.checkSelfPermission(PublishQuestionActivity.this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PublishQuestionActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限或存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so that a repeated request counts only its own results.
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                // requestEach emits one Permission per name, two here. Both
                                // granted opens the picker with the camera, storage alone opens it
                                // without the camera, and camera alone or neither only shows a
                                // message.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(PublishQuestionActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(PublishQuestionActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }

                                }
                            }
                        });
            }
        }).show();
    }

    @Override
    public void onItemClick(int position) {
        // A position equal to selectList.size(), one past the last item, goes through the
        // permission check to the picker; any other position previews the media at that index.
        if (position == selectList.size()) {
            requestPermission();
        } else {
            PictureSelector.create(PublishQuestionActivity.this)
                    .themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
        }
    }

    private void initLoadingDialog() {
        // Created once and reused; shown after the publish request returns and dismissed when a
        // payment result arrives.
        if (loadingDailog == null) {
            loadingDailog = new LoadingDailog.Builder(this)
                    .setMessage("正在支付...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
    }

    private void setCamera(boolean isCamera) {
        // Opens the image picker for 1 to 9 items and preselects selectList so earlier choices
        // stay checked; the result comes back under CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(9).minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker returns the whole new selection, so the old list is replaced rather
                // than added to.
                selectList.clear();
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // If the first item is a video, only it is kept and any further items are dropped
                // with a message.
                if (medias.size() > 0 && medias.get(0).getMimeType().contains("video")) {
                    selectList.add(medias.get(0));
                    if (medias.size() > 1) {
                        ToastUtil.show(this, "只能发布一个视频");
                    }
                } else {
                    for (int i = 0; i < medias.size(); i++) {
                        selectList.add(medias.get(i));
                    }
                }
                sendCircleAdapter.notifyDataSetChanged();
            }
        }
        // Checked apart from RESULT_OK: the tag picker reports with result code 10010 and puts the
        // tag in the "cancer" extra.
        if (requestCode == 10086 && resultCode == 10010) {
            cancer = data.getStringExtra("cancer");
            tvCancerTag.setText(cancer);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, @Nullable Response response, @Nullable Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            // Code 200 means usable credentials and starts the upload; any other code goes to
            // Utils.getErrorMsg and the chain stops there.
            case "getUploadMessage":
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            // The response is handed to PayUtils with the chosen method to start payment; the
            // outcome later arrives in getPayResult.
            case "publishQuestion":
                if (result != null) {
                    loadingDailog.show();
                    PayUtils.setPayBean(this,payMent,result);
                }
                break;
        }
    }

    private void initALiUpload() {
        // The temporary key id, secret and security token from the server sign every request of
        // this client.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData()
                .getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        // Allows up to 9 concurrent requests, though uploadPic starts the next file only after the
        // previous one succeeds.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // Reset so a retry after a failure starts again at the first file with an empty result
        // list.
        uploadsize = 0;
        list.clear();
        // For a video, a thumbnail taken from its file is saved through PicUtils, typed as a JPEG
        // image and appended, so the upload order is video first and cover second.
        if (selectList.get(0).getMimeType().contains("video")) {
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bitmap = PicUtils.getVideoThumb2(selectList.get(0).getRealPath());
            } else {
                bitmap = PicUtils.getVideoThumb2(selectList.get(0).getPath());
            }

            String path = PicUtils.bitmap2File(bitmap, "/jietu");
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(path);
            localMedia.setMimeType("image/jpg");
            selectList.add(localMedia);
        }
        setProgressBar();
        uploadPic();
    }

    private void removeVideoCover() {
        // The appended cover is only present when the first item is a video and there is more than
        // one item. Called after both success and failure, so selectList again matches the grid
        // and a retry does not add a second cover.
        if (selectList.size() > 1 && selectList.get(0).getMimeType().contains("video")) {
            selectList.remove(selectList.size() - 1);
        }
    }

    private void setProgressBar() {
        // Builds a fresh progress dialog with a bar from 0 to 100; touching outside does not close
        // it.
        View v = LayoutInflater.from(PublishQuestionActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = v.findViewById(R.id.mProgress);
        tv_progress = v.findViewById(R.id.tv_progress);
        tv_pic_num = v.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(PublishQuestionActivity.this).setView(v).setTitle("上传进度").create();//创建进度条对话框
        alertDialog.show();//显示对话框
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    private void uploadPic() {
        // initALiUpload creates the dialog before the first call; this builds one if it is still
        // absent.
        if (alertDialog == null) {
            setProgressBar();
        }
        // For a video, index 0 is the video and any later index the cover; for images the label is
        // 1-based, e.g. uploadsize 2 shows the third picture.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");

            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :" + 0 + "%");
        // Once uploadsize reaches the list size nothing more is sent.
        if (uploadsize < selectList.size()) {
            String[] stringsplit = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                stringsplit = selectList.get(uploadsize).getRealPath().split("/");
            } else {
                stringsplit = selectList.get(uploadsize).getPath().split("/");
            }
            // The last path segment is the file name; e.g. a.jpg at index 0 gets the key prefix +
            // "0_a.jpg", so two files with the same name still get distinct keys.
            String name = stringsplit[stringsplit.length - 1];
            // The object key is the server-supplied path prefix plus the upload index and the local
            // file name.
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            String pic_path = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pic_path = selectList.get(uploadsize).getRealPath();
            } else {
                pic_path = selectList.get(uploadsize).getPath();
            }
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, pic_path);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The progress callback runs off the main thread, hence runOnUiThread.
                            // Multiplying before dividing keeps small fractions from dropping to
                            // 0, e.g. 512 of 2048 bytes gives 25.
                            int p = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + p + "%");
                            mProgressBar.setProgress(p);
                        }
                    });
                    Log.e("--进度", "" + currentSize * 100 / totalSize + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Each success advances the index and records a path: video uploads record
                    // bare object keys, image uploads the media URL prefix plus the key.
                    uploadsize++;
                    Log.e("--成功--", "" + uploadsize);
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last file the dialog closes, the cover is taken back out
                            // of selectList and publishing continues; otherwise the next file
                            // starts, which keeps the uploads strictly one after another.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                removeVideoCover();
                                publishCircle(false);
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // Failure logs, closes the progress dialog and tells the user. uploadsize does not
                // advance and no further upload or publish is started.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            removeVideoCover();
                            ToastUtil.show(PublishQuestionActivity.this, "上传失败，请重试");
                        }
                    });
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
                }
            });
        }

    }

    private void publishCircle(boolean isText) {
        // Cleared first so fields from an earlier attempt, such as old "images[]" entries or
        // pay_type, do not carry over.
        map.clear();
        map.put("description", mEdittext.getText().toString());
        if (!isText) {
            // list.get(0) is the video key and list.get(1) the cover key, following the upload
            // order set in initALiUpload.
            if (selectList.get(0).getMimeType().contains("video")) {

                map.put("video", list.get(0));
                map.put("video_cover", list.get(1));
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // A new String object on each pass is a distinct identity key, so every
                    // uploaded image goes out under the same "images[]" field name.
                    map.put(new String("images[]"), list.get(i));
                }
            }
        }
        map.put("tags", cancer);
        // Appends two zeros, e.g. "20" becomes "2000", the same value showPayTypeDialog computes
        // as 20 * 100.
        map.put("price", Price+"00");
        // publishCircle is called both from onToolExecute and from the upload success path;
        // runOnUiThread keeps the dialog on the main thread in either case.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPayTypeDialog();
            }
        });
    }

    private void showPayTypeDialog() {
        PayDoctorChargeDialog payDoctorChargeDialog = new PayDoctorChargeDialog(this);
        // Price must hold a whole number here; the amount shown is Price times 100.
        payDoctorChargeDialog.setPrice(Integer.parseInt(Price)*100,"问医生赏金");
        payDoctorChargeDialog.setSureCallBack(new PayDoctorChargeDialog.SureCallBack() {
            @Override
            public void sure(int type) {
                // The choice is kept for PayUtils and added as pay_type before the map is posted;
                // cancelling sends nothing.
                payMent = type;
                if (type==1){
                    map.put("pay_type", "weixin");
                }else {
                    map.put("pay_type", "ali");
                }
                requestNetPost(Httpurl.Question.publishQuestion, map, "publishQuestion");
            }
            @Override
            public void cancel() {

            }
        });
        payDoctorChargeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void getPayResult(WxPayResult wxPayResult){
        // Dismissed for every result, ending the loading dialog shown after the publish response.
        loadingDailog.dismiss();
        switch (wxPayResult.getResult()) {
            case "SUCCESS":
                ToastUtil.show(this, "支付成功");
                finish();
                // Posted under the name "publishQuestion" with the tag label text; finish() only
                // schedules the close, so this post still runs.
                EventBus.getDefault().post(new EventBean("publishQuestion",tvCancerTag.getText().toString()));

                break;
            case "CANCEL":
                ToastUtil.show(this, "支付取消");
                break;
            case "FAIL":
                Log.e("000",wxPayResult.getErrMsg());
                ToastUtil.show(this, "支付失败");
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops holding and calling the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
