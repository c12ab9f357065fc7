/*
 * Collects a discharge record (treatment date, hospital, remark selections, an optional PDF and
 * picked images), keeps it as a draft in shared preferences and submits it to the server. Each
 * selection updates both the screen and the shared jsonObject request body, and most also update
 * savePathologicalBean, which is serialized under "discharge_save" and replayed on the next open.
 * Saving is a chain: an optional PDF post, then, if images were picked, a request for OSS STS
 * credentials, then uploads one file at a time, and finally publishData posts jsonObject with the
 * uploaded paths. loadNetResult routes each network reply by its tag to the next step, and a
 * successful publish clears the draft and closes the screen.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationAdapter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DischargeRecordActivity extends BaseTransparentActivity {

    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Images shown in the grid and uploaded on save. onActivityResult rebuilds it from picker
     * results as fresh LocalMedia copies carrying only path, real path and MIME type.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw picker result, passed back to the gallery as its preselection so a reopened picker shows
     * the current choice.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private TimePickerView pickerView;
    private RxPermissions rxPermissions;
    /**
     * This flag and the next hold the answers from the latest runtime permission request, and are
     * read only once both answers have arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    private OperationAdapter sideeffectAdapter;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;

    private OperationPicAdapter operationPicAdapter;
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    private String discharge_save;
    /**
     * Draft mirror of the form. Date, hospital, notes and PDF are written to it as they are
     * chosen; images only when the draft is saved on leaving.
     */
    private SavePathologicalBean savePathologicalBean;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private AlertDialog alertDialog;
    private TextView tv_pic_num;
    /**
     * Holds keys "name" and "pdf". A non-empty "pdf" value makes saving post the PDF before
     * anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    /**
     * Index of the next file to upload, which is also the number already uploaded; reset to 0 at
     * the start of each upload run.
     */
    private int uploadsize = 0;
    /**
     * Object keys or URLs of the uploaded files in upload order; publishData sends them as
     * "images".
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body for publishData, filled field by field by the set* helpers below.
     */
    JSONObject jsonObject = new JSONObject();

    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * Counts permission answers from requestEach; reset before each request so only answers to
     * that request are counted.
     */
    int grantedCount = 0;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "出院记录", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // An empty string means no draft was saved; initData uses this to choose between a new
        // bean and a restored one.
        discharge_save = (String) SPUtils.getParam(this, "discharge_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four-column image grid; the adapter shares selectList, so changes to that list need a
        // notifyDataSetChanged.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // With no draft a blank bean is used; otherwise the stored JSON is parsed and every part
        // is replayed into the views and jsonObject.
        if (TextUtils.isEmpty(discharge_save)) {
            savePathologicalBean = new SavePathologicalBean();
        } else {
            savePathologicalBean = gson.fromJson(discharge_save, SavePathologicalBean.class);
            setDefaultData();
        }
    }

    /**
     * Replays each stored part through the same setters used for fresh selections, so jsonObject
     * is rebuilt along with the views. Null or empty parts are skipped, and the PDF is restored
     * only when both its name and its URL are present.
     */
    private void setDefaultData() {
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

    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        // Choosing a date, either fresh or from a draft, is the step that enables the save button
        // here.
        tvSave.setEnabled(true);
    }

    private void setPDFData(String pdf_name, String pdf) {
        tvPdf.setText(pdf_name);
        jsonObject.put("pdf_name", pdf_name);
        jsonObject.put("pdf", pdf);
        pdfMap.put("name", pdf_name);
        pdfMap.put("pdf", pdf);
    }

    /**
     * Names are joined with newlines for display and ids with commas for the "remark" field. For
     * example, items (id 3, "A") and (id 7, "B") show "A" and "B" on two lines and send remark
     * "3,7"; an empty list shows nothing and sends an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                s = list.get(0).getName();
                stringBuilder.append(list.get(0).getId());
            } else {
                s = s + "\n" + list.get(i).getName();
                stringBuilder.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(s);
        jsonObject.put("remark", stringBuilder.toString());
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospitalBean) {
        tvHospital.setText(hospitalBean.getName());
        // The hospital id is sent as a string, not a number.
        jsonObject.put("hospital_id", String.valueOf(hospitalBean.getId()));
    }

    private void requestPermission() {
        // When camera and storage are both granted the gallery opens straight away with a camera
        // entry; otherwise an explanation dialog comes first and requests them only if the user
        // agrees.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this)
                .builder()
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
                        // Reset here so that answers counted during an earlier request do not make
                        // the count reach 2 too early.
                        grantedCount = 0;
                        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        // requestEach emits one Permission per requested name, so
                                        // a count of 2 means both answers are in and the flags
                                        // below are final.
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        // Storage plus camera opens the gallery with a camera
                                        // entry, storage alone opens it without one, and camera
                                        // alone or neither only shows a toast, because the gallery
                                        // is never opened without storage.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(DischargeRecordActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(DischargeRecordActivity.this, "已拒权限,如需开启请前往设置手动开启");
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
            public void itemClick(int pos) {
                // The adapter's clicks report one position past the last image as a separate slot;
                // that slot starts picking, and any other position previews the images from that
                // index.
                if (pos == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(DischargeRecordActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(pos, selectList);
                }
            }

            @Override
            public void delete(int pos) {
                // Removes the same position from localMedia only when it is exactly one entry
                // longer than selectList, so the picker's preselection stays in step with the
                // grid.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(pos);
                }
            }
        });
    }

    @OnClick({R.id.rl_date, R.id.rl_pdf, R.id.rl_note, R.id.rl_hospital, R.id.tv_save})
    public void onViewClicked(View view) {
        // Only the notes branch fills this bundle; the other screens are opened without extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                // Request codes 114 (hospital), 110 (notes) and 115 (PDF) match branches in
                // onActivityResult, and each of those branches expects result code 111.
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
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
                // Without a PDF, saving starts the image upload when images exist or publishes
                // directly. With a PDF it posts the PDF first, and the "SavePDF" reply continues
                // the same way.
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

    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        // Dates range from the first day of 1910 through today; endDate copies only today's year,
        // month and day from a separate Calendar.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        endDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The picker shows only year, month and day, and each confirmed choice is formatted and
        // written to the view, jsonObject and the draft.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
                savePathologicalBean.setTime(time);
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

    /**
     * Formats as year-month-day with a four-digit year and zero-padded two-digit month and day,
     * the same string stored in the draft and sent as "treatment_date".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Leaving with any entered content asks whether to keep a draft; an untouched form closes
        // straight away.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and not passed on to super.onKeyDown, so the dialog or
        // finish below decides what happens instead of the default back action.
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

    private void showIosDialog() {
        // "Leave" erases any stored draft before closing; "Save" stores the current form as the
        // draft and closes without submitting it.
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(DischargeRecordActivity.this, "discharge_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection clears any list the draft stored before.
                if (selectList.size() > 0) {
                    savePathologicalBean.setSelectList(selectList);
                } else {
                    savePathologicalBean.setSelectList(null);
                }
                // The stored JSON covers only what the bean holds; sideeffectList and jsonObject
                // are not part of the draft.
                String json = gson.toJson(savePathologicalBean);
                SPUtils.setParam(DischargeRecordActivity.this, "discharge_save", json);
                finish();
            }
        }).show();
    }

    /**
     * With needCamera false, the gallery has no camera entry. The current localMedia is
     * preselected, and the result returns under request code CHOOSE_REQUEST.
     */
    private void setCamera(boolean needCamera) {
        // Opens an image-only multi-select gallery allowing up to 1000 items, with no cropping or
        // compression, so the original files are uploaded.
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
                .isCamera(needCamera)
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
    public int getLayoutResId() {
        return R.layout.activity_discharge_record;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        // Replies are routed by the tag given to each request; a null data leaves the chain where
        // it is, with nothing shown.
        switch (tag) {
            case "getUploadMessage":
                if (data != null) {
                    // Code 200 means the STS credentials, bucket, endpoint and path prefix are in
                    // data and the upload can start; any other code goes to Utils.getErrorMsg.
                    aLiUploadBean = gson.fromJson(data, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
            case "SavePDF":
                if (data != null) {
                    BaseDataBean baseDataBean = gson.fromJson(data, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // After the PDF is stored, saving continues exactly as it does when no PDF
                        // is chosen.
                        if (selectList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
            case "PublishDischarge":
                if (data != null) {
                    BaseDataBean baseDataBean = gson.fromJson(data, BaseDataBean.class);
                    // On success an UpDateEMR(1) event is posted on EventBus and the draft is
                    // cleared, then this screen finishes and the success screen opens.
                    if (baseDataBean.getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(this, "discharge_save", "");
                        finish();
                        ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                    } else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
        }
    }

    private void initALiUpload() {
        // Builds the OSS client from the temporary STS key, secret and token returned by the
        // server, using the bucket's endpoint.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时
        conf.setSocketTimeout(15000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);

        // Counters and collected paths are reset before each run, so a retry after a failed upload
        // starts again from the first file.
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // A new progress dialog is inflated for each run; it can't be dismissed by touching
        // outside, and the bar runs from 0 to 100.
        View inflate = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = inflate.findViewById(R.id.mProgress);
        tv_progress = inflate.findViewById(R.id.tv_progress);
        tv_pic_num = inflate.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(inflate).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    private void uploadPic() {
        // Guards later calls in case no dialog exists yet, since the labels below write into its
        // views.
        if (alertDialog == null) {
            setProgressBar();
        }
        String s;
        // When the first item is a video, index 0 is labelled as the video and later indexes as
        // its cover; otherwise the label counts from 1, so uploadsize 2 shows the third image.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                s = "正在上传视频";
                tv_pic_num.setText(s);
            } else {
                s = "正在上传视频封面";
                tv_pic_num.setText(s);
            }
        } else {
            s = "正在上传第" + (uploadsize + 1) + "张图片";
            tv_pic_num.setText(s);
        }
        tv_progress.setText("已上传 :" + 0 + "%");
        // Once uploadsize reaches the list size nothing more is sent; completion is handled in
        // onSuccess.
        if (uploadsize < selectList.size()) {
            // The object key is the server-given path prefix plus the upload index and the last
            // segment of the local path. For example, prefix "emr/", index 0 and path
            // ".../DCIM/a.jpg" give "emr/0_a.jpg", so files with the same name get distinct keys.
            String[] split = selectList.get(uploadsize).getPath().split("/");
            String s1 = uploadsize + "_" + split[split.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + s1;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            //进度加载
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The product is computed in long before the cast, so 512 of 2048
                            // bytes gives 25 without overflowing or rounding to 0.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });
            // The SDK calls back off the UI thread, so view changes in both callbacks are posted
            // with runOnUiThread.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The counter is advanced in the callback, and only then does the UI thread
                    // publish or start the next file, so uploads run strictly one after another.
                    uploadsize = uploadsize + 1;
                    Log.e("--成功--", uploadsize + "");
                    // For a video the bare object key is collected; for images the media_url
                    // prefix is added to form the full address.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // On failure nothing advances uploadsize. The progress dialog is dismissed and a
                // message shown, so the chain stops here and publishData is not reached.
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
                            ToastUtil.show(DischargeRecordActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the collected upload paths as "images" plus check type "discharge_note" in one JSON
     * post. With no uploads, "images" is an empty array.
     */
    private void publishData() {
        JSONArray arrays = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            arrays.add(list.get(i));
        }
        jsonObject.put("images", arrays.toArray());
        jsonObject.put("check", "discharge_note");
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "PublishDischarge");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture selector returns RESULT_OK; the other screens reply with result code
        // 111, which the else branch handles.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // selectList is rebuilt as copies, while localMedia keeps the picker's own objects
                // for the next preselection.
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(localMedia.get(i).getPath());
                    media.setRealPath(localMedia.get(i).getRealPath());
                    media.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(media);
                }
                // On Android 10 and later the path is replaced by the real path, so the upload and
                // its object key use the file path rather than the picker's path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                // 多选回调
                operationPicAdapter.notifyDataSetChanged();
            }
        } else {
            if (requestCode == 110 && resultCode == 111) {
                // The notes screen returns its selection as a JSON array string under "json".
                String stringExtra = data.getStringExtra("json");
                List<OptionsBean.DataBean> notelist = JSONArray.parseArray(stringExtra, OptionsBean.DataBean.class);
                setNoteData(notelist);
                savePathologicalBean.setNotebean(notelist);
            } else if (requestCode == 112 && resultCode == 111) {
                String stringExtra = data.getStringExtra("json");
                // sideeffectList counts toward the unsaved-content check in judgeIsShowDialog, but
                // it is not written to jsonObject or the draft.
                List<OptionsBean.ChildrenBean> arrayList = JSONArray.parseArray(stringExtra, OptionsBean.ChildrenBean.class);
                if (sideeffectList.size() == 0) {
                    sideeffectList.addAll(arrayList);
                } else {
                    Iterator<OptionsBean.ChildrenBean> iterator = sideeffectList.iterator();
                    for (int i = 0; i < arrayList.size(); i++) {
                        while (iterator.hasNext()) {
                            OptionsBean.ChildrenBean next = iterator.next();
                            if (next.getParent_id() == arrayList.get(i).getParent_id()) {
                                iterator.remove();
                            }
                        }
                    }
                    sideeffectList.addAll(arrayList);
                }
            } else if (requestCode == 114 && resultCode == 111) {
                // The hospital comes back as a serializable extra and feeds both the view and
                // jsonObject, then the draft.
                HospitalBean.DataBean.NameBean serializable = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(serializable);
                savePathologicalBean.setHospitalbean(serializable);
            } else if (requestCode == 115 && resultCode == 111) {
                // The PDF reference and its display name arrive as two string extras; both are
                // stored in the draft so setDefaultData can restore them together.
                String pdf = data.getStringExtra("pdf");
                String name = data.getStringExtra("pdf_name");
                setPDFData(name, pdf);
                savePathologicalBean.setPdfname(name);
                savePathologicalBean.setPdfurl(pdf);
            }
        }
    }

    /**
     * True when any part of the form holds content: date text, hospital, side effects, images,
     * notes or a PDF URL. Back handling uses it to decide whether to offer saving a draft.
     */
    private boolean judgeIsShowDialog() {
        return !TextUtils.isEmpty(tvDate.getText().toString()) || (savePathologicalBean.getHospitalbean() != null) || (sideeffectList.size() > 0) || (selectList.size() > 0) || savePathologicalBean.getNotebean() != null || !TextUtils.isEmpty(savePathologicalBean.getPdfurl());
    }
}
