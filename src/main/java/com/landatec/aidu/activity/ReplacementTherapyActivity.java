/*
 * Collects one replacement-therapy record (start and end dates, hospital, efficacy assessment,
 * side effects, remarks and images), sends it to the server and keeps an unsent draft in
 * preferences under "replacement_save". Each setter writes its choice into the shared jsonObject
 * request body and, for most fields, into saveOperationBean, the draft that setDefaultData
 * restores on the next visit. Dates come from one shared picker, and the other fields come back
 * from child screens through onActivityResult. Saving with media first fetches upload credentials,
 * then uploads files one by one, gathers their keys or URLs in list, and finally posts the JSON.
 * Leaving with unsaved input offers to keep the draft or discard it.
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
import com.landatec.aidu.bean.SaveOperationBean;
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

//替代疗法
public class ReplacementTherapyActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Draft JSON read from preferences at startup; an empty string means there is no draft to
     * restore.
     */
    private String replacement_save;
    /**
     * Draft mirror of the form. Dates, hospital, assessment and notes are copied in as they are
     * chosen, but side effects and media are copied only when the leave dialog's save button is
     * pressed.
     */
    private SaveOperationBean saveOperationBean;
    private RxPermissions rxPermissions;
    /**
     * Per-permission results of the last runtime request; grantedCount counts how many results
     * have arrived so the decision waits for both.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    int grantedCount = 0;
    /**
     * Media shown in the grid and uploaded; on Android 10 and later its paths are replaced by real
     * paths, so it can differ from localMedia.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw picker result, passed back to the picker as the pre-selection when it opens again.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    /**
     * Index of the next file to upload, which also equals the number of files already finished.
     */
    private int uploadsize = 0;
    /**
     * Uploaded object keys or URLs in upload order; publishData sends them as "images".
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body built step by step: treatment_date, treatment_end, hospital_id,
     * response_evaluation, side_effect and remark come from the setters, and images and therapy
     * are added in publishData.
     */
    JSONObject jsonObject = new JSONObject();
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;
    private OptionsBean.DataBean bean_assess;
    private TimePickerView pickerView;
    /**
     * Chooses which date field the shared picker fills: true writes the start date, false the end
     * date.
     */
    private boolean isStartDateClick = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_replacemet_therapy;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "替代疗法", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // The empty default makes a missing key read the same as no draft.
        replacement_save = (String) SPUtils.getParam(this, "replacement_save", "");
    }

    @Override
    public void initData(Bundle bundle) {
        // The picture adapter wraps selectList itself, so in-place changes to that list appear
        // after notifyDataSetChanged. It must exist before setDefaultData runs, because that
        // method notifies it.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        if (TextUtils.isEmpty(replacement_save)) {
            saveOperationBean = new SaveOperationBean();
        } else {
            // Restores the draft into the UI and into jsonObject, so a restored form can be posted
            // without choosing anything again.
            saveOperationBean = gson.fromJson(replacement_save, SaveOperationBean.class);
            setDefaultData();
        }
    }

    /**
     * @function 设置保存的数据
     */
    private void setDefaultData() {
        // The flag is set before each call because setTimeData routes by it. When an end date is
        // stored the flag stays false afterwards, but onViewClicked sets it again before every
        // pick.
        if (!TextUtils.isEmpty(saveOperationBean.getTime())) {
            isStartDateClick = true;
            setTimeData(saveOperationBean.getTime());
        }
        if (!TextUtils.isEmpty(saveOperationBean.getEndTime())) {
            isStartDateClick = false;
            setTimeData(saveOperationBean.getEndTime());
        }

        if (saveOperationBean.getHospitalbean() != null) {
            setHospital(saveOperationBean.getHospitalbean());
        }
        if (saveOperationBean.getAssessbean() != null) {
            bean_assess = saveOperationBean.getAssessbean();
            setAssessData(saveOperationBean.getAssessbean());
        }

        if (saveOperationBean.getSideeffectbean() != null) {
            // Appends to sideeffectList, which is still empty at this point, so the restored items
            // are not duplicated.
            sideeffectList.addAll(saveOperationBean.getSideeffectbean());
            setSideeffectData();
        }
        if (saveOperationBean.getSelectList() != null) {
            // Both lists are filled from the same saved list, so the picker's pre-selection
            // matches what the grid shows.
            selectList.clear();
            selectList.addAll(saveOperationBean.getSelectList());
            localMedia.clear();
            localMedia.addAll(saveOperationBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveOperationBean.getNotebean() != null) {
            setNoteData(saveOperationBean.getNotebean());
        }
    }

    /**
     * Puts a date into its label, the request body and the draft. Only a start date enables the
     * save button, so an end date alone cannot enable saving.
     */
    private void setTimeData(String time) {
        if (isStartDateClick) {
            tvDate.setText(time);
            jsonObject.put("treatment_date", time);
            tvSave.setEnabled(true);
            saveOperationBean.setTime(time);
        } else {
            tvEndDate.setText(time);
            jsonObject.put("treatment_end", time);
            saveOperationBean.setEndTime(time);
        }
    }

    /**
     * Shows the names one per line and sends the ids joined by commas. For example, entries with
     * ids 3 and 7 and names A and B show "A\nB" and put "3,7" under "remark". An empty list shows
     * empty text and sends an empty string.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        String string = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                string = list.get(0).getName();
                stringBuilder.append(list.get(0).getId());
            } else {
                string = string + "\n" + list.get(i).getName();
                stringBuilder.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(string);
        jsonObject.put("remark", stringBuilder.toString());
    }

    /**
     * Creates the adapter only once; later calls just hand it the list again. Each call also
     * rebuilds "side_effect" from the current items, so ids 4, 9 and 12 become "4,9,12" and an
     * empty list becomes "".
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Deleting removes the item and calls setSideeffectData again, so the
                    // "side_effect" string always matches what is left. The list view is hidden
                    // once nothing remains.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    // Rebinds the items after the removed one so their positions, which later
                    // delete callbacks pass in, match the list indices again.
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    setSideeffectData();
                    if (sideeffectList.size() == 0) {
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            sideeffectAdapter.setData(sideeffectList);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(sideeffectList.get(i).getId());
            } else {
                stringBuilder.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", stringBuilder.toString());
    }

    private void setAssessData(OptionsBean.DataBean bean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());
        // The assessment id is sent as a string, while hospital_id below is sent as an Integer.
        jsonObject.put("response_evaluation", String.valueOf(bean.getId()));
    }

    private void setHospital(HospitalBean.DataBean.NameBean bean) {
        tvHospital.setText(bean.getName());
        jsonObject.put("hospital_id", Integer.valueOf(bean.getId()));
    }

    private OperationPicAdapter operationPicAdapter;

    @Override
    public void initListener() {
        // A position equal to selectList.size() is the trailing add cell, which starts permission
        // handling and the picker. For example, with 3 images, position 3 adds and positions 0 to
        // 2 open a full-screen preview.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(ReplacementTherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int i) {
                // Removes entry i from localMedia only when localMedia holds exactly one more item
                // than selectList. For example, 4 against 3 removes it, while equal sizes leave
                // localMedia unchanged.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(i);
                }
            }
        });
    }

    private void requestPermission() {
        // If camera and storage are both already granted, the gallery opens with its camera entry.
        // Otherwise the user first sees an explanation dialog, and the runtime request starts only
        // if they agree.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(ReplacementTherapyActivity.this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestEach emits one Permission per requested name, so the counter is reset
                // here and the outcome is decided on the second emission.
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                // Both granted opens the gallery with a camera entry, and storage
                                // alone opens it without one. Camera alone or neither shows a
                                // toast and opens no picker.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(ReplacementTherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(ReplacementTherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_assess, R.id.rl_sideeffect, R.id.tv_save, R.id.rl_note, R.id.rl_end_date})
    public void onViewClicked(View view) {
        // One bundle is shared by all cases; the hospital screen gets null instead. Request codes
        // 110, 112, 113 and 114 are matched in onActivityResult, where the child screens' result
        // code 111 is expected.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                // The flag must be set before the picker is shown, because the selection callback
                // relies on it to pick the field.
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_end_date:
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_note:
                //备注描述
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;

            case R.id.rl_sideeffect:
                // The current side effects are passed as JSON so the child screen can preselect
                // them.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.rl_assess:
                //疗效评估
                bundle.putString("type", "2");
                // Passes the current assessment, which is null until one has been chosen.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;

            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;

            case R.id.tv_save:
                // Upload state is reset on every save. With media, the flow continues in
                // loadNetResult once credentials arrive; without media, the form is posted at once
                // with an empty images array.
                uploadsize = 0;
                list.clear();
                if (selectList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }
        bundle.clear();
    }

    /**
     * 选择日期的选择器
     */
    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the first day of 1910 up to today. Setting only year,
        // month and day on endDate keeps the current time of day.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // Shows only the year, month and day columns. A confirmed date is formatted by getTime and
        // passed to setTimeData, which fills the field chosen by isStartDateClick.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // form sent as treatment_date and treatment_end.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Asks for confirmation only when judgeIsShowDialog finds entered data; otherwise it
        // closes straight away.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so only this branch decides whether the
        // activity closes.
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

    private void showIosDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving writes an empty draft, which initView then reads as no draft.
                        SPUtils.setParam(ReplacementTherapyActivity.this, "replacement_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Side effects and media reach the draft only here. Empty lists are stored as
                // null, so setDefaultData's null checks skip them on restore.
                if (sideeffectList.size() > 0) {
                    saveOperationBean.setSideeffectbean(sideeffectList);
                } else {
                    saveOperationBean.setSideeffectbean(null);
                }
                if (selectList.size() > 0) {
                    saveOperationBean.setSelectList(selectList);
                } else {
                    saveOperationBean.setSelectList(null);
                }
                String s = gson.toJson(saveOperationBean);
                SPUtils.setParam(ReplacementTherapyActivity.this, "replacement_save", s);
                finish();
            }
        }).show();
    }

    /**
     * 打开相册选择图片
     *
     * @param isCamera 是否显示拍照入口
     */
    private void setCamera(boolean isCamera) {
        // Opens a multi-select image gallery of up to 1000 items, preselected with localMedia. The
        // result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// 图片列表item 缩略图大小
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .selectionMedia(localMedia) //传入已选图片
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
    public void loadNetResult(String tag, String cacheKey, String body, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, body, call, response, e);
        // The tag chooses the handler: "getUploadMessage" is the credential reply from the save
        // button, and "PublishReplacement" is the reply from publishData.
        switch (tag) {
            case "getUploadMessage":
                //获取上传所需的token等信息
                if (body != null) {
                    aLiUploadBean = gson.fromJson(body, ALiUploadBean.class);
                    // A code of 200 builds the storage client and starts uploading; any other code
                    // goes to Utils.getErrorMsg and nothing is uploaded.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(body);
                    }
                }
                break;
            case "PublishReplacement":
                BaseDataBean baseDataBean0 = gson.fromJson(body, BaseDataBean.class);
                if (baseDataBean0 == null) {
                    break;
                }
                // On success the code posts UpDateEMR(1) on the event bus, clears the draft,
                // closes this screen and opens the success screen.
                if (baseDataBean0.getCode() == 200) {
                    EventBus.getDefault().post(new UpDateEMR(1));
                    SPUtils.setParam(this, "replacement_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(body);
                }
                break;
        }
    }

    private void initALiUpload() {
        // Builds the client from the temporary access key, secret and security token returned in
        // the credential reply.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts, up to 9 concurrent requests and 2 retries.
        // This screen still uploads one file at a time.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), provider, conf);
        // The progress dialog must exist before uploadPic, because uploadPic writes into its text
        // views.
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        // The dialog cannot be closed by touching outside it, and its bar maximum of 100 matches
        // the percentage computed per file.
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);//屏幕不能取消，
        mProgressBar.setMax(100);
    }

    /**
     * Each call uploads the file at index uploadsize. On success the index is increased and this
     * method runs again on the UI thread until every file is done. The label's wording depends
     * only on the first item's MIME type.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // If the first item is a video, the first upload is labelled as the video and later ones
        // as its cover; otherwise the label counts images from 1.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :0%");
        // The object key is the server-given path plus the index and the last path segment. For
        // example, ".../DCIM/a.jpg" at index 0 becomes getPath() + "0_a.jpg".
        if (uploadsize < selectList.size()) {
            String[] split = selectList.get(uploadsize).getPath().split("/");
            // The object key is the server-given prefix plus the upload index and the last path
            // segment. For example, ".../DCIM/a.jpg" at index 0 becomes getPath() + "0_a.jpg".
            String filename = split[split.length - 1];
            String upPath = aLiUploadBean.getData().getPath() + uploadsize + "_" + filename;
            // The request reads the file from the local path of the current item.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), upPath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // The progress callback runs off the UI thread, so the view updates are posted
                    // back to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the percentage whole. For example,
                            // 512 of 2048 bytes gives 25.
                            int i = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + i + "%");
                            mProgressBar.setProgress(i);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // When the first item is a video, the bare key is stored; otherwise the
                    // server's media URL prefix is put in front of it.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(upPath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + upPath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With 3 files, the third success makes uploadsize 3, so the dialog
                            // closes and the form is posted; earlier successes start the next
                            // upload.
                            if (uploadsize == selectList.size()) {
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
                    // 请求异常。
                    if (clientException != null) {
                        // 客户端异常，例如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务端异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // A failure closes the dialog and stops the chain. The next press of save
                    // resets the counter and uploads every file again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(ReplacementTherapyActivity.this, "上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    private void publishData() {
        // Copies the collected keys or URLs into the "images" array in upload order; an empty list
        // sends an empty array.
        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        // Marks the record as a replacement therapy, since the request goes to the same comment
        // endpoint.
        jsonObject.put("therapy", "replacement_therapy");
        requestNetPostJson(Httpurl.EMR.PublishComment, jsonObject.toJSONString(), "PublishReplacement");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result is handled under RESULT_OK. The child screens report with result
        // code 111, so their results go through the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // localMedia takes the raw result for the next pre-selection. selectList is
                    // rebuilt from copies that keep only path, real path and MIME type.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia localMedia1 = new LocalMedia();
                        localMedia1.setPath(localMedia.get(i).getPath());
                        localMedia1.setRealPath(localMedia.get(i).getRealPath());
                        localMedia1.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(localMedia1);
                    }
                    // On Android 10 and later each copy's path is replaced by its real path;
                    // uploadPic takes both the file name and the file source from that path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();

                    break;
            }
        } else {
            String jsonString;
            switch (requestCode) {
                case 110:
                    //备注描述
                    if (resultCode == 111) {
                        // The remarks screen returns a JSON array of options, which is shown and
                        // also stored in the draft.
                        jsonString = data.getStringExtra("json");
                        List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(jsonString, OptionsBean.DataBean.class);
                        setNoteData(dataBeans);
                        saveOperationBean.setNotebean(dataBeans);
                    }
                    break;
                case 112:
                    if (resultCode == 111) {
                        jsonString = data.getStringExtra("json");//选择的副作用
                        // Replaces the whole side-effect list with the returned selection. The
                        // draft picks this up only when the leave dialog saves.
                        List<OptionsBean.ChildrenBean> childrenBeans = JSONArray.parseArray(jsonString, OptionsBean.ChildrenBean.class);
                        sideeffectList.clear();
                        sideeffectList.addAll(childrenBeans);
                        setSideeffectData();
                    }
                    break;
                case 113:
                    //疗效评估
                    if (resultCode == 111) {
                        // The assessment is kept in bean_assess so that opening the assessment
                        // screen again preselects it.
                        bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                        setAssessData(bean_assess);
                        saveOperationBean.setAssessbean(bean_assess);
                    }
                    break;
                case 114:
                    if (resultCode == 111) {
                        // The chosen hospital sets hospital_id and is stored in the draft for
                        // restore.
                        HospitalBean.DataBean.NameBean hospital = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                        setHospital(hospital);
                        saveOperationBean.setHospitalbean(hospital);
                    }
                    break;
            }
        }

    }

    /**
     * @function 判断是否有数据
     */
    private boolean judgeIsShowDialog() {
        // Returns false only when everything is empty: no start date text, hospital, assessment,
        // side effects, media or notes. An end date alone does not count, so choosing only an end
        // date lets the screen close without a prompt.
        if (TextUtils.isEmpty(tvDate.getText().toString())
                && saveOperationBean.getHospitalbean() == null
                && saveOperationBean.getAssessbean() == null
                && !(sideeffectList.size() > 0)
                && !(selectList.size() > 0)
                && saveOperationBean.getNotebean() == null) {
            return false;
        } else {
            return true;
        }
    }
}
