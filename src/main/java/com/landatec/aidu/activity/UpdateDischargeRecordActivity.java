/*
 * Edits one existing discharge record. initData fetches the record by the id passed in the intent,
 * and setDetailData loads it into the views and into jsonObject, which is the request body.
 * Picking a date, hospital, remarks, PDF or pictures updates the same body through the same
 * setters. Saving runs a chain of network steps, each dispatched by tag in loadNetResult: an
 * optional PDF post, then an optional request for upload credentials, then the picture uploads,
 * and last publishData. judgePic must run at the start of each save, because the upload and
 * publish steps read the lists it resets.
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
 * Most request fields gather in jsonObject across loading and editing, so a save resends every
 * value that was loaded and not changed.
 */
public class UpdateDischargeRecordActivity extends BaseTransparentActivity {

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

    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;

    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Built once in initTimeSelector and shown from the date row.
     */
    private TimePickerView pickerView;
    private OperationPicAdapter operationPicAdapter;
    /**
     * The adapter is built with this list. Callers change the list in place and then call
     * notifyDataSetChanged so the grid follows the edits.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Setters only put keys and never remove them, so a value stays once it is set. publishData
     * adds images, _method and check just before sending.
     */
    JSONObject jsonObject = new JSONObject();

    /**
     * Filled only when a PDF is picked from PDFSearchActivity. A PDF loaded with the record goes
     * only into jsonObject, so only a newly picked PDF is posted to PDFList on save.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private RxPermissions rxPermissions;
    /**
     * Set by the requestEach consumer and read once both permission results have arrived.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    private AlertDialog alertDialog;
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    /**
     * Holds local picture paths to upload. It is null until judgePic runs on the first save, and
     * every reader runs after that.
     */
    private List<String> uploadList;
    /**
     * Index of the file now uploading, which is also the count of finished uploads.
     */
    private int uploadsize = 0;
    /**
     * Final image URLs for publishData. Hosted paths are added first by judgePic, and each
     * uploaded URL is appended as its upload succeeds.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Read from the intent extras and used in both the GET and the PATCH URL. Bundle.getInt gives
     * 0 when the key is absent.
     */
    private int dischargeId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_discharge_record;
    }

    @Override
    public void initView() {
        // Binding comes first because initToolBar uses the bound toolBar view.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "出院记录", true);
        initTimeSelector();
        // Created here and reused for every later permission request from the dialog.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pictures show four to a row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);

        dischargeId = getIntent().getExtras().getInt("dischargeId");
        // With dischargeId 42 the URL is CheckCommon + "/42?check=discharge_note". The reply comes
        // back under the tag "pathologicalDetail".
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + dischargeId + "?check=discharge_note", "pathologicalDetail");
    }

    /**
     * Enables tvSave as well, whether the date comes from the loaded record or from the picker.
     */
    private void setTimeData(String treatmentDate) {
        tvDate.setText(treatmentDate);
        jsonObject.put("treatment_date", treatmentDate);
        tvSave.setEnabled(true);
    }

    private void setPDFData(String pdfname, String pdf) {
        tvPdf.setText(pdfname);
        jsonObject.put("pdf_name", pdfname);
        jsonObject.put("pdf", pdf);
    }

    /**
     * Builds display text with one name per line and a comma-separated id string for "remark". For
     * items (3, "A") and (7, "B") the text is "A\nB" and remark is "3,7". An empty list still
     * shows tvNote, with empty text and remark "".
     */
    private void setNoteData(List<OptionsBean.DataBean> data) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String text = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                text = data.get(0).getName();
                builder.append(data.get(0).getId());
            } else {
                text = text + "\n" + data.get(i).getName();
                builder.append("," + data.get(i).getId());
            }
        }

        tvNote.setText(text);
        jsonObject.put("remark", builder.toString());
    }

    private void setHospital(HospitalBean.DataBean.NameBean data) {
        tvHospital.setText(data.getName());
        // The hospital id is stored as a string, not a number.
        jsonObject.put("hospital_id", String.valueOf(data.getId()));
    }

    /**
     * Sends the server record through the same setters that user edits use, so jsonObject starts
     * with the stored values. The PDF is applied only when both its URL and its name are
     * non-empty.
     */
    private void setDetailData(PathologicalDetailBean.DataBean detailData) {
        setTimeData(detailData.getTreatment_date());
        if (!TextUtils.isEmpty(detailData.getPdf()) && !TextUtils.isEmpty(detailData.getPdf_name())) {
            setPDFData(detailData.getPdf_name(), detailData.getPdf());
        }

        if (detailData.getHospital() != null) {
            HospitalBean.DataBean.NameBean hospital = new HospitalBean.DataBean.NameBean();
            hospital.setId(detailData.getHospital().getId());
            hospital.setName(detailData.getHospital().getName());
            setHospital(hospital);
        }

        // Loaded images replace the grid. Each server path is used as both path and realPath, so
        // on save judgePic keeps paths that start with "http" instead of uploading them.
        if (detailData.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < detailData.getImages().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(detailData.getImages().get(i));
                localMedia.setRealPath(detailData.getImages().get(i));
                selectList.add(localMedia);
            }
            operationPicAdapter.notifyDataSetChanged();
        }

        if (detailData.getRemarks() != null &&
                detailData.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> data = new ArrayList<>();
            for (int i = 0; i < detailData.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(detailData.getRemarks().get(i).getName());
                // A remark's refer value becomes the option id, so setNoteData sends it back in
                // the same comma-separated form.
                dataBean.setId(detailData.getRemarks().get(i).getRefer());
                data.add(dataBean);
            }
            setNoteData(data);
        }

    }

    /**
     * When camera and storage are both already granted, the gallery opens with its camera entry.
     * Otherwise the explanation dialog asks before any system request is made.
     */
    private void requestPermission() {
        int check = ContextCompat.checkSelfPermission(UpdateDischargeRecordActivity.this, Manifest.permission.CAMERA);
        int check2 = ContextCompat.checkSelfPermission(UpdateDischargeRecordActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (check == PackageManager.PERMISSION_GRANTED &&
                check2 == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Counts permission results received, not grants. It is reset before each request, and the
     * decision waits for the second result.
     */
    int grantedCount = 0;
    private void checkPermissionsDialog() {
        new IosAlertDialog(UpdateDischargeRecordActivity.this).builder()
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
                        // requestEach emits one Permission for each requested name, which is why
                        // the consumer counts to two.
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

                                        // Both granted opens the gallery with camera. Storage only
                                        // opens it without camera. Camera only, or neither, shows
                                        // a toast and opens nothing.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant){
                                                ToastUtil.show(UpdateDischargeRecordActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(UpdateDischargeRecordActivity.this, "已拒权限,如需开启请前往设置手动开启");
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
                // A position equal to the list size falls after the last picture and starts the
                // add flow through permissions. Any other position opens a full-screen preview at
                // that index.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateDischargeRecordActivity.this)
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
     * The request codes used here (114 hospital, 110 remarks, 115 PDF) are matched in
     * onActivityResult, where those screens are expected to answer with result code 111.
     */
    @OnClick({R.id.rl_date, R.id.rl_note, R.id.rl_hospital, R.id.rl_pdf, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(UpdateDischargeRecordActivity.this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(UpdateDischargeRecordActivity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(UpdateDischargeRecordActivity.this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.tv_save:
                // Runs first so uploadList exists and list holds the hosted URLs before either
                // branch reads them.
                judgePic();
                // A newly picked PDF is posted first. Its "SavePDF" success then takes the same
                // upload-or-publish branch used here when there is no PDF.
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
            case R.id.rl_pathological_type:
                bundle.putInt("type", 4);
                ActivityUtils.startActivityForResult(UpdateDischargeRecordActivity.this, TreatmentMedicineActivity.class, 113, bundle);
                break;
        }
        bundle.clear();
    }

    /**
     * The selectable range runs from the first day of 1910 to today, and today is also the
     * starting selection.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();

        final Calendar now = Calendar.getInstance();
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));

        // Only year, month and day columns are shown. A confirmed date is formatted and goes
        // through setTimeData.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives a four-digit year, then two-digit month and day, joined by hyphens, which is the
        // form stored in treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Opens multi-select image picking with no crop and no compression. isCamera adds or hides the
     * camera entry. Picks return to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(UpdateDischargeRecordActivity.this)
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
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        // Every case ignores a null result. A non-200 code goes to Utils.getErrorMsg and the chain
        // stops there.
        switch (tag) {
            case "pathologicalDetail":
                if (result != null) {
                    PathologicalDetailBean baseDataBean = gson.fromJson(result, PathologicalDetailBean.class);
                    if (baseDataBean.getCode() == 200) {
                        setDetailData(baseDataBean.getData());
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "Publishdischarge":
                BaseDataBean baseDataBean;
                if (result != null) {
                    baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        ToastUtil.show("修改成功");
                        // Posts UpDateEMR(1) so EventBus subscribers can refresh, then closes the
                        // screen.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "getUploadMessage":
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // Needs aLiUploadBean set on the line above, because it reads the
                        // credentials, bucket and path from it.
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "SavePDF":
                if (result != null) {
                    baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // The PDF is saved at this point. The rest of the save continues exactly
                        // as for a save without a PDF.
                        if (uploadList.size() > 0) {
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
     * Builds a new OSS client on each save from the temporary STS key, secret and token in the
     * server reply. It uses 15-second timeouts, at most 9 concurrent requests and 2 retries, then
     * opens the progress dialog and starts the first upload.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时
        conf.setSocketTimeout(15000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);

        setProgressBar();
        uploadPic();

    }

    /**
     * Splits the shown pictures by path. Paths starting with "http" are already hosted and go
     * straight into list. Every other path is local and is queued in uploadList. Both lists and
     * the upload index start over on each call.
     */
    private void judgePic() {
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
     * The dialog cannot be closed by touching outside it, and a max of 100 makes the bar a direct
     * percentage.
     */
    private void setProgressBar() {
        View mView = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = mView.findViewById(R.id.mProgress);
        tv_progress = mView.findViewById(R.id.tv_progress);
        tv_pic_num = mView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(mView)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads uploadList one file at a time, with uploadsize as the index of the current file.
     * Each success starts the next upload from the UI thread. After the last success it closes the
     * dialog and publishes. A failure closes the dialog and shows a message, and neither a
     * further upload nor publishData is started.
     */
    private void uploadPic() {
        // initALiUpload already built the dialog for the first file, so later files in the same
        // run reuse it.
        if (alertDialog == null) {
            setProgressBar();
        }
        // Shows the file number counting from 1, so index 0 reads as picture 1.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        if (uploadsize < uploadList.size()) {
            //异步上传，对象名为上传路径加上传序号和本地文件名
            String[] arr = uploadList.get(uploadsize).split("/");
            String fileName = arr[arr.length - 1];
            final String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;

            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath,
                    uploadList.get(uploadsize));
            //设置上传监听
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplies before dividing in long arithmetic. 512 of 2048 bytes
                            // gives 51200 / 2048 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });

            //开始上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The counter and list are updated in the callback, and the next step is
                    // chosen on the UI thread, which also owns the dialog.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The URL saved for the record is the media URL base plus the same object name
                    // used for the upload.
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Compared after the increment. With three files, the third success
                            // makes uploadsize 3, which ends the loop and publishes.
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // uploadsize is not advanced and list keeps any URLs already added. A new save
                // reruns judgePic, which clears both, so every local file is uploaded again.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常，例如网络异常等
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
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * Copies list in its order into the "images" array, hosted URLs first and then uploaded ones.
     */
    private void publishData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }

        jsonObject.put("images", jsonArray.toArray());
        // The body goes out through a JSON POST, with _method set to PATCH, to the same record URL
        // the detail was loaded from.
        jsonObject.put("_method", "PATCH");
        jsonObject.put("check","discharge_note");
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + dischargeId, jsonObject.toJSONString(), "Publishdischarge", "", false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker is handled under RESULT_OK. The other screens answer with the
        // custom code 111, which goes to the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:

                    // New picks are added after the existing pictures and do not replace them.
                    // Only path, realPath and mime type are copied.
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < selectList1.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(selectList1.get(i).getPath());
                        localMedia.setRealPath(selectList1.get(i).getRealPath());
                        localMedia.setMimeType(selectList1.get(i).getMimeType());
                        selectList.add(localMedia);
                    }

                    // On Android Q and later, every item's path becomes its realPath. Loaded
                    // server images have realPath equal to path, so they are unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            switch (requestCode) {
                case 110:
                    if (resultCode == 111) {
                        // The remark screen returns its choices as a JSON array under "json",
                        // which is parsed into option beans.
                        List<OptionsBean.DataBean> dataBeanList = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                        setNoteData(dataBeanList);
                    }
                    break;
                case 114:
                    if (resultCode == 111) {
                        // The hospital comes back as a Serializable extra under the key
                        // "hospital".
                        HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                        setHospital(nameBean);
                    }
                    break;
                case 115:   // pdf
                    if (resultCode == 111) {
                        String pdfUrl = data.getStringExtra("pdf");
                        String pdfname = data.getStringExtra("pdf_name");
                        // Kept in pdfMap so the next save posts the name and URL to PDFList before
                        // publishing.
                        pdfMap.put("name", pdfname);
                        pdfMap.put("pdf", pdfUrl);
                        setPDFData(pdfname, pdfUrl);
                    }
            }
        }
    }
}
