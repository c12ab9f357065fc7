/*
 * Collects a general medical record: a date, free-choice remark items, an optional PDF and any
 * number of pictures or videos, then posts it as one JSON request. Field values land in two places
 * at once: the shared jsonObject that becomes the request body, and savePathologicalBean, which is
 * stored as JSON in SharedPreferences as a draft and restored on the next visit. Saving runs as a
 * chain of network steps. If a PDF is chosen it is registered first, then upload credentials are
 * fetched, then files are sent to Alibaba OSS one at a time, and only after the last upload
 * succeeds is the record published. Leaving with unsaved input asks whether to keep the draft.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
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
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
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
 * Screen state is split between the views, jsonObject (request body) and savePathologicalBean
 * (draft), so every setter below must update the ones it needs itself.
 */
public class GeneralRecordActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private TimePickerView pickerView;
    /**
     * Pictures shown by the grid adapter and uploaded in order; the adapter holds this same list
     * object, so it is cleared and refilled rather than replaced.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Media handed back to the picker as its pre-selection; replaced wholesale by each picker
     * result and trimmed on delete.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;
    private SavePathologicalBean savePathologicalBean;
    private String general_record_save;
    /**
     * Holds the keys "name" and "pdf"; a non-empty "pdf" value makes saving register the PDF
     * before anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    private int uploadsize = 0; //当前已成功上传上传图片的个数
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    private AlertDialog alertDialog;
    /**
     * Object keys or full media URLs of files already uploaded, in upload order; publishData sends
     * them as the images array.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body for publishing, filled field by field as the user picks date, remark and PDF,
     * and finished in publishData.
     */
    JSONObject jsonObject = new JSONObject();
    private RxPermissions rxPermissions;
    /**
     * Counts permission results received in the current request so the decision is taken only
     * after both have arrived.
     */
    int grantedCount = 0;
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_general_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "通用记录", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Draft JSON left by an earlier visit, or an empty string when there is none or it was
        // cleared.
        general_record_save = (String) SPUtils.getParam(this, "general_record_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four pictures per grid row; the adapter must exist before initListener attaches its
        // click callback.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(GeneralRecordActivity.this, 4));
        operationPicAdapter = new OperationPicAdapter(GeneralRecordActivity.this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // With no draft a fresh bean is used; otherwise the stored bean is parsed and pushed back
        // into the views and request body.
        if (TextUtils.isEmpty(general_record_save)) {
            savePathologicalBean = new SavePathologicalBean();
        } else {
            savePathologicalBean = gson.fromJson(general_record_save, SavePathologicalBean.class);
            setDefaultData();
        }
    }

    /**
     * Restores each draft field only when present, going through the same setters user input uses,
     * so jsonObject is rebuilt as well as the views.
     */
    private void setDefaultData() { // 设置默认数据
        if (!TextUtils.isEmpty(savePathologicalBean.getTime()))
            setTimeData(savePathologicalBean.getTime());
        if (savePathologicalBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(savePathologicalBean.getSelectList());
            // localMedia gets the same items so the picker opens with the draft pictures already
            // ticked.
            localMedia.clear();
            localMedia.addAll(savePathologicalBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (savePathologicalBean.getNotebean() != null) {
            setNoteData(savePathologicalBean.getNotebean());
        }
        // A PDF is restored only when both its name and its URL were stored.
        if (!TextUtils.isEmpty(savePathologicalBean.getPdfname()) &&
                !TextUtils.isEmpty(savePathologicalBean.getPdfurl()))
            setPDFData(savePathologicalBean.getPdfname(), savePathologicalBean.getPdfurl());
    }

    /**
     * Shows the chosen date, writes it as treatment_date and enables the save button once a date
     * exists.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * The PDF is written to both the publish body and pdfMap, the body for the SavePDF request.
     */
    private void setPDFData(String name, String pdfurl) {
        tvPdf.setText(name);
        jsonObject.put("pdf_name", name);
        jsonObject.put("pdf", pdfurl);
        pdfMap.put("name", name);
        pdfMap.put("pdf", pdfurl);
    }

    /**
     * 设置备注
     */
    private void setNoteData(List<OptionsBean.DataBean> notebean) {
        // Names are joined with newlines for display and ids with commas for the request, e.g.
        // items (3,"A") and (7,"B") show "A\nB" and send remark "3,7"; an empty list shows nothing
        // and sends an empty remark.
        tvNote.setVisibility(View.VISIBLE);
        String notedata = "";
        StringBuilder note = new StringBuilder();

        for (int i = 0; i < notebean.size(); i++) {
            if (i == 0) {
                notedata = notebean.get(i).getName();
                note.append(notebean.get(i).getId());
            } else {
                notedata = String.format("%s\n%s", notedata, notebean.get(i).getName());
                note.append(",").append(notebean.get(i).getId());
            }
        }
        tvNote.setText(notedata);
        jsonObject.put("remark", note.toString());
    }

    /**
     * 申请权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        // Both permissions already granted (0 is PERMISSION_GRANTED) opens the picker with its
        // camera button; otherwise the user is first asked in a dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Only the positive button starts the system request; declining closes the dialog with no
     * further action.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so a repeated request starts counting from zero rather than from the
                // previous run's total.
                grantedCount=0;
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // requestEach emits one result per requested permission, so the
                                // count reaches 2 after both camera and storage have answered.
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                // Storage plus camera opens the picker with a camera button,
                                // storage alone opens it without one, and any case without storage
                                // only shows a toast.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(GeneralRecordActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(GeneralRecordActivity.this, "已拒权限,如需开启请前往设置手动开启");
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
                // A position equal to the picture count, one past the last picture, starts adding
                // pictures; any other position previews the tapped picture.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(GeneralRecordActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // Removes the same index from localMedia only when it is exactly one entry longer
                // than selectList, so the picker's pre-selection stays matched to the shown
                // pictures.
                if (localMedia.size() - 1 == selectList.size())
                    localMedia.remove(position);
            }
        });
    }

    @OnClick({R.id.rl_note, R.id.rl_date, R.id.rl_pdf, R.id.tv_save})
    public void onViewClicked(View view) {
        // The bundle is only filled for the remark picker; 110 and 115 are the request codes
        // matched again in onActivityResult.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.tv_save:
                // Without a PDF, saving goes straight to fetching upload credentials when there
                // are pictures, or straight to publishing when there are none; with a PDF it first
                // posts pdfMap and continues in the SavePDF result.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (selectList.size() > 0)
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    else
                        publishData();
                } else
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                break;
        }
        bundle.clear();
    }

    private void initTimeSelector() {
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        //定义最小时间
        Calendar startDate = Calendar.getInstance();
        // Month is zero-based in Calendar, so 0 is January.
        startDate.set(1910, 0, 1);//最小只选1910年1月1号
        //定义最大时间
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are copied from now, which caps the picker at the current day.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));//最大只选到今天
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
                // Stored in the draft bean as well, so a saved draft keeps the chosen date.
                savePathologicalBean.setTime(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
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
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * 格式化时间
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // form written to treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Leaving shows the keep-draft dialog only when something was entered; otherwise the
        // screen just closes.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here, not passed to super, so the draft dialog decides whether the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                showIosDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否有录入的数据，有则提示保存
     */
    private boolean judgeIsShowDialog() {
        // Any one of date text, hospital, pictures, remarks or PDF URL counts as entered content.
        return !TextUtils.isEmpty(tvDate.getText().toString()) ||
                savePathologicalBean.getHospitalbean() != null || selectList.size() > 0 ||
                savePathologicalBean.getNotebean() != null || !TextUtils.isEmpty(savePathologicalBean.getPdfurl());
    }

    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示").setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving without saving clears the stored draft so the next visit starts
                        // empty.
                        SPUtils.setParam(GeneralRecordActivity.this, "general_record_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty picture list is stored as null, so restoring skips the picture branch
                // of setDefaultData.
                savePathologicalBean.setSelectList(selectList.size() > 0 ? selectList : null);
                String save = gson.toJson(savePathologicalBean);
                SPUtils.setParam(GeneralRecordActivity.this, "general_record_save", save);
                finish();
            }
        }).show();
    }

    /**
     * 设置相机和相册属性
     */
    private void setCamera(boolean isCamera) {
        // Opens the image picker for up to 1000 items, pre-ticking localMedia; its result returns
        // through onActivityResult with CHOOSE_REQUEST, and isCamera controls only the camera
        // entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1000)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(localMedia)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .isDragFrame(false)// 是否可拖动裁剪框(固定) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String msg, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, msg, call, response, e);
        // Each tag matches one request issued in this class; a null msg leaves that step without
        // any action here.
        switch (tag) {
            case "getUploadMessage":
                if (msg != null) {
                    aLiUploadBean = gson.fromJson(msg, ALiUploadBean.class);
                    // A 200 code means the response carries bucket, endpoint, path and temporary
                    // STS keys, which are enough to start uploading.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else
                        Utils.getErrorMsg(msg);
                }
                break;
            case "PublishGeneral":
                if (msg != null) {
                    // After publishing, other screens are notified through EventBus, the draft is
                    // cleared, and this screen closes before the success screen opens.
                    if (gson.fromJson(msg, BaseDataBean.class).getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(this, "general_record_save", "");
                        finish();
                        ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                    } else
                        Utils.getErrorMsg(msg);
                }
                break;
            case "SavePDF":
                if (msg != null) {
                    BaseDataBean baseDataBean = gson.fromJson(msg, BaseDataBean.class);
                    // After the PDF is registered, the flow continues exactly as saving without a
                    // PDF would.
                    if (baseDataBean.getCode() == 200) {
                        if (selectList.size() > 0)
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        else
                            publishData();
                    } else
                        Utils.getErrorMsg(msg);
                }
                break;
        }
    }

    /**
     * 阿里云配置
     */
    private void initALiUpload() {
        // The upload client signs requests with the temporary key id, secret and security token
        // from the credentials response.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        // 配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒。
        conf.setMaxConcurrentRequest(9); // 最大并发请求数，默认5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次。
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // Reset so every upload run, including one after a failure, starts from the first picture
        // with an empty result list.
        uploadsize = 0;
        list.clear();
        // The progress dialog must exist before uploadPic, which writes to its views.
        setProgressBar();
        uploadPic();
    }

    /**
     * 进度条
     */
    private void setProgressBar() {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        // Built from a custom layout whose bar and two labels uploadPic updates for each file.
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * 图片上传
     */
    private void uploadPic() {
        // Recreates the dialog if it was never built, since the labels below are read from it.
        if (alertDialog == null) {
            setProgressBar();
        }
        // When the first item is a video, the first upload is labelled as the video and later ones
        // as its cover; otherwise the label counts pictures from 1.
        if (selectList.get(0).getMimeType().contains("video")) {  //上传视频
            if (uploadsize == 0)
                tv_pic_num.setText("正在上传视频");
            else
                tv_pic_num.setText("正在上传视频封面");
        } else
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // Uploads only the item at index uploadsize; the next one is started from this upload's
        // success callback, so files go up one at a time.
        if (uploadsize < selectList.size()) {
            // The object key is the server-given path plus the upload index and the last path
            // segment of the local file, e.g. "/sdcard/DCIM/a.jpg" at index 0 becomes
            // path + "0_a.jpg".
            String[] res = selectList.get(uploadsize).getPath().split("/");
            // 构造上传请求。
            String extensionName = res[res.length - 1];
            // Index prefix keeps keys distinct when two files share the same name.
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + extensionName;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplies before dividing in long arithmetic, so 512 of 2048 bytes
                            // gives 25 rather than 0.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            // Callbacks run off the main thread, so every view update below goes through
            // runOnUiThread.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The counter advances only on success, which is what moves uploadPic to the
                    // next file.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // Video records store the bare object key, while pictures store the key
                    // prefixed with the media URL from the credentials response.
                    if (selectList.get(0).getMimeType().contains("video")) {  //上传视频
                        list.add(filePath);
                    } else
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last file the dialog closes and the record is published;
                            // otherwise the next file starts.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else
                                uploadPic();
                        }
                    });


                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // A failure stops the chain; results already uploaded stay in list until the
                    // next run, whose initALiUpload clears them and starts over from the first
                    // file.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(GeneralRecordActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }

    }

    /**
     * 发布数据请求
     */
    private void publishData() {
        // Copies the uploaded keys or URLs into a JSON array; with no uploads the images field is
        // an empty array.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        // The check value is fixed for this screen and tagged PublishGeneral so loadNetResult can
        // route the reply.
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("check", "general_examine");
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "PublishGeneral");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns RESULT_OK, while the remark and PDF screens return code 111 and are
        // handled in the else branch.
        if (resultCode == RESULT_OK) {//返回成功
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    // Builds fresh items holding only path, real path and MIME type, which is all
                    // uploading and preview read here.
                    selectList.clear();
                    // localMedia keeps the picker's own objects for pre-selection, while
                    // selectList gets these copies.
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    //10.0以上要加这个
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later the path is replaced by the real path, since
                        // uploadPic reads the path to locate the file.
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Request 110 is the remark picker and 115 the PDF search, matching the codes passed
            // in onViewClicked.
            switch (requestCode) {
                case 110:
                    // The remark screen returns its picks as a JSON array in the json extra,
                    // applied to both views and draft.
                    if (resultCode == 111) {
                        List<OptionsBean.DataBean> notebean = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                        setNoteData(notebean);
                        savePathologicalBean.setNotebean(notebean);
                    }
                    break;
                case 115:
                    if (resultCode == 111) {
                        String pdfurl = data.getStringExtra("pdf");
                        String pdfname = data.getStringExtra("pdf_name");
                        // The PDF screen returns its URL and name as extras; they go to the views,
                        // request body, pdfMap and draft bean.
                        setPDFData(pdfname, pdfurl);
                        savePathologicalBean.setPdfname(pdfname);
                        savePathologicalBean.setPdfurl(pdfurl);
                    }
                    break;
            }
        }
    }
}
