/*
 * Edits an existing targeted-therapy record. On start it fetches the record by the "id" extra and
 * fills the dates, medicines, response evaluation, side effects, images and remarks. Each chosen
 * value is also written into the shared jsonObject, which later becomes the request body.
 * Sub-pickers open with startActivityForResult, and onActivityResult updates both the views and
 * jsonObject. On save, images are split into remote URLs and local paths, and local files are
 * uploaded one by one to OSS with credentials fetched from the server. Only after the last upload
 * does publishData send the PATCH-style request; a success response posts two EventBus events and
 * closes the screen.
 */
package com.landatec.aidu.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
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
import com.landatec.aidu.adapter.ChemotherapyMediniceAdapter;
import com.landatec.aidu.adapter.OperationAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.TargetingDetailBean;
import com.landatec.aidu.bean.TargetingMedinice;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PicUtils;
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

public class UpdateTargetingActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.mRecyclerview_medicine)
    RecyclerView mRecyclerviewMedicine;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.tv_sideeffect)
    TextView tvSideeffect;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    /**
     * Images shown in the grid, mixing remote URLs from the loaded record and locally picked
     * files; judgePic sorts them by the "http" prefix at save time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Latest picker result, replaced in onActivityResult; PicUtils.setCamera receives it, and
     * copies of its entries are appended to selectList.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private TimePickerView pickerView;
    /**
     * Tells the single shared date picker which field to fill; onViewClicked sets it just before
     * pickerView.show().
     */
    String timeType = "start";
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Created on the first medicine row; later calls only refresh it.
     */
    private ChemotherapyMediniceAdapter chemotherapyMediniceAdapter;
    /**
     * Medicine rows, from the record or from TreatmentMedicineActivity; publishData turns each
     * into one "treatment" entry.
     */
    private List<MedicineListBean.NameBean> mediniceList = new ArrayList<>();
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Index of the next local image to upload, which is also the count already uploaded; judgePic
     * resets it and only a successful upload increments it.
     */
    private int uploadsize = 0;
    private ProgressBar mProgressBar;
    private AlertDialog alertDialog;
    private TextView tv_progress, tv_pic_num;
    private RxPermissions rxPermissions;
    private OperationAdapter sideeffectAdapter;
    /**
     * Current response evaluation, loaded from the record or returned by the picker; it is also
     * passed back to the picker as the current selection.
     */
    private OptionsBean.DataBean bean_assess;
    /**
     * Selected side effects; their ids are comma-joined into "side_effect" on publish, and the
     * list is sent as JSON to the side-effect picker.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();

    @Override
    public void initView() {
        // Must run before any @BindView field is read.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "靶向", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The picker is built here, ahead of any click that calls pickerView.show().
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is set before the detail request so setDefaultData can call
        // notifyDataSetChanged on it.
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // Bundle.getInt returns 0 when the key is absent; the same id is used again in the save
        // URL.
        targetingId = getIntent().getExtras().getInt("id");
        // For id 42 the URL is PublishTargeting + "/42"; the tag "targetingDetail" selects the
        // branch in loadNetResult that calls setDefaultData.
        requestNetGet(Httpurl.EMR.PublishTargeting + "/" + targetingId, "targetingDetail");
    }

    /**
     * Remote image URLs sent as "images". judgePic fills it with paths already starting with
     * "http", and each successful upload appends media_url plus its object key, so existing images
     * come before new ones.
     */
    List<String> list = new ArrayList<>();

    /**
     * Copies the loaded record into the views. The setters also write into jsonObject, so fields
     * the user leaves alone are still sent with their loaded values on save. Numeric treatment
     * fields arrive as strings and go through Integer.parseInt, which throws NumberFormatException
     * on an empty or non-numeric value.
     */
    private void setDefaultData(TargetingDetailBean.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getTreatment_date())) {
            setStartTime(bean.getTreatment_date());
        }
        if (!TextUtils.isEmpty(bean.getTreatment_end())) {
            setEndTime(bean.getTreatment_end());
        }
        if (bean.getTreatment() != null && bean.getTreatment().size() > 0) {
            for (int i = 0; i < bean.getTreatment().size(); i++) {
                // Each stored treatment becomes the same NameBean type that
                // TreatmentMedicineActivity returns, so publishData serializes loaded and newly
                // added rows the same way.
                MedicineListBean.NameBean nameBean = new MedicineListBean.NameBean();
                nameBean.setId(Integer.parseInt(bean.getTreatment().get(i).getMedicine_id()));
                nameBean.setCn_generic_name(bean.getTreatment().get(i).getMedicine());
                nameBean.setUnit(bean.getTreatment().get(i).getUnit());
                nameBean.setUnitNum(Integer.parseInt(bean.getTreatment().get(i).getDosage()));
                nameBean.setDatenum(Integer.parseInt(bean.getTreatment().get(i).getPeriod_time()));
                nameBean.setDateUnit(bean.getTreatment().get(i).getPeriod_unit());
                nameBean.setTimes(Integer.parseInt(bean.getTreatment().get(i).getTake_time()));
                mediniceList.add(nameBean);
            }
            setMediniceData();
        }
        // The evaluation is restored only when a name is present; an id without a name leaves
        // "response_evaluation" out of the body until the user picks one.
        if (!TextUtils.isEmpty(bean.getResponse_evaluation_name())) {
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setId(bean.getResponse_evaluation());
            dataBean.setName(bean.getResponse_evaluation_name());
            bean_assess = dataBean;
            setAssessData(dataBean);
        }
        if (bean.getSide_effects() != null && bean.getSide_effects().size() > 0) {
            for (int i = 0; i < bean.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                childrenBean.setName(bean.getSide_effects().get(i).getName());
                // The side effect's refer value is used as its id, and that id is what publishData
                // joins into "side_effect".
                childrenBean.setId(bean.getSide_effects().get(i).getRefer());
                childrenBean.setParent_name(bean.getSide_effects().get(i).getParent_name());
                sideeffectList.add(childrenBean);
            }
            setSideeffectData();
        }

        // Path and real path are both set to the stored URL, so the path keeps its "http" prefix
        // even after the Android 10 path swap in onActivityResult, and judgePic does not upload it
        // again.
        if (bean.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < bean.getImages().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(bean.getImages().get(i));
                media.setRealPath(bean.getImages().get(i));
                selectList.add(media);
            }
            operationPicAdapter.notifyDataSetChanged();
        }

        if (bean.getRemarks() != null && bean.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < bean.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(bean.getRemarks().get(i).getName());
                dataBean.setId(bean.getRemarks().get(i).getRefer());
                dataBeans.add(dataBean);
            }
            // setNoteData writes the comma-joined remark ids into "remark" as well as showing the
            // names.
            setNoteData(dataBeans);
        }
    }

    /**
     * When both permissions are already granted the picker opens with its camera flag set to true;
     * otherwise the explanation dialog comes first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, CAMERA) == PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        } else {
            checkPermissionsDialog();
        }

    }

    /**
     * "Refuse" only closes the dialog; the system request starts only from "Agree".
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Counts answers, not grants. requestEach emits one Permission per requested name,
                // so the count reaches 2 once both answers are in, and resetting it makes each tap
                // start fresh.
                grantedCount = 0;
                rxPermissions.requestEach(CAMERA, WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        grantedCount++;
                        if (permission.name.equals(WRITE_EXTERNAL_STORAGE)) {
                            writePermissionGrant = permission.granted;
                        }
                        if (permission.name.equals(CAMERA)) {
                            cameraPermissionGrant = permission.granted;
                        }
                        if (grantedCount == 2) {
                            // Both granted opens the picker with camera; storage alone opens it
                            // with the camera flag false; camera alone or nothing granted only
                            // shows a toast.
                            if (writePermissionGrant && cameraPermissionGrant) {
                                PicUtils.setCamera(UpdateTargetingActivity.this, localMedia, PictureMimeType.ofImage(), true);
                            } else if (writePermissionGrant) {
                                PicUtils.setCamera(UpdateTargetingActivity.this, localMedia, PictureMimeType.ofImage(), false);
                            } else if (cameraPermissionGrant) {
                                ToastUtil.show(UpdateTargetingActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                            } else {
                                ToastUtil.show(UpdateTargetingActivity.this, "已拒权限,如需开启请前往设置手动开启");
                            }
                        }
                    }
                });
            }
        }).show();

    }

    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    int grantedCount = 0;

    @Override
    public void initListener() {
        // A position equal to selectList.size() is treated as the add cell after the images and
        // starts the permission flow; any other position previews the image at that index.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateTargetingActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int i) {
                // localMedia drops index i only when it holds exactly one more entry than
                // selectList.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(i);
                }
            }
        });
    }

    /**
     * The first call sets up the layout manager, adapter and delete callback. Later calls re-show
     * the list, because deleting the last row hides it, and then refresh it.
     */
    private void setMediniceAdapter() {
        if (chemotherapyMediniceAdapter == null) {
            mRecyclerviewMedicine.setLayoutManager(new LinearLayoutManager(this));
            chemotherapyMediniceAdapter = new ChemotherapyMediniceAdapter(this, mediniceList);
            chemotherapyMediniceAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    mediniceList.remove(i);
                    chemotherapyMediniceAdapter.notifyItemRemoved(i);
                    // Rebinds every row after the removed one so their positions stay right;
                    // removing index 1 from 4 rows leaves 3 and rebinds range (1, 2).
                    chemotherapyMediniceAdapter.notifyItemRangeChanged(i, mediniceList.size()-i);
                    if (mediniceList.size() == 0) {
                        mRecyclerviewMedicine.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewMedicine.setAdapter(chemotherapyMediniceAdapter);
            mRecyclerviewMedicine.setVisibility(View.VISIBLE);
        } else {
            if (mRecyclerviewMedicine.getVisibility() == View.GONE) {
                mRecyclerviewMedicine.setVisibility(View.VISIBLE);
            }
            chemotherapyMediniceAdapter.notifyDataSetChanged();
        }
    }

    private OperationPicAdapter operationPicAdapter;
    private int targetingId;

    @OnClick({R.id.rl_medicine, R.id.tv_save, R.id.rl_end_date, R.id.rl_start_date, R.id.rl_sideeffect, R.id.rl_assess, R.id.rl_note})
    public void onViewClicked(View view) {
        // Request codes 1110 to 1114 match the branches in onActivityResult. The medicine picker
        // answers with result code 112 and the others with 111.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_assess:
                bundle.putString("type", "2");
                // bean_assess holds the value loaded from the server or the last picker result, and
                // is passed here as the current selection.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1112, bundle);
                break;
            case R.id.rl_sideeffect:
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1113, bundle);
                break;
            case R.id.rl_medicine:
                bundle.putInt("type", 2);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 1110, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                // The remarks picker gets no current selection, and its result replaces "remark"
                // entirely.
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1114, bundle);
                break;
            case R.id.rl_end_date:
                // Both date rows share one picker; timeType decides whether onTimeSelect writes
                // the start or the end date.
                timeType = "end";
                pickerView.show();
                break;
            case R.id.rl_start_date:
                timeType = "start";
                pickerView.show();
                break;
            case R.id.tv_save:
                // judgePic must run first so uploadList is fresh. With no local images the record
                // is published at once; otherwise upload credentials are fetched first, and the
                // "getUploadMessage" branch of loadNetResult continues the chain.
                judgePic();
                if (uploadList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }
    }

    private void judgePic() {
        // start each save from scratch so a retry doesn't duplicate images or skip uploads
        list.clear();
        uploadsize = 0;
        uploadList=new ArrayList<>();
        for (int i=0;i<selectList.size();i++){
            if (selectList.get(i).getPath().startsWith("http")){
                list.add(selectList.get(i).getPath());
            }else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    /**
     * Request body built up over the screen's life. The setters put treatment_date, treatment_end,
     * response_evaluation and remark, and publishData adds images, side_effect, treatment and
     * _method just before sending.
     */
    JSONObject jsonObject = new JSONObject();

    /**
     * Expects judgePic and any uploads to have finished, so list already holds every image URL; it
     * overwrites the images, side_effect and treatment keys on each call.
     */
    private void publishData() {
        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();

        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }

        jsonObject.put("images", jsonArray.toArray());
        // Side-effect ids 3 and 7 become "3,7"; an empty list sends "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < sideeffectList.size(); j++) {
            if (j == 0) {
                stringBuilder.append(sideeffectList.get(j).getId());
            } else {
                stringBuilder.append("," + sideeffectList.get(j).getId());
            }
        }
        jsonObject.put("side_effect", stringBuilder.toString());
        com.alibaba.fastjson.JSONArray jsonArray1 = new com.alibaba.fastjson.JSONArray();
        // Each medicine row becomes a TargetingMedinice with id, dosage, period and times turned
        // into strings.
        for (int i = 0; i < mediniceList.size(); i++) {
            TargetingMedinice medinice = new TargetingMedinice(String.valueOf(mediniceList.get(i).getId()), mediniceList.get(i).getCn_generic_name(),
                    String.valueOf(mediniceList.get(i).getUnitNum()), mediniceList.get(i).getUnit(),
                    String.valueOf(mediniceList.get(i).getDatenum()), mediniceList.get(i).getDateUnit(),
                    String.valueOf(mediniceList.get(i).getTimes()));
            jsonArray1.add(medinice);
        }
        jsonObject.put("treatment", jsonArray1.toArray());
        // The body goes by POST to the same record URL used for the detail fetch, with "_method"
        // set to PATCH.
        jsonObject.put("_method", "PATCH");
        requestNetPostJson(Httpurl.EMR.PublishTargeting + "/" + targetingId, jsonObject.toJSONString(), "PublishTargeting");
    }

    /**
     * Limits choices to the range from 1910-01-01 to today (Calendar months start at 0, so 0 is
     * January), so a future date cannot be picked; today is preselected.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        endDate.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DATE));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                if (timeType.equals("start")) {
                    setStartTime(time);
                } else {
                    setEndTime(time);
                }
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
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Used both for the loaded record and for picker results, so the view and the body always hold
     * the same end date.
     */
    private void setEndTime(String time) {
        tvEndDate.setText(time);
        jsonObject.put("treatment_end", time);
    }

    /**
     * Setting a start date, from the record or the picker, is what enables the save button in this
     * code.
     */
    private void setStartTime(String time) {
        tvStartDate.setText(time);
        tvSave.setEnabled(true);
        jsonObject.put("treatment_date", time);

    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, the same
     * form as the loaded dates.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Upload settings from the credentials response; uploadPic reads the bucket, path prefix and
     * media URL from it.
     */
    private ALiUploadBean.DataBean dataBean;

    /**
     * Dispatches on the tag given with each request. A null json is ignored, and a non-200 code
     * goes to Utils.getErrorMsg.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        // Stored before initALiUpload, because uploadPic reads the bucket and path
                        // from this field.
                        dataBean = aLiUploadBean.getData();
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();

                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishTargeting"://发布计划

                if (json != null) {
                    // A local BaseDataBean, separate from the upload field with the same name.
                    BaseDataBean dataBean = gson.fromJson(json, BaseDataBean.class);
                    if (dataBean.getCode() == 200) {
                        // Two events are posted so other screens can refresh before this one
                        // closes.
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        EventBus.getDefault().post(new UpDateEMR(1));
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "targetingDetail":
                if (json != null) {
                    TargetingDetailBean bean = gson.fromJson(json, TargetingDetailBean.class);
                    if (bean.getCode() == 200) {
                        // Only the first element of the returned data list is used.
                        setDefaultData(bean.getData().get(0));
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Local file paths waiting for upload, rebuilt by judgePic on each save.
     */
    private List<String> uploadList;

    /**
     * Builds a new OSS client on each save from the temporary key id, secret and token, with
     * 15-second timeouts, up to 9 concurrent requests and 2 retries. It then opens the progress
     * dialog and starts the first upload.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // Progress dialog that touches outside it cannot cancel; its bar max is 100, so progress
        // is shown in percent.
        View dialogView = LayoutInflater.from(UpdateTargetingActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = dialogView.findViewById(R.id.mProgress);
        tv_progress = dialogView.findViewById(R.id.tv_progress);
        tv_pic_num = dialogView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(UpdateTargetingActivity.this)
                .setView(dialogView)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads run one after another. Each success increments uploadsize and either calls this
     * method for the next file or, after the last, closes the dialog and publishes. With 3 local
     * images, indexes 0, 1 and 2 are sent, and once uploadsize reaches 3 publishData runs.
     */
    private void uploadPic() {
        // Recreates the dialog if none exists yet.
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label counts from 1, so index 0 is shown as picture 1.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        if (uploadsize < uploadList.size()) {
            String filePath;
            // The object key is the server-given path prefix plus the upload index and the local
            // file name. For "/storage/x/IMG_1.jpg" at index 0 that is the prefix followed by
            // "0_IMG_1.jpg".
            String[] split = uploadList.get(uploadsize).split("/");
            String s = split[split.length - 1];
            filePath = dataBean.getPath() + uploadsize + "_" + s;
            // Request for the bucket from the credentials, the built object key, and the local
            // file path.
            PutObjectRequest put = new PutObjectRequest(dataBean.getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress callbacks arrive off the UI thread, so the views are updated
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percentage is computed in long and cast afterwards. For 512 of
                            // 2048 bytes this gives 51200 / 2048 = 25.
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
                    // Incremented on the callback thread before the UI step checks it, so the
                    // comparison below sees the new count.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The public address is media_url followed by the same object key used for the
                    // upload.
                    list.add(dataBean.getMedia_url() + filePath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When every file is done, the image list is complete and the record
                            // is sent; otherwise the next index starts.
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // This branch does not call uploadPic or publishData, so after a failed upload
                // nothing more is sent from this chain. The dialog is closed and the user is told,
                // so a new save can start over.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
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
                            ToastUtil.show(UpdateTargetingActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // localMedia is replaced by this pick, while copies of its entries are
                    // appended to selectList, so repeated picks add up in the grid.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // On Android 10 and above, every entry's path is replaced by its real path.
                    // That includes remote entries, whose real path was set to the same URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 1110 && resultCode == 112) {
            // A medicine returned from TreatmentMedicineActivity is appended; existing rows stay.
            MedicineListBean.NameBean medinice = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
            mediniceList.add(medinice);
            setMediniceData();
        }
        if (requestCode == 1112 && resultCode == 111) {
            // Replaces the previous evaluation, both in the view and in the body.
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
        }
        if (requestCode == 1113 && resultCode == 111) {
            String json = data.getStringExtra("json");
            List<OptionsBean.ChildrenBean> childrenBeans = com.alibaba.fastjson.JSONArray.parseArray(json, OptionsBean.ChildrenBean.class);
            // Clearing and refilling keeps the same list object, which setSideeffectData hands to
            // the adapter again.
            sideeffectList.clear();
            sideeffectList.addAll(childrenBeans);
            setSideeffectData();
        } else if (requestCode == 1114 && resultCode == 111) {
            String json = data.getStringExtra("json");
            // The returned remarks replace the previous ones through setNoteData.
            List<OptionsBean.DataBean> dataBeans = com.alibaba.fastjson.JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(dataBeans);
        }
    }

    private void setMediniceData() {
        setMediniceAdapter();
    }

    /**
     * Names are shown one per line, and ids are comma-joined for "remark". Names A and B with ids
     * 4 and 9 show "A\nB" and send "4,9"; an empty list shows "" and sends "".
     */
    private void setNoteData(List<OptionsBean.DataBean> dataBeans) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        String s = "";
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i == 0) {
                s = dataBeans.get(0).getName();
                stringBuilder.append(dataBeans.get(0).getId());
            } else {
                s += "\n" + dataBeans.get(i).getName();
                stringBuilder.append("," + dataBeans.get(i).getId());
            }
        }
        tvNote.setText(s);
        jsonObject.put("remark", stringBuilder.toString());
    }

    private void setAssessData(OptionsBean.DataBean bean_assess) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean_assess.getName());
        // The evaluation id is sent as a string.
        jsonObject.put("response_evaluation", String.valueOf(bean_assess.getId()));
    }

    /**
     * Creates the side-effect adapter on first use; later calls pass the list again. Its delete
     * callback removes a row, rebinds the rows after it, and hides the list once it is empty.
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    sideeffectList.remove(i);
                    sideeffectAdapter.notifyItemRemoved(i);
                    sideeffectAdapter.notifyItemRangeChanged(i, sideeffectList.size()-i);
                    if (sideeffectList.size() == 0) {
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            sideeffectAdapter.setData(sideeffectList);
        }
    }


    @Override
    public int getLayoutResId() {
        // Layout shared with the screen's bound view ids.
        return R.layout.activity_targeting;
    }
}
