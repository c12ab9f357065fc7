/*
 * Collects one adjuvant-therapy record and posts it as JSON. The record has start and end dates
 * from a date picker, a response evaluation, side effects and remarks chosen in other screens, and
 * images from a gallery picker. Each choice is shown on screen and written into the shared
 * jsonObject body, and most of them also go into a SaveOperationBean draft. That draft is stored
 * in preferences under "adjuvant_save" when the user leaves with save, and restored in initData.
 * Saving with images fetches upload credentials (tag "getUploadMessage"), uploads the files one
 * after another into list, then publishData posts the body; without images it posts at once.
 * Replies are routed by tag through loadNetResult.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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

/**
 * View fields are filled by ButterKnife.bind in initView, so they are null until that call has
 * run.
 */
public class AdjuvantTherapyActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Media shown in the picture grid and uploaded on save; it holds copies built in
     * onActivityResult or items restored from the draft, and the code refills it with clear and
     * addAll rather than assigning a new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;
    private TimePickerView pickerView;
    private OSS oss;
    /**
     * Raw result of the last gallery pick, handed back to the picker through selectionMedia so
     * earlier picks come up preselected.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Index of the next file to upload and, after each success, the count of files already
     * uploaded; initALiUpload resets it to 0.
     */
    private int uploadsize = 0;
    /**
     * Object keys or full URLs of uploaded files, in upload order; publishData sends them under
     * "images".
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body built up as choices are made, with keys such as treatment_date, treatment_end,
     * remark, side_effect and response_evaluation; publishData adds images and therapy.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Chosen side effects; the side-effect adapter is given this list and the delete callback
     * removes from it.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    private ALiUploadBean aLiUploadBean;
    private AlertDialog alertDialog;
    private TextView tv_progress, tv_pic_num;
    private ProgressBar mProgressBar;
    private RxPermissions rxPermissions;
    /**
     * Results of the last permission request, read once both permission callbacks have arrived.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    private OptionsBean.DataBean bean_assess;
    private SaveOperationBean saveOperationBean;
    private OperationAdapter sideeffectAdapter;
    /**
     * Tells setTimeData whether a date from the shared picker is the start date (true) or the end
     * date (false).
     */
    private boolean isStartDateClick = true;
    /**
     * Draft JSON read from preferences; an empty string means no draft was saved.
     */
    private String adjuvant_save;
    /**
     * Counts permission callbacks so the decision in checkPermissionsDialog is taken only after
     * both have arrived.
     */
    int grantedCount = 0;

    @Override
    public void initView() {
        // Must run before initToolBar, which needs the bound toolBar.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "辅助疗法", true);
        // A single picker is built here and reused for both the start and the end date;
        // isStartDateClick picks the target.
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // The stored draft is read here, and initData decides from it whether to start fresh or
        // restore.
        adjuvant_save = (String) SPUtils.getParam(this, "adjuvant_save", "");
    }

    @Override
    public void initData(Bundle bundle) {
        // Pictures are shown as a grid of four columns.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // With no draft a blank bean is used; otherwise the bean is parsed from JSON and its
        // values are pushed back into the views and jsonObject.
        if(TextUtils.isEmpty(adjuvant_save)){
            saveOperationBean = new SaveOperationBean();
        }else{
            saveOperationBean = gson.fromJson(adjuvant_save, SaveOperationBean.class);
            setDefaultData();
        }

    }
    /*
       恢复离开时保存的内容
  */
    private void setDefaultData() {
        // The flag is set before each setTimeData call because the flag, not the argument, decides
        // which field gets the date; it is left false after an end date, but each date click sets
        // it again before the picker opens.
        if(!TextUtils.isEmpty(saveOperationBean.getTime())) {
            isStartDateClick = true;
            setTimeData(saveOperationBean.getTime());
        }
        if(!TextUtils.isEmpty(saveOperationBean.getEndTime())) {
            isStartDateClick = false;
            setTimeData(saveOperationBean.getEndTime());
        }
        if(saveOperationBean.getAssessbean()!=null){
            setAssessData(saveOperationBean.getAssessbean());
        }
        if(saveOperationBean.getSideeffectbean()!=null){
            // Restored items are added to the existing list, which is the one the side-effect
            // adapter will be given.
            sideeffectList.addAll(saveOperationBean.getSideeffectbean());
            setSideeffectData();
        }
        if(saveOperationBean.getSelectList()!=null){
            // The list is refilled in place and the grid told to redraw.
            selectList.clear();
            selectList.addAll(saveOperationBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if(saveOperationBean.getNotebean()!=null){
            setNoteData(saveOperationBean.getNotebean());
        }
    }
    /**
     * Writes the formatted date to three places: the text view, the JSON body and the draft bean.
     * Only a start date enables the save button.
     */
    private void setTimeData(String s) {
        if(isStartDateClick) {
            tvDate.setText(s);
            jsonObject.put("treatment_date", s);
            tvSave.setEnabled(true);
            saveOperationBean.setTime(s);
        }else{
            tvEndDate.setText(s);
            jsonObject.put("treatment_end", s);
            saveOperationBean.setEndTime(s);
        }

    }

    /**
     * Builds the display text and the id string in one pass: names are joined by line breaks and
     * ids by commas. For items (id 3, name A) and (id 7, name B) the view shows "A" over "B" and
     * remark becomes "3,7"; an empty list gives empty text and an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String strNote = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                strNote = list.get(0).getName();
                builder.append(list.get(0).getId());
            } else {
                strNote = strNote + "\n" + list.get(i).getName();
                builder.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(strNote);
        jsonObject.put("remark", builder.toString());
    }

    /**
     * Shows the side-effect list and rewrites side_effect from it. The adapter and its delete
     * callback are created only on the first call, and later calls just pass the list again. Ids
     * 2, 5 and 9 give "2,5,9", and an empty list gives "".
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Deleting goes straight to the shared list, so the row, the JSON body and the
                    // draft saved later all stay in step.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    // Rows after the removed one are rebound so that their stored positions shift
                    // down and a later delete removes the right item.
                    sideeffectAdapter.notifyItemRangeChanged(position,sideeffectList.size()-position);
                    // Calling back into this method rebuilds the side_effect string without the
                    // removed id.
                    setSideeffectData();
                    if(sideeffectList.size()==0)
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            sideeffectAdapter.setData(sideeffectList);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                builder.append(sideeffectList.get(i).getId());
            } else {
                builder.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", builder.toString());

    }

    /**
     * The evaluation's name is shown and its id goes into the body as a string.
     */
    private void setAssessData(OptionsBean.DataBean dataBean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(dataBean.getName());
        jsonObject.put("response_evaluation", String.valueOf(dataBean.getId()));
    }

    @Override
    public void initListener() {
        // A position equal to the list size is treated as the trailing add cell and opens the
        // picker; any other position previews that picture.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(AdjuvantTherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                if (localMedia.size() - 1 == selectList.size())
                    localMedia.remove(position);
            }
        });
    }

    private void requestPermission() {
        // The gallery opens straight away only when camera and storage are both granted; otherwise
        // the user is asked first.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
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
                // requestEach emits one Permission per requested permission, so the count is reset
                // here and the outcome is decided when it reaches 2.
                grantedCount = 0;
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                if(grantedCount==2) {
                                    // Both granted opens the gallery with its camera entry, and
                                    // storage alone opens it without one. With only the camera or
                                    // neither granted, a toast is shown and the gallery does not
                                    // open.
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(AdjuvantTherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    }else {
                                        ToastUtil.show(AdjuvantTherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * Each sub-screen is started with its own request code (113, 110 or 112), and onActivityResult
     * matches those codes when the result code is 111.
     */
    @OnClick({R.id.rl_date, R.id.rl_assess, R.id.rl_sideeffect, R.id.tv_save,R.id.rl_note,R.id.rl_end_date})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_assess://响应评估
                bundle.putString("type", "2");
                // The current evaluation is passed on so that the choice screen can show it as
                // selected.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.rl_date://选择开始日期
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_end_date://选择结束日期
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_note: //备注描述
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_sideeffect://不良反应
                // The current side effects go out as JSON so that the next screen can preselect
                // them.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.tv_save:
                // With pictures chosen, upload credentials are requested first and the post
                // happens after the uploads; with none the body is posted at once.
                if (selectList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }
        bundle.clear();
    }

    private void initTimeSelector() {
        // selectedDate opens the picker at the current day, and startDate and endDate bound the
        // range of dates it offers.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Sets today's year, month and day again, so the range ends at the current day and later
        // days cannot be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker hands back a Date, which is formatted and routed to the start or end
                // field by isStartDateClick.
                String strdate = getTime(date);
                setTimeData(strdate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                .setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText("请选择日期")
                .setOutSideCancelable(false).isCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false).build();
    }

    /**
     * Formats as yyyy-MM-dd using the device's default time zone and locale; a new formatter is
     * made for each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adjuvant_therapy;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Leaving with any content asks whether to save a draft; with nothing entered the screen
        // just closes.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same leave check as the toolbar back button, and returning without
        // calling super keeps the default back handling from running as well.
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
        // Leave clears the stored draft before closing. Save writes the current bean as JSON under
        // the same key, so the next visit restores it.
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(AdjuvantTherapyActivity.this, "adjuvant_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are copied into the draft when non-empty, and cleared from it when
                // empty. Time, assessment and note are already written to the bean when they are
                // chosen.
                if(sideeffectList.size()>0){
                    saveOperationBean.setSideeffectbean(sideeffectList);
                } else {
                    saveOperationBean.setSideeffectbean(null);
                }
                if(selectList.size()>0){
                    saveOperationBean.setSelectList(selectList);
                } else {
                    saveOperationBean.setSelectList(null);
                }
                // The bean already holds the dates, evaluation and notes, set when each was
                // chosen.
                String json = gson.toJson(saveOperationBean);
                SPUtils.setParam(AdjuvantTherapyActivity.this, "adjuvant_save",json);
                finish();
            }
        }).show();
    }
    /**
     * isCamera controls the camera entry inside the gallery. localMedia preselects the earlier
     * picks. The result comes back under request code CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        // The picker returns the original files, because crop and compress are both off, and those
        // files are what uploadPic later reads by path.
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
                .rotateEnabled(true).videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        // Replies are dispatched by the tag given when the request was made; a null result is
        // ignored in every case.
        switch (tag) {
            case "getUploadMessage":
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    // A code of 200 moves on to building the upload client from the returned
                    // credentials; any other code goes to Utils.getErrorMsg.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "PublishAdjuvantTherapy":
                if (result != null) {
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    // On success an UpDateEMR event is posted, the draft is cleared, this screen
                    // closes and the success screen opens.
                    if (bean.getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(AdjuvantTherapyActivity.this, "adjuvant_save", "");
                        finish();
                        ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "SavePDF":
                // A successful reply here continues the same way as the save click: upload first
                // if there are pictures, otherwise post straight away.
                if (result != null) {
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        if (selectList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }


    /**
     * Builds the upload client from the temporary credentials and the endpoint in the reply, then
     * starts the first upload. Resetting uploadsize and list here means a new save after a failed
     * upload starts again from the first file.
     */
    private void initALiUpload() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Both connection and socket timeouts are in milliseconds, so 15000 is 15 seconds.
        conf.setConnectionTimeout(15000);  // 连接超时
        conf.setSocketTimeout(15000);  // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // Builds and shows a new progress dialog that cannot be closed by touching outside it. The
        // bar runs from 0 to 100, matching the percentages computed in uploadPic.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    private void uploadPic() {
        // The dialog is built only if none exists yet.
        if (alertDialog == null)
            setProgressBar();

        // The label depends on the first item's MIME type: with a video first, upload 0 is
        // labelled as the video and later ones as its cover. Otherwise it counts images from 1, so
        // with uploadsize 2 the third image is announced.
        if (selectList.get(0).getMimeType().contains("video")){
            if(uploadsize==0){
                tv_pic_num.setText("正在上传视频");
            }else{
                tv_pic_num.setText("正在上传视频封面");
            }
        }else{
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :0%");
        // Guards the index; the chain only calls back in while uploadsize is below the list size.
        if (uploadsize < selectList.size()) {
            // The file name is the last segment of the local path. For index 2 and a path ending
            // in a.jpg, the key is the server folder followed by 2_a.jpg.
            String[] split = selectList.get(uploadsize).getPath().split("/");
            String filePath = null;
            // The object key is the server-given folder plus the upload index and the local file
            // name, so two files with the same name get distinct keys.
            String name = split[split.length - 1];
            filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            String finalFilePath = filePath;
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percent is computed in long arithmetic before the cast, so 512
                            // of 2048 bytes gives 25.
                            int percent = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + percent + "%");
                            mProgressBar.setProgress(percent);
                        }
                    });
                }
            });

            // The upload runs asynchronously and its callbacks arrive off the main thread, so
            // every view change is posted with runOnUiThread.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The count goes up before the check below, so once the last file is done it
                    // equals the list size.
                    uploadsize++;
                    // With a video first only the raw key is kept; otherwise the media URL prefix
                    // from the credential reply goes before the key.
                    if(selectList.get(0).getMimeType().contains("video")){
                    list.add(finalFilePath);
                } else{
                    list.add(aLiUploadBean.getData().
                                getMedia_url() + finalFilePath);
                }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uploads run one after another: the next starts only after the
                            // previous one succeeds, and after the last the dialog closes and the
                            // body is posted.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // A failure logs, closes the progress dialog and tells the user. uploadsize does
                // not advance, and no further upload or publish is started from here.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(AdjuvantTherapyActivity.this, "上传失败，请重试");
                        }
                    });
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    // Server-side errors carry an error code, a request id and a host id, which
                    // are logged separately.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * Copies the collected upload keys or URLs into a JSON array under "images", so a save without
     * pictures sends an empty array. therapy is fixed to "adjuvant_therapy", and the body goes to
     * the comment endpoint with the tag loadNetResult expects.
     */
    private void publishData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());
        jsonObject.put("therapy", "adjuvant_therapy");
        requestNetPostJson(Httpurl.EMR.PublishComment, jsonObject.toJSONString(), "PublishAdjuvantTherapy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery reports RESULT_OK, while the choice screens report result code 111 and are
        // told apart by request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        // Only the path, real path and MIME type are copied into each new item
                        // shown in the grid and uploaded later.
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // From Android 10 on, each path is replaced with the real path, because the
                    // upload reads getPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int j = 0; j < selectList.size(); j++) {
                            selectList.get(j).setPath(selectList.get(j).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;

            }
        } else if (resultCode == 111) {
            switch (requestCode) {
                case 110:
                    // Each choice screen returns its selection as a JSON string in the "json"
                    // extra.
                    List<OptionsBean.DataBean> noteList = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                    setNoteData(noteList);
                    // The notes are kept in the draft bean here, while side effects are copied
                    // into it only when the draft is saved.
                    saveOperationBean.setNotebean(noteList);
                    break;
                case 112:
                    List<OptionsBean.ChildrenBean> strList = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
                    // The returned selection replaces the old one instead of being added to it.
                    sideeffectList.clear();
                    sideeffectList.addAll(strList);
                    setSideeffectData();
                    break;
                case 113://响应评估
                    // The chosen evaluation is kept as the field so that the next visit to the
                    // evaluation screen preselects it.
                    bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                    setAssessData(bean_assess);
                    saveOperationBean.setAssessbean(bean_assess);
                    break;
            }
        }
    }

    /*  判断是否需要弹出弹框
     *日期、响应评估、不良反应、图片、备注、PDF
     */
    private boolean judgeIsShowDialog() {
        // Checks are made in order and the first one with content returns true. The start date is
        // read from its text view, and the rest come from the bean or the lists.
        if (!TextUtils.isEmpty(tvDate.getText().toString())) return true;
        if (saveOperationBean.getAssessbean() != null) return true;
        if (sideeffectList.size() > 0) return true;
        if (selectList.size() > 0) return true;
        if (saveOperationBean.getNotebean() != null) return true;
        // The PDF URL is read only from the draft bean.
        if (!TextUtils.isEmpty(saveOperationBean.getPdfurl())) return true;
        return false;
    }
}
