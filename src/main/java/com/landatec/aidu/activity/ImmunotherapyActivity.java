/*
 * Builds one immunotherapy record and posts it as a single JSON body to the EMR publish endpoint.
 * The record covers start and end dates, medicines with dosage, a use count, a hospital, a
 * response assessment, side effects, pictures and notes. Most choices come back from other screens
 * through onActivityResult. Their setters write into the shared jsonObject, and most also write
 * into saveChemotherapyBean, the draft that is stored in SharedPreferences under
 * "immunotherapy_save" when the user leaves and restored in initData. Saving with no pictures
 * calls publishData at once. With pictures it first fetches upload credentials, uploads the files
 * one by one through an OSS client and publishes after the last success.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveChemotherapyBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PicUtils;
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
 * The screen keeps its state in three places that are kept in step by hand: the views, the request
 * body jsonObject and the draft bean. Any new field has to be wired into all three, and also into
 * judgeIsShowDialog and showIosDialog if it should survive leaving the screen.
 */
public class ImmunotherapyActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.rl_date)
    RelativeLayout rlDate;

    @BindView(R.id.tv_medicine_date)
    TextView tvMedicineDate;

    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;

    @BindView(R.id.tv_medicine_end_date)
    TextView tvMedicineEndDate;

    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;

    @BindView(R.id.mRecyclerview_medicine)
    RecyclerView mRecyclerviewMedicine;

    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;

    @BindView(R.id.tv_hospital)
    TextView tvHospital;


    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;

    @BindView(R.id.tv_assess)
    TextView tvAssess;

    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;

    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;

    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;

    @BindView(R.id.tv_sideeffect)
    TextView tvSideeffect;

    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;

    @BindView(R.id.tv_pic)
    TextView tvPic;

    @BindView(R.id.rl_note)
    RelativeLayout rlNote;

    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.mEditText_medicine_num)
    EditText mEditTextMedicineNum;

    /**
     * One picker serves both the start and the end date rows; isStartDateClick decides which of
     * the two a picked date is written to.
     */
    private TimePickerView pickerView;
    private RxPermissions rxPermissions;
    private OperationPicAdapter operationPicAdapter;
    private ChemotherapyMediniceAdapter chemotherapyMediniceAdapter;
    /**
     * Pictures shown in the grid and sent by uploadPic, indexed by uploadsize. The adapter is
     * built on this list, so it is always changed in place and followed by a notify call.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Chosen medicines. Its size is one of the two conditions for enabling the save button, and
     * publishData turns each entry into one element of the "treatment" array.
     */
    private List<MedicineListBean.NameBean> mediniceList = new ArrayList<>();
    /**
     * Chosen side effects. Their ids are joined into the "side_effect" key, and the list is sent
     * back to the chooser as JSON so it can show the current selection.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * Raw picker result, handed back to PicUtils.setCamera so the picker opens with the current
     * selection preselected.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Request body built up step by step. The setters write treatment_date, treatment_end,
     * hospital_id, response_evaluation, side_effect and remark as choices arrive. publishData adds
     * images, treatment, treatment_times and therapy just before posting.
     */
    JSONObject jsonObject = new JSONObject();
    private OSS oss;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    private AlertDialog alertDialog;
    /**
     * Index of the file currently uploading, which is also the number of files already uploaded in
     * this batch; initALiUpload resets it to zero.
     */
    private int uploadsize = 0;
    private ALiUploadBean aLiUploadBean;
    /**
     * Uploaded file references in upload order, read by publishData as the "images" array; cleared
     * at the start of each upload batch.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Routes setTimeData to the start date (true) or the end date (false); set by the row clicks
     * and by setDefaultData before each call.
     */
    private boolean isStartDateClick = true;
    /**
     * Draft JSON read in initView; an empty string means no draft exists.
     */
    private String immunotherapy_save;
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    /**
     * Draft of the form. Dates, hospital, assessment and notes are written as they change; lists,
     * use count and pictures are written only when the user chooses to save on leaving.
     */
    private SaveChemotherapyBean saveChemotherapyBean;
    private OperationAdapter sideeffectAdapter;
    /**
     * Last assessment chosen on this screen, passed back to the chooser so it opens with that
     * selection.
     */
    private OptionsBean.DataBean bean_assess;

    /**
     * Binds views, sets up the date picker and permission helper, and builds the 4-column picture
     * grid. initData depends on immunotherapy_save being read here and on operationPicAdapter
     * existing, since setDefaultData notifies it.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "免疫治疗", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        immunotherapy_save = (String) SPUtils.getParam(this, "immunotherapy_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no draft a blank bean is used. Otherwise the draft is parsed with Gson and pushed
        // back into the views and the request body.
        if (TextUtils.isEmpty(immunotherapy_save)){
            saveChemotherapyBean = new SaveChemotherapyBean();
        }else{
            saveChemotherapyBean = gson.fromJson(immunotherapy_save, SaveChemotherapyBean.class);
            setDefaultData();
        }
    }

    /**
     * Replays each stored draft field through the same setters that live picks use, so the views,
     * jsonObject and the button state end up as if the user had chosen them again.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveChemotherapyBean.getTime())){
            // setTimeData routes by isStartDateClick, so the flag is set before each call. After
            // an end date is restored the flag stays false until the next row click sets it again.
            isStartDateClick = true;
            setTimeData(saveChemotherapyBean.getTime());
        }
        if (!TextUtils.isEmpty(saveChemotherapyBean.getEndTime())){
            isStartDateClick = false;
            setTimeData(saveChemotherapyBean.getEndTime());
        }
        if(saveChemotherapyBean.getMediniceList() != null && saveChemotherapyBean.getMediniceList().size() > 0){
            // Appended into the existing list rather than replacing it, because the medicine
            // adapter is built on mediniceList itself.
            mediniceList.addAll(saveChemotherapyBean.getMediniceList());
            setMediniceData();
        }

        if (!TextUtils.isEmpty(saveChemotherapyBean.getUseTimes())){
            mEditTextMedicineNum.setText(saveChemotherapyBean.getUseTimes());
        }

        if(saveChemotherapyBean.getHospitalbean() != null){
            setHospital(saveChemotherapyBean.getHospitalbean());
        }

        if(saveChemotherapyBean.getAssessbean() != null){
            setAssessData(saveChemotherapyBean.getAssessbean());
        }

        if(saveChemotherapyBean.getSideeffectbean() != null && saveChemotherapyBean.getSideeffectbean().size() >0){
            sideeffectList.addAll(saveChemotherapyBean.getSideeffectbean());
            setSideeffectData();
        }

        // Both lists are filled from the same stored pictures so that the grid and the picker's
        // preselection start out matching.
        if(saveChemotherapyBean.getSelectList() != null){
            selectList.clear();
            selectList.addAll(saveChemotherapyBean.getSelectList());
            localMedia.clear();
            localMedia.addAll(saveChemotherapyBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }

        if (saveChemotherapyBean.getNotebean() != null){
            setNoteData(saveChemotherapyBean.getNotebean());
        }
    }

    /**
     * Opens the picker with the camera enabled only when both camera and storage permissions are
     * already granted. Otherwise it shows an explanation dialog before asking.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * Choosing the negative button only closes the dialog; permissions are requested only from the
     * positive button.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset so the count covers only the results of this request.
                grantedCount = 0;
                // requestEach emits one Permission per requested name, so this consumer runs twice
                // here, once for the camera and once for storage.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        grantedCount++;
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            writePermissionGrant = permission.granted;
                        }
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            cameraPermissionGrant = permission.granted;
                        }
                        // Acts only once both results have arrived. Both granted opens the picker
                        // with the camera; storage only opens it with the last argument false;
                        // camera only or neither shows a toast and opens nothing.
                        if (grantedCount == 2) {
                            if (writePermissionGrant && cameraPermissionGrant) {
                                PicUtils.setCamera(ImmunotherapyActivity.this, localMedia, PictureMimeType.ofImage(), true);
                            } else if (writePermissionGrant) {
                                PicUtils.setCamera(ImmunotherapyActivity.this, localMedia, PictureMimeType.ofImage(), false);
                            } else if (cameraPermissionGrant) {
                                ToastUtil.show(ImmunotherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                            } else {
                                ToastUtil.show(ImmunotherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                            }
                        }
                    }
                });
            }
        }).show();
    }

    int grantedCount = 0;

    @Override
    public void initListener() {
        // The grid reports a position equal to selectList.size(), one past the last picture, for
        // the add slot; that starts the permission check. Any other position opens a full-screen
        // preview of selectList starting at that picture.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(ImmunotherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // localMedia is what PicUtils.setCamera receives on the next picker launch. It is
                // trimmed only when it is exactly one longer than selectList, keeping the same
                // position in both lists aligned.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }


    /**
     * Creates the medicine adapter and its delete callback only on the first call. Later calls
     * just make the list visible again and refresh it, since the adapter already reads
     * mediniceList.
     */
    private void setMediniceAdapter() {
        if (chemotherapyMediniceAdapter == null) {
            mRecyclerviewMedicine.setLayoutManager(new LinearLayoutManager(this));
            chemotherapyMediniceAdapter = new ChemotherapyMediniceAdapter(this, mediniceList);
            chemotherapyMediniceAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    mediniceList.remove(i);
                    // Removing the row and then re-binding the rows after it keeps their positions
                    // current for the next delete. Example: with 4 items, deleting index 1 leaves
                    // 3 and re-binds 3 - 1 = 2 rows starting at index 1.
                    chemotherapyMediniceAdapter.notifyItemRemoved(i);
                    chemotherapyMediniceAdapter.notifyItemRangeChanged(i, mediniceList.size() - i);
                    if (mediniceList.size() == 0) {
                        mRecyclerviewMedicine.setVisibility(View.GONE);
                    }
                    // Deleting the last medicine disables the save button.
                    judgeBtnState();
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
     * Writes the date to the view, the request body and the draft. Only the start date runs
     * judgeBtnState, because the start date is the only date the button depends on.
     */
    private void setTimeData(String time) {
        if (isStartDateClick) {
            tvMedicineDate.setText(time);
            jsonObject.put("treatment_date", time);
            judgeBtnState();
            saveChemotherapyBean.setTime(time);
        } else {
            tvMedicineEndDate.setText(time);
            jsonObject.put("treatment_end", time);
            saveChemotherapyBean.setEndTime(time);
        }

    }

    /**
     * Save is enabled only when the start date text is non-empty and at least one medicine is
     * chosen; the end date and all other fields are optional for the button.
     */
    private void judgeBtnState() {
        if (!TextUtils.isEmpty(tvMedicineDate.getText().toString()) && mediniceList.size() > 0) {
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
    }

    /**
     * Sets only the view and hospital_id. Callers store the bean in the draft themselves, as
     * onActivityResult does, while setDefaultData passes one already stored.
     */
    private void setHospital(HospitalBean.DataBean.NameBean bean) {
        tvHospital.setText(bean.getName());
        jsonObject.put("hospital_id", bean.getId());
    }


    /**
     * Each row opens a chooser with its own request code, and onActivityResult matches on those
     * codes to apply the result. The shared Bundle is filled only by the rows that need extras.
     */
    @OnClick({R.id.rl_date, R.id.rl_medicine, R.id.rl_hospital, R.id.rl_assess, R.id.rl_sideeffect,R.id.rl_end_date,R.id.rl_note,R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_medicine:
                b.putInt("type", 3);
                ActivityUtils.startActivityForResult(ImmunotherapyActivity.this, TreatmentMedicineActivity.class, 1110, b);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(ImmunotherapyActivity.this, HospitalAreaActivity.class, 1111, null);
                break;
            case R.id.rl_assess:
                b.putString("type","2");
                // bean_assess is null until an assessment is picked on this screen, so the chooser
                // then opens with no selection.
                b.putSerializable("select",bean_assess);
                ActivityUtils.startActivityForResult(ImmunotherapyActivity.this, MultipleChoiceActivity.class, 1112, b);
                break;
            case R.id.rl_sideeffect:
                b.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(ImmunotherapyActivity.this, SideeffectsActivity.class, 1113, b);
                break;
            case R.id.rl_end_date:
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_note:
                b.putString("title","备注描述");
                b.putString("type","remarks");
                ActivityUtils.startActivityForResult(ImmunotherapyActivity.this, MultiSelectActivity.class, 1114, b);
                break;
            case R.id.tv_save:
                // With pictures, save first fetches upload credentials; loadNetResult then starts
                // the upload chain, which ends in publishData. Without pictures the record is
                // posted at once with an empty images array.
                if (selectList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage +"image","getUploadMessage");
                }else{
                    publishData();
                }
                break;
        }
    }

    /**
     * Fills the fields not set by the pickers and posts the body. Each medicine becomes an object
     * with medicine_id, medicine, dosage and unit, with the id and dosage turned into strings.
     * "treatment_times" is sent as the raw text of the count field, which may be empty.
     */
    private void publishData() {
        JSONArray jsonArray  = new JSONArray();
        for (int j = 0; j < list.size(); j++) {
            jsonArray.add(list.get(j));
        }
        // list holds the uploaded references. When save ran without pictures it stays empty and
        // images is sent as an empty array.
        jsonObject.put("images", jsonArray.toArray());
        JSONArray jsonArray2 = new JSONArray();
        for (int k = 0; k < mediniceList.size(); k++) {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("medicine_id", String.valueOf(mediniceList.get(k).getId()));
            jsonObject2.put("medicine", mediniceList.get(k).getCn_generic_name());
            jsonObject2.put("dosage", String.valueOf(mediniceList.get(k).getUnitNum()));
            jsonObject2.put("unit", mediniceList.get(k).getUnit());
            jsonArray2.add(jsonObject2);
        }
        jsonObject.put("treatment", jsonArray2.toArray());
        jsonObject.put("treatment_times",mEditTextMedicineNum.getText().toString());
        jsonObject.put("therapy","immunotherapy");
        // The reply comes back to loadNetResult under the tag "Publishimmunotherapy".
        requestNetPostJson(Httpurl.EMR.PublishComment,jsonObject.toJSONString(),"Publishimmunotherapy");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_immunotherapy;
    }

    /**
     * Handles the two request tags used here. A publish with code 200 posts the refresh events,
     * clears the draft, opens the success screen and closes this one. Upload credentials with code
     * 200 start the upload chain. Any other code goes to Utils.getErrorMsg, and a null json is
     * ignored.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "Publishimmunotherapy":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(ImmunotherapyActivity.this, "immunotherapy_save", "");
                        ActivityUtils.jumpToActivity(ImmunotherapyActivity.this,SaveOperationSuccessActivity.class,null);
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void initALiUpload() {
        // The client signs with temporary STS credentials taken from the server reply, so each
        // save press uses a fresh set.
        OSSCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connection and socket timeouts, up to 9 concurrent requests and 2 retries per
        // failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), ossCredentialProvider, conf);
        // Counters are reset here, so pressing save again after a failed upload re-sends the whole
        // batch from the first file.
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    /**
     * Builds and shows the progress dialog; the bar's maximum of 100 matches the percentage
     * computed in onProgress.
     */
    private void setProgressBar() {//进度框设置
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        // A new dialog is built on each call. Outside touches do not dismiss it, so it stays up
        // until the last upload succeeds or an upload fails.
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads the file at index uploadsize, and its success callback calls this method again for
     * the next file. Files therefore go up one at a time, and list ends up in the same order as
     * selectList.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // The first item's type decides the label for the whole batch. If it is a video, index 0
        // is labelled as the video and every later index as its cover.
        if (selectList.get(0).getMimeType().contains("video")) {//单个视频
            if (uploadsize == 0) {//视频
                tv_pic_num.setText("正在上传视频");
            } else {//视频封面
                tv_pic_num.setText("正在上传视频封面");
            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");//多图片
        }
        tv_progress.setText("已上传 :0%");
        // When uploadsize has already reached the list size, only the labels are reset and no
        // request is sent.
        if (uploadsize < selectList.size()) {//上传当前文件
            // The object key is the server-supplied path prefix plus the file's index in this batch
            // and the last segment of the local path, so two picked files with the same file name
            // get different keys.
            String split[] = selectList.get(uploadsize).getPath().split("/");
            String fileName = split[split.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            PutObjectRequest por = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            por.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress callbacks are delivered through the SDK's async put, so the view
                    // updates are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() { //设置进度条
                            // The multiplication is done before the division in long arithmetic,
                            // so fractions are not lost. Example: 300 of 1200 bytes gives 300 *
                            // 100 / 1200 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(por, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Counted before the UI check below, so uploadsize equals the number of
                    // finished files when it is compared with the list size.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // For a video batch the bare object key is recorded. For pictures the media
                    // URL prefix from the server is added in front of the key.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    //判断是否为最后一张图片
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last file the dialog closes and the record is posted with
                            // the collected references; otherwise the next file starts.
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
                    // A failure logs, closes the progress dialog and tells the user. uploadsize is
                    // not advanced, so no later file is sent and publishData is not reached from
                    // this upload.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(ImmunotherapyActivity.this, "图片上传失败，请重试");
                        }
                    });
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }


    // 时间选择器
    private void initTimeSelector() {
        // The picker allows dates from the first day of 1910 up to today and opens on today. Only
        // year, month and day wheels are shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted and handed to setTimeData, which uses
                // isStartDateClick to decide whether it is the start or the end date.
                String timeData = getTime(date);
                setTimeData(timeData);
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
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day separated by hyphens, using
     * the default locale and time zone. A new formatter is made on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }



    /**
     * After the base handling, the screen closes at once if nothing was entered; otherwise the
     * user is asked whether to keep a draft.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        boolean isShowDialog = judgeIsShowDialog();
        if (isShowDialog){
            showIosDialog();
        }else {
            finish();
        }
    }

    /**
     * The picture result is applied only with RESULT_OK. The chooser screens are matched on their
     * request code together with the custom result codes they return, so a cancelled chooser
     * leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    // selectList gets new items that carry only the path, real path and MIME type,
                    // not the picker's own objects.
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPath(localMedia.get(i).getPath());
                    localMedia1.setRealPath(localMedia.get(i).getRealPath());
                    localMedia1.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(localMedia1);
                }
                // On Android Q and later the displayed and uploaded path is switched to the real
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == 1110 && resultCode == 112) {
            // Each return from the medicine chooser appends one medicine; duplicates are not
            // checked here.
            MedicineListBean.NameBean nameBean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
            mediniceList.add(nameBean);
            setMediniceData();
        } else if (requestCode == 1111 && resultCode == 111){
            HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(nameBean);
            // The hospital and the assessment go into the draft at once. Side effects reach the
            // draft only when the user saves on leaving.
            saveChemotherapyBean.setHospitalbean(nameBean);
        }
        if (requestCode == 1112 && resultCode == 111){
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
            saveChemotherapyBean.setAssessbean(bean_assess);
        }

        if (requestCode == 1113 && resultCode == 111){
            String json = data.getStringExtra("json");
            List<OptionsBean.ChildrenBean> dataList = com.alibaba.fastjson.JSONArray.parseArray(json, OptionsBean.ChildrenBean.class);
            // The chooser's JSON replaces the whole side-effect selection rather than adding to
            // it.
            sideeffectList.clear();
            sideeffectList.addAll(dataList);
            setSideeffectData();
        }else if (requestCode == 1114 && resultCode == 111){
            String json = data.getStringExtra("json");
            List<OptionsBean.DataBean> dataList = com.alibaba.fastjson.JSONArray.parseArray(json, OptionsBean.DataBean.class);
            // Notes replace the previous ones in both the view and the draft.
            setNoteData(dataList);
            saveChemotherapyBean.setNotebean(dataList);
        }
    }


    /**
     * Refreshes the medicine list and then re-checks the save button, which depends on the list's
     * size.
     */
    private void setMediniceData() {
        setMediniceAdapter();
        judgeBtnState();
    }

    /**
     * Shows the note names one per line and sends their ids comma-joined as "remark". Example: ids
     * 3 and 7 give "3,7". An empty list sets both to an empty string.
     */
    private void setNoteData(List<OptionsBean.DataBean> dataList) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder idStr = new StringBuilder();
        String noteNames = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0){
                noteNames = dataList.get(0).getName();
                idStr.append(dataList.get(0).getId());
            }else{
                noteNames += ("\n" + dataList.get(i).getName());
                idStr.append("," + dataList.get(i).getId());
            }
        }
        tvNote.setText(noteNames);
        jsonObject.put("remark",idStr.toString());
    }

    /**
     * Shows the assessment name and sends its id as a string under "response_evaluation".
     */
    private void setAssessData(OptionsBean.DataBean data) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(data.getName());
        jsonObject.put("response_evaluation",String.valueOf(data.getId()));
    }


    /**
     * Shows the list and builds its adapter with a delete callback on the first call; later calls
     * hand the adapter the list again. Then it rebuilds "side_effect" as comma-joined ids, for
     * example ids 2, 5 and 9 give "2,5,9".
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null){
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    if (sideeffectList.size() == 0){
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                    // The "side_effect" key is rebuilt after each delete, so the body matches the
                    // rows still shown.
                    putSideeffectIds();
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        }else{
            sideeffectAdapter.setData(sideeffectList);
        }

        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0){
                idStr.append(sideeffectList.get(i).getId());
            }else{
                idStr.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect",idStr.toString());
    }

    /**
     * Gives the same comma-joined result as the loop in setSideeffectData, with the separator put
     * before every id but the first.
     */
    private void putSideeffectIds() {
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i > 0){
                idStr.append(",");
            }
            idStr.append(sideeffectList.get(i).getId());
        }
        jsonObject.put("side_effect",idStr.toString());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here instead of by the default behaviour. Returning false without
        // calling super leaves closing the screen to finish or to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //关闭Activity
            boolean isShowDialog = judgeIsShowDialog();
            if (isShowDialog){
                showIosDialog();
            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shown on leaving with unsaved input. One button throws away the draft and closes; the other
     * stores the draft and closes.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving this way also clears a draft that was restored when the screen
                        // opened.
                        SPUtils.setParam(ImmunotherapyActivity.this,"immunotherapy_save","");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//保存数据
                // The side-effect and medicine lists are always copied into the draft. The use
                // count is copied only when non-empty; otherwise the bean keeps what it already
                // held. An empty picture list clears the stored one. Dates, hospital, assessment
                // and notes were stored on the bean as they changed.
                saveChemotherapyBean.setSideeffectbean(sideeffectList);
                saveChemotherapyBean.setMediniceList(mediniceList);
                if (!TextUtils.isEmpty(mEditTextMedicineNum.getText().toString())){
                    saveChemotherapyBean.setUseTimes(mEditTextMedicineNum.getText().toString());
                }
                if(selectList.size() > 0){
                    saveChemotherapyBean.setSelectList(selectList);
                }else {
                    saveChemotherapyBean.setSelectList(null);
                }
                SPUtils.setParam(ImmunotherapyActivity.this,"immunotherapy_save",gson.toJson(saveChemotherapyBean));
                finish();
            }
        }).show();
    }

    /**
     * Returns true if any field holds a value. Text fields and lists are checked directly;
     * hospital, assessment and notes are checked through the draft bean, where their setters store
     * them.
     */
    private boolean judgeIsShowDialog() {
        if (!TextUtils.isEmpty(tvMedicineDate.getText().toString()) ||
                mediniceList.size() > 0 ||
                !TextUtils.isEmpty(mEditTextMedicineNum.getText().toString()) ||
                saveChemotherapyBean.getHospitalbean() != null ||
                saveChemotherapyBean.getAssessbean() != null ||
                sideeffectList.size() > 0 ||
                selectList.size() > 0 ||
                saveChemotherapyBean.getNotebean() != null){
            return true;
        }else{
            return false;
        }
    }
}
