/*
 * Collects a feedback message, a contact number, a category and an optional image, and posts them
 * to the server. Tapping the image asks for storage and camera permissions, then offers the
 * camera, the album or both, depending on what was granted. Either source goes through a crop
 * step, and the cropped file is uploaded under tag doupload. The returned image URL is kept in
 * imageUrl and added to the submit parameters, and a successful submitAdvice reply closes the
 * screen. State crosses these callbacks in fields: photoUri or imgUri from openCamera, and
 * outputUri from the crop setup, are read back in onActivityResult.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.SubmitAdviceBean;
import com.landatec.aidu.bean.UploadImageBean;
import com.landatec.aidu.utils.FileUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.weight.AlertViewBottomDialog2;
import com.landatec.aidu.weight.IosAlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */

public class AdviceFeedBackActivityActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_advice)
    EditText editAdvice;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_function)
    RadioButton rbFunction;
    @BindView(R.id.rb_experience)
    RadioButton rbExperience;

    /**
     * Empty until an upload succeeds. setParams sends it as images[] only when non-empty, so
     * feedback without a picture omits the key.
     */
    private String imageUrl = "";
    /**
     * Rebuilt on every successful activity result, so an upload carries only the latest cropped
     * file, with its name at the same index in fileParamName.
     */
    private List<File> files;
    private List<String> fileParamName;
    private UploadImageBean uploadImageBean;
    private File file;
    private String imgName;
    private String imgPath;
    private RxPermissions rxPermissions;
    /**
     * Counts the per-permission results from requestEach; the decision waits until both have
     * arrived.
     */
    int grantedCount = 0;
    boolean writePermissionGrant = false;
    boolean cameraPermissionGrant = false;


    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult: camera
     * capture, album pick, and the crop step that both of them lead into.
     */
    public static final int REQ_TAKE_PHOTO = 100;
    public static final int REQ_ALBUM = 101;
    public static final int REQ_ZOOM = 102;
    Uri photoUri; //拍照文件URI,仅供参考
    Uri imgUri;//照相文件储存路径
    /**
     * Crop destination, created before the crop starts. The REQ_ZOOM branch reads the result from
     * here rather than from the returned Intent.
     */
    private Uri outputUri;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "意见反馈", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_advice_feed_back_activity;
    }

    @OnClick({R.id.img_photo, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
                requestPermission();
                break;
            case R.id.btn_submit:
                setParams();
                break;
            default:
        }
    }

    private void requestPermission() {
        // If both permissions are already granted, the full choice is offered directly. Otherwise
        // an explanation dialog comes first, and the system request runs only after the user
        // agrees.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showSelectDialog(0);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要存储权限或拍照权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset so that a second agreement counts its two results from zero. Each
                        // result overwrites its flag, so the two flags need no reset.
                        grantedCount = 0;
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

                                        // Example: storage granted and camera denied gives type 1,
                                        // an album-only choice. Camera alone gives only a notice,
                                        // since a photo could not be stored.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                showSelectDialog(0);
                                            } else if (writePermissionGrant) {
                                                //存储权限通过  拍照权限拒绝
                                                showSelectDialog(1);
                                            } else if (cameraPermissionGrant) {
                                                //拍照权限通过  存储权限拒绝
                                                ToastUtil.show(AdviceFeedBackActivityActivity.this, "存储权限已被拒,拍照后无法存储图片,如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(AdviceFeedBackActivityActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }

    /**
     * showItemType selects the item list: 0 gives camera and album, 1 gives album only, and any
     * other value gives camera only. The click index is then mapped back from that list.
     */
    private void showSelectDialog(int showItemType) {
//        拍照与相册         0
//        只能从相册选择     1
//        只能拍照          2
        String[] items = null;
        if (showItemType == 0) {
            items = new String[]{"拍照", "从相册选择"};
        } else if (showItemType == 1) {
            items = new String[]{"从相册选择"};
        } else {
            items = new String[]{"拍照"};
        }

        new AlertViewBottomDialog2.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择方式")
                .setData(items)
                .setOnItemClickListener(new AlertViewBottomDialog2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        switch (index) {
                            case 0:
                                // Index 0 is the camera in lists 0 and 2, but the album in list 1,
                                // where the camera is absent.
                                if (showItemType == 0 || showItemType == 2) {
                                    openCamera();
                                } else {
                                    openAlbum();
                                }
                                break;
                            case 1:
                                openAlbum();
                                break;
                            default:
                        }
                    }
                })
                .build()
                .show();
    }

    private void setParams() {
        // Both text fields are required. The first empty one shows a toast and stops before any
        // request is made.
        if (TextUtils.isEmpty(editAdvice.getText().toString())) {
            ToastUtil.show(this, "反馈问题不可为空");
            return;
        }
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtil.show(this, "联系方式不可为空");
            return;
        }

        params.clear();
        params.put("tel", editPhone.getText().toString());
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("images[]", imageUrl);
        }
        params.put("content", editAdvice.getText().toString());
        // Type 1 when the function button is checked; any other state sends 2.
        if (rbFunction.isChecked()) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        requestNetPost(Httpurl.USERAPI.submitAdvice, params, "submitAdvice");
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "doupload":
                if (result != null) {
                    uploadImageBean = gson.fromJson(result, UploadImageBean.class);
                    if (uploadImageBean.getCode() == 200) {
                        // Kept for setParams, and the same URL previews the image in imgPhoto. A
                        // failed upload leaves any earlier imageUrl in place.
                        imageUrl = uploadImageBean.getData().getPath_url();
                        Glide.with(this).load(uploadImageBean.getData().getPath_url()).into(imgPhoto);
                    } else {
                        ToastUtil.show(this, "图片上传失败");
                    }
                }
                break;
            case "submitAdvice":
                if (result != null) {
                    SubmitAdviceBean submitAdviceBean = gson.fromJson(result, SubmitAdviceBean.class);
                    if (submitAdviceBean.getCode() == 200) {
                        ToastUtil.show(this, "反馈提交成功");
                        // The screen closes only on code 200. A null result shows nothing, and the
                        // form stays open for another try.
                        finish();
                    } else {
                        ToastUtil.show(this, "提交失败");
                    }
                }
                break;
        }
    }

    private void openCamera() {
        //提供给android10 沙盒存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the photo goes to a URI from FileUtils.createImageUri, kept in
            // photoUri for onActivityResult, and the file path below is skipped.
            photoUri = FileUtils.createImageUri(this);
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读写权限
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加读写权限
            startActivityForResult(takePhotoIntent, REQ_TAKE_PHOTO);
            return;
        }
        // Below Android 10 the photo is written to a file in an app directory, named by the
        // current time in milliseconds so each capture gets a new file.
        imgPath = FileUtils.getDirFile(this,System.currentTimeMillis()+ "oriTrim.jpg").getAbsolutePath();
        File temp = new File(imgPath);
        // From Android 7 a file URI handed to another app is refused, so a content URI is used,
        // from the FileProvider registered under the package name plus ".provider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            imgUri = FileProvider.getUriForFile(this, Tools.getPackageName()+".provider", temp);
        } else {
            imgUri = Uri.fromFile(temp);
        }

        //系统相机的action，用于拍照后返回相片
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        //指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // The camera app needs write access to the content URI to store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读写权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加读写权限
        startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The picked image comes back as the data of the result Intent, which the REQ_ALBUM branch
        // reads.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip everything below except the imgPath reset.
        if (resultCode == RESULT_OK) {
            Uri inputUri;
            files = new ArrayList<>();
            fileParamName = new ArrayList<>();
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    // API 29 is Android 10, which matches the branch in openCamera that filled
                    // photoUri rather than imgUri.
                    if (Build.VERSION.SDK_INT >= 29) {
                        inputUri = photoUri;
                        outputUri = Tools.createImageFile(this,true);
                    } else {
                        inputUri = imgUri;
                        outputUri = Tools.createImageFile(this,true);
                    }
                    // The photo is not uploaded directly; the crop result comes back under
                    // REQ_ZOOM.
                    FileUtils.toCrop(this,inputUri,outputUri,REQ_ZOOM);
                    break;
                case REQ_ALBUM:
                    // The album result needs the returned Intent to find the picked image; without
                    // it nothing is cropped.
                    if (data != null){
                        inputUri = Tools.getPictureUri(this,data);
                        outputUri = Tools.createImageFile(this,true);
                        FileUtils.toCrop(this,inputUri,outputUri,REQ_ZOOM);
                    }
                    break;
                case REQ_ZOOM:
                    if (data != null){
                        // The cropped image is read from the outputUri saved when the crop
                        // started, not from the returned Intent, which only has to be non-null.
                        Uri  cropUri  = outputUri;
                        if (cropUri != null && (file = FileUtils.getCropFile(this,cropUri)) != null) {
                            imgPath = file.getAbsolutePath();
                            file = new File(imgPath);
                            imgName = file.getName();
                            fileParamName.add(imgName);
                            files.add(file);
                            params.clear();
                            params.put("type", "image");
                            // The reply comes back under tag "doupload". On code 200 it sets
                            // imageUrl and shows the image.
                            requestNetPost(Httpurl.USERAPI.uploadImg, params, fileParamName, files,
                                    "doupload", "doupload", false, true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        //裁剪保存完之后 重置路径
        imgPath = "";
    }


}
