/*
 * Collects a doctor's certification form (name, hospital, department, title, a value picked in
 * SelectCancerActivity, an avatar and one proof image) and submits it. The avatar goes camera or
 * album, then the system crop, then a multipart upload tagged "doupload", whose returned URL is
 * kept in avatar. The proof image comes from PictureSelector into selectList. Submitting fetches
 * upload credentials ("getUploadMessage"), builds an OSS client in initALiUpload, uploads each
 * selectList entry one after another in uploadPic while collecting addresses in list, then posts
 * everything in publishCircle ("CreateCertificate"). checkParams keeps the submit button disabled
 * until every field, the avatar and a proof pick are present.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.UploadImageBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.FileUtils;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog2;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher so the four edit fields share one afterTextChanged, which re-runs
 * checkParams on every edit.
 */
public class DoctorAuthenticationActivity extends BaseTransparentActivity implements TextWatcher {
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.img_doctor_prove)
    ImageView imgDoctorProve;
    @BindView(R.id.text_well)
    TextView textWell;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.edit_doctor_name)
    EditText editDoctorName;
    @BindView(R.id.edit_hospital_name)
    EditText editHospitalName;
    @BindView(R.id.edit_keshi)
    EditText editKeshi;
    @BindView(R.id.edit_zhicheng)
    EditText editZhicheng;

    /**
     * Copies of the picked media. Entry 0 decides whether the upload is treated as video or
     * images, initALiUpload may append a cover entry, and uploadPic walks it by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;//进度条;
    private TextView tv_progress, tv_pic_num;//当前进度对应的百分比；

    /**
     * Built anew in initALiUpload on each submit from the credentials in aLiUploadBean.
     */
    private OSS oss;
    /**
     * Index of the next entry to upload and also the count of finished uploads. The
     * CreateCertificate error paths reset it to 0. An upload failure leaves it unchanged, so the
     * next submit starts from that index.
     */
    private int uploadsize = 0;
    /**
     * Addresses of uploaded files in upload order, sent as "images" by publishCircle. It is
     * cleared together with uploadsize when the certificate request fails.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Response of getUploadMessage: STS keys, bucket name, endpoint, object path prefix and media
     * URL, all read by initALiUpload and uploadPic.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * URL returned by the avatar upload. While it is empty, checkParams keeps the submit button
     * disabled.
     */
    private String avatar = "";
    private RxPermissions rxPermissions;

    /**
     * Destination created just before each crop and read back when REQ_ZOOM returns.
     */
    private Uri outputUri;
    /**
     * Camera output target on Android Q and later; the REQ_TAKE_PHOTO branch crops from it.
     */
    Uri photoUri;
    /**
     * 拍照请求
     */
    public static final int REQ_TAKE_PHOTO = 100;
    /**
     * 相册请求
     */
    public static final int REQ_ALBUM = 101;
    /**
     * 裁剪请求
     */
    public static final int REQ_ZOOM = 102;
    /**
     * Holds the pre-Q camera file path, then the cropped file path. It is cleared after every OK
     * result.
     */
    private String imgPath;
    private String imgName;
    /**
     * Parallel to files: one name and one file per avatar upload, rebuilt on each OK result.
     */
    private List<String> fileParamName;
    private List<File> files;
    /**
     * Camera output target before Q: a FileProvider URI on N and later, a plain file URI below N.
     */
    Uri imgUri;
    private File file;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_authentication;
    }

    @Override
    public void initView() {
        // Binding must come first because initToolBar and the click handlers use the bound views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "医师资格认证", true);
        // Both permission dialogs request through this instance.
        rxPermissions = new RxPermissions(this);

    }

    @Override
    public void initListener() {
        // All four fields report to this activity's afterTextChanged.
        editZhicheng.addTextChangedListener(this);
        editKeshi.addTextChangedListener(this);
        editHospitalName.addTextChangedListener(this);
        editDoctorName.addTextChangedListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void setCamera() {
        // Opens a single-image gallery picker with no camera button, cropping or compression. The
        // result returns as CHOOSE_REQUEST. localMedia passes the previous pick back as
        // preselected and is null before the first pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(localMedia)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频或音频也可适用 int
                .videoMinSecond(1)// 显示多少秒以内的视频或音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * showItemType 0 offers camera and album, 1 offers only album, and any other value offers only
     * camera.
     */
    private void showSelectDialog(int showItemType) {
        String[] items = {};
        if (showItemType == 0) {
            items = new String[]{"拍照", "从相册选择"};
        } else if (showItemType == 1) {
            items = new String[]{"从相册选择"};
        } else {
            items = new String[]{"拍照"};
        }
        // setCancel(false) is passed to the dialog builder. Each choice leads to an activity
        // result handled in onActivityResult.
        new AlertViewBottomDialog2.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择方式")
                .setData(items)
                .setOnItemClickListener(new AlertViewBottomDialog2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // Position 0 is the camera for types 0 and 2 but the album for
                                // type 1; for example, type 1 has the single item at position 0,
                                // which opens the album.
                                if (showItemType == 0 || showItemType == 2) {
                                    openCamera();
                                } else {
                                    openAlbum();
                                }
                                break;
                            // Only type 0 has a second item, and it is always the album.
                            case 1:
                                openAlbum();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request-code branch below runs only on RESULT_OK; the selection result at the end
        // is checked separately.
        if (resultCode == RESULT_OK) {
            // Fresh lists per result, so each avatar upload sends exactly one file.
            files = new ArrayList<>();
            fileParamName = new ArrayList<>();
            switch (requestCode) {
                // Both SDK branches create a crop destination and send the photo to the system
                // crop as REQ_ZOOM. Only the source differs: photoUri on Q and later, imgUri
                // below.
                case REQ_TAKE_PHOTO:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        outputUri = Tools.createImageFile(this, true);
                        FileUtils.toCrop(this, photoUri, outputUri, REQ_ZOOM);
                    } else {
                        outputUri = Tools.createImageFile(this, true);
                        FileUtils.toCrop(this, imgUri, outputUri, REQ_ZOOM);
                    }
                    break;
                // The picked image is resolved to a URI and sent through the same crop step as a
                // camera photo.
                case REQ_ALBUM:
                    if (data != null) {
                        Uri uri = Tools.getPictureUri(this, data);
                        outputUri = Tools.createImageFile(this, true);
                        FileUtils.toCrop(this, uri, outputUri, REQ_ZOOM);
                    }
                    break;
                case REQ_ZOOM:
                    // The crop file is fetched inside the condition. A null file, a missing
                    // destination or missing data skip the upload.
                    if (data != null && outputUri != null && (file = FileUtils.getCropFile(this, outputUri)) != null) {
                        imgPath = file.getAbsolutePath();
                        file = new File(imgPath);
                        imgName = file.getName();
                        fileParamName.add(imgName);
                        files.add(file);
                        // params is cleared so values from an earlier request are not sent along
                        // with "type".
                        params.clear();
                        params.put("type", "image");
                        // Multipart upload of the cropped avatar. The reply arrives in
                        // loadNetResult under the tag "doupload".
                        requestNetPost(Httpurl.USERAPI.uploadImg, params, fileParamName, files, "doupload", "doupload", false, true);
                    }

                    break;
                // Only path, real path and MIME type are copied from the picker result into
                // selectList.
                case PictureConfig.CHOOSE_REQUEST:
                    selectList.clear();
                    localMedia = PictureSelector.obtainMultipleResult(data);

                    // If the first pick is a video, only that one entry is kept and a toast warns
                    // when more than one item came back.
                    if (localMedia.size() > 0 && localMedia.get(0).getMimeType().contains("video")) {
                        LocalMedia lm = new LocalMedia();
                        lm.setPath(localMedia.get(0).getPath());
                        lm.setRealPath(localMedia.get(0).getRealPath());
                        lm.setMimeType(localMedia.get(0).getMimeType());
                        selectList.add(lm);
                        if (localMedia.size() > 1) {
                            ToastUtil.show(this, "只能发布一个视频");
                        }
                    } else {
                        for (int i = 0; i < localMedia.size(); i++) {
                            LocalMedia lm = new LocalMedia();
                            lm.setPath(localMedia.get(i).getPath());
                            lm.setRealPath(localMedia.get(i).getRealPath());
                            lm.setMimeType(localMedia.get(i).getMimeType());
                            selectList.add(lm);
                        }
                    }
                    // On Q and later each path is replaced by its real path, which initALiUpload
                    // and uploadPic then use as the thumbnail and upload source.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    // Shows the first pick in the proof image view, then re-checks the form
                    // because selectList changed.
                    Glide.with(this).load(selectList.get(0).getPath()).into(imgDoctorProve);
                    checkParams();
                    break;
            }
            // Runs after every OK result. By this point the pre-Q camera flow reads imgUri, not
            // imgPath.
            imgPath = "";
        }
        // Request code 111 pairs with the text_well click, and result code 1001 carries a "cancer"
        // extra. The text shown in textWell is one of the required fields and is sent as
        // "cancers".
        if (requestCode == 111 && resultCode == 1001) {
            String cancer = data.getExtras().getString("cancer", "");
            textWell.setText(cancer);
            checkParams();

        }

    }

    /**
     * Last raw picker result; it also feeds selectionMedia in setCamera.
     */
    private List<LocalMedia> localMedia;

    /**
     * The capture app writes into the URI passed as EXTRA_OUTPUT. The result only reports success,
     * so REQ_TAKE_PHOTO reads the photo back from photoUri or imgUri.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            photoUri = FileUtils.createImageUri(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The grant flags let the camera app read and write the target URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        } else {
            // The timestamp prefix gives every capture its own file name in the app directory.
            imgPath = FileUtils.getDirFile(this, System.currentTimeMillis() + "oriTrim.jpg").getAbsolutePath();
            File cameraFile = new File(imgPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider needs an authority that matches a declared provider; here it is the
                // package name plus ".provider".
                imgUri = FileProvider.getUriForFile(this, Tools.getPackageName() + ".provider", cameraFile);
            } else {
                imgUri = Uri.fromFile(cameraFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        }
    }

    public void openAlbum() {
        // Picks from external image media; the result returns as REQ_ALBUM and goes on to the
        // crop.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_ALBUM);
    }

    @OnClick({R.id.img_doctor_prove, R.id.img_user_photo, R.id.text_well, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar needs both storage and camera permission for the full chooser.
            case R.id.img_user_photo:
                requestPermission();
                break;
            case R.id.img_doctor_prove:
                // The cached flag from an earlier dialog is tried first. Otherwise the system
                // state decides between asking and opening the picker at once.
                if (writePermissionGrant) {
                    setCamera();
                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        checkPermissionsDialog2();
                    } else {
                        setCamera();
                    }

                }
                break;
            case R.id.text_well:
                // Request code 111 is matched in onActivityResult together with result code 1001.
                ActivityUtils.startActivityForResult(this, SelectCancerActivity.class, 111, null);
                break;
            case R.id.tv_sure:
                // Submitting starts by fetching upload credentials for "image". The upload and the
                // form post then chain from loadNetResult, so nothing is sent if this request
                // fails.
                requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                break;
        }
    }

    private void requestPermission() {
        // When both permissions are already granted, the full camera-or-album chooser opens
        // directly. Otherwise an explanation dialog is shown before asking.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            showSelectDialog(0);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * "Reject" does nothing. "Agree" requests storage only, then opens the picker if it was
     * granted or shows a toast if not.
     */
    private void checkPermissionsDialog2() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要存储权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (writePermissionGrant) {
                                    setCamera();
                                } else {
                                    ToastUtil.show(DoctorAuthenticationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                }

                            }
                        });
            }
        }).show();

    }

    /**
     * Set from permission results and read by the proof image click, so a grant is remembered for
     * later clicks.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    /**
     * Counts permission callbacks received, not grants. The chooser decision waits until it
     * reaches 2.
     */
    int grantedCount = 0;

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要存储权限或拍照权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset on each request so both callbacks of this round are counted from zero.
                grantedCount = 0;
                // requestEach emits one Permission per name, so two emissions arrive for the two
                // names.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                Log.e("tag_accept", permission.granted + "  " + permission.name + "  " + permission.shouldShowRequestPermissionRationale);
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;

                                }
                                // Both granted shows camera and album. Storage alone shows the
                                // album only. Camera alone or neither only shows a toast.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        showSelectDialog(0);
                                    } else if (writePermissionGrant) {
                                        showSelectDialog(1);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(DoctorAuthenticationActivity.this, "存储权限已被拒,拍照后无法存储图片,如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(DoctorAuthenticationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }

                            }
                        });
            }
        }).show();

    }

    /**
     * Submit is enabled only when name, hospital, department, title, textWell, avatar and at least
     * one pick are all present. For example, a full form with avatar still empty stays disabled.
     */
    private void checkParams() {
        if (TextUtils.isEmpty(editDoctorName.getText().toString())
                || TextUtils.isEmpty(avatar) || TextUtils.isEmpty(editHospitalName.getText().toString())
                || TextUtils.isEmpty(editKeshi.getText().toString())
                || TextUtils.isEmpty(editZhicheng.getText().toString())
                || TextUtils.isEmpty(textWell.getText().toString()) || selectList.size() < 1
        ) {
            tvSure.setEnabled(false);
        } else {
            tvSure.setEnabled(true);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        // Dispatches on the tag given to each request. A null result is ignored in every branch.
        switch (tag) {
            case "doupload":
                if (result != null) {
                    UploadImageBean uploadImageBean = gson.fromJson(result, UploadImageBean.class);
                    if (uploadImageBean.getCode() == 200) {
                        ToastUtil.show(this, "图片上传成功");
                        // The returned URL becomes avatar, is shown circle-cropped with a default
                        // placeholder, and re-runs the form check.
                        avatar = uploadImageBean.getData().getPath_url();
                        Glide.with(this).load(uploadImageBean.getData().getPath_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto)
                                .error(R.mipmap.default_userphoto)).into(imgUserPhoto);
                        checkParams();
                    } else {
                        ToastUtil.show(this, "图片上传失败");
                    }

                }
                break;
            case "getUploadMessage":
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    // On code 200 the credentials are kept in aLiUploadBean and the OSS upload
                    // starts; any other code only shows a toast.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }
                }
                break;
            case "CreateCertificate":
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Code 200 shows the success dialog. Any other code, or unparsable JSON,
                        // clears list and uploadsize so the next submit uploads every entry again
                        // from index 0.
                        if (object.optInt("code") == 200) {
                            showSuccessDialog();
                        } else {
                            Utils.getErrorMsg(result);
                            list.clear();
                            uploadsize = 0;
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        list.clear();
                        uploadsize = 0;
                    }
                }
                break;
        }
    }

    private void showSuccessDialog() {
        SubmitSuccessDialog dialog = new SubmitSuccessDialog(this);
        // Closing the dialog sets result code 11001 and finishes the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(11001);
                finish();
            }
        });
        dialog.show();
    }

    private void initALiUpload() {
        // The OSS client signs its requests with the temporary STS keys and token from
        // getUploadMessage.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        //初始化OSSClient
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 链接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        // A new client is built for each submit, using the endpoint from the same response.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);

        // A single video gets a thumbnail written to a file and appended as a second entry. That
        // makes the upload order video first, then cover.
        if (selectList.get(0).getMimeType().contains("video") && selectList.size() == 1) {
            String coverName = PicUtils.bitmap2File(PicUtils.getVideoThumb2(selectList.get(0).getPath()), "/jietu");
            LocalMedia media = new LocalMedia();
            media.setPath(coverName);
            media.setMimeType("image/jpg");
            selectList.add(media);
        }

        // The progress dialog must exist before uploadPic writes to its text views.
        setProgressBar();
        uploadPic();

    }

    private void setProgressBar() {
        // The views are taken from the inflated layout, so they are only valid after this method
        // has run.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);

        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);//点击空白处不销毁对话框
        // The maximum matches the 0 to 100 percentage computed in the progress callback.
        mProgressBar.setMax(100);
    }

    /**
     * Uploads the single entry at uploadsize. onSuccess calls it again for the next index until
     * every entry is done, so uploads run one at a time.
     */
    private void uploadPic() {
        // Recreates the dialog when none exists, because the label and progress lines below need
        // its views.
        if (alertDialog == null) {
            setProgressBar();
        }
        // For a video, index 0 is the video and later indices are the cover. For images the label
        // shows uploadsize plus 1, so index 0 reads as picture 1.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :0%");
        // Once uploadsize reaches the list size, this call only updates the labels and uploads
        // nothing.
        if (uploadsize < selectList.size()) {
            // The object name is the upload index and the last path segment of the local file.
            // For example, "/a/b/c.jpg" at index 0 becomes "0_c.jpg" under the server-given path
            // prefix.
            String[] split = selectList.get(uploadsize).getPath().split("/");
            //被上传的图片名称;
            String name = split[split.length - 1];
            //被上传文件在OSS中的对象路径;
            String path = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            //创建上传图片请求，参数分别为:上传的阿里OSS空间名称，上传图片名称，本地图片路径;
            PutObjectRequest put_request = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), path, selectList.get(uploadsize).getPath());

            // The views are updated through runOnUiThread so they are touched on the main thread.
            put_request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps long precision: 512 of 2048 bytes
                            // gives 51200 / 2048 = 25 percent.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });

            oss.asyncPutObject(put_request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The count is advanced before the address is stored and before the completion
                    // check on the UI thread.
                    uploadsize++;
                    Log.e("--成功--", "" + uploadsize);
                    // Video uploads store only the object path. Images store the media URL prefix
                    // joined with the object path, so prefix M and path P give M followed by P.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(path);
                    } else {
                        //上传成功后，返回完整的请求路径，这里保存下来，以后可以使用这个路径去开启图片加载
                        list.add(aLiUploadBean.getData().getMedia_url() + path);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Finishing happens when the count reaches the list size. For example,
                            // with video and cover, the first success leads to uploadsize 1 and
                            // the next upload, and the second leads to 2, which submits the form.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishCircle();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // A failure closes the progress dialog and tells the user. uploadsize is not
                // advanced and no further upload or submit happens from here.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常.
                    if (clientException != null) {
                        // 本地异常，如网络异常等.
                        clientException.printStackTrace();
                    }
                    // The service error's code, request ID, host ID and raw message are logged.
                    if (serviceException != null) {
                        // 服务异常.
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Dismissing the dialog and showing the toast need the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(DoctorAuthenticationActivity.this, "上传失败");
                        }
                    });
                }
            });
        }
    }

    /**
     * 提交
     */
    private void publishCircle() {
        // Builds a certificate object with images, avatar and the form fields, then wraps it with
        // role "2". The reply is handled under the tag "CreateCertificate".
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }

        // The collected addresses are sent as an array, in upload order.
        json.put("images", jsonArray.toArray());
        json.put("avatar", avatar);
        json.put("hospital", editHospitalName.getText().toString());
        json.put("office", editKeshi.getText().toString());
        json.put("title", editZhicheng.getText().toString());
        json.put("name", editDoctorName.getText().toString());
        json.put("cancers", textWell.getText().toString());

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("certificate", json);
        jsonObject.put("role", "2");
        requestNetPostJson(Httpurl.USERAPI.CreateCertificate, jsonObject.toJSONString(), "CreateCertificate");
    }

    @Override
    public void onToolBarBack() {
        // The base handling runs before the activity finishes.
        super.onToolBarBack();
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit in any of the four fields re-evaluates whether submit is allowed.
        checkParams();
    }

    @Override
    protected void onDestroy() {
        // Only logs.
        super.onDestroy();
        Log.e("--bbb--", "onDestroy");
    }
}
