/*
 * Edits an existing replacement-therapy record: it loads the record for the id passed in the
 * intent, fills the form, and lets the user change the dates, hospital, remarks, side effects,
 * evaluation and images before sending the whole form back as a JSON post marked PATCH. Each field
 * chooser runs as a separate activity started for a result with its own request code, and its
 * reply in onActivityResult updates both the visible view and the shared jsonObject that is posted
 * later. On save, images are split into remote URLs, which are kept as they are, and local paths,
 * which need upload credentials from the server. Local images are then uploaded one after another
 * through an OSS client, each success adding its public URL to list, and publishData runs only
 * after the last one. Server replies return through loadNetResult, where the tag string picks the
 * branch.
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
import com.landatec.aidu.bean.HospitalBean;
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

/**
 * Form state lives in jsonObject, sideeffectList, selectList, list and bean_assess; the views only
 * mirror it, so any new field must be written into jsonObject or added in publishData to reach the
 * server.
 */
public class UpdateReplacementTherapyActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * One picker serves both the start and the end date; isStartDateClick decides which field a
     * picked date goes to.
     */
    private TimePickerView pickerView;
    /**
     * Stays null until the upload credentials arrive, because initALiUpload builds the client from
     * the server's reply.
     */
    private OSS oss;


    // 图片上传返回的信息
    private ALiUploadBean aLiUploadBean;
    /**
     * Created in initView and used only by the permission dialog to ask for camera and storage
     * together.
     */
    private RxPermissions rxPermissions;
    /**
     * This and cameraPermissionGrant are set one at a time by the permission callback and read
     * only once both answers have arrived.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Images shown in the grid, whether remote entries from the loaded record or local files from
     * the picker; the adapter is built on this same list, so changes are followed by
     * notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local image paths still to upload; judgePic rebuilds it on every save, and it is null before
     * the first save.
     */
    private List<String> uploadList;
    /**
     * Request body, filled field by field: treatment_date, treatment_end, remark,
     * response_evaluation and hospital_id are written as values are chosen, and images,
     * side_effect, therapy and _method are added in publishData just before posting.
     */
    JSONObject jsonObject = new JSONObject();
    private OperationAdapter sideeffectAdapter;
    //待提交的图片地址集合
    private List<String> list = new ArrayList<>();
    //副作用集合
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * True routes a picked date to the start field, false to the end field; each date row sets it
     * before showing the picker.
     */
    private boolean isStartDateClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_replacemet_therapy;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Sets up the toolbar, the shared date picker and the permission helper.
        initToolBar(toolBar, true, "替代疗法", true);

        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }
    /**
     * Id of the record being edited; used both to load its detail and in the URL that saves it.
     */
    private int replacementId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four images per row; the item click handler treats the index just past the last image as
        // the add slot.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);

        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // The launching intent must carry extras; if the replacementId key is missing, getInt
        // reads it as 0.
        replacementId = getIntent().getExtras().getInt("replacementId");
        // Loads the stored record; the query selects the replacement therapy kind, and the reply
        // comes back under the tag replacementDetail.
        requestNetGet(Httpurl.EMR.commentDetail+replacementId+"?therapy=replacement_therapy", "replacementDetail");


    }

    /**
     * Shows the date in whichever field isStartDateClick selects and stores it under the matching
     * key.
     */
    private void setTimeData(String data) {
        if (isStartDateClick) {
            tvDate.setText(data);
            jsonObject.put("treatment_date", data);
            // Save becomes enabled once a start date exists, whether it came from the picker or
            // from the loaded record.
            tvSave.setEnabled(true);
        } else {
            tvEndDate.setText(data);
            jsonObject.put("treatment_end", data);
        }

    }


    /**
     * 设置备注描述
     */
    private void setNoteData(List<OptionsBean.DataBean> selectList) {
        // Shows names one per line but sends the ids comma-joined; for example ids 3 and 7 named A
        // and B give the text "A\nB" and the remark "3,7", and an empty list clears both.
        tvNote.setVisibility(View.VISIBLE);
        String str = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectList.size(); i++) {
            if (i == 0) {
                str = selectList.get(0).getName();
                builder.append(selectList.get(0).getId());
            } else {
                str += "\n" + selectList.get(i).getName();
                builder.append("," + selectList.get(i).getId());
            }
        }

        tvNote.setText(str);
        jsonObject.put("remark", builder.toString());
    }


    /**
     * 设置副作用数据
     */
    private void setSideeffectData() {
        // The adapter is built once and later calls only hand it the list again; items deleted
        // through it are removed from sideeffectList, which publishData reads, so they are not
        // submitted.
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    // Rebinds the rows after the removed one so their positions match again;
                    // removing index 1 of 4 leaves 3 items and refreshes positions 1 and 2.
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    if (sideeffectList.size() == 0) {
                        // Hides the list when the last side effect is deleted, matching
                        // setSideeffectData, which makes it visible again.
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            sideeffectAdapter.setData(sideeffectList);
        }
    }


    /**
     * Current effect evaluation; it is also passed to the chooser as the preselected item, and it
     * stays null until one is loaded or chosen.
     */
    private OptionsBean.DataBean bean_assess;

    /**
     * 设置疗效评估数据
     */
    private void setAssessData(OptionsBean.DataBean bean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());
        // The id is stored as a string, as hospital_id is.
        jsonObject.put("response_evaluation", String.valueOf(bean.getId()));
    }


    /**
     * 设置医院数据
     *
     * @param nameBean
     */
    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        tvHospital.setText(nameBean.getName());
        jsonObject.put("hospital_id", String.valueOf(nameBean.getId()));
    }


    /**
     * 设置详情数据
     *
     * @param bean
     */
    private void setDetailData(ReplacementDetailBean.DataBean bean) {
       // Reuses setTimeData by switching the flag, setting the start date first and then the end
       // date if the record has one; with no end date, treatment_end is never put into jsonObject.
       isStartDateClick=true;
        setTimeData(bean.getTreatment_date());
        if(!TextUtils.isEmpty(bean.getTreatment_end())){
            isStartDateClick=false;
            setTimeData(bean.getTreatment_end());
        }
        if (bean.getHospital() != null) {
            // Wraps the record's hospital in the same bean the hospital chooser returns, so both
            // paths go through setHospital.
            HospitalBean.DataBean.NameBean nameBean = new  HospitalBean.DataBean.NameBean();
            nameBean.setId(bean.getHospital().getId());
            nameBean.setName(bean.getHospital().getName());
            setHospital(nameBean);

        }
        if (!TextUtils.isEmpty(bean.getResponse_evaluation_name())) {
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setId(bean.getResponse_evaluation());
            dataBean.setName(bean.getResponse_evaluation_name());
            bean_assess = dataBean;
            setAssessData(dataBean);
        }

        // Appends to sideeffectList without clearing it, so the detail is expected to load only
        // once.
        if (bean.getSide_effects() != null&&bean.getSide_effects().size()>0) {
            for (int i = 0; i < bean.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                childrenBean.setName(bean.getSide_effects().get(i).getName());
                // The chooser id is taken from refer, so the ids posted later match those the
                // record stored.
                childrenBean.setId(bean.getSide_effects().get(i).getRefer());
                childrenBean.setParent_name(bean.getSide_effects().get(i).getParent_name());
                sideeffectList.add(childrenBean);
            }
            setSideeffectData();
        }

        // Loaded images are remote URLs stored as both path and real path; judgePic keeps paths
        // that start with http, so these are resubmitted without uploading.
        if (bean.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < bean.getImages().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getImages().get(i));
                localMedia.setRealPath(bean.getImages().get(i));
                selectList.add(localMedia);
            }
            operationPicAdapter.notifyDataSetChanged();
        }

        if (bean.getRemarks() != null&&bean.getRemarks().size()>0) {
            List<OptionsBean.DataBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getRemarks().size(); i++) {

                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(bean.getRemarks().get(i).getName());
                // Remark ids likewise come from refer, so setNoteData builds the same comma-joined
                // id list the chooser would.
                dataBean.setId(bean.getRemarks().get(i).getRefer());
                list.add(dataBean);
            }

            setNoteData(list);
        }

    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // The slot after the last image starts the permission check and then the gallery;
                // any other slot previews the images from that position.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateReplacementTherapyActivity.this)
                            .themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    private void requestPermission() {
        // The gallery opens straight away with its camera button only when both camera and storage
        // permission are already granted; otherwise the explanation dialog runs first.
        if (ContextCompat.checkSelfPermission(UpdateReplacementTherapyActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UpdateReplacementTherapyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //相机权限以获取
            setCamera(true);

        } else {
            checkPermissionsDialog();
        }


    }

    /**
     * 权限提示
     */
    private void checkPermissionsDialog() {
        // Explains why the permissions are needed; refusing closes the dialog and does nothing
        // else.
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("同意", R.color.orange,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEach sends one Permission per name, so the counter is reset here
                        // and the outcome is judged when it reaches 2.
                        grantedCount = 0;
                        rxPermissions
                                .requestEach(
                                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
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

                                        // Both granted opens the gallery with the camera button;
                                        // storage alone opens it without the camera button; camera
                                        // alone or neither shows a toast and opens nothing.
                                        if (grantedCount == 2) {
                                            // 所有权限都已经请求完毕，处理授予或拒绝后的逻辑

                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                //相机权限以获取
                                                setCamera(true);
                                            } else {
                                                if (writePermissionGrant) {
                                                    //仅存储权限已获取，不显示拍照按钮
                                                    setCamera(false);
                                                } else if (cameraPermissionGrant) {

                                                    ToastUtil.show(UpdateReplacementTherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                                } else {
                                                    ToastUtil.show(UpdateReplacementTherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                                }

                                            }


                                        }
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Count of permission answers received in the current request round.
     */
    int grantedCount = 0;


    @OnClick({R.id.rl_date, R.id.rl_end_date, R.id.rl_hospital, R.id.rl_note,
            R.id.rl_sideeffect, R.id.tv_save, R.id.rl_assess})
    public void onViewClicked(View view) {
        // One bundle is shared by the branches that pass arguments to a chooser.
        Bundle bun = new Bundle();
        switch (view.getId()) {

            case R.id.rl_date:
                // Each date row sets the flag before showing the same picker, so onTimeSelect
                // writes to the right field.
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_end_date:
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_hospital:
                // Request code 114 is matched in onActivityResult, where the chosen hospital
                // arrives under the extra hospital.
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note:
                bun.putString("title", "备注描述");
                bun.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bun);
                break;
            case R.id.rl_sideeffect:
                bun.putString("title", "副作用记录");
                bun.putString("type", "sideEffects");
                // Sends the current side effects as JSON so the chooser can show them as already
                // selected.
                bun.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bun);
                break;
            case R.id.rl_assess:
                bun.putString("title", "疗效评估");
                bun.putString("type", "2");
                // bean_assess may be null here when no evaluation has been loaded or chosen yet.
                bun.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bun);
                break;

            case R.id.tv_save:

                // Must run first: it rebuilds uploadList and list and resets uploadsize, which the
                // upload chain and publishData depend on.
                judgePic();
                if (uploadList.size() > 0) {
                    // Local images first need upload credentials; the chain continues in
                    // loadNetResult and ends in publishData, while a form with only remote images
                    // is posted right away.
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");

                } else {
                    publishData();
                }
                break;
        }
        bun.clear();
    }

    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Dates can be picked from the first day of 1910 up to today, and today is selected when
        // the picker opens.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        // The end of the range is today's year, month and day, so future dates cannot be picked.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //时间选择器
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
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * 获取时间
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        // Formats the date as a four-digit year, then month and day padded to two digits, joined
        // by hyphens, the same form sent for treatment_date and treatment_end.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }


    private void setCamera(boolean isCamera) {
        // Opens the gallery for multiple images, with the camera button only when isCamera is
        // true; the selection returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(UpdateReplacementTherapyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频 int
                .videoMinSecond(1)// 显示至少多少秒的视频 int
                .recordVideoSecond(15)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                // On code 200 the credentials are stored and the OSS client is built, which starts
                // the upload; any other code hands the raw reply to Utils.getErrorMsg.
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else
                        Utils.getErrorMsg(json);
                }
                break;
            case "PublishOperation":

                BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                // On success an UpDateEMR(1) event is posted on the default EventBus so other
                // screens can refresh, and this screen closes.
                if (baseDataBean.getCode() == 200) {
                    ToastUtil.show("修改成功");
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();
                } else
                    Utils.getErrorMsg(json);
                break;
            case "replacementDetail":
                if (json != null) {
                    ReplacementDetailBean detailBean = gson.fromJson(json, ReplacementDetailBean.class);
                    // Only a reply with code 200 fills the form; otherwise the fields stay empty
                    // and the reply goes to Utils.getErrorMsg.
                    if (detailBean.getCode() == 200) {

                        setDetailData(detailBean.getData());
                    } else
                        Utils.getErrorMsg(json);
                }
                break;

        }

    }

    private void initALiUpload() {

        // The temporary key id, secret and security token all come from the server's reply to
        // getUploadMessage.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The client must exist before uploadPic runs, so the progress dialog and the first upload
        // are started only after it is built.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    /**
     * 判断上传的是网络还是本地地址
     */
    private void judgePic() {
        // Splits selectList by path prefix; for example a path starting with http goes straight
        // into list, while a path such as /sdcard/a.jpg goes into uploadList.
        uploadList = new ArrayList<>();
        list.clear();
        // Resetting the index makes each save, including a retry after a failed upload, start
        // uploading from the first local image.
        uploadsize = 0;
        // 网络图片直接提交，本地图片需要先上传
        for (int s = 0; s < selectList.size(); s++) {

            if (selectList.get(s).getPath().startsWith("http")) {
                list.add(selectList.get(s).getPath());
            } else {
                uploadList.add(selectList.get(s).getPath());
            }
        }


    }

    /**
     * Upload progress dialog, created on first need by setProgressBar.
     */
    private AlertDialog alertDialog;
    //进度条
    private ProgressBar mProgressBar;
    //进度
    private TextView tv_progress;
    //第几张图片
    private TextView tv_pic_num;

    private void setProgressBar() {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);

        // Touches outside the dialog do not close it, so it stays open until the chain finishes or
        // an upload fails.
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);


        // The range 0 to 100 matches the whole-number percent computed in onProgress.
        mProgressBar.setMax(100);

    }

    /**
     * Index of the next image in uploadList. It moves forward after an upload succeeds and is
     * reset when judgePic rebuilds the list.
     */
    private int uploadsize = 0;

    //多张图片上传
    private void uploadPic() {

        // Uploads the image at uploadsize and, from its success callback, calls itself for the
        // next one, so only one upload runs at a time.
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label counts from 1, so index 0 shows as the first image.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        if (uploadsize < uploadList.size()) {
            // 构造上传请求


            String[] split = uploadList.get(uploadsize).split("/");
            // The object key is the server path prefix plus the upload index and the local file
            // name. For example, "/sdcard/DCIM/a.jpg" at index 0 becomes prefix + "0_a.jpg", so
            // two local files with the same name get different keys.
            String fileName = split[split.length - 1];

            final String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            // The request names the bucket from the credentials reply, the object key built above
            // and the local file path to read.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));

            // 设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is reported off the main thread, so the views are updated through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the percent exact in whole
                            // numbers; 300 of 1200 bytes gives 300 * 100 / 1200 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);

                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });

                    Log.e("--进度", currentSize / totalSize * 100L + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");


                    // 图片上传成功后把地址放进集合
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    // The choice is made on the main thread; with 3 local images, the first two
                    // successes bring uploadsize to 1 and 2 and start the next upload, and the
                    // third brings it to 3, which closes the dialog and posts the form.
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
                            // A failure closes the dialog and ends the chain with no further
                            // upload; URLs already added to list are cleared by judgePic on the
                            // next save.
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * 提交替代疗法记录
     */
    private void publishData() {

        // Images sent are the kept remote URLs followed by the newly uploaded ones, in the order
        // they were added to list.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        StringBuilder builder = new StringBuilder();
        // Side-effect ids are comma-joined, so ids 4 and 9 give "4,9", and an empty list gives an
        // empty string.
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                builder.append(sideeffectList.get(i).getId());
            } else {
                builder.append("," + sideeffectList.get(i).getId());
            }
        }

        jsonObject.put("side_effect", builder.toString());
        jsonObject.put("therapy", "replacement_therapy");
        jsonObject.put("_method", "PATCH");
        // The body is posted to the record's URL with _method set to PATCH; the reply is handled
        // under the tag PublishOperation.
        requestNetPostJson(Httpurl.EMR.PublishComment+"/"+replacementId, jsonObject.toJSONString(), "PublishOperation");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker replies with RESULT_OK; the chooser screens reply with code 111
        // and are matched by request code below.
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectListData = PictureSelector.obtainMultipleResult(data);

                // New picks are appended to the existing images, so earlier images stay; the path,
                // real path and mime type are copied into fresh entries.
                for (int i = 0; i < selectListData.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(selectListData.get(i).getPath());
                    localMedia.setRealPath(selectListData.get(i).getRealPath());
                    localMedia.setMimeType(selectListData.get(i).getMimeType());
                    selectList.add(localMedia);
                }
                // On Android 10 and later every entry's path is replaced by its real path, so
                // judgePic and the uploader get the real file path; for loaded remote entries both
                // values are the same URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }

                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 110 && resultCode == 111) {

            // The remarks chooser returns its selection as a JSON array in the extra json.
            List<OptionsBean.DataBean> noteList = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);

            setNoteData(noteList);
        } else if (requestCode == 112 && resultCode == 111) {

            List<OptionsBean.ChildrenBean> sideeffect = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
            // The side-effect chooser returns the full selection, so it replaces the list instead
            // of adding to it.
            sideeffectList.clear();
            sideeffectList.addAll(sideeffect);
            setSideeffectData();

        } else if (requestCode == 113 && resultCode == 111) {
            // Kept in bean_assess so the next opening of the evaluation chooser shows it as
            // selected.
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");

            setAssessData(bean_assess);
        } else if (requestCode == 114 && resultCode == 111) {
            HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(nameBean);
        }


    }
}
