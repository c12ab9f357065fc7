/*
 * Edits an existing tumour staging record. It loads the record by the id passed in the launching
 * intent and shows its treatment date, hospital, images, remarks, lesion position and T, N and M
 * stages, and the user can change each one through pickers and child screens. Every setter updates
 * a view and also writes the matching field into one shared JSON object, which becomes the request
 * body on save. Saving splits the images into server URLs and local files, uploads the local files
 * one after another with temporary credentials fetched from the server, and then posts the JSON
 * with all image URLs. Network replies arrive through loadNetResult and are routed by request tag,
 * and each tag starts the next step.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CheckBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.NeoplasmBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideEngine;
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

public class UpdateNeoplasmStagingActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_cancer)
    TextView tvCancer;
    @BindView(R.id.rl_cancer)
    RelativeLayout rlCancer;
    @BindView(R.id.tv_cancer_msg)
    TextView tvCancerMsg;
    @BindView(R.id.rl_cancer_show)
    RelativeLayout rlCancerShow;
    @BindView(R.id.tv_T_staging)
    TextView tvTStaging;
    @BindView(R.id.rl_T_staging)
    RelativeLayout rlTStaging;
    @BindView(R.id.tv_N_staging)
    TextView tvNStaging;
    @BindView(R.id.rl_N_staging)
    RelativeLayout rlNStaging;
    @BindView(R.id.tv_M_staging)
    TextView tvMStaging;
    @BindView(R.id.rl_M_staging)
    RelativeLayout rlMStaging;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Shared with the adapter as the same list instance. It is only changed in place (clear, add,
     * setPath) and then notifyDataSetChanged is called, so the grid always reads the current list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths still to upload. judgePic rebuilds it on every save, and it is null until
     * the first save.
     */
    private List<String> uploadList;
    private TimePickerView pickerView;
    /**
     * Record id from the intent, used in both the detail GET and the save URL.
     */
    private int NeoplasmId;
    /**
     * Request body built field by field by the set* methods and sent whole by publishData. It
     * lives as long as the screen, so a field set once is still present in later saves.
     */
    JSONObject jsonObject=new JSONObject();
    private Map<String, String> pdfMap = new HashMap<>();
    private RxPermissions rxPermissions;
    /**
     * Results of the latest runtime permission request, read only once both answers have arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    /**
     * Options last chosen on the T, N and M screens, passed back to them as the current selection.
     * They stay null when a stage came only from the loaded record, because setDetailData sets the
     * text and JSON but not these fields.
     */
    private OptionsBean.DataBean bean_t,bean_n,bean_m;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_neoplasm_staging;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "肿瘤分期", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Four thumbnails per row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // getExtras() must be non-null and carry NeoplasmId. A missing int key gives 0.
        NeoplasmId = getIntent().getExtras().getInt("NeoplasmId");
        // The reply comes back through loadNetResult under this tag and fills the form via
        // setDetailData.
        requestNetGet(Httpurl.EMR.CheckCommon + "/" + NeoplasmId+"?check=neoplasm_staging", "neoplasmStagingDetail");

    }

    private void setTimeData(String date){
        tvDate.setText(date);//日期
        jsonObject.put("treatment_date",date);//治疗日期

        // Save becomes usable as soon as a date is set, whether the date came from the loaded
        // record or from the picker.
        tvSave.setEnabled(true);
    }

    private  void setNoteData(List<OptionsBean.DataBean>list)
    {
        tvNote.setVisibility(View.VISIBLE);
        // Shows the names one per line and stores their ids joined by commas, in list order. For
        // example, names A and B with ids 3 and 7 give the text A, newline, B and the remark
        // "3,7". An empty list sets both to empty strings, but the note view is still made
        // visible.
        String str= "";
        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0;i<list.size();i++)
        {
            if(i==0)
            {
                str=list.get(0).getName() ;
                stringBuilder.append(list.get(0).getId());
            }
            else  {
                str+="\n" + list.get(i).getName() ;
                stringBuilder.append("," + list.get(i).getId());
            }
        }

        tvNote.setText(str);//备注
        jsonObject.put("remark", stringBuilder.toString());//ID
    }

    private void setMData(String name){
        tvMStaging.setText(name);//M分期
        jsonObject.put("m_stage",name);//m分期

    }
    private void setNData(String name){
        tvNStaging.setText(name);//N分期
        jsonObject.put("n_stage",name);//n分期
    }
    private void setTData(String name){
        // Keeps only the text before the first full-width colon, so an option named
        // "T2：description" shows and stores "T2". A name without that colon is used whole, because
        // split then returns a single element.
        String [] strs=name.split("：");
        tvTStaging.setText(strs[0]);//T分期
        jsonObject.put("t_stage",strs[0]);//t分期
    }


    private void setPosition(CheckBean checkBean){
        rlCancerShow.setVisibility(View.VISIBLE);
        tvCancer.setText(checkBean.getPosition_name());//癌肿分期的显示选中位置
        // Size text is first*second followed by the unit. For example, sizes 3 and 4 with unit CT
        // show "3*4 CT".
        tvCancerMsg.setText(checkBean.getFirst_size()+"*"+checkBean.getSecond_size()+" "+checkBean.getUnit_name());
        // check_type is stored as a string. Width and height are the same size values shown above.
        jsonObject.put("check_type",checkBean.getCheckType()+"");//B超 1 PET 2 CT 3 MRI 4 彩超 5
        jsonObject.put("width",checkBean.getFirst_size());//宽度
        jsonObject.put("height",checkBean.getSecond_size());//高度
        jsonObject.put("position",checkBean.getPoisition());//癌肿位置
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospital){
        tvHospital.setText(hospital.getName());
        // Only the id goes into the body, as a string; the name is only displayed.
        jsonObject.put("hospital_id",hospital.getId()+"");//医院id
    }


    private void setDetailData(NeoplasmBean.DataBean bean){
        // Uses the same setters the pickers use, so the JSON body starts out holding the record's
        // current values and an unchanged form saves them back.
        setTimeData(bean.getTreatment_date());
        if(bean.getHospital()!=null){
            // Wraps the record's hospital in the hospital picker's result type so setHospital
            // serves both paths.
            HospitalBean.DataBean.NameBean nameBean=new HospitalBean.DataBean.NameBean();
            nameBean.setId(bean.getHospital().getId());
            nameBean.setName(bean.getHospital().getName());

            setHospital(nameBean);
        }

        if(bean.getImages()!=null)
        {
            // Cleared in place rather than replaced, because the adapter holds this list.
            selectList.clear();
            for(int i=0;i<bean.getImages().size();i++)
            {
                LocalMedia localMedia = new LocalMedia();
                // Server images keep their URL as both path and real path. judgePic later
                // recognises them by the http prefix and does not upload them again.
                localMedia.setPath(bean.getImages().get(i));
                localMedia.setRealPath(bean.getImages().get(i));
                selectList.add(localMedia);
            }


            operationPicAdapter.notifyDataSetChanged();
        }

        if(bean.getRemarks()!=null&&bean.getRemarks().size()>0)
        {
            List<OptionsBean.DataBean>list=new ArrayList<>();
            for(int i=0;i<bean.getRemarks().size();i++){
                OptionsBean.DataBean bean2=new OptionsBean.DataBean();
                bean2.setName(bean.getRemarks().get(i).getName());
                // The remark's refer value takes the id role, so the remark field in the body is
                // rebuilt from these values.
                bean2.setId(bean.getRemarks().get(i).getRefer());
                list.add(bean2);
            }

            setNoteData(list);

        }
        if(!TextUtils.isEmpty(bean.getPosition_name()))
        {
            // The type values passed to the constructor are overwritten by the switch. For a
            // check_type outside 1 to 5 they are kept.
            CheckBean checkBean=new CheckBean(bean.getPosition_name(),bean.getPosition()+"",3,"CT");
            checkBean.setFirst_size(bean.getWidth()+"");
            checkBean.setSecond_size(bean.getHeight()+"");

            switch (bean.getCheck_type()) {
                case 1:
                    checkBean.setCheckType(1);
                    checkBean.setUnit_name("B超");
                    break;
                case 2:
                    checkBean.setCheckType(2);
                    checkBean.setUnit_name("PET");
                    break;
                case 3:
                    checkBean.setCheckType(3);
                    checkBean.setUnit_name("CT");
                    break;
                case 4:
                    checkBean.setCheckType(4);
                    checkBean.setUnit_name("MRI");
                    break;
                case 5:
                    checkBean.setCheckType(5);
                    checkBean.setUnit_name("彩超");
                    break;
                default:
            }
            setPosition(checkBean);
        }
        if(!TextUtils.isEmpty(bean.getT_stage()))
            setTData(bean.getT_stage());
        if(!TextUtils.isEmpty(bean.getN_stage()))
            setNData(bean.getN_stage());
        if(!TextUtils.isEmpty(bean.getM_stage()))
            setMData(bean.getM_stage());

    }
    private void requestPermission(){
        // When camera and storage are both granted, the gallery opens at once with the camera
        // entry. If either is missing, the explanation dialog is shown first.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            setCamera(true);
        }else{
            checkPermissionsDialog();
        }
    }

    private void checkPermissionsDialog(){
        new IosAlertDialog(UpdateNeoplasmStagingActivity.this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestEach emits one Permission per requested name. The counter is reset on
                // each tap, and the outcome is decided once two emissions have arrived.
                grantedCount=0;
                rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                grantedCount++;
                if(permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    writePermissionGrant=permission.granted;
                if(permission.name.equals(Manifest.permission.CAMERA))
                    cameraPermissionGrant=permission.granted;

                if(grantedCount==2)
                {
                    // Both granted opens the gallery with the camera. Storage only opens the
                    // gallery without the camera. Camera only, or neither, shows a toast pointing
                    // to settings and opens no gallery.
                    if(writePermissionGrant&&cameraPermissionGrant)
                        setCamera(true);
                    else if(writePermissionGrant){
                        setCamera(false);
                    }
                    else if(cameraPermissionGrant)
                        ToastUtil.show(UpdateNeoplasmStagingActivity.this,"存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                    else
                        ToastUtil.show(UpdateNeoplasmStagingActivity.this,"已拒权限,如需开启请前往设置手动开启");
                }
            }
        });
            }
        }).show();
    }


    int grantedCount = 0;//权限回调数量

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the list size lies past the last image and starts picking
                // new images. Any other position previews the whole list starting at that image.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateNeoplasmStagingActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
            }
        });
    }


    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note,R.id.rl_cancer, R.id.rl_T_staging, R.id.rl_N_staging, R.id.rl_M_staging, R.id.tv_save})
    public void onViewClicked(View view) {
        // Each branch starts a child screen with its own request code. onActivityResult matches
        // those codes together with the child's result code.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(UpdateNeoplasmStagingActivity.this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_cancer:
                ActivityUtils.startActivityForResult(UpdateNeoplasmStagingActivity.this, PositionChoiceActivity.class, 1112, bundle);
                break;
            case R.id.rl_T_staging:

                // The previous T choice, or null, is passed as select so the choice screen can
                // show it.
                bundle.putString("type", "T");
                bundle.putSerializable("select",bean_t);
                ActivityUtils.startActivityForResult(UpdateNeoplasmStagingActivity.this, MultipleChoiceActivity.class, 1113, bundle);
                break;
            case R.id.rl_N_staging:
                bundle.putString("type", "N");
                bundle.putSerializable("select",bean_n);
                ActivityUtils.startActivityForResult(UpdateNeoplasmStagingActivity.this, MultipleChoiceActivity.class, 1114, bundle);
                break;
            case R.id.rl_M_staging:
                bundle.putString("type", "M");
                bundle.putSerializable("select",bean_m);
                ActivityUtils.startActivityForResult(UpdateNeoplasmStagingActivity.this, MultipleChoiceActivity.class, 1115, bundle);
                break;
            case R.id.tv_save:
                // judgePic must run first. It rebuilds uploadList and the list of already hosted
                // URLs, and the upload chain and publishData both read them.
                judgePic();
                if(TextUtils.isEmpty(pdfMap.get("pdf")))
                {
                    // With local images, the credential request starts the chain getUploadMessage,
                    // initALiUpload, uploadPic, publishData. With none, the body is sent at once
                    // with only the hosted URLs.
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");

                    }
                    else publishData();
                }
                else {
                    requestNetPost(Httpurl.EMR.PDFList,pdfMap,"SavePDF");
                }
                break;
        }
        bundle.clear();
    }

    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // The month argument is zero-based, so this is the first of January 1910. The range ends
        // on today's date, so future days cannot be picked.
        startDate.set(1910, 0, 1);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        Calendar thisTime = Calendar.getInstance();
        endDate.set(thisTime.get(Calendar.YEAR), thisTime.get(Calendar.MONTH), thisTime.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pickerView = new TimePickerBuilder(UpdateNeoplasmStagingActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted and stored through setTimeData, the same way as a
                // loaded date.
                String str = getTime(date);
                setTimeData(str);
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
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens, which is the form stored as treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * isCamera controls whether the gallery offers the camera entry. Results return under request
     * code CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera){
        // Multiple selection with no crop and no compression, so chosen files are uploaded at
        // their original size.
        PictureSelector.create(UpdateNeoplasmStagingActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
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


    /**
     * Upload settings from the server: bucket name and endpoint, object path prefix, media URL
     * base and temporary credentials. initALiUpload and uploadPic read them.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * Rebuilt on each save that has local images.
     */
    private OSS oss;

    /**
     * 处理网络请求的返回数据
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, json, call, response, exception);
        // Each reply is handled by the tag given when its request was made.
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    // Only code 200 moves on to building the client and uploading. Otherwise the
                    // reply goes to Utils.getErrorMsg and no upload starts.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "Publishdischarge":
                BaseDataBean baseDataBean=gson.fromJson(json,BaseDataBean.class);
                if(baseDataBean.getCode()==200){
                    ToastUtil.show("修改成功");
                    // Posts an UpDateEMR event for any subscriber, then closes the screen.
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();
                }
                else {
                    Utils.getErrorMsg(json);
                }
                break;
            case "neoplasmStagingDetail":
                if(json!=null){
                    NeoplasmBean neoplasmBean=gson.fromJson(json,NeoplasmBean.class);
                    // Only code 200 fills the form; otherwise the fields keep their layout
                    // defaults.
                    if(neoplasmBean.getCode()==200){
                        setDetailData(neoplasmBean.getData());
                    }
                    else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }

    }



    /**
     * 初始化 阿里云上传
     */
    private void initALiUpload() {
        // Credentials are the temporary key id, secret and security token from the latest server
        // reply.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The progress dialog is created before the first upload so that uploadPic's callbacks
        // have views to update.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    private void judgePic() {
        // Splits selectList by path. Anything starting with http is already hosted and goes
        // straight into list; every other path is a local file queued in uploadList. Because list
        // and uploadsize are reset here, a retry after a failed upload starts again from the first
        // local file.
        uploadList = new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http"))
                list.add(selectList.get(i).getPath());
            else
                uploadList.add(selectList.get(i).getPath());
        }
    }


    private AlertDialog alertDialog;
    //进度条控件
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private TextView tv_pic_num;

    /**
     * 设置进度条
     */
    private void setProgressBar() {
        // Inflated fresh for each upload run. The views are kept in fields so the progress and
        // completion callbacks can reach them.
        View progressView = LayoutInflater.from(UpdateNeoplasmStagingActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = progressView.findViewById(R.id.mProgress);
        tv_progress = progressView.findViewById(R.id.tv_progress);
        tv_pic_num = progressView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(UpdateNeoplasmStagingActivity.this).setView(progressView).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // A max of 100 lets the percentages computed in onProgress be used directly.
        mProgressBar.setMax(100);
    }

    /**
     * URLs sent as images: hosted URLs added by judgePic first, then each upload's URL appended in
     * upload order.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Index of the next local file in uploadList. It advances only on a successful upload.
     */
    private int uploadsize = 0;

    /**
     * 上传图片
     */
    private void uploadPic() {
        if (alertDialog == null)
            setProgressBar();
        // The counter shown to the user is one-based.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + 0 + "%");
        // Uploads run one at a time. Each success starts the next upload from the UI thread, so
        // uploadsize and list only advance in order.
        if (uploadsize < uploadList.size()) {
            String name[] = uploadList.get(uploadsize).split("/");
            // The object key is the server-given path prefix plus the upload index and the last
            // path segment of the local file. For example, ".../DCIM/a.jpg" at index 0 gives
            // prefix + "0_a.jpg".
            final String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + name[name.length - 1];
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    // Progress callbacks arrive off the main thread, so view updates are posted to
                    // it.
                    UpdateNeoplasmStagingActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Integer percent. For example, 512 of 2048 bytes gives 51200 / 2048 =
                            // 25.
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
                    uploadsize += 1;
                    Log.e("--成功--", "" + uploadsize);
                    // The public URL is the media base plus the same object key that was uploaded.
                    list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    UpdateNeoplasmStagingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last file the dialog closes and the body is sent;
                            // otherwise the next index is uploaded.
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
                    // On failure the chain stops with uploadsize unchanged and nothing is sent.
                    // Pressing save again restarts everything through judgePic.
                    UpdateNeoplasmStagingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }


    private void publishData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        // images holds list as an array: hosted URLs first, then new uploads.
        jsonObject.put("images",jsonArray.toArray());//图片链接
        // Sent as a JSON post to the same record URL used for loading. The body carries _method
        // PATCH, and check names the record kind.
        jsonObject.put("_method","PATCH");
        jsonObject.put("check","neoplasm_staging");
        // The reply is handled under the Publishdischarge tag in loadNetResult.
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + NeoplasmId, jsonObject.toJSONString(), "Publishdischarge","",false,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results arrive with RESULT_OK. The child screens here answer with their own
        // result codes (111 or 112), so they are handled in the else branch.
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST is the gallery request made in setCamera.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // New picks are copied and appended after the existing images.
                List<LocalMedia> singleResult = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < singleResult.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(singleResult.get(i).getPath());
                    localMedia.setRealPath(singleResult.get(i).getRealPath());
                    localMedia.setMimeType(singleResult.get(i).getMimeType());
                    selectList.add(localMedia);
                }
                // From Android Q on, every entry's path is replaced by its real path. Loaded
                // server images keep the same value because both fields hold the same URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    for (int i = 0; i < selectList.size(); i++)
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                operationPicAdapter.notifyDataSetChanged();

            }
        } else {
            if (requestCode == 110 && resultCode == 111) {//多选备注的返回
                // The remarks screen returns its choices as a JSON array string under the json
                // extra.
                List<OptionsBean.DataBean> list = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                setNoteData(list);


            } else if(requestCode == 114&& resultCode == 111){//选择医院
                setHospital((HospitalBean.DataBean.NameBean)data.getSerializableExtra("hospital"));
            }else if(requestCode == 1112&& resultCode == 112){//选择位置
                // The position screen answers with result code 112 rather than 111.
                CheckBean checkBean= (CheckBean)data.getSerializableExtra("bean");
                setPosition(checkBean);
            }
            else if(requestCode==1113&&resultCode==111){//T分期的返回
                // Stored so the next T pick opens with this choice passed as the current
                // selection.
                bean_t= (OptionsBean.DataBean)data.getSerializableExtra("bean");
                setTData(bean_t.getName());

            }
            else if(requestCode==1114&&resultCode==111){//N分期的返回
                bean_n= (OptionsBean.DataBean)data.getSerializableExtra("bean");
                setNData(bean_n.getName());
            }
            else if(requestCode==1115&&resultCode==111){//M分期的返回
                bean_m= (OptionsBean.DataBean)data.getSerializableExtra("bean");
                setMData(bean_m.getName());
            }

        }
    }
}
