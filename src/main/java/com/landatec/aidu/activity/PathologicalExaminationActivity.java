/*
 * Collects one pathological examination record and sends it to the server as a JSON object. The
 * record holds a date, hospital, pathology type, photos, remarks and an optional PDF. Each setter
 * updates both its TextView and the shared jsonObject, while savePathologicalBean mirrors the
 * picks so they can be stored as a draft in SPUtils under "pathological_save" and restored on the
 * next launch. Saving runs as a chain: an optional PDF post, then, if photos exist, a request for
 * upload credentials and a one-at-a-time upload of the photos to OSS, then a post of jsonObject
 * with the collected image addresses. Network replies come back through loadNetResult keyed by
 * request tag, and child screens answer through onActivityResult keyed by request code.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SavePathologicalBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.SPUtils;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PathologicalExaminationActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_pathological_type)
    RelativeLayout rl_pathological_type;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private TimePickerView pickerView;
    private RxPermissions rxPermissions;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_pathological_type)
    TextView tvPathologicalType;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    // 照片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Shows selectList in a four-column grid; its tap and delete callbacks are set in
     * initListener.
     */
    private OperationPicAdapter operationPicAdapter;
    private OperationAdapter sideeffectAdapter;
    /**
     * Holds the chosen PDF under the keys "name" and "pdf"; a non-empty "pdf" entry makes saving
     * post this map before anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "病理检查", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // An empty string means no draft; both the Leave button of the exit dialog and a
        // successful publish write this empty value back.
        pathological_save = (String) SPUtils.getParam(this,"pathological_save","");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(PathologicalExaminationActivity.this, 4));
        // The adapter gets selectList itself, and the code only clears and refills that list,
        // never reassigning it, so the adapter keeps showing the current photos.
        operationPicAdapter = new OperationPicAdapter(PathologicalExaminationActivity.this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // Without a draft a fresh bean is used; otherwise the stored JSON is parsed with the
        // inherited gson and replayed through setDefaultData, which needs the adapter set up above
        // because it notifies it.
        if (TextUtils.isEmpty(pathological_save)){
            savePathologicalBean = new SavePathologicalBean();
        }else {
            savePathologicalBean = gson.fromJson(pathological_save,SavePathologicalBean.class);
            setDefaultData();

        }
    }

    /**
     * Set from the answers in checkPermissionsDialog and read once both answers have arrived.
     */
    boolean cameraPermissionGrant;//相机权限
    boolean writePermissionGrant;//读写权限
    // 授权
    private void requestPermission() {
        // When camera and storage are both already granted, the picker opens straight away with
        // its camera button; otherwise the user is asked first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    // 提示并申请拍照和存储权限
    private void checkPermissionsDialog() {
        // Declining does nothing. Agreeing asks for both permissions with requestEach, which
        // reports one Permission per requested name, so grantedCount reaching 2 means both answers
        // are in.
        new IosAlertDialog(this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before each request so answers from an earlier round are not counted
                // toward this one.
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)//请求权限
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)){
                                    cameraPermissionGrant = permission.granted;
                                }
                                // Outcomes: both granted opens the picker with the camera button,
                                // storage alone opens it without the camera, and camera alone or
                                // neither shows a toast and opens nothing.
                                if (grantedCount==2){
                                    if (writePermissionGrant&&cameraPermissionGrant){
                                        setCamera(true);
                                    }else if (writePermissionGrant){
                                        setCamera(false);
                                    }else if (cameraPermissionGrant){
                                        ToastUtil.show(PathologicalExaminationActivity.this,"存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    }else {
                                        ToastUtil.show(PathologicalExaminationActivity.this,"已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        })
                .show();
    }

    /**
     * Views inside the progress dialog, looked up in setProgressBar and updated by uploadPic and
     * its callbacks.
     */
    private TextView tv_pic_num;
    private TextView tv_progress;
    private ProgressBar mProgressBar;
    private String pathological_save;
    /**
     * Mirror of the user's picks, used for the draft and by judgeIsShowDialog; the upload and
     * publish steps read jsonObject, selectList and list instead.
     */
    private SavePathologicalBean savePathologicalBean;
    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // The grid shows one extra cell after the photos, whose position equals
                // selectList.size(), so a tap there starts the permission check and picker, and
                // any other tap previews the photos from that index.
                if (position==selectList.size()){//点击添加按钮
                    requestPermission();
                }else {
                    // 预览
                    PictureSelector.create(PathologicalExaminationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // For example, with three picked photos the adapter has already removed one from
                // selectList, leaving 2 against localMedia's 3, so the same position is removed
                // from localMedia and the picker's preselection stays in step.
                if (localMedia.size()-1==selectList.size()){//selectList已删除该项时同步删除localMedia
                    localMedia.remove(position);
                }
            }
        });
    }

    /**
     * Replays a restored draft through the same setters the live screen uses, so the views and
     * jsonObject are refilled; fields missing from the draft are skipped, and a PDF needs both its
     * name and address. localMedia is not refilled, so the picker opens with no preselection after
     * a restore.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(savePathologicalBean.getTime())){
            setTimeData(savePathologicalBean.getTime());
        }
        //医院信息
        if (savePathologicalBean.getHospitalbean()!=null){
            setHospital(savePathologicalBean.getHospitalbean());
        }
        //病理类型
        if (savePathologicalBean.getPathologicalBean()!=null){
            setPathologicalData(savePathologicalBean.getPathologicalBean());
        }
        //照片
        if (savePathologicalBean.getSelectList()!=null){
            // Copies into the adapter's list instead of replacing it, which keeps the adapter's
            // reference valid.
            selectList.clear();
            selectList.addAll(savePathologicalBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        //备注
        if (savePathologicalBean.getNotebean()!=null){
            setNoteData(savePathologicalBean.getNotebean());
        }
        //PDF
        if (!TextUtils.isEmpty(savePathologicalBean.getPdfname())&&!TextUtils.isEmpty(savePathologicalBean.getPdfurl())){
            setPDFData(savePathologicalBean.getPdfname(),savePathologicalBean.getPdfurl());
        }
    }

    /**
     * isCamera controls the picker's camera button. The picked items come back in onActivityResult
     * under request code CHOOSE_REQUEST, and localMedia pre-checks what was picked before.
     */
    private void setCamera(boolean isCamera) {
        // Selection runs from 1 to 1000 images, three per row; cropping and compression are off,
        // so uploadPic sends the files as they were picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//录制视频秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }
    /**
     * Counts permission answers in the current request round; see checkPermissionsDialog.
     */
    int grantedCount = 0;

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens; this string
     * goes to the label, jsonObject and the draft bean.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the date picker once; its range runs from the start of 1910 to the current day as of
     * screen creation, and it opens on the current day.
     */
    private void initTimeSelector() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A pick updates the label and jsonObject through setTimeData and also the draft
                // bean, so it survives a save-and-leave.
                String time = getTime(date);
                setTimeData(time);
                savePathologicalBean.setTime(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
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
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_pathological_type,R.id.rl_pdf,R.id.rl_note,R.id.tv_save})
    public void onViewClicked(View view) {
        // One bundle serves all branches; the pathology type branch replaces it with a new one,
        // and whichever is current is cleared after the switch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date://选择日期
                pickerView.show();
                break;
            case R.id.rl_hospital://医院
                // Each child screen gets its own request code (110 remarks, 113 type, 114
                // hospital, 115 PDF); onActivityResult matches these together with the result code
                // the child returns.
                ActivityUtils.startActivityForResult(this,HospitalAreaActivity.class,114,null);
                break;
            case R.id.rl_pathological_type://病理类型
                bundle = new Bundle();
                bundle.putInt("type",4);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 113, bundle);
                break;
            case R.id.rl_pdf://PDF
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_note://备注
                bundle.putString("title","备注描述");
                bundle.putString("type","remarks");

                ActivityUtils.startActivityForResult(this,MultiSelectActivity.class,110,bundle);
                break;
            case R.id.tv_save:

                // Save order: a chosen PDF is posted first and the chain continues from the
                // SavePDF reply; without a PDF, photos lead to the credential request, and no
                // photos means publishing at once.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))){
                    if (selectList.size()>0){
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    }else {
                        publishData();
                    }
                }else {
                    requestNetPost(Httpurl.EMR.PDFList,pdfMap,"SavePDF");
                }
                break;
        }
        bundle.clear();
    }
    //设置时间
    private void setTimeData(String time) {
        // Called from the picker and from draft restore; it is the only setter here that enables
        // the save button.
        tvDate.setText(time);
        jsonObject.put("treatment_date",time);
        tvSave.setEnabled(true);
    }
    //设置pdf
    private void setPDFData(String pdfname, String pdfurl) {
        // The PDF goes both into jsonObject, for the final post, and into pdfMap, whose "pdf"
        // entry decides whether saving posts the PDF first.
        tvPdf.setText(pdfname);
        jsonObject.put("pdf_name",pdfname);
        jsonObject.put("pdf",pdfurl);
        pdfMap.put("name",pdfname);
        pdfMap.put("pdf",pdfurl);
    }
    //设置备注
    private void setNoteData(List<OptionsBean.DataBean> notebean) {
        // Builds two strings in one pass: display names joined by newlines and ids joined by
        // commas. For items with ids 3 and 7 named A and B, the label shows A and B on two lines
        // and remark becomes "3,7"; an empty list gives empty strings.
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        String name = "";
        for (int i=0;i<notebean.size();i++){
            if (i==0){
                name = notebean.get(0).getName();
                stringBuilder.append( notebean.get(0).getId());
            }else {
                name = name+"\n"+notebean.get(i).getName();
                stringBuilder.append( ","+notebean.get(i).getId());
            }
        }
        tvNote.setText(name);
        jsonObject.put("remark",stringBuilder.toString());
    }
    //医院
    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        // The hospital id is sent as a string.
        tvHospital.setText(nameBean.getName());
        jsonObject.put("hospital_id",String.valueOf(nameBean.getId()));
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Any entered content leads to the leave-or-save dialog; with nothing entered the screen
        // simply closes.
        if (judgeIsShowDialog()){
            showIosDialog();
        }else {
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the dialog-or-finish choice is the whole
        // back behaviour; other keys go to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (judgeIsShowDialog()){
                showIosDialog();
            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 判断是否需要显示弹框
    private boolean judgeIsShowDialog() {
        // True when any field holds content: a shown date, hospital, pathology type, side effects,
        // photos, remarks or a PDF address. The date is checked on its label rather than on the
        // bean.
        return !TextUtils.isEmpty(tvDate.getText().toString()) || savePathologicalBean.getHospitalbean()!=null  || savePathologicalBean.getPathologicalBean()!=null  || sideeffectList.size()>0 || selectList.size()>0 || savePathologicalBean.getNotebean()!=null ||!TextUtils.isEmpty(savePathologicalBean.getPdfurl());
    }

    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving writes an empty draft, which initData on the next launch treats
                        // as no draft.
                        SPUtils.setParam(PathologicalExaminationActivity.this,"pathological_save","");
                        finish();
                    }
                })
                .setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The photo list goes into the draft only when it is non-empty; otherwise
                        // any earlier list is cleared. The rest of the bean is written as it stands.
                        if (selectList.size()>0){
                            savePathologicalBean.setSelectList(selectList);
                        }else {
                            savePathologicalBean.setSelectList(null);
                        }
                        // The whole bean, photo entries included, is stored as one JSON string
                        // that initData parses on the next launch.
                        String json = gson.toJson(savePathologicalBean);
                        SPUtils.setParam(PathologicalExaminationActivity.this,"pathological_save",json);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_examination;
    }
    /**
     * Built in initALiUpload from the credentials in aLiUploadBean and used by uploadPic.
     */
    private OSS oss;
    private ALiUploadBean aLiUploadBean;

    @Override
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        switch (tag) {
            case "getUploadMessage"://获取阿里云上传凭证
                if (body != null) {
                    aLiUploadBean = gson.fromJson(body,ALiUploadBean.class);
                    // Credentials have arrived: build the OSS client and start uploading.
                    if (aLiUploadBean.getCode() == 200){
                        initALiUpload();
                    }else {
                        Utils.getErrorMsg(body);
                    }
                }
                break;
            case "PublishPathological":
                if (body!=null){
                    BaseDataBean baseDataBean = gson.fromJson(body,BaseDataBean.class);
                    if (baseDataBean.getCode() == 200 ){
                        // On success other screens get an UpDateEMR(1) event, the draft is
                        // cleared, and the success screen replaces this one.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(this,"pathological_save","");
                        finish();
                        ActivityUtils.jumpToActivity(this,SaveOperationSuccessActivity.class,null);
                    }else {
                        Utils.getErrorMsg(body);
                    }
                }

                break;
            case "SavePDF":
                if (body!=null){
                    BaseDataBean baseDataBean = gson.fromJson(body,BaseDataBean.class);
                    // A saved PDF continues the same branch as a save without a PDF: upload the
                    // photos if any, else publish.
                    if (baseDataBean.getCode() == 200){
                        if (selectList.size()>0){
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        }else {
                            publishData();
                        }
                    }else {
                        Utils.getErrorMsg(body);
                    }
                }
                break;
        }
    }
    private AlertDialog alertDialog;
    /**
     * Builds an OSS client from the temporary key, secret and token in the credential reply and
     * the endpoint it names. uploadsize and list are reset, so every save, including a retry after
     * a failed upload, starts again from the first photo with no leftover addresses.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }
    private void setProgressBar() {
        // The dialog view is inflated fresh on each call, so the progress fields point at the
        // newest dialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = inflate.findViewById(R.id.mProgress);
        tv_progress = inflate.findViewById(R.id.tv_progress);
        tv_pic_num = inflate.findViewById(R.id.tv_pic_num);
        // Touches outside do not close the dialog, and it stays up until the last upload succeeds or one fails.
        // Progress is a percent, so the maximum is 100.
        alertDialog = new AlertDialog.Builder(this).setView(inflate).setTitle("上传进度").create();
        alertDialog.show();
        // 点击空白区域不关闭弹框
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }
    /**
     * Index of the next photo to upload, which is also the count of finished uploads.
     */
    private int uploadsize = 0;
    /**
     * Addresses of uploaded photos in upload order, sent as "images" by publishData.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Uploads one photo, selectList[uploadsize], and its success callback calls back here for the
     * next, so uploads run strictly one after another. Callers reach it only when selectList is
     * non-empty, which the get(0) checks rely on.
     */
    private void uploadPic() {
        if (alertDialog==null){
            setProgressBar();
        }
        // The label follows the first item's type for the whole batch: with a video first, index 0
        // reads as the video and later ones as its cover; otherwise photos count from 1, so
        // uploadsize 2 shows the third.
        if (selectList.get(0).getMimeType().contains("video")){
            if (uploadsize==0){
                tv_pic_num.setText("正在上传视频");
            }else {
                tv_pic_num.setText("正在上传视频封面");
            }
        }else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :" + 0 + "%");

        // The guard keeps a call past the end from indexing out of range.
        if (uploadsize < selectList.size()) {
            String[] split = selectList.get(uploadsize).getPath().split("/");
            String fileName = split[split.length-1];
            // The object key is the server-supplied path prefix plus the upload index and the last
            // segment of the local path. For example, prefix "p/" and local path "/x/DCIM/a.jpg" at
            // index 0 give "p/0_a.jpg", so two files with the same name get different keys.
            String imagePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            //创建 PutObjectRequest；bucketName 为后台返回的命名空间名称
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), imagePath, selectList.get(uploadsize).getPath());
            // 异步进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percent is worked out in long arithmetic before the cast; for
                            // example 512 of 2048 bytes gives 51200 / 2048 = 25.
                            int i = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + i + "%");
                            mProgressBar.setProgress(i);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });

            // asyncPutObject returns at once; both callbacks run later off the main thread, which
            // is why all UI work in them goes through runOnUiThread.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    uploadsize++;

                    Log.e("--成功--",uploadsize+"");

                    // Image batches store the full address, media_url plus key; batches whose
                    // first item is a video store the key alone.
                    if (selectList.get(0).getMimeType().contains("video")){
                        list.add(imagePath);
                    }else {
                        list.add(aLiUploadBean.getData().getMedia_url() + imagePath);
                    }

                    //主线程才能刷新UI,在ALi的onSuccess里是子线程。
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last photo the dialog closes and the record is posted;
                            // otherwise the next photo starts. With three photos, this branch
                            // publishes when uploadsize reaches 3.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the chain stops and nothing is published; uploadsize and
                            // list keep their values until the next save resets them in
                            // initALiUpload.
                            alertDialog.dismiss();
                            ToastUtil.show(PathologicalExaminationActivity.this,"图片上传失败，请重试");
                        }
                    });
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
    /**
     * Built up by the setters over the screen's life and sent as the request body; keys are
     * treatment_date, hospital_id, cancer_type, remark, pdf and pdf_name, with images and check
     * added at publish time.
     */
    JSONObject jsonObject = new JSONObject();
    private void publishData() {
        // Rebuilds images from list on each publish, replacing any earlier value; with no photos
        // it is an empty array.
        JSONArray jsonArray = new JSONArray();
        for (int i=0;i<list.size();i++){
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images",jsonArray.toArray());
        // Marks the record as pathological_examination for the CheckCommon endpoint.
        jsonObject.put("check","pathological_examination");
        String string = jsonObject.toJSONString();
        requestNetPostJson(Httpurl.EMR.CheckCommon,string,"PublishPathological");
    }

    /**
     * Items last returned by the picker, handed back to it as the preselection and trimmed along
     * with selectList on delete.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come with RESULT_OK, while the child screens here answer with their own
        // codes 111 or 112; these never equal RESULT_OK, so they reach the else-if chain.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // selectList gets new LocalMedia objects holding only path, real path and MIME
                // type, so the adapter's list and the picker's list share no items.
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPath(localMedia.get(i).getPath());
                    localMedia1.setRealPath(localMedia.get(i).getRealPath());
                    localMedia1.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(localMedia1);
                }
                // From Android 10 the real path replaces the path, since uploadPic reads getPath
                // both for the object key's file name and as the file to send.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    for (int i=0;i<selectList.size();i++){
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }

        }else  if (requestCode == 110 && resultCode == 111) {

            String json = data.getStringExtra("json");
            // Remarks come back as a JSON array of options, shown by setNoteData and kept in the
            // draft.
            List<OptionsBean.DataBean> notebean = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(notebean);
            savePathologicalBean.setNotebean(notebean);
        }else  if (requestCode == 112 && resultCode == 111) {
            String json = data.getStringExtra("json");
            List<OptionsBean.ChildrenBean> beans = JSONArray.parseArray(json,OptionsBean.ChildrenBean.class);
            // When sideeffectList is empty, the returned items are added as they are; in this
            // screen the list is read only by judgeIsShowDialog.
            if (sideeffectList.size()==0){
                sideeffectList.addAll(beans);
            }else {
                Iterator<OptionsBean.ChildrenBean> iterator = sideeffectList.iterator();
                for (int i=0;i<beans.size();i++){
                    while (iterator.hasNext()){
                        OptionsBean.ChildrenBean next = iterator.next();
                        if (next.getParent_id() == beans.get(i).getParent_id()){
                            iterator.remove();
                        }
                    }
                }
                sideeffectList.addAll(beans);
            }

        } else  if (requestCode == 113 && resultCode == 112){
            // The pathology type comes back as a Serializable under result code 112, unlike the
            // other child screens here, which use 111.
            MedicineListBean.NameBean bean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
            setPathologicalData(bean);
            savePathologicalBean.setPathologicalBean(bean);
        }else  if (requestCode == 114 && resultCode == 111){
            HospitalBean.DataBean.NameBean bean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(bean);
            savePathologicalBean.setHospitalbean(bean);
        }else  if (requestCode == 115 && resultCode == 111){
            String pdf = data.getStringExtra("pdf");
            String pdf_name = data.getStringExtra("pdf_name");
            // setPDFData takes the name first, then the address, the reverse of the extras' read
            // order.
            setPDFData(pdf_name,pdf);
            savePathologicalBean.setPdfname(pdf_name);
            savePathologicalBean.setPdfurl(pdf);
        }
    }
    //病理类型
    private void setPathologicalData(MedicineListBean.NameBean bean) {
        // The id goes out as cancer_type, as a string.
        tvPathologicalType.setVisibility(View.VISIBLE);
        tvPathologicalType.setText(bean.getTitle());
        jsonObject.put("cancer_type",String.valueOf(bean.getId()));
    }

    /**
     * Filled from result code 111 of request 112 and read by judgeIsShowDialog.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
}
