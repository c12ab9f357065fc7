/*
 * Edits an existing immunotherapy record. It loads the record by the "id" intent extra and fills
 * the form, then lets the user change dates, medicines, hospital, response assessment, side
 * effects, remarks and images. Most fields are edited in child screens, whose results arrive in
 * onActivityResult. Each setter writes its value into the shared jsonObject as it changes, so that
 * object is the request body. On save, judgePic splits the images into already-remote URLs and
 * local files. Local files go up one at a time after upload credentials are fetched, and
 * publishData then sends the body with "_method" set to PATCH. Network replies come back through
 * loadNetResult keyed by the tag passed with each request.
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
import android.widget.EditText;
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
import com.landatec.aidu.adapter.ChemotherapyMediniceAdapter;
import com.landatec.aidu.adapter.OperationAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.ChemoMediniceBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.ImmunotherapyDetailBean;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.OptionsBean;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新免疫治疗
 */
public class UpDateImmunotherapyActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;

    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    /**
     * Read from the intent extras in initView; used both in the detail URL and in the publish URL,
     * so both requests target the same record.
     */
    private int immunotherapyId;
    /**
     * One picker serves both date rows; isStartDateClick, set just before show(), decides whether
     * a chosen date goes to the start or the end field.
     */
    private TimePickerView pickerView;
    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;

    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_sideeffect)
    TextView tvSideeffect;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_medicine_date)
    TextView tvMedicineDate;
    @BindView(R.id.tv_medicine_end_date)
    TextView tvMedicineEndDate;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    @BindView(R.id.mRecyclerview_medicine)
    RecyclerView mRecyclerviewMedicine;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    private RxPermissions rxPermissions;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Images shown in the grid, both remote URLs from the loaded record and files picked locally;
     * judgePic later tells them apart by an "http" prefix on the path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ChemotherapyMediniceAdapter chemotherapyMediniceAdapter;
    /**
     * Shared by reference with the medicine adapter, so changing this list and notifying the
     * adapter is how rows are added or removed.
     */
    private List<MedicineListBean.NameBean> mediniceList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * Latest result of the image picker; replaced on each pick in onActivityResult and handed to
     * PicUtils.setCamera when the picker opens.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    @BindView(R.id.mEditText_medicine_num)
    EditText mEditTextMedicineNum;
    /**
     * Current response assessment; passed back to MultipleChoiceActivity as "select" so it can
     * show the present choice.
     */
    private OptionsBean.DataBean bean_assess;
    /**
     * Request body built up over the screen's life: each setter puts its own key when a value is
     * set, and publishData adds images, side effects, treatment and method keys. Keys are
     * overwritten, never removed, so a value set once stays in later saves.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Index of the next local image to upload, which also counts successful uploads; judgePic
     * resets it to zero before each save.
     */
    private int uploadsize = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_immunotherapy;
    }

    @Override
    public void initView() {
        // Views must be bound before initToolBar and the later setup touch them.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "免疫治疗", true);
        initTimeSelector();
        // A record id of 0 would be used as-is if the extra held no "id" int.
        immunotherapyId = getIntent().getExtras().getInt("id");
        rxPermissions = new RxPermissions(this);
        // Four images per row in the picture grid.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter holds selectList itself, so later edits to the list show after a notify
        // call.
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle bundle) {
        // For id 42 the URL is commentDetail followed by "42?therapy=immunotherapy"; the tag
        // "chemotherapyDetail" is the case loadNetResult uses to parse the reply.
        requestNetGet(Httpurl.EMR.commentDetail + immunotherapyId + "?therapy=immunotherapy", "chemotherapyDetail");
    }

    /**
     * Fills the form through the same setters the user's choices use, so every loaded value also
     * lands in jsonObject and is resent on save unless changed.
     */
    private void setDefaultData(ImmunotherapyDetailBean.DataBean data) {
        if (!TextUtils.isEmpty(data.getTreatment_date())) {
            // The flag must be set before setTimeData because it routes the value; with an end
            // date present the method leaves the flag false, which the row clicks reset before
            // showing the picker.
            isStartDateClick = true;
            setTimeData(data.getTreatment_date());
        }
        if (!TextUtils.isEmpty(data.getTreatment_end())) {
            isStartDateClick = false;
            setTimeData(data.getTreatment_end());
        }
        // Loaded treatment entries are turned into the medicine list's bean type so they can share
        // the adapter and the publishData loop with newly picked ones.
        if (data.getTreatment() != null && data.getTreatment().size() > 0) {
            for (int i = 0; i < data.getTreatment().size(); i++) {
                MedicineListBean.NameBean bean = new MedicineListBean.NameBean();
                bean.setId(data.getTreatment().get(i).getMedicine_id());
                bean.setCn_generic_name(data.getTreatment().get(i).getMedicine());
                bean.setUnit(data.getTreatment().get(i).getUnit());
                bean.setUnitNum(data.getTreatment().get(i).getDosage());
                mediniceList.add(bean);
            }
            setMediniceData();
        }
        // A count of 0 is treated as not set and the field is left empty.
        if (data.getTreatment_times() != 0) {
            mEditTextMedicineNum.setText(String.valueOf(data.getTreatment_times()));
        }


        if (data.getHospital() != null) {
            HospitalBean.DataBean.NameBean bean = new HospitalBean.DataBean.NameBean();
            bean.setId(data.getHospital().getId());
            bean.setName(data.getHospital().getName());
            setHospital(bean);
        }
        // The assessment is restored only when its name is present; its id alone is not enough.
        if (!TextUtils.isEmpty(data.getResponse_evaluation_name())) {
            OptionsBean.DataBean bean1 = new OptionsBean.DataBean();
            bean1.setId(data.getResponse_evaluation());
            bean1.setName(data.getResponse_evaluation_name());
            bean_assess = bean1;
            setAssessData(bean1);
        }
        // Each side effect's "refer" value becomes the id that publishData later joins into
        // "side_effect".
        if (data.getSide_effects() != null && data.getSide_effects().size() > 0) {
            for (int i = 0; i < data.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                childrenBean.setName(data.getSide_effects().get(i).getName());
                childrenBean.setId(data.getSide_effects().get(i).getRefer());
                childrenBean.setParent_name(data.getSide_effects().get(i).getParent_name());
                sideeffectList.add(childrenBean);
            }
            setSideeffectData();
        }
        // The list is cleared first so a reload replaces rather than appends. Path and real path
        // are both the remote URL, so judgePic keeps these as already uploaded and the Android 10
        // path swap in onActivityResult leaves them unchanged.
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
        // Remarks are mapped to option beans with "refer" as id and go through setNoteData, which
        // also fills the "remark" key.
        if (data.getRemarks() != null && data.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> listRemark = new ArrayList<>();
            for (int i = 0; i < data.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(data.getRemarks().get(i).getName());
                dataBean.setId(data.getRemarks().get(i).getRefer());
                listRemark.add(dataBean);
            }
            setNoteData(listRemark);
        }
    }

    private void requestPermission() {
        // The picker opens directly only when both camera and storage are already granted; if
        // either is missing the user is first shown an explanation dialog.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        }
    }


    private void checkPermissionsDialog() {

        // Explains why the permissions are needed before asking; the refuse button only closes the
        // dialog.
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton(
                        "拒绝", R.color.text_middle_gray,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset on each tap so a second request counts its own two answers
                // from zero.
                grantedCount = 0;
                // requestEach reports one result per requested permission, so this consumer runs
                // twice, once for each name.
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                            @Override
                            public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                // 两个权限的结果都返回后再处理
                                if (grantedCount == 2) {
                                    // Both granted opens the picker with true, storage only opens
                                    // it with false, and camera only or neither shows a toast
                                    // without opening anything.
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        PicUtils.setCamera(UpDateImmunotherapyActivity.this, localMedia, PictureMimeType.ofImage(), true);
                                    } else if (writePermissionGrant) {
                                        PicUtils.setCamera(UpDateImmunotherapyActivity.this, localMedia, PictureMimeType.ofImage(), false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(UpDateImmunotherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(UpDateImmunotherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });

            }
        }).show();

    }

    /**
     * Results of the latest permission request; read only once both answers have arrived.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    int grantedCount = 0;

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {

            @Override
            public void itemClick(int position) {
                // A position equal to the image count, one past the last image, is treated as the
                // add cell and starts the permission check; any other position opens a full-screen
                // preview of that image.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpDateImmunotherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });

    }

    /**
     * Creates the adapter on first use and attaches it; later calls only refresh it and make the
     * list visible again if a delete had hidden it.
     */
    private void setMediniceAdapter() {
        if (chemotherapyMediniceAdapter == null) {
            mRecyclerviewMedicine.setLayoutManager(new LinearLayoutManager(this));

            chemotherapyMediniceAdapter = new ChemotherapyMediniceAdapter(this, mediniceList);
            chemotherapyMediniceAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // After removing the row, notifying the rows that follow rebinds their
                    // positions; with five items and index 1 removed, size becomes 4 and rows 1 to
                    // 3 are refreshed.
                    mediniceList.remove(i);
                    chemotherapyMediniceAdapter.notifyItemRemoved(i);
                    chemotherapyMediniceAdapter.notifyItemRangeChanged(i, mediniceList.size() - i);
                    // The list is hidden once empty; setMediniceAdapter shows it again on the next
                    // add.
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

    /**
     * 设置日期数据
     */
    private void setTimeData(String data) {
        // The start date also enables the save button, so saving is only possible once a start
        // date is set, whether loaded or picked.
        if (isStartDateClick) {
            tvMedicineDate.setText(data);
            jsonObject.put("treatment_date",data);
            tvSave.setEnabled(true);
        } else {
            tvMedicineEndDate.setText(data);
            jsonObject.put("treatment_end",data);
        }
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospital) {
        tvHospital.setText(hospital.getName());
        // The hospital id is stored as a string, as are the assessment and remark ids.
        jsonObject.put("hospital_id",String.valueOf(hospital.getId()));
    }

    @OnClick({R.id.rl_date, R.id.rl_sideeffect,
            R.id.rl_medicine, R.id.rl_hospital, R.id.rl_note,
            R.id.rl_assess, R.id.tv_save, R.id.rl_end_date})
    public void onViewClicked(View view) {
        // Each child screen is started with its own request code (1110 to 1114), which
        // onActivityResult matches together with the result code that screen returns.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_assess:
                bundle.putString("type", "2");
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1112, bundle);
                break;
            case R.id.rl_sideeffect:
                bundle.putString("title", "副作用记录");
                bundle.putString("type", "sideEffects");
                // The current side effects go as JSON so the selection screen can start from them.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1113, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1114, bundle);
                break;
            case R.id.rl_medicine:
                bundle.putInt("type", 3);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 1110, bundle);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 1111, null);
                break;
            case R.id.rl_end_date:
                // The flag must be set before show() because the picker callback reads it to route
                // the date.
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_date:
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.tv_save:
                // judgePic fills uploadList with local files and list with remote URLs. With local
                // files present, the upload credentials are fetched first and the chain continues
                // in loadNetResult, initALiUpload, uploadPic and then publishData; with none,
                // publishing starts at once.
                judgePic();
                if (uploadList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();

                }
                break;

        }

    }

    private void publishData() {
        // list holds every remote URL: kept ones first, in grid order, followed by newly uploaded
        // ones in upload order.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }

        jsonObject.put("images", jsonArray.toArray());
        StringBuilder builder = new StringBuilder();

        // Side effect ids are joined with commas, so ids 3, 7 and 9 give "3,7,9"; an empty list
        // gives an empty string.
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                builder.append(sideeffectList.get(i).getId());
            } else {
                builder.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", builder.toString());

        // Each medicine becomes a ChemoMediniceBean with id and dosage turned into strings; an
        // empty list still sends an empty "treatment" array.
        JSONArray jsonArray1 = new JSONArray();
        if (mediniceList.size() > 0) {
            for (int i = 0; i < mediniceList.size(); i++) {
                ChemoMediniceBean chemoMediniceBean = new ChemoMediniceBean();
                chemoMediniceBean.setMedicine_id(String.valueOf(mediniceList.get(i).getId()));
                chemoMediniceBean.setMedicine(mediniceList.get(i).getCn_generic_name());
                chemoMediniceBean.setDosage(String.valueOf(mediniceList.get(i).getUnitNum()));
                chemoMediniceBean.setUnit(mediniceList.get(i).getUnit());
                jsonArray1.add(chemoMediniceBean);
            }
        }

        jsonObject.put("treatment", jsonArray1.toArray());
        // The count goes as the raw field text, which may be empty.
        jsonObject.put("treatment_times", mEditTextMedicineNum.getText().toString());
        jsonObject.put("therapy", "immunotherapy");
        // The update is sent as a JSON post whose body carries "_method" set to PATCH.
        jsonObject.put("_method", "PATCH");
        requestNetPostJson(Httpurl.EMR.PublishComment + "/" + immunotherapyId, jsonObject.toJSONString(), "PublishComment");
    }

    /**
     * Starts true, so a date chosen before any row click is taken as the start date.
     */
    private boolean isStartDateClick = true;
    /**
     * Upload progress dialog, built in setProgressBar and closed on the last success or on any
     * failure.
     */
    private AlertDialog alertDialog;

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonResult, Call call, Response response, Exception e) {
        // The base handler runs first for every tag; a null reply is then ignored here with no
        // message.
        super.loadNetResult(tag, cacheKey, jsonResult, call, response, e);
        switch (tag) {
            case "PublishComment":
                if (jsonResult != null) {
                    BaseDataBean bean = gson.fromJson(jsonResult, BaseDataBean.class);
                    // On success, two events are posted so other screens listening for them can
                    // refresh, and the screen closes.
                    if (bean.getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(1));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        finish();
                    } else {
                        Utils.getErrorMsg(jsonResult);
                    }
                }
                break;
            case "getUploadMessage":
                if (jsonResult != null) {
                    // Kept in a field because initALiUpload and each uploadPic call read the
                    // credentials, bucket, path and media URL from it.
                    aLiUploadBean = gson.fromJson(jsonResult, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(jsonResult);
                    }
                }
                break;
            case "chemotherapyDetail":
                if (jsonResult != null) {
                    // Detail reply; only a code of 200 fills the form.
                    ImmunotherapyDetailBean bean =        gson.fromJson(jsonResult, ImmunotherapyDetailBean.class);
                    if (bean.getCode() == 200) {
                        setDefaultData(bean.getData());

                    } else {
                        Utils.getErrorMsg(jsonResult);
                    }
                }
                break;

        }
    }

    private TextView tv_progress;
    private TextView tv_pic_num;
    private ALiUploadBean aLiUploadBean;

    /**
     * Rebuilt on every save that has local images, from the credentials in the newest credential
     * reply.
     */
    private OSS oss;

    private void initALiUpload() {
        // Temporary credentials from the server reply: key id, secret and security token.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The endpoint also comes from the reply, so the client is tied to that response's bucket
        // settings.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);

        // The dialog is shown before the first upload so uploadPic can write its progress into the
        // dialog's views.
        setProgressBar();

        uploadPic();
    }

    private ProgressBar mProgressBar;

    private void setProgressBar() {
        // The dialog's views are taken from this inflated layout and kept in fields for uploadPic
        // and its callbacks.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        // Touching outside does not close the dialog while uploads run.
        alertDialog.setCanceledOnTouchOutside(false);
        // A maximum of 100 matches the percentage worked out in the progress callback.
        mProgressBar.setMax(100);
    }

    /**
     * Local paths waiting to upload, in grid order; uploadsize indexes into this list.
     */
    private List<String> uploadList;
    /**
     * Final image URLs for the request: remote paths kept by judgePic plus uploaded ones added on
     * each success.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Uploads one image per call, at index uploadsize. Each success moves the index on and calls
     * this method again, until all are done. The object key is the server path plus the upload
     * index and the last segment of the local path, so "/sdcard/DCIM/a.jpg" at index 0 becomes
     * that path followed by "0_a.jpg".
     */
    private void uploadPic() {
        // After the first save the dialog object stays non-null once dismissed; initALiUpload
        // makes a fresh one for each new save anyway.
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label counts from one, so index 0 reads as the first image.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        // Nothing is uploaded once the index reaches the list size; onSuccess decides between the
        // next upload and publishing.
        if (uploadsize < uploadList.size()) {
            String fileName = uploadList.get(uploadsize);
            String parts[] = fileName.split("/");
            String name = parts[parts.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(),
                    filePath, uploadList.get(uploadsize));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress arrives off the UI thread, so the views are updated inside
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the percentage; 512 of 2048 bytes
                            // gives 51200 / 2048 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", ((currentSize / totalSize) * 100) + "   " + currentSize);


                }
            });


            // The upload runs in the background and its result comes to one of the two callbacks
            // below.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The count rises before the URL is added, and the UI-thread check that
                    // follows compares it with the list size to decide what runs next.
                    uploadsize++;

                    Log.e("--成功--", uploadsize + "");
                    // The stored URL is the media base URL plus the same object key used for the
                    // upload.
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 全部上传完成后提交，否则继续上传下一张
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });

                }

                // Failures are logged, the dialog is closed and the user is told. uploadsize does
                // not advance, and publishData is not reached.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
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
                            ToastUtil.show(UpDateImmunotherapyActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    private void initTimeSelector() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January in Calendar, so the earliest date is the first day of 1910.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The latest date is today, so neither date can be set in the future.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted and routed by isStartDateClick to the start or end
                // field.
                String timeData = getTime(date);
                setTimeData(timeData);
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
                .setDate(selectedDate)//默认选中日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//各列的单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    private String getTime(Date date) {
        // Formats as zero-padded year, month and day joined by dashes, the same form stored under
        // the date keys.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK guards only the image branch; the other child screens are matched by their own
        // result codes, 111 or 112.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The new picks are copied into fresh LocalMedia objects and appended, so images
                // already in the grid are kept.
                localMedia = PictureSelector.obtainMultipleResult(data);

                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia local = new LocalMedia();
                    local.setPath(localMedia.get(i).getPath());
                    local.setRealPath(localMedia.get(i).getRealPath());
                    local.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(local);
                }
                // On Android 10 and later every path is replaced by the real path; remote entries,
                // whose real path equals their URL, stay the same.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {

                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }

                operationPicAdapter.notifyDataSetChanged();
            }
        }
        // Any medicine with the same generic name is removed before the new one is added, so
        // picking a drug again replaces it and moves it to the end.
        if (requestCode == 1110 && resultCode == 112) {
            MedicineListBean.NameBean bean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
            Iterator<MedicineListBean.NameBean> it = mediniceList.iterator();
            while (it.hasNext()) {
                if (bean.getCn_generic_name().equals(it.next().getCn_generic_name())) {
                    it.remove();
                }
            }
            mediniceList.add(bean);
            setMediniceData();
        }
        if (requestCode == 1111 && resultCode == 111) {
            HospitalBean.DataBean.NameBean hospital = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(hospital);
        }
        if (requestCode == 1112 && resultCode == 111) {
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
        }
        // The side-effect list is replaced in place rather than reassigned, because the adapter
        // holds this same list.
        if (requestCode == 1113 && resultCode == 111) {
            List<OptionsBean.ChildrenBean> list_side = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(list_side);
            setSideeffectData();
        } else if (requestCode == 1114 && resultCode == 111) {
            List<OptionsBean.DataBean> list_note = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
            setNoteData(list_note);
        }
    }

    private void setMediniceData() {
        // Medicine changes are shown only through the adapter setup, which builds it on first use
        // or refreshes it.
        setMediniceAdapter();
    }

    private void setNoteData(List<OptionsBean.DataBean> list) {
        // Names go one per line into the view and ids comma-joined into "remark"; names A and B
        // with ids 4 and 6 give "A" and "B" on two lines and "4,6".
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builderText = new StringBuilder();
        StringBuilder builderId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                builderText.append(list.get(0).getName());
                builderId.append(list.get(0).getId());
            } else {
                builderText.append("\n" + list.get(i).getName());
                builderId.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(builderText.toString());

        jsonObject.put("remark",builderId.toString());
    }

    private void judgePic() {
        // A new upload list, a zero index and an empty URL list on each save keep a repeated save
        // from uploading or sending an image twice.
        uploadList = new ArrayList<>();
        uploadsize = 0;
        list.clear();
        for (int i = 0; i < selectList.size(); i++) {
            // Any path starting with "http" (which includes https) is treated as already remote
            // and sent as-is; everything else is uploaded.
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else {
                uploadList.add(selectList.get(i).getPath());
            }
        }

    }


    private void setAssessData(OptionsBean.DataBean bean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());
        // The id is stored as a string under "response_evaluation", replacing any earlier value.
        jsonObject.put("response_evaluation",String.valueOf(bean.getId()));
    }

    private void setSideeffectData() {
        // The adapter is created and wired once; later calls hand it the same list again, so a
        // list hidden by deleting every entry is shown again on the next selection.
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Same delete pattern as the medicine list: remove, notify the shifted rows,
                    // and hide the list when it becomes empty.
                    sideeffectList.remove(i);
                    sideeffectAdapter.notifyItemRemoved(i);
                    sideeffectAdapter.notifyItemRangeChanged(i, sideeffectList.size() - i);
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

}
