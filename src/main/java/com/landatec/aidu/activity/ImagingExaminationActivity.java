/*
 * Collects one imaging-check record (date, hospital, note options, an optional PDF and any number
 * of pictures) and posts it as JSON to the server. Each pick is written at once to the request
 * body jsonObject, to the screen and to the draft bean savePathologicalBean. That bean is stored
 * as JSON under the preference key "imaging_save" when the user leaves with "save", and it is
 * restored on the next open. On save, an optional PDF request runs first, then a request for
 * upload credentials. The pictures are then put to Alibaba Cloud OSS one after another, and only
 * after the last one succeeds does publishData post the record. A success clears the draft and
 * opens the success screen.
 */
package com.landatec.aidu.activity;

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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 影像检查
 */
public class ImagingExaminationActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.rl_date)
    RelativeLayout rlDate;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;

    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;

    @BindView(R.id.tv_pdf)
    TextView tvPdf;

    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;

    private OperationPicAdapter operationPicAdapter;
    /**
     * Pictures shown in the grid and uploaded on save. The adapter was built on this same list, so
     * the code clears and refills it in place and never replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Media exactly as the picker returned them. They are passed back to the picker as preselected
     * items, so reopening it shows the current picks as already chosen.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();

    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Form body for the PDF save request, with keys name and pdf, filled by setPDFData. A
     * non-empty pdf entry makes the save button send this request before anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    /**
     * Draft of everything picked so far. It is serialized with gson for the "leave and save"
     * choice and rebuilt from JSON in initData.
     */
    private SavePathologicalBean savePathologicalBean;
    private String imaging_save;

    //阿里云图片上传,这里定义上传成功后的图片资源key的变量，根据需求来赋予值
    private List<String> list = new ArrayList<>();

    /**
     * Request body built up field by field as the user picks (treatment_date, hospital_id, remark,
     * pdf_name, pdf). publishData completes it with images and check just before posting.
     */
    JSONObject jsonObject = new JSONObject();
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Index of the next item to upload and, at the same time, the count of finished uploads. A
     * value equal to selectList.size() means every item is done.
     */
    private int uploadsize = 0;
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_pic_num;
    private TextView tv_progress;
    private RxPermissions rxPermissions;
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * Counts permission results from requestEach. The decision waits until both the camera and the
     * storage result have arrived.
     */
    int grantedCount = 0;
    private TimePickerView pickerView;

    @Override
    public void initView() {
        // Binding must run before initToolBar and the listeners, because they use the injected
        // views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "影像检查", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Saved draft JSON, or an empty string when none exists. initData decides from it whether
        // to start blank or to restore.
        imaging_save = (String) SPUtils.getParam(ImagingExaminationActivity.this,
                "imaging_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four pictures per row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(ImagingExaminationActivity.this, 4));
        // The adapter gets selectList itself, not a copy, so notifyDataSetChanged after changing
        // the list is enough to redraw. initListener depends on this adapter already existing.
        operationPicAdapter = new OperationPicAdapter(ImagingExaminationActivity.this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // An empty draft gives a blank bean. Otherwise the bean is rebuilt and shown, which needs
        // the adapter created just above.
        if (TextUtils.isEmpty(imaging_save)) {
            savePathologicalBean = new SavePathologicalBean();
        } else {
            savePathologicalBean = gson.fromJson(imaging_save, SavePathologicalBean.class);
            setDefaultData();
        }
    }

    //设置数据
    private void setDefaultData() {
        // Restores only the parts the draft holds. Each part goes through the same setter a live
        // pick uses, so jsonObject is refilled too and a restored record can be posted without
        // picking again.
        if (!TextUtils.isEmpty(savePathologicalBean.getTime())) {
            setTimeData(savePathologicalBean.getTime());
        }
        if (savePathologicalBean.getHospitalbean() != null) {
            setHospital(savePathologicalBean.getHospitalbean());
        }
        if (savePathologicalBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(savePathologicalBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (savePathologicalBean.getNotebean() != null) {
            setNoteData(savePathologicalBean.getNotebean());
        }
        if (!TextUtils.isEmpty(savePathologicalBean.getPdfname()) && !TextUtils.isEmpty(savePathologicalBean.getPdfurl())) {
            setPDFData(savePathologicalBean.getPdfname(), savePathologicalBean.getPdfurl());
        }
    }

    /**
     * The date is the one pick that enables the save button. It is written both to the screen and
     * to the request body.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * Keeps the PDF in three places: the label, the final JSON body, and the form sent by the PDF
     * save request.
     */
    private void setPDFData(String name, String pdf) {
        tvPdf.setText(name);
        jsonObject.put("pdf_name", name);
        jsonObject.put("pdf", pdf);
        pdfMap.put("name", name);
        pdfMap.put("pdf", pdf);
    }


    /**
     * Joins the option names with line breaks for display and the ids with commas for the request.
     * For example, names A and B with ids 3 and 7 show "A" over "B" and send remark "3,7". An
     * empty list shows nothing and sends an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> list_add) {
        tvNote.setVisibility(View.VISIBLE);
        String s = "";
        String id = "";
        for (int i = 0; i < list_add.size(); i++) {
            if (i == 0) {
                s = list_add.get(0).getName();
                id = String.valueOf(list_add.get(0).getId());
            } else {
                s = s + "\n" + list_add.get(i).getName();
                id = id + "," + list_add.get(i).getId();
            }
        }
        tvNote.setText(s);
        jsonObject.put("remark", id);
    }

    /**
     * The hospital id is sent as an integer under hospital_id.
     */
    private void setHospital(HospitalBean.DataBean.NameBean hospitalbean) {
        tvHospital.setText(hospitalbean.getName());
        jsonObject.put("hospital_id", Integer.valueOf(hospitalbean.getId()));
    }


    /**
     * With both camera and storage already granted, the picker opens with its camera entry.
     * Otherwise the user first sees an explanation dialog.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(ImagingExaminationActivity.this, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ImagingExaminationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(ImagingExaminationActivity.this).builder()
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
                        // Reset so a second tap on "agree" counts its own two results, not ones
                        // left from an earlier request.
                        grantedCount = 0;
                        rxPermissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        // requestEach emits one Permission per requested name, so
                                        // the second call means both flags are set.
                                        grantedCount++;
                                        if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        if (grantedCount == 2) {
                                            // Both granted opens the picker with a camera entry,
                                            // and storage alone opens it without one. Without
                                            // storage the picker is not opened, and a hint says
                                            // which permission is missing.
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(ImagingExaminationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(ImagingExaminationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position one past the last picture is treated as the add entry and starts the
                // permission check. Any other position opens a full-screen preview of the current
                // pictures starting at that picture.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(ImagingExaminationActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // The entry is removed from the raw picker list only when it holds exactly one
                // more item than selectList. For example, 3 against 2 removes it, keeping the next
                // picker preselection in step with the grid.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }


    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.rl_pdf, R.id.tv_save})
    public void onViewClicked(View view) {
        // One bundle serves every case. Only the note screen gets arguments (title and type
        // "remarks").
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date://时间选择
                pickerView.show();
                break;

            case R.id.rl_hospital://就诊医院
                // Each child screen has its own request code: 110 note, 114 hospital, 115 PDF.
                // onActivityResult tells their results apart by these codes together with result
                // code 111.
                ActivityUtils.startActivityForResult(ImagingExaminationActivity.this, HospitalAreaActivity.class, 114, null);
                break;

            case R.id.rl_note://备注信息
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(ImagingExaminationActivity.this, MultiSelectActivity.class, 110, bundle);
                break;

            case R.id.rl_pdf://PDF
                ActivityUtils.startActivityForResult(ImagingExaminationActivity.this, PDFSearchActivity.class, 115, null);
                break;

            case R.id.tv_save://保存
                // Save order: a chosen PDF is stored first, and the picture or publish step
                // continues from its "SavePDF" result. Pictures need upload credentials before
                // anything is posted. With no pictures the record is published straight away.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (selectList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                } else {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                }
                break;
        }
        bundle.clear();
    }



    //时间选择器初始化
    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Earliest day the wheel allows. It fixes the lower bound of setRangDate below.
        startDate.set(1910, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // The upper bound is today, so a future date cannot be picked.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // A confirmed date updates both the screen/request body and the draft bean. The type array
        // below shows only year, month and day.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
                savePathologicalBean.setTime(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Day precision only: a four-digit year, then two-digit month and day, joined by hyphens.
        // This string is what the server and the draft receive.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Any entered data asks before leaving. Otherwise the screen closes directly.
        if (judgeIsShowDialog()) {//如果条目有数据
            showIosDialog();
        } else {
            finish();
        }
    }

    //点击手机返回键时,弹出提示框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {//如果条目有数据
                showIosDialog();
            } else {
                finish();
            }
            // The back key is consumed here, so the system never closes the screen on its own.
            // Only finish() above closes it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //内容未保存时,显示离开提示框
    private void showIosDialog() {
        new IosAlertDialog(ImagingExaminationActivity.this).builder()
                .setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving without saving also removes any draft stored earlier, so the
                        // next open starts blank.
                        SPUtils.setParam(ImagingExaminationActivity.this,
                                "imaging_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture list goes into the draft only when it is non-empty; an empty one
                // clears any list the draft stored before.
                if (selectList.size() > 0) {
                    savePathologicalBean.setSelectList(selectList);
                } else {
                    savePathologicalBean.setSelectList(null);
                }
                // The whole bean, including hospital and note objects, is stored as one JSON
                // string and read back by initData.
                String json = gson.toJson(savePathologicalBean);
                SPUtils.setParam(ImagingExaminationActivity.this,
                        "imaging_save", json);
                finish();
            }
        }).show();
    }

    //判断是否有数据
    private boolean judgeIsShowDialog() {
        // True when any one of date text, hospital, pictures, note or PDF URL is present. The date
        // is checked on the label, which setTimeData fills.
        return !(TextUtils.isEmpty(tvDate.getText().toString())
                && savePathologicalBean.getHospitalbean() == null
                && selectList.size() <= 0
                && savePathologicalBean.getNotebean() == null
                && TextUtils.isEmpty(savePathologicalBean.getPdfurl()));
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_imaging_examination;
    }

    private void setCamera(boolean b) {
        // The flag only decides whether the picker shows a camera entry. Up to 1000 images can be
        // chosen, and previous picks in localMedia come back preselected. The result arrives in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//自定义引擎
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)//单选或者多选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(b)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .selectionMedia(localMedia)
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
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Results are routed by the tag given when each request was sent. A null body ends
        // handling without any message, and any code other than 200 goes to Utils.getErrorMsg.
        switch (tag) {
            case "getUploadMessage"://获取阿里云上传需要的信息
                if (null == json) return;
                aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                if (aLiUploadBean.getCode() == 200) {
                    //初始化阿里oss上传，参数自己提供
                    aLiUploadBean.getData().getBucket();
                    initALiUpload();
                } else {
                    Utils.getErrorMsg(json);
                }
                break;
            case "PublishImaging":
                if (null == json) return;
                BaseDataBean publishBean = gson.fromJson(json, BaseDataBean.class);
                if (publishBean.getCode() == 200) {
                    // On success the record view is told to refresh through EventBus. The draft is
                    // cleared so a finished record is not restored, and the success screen opens.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    SPUtils.setParam(ImagingExaminationActivity.this,
                            "imaging_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(ImagingExaminationActivity.this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(json);
                }
                break;
            case "SavePDF":
                if (null == json) return;
                BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                if (baseDataBean.getCode() == 200) {
                    // After the PDF is stored, the flow continues exactly like a save without a
                    // PDF: it uploads pictures if there are any, else publishes.
                    if (selectList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                } else {
                    Utils.getErrorMsg(json);
                }
                break;
        }
    }

    private void initALiUpload() {
        // Short-lived credentials (key id, secret, token) come from the credential response, and
        // the endpoint comes from its bucket data. A fresh client is built for every save.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时, 默认15秒.
        conf.setSocketTimeout(15 * 1000); // socket超时, 默认15秒.
        conf.setMaxConcurrentRequest(9); // 最大并发请求, 默认5个.
        conf.setMaxErrorRetry(2); // 失败后最大重试, 默认2次.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // Resetting the counter and the URL list makes a retry after a failed upload start again
        // from the first item. Without this, a retry would append to the old results.
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        View view = LayoutInflater.from(ImagingExaminationActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads one item, selectList[uploadsize], per call. The success callback calls this again
     * for the next item, so uploads run strictly one after another, never in parallel.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // When the first item is a video, the first upload is labelled as the video and later ones
        // as its cover. Otherwise the label counts pictures from 1, e.g. uploadsize 2 shows the
        // third picture.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :" + "0%");
        if (uploadsize < selectList.size()) {
            // The object key is the server-given path prefix plus the upload index and the last
            // segment of the local path. For example, a prefix "p/" and a first local path ending
            // in "/a.jpg" give the key "p/0_a.jpg", so two picks with the same file name get
            // different keys.
            String arr[] = selectList.get(uploadsize).getPath().split("/");
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + arr[arr.length - 1];
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(),
                    filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    ImagingExaminationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplication comes before division on longs so small parts are not
                            // lost. For example, 512 of 2048 bytes gives 51200 / 2048 = 25
                            // percent.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The counter advances on the upload thread. The decision below runs on the UI
                    // thread because it touches the dialog and the adapter list.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");

                    // With a video first, keys are stored as bare object keys. Otherwise each key
                    // is prefixed with media_url to form a full address.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);//视频为相对地址，不用拼接
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    ImagingExaminationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The last success closes the dialog and posts the record with every
                            // collected URL. Any earlier success starts the next upload.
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
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // A failure stops the chain. Nothing is posted and the user must press save
                    // again, which restarts from the first item.
                    ImagingExaminationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(ImagingExaminationActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    //发布图片资讯
    private void publishData() {
        // Copies the uploaded URLs in upload order into the request as images. With no pictures,
        // images is whatever the list holds, empty on a first save. check is set to "imaging".
        com.alibaba.fastjson.JSONArray jsonArr = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArr.add(list.get(i));
        }
        jsonObject.put("images", jsonArr.toArray());
        jsonObject.put("check", "imaging");
        String jsonString = jsonObject.toJSONString();
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonString, "PublishImaging");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker result is handled under RESULT_OK. The note, hospital and PDF
        // screens must return result code 111 to be read.
        if (resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The raw result is kept so the next picker run can preselect it.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        // Fresh items carry only path, real path and MIME type, so the grid and
                        // the upload use exactly these three fields.
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // From Android Q on, path is replaced by the real path. This is the path the
                    // upload reads and the key name is built from.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // The note screen returns its choices as a JSON array under "json". They are parsed
            // into option beans, shown, and kept in the draft.
            if (requestCode == 110 && resultCode == 111) {//备注描述
                String responseJson = data.getStringExtra("json");
                List<OptionsBean.DataBean> list_add = com.alibaba.fastjson.JSONArray.parseArray(responseJson, OptionsBean.DataBean.class);
                setNoteData(list_add);
                savePathologicalBean.setNotebean(list_add);
            } else if (requestCode == 114 && resultCode == 111) {//医院选择
                HospitalBean.DataBean.NameBean hospitalbean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(hospitalbean);
                savePathologicalBean.setHospitalbean(hospitalbean);
            } else if (requestCode == 115 && resultCode == 111) {//PDF
                String pdf_url = data.getStringExtra("pdf");
                String pdf_name = data.getStringExtra("pdf_name");
                setPDFData(pdf_name, pdf_url);
                savePathologicalBean.setPdfname(pdf_name);
                savePathologicalBean.setPdfurl(pdf_url);
            }
        }
    }
}
