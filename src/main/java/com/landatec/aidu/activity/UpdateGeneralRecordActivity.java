/*
 * Edits one existing general examination record, loaded by the id passed in the intent extras, and
 * saves it back. The user can change the date, remarks, an attached PDF and a set of images. Each
 * change is written into the shared jsonObject body as it is made. On save, judgePic first splits
 * the images into already hosted paths and local paths. Then an optional PDF post runs, then a
 * sequential upload of the local images to object storage with a progress dialog, and last
 * publishData sends the PATCH-style request. Each network reply comes back through loadNetResult
 * by tag, which moves the chain to its next step.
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

public class UpdateGeneralRecordActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    /**
     * Backing list shared with the grid adapter: it holds images loaded from the record as well as
     * newly picked ones, so each change must be followed by notifyDataSetChanged to show up.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;
    /**
     * Request body built up over time: the setters add treatment_date, pdf_name, pdf and remark,
     * and publishData adds images, _method and check just before sending.
     */
    JSONObject jsonObject = new JSONObject();
    private TimePickerView pickerView;
    /**
     * Filled only when a PDF is picked (request 115); while empty, get("pdf") is null, so save
     * skips the PDF post and goes straight to images or publishing.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    /**
     * Index of the next entry of uploadList to upload, and also the count already uploaded;
     * judgePic resets it to 0 on every save.
     */
    private int uploadsize = 0;
    private TextView tv_pic_num;
    /**
     * Final image paths sent by publishData: paths starting with http kept by judgePic, followed
     * by the URL of each uploaded local file in upload order.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Local file paths still to upload; rebuilt by judgePic on each save and read by the save
     * branch, the SavePDF handler and uploadPic.
     */
    private List<String> uploadList;
    private int generalId;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "通用记录", true);
        initTimeSelector();
        // Created here because checkPermissionsDialog uses it later, from the dialog's positive
        // button.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four thumbnails per row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);

        // getExtras() must not be null; if the key is missing, getInt returns 0 and that id is
        // used in both the load and save URLs.
        generalId = getIntent().getExtras().getInt("generalId");
        // The reply arrives in loadNetResult under the tag pathologicalDetail, which fills the
        // form through setDetailData.
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + generalId + "?check=general_examine", "pathologicalDetail");
    }

    /**
     * Shared by the loaded record and the date picker, so both update the label and the body
     * together and enable the save button.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    private void setPDFData(String name, String pdf) {
        tvPdf.setText(name);
        jsonObject.put("pdf_name", name);
        jsonObject.put("pdf", pdf);
    }

    /**
     * Joins names with newlines for display and ids with commas for the body. For example, names
     * A, B with ids 3, 7 give "A\nB" and "3,7". An empty list gives an empty label and an empty
     * remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> data) {
        tvNote.setVisibility(View.VISIBLE);
        String str = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                str = data.get(0).getName();
                stringBuilder.append(data.get(0).getId());
            } else {
                str = str + "\n" + data.get(i).getName();
                stringBuilder.append("," + data.get(i).getId());
            }
        }
        tvNote.setText(str);
        jsonObject.put("remark", stringBuilder.toString());
    }

    /**
     * Fills the form from the server record; the PDF is shown only when both its path and its name
     * are non-empty.
     */
    private void setDetailData(PathologicalDetailBean.DataBean data) {
        setTimeData(data.getTreatment_date());
        if (!TextUtils.isEmpty(data.getPdf()) && !TextUtils.isEmpty(data.getPdf_name()))
            setPDFData(data.getPdf_name(), data.getPdf());


        // Server image paths become both path and realPath, so the Android Q path rewrite in
        // onActivityResult leaves them unchanged, and judgePic keeps those starting with http
        // without uploading them again.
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
        // Each remark's refer is copied into the id, so loaded remarks and remarks picked in the
        // selector both go through setNoteData and yield the same comma-joined id string.
        if(data.getRemarks() != null && data.getRemarks().size() > 0){
            List<OptionsBean.DataBean> mData=new ArrayList<>();
            for (int j=0;j<data.getRemarks().size();j++){
                OptionsBean.DataBean dataBean=new OptionsBean.DataBean();
                dataBean.setName(data.getRemarks().get(j).getName());
                dataBean.setId(data.getRemarks().get(j).getRefer());
                mData.add(dataBean);
            }
            setNoteData(mData);
        }
    }

    /**
     * Opens the gallery with the camera option only if both camera and storage are already
     * granted; otherwise it asks through the explanation dialog first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            setCamera(true);
        }

    }

    /**
     * Shared with the requestEach callback, which sets one flag per permission result and counts
     * the results in grantedCount.
     */
    boolean cameraPermissionGrant, writePermissionGrant;
    private RxPermissions rxPermissions;
    int grantedCount = 0;

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限").setNegativeButton("拒绝",
                R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grantedCount = 0;//每次点击同意的时候都重置
                // 权限请求
                rxPermissions.requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one result for each of the two permissions, so the
                        // combined decision below waits until the count reaches 2.
                        grantedCount++;
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            writePermissionGrant = permission.granted;
                        }
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            cameraPermissionGrant = permission.granted;
                        }
                        if (grantedCount == 2) {//两项权限都已返回结果
                            if (writePermissionGrant && cameraPermissionGrant) {
                                setCamera(true);
                            } else if (writePermissionGrant) {
                                //拥有存储权限
                                setCamera(false);
                            } else if (cameraPermissionGrant) {
                                ToastUtil.show(UpdateGeneralRecordActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                            } else {
                                ToastUtil.show(UpdateGeneralRecordActivity.this, "已拒权限,如需开启请前往设置手动开启");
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
                // A position equal to the image count, one past the last image, is treated as the
                // add tile and starts picking; any other position previews the images starting at
                // that index.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateGeneralRecordActivity.this)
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
     * Each button starts one step: the date picker, the remarks selector (result 110), the PDF
     * search (result 115), or the save chain.
     */
    @OnClick({R.id.rl_date, R.id.tv_save, R.id.rl_note, R.id.rl_pdf})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(UpdateGeneralRecordActivity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pathological_type:
                bundle.putInt("type", 4);
                ActivityUtils.startActivityForResult(UpdateGeneralRecordActivity.this, TreatmentMedicineActivity.class, 113, bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(UpdateGeneralRecordActivity.this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.tv_save:
                // Must run before the checks below, because they read uploadList, which judgePic
                // rebuilds from selectList.
                judgePic();

                // Order of the save chain: the PDF post if a PDF was picked, then the upload
                // credentials and image uploads if any local images exist, then publishData. The
                // SavePDF handler repeats the same image check after the PDF succeeds.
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
        bundle.clear();
    }

    /**
     * 上传就诊就诊时间选择器
     */
    private void initTimeSelector() {
        // The picker opens on today and allows dates from 1 January 1910 (Calendar months start at
        // 0) up to today; the end date is set from a fresh Calendar's year, month and day only.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar mCalender = Calendar.getInstance();
        endDate.set(mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH), mCalender.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        pickerView = new TimePickerBuilder(UpdateGeneralRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);//处理截取时间
                setTimeData(time);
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
     * 处理开始时间为字符串,供用户看得懂
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens; this
        // string is both displayed and sent as treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();

    }

    /**
     * isCamera false hides the camera entry. The chosen items come back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST and are appended to selectList.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(UpdateGeneralRecordActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示QQ底部
                .isGif(true)// 是否显示gif 图片
                .openClickSound(false)// 是否开启点击声音，内部没有集成
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步或异步压缩 true or false ,内部没有实现
                .rotateEnabled(true)// 是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(1)// 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制 0为不限制
                .isDragFrame(false)//视频拖动区间
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String netResult, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, netResult, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                if (netResult != null) {
                    // The reply carries temporary storage credentials, the bucket name and
                    // endpoint, the object path prefix and the public media URL prefix;
                    // initALiUpload and uploadPic read all of these from aLiUploadBean.
                    aLiUploadBean = gson.fromJson(netResult, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(netResult);
                    }
                }
                break;
            case "Publishgeneral":
                if (netResult != null) {
                    if (gson.fromJson(netResult, BaseDataBean.class).getCode() == 200) {
                        ToastUtil.show("修改成功");
                        // Posted on the event bus so other screens can refresh their record lists
                        // before this screen closes.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        finish();
                    } else {
                        Utils.getErrorMsg(netResult);
                    }
                }
                break;
            case "SavePDF":
                if (netResult != null) {
                    BaseDataBean baseDataBean = gson.fromJson(netResult, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // The PDF post succeeded, so the chain continues exactly as the save click
                        // does when no PDF was picked.
                        if (uploadList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(netResult);
                    }
                }
                break;
            case "pathologicalDetail":
                if (netResult != null) {
                    PathologicalDetailBean pathologicalDetailBean = gson.fromJson(netResult, PathologicalDetailBean.class);
                    if (pathologicalDetailBean.getCode() == 200) {
                        setDetailData(pathologicalDetailBean.getData());
                    } else {
                        Utils.getErrorMsg(netResult);
                    }
                }
                break;
        }
    }

    /**
     * Needs aLiUploadBean to be set by the getUploadMessage reply. It builds a storage client from
     * the temporary access key, secret and security token, shows the progress dialog, and starts
     * the first upload.
     */
    private void initALiUpload() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    /**
     * Rebuilds both lists from selectList so that a repeated save starts clean. For example, one
     * path starting with http and one local path give list = [that http path] and uploadList =
     * [the local path].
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

    private void setProgressBar() {
        // The dialog's views are kept in fields because the progress and success callbacks in
        // uploadPic update them for each image.
        View view = LayoutInflater.from(UpdateGeneralRecordActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        // The dialog cannot be closed by touching outside it, so it stays up until the last upload
        // succeeds or an upload fails.
        alertDialog.setCanceledOnTouchOutside(false);
        // The bar runs from 0 to 100, matching the percentage computed in the progress callback.
        mProgressBar.setMax(100);
    }

    /**
     * Uploads a single image, uploadList[uploadsize]; its success callback calls uploadPic again
     * for the next index, so the images go up one at a time, never in parallel.
     */
    private void uploadPic() {
        //多张图片处理，如果有4张图片，list里面存有四张图片的地址信息
        if (alertDialog == null)
            setProgressBar();
        // Shown 1-based, so the first image reads as number 1 while uploadsize is still 0.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        // With an empty uploadList nothing is sent and the chain stops here; the save paths call
        // this only when uploadList has entries.
        if (uploadsize < uploadList.size()) {
            // The object key is the data path plus the upload index and the last segment of the
            // local path. For example, ".../DCIM/IMG_1.jpg" at index 0 gives path + "0_IMG_1.jpg",
            // so two local files with the same file name get different keys.
            String[] arr = uploadList.get(uploadsize).split("/");
            String target = uploadsize + "_" + arr[arr.length - 1];//取出图片名字
            String accessUrl = aLiUploadBean.getData().getPath() + target;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), accessUrl, uploadList.get(uploadsize));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, final long totalSize) {
                    // Progress callbacks may come off the main thread, so the label and bar are
                    // updated through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The byte count is multiplied by 100 while still a long, before
                            // dividing; for example, 512 of 2048 bytes gives 25.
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
                    // The count goes up before the UI step, so the check below compares the
                    // finished count with the total, and the next uploadPic call uses the new
                    // index in its object key.
                    uploadsize += 1;
                    Log.e("--成功--", uploadsize + "");
                    //单张图片处理
                    list.add(aLiUploadBean.getData().getMedia_url() + accessUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last image the dialog closes and the record is published
                            // with the full list; otherwise the next image starts.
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
                    // After a failure the chain stops with the dialog closed. A new save calls
                    // judgePic again, which clears list and resets uploadsize, so everything is
                    // uploaded again from the first local image.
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
     * Copies list into the images field in order. It sends a POST JSON body with _method set to
     * PATCH to the record URL, and check set to the same value used when the record was loaded.
     */
    private void publishData() {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("_method", "PATCH");
        jsonObject.put("check", "general_examine");
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + generalId, jsonObject.toJSONString(), "Publishgeneral", "", false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < medias.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(medias.get(i).getPath());
                        localMedia.setRealPath(medias.get(i).getRealPath());
                        localMedia.setMimeType(medias.get(i).getMimeType());
                        selectList.add(localMedia);
                    }
                    // On Android Q and above, every item's path is replaced by its realPath. Items
                    // loaded from the record have equal path and realPath, so this only changes
                    // newly picked files.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for(int i=0;i<selectList.size();i++){
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 110 && resultCode == 111) {
            // The remarks selector returns its choices as a JSON array of name/id beans, which
            // replaces the previous remark text and ids.
            String json = data.getStringExtra("json");
            List<OptionsBean.DataBean> mData = JSONArray.parseArray(json,
                    OptionsBean.DataBean.class);
            setNoteData(mData);
        } else if (requestCode == 115 && resultCode == 111) {
            String pdf = data.getStringExtra("pdf");
            String pdfName = data.getStringExtra("pdf_name");
            // Stored in pdfMap for the PDF post made on save, and in jsonObject through setPDFData
            // for the record body.
            pdfMap.put("name", pdfName);
            pdfMap.put("pdf", pdf);
            setPDFData(pdfName, pdf);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_general_record;
    }
}
