/*
 * Composes and publishes a time-record post made of text plus up to nine pictures, a single video,
 * or a shared link, with a switch that sets show_status. Publishing takes one of four routes. Text
 * alone is posted at once. Pictures first fetch storage credentials, are uploaded one by one
 * through an OSS client, and then the collected addresses are posted. A video first fetches upload
 * auth, goes through the VOD upload client, and is posted with its video id. A link is posted as a
 * JSON body. Server replies come back through loadNetResult, keyed by a request tag, so each step
 * hands off by the tag it sends. A draft of the text and selection is kept under the "RecordDraft"
 * preference and restored on start.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.landatec.aidu.Interface.CommentItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AddRecordPicAdapter;
import com.landatec.aidu.aliyun.AlivcEditInputParam;
import com.landatec.aidu.aliyun.CropVideoUtils;
import com.landatec.aidu.aliyun.LittleVideoParamConfig;
import com.landatec.aidu.aliyun.MediaInfo;
import com.landatec.aidu.aliyun.Transcoder;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.RecordDraftBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.bean.VideoUploadSts;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.PDFUtil;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.SwitchButton;
import com.landatec.aidu.weight.dialog.SendLinkDialog;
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
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CommentItemClickListener so that taps in the media grid reach onItemClick, where the
 * tap position decides between preview, adding media and adding a link.
 */
