/*
 * Screen for composing a community post made of text plus either up to nine images or one video,
 * with any media uploaded to OSS before the post is sent. The picker result is copied into
 * selectList, which the grid adapter displays. The toolbar action either posts text at once or
 * fetches upload settings, builds an OSS client from their temporary credentials and uploads the
 * files one at a time, collecting keys or URLs in list. After the last upload succeeds,
 * publishCircle sends text, media and the chosen community, and a 200 reply broadcasts an event
 * and closes the screen. All network replies arrive in loadNetResult and are routed by their tag
 * string.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.bean.DeleteCircleBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.SelectCircleDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommentItemClickListener so the grid adapter can report taps on media tiles back to
 * onItemClick.
 */
public class SendCircleActivity extends BaseTransparentActivity implements CommentItemClickListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.tv_select_circle)
    TextView tvSelectCircle;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private ALiUploadBean aLiUploadBean;//上传配置信息
    /**
     * Rebuilt on every upload run in initALiUpload, because each run fetches fresh temporary
     * credentials.
     */
    private OSS oss;
    private static final String JPG="jpg";
    /**
     * Raw result of the last picker session; it stays null until the first result and is passed
     * back to the picker so earlier picks appear preselected.
     */
    private List<LocalMedia> localMedia;
    private List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities;

    /**
     * Copies of the picked media; the same list object is handed to the adapter, so changes here
     * show in the grid after notifyDataSetChanged.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    private SendCircleAdapter sendCircleAdapter;
    private String community_id;
    private ProgressBar mProgressBar;
    private TextView tv_progress,tv_pic_num;
    /**
     * Index of the next file to upload and also the count of finished uploads; initALiUpload
     * resets it to 0.
     */
    private int uploadsize=0;
    private AlertDialog alertDialog;
    /**
     * Uploaded object keys (video) or full media URLs (images), in upload order, which
     * publishCircle reads back by index.
     */
    private List<String> list = new ArrayList<String >();
    private RxPermissions rxPermissions;
    private SelectCircleDialog selectCircleDialog;
    /**
     * Set from the circle dialog's callback and turned into the show_all flag when publishing.
     */
    private boolean AllCircle=false;
    private LoadingDailog loadingDailog;
    private String circleName;//选到的小区名
    @Override
    public int getLayoutResId() {
        return R.layout.activity_send_circle;
    }

    @Override
    public void initView() {
        // Binding must run first so toolBar and the other fields are non-null before initToolBar
        // uses them.
        ButterKnife.bind(this);//绑定view
        initToolBar(toolBar,true,"动态","发布");
        initLoadingDialog();


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the launching intent must carry extras; missing
        // keys fall back to "".
        community_id = getIntent().getExtras().getString("community_id","");
        circleName = getIntent().getExtras().getString("circleName", "");

        rxPermissions = new RxPermissions(this);
        tvSelectCircle.setText(circleName);
        mRecyclerview.setLayoutManager(new GridLayoutManager(SendCircleActivity.this,3));
        // The adapter shares selectList itself, which is why onActivityResult edits it in place
        // instead of replacing it.
        sendCircleAdapter=new SendCircleAdapter(this,selectList);
        sendCircleAdapter.setitemClickListener(SendCircleActivity.this);

        mRecyclerview.setAdapter(sendCircleAdapter);




    }

    @Override
    public void initListener() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 37 typed characters show "37/200";
                // the text itself is not cut here.
                tvFontSize.setText(editContent.getText().toString().length()+"/200");

            }
        });
        tvSelectCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh request chain: circle list, then user info, then the
                // dialog.
                getMyJoinedCircle();

            }

        });

    }



    /**
     * Last answers from the runtime request; they keep their values between requests and only the
     * grantedCount == 2 branch reads them.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;


    private void requestPermission() {
        // Both permissions already held skips the explanation dialog and opens the picker with the
        // camera entry.
        if (ContextCompat.checkSelfPermission(SendCircleActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(SendCircleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //已经获得拍照权限和存储权限
            setCamera(true);
        }else{
            checkPermissionsDialog();
        }
    }
    private void checkPermissionsDialog(){
        new IosAlertDialog(this)
                .builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限或存储权限")
                .setNegativeButton("拒绝",R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("同意",R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {

                            // Reset so a repeated request counts its own two answers from zero
                            // instead of adding to the last ones.
                            grantedCount=0;
                            // requestEach emits one Permission per name asked for, so two results
                            // arrive here, one for each permission.
                            rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

                                            // Acts only once both answers are in; a single answer
                                            // cannot choose between the four outcomes below.
                                            if (grantedCount == 2) {
                                                //两个权限请求都完成了
                                                if (writePermissionGrant && cameraPermissionGrant) {
                                                    //摄像机和存取权限都被允许了
                                                    setCamera(true);
                                                } else if (writePermissionGrant) {
                                                    // Storage granted but camera denied still opens the
                                                    // picker, just without the camera entry; camera
                                                    // alone is not enough, so that case only shows a
                                                    // message.
                                                    setCamera(false);
                                                } else if (cameraPermissionGrant) {
                                                    ToastUtil.show(SendCircleActivity.this,"存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                                } else {
                                                    ToastUtil.show(SendCircleActivity.this,"已拒权限,如需开启请前往设置手动开启");
                                                }
                                            }
                                        }
                                    });
                        }

                    }
                }).show();
    }

    @Override
    public void onItemClick(int position) {
        // A position equal to the list size lies one past the last media item and is treated as
        // the add slot; any other position opens the full-screen preview at that index.
        if (position==selectList.size()){
            requestPermission();
        }else{
            PictureSelector.create(SendCircleActivity.this)
                    .themeStyle(R.style.picture_default_style) // xml设置主题
                    .openExternalPreview(position,selectList);
        }
    }

    /**
     * Counts permission answers received in the current request round; see checkPermissionsDialog.
     */
    int grantedCount=0;
    private void initLoadingDialog() {
        // Built once and reused.
        if (loadingDailog==null){
            loadingDailog = new LoadingDailog.Builder(this)
                    .setMessage("正在压缩视频...")//加载提示语
                    .setCancelable(true)//是否可以返回取消
                    .setCancelOutside(false)//点击外部不可取消
                    .create();
        }
    }

    /**
     * Opens the multi-select picker for images and videos, up to nine items, with the camera entry
     * shown only when isCamera is true; the result comes back in onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(SendCircleActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)//最大图片数目
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(3) // 每行展示图片数量
                .selectionMode(PictureConfig.MULTIPLE) //多选
                .previewImage(true) //是否可以预览图片
                .previewVideo(true) //是否可以预览视频
                .enablePreviewAudio(false) //是否可以预览音频
                .isCamera(isCamera) //是否显示相机
                .isZoomAnim(true) //图片列表点击的缩放效果
                .sizeMultiplier(0.5f) // glide 加载图片大小
                .enableCrop(false)   //是否裁剪
                .compress(false)//是否压缩
                .hideBottomControls(false) // 是否显示uCrop工具栏
                .isGif(true) //是否显示gif
                .openClickSound(false) //是否开启点击声音
                .selectionMedia(localMedia) //已选择过的
                .previewEggs(true) //预览图片的时候是否增强左右滑动图片体验
                .minimumCompressSize(100) //小于100KB的图片不压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1) // 视频录制质量 0 or 1
                .videoMaxSecond(15) // 显示多少秒以内的视频
                .videoMinSecond(1) // 显示多少秒以上的视频
                .recordVideoSecond(15) //视频录制秒数
                .isDragFrame(false) // 是否可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
           // Each picker result replaces the previous selection rather than adding to it.
           selectList.clear();
            localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size()>0){
                // Only the first item's type decides the mode: if it is a video, just that video
                // is kept and a message reports any extras, so two videos and an image keep only
                // the first video.
                if (localMedia.get(0).getMimeType().contains("video")){
                    LocalMedia types=new LocalMedia();
                    types.setPath(localMedia.get(0).getPath());
                    types.setRealPath(localMedia.get(0).getRealPath());
                    types.setMimeType(localMedia.get(0).getMimeType());
                    selectList.add(types);
                    if (localMedia.size()>1){
                        ToastUtil.show(SendCircleActivity.this,"只能发布一个视频");
                    }
                }else{
                    // Image mode keeps every returned item; fresh LocalMedia objects hold only
                    // path, real path and MIME type.
                    for (int i = 0; i < localMedia.size(); i++) {

                        LocalMedia types=new LocalMedia();
                        types.setPath(localMedia.get(i).getPath());
                        types.setRealPath(localMedia.get(i).getRealPath());
                        types.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(types);
                    }
                }

            }
            // On Android 10 and later the path is replaced with the real path, so the thumbnail
            // step, the object key and the upload source all use the real path.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                for (int i = 0; i < selectList.size(); i++) {
                    selectList.get(i).setPath(selectList.get(i).getRealPath());
                }
            }
            sendCircleAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // An empty post is rejected when there is no non-whitespace text and no media.
        if (TextUtils.isEmpty(editContent.getText().toString().trim())&&selectList.size()==0){
            ToastUtil.show(this,"请输入要发布的内容或选择要发布的照片及视频");
        }else if (!selectList.isEmpty()&&selectList.get(0).getMimeType().contains("video")){
            requestNetGet(Httpurl.Circle.getUploadMessage+"video", "getUploadMessage");

        }else if (selectList.size() == 0 && !TextUtils.isEmpty(editContent.getText().toString().trim())){
            publishCircle(true);
        }else{
            // Any remaining case has images, with or without text.
            requestNetGet(Httpurl.Circle.getUploadMessage+"image", "getUploadMessage");
        }

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception error) {
        super.loadNetResult(tag, cacheKey, result, call, response, error);
        // Each request passes its tag as the second argument, and that tag chooses the branch; a
        // null result falls through every branch with no message.
        switch (tag){
            case "getUploadMessage":
                if (result != null) {
                    // The parsed settings are kept in a field because initALiUpload and uploadPic
                    // read the bucket, path prefix and media URL from it.
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();//执行阿里云上传流程


                    } else {
                        ToastUtil.show(SendCircleActivity.this, "上传失败");
                    }
                }
                break;
            case "publishCircle":
                if (result != null) {
                    try {
                        JSONObject object=new JSONObject(result);
                        if (object.optInt("code")==200){
                            ToastUtil.show("发布成功");
                            // The "send" event lets other screens know a post was made before this
                            // one closes.
                            EventBus.getDefault().post(new DeleteCircleBean("send"));
                            finish();
                        }else{
                            ToastUtil.show("发布失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show("发布失败");
                    }
                }
                break;
            case "getMyJoinedCircle":
                if (result != null) {
                    CircleBean circleBean = gson.fromJson(result, CircleBean.class);
                    if (circleBean.getCode() == 200) {
                        userCommunities = circleBean.getData().getUserCommunities();
                        // User info is requested only when the user belongs to at least one
                        // circle; otherwise the chain stops and no dialog appears.
                        if (userCommunities != null && userCommunities.size() >= 1) {
                            String userId = (String) SPUtils.getParam(SendCircleActivity.this, "userId", "");
                            requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId, "getUserInfo",false);
                        }
                    }
                }
                break;
            case "getUserInfo":
                if (result != null) {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    if (userInfo.getCode()==200){
                        UserInfo.DataBean data = userInfo.getData();
                        // The dialog is built and filled only on the first reply; later taps show
                        // the same dialog with the circle list and role from that first load.
                        if (selectCircleDialog == null) {
                            selectCircleDialog = new SelectCircleDialog(SendCircleActivity.this);
                            if (data.getUser().getCertificates()!=null) {
                                // Certificate role 2 passes false as the second argument, any
                                // other role passes true, and no certificates pass false.
                                if (data.getUser().getCertificates().getRole()==2) {
                                    selectCircleDialog.setData(userCommunities, false);
                                } else {
                                    selectCircleDialog.setData(userCommunities, true);
                                }
                            } else {
                                selectCircleDialog.setData(userCommunities, false);
                            }
                            selectCircleDialog.setResultListener(new SelectCircleDialog.SelectResultCallBack() {
                                @Override
                                public void selectResult(boolean AllCircle, int position, String title) {
                                    // The callback parameter shadows the field, so the qualified
                                    // name is needed to store the choice.
                                    SendCircleActivity.this.AllCircle = AllCircle;
                                    if (AllCircle) {
                                        tvSelectCircle.setText("全部");
                                    } else {
                                        // The position from the callback is what gets sent as
                                        // community_id; choosing "全部" leaves the earlier
                                        // community_id in place.
                                        community_id = String.valueOf(position);
                                        tvSelectCircle.setText(title);
                                    }

                                }
                            });
                            selectCircleDialog.show();
                        } else {
                            selectCircleDialog.show();
                        }
                    }
                }
                break;
        }


    }

    private void initALiUpload() {
        // The credential provider is built from the temporary key, secret and token in the upload
        // settings, then paired with the endpoint in the OSS client below.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        // uploadPic sends one file at a time, so only one request is active per run.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(),credentialProvider,conf);

        // For a single video, a cover image is added as the second item so uploads go video then
        // cover; the size check keeps a retry from adding a second cover.
        if (selectList.get(0).getMimeType().contains("video")&&selectList.size()==1){
            // PicUtils produces an image from the video path and writes it under "/jietu"; the
            // returned path becomes an image/jpg item.
            String path = PicUtils.bitmap2File(PicUtils.getVideoThumb2(selectList.get(0).getPath()),"/jietu");
            LocalMedia types=new LocalMedia();
            types.setPath(path);
            types.setMimeType("image/jpg");
            selectList.add(types);
        }
        // Both reset so a retry after a failed run starts from the first file with an empty result
        // list.
        uploadsize=0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // Builds a fresh progress dialog on each call; the bar runs from 0 to 100 to match the
        // percentages set in uploadPic.
        View view= LayoutInflater.from(this).inflate(R.layout.download_progress,null,false);
        mProgressBar=view.findViewById(R.id.mProgress);
        tv_progress=view.findViewById(R.id.tv_progress);
        tv_pic_num=view.findViewById(R.id.tv_pic_num);
        alertDialog=new AlertDialog .Builder(this)
                .setView(view)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    //上传图片
    private void uploadPic() {
        // uploadPic can also be entered without a dialog, so one is created when none exists.
        if (alertDialog==null){
            setProgressBar();
        }
        // In video mode index 0 is the video and index 1 the cover; image labels count from 1, so
        // uploadsize 2 shows the third image.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }
        }else{
            tv_pic_num.setText("正在上传第"+(uploadsize+1)+"张图片");
        }
        tv_progress.setText("已上传 :" + 0 + "%");
        // Guards against calling past the end; the chain normally stops in onSuccess before this
        // is false.
        if (uploadsize<selectList.size()){
            // The object key is the server path prefix plus the upload index and the file's last
            // path segment. For example, ".../DCIM/IMG_1.jpg" at index 0 becomes prefix + "0_IMG_1.jpg".
            String[] split = selectList.get(uploadsize).getPath().split("/");
            String s = split[split.length - 1];
            String path = aLiUploadBean.getData().getPath() + uploadsize + "_" + s;
            PutObjectRequest objectRequest=new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(),path,selectList.get(uploadsize).getPath());
            objectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // The progress callback runs off the UI thread, so view updates are posted to
                    // it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the percentage: 512 of 2048 bytes
                            // gives 51200 / 2048 = 25.
                            int rate = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + rate + "%");
                            mProgressBar.setProgress(rate);
                        }
                    });
                    Log.e("--进度", currentSize/totalSize*100+"   "+currentSize);
                }
            });
            // Each success increments the counter, stores the key or URL, and on the UI thread
            // either publishes after the last file or calls uploadPic for the next one, which
            // keeps uploads sequential and list ordered.
            oss.asyncPutObject(objectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    uploadsize++;
                    Log.e("--成功--", ""+uploadsize);
                    if (selectList.get(0).getMimeType().contains("video")) {
                        // Video mode stores the bare object key, while images store media_url plus
                        // the key.
                        list.add(path);
                    }else {
                        list.add(aLiUploadBean.getData().getMedia_url()+path);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadsize==selectList.size()){
                                alertDialog.dismiss();
                                publishCircle(false);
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
                    // A failure closes the dialog and stops the chain; files already uploaded are
                    // not removed, and the next publish tap starts over from index 0.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(SendCircleActivity.this, "上传失败");
                        }
                    });
                }
            });

        }
    }


    private void publishCircle(boolean IsSendDynamic){//发布动态，如果上传图片或视频先走是否顺利上传，再获得图片或视频链接再发布动态及有链接的图片或视频
        // IdentityHashMap compares keys by reference: the literal keys below are single shared
        // strings and overwrite, while each new String("images[]") is a distinct key, so three
        // images yield three images[] entries.
        Map<String, String> map = new IdentityHashMap<>();
        map.put("content", editContent.getText().toString());
        // IsSendDynamic true means a text-only post with no media fields.
        if (!IsSendDynamic){
            if (selectList.get(0).getMimeType().contains("video")){
                // Relies on the upload order set in initALiUpload: index 0 is the video key and
                // index 1 the cover key.
                map.put("video",list.get(0));
                map.put("video_cover",list.get(1));
            }else{
                for (int i = 0; i < list.size(); i++) {
                    map.put(new String("images[]"),list.get(i));
                }
            }
        }
        map.put("community_id", community_id);
        // AllCircle is true only while "全部" is the current choice.
        if(AllCircle) {
            map.put("show_all","1");
        } else {
            map.put("show_all","0");
        }


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestNetPost(Httpurl.Circle.publishCircle,map,"publishCircle");

            }
        });
    }


    /**
     * Uses the shared params map, cleared first so earlier keys are not sent; the very large page
     * size asks for the whole list in one page.
     */
    private void getMyJoinedCircle() {//获得已经加入的小区列表
        params.clear();
        params.put("page", "1");
        params.put("pageSize", "500000");
        requestNetPost(Httpurl.Circle.circleList, params, "getMyJoinedCircle");
    }
}
