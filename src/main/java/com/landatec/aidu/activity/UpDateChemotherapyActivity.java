/*
 * Edits one existing chemotherapy record and sends it back to the server. The record id comes from
 * the launching intent, a GET fills the form through setDefaultData, and the user changes dates,
 * drugs, hospital, response assessment, side effects, remarks and images, mostly through child
 * screens whose results come back in onActivityResult. Every setter writes its value into the
 * shared jsonObject, which becomes the request body. On save, judgePic splits images into ones
 * already on the server and local files. Local files are uploaded one at a time to OSS with
 * temporary credentials fetched first, and only after the last upload does publishData send the
 * body. Network replies all arrive in loadNetResult and are routed by tag.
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
import com.landatec.aidu.bean.ChemotherapyDetailBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.HospitalBean;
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
import com.tbruyelle.rxpermissions2.Permission;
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

public class UpDateChemotherapyActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_medicine_date)
    TextView tvMedicineDate;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.mRecyclerview_medicine)
    RecyclerView mRecyclerviewMedicine;
    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_medicine_end_date)
    TextView tvMedicineEndDate;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mEditText_medicine_num)
    EditText mEditTextMedicineNum;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_sideeffect)
    TextView tvSideeffect;
    /**
     * Images shown in the picture grid. The same list object is given to operationPicAdapter, so
     * after any change here the adapter must be notified. It holds both paths loaded from the
     * record and newly picked files.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;
    private RxPermissions rxPermissions;
    private ChemotherapyMediniceAdapter chemotherapyMediniceAdapter;
    /**
     * Drugs in the treatment list, shared with chemotherapyMediniceAdapter. Entries added from the
     * drug picker replace any entry with the same cn_generic_name. Entries loaded from the record
     * are appended without that check.
     */
    private List<MedicineListBean.NameBean> mediniceList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;
    /**
     * Selected side effects. The adapter is given this same list object, so it is cleared and
     * refilled in place rather than reassigned.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * Latest result of the picture selector, passed back to PicUtils.setCamera each time the
     * picker opens. It is replaced, not appended, on each pick.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Request body built up field by field. The setters add treatment_date, treatment_end,
     * hospital_id, response_evaluation and remark. publishData adds images, side_effect,
     * treatment, treatment_times and _method just before sending.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Local image paths still to upload. It is null until judgePic runs on the first save.
     */
    private List<String> uploadList;
    private OSS oss;
    /**
     * Index of the next file in uploadList and, at the same time, the count of uploads already
     * finished. judgePic resets it to zero.
     */
    private int uploadsize = 0;
    /**
     * Final image URLs for the body. Paths already starting with "http" go in first, then each
     * uploaded file's media URL in upload order.
     */
    private List<String> list = new ArrayList<>();
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;
    private AlertDialog alertDialog;
    /**
     * Tells setTimeData, and so the date picker's callback, whether the chosen date is the start
     * date (true) or the end date (false).
     */
    private boolean isStartDateClick = true;
    private TimePickerView pickerView;
    private ALiUploadBean aLiUploadBean;
    /**
     * Counts permission results received from requestEach, whether granted or not. The decision is
     * made when it reaches 2.
     */
    int grantedCount = 0;
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    private OptionsBean.DataBean bean_assess;
    /**
     * Record id from the intent extra "id". It is used in the GET path and in the save path.
     */
    private int chemotherapyId;

    @Override
    public void initView() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "化疗", true);
        initTimeSelector();
        // Requires the intent to carry extras. A missing "id" key gives getInt's default of 0.
        chemotherapyId = getIntent().getExtras().getInt("id");
        rxPermissions = new RxPermissions(this);
        // Four images per row. operationPicAdapter shares selectList, so later edits to the list
        // show up after a notify.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply comes back through loadNetResult under the tag "chemotherapyDetail", which
        // then calls setDefaultData.
        requestNetGet(Httpurl.EMR.Publishchemo+"/"+chemotherapyId, "chemotherapyDetail");
    }

    /**
     * Fills the form through the same setters the user's edits use, so unchanged values still end
     * up in jsonObject and are sent back on save.
     */
    private void setDefaultData(ChemotherapyDetailBean.DataBean bean) {
        if(!TextUtils.isEmpty(bean.getTreatment_date())){
            // The flag is set before each setTimeData call because that method reads it to pick
            // the target field. It is left false if an end date exists, but each date row sets it
            // again before opening the picker.
            isStartDateClick = true;
            setTimeData(bean.getTreatment_date());
        }
        if(!TextUtils.isEmpty(bean.getTreatment_end())){
            isStartDateClick = false;
            setTimeData(bean.getTreatment_end());
        }
        if (bean.getTreatment() != null) {
            if (bean.getTreatment().size() > 0) {
                for (int i = 0; i < bean.getTreatment().size(); i++) {
                    MedicineListBean.NameBean nameBean = new MedicineListBean.NameBean();
                    nameBean.setId(bean.getTreatment().get(i).getMedicine_id());
                    nameBean.setCn_generic_name(bean.getTreatment().get(i).getMedicine());
                    nameBean.setUnit(bean.getTreatment().get(i).getUnit());
                    // The dosage string must be an integer. Integer.parseInt throws
                    // NumberFormatException on anything else, such as "2.5" or an empty string.
                    nameBean.setUnitNum(Integer.parseInt(bean.getTreatment().get(i).getDosage()));
                    mediniceList.add(nameBean);
                }
                setMediniceData();
            }
        }
        // A count of 0 is treated as not recorded, so the field stays empty.
        if (bean.getTreatment_times() != 0)
            mEditTextMedicineNum.setText(String.valueOf(bean.getTreatment_times()));
        if (bean.getHospital() != null) {
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(bean.getHospital().getId());
            nameBean.setName(bean.getHospital().getName());
            setHospital(nameBean);
        }
        // The assessment is taken as present only when it has a name. It is kept in bean_assess,
        // so the chooser opens with it preselected.
        if (!TextUtils.isEmpty(bean.getResponse_evaluation_name())) {
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setId(bean.getResponse_evaluation());
            dataBean.setName(bean.getResponse_evaluation_name());
            bean_assess = dataBean;
            setAssessData(dataBean);
        }
        if (bean.getSide_effects() != null) {
            if (bean.getSide_effects().size() > 0) {
                for (int i = 0; i < bean.getSide_effects().size(); i++) {
                    OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                    childrenBean.setName(bean.getSide_effects().get(i).getName());
                    // The side effect's id is taken from its "refer" value, which is the id later
                    // joined into side_effect.
                    childrenBean.setId(bean.getSide_effects().get(i).getRefer());
                    childrenBean.setParent_name(bean.getSide_effects().get(i).getParent_name());
                    sideeffectList.add(childrenBean);
                }
                setSideeffectData();
            }
        }
        if (bean.getImages() != null){
            // Clearing first keeps the grid from doubling if the detail loads again.
            selectList.clear();
            for (int i = 0; i <bean.getImages().size() ; i++) {
                LocalMedia media = new LocalMedia();
                // Path and real path are both set to the stored value. Values starting with "http"
                // are later kept as they are by judgePic instead of being uploaded.
                media.setPath(bean.getImages().get(i));
                media.setRealPath(bean.getImages().get(i));
                selectList.add(media);
            }
            // selectList is shared with the adapter, so a full refresh is enough to show the
            // loaded images.
            operationPicAdapter.notifyDataSetChanged();
        }
        if (bean.getRemarks() != null){
            if (bean.getRemarks().size() > 0){
                List<OptionsBean.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0; i <bean.getRemarks().size() ; i++) {
                    OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                    dataBean.setName(bean.getRemarks().get(i).getName());
                    dataBean.setId(bean.getRemarks().get(i).getRefer());
                    dataBeans.add(dataBean);
                }
                // setNoteData both displays the names and writes the joined ids into the "remark"
                // field.
                setNoteData(dataBeans);
            }
        }
    }

    /**
     * Skips the explanation dialog when both camera and storage access are already granted, and
     * opens the picker with the same flag used when both are granted through the dialog.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        }
    }


    /**
     * Shows an explanation first; the negative button does nothing. The positive button asks for
     * both permissions through requestEach, which reports each requested permission separately.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset so a second tap on the positive button counts its two results from
                        // zero.
                        grantedCount = 0;
                        rxPermissions.requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        // Counts every result, granted or not, so the check below
                                        // runs once both answers are in.
                                        grantedCount++;
//                                                    缓存权限
                                        if (permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                            writePermissionGrant = permission.granted;
                                        }

                                        if (permission.name.equals("android.permission.CAMERA")) {
                                            cameraPermissionGrant = permission.granted;
                                        }

                                        // With both granted the picker opens with true. With
                                        // storage only it opens with false. With camera only, or
                                        // neither, a toast is shown and no picker opens.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                PicUtils.setCamera(UpDateChemotherapyActivity.this, localMedia, PictureMimeType.ofImage(), true);
                                            } else if (writePermissionGrant) {
                                                PicUtils.setCamera(UpDateChemotherapyActivity.this, localMedia, PictureMimeType.ofImage(), false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(UpDateChemotherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(UpDateChemotherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }

                                        }
                                    }

                                });
                    }
                })
                .show();
    }


    @Override
    public void initListener() {
        // An index equal to selectList.size() is the slot past the last image: it runs the
        // permission check and picker. Any other index opens a full-screen preview starting at
        // that image.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int i) {
                if (i == selectList.size())
                    requestPermission();
                else
                    PictureSelector.create(UpDateChemotherapyActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(i, selectList);
            }

            @Override
            public void delete(int i) {
                // localMedia is trimmed at the same index only when it holds exactly one more item
                // than selectList. Otherwise it is left as it is.
                if (localMedia.size() - 1 == selectList.size())
                    localMedia.remove(i);
            }
        });
    }

    /**
     * Creates the adapter and its delete handler on first use. Later calls only refresh the view
     * and make it visible again if the last delete had hidden it.
     */
    private void setMediniceAdapter() {
        if (chemotherapyMediniceAdapter == null) {
            mRecyclerviewMedicine.setLayoutManager(new LinearLayoutManager(this));
            chemotherapyMediniceAdapter = new ChemotherapyMediniceAdapter(this, mediniceList);
            chemotherapyMediniceAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mediniceList.remove(position);
                    // Removing at position and then notifying the following range makes rows after
                    // it rebind with their new positions. For example, deleting row 1 of 4
                    // refreshes rows 1 and 2.
                    chemotherapyMediniceAdapter.notifyItemRemoved(position);
                    chemotherapyMediniceAdapter.notifyItemRangeChanged(position, mediniceList.size() - position);
                    // An empty list hides the section. The else branch below shows it again on the
                    // next add.
                    if (mediniceList.size() == 0)
                        mRecyclerviewMedicine.setVisibility(View.GONE);
                }
            });
            mRecyclerviewMedicine.setAdapter(chemotherapyMediniceAdapter);
            mRecyclerviewMedicine.setVisibility(View.VISIBLE);
        } else {
            if (mRecyclerviewMedicine.getVisibility() == View.GONE)
                mRecyclerviewMedicine.setVisibility(View.VISIBLE);
            chemotherapyMediniceAdapter.notifyDataSetChanged();
        }
    }

    private void setTimeData(String date) {
        // Only the start date enables tvSave, so saving becomes possible once a start date is
        // known, from the record or the picker. The end date never affects it.
        if (isStartDateClick) {
            tvMedicineDate.setText(date);
            jsonObject.put("treatment_date", date);
            tvSave.setEnabled(true);

        } else {
            tvMedicineEndDate.setText(date);
            jsonObject.put("treatment_end", date);
        }
    }

    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        tvHospital.setText(nameBean.getName());
        // The hospital id is stored as a string in the body.
        jsonObject.put("hospital_id", String.valueOf(nameBean.getId()));
    }

    @OnClick({R.id.rl_date, R.id.rl_assess, R.id.rl_hospital, R.id.rl_medicine, R.id.rl_end_date, R.id.rl_sideeffect, R.id.rl_note, R.id.tv_save})
    public void onViewClicked(View view) {
        // Request codes 1110 to 1114 match the branches in onActivityResult.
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
                bundle.putString("type", "2");
                // Passes the current assessment, which may be null, so the chooser can show it as
                // selected.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1112, bundle);
                break;
            case R.id.rl_medicine:
                bundle.putInt("type", 1);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 1110, bundle);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 1111, null);
                break;
            case R.id.rl_sideeffect:
                bundle.putString("title", "副作用记录");
                bundle.putString("type", "sideEffects");
                // The current side effects are sent as JSON so the chooser can start from them.
                // Its reply replaces the whole list.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1113, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                // Unlike side effects, no current remarks are passed, so the chooser starts
                // without them and its reply replaces the remark field.
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1114, bundle);
                break;
            case R.id.tv_save:
                // judgePic must run first: it rebuilds uploadList, resets uploadsize and refills
                // list with the remote URLs.
                judgePic();
                if (uploadList.size() > 0) {
                    // Local files exist, so upload credentials are fetched first. The reply
                    // continues in loadNetResult under "getUploadMessage", which starts the
                    // uploads, and publishData runs after the last one.
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }
    }

    /**
     * Adds the remaining fields to jsonObject and sends the body to the same record path the
     * detail was loaded from.
     */
    private void publishData() {
        JSONArray jsonArray_pic = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray_pic.add(list.get(i));
        }
        // toArray makes the URLs serialize as a JSON array.
        jsonObject.put("images", jsonArray_pic.toArray());
        StringBuilder sideeffect_id = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            // Joins ids with commas. For example, side effects with ids 3 and 7 give "3,7", and an
            // empty list gives "".
            if (i == 0)
                sideeffect_id.append(sideeffectList.get(i).getId());
            else
                sideeffect_id.append("," + sideeffectList.get(i).getId());
        }
        jsonObject.put("side_effect", sideeffect_id.toString());
        JSONArray array = new JSONArray();
        if (mediniceList.size() > 0) {
            for (int i = 0; i < mediniceList.size(); i++) {
                // Each drug becomes an object with string fields. For example, id 12 with unitNum
                // 2 gives medicine_id "12" and dosage "2".
                ChemoMediniceBean bean = new ChemoMediniceBean();
                bean.setMedicine_id(String.valueOf(mediniceList.get(i).getId()));
                bean.setMedicine(mediniceList.get(i).getCn_generic_name());
                bean.setDosage(String.valueOf(mediniceList.get(i).getUnitNum()));
                bean.setUnit(mediniceList.get(i).getUnit());
                array.add(bean);
            }
        }
        jsonObject.put("treatment", array.toArray());
        // The raw text of the count field is sent. An empty field sends "".
        jsonObject.put("treatment_times", mEditTextMedicineNum.getText().toString());
        // The body carries _method "PATCH" while the request itself goes out through
        // requestNetPostJson.
        jsonObject.put("_method","PATCH");
        requestNetPostJson(Httpurl.EMR.Publishchemo+"/"+chemotherapyId, jsonObject.toJSONString(), "Publishchemo");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        // Replies are routed by the tag given when the request was made. A null data is skipped in
        // every branch.
        switch (tag) {
            case "Publishchemo":
                if (data != null) {
                    BaseDataBean baseDataBean = gson.fromJson(data, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Both events are posted before finish so other screens can refresh their
                        // copy of the record.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        finish();
                    } else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
            case "getUploadMessage":
                if (data != null) {
                    aLiUploadBean = gson.fromJson(data, ALiUploadBean.class);
                    // The whole reply is kept in aLiUploadBean because initALiUpload and uploadPic
                    // both read credentials, bucket, path prefix and media URL from it.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
            case "chemotherapyDetail":
                if(data != null){
                    ChemotherapyDetailBean bean = gson.fromJson(data,ChemotherapyDetailBean.class);
                    if(bean.getCode() == 200){
                        // Only the first record in data is used, so the reply must hold at least
                        // one.
                        setDefaultData(bean.getData().get(0));
                    }else{
                        Utils.getErrorMsg(data);
                    }
                }
                break;
        }
    }

    private void initALiUpload() {
        // Uses the temporary key id, secret and security token from the server reply. A new client
        // is built on every save that has local files.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Connections and socket reads time out after 15 seconds. At most 9 requests run at once,
        // and a failed request is retried at most twice.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The dialog must exist before uploadPic writes to its labels.
        setProgressBar();
        uploadPic();
    }

    /**
     * Builds the progress dialog. mProgressBar, tv_progress and tv_pic_num come from this dialog's
     * layout, so they stay null until it runs.
     */
    private void setProgressBar() {
        View views = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = views.findViewById(R.id.mProgress);
        tv_progress = views.findViewById(R.id.tv_progress);
        tv_pic_num = views.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(views)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        // Touching outside the dialog does not close it, so the dialog stays up until the upload
        // chain ends.
        alertDialog.setCanceledOnTouchOutside(false);
        // A maximum of 100 lets the percentage from onProgress be used as the progress value
        // directly.
        mProgressBar.setMax(100);
    }

    /**
     * Uploads uploadList[uploadsize] and chains the next upload from onSuccess, so files go up
     * strictly one after another and uploadsize counts finished uploads. The object key is the
     * server-given path prefix plus the upload index and the file's last path segment. For
     * example, prefix "p/" and local "/storage/x/a.jpg" at index 0 give "p/0_a.jpg".
     */
    private void uploadPic() {
        // alertDialog is dismissed but never cleared, so this only builds a dialog when none has
        // been created yet.
        if (alertDialog == null)
            setProgressBar();
        // The label is 1-based. With uploadsize 0 it reads as the first image.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + "0%");
        // If the index is past the end of uploadList, nothing is sent and the chain stops.
        if (uploadsize < uploadList.size()) {
            // Splitting on "/" and taking the last piece gives the file name, for example "a.jpg"
            // from "/storage/x/a.jpg".
            String[] strings = uploadList.get(uploadsize).split("/");

            final String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + strings[strings.length - 1];
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    //上传进度回调
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the long arithmetic from dropping
                            // to 0. For example, 512 of 2048 bytes gives 25.
                            int count = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + count + "%");
                            mProgressBar.setProgress(count);
                        }
                    });
                    // Here currentSize / totalSize is divided first as longs, so the logged value
                    // is 0 until the file completes and 100 after that.
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Incremented before the check below, so after the third of three files it
                    // equals uploadList.size() and the chain ends.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The public URL is the server's media URL base plus the object key used for
                    // the upload.
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    // View work and the next upload are posted to the UI thread with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadsize == uploadList.size()) {
                                alertDialog.dismiss();
                                // Runs only after every local file has succeeded, so list then
                                // holds all URLs.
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
                    // On failure the chain stops: later files are not tried, and uploadsize and
                    // list keep their partial state. The next save runs judgePic, which resets
                    // both and uploads every local file again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(UpDateChemotherapyActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }

    }

    /**
     * Sets up the single date picker that both date rows share.
     */
    private void initTimeSelector() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Despite its name, endDate is the lower bound of the range. Calendar months count from 0,
        // so 0 is January.
        endDate.set(1910, 0, 1);

        Calendar currentDate = Calendar.getInstance();
        // startDate is today's date and is the value the picker first shows.
        startDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //（时间选择器回调）此处可以处理业务，比如给某个按钮设置文本为选择的时间
                String time = getTime(date);
                // The date goes to the start or end field depending on isStartDateClick, which the
                // tapped row set before opening the picker.
                setTimeData(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(startDate)
                .setRangDate(endDate, currentDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives a four-digit year, then two-digit month and day, joined by hyphens, which is the
        // same string form setTimeData stores.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes without saving, so any edits made here are dropped.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture branch depends on RESULT_OK. The branches below check their own result
        // codes, 112 for drugs and 111 for the rest.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Newly picked items are copied and appended, so images already in the grid
                    // stay in place.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia localMedi = new LocalMedia();
                        localMedi.setPath(localMedia.get(i).getPath());
                        localMedi.setRealPath(localMedia.get(i).getRealPath());
                        localMedi.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(localMedi);
                    }
                    // On Android 10 and above, every path is replaced with its real path, so
                    // judgePic's "http" test and the upload both use that value. Entries loaded
                    // from the record have equal path and real path, so they are unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        }
        if (requestCode == 1110) {
            if (resultCode == 112) {
                MedicineListBean.NameBean nameBean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
                Iterator<MedicineListBean.NameBean> iterator = mediniceList.iterator();
                // Any entry with the same generic name is removed first, so picking a drug again
                // replaces its dosage and unit. The new entry goes to the end of the list.
                while (iterator.hasNext()) {
                    if (nameBean.getCn_generic_name().equals(iterator.next().getCn_generic_name()))
                        iterator.remove();
                }
                mediniceList.add(nameBean);
                setMediniceData();
            }
        }
        if (requestCode == 1111) {
            if (resultCode == 111) {
                HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(nameBean);
            }
        }
        if (requestCode == 1112) {
            if (resultCode == 111) {
                // Kept so the next opening of the chooser shows this choice as selected.
                bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                setAssessData(bean_assess);
            }
        }
        if (requestCode == 1113) {
            if (resultCode == 111) {
                List<OptionsBean.ChildrenBean> beans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
                // Clears and refills the existing list instead of replacing it, because
                // sideeffectAdapter and the delete handler hold this same object.
                sideeffectList.clear();
                sideeffectList.addAll(beans);
                setSideeffectData();
            }
        }
        if (requestCode == 1114) {
            if (resultCode == 111) {
                String json = data.getStringExtra("json");
                // The chooser's JSON reply replaces both the shown remarks and the "remark" field.
                List<OptionsBean.DataBean> beans = JSONArray.parseArray(json, OptionsBean.DataBean.class);
                setNoteData(beans);
            }
        }
    }

    private void setMediniceData() {
        setMediniceAdapter();
    }

    /**
     * Joins names with line breaks for display and ids with commas for the body. For example,
     * names A and B with ids 4 and 9 give "A\nB" and "4,9". An empty list gives an empty text and
     * an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> beans) {
        tvNote.setVisibility(View.VISIBLE);
        String name = "";
        StringBuilder remarks = new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            if (i == 0) {
                name = beans.get(0).getName();
                remarks.append(beans.get(0).getId());
            } else {
                name += "\n" + beans.get(i).getName();
                remarks.append("," + beans.get(i).getId());
            }
        }
        tvNote.setText(name);
        jsonObject.put("remark", remarks.toString());
    }

    /**
     * Resets all upload state for a new save attempt. Paths starting with "http" are kept as they
     * are, and all other paths are queued for upload in grid order.
     */
    private void judgePic() {
        uploadList = new ArrayList<>();
        uploadsize = 0;
        list.clear();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http"))
                list.add(selectList.get(i).getPath());
            else
                uploadList.add(selectList.get(i).getPath());
        }
    }

    private void setAssessData(OptionsBean.DataBean bean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());

        // The id is sent as a string in "response_evaluation".
        jsonObject.put("response_evaluation", String.valueOf(bean.getId()));
    }

    private void setSideeffectData() {
        // The section is shown even when the list is empty, for example after the chooser returns
        // no items. Only a delete that empties it hides it.
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same removal and range refresh as the drug list. The last delete hides the
                    // section.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    if (sideeffectList.size() == 0)
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            // Hands the same list back to the adapter after it was refilled in onActivityResult.
            sideeffectAdapter.setData(sideeffectList);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chemotherapy;
    }
}
