/*
 * Loads one pathological-examination record, lets the user edit it, then sends the changes back as
 * a PATCH. The detail GET fills the form through the set... helpers, and every helper also writes
 * its value into the shared jsonObject that later becomes the request body. Saving is a chain of
 * callbacks in loadNetResult, dispatched by tag: an optional PDF post, then optional upload
 * credentials, then one picture upload at a time, then the final submit. Pictures live in
 * selectList, which the grid adapter shares. judgePic splits it into URLs to keep (list) and local
 * paths to upload (uploadList).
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
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.PathologicalDetailBean;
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

public class UpdatePatholoicalExaminationActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_pathological_type)
    RelativeLayout rl_pathological_type;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_pathological_type)
    TextView tvPathologicalType;
    /**
     * Built in initData over the same selectList instance, so changing selectList and calling
     * notifyDataSetChanged is how the grid is refreshed.
     */
    private OperationPicAdapter operationPicAdapter;
    /**
     * Holds both server pictures (paths starting with "http") and pictures picked on the device;
     * judgePic decides which ones must be uploaded by that prefix.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private TimePickerView pickerView;
    /**
     * Id of the record being edited, taken from the launching intent; both the detail GET and the
     * final PATCH URL end with it.
     */
    private int pathologicalId;
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    private OSS oss;
    /**
     * Request body built up field by field: treatment_date, pdf_name, pdf, remark, cancer_type and
     * hospital_id come from the setters, and images, _method and check are added in publishData
     * just before sending.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Filled only when a PDF is picked (request 115). A non-empty "pdf" entry makes saving post
     * this map to the PDF endpoint before anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    /**
     * Local paths still to upload, rebuilt by judgePic on every save; it stays null until the
     * first save.
     */
    private List<String> uploadList;
    /**
     * Index of the next picture in uploadList to upload; uploadPic reads it and the success
     * callback increments it, so uploads run strictly one after another.
     */
    private int uploadsize = 0;
    private ALiUploadBean aLiUploadBean;
    /**
     * Final picture URLs sent as "images": the kept server URLs first, then media_url plus object
     * key for each upload, in upload order.
     */
    private List<String> list = new ArrayList<>();
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pathological_examination
                ;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "病理检查", true);
        // Builds the date picker once so that the rl_date click only has to show it.
        initTimeSelector();
        rxPermissions = new RxPermissions(this);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        /*为查看详情*/
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // Reads the record id as an int; getExtras() is called directly, so the activity expects
        // to be started with extras.
        pathologicalId = getIntent().getExtras().getInt("pathologicalId");
        // The response comes back to loadNetResult under the tag "pathologicalDetail", which hands
        // the parsed data to setDetailData.
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + pathologicalId + "?check=pathological_examination", "pathologicalDetail");
    }

    private void setTimeData(String time) {
        tvDate.setText(time);
        // The date is stored in the body exactly as displayed, in the yyyy-MM-dd form produced by
        // getTime or sent by the server.
        jsonObject.put("treatment_date", time);
        // Save stays usable only after a date has been set, either from the loaded record or from
        // the picker.
        tvSave.setEnabled(true);
    }

    /**
     * 设置pdf
     *
     * @param pdfName
     */
    private void setPDFData(String pdfName, String pdfPath) {
        // Only the form and the body are updated here; the pdfMap that triggers the PDF post is
        // filled separately in onActivityResult.
        tvPdf.setText(pdfName);
        jsonObject.put("pdf_name", pdfName);
        jsonObject.put("pdf", pdfPath);
    }

    /**
     * 设置检查信息
     *
     * @param dataBeans
     */
    private void setNoteData(List<OptionsBean.DataBean> dataBeans) {
        tvNote.setVisibility(View.VISIBLE);
        // The names go to the label joined by newlines, and the ids go to "remark" joined by
        // commas. For example, items (id 3, "A") and (id 7, "B") show "A\nB" and store "3,7". An
        // empty list clears both to "".
        StringBuilder stringBuilder = new StringBuilder();
        String inspectionType="";
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i == 0) {
                inspectionType = dataBeans.get(0).getName();
                stringBuilder.append(dataBeans.get(0).getId());
            } else {
                inspectionType = inspectionType + "\n" + dataBeans.get(i).getName();
                stringBuilder.append("," + dataBeans.get(i).getId());
            }
        }
        tvNote.setText(inspectionType);
        jsonObject.put("remark", stringBuilder.toString());
    }


    private void setPathologicalData(MedicineListBean.NameBean nameBean) {
        tvPathologicalType.setVisibility(View.VISIBLE);
        tvPathologicalType.setText(nameBean.getTitle());
        // The type id is sent as a string, not a number.
        jsonObject.put("cancer_type", String.valueOf(nameBean.getId()));
    }

    /**
     * Stores the hospital id as a string next to the name shown.
     */
    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        tvHospital.setText(nameBean.getName());
        jsonObject.put("hospital_id", String.valueOf(nameBean.getId()));
    }


    /**
     * 详情赋值
     *
     * @param data
     */
    private void setDetailData(PathologicalDetailBean.DataBean data) {
        /*时间*/
        setTimeData(data.getTreatment_date());
        // A PDF is restored only when both its path and its name are present, so a record with
        // only one of them shows no PDF.
        if (!TextUtils.isEmpty(data.getPdf()) && !TextUtils.isEmpty(data.getPdf_name())) {
            setPDFData(data.getPdf_name(), data.getPdf());
        }
        // The detail's hospital object is copied into the bean type that setHospital also receives
        // from HospitalAreaActivity, so both paths share one setter.
        if (data.getHospital() != null) {
            HospitalBean.DataBean.NameBean hospitalDetialBean = new HospitalBean.DataBean.NameBean();
            hospitalDetialBean.setId(data.getHospital().getId());
            hospitalDetialBean.setName(data.getHospital().getName());
            setHospital(hospitalDetialBean);
        }
        if (!TextUtils.isEmpty(data.getCancer_type_name())) {
            MedicineListBean.NameBean bean = new MedicineListBean.NameBean();
            bean.setTitle(data.getCancer_type_name());
            bean.setId(data.getCancer_type());
            setPathologicalData(bean);
        }
        // Server images replace the whole picture list. Path and real path are both the URL, so
        // judgePic keeps them as "http" entries and does not upload them again.
        if (data.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < data.getImages().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(data.getImages().get(i));
                localMedia.setRealPath(data.getImages().get(i));
                selectList.add(localMedia);
            }
            operationPicAdapter.notifyDataSetChanged();
        }

        // Each remark's refer value becomes the option id, giving the same id list that
        // MultiSelectActivity returns for request 110.
        if (data.getRemarks() != null && data.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> checkBeans = new ArrayList<>();
            for (int i = 0; i < data.getRemarks().size(); i++) {
                OptionsBean.DataBean checkBean = new OptionsBean.DataBean();
                checkBean.setName(data.getRemarks().get(i).getName());
                checkBean.setId(data.getRemarks().get(i).getRefer());
                checkBeans.add(checkBean);
            }
            setNoteData(checkBeans);
        }
    }

    /*--------------------------------------------获取相机权限、存储权限 开始--------------------------------------------*/
    boolean writePermissionGrant;
    /**
     * Set by the RxPermissions callback, one flag per permission; they are read only after both
     * answers have arrived.
     */
    boolean cameraPermissionGrant;
    /**
     * Counts the permission answers received in the current request round; it is reset to 0 each
     * time the user agrees.
     */
    int grantedCount = 0;

    /*请求所需权限*/
    private void requestPermission() {
        // Both camera and storage must already be granted to skip the explanation dialog and open
        // the gallery with the camera enabled.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissiona = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED
                || permissiona != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            setCamera(true);
        }
    }

    /**
     * Only the positive button asks the system for permissions; the negative button does nothing,
     * so the gallery stays closed.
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
                        grantedCount = 0;
                        rxPermissions
                                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new io.reactivex.functions.Consumer<Permission>() {

                                    @Override
                                    public void accept(Permission permission) throws Exception {

                                        // requestEach emits one Permission for each requested
                                        // name, so after the second emission both flags hold this
                                        // round's answers.
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {

                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                // With storage but no camera, the gallery still
                                                // opens, only without the camera entry. Any case
                                                // without storage shows a toast instead.
                                                setCamera(false);

                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(UpdatePatholoicalExaminationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(UpdatePatholoicalExaminationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }

                                        }
                                    }
                                });

                    }
                }).show();
    }

    /*--------------------------------------------获取相机权限、存储权限 结束--------------------------------------------*/

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the list size is one past the last picture, and it is
                // handled as the add-picture cell; any lower position previews that picture.
                if (position == selectList.size()) {
                    /*添加照片*/
                    requestPermission();

                } else {
                    /*预览图片*/
                    PictureSelector.create(UpdatePatholoicalExaminationActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);

                }
            }

            @Override
            public void delete(int position) {

            }
        });


    }

    /**
     * Each picker screen is opened with its own request code: 110 remarks, 113 pathological type,
     * 114 hospital, 115 PDF. onActivityResult matches on these codes.
     */
    @OnClick({R.id.rl_date, R.id.rl_pathological_type, R.id.rl_note, R.id.rl_pdf, R.id.rl_hospital, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                // The hospital screen answers with result code 111, and the "hospital" extra holds
                // a HospitalBean.DataBean.NameBean.
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);

                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;

            case R.id.rl_pathological_type:
                // The type screen is opened with type 4 and answers with result code 112, and the
                // "bean" extra holds a MedicineListBean.NameBean.
                bundle.putInt("type", 4);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 113, bundle);
                break;
            case R.id.tv_save:
                // judgePic has to run first, because both branches below read the uploadList it
                // rebuilds.
                judgePic();
                // Order of saving: post the PDF if one was picked, then fetch upload credentials
                // if there are local pictures, and finally publish. The "SavePDF" callback repeats
                // the picture check after the PDF post succeeds.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                } else {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                }
                break;
        }
        // The same bundle is shared by the cases, and it is cleared after the screen has been
        // started.
        bundle.clear();
    }


    /*初始化时间选择器*/
    private void initTimeSelector() {
        // The picker opens on the current day, and it allows dates from 1 January 1910 up to
        // today.
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // The end date is copied field by field from a fresh Calendar, so no later day can be
        // picked.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // When a date is confirmed, it is formatted and passed to setTimeData, which updates the
        // label, the body and the save button.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);

                setTimeData(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /*时间格式化  yyyy-MM-dd*/
    private String getTime(Date date) {
        // A new formatter is made on every call; the result is in the form "2020-03-05", with a
        // zero-padded month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /*从相册选择照片*/
    private void setCamera(boolean isCamera) {
        // The picked pictures come back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        // isCamera decides whether the gallery offers taking a photo.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // Whether to enable audio playback
                .isCamera(isCamera)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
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
        // The base class gets the result first; then this switch moves the save chain on by the
        // tag given when each request was made.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "pathologicalDetail":
                // A null json means there is no body to parse, and the case then does nothing.
                if (json != null) {
                    PathologicalDetailBean pathologicalDetailBean = gson.fromJson(json, PathologicalDetailBean.class);
                    if (pathologicalDetailBean.getCode() == 200) {
                        setDetailData(pathologicalDetailBean.getData());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            case "SavePDF":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {

                        // This is reached only after a successful PDF post. It continues exactly
                        // as the save click does when there is no PDF.
                        if ((uploadList.size() > 0)) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");

                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishPathological":
                // A 200 code ends the edit: a toast, an UpDateEMR(1) event on the default EventBus
                // for other screens, and the activity closes.
                BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                if (baseDataBean.getCode() == 200) {
                    ToastUtil.show("修改成功");
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();

                } else {
                    Utils.getErrorMsg(json);

                }

                break;
            case "getUploadMessage":
                if (json != null) {
                    // The response carries STS credentials, the bucket with its endpoint and name,
                    // a key prefix (path) and the public media_url used to build the picture URLs.
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // The OSS client is created from these credentials, and the first upload
                        // starts right away.
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void initALiUpload() {

        // Temporary credentials from the server sign every upload of this save; they are fetched
        // again on every save that has local pictures.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); //连接时间
        conf.setSocketTimeout(15 * 1000); //读写时间
        conf.setMaxConcurrentRequest(9); //同时执行的最大并发请求数
        conf.setMaxErrorRetry(2); //失败后最大重试次数
        // A new client and a new progress dialog are created each time credentials arrive, and
        // they are used for all pictures of this save.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();

    }

    /*判断图片网络，本地*/
    private void judgePic() {
        // Runs on every save and starts over: kept URLs go to list and local paths go to
        // uploadList, in selectList order, and the upload counter goes back to 0.
        uploadList = new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            // Only the "http" prefix is checked. Any path without it, including a content or file
            // path, is treated as local and is uploaded.
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    /*上传进度*/
    private void setProgressBar() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = dialogView.findViewById(R.id.mProgress);
        tv_progress = dialogView.findViewById(R.id.tv_progress);
        tv_pic_num = dialogView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        // The dialog can't be closed by tapping outside it; only the success or failure callbacks
        // in uploadPic dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        // The scale is 0–100, so the percentage worked out in the progress callback can be passed
        // straight to the bar.
        mProgressBar.setMax(100);

    }

    /*处理上传图片*/
    private void uploadPic() {
        // The dialog is built here only if initALiUpload has not built one already.
        if (alertDialog == null) {
            setProgressBar();
        }
        // Shows the 1-based number of the picture about to be uploaded, for example "2" when
        // uploadsize is 1, and resets the percent text.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        // If uploadList is empty or already done, the texts above are updated but nothing is sent,
        // and the chain stops here.
        if (uploadsize < uploadList.size()) {
            String localPath = uploadList.get(uploadsize);
            String[] parts = localPath.split("/");
            // The object name is the upload index and the last path segment. For example,
            // ".../DCIM/a.jpg" at index 0 becomes "0_a.jpg", and the key becomes the server-given
            // path followed by "0_a.jpg".
            final String filename = parts[parts.length - 1];
            final String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;

            // The local file path is given as the upload source, and filePath is the object key
            // inside the server-given bucket.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));

            // OSS calls back off the main thread, so the view updates are posted to the UI thread.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    UpdatePatholoicalExaminationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The multiply is done before the divide, in long arithmetic, so 512
                            // of 2048 bytes gives 25 and not 0.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });

                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            // The upload is asynchronous, and the next picture is started only from onSuccess, so
            // at most one upload of this chain runs at a time.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                    // The counter and list are updated on the OSS callback thread, before the UI
                    // check below reads them.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The stored URL is media_url followed by the same key used for the upload, so
                    // it points to the object that was just written.
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    UpdatePatholoicalExaminationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // When the counter reaches the list size, every picture is done, so
                            // the dialog closes and the record is published; otherwise this method
                            // is called again for the next index.
                            if (uploadsize == uploadList.size()) {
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
                    UpdatePatholoicalExaminationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failure stops the chain: nothing is published, and list keeps the
                            // URLs gathered so far until judgePic clears it on the next save.
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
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

    /*提交数据*/
    private void publishData() {
        // The URLs are copied in order, so the kept server pictures come before the uploaded ones.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        // The body is sent by POST with "_method" set to PATCH and "check" naming the examination
        // kind, to the same record URL used for the detail request.
        jsonObject.put("_method", "PATCH");
        jsonObject.put("check", "pathological_examination");
        // The answer comes back to loadNetResult under "PublishPathological".
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + pathologicalId, jsonObject.toJSONString(), "PublishPathological", "", false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture selector returns RESULT_OK. The other screens answer with custom codes (111,
        // 112), which land in the else branch.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // This local list holds only the new pick and hides the field; the new pictures
                // are added to this.selectList after the existing ones instead of replacing them.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(selectList.get(i).getPath());
                    localMedia.setRealPath(selectList.get(i).getRealPath());
                    localMedia.setMimeType(selectList.get(i).getMimeType());
                    this.selectList.add(localMedia);
                }
                // On Android 10 and later, every entry's path is replaced by its real path, so
                // judgePic and the uploader use a file path. For server entries the real path
                // equals the URL, so they stay "http".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < this.selectList.size(); i++) {
                        this.selectList.get(i).setPath(this.selectList.get(i).getRealPath());

                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }

        } else {
            // The remarks screen returns its picked options as a JSON array in the "json" extra,
            // which is parsed into the same bean type that setNoteData receives from the detail.
            if (requestCode == 110 && resultCode == 111) {
                String json = data.getStringExtra("json");
                List<OptionsBean.DataBean> checkBeans = JSONArray.parseArray(json, OptionsBean.DataBean.class);
                setNoteData(checkBeans);
            } else if (requestCode == 113 && resultCode == 112) {

                // The picked type is a Serializable extra, and it is cast straight to the expected
                // bean.
                MedicineListBean.NameBean nameBean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
                setPathologicalData(nameBean);

            } else if (requestCode == 114 && resultCode == 111) {

                HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(nameBean);

            } else if (requestCode == 115 && resultCode == 111) {
                String pdf = data.getStringExtra("pdf");
                String pdfName = data.getStringExtra("pdf_name");
                // Filling pdfMap here is what makes the next save post the PDF first; a PDF
                // restored from the detail does not fill it.
                pdfMap.put("name", pdfName);
                pdfMap.put("pdf", pdf);
                setPDFData(pdfName, pdf);
            }
        }
    }


}
