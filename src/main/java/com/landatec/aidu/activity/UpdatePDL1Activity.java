/*
 * Edits one existing PD-L1 check record: it loads the record by the id passed in the intent, shows
 * it, and lets the user change the date, hospital, test result, remarks, PDF and pictures before
 * saving. Every edit writes into the shared jsonObject, which becomes the request body, and the
 * values picked on other screens come back through onActivityResult. Save runs in a fixed order:
 * judgePic splits the pictures, then an optional PDF post, then an optional picture upload, then
 * publishData. Each network reply arrives in loadNetResult, which picks the next step by its tag.
 * The picture upload fetches temporary storage credentials and then sends the local pictures one
 * at a time, each success starting the next.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.Activity;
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

public class UpdatePDL1Activity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    /**
     * Built once in initView; the date row shows it, and its select callback writes the date
     * through setTimeData.
     */
    private TimePickerView pickerView;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Holds the pictures shown in the grid, in order. Items whose path starts with "http" came
     * from the server; the rest are local files that must be uploaded on save.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request body built up field by field by the set*Data methods and sent whole by publishData.
     * Fields the user never touches keep whatever setDetailData loaded.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Set only from the test-result chooser's reply and passed back to it as the current choice.
     * On first open it is null even when the loaded record has a result.
     */
    private OptionsBean.DataBean bean_test;
    private int PDL1Id;
    /**
     * Filled only when a PDF is picked on the search screen (request 115). A PDF that came with
     * the loaded detail goes into jsonObject but not here, so save posts it again only when it was
     * picked in this session.
     */
    private Map<String, String> pdfMap = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdl1;
    }

    @Override
    public void initView() {
        // Binding has to come first, because initToolBar below and every later method use the
        // bound views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "PD-L1", true);
        initTimeSelector();
        // Created here so the consent dialog's button can request permissions through it later.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four pictures per row. The adapter shares selectList itself, so changes to the list show
        // after a notifyDataSetChanged call.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(UpdatePDL1Activity.this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // The record id comes from the launching intent; it is used for both the detail GET and
        // the final save URL.
        PDL1Id = getIntent().getExtras().getInt("PDL1Id");
        // The reply arrives in loadNetResult under the tag "PDL1Detail", which calls
        // setDetailData.
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + PDL1Id+"?check=pd_l1","PDL1Detail");
    }

    /**
     * Used both when the detail loads and when the picker confirms, so loading a record also
     * enables the save button.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * Stores the display name and the URL as two separate body fields.
     */
    private void setPDFData(String name, String url) {
        tvPdf.setText(name);
        jsonObject.put("pdf_name", name);
        jsonObject.put("pdf", url);
    }

    /**
     * Joins the names with line breaks for display and the ids with commas for the body. Items
     * named A and B with ids 3 and 7 show "A\nB" and send remark "3,7"; an empty list shows
     * nothing and sends an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> bean) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String note = "";
        for (int i = 0; i < bean.size(); i++) {
            if (i == 0) {
                note = bean.get(0).getName();
                builder.append(bean.get(0).getId());
            } else {
                note = note + "\n" + bean.get(i).getName();
                builder.append("," + bean.get(i).getId());
            }
        }
        tvNote.setText(note);
        jsonObject.put("remark", builder.toString());
    }

    /**
     * The result is sent as its id in string form under "res".
     */
    private void setTestData(OptionsBean.DataBean bean) {
        tvTest.setVisibility(View.VISIBLE);
        tvTest.setText(bean.getName());
        jsonObject.put("res", String.valueOf(bean.getId()));
    }

    /**
     * The hospital id is sent as a string, in the same way as the test result.
     */
    private void setHospital(HospitalBean.DataBean.NameBean bean) {
        tvHospital.setText(bean.getName());
        jsonObject.put("hospital_id", String.valueOf(bean.getId()));
    }

    /**
     * Copies a loaded record into the screen and the body through the same setters the edit
     * screens use. Each optional part is applied only when the server sent it.
     */
    private void setDetailData(PDL1DetailBean.DataBean data) {
        setTimeData(data.getTreatment_date());
        // The PDF is applied only when both its URL and its name are non-empty.
        if (!TextUtils.isEmpty(data.getPdf()) && !TextUtils.isEmpty(data.getPdf_name())) {
            setPDFData(data.getPdf_name(), data.getPdf());
        }
        if (data.getHospital() != null) {
            HospitalBean.DataBean.NameBean bean = new HospitalBean.DataBean.NameBean();
            bean.setId(data.getHospital().getId());
            bean.setName(data.getHospital().getName());
            setHospital(bean);
        }
        // A result of 0 means none is set and is skipped. Codes 1 to 4 get their display names
        // here, and other codes keep no name.
        if (data.getRes() != 0) {
            OptionsBean.DataBean bean = new OptionsBean.DataBean();
            bean.setId(data.getRes());
            switch (data.getRes()) {
                case 1:
                    bean.setName("阳性");
                    break;
                case 2:
                    bean.setName("强阳性");
                    break;
                case 3:
                    bean.setName("阴性");
                    break;
                case 4:
                    bean.setName("其他");
                    break;
            }
            setTestData(bean);
        }
        // Server images are stored as their URLs, so judgePic later keeps them as already uploaded
        // instead of uploading them again.
        if (data.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < data.getImages().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(data.getImages().get(i));
                media.setRealPath(data.getImages().get(i));
                selectList.add(media);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        // Each remark's refer value is used as the option id, so on save the remark body field
        // holds those ids.
        if (data.getRemarks() != null && data.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> beanList = new ArrayList<>();
            for (int i = 0; i < data.getRemarks().size(); i++) {
                OptionsBean.DataBean bean = new OptionsBean.DataBean();
                bean.setName(data.getRemarks().get(i).getName());
                bean.setId(data.getRemarks().get(i).getRefer());
                beanList.add(bean);
            }
            setNoteData(beanList);
        }
    }

    private RxPermissions rxPermissions;
    /**
     * Each of these two flags holds the latest answer for one permission, recorded as the replies
     * arrive.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    /**
     * The picker opens directly only when camera and storage are both already granted; otherwise a
     * consent dialog is shown first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else { // 已经同意相关权限的代码
            setCamera(true);
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every consent so that the decision below waits for two fresh answers.
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // requestEach emits one Permission per requested permission, so
                                // the second emission means both answers are in.
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                // Both granted opens the picker with the camera button; storage
                                // alone opens it without the camera; anything else only shows a
                                // message.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant == true && cameraPermissionGrant == true) {
                                        setCamera(true);
                                    } else if (writePermissionGrant == true) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant == true) {
                                        ToastUtil.show(UpdatePDL1Activity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(UpdatePDL1Activity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * Counts permission answers received since the last consent tap; read and reset only in
     * checkPermissionsDialog.
     */
    int grantedCount = 0;

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the list size, one past the last picture, starts adding
                // pictures; any other position opens a preview of the current list at that
                // picture.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdatePDL1Activity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    @OnClick({R.id.rl_date, R.id.rl_note, R.id.rl_hospital, R.id.rl_pdf, R.id.rl_test, R.id.tv_save})
    public void onViewClicked(View view) {
        // Only the remarks and test-result branches put values in the bundle; the other launches
        // pass null.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                // The request codes 110, 113, 114 and 115 used in these launches are the codes
                // onActivityResult matches when the screens reply.
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_test:
                // Tells the choice screen which option list to show; the current choice goes with
                // it as "select".
                bundle.putString("type", "5");
                bundle.putSerializable("select", bean_test);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.tv_save:
                // Has to run first: it resets the upload index and rebuilds both picture lists
                // that the steps below and the upload chain read.
                judgePic();
                // With no newly picked PDF, the flow goes straight to the picture step. Otherwise
                // the PDF is posted first, and the "SavePDF" reply runs that same picture step.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))){
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                }else {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                }
                break;
        }
        bundle.clear();
    }

    /**
     * Only year, month and day columns are shown. The range runs from the fixed start year to
     * today, and today is the default.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        // Sets the end date to today's day, so the picker offers no future date.
        endDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                setTimeData(time);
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
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//各列的单位标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats the picked date as a four-digit year, two-digit month and two-digit day joined by
     * dashes; that string is both shown and sent as treatment_date.
     */
    private String getTime(Date date) {//格式化为 yyyy-MM-dd
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    //打开图片选择器，isCamera 决定是否显示拍照按钮
    private void setCamera(boolean isCamera) {
        // Opens a multi-select image gallery. The reply comes back with
        // PictureConfig.CHOOSE_REQUEST, and onActivityResult appends the chosen pictures to the
        // ones already in the grid.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(1)// 视频最短秒数
                .recordVideoSecond(15)//视频录制秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Each request is tagged by its caller and its reply is handled here. A null json does
        // nothing, and a code other than 200 goes to Utils.getErrorMsg.
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    // The parsed bean is kept in a field because initALiUpload and every later
                    // upload step read the bucket, path and media URL from it.
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishOperation":
                if (json != null) {
                    BaseDataBean base = gson.fromJson(json, BaseDataBean.class);
                    if (base.getCode() == 200) {
                        ToastUtil.show("修改成功");
                        // Posts an UpDateEMR event before closing, so any subscribers can refresh
                        // their records.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PDL1Detail":
                if (json != null) {
                    PDL1DetailBean bean = gson.fromJson(json, PDL1DetailBean.class);
                    if (bean.getCode() == 200) {
                        setDetailData(bean.getData());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "SavePDF":
                if (json != null) {
                    BaseDataBean base = gson.fromJson(json, BaseDataBean.class);
                    if (base.getCode() == 200) {
                        // After the PDF is saved, the flow continues exactly like a save with no
                        // new PDF.
                        if (uploadList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    //阿里云上传
    private ALiUploadBean aLiUploadBean;
    private OSS oss;

    /**
     * Builds a storage client from the temporary key, secret and token in the server reply and the
     * endpoint it names, opens the progress dialog, and starts uploading with index 0.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        // The client allows up to nine parallel requests, but uploadPic starts each put only after
        // the previous one succeeds, so one runs at a time.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    /**
     * Local paths for the current save, filled by judgePic and read by index in uploadPic.
     */
    private List<String> uploadList;//待上传的本地图片
    /**
     * Final image URLs for the body: server URLs kept by judgePic, plus one media URL appended per
     * successful upload.
     */
    private List<String> list = new ArrayList<>();

    /**
     * A picture whose path starts with "http" is kept as a URL; every other one is queued for
     * upload. Because the index and both lists are reset here, saving again after a failed upload
     * restarts from the first local picture.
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

    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;

    /**
     * Each call inflates a new dialog and rebinds the progress views that uploadPic and its
     * callbacks update. The progress bar runs from 0 to 100.
     */
    private void setProgressBar() {
        View view = LayoutInflater.from(UpdatePDL1Activity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(UpdatePDL1Activity.this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    private int uploadsize = 0;

    /**
     * Uploads the picture at uploadsize, then calls itself again from the success callback. With
     * three local pictures, indexes 0, 1 and 2 are sent in turn, and after the third success
     * uploadsize equals 3, so publishData runs.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label counts from one, so index 0 shows as the first picture.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // When the index has reached the end of the queue, nothing is uploaded and nothing else
        // happens here.
        if (uploadsize < uploadList.size()) {
            String[] sourceStrArray = uploadList.get(uploadsize).split("/");
            // The object key is the server-given path plus the upload index and the file's last
            // path segment; a local path ending in "a.jpg" at index 0 becomes that path followed
            // by "0_a.jpg".
            String name = sourceStrArray[sourceStrArray.length - 1];
            String filename = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filename, uploadList.get(uploadsize));
            // Progress callbacks can arrive off the main thread, so view updates are posted
            // through runOnUiThread.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The division is done in long before the cast. For 512 of
                            // 1024 bytes this gives 51200 / 1024 = 50.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            // 异步上传，带进度回调
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The index moves forward only on success, so the next call sends the
                    // following picture.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The stored URL is the media base URL followed by the same object key used
                    // for the upload.
                    list.add(aLiUploadBean.getData().getMedia_url() + filename);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread: when the last picture is done the dialog
                            // closes and the body is sent; otherwise the next upload starts.
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // On failure the chain stops here: the progress dialog is closed, a message is
                // shown and publishData is not called.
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
                    // The dialog is closed on the main thread, and uploadsize stays at the failed
                    // index.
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
     * Sends the final body to the same record path used for the detail GET, without the query; the
     * reply returns under "PublishOperation".
     */
    private void publishData() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.add(list.get(i));
        }
        // Holds every image as a URL, both the kept server images and the new uploads, in grid
        // order.
        jsonObject.put("images", array.toArray());
        jsonObject.put("check", "pd_l1");
        // The body carries a _method field set to PATCH while being sent through the JSON post
        // helper.
        jsonObject.put("_method","PATCH");
        requestNetPostJson(Httpurl.EMR.CheckCommon+"/"+PDL1Id, jsonObject.toJSONString(), "PublishOperation", "", false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker answers with RESULT_OK. The edit screens answer with result code
        // 111, so their replies are handled in the else branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // New pictures are copied into fresh LocalMedia items and added after the existing
                // ones, so earlier picks and server images stay in the grid.
                for (int i = 0; i < mediaList.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(mediaList.get(i).getPath());
                    media.setRealPath(mediaList.get(i).getRealPath());
                    media.setMimeType(mediaList.get(i).getMimeType());
                    selectList.add(media);
                }
                // On Android 10 and later every path is replaced by its real path. Server images
                // were loaded with both fields set to the same URL, so they stay the same and
                // judgePic still treats them as remote.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else {
            // The multi-select screen returns its choices as a JSON array string under "json",
            // which is parsed into options.
            if (requestCode == 110 && resultCode == 111) {
                String content = data.getStringExtra("json");
                List<OptionsBean.DataBean> beanList = JSONArray.parseArray(content, OptionsBean.DataBean.class);
                setNoteData(beanList);
            } else if (requestCode == 113 && resultCode == 111) {
                OptionsBean.DataBean bean = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                // Kept so the next launch of the result chooser shows this choice as selected.
                bean_test = bean;
                setTestData(bean);
            } else if (requestCode == 114 && resultCode == 111) {
                HospitalBean.DataBean.NameBean bean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(bean);
            } else if (requestCode == 115 && resultCode == 111) {
                String url = data.getStringExtra("pdf");
                String name = data.getStringExtra("pdf_name");
                // Stored in pdfMap as well, so that the next save posts the picked PDF before the
                // pictures.
                pdfMap.put("name", name);
                pdfMap.put("pdf", url);
                setPDFData(name, url);
            }
        }
    }
}
