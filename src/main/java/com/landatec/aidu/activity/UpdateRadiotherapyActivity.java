/*
 * Loads one existing radiotherapy record by the id from the launching intent, shows its fields,
 * lets the user change them, and sends the changes back as an update. The GET result fills the
 * form through setDefaultData, which uses the same setters as the picker screens' results in
 * onActivityResult. Each setter writes both the visible text and a key in the shared jsonObject.
 * On save, judgePic splits the images into already-hosted URLs and local files. Local files are
 * uploaded to OSS one at a time with temporary credentials, and then publishData adds the list
 * fields and posts the whole object.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.landatec.aidu.bean.RadiotherapyDetailBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.TimeSelectorUtil;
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
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 放疗编辑
 */
public class UpdateRadiotherapyActivity extends BaseTransparentActivity
{
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_stage)
    RelativeLayout rlStage;
    @BindView(R.id.rl_part)
    RelativeLayout rlPart;
    @BindView(R.id.rl_dosage)
    RelativeLayout rlDosage;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;


    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;


    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;

    @BindView(R.id.rl_note)
    RelativeLayout rlNote;


    @BindView(R.id.tv_save)
    TextView tvSave;


    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;

    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    private RxPermissions rxPermissions;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Images shown in the grid and shared by reference with operationPicAdapter. It holds both
     * hosted URLs loaded from the record and local paths picked by the user; judgePic tells them
     * apart by the "http" prefix.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;

    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    //-----select param----
    private List<LocalMedia> localMedia = new ArrayList<>();
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    /**
     * Index of the next local image to upload, which also counts the successful uploads so far;
     * judgePic resets it to 0 on each save.
     */
    private int uploadsize = 0;
    private AlertDialog alertDialog;
    /**
     * Final image URLs sent as "images". judgePic seeds it with the hosted URLs, and each
     * successful upload appends media_url plus the object key.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Record id read from the intent extras; it is used in both the detail GET URL and the update
     * POST URL.
     */
    private int radiotherapyId;//放疗id

    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;


    @BindView(R.id.tv_medicine_date)
    TextView tvMedicineDate;
    @BindView(R.id.tv_medicine_end_date)
    TextView tvMedicineEndDate;

    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_sideeffect)
    TextView tvSideeffect;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_radiotherapy_dosage)
    TextView tvRadiotherapyDosage;

    private TimePickerView pickerView;//时间选择器
    private TimePickerView timePickerView;
    /**
     * Decides which field the shared time picker fills: true for the start date, false for the end
     * date. onViewClicked and setDefaultData set it before each setTime call.
     */
    private boolean isStartDateClick = true;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "放疗", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the selectList reference itself, so later in-place changes to that list
        // only need a notify call to show.
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        jsonObject.put("remark", "");
        radiotherapyId = getIntent().getExtras().getInt("id");

    }

    private void initTimeSelector() {
        // One picker serves both date rows; the callback formats the chosen date and lets setTime
        // route it by isStartDateClick.
        timePickerView = TimeSelectorUtil.initTimeSelector(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTime(time);
            }
        });
    }

    private void setTime(String timeStr) {
        // Only the start date enables the save button; setting the end date leaves the button as
        // it is. The value goes into jsonObject as "treatment_date" or "treatment_end".
        if (isStartDateClick) {
            tvMedicineDate.setText(timeStr);
            jsonObject.put("treatment_date", timeStr);
            tvSave.setEnabled(true);
        } else {
            tvMedicineEndDate.setText(timeStr);
            jsonObject.put("treatment_end", timeStr);
        }

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, two-digit month and two-digit day joined by dashes, the same
        // text setDefaultData passes straight from the server into setTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply comes back through loadNetResult under the tag "radiotherapyDetail", which
        // fills the form only when the code is 200.
        requestNetGet(Httpurl.EMR.commentDetail + radiotherapyId + "?therapy=radiotherapy", "radiotherapyDetail");
    }

    private void requestPermission() {
        // With both camera and storage already granted, the picker opens with the camera enabled.
        // Otherwise the explanation dialog runs first, and the actual permission request happens
        // only if the user agrees.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {//已获得权限
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        } else {
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset on every agree tap because requestEach emits one Permission
                // per requested name. The decision waits until both emissions have arrived and the
                // two grant flags are known.
                grantedCount = 0;
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                // Outcome once both results are in: both granted opens the picker
                                // with the camera on, and storage alone opens it with the camera
                                // flag false. Camera alone or neither shows a toast and opens
                                // nothing.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant)//摄像权限未被拒绝
                                        PicUtils.setCamera(UpdateRadiotherapyActivity.this, localMedia, PictureMimeType.ofImage(), true);
                                    else if (writePermissionGrant)
                                        PicUtils.setCamera(UpdateRadiotherapyActivity.this, localMedia, PictureMimeType.ofImage(), false);
                                    else if (cameraPermissionGrant) {//有相机权限没有存储权限
                                        ToastUtil.show(UpdateRadiotherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(UpdateRadiotherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_radiotherapy;
    }

    /**
     * State shared across the two separate emissions of one requestEach call; it is only
     * meaningful once grantedCount reaches 2.
     */
    int grantedCount = 0;
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to selectList.size(), one past the last image, is handled as
                // the add cell and starts the permission check. Any lower position opens the
                // full-screen preview at that index.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateRadiotherapyActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }

            }

            @Override
            public void delete(int position) {
                // The entry at the same position is dropped from localMedia only when
                // localMedia.size() - 1 equals selectList.size(). For any other size difference,
                // such as when selectList also holds images loaded from the record, localMedia is
                // left unchanged.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }


    /**
     * Each populated server field goes through the same setter that a picker result would use, so
     * the display and jsonObject end up in the same state as after manual edits. Empty, zero or
     * null fields are skipped and keep the layout defaults.
     */
    private void setDefaultData(RadiotherapyDetailBean.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getTreatment_date())) {
            // The flag is set before each setTime call so the value lands in the right field. When
            // an end date exists, the flag is left false afterwards.
            isStartDateClick = true;
            setTime(bean.getTreatment_date());
        }
        if (!TextUtils.isEmpty(bean.getTreatment_end())) {
            isStartDateClick = false;
            setTime(bean.getTreatment_end());
        }
        if (bean.getStage() != 0) {
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            // Stage codes 1, 2 and 3 map to fixed labels here, and setStageData sends the id back
            // as the "stage" value.
            switch (bean.getStage()) {
                case 1:
                    dataBean.setId(1);
                    dataBean.setName("未手术");
                    break;
                case 2:
                    dataBean.setId(2);
                    dataBean.setName("术前");
                    break;
                case 3:
                    dataBean.setId(3);
                    dataBean.setName("术后");
                    break;
            }
            setStageData(dataBean);
        }
        if (bean.getPositions() != null && bean.getPositions().size() > 0) {

            for (int i = 0; i < bean.getPositions().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                // Position ids arrive as strings and are parsed to int; a non-numeric id throws
                // NumberFormatException. Entries are appended to partsList, which publishData
                // later joins into "position".
                dataBean.setId(Integer.parseInt(bean.getPositions().get(i).getId()));
                dataBean.setName(bean.getPositions().get(i).getName());
                partsList.add(dataBean);
            }
            setParts(partsList);
        }

        if (bean.getDosage() != 0) {
            setDosage(String.valueOf(bean.getDosage()), String.valueOf(bean.getTimes()));
        }

        if (bean.getHospital() != null) {
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(bean.getHospital().getId());
            nameBean.setName(bean.getHospital().getName());
            setHospital(nameBean);

        }
        if (!TextUtils.isEmpty(bean.getResponse_evaluation_name())) {
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setId(bean.getResponse_evaluation());
            dataBean.setName(bean.getResponse_evaluation_name());
            // Keeping bean_assess lets the assessment picker open with the current value
            // preselected when rl_assess is clicked.
            bean_assess = dataBean;
            setAssessData(dataBean);
        }
        if (bean.getSide_effects() != null && bean.getSide_effects().size() > 0) {
            for (int i = 0; i < bean.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                childrenBean.setName(bean.getSide_effects().get(i).getName());
                // The side-effect "refer" value becomes the id, which is what publishData joins
                // into "side_effect".
                childrenBean.setId(bean.getSide_effects().get(i).getRefer());
                childrenBean.setParent_name(bean.getSide_effects().get(i).getParent_name());
                sideeffectList.add(childrenBean);
            }
            setSideeffectData();
        }
        if (bean.getImages() != null) {
            // Server images replace whatever is in the grid. Path and realPath both get the URL,
            // so the Android 10 path rewrite in onActivityResult leaves them unchanged and
            // judgePic keeps them as hosted.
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
            List<OptionsBean.DataBean> data = new ArrayList<>();
            for (int i = 0; i < bean.getRemarks().size(); i++) {
                OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                dataBean.setName(bean.getRemarks().get(i).getName());
                // As with side effects, "refer" becomes the id that setNoteData joins into
                // "remark".
                dataBean.setId(bean.getRemarks().get(i).getRefer());
                data.add(dataBean);
            }
            setNoteData(data);
        }


    }

    /**
     * A new Bundle is built for every click. Each picker row opens its screen with its own request
     * code, 1111 to 1117, and onActivityResult only accepts those results when the result code is
     * 111.
     */
    @OnClick({R.id.tv_save, R.id.rl_stage, R.id.rl_part, R.id.rl_hospital, R.id.rl_assess, R.id.rl_dosage, R.id.rl_sideeffect, R.id.rl_note, R.id.rl_date, R.id.rl_end_date})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date://开始时间
                isStartDateClick = true;
                timePickerView.show();
                break;
            case R.id.rl_end_date://结束时间
                isStartDateClick = false;
                timePickerView.show();
                break;
            case R.id.tv_save:
                // judgePic has to run first because it rebuilds uploadList and list. With local
                // images, credentials are fetched and publishing waits until the last upload
                // finishes; with none, the update is posted at once.
                judgePic();
                if (uploadList.size() > 0)
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                else
                    publishData();
                break;
            case R.id.rl_stage:
                // Stage and assessment both open MultipleChoiceActivity; the "type" extra and the
                // request code (1111 or 1115) tell the two apart, and "select" carries the current
                // choice.
                bundle.putString("type", "3");
                bundle.putSerializable("select", bean_stage);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1111, bundle);
                break;
            case R.id.rl_part:
                bundle.putString("title", "选择部位");
                bundle.putString("type", "position");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1112, bundle);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 1114, null);
                break;
            case R.id.rl_dosage:
                ActivityUtils.startActivityForResult(this, EditDosageActivity.class, 1113, null);
                break;
            case R.id.rl_assess:
                bundle.putString("type", "2");
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1115, bundle);
                break;
            case R.id.rl_sideeffect:
                // The current side-effect list is passed as JSON so the selection screen can start
                // from it. Its result replaces the list wholesale under request code 1116.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1116, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1117, bundle);
                break;

        }
    }

    private void publishData() {
        // The image URLs in list become the "images" array. The join loops below turn the ids into
        // comma lists; for example, part ids 4 and 9 give "4,9", and an empty list gives "". Every
        // other field is already in jsonObject from the setters.
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.add(list.get(i));
        }
        jsonObject.put("images", array.toArray());
        StringBuilder positionIds = new StringBuilder();
        for (int i = 0; i < partsList.size(); i++) {
            positionIds.append(partsList.get(i).getId());
            if (i != partsList.size() - 1) {
                positionIds.append(",");
            }
        }
        jsonObject.put("position", positionIds.toString());

        StringBuilder sideeffectIds = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                sideeffectIds.append(sideeffectList.get(i).getId());
            } else {
                sideeffectIds.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", sideeffectIds.toString());
        // The request goes out as a POST carrying "_method" PATCH, marking it as an update of
        // record radiotherapyId rather than a new entry.
        jsonObject.put("_method", "PATCH");//更新
        jsonObject.put("therapy", "radiotherapy");
        requestNetPostJson(Httpurl.EMR.PublishComment + "/" + radiotherapyId, jsonObject.toJSONString(), "UpDateRadiotherapy");

    }

    /**
     * Replies are routed by the tag given when each request was made. A null body is ignored for
     * every tag, and a non-200 code is passed to Utils.getErrorMsg.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String netResultJson, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, netResultJson, call, response, e);
        switch (tag) {
            case "radiotherapyDetail":
                if (netResultJson != null) {
                    RadiotherapyDetailBean bean = gson.fromJson(netResultJson, RadiotherapyDetailBean.class);
                    if (bean.getCode() == 200) {
                        setDefaultData(bean.getData());
                    } else {
                        Utils.getErrorMsg(netResultJson);
                    }
                }
                break;
            case "UpDateRadiotherapy":
                if (netResultJson != null) {
                    BaseDataBean baseDataBean = gson.fromJson(netResultJson, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {//刷新治疗日程
                        // On a successful update, two EventBus events are posted before the screen
                        // closes, so subscribers hear about the change.
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        EventBus.getDefault().post(new UpDateEMR(1));
                        finish();
                    } else {
                        Utils.getErrorMsg(netResultJson);
                    }
                }
                break;
            case "getUploadMessage":
                if (netResultJson != null) {
                    // The response is kept in aLiUploadBean because initALiUpload and every
                    // uploadPic call read the bucket, path, media URL and STS values from it.
                    aLiUploadBean = gson.fromJson(netResultJson, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(netResultJson);
                    }
                }
                break;

        }
    }

    private void initALiUpload() {
        // The client is built from the temporary STS key id, secret and security token in the
        // credentials reply. It uses 15-second connection and socket timeouts, up to 9 concurrent
        // requests and 2 retries on failure, against the bucket's endpoint.
        OSSStsTokenCredentialProvider credentialProvider = new
                OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);        // 连接超时
        conf.setSocketTimeout(15 * 1000);       // Socket超时
        conf.setMaxConcurrentRequest(9);  // 最大并发请求数
        conf.setMaxErrorRetry(2);         // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The progress dialog has to exist before uploadPic, which writes to tv_pic_num and
        // tv_progress immediately.
        setProgressBar();
        uploadPic();
    }

    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;

    private void setProgressBar() {
        // The dialog cannot be dismissed by touching outside it. The bar runs from 0 to 100 so it
        // can take the percentage computed in the progress callback directly.
        View view = LayoutInflater.from(UpdateRadiotherapyActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        mProgressBar.setMax(100);

    }

    private void uploadPic() {
        // The null check is needed because uploadPic also runs again for each later image, and
        // only the first call follows setProgressBar.
        if (alertDialog == null) setProgressBar();

        // The label numbers images from 1, so with uploadsize 0 it reports the first image; the
        // percentage restarts at 0 for each file.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");

        // Uploads are strictly sequential: each call sends only the image at index uploadsize, and
        // the next call is started from that upload's success callback.
        if (uploadsize < uploadList.size()) {
            // The object key is the server-given path prefix plus the upload index and the last
            // segment of the local path. For example, ".../DCIM/IMG_1.jpg" at index 0 becomes the
            // path prefix followed by "0_IMG_1.jpg".
            String[] split = uploadList.get(uploadsize).split("/");
            // Only the last path segment is kept. Prefixing the index keeps keys distinct when two
            // picked files share a name.
            String s = split[split.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + s;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percentage is computed in long arithmetic before narrowing; for
                            // example, 512 of 2048 bytes gives 51200 / 2048 = 25. The UI update is
                            // posted to the main thread because the callback comes from the SDK.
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
                    // The counter and list are updated in the callback, and the next step moves to
                    // the UI thread. With two local images, the first success sets uploadsize to 1
                    // and uploads again; the second sets it to 2, equal to the size, so the dialog
                    // closes and publishData runs.
                    uploadsize = uploadsize + 1;
                    Log.e("--成功--", uploadsize + "");
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failure stops the chain: no further uploads and no publish. The
                            // next save calls judgePic, which clears list and resets uploadsize,
                            // so every local image is uploaded again from the first.
                            alertDialog.dismiss();
                            ToastUtil.show(UpdateRadiotherapyActivity.this, "图片上传失败，请重试");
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
     * Local image paths still to be uploaded; judgePic creates a new list on every save.
     */
    private List<String> uploadList;

    private void judgePic() {
        // Clears the previous attempt's results, then sorts each grid image by prefix: "http"
        // paths go straight into list, and everything else goes to uploadList.
        uploadList = new ArrayList<>();//本地需要上传的图片列表
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else if (!selectList.get(i).getPath().startsWith("http")) {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    /**
     * Selected body parts, filled from the record or replaced wholesale by the parts picker;
     * publishData joins their ids.
     */
    List<OptionsBean.DataBean> partsList = new ArrayList<>();

    /**
     * Request body built up field by field by the setters. It lives for the whole screen, so
     * values stay in place across repeated save attempts.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker is handled under RESULT_OK. Its entries are copied and appended,
        // so earlier images in the grid are kept alongside the new picks.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://照片
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // On Android 10 and later, each grid entry's path is replaced with its
                    // realPath. Entries loaded from the record already have equal values, so only
                    // picked images change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10 特殊处理
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());

                        }
                    }

                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        }
        // The picker screens report success with result code 111 instead of RESULT_OK, so they are
        // checked separately from the switch above.
        if (requestCode == 1111 && resultCode == 111) {
            bean_stage = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setStageData(bean_stage);
        }
        if (requestCode == 1112 && resultCode == 111) {//部位
            String json = data.getStringExtra("json");
            // The returned JSON replaces partsList in place rather than adding to it, so the ids
            // sent later match exactly what the screen shows.
            List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            partsList.clear();
            partsList.addAll(dataBeans);
            setParts(dataBeans);
        }
        if (requestCode == 1113 && resultCode == 111) {//剂量
            // Dosage and times come back as strings and are stored as strings in jsonObject.
            setDosage(data.getExtras().getString("dosage"), data.getExtras().getString("times"));
        }
        if (requestCode == 1114 && resultCode == 111) {//所属医院
            setHospital((HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital"));
        }
        if (requestCode == 1115 && resultCode == 111) {//评估
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
        }

        if (requestCode == 1116 && resultCode == 111) {
            String json = data.getStringExtra("json");
            List<OptionsBean.ChildrenBean> childrenBeans = JSONArray.parseArray(json, OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(childrenBeans);
            setSideeffectData();
        }
        if (requestCode == 1117 && resultCode == 111) {
            String json = data.getStringExtra("json");
            List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            // Notes are not kept in a field; only the joined display text and the "remark" ids
            // remain, so reopening the notes picker does not pass the current selection.
            setNoteData(dataBeans);
        }
    }

    private OptionsBean.DataBean bean_stage;

    private void setStageData(OptionsBean.DataBean bean) {
        // The id is sent as a string under "stage". A DataBean built in setDefaultData for a code
        // other than 1 to 3 has no id or name set here.
        tvStage.setText(bean.getName());
        jsonObject.put("stage", String.valueOf(bean.getId()));
    }

    private void setParts(List<OptionsBean.DataBean> dataBeans) {
        // The names are joined with "、" for display only; the ids sent to the server come from
        // partsList in publishData.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < dataBeans.size(); i++) {
            stringBuilder.append(dataBeans.get(i).getName());
            if (i != dataBeans.size() - 1) {
                stringBuilder.append("、");
            }
        }
        tvPart.setText(stringBuilder.toString());
    }

    private void setDosage(String dosage, String times) {
        // The label joins the two values with fixed units; for example, dosage "2" and times "25"
        // show as "2Gy*25fx".
        tvRadiotherapyDosage.setText(dosage + "Gy*" + times + "fx");
        jsonObject.put("dosage", dosage);
        jsonObject.put("times", times);
    }

    /**
     * 放疗备注
     */
    private void setNoteData(List<OptionsBean.DataBean> data) {
        // Names are shown one per line, and the ids are joined with commas under "remark". An
        // empty list shows an empty note and sends "" as the remark.
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        String show = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                show = data.get(0).getName();
                stringBuilder.append(data.get(0).getId());
            } else {
                show = show + "\n" + data.get(i).getName();
                stringBuilder.append("," + data.get(i).getId());
            }
        }
        tvNote.setText(show);
        jsonObject.put("remark", stringBuilder.toString());
    }

    private OptionsBean.DataBean bean_assess;

    /**
     * 效果评估
     */
    private void setAssessData(OptionsBean.DataBean bean) {
        // Shows the chosen assessment and sends its id as a string under "response_evaluation".
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());
        jsonObject.put("response_evaluation", String.valueOf(bean.getId()));
    }

    /**
     * 不良反应
     */
    private void setSideeffectData() {
        // The adapter is created once and keeps working on the shared sideeffectList. Later calls
        // only hand it the same list again, so deletions in the adapter and replacements from the
        // picker stay in step with what publishData sends.
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);

        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The item is removed from the shared list first, then the adapter is notified
                    // of the removal and of the shifted positions after it. The list view is
                    // hidden once the last side effect is gone.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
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

    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        // The hospital id is sent as a string under "hospital_id", and the name is shown.
        tvHospital.setText(nameBean.getName());
        jsonObject.put("hospital_id", String.valueOf(nameBean.getId()));
    }

    @Override
    public void onToolBarBack() {
        // The screen closes without saving; any edits held in jsonObject are discarded.
        super.onToolBarBack();
        finish();
    }
}
