/*
 * Collects a chemotherapy record (start and end dates, medicines, use count, hospital, response
 * assessment, side effects, notes and images) and publishes it to the server. Each picked value
 * goes two ways: into jsonObject as a request field, and into saveChemotherapyBean, a draft that
 * can be written under the key "chemotherapy_save" through SPUtils when leaving and is read back
 * at start-up. Picks made on child screens come back through onActivityResult, keyed by request
 * codes 1110 to 1114. When images are selected, saving first fetches upload credentials and
 * uploads the files one after another, collecting their paths in list. publishData then posts the
 * JSON body. Without images it posts at once. A successful publish clears the draft, posts refresh
 * events and opens the success screen.
 */
package com.landatec.aidu.activity;

import android.app.AlertDialog;
import android.content.Intent;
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

public class ChemotherapyActivity extends BaseTransparentActivity {
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;
    @BindView(R.id.mRecyclerview_medicine)
    RecyclerView mRecyclerviewMedicine;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_medicine_date)
    TextView tvMedicineDate;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.mEditText_medicine_num)
    EditText mEditTextMedicineNum;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_medicine_end_date)
    TextView tvMedicineEndDate;
    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    /**
     * One picker serves both date rows. isStartDateClick, set just before show(), decides whether
     * the picked date fills the start or the end field.
     */
    private TimePickerView pickerView;
    private RxPermissions rxPermissions;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Media shown in the picture grid and uploaded on save. The adapter is built on this same list
     * object, so it is only ever cleared and refilled, never reassigned, and then the adapter is
     * notified.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ChemotherapyMediniceAdapter chemotherapyMediniceAdapter;
    private List<MedicineListBean.NameBean> mediniceList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * Holds the picker's own result list, which is handed back to PicUtils.setCamera on the next
     * pick.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private OptionsBean.DataBean bean_assess;
    private OSS oss;
    private ProgressBar mProgressBar;
    private AlertDialog alertDialog;
    private TextView tv_progress, tv_pic_num;
    /**
     * Index of the next file to upload, which also equals the number of finished uploads. It is
     * reset to 0 on each save.
     */
    private int uploadsize = 0;
    /**
     * Object keys or full URLs of uploaded files, in upload order. publishData sends them as
     * "images".
     */
    private List<String> list = new ArrayList<>();
    private ALiUploadBean aLiUploadBean;
    /**
     * Request body built up as values are chosen. Re-picking a value overwrites its key.
     */
    JSONObject jsonObject = new JSONObject();
    private boolean isStartDateClick = true;
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    /**
     * Counts permission results in the current request round. The decision waits until both
     * results have arrived.
     */
    int grantedCount = 0;
    private SaveChemotherapyBean saveChemotherapyBean;
    /**
     * Raw draft JSON read in initView. initData relies on it being loaded there first.
     */
    private String chemotherapy_save;

    @Override
    public void initView() {
        // Binding must happen before any view field is touched below.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "化疗", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Four-column grid of the selected pictures. Taps and deletes are wired in initListener.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        chemotherapy_save = (String) SPUtils.getParam(this, "chemotherapy_save", "");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty value means there is no draft, so a blank bean is used. Otherwise the draft is
        // parsed and its values are pushed back into the views and jsonObject.
        if (TextUtils.isEmpty(chemotherapy_save)) {
            saveChemotherapyBean = new SaveChemotherapyBean();
        } else {
            saveChemotherapyBean = gson.fromJson(chemotherapy_save, SaveChemotherapyBean.class);
            setDefaultData();
        }
    }

    private void setDefaultData() {
        // setTimeData routes by isStartDateClick, so the flag is set before each call to aim the
        // restored date at the right field.
        if (!TextUtils.isEmpty(saveChemotherapyBean.getTime())) {
            isStartDateClick = true;
            setTimeData(saveChemotherapyBean.getTime());
        }
        if (!TextUtils.isEmpty(saveChemotherapyBean.getEndTime())) {
            isStartDateClick = false;
            setTimeData(saveChemotherapyBean.getEndTime());
        }
        // Restored medicines are appended to the list the adapter shares, then the list is shown.
        if (saveChemotherapyBean.getMediniceList() != null && saveChemotherapyBean.getMediniceList().size() > 0) {
            mediniceList.addAll(saveChemotherapyBean.getMediniceList());
            setMediniceData();
        }
        if (!TextUtils.isEmpty(saveChemotherapyBean.getUseTimes())) {
            mEditTextMedicineNum.setText(saveChemotherapyBean.getUseTimes());
        }
        if (saveChemotherapyBean.getHospitalbean() != null) {
            setHospital(saveChemotherapyBean.getHospitalbean());
        }
        if (saveChemotherapyBean.getAssessbean() != null) {
            setAssessData(saveChemotherapyBean.getAssessbean());
        }
        if (saveChemotherapyBean.getSideeffectbean() != null && saveChemotherapyBean.getSideeffectbean().size() > 0) {
            sideeffectList.addAll(saveChemotherapyBean.getSideeffectbean());
            setSideeffectData();
        }
        // Cleared before the refill because selectList is the adapter's own list.
        if (saveChemotherapyBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(saveChemotherapyBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveChemotherapyBean.getNotebean() != null) {
            setNoteData(saveChemotherapyBean.getNotebean());
        }
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position one past the last picture is treated as the add cell and starts the
                // permission check. Any other position opens a preview of that picture.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(ChemotherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // Removes the same position from localMedia only when it holds exactly one more
                // entry than selectList.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }

            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_chemotherapy;
    }


    /*
     * 打开相机与写入存储的权限申请
     * */
    private void requestPermission() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is held. If either
        // permission is missing, an explanation dialog comes before the system request.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != 0
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            checkPermissionsDialog();
        } else {
            // With both permissions held, the picker opens with the last argument true. The
            // storage-only branch below passes false instead.
            PicUtils.setCamera(this, localMedia,
                    PictureMimeType.ofImage(), true);
        }
    }


    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限或存储权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset so that a new request round counts only its own two results.
                grantedCount = 0;
                rxPermissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // requestEach emits one Permission per requested name, so the
                                // second emission means both flags are set. Example: camera denied
                                // and storage granted gives write true and camera false, and the
                                // picker opens with false.
                                grantedCount++;
                                if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        PicUtils.setCamera(ChemotherapyActivity.this, localMedia,
                                                PictureMimeType.ofImage(), true);
                                    } else if (writePermissionGrant) {
                                        PicUtils.setCamera(ChemotherapyActivity.this, localMedia,
                                                PictureMimeType.ofImage(), false);
                                    } else if (cameraPermissionGrant) {
                                        // Camera alone is not enough to open the picker. Only a
                                        // message is shown.
                                        ToastUtil.show(ChemotherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(ChemotherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }


    /**
     * Creates the medicine adapter and its layout manager on the first call. Later calls only
     * re-show the list and refresh it.
     */
    private void setMediniceAdapter() {
        if (chemotherapyMediniceAdapter == null) {
            mRecyclerviewMedicine.setLayoutManager(new LinearLayoutManager(this));
            chemotherapyMediniceAdapter = new ChemotherapyMediniceAdapter(this, mediniceList);
            chemotherapyMediniceAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // notifyItemRangeChanged rebinds the rows after the removed one so their
                    // positions stay correct. Example: with 3 items, deleting position 1 leaves 2
                    // and rebinds 1 row from position 1.
                    mediniceList.remove(pos);
                    chemotherapyMediniceAdapter.notifyItemRemoved(pos);
                    chemotherapyMediniceAdapter.notifyItemRangeChanged(pos, mediniceList.size() - pos);
                    if (mediniceList.size() == 0) {
                        mRecyclerviewMedicine.setVisibility(View.GONE);
                    }
                    // Removing the last medicine disables save again.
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
     * The start date is required for saving, so it re-checks the save button. The end date is
     * optional and does not.
     */
    private void setTimeData(String date) {
        if (isStartDateClick) {
            tvMedicineDate.setText(date);
            jsonObject.put("treatment_date", date);
            judgeBtnState();
            saveChemotherapyBean.setTime(date);
        } else {
            tvMedicineEndDate.setText(date);
            jsonObject.put("treatment_end", date);
            saveChemotherapyBean.setEndTime(date);
        }
    }

    /**
     * Save is enabled only when a start date is shown and at least one medicine is listed.
     */
    private void judgeBtnState() {
        if (TextUtils.isEmpty(tvMedicineDate.getText().toString()) || mediniceList.size() <= 0) {
            tvSave.setEnabled(false);
        } else {
            tvSave.setEnabled(true);
        }
    }

    /**
     * Sets only the view and the request field. Callers store the bean in the draft themselves.
     */
    private void setHospital(HospitalBean.DataBean.NameBean bean) {
        tvHospital.setText(bean.getName());
        jsonObject.put("hospital_id", bean.getId());
    }


    @OnClick({R.id.tv_save, R.id.rl_date, R.id.rl_assess, R.id.rl_note, R.id.rl_medicine, R.id.rl_hospital, R.id.rl_sideeffect, R.id.rl_end_date})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_save:
                // Resetting the upload state lets a retry after a failed upload start again from
                // the first file with no leftover paths.
                uploadsize = 0;
                list.clear();
                if (selectList.size() > 0) {
                    // The "getUploadMessage" tag routes the reply to the credential branch of
                    // loadNetResult.
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
            case R.id.rl_date:
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_end_date:
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_medicine:
                // Request codes 1110 (medicine), 1111 (hospital), 1112 (assessment), 1113 (side
                // effects) and 1114 (notes) are matched in onActivityResult.
                bundle.putInt("type", 1);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 1110, bundle);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 1111, null);
                break;
            case R.id.rl_assess:
                bundle.putString("type", "2");
                // Passes the current assessment so the choice screen can mark it.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1112, bundle);
                break;
            case R.id.rl_sideeffect:
                // Current side effects are sent as JSON so the next screen can preselect them.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1113, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1114, bundle);
                break;

        }
    }

    /**
     * Adds images, medicines and use count to the fields set earlier, then posts the whole body.
     * Example: two medicines give a "treatment" array of two objects, with id and dosage turned
     * into strings.
     */
    private void publishData() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.add(list.get(i));
        }
        // With no uploads this is an empty array.
        jsonObject.put("images", array.toArray());
        //封装化疗药
        JSONArray medinice = new JSONArray();
        for (int i = 0; i < mediniceList.size(); i++) {
            JSONObject jsonObjects = new JSONObject();
            jsonObjects.put("medicine_id", String.valueOf(mediniceList.get(i).getId()));
            jsonObjects.put("medicine", mediniceList.get(i).getCn_generic_name());
            jsonObjects.put("dosage", String.valueOf(mediniceList.get(i).getUnitNum()));
            jsonObjects.put("unit", mediniceList.get(i).getUnit());
            medinice.add(jsonObjects);
        }
        jsonObject.put("treatment", medinice.toArray());
        // Read from the edit text at publish time, so it may be an empty string.
        jsonObject.put("treatment_times", mEditTextMedicineNum.getText().toString());
        requestNetPostJson(Httpurl.EMR.Publishchemo, jsonObject.toJSONString(), "Publishchemo");
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, json, call, response, exception);
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // A 200 code starts the upload chain with the returned bucket and
                        // credentials.
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "Publishchemo":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // On success, listeners are told to refresh, the draft is cleared so the
                        // next visit starts blank, and this screen closes behind the success
                        // screen.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        SPUtils.setParam(this, "chemotherapy_save", "");
                        ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Builds a new client on each save from the temporary access key, secret and token in the
     * credential reply, against the bucket's endpoint.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
               aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(),aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(this.getApplicationContext(),  aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        // The dialog is shown before the first upload starts, so uploadPic finds it already built.
        uploadPic();
    }

    /**
     * A new progress dialog is built for each upload run. Outside taps do not close it, so the
     * user cannot skip the upload.
     */
    private void setProgressBar() {
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }


    /**
     * Uploads selectList at index uploadsize. Its success handler moves to the next index and
     * calls this method again until every file is done, so only one request is in flight at a
     * time.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label mode comes from the first item's type. In video mode, index 0 is labelled as
        // the video and later indexes as its cover. For images, the label shows a 1-based count,
        // e.g. uploadsize 2 shows the third picture.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }

        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :" + 0 + "%");
        // Guards against being called once every file is already uploaded.
        if (uploadsize < selectList.size()) {
            List<String> arrayList = new ArrayList<>();
            // The object key is the server path prefix plus the upload index and the last path
            // segment, e.g. index 0 and "/storage/emulated/0/DCIM/a.jpg" give "0_a.jpg" appended
            // to getPath(), so files with the same name get distinct keys.
            String[] split = selectList.get(uploadsize).getPath().split("/");
            arrayList.add(uploadsize + "_" + split[split.length - 1]);
            String filePath = aLiUploadBean.getData().getPath() + arrayList.get(0);
            // Sends the local file at this item's path to the bucket under filePath.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    ChemotherapyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps integer precision. Example: 512 of
                            // 2048 bytes gives 51200 / 2048 = 25 percent. The callback runs off
                            // the main thread, so the views are updated through runOnUiThread.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", ((currentSize / totalSize) * 100) + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Advanced on the SDK callback thread before the runnable that reads it is
                    // posted.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // In video mode the bare object key is kept. For images, media_url is prefixed
                    // to form a full URL.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    ChemotherapyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last file, the dialog closes and the record is posted.
                            // Otherwise the next upload starts on the main thread.
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                publishData();
                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // Failure is logged, the progress dialog is closed and the user is told.
                // uploadsize does not advance and publishData is not called; the client config
                // already allows up to 2 retries.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    ChemotherapyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(ChemotherapyActivity.this, "上传失败，请重试");
                        }
                    });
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
                }
            });
        }
    }


    /**
     * Dates can range from the first day of 1910 up to today, with today as the default. Only
     * year, month and day columns are shown.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar todayDate = Calendar.getInstance();
        endDate.set(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date and hands it to setTimeData, which fills the start or
                // end field depending on isStartDateClick.
                String time = getTime(date);
                setTimeData(time);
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


    private String getTime(Date date) {
        // Produces the zero-padded year-month-day text used both on screen and in the request
        // fields.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Asks before leaving only when something has been entered. Otherwise the screen closes.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK (-1) is used only by the picture picker. Medicine and hospital results arrive
        // with custom codes 112 and 111, so they are handled in the other branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // localMedia keeps the picker's own result and is passed back to
                // PicUtils.setCamera. selectList holds the copies shown in the grid and uploaded.
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(localMedia.get(i).getPath());
                    media.setRealPath(localMedia.get(i).getRealPath());
                    media.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(media);
                }
                // On Android 10 and above, each path is replaced by the real path copied above.
                // That path is then used for display and upload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else {
            if (requestCode == 1110 && resultCode == 112) {
                // Each result appends one medicine. Duplicates are not checked.
                MedicineListBean.NameBean nameBean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
                mediniceList.add(nameBean);
                setMediniceData();
                judgeBtnState();
            } else if (requestCode == 1111 && resultCode == 111) {
                HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(nameBean);
                // Stored in the draft here, since setHospital does not do it.
                saveChemotherapyBean.setHospitalbean(nameBean);
            }
        }
        // Checked outside the RESULT_OK split, because the code 111 used here never equals
        // RESULT_OK.
        if (requestCode == 1112 && resultCode == 111) {
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
            saveChemotherapyBean.setAssessbean(bean_assess);
        }
        if (requestCode == 1113 && resultCode == 111) {
            // The returned list is the full selection, so it replaces the old one. It reaches the
            // draft only when the leave dialog saves it.
            List<OptionsBean.ChildrenBean> dataBeans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(dataBeans);
            setSideeffectData();
        } else if (requestCode == 1114 && resultCode == 111) {
            // Notes are shown and also stored in the draft right away.
            List<OptionsBean.DataBean> dataBeanList = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
            setNoteData(dataBeanList);
            saveChemotherapyBean.setNotebean(dataBeanList);
        }
    }

    private void setMediniceData() {
        setMediniceAdapter();
    }

    /**
     * Names are joined with line breaks for display and ids with commas for "remark". Example: ids
     * 3 and 7 give "3,7". An empty list gives empty text and an empty field.
     */
    private void setNoteData(List<OptionsBean.DataBean> dataBeanList) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder idStr = new StringBuilder();
        String noteStr = "";
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (i == 0) {
                noteStr = dataBeanList.get(0).getName();
                idStr.append(dataBeanList.get(0).getId());
            } else {
                noteStr = noteStr + "\n" + dataBeanList.get(i).getName();
                idStr.append("," + dataBeanList.get(i).getId());
            }

        }
        tvNote.setText(noteStr);
        jsonObject.put("remark", idStr.toString());
    }

    private void setAssessData(OptionsBean.DataBean bean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());
        // The id is sent as a string.
        jsonObject.put("response_evaluation", String.valueOf(bean.getId()));
    }

    /**
     * Shows the list, creating the adapter on first use, then rebuilds "side_effect" as
     * comma-joined ids. The delete callback calls this method again, so the field stays in step
     * with the list. An empty list gives an empty string.
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    sideeffectList.remove(pos);
                    sideeffectAdapter.notifyItemRemoved(pos);
                    // Rebinds the rows after the removed one so their positions stay correct.
                    sideeffectAdapter.notifyItemRangeChanged(pos, sideeffectList.size() - pos);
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
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                idStr.append(sideeffectList.get(i).getId());
            } else {
                idStr.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", idStr.toString());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back button.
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
     * "Leave" clears any stored draft and closes. "Save" writes the current state into the draft
     * JSON before closing.
     */
    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示").setMsg("内容暂未保存，确定要离开吗？").setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.setParam(ChemotherapyActivity.this, "chemotherapy_save", "");
                finish();
            }
        }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists are always written; the use count only when non-empty. Dates, hospital,
                // assessment and notes were already placed in the bean when chosen.
                saveChemotherapyBean.setSideeffectbean(sideeffectList);
                saveChemotherapyBean.setMediniceList(mediniceList);
                if (!TextUtils.isEmpty(mEditTextMedicineNum.getText().toString())) {
                    saveChemotherapyBean.setUseTimes(mEditTextMedicineNum.getText().toString());
                }
                saveChemotherapyBean.setSelectList(selectList);
                String json = gson.toJson(saveChemotherapyBean);
                SPUtils.setParam(ChemotherapyActivity.this, "chemotherapy_save", json);
                finish();
            }
        }).show();
    }

    /**
     * True when any entered value exists: start date, medicines, use count, hospital, assessment,
     * side effects, pictures or notes.
     */
    private boolean judgeIsShowDialog() {
        if (!TextUtils.isEmpty(tvMedicineDate.getText().toString()) || mediniceList.size() > 0 || !TextUtils.isEmpty(mEditTextMedicineNum.getText().toString()) || saveChemotherapyBean.getHospitalbean() != null
                || saveChemotherapyBean.getAssessbean() != null || sideeffectList.size() > 0 || selectList.size() > 0 || saveChemotherapyBean.getNotebean() != null) {
            return true;
        } else {
            return false;
        }
    }
}
