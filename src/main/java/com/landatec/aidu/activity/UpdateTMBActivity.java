/*
 * Edits an existing TMB check record. It loads the record by the id passed in the launch extras,
 * fills the form, lets the user change the date, type, hospital, remarks, PDF and images, and
 * sends everything back as one JSON update. Each setter writes both the visible field and the
 * shared jsonObject, and publishData sends that object whole. Saving is a chain of requests linked
 * through loadNetResult tags: an optional PDF save, then upload credentials and one-by-one OSS
 * uploads with a progress dialog if any image is a local file, and finally the update request.
 * judgePic must run at the start of that chain, because it rebuilds the lists and counter that the
 * later steps read.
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
 * Overrides the base class hooks initView, initData, initListener, getLayoutResId and
 * loadNetResult. Each network reply handled here is told apart in loadNetResult by the tag string
 * passed when its request was made.
 */
public class UpdateTMBActivity extends BaseTransparentActivity {

    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_pathological_type)
    RelativeLayout rl_pathological_type;
    @BindView(R.id.tv_pathological_type)
    TextView tvPathologicalType;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolBar)
    Toolbar toolBar;


    /**
     * Built once in initTimeSelector, and its submit callback feeds setTimeData.
     */
    private TimePickerView pickerView;//时间选择控件

    private OperationPicAdapter operationPicAdapter;
    /**
     * Holds both images already on the server, whose path is an http URL set in setDetailData, and
     * newly picked local files. The adapter displays this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request body built up by the set methods. A new choice overwrites its key, ids are stored as
     * strings, and publishData adds images, _method and check just before sending.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Filled only by the PDF picker result (request 115), under the keys name and pdf. A PDF
     * loaded with the record does not fill it, so saving without picking a new PDF skips the
     * SavePDF request.
     */
    private Map<String, String> pdfMap = new HashMap<>();

    /**
     * Record id from the launch extras, used in both the detail URL and the update URL.
     */
    private int tmbId;
    /**
     * Last type chosen in MultipleChoiceActivity, passed back to it as the current selection. It
     * stays null until the user picks a type on this screen, even when the loaded record already
     * has one.
     */
    private OptionsBean.DataBean bean_check;

    private RxPermissions rxPermissions;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "TMB", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // getExtras() must return a bundle here; if the tmbId key is absent, getInt returns 0.
        tmbId = getIntent().getExtras().getInt("tmbId");
        // The reply is handled under the tag pathologicalDetail in loadNetResult, which passes its
        // data to setDetailData.
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + tmbId + "?check=tmb","pathologicalDetail");
    }

    /**
     * 设置检查时间
     *
     * @param time
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date",time);
        // The save button is enabled once a date exists, whether it was loaded with the record or
        // picked in the date selector.
        tvSave.setEnabled(true);
    }

    /**
     * 设置pdf
     *
     * @param name
     * @param pdf
     */
    private void setPDFData(String name, String pdf) {
        // Writes both the display name and the PDF value into the body; pdfMap is left untouched.
        tvPdf.setText(name);
        jsonObject.put("pdf_name",name);
        jsonObject.put("pdf",pdf);
    }


    /**
     * 设置备注
     */
    private void setNoteData(List<OptionsBean.DataBean> dataBeans){
        // The note view is made visible even when the list is empty, in which case it shows empty
        // text.
        tvNote.setVisibility(View.VISIBLE);
        String note = "";
        StringBuilder remarks = new StringBuilder();
        // Names are joined by newlines for display and ids by commas for the body. For example,
        // (id 3, name A) and (id 7, name B) give the text "A\nB" and the remark "3,7"; an empty
        // list sends an empty remark.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i==0){
                note = dataBeans.get(0).getName();
                remarks.append(dataBeans.get(0).getId());
            }else {
                note = note+"\n"+dataBeans.get(i).getName();
                remarks.append(","+dataBeans.get(i).getId());
            }
        }
        tvNote.setText(note);
        jsonObject.put("remark",remarks.toString());
    }

    /**
     * 设置病历类型
     */
    private void setPathologicalData(OptionsBean.DataBean dataBean){
        tvPathologicalType.setVisibility(View.VISIBLE);
        tvPathologicalType.setText(dataBean.getName());
        // The id is converted to a string before it goes into the body.
        jsonObject.put("cancer_type",String.valueOf(dataBean.getId()));
    }

    /**
     * 设置就诊医院
     */
    private void setHospital(HospitalBean.DataBean.NameBean nameBean){
        tvHospital.setText(nameBean.getName());
        // The hospital id is stored as a string, the same as the type id.
        jsonObject.put("hospital_id",String.valueOf(nameBean.getId()));
    }

    /**
     * Applies only the parts present in the reply: the date always, the PDF only when both its
     * path and name are non-empty, the hospital when non-null, the type when its name is
     * non-empty, images when the list is non-null, and remarks when the list is non-empty. Each
     * part goes through the same setter that user choices use, so jsonObject starts out holding
     * the stored values.
     */
    private void setDetailData(PathologicalDetailBean.DataBean dataBean){
        setTimeData(dataBean.getTreatment_date());
        if (!TextUtils.isEmpty(dataBean.getPdf())&&!TextUtils.isEmpty(dataBean.getPdf_name())){
            setPDFData(dataBean.getPdf_name(),dataBean.getPdf());
        }
        if (dataBean.getHospital()!=null){
            // Copies the detail's hospital into the picker's bean type so that setHospital serves
            // both the load path and the picker result.
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(dataBean.getHospital().getId());
            nameBean.setName(dataBean.getHospital().getName());
            setHospital(nameBean);
        }
        if (!TextUtils.isEmpty(dataBean.getCancer_type_name())){
            OptionsBean.DataBean dataBean1 = new OptionsBean.DataBean();
            dataBean1.setName(dataBean.getCancer_type_name());
            dataBean1.setId(dataBean.getCancer_type());
            setPathologicalData(dataBean1);
        }
        if (dataBean.getImages()!=null){
            // Replaces the list rather than appending to it. Path and real path are both set to
            // the URL, so judgePic sees the http prefix, and the Android 10 path rewrite in
            // onActivityResult leaves these items unchanged.
            selectList.clear();
            for (int i = 0; i < dataBean.getImages().size(); i++) {
                LocalMedia image = new LocalMedia();
                image.setPath(dataBean.getImages().get(i));
                image.setRealPath(dataBean.getImages().get(i));
                selectList.add(image);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        if (dataBean.getRemarks()!=null&&dataBean.getRemarks().size()>0){
            List<OptionsBean.DataBean> dataBeanNote = new ArrayList<>();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean1 = new OptionsBean.DataBean();
                dataBean1.setName(dataBean.getRemarks().get(i).getName());
                // Each remark's id comes from getRefer, and it is this value that setNoteData
                // joins into the remark field.
                dataBean1.setId(dataBean.getRemarks().get(i).getRefer());
                dataBeanNote.add(dataBean1);
            }
            setNoteData(dataBeanNote);
        }
    }

    /**
     * These fields are shared across the separate callbacks from requestEach. grantedCount counts
     * answers received, not permissions granted.
     */
    int grantedCount = 0;
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    private void requestPermission() {
        // If either permission is missing, the explanation dialog is shown; with both already
        // granted, the gallery opens with its camera button.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(UpdateTMBActivity.this, Manifest.permission.CAMERA)
                || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(UpdateTMBActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkPermissionsDialog();
        }else {
            setCamera(true);
        }
    }

    private void checkPermissionsDialog() {
        IosAlertDialog alertDialog = new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, v -> {
                })
                .setPositiveButton("同意", R.color.orange, view -> {
                    // Reset so that each tap of the agree button counts its own two answers.
                    grantedCount = 0;
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

                            // requestEach emits one Permission per requested permission, so the
                            // decision waits until both have answered. With storage granted but
                            // the camera refused, the gallery opens without the camera button;
                            // without storage, only a toast is shown.
                            if (grantedCount == 2) {

                                if (writePermissionGrant && cameraPermissionGrant) {
                                    setCamera(true);
                                } else if (writePermissionGrant) {
                                    setCamera(false);
                                }else if(cameraPermissionGrant){
                                    ToastUtil.show(UpdateTMBActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                }else {
                                    ToastUtil.show(UpdateTMBActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                }

                            }


                        }
                    });
                });
        alertDialog.show();
    }

    @Override
    public void initListener() {

        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the list size is one past the last image and starts the add
                // path through the permission check. Any other position opens a preview of
                // selectList starting at that index.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateTMBActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position,selectList);
                }
            }

            @Override
            public void delete(int position) {

            }
        });


    }

    /**
     * The bundle is reused by the branches that need extras and is cleared after the switch.
     * Request codes 110, 113, 114 and 115 match the branches in onActivityResult, which accept
     * them only with result code 111.
     */
    @OnClick({R.id.rl_date, R.id.rl_pdf, R.id.rl_hospital, R.id.rl_note, R.id.rl_pathological_type,R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_pathological_type:
                bundle.putString("type","tmb");
                bundle.putSerializable("select",bean_check);
                ActivityUtils.startActivityForResult(this,MultipleChoiceActivity.class,113,bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this,PDFSearchActivity.class,115,null);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this,HospitalAreaActivity.class,114,null);
                break;
            case R.id.rl_note:
                bundle.putString("title","备注描述");
                bundle.putString("type","remarks");
                ActivityUtils.startActivityForResult(this,MultiSelectActivity.class,110,bundle);
                break;
            case R.id.tv_save:
                // Must run first, because it rebuilds uploadList, list and uploadsize, which the
                // branches below and the later upload steps read.
                judgePic();
                // A newly picked PDF is saved first. Its SavePDF reply then makes the same
                // upload-or-publish choice as the branch below.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))){
                    // Local images need upload credentials first, and that reply arrives under the
                    // tag getUploadMessage. With no local images, the update is sent at once.
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                }else {
                    requestNetPost(Httpurl.EMR.PDFList,pdfMap,"SavePDF");
                }
                break;
        }
        bundle.clear();
    }

    /**
     * 时间选择
     */
    private void initTimeSelector() {

        //当前时间
        Calendar startCalendar = Calendar.getInstance();
        //时间下限选择
        Calendar starDate = Calendar.getInstance();
        // Calendar months count from 0, so this is 1 January 1910, the earliest date that can be
        // selected.
        starDate.set(1910, 0, 1);
        //时间上限选择
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // The upper bound is today's date, copied from a fresh calendar, so future dates cannot be
        // picked.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The chosen date is formatted by getTime and passed to setTimeData, which updates both
        // the label and the body.
        pickerView = new TimePickerBuilder(this, (date, v) -> {//选中回调
            String time = getTime(date);
            setTimeData(time);
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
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
                .setDate(startCalendar)//当前时间
                .setRangDate(starDate, endDate)//设置时间选择范围
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间处理
     *
     * @param time
     * @return
     */
    private String getTime(Date time) {//可根据需要自行截取数据显示

        // Only year, month and day are kept, joined by hyphens, which matches the picker showing
        // just those three columns.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen without saving any pending changes.
        this.finish();
    }


    //调起相机
    private void setCamera(boolean isCamera) {
        // isCamera controls whether the gallery shows a camera button. The chosen items come back
        // in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())

                .imageEngine(GlideEngine.createGlideEngine())

                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)

                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)
                .rotateEnabled(true) // 裁剪是否可旋转图片

                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(1)// 显示多少秒以上的视频
                .recordVideoSecond(15)//视频秒数录制

                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Progress dialog and its views, created in setProgressBar and updated from the upload
     * callbacks.
     */
    private AlertDialog alertDialog;
    private TextView tv_progress;
    private TextView tv_pic_num;
    private ProgressBar mProgressBar;

    @Override
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        // Each case continues the chain started by initData or by the save button, according to
        // the tag of the request that produced the reply.
        switch (tag) {
            case "getUploadMessage":
                if (body != null) {
                    // Kept in a field because initALiUpload and uploadPic read the credentials,
                    // bucket, path and media URL from it.
                    aLiUploadBean = gson.fromJson(body, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(body);
                    }
                }
                break;
            case "Publishtmb":
                // On success, an UpDateEMR(1) event is posted on the default EventBus before the
                // screen finishes.
                if (gson.fromJson(body, BaseDataBean.class).getCode() == 200) {
                    ToastUtil.show("修改成功");
                    EventBus.getDefault().post(new UpDateEMR(1));
                    UpdateTMBActivity.this.finish();
                } else {
                    Utils.getErrorMsg(body);
                }
                break;
            case "SavePDF":
                if (body != null) {
                    if (gson.fromJson(body, BaseDataBean.class).getCode() == 200) {
                        // The PDF is saved, so the same choice as the save button follows: upload
                        // local images first, or publish directly.
                        if (uploadList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(body);
                    }
                }
                break;
            case "pathologicalDetail":
                if (body!=null){
                    PathologicalDetailBean detailBean =gson.fromJson(body,PathologicalDetailBean.class);
                    if (detailBean.getCode()==200){
                        // Only a code of 200 fills the form; any other reply body is handed to
                        // Utils.getErrorMsg.
                        setDetailData(detailBean.getData());
                    }else {
                        Utils.getErrorMsg(body);
                    }
                }

                break;
        }
    }

    private ALiUploadBean aLiUploadBean;
    private OSS oss;

    private void initALiUpload() {
        // The client is built from the temporary STS key, secret and token sent by the server.
        // Each save that has local images creates a new client and a new progress dialog.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        // The dialog must exist before uploadPic, because uploadPic writes to its text views.
        uploadPic();
    }

    /**
     * Local file paths still to be uploaded, in display order. judgePic rebuilds this list on each
     * save.
     */
    private List<String> uploadList;

    private void judgePic() {
        // Resetting list, uploadList and uploadsize means a retry after a failed upload sends
        // every local image again, rather than only the ones left over.
        uploadList = new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            // A path starting with http counts as already uploaded and goes straight into list;
            // every other path is queued for upload.
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    private void setProgressBar() {
        // Inflated without a parent, since it becomes the content view of the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("上传进度")
                .create();

        alertDialog.show();
        // The dialog cannot be closed by touching outside it. It is dismissed only after the last
        // upload or a failure.
        alertDialog.setCanceledOnTouchOutside(false);
        // A maximum of 100 lets the percentage be passed to the bar directly.
        mProgressBar.setMax(100);
    }

    /**
     * Serves both as the index of the next image and as the count of finished uploads.
     */
    private int uploadsize = 0;

    private void uploadPic() {
        // Normally already set by initALiUpload; this guard only creates the dialog when none
        // exists yet.
        if (alertDialog == null) {
            setProgressBar();
        }
        // Shows a 1-based image number, and is set before the bounds check below.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // Callers reach this only with at least one image left, since both initALiUpload and the
        // success callback check first.
        if (uploadsize < uploadList.size()) {
            // The object key is the upload index and the file name after the last "/". For
            // example "/storage/DCIM/a.jpg" at index 0 gives "0_a.jpg", stored under the bucket
            // path sent by the server, so two local files with the same name get different keys.
            String[] strTemp = uploadList.get(uploadsize).split("/");
            String objectKey = uploadsize + "_" + strTemp[strTemp.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + objectKey;
            // Uses the server-given bucket name, the object path built above, and the local file
            // as the source.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    // Widget updates are posted to the UI thread, because they come from the SDK's
                    // progress callback.
                    UpdateTMBActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percentage is computed in long and cast afterwards. For example,
                            // 512 of 2048 bytes gives 51200 / 2048 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });

                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Incremented before the check below, so equality with the list size means
                    // every image has finished.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The stored URL is the server's media prefix plus the object path. It is
                    // appended after the URLs of the existing images, so new images follow old
                    // ones in the body.
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    // The next upload starts only after this one succeeds, so files go up one at a
                    // time in list order.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // A failure logs, closes the progress dialog and tells the user. No further image
                // is started and publishData is not reached.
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
                    runOnUiThread(() -> {
                        alertDialog.dismiss();
                        ToastUtil.show("图片上传失败，请重试");
                    });
                }
            });

        }
    }

    /**
     * Image URLs sent as images in the update: existing remote ones first, then the newly uploaded
     * ones.
     */
    private List<String> list = new ArrayList<>();

    private void publishData() {
        // The body already holds every field set by the setters, whether loaded or picked. The
        // reply comes back under the tag Publishtmb.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        // The array is converted to an Object array before it is stored in the body.
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("_method","PATCH");
        jsonObject.put("check","tmb");
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + tmbId        , jsonObject.toJSONString(), "Publishtmb", "", false, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1, so results from the other pickers, which use code 111, skip this branch
        // and reach the else-if chain below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Copies each chosen item's path, real path and mime type, and appends it
                    // after the images already in the list.
                    for (int i = 0; i < result.size(); i++) {
                        LocalMedia image = new LocalMedia();
                        image.setPath(result.get(i).getPath());
                        image.setRealPath(result.get(i).getRealPath());
                        image.setMimeType(result.get(i).getMimeType());
                        selectList.add(image);
                    }
                    // On Android 10 and above, every path is replaced by its real path. Images
                    // from the record keep their URL, because setDetailData set both fields to it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 110 && resultCode == 111) {//备注
            // The remark picker returns its chosen options as a JSON array in the extra named
            // json.
            List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(data.getStringExtra("json"),OptionsBean.DataBean.class);
            setNoteData(dataBeans);
        } else if (requestCode == 113 && resultCode == 111) {
            // Kept in bean_check so that the next time the type picker opens, it receives this
            // choice as its select extra.
            bean_check = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setPathologicalData(bean_check);
        }else if (requestCode == 114 && resultCode == 111) {
            HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(nameBean);
        }else if (requestCode == 115 && resultCode == 111) {
            String pdf = data.getStringExtra("pdf");
            String pdf_name = data.getStringExtra("pdf_name");
            // Stored both in pdfMap, for the SavePDF request on save, and in the body through
            // setPDFData.
            pdfMap.put("name",pdf_name);
            pdfMap.put("pdf",pdf);
            setPDFData(pdf_name,pdf);
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for this screen, whose views are bound by ButterKnife in initView.
        return R.layout.activity_tmb;
    }

}
