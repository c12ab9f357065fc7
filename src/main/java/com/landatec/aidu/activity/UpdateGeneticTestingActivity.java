/*
 * Shows and edits one genetic-testing record and sends the changes back to the server. initData
 * fetches the record by the "id" extra, and setDefaultData fills the screen from the reply.
 * Pickers opened with startActivityForResult report back to onActivityResult, which updates the
 * views and the shared jsonObject. Saving runs in a fixed chain through loadNetResult: an optional
 * PDF post, then optional OSS upload credentials, then a sequential upload of local images, and
 * finally publishData. That last step sends jsonObject together with the image URLs and the genes.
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
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GeneAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.DetailGeneBean;
import com.landatec.aidu.bean.GeneListBean;
import com.landatec.aidu.bean.HospitalBean;
import com.landatec.aidu.bean.OptionsBean;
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

/**
 * Each picker and network step writes into the same jsonObject, and publishData adds the images
 * and genes just before sending it. The chain keys off request codes 110, 112, 113, 114 and 115,
 * whose picker screens answer with result code 111, and off the request tags that loadNetResult
 * switches on.
 */
public class UpdateGeneticTestingActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_genetic)
    RelativeLayout rl_genetic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.mRecyclerview_genetic)
    RecyclerView mRecyclerviewGenetic;
    /**
     * Adapter for the image grid; it shares the selectList instance, so changes to that list
     * appear after a notify call.
     */
    private OperationPicAdapter operationPicAdapter;
    private TimePickerView pickerView;
    /**
     * Every image shown in the grid, both server URLs loaded from the record and local paths
     * picked in the gallery.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Handed to the picture selector as its preselection.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();

    boolean writePermissionGrant;
    /**
     * Body for the PDF save request, using the keys "name" and "pdf"; a non-empty "pdf" value
     * makes saving post it first.
     */
    private Map<String, String> pdfMap = new HashMap<>();
    private RxPermissions rxPermissions;
    private OSS oss;
    private ALiUploadBean aLiUploadBean;
    /**
     * Index of the next image to upload, which is also the number already uploaded; judgePic
     * resets it to 0.
     */
    private int uploadsize = 0;
    /**
     * Local paths still to upload, rebuilt by judgePic on every save.
     */
    private List<String> uploadList;
    /**
     * Image URLs to submit: remote URLs kept from the record plus the media URLs of images
     * uploaded during this save.
     */
    private List<String> list = new ArrayList<>();
    private TextView tv_progress;
    private ProgressBar mProgressBar;
    private TextView tv_pic_num;
    private AlertDialog alertDialog;
    private GeneAdapter geneAdapter;
    /**
     * Request body built up by the setters, then completed and sent by publishData.
     */
    JSONObject jsonObject = new JSONObject();
    List<GeneListBean.GeneBean> geneList = new ArrayList<>();//基因
    boolean cameraPermissionGrant;
    /**
     * Counts permission results in the current request; both names have been answered once it
     * reaches 2.
     */
    int grantedCount = 0;                                       //获取到的权限数
    /**
     * Index in geneList of the gene whose mutation types are being edited, so the 113 result
     * updates the right entry.
     */
    int geneClickPosition;
    /**
     * Record id from the launching intent's extras, used both to fetch the record and as the path
     * of the PATCH.
     */
    private int id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_genetic_testing;
    }

    @Override
    public void initView() {
        // Binding must come before initToolBar and before anything else touches the @BindView
        // fields.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "基因检测", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Images are laid out four per row.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerviewGenetic.setLayoutManager(new LinearLayoutManager(this));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        Bundle bundle = getIntent().getExtras();
        // A missing "id" extra falls back to 0, and that 0 then goes into both request URLs.
        id = bundle.getInt("id", 0);
        // The "GeneDetail" tag below is what loadNetResult switches on, and that branch passes the
        // parsed data to setDefaultData.
        String url = Httpurl.EMR.CheckCommon + "/" + id + "?check=" + "gene_testing";
        requestNetGet(url, "GeneDetail");
    }

    /**
     * Fills the screen from the fetched record, running each value through the same setters the
     * pickers use, so jsonObject already holds the current values before any edit. Each section is
     * skipped when the server leaves it empty.
     */
    private void setDefaultData(DetailGeneBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getTreatment_date())) {
            setTimeData(dataBean.getTreatment_date());
        }
        if (dataBean.getHospital() != null) {
            HospitalBean.DataBean.NameBean nameBean = new HospitalBean.DataBean.NameBean();
            nameBean.setId(dataBean.getHospital().getId());
            nameBean.setName(dataBean.getHospital().getName());
            setHospital(nameBean);
        }
        
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())) {
            setPDFData(dataBean.getPdf_name(), dataBean.getPdf());
        }
        
        if (dataBean.getGene() != null && dataBean.getGene().size() > 0) {
            // Rebuilds each stored gene as the picker's bean type with its mutation types as
            // children marked selected. Integer.parseInt throws NumberFormatException for a
            // non-numeric gene or type id.
            for (int i = 0; i < dataBean.getGene().size(); i++) {
                GeneListBean.GeneBean geneBean = new GeneListBean.GeneBean();
                List<DetailGeneBean.DataBean.GeneBean> gene = dataBean.getGene();
                List<OptionsBean.DataBean> dataBeans = new ArrayList<>();
                geneBean.setName(gene.get(i).getGene());
                geneBean.setId(Integer.parseInt(gene.get(i).getGene_id()));
                for (int j = 0; j < gene.get(i).getGene_type().size(); j++) {
                    OptionsBean.DataBean dataBean1 = new OptionsBean.DataBean();
                    dataBean1.setName(gene.get(i).getGene_type().get(j).getType());
                    dataBean1.setId(Integer.parseInt(gene.get(i).getGene_type().get(j).getId()));
                    dataBean1.setParent_id(Integer.parseInt(gene.get(i).getGene_id()));
                    dataBean1.setSelect(true);
                    dataBeans.add(dataBean1);
                }
                geneBean.setChildren(dataBeans);
                geneList.add(geneBean);
            }
            // Called once after every gene is appended, instead of once per gene.
            setGeneData();
        }
        
        if (dataBean.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < dataBean.getImages().size(); i++) {
                // The server URL goes into both path and realPath. judgePic then sees the "http"
                // prefix and keeps the image without uploading it again, and the Android Q path
                // swap in onActivityResult leaves the value unchanged.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(dataBean.getImages().get(i));
                localMedia.setRealPath(dataBean.getImages().get(i));
                selectList.add(localMedia);
            }
            operationPicAdapter.notifyDataSetChanged();
        }
        
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> dataBeans= new ArrayList<>();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                OptionsBean.DataBean bean = new OptionsBean.DataBean();
                bean.setName(dataBean.getRemarks().get(i).getName());
                // The remark's refer value becomes the id that setNoteData joins into the "remark"
                // field.
                bean.setId(dataBean.getRemarks().get(i).getRefer());
                dataBeans.add(bean);
            }
            setNoteData(dataBeans);
        }
        
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())) {
            setPDFData(dataBean.getPdf_name(), dataBean.getPdf());
        }
    }

    /**
     显示已选基因列表
     */
    private void setGeneData() {
        // The adapter is created and its callbacks wired only on the first call; later calls just
        // hand it the same geneList again.
        mRecyclerviewGenetic.setVisibility(View.VISIBLE);
        if (geneAdapter == null) {
            geneAdapter = new GeneAdapter(this);
            geneAdapter.setData(geneList);
            geneAdapter.setCallBack(new GeneAdapter.GeneListener() {
                @Override
                public void delete(int position) {
                    geneList.remove(position);
                    geneAdapter.notifyItemRemoved(position);
                    // Removing an item shifts every later row down by one. Rebinding the rest
                    // keeps each row's position matching geneList, so the next delete or click
                    // indexes the right gene.
                    geneAdapter.notifyItemRangeChanged(position, geneList.size() - position);
                    if (geneList.size() == 0) {
                        mRecyclerviewGenetic.setVisibility(View.GONE);
                    }
                }

                @Override
                public void click(int position) {
                    // Stored so that the 113 result, handled in setGeneChildData, knows which gene
                    // to update.
                    geneClickPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", geneList.get(position).getId());
                    ActivityUtils.startActivityForResult(UpdateGeneticTestingActivity.this, GeneChildActivity.class, 113, bundle);
                }
            });
            mRecyclerviewGenetic.setAdapter(geneAdapter);
        } else {
            geneAdapter.setData(geneList);
        }
    }
    
    private void setTimeData(String s) {
        tvDate.setText(s);
        jsonObject.put("treatment_date", s);
        // The save button is enabled only here, so saving requires a treatment date from the
        // record or the picker.
        tvSave.setEnabled(true);
    }
    
    private void setPDFData(String pdf_name, String pdf) {
        tvPdf.setText(pdf_name);
        jsonObject.put("pdf_name", pdf_name);
        jsonObject.put("pdf", pdf);
        // The same values go into both the record body and pdfMap, because the PDF is saved by its
        // own request before publishing.
        pdfMap.put("name", pdf_name);
        pdfMap.put("pdf", pdf);
    }
    
    /**
     * Shows the remark names one per line and stores their ids comma-joined. For names A and B
     * with ids 3 and 7, the label reads "A\nB" and "remark" becomes "3,7". An empty list clears
     * the label and sets "remark" to "".
     */
    private void setNoteData(List<OptionsBean.DataBean> beanList) {
        tvNote.setVisibility(View.VISIBLE);
        String str="";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            if (i == 0) {
                str = beanList.get(0).getName();
                s.append(beanList.get(0).getId());
            } else {
                str += "\n" + beanList.get(i).getName();
                s.append("," + beanList.get(i).getId());
            }
        }
        tvNote.setText(str);
        jsonObject.put("remark", s.toString());
    }
    
    private void setHospital(HospitalBean.DataBean.NameBean nameBean) {
        tvHospital.setText(nameBean.getName());
        // The hospital id is stored as a string, not a number.
        jsonObject.put("hospital_id", String.valueOf(nameBean.getId()));
    }
    private void requestPermission(){
        // With both camera and storage already granted, the gallery opens straight away with the
        // camera entry; otherwise the user is first asked to agree in an explanation dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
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
                        // Reset on each tap of agree, so a repeated request counts its own two
                        // answers from zero.
                        grantedCount = 0;
                        rxPermissions
                                .requestEach(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                        if (grantedCount == 2) {
                                            if (cameraPermissionGrant && writePermissionGrant) {
                                                setCamera(true);
                                            } else {
                                                if (writePermissionGrant) {
                                                    setCamera(false);
                                                } else {
                                                    if (cameraPermissionGrant) {
                                                        ToastUtil.show(UpdateGeneticTestingActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                                    } else {
                                                        ToastUtil.show(UpdateGeneticTestingActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }   
    
    @Override
    public void initListener() {
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to the image count is treated as the add entry after the last
                // image, which opens the picker. Any other position previews the image at that
                // index.
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(UpdateGeneticTestingActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position,selectList);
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

    @OnClick({R.id.rl_date, R.id.rl_hospital, R.id.rl_note, R.id.rl_pdf, R.id.tv_save,R.id.rl_genetic})
    public void onViewClicked(View view) {
        // Shared by the cases that pass extras; only the remarks case fills it, and it is cleared
        // after the switch.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.rl_genetic:
                // Each picker answers in onActivityResult under its request code: 112 genes, 114
                // hospital, 115 PDF, 110 remarks.
                ActivityUtils.startActivityForResult(this,SelectGeneActivity.class,112,null);
                break;
            case R.id.rl_date:
                pickerView.show();
                break;
            case R.id.rl_hospital:
                ActivityUtils.startActivityForResult(this, HospitalAreaActivity.class, 114, null);
                break;
            case R.id.rl_pdf:
                ActivityUtils.startActivityForResult(this, PDFSearchActivity.class, 115, null);
                break;
            case R.id.rl_note:
                b.putString("title", "备注描述");
                b.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, b);
                break;
            case R.id.tv_save:
                // Splits the images into kept URLs and local paths first, because the branches
                // below read uploadList.
                judgePic();
                // Saving stops here with a toast while any gene has no mutation types; publishData
                // iterates over each gene's children.
                if(judgeGeneType()){
                    ToastUtil.show("请将基因突变类型填写完整");
                    break;
                }
                // With a PDF chosen, the chain continues in the "SavePDF" branch of loadNetResult.
                // Without one it jumps straight to the image step: fetch upload credentials when
                // there are local images, otherwise publish at once.
                if (!TextUtils.isEmpty(pdfMap.get("pdf"))) {
                    requestNetPost(Httpurl.EMR.PDFList, pdfMap, "SavePDF");
                } else {
                    if (uploadList.size() > 0) {
                        requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    } else {
                        publishData();
                    }
                }
                break;
        }
        b.clear();
    }
    /**
     * Partitions selectList by path prefix and resets the upload state for a new save. For one
     * "http…" URL and one "/storage/…/y.jpg" path, list holds the URL and uploadList the local
     * path, with uploadsize at 0.
     */
    private void judgePic() {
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

    /**
     是否有基因未选择突变类型
     */
    private boolean judgeGeneType(){
        // Only a null children list counts as incomplete; an empty list passes.
        for (int i=0;i<geneList.size();i++){
            if(geneList.get(i).getChildren()==null){
               return true;
            }
        }
        return false;
    }
    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1910, 0, 1) is the first of January 1910. Selectable
        // dates run from then to today.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A confirmed date is formatted and passed to setTimeData, which also enables the save
        // button.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = getTime(date);
                setTimeData(s);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)                           //循环滚动
                .setTitleColor(Color.BLACK)              //标题文字颜色
                .setSubmitColor(Color.BLUE)                //确定按钮文字颜色
                .setCancelColor(Color.GRAY)                //取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)             //标题背景颜色
                .setBgColor(Color.WHITE)                   //滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)            //起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)                              //是否显示为对话框样式
                .build();
    }

    
    private String getTime(Date date) {
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // same form the record's treatment_date is shown in.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
    /**
     * isCamera controls whether the gallery offers a camera entry. It is false when only storage
     * was granted. Picked images return in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 查看大图是否显示底部prview_edit.xml
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//开启同步或异步方式获取资源
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)//视频录制质量 0 or 1 int
                .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                if (result != null) {
                    // A 200 code continues the save by building the OSS client and starting the
                    // uploads; any other code goes to Utils.getErrorMsg.
                    aLiUploadBean = gson.fromJson(result, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            
            case "PublishGene":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    // On success, other screens are notified via EventBus with UpDateEMR(1), the
                    // "genetic_save" preference is emptied, and this screen is replaced by the
                    // success screen.
                    if (baseDataBean.getCode() == 200) {
                        EventBus.getDefault().post(new UpDateEMR(1));
                        SPUtils.setParam(this,"genetic_save","");
                        finish();
                        ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
    
            case "SavePDF":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // The same image-step branch as in onViewClicked, taken only after the PDF
                        // save reports 200.
                        if (uploadList.size() > 0) {
                            requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                        } else {
                            publishData();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
    
            case "GeneDetail":
                if(result!=null){
                    DetailGeneBean bean=gson.fromJson(result,DetailGeneBean.class);
                    setDefaultData(bean.getData());
                }
            break;
        }
    }

    private void initALiUpload() {
        // The STS key id, secret and token from the credentials reply sign the uploads. The client
        // uses the bucket endpoint from the same reply.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Each connection and socket waits at most 15 seconds, with up to 9 parallel requests and
        // 2 retries after a failure.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        setProgressBar();
        uploadPic();
    }
    
    private void setProgressBar() {
        // Builds the upload dialog; touches outside it do not dismiss it, and the bar runs from 0
        // to 100 percent.
        View progressView = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = progressView.findViewById(R.id.mProgress);
        tv_progress = progressView.findViewById(R.id.tv_progress);
        tv_pic_num = progressView.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this)
                .setView(progressView)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Uploads one image per call and calls itself again from the success callback. The images
     * therefore go up strictly one after another, and uploadsize counts how many are done.
     */
    private void uploadPic() {
        if (alertDialog == null) {
            setProgressBar();
        }
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        tv_progress.setText("已上传 :" + "0%");
        // Once uploadsize has reached the list size, the labels are updated but no request starts.
        if (uploadsize < uploadList.size()) {
            String[] parts = uploadList.get(uploadsize).split("/");
            // The object key is the server-given path plus the upload index and the local file
            // name. For "/storage/emulated/0/DCIM/a.jpg" at index 0 the key ends in "0_a.jpg".
            String name = parts[parts.length - 1];
            String url = aLiUploadBean.getData().getPath() + uploadsize + "_" + name;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), url, uploadList.get(uploadsize));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int i = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + i + "%");
                            mProgressBar.setProgress(i);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Counted before the UI check below. The uploaded object's public address, the
                    // media URL followed by the key, joins the kept URLs for publishData.
                    uploadsize++;
                    Log.e("--成功--", "" + uploadsize);
                    list.add(aLiUploadBean.getData().getMedia_url() + url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // After the last image, the dialog is closed and the record is
                            // published; otherwise the next image starts.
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
                    // A failure closes the dialog and stops the chain. uploadsize keeps its value
                    // until judgePic resets it on the next save.
                    runOnUiThread(new Runnable() {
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

    /**
     正式提交数据至服务器
     */
    private void publishData() {
        // Every URL in list goes into "images": the kept server URLs first, then the newly
        // uploaded ones in upload order.
        JSONArray jsonArray = new JSONArray();
        for (int j = 0; j < list.size(); j++) {
            jsonArray.add(list.get(j));
        }
        jsonObject.put("images", jsonArray.toArray());
    
        JSONArray jsonArray1 = new JSONArray();
        // Each gene becomes an object with its name, its id and a gene_type array of {id, type}.
        // These are the same keys setDefaultData reads back.
        for (int i = 0; i < geneList.size(); i++) {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("gene", geneList.get(i).getName());
            jsonObject1.put("gene_id", geneList.get(i).getId());
            JSONArray jsonArray2 = new JSONArray();
            for (int j = 0; j < geneList.get(i).getChildren().size(); j++) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("id", geneList.get(i).getChildren().get(j).getId());
                jsonObject2.put("type", geneList.get(i).getChildren().get(j).getName());
                jsonArray2.add(jsonObject2);
            }
            jsonObject1.put("gene_type", jsonArray2.toArray());
            jsonArray1.add(jsonObject1);
        }
        jsonObject.put("gene", jsonArray1.toArray());
        
        
        
        // The body is sent through requestNetPostJson with "_method" set to PATCH and the same
        // check value the fetch used, to the record's own URL.
        jsonObject.put("_method","PATCH");
        jsonObject.put("check", "gene_testing");
        requestNetPostJson(Httpurl.EMR.CheckCommon + "/" + id, jsonObject.toJSONString(), "PublishGene", "", false, true);
    }

  
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picked images are copied into new LocalMedia entries carrying only path,
                // realPath and MIME type, and are appended after the existing ones.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localmedia;
                    for (int x = 0; x < localMediaList.size(); x++) {
                        localmedia = new LocalMedia();
                        localmedia.setPath(localMediaList.get(x).getPath());
                        localmedia.setRealPath(localMediaList.get(x).getRealPath());
                        localmedia.setMimeType(localMediaList.get(x).getMimeType());
                        selectList.add(localmedia);
                    }
                    // On Android Q and above, every entry's path is replaced by its realPath,
                    // remote ones included, so judgePic and the uploader read the real file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 110 && resultCode == 111) {
            List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
            setNoteData(dataBeans);
        }else if (requestCode == 112 && resultCode == 111) {
            List<GeneListBean.GeneBean> dataBeans = JSONArray.parseArray(data.getStringExtra("json"), GeneListBean.GeneBean.class);
            if(geneList.size()==0){
                geneList.addAll(dataBeans);
            }else{
                // Merges by id: an existing gene with the same id as a returned one is dropped and
                // the returned one is appended. With ids [1,2] present and [2,5] returned, the
                // list becomes [1,2,5], where 2 is the returned bean.
                for(int j=0;j<dataBeans.size();j++){
                    Iterator<GeneListBean.GeneBean> it=geneList.iterator();
                    while(it.hasNext()){
                        if(it.next().getId()==dataBeans.get(j).getId()){
                            it.remove();
                        }
                    }
                }
                geneList.addAll(dataBeans);
            }
            setGeneData();
        }else if(requestCode==113&&resultCode==111){
            // The mutation-type picker returns its choices under "GeneList" rather than "json".
            List<OptionsBean.DataBean> dataBeans = JSONArray.parseArray(data.getStringExtra("GeneList"), OptionsBean.DataBean.class);
            setGeneChildData(dataBeans);
        } else if (requestCode == 114 && resultCode == 111) {
            HospitalBean.DataBean.NameBean nameBean = (HospitalBean.DataBean.NameBean) data.getSerializableExtra("hospital");
            setHospital(nameBean);
        } else if (requestCode == 115 && resultCode == 111) {
            String pdf = data.getStringExtra("pdf");
            setPDFData(data.getStringExtra("pdf_name"), pdf);
        }
    }
    
    private void setGeneChildData(List<OptionsBean.DataBean> dataBeans) {
        // Replaces the chosen gene's children and refreshes the gene list.
        geneList.get(geneClickPosition).setChildren(dataBeans);
        setGeneData();
    }
}
