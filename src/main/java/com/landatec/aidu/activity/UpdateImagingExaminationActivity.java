/*
 * Edits an existing imaging-examination record: it loads the record by the id passed in the
 * intent, fills in the date, PDF, hospital, image grid and remark fields, and gathers every value
 * in one shared JSON object. The picker screens send their results back through onActivityResult,
 * keyed by request code, and each setter both updates its view and writes the matching JSON key.
 * Saving runs a chain through loadNetResult: an optional PDF save, then, when local images exist,
 * fetching upload credentials and uploading the files one at a time to object storage, and finally
 * posting the update. judgePic must run before that chain because it splits the grid into
 * already-remote URLs and local paths.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class UpdateImagingExaminationActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Record id read from the intent extras; it goes into both the detail URL and the final update
     * URL.
     */
    private int imagingId;
    private TimePickerView pickerView;
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;
    private RxPermissions rxPermissions;
    /**
     * These two flags hold the results of the latest runtime permission request across the
     * separate per-permission callbacks.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * Request body built up by the set* methods; publishData adds images, _method and check, then
     * serializes it. Keys are never removed, so each later edit simply overwrites the earlier
     * value.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Filled only when a PDF is picked on this screen (request 115). A non-empty "pdf" entry makes
     * save post the PDF first. A PDF restored from the loaded record goes into jsonObject only,
     * not here.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    /**
     * Local file paths still to upload. judgePic rebuilds this on each save, and it is null until
     * the first save.
     */
    private List<String> uploadList;//上传原图集合
    private OSS oss;
    //阿里云上传返回类
    private ALiUploadBean aLiUploadBean;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    /**
     * Progress dialog. uploadPic creates it only while it is null, so one instance is kept after
     * the first upload.
     */
    private AlertDialog alertDialog;
    /**
     * Index of the next file in uploadList, which also equals the number of finished uploads.
     * judgePic resets it to 0.
     */
    private int uploadsize = 0;
    /**
     * Final image URLs to submit: the remote URLs kept from the grid, plus the media URL of each
     * file uploaded during this save.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void initView() {
        // Binding must come first, because initToolBar and every later use of the annotated views
        // need them injected.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "影像检查", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four images per row. The adapter shares selectList, so changes to that list appear after
        // notifyDataSetChanged.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // Bundle.getInt returns 0 when the key is absent.
        imagingId = getIntent().getExtras().getInt("imagingId");
        //获取影像检查详情
        requestNetGet(Httpurl.EMR.CheckCommon+"/"+imagingId+"?check=imaging","pathologicalDetail");
    }

    /**
     * 设置日期
     *
     * @param time
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        // Saving is enabled once a date is set, whether it comes from the loaded record or from
        // the picker.
        tvSave.setEnabled(true);
    }

    /**
     * 同上
     * 设置pdf
     * @param pdfName
     */
    private void setPDFData(String pdfName,String url) {
        tvPdf.setText(pdfName);
        jsonObject.put("pdf_name", pdfName);
        // Name and URL both go into the body, so the update also carries a PDF that came from the
        // loaded record.
        jsonObject.put("pdf",url);
    }

    /**
     * 同上
     * 设置备注
     *
     * @param dataBeans
     */
    private void setNoteData(List<OptionsBean.DataBean> dataBeans) {
        tvNote.setVisibility(View.VISIBLE);
        // Two strings are built side by side: names joined by newlines for display, and ids joined
        // by commas for the request. For example, names A and B with ids 3 and 7 display as A,
        // newline, B and send remark "3,7". An empty list shows empty text and sends an empty
        // remark.
        StringBuilder strData=new StringBuilder();
        String str = "";
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i == 0) {
                str = dataBeans.get(0).getName();
                strData.append(dataBeans.get(0).getId());
            } else {
                str += "\n" + dataBeans.get(i).getName();
                strData.append("," + dataBeans.get(i).getId());
            }
        }
        tvNote.setText(str);
        jsonObject.put("remark", strData.toString());

    }
    /**
     * 同上
     *
     * @param mBean
     */
    private void setHospital(HospitalBean.DataBean.NameBean mBean) {
        tvHospital.setText(mBean.getName());
        // The hospital id is sent as a string, not a number.
        jsonObject.put("hospital_id", String.valueOf(mBean.getId()));
    }

    /**
     * Copies the loaded record into the form through the same setters the pickers use, so
     * jsonObject holds the record's current values and a save without edits sends them again.
     */
    private void setDetailData(PathologicalDetailBean.DataBean dataBean) {
        setTimeData(dataBean.getTreatment_date());
        // The PDF is restored only when both its URL and its name are non-empty.
        if (!TextUtils.isEmpty(dataBean.getPdf())&&!TextUtils.isEmpty(dataBean.getPdf_name())) {
            setPDFData(dataBean.getPdf_name(), dataBean.getPdf());
        }
        if(dataBean.getHospital()!=null){
            // The record's hospital is wrapped in the picker's bean type so setHospital can be
            // shared with the hospital picker result.
            HospitalBean.DataBean.NameBean mBean = new HospitalBean.DataBean.NameBean();
            mBean.setId(dataBean.getHospital().getId());
            mBean.setName(dataBean.getHospital().getName());
            setHospital(mBean);
        }
        if (dataBean.getImages() != null) {
            // Loaded images are remote URLs. Storing them as the path lets judgePic's http prefix
            // test treat them as already uploaded.
            selectList.clear();
            for (int i = 0; i < dataBean.getImages().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(dataBean.getImages().get(i));
                media.setRealPath(dataBean.getImages().get(i));
                selectList.add(media);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        // The refer value of each remark becomes the option id, so setNoteData sends refer values
        // as the comma-joined remark ids.
        if(dataBean.getRemarks()!=null && dataBean.getRemarks().size()>0){
            List<OptionsBean.DataBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                OptionsBean.DataBean mDataBean = new OptionsBean.DataBean();
                mDataBean.setName(dataBean.getRemarks().get(i).getName());
                mDataBean.setId(dataBean.getRemarks().get(i).getRefer());
                dataBeans.add(mDataBean);
            }
            setNoteData(dataBeans);
        }
    }

    /**
     * When camera and storage are both already granted, the gallery opens with its camera entry;
     * otherwise an explanatory dialog comes before any system request.
     */
    private void requestPermission() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Counts the per-permission answers from requestEach. It is reset to zero before each request
     * so the final decision runs once, after both answers arrive.
     */
    int grantedCount = 0;

    private void checkPermissionsDialog() {
        IosAlertDialog iosAlertDialog = new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one Permission for each permission asked for, so a
                        // count of 2 means both answers are in, whether granted or denied.
                        grantedCount++;
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            writePermissionGrant = permission.granted;
                        }
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            cameraPermissionGrant = permission.granted;
                        }
                        // Storage alone still allows gallery selection without the camera entry.
                        // Camera without storage only shows a hint, and denying both shows another
                        // hint.
                        if (grantedCount == 2) {
                            if (writePermissionGrant && cameraPermissionGrant) {
                                setCamera(true);
                            } else if (writePermissionGrant) {
                                setCamera(false);
                            } else if (cameraPermissionGrant) {
                                ToastUtil.show(UpdateImagingExaminationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                            } else {
                                ToastUtil.show(UpdateImagingExaminationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                            }
                        }
                    }
                });
            }
        });
        iosAlertDialog.show();
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to selectList.size() is one past the last image and opens the
                // picker. Any other position previews the grid images starting at that one.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateImagingExaminationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }

            }

            @Override
            public void delete(int position) {

            }
        });
    }

    @OnClick({R.id.rl_date, R.id.rl_pdf, R.id.rl_hospital, R.id.rl_note, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            // The PDF, hospital and remark screens answer through onActivityResult under request
            // codes 115, 114 and 110.
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_hospital://就诊医院
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note://备注
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.tv_save:
                // judgePic first fills uploadList and list. With a newly picked PDF, that PDF is
                // saved first and the SavePDF callback continues the chain. Otherwise credentials
                // are requested when local images exist, or the update is posted directly.
                judgePic();
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage+"image","getUploadMessage");
                    } else {
                        publishData();
                    }
                } else {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                }
                break;
            case R.id.rl_pathological_type:
                bundle.putInt("type", 4);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 113, bundle);
                break;
        }
        bundle.clear();
    }

    /**
     * 时间范围
     */
    private void initTimeSelector() {
        // The range runs from January 1, 1910 to today, and the picker opens on today. Calendar
        // months are zero-based, so set(1910, 0, 1) means January 1.
        Calendar selectedDate = Calendar.getInstance();
        Calendar weekDay = Calendar.getInstance();
        weekDay.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        // Only the year, month and day of endDate are set again. Its time of day is still the
        // moment of creation.
        endDate.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE));
        // Confirming a date formats it as yyyy-MM-dd and stores it through setTimeData. The
        // setType flags show only the year, month and day columns.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String currentTime = getTime(date);
                setTimeData(currentTime);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText("请选择日期").setOutSideCancelable(false).isCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE).setCancelColor(Color.GRAY).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setDate(selectedDate).setRangDate(weekDay, endDate).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(false).build();
    }

    private String getTime(Date date) {
        // A new formatter is built on each call, using the default locale and time zone, with
        // month and day padded to two digits.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        return formater.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * 选择图片
     *
     * @param isCamera
     */
    private void setCamera(boolean isCamera) {
        // Opens the multi-select gallery for images only. isCamera is true only when both
        // permissions are granted. The chosen items come back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1000)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 int
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String resultJson, Call call, Response response, Exception e) {
        // The base class sees the response first. Each case then acts on the tag given when the
        // request was sent.
        super.loadNetResult(tag, cacheKey, resultJson, call, response, e);
        switch (tag) {
            case "pathologicalDetail":
                // A null body ends the detail load with no change to the form. A parsed body with
                // a non-200 code is passed to Utils.getErrorMsg.
                if (resultJson!=null){
                    PathologicalDetailBean dataBean=gson.fromJson(resultJson,PathologicalDetailBean.class);
                    if(dataBean.getCode()==200){
                        setDetailData(dataBean.getData());
                    }else {
                        Utils.getErrorMsg(resultJson);
                    }
                }
                break;
            case "SavePDF":
                if (resultJson != null) {
                    BaseDataBean baseDataBean = gson.fromJson(resultJson, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // After a successful PDF save, the chain goes on as in the save button's
                        // no-PDF branch: upload local images first, or publish directly.
                        if (uploadList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage+"image","getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(resultJson);
                    }
                }
                break;
            case "getUploadMessage":
                if(resultJson!=null){
                    aLiUploadBean = gson.fromJson(resultJson, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // With a 200 code, the returned configuration sets up the storage client
                        // and starts the sequential upload.
                        initALiUpload();
                    }else {
                        Utils.getErrorMsg(resultJson);
                    }
                }
                break;
            case "Publishdischarge":
                BaseDataBean baseDataBean = gson.fromJson(resultJson, BaseDataBean.class);
                if (baseDataBean.getCode() == 200) {
                    ToastUtil.show("修改成功");
                    // On success, an UpDateEMR event is posted to the default EventBus for any
                    // subscribers, and then the screen closes.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();
                } else {
                    Utils.getErrorMsg(resultJson);
                }
                break;
        }
    }

    /**
     * 批量上传原图
     */
    private void initALiUpload() {
        // The client signs requests with the temporary key id, secret and security token from the
        // server response, and points at the returned endpoint.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The progress dialog must exist before uploadPic writes to its label and bar views.
        setProgressBar();
        uploadPic();
    }

    private void judgePic() {
        // Paths starting with http are already remote and go straight into list; all others are
        // local and are queued in uploadList. For example, a grid with one loaded URL and one
        // picked file gives list with the URL and uploadList with the file path.
        uploadList=new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if(selectList.get(i).getPath().startsWith("http")){
                list.add(selectList.get(i).getPath());
            }else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }


    /**
     * 设置进度条
     */
    private void setProgressBar() {
        // Inflates the progress layout and keeps its bar and two labels for uploadPic. The dialog
        // ignores taps outside it, and the bar runs from 0 to 100.
        View v = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false); // 得到加载view
        mProgressBar = v.findViewById(R.id.mProgress);
        tv_progress = v.findViewById(R.id.tv_progress);
        tv_pic_num = v.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(v).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100); // 设置最大的进度条
    }

    /**
     * 批量上传图片 uploadList存路径
     */
    private void uploadPic() {
        if(alertDialog==null){
            setProgressBar();
        }
        // The label shows the 1-based number of the file about to upload, and the percentage
        // starts again at zero for each file.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        // Uploads run one after another: each success raises uploadsize and calls uploadPic again,
        // until the count reaches uploadList.size().
        if (uploadsize <uploadList.size()) {
            // The object key is the server path plus the upload index and the file name. For
            // example, the first file "/sdcard/x/IMG_1.jpg" with path "emr/" gives
            // "emr/0_IMG_1.jpg", so two local files with the same name get different keys.
            String[] newimg = uploadList.get(uploadsize).split("/");
            String filename = newimg[newimg.length - 1];
            String file = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), file, uploadList.get(uploadsize));
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    // View changes are posted with runOnUiThread because the storage callback is
                    // not bound to the UI thread.
                    runOnUiThread(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            {
                                // Multiplying before dividing keeps integer precision. For
                                // example, 300 of 1200 bytes gives 30000 / 1200 = 25 percent.
                                int progress = (int) (currentSize * 100 / totalSize);
                                tv_progress.setText("已上传 :" + progress + "%");
                                mProgressBar.setProgress(progress);

                            }
                        }
                    });
                    long uploadProgress = (currentSize / totalSize) * 100;

                    Log.e("--进度", uploadProgress + "   " + currentSize);
                }
            });

            // The put runs asynchronously, and its outcome arrives in onSuccess or onFailure.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The count is raised in the callback; the UI-thread block below then decides
                    // whether more files remain.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The stored URL is the media URL prefix plus the object key. It is appended
                    // after the remote URLs that judgePic already put in list.
                    list.add(aLiUploadBean.getData().getMedia_url() + file);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once every local file is uploaded, the dialog closes and the full
                            // list is published. For example, with 3 local files, the third
                            // success makes uploadsize 3 and publishes.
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
                    // A failure stops the chain: files already uploaded stay in list until the
                    // next save, where judgePic resets list, uploadList and uploadsize.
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
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }


    /**
     * 发布
     */
    private void publishData() {
        // list is copied into a JSON array and sent as images along with the fields gathered so
        // far. The _method PATCH and check imaging values travel as body fields, and the body is
        // posted as JSON to the record's URL.
        JSONArray picArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            picArray.add(list.get(i));
        }
        jsonObject.put("images", picArray.toArray());
        jsonObject.put("_method", "PATCH");
        jsonObject.put("check", "imaging");
        requestNetPostJson(Httpurl.EMR.CheckCommon+"/"+imagingId, jsonObject.toJSONString(), "Publishdischarge", "", false, true);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is handled only for the image picker. The form pickers answer with result code
        // 111, which the else branch handles.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 图片选择结果回调
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended after the existing images as fresh LocalMedia copies
                    // holding the path, real path and MIME type.
                    for (int i = 0; i < mediaList.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(mediaList.get(i).getPath());
                        media.setRealPath(mediaList.get(i).getRealPath());
                        media.setMimeType(mediaList.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // On Android 10 and later, the path of every entry is replaced by its real
                    // path. Loaded images have real path equal to path, so they keep their URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            if (requestCode == 110 && resultCode == 111) {
                // The remark picker returns a JSON array of options, the hospital picker a
                // serializable bean, and the PDF picker a URL and a name.
                String json = data.getStringExtra("json");
                List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(json, OptionsBean.DataBean.class);
                setNoteData(dataBeans);
            } else if (requestCode == 114 && resultCode == 111) {
                HospitalBean.DataBean.NameBean mBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(mBean);
            } else if (requestCode == 115 && resultCode == 111) {
                String pdf = data.getStringExtra("pdf");
                String pdf_name = data.getStringExtra("pdf_name");
                // Recording the PDF in pdfMap is what makes save post it to PDFList before the
                // update.
                pdfMap.put("name", pdf_name);
                pdfMap.put("pdf", pdf);
                setPDFData(pdf_name, pdf);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout holds the views bound by the @BindView fields above.
        return R.layout.activity_imaging_examination;
    }
}
