/*
 * Collects the fields of a "pd_l1" check (treatment date, hospital, test result, remark options,
 * an optional PDF and a set of pictures) and submits them as one JSON body. Each setter updates
 * its view and writes its key into the shared jsonObject. savePDL1Bean mirrors the same choices so
 * they can be stored as a draft in shared preferences under "PDL1_save" and replayed through those
 * setters on the next open. Saving runs as a chain: post the chosen PDF if there is one, then
 * fetch upload credentials, upload the pictures one after another to object storage, and finally
 * post jsonObject with the collected addresses. Leaving with any input set offers to keep or drop
 * the draft.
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

import androidx.annotation.Nullable;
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
import com.landatec.aidu.bean.SavePDL1Bean;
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

public class PDL1Activity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private TimePickerView pickerView;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Pictures shown in the grid and uploaded on save. The adapter is built over this list, so it
     * is only changed in place (clear/add) and followed by notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Raw picker result, handed back to the picker through selectionMedia when it is opened again.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Holds "name" and "pdf" once a PDF is chosen; an empty "pdf" entry means the save flow skips
     * the PDF request.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private OptionsBean.DataBean bean_test;
    /**
     * Draft mirror of every choice; it is serialized to preferences when the user leaves with
     * "save".
     */
    private SavePDL1Bean savePDL1Bean;
    /**
     * Raw draft JSON read in initView; an empty string means there is no draft to restore.
     */
    private String PDL1_save;
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Index of the next picture to upload, which is also the count of uploads finished so far.
     */
    private int uploadsize = 0;
    private ProgressBar mProgressBar;
    private AlertDialog alertDialog;
    private TextView tv_progress;
    /**
     * Object keys (video) or full media URLs (images) of finished uploads, in upload order; sent
     * as "images".
     */
    private List<String> list = new ArrayList<>();
    private TextView tv_pic_num;
    /**
     * Request body built up field by field by the setters, then completed with "images" and
     * "check" in publishData.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdl1;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "PD-L1", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // The draft is read here because initData, which runs later, needs it to pick between a
        // fresh bean and a restored one.
        PDL1_save= (String) SPUtils.getParam(this,"PDL1_save","");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // Restoring must run after the adapter is attached, since setDefaultData refreshes it when
        // pictures were saved.
        if(TextUtils.isEmpty(PDL1_save)){
            savePDL1Bean=new SavePDL1Bean();
        }else{
            savePDL1Bean=gson.fromJson(PDL1_save,SavePDL1Bean.class);
            setDefaultData();
        }
    }

    /**
     * Replays each stored field through the same setters the pickers use, so jsonObject is rebuilt
     * along with the views. Null or empty fields are skipped and their views stay blank.
     */
    private void setDefaultData() {
        if(!TextUtils.isEmpty(savePDL1Bean.getTime())){
            setTimeData(savePDL1Bean.getTime());
        }
        if(savePDL1Bean.getHospitalbean()!=null){
            setHospital(savePDL1Bean.getHospitalbean());
        }
        if(savePDL1Bean.getTestbean()!=null){
            bean_test = savePDL1Bean.getTestbean();
            setTestData(bean_test);
        }
        if(savePDL1Bean.getSelectList()!=null){
            selectList.clear();
            selectList.addAll(savePDL1Bean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if(savePDL1Bean.getNotebean()!=null){
            setNoteData(savePDL1Bean.getNotebean());
        }
        // A PDF is restored only when both its name and its address were stored.
        if(!TextUtils.isEmpty(savePDL1Bean.getPdfname())&&!TextUtils.isEmpty(savePDL1Bean.getPdfurl())){
            setPDFData(savePDL1Bean.getPdfname(),savePDL1Bean.getPdfurl());
        }
    }

    /**
     * Choosing or restoring a date is the step here that enables the save button.
     */
    private void setTimeData(String timedata) {
        tvDate.setText(timedata);
        jsonObject.put("treatment_date",timedata);
        tvSave.setEnabled(true);
    }

    /**
     * pdfMap is what onViewClicked checks to decide whether the PDF request runs before
     * publishing.
     */
    private void setPDFData(String pdfname,String pdfurl) {
        tvPdf.setText(pdfname);
        jsonObject.put("pdf_name",pdfname);
        jsonObject.put("pdf",pdfurl);
        pdfMap.put("name",pdfname);
        pdfMap.put("pdf",pdfurl);
    }

    /**
     * Names are joined with newlines for display and ids with commas for "remark". For items (3,
     * "A") and (7, "B") the view shows "A\nB" and "remark" becomes "3,7"; an empty list gives
     * empty text and an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> data) {
        tvNote.setVisibility(View.VISIBLE);
        String name="";
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if(i==0){
                name = data.get(0).getName();
                sb.append(data.get(0).getId());
            }else{
                name+="\n"+data.get(i).getName();
                sb.append("," + data.get(i).getId());
            }
        }
        tvNote.setText(name);
        jsonObject.put("remark",sb.toString());
    }

    private void setTestData(OptionsBean.DataBean bean_test) {
        tvTest.setVisibility(View.VISIBLE);
        tvTest.setText(bean_test.getName());
        // The chosen option id is sent as a string under "res".
        jsonObject.put("res",String.valueOf(bean_test.getId()));
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospitalbean) {
        tvHospital.setText(hospitalbean.getName());
        // The hospital id is sent as a string, like the other ids in the body.
        jsonObject.put("hospital_id",String.valueOf(hospitalbean.getId()));
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to selectList.size(), one past the last picture, opens the
                // picker; any lower position previews the pictures starting at that one.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(PDL1Activity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }

            }

            @Override
            public void delete(int position) {
                // localMedia is trimmed only when it holds exactly one more item than selectList,
                // which keeps the two lists the same length.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }

    /**
     * With both permissions already granted, the picker opens directly with the camera entry
     * enabled; otherwise the user is asked first.
     */
    private void requestPermission() {
        // Both permissions are needed to offer the camera inside the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Explains the need for the permissions, and on agreement requests both. requestEach reports
     * once per permission, so the outcome is decided only after the second callback.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so that a repeated request counts its two callbacks from zero again.
                grantedCount = 0;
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

                                // Both granted opens the picker with camera. Storage only opens it
                                // without camera. Camera only, or neither, shows a toast and no
                                // picker.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else {
                                        if (writePermissionGrant) {
                                            setCamera(false);
                                        } else {
                                            if (cameraPermissionGrant) {
                                                ToastUtil.show(PDL1Activity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(PDL1Activity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }

                                    }
                                }

                            }
                        });
            }
        }).show();
    }

    /**
     * Routes each row to its picker or screen. Request codes 110, 113, 114 and 115 are matched
     * again in onActivityResult.
     */
    @OnClick({R.id.rl_test, R.id.rl_hospital, R.id.rl_date, R.id.rl_note, R.id.rl_pdf, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(PDL1Activity.this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(PDL1Activity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(PDL1Activity.this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.tv_save:
                // With a PDF chosen, it is posted first and the "SavePDF" result continues with
                // the same picture-or-publish branch as the else part here.
                if(TextUtils.isEmpty(pdfMap.get("pdf"))){
                    if (selectList.size() > 0) {  //上传照片
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                }else{
                    requestNetPost(Httpurl.EMR.PDFList,pdfMap,"SavePDF");
                }

                break;
            case R.id.rl_test:
                bundle.putString("type", "5");
                bundle.putSerializable("select",bean_test);
                ActivityUtils.startActivityForResult(PDL1Activity.this, MultipleChoiceActivity.class, 113, bundle);
                break;
        }
        bundle.clear();
    }

    /**
     * The date wheel runs from the first of January 1910 to today and shows only year, month and
     * day columns. A chosen date goes to the view, the body and the draft.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(PDL1Activity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timedata=getTime(date);
                setTimeData(timedata);
                savePDL1Bean.setTime(timedata);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens; a new
     * formatter is made per call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The toolbar back follows the same rule as the hardware back key.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        if (judgeIsShowDialog()) {
            showIosDialog();
        }else{
            finish();
        }
    }

    /**
     * For the back key the base handling is not called, so the screen closes only through finish
     * here or through the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                showIosDialog();
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "Leave" clears the stored draft before closing. "Save" writes the current bean as JSON and
     * closes without submitting anything.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示").setMsg("内容暂未保存，确定要离开吗？").setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setParam(PDL1Activity.this,"PDL1_save","");
                finish();
            }
        }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pictures are written into the draft only when there are some; otherwise any
                // earlier list is cleared.
                if (selectList.size() > 0) {
                    savePDL1Bean.setSelectList(selectList);
                } else {
                    savePDL1Bean.setSelectList(null);
                }
                String json=gson.toJson(savePDL1Bean);
                SPUtils.setParam(PDL1Activity.this,"PDL1_save",json);
                finish();
            }
        }).show();
    }

    /**
     * Number of permission callbacks received in the current request; the two flags hold each
     * permission's result.
     */
    int grantedCount = 0;  //已回调的权限数量
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    /**
     * Opens a multi-select image gallery preloaded with localMedia; isCamera decides whether a
     * camera entry is offered. The result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(isCamera)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Handles the three requests of the save chain; a null result is ignored in each case.
     * "getUploadMessage" yields storage credentials and starts the uploads. "SavePDF" continues
     * the chain. "PublishPDL1" ends it: on code 200 it broadcasts UpDateEMR, clears the draft,
     * closes and opens the success screen.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, @Nullable String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        BaseDataBean baseBean;
        switch (tag) {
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
            case "PublishPDL1":
                if (result == null) break;
                baseBean = gson.fromJson(result, BaseDataBean.class);
                if (baseBean.getCode() == 200) {
                    EventBus.getDefault().post(new UpDateEMR(1));
                    SPUtils.setParam(PDL1Activity.this, "PDL1_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(PDL1Activity.this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(result);
                }
                break;
            case "SavePDF":
                if (result != null) {
                    baseBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseBean.getCode() == 200) {
                        if (selectList.size() > 0) {  //上传照片
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }

                break;
        }


    }

    /**
     * Builds a storage client from the temporary key, secret and token the server returned. It
     * uses 15-second connect and socket timeouts, up to 9 concurrent requests and 2 retries. The
     * counter and address list are reset so a new save attempt after a failure starts again from
     * the first picture.
     */
    private void initALiUpload() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    /**
     * A fresh dialog is inflated on each call. It can't be closed by touching outside it, and the
     * bar's maximum of 100 matches the percentage computed in uploadPic.
     */
    private void setProgressBar() {
        View view = LayoutInflater.from(PDL1Activity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);

        alertDialog = new AlertDialog.Builder(PDL1Activity.this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads the picture at uploadsize. On success it either calls itself again or publishes, so
     * only one upload is in flight at a time. Whether the label says video or picture is decided
     * from the first item's MIME type alone.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        if(selectList.get(0).getMimeType().contains("video")){
            //上传视频
            if(uploadsize==0){
                tv_pic_num.setText("正在上传视频");
            }else{
                tv_pic_num.setText("正在上传视频封面");
            }

        }else{
            //上传图片
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        // Each file's progress display starts again at zero.
        tv_progress.setText("已上传 :" + 0 + "%");
        // Guards against being called after every picture is done.
        if (uploadsize < selectList.size()) {
            String path = selectList.get(uploadsize).getPath();
            // The object key is the data path from the upload response plus the upload index and
            // the last path segment. For example, ".../DCIM/a.jpg" at index 0 becomes
            // path + "0_a.jpg".
            String[] split = path.split("/");
            String filename = split[split.length - 1];
            String put = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;
            final String filePath = put;

            PutObjectRequest put1 = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), put, selectList.get(uploadsize).getPath());
            put1.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer percentage of bytes sent; 512 of 2048 bytes gives 25. It
                            // runs on the UI thread because progress is reported off it.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                }
            });
            oss.asyncPutObject(put1, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    uploadsize++;
                    // For video only the object key is kept; for images the media URL prefix is
                    // added to make a full address.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        //上传视频时只保存路径
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The count is compared on the UI thread, where the next upload or the
                            // publish is started.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();

                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // A failed upload closes the dialog and shows a toast; the chain stops there.
                // Pressing save again requests new credentials, and initALiUpload resets the
                // counter.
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(PDL1Activity.this, "上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * Copies the collected addresses into "images" and tags the body with check "pd_l1". With no
     * pictures "images" is an empty array.
     */
    private void publishData() {
        // 已上传的图片地址
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("check", "pd_l1");

        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "PublishPDL1");
    }

    /**
     * Picker results are copied into new LocalMedia objects that carry only path, real path and
     * MIME type. The other screens answer with result code 111 under the request code they were
     * opened with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }

                    // On Android Q and above the path is replaced by the real path, because
                    // uploadPic reads both the file and its name from getPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android Q 及以上改用真实路径
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }

                    }

                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 110 && resultCode == 111) {
            // The remark screen returns its selection as a JSON array of options.
            String json = data.getStringExtra("json");
            List<OptionsBean.DataBean> array = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(array);
            savePDL1Bean.setNotebean(array);
        } else if(requestCode == 113 && resultCode == 111){
            bean_test= (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setTestData(bean_test);
            savePDL1Bean.setTestbean(bean_test);
        }else if(requestCode == 114 && resultCode == 111) {
            HospitalBean.DataBean.NameBean hospitalBean= (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(hospitalBean);
            savePDL1Bean.setHospitalbean(hospitalBean);
        }else if(requestCode == 115 && resultCode == 111) {
            String pdfurl=data.getStringExtra("pdf");
            String pdfname=data.getStringExtra("pdf_name");
            setPDFData(pdfname,pdfurl);
            savePDL1Bean.setPdfname(pdfname);
            savePDL1Bean.setPdfurl(pdfurl);
        }
    }



    /**
     * True when any field has a value. The date is checked through its view text; the other fields
     * are checked through the draft bean or the picture list.
     */
    private boolean judgeIsShowDialog(){
        if(!TextUtils.isEmpty(tvDate.getText().toString())||savePDL1Bean.getHospitalbean()!=null||savePDL1Bean.getTestbean()!=null||selectList.size()>0||savePDL1Bean.getNotebean()!=null||!TextUtils.isEmpty(savePDL1Bean.getPdfurl())){
            return true;
        }else{
            return false;
        }
    }
}
