/*
 * Edits an existing MSI check record. It loads the record by the id passed in the launching intent
 * and shows its date, hospital, result, remarks, PDF and images. The user can change each of these
 * through a picker or a child screen, and the record is saved as a JSON post that carries
 * "_method" PATCH. Every setter updates both the visible text and the matching key in the shared
 * jsonObject, which becomes the request body. Saving runs a fixed chain: optional PDF post, then
 * image uploads to OSS one at a time, then publishData once every upload has succeeded. Network
 * replies come back through loadNetResult by tag, and child-screen results come back through
 * onActivityResult by request code.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.PDL1DetailBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideEngine;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdateMSIActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    /**
     * Grid adapter over selectList. Its item callback treats the position equal to the list size
     * as the add-image cell, and any lower position as an existing image.
     */
    private OperationPicAdapter operationPicAdapter;
    private TimePickerView pickerView;
    /**
     * Images shown in the grid, shared by reference with the adapter. Items loaded from the record
     * and items picked from the gallery are kept together here until judgePic splits them at save
     * time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set by the runtime permission callback and read only after both permissions have reported.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    private RxPermissions rxPermissions;
    /**
     * Last test result picked on the result screen. It is passed back to that screen as the
     * current selection, and stays null until the user picks one.
     */
    private OptionsBean.DataBean bean_test;
    /**
     * Upload settings returned by the getUploadMessage request: STS keys, bucket name and
     * endpoint, the object key prefix and the public media URL prefix. Everything in the upload
     * chain reads from it.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * Request body built up field by field through the set* methods. Keys are added only when a
     * value is shown, so a field the record lacks is left out unless the user sets it.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Filled only when a PDF comes back from the PDF screen. A non-empty "pdf" entry makes save
     * post the PDF record before anything else, so a PDF that was only loaded from the record does
     * not trigger that post.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    /**
     * OSS client built in initALiUpload from the current STS credentials. It is rebuilt on every
     * save that has local images.
     */
    private OSS oss;
    /**
     * Record id taken from the launch extras under "MSIId". It is used both for the detail GET and
     * the save URL, so the caller must supply it.
     */
    private int MSIId;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdl1;
    }

    /**
     * View setup runs before initData: views are bound first, then the toolbar, date picker and
     * permission helper are created for the click handlers to use.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "MSI", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four images per row. The adapter is created with the same selectList instance, so later
        // changes to the list only need a notifyDataSetChanged.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // The detail request is tagged "PDL1Detail", and loadNetResult fills the form from its
        // reply with setDetailData.
        MSIId = getIntent().getExtras().getInt("MSIId");
        //详情
        requestNetGet(Httpurl.EMR.CheckCommon+"/"+MSIId+"?check=msi", "PDL1Detail");
    }

    //设置时间
    private void setTimeData(String time){
        // Used both by the date picker and by setDetailData. Either path writes "treatment_date"
        // and turns on the save button.
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * Stores both the display name and the PDF value in the body. It does not touch pdfMap, so
     * calling it alone does not cause the extra PDF post on save.
     */
    private void setPDFData(String pdf_name,String pdf){
        tvPdf.setText(pdf_name);
        jsonObject.put("pdf_name", pdf_name);
        jsonObject.put("pdf", pdf);
    }

    //设置备注
    private void setNoteData(List<OptionsBean.DataBean> flagBeans){
        // Joins names with line breaks for display and ids with commas for the "remark" key. For
        // example, names A and B with ids 3 and 7 give the text "A\nB" and the remark "3,7". An
        // empty list shows empty text and sends an empty remark.
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder idBuilder = new StringBuilder();
        String noteText = "";
        for (int i = 0; i < flagBeans.size(); i++) {
            if (i==0){
                noteText = flagBeans.get(0).getName();
                idBuilder.append(flagBeans.get(0).getId());
            }else{
                noteText += "\n"+flagBeans.get(i).getName();
                idBuilder.append("," +flagBeans.get(i).getId());
            }

        }
        tvNote.setText(noteText);
        jsonObject.put("remark", idBuilder.toString());
    }

    //设置检测结果
    private void setTestData(OptionsBean.DataBean testBean){
        // The id is sent as a string under "res", which is the same numeric code that
        // setDetailData maps back to a label.
        tvTest.setVisibility(View.VISIBLE);
        tvTest.setText(testBean.getName());
        jsonObject.put("res", String.valueOf(testBean.getId()));
    }

    /**
     * Sends the hospital id as a string under "hospital_id" and shows the name.
     */
    private void setHospital(HospitalBean.DataBean.NameBean name){
        tvHospital.setText(name.getName());
        jsonObject.put("hospital_id", String.valueOf(name.getId()));
    }

    /**
     * Fills the form from the loaded record through the same setters the user actions call, so
     * jsonObject starts out holding the stored values. Optional parts are skipped when absent. The
     * PDF is applied only when both its value and its name are non-empty, and the remarks only
     * when the list is non-empty.
     */
    private void setDetailData(PDL1DetailBean.DataBean pdl1Bean){
        setTimeData(pdl1Bean.getTreatment_date());
        if (!TextUtils.isEmpty(pdl1Bean.getPdf())&&!TextUtils.isEmpty(pdl1Bean.getPdf_name())){
            setPDFData(pdl1Bean.getPdf_name(), pdl1Bean.getPdf());
        }
        if (pdl1Bean.getHospital()!=null){
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(pdl1Bean.getHospital().getId());
            nameBean.setName(pdl1Bean.getHospital().getName());
            setHospital(nameBean);
        }
        // A result code of 0 counts as unset. Codes 1 to 4 get fixed labels, while any other
        // non-zero code keeps its id with no name assigned.
        if (pdl1Bean.getRes()!=0){
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setId(pdl1Bean.getRes());
            switch (pdl1Bean.getRes()){
                case 1:
                    dataBean.setName("MSS稳定型");
                    break;
                case 2:
                    dataBean.setName("MSI-L低频型");
                    break;
                case 3:
                    dataBean.setName("MSI-H高频型");
                    break;
                case 4:
                    dataBean.setName("其他");
                    break;

            }
            setTestData(dataBean);
        }
        // Stored image strings become LocalMedia items with the same path and real path. At save
        // time judgePic keeps the ones starting with "http" as they are instead of uploading them.
        if (pdl1Bean.getImages()!=null){
            selectList.clear();
            for (int i = 0; i < pdl1Bean.getImages().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(pdl1Bean.getImages().get(i));
                media.setRealPath(pdl1Bean.getImages().get(i));
                selectList.add(media);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        if (pdl1Bean.getRemarks()!=null&&pdl1Bean.getRemarks().size()>0){
            List<OptionsBean.DataBean> flagBeans = new ArrayList<>();
            for (int i = 0; i < pdl1Bean.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(pdl1Bean.getRemarks().get(i).getName());
                // A remark's id comes from its refer value, which is what setNoteData then joins
                // into the remark string.
                dataBean.setId(pdl1Bean.getRemarks().get(i).getRefer());
                flagBeans.add(dataBean);
            }
            setNoteData(flagBeans);
        }
    }

    /**
     * Opens the gallery straight away only when both camera and storage are already granted.
     * Otherwise it asks through an explanation dialog first.
     */
    private void requestPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
            setCamera(true);
        }else{
            checkPermissionsDialog();
        }
    }
    /**
     * The runtime request is made only when the user accepts the dialog. Declining just closes it
     * and leaves the gallery unopened.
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
                        //请求权限
                        grantedCount = 0;
                        // The counter is reset before the request because the decision waits for
                        // exactly two results, one per requested permission.
                        rxPermissions
                                .requestEach(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        // Each result sets its flag first. Only the second result
                                        // acts, so the decision always sees both flags.
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }

                                        // With storage granted the gallery opens, and the camera
                                        // button appears only if the camera was also granted.
                                        // Without storage the gallery never opens and only a
                                        // message is shown.
                                        if (grantedCount == 2) {

                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            }else if (writePermissionGrant){
                                                setCamera(false);
                                            }else if (cameraPermissionGrant) {
                                                ToastUtil.show(UpdateMSIActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(UpdateMSIActivity.this,"已拒权限,如需开启请前往设置手动开启");
                                            }

                                        }
                                    }
                                });
                    }
                }).show();

    }

    @Override
    public void initListener() {
        // The adapter reports taps here. Its delete callback does nothing in this screen.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // Position equal to the list size is the trailing add cell and starts the
                // permission and gallery path. Any lower position opens a full-screen preview of
                // the images starting at the tapped one.
                if (position == selectList.size()) {
                    requestPermission();
                } else {

                    PictureSelector.create(UpdateMSIActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(
                                    position, selectList);
                }
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    /**
     * The request codes 110, 113, 114, 115 and CHOOSE_REQUEST must match the branches in onActivityResult.
     */
    @OnClick({R.id.rl_test, R.id.rl_date, R.id.rl_note, R.id.rl_hospital,R.id.rl_pdf, R.id.tv_save})
    public void onViewClicked(View view) {
        // A fresh bundle is built for each tap and carries only the extras the chosen screen
        // reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_test:
                //检测结果
                bundle.putString("type", "6");
                // The current result is passed along so the result screen can show it as selected.
                bundle.putSerializable("select", bean_test);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_note:
                //备注
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.tv_save:
                // judgePic must run first, because the branches below read uploadList and the save
                // chain later reads list.
                judgePic();
                // No newly picked PDF: go straight to image uploads if there are local images,
                // otherwise publish at once. With a new PDF, its record is posted first, and the
                // "SavePDF" reply continues the same choice.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))){
                    if (uploadList.size() > 0) {
                        //获取上传信息，有图片时先上传图片
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                }else {
                    requestNetPost(Httpurl.EMR.PDFList,pdfMap,"SavePDF");
                }

                break;
        }
        // Clearing happens after the child screen has been started with the bundle.
        bundle.clear();
    }



    /**
     * Builds a date-only picker once, which the date row reuses. Each confirmed date goes through
     * setTimeData.
     */
    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this is the first of January 1910, the earliest date
        // that can be picked.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar nowStart = Calendar.getInstance();
        // The upper bound is today's year, month and day, so future dates cannot be picked. The
        // wheel starts at the current date.
        endDate.set(nowStart.get(Calendar.YEAR), nowStart.get(Calendar.MONTH), nowStart.get(Calendar.DATE));
        //时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);

            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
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
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats as a four-digit year followed by zero-padded two-digit month and day, separated by
     * dashes. This is the form sent as "treatment_date".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Toolbar back closes the screen without saving.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    //调用相机
    private void setCamera(boolean isCamera) {
        // Opens multi-select image picking, and the camera button appears only when isCamera is
        // true. Picked items return through onActivityResult with PictureConfig.CHOOSE_REQUEST,
        // where they are appended to selectList.
        PictureSelector.create(UpdateMSIActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false)
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制 默认60s
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Routes each reply by the tag given to its request. The tags form two chains: the detail
     * load, and save, which runs SavePDF, getUploadMessage and then PublishOperation.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String responseStr, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseStr, call, response, e);
        switch (tag) {
            // A 200 reply holds the STS and bucket settings, and initALiUpload starts the
            // sequential uploads with them. Any other code only reports the error, so the save
            // stops here.
            case "getUploadMessage":
                if (responseStr != null) {
                    aLiUploadBean = gson.fromJson(responseStr, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(responseStr);
                    }
                }
                break;
            // A successful save posts an UpDateEMR event for other screens and closes this one.
            case "PublishOperation":
                BaseDataBean baseDataBean = gson.fromJson(responseStr, BaseDataBean.class);
                if (baseDataBean.getCode() == 200) {
                    ToastUtil.show("修改成功");
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();

                } else {
                    Utils.getErrorMsg(responseStr);
                }
                break;
            // A 200 reply fills the form. Otherwise only the error is reported and the form stays
            // empty.
            case "PDL1Detail"://请求病历详情
                if (responseStr != null) {
                    PDL1DetailBean pdl1DetailBean = gson.fromJson(responseStr, PDL1DetailBean.class);
                    if (pdl1DetailBean.getCode() == 200) {
                        setDetailData(pdl1DetailBean.getData());
                    } else {
                        Utils.getErrorMsg(responseStr);
                    }
                }
                break;
            // The PDF record must succeed before images are handled. On success the same choice as
            // in onViewClicked follows: fetch upload settings when there are local images, or
            // publish directly.
            case "SavePDF":
                if (responseStr != null) {
                    BaseDataBean baseDataBean1 = gson.fromJson(responseStr, BaseDataBean.class);
                    if (baseDataBean1.getCode() == 200) {
                        if (uploadList.size() > 0) {
                            //获取上传信息，有图片时先上传图片
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(responseStr);
                    }
                }
                break;
        }
    }



    /**
     * Builds an OSS client from the STS key, secret and token plus the bucket endpoint, then shows
     * the progress dialog and uploads the first local image.
     */
    private void initALiUpload(){
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        // Timeouts are in milliseconds, so 15000 is 15 seconds. Uploads here still go one at a
        // time even though the client allows 9 requests at once.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时，默认15秒
        conf.setSocketTimeout(15000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    /**
     * Local image paths waiting for upload, rebuilt by judgePic on each save. The upload loop
     * indexes it with uploadsize.
     */
    private List<String> uploadList;

    /**
     * Splits selectList by path prefix: paths starting with "http" go into list to be sent as they
     * are, and all others into uploadList for upload. It also resets the upload counter, so a save
     * that is tried again uploads every local image from the start.
     */
    private void judgePic(){
        uploadList = new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    /**
     * The progress dialog views are kept in fields because the upload callbacks update them from
     * outside this method.
     */
    private ProgressBar mProgressBar;

    private TextView tv_progress;

    private TextView tv_pic_num;

    private AlertDialog alertDialog;

    /**
     * Creates and shows a fresh progress dialog each time it is called. Tapping outside does not
     * close it, so it stays up until the last upload succeeds or one fails.
     */
    private void setProgressBar() {
        //弹出样式
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);//自定义布局
        mProgressBar = view.findViewById(R.id.mProgress);//进度条
        tv_progress = view.findViewById(R.id.tv_progress);//显示进度百分比
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        // The dialog is kept in a field so that uploadPic can tell whether one exists and the
        // callbacks can dismiss it.
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        //进度按百分比显示
        mProgressBar.setMax(100);
    }

    /**
     * Index of the next local image in uploadList, and also the count of images uploaded so far.
     */
    private int uploadsize = 0;

    //上传图片
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // The counter is shown one-based and the percentage is reset to 0 before each image.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + "0" + "%");
        // Runs one upload per call. The success callback calls this again for the next index, so
        // images go up strictly in order.
        if (uploadsize < uploadList.size()) {
            // The object key is the server path prefix plus the upload index and the last path
            // segment. For example, "/storage/x/IMG_1.jpg" at index 0 gives the name "0_IMG_1.jpg".
            String[] split = uploadList.get(uploadsize).split("/");
            String filename = split[split.length - 1];
            String fullPath = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;
            PutObjectRequest request = new PutObjectRequest(
                    aLiUploadBean.getData().getBucket().getBucket_name(), fullPath, uploadList.get(uploadsize));
            request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer percent, truncated. For example, 512 of 2048 bytes gives 512
                            // * 100 / 2048 = 25. It is computed in long and cast afterwards.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            // The completion callbacks run through asyncPutObject, and all dialog and UI changes
            // in them are posted with runOnUiThread.
            oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The counter advances before the URL is recorded and before the check below,
                    // so the check compares the number of finished uploads with the total.
                    uploadsize += 1;
                    Log.e("--成功--", uploadsize + "");
                    // The public URL is the media URL prefix plus the same object key used for the
                    // upload. It is appended after any "http" images that judgePic kept.
                    list.add(aLiUploadBean.getData().getMedia_url() + fullPath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Publishing starts only after the last image. For example, with 3
                            // local images this runs three times and publishes when uploadsize
                            // reaches 3.
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });

                }

                // On failure the errors are logged, the dialog is closed and a message is shown.
                // uploadsize does not advance, and no further upload or publish is started from here.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
                    // Service errors carry the server's error code, request id and host id, which
                    // are logged separately.
                    if (serviceException != null) {
                        // 服务异常。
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
     * Final image URL list sent with the save: hosted images first, then newly uploaded ones in
     * upload order.
     */
    private List<String> list = new ArrayList<>();

    //提交修改
    private void publishData() {
        // Copies list into a JSON array and adds it with the fixed keys to the body that the
        // setters have been filling.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }

        // Sets "images" to the current list even when it is empty, which sends an empty array.
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("check", "msi");
        // The body carries "check" and "_method" PATCH while being sent as a post to the record
        // URL. The reply comes back as "PublishOperation".
        jsonObject.put("_method", "PATCH");
        requestNetPostJson(Httpurl.EMR.CheckCommon+"/"+MSIId
                , jsonObject.toJSONString(), "PublishOperation", "", false, true);

    }




    /**
     * Counts permission results within one request round. It is reset to 0 each time the user
     * accepts the dialog.
     */
    int grantedCount = 0;
    /**
     * Gallery results use RESULT_OK. The child screens answer with the custom code 111, which is
     * not RESULT_OK (-1) and so falls into the request-code branches below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended as new LocalMedia items with path, real path and MIME type,
        // after any images already in the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(result.get(i).getPath());
                    media.setRealPath(result.get(i).getRealPath());
                    media.setMimeType(result.get(i).getMimeType());
                    selectList.add(media);
                }

                // From Android 10 on, every item's path is replaced by its real path. Items loaded
                // from the record have both set to the same string, so they do not change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 110) {
            // The remarks screen sends the choice as a JSON array string under "json", which is
            // parsed into the same bean type that setNoteData joins.
            if (resultCode == 111) {
                List<OptionsBean.DataBean> flagBeans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                setNoteData(flagBeans);
            }
        }else if (requestCode == 113) {
            // The chosen result is also stored in bean_test so it is offered as the current choice
            // next time.
            if (resultCode == 111) {
                bean_test = (OptionsBean.DataBean)data.getSerializableExtra("bean");
                setTestData(bean_test);
            }
        }else if (requestCode == 114) {
            // The hospital comes back as a serialized name bean holding the id and name that
            // setHospital sends.
            if (resultCode == 111) {
               HospitalBean.DataBean.NameBean name = (HospitalBean.DataBean.NameBean)data.getSerializableExtra("hospital");
               setHospital(name);
            }
        }else if (requestCode == 115) {
            if (resultCode == 111) {
                String pdf = data.getStringExtra("pdf");
                String pdfname = data.getStringExtra("pdf_name");
                // Filling pdfMap here is what makes the next save post the PDF record first.
                // setPDFData then puts the same values into the body.
                pdfMap.put("name", pdfname);
                pdfMap.put("pdf", pdf);
               setPDFData(pdfname, pdf);
            }
        }
    }
}
