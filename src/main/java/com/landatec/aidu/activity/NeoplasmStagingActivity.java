/*
 * Collects a tumor staging record (treatment date, hospital, pictures, remark, tumor position and
 * size, and T, N and M stages) and posts it to the server. Each picker or sub-screen result is
 * written to two places: jsonObject, which is the request body, and saveNeoplasmBean, the draft
 * that is stored as JSON under the "neoplasm_save" preference key and restored on the next visit.
 * Saving with pictures first asks the server for upload credentials. It then uploads the pictures
 * one by one to Alibaba Cloud OSS, collects their keys or URLs, and calls publishData only after
 * that; without pictures it publishes at once. A successful publish clears the draft, posts an
 * UpDateEMR event and opens the success screen. Leaving with any field filled asks whether to keep
 * the draft or drop it.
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
import com.landatec.aidu.bean.CheckBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveNeoplasmBean;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BaseTransparentActivity, which supplies the gson instance, the requestNetGet and
 * requestNetPostJson helpers, and the loadNetResult callback overridden below.
 */
public class NeoplasmStagingActivity extends BaseTransparentActivity {


    /**
     * These views are bound by ButterKnife.bind in initView and are null until that call has run.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_cancer)
    TextView tvCancer;
    @BindView(R.id.tv_cancer_msg)
    TextView tvCancerMsg;
    @BindView(R.id.rl_cancer)
    RelativeLayout rlCancer;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_cancer_show)
    RelativeLayout rlCancerShow;
    @BindView(R.id.tv_T_staging)
    TextView tvTStaging;
    @BindView(R.id.rl_T_staging)
    RelativeLayout rlTStaging;
    @BindView(R.id.tv_N_staging)
    TextView tvNStaging;
    @BindView(R.id.rl_N_staging)
    RelativeLayout rlNStaging;
    @BindView(R.id.tv_M_staging)
    TextView tvMStaging;
    @BindView(R.id.rl_M_staging)
    RelativeLayout rlMStaging;
    /**
     * Built once in initTimeSelector and shown each time the date row is tapped.
     */
    private TimePickerView pickerView;
    private OperationPicAdapter operationPicAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();//选择之后的照片合集
    private RxPermissions rxPermissions;//申请权限
    /**
     * Holds the selection last returned by the picture picker and is handed back to it as
     * preselected items, while selectList holds the copies used for the grid and the upload.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    private AlertDialog alertDialog;
    /**
     * Index of the next file to upload and, after each success, the number uploaded so far;
     * initALiUpload resets it to 0.
     */
    private int uploadsize = 0;
    /**
     * Keys (for videos) or full media URLs (for pictures) of the uploaded files, in upload order;
     * publishData sends them as images.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body built up field by field by the set... helpers and posted by publishData; a key
     * keeps its last value until one of those helpers writes it again.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Draft of the form, filled alongside jsonObject and written as JSON under neoplasm_save when
     * the user chooses Save on leaving.
     */
    private SaveNeoplasmBean saveNeoplasmBean;
    /**
     * Draft JSON read in initView; an empty string means there is no draft to restore.
     */
    private String neoplasm_save;
    /**
     * Last T, N and M choices, sent back to MultipleChoiceActivity as select; they are set only
     * from picker results and stay null after a draft restore.
     */
    private OptionsBean.DataBean bean_t;
    private OptionsBean.DataBean bean_n;
    private OptionsBean.DataBean bean_m;

