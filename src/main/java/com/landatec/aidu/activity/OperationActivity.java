/*
 * Collects one surgery treatment record through a form, keeps an unsaved draft in shared
 * preferences under "operation_save", and publishes the record to the server. Each selection
 * setter updates its view and writes one field into the shared jsonObject request body. The draft
 * object saveOperationBean is updated alongside, so restoring a draft in setDefaultData replays
 * the same setters. Saving runs as a chain: an optional PDF save request, then a request for
 * upload credentials when images are chosen, then one upload per image in turn, and finally
 * publishData posts jsonObject with the collected image addresses. Leaving with content entered
 * offers to keep the draft or discard it.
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

import androidx.annotation.Nullable;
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
import com.landatec.aidu.bean.EventBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * gson, initToolBar, requestNetGet, requestNetPost, requestNetPostJson and the loadNetResult
 * callback are not declared in this class and are inherited from BaseTransparentActivity.
 */
public class OperationActivity extends BaseTransparentActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    private OperationPicAdapter operationPicAdapter;//图片适配器
    /**
     * Images shown in the grid and later uploaded. Each entry is a fresh LocalMedia that holds
     * only the path, real path and mime type copied in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw gallery result. It is passed back to the gallery through selectionMedia so earlier picks
     * open as already selected.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private RxPermissions rxPermissions;

    /**
     * Upload client, rebuilt by initALiUpload on every save from the temporary credentials in
     * aLiUploadBean.
     */
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_pic_num, tv_progress;
    /**
     * Name and URL of the chosen PDF. A non-empty "pdf" entry makes the save button start with the
     * SavePDF request, and this map is the body of that request.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    /**
     * Index of the next image to upload, which also counts finished uploads. initALiUpload resets
     * it to 0 before each upload run.
     */
    private int uploadsize = 0;

    /**
     * Upload results in upload order: bare object keys for video, or media_url plus key for
     * images. publishData sends them as "images".
     */
    private List<String> list = new ArrayList<>();
    private TimePickerView pickerView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Last assessment picked, handed back to the choice screen as its current selection.
     */
    private OptionsBean.DataBean bean_assess;
    /**
     * Draft that is serialized with gson into the "operation_save" preference and read back on the
     * next open.
     */
    private SaveOperationBean saveOperationBean;
    /**
     * Raw draft JSON read in initView and parsed in initData. An empty string means no draft
     * exists.
     */
    private String operation_save;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_operation;
    }

    @Override
    public void initView() {
        // Binding must come first, because initToolBar and every later step use the bound view
        // fields.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "手术", true);
        // One picker serves both date rows. isStartDateClick decides which row receives its
        // result.
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        operation_save = (String) SPUtils.getParam(this, "operation_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));//网格布局
        // selectList is only cleared and refilled, never reassigned, so the list object given to
        // the adapter here stays the one the activity updates.
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);

        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // Without a draft, the form starts empty with a new bean. With a draft, setDefaultData
        // needs operationPicAdapter, which is why the adapter is created above.
        if (TextUtils.isEmpty(operation_save)) {
            saveOperationBean = new SaveOperationBean();
        } else {
            // The parsed bean replaces the draft object, so further edits and a later save
            // continue from the restored values.
            saveOperationBean = gson.fromJson(operation_save, SaveOperationBean.class);
            setDefaultData();
        }
    }

    private boolean isStartDateClick = true;//判断是否是开始日期被点击

    /**
     * Restores the draft by calling the same setters the pickers use, so the views, jsonObject and
     * pdfMap are rebuilt together. Each part is applied only when the draft holds it.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveOperationBean.getTime())) {
            //开始时间
            isStartDateClick = true;
            // isStartDateClick is set just before this call because setTimeData picks the start or
            // end row from that flag.
            setTimeData(saveOperationBean.getTime());
        }
        if (!TextUtils.isEmpty(saveOperationBean.getEndTime())) {
            //结束时间
            isStartDateClick = false;
            setTimeData(saveOperationBean.getEndTime());
        }
        if (saveOperationBean.getHospitalbean() != null) {
            //住院医院
            setHospital(saveOperationBean.getHospitalbean());
        }
        if (saveOperationBean.getAssessbean() != null) {
            //疗效评估
            setAssessData(saveOperationBean.getAssessbean());
        }
        if (saveOperationBean.getSideeffectbean() != null) {
            //副作用
            sideeffectList.addAll(saveOperationBean.getSideeffectbean());
            // sideeffectList is still empty here, so after addAll it holds exactly the draft's
            // side effects before the list and the "side_effect" ids are built.
            setSideeffectData();
        }
        if (saveOperationBean.getSelectList() != null) {
            //治疗图像
            selectList.clear();
            // The grid is refilled from the draft. localMedia is not touched, so only selectList
            // carries these images.
            selectList.addAll(saveOperationBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveOperationBean.getNotebean() != null) {
            //备注描述
            setNoteData(saveOperationBean.getNotebean());
        }
        // A PDF is restored only when both its name and its URL are present.
        if (!TextUtils.isEmpty(saveOperationBean.getPdfname()) && !TextUtils.isEmpty(saveOperationBean.getPdfurl())) {
            //pdf
            setPDFData(saveOperationBean.getPdfname(), saveOperationBean.getPdfurl());
        }
    }

    private void setTimeData(String time) {
        // The start date goes to "treatment_date" and the end date to "treatment_end". Both values
        // use the yyyy-MM-dd text from getTime.
        if (isStartDateClick) {
            tvDate.setText(time);
            jsonObject.put("treatment_date", time);
            // Only a start date enables the save button. Choosing an end date leaves the button as
            // it was.
            tvSave.setEnabled(true);
            saveOperationBean.setTime(time);
        } else {
            tvEndDate.setText(time);
            jsonObject.put("treatment_end", time);
            saveOperationBean.setEndTime(time);
        }

    }

    private void setPDFData(String name, String data) {
        tvPdf.setText(name);
        jsonObject.put("pdf_name", name);
        jsonObject.put("pdf", data);
        // pdfMap mirrors the two jsonObject fields because it is posted on its own as the SavePDF
        // body.
        pdfMap.put("name", name);
        pdfMap.put("pdf", data);
    }

    private void setNoteData(List<OptionsBean.DataBean> notes) {
        tvNote.setVisibility(View.VISIBLE);
        // Names are shown one per line, and ids are joined with commas into "remark". For example,
        // notes (id 3, "A") and (id 7, "B") show "A\nB" and store "3,7". An empty list shows empty
        // text and stores "".
        StringBuilder stringBuilder = new StringBuilder();
        String note_name = "";
        for (int i = 0; i < notes.size(); i++) {
            if (i == 0) {
                note_name = notes.get(0).getName();
                stringBuilder.append(notes.get(0).getId());
            } else {
                note_name += "\n" + notes.get(i).getName();
                stringBuilder.append("," + notes.get(i).getId());
            }
        }
        tvNote.setText(note_name);
        jsonObject.put("remark", stringBuilder.toString());
    }

    /**
     * The adapter and its delete callback are created on the first call only. Later calls just
     * hand over the list again. Each call then rebuilds "side_effect" from the current list.
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Removes the row, then setSideeffectData recomputes the ids. The GONE step
                    // must come after that call because setSideeffectData makes the list visible
                    // again.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    // Rows after the removed one move up by one. For example, with 4 items and
                    // position 1 removed, the size is 3 and rows 1 to 2 are refreshed.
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
        // Comma-joined ids. For example, side effects with ids 2, 5 and 9 give "2,5,9", and an
        // empty list gives "".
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

    private void setAssessData(OptionsBean.DataBean dataBean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(dataBean.getName());
        // The assessment id is sent as a string.
        jsonObject.put("response_evaluation", String.valueOf(dataBean.getId()));
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospital) {
        tvHospital.setText(hospital.getName());
        // The hospital id is stored as the bean returns it, without conversion.
        jsonObject.put("hospital_id", hospital.getId());
    }

    /**
     * Answers from the latest permission request. They are read only after both permissions have
     * replied.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    private void requestPermission() {
        // When both permissions are already granted, the gallery opens with camera access at once.
        // Otherwise an explanation dialog comes before the system request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter restarts for each request, because requestEach emits one Permission
                // per requested name and the decision waits for both.
                grantedCount = 0;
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
                                // Both granted opens the gallery with the camera. Storage alone
                                // opens it without the camera. Camera alone, or neither, only
                                // shows a toast, and the gallery stays closed.
                                if (grantedCount == 2) {
                                    //两项权限都已返回结果
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(OperationActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(OperationActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    @Override
    public void initListener() {
        // The adapter reports taps and deletions by position in selectList.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to selectList.size() is the cell after the last image, and it
                // starts picking. Any other position opens a preview of selectList starting at
                // that image.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(OperationActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // This runs after the adapter has removed the item from selectList. localMedia is
                // trimmed only when it is exactly one longer, which keeps the gallery
                // pre-selection passed in setCamera in step with the displayed images.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.rl_date, R.id.rl_hospital, R.id.rl_assess, R.id.rl_sideeffect, R.id.rl_note,
            R.id.rl_end_date, R.id.rl_pdf})
    public void onViewClicked(View view) {
        // A fresh bundle per click carries the extras for whichever screen this click opens.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                //时间选择器
                isStartDateClick = true;
                // The flag is set first, so the picker's callback writes to the row that was
                // tapped.
                pickerView.show();
                break;
            case R.id.rl_end_date:
                //时间选择器
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_hospital:
                // Request codes 110 to 115 are matched in onActivityResult, where these screens
                // reply with result code 111.
                ActivityUtils.startActivityForResult(OperationActivity.this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_assess:
                bundle.putString("type", "1");
                // The current assessment is sent so the choice screen can show it as selected.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(OperationActivity.this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.rl_sideeffect:
                // The current side effects go as JSON, so the selection screen starts from what is
                // already listed.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(OperationActivity.this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type","remarks");
                ActivityUtils.startActivityForResult(OperationActivity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pdf:
                //跳转添加PDF界面
                ActivityUtils.startActivityForResult(OperationActivity.this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.tv_save:
                // With no PDF, the save starts with images or goes straight to publishing. With a
                // PDF, the SavePDF reply in loadNetResult continues with the same image-or-publish
                // branch.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (selectList.size() > 0) {
                        // The "image" suffix asks for image upload parameters. The reply is tagged
                        // "getUploadMessage".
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

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;

    private void initTimeSelector() {
        // The picker opens on today's date and allows only dates from the start of 1910 up to
        // today. Calendar months are zero-based, so month 0 is January. The type array shows only
        // the year, month and day columns.
        Calendar selectedDate_start = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();//系统当前时间
        Calendar now = Calendar.getInstance();
        // endDate keeps today's year, month and day, so later dates cannot be chosen.
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        //时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //设置本次选择的时间显示
                String time = getTime(date);
                // Routed by isStartDateClick to the start or end date row.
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
                .setDate(selectedDate_start)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats with the default time zone as year-month-day with zero padding, the form stored in
     * jsonObject and in the draft.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onToolBarBack() {
        // The base handling runs first. Then an empty form closes at once, and a form with content
        // asks before closing.
        super.onToolBarBack();
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and super.onKeyDown is not called for it. The only ways out
        // are finish or the buttons of the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下了返回键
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
     * "Leave" discards the draft. "Save" writes the current form into it. Both buttons then close
     * the screen.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing an empty string makes initData start a blank form next time.
                        SPUtils.setParam(OperationActivity.this, "operation_save", "");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are stored only when non-empty. A cleared list is removed from the
                // draft.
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
                // The whole bean is serialized, including the time, hospital, assessment, notes
                // and PDF already set on it, along with the two lists set above.
                String operation_save = gson.toJson(saveOperationBean);
                SPUtils.setParam(OperationActivity.this, "operation_save", operation_save);
                finish();
            }
        }).show();
    }

    /**
     * Opens the multi-select image gallery, allowing 1 to 1000 images without crop or compression.
     * isCamera controls whether a camera entry appears. Passing localMedia pre-selects the
     * previous picks. The result returns to onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {//true 可拍照，false不可
        PictureSelector.create(OperationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                // 最大图片选择数量
                .maxSelectNum(1000)
                // 最小选择数量
                .minSelectNum(1)
                // 每行显示个数
                .imageSpanCount(3)
                // 多选 or 单选
                .selectionMode(PictureConfig.MULTIPLE)
                // 是否可预览图片
                .previewImage(true)
                // 是否可预览视频
                .previewVideo(true)
                // 是否可播放音频
                .enablePreviewAudio(false)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(localMedia)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示15秒以内的视频
                .videoMinSecond(1)// 显示至少1秒的视频
                .recordVideoSecond(15)//视频录制秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Number of permission answers received in the current request round. It is reset to 0 before
     * each request.
     */
    int grantedCount = 0;
    /**
     * Request body built up across the setters. Its possible keys are treatment_date,
     * treatment_end, hospital_id, response_evaluation, side_effect, remark, pdf_name, pdf and
     * images. It persists for the life of the activity.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUploadMessage"://获取阿里云参数
                // A null body ends the save chain here, and no dialog or upload starts.
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    // Only code 200 starts the upload run. Any other code is passed to
                    // Utils.getErrorMsg.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishOperation":
                BaseDataBean publishBean = gson.fromJson(json, BaseDataBean.class);
                if (publishBean.getCode() == 200) {
                    // On success, two EventBus events tell other screens to refresh, the draft is
                    // cleared, and this screen is replaced by the success screen.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                    SPUtils.setParam(this, "operation_save", "");
                    finish();
                    ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(json);
                }
                break;
            case "SavePDF"://保存PDF
                if (json != null) {
                    BaseDataBean dataBean = gson.fromJson(json, BaseDataBean.class);
                    if (dataBean.getCode() == 200) {
                        // After the PDF is saved, the chain continues exactly as the save button
                        // does when no PDF is set.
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
        }
    }

    private void initALiUpload() {
        // The client authenticates with the access key id, secret and security token from the
        // credentials reply, and it talks to the endpoint from the same reply.
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                        aLiUploadBean.getData().getSts().getAccessKeySecret(),
                        aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15 seconds, up to 9 requests may run at once, and a failed request is
        // retried at most twice.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // oss为全局变量，endPoint是一个OSS区域地址
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(),
                credentialProvider, conf);
        // Resetting the index and the result list makes every save upload from the first image
        // again, even after an earlier run that failed.
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // The dialog's views are kept in fields because uploadPic and its callbacks update them on
        // every image.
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
        // A maximum of 100 matches the percentage computed in the progress callback.
        mProgressBar.setMax(100);
    }

    /**
     * Uploads selectList[uploadsize] only. When it succeeds, the callback increments uploadsize
     * and calls this method again on the UI thread, so images go one at a time in list order. Once
     * every image has succeeded, the dialog is dismissed and publishData runs.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label depends on the first item's mime type. For video, index 0 reads as the video
        // and later indexes as its cover. For images, the number is 1-based, so uploadsize 2 shows
        // image 3.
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
        // This guard keeps selectList.get(uploadsize) from being called once every item has been
        // uploaded.
        if (uploadsize < selectList.size()) {
            // The object key is the upload path prefix plus the upload index and the file's last
            // path segment. For example, ".../DCIM/a.jpg" at index 0 becomes prefix + "0_a.jpg".
            String[] split = selectList.get(uploadsize).getPath().split("/");
            String fileName = split[split.length - 1];
            // filePath is both the object key and the value recorded in list after success.
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            // The local file path given here is the path adjusted to the real path on Android 10
            // and later in onActivityResult.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(),
                    filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // The library reports progress off the main thread, so the views are changed
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the long arithmetic from
                            // truncating to 0. For example, 512000 of 2048000 bytes gives 25.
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
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // Whether to store a bare key or prefix it with media_url is decided from the
                    // first item's mime type for every item in the run.
                    if (selectList.get(0).getMimeType().contains("video")) {//如果是视频，就不要拼接了
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The count is compared on the UI thread, where the next upload or the
                            // publish step is started.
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failure stops the run with a toast and no automatic retry. The
                            // next save rebuilds the client and starts again from the first image.
                            alertDialog.dismiss();
                            ToastUtil.show(OperationActivity.this, "图片上传失败，请重试");
                        }
                    });
                    if (clientException != null) {
                        // 本地异常，如网络异常等
                        clientException.printStackTrace();
                    }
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

    private void publishData() {
        // Copies the upload results in order. With no uploads the array is empty, so "images" is
        // still sent.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        // "images" is replaced on every publish, while the other keys keep whatever the setters
        // last wrote.
        jsonObject.put("images", jsonArray.toArray());
        requestNetPostJson(Httpurl.EMR.PublishOperation, jsonObject.toJSONString(), "PublishOperation");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // localMedia keeps the gallery's own result for the next pre-selection, while
                // selectList is rebuilt from reduced copies. Clearing selectList instead of
                // reassigning it keeps the list object the grid adapter was given.
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(localMedia.get(i).getPath());
                    media.setRealPath(((localMedia).get(i).getRealPath()));
                    media.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(media);
                }
                // From Android 10 on, each entry's path is replaced by its real path, which
                // uploadPic reads as the file to send and uses for the object name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 110 && resultCode == 111) {
            //获取已选备注描述数据
            String json = data.getStringExtra("json");
            // The chosen notes arrive as a JSON array in the "json" extra. They update the view
            // and jsonObject and are stored in the draft.
            List<OptionsBean.DataBean> notes = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(notes);
            saveOperationBean.setNotebean(notes);
        } else if (requestCode == 112 && resultCode == 111) {
            //获取已选副作用数据
            String json = data.getStringExtra("json");
            // The returned selection replaces the current side effects entirely, and
            // setSideeffectData then rebuilds the list and the "side_effect" ids.
            List<OptionsBean.ChildrenBean> fxList = JSONArray.parseArray(json, OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(fxList);
            setSideeffectData();
        } else if (requestCode == 113 && resultCode == 111) {
            //获取已选疗效评估数据
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            // The assessment is kept in bean_assess for the next open of the choice screen, and it
            // is also stored in the draft.
            setAssessData(bean_assess);
            saveOperationBean.setAssessbean(bean_assess);
        } else if (requestCode == 114 && resultCode == 111) {//选择医院
            // The picked hospital updates the view and "hospital_id" and is stored in the draft.
            HospitalBean.DataBean.NameBean hospital = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(hospital);
            saveOperationBean.setHospitalbean(hospital);
        } else if (requestCode == 115 && resultCode == 111) {//pdf
            // The PDF's URL and name update the view, jsonObject and pdfMap, and both are stored
            // in the draft.
            String pdfurl = data.getStringExtra("pdf");
            String name = data.getStringExtra("pdf_name");
            setPDFData(name, pdfurl);
            saveOperationBean.setPdfname(name);
            saveOperationBean.setPdfurl(pdfurl);
        }
    }

    /**
     * Side effects chosen so far. Their ids feed "side_effect", and they enter the draft only when
     * the leave dialog's save button is pressed.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;

    //判断是否显示保存dialog
    private boolean judgeIsShowDialog() {
        //如果时间为空且所有数据都没有则不弹窗
        if (TextUtils.isEmpty(tvDate.getText().toString()) && saveOperationBean.getHospitalbean() == null
                && saveOperationBean.getAssessbean() == null && sideeffectList.size() <= 0 && selectList.size() <= 0
                && saveOperationBean.getNotebean() == null && TextUtils.isEmpty(saveOperationBean.getPdfurl())) {
            // No dialog appears only when the form is empty: no start date text, hospital,
            // assessment, side effects, images, notes or PDF URL. An end date alone does not count
            // as content.
            return false;
        }
        //其他情况均需弹窗
        return true;
    }
}
