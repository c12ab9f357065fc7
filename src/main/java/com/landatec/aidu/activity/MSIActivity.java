/*
 * Collects one check record (a date, a hospital, a test result, remark options, an optional PDF
 * and a set of picked pictures) and submits it as a single JSON body. Each choice goes through a
 * set* method that updates the screen and the shared jsonObject, and is also copied into
 * savePDL1Bean. That bean is a draft kept as JSON under "MSI_save" and replayed on the next start.
 * Saving runs as a chain of network steps: an optional PDF post, then fetching upload credentials,
 * then uploading each picture in turn, then the final post. Each step's reply is handled in
 * loadNetResult by its tag. Leaving the screen with any entered data first offers to keep the
 * draft.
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

public class MSIActivity extends BaseTransparentActivity {

    /**
     * ButterKnife.bind in initView fills these view fields, so any code that touches them assumes
     * initView has already run.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Built once in initTimeSelector and shown when the date row is tapped.
     */
    private TimePickerView pickerView;
    /**
     * The pictures shown in the grid and later uploaded. The adapter holds this same list
     * instance, so the code refills it in place instead of replacing it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;

    // 获取权限
    private RxPermissions rxPermissions;
    //判断是否授权后相机是否可以开启
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * The picker's raw result. It is passed back to the picker through selectionMedia so the
     * earlier choices open already checked.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * The last chosen test option. It is handed to MultipleChoiceActivity as "select" so the
     * current choice shows there.
     */
    private OptionsBean.DataBean bean_test;
    /**
     * Draft copy of every choice. The "保存" button of the leave dialog serializes it to "MSI_save".
     */
    private SavePDL1Bean savePDL1Bean;
    /**
     * Draft JSON read at start. An empty value means there is no draft, and initData then creates
     * a fresh bean.
     */
    private String MSI_save;
    /**
     * Holds "name" and "pdf" for the SavePDF post. A non-empty "pdf" entry makes saving post the
     * PDF before anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();

    //文件上传相关
    private OSS oss;
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    /**
     * Index of the next file to upload, which is also the count of finished uploads. initALiUpload
     * resets it to zero.
     */
    private int uploadsize = 0;
    private ALiUploadBean aLiUploadBean;
    /**
     * Uploaded object names or URLs, in upload order. publishData turns them into the "images"
     * field.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The request body, built field by field by the set* methods. publishData adds "images" and
     * "check" just before posting.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    public void initView() {
        // Binding comes first because the toolbar setup and all later view access depend on the
        // bound fields.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "MSI", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        MSI_save = (String) SPUtils.getParam(this, "MSI_save", "");

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A four-column grid. Because the adapter shares selectList, later edits to that list
        // appear only after notifyDataSetChanged.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // With no draft, a new empty bean is used. Otherwise the draft is parsed and replayed, so
        // the screen and jsonObject look as they did when it was saved.
        if (TextUtils.isEmpty(MSI_save)) {
            savePDL1Bean = new SavePDL1Bean();

        } else {
            savePDL1Bean = gson.fromJson(MSI_save, SavePDL1Bean.class);
            setDefaultData();
        }
    }

    /**
     * Replays each saved part through the same setter a live choice uses, which fills both the
     * views and jsonObject. Each part is applied only if present, and the PDF only when both its
     * name and its URL are non-empty.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(savePDL1Bean.getTime())) {
            setTimeData(savePDL1Bean.getTime());
        }
        if (savePDL1Bean.getHospitalbean() != null) {
            setHospital(savePDL1Bean.getHospitalbean());
        }
        if (savePDL1Bean.getTestbean() != null) {
            setTestData(savePDL1Bean.getTestbean());
        }
        if (savePDL1Bean.getSelectList() != null) {
            // Clear and addAll keep the list instance the adapter already holds, so the restored
            // pictures appear after the notify.
            selectList.clear();
            selectList.addAll(savePDL1Bean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (savePDL1Bean.getNotebean() != null) {
            setNoteData(savePDL1Bean.getNotebean());
        }
        if (!TextUtils.isEmpty(savePDL1Bean.getPdfname()) && !TextUtils.isEmpty(savePDL1Bean.getPdfurl())) {
            setPDFData(savePDL1Bean.getPdfname(), savePDL1Bean.getPdfurl());
        }

    }

    /**
     * Shows the date, stores it as "treatment_date" and enables the save button.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * Writes the PDF into jsonObject for the final post and into pdfMap for the earlier SavePDF
     * post.
     */
    private void setPDFData(String pdfname, String pdfurl) {
        tvPdf.setText(pdfname);
        jsonObject.put("pdf_name", pdfname);
        jsonObject.put("pdf", pdfurl);
        pdfMap.put("name", pdfname);
        pdfMap.put("pdf", pdfurl);

    }

    /**
     * Display text joins the option names with newlines, and "remark" joins their ids with commas.
     * For example, options (3, "A") and (7, "B") give the text "A\nB" and the remark "3,7". An
     * empty list gives empty text and an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> msi_note) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String noteNames = "";
        for (int i = 0; i < msi_note.size(); i++) {
            if (i == 0) {
                noteNames = msi_note.get(0).getName();
                builder.append(msi_note.get(0).getId());

            } else {
                noteNames = noteNames + "\n" + msi_note.get(i).getName();
                builder.append("," + msi_note.get(i).getId());
            }
        }
        tvNote.setText(noteNames);
        jsonObject.put("remark", builder.toString());
    }

    private void setTestData(OptionsBean.DataBean testbean) {
        tvTest.setVisibility(View.VISIBLE);
        tvTest.setText(testbean.getName());
        // The id is stored as a string, so "res" is sent as text and not as a number.
        jsonObject.put("res", String.valueOf(testbean.getId()));
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospitalbean) {
        tvHospital.setText(hospitalbean.getName());
        // The hospital id is stored as a string under "hospital_id".
        jsonObject.put("hospital_id", String.valueOf(hospitalbean.getId()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdl1;
    }

    /**
     * Each row opens a chooser with its own request code (110 remarks, 113 test, 114 hospital, 115
     * PDF). onActivityResult accepts those results only with result code 111.
     */
    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.rl_pdf, R.id.rl_test, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_test:
                bundle.putString("type", "6");
                bundle.putSerializable("select", bean_test);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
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
                // Save order: if a PDF is set, it is posted first and the SavePDF reply continues
                // the chain. Otherwise, pictures lead to the credential request and then the
                // upload, and with no pictures the record is posted at once.
                if (!TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                } else {
                    if (selectList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                }
                break;
        }
        bundle.clear();

    }

    /**
     * 日期选择弹窗
     */
    private void initTimeSelector() {
        // The picker opens on the current day.
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        /**
         *设置起始时间
         */
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so month 0 is January and the range starts on the first
        // day of 1910.
        startDate.set(1910, 0, 1);
        /**
         * 设置终止时间
         */
        Calendar endDate = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        // The end of the range is today's year, month and day, so no later day can be picked.
        endDate.set(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A picked date updates the view and jsonObject through setTimeData, and
                        // the draft through setTime.
                        String time = getTime(date);
                        setTimeData(time);
                        savePDL1Bean.setTime(time);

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
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 初始选中时间
                .setRangDate(startDate, endDate)//起始终止时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens. For
     * example, the fifth day of the third month becomes "-03-05" after the year.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Same choice as the back key: the leave dialog if anything was entered, otherwise close.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled entirely here, either by the dialog or by finish. Every other
        // key goes to the superclass.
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
     * "离开" clears the stored draft before closing, so the next visit starts empty. "保存" stores the
     * current bean as JSON and closes.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("温馨提示").setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(MSIActivity.this, "MSI_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture list is always written, so an emptied list replaces the restored one.
                savePDL1Bean.setSelectList(selectList);
                String json = gson.toJson(savePDL1Bean);
                SPUtils.setParam(MSIActivity.this, "MSI_save", json);
                finish();
            }
        })
                .show();
    }

    /**
     * isCamera controls whether the camera button is shown. Request code 188 is matched in
     * onActivityResult. localMedia pre-checks the earlier selection.
     */
    private void setCamera(boolean isCamera) {
        // Opens a multi-select image picker with up to 1000 items and no crop or compress step.
        // The result returns with PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true)
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 视频录最大制时长
                .videoMinSecond(1)// 显示多少秒以内的视频
                .recordVideoSecond(15)//录制视频秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Dispatches on the tag given to each request. SavePDF and getUploadMessage continue the
        // save chain, and PublishPDL1 ends it.
        switch (tag) {
            case "PublishPDL1": {
                BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                // On code 200 it tells listeners through an UpDateEMR event, clears the draft so
                // it won't be restored, closes this screen and opens the success screen. Any other
                // code goes to Utils.getErrorMsg.
                if (baseDataBean.getCode() == 200) {
                    EventBus.getDefault().post(new UpDateEMR(1));
                    SPUtils.setParam(this, "MSI_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(json);
                }

                break;
            }
            case "SavePDF":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // After a successful PDF post the chain goes on exactly as it would
                        // without a PDF: upload the pictures if there are any, else post the
                        // record.
                        if (selectList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }

                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUploadMessage":
                if (json != null) {
                    // The reply carries the upload credentials, the bucket and its endpoint, the
                    // path prefix and the media URL base that initALiUpload and uploadPic read.
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    //上传相关
    private void initALiUpload() {
        // Builds a new OSS client for each save from the temporary key id, secret and security
        // token in the reply. It then resets the counter and the result list, so a save retried
        // after a failure uploads from the first file again.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15 000 ms each, with up to 9 concurrent requests and 2
        // retries per failed request.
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

    /**
     * Inflates a new progress dialog each time it is called. The bar's maximum is 100, matching
     * the percent computed in onProgress.
     */
    private void setProgressBar() {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads only selectList[uploadsize]. onSuccess advances the index and calls this method
     * again on the UI thread, so files go one at a time in list order until the count reaches the
     * list size.
     */
    private void uploadPic() {
        // Creates the dialog only if none has ever been made. initALiUpload has already made one
        // on the normal path.
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label depends on the first item's MIME type. If it is a video, index 0 reads as the
        // video and any later index as its cover. Otherwise the label counts pictures from one.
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
        // Once the index has reached the list size there is nothing left to upload, and no request
        // is made.
        if (uploadsize < selectList.size()) {
            // The object name is the upload index and the last path segment. For example,
            // ".../DCIM/a.jpg" at index 0 gives "0_a.jpg", which is appended to the server-given
            // path.
            String[] path = selectList.get(uploadsize).getPath().split("/");
            String fileName = path[path.length - 1];
            String oss_path = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            PutObjectRequest putObjectRequest = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(),
                    oss_path, selectList.get(uploadsize).getPath());
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress callbacks arrive off the main thread, so the views are updated
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast applies after the division, so this is long math on the
                            // byte counts. For example, 512 of 2048 bytes gives 512*100/2048 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize  / totalSize *100 + "   " + currentSize);
                }
            });
            //异步上传
            oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // When the first item is a video, the bare object path is kept. Otherwise the
                    // media URL base is prefixed, so each entry is a full URL.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(oss_path);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + oss_path);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only after the last file succeeds is the dialog closed and the
                            // record posted with the collected list.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();

                            } else {
                                uploadPic();
                            }
                        }
                    });

                }

                // A failure logs, closes the dialog and tells the user. uploadsize is not
                // advanced and publishData is not reached.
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
                            ToastUtil.show(MSIActivity.this, "上传失败，请重试");
                        }
                    });
                }
            });

        }


    }

    /**
     * Copies the collected entries into an array for "images". With no pictures the array is
     * empty. "check" is fixed to "msi", and the body is posted to CheckCommon under the tag
     * PublishPDL1.
     */
    private void publishData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("check", "msi");
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "PublishPDL1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result needs only RESULT_OK. Every other chooser must return result code 111
        // with its matching request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                localMedia = PictureSelector.obtainMultipleResult(data);
                // selectList is rebuilt from new LocalMedia objects that copy only the path, the
                // real path and the MIME type from the picker's items.
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia localMedias = new LocalMedia();
                    localMedias.setPath(localMedia.get(i).getPath());
                    localMedias.setRealPath(localMedia.get(i).getRealPath());
                    localMedias.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(localMedias);
                }
                // On Android Q and later, the path is replaced by the real path. uploadPic reads
                // that path both for the object name and as the source file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }

                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 110 && resultCode == 111) {
            // The remark chooser returns its options as a JSON array string under "json".
            List<OptionsBean.DataBean> msi_note = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
            setNoteData(msi_note);
            savePDL1Bean.setNotebean(msi_note);
        } else if (requestCode == 113 && resultCode == 111) {
            // Kept in bean_test as well, so the next opening of the test chooser receives it as
            // "select".
            bean_test = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setTestData(bean_test);
            savePDL1Bean.setTestbean(bean_test);
        } else if (requestCode == 114 && resultCode == 111) {
            HospitalBean.DataBean.NameBean hospitalbean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(hospitalbean);
            savePDL1Bean.setHospitalbean(hospitalbean);
        } else if (requestCode == 115 && resultCode == 111) {
            String pdf = data.getStringExtra("pdf");
            String pdfname = data.getStringExtra("pdf_name");
            // The PDF URL and name arrive as separate extras and are stored in the view,
            // jsonObject, pdfMap and the draft.
            setPDFData(pdfname, pdf);
            savePDL1Bean.setPdfname(pdfname);
            savePDL1Bean.setPdfurl(pdf);
        }
    }


    /**
     * True if any part has been entered. The date is checked through its text view, the pictures
     * through selectList, and the other parts through the draft bean.
     */
    private boolean judgeIsShowDialog() {
        return !TextUtils.isEmpty(tvDate.getText().toString())
                || savePDL1Bean.getHospitalbean() != null
                || savePDL1Bean.getTestbean() != null
                || selectList.size() > 0
                || savePDL1Bean.getNotebean() != null
                || !TextUtils.isEmpty(savePDL1Bean.getPdfurl());
    }

    /**
     * Number of permission results received in the current request. The picker is opened once it
     * reaches 2.
     */
    int grantedCount = 0; // 已返回结果的权限数量

    /**
     * If both camera and storage are already granted, the picker opens with its camera button.
     * Otherwise an explanation dialog is shown first.
     */
    private void requestPermission() {
        // 判断是否具有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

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
                        // The counter is reset on each request, so a second tap counts its two
                        // answers from zero.
                        grantedCount = 0;
                        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        grantedCount++;
                                        //判断状态  状态关联是否相机是否可以调起
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;

                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;

                                        }
                                        // requestEach emits one result per requested permission,
                                        // so 2 means both have been answered. Both granted opens
                                        // the picker with the camera. Storage alone opens it
                                        // without the camera. Camera alone, or neither, only shows
                                        // a toast.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(MSIActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(MSIActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                })
                .show();
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the list size is one past the last picture and starts the
                // permission check before picking. Any smaller position opens a full-screen
                // preview from that picture.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(MSIActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                //删除图片
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }

}
