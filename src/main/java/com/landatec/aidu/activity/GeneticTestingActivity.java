/*
 * Collects one genetic-testing record (a date, a hospital, remark options, a PDF report, gene tags
 * with their mutation types and a set of images) and posts it as one JSON body. Each picker screen
 * returns through onActivityResult, and the setters both update the view and write their field
 * into the shared jsonObject. saveGeneticBean mirrors the same choices as a draft kept in SPUtils
 * under "genetic_save". Saving runs a chain driven by loadNetResult tags: an optional "SavePDF"
 * post, then "getUploadMessage" for upload credentials, then one-by-one Alibaba Cloud OSS uploads
 * in uploadPic, and finally publishData under "PublishGene". Leaving with input offers to store or
 * discard the draft, and a successful publish clears it.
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
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GeneAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GeneListBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveGeneticBean;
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

public class GeneticTestingActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.mRecyclerview_genetic)
    RecyclerView mRecyclerviewGenetic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_genetic)
    RelativeLayout rl_genetic;
    /**
     * Pictures shown by the grid adapter and uploaded in order; rebuilt from each picker result as
     * new LocalMedia copies holding only path, real path and MIME type.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw picker result, handed back through selectionMedia so earlier picks stay marked when the
     * picker opens again.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Holds "name" and "pdf"; a non-empty "pdf" entry makes saving post this map to the PDF list
     * before uploading or publishing.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private OperationPicAdapter operationPicAdapter;
    private TimePickerView pickerView;
    private String genetic_save;//基因检测本地保存数据
    /**
     * Index of the next file in selectList to upload, which is also the count already uploaded;
     * reset to zero in initALiUpload.
     */
    private int uploadsize = 0;
    /**
     * References of uploaded files in upload order, sent as "images" by publishData.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Request body built up field by field as the setters run (treatment_date, hospital_id,
     * remark, pdf_name, pdf), plus the images, check and gene entries publishData adds just before
     * posting.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Selected gene tags; each needs a non-null children list, its mutation types, before saving
     * is allowed.
     */
    List<GeneListBean.GeneBean> geneList = new ArrayList<>();
    private GeneAdapter geneAdapter;
    private OSS oss;
    private RxPermissions rxPermissions;
    private SaveGeneticBean saveGeneticBean;
    private ALiUploadBean aLiUploadBean;
    private AlertDialog alertDialog;//上传进度
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    /**
     * Per-permission results from the latest request, read only once both have arrived.
     */
    boolean writePermissionGrant, cameraPermissionGrant;
    /**
     * Counts permission results from requestEach; two requested permissions give two emissions.
     */
    int grantedCount = 0;
    /**
     * Index in geneList of the tag whose type screen was opened, so the 113 result is written to
     * that same entry.
     */
    int geneClickPosition;//基因具体型号

    @Override
    public int getLayoutResId() {
        return R.layout.activity_genetic_testing;
    }

    @Override
    public void initView() {
        // Binding fills the @BindView fields that every later method writes to.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "基因检测", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Draft JSON from an earlier unsaved visit; an empty string means there is no draft.
        genetic_save = (String) SPUtils.getParam(this, "genetic_save", "");
    }

    @Override
    public void initData(Bundle bundle) {
        // Pictures are laid out four to a row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerviewGenetic.setLayoutManager(new LinearLayoutManager(this));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // Without a draft a blank bean is used; otherwise the bean is rebuilt and each stored part
        // is pushed back through the same setters the pickers use, so jsonObject is refilled as
        // well.
        if (TextUtils.isEmpty(genetic_save)) {
            saveGeneticBean = new SaveGeneticBean();
        } else {
            saveGeneticBean = gson.fromJson(genetic_save, SaveGeneticBean.class);
            setDefaultData();
        }
    }

    /**
     * Each part is restored only when present, so a draft holding just a date leaves the other
     * rows at their layout defaults.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveGeneticBean.getTime()))
            setTimeData(saveGeneticBean.getTime());
        if (saveGeneticBean.getHospitalbean() != null)
            setHospital(saveGeneticBean.getHospitalbean());
        if (saveGeneticBean.getGeneList() != null && saveGeneticBean.getGeneList().size() > 0) {
            geneList.clear();
            geneList.addAll(saveGeneticBean.getGeneList());
            setGeneData();
        }
        // Images go back into selectList only; localMedia stays empty, so the picker opens with
        // nothing pre-marked.
        if (saveGeneticBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(saveGeneticBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveGeneticBean.getNotebean() != null)
            setNoteData(saveGeneticBean.getNotebean());
        // The PDF is restored only when both its name and URL are non-empty.
        if (!TextUtils.isEmpty(saveGeneticBean.getPdfname()) && !TextUtils.isEmpty(saveGeneticBean.getPdfurl()))
            setPDFData(saveGeneticBean.getPdfname(), saveGeneticBean.getPdfurl());
    }

    /**
     * Creates the adapter and its callbacks once; later calls just pass geneList to setData again.
     */
    private void setGeneData() {
        mRecyclerviewGenetic.setVisibility(View.VISIBLE);
        if (geneAdapter == null) {
            geneAdapter = new GeneAdapter(this);
            geneAdapter.setData(geneList);
            geneAdapter.setCallBack(new GeneAdapter.GeneListener() {
                @Override
                public void click(int position) {
                    // Remembered so the result for request code 113 can be attached to this tag.
                    geneClickPosition = position;
                    Bundle bundle = new Bundle();
                    // Passes the tag's id to GeneChildActivity, which answers under request code
                    // 113.
                    bundle.putInt("id", geneList.get(position).getId());
                    ActivityUtils.startActivityForResult(GeneticTestingActivity.this, GeneChildActivity.class, 113, bundle);//基因型号
                }

                @Override
                public void delete(int position) {
                }
            });
            mRecyclerviewGenetic.setAdapter(geneAdapter);
        } else
            geneAdapter.setData(geneList);
    }

    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);//日期
        // The save button becomes enabled only once a date is set, either here or from a draft.
        tvSave.setEnabled(true);
    }

    /**
     * Writes into both the request body and pdfMap; the "pdf" entry in pdfMap is what makes saving
     * post the PDF first.
     */
    private void setPDFData(String name, String pdf) {
        tvPdf.setText(name);
        jsonObject.put("pdf_name", name);
        jsonObject.put("pdf", pdf);
        pdfMap.put("name", name);
        pdfMap.put("pdf", pdf);
    }

    /**
     * Joins names with newlines for display and ids with commas for "remark": ids 3 and 7 named A
     * and B show "A" above "B" and send "3,7". An empty list shows an empty row and sends an empty
     * remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> mList) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        String noteName = "";
        for (int i = 0; i < mList.size(); i++) {//备注
            if (i == 0) {
                noteName = mList.get(0).getName();
                sb.append(mList.get(0).getId());
            } else {
                noteName += "\n" + mList.get(i).getName();
                sb.append("," + mList.get(i).getId());
            }
        }
        tvNote.setText(noteName);
        jsonObject.put("remark", sb.toString());//备注
    }

    private void setHospital(HospitalBean.DataBean.NameBean hospital) {
        tvHospital.setText(hospital.getName());
        // The hospital id is sent as a string.
        jsonObject.put("hospital_id", String.valueOf(hospital.getId()));//医院
    }

    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to selectList.size() is the slot after the last picture and
                // starts the permission check, then the picker; any other position opens
                // full-screen preview of selectList at that index.
                if (position == selectList.size())
                    requestPermission();

                else
                    PictureSelector.create(GeneticTestingActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position,
                                    selectList);
            }

            @Override
            public void delete(int position) {
                // Removes the same index from localMedia only when it is exactly one entry longer
                // than selectList, keeping the picker's pre-marked picks in step with the shown
                // list.
                if (localMedia.size() - 1 == selectList.size())
                    localMedia.remove(position);
            }
        });
    }

    private void requestPermission() {
        // With camera and storage both granted the picker opens with its camera entry; otherwise
        // the user is asked first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            setCamera(true);
        else
            checkPermissionsDialog();
    }


    //申请拍照和存储权限
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton
                        ("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset so the count reaches two only for this request's answers.
                        grantedCount = 0;
                        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        // requestEach emits one result per permission, so the
                                        // second emission means both answers are in.
                                        grantedCount++;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                            writePermissionGrant = permission.granted;
                                        if (permission.name.equals(Manifest.permission.CAMERA))
                                            cameraPermissionGrant = permission.granted;
                                        // Storage alone still opens the gallery, without the
                                        // camera entry; camera alone or neither only shows a toast
                                        // and the picker stays closed.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant)
                                                setCamera(true);
                                            else if (writePermissionGrant)
                                                setCamera(false);
                                            else if (cameraPermissionGrant)
                                                ToastUtil.show(GeneticTestingActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            else
                                                ToastUtil.show(GeneticTestingActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                        }
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Each row opens its picker screen with a fixed request code read back in onActivityResult:
     * 114 hospital, 110 remarks, 115 PDF, 112 genes.
     */
    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.rl_pdf, R.id.rl_genetic, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(GeneticTestingActivity.this, HospitalAreaActivity.class, 114, null);//医院
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(GeneticTestingActivity.this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(GeneticTestingActivity.this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_genetic://基因标签
                ActivityUtils.startActivityForResult(GeneticTestingActivity.this, SelectGeneActivity.class, 112, null);
                break;
            case R.id.tv_save:
                // Saving is blocked while any tag still lacks its mutation types.
                if (judgeGeneType()) {
                    ToastUtil.show("请将基因突变类型填写完整");
                    break;
                }
                // With a PDF, pdfMap is posted first and the chain continues under "SavePDF";
                // without one, upload credentials are fetched when there are pictures, or the
                // record is published at once when there are none.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (selectList.size() > 0)
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    else
                        publishData();
                } else
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                break;
        }
        bundle.clear();
    }

    /**
     * Returns true as soon as any tag has a null children list; an empty geneList or empty
     * children lists pass.
     */
    private boolean judgeGeneType() {
        boolean isOver = false;
        for (int i = 0; i < geneList.size(); i++) {
            if (geneList.get(i).getChildren() == null) {
                isOver = true;
                break;
            }
        }
        return isOver;
    }


    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here is January; the end bound set below is
        // today's year, month and day.
        startDate.set(1910, 0, 1);//设置默认开始的日期
        Calendar endDate = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        endDate.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DATE));//设置最新的时间

        pickerView = new TimePickerBuilder(GeneticTestingActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String selectedTime = getTime(date);
                setTimeData(selectedTime);
                saveGeneticBean.setTime(selectedTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false).build();//是否显示为对话框样式
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces zero-padded year-month-day text, the form used both on screen and for
        // treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        // The base behaviour runs first; then the activity either asks about unsaved input or
        // closes.
        super.onToolBarBack();
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is fully handled here and returns false so it is not passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                showIosDialog();
            } else
                finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void showIosDialog() {
        new IosAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton
                        ("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Leaving clears the stored draft entirely, including anything
                                // restored from it.
                                SPUtils.setParam(GeneticTestingActivity.this, "genetic_save", "");
                                finish();
                            }
                        })
                .setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Time, hospital, notes and PDF were written into saveGeneticBean when
                        // they were picked. Only the two lists are copied in here, empty ones
                        // included.
                        saveGeneticBean.setSelectList(selectList);//图片视频
                        saveGeneticBean.setGeneList(geneList);//标签
                        String json = gson.toJson(saveGeneticBean);
                        // Overwrites any earlier draft with the current bean.
                        SPUtils.setParam(GeneticTestingActivity.this, "genetic_save", json);
                        finish();
                    }
                }).show();
    }

    //选择图片
    private void setCamera(boolean isAll) {
        // The result comes back with request code CHOOSE_REQUEST. selectionMedia(localMedia) re-marks earlier
        // picks, and isAll controls the camera entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(isAll)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)//裁剪
                .compress(false)//压缩
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .selectionMedia(localMedia)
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

    //请求网络返回执行
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Each tag is one step of the save chain; a null json skips the step without notice, and a
        // code other than 200 stops the chain after Utils.getErrorMsg.
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    // Holds the STS credentials, bucket name and endpoint, path prefix and media
                    // URL that the uploads use.
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        initALiUpload();
                    } else
                        Utils.getErrorMsg(json);
                }
                break;
            case "PublishGene":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // On success other screens are notified, the draft is cleared and this
                        // screen is replaced by the success screen.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(GeneticTestingActivity.this, "genetic_save", "");
                        finish();
                        ActivityUtils.jumpToActivity(GeneticTestingActivity.this, SaveOperationSuccessActivity.class, null);
                    } else
                        Utils.getErrorMsg(json);
                }
                break;
            case "SavePDF":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Once the PDF is stored the chain continues exactly as when no PDF was
                        // chosen.
                        if (selectList.size() > 0)
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        else
                            publishData();
                    } else
                        Utils.getErrorMsg(json);
                }
                break;
        }
    }


    private void initALiUpload() {
        // Builds the OSS client from the temporary STS credentials in the server response.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        //该配置类如果不设置，会有默认配置
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时15秒
        configuration.setSocketTimeout(15 * 1000); // socket超时15秒
        configuration.setMaxConcurrentRequest(9); // 最大并发请求数
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), provider, configuration);
        setProgressBar();
        // Both are reset so a retry after a failed upload starts again from the first file with no
        // stale references.
        uploadsize = 0;
        list.clear();
        uploadPic();
    }

    private void setProgressBar() {
        // Progress dialog with a bar running from 0 to 100; touching outside does not dismiss it.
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
        mProgressBar.setMax(100);//最大值设置为100；
    }

    private void uploadPic() {
        // Creates the dialog if it does not exist yet.
        if (alertDialog == null)
            setProgressBar();
        // The label depends only on the first item's MIME type: for a video, index 0 is the video
        // and later indexes its cover; otherwise images are counted from one.
        if (selectList.get(0).getMimeType().contains("video")) {//视频
            if (uploadsize == 0)
                tv_pic_num.setText("正在上传视频");
            else
                tv_pic_num.setText("正在上传视频封面");
        } else
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        // Each file's label and percentage start again at zero.
        tv_progress.setText("已上传 :" + "0" + "%");
        // The object key is the server path prefix plus the upload index and the file name after
        // the last "/". For example, ".../DCIM/a.jpg" at index 0 becomes prefix + "0_a.jpg".
        if (uploadsize < selectList.size()) {
            String[] arr = selectList.get(uploadsize).getPath().split("/");
            String path = arr[arr.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + path;
            // Uploads the local file at the item's path into the bucket under filePath.
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // The view update is posted to the UI thread because it touches views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplying before dividing keeps the percentage in long arithmetic:
                            // 512 of 2048 bytes gives 51200 / 2048 = 25.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);// 设置完成的百分比
                        }
                    });
                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Counts the finished file first, so uploadsize again names the next file to
                    // send.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // Video references are the bare object key, while image references get the
                    // media URL prepended; the choice follows the first item's type for every
                    // file.
                    if (selectList.get(0).getMimeType().contains("video"))
                        list.add(filePath);//视频
                    else
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);//图片
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Files go one at a time: each success starts the next, and the last
                            // one closes the dialog and publishes.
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
                    // A failure stops the sequence; uploadsize and list keep their values until
                    // the next save restarts through initALiUpload.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(GeneticTestingActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    //发布
    private void publishData() {
        // Copies the uploaded references in upload order; with no pictures the images array is
        // empty.
        JSONArray ja = new JSONArray();
        for (int i = 0; i < list.size(); i++)
            ja.add(list.get(i));
        jsonObject.put("images", ja.toArray());
        // Fixed record-type marker for this screen.
        jsonObject.put("check", "gene_testing");
        JSONArray jsonArray = new JSONArray();
        // Each tag becomes {gene, gene_id, gene_type}, with gene_type listing its chosen types as
        // {id, type}; getChildren() is non-null here because judgeGeneType blocked saving
        // otherwise.
        for (int i = 0; i < geneList.size(); i++) {
            JSONObject json = new JSONObject();
            json.put("gene", geneList.get(i).getName());
            json.put("gene_id", String.valueOf(geneList.get(i).getId()));
            JSONArray jsonArray2 = new JSONArray();
            for (int j = 0; j < geneList.get(i).getChildren().size(); j++) {
                JSONObject json2 = new JSONObject();
                json2.put("id", String.valueOf(geneList.get(i).getChildren().get(j).getId()));
                json2.put("type", geneList.get(i).getChildren().get(j).getName());
                jsonArray2.add(json2);
            }
            json.put("gene_type", jsonArray2.toArray());
            jsonArray.add(json);
        }
        jsonObject.put("gene", jsonArray.toArray());
        // The whole body, including fields the setters wrote earlier, is posted as JSON under the
        // tag "PublishGene".
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "PublishGene");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result uses RESULT_OK; the app's own screens answer with result code 111
        // and are matched by request code below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker's list replaces localMedia, and selectList is rebuilt from it.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia loc = new LocalMedia();
                        loc.setPath(localMedia.get(i).getPath());
                        loc.setRealPath(localMedia.get(i).getRealPath());
                        loc.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(loc);
                    }
                    //android 10 以上才执行
                    if (Build.VERSION.SDK_INT >= 29)
                        for (int i = 0; i < selectList.size(); i++) {
                            // On API 29 and above the path is replaced by the real path, which
                            // uploadPic then reads for both the file and its key name.
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 110 && resultCode == 111) { //备注描述界面返回
            // Remarks come back as a JSON array of options and are shown and stored in the draft.
            String json = data.getStringExtra("json");
            List<OptionsBean.DataBean> mList = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(mList);
            saveGeneticBean.setNotebean(mList);
        } else if (requestCode == 112 && resultCode == 111) {//选择基因界面
            String json = data.getStringExtra("json");
            List<GeneListBean.GeneBean> mList = JSONArray.parseArray(json, GeneListBean.GeneBean.class);
            // The new tag list replaces the old one; it is not written to the draft bean here,
            // since the leave dialog copies geneList itself.
            geneList.clear();
            geneList.addAll(mList);
            setGeneData();
        } else if (requestCode == 113 && resultCode == 111) {//基因型号返回
            String json = data.getStringExtra("GeneList");
            List<OptionsBean.DataBean> mList = JSONArray.parseArray(json, OptionsBean.DataBean.class);
            // The types are attached to the tag recorded in geneClickPosition.
            setGeneChildData(mList);
        } else if (requestCode == 114 && resultCode == 111) {//医院
            // The hospital arrives as a Serializable extra and is shown and stored in the draft.
            HospitalBean.DataBean.NameBean mList = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(mList);
            saveGeneticBean.setHospitalbean(mList);
        } else if (requestCode == 115 && resultCode == 111) {//选择pdf
            String pdf = data.getStringExtra("pdf");
            String pdf_name = data.getStringExtra("pdf_name");
            setPDFData(pdf_name, pdf);
            saveGeneticBean.setPdfname(pdf_name);
            saveGeneticBean.setPdfurl(pdf);
        }
    }

    /**
     * Replaces the children of the clicked tag, then hands geneList to the adapter again.
     */
    private void setGeneChildData(List<OptionsBean.DataBean> mList) {
        geneList.get(geneClickPosition).setChildren(mList);
        setGeneData();
    }

    private boolean judgeIsShowDialog() {
        // True when anything has been entered: a date on the row, a hospital, a gene tag, a
        // picture, remarks or a PDF URL; only when all are empty does the screen close without
        // asking.
        return TextUtils.isEmpty(tvDate.getText().toString()) && saveGeneticBean.getHospitalbean() == null
                && geneList.size() <= 0 && geneList.size() <= 0 && selectList.size() <= 0
                && saveGeneticBean.getNotebean() == null && TextUtils.isEmpty(saveGeneticBean.getPdfurl()) ? false : true;
    }
}
