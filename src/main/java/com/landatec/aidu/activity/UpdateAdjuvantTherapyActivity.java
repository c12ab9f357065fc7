/*
 * Edits an existing adjuvant-therapy record. It loads the record by the id in the intent, then
 * shows its start and end dates, response evaluation, side effects, images and remarks, and copies
 * the editable fields into a shared JSONObject. The user changes fields through a date picker and
 * through child selection screens whose results come back in onActivityResult. On save, images are
 * split into remote URLs and local paths; local ones are uploaded one at a time to OSS under a
 * progress dialog, and only after the last success does publishData add images and side effects
 * and post the update.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.ReplacementDetailBean;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdateAdjuvantTherapyActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;

    /**
     * One picker serves both date rows; isStartDateClick decides which row and JSON key receive
     * the picked date.
     */
    private TimePickerView pickerView;
    /**
     * Set to true by the start-date row and false by the end-date row, and set explicitly by
     * setDetailData before each call to setTimeData.
     */
    private boolean isStartDateClick = true;

    /**
     * Holds both remote URLs from the loaded record and local paths from the gallery; the picture
     * adapter shares this list, and judgePic later splits it by an "http" prefix.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;

    private OperationAdapter sideeffectAdapter;
    /**
     * Current evaluation choice, passed to the selection screen so it can preselect it.
     */
    private OptionsBean.DataBean bean_assess;
    /**
     * Shared by reference with the side-effect adapter, so removals in the delete callback change
     * what publishData sends.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Request body built up over time: the setters put treatment_date, treatment_end, remark and
     * response_evaluation, and publishData adds images, side_effect, therapy and _method.
     */
    JSONObject jsonObject = new JSONObject();

    private ALiUploadBean aLiUploadBean;
    private OSS             oss;
    /**
     * Index of the next local image to upload, which is also the count of uploads that succeeded
     * so far.
     */
    private int             uploadsize  = 0;
    /**
     * Local image paths waiting for upload; it stays null until judgePic runs on save.
     */
    private List<String>    uploadList;
    /**
     * Final image URLs for the request: remote images kept by judgePic, followed by the URL of
     * each successful upload.
     */
    private List<String>    list = new ArrayList<>();
    private TextView        tv_pic_num;
    private TextView        tv_progress;
    private ProgressBar     mProgressBar;
    private AlertDialog     alertDialog;

    /**
     * Record id from the intent, used in both the detail GET URL and the update URL.
     */
    private int adjuvantId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adjuvant_therapy;
    }

    @Override
    public void initView() {
        // Views must be bound before initToolBar and the later setup use them.
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"辅助疗法",true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four-column grid; the adapter holds selectList itself, so changing that list and calling
        // notify is enough to refresh it.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // The launching intent must carry extras; Bundle.getInt returns 0 when the "adjuvantId"
        // key is absent.
        adjuvantId = getIntent().getExtras().getInt("adjuvantId");
        // The tag "adjuvantDetail" selects the branch in loadNetResult that parses the response
        // and calls setDetailData.
        requestNetGet(Httpurl.EMR.commentDetail + adjuvantId + "?therapy=adjuvant_therapy", "adjuvantDetail");
    }

    private void setTimeData(String data){
        // Only setting the start date enables the save button; the end date just updates its text
        // and key.
        if (isStartDateClick){
            tvDate.setText(data);
            jsonObject.put("treatment_date",data);
            tvSave.setEnabled(true);
        }else {
            tvEndDate.setText(data);
            jsonObject.put("treatment_end",data);
        }
    }

    //备注
    private void setNoteData(List<OptionsBean.DataBean> list){
        // Names are joined by newlines for display and ids by commas for the "remark" field. For
        // example, items (id 3, "A") and (id 7, "B") give the text "A\nB" and the remark "3,7". An
        // empty list still shows the view, with empty text and an empty remark.
        tvNote.setVisibility(View.VISIBLE);
        String Note = "";
        StringBuilder builder = new StringBuilder();
        for (int i =0 ;i<list.size();i++){
            if (i==0){
                Note = list.get(0).getName();
                builder.append(list.get(0).getId());
            }else {
                Note = Note + "\n" +list.get(i).getName();
                builder.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(Note);
        jsonObject.put("remark",builder.toString());
    }

    //副作用
    private void setSideeffectData(){
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        // The adapter is created once, on the first call; later calls only hand it the same list
        // again. Its delete callback edits sideeffectList directly and hides the list when the
        // last item is removed.
        if (sideeffectAdapter == null){
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    // Rows after the removed one are rebound so their positions shift down. For
                    // example, with 5 items, deleting at 1 leaves 4 and refreshes 3 rows starting
                    // at position 1.
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    if (sideeffectList.size() == 0){
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        }else {
            sideeffectAdapter.setData(sideeffectList);
        }
    }

    //疗效评估
    private void setAssessData(OptionsBean.DataBean assess){
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(assess.getName());
        // The evaluation id is stored as a string, not a number.
        jsonObject.put("response_evaluation",String.valueOf(assess.getId()));
    }

    //填充数据
    private void setDetailData(ReplacementDetailBean.DataBean bean) {
        // isStartDateClick is set before each setTimeData call so the loaded start and end dates
        // go to the right views and keys; it is left false when an end date exists, and each row
        // click sets it again.
        isStartDateClick = true;
        setTimeData(bean.getTreatment_date());
        if (!TextUtils.isEmpty(bean.getTreatment_end())){
            isStartDateClick = false;
            setTimeData(bean.getTreatment_end());
        }
        if (!TextUtils.isEmpty(bean.getResponse_evaluation_name())){
            // A bean is built from the stored id and name so it has the same form as one returned
            // by the evaluation screen, and can be sent as the preselection.
            OptionsBean.DataBean assess = new OptionsBean.DataBean();
            assess.setId(bean.getResponse_evaluation());
            assess.setName(bean.getResponse_evaluation_name());
            bean_assess = assess;
            setAssessData(assess);
        }

        if (bean.getSide_effects() != null && bean.getSide_effects().size() > 0){
            // Loaded side effects are appended to sideeffectList, each using its refer value as
            // the id that publishData later sends.
            for (int i = 0; i < bean.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                childrenBean.setName(bean.getSide_effects().get(i).getName());
                childrenBean.setId(bean.getSide_effects().get(i).getRefer());
                childrenBean.setParent_name(bean.getSide_effects().get(i).getParent_name());
                sideeffectList.add(childrenBean);
            }
            setSideeffectData();
        }

        if (bean.getImages() != null){
            // Stored image paths are used as both path and realPath. Paths beginning with "http"
            // are kept as already uploaded when saving; any other path would be uploaded as a
            // local file.
            selectList.clear();
            for (int i = 0; i < bean.getImages().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getImages().get(i));
                localMedia.setRealPath(bean.getImages().get(i));
                selectList.add(localMedia);
            }
            operationPicAdapter.notifyDataSetChanged();
        }

        if (bean.getRemarks() != null && bean.getRemarks().size() > 0){
            List<OptionsBean.DataBean> remarkList = new ArrayList<>();
            // Each remark's refer value becomes its id, so the joined remark string uses the same
            // ids the selection screen returns.
            for (int i = 0; i < bean.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(bean.getRemarks().get(i).getName());
                dataBean.setId(bean.getRemarks().get(i).getRefer());
                remarkList.add(dataBean);
            }
            setNoteData(remarkList);
        }
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the list size is the trailing add slot past the last image,
                // so it opens the permission check and then the gallery; any other position
                // previews the images starting at that one.
                if (position == selectList.size()){
                    requestPermission();
                }else {
                    PictureSelector.create(UpdateAdjuvantTherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
            }
        });

    }

    //权限申请结果计数
    int grantedCount = 0;
    /**
     * requestEach emits one Permission per requested name, so grantedCount reaching 2 means both
     * results are in. The two flags keep each result until then.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    private void requestPermission() {
        // With both permissions already granted, the gallery opens with the camera entry and no
        // prompt is shown.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
                        // The counter is reset before each request so a repeated tap starts
                        // counting from zero.
                        grantedCount = 0;
                        rxPermissions.requestEach(android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }

                                        // Both granted opens the gallery with camera; storage only
                                        // opens it without camera; camera only shows a
                                        // storage-denied toast; neither shows a denied toast.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(UpdateAdjuvantTherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(UpdateAdjuvantTherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                })
                .show();
    }

    @OnClick({R.id.rl_date, R.id.tv_save, R.id.rl_assess, R.id.rl_sideeffect, R.id.rl_note, R.id.rl_end_date})
    public void onViewClicked(View view) {
        // One bundle is shared by every branch and cleared after the switch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_end_date:
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_assess:
                bundle.putString("title", "疗效评估");
                bundle.putString("type", "2");
                bundle.putSerializable("select",bean_assess);
                // The request codes 110, 112 and 113 are matched in onActivityResult together with
                // result code 111.
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.rl_sideeffect:
                bundle.putString("title", "副作用记录");
                bundle.putString("type", "sideEffects");
                // Current side effects are sent as JSON so the selection screen can mark them as
                // already chosen.
                bundle.putString("selectList",gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.tv_save:
                // judgePic must run first, because it builds uploadList and resets list and
                // uploadsize. If there are local images, upload credentials are requested under
                // the tag "getUploadMessage", which leads to the upload chain and then publishing;
                // otherwise the record is published at once with the remote URLs.
                judgePic();
                if (uploadList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                }else {
                    publishData();
                }
                break;
            default:
                break;
        }
        bundle.clear();
    }

    private void initTimeSelector() {
            //时间选择器
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(1910, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // endDate gets today's year, month and day; the time of day stays at the current
            // moment.
            endDate.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DATE));
            pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String time = getTime(date);
                    setTimeData(time);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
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
                    .setDate(selectedDate)//默认选中当前时间
                    .setRangDate(startDate,endDate)//起始终止年月日设定
                    .setLabel("年","月","日","时","分","秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
    }

    private String getTime(Date date) {//格式化为年月日
        // Zero-padded year, month and day joined by hyphens, formatted in the default locale.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    //开启相册
    private void setCamera(boolean isCamera) {
        // Multi-selection of up to 1000 images; isCamera controls whether a camera entry appears.
        // The selection returns to onActivityResult under CHOOSE_REQUEST.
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
        // Each case matches the tag passed to the request that produced this response.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "adjuvantDetail":
                if (json != null){
                    ReplacementDetailBean replacementDetailBean = gson.fromJson(json,ReplacementDetailBean.class);
                    // Code 200 means success; any other code is handed to Utils.getErrorMsg with
                    // the raw JSON.
                    if (replacementDetailBean.getCode() == 200){
                        setDetailData(replacementDetailBean.getData());
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUploadMessage":     //oss授权
                if (json != null){
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // On success the OSS client is built from the returned credentials and the
                        // first upload starts.
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishAdjuvant":
                if (json != null){
                    if (gson.fromJson(json,BaseDataBean.class).getCode() == 200){
                        ToastUtil.show("修改成功");
                        // Other subscribers are told through EventBus that the record changed, and
                        // then the screen closes.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        finish();
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initALiUpload() {
        // Temporary STS credentials from the server response sign every upload made by this
        // client.
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken()
        );
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are 15 seconds, with up to 9 concurrent requests and 2 retries; the upload
        // chain here still sends one image at a time.
        conf.setConnectionTimeout(15 * 1000); // connection timeout 15s
        conf.setSocketTimeout(15 * 1000); // socket timeout 15s
        conf.setMaxConcurrentRequest(9); // max concurrent requests
        conf.setMaxErrorRetry(2); // retry count

        oss = new OSSClient(this.getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), ossCredentialProvider, conf);

        // The progress dialog is shown before the first upload starts.
        setProgressBar();
        uploadPic();
    }

    //区分已上传的网络图片和待上传的本地图片
    private void judgePic() {
        // Everything is reset on each save, so saving again after a failure sorts the images again
        // and re-uploads every local one. For example, [an http URL, /storage/a.jpg] puts the URL
        // into list and the local path into uploadList.
        uploadList = new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http")){
                list.add(selectList.get(i).getPath());
            }else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    private void setProgressBar() {
        // The dialog cannot be closed by touching outside it, and the bar ranges from 0 to 100.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress,null,false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    //上传图片
    private void uploadPic() {
        if (alertDialog == null)
            setProgressBar();

        // The shown image number is 1-based, so uploadsize 0 reads as the first image.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // Guards the index so nothing is sent once every local path has been handled.
        if (uploadsize < uploadList.size()) {
            // The object key is the server-given path prefix plus the upload index and the last
            // path segment of the local file. For example, a local path ending in "/a/b/x.jpg"
            // at index 0 becomes prefix + "0_x.jpg".
            String name[] = uploadList.get(uploadsize).split("/");
            // The object key is the server-given path prefix, the upload index and the last path
            // segment of the local file. For example, a local path ending in "/a/b/x.jpg" at index
            // 0 becomes prefix + "0_x.jpg".
            String mName = name[name.length - 1];
            String filePath = this.aLiUploadBean.getData().getPath() + uploadsize + "_" + mName;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    UpdateAdjuvantTherapyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The product is computed in long before the cast; for example, 512 of
                            // 2048 bytes gives 25. The views are updated inside runOnUiThread.
                            int percent = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + percent + "%");
                            mProgressBar.setProgress(percent);
                        }
                    });

                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The index advances only here, and the stored URL is media_url plus the same
                    // key used for the upload.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);

                    UpdateAdjuvantTherapyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each success starts the next upload, and the last one closes the
                            // dialog and publishes, so uploads run strictly in sequence.
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // A failed upload is logged, the dialog is closed and a message is shown.
                // uploadsize does not advance, and publishData is not called.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    UpdateAdjuvantTherapyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.show(UpdateAdjuvantTherapyActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    private void publishData(){
        JSONArray jsonArray = new JSONArray();
        // Images keep the order of list: remote URLs in their selectList order first, then
        // uploaded ones in upload order.
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images",jsonArray.toArray());
        StringBuilder builder = new StringBuilder();
        //副作用
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0){
                builder.append(sideeffectList.get(i).getId());
            }else {
                builder.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect",builder.toString());
        jsonObject.put("therapy","adjuvant_therapy");
        // The update is sent as a POST whose body carries _method PATCH, to the PublishComment URL
        // followed by the record id, under the tag "PublishAdjuvant".
        jsonObject.put("_method","PATCH");
        requestNetPostJson(Httpurl.EMR.PublishComment + "/" + adjuvantId, jsonObject.toJSONString(), "PublishAdjuvant");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery returns RESULT_OK here; the selection screens answer with result code
        // 111, handled in the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片回调
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < mList.size(); i++) {
                        // Picked images are copied into new LocalMedia objects and appended, so
                        // images already in the list are kept.
                        LocalMedia media = new LocalMedia();
                        media.setPath(mList.get(i).getPath());
                        media.setRealPath(mList.get(i).getRealPath());
                        media.setMimeType(mList.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // From Android 10 on, every entry's path is replaced by its realPath,
                    // including loaded remote entries, whose realPath equals their path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }

                    operationPicAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else {
            // Each branch reads the "json" or "bean" extra from data, so the selection screens
            // must send it together with result code 111.
            if (requestCode == 110 && resultCode == 111) {        //备注描述
                setNoteData(JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class));
            }else if (requestCode == 112 && resultCode == 111) {        //副作用描述
                // The returned selection replaces the side-effect list completely instead of
                // adding to it.
                List<OptionsBean.ChildrenBean> getList = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
                sideeffectList.clear();
                sideeffectList.addAll(getList);
                setSideeffectData();
            } else if (requestCode == 113 && resultCode == 111) {        //疗效评估
                // The chosen evaluation is kept so the next visit to the evaluation screen
                // preselects it.
                bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                setAssessData(bean_assess);
            }
        }
    }
}
