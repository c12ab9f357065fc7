/*
 * Collects one radiotherapy treatment record and posts it as JSON. The record covers start and end
 * dates, stage, dosage, hospital, response evaluation, side effects, notes, body parts and images.
 * Each result from a picker or chooser screen updates its view and the shared jsonObject payload,
 * and many also update the SaveRadiotherapyBean draft, which is stored through SPUtils under
 * "radiotherapy_save". Saving with images first fetches upload credentials, then uploads the
 * images to Alibaba OSS one at a time, collects their keys or URLs, and publishes. Without images
 * it publishes directly. Leaving with unsaved input offers to discard or store the draft. initView
 * must run before initData, because initData reads the draft string and adapter that initView
 * prepares.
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
import com.landatec.aidu.bean.SaveRadiotherapyBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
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
 * gson, initToolBar, requestNetGet and requestNetPostJson are used here but declared in
 * BaseTransparentActivity. Network replies come back through loadNetResult, matched by the tag
 * string passed with each request.
 */
public class RadiotherapyActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_stage)
    RelativeLayout rlStage;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_dosage)
    RelativeLayout rlDosage;
    @BindView(R.id.tv_radiotherapy_dosage)
    TextView tvRadiotherapyDosage;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    /**
     * Selected side effects. The adapter, the delete callback, the draft and the comma-joined
     * "side_effect" ids all work from this one list.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Images shown in the grid and uploaded in order. A new pick rebuilds it from localMedia, so
     * each pick replaces the whole earlier selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationAdapter sideeffectAdapter;
    private ProgressBar mProgressBar;
    private TextView tv_pic_num;
    private TextView tv_progress;
    private OperationPicAdapter operationPicAdapter;
    private AlertDialog alertDialog;
    /**
     * Raw result of the last picker run. It is handed back to PicUtils.setCamera each time the
     * picker opens, and replaced when a new result arrives.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private OptionsBean.DataBean bean_stage;
    private TimePickerView timePickerView;
    private OptionsBean.DataBean bean_assess;
    /**
     * Request body built up field by field by the set* helpers and sent as-is by publishData.
     */
    JSONObject jsonObject = new JSONObject();
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Index of the next image to upload, which is also the count of finished uploads.
     * initALiUpload resets it to 0.
     */
    private int uploadsize = 0;
    /**
     * Object keys or media URLs of uploaded images, in upload order. publishData sends them as
     * "images".
     */
    private List<String> list = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Per-permission outcomes, filled in by the requestEach callback in checkPermissionsDialog.
     */
    boolean writePermissionGrant,cameraPermissionGrant;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_radiotherapy;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"放疗",true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Four columns. The adapter treats position selectList.size() as the add tile, as
        // itemClick below shows.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // Presets "remark" so the key is present in the payload even when no note is chosen.
        jsonObject.put("remark", "");
        // Draft JSON from the last "save" in the leave dialog, or "" when there is none. initData
        // decides from this value.
        radiotherapy_save= (String) SPUtils.getParam(this,"radiotherapy_save", "");
    }
    private TimePickerView pickerView;
    private void initTimeSelector() {
        // One picker serves both date rows. isStartDateClick, set by the row that opened it,
        // decides which field gets the chosen date.
        pickerView = TimeSelectorUtil.initTimeSelector(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTime(time);
            }
        });
    }


    /**
     * Writes the date to the view, the payload and the draft. Only the start date enables tvSave.
     * The end date goes to "treatment_end" and leaves the button as it is.
     */
    private void setTime(String time) {
        if (isStartDateClick){
            tvMedicineDate.setText(time);
            jsonObject.put("treatment_date", time);
            tvSave.setEnabled(true);
            saveRadiotherapyBean.setTime(time);
        }else {
            tvMedicineEndDate.setText(time);
            jsonObject.put("treatment_end", time);
            saveRadiotherapyBean.setEndTime(time);
        }
    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as year-month-day, which is the form sent as treatment_date and treatment_end. A
        // new formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return  format.format(date);
    }

    private String radiotherapy_save;
    private SaveRadiotherapyBean saveRadiotherapyBean;
    @Override
    public void initData(Bundle bundle) {
        if (TextUtils.isEmpty(radiotherapy_save)){
            saveRadiotherapyBean=new SaveRadiotherapyBean();
        }else {
            saveRadiotherapyBean= gson.fromJson(radiotherapy_save,SaveRadiotherapyBean.class);
            setDefaultData();
        }
    }
    /**
     * When both permissions are already held, the picker opens at once with true as the last
     * argument. Otherwise the explanation dialog asks first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        } else {
            checkPermissionsDialog();
        }
    }
   /**
    * The negative button only closes the dialog. The positive one runs the system requests and
    * acts once both answers are in.
    */
   private void checkPermissionsDialog() {
       new IosAlertDialog(RadiotherapyActivity.this).builder().setTitle("权限申请提示")
               .setMsg("选择图片功能需要拍照权限和存储权限")
               .setNegativeButton("拒绝", R.color.text_middle_gray,new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                   }
               }).setPositiveButton("同意", R.color.orange,new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // requestEach emits one Permission per requested name, so this counts emissions,
               // not grants. It is reset so the check below fires after exactly the second answer
               // of this request.
               grantedCount=0;
               rxPermissions.requestEach(Manifest.permission.CAMERA,
                       Manifest.permission.WRITE_EXTERNAL_STORAGE)
                       .subscribe(new Consumer<Permission>() {
                           @Override
                           public void accept(Permission permission) throws Exception {
                               grantedCount++;
                               if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                   writePermissionGrant= permission.granted;
                               }
                               if (permission.name.equals(Manifest.permission.CAMERA)){
                                   cameraPermissionGrant= permission.granted;
                               }
                               // There are four outcomes. Both granted opens the picker with true.
                               // Storage only opens it with false. Camera only or neither shows a
                               // toast telling the user to enable the permissions in settings.
                               if (grantedCount==2){
                                   if (writePermissionGrant && cameraPermissionGrant) {
                                       PicUtils.setCamera(RadiotherapyActivity.this, localMedia, PictureMimeType.ofImage(), true);
                                   } else if (writePermissionGrant) {
                                       PicUtils.setCamera(RadiotherapyActivity.this, localMedia, PictureMimeType.ofImage(), false);
                                   }else if(cameraPermissionGrant){
                                       ToastUtil.show(RadiotherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                   }else {
                                       ToastUtil.show(RadiotherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                   }
                               }
                           }
                       });
           }
       }).show();
   }
    /**
     * Defaults to the start date. setDefaultData also sets it before each replayed setTime call.
     */
    private boolean isStartDateClick=true;
    int grantedCount=0;
    @Override
    public void initListener() {
        // Tapping the add tile, at index selectList.size(), starts the permission check and
        // picker. Any other index previews the chosen images from that position.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int pos) {
                if (pos == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(RadiotherapyActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(pos, selectList);
                }
            }

            @Override
            public void delete(int pos) {
                // localMedia loses the item only when it is exactly one longer than selectList.
                // For example, with 3 in localMedia and 2 in selectList, position pos is removed.
                // With equal sizes nothing changes.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(pos);
                }
            }
        });
    }

    /**
     * Replays each stored field through the same setters used for live input, so the views and
     * jsonObject match the draft. Empty or null fields are skipped and keep their defaults.
     */
    private void setDefaultData(){
        if (!TextUtils.isEmpty(saveRadiotherapyBean.getTime())){
            // setTime routes by isStartDateClick, so the flag must be set before each call. After
            // an end date is replayed it stays false until a date row is tapped.
            isStartDateClick=true;
            setTime(saveRadiotherapyBean.getTime());
        }
        if (!TextUtils.isEmpty(saveRadiotherapyBean.getEndTime())){
            isStartDateClick=false;
            setTime(saveRadiotherapyBean.getEndTime());
        }
        if (!TextUtils.isEmpty(saveRadiotherapyBean.getDosage())){
            setDosage(saveRadiotherapyBean.getDosage(),saveRadiotherapyBean.getTimes());
        }
        if (saveRadiotherapyBean.getStageBean()!=null){
            setStageData(saveRadiotherapyBean.getStageBean());
        }
        if (saveRadiotherapyBean.getHospitalbean()!=null){
            setHospital(saveRadiotherapyBean.getHospitalbean());
        }
        if (saveRadiotherapyBean.getPartsList()!=null&&saveRadiotherapyBean.getPartsList().size()>0){
            setParts(saveRadiotherapyBean.getPartsList());
        }
        if (saveRadiotherapyBean.getAssessbean()!=null){
            setAssessData( saveRadiotherapyBean. getAssessbean());
        }
        if (saveRadiotherapyBean.getSideeffectbean()!=null&&saveRadiotherapyBean.getSideeffectbean().size()>0){
            // sideeffectList is still empty here, so addAll copies the stored selection exactly.
            sideeffectList.addAll(saveRadiotherapyBean.getSideeffectbean());
            setSideeffectData();
        }
        if (saveRadiotherapyBean.getSelectList()!=null){
            // Cleared first so the stored images replace, not extend, the grid contents.
            selectList.clear();
            selectList.addAll(saveRadiotherapyBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }

        if (saveRadiotherapyBean.getNotebean()!=null){
            setNoteData(saveRadiotherapyBean.getNotebean());
        }

    }

    /**
     * Each chooser row uses its own request code, from 1111 to 1117, which onActivityResult
     * matches to route the reply. The save button either uploads first or publishes directly.
     */
    @OnClick({R.id.rl_date,R.id.rl_end_date,  R.id.rl_stage, R.id.rl_dosage, R.id.rl_hospital, R.id.rl_assess, R.id.rl_sideeffect, R.id.rl_note, R.id.tv_save,R.id.rl_part})
    public void onViewClicked(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.rl_stage:
                bundle.putString("type", "3");
                bundle.putSerializable("select",bean_stage);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1111, bundle);
                break;
            case R.id.rl_date:
                isStartDateClick=true;
                pickerView.show();
                break;
            case R.id.rl_end_date:
                isStartDateClick=false;
                pickerView.show();
                break;
            case R.id.rl_dosage:
                ActivityUtils.startActivityForResult(this, EditDosageActivity.class, 1113, null);
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 1114, null);
                break;
            case R.id.rl_assess:
                bundle.putString("type", "2");
                bundle.putSerializable("select",bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1115, bundle);
                break;
            case R.id.rl_sideeffect:
                // Passes the current side effects as JSON so the chooser can open with them
                // selected.
                bundle.putString("selectList",gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1116, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title","备注描述");
                bundle.putString("type","remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1117, bundle);
                break;
            case R.id.rl_part:
                bundle.putString("title","选择部位");
                bundle.putString("type","position");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1112, bundle);
                break;
            case R.id.tv_save:
                // With images, upload credentials are fetched first, with "image" appended to the
                // URL. The reply arrives in loadNetResult under "getUploadMessage" and starts the
                // upload chain, which ends in publishData.
                if (selectList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }
    }

    /**
     * Final step of saving. It adds the uploaded image list and part ids to jsonObject, then posts
     * it under the tag "PublishRadiotherapy".
     */
    private void publishData() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.add(list.get(i));
        }
        jsonObject.put("images", array.toArray());
        StringBuilder stringBuilder=new StringBuilder();
        // Part ids are joined with commas. For example, ids 4 and 9 give "4,9", and an empty list
        // gives "".
        for (int i = 0; i < partsList.size(); i++) {
            stringBuilder.append(partsList.get(i).getId());
            if (i!=partsList.size()-1){
                stringBuilder.append(",");
            }
        }
        jsonObject.put("position", stringBuilder.toString());
        // Fixed therapy type for this screen, sent with the shared publish endpoint.
        jsonObject.put("therapy", "radiotherapy");
        requestNetPostJson(Httpurl.EMR.PublishComment, jsonObject.toJSONString(), "PublishRadiotherapy");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "PublishRadiotherapy":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    // On success two EventBus events are posted and the stored draft is cleared,
                    // so the next visit starts empty. Then the success screen opens and this one
                    // closes.
                    if (baseDataBean.getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(1));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        SPUtils.setParam(this,"radiotherapy_save","");
                        ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "getUploadMessage":
                if (result != null) {
                    // The reply holds STS credentials, bucket, endpoint, key path and media URL
                    // prefix, all used by initALiUpload and uploadPic.
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }
    /**
     * Builds an OSS client from the temporary credentials and endpoint in aLiUploadBean. It then
     * resets uploadsize and list, so a retry after a failed upload starts again from the first
     * image without leftover URLs.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider oSSStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        // Up to 9 requests at once, though uploadPic only ever issues the next upload after the
        // previous one succeeds.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), oSSStsTokenCredentialProvider, conf);
        uploadsize = 0;
        list.clear();
        setProgressBar();
        uploadPic();
    }

    /**
     * Inflates a fresh dialog on every call. A max of 100 lets the percentage from the progress
     * callback be set directly.
     */
    private void setProgressBar(){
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
        mProgressBar.setMax(100);
    }
    /**
     * Uploads selectList[uploadsize]. On success it calls itself again on the UI thread for the
     * next index, so uploads run one at a time in list order. The last success dismisses the
     * dialog and publishes.
     */
    private void uploadPic() {
        if (alertDialog==null){
            setProgressBar();
        }
        // The label depends on the first item only. If it is a video, index 0 is labelled as the
        // video and later indexes as its cover. Otherwise each item is labelled as image
        // uploadsize + 1.
        if (selectList.get(0).getMimeType().contains("video")){
            if (uploadsize==0){
                tv_pic_num.setText("正在上传视频");
            }else {
                tv_pic_num.setText("正在上传视频封面");
            }
        }else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :0%");
        // Guard against running past the list. Once uploadsize equals the list size there is
        // nothing left to send.
        if (uploadsize < selectList.size()) {
            // The object key is the server path plus the upload index and the file's last path
            // segment. For example, ".../DCIM/a.jpg" at index 0 becomes path + "0_a.jpg".
            String[] strings = selectList.get(uploadsize).getPath().split("/");
            String name = strings[strings.length - 1];
            final String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            // Arguments are bucket name, object key, and local file path to read from.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    // OSS reports progress off the UI thread, so view updates are posted to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing avoids integer truncation. For example,
                            // 300 of 1200 bytes gives 30000/1200 = 25.
                            int progress = (int)(currentSize*100/totalSize);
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
                    // Incremented on the OSS callback thread and read again inside the UI runnable
                    // below, which is where the finish check happens.
                    uploadsize++;
                    Log.e("--成功--",uploadsize+"");
                    // For video uploads the bare object key is stored. For images the media URL
                    // prefix is put in front of the key.
                    if (selectList.get(0).getMimeType().contains("video")){
                        list.add(filePath);
                    }else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Equality means every item succeeded, because uploadsize only
                            // advances on success.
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
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Dismissed on the UI thread before telling the user to retry, so the
                            // dialog never stays up after a failure.
                            alertDialog.dismiss();
                            ToastUtil.show(RadiotherapyActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    // Copies only path, real path and mime type into new LocalMedia objects. These
                    // three fields are all that preview, upload and the draft need.
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPath(localMedia.get(i).getPath());
                    localMedia1.setRealPath(localMedia.get(i).getRealPath());
                    localMedia1.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(localMedia1);
                }
                // From Android 10 (Q) on, getPath is replaced with the real path. The upload reads
                // getPath as a local file and splits it on "/" to name the object.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        }else{
            if (requestCode == 1111&&resultCode==111) {
                bean_stage = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                setStageData(bean_stage);
                saveRadiotherapyBean.setStageBean(bean_stage);
            }else if (requestCode == 1112&&resultCode==111) {
                // Parts go to partsList only. The draft receives them when the leave dialog stores
                // it.
                List<OptionsBean.DataBean> list = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                setParts(list);
            }else if (requestCode == 1113&&resultCode==111) {
                // Dosage and fraction count come back as separate strings and are kept separate in
                // both payload and draft.
                String dosage = data.getExtras().getString("dosage");
                String times = data.getExtras().getString("times");
                setDosage(dosage, times);
                saveRadiotherapyBean.setDosage(dosage);
                saveRadiotherapyBean.setTimes(times);
            }else if (requestCode == 1114&&resultCode==111) {
                HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                setHospital(nameBean);
                saveRadiotherapyBean.setHospitalbean(nameBean);
            }
        }
        // 1115 to 1117 sit outside the RESULT_OK branch, but requiring 111 keeps them from
        // matching picker results.
        if (requestCode == 1115&&resultCode==111) {
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
            saveRadiotherapyBean.setAssessbean(bean_assess);
        }
        if (requestCode == 1116&&resultCode==111) {
            // The returned selection replaces the old one. The draft gets it only when the leave
            // dialog stores it.
            List<OptionsBean.ChildrenBean> list = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(list);
            setSideeffectData();
        }else if (requestCode == 1117&&resultCode==111) {
            List<OptionsBean.DataBean> list = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
            setNoteData(list);
            saveRadiotherapyBean.setNotebean(list);
        }
    }

    private void setStageData(OptionsBean.DataBean bean_stage) {
        tvStage.setText(bean_stage.getName());
        // The stage id is sent, and the name is shown.
        jsonObject.put("stage", bean_stage.getId());
    }
    @BindView(R.id.rl_part)
    RelativeLayout rlPart;
    @BindView(R.id.tv_part)
    TextView tvPart;
    List<OptionsBean.DataBean> partsList=new ArrayList<>();
    /**
     * Names are joined with "、" for display; for example, names A and B show as "A、B". The ids are
     * joined separately in publishData. The field is cleared and refilled so it matches the latest
     * choice.
     */
    private void setParts(List<OptionsBean.DataBean> partsList) {
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < partsList.size(); i++) {
            stringBuilder.append(partsList.get(i).getName());
            if (i!=partsList.size()-1){
                stringBuilder.append("、");
            }
        }
        tvPart.setText(stringBuilder.toString());
        this.partsList.clear();
        this.partsList.addAll(partsList);
    }
    private void setDosage(String dosage, String times) {
        // Shows the dosage with Gy and fx units; for example, "2" and "25" show as "2Gy*25fx".
        tvRadiotherapyDosage.setText(dosage + "Gy*" + times + "fx");
        jsonObject.put("dosage", dosage);
        jsonObject.put("times", times);
    }

    /**
     * Names are joined with newlines for display, and ids with commas for "remark". For example,
     * items (1,"a") and (3,"b") give "a\nb" and "1,3". An empty list gives an empty remark but
     * leaves tvNote visible.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        String note="";
        for (int i = 0; i < list.size(); i++) {
            if (i==0){
                note=list.get(0).getName();
                stringBuilder.append(list.get(0).getId());
            }else {
                note=note+"\n"+list.get(i).getName();
               stringBuilder.append(","+list.get(i).getId());
            }
        }
        tvNote.setText(note);
        jsonObject.put("remark", stringBuilder.toString());
    }

    private void setAssessData(OptionsBean.DataBean bean_assess) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean_assess.getName());
        jsonObject.put("response_evaluation", bean_assess.getId());
    }

    /**
     * The adapter is created once with its delete callback. Later calls only pass the list again.
     * Every call recomputes the "side_effect" id string from the current list.
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Removes the item, then refreshes the rows after it so their positions stay
                    // correct. It then calls setSideeffectData to rebuild the id string.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    sideeffectAdapter.notifyItemRangeChanged(position, (sideeffectList.size() - position));
                    setSideeffectData();
                    // Checked after setSideeffectData, because that call sets the list VISIBLE
                    // again. Hiding it here is what leaves an empty list hidden.
                    if (sideeffectList.size() == 0) {
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            sideeffectAdapter.setData(sideeffectList);
        }
        // Ids are comma-joined. For example, ids 2, 5 and 7 give "2,5,7", and an empty list gives
        // "".
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i==0){
                stringBuilder.append(sideeffectList.get(i).getId());
            }else {
                stringBuilder.append(","+sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", stringBuilder.toString());
    }

    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        // Shows the hospital name and sends its id as "hospital_id".
        tvHospital.setText(nameBean.getName());
        jsonObject.put("hospital_id", nameBean.getId());
    }
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        if (judgeIsShowDialog()){
            showIosDialog();
        }else {
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the toolbar. It returns without calling
        // super.onKeyDown, so the dialog or finish here handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()){
                showIosDialog();
            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * "Leave" clears any stored draft. "Save" copies the lists into the bean, the parts only when
     * non-empty, then stores it as JSON and closes.
     */
    private void showIosDialog(){
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setParam(RadiotherapyActivity.this,"radiotherapy_save","");
                        finish();
                    }
                }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRadiotherapyBean.setSideeffectbean(sideeffectList);
                saveRadiotherapyBean.setSelectList(selectList);
                if (partsList.size()>0){
                    saveRadiotherapyBean.setPartsList(partsList);
                }

                String radiotherapyBean=gson.toJson(saveRadiotherapyBean);
                SPUtils.setParam(RadiotherapyActivity.this,"radiotherapy_save",radiotherapyBean);
                finish();
            }
        }) .show();
    }
    /**
     * True when any input exists: date or dosage text on screen, stage, hospital, assessment or
     * notes in the draft, or any side effects, images or parts. Side effects and live parts are
     * checked through their lists, because the draft only gets them on save.
     */
    private boolean judgeIsShowDialog(){
        return !TextUtils.isEmpty(tvMedicineDate.getText().toString())||
                saveRadiotherapyBean.getStageBean()!=null||
                !TextUtils.isEmpty(tvRadiotherapyDosage.getText().toString())||
                saveRadiotherapyBean.getHospitalbean()!=null||
                saveRadiotherapyBean.getAssessbean()!=null||
                sideeffectList.size()>0||
                selectList.size()>0||
                saveRadiotherapyBean.getNotebean()!=null||
                saveRadiotherapyBean.getPartsList()!=null||
                partsList.size()>0||
                !TextUtils.isEmpty(tvMedicineEndDate.getText().toString());
    }

    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_medicine_date)
    TextView tvMedicineDate;
    @BindView(R.id.tv_medicine_end_date)
    TextView tvMedicineEndDate;
}
