/*
 * Edits an existing surgery record in the treatment schedule. It loads the record whose id comes
 * from the intent extras, shows each field, and lets the user change fields through date, PDF,
 * hospital, assessment, side-effect, remark and image pickers. Every setter updates both its view
 * and the shared jsonObject, so jsonObject builds up the request body as fields are loaded or
 * picked. On save, images are split into server URLs and local files, and a newly picked PDF is
 * registered first. Local files are then uploaded one by one to OSS with credentials fetched from
 * the server, and the record is published. Replies arrive in loadNetResult keyed by request tag,
 * and each reply triggers the next step of the chain.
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
import com.landatec.aidu.bean.OperationDetailBean;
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

/**
 * 修改治疗日程手术记录
 */
public class UpdateOperationActivity extends BaseTransparentActivity {

    /**
     * ButterKnife.bind in initView fills these view fields. They stay null until that call runs.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private OperationPicAdapter operationPicAdapter;
    /**
     * Holds both server images, whose paths are URLs from the detail reply, and local picks. The
     * picture adapter is built on this same list instance, so changes here followed by
     * notifyDataSetChanged show up in the grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Setters write treatment_date, treatment_end, pdf_name, pdf, remark, response_evaluation and
     * hospital_id into this object. publishData then adds images, side_effect and _method before
     * posting it.
     */
    JSONObject jsonObject = new JSONObject();//提交数据参数
    private RxPermissions rxPermissions;
    /**
     * These flags are filled by the permission callbacks. grantedCount counts the results that
     * have arrived, and the decision is made only once both requested permissions have reported.
     */
    boolean cameraPermissionGrant,writePermissionGrant;//权限
    int grantedCount = 0;
    private TimePickerView pickerView;//选择时间框
    private OptionsBean.DataBean bean_assess;//评估
    /**
     * Only the PDF picker result (request 115) fills this map, under the keys "name" and "pdf". A
     * PDF shown from the loaded detail does not fill it, so saving posts to the PDF list only
     * after a new pick.
     */
    private Map<String, String> pdfMap = new HashMap<>();//PDF id和名称

    //oss
    private OSS oss;
    /**
     * Filled from the getUploadMessage reply. It supplies the STS keys, bucket name and endpoint,
     * the object key prefix (getPath) and the media URL prefix used to build public image
     * addresses.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * Also serves as the index of the next file to take from uploadList, so it advances only on a
     * successful upload.
     */
    private int uploadsize = 0;//已上传成功的图片数量
    /**
     * Final image addresses sent as "images". judgePic adds the server URLs it keeps, then each
     * successful upload appends media_url plus its object key.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays null until judgePic runs during save. Code that reads it runs after that call.
     */
    private List<String> uploadList;//需要上传的本地图片