public class PublishTimeRecordActivity extends BaseTransparentActivity implements CommentItemClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSlidebutton)
    SwitchButton mSlidebutton;
    private AddRecordPicAdapter addRecordPicAdapter;
    /**
     * The adapter is built on this same list instance, so every change here is followed by
     * notifyDataSetChanged. A video selection holds exactly one entry. initALiUpload can append a
     * cover image to this list before uploading.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * These flags and the counter below are written by the permission consumer in
     * checkPermissionsDialog. The choice of picker mode waits until both permission answers are
     * in.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    int grantedCount = 0;
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    /**
     * Index of the next item uploadPic sends and, after each success, the number of items already
     * uploaded. initALiUpload resets it to zero.
     */
    private int uploadsize = 0;
    /**
     * Remote names or addresses collected in upload order, which publishCircle sends as images[].
     * The delete callback also reads its first entry to pick the text length limit.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Mirrors the switch. When true, posts carry show_status "0" and the successful publish skips
     * setResult(111).
     */
    private boolean isOnlyOne = false;

    /**
     * Created lazily by setProgressBar and reused by compression, picture upload and video upload.
     * The three views below live inside it and stay null until setProgressBar first runs.
     */
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    private VODUploadClient uploader;
    /**
     * Replaced by every auth response. onUploadStarted and publishCircle read the latest copy, so
     * a refreshed auth is used from then on.
     */
    private VideoUploadSts videoUploadSts;
    private Transcoder mTransCoder;
    private AlivcEditInputParam mInputParam;
    private RxPermissions rxPermissions;
    /**
     * isLink decides whether publish takes the link route. linkJsonObject holds the title, site
     * and description from the link dialog.
     */
    private boolean isLink = false;
    private JSONObject linkJsonObject;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.tv_link_title)
    TextView tvLinkTitle;
    @BindView(R.id.tv_link_description)
    TextView tvLinkDescription;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    private SendLinkDialog sendLinkDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_time_record;
    }

    /**
     * Binds the annotated views, so every field marked with BindView can be used only after this
     * call.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);


    }

    /**
     * Sets up the permission helper, the transcoder and the three-column media grid. It then
     * restores a saved draft and falls back to the intent extra. Finally it applies the text limit
     * that matches the first selected item.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        initCropVideoUtils();
        //图片
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        addRecordPicAdapter = new AddRecordPicAdapter(this, selectList);
        addRecordPicAdapter.setitemClickListener(this);
        // After an item is removed from the grid, this resets the counter and the length filter.
        // Example: when list is empty, the counter is hidden and up to 1000 characters are
        // allowed. When its first entry contains "video", the limit becomes 60 and the counter
        // shows something like "12/60".
        addRecordPicAdapter.setDeleteCallback(new AddRecordPicAdapter.DeleteCallback() {
            @Override
            public void delete() {
                if (list.size() == 0) {
                    //不存在视频
                    tvTitleNum.setVisibility(View.GONE);
                    tvTitleNum.setText("");
                    mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
                } else if (list.size() > 0) {
                    if (list.get(0).contains("video")) {
                        tvTitleNum.setVisibility(View.VISIBLE);
                        tvTitleNum.setText(mEdittext.getText().toString().length() + "/60");
                        mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                    } else {
                        //不存在视频
                        tvTitleNum.setVisibility(View.GONE);
                        tvTitleNum.setText("");
                        mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

                    }
                }

            }
        });
        mRecyclerview.setAdapter(addRecordPicAdapter);
        // The draft is JSON written by showSaveDialog. An empty string, written when the user
        // declines to save, means no draft.
        String recordDraftstr = (String) SPUtils.getParam(this, "RecordDraft", "");
        if (!TextUtils.isEmpty(recordDraftstr)) {
            RecordDraftBean recordDraftBean = gson.fromJson(recordDraftstr, RecordDraftBean.class);
            if (!TextUtils.isEmpty(recordDraftBean.getConent()))
                mEdittext.setText(recordDraftBean.getConent());
            if (recordDraftBean != null && recordDraftBean.getPicList() != null) {
                for (int i = 0; i < recordDraftBean.getPicList().size(); i++) {
                    File file;
                    // On Android Q and later the real path is the one checked on disk, and the
                    // plain path is used before Q. Media whose file no longer exists is silently
                    // dropped from the restored selection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = new File(recordDraftBean.getPicList().get(i).getRealPath());
                    } else {
                        file = new File(recordDraftBean.getPicList().get(i).getPath());
                    }
                    if (file.exists()) {
                        selectList.add(recordDraftBean.getPicList().get(i));
                    }
                }
                // The grid is refreshed only when at least one restored file survived.
                if (selectList != null && selectList.size() > 0) {
                    addRecordPicAdapter.notifyDataSetChanged();
                }
            }
        }
        // Pictures (or the one video) picked on my page come as the "selectList" extra, unless a draft gave them.
        String selectListJson = getIntent().getStringExtra("selectList");
        if (selectList.size() == 0 && !TextUtils.isEmpty(selectListJson)) {
            selectList.addAll(Arrays.asList(gson.fromJson(selectListJson, LocalMedia[].class)));
        }
        // The limit follows the first item: a video allows 60 characters and shows an "n/60"
        // counter, and anything else allows 1000 with the counter hidden. If the list is empty,
        // the layout defaults stay unchanged.
        if (selectList.size() > 0) {
            if (selectList.get(0).getMimeType().contains("video")) {
                tvTitleNum.setVisibility(View.VISIBLE);
                tvTitleNum.setText(mEdittext.getText().toString().length() + "/60");
                mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
            } else {
                //不存在视频
                tvTitleNum.setVisibility(View.GONE);
                tvTitleNum.setText("");
                mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

            }
        }
    }

    /**
     * Prepares the transcoder used by compressVideo. Both an error and completion go on to request
     * video upload auth, so a failed compression still uploads the uncompressed file. Completion
     * first swaps the selected video's paths for the compressed output.
     */
    private void initCropVideoUtils() {
        mTransCoder = new Transcoder();
        mTransCoder.init(this);
        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onError(Throwable e, int errorCode) {
                // Posted to the main thread because the dialog and request code touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alertDialog.isShowing())
                            alertDialog.dismiss();
                        requestNetGet(Httpurl.TimeRecord.getVideoUploadMessage, "getVideoUploadMessage");
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // The progress views exist only after setProgressBar has run, so updates that
                // arrive before then are skipped.
                if (mProgressBar != null) {
                    mProgressBar.setProgress(progress);
                    tv_progress.setText("压缩进度：" + progress + "%");
                }
            }

            @Override
            public void onComplete(List<MediaInfo> resultVideos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        Log.e("--pro--", resultVideos.get(0).outputPath + " ");
                        // Both path fields are replaced, so the later upload sends the compressed
                        // file whichever path the SDK level selects.
                        selectList.get(0).setRealPath(resultVideos.get(0).outputPath);
                        selectList.get(0).setPath(resultVideos.get(0).outputPath);
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        retr.setDataSource(resultVideos.get(0).outputPath);
                        // The rotation is read here but not applied, unlike the publish path.
                        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 视频宽度
                        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
                        String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); // 视频旋转方向
                        releaseRetriever(retr);
                        // Integer.parseInt throws NumberFormatException when the retriever returns
                        // null for a missing width or height.
                        selectList.get(0).setWidth(Integer.parseInt(width));
                        selectList.get(0).setHeight(Integer.parseInt(height));
                        // The cover frame is saved under a name with a millisecond timestamp, and
                        // its path is stored as "ThumbPath" for later use.
                        String jietuStringpic = PicUtils.bitmap2File(PicUtils.getVideoThumb2(resultVideos.get(0).outputPath), "/jietu" + System.currentTimeMillis());
                        SPUtils.setParam(PublishTimeRecordActivity.this, "ThumbPath", jietuStringpic);
                        requestNetGet(Httpurl.TimeRecord.getVideoUploadMessage, "getVideoUploadMessage");

                    }
                });


            }

            @Override
            public void onCancelComplete() {

            }
        });
    }

    /**
     * The switch only records its state. The text watcher rewrites the counter after every edit,
     * even while the counter is hidden for picture posts.
     */
    @Override
    public void initListener() {
        mSlidebutton.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean checked) {
                isOnlyOne = checked;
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
                tvTitleNum.setText(mEdittext.getText().toString().length() + "/60");
            }
        });


    }

    /**
     * Back asks about a draft when something was entered. Closing the link card returns to the
     * media grid. Publish picks one of the four posting routes.
     */
    @OnClick({R.id.img_back, R.id.img_link_close, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Blank text (after trimming) and no media finishes at once. Anything entered
                // opens the draft dialog instead.
                if (TextUtils.isEmpty(mEdittext.getText().toString().trim()) && selectList.size() == 0)
                    finish();
                else
                    showSaveDialog();
                break;
            case R.id.img_link_close:
                // Only the flag is cleared. linkJsonObject is kept, but publish ignores it while
                // isLink is false.
                rlLink.setVisibility(View.GONE);
                rlPicture.setVisibility(View.VISIBLE);
                isLink = false;
                break;
            case R.id.tv_publish:
                // Utils.isFastClick returning false ends the click here, so rapid repeat taps do
                // not start a second upload.
                if (!Utils.isFastClick()) {
                    Log.e("log", "快速点击");
                    return;
                }
                // A link counts as content, so blank text with a link set passes this check.
                if (TextUtils.isEmpty(mEdittext.getText().toString().trim()) && selectList.size() == 0 && !isLink) {
                    ToastUtil.show(this, "发布内容不能为空");
                    return;
                }
                // The link route runs before any media check, so with a link set, any selected
                // media is not uploaded.
                if (isLink && linkJsonObject != null) {
                    publishLink();
                    return;
                }
                // Only a selection of exactly one video takes the video route. The 60-character
                // check repeats the input filter because text restored from a draft can be longer.
                if (selectList.size() == 1 && selectList.get(0).getMimeType().contains("video")) {
                    if (mEdittext.getText().length() > 60) {
                        ToastUtil.show("发布视频内容最多为60字");
                        return;
                    }
                    Bitmap jiequbitmap;
                    MediaMetadataRetriever media = new MediaMetadataRetriever();

                    // Q and later read the real path, and earlier levels read the plain path. The
                    // same rule is used wherever this activity opens a local file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        jiequbitmap = PicUtils.getVideoThumb2(selectList.get(0).getRealPath());

                        media.setDataSource(selectList.get(0).getRealPath());
                    } else {
                        jiequbitmap = PicUtils.getVideoThumb2(selectList.get(0).getPath());
                        media.setDataSource(selectList.get(0).getPath());
                    }

                    String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); // 视频旋转方向
                    releaseRetriever(media);
                    // Width and height are swapped when the video is rotated 90 or 270 degrees, so
                    // the stored size matches the displayed orientation. Example: a 1920x1080
                    // stream with rotation 90 is stored as width 1080, height 1920.
                    // parseInt throws if the file has no such metadata.
                    if (Integer.parseInt(rotation) == 90 || Integer.parseInt(rotation) == 270) {
                        selectList.get(0).setWidth(Integer.parseInt(height));
                        selectList.get(0).setHeight(Integer.parseInt(width));
                    } else {
                        selectList.get(0).setWidth(Integer.parseInt(width));
                        selectList.get(0).setHeight(Integer.parseInt(height));
                    }
                    // The thumbnail file gets a timestamped name and is recorded as "ThumbPath".
                    // The actual upload starts only when the auth response reaches loadNetResult
                    // under the tag "getVideoUploadMessage".
                    String jietuStringpic = "/jietu" + System.currentTimeMillis();
                    String SD_jietuStringpic = PicUtils.bitmap2File(jiequbitmap, jietuStringpic);
                    SPUtils.setParam(this, "ThumbPath", SD_jietuStringpic);
                    requestNetGet(Httpurl.TimeRecord.getVideoUploadMessage, "getVideoUploadMessage");

                } else {
                    // Text without media posts directly with isFirst true, which leaves out every
                    // media field. Otherwise storage credentials are requested with "image"
                    // appended to the URL, and the reply starts the OSS upload chain.
                    if (selectList.size() == 0 && !TextUtils.isEmpty(mEdittext.getText().toString().trim())) {
                        publishCircle(true);
                    } else
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                }


                break;
        }
    }

    /**
     * Sends a JSON body, rather than the form map used by publishCircle, with the content,
     * show_status and the link object holding title, site and description. It reuses the
     * "publishTimeRecord" tag so the reply is handled the same way as other posts.
     */
    private void publishLink() {
        JSONObject object = new JSONObject();
        object.put("content", mEdittext.getText().toString());
        if (isOnlyOne)
            object.put("show_status", "0");
        else
            object.put("show_status", "1");
        object.put("link", linkJsonObject);
        requestNetPostJson(Httpurl.TimeRecord.TimeRecord, object.toJSONString(), "publishTimeRecord");
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Declining stores an empty draft,
     * which initData treats as none. Saving serializes the current text and selectList as JSON.
     * Both choices finish the activity.
     */
    private void showSaveDialog() {
        new IosAlertDialog(this).builder().setCancelable(false).setTitle("").setMsg("是否保存草稿").setNegativeButton("不保存", R.color.text_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setParam(PublishTimeRecordActivity.this, "RecordDraft", "");
                finish();
            }
        }).setPositiveButton("保存草稿", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordDraftBean recordDraftBean = new RecordDraftBean(mEdittext.getText().toString(), selectList);
                SPUtils.setParam(PublishTimeRecordActivity.this, "RecordDraft", gson.toJson(recordDraftBean));
                finish();
            }
        }).show();

    }

    /**
     * Called with true when both permissions are granted, and with false when only storage is
     * granted, in which case no camera entry is shown.
     */
    private void setCamera(boolean isCamera) {
        // isCamera controls whether a camera entry is shown. Up to 9 items can be chosen, and only
        // videos between 5 and 300 seconds are listed. The current selection is preselected, and
        // the result comes back with request code CHOOSE_REQUEST.
        PictureSelector.create(PublishTimeRecordActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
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
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)//裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(300)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(5)// 显示多少秒以上的视频or音频也可适用
                .recordVideoSecond(300)//视频录制秒数
                .isDragFrame(false)//自由拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Only a successful picker result with CHOOSE_REQUEST is handled. The previous selection is
     * always replaced, never merged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // When the first picked item is a video, only that item is kept and a toast
                    // reports any extras. Example: a video followed by three photos leaves just
                    // the video with the 60-character limit. When the first item is not a video,
                    // every picked item is kept and the 1000-character limit applies.
                    if (localMedia.size() > 0 && localMedia.get(0).getMimeType().contains("video")) {
                        //视频
                        if (localMedia.size() > 1)
                            ToastUtil.show(this, "只能发布一个视频");
                        selectList.add(localMedia.get(0));
                        tvTitleNum.setVisibility(View.VISIBLE);
                        tvTitleNum.setText(mEdittext.getText().toString().length() + "/60");
                        mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});

                    } else {
                        for (int i = 0; i < localMedia.size(); i++) {
                            selectList.add(localMedia.get(i));
                        }
                        //不存在视频
                        tvTitleNum.setVisibility(View.GONE);
                        tvTitleNum.setText("");
                        mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

                    }


                    addRecordPicAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }


    /**
     * Dispatches server replies by the tag given when the request was sent. A null json, as on a
     * failed call, is ignored, and a body whose code is not 200 shows an error.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            // The reply holds temporary storage credentials, the bucket, the upload path and the
            // media address prefix. initALiUpload consumes it and starts uploading.
            case "getUploadMessage":
                //上传
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }
                }
                break;
            case "publishTimeRecord":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    // Success clears the draft. It sets result 111 only for posts not limited by
                    // the switch, and broadcasts two EventBus events so other screens can refresh
                    // before this one closes.
                    if (baseDataBean.getCode() == 200) {
                        ToastUtil.show("发布成功");
                        SPUtils.setParam(PublishTimeRecordActivity.this, "RecordDraft", "");
                        if (!isOnlyOne)
                            setResult(111);
                        EventBus.getDefault().post(new EventBean("publishTimeRecord"));
                        EventBus.getDefault().post(new RefreshRecordBean(0, "publishTimeRecord"));
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getVideoUploadMessage":
                //视屏上传
                //得到uploadauth数据
                if (json != null) {
                    videoUploadSts = gson.fromJson(json, VideoUploadSts.class);
                    // The reply holds the upload auth, address and video id that initVideoUpload
                    // and its callbacks read.
                    if (videoUploadSts.getCode() == 200) {
                        initVideoUpload();
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }
                }
                // 凭证续传由 getVideoUploadAgain 处理
                break;
            // Requested only after the upload token expires. The new auth resumes the existing
            // uploader instead of starting a fresh upload.
            case "getVideoUploadAgain":
                if (json != null) {
                    videoUploadSts = gson.fromJson(json, VideoUploadSts.class);
                    if (videoUploadSts.getCode() == 200) {
                        uploader.resumeWithAuth(videoUploadSts.getData().getSts().getUploadAuth());
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }
                }
                break;

        }
    }

    /**
     * Builds encoding parameters at 25 frames per second with a keyframe every 125 frames, which
     * is one every 5 seconds (125 / 25). The crop then starts on the first selected item, and its
     * result arrives in the transcoder callbacks set up by initCropVideoUtils.
     */
    private void compressVideo() {
        AlivcEditInputParam inputParams = new AlivcEditInputParam.Builder()
                .setRatio(3)
                .setScaleMode(LittleVideoParamConfig.Editor.VIDEO_SCALE)
                .setVideoQuality(LittleVideoParamConfig.Editor.VIDEO_QUALITY)
                .setFrameRate(25)
                .setGop(125)
                .build();

        // Copies every field of the first parameter set into a second builder. mInputParam keeps
        // the values actually passed to the crop.
        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(inputParams.getFrameRate())
                .setGop(inputParams.getGop())
                .setRatio(inputParams.getRatio())
                .setVideoQuality(inputParams.getVideoQuality())
                .setResolutionMode(inputParams.getResolutionMode())
                .setVideoCodec(inputParams.getVideoCodec())
                .setCrf(inputParams.getCrf())
                .setScaleRate(inputParams.getScaleRate())
                .setScaleMode(inputParams.getScaleMode())
                .setHasTailAnimation(inputParams.isHasTailAnimation())
                .setCanReplaceMusic(inputParams.isCanReplaceMusic())
                .addMediaInfos(inputParams.getMediaInfos())
                .setHasWaterMark(inputParams.isHasWaterMark())
                .build();
        CropVideoUtils.cropVideo(this, mTransCoder, selectList.get(0), mInputParam);
        // The progress dialog must exist before the two labels below are set, because tv_pic_num
        // and tv_progress are created inside setProgressBar.
        setProgressBar();
        tv_pic_num.setText("正在压缩视频");
        tv_progress.setText("压缩进度：0%");
    }


    /**
     * Each call builds a new upload client with its own callback, queues the one selected video
     * and starts it. The callback reads videoUploadSts, so this must run only after an auth reply
     * has been stored.
     */
    private void initVideoUpload() {
        uploader = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                LogUtils.e("onsucceed ------------------", info.getFilePath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the video is stored, the post is sent with isFirst false, so
                        // publishCircle adds the video id, size and duration.
                        alertDialog.dismiss();
                        publishCircle(false);
                    }
                });


            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // Only a toast is shown here. No retry is requested and publishing does not go on.
                ToastUtil.show("文件上传失败,错误码" + code);

            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Integer percent of bytes sent. Example: 512 of 2048 bytes gives
                        // (int)(0.25 * 100) = 25.
                        int pro = (int) ((float) uploadedSize / totalSize * 100);
                        tv_progress.setText("已上传 :" + pro + "%");
                        mProgressBar.setProgress(pro);
                    }
                });


            }

            @Override
            public void onUploadTokenExpired() {
                LogUtils.e("onExpired ------------- ", "");
                requestNetGet(Httpurl.TimeRecord.getVideoUploadMessage, "getVideoUploadAgain");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                OSSLog.logError("onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                OSSLog.logError("onUploadStarted ------------- ");

                // Each file is given the auth and upload address from the latest videoUploadSts
                // before its transfer begins.
                uploader.setUploadAuthAndAddress(uploadFileInfo,
                        videoUploadSts.getData().getSts().getUploadAuth(),
                        videoUploadSts.getData().getSts().getUploadAddress());
            }
        };
        uploader.init(callback);
        String videoPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoPath = selectList.get(0).getRealPath();
        } else {
            videoPath = selectList.get(0).getPath();
        }
        VodInfo vodInfo = new VodInfo();
        // The VOD title is derived from the local file path by PDFUtil.parseName.
        vodInfo.setTitle(PDFUtil.parseName(videoPath));
        uploader.addFile(videoPath, vodInfo);
        uploader.start();
        setProgressBar();
        tv_pic_num.setText("正在上传视频");
    }

    /**
     * Positions below selectList.size() are media items and open a full-screen preview. The
     * position right after them opens the picker, and the next one opens the link dialog. Example:
     * with two items, position 2 adds media and position 3 adds a link.
     */
    @Override
    public void onItemClick(int position) {
        if (position == selectList.size()) {
            requestPermission();
        } else if (position == selectList.size() + 1) {
            showSendLinkDialog();
        } else {
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, selectList);
        }


    }


    /**
     * With camera and storage already granted, the picker opens with a camera entry. Otherwise an
     * explanation dialog asks before requesting.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            // 没有权限时，动态申请
            checkPermissionsDialog();

        }


    }

    private void checkPermissionsDialog() {
        // Declining does nothing, and the picker stays closed.
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要存储权限或拍照权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter is reset before each request because requestEach emits one
                // Permission per requested name. The decision runs once, after the second answer
                // arrives.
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
                                if (grantedCount == 2) {//两个权限都申请完
                                    // Both granted opens the picker with a camera entry. Storage
                                    // alone opens it without the camera. Camera alone or neither
                                    // shows a toast pointing to the settings.
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {//允许存储权限,拒绝拍照权限
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {//允许拍照,拒绝存储权限
                                        ToastUtil.show(PublishTimeRecordActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {//两个权限都拒绝
                                        ToastUtil.show(PublishTimeRecordActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });


            }
        }).show();

    }


    /**
     * Builds an OSS client from the temporary key id, secret and security token, with 15-second
     * connect and socket timeouts, up to 9 concurrent requests and 2 retries. It then resets the
     * upload state and starts the one-at-a-time upload chain.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时15秒。
        conf.setMaxConcurrentRequest(9); // 最大并发请求数。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数。
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credential, conf);
        String coverPath = "";
        // For a video, a cover frame is saved to a file with a fixed name and appended to
        // selectList as a JPEG, so the chain sends the video first and then its cover.
        if (selectList.get(0).getMimeType().contains("video")) {
            //视频封面截图
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                coverPath = PicUtils.bitmap2File(PicUtils.getVideoThumb2(selectList.get(0).getRealPath()), "/jietu");
            } else {
                coverPath = PicUtils.bitmap2File(PicUtils.getVideoThumb2(selectList.get(0).getPath()), "/jietu");
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(coverPath);
            localMedia.setRealPath(coverPath);
            localMedia.setMimeType("image/jpg");
            selectList.add(localMedia);
        }
        // Both are reset so a repeated publish starts at index 0 and does not send names left over
        // from an earlier attempt.
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    /**
     * Release failures are caught and only printed, so callers can go on to read the metadata
     * values they already extracted.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog and its views are built once and then reused. Every call shows it again. Outside
     * touches do not close it, so only code paths dismiss it.
     */
    private void setProgressBar() {
        if (alertDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
            mProgressBar = view.findViewById(R.id.mProgress);
            tv_progress = view.findViewById(R.id.tv_progress);
            tv_pic_num = view.findViewById(R.id.tv_pic_num);
            alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
            alertDialog.setCanceledOnTouchOutside(false);
            mProgressBar.setMax(100);
            mProgressBar.setProgress(0);
        }
        alertDialog.show();
    }

    /**
     * Sends the item at index uploadsize. The label shows the video at index 0, its cover after
     * that, or a 1-based picture count for images.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0)
                tv_pic_num.setText("正在上传视频");
            else
                tv_pic_num.setText("正在上传视频封面");
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :0%");
        // uploadsize is the index of the next item to send. Uploads run one at a time: each
        // success increments it and calls uploadPic again until every item is sent. A failure does
        // not advance it; the chain stops, the dialog closes and an error is shown.
        if (uploadsize < selectList.size()) {
            Pair<Integer, Integer> widthHight = null;
            String[] dizhis = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dizhis = selectList.get(uploadsize).getRealPath().split("/");
                widthHight = PicUtils.getImageWidthHeight(selectList.get(uploadsize).getRealPath());
            } else {
                dizhis = selectList.get(uploadsize).getPath().split("/");
                widthHight = PicUtils.getImageWidthHeight(selectList.get(uploadsize).getPath());
            }
            // The extension comes from the last path segment.
            String value = dizhis[dizhis.length - 1];
            String latest = ".jpeg";
            if (value.indexOf(".") != -1) {
                String[] values = dizhis[dizhis.length - 1].split("\\.");
                if (values.length == 2) {
                    latest = "." + values[1];
                }
            }
            // The server object name is the upload path plus the upload index and
            // "_<w>x<h>_dongdong<ext>". Example: "photo.png" at index 0 and 800x600 becomes
            // path + "0_800x600_dongdong.png". The extension is kept
            // only when the file name has exactly one dot; "a.b.png" or "photo" fall back to
            // ".jpeg".
            latest = "_" + widthHight.first + "x" + widthHight.second + "_dongdong" + latest;
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + latest;
            String localPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? selectList.get(uploadsize).getRealPath() : selectList.get(uploadsize).getPath();
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, localPath);
            // widthHight is assigned in two branches, so it is not effectively final. This copy
            // lets the anonymous callbacks read it.
            Pair<Integer, Integer> finalWidthHight = widthHight;
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same percent rule as the video upload: 300 of 1200 bytes shows 25.
                            int pro = (int) ((float) currentSize / totalSize * 100);
                            tv_progress.setText("已上传 :" + pro + "%");
                            mProgressBar.setProgress(pro);
                        }
                    });

                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.e("--成功--", uploadsize + "");
                    // A video entry stores only the object name. An image entry stores the media
                    // address prefix plus the name and its size as query parameters. Example: for
                    // 800x600, the stored address ends with "?picwidth=800&picheight=600".
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath + "?picwidth=" + finalWidthHight.first + "&picheight=" + finalWidthHight.second);
                    }
                    // The counter advances in the upload callback before the main-thread check, so
                    // the comparison below sees the new count.
                    uploadsize++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // After the last item the dialog closes and the post is sent with the
                            // collected list. Otherwise the next item starts.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                //发布动态
                                publishCircle(false);
                            } else {
                                uploadPic();
                            }

                        }
                    });


                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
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
                            ToastUtil.show(PublishTimeRecordActivity.this, "上传失败");
                        }
                    });
                }
            });

        }
    }

    /**
     * An IdentityHashMap compares keys by reference, so each new String("images[]") is a separate
     * key. This lets several images[] fields go into one form. Example: three uploads give three
     * images[] entries. With isFirst true, only content and show_status are sent.
     */
    private void publishCircle(boolean isFirst) {
        Map<String, String> map = new IdentityHashMap<>();
        map.put("content", mEdittext.getText().toString());
        if (!isFirst) {
            if (selectList.get(0).getMimeType().contains("video")) {
                map.put("video_id", videoUploadSts.getData().getSts().getVideoId());
                map.put("width", String.valueOf(selectList.get(0).getWidth()));
                map.put("height", String.valueOf(selectList.get(0).getHeight()));
                // Duration is sent in whole seconds: 15500 ms becomes 15.
                map.put("duration", String.valueOf(selectList.get(0).getDuration() / 1000));
                map.put(new String("images[]"), null);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    map.put(new String("images[]"), list.get(i));
                }
            }

        }
        // Switch on sends "0" and switch off sends "1", the same values publishLink uses.
        if (isOnlyOne)
            map.put("show_status", "0");
        else
            map.put("show_status", "1");
        // The request is started on the main thread because this is reached from upload callbacks
        // as well as from clicks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestNetPost(Httpurl.TimeRecord.TimeRecord, map, "publishTimeRecord");
            }
        });

    }

    /**
     * A new dialog is created on every call. Its callback stores the link, swaps the media grid
     * for the link card and sets isLink, so the next publish takes the link route.
     */
    private void showSendLinkDialog() {
        sendLinkDialog = new SendLinkDialog(PublishTimeRecordActivity.this);
        sendLinkDialog.setSendLinkCallBack(new SendLinkDialog.SendLinkCallBack() {
            @Override
            public void sendLink(String site, String title, String description) {
                linkJsonObject = new JSONObject();
                linkJsonObject.put("title", title);
                linkJsonObject.put("site", site);
                linkJsonObject.put("description", description);
                rlPicture.setVisibility(View.GONE);
                rlLink.setVisibility(View.VISIBLE);
                tvLinkTitle.setText(title);
                tvLinkDescription.setText(description);
                isLink = true;
            }
        });
        sendLinkDialog.show();
    }
}