    @Override
    public void initView() {
        // Binding has to come first because initToolBar and the later setup use the bound views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "肿瘤分期", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Read here so initData can choose between a fresh draft and a restored one.
        neoplasm_save = (String) SPUtils.getParam(this, "neoplasm_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is given selectList itself, so changes to that list are shown after
        // notifyDataSetChanged.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // The adapter must already exist at this point, because setDefaultData copies the draft
        // pictures into selectList and refreshes it.
        if (TextUtils.isEmpty(neoplasm_save)) {
            saveNeoplasmBean = new SaveNeoplasmBean();
        } else {
            saveNeoplasmBean = gson.fromJson(neoplasm_save, SaveNeoplasmBean.class);
            setDefaultData();
        }

    }

    /**
     * Replays each non-empty draft field through the same setters that picker results use, so the
     * labels and jsonObject match the draft. T, N and M are stored as names only, and setTData
     * splits the T name again on restore.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveNeoplasmBean.getTime())) {
            setTimeData(saveNeoplasmBean.getTime());
        }
        if (saveNeoplasmBean.getHospitalbean() != null) {
            setHospital(saveNeoplasmBean.getHospitalbean());
        }
        if (saveNeoplasmBean.getSelectList()!=null){
            selectList.clear();
            selectList.addAll(saveNeoplasmBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveNeoplasmBean.getNotebean()!=null){
            setNoteData(saveNeoplasmBean.getNotebean());
        }
        if (saveNeoplasmBean.getCheckBean()!=null){
            setPosition(saveNeoplasmBean.getCheckBean());
        }
        if (!TextUtils.isEmpty(saveNeoplasmBean.getM_stage())){
            setMData(saveNeoplasmBean.getM_stage());
        }
        if (!TextUtils.isEmpty(saveNeoplasmBean.getT_stage())){
            setTData(saveNeoplasmBean.getT_stage());
        }
        if (!TextUtils.isEmpty(saveNeoplasmBean.getN_stage())){
            setNData(saveNeoplasmBean.getN_stage());
        }
    }

    /**
     * Picking or restoring a date is the only place in this class that enables the save button.
     */
    private void setTimeData(String s) {
        tvDate.setText(s);
        jsonObject.put("treatment_date", s);
        tvSave.setEnabled(true);
    }

    /**
     * grantedCount counts permission results received from requestEach, granted or not. The two
     * flags hold the latest answer for each permission.
     */
    int grantedCount = 0;
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;

    /**
     * Joins names with line breaks for display and ids with commas for remark. For example, items
     * (3, A) and (7, B) show "A\nB" and send "3,7". An empty list leaves the label empty and sends
     * an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                str = list.get(0).getName();
                sb.append(list.get(0).getId());
            } else {
                str = str + "\n" + list.get(i).getName();
                sb.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(str);
        jsonObject.put("remark", sb.toString());
    }

    /**
     * The hospital id is sent as a string.
     */
    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        tvHospital.setText(nameBean.getName());
        jsonObject.put("hospital_id", String.valueOf(nameBean.getId()));
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // If both permissions are already held, the gallery opens with its camera button;
        // otherwise the user sees an explanation before any system prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //权限已申请
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        // Tapping refuse in this dialog does nothing, so the picker stays closed.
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
                        // Reset on each confirmation so the two answers of this request are
                        // counted from zero.
                        grantedCount = 0;
                        // requestEach emits one result per permission, so the decision below waits
                        // until both have arrived.
                        rxPermissions.requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                            writePermissionGrant = permission.granted;
                                        if (permission.name.equals(Manifest.permission.CAMERA))
                                            cameraPermissionGrant = permission.granted;
                                        // If only storage is granted, the gallery opens without a
                                        // camera button; camera alone, or neither, only shows a
                                        // toast.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                //同意获取权限
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(NeoplasmStagingActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(NeoplasmStagingActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_neoplasm_staging;
    }

    @Override
    public void initListener() {
        // A position equal to selectList.size() is one past the last picture and starts the
        // permission flow for adding pictures; any other position opens a preview starting at that
        // index.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(NeoplasmStagingActivity.this)
                            .themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }
            @Override
            public void delete(int position) {
                // localMedia is changed only when it holds exactly one more item than selectList,
                // so after the removal the picker's preselection and the grid have the same size.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }

    /**
     * Each sub-screen is opened with its own request code, which onActivityResult pairs with an
     * expected result code: 114 for hospital, 1113, 1114 and 1115 for T, N and M, 110 for remarks
     * and 1112 for tumor position.
     */
    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.tv_save, R.id.rl_cancer,R.id.rl_T_staging,R.id.rl_N_staging,R.id.rl_M_staging})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_T_staging:
                bundle.putString("type", "T");
                // The previous choice, possibly null, is passed along so the picker can show it as
                // selected.
                bundle.putSerializable("select",bean_t);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1113, bundle);
                break;
            case R.id.rl_N_staging:
                bundle.putString("type", "N");
                bundle.putSerializable("select",bean_n);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1114, bundle);
                break;
            case R.id.rl_M_staging:
                bundle.putString("type", "M");
                bundle.putSerializable("select",bean_m);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1115, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.tv_save:
                // With pictures, saving starts by fetching upload credentials, whose reply arrives
                // under the getUploadMessage tag; otherwise the record is published straight away.
                if (selectList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
            case R.id.rl_cancer:
                ActivityUtils.startActivityForResult(this, PositionChoiceActivity.class, 1112, bundle);
                break;
            default:
                break;
        }
        bundle.clear();
    }

    /**
     * The picker allows dates from the start of 1910 up to today; in Calendar.set, month 0 is
     * January.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // A confirmed date updates the label, jsonObject and the draft together.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
                saveNeoplasmBean.setTime(time);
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
     * Formats the date as zero-padded year-month-day, the form stored in treatment_date and in the
     * draft.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * A filled form asks before leaving; an empty one closes at once.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super, so only the dialog or finish decides whether the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                showIosDialog();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Leave wipes the stored draft and closes; Save writes the current draft and then closes.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(NeoplasmStagingActivity.this, "neoplasm_save", "");
                        finish();
                    }
                })
                .setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pictures are written into the draft only when there are some; otherwise
                        // any earlier picture list is cleared from it.
                        if (selectList.size() > 0) {//保存选择的图片信息
                            saveNeoplasmBean.setSelectList(selectList);
                        } else {
                            saveNeoplasmBean.setSelectList(null);
                        }
                        // The whole draft, including hospital, remark and position beans, is
                        // serialised and read back by initData on the next visit.
                        String json = gson.toJson(saveNeoplasmBean);
                        SPUtils.setParam(NeoplasmStagingActivity.this, "neoplasm_save", json);
                        finish();
                    }
                }).show();
    }

    /**
     * 打开相册选择图片
     */
    private void setCamera(boolean is_camera) {
        // Opens the multi-select image gallery, with the camera button shown only when is_camera
        // is true. Passing localMedia preselects the last choice. The result returns to
        // onActivityResult with PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片：PictureMimeType.ofImage()   视频：PictureMimeType.ofVideo()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(is_camera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 裁剪
                .compress(false)// 压缩
                .hideBottomControls(false) // 显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)//是否开启点击声音
                .selectionMedia(localMedia)//传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到下一张)
                .minimumCompressSize(100)//小于多少kb的图片  不会被压缩
                .synOrAsy(true)//裁剪压缩 同步或异步
                .rotateEnabled(true) //裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)//显示多少秒以内的视频
                .videoMinSecond(1)//显示多少秒以上的视频
                .recordVideoSecond(15) //录制视频秒数 int
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsondata, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, jsondata, call, response, e);
        // Responses are told apart by the tag passed when the request was made.
        switch (tag) {
            case "getUploadMessage":
                if (jsondata != null) {
                    // A 200 code leads into initALiUpload, which reads the STS credentials,
                    // bucket, path and media URL from this bean; other codes go to
                    // Utils.getErrorMsg and no upload starts.
                    aLiUploadBean = gson.fromJson(jsondata, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(jsondata);
                    }
                }
                break;
            case "Publishneoplasm":
                // A null body is ignored, and the screen stays as it is.
                if (jsondata == null) break;
                if (gson.fromJson(jsondata, BaseDataBean.class).getCode() == 200) {
                    // On success, other screens are told through EventBus, the draft is cleared so
                    // the next visit starts empty, and the success screen is opened.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    SPUtils.setParam(this, "neoplasm_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(jsondata);
                }
                break;
            case "SavePDF":
                if (jsondata != null) {
                    BaseDataBean baseDataBean = gson.fromJson(jsondata, BaseDataBean.class);
                    // A successful SavePDF response continues with the same upload-or-publish path
                    // as the save button.
                    if (baseDataBean.getCode() == 200) {
                        if (selectList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(jsondata);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 本地图片上传阿里云
     */
    private void initALiUpload() {
        // The STS credentials come from the latest getUploadMessage response, so a new client is
        // built for each save.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时15秒
        clientConfiguration.setSocketTimeout(15 * 1000); // socket超时15秒
        clientConfiguration.setMaxConcurrentRequest(9); // 最大并发请求数
        clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), provider, clientConfiguration);
        // Resetting the counter and the collected URLs makes a retry after a failed upload start
        // again from the first picture, without mixing in old results.
        uploadsize = 0;
        list.clear();
        setProgressBar();//设置进度条
        uploadPic();
    }

    /**
     * 进度显示
     */
    private void setProgressBar() {
        // Each call inflates a new view and dialog, replacing the references that uploadPic
        // updates.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        // The progress dialog cannot be dismissed by touching outside it; it is closed after the
        // last upload succeeds or when an upload fails.
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // A maximum of 100 matches the whole-percent value computed in the progress callback.
        mProgressBar.setMax(100);
    }

    /**
     * 上传照片
     */
    private void uploadPic() {
        // Guards against a missing dialog so the label and progress views below are never touched
        // before they exist.
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label follows the first item's type: for a video batch, index 0 is the video and
        // later files are its cover.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize==0){
                tv_pic_num.setText("正在上传视频");
            }else {
                tv_pic_num.setText("正在上传视频封面");
            }

        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        // Each new file starts its label at 0% before the first progress callback arrives.
        tv_progress.setText("已上传 :0%");
        // Uploads run one at a time: each success advances uploadsize and calls this method again,
        // and publishData only runs once every entry in selectList is stored. A failure logs the
        // error, closes the dialog, tells the user and starts no further upload, so publishData is
        // not reached from that chain.
        if (uploadsize < selectList.size()) {//上传的次数小于上传图片的张数
            // The object key is the server-given path plus the upload index and the last segment
            // of the local path, e.g. "/storage/emulated/0/DCIM/a.jpg" with path "p/" at index 0
            // gives "p/0_a.jpg", so two files with the same name get different keys.
            String str[] = selectList.get(uploadsize).getPath().split("/");
            String filename = str[str.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;
            // The request names the bucket, the built key and the local file path, so the upload
            // reads the file from getPath().
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                    NeoplasmStagingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the percentage whole; for example,
                            // 512 of 2048 bytes gives 25.
                            int progress = (int) ((currentSize * 100) / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    // Here the division happens first in long arithmetic, so the logged value is 0
                    // until currentSize reaches totalSize and then 100.
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // This runs on the OSS callback thread; the counter is raised here and read
                    // back inside the UI runnable below.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // Videos keep the bare key and pictures get the media URL prefix; the choice
                    // follows the first selected item for the whole batch.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    NeoplasmStagingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the count reaches the size of selectList, every file is stored
                            // and the record is published; otherwise the next file starts.
                            if (uploadsize == selectList.size()) {//上传完成了所有的照片或者视频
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
                    // uploadsize is left where it stopped; a new tap on save fetches fresh
                    // credentials, and initALiUpload starts again from zero.
                    NeoplasmStagingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(NeoplasmStagingActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * 发布数据
     */
    private void publishData() {
        // Copies the collected keys or URLs into a JSON array; if no upload ran during this visit,
        // list is empty and images is sent empty.
        JSONArray array = new JSONArray();
        for (int k = 0; k < list.size(); k++) {
            array.add(list.get(k));
        }
        jsonObject.put("images", array.toArray());
        // check names the record type for the shared CheckCommon endpoint, and the reply comes
        // back under the Publishneoplasm tag.
        jsonObject.put("check", "neoplasm_staging");
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "Publishneoplasm");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is checked only for the picture picker. The sub-screens answer with the custom
        // codes 111 or 112, which are never RESULT_OK and so fall through to the else-if chain.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    // Fresh LocalMedia objects carrying only path, real path and MIME type are
                    // stored, so selectList does not share entries with localMedia.
                    LocalMedia media = new LocalMedia();
                    media.setPath(localMedia.get(i).getPath());
                    media.setRealPath(localMedia.get(i).getRealPath());
                    media.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(media);
                }
                //isAndroidQ：是否是AndroidQ
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //将path替换为真实路径
                    for (int i = 0; i < selectList.size(); i++) {
                        // uploadPic hands getPath() to PutObjectRequest as a local file path and
                        // splits it on "/" for the file name, so on Android Q and above it is
                        // replaced with the real path.
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 110 && resultCode == 111) {
            String json = data.getStringExtra("json");
            // The remark screen returns its choices as a JSON array string, which is parsed with
            // fastjson.
            List<OptionsBean.DataBean> beans = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(beans);
            saveNeoplasmBean.setNotebean(beans);
        }  else if (requestCode == 114 && resultCode == 111) {
            HospitalBean.DataBean.NameBean bean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(bean);
            saveNeoplasmBean.setHospitalbean(bean);
        }else if (requestCode == 1112 && resultCode == 112) {
            CheckBean bean=(CheckBean)data.getSerializableExtra("bean");
            setPosition(bean);
            saveNeoplasmBean.setCheckBean(bean);
        }else if (requestCode == 1113 && resultCode == 111) {
            // The whole choice is kept for preselection next time, but only its name goes into the
            // draft.
            bean_t=(OptionsBean.DataBean)data.getSerializableExtra("bean");
            setTData(bean_t.getName());
            saveNeoplasmBean.setT_stage(bean_t.getName());
        }else if (requestCode == 1114 && resultCode == 111) {
            bean_n=(OptionsBean.DataBean)data.getSerializableExtra("bean");
            setNData(bean_n.getName());
            saveNeoplasmBean.setN_stage(bean_n.getName());
        }else if (requestCode == 1115 && resultCode == 111) {
            bean_m=(OptionsBean.DataBean)data.getSerializableExtra("bean");
            setMData(bean_m.getName());
            saveNeoplasmBean.setM_stage(bean_m.getName());
        }
    }

    private void setMData(String name) {
        tvMStaging.setText(name);
        jsonObject.put("m_stage",name);
    }

    private void setNData(String name) {
        tvNStaging.setText(name);
        jsonObject.put("n_stage",name);
    }

    private void setTData(String name) {
        // Keeps the text before the first full-width colon, so "T2：size" becomes "T2"; a name
        // without that colon is used whole.
        String[] split = name.split("：");
        tvTStaging.setText(split[0]);
        jsonObject.put("t_stage",split[0]);
    }

    /**
     * 肿瘤部位
     */
    private void setPosition(CheckBean data) {
        rlCancerShow.setVisibility(View.VISIBLE);
        tvCancer.setText(data.getPosition_name());
        // Shows both sizes and the unit; for example, first size 3, second size 4 and unit cm give
        // "3*4 cm".
        tvCancerMsg.setText(data.getFirst_size() + "*" + data.getSecond_size() + " " + data.getUnit_name());
        // check_type is sent as a string, while width, height and position are sent as the bean
        // returns them.
        jsonObject.put("check_type", String.valueOf(data.getCheckType()));
        jsonObject.put("width", data.getFirst_size());
        jsonObject.put("height", data.getSecond_size());
        jsonObject.put("position", data.getPoisition());
    }

    /**
     * 如果页面有以下信息填写就会启动询问离开dialog
     */
    private boolean judgeIsShowDialog() {
        // The date is read from its label, and the other fields come from the draft and
        // selectList. If any one of them is set, the leave dialog is shown.
        if (!TextUtils.isEmpty(tvDate.getText().toString())
                || saveNeoplasmBean.getHospitalbean() != null
                || selectList.size() > 0
                || saveNeoplasmBean.getNotebean() != null
                || saveNeoplasmBean.getCheckBean() != null
                ||!TextUtils.isEmpty(saveNeoplasmBean.getM_stage())
                ||!TextUtils.isEmpty(saveNeoplasmBean.getN_stage())
                ||!TextUtils.isEmpty(saveNeoplasmBean.getT_stage())
        ) {
            return true;
        } else {
            return false;
        }
    }
}