    private ProgressBar mProgressBar;
    private TextView tv_progress;//上传进度
    private TextView tv_pic_num;//第几张图片
    private AlertDialog alertDialog;
    private OperationAdapter sideeffectAdapter;//副作用适配器
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();//副作用数据
    /**
     * Read from the extras and used in both the detail request URL and the PATCH URL.
     */
    private int operationId;
    /**
     * The start and end dates share one picker. This flag decides which field setTimeData writes,
     * and the date rows set it before showing the picker.
     */
    private boolean isStartDateClick = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_operation;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "手术", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Images show in a four-column grid. Going by initListener, the adapter treats the
        // position just past the last image as the add cell.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));
        // Bundle.getInt yields 0 when the "operationId" key is absent, and 0 would then be used as
        // the record id.
        operationId = getIntent().getExtras().getInt("operationId");
        // The reply returns through loadNetResult under the tag "OperationDetail", which fills the
        // form from the first item of data.
        requestNetGet(Httpurl.EMR.OperationDetail + operationId, "OperationDetail");
    }

    /**
     * 选择或修改时间
     */
    private void setTimeData(String data) {
        // Only setting a start date enables the save button. The end date leaves the button as it
        // is.
        if (isStartDateClick) {
            tvDate.setText(data);
            jsonObject.put("treatment_date", data);//开始时间
            tvSave.setEnabled(true);
        } else {
            tvEndDate.setText(data);
            jsonObject.put("treatment_end", data);//结束时间
        }
    }

    /**
     * 选择或回显PDF数据
     */
    private void setPDFData(String pdfName, String pdfId) {
        tvPdf.setText(pdfName);
        jsonObject.put("pdf_name", pdfName);//PDF名称
        jsonObject.put("pdf", pdfId);//PDF id
    }

    /**
     * 选择或回显备注描述数据
     */
    private void setNoteData(List<OptionsBean.DataBean> dataBeanList) {
        // Names are shown one per line, and ids are joined by commas into "remark". For example,
        // items (3, "A") and (7, "B") give the text "A\nB" and the remark "3,7". An empty list
        // gives an empty text and an empty remark.
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String remarks = "";
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (i == 0) {
                remarks = dataBeanList.get(0).getName();
                builder.append(dataBeanList.get(0).getId());
            } else {
                remarks += "\n" + dataBeanList.get(i).getName();
                builder.append("," + dataBeanList.get(i).getId());
            }
        }
        tvNote.setText(remarks);
        jsonObject.put("remark", builder.toString());
    }

    /**
     * 选择或回显副作用数据
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        // The adapter and its delete callback are created on the first call only. Later calls just
        // hand the current sideeffectList to it again.
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The removed row is announced, then the rows after it are rebound. For
                    // example, removing index 1 of 5 leaves 4 items, so the range is 3 items
                    // starting at 1. When the last item goes, the list view is hidden.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    if (sideeffectList.size() == 0)
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            sideeffectAdapter.setData(sideeffectList);
        }
    }

    /**
     * 选择或回显评估数据
     */
    private void setAssessData(OptionsBean.DataBean dataBean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(dataBean.getName());
        // Ids are stored as strings in the body. The same holds for hospital_id below.
        jsonObject.put("response_evaluation", String.valueOf(dataBean.getId()));//治疗评估
    }

    /**
     * 选择或回显医院地区数据
     */
    private void setHospital(HospitalBean.DataBean.NameBean dataBean) {
        tvHospital.setText(dataBean.getName());
        jsonObject.put("hospital_id", String.valueOf(dataBean.getId()));//医院id
    }

    /**
     * 回显详情数据
     */
    private void setDetailData(OperationDetailBean.DataBean dataBean) {
        // The flag is set explicitly so the first call writes the start date. The end date is
        // written only when the detail has one, so an empty end date leaves tvEndDate and
        // treatment_end untouched.
        isStartDateClick = true;
        setTimeData(dataBean.getTreatment_date());
        if(!TextUtils.isEmpty(dataBean.getTreatment_end())){
            isStartDateClick = false;
            setTimeData(dataBean.getTreatment_end());
        }
        // The PDF is shown only when both its id and its name are non-empty.
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name()))
            setPDFData(dataBean.getPdf_name(), dataBean.getPdf());
        if (dataBean.getHospital() != null) {
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(dataBean.getHospital().getId());
            nameBean.setName(dataBean.getHospital().getName());
            setHospital(nameBean);
        }
        // Only values 1 and 2 are shown: 1 maps to the incomplete-resection label and 2 to the
        // complete-resection label. Any other value leaves the assessment hidden. The built bean
        // also becomes bean_assess, so the assessment picker opens with it.
        if (dataBean.getResponse_evaluation() == 1 || dataBean.getResponse_evaluation() == 2) {
            OptionsBean.DataBean evaluationBean = new OptionsBean.DataBean();
            if (dataBean.getResponse_evaluation() == 1) {
                evaluationBean.setName("未完全切除");
            } else {
                evaluationBean.setName("完全切除");
            }

            evaluationBean.setId(dataBean.getResponse_evaluation());
            bean_assess = evaluationBean;
            setAssessData(evaluationBean);
        }
        // Each side effect's refer becomes the item id, which publishData later joins into
        // "side_effect". The items are appended to sideeffectList.
        if (dataBean.getSide_effects() != null && dataBean.getSide_effects().size() > 0) {
            for (int i = 0; i < dataBean.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean childrenBean = new OptionsBean.ChildrenBean();
                childrenBean.setName(dataBean.getSide_effects().get(i).getName());
                childrenBean.setId(dataBean.getSide_effects().get(i).getRefer());
                childrenBean.setParent_name(dataBean.getSide_effects().get(i).getParent_name());
                sideeffectList.add(childrenBean);
            }
            setSideeffectData();
        }
        // Both path and realPath are set to the server address. judgePic keeps paths that start
        // with "http" as they are instead of uploading them.
        if (dataBean.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < dataBean.getImages().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(dataBean.getImages().get(i));
                media.setRealPath(dataBean.getImages().get(i));
                selectList.add(media);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        // Each remark's refer becomes its id, and the remarks go through the same setter the
        // remark picker uses.
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> remarkList = new ArrayList<>();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                OptionsBean.DataBean bean = new OptionsBean.DataBean();
                bean.setName(dataBean.getRemarks().get(i).getName());
                bean.setId(dataBean.getRemarks().get(i).getRefer());
                remarkList.add(bean);
            }
            setNoteData(remarkList);
        }
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // The position equal to the list size is the trailing add cell, and it starts the
                // permission and gallery flow. Any other position opens a full-screen preview of
                // selectList at that index.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateOperationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // When both camera and storage permissions are already granted, the gallery opens at once
        // with its camera entry enabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {//已开权限
            setCamera(true);
        } else {
            //请求权限
            checkPermissionsDialog();
        }
    }

    /**
     * 请求权限提示
     */
    private void checkPermissionsDialog() {
        // An explanation dialog comes before the system prompt. Tapping the refuse button does
        // nothing further.
        new IosAlertDialog(this)
                .builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The counter is reset before each request. requestEach emits one
                        // Permission per requested permission, which is two here.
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
                                        // Once both results are in, there are four outcomes. Both
                                        // granted opens the gallery with the camera. Storage only
                                        // opens it without the camera. Camera only shows the
                                        // storage-refused toast, and neither shows the general
                                        // refused toast.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else {
                                                if (writePermissionGrant) {
                                                    setCamera(false);
                                                } else if (cameraPermissionGrant) {
                                                    ToastUtil.show(UpdateOperationActivity.this, "存储权限" + "已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                                } else {
                                                    ToastUtil.show(UpdateOperationActivity.this, "已拒权限" + ",如需开启请前往设置手动开启");
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * Each picker row starts a screen for a result with its own request code: 110 remarks, 112
     * side effects, 113 assessment, 114 hospital and 115 PDF. onActivityResult applies each
     * answer.
     */
    @OnClick({R.id.rl_pdf, R.id.rl_hospital, R.id.rl_date, R.id.rl_note, R.id.rl_assess,
            R.id.rl_sideeffect, R.id.rl_end_date,R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_pdf://选择PDF
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_hospital://选择医院归属
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_date://手术日期
                // The flag is set before showing the shared picker, so its callback writes the
                // start date. The end-date case below does the same for the end date.
                isStartDateClick = true;
                pickerView.show();
                break;
            case R.id.rl_end_date://结束日期
                isStartDateClick = false;
                pickerView.show();
                break;
            case R.id.rl_assess://治疗评估
                bundle.putString("title", "疗效评估");
                bundle.putString("type", "1");
                // bean_assess holds the loaded assessment or the last 113 result, so it is what gets
                // preselected in the picker.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.rl_sideeffect://副作用记录
                bundle.putString("title", "副作用记录");
                bundle.putString("type", "sideEffects");
                // The current side effects are passed as JSON so the picker receives the existing
                // selection.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.rl_note://选择备注描述
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.tv_save://保存
                // judgePic has to run first. It builds uploadList and resets list and uploadsize,
                // and the branches below read them.
                judgePic();
                // When a new PDF was picked, pdfMap is posted under the tag SavePDF, and its
                // success reply makes the same upload-or-publish choice. Otherwise upload
                // credentials are fetched only when there are local files, and publishing happens
                // directly when there are none.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {//没选pdf
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                } else {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                }
                break;
            default:
                break;
        }
        bundle.clear();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeSelector() {//时间选择器
        // The picker allows dates from 1 January 1910 up to the current day and opens on today.
        // Only the year, month and day columns are shown.
        Calendar startDate = Calendar.getInstance();  //系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(1910, 0, 1);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar selectedDateEnd = Calendar.getInstance();
        selectedDate.set(selectedDateEnd.get(Calendar.YEAR), selectedDateEnd.get(Calendar.MONTH), selectedDateEnd.get(Calendar.DAY_OF_MONTH));
        //只显示年月日
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted and handed to setTimeData, which writes whichever
                // field isStartDateClick selects.
                String dateString = getTime(date);
                setTimeData(dateString);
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
                .setDate(startDate)
                .setRangDate(endDate, selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间格式化
     */
    private String getTime(Date date) {
        // The format is a four-digit year with two-digit month and day joined by hyphens, which is
        // the form that treatment_date and treatment_end carry in the body.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The activity is closed after the base class handles the back press.
        finish();
    }

    /**
     * isCamera switches the camera entry inside the gallery. Images only, from 1 up to 1000 per pick,
     * uncompressed and uncropped.
     */
    private void setCamera(boolean isCamera) {
        // 进入相册 condition 的筛选条件
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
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
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)
                .rotateEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, okhttp3.Call call, Response response, Exception mException) {
        // Each case below checks for a non-null body and a code of 200 before going on. Any other
        // code goes to Utils.getErrorMsg, and a null body ends the chain without further action.
        super.loadNetResult(tag, cacheKey, json, call, response, mException);
        BaseDataBean bean;
        switch (tag) {
            case "SavePDF"://pdf
                if (json != null) {
                    bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        // After the PDF is saved, the flow continues just as a save without a PDF
                        // does: fetch credentials when local images exist, otherwise publish at
                        // once.
                        if (uploadList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "OperationDetail"://手术详情
                if (json != null) {
                    OperationDetailBean bean1 = gson.fromJson(json, OperationDetailBean.class);
                    if (bean1.getCode() == 200) {
                        // The form is filled from the first element of the data list.
                        setDetailData(bean1.getData().get(0));
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishOperation"://修改手术
                if (json != null) {
                    BaseDataBean bean1 = gson.fromJson(json, BaseDataBean.class);
                    if (bean1.getCode() == 200) {
                        ToastUtil.show("修改成功");
                        // On success, two EventBus events are posted so that subscribing screens
                        // can refresh, and then this screen closes.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));//刷新治疗日程页面
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUploadMessage"://获取上传配置
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // With credentials in hand, the OSS client is built and the upload chain
                        // starts.
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void initALiUpload() {
        // The client is built from the temporary STS key id, secret and token, with the endpoint
        // from the reply. The progress dialog opens before the first upload starts.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }

    /**
     * A path starting with "http" is treated as already on the server (images from the detail
     * response) and goes straight into list. Any other path is a local file queued in uploadList.
     * The "http" prefix also matches "https". This clears list and the upload count first.
     */
    private void judgePic() {
        // A fresh uploadList is made and list and uploadsize are reset on every save, so a retry
        // after a failure starts from the first local file without duplicate addresses.
        uploadList = new ArrayList<>();
        list.clear();
        uploadsize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("http")) {
                list.add(selectList.get(i).getPath());
            } else {
                uploadList.add(selectList.get(i).getPath());
            }
        }
    }

    private void setProgressBar() {
        // The progress dialog cannot be dismissed by touching outside it. Its bar runs from 0 to
        // 100 percent.
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(view)
                .setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * oss上传
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label shows a 1-based number, so index 0 is shown as image 1.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :0%");
        // Uploads run one after another. Each success increments uploadsize and calls this method
        // again for the next file, and the last success closes the dialog and publishes.
        if (uploadsize < uploadList.size()) {
            // The object key is the server-given path plus the upload index and the last path
            // segment of the local file. For example, ".../DCIM/a.jpg" at index 0 becomes
            // getPath() + "0_a.jpg".
            String[] split = uploadList.get(uploadsize).split("/");
            String name = split[split.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, uploadList.get(uploadsize));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps integer precision. For example,
                            // 250000 of 1000000 bytes gives 25.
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
                    // OSS callbacks arrive off the main thread. The counter and list are updated
                    // there, while the dialog work and the next step are posted to the UI thread.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // The public address is the media URL prefix plus the same object key used in
                    // the put request.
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
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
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
                            // A failure ends the chain and closes the dialog. Pressing save again
                            // reruns judgePic, which starts the uploads over.
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * 发布
     */
    private void publishData() {
        // Images are sent as an array of the addresses in list. Side-effect ids are joined by
        // commas, so ids 4 and 9 give "4,9" and no side effects give "". The body carries
        // "_method" set to PATCH and is posted to PublishOperation plus "/" plus operationId.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images", jsonArray.toArray());//上传完整的图片oss路径
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                builder.append(sideeffectList.get(i).getId());
            } else {
                builder.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", builder.toString());//副作用
        jsonObject.put("_method", "PATCH");
        Log.e("---json", jsonObject.toJSONString());
        requestNetPostJson(Httpurl.EMR.PublishOperation + "/" + operationId, jsonObject.toJSONString(), "PublishOperation", "", false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the gallery answers with RESULT_OK. The picker screens are matched in the else
        // branch by result code 111 together with their request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // New picks are appended to the images already shown. Path, real path and MIME
                // type are copied into fresh LocalMedia objects.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                for (int i = 0; i < list.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(list.get(i).getPath());
                    media.setRealPath(list.get(i).getRealPath());
                    media.setMimeType(list.get(i).getMimeType());
                    selectList.add(media);
                }
                // On Android 10 and later, every item's path is replaced by its real path, so
                // judgePic and the upload see the file-system path. Server images keep their URL,
                // because their real path was set to the same URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else {
            if (requestCode == 110 && resultCode == 111) {//备注描述
                String remarkStr = intent.getStringExtra("json");
                // The remark picker returns its choices as a JSON array under "json".
                List<OptionsBean.DataBean> dataBeanList = JSONArray.parseArray(remarkStr, OptionsBean.DataBean.class);
                setNoteData(dataBeanList);
            } else if (requestCode == 112 && resultCode == 111) {//副作用
                String sideeffectStr = intent.getStringExtra("json");
                List<OptionsBean.ChildrenBean> dataBeanList = JSONArray.parseArray(sideeffectStr, OptionsBean.ChildrenBean.class);
                // The picker's answer replaces the whole side-effect list instead of being added
                // to it.
                sideeffectList.clear();
                sideeffectList.addAll(dataBeanList);
                setSideeffectData();
            } else if (requestCode == 113 && resultCode == 111) {//评估
                bean_assess = (OptionsBean.DataBean) intent.getSerializableExtra("bean");
                setAssessData(bean_assess);
            } else if (requestCode == 114 && resultCode == 111) {//医院地区
                HospitalBean.DataBean.NameBean hospitalBean = (HospitalBean.DataBean.NameBean) intent.getSerializableExtra("hospital");
                setHospital(hospitalBean);
            } else if (requestCode == 115 && resultCode == 111) {//PDF选择
                String pdfId = intent.getStringExtra("pdf");
                String pdfName = intent.getStringExtra("pdf_name");
                // The PDF choice goes into pdfMap for the SavePDF post on save, and into the body
                // through setPDFData.
                pdfMap.put("name", pdfName);
                pdfMap.put("pdf", pdfId);
                setPDFData(pdfName, pdfId);
            }
        }
    }
}
