/*
 * Runs a form screen for a TMB record: the user picks a date, a hospital, a type, note items, a
 * PDF and images. Each choice is written both into jsonObject, which becomes the request body, and
 * into savePathologicalBean, a draft that is stored as JSON under "tmb_save" when the user leaves
 * and is replayed into the form on the next open. Saving runs a chain of steps. If a PDF is chosen
 * it is posted first ("SavePDF"). Then, if there are images, upload credentials are fetched
 * ("getUploadMessage") and the files go to OSS one at a time. Last, publishData posts the record
 * ("Publishtmb"), and on success the draft is cleared.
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
import com.landatec.aidu.adapter.OperationAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveTmbBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//TMB
public class TMBActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rl_pathological_type)
    RelativeLayout rl_pathological_type;
    @BindView(R.id.tv_pathological_type)
    TextView tvPathologicalType;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    /**
     * Grid adapter that shows selectList; initListener reports clicks on it by position.
     */
    private OperationPicAdapter operationPicAdapter;
    /**
     * Never assigned in this class.
     */
    private OperationAdapter sideeffectAdapter;
    /**
     * Images shown in the grid and uploaded on save; each entry is a copy built from the picker
     * result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw picker result, handed back to the picker through selectionMedia so earlier picks show as
     * selected.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private TimePickerView pickerView;
    private OptionsBean.DataBean bean_check;
    /**
     * Body for the PDF save request; a non-empty "pdf" value makes the save button post the PDF
     * before anything else.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private RxPermissions rxPermissions;
    /**
     * Set from the runtime permission answers in checkPermissionsDialog; read once both answers
     * have arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    /**
     * Server reply with STS credentials, bucket, endpoint, upload path and media URL prefix; every
     * OSS step reads it.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * Raw draft JSON read at startup; empty means there is no saved draft.
     */
    private String tmb_save;
    private OSS oss;
    private ProgressBar mProgressBar;
    private TextView tv_progress;
    private AlertDialog alertDialog;
    private TextView tv_pic_num;
    /**
     * Index of the next file to upload, which is also the count already uploaded in the current
     * run.
     */
    private int uploadsize = 0;
    /**
     * Object keys or URLs of the uploaded files, in upload order; publishData sends them as
     * "images".
     */
    private List<String> list = new ArrayList<>();
    /**
     * Draft of the form's choices, serialized to "tmb_save" when the user leaves with Save.
     */
    private SaveTmbBean savePathologicalBean;

    @Override
    public void initView() {
        // Binding must come first, because the later steps touch the bound views.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "TMB", true);
        // The picker is built here, before initData, so that the date row is usable as soon as the
        // screen shows.
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // Only the draft string is read here; it is parsed in initData, once the adapter exists,
        // so that restored images can be shown.
        tmb_save = (String) SPUtils.getParam(this, "tmb_save", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        // A missing draft gives an empty bean; otherwise the bean is parsed and its parts are
        // pushed into the views and jsonObject.
        if (TextUtils.isEmpty(tmb_save)) {
            savePathologicalBean = new SaveTmbBean();
        } else {
            savePathologicalBean = gson.fromJson(tmb_save, SaveTmbBean.class);
            setDefaultData();
        }
    }
    /**
     * Request body built up piece by piece: treatment_date, hospital_id, cancer_type, remark,
     * pdf_name and pdf are set by the set* helpers, and images and check are set just before
     * posting.
     */
    JSONObject jsonObject = new JSONObject();

    /**
     * Cleared only by its own merge logic in onActivityResult; a non-empty list counts as unsaved
     * content in judgeIsShowDialog.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();

    /**
     * Replays each stored part through the same setter used for a fresh choice, so the views and
     * jsonObject end up as if the user had picked them again. A part is skipped when it is absent.
     * The PDF is restored only when both name and URL are non-empty.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(savePathologicalBean.getTime())) {
            setTimeData(savePathologicalBean.getTime());
        }

        if (savePathologicalBean.getHospitalbean() != null) {
            setHospital(savePathologicalBean.getHospitalbean());
        }

        if (savePathologicalBean.getPathologicalBean() != null) {
            setPathologicalData(savePathologicalBean.getPathologicalBean());
        }

        if (savePathologicalBean.getSelectList() != null) {
            selectList.clear();
            // Only selectList is filled here; localMedia stays empty, so the picker opens without
            // restored items preselected.
            selectList.addAll(savePathologicalBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (savePathologicalBean.getNotebean() != null) {
            setNoteData(savePathologicalBean.getNotebean());
        }

        if (!TextUtils.isEmpty(savePathologicalBean.getPdfname()) && !TextUtils.isEmpty(savePathologicalBean.getPdfurl())) {
            setPDFData(savePathologicalBean.getPdfname(), savePathologicalBean.getPdfurl());
        }
    }

    /**
     * Shared by the picker callback and the draft restore. It enables the save button, and nothing
     * in this class disables it again.
     */
    private void setTimeData(String s) {
        tvDate.setText(s);
        jsonObject.put("treatment_date", s);
        tvSave.setEnabled(true);
    }

    /**
     * Writes the PDF to two places: the record body (pdf_name, pdf) and pdfMap (name, pdf), which
     * is posted on its own before the record.
     */
    private void setPDFData(String pdfname, String pdfurl) {
        tvPdf.setText(pdfname);
        jsonObject.put("pdf_name", pdfname);
        jsonObject.put("pdf", pdfurl);
        pdfMap.put("name", pdfname);
        pdfMap.put("pdf", pdfurl);
    }

    /**
     * Joins names with newlines for display and ids with commas for the request. Example: names A,
     * B with ids 3, 7 give the text "A\nB" and remark "3,7". An empty list gives empty text and an
     * empty remark, while the note view is still made visible.
     */
    private void setNoteData(List<OptionsBean.DataBean> data) {
        tvNote.setVisibility(View.VISIBLE);
        String notedate = "";
        StringBuilder flag = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                notedate = data.get(0).getName();
                flag.append(data.get(0).getId());
            } else {
                notedate += "\n" + data.get(i).getName();
                flag.append("," + data.get(i).getId());
            }
        }
        tvNote.setText(notedate);
        jsonObject.put("remark", flag.toString());
    }

    /**
     * The hospital id is sent as a string, not a number.
     */
    private void setHospital(HospitalBean.DataBean.NameBean hospitalbean) {
        tvHospital.setText(hospitalbean.getName());
        jsonObject.put("hospital_id", String.valueOf(hospitalbean.getId()));
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_tmb;
    }


    /**
     * Each picker screen has its own request code: 114 hospital, 113 type, 115 PDF, 110 notes.
     * onActivityResult reads their answers only when the result code is 111.
     */
    @OnClick({R.id.rl_hospital, R.id.rl_date, R.id.tv_save, R.id.rl_pdf, R.id.rl_pathological_type, R.id.rl_note})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                // The hospital picker is opened with no extras.
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_pathological_type:
                bundle.putString("type", "tmb");
                // Passes the current type choice so the picker can show it; this is null until a
                // type is picked in this session.
                bundle.putSerializable("select", bean_check);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.tv_save:  //保存
                // Save order: a PDF, when set, is posted first and the chain continues from its
                // "SavePDF" reply. Without a PDF, images need credentials and an upload before
                // publishing, and with no images the record is posted at once.
                if (TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    if (selectList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                } else {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                }

                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_note:
                // Asks the multi-select screen for the "remarks" option set under the title shown
                // to the user.
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
        }
        bundle.clear();
    }


    @Override
    public void initListener() {
        // Grid clicks: a position equal to the image count is the cell past the last image and
        // starts the add flow; any other position previews that image among all of selectList.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(TMBActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // Removes from localMedia only when it is exactly one longer than selectList.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }


    /**
     * Counts permission answers received, granted or not; the decision waits for both.
     */
    int grantedCount = 0;

    private void requestPermission() {
        // With camera and storage both already granted, the picker opens with its camera button;
        // otherwise the user is asked first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }

    }

    private void checkPermissionsDialog() {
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
                        // Reset so that a second tap on the consent button counts its two answers
                        // from zero again.
                        grantedCount = 0;
                        // requestEach emits one Permission per name, so accept runs twice and
                        // decides on the second call.
                        rxPermissions
                                .requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        grantedCount++;
                                        if (permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals("android.permission.CAMERA")) {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        if (grantedCount == 2) {
                                            // Storage alone is enough to open the picker, without
                                            // the camera button; camera without storage, or
                                            // neither, only shows a toast.
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(TMBActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(TMBActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                })
                .show();

    }

    //时间选择器
    private void initTimeSelector() {
        // Only year, month and day wheels are shown; the range runs from the first of January 1910
        // (month 0 is January) up to today, and the picker starts on today.
        Calendar startDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(1910, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        maxDate.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // On confirm the formatted date goes to the form and body through setTimeData, and into
        // the draft bean.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);
                savePathologicalBean.setTime(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(startDate)
                .setRangDate(minDate, maxDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives a four-digit year, two-digit month and two-digit day joined by hyphens, the format
        // sent as treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onToolBarBack() {
        // Toolbar back and the hardware back key share one path: ask first if anything is filled
        // in, otherwise close.
        super.onToolBarBack();
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and false is returned without calling super, so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                showIosDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showIosDialog() {
        new IosAlertDialog(this)
                .builder()
                .setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving clears the draft, so the next open starts empty.
                        SPUtils.setParam(TMBActivity.this, "tmb_save", "");
                        finish();
                    }
                })
                .setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty selection clears any list the draft stored before.
                        if (selectList.size() > 0) {
                            // Empty means no images, so a list stored in an earlier draft does not
                            // come back.
                            savePathologicalBean.setSelectList(selectList);
                        } else {
                            savePathologicalBean.setSelectList(null);
                        }
                        // The whole bean is stored as JSON under the key read in initView, then
                        // the screen closes without posting.
                        String pathologKey = gson.toJson(savePathologicalBean);
                        SPUtils.setParam(TMBActivity.this, "tmb_save", pathologKey);
                        finish();
                    }
                })
                .show();
    }

    /**
     * The flag only controls the camera button. Images only, up to 1000, are chosen without crop
     * or compression, and localMedia is passed in so earlier picks show as selected. The result
     * comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1000)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制 默认60s
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 网络请求成功数据处理
     *
     * @param tag      接口标识
     * @param cacheKey 请求路径拼接字符
     * @param result   返回数据 成功或失败
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // Replies are routed by the tag given when each request was made; a null result does
        // nothing for any tag.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "getUploadMessage"://获取OSS上传信息
                if (result != null) {
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    // A code of 200 builds the OSS client and starts uploading; any other code is
                    // handed to the error helper.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "Publishtmb":  //提交
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // On success the other screens are notified through the event bus, the
                        // draft is cleared, and this screen closes before the success screen
                        // opens.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(TMBActivity.this, "tmb_save", "");
                        finish();
                        ActivityUtils.jumpToActivity(TMBActivity.this, SaveOperationSuccessActivity.class, null);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "SavePDF":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // After the PDF is stored the chain goes on as if no PDF were set: upload
                        // the images if there are any, then publish.
                        if (selectList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    /**
     * Builds an OSS client from the STS keys and endpoint in aLiUploadBean, using 15 s connect and
     * socket timeouts, up to 9 concurrent requests and 2 retries.
     */
    private void initALiUpload() {
        //传入AccessKey和STS Token
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时，默认15秒
        conf.setMaxConcurrentRequest(9); // 最大的并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        // The progress dialog is made before the first upload, because uploadPic writes to its
        // views at once.
        setProgressBar();
        // The index and URL list are reset on each run, so a save after a failed upload starts
        // again from the first file.
        uploadsize = 0;
        list.clear();
        uploadPic();
    }

    private void setProgressBar() {
        // Inflates the progress layout and keeps its bar and two labels in fields, so the upload
        // callbacks can update them.
        View view = LayoutInflater.from(TMBActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        // The dialog can't be dismissed by touching outside it, so the progress view stays up
        // until the last upload succeeds or an upload fails.
        alertDialog = new AlertDialog.Builder(TMBActivity.this).setView(view).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // The bar runs from 0 to 100 so it can take the percent computed in onProgress directly.
        mProgressBar.setMax(100);

    }

    private void uploadPic() {
        // The dialog is built only when no earlier call created one.
        if (alertDialog == null) {
            setProgressBar();
        }
        // Callers reach this only with a non-empty selectList. If the first item is a video, the
        // first upload is labelled as the video and later ones as its cover; otherwise each label
        // counts images from 1.
        if (selectList.get(0).getMimeType().contains("video")) {  //视频
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        // Progress text starts at 0% for each file.
        tv_progress.setText("已上传 :" + 0 + "%");
        if (uploadsize < selectList.size()) {
            // The object key is the upload path from the server plus the upload index and the
            // file's last path segment. For example, ".../DCIM/a.jpg" at index 0 becomes
            // path + "0_a.jpg".
            String[] splits = selectList.get(uploadsize).getPath().split("/");
            String names = splits[(splits.length - 1)];
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + names;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer percent, for example 512 of 2048 bytes gives 512*100/2048 =
                            // 25. It is computed on the UI thread because the views can only
                            // change there.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            // Uploads run one at a time: the next starts only from this success callback, so list
            // keeps the same order as selectList.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // For video uploads only the object key is stored; for images the media URL
                    // prefix is added to it.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    if (selectList.get(0).getMimeType().contains("video")) {  //视频文件需要返回的是相对位置
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the last file the dialog closes and the record is posted;
                            // otherwise the next index is uploaded. Both branches run on the UI
                            // thread.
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
                    // A failure stops the chain and closes the dialog; nothing is posted, and the
                    // user must press save again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(TMBActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    //发布
    private void publishData() {
        // Copies the uploaded keys or URLs from the most recent upload run into the body's
        // "images" field.
        JSONArray jsonArray2 = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray2.add(list.get(i));
        }
        jsonObject.put("images", jsonArray2.toArray());
        // "check" marks the record type for the shared endpoint.
        jsonObject.put("check", "tmb");
        requestNetPostJson(Httpurl.EMR.CheckCommon, jsonObject.toJSONString(), "Publishtmb");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries picker images; code 111 carries the answers from this app's choice
        // screens.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://照片选择
                    // Only path, real path and MIME type are copied into new LocalMedia objects;
                    // localMedia keeps the picker's originals for the next preselection.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia mLocalMedia = new LocalMedia();
                        mLocalMedia.setPath(localMedia.get(i).getPath());
                        mLocalMedia.setRealPath(localMedia.get(i).getRealPath());
                        mLocalMedia.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(mLocalMedia);
                    }
                    // On Android Q and later the path is replaced by the real path, because
                    // uploadPic reads the file from the path and names the object key after it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (resultCode == 111) {
            switch (requestCode) {
                case 110:
                    List<OptionsBean.DataBean> data2 = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                    setNoteData(data2);
                    savePathologicalBean.setNotebean(data2);
                    break;
                case 112:
                    // Merges a side-effect answer into sideeffectList: new entries are added,
                    // after entries whose parent_id matches are removed.
                    List<OptionsBean.ChildrenBean> sideeffectBean = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
                    if (sideeffectList.size() == 0) {
                        sideeffectList.addAll(sideeffectBean);
                    } else {
                        Iterator<OptionsBean.ChildrenBean> it = sideeffectList.iterator();
                        for (int i = 0; i < sideeffectBean.size(); i++) {
                            while (it.hasNext()) {
                                if (it.next().getParent_id() == sideeffectBean.get(i).getParent_id()) {
                                    it.remove();
                                }
                            }
                        }
                        sideeffectList.addAll(sideeffectBean);
                    }
                    break;
                case 113://病理类型
                    // Kept in a field so the next open of the type picker shows this choice.
                    bean_check = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                    setPathologicalData(bean_check);
                    savePathologicalBean.setPathologicalBean(bean_check);
                    break;
                case 114:
                    HospitalBean.DataBean.NameBean hospitalbean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
                    setHospital(hospitalbean);
                    savePathologicalBean.setHospitalbean(hospitalbean);
                    break;
                case 115://PDF
                    // The PDF screen returns both the URL and the display name; both go to the
                    // form, pdfMap and the draft.
                    String pdfpath = data.getStringExtra("pdf");
                    String pdfname = data.getStringExtra("pdf_name");
                    setPDFData(pdfname, pdfpath);
                    savePathologicalBean.setPdfname(pdfname);
                    savePathologicalBean.setPdfurl(pdfpath);
                    break;
            }
        }
    }

    /**
     * The type id is sent as the string "cancer_type".
     */
    private void setPathologicalData(OptionsBean.DataBean bean) {
        tvPathologicalType.setVisibility(View.VISIBLE);
        tvPathologicalType.setText(bean.getName());
        jsonObject.put("cancer_type", String.valueOf(bean.getId()));
    }

    /**
     * The date is checked through its text view, so a restored date counts too. Any filled part
     * (date, hospital, type, side effects, images, notes or PDF) counts as unsaved content and
     * brings up the leave-or-save dialog.
     */
    private boolean judgeIsShowDialog() {
        if (!TextUtils.isEmpty(tvDate.getText().toString()) || savePathologicalBean.getHospitalbean() != null || savePathologicalBean.getPathologicalBean() != null || sideeffectList.size() > 0 || selectList.size() > 0 || savePathologicalBean.getNotebean() != null || !TextUtils.isEmpty(savePathologicalBean.getPdfurl())) {
            return true;
        } else {
            return false;
        }
    }
}
