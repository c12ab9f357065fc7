/*
 * Loads one saved general-therapy record by the id passed in the intent and shows its date,
 * response evaluation, side effects, images and remarks so they can be edited and saved back. Each
 * edit writes into the shared jsonObject, and side effects and images are kept in sideeffectList
 * and selectList until save. On save, judgePic splits the images into ones already online and
 * local files. If any files are local, upload credentials are fetched and uploadPic sends the
 * files to OSS one at a time. After the last upload, or at once when nothing is local, publishData
 * finishes the body and posts it as a PATCH. Every server reply comes back through loadNetResult
 * and is routed by its request tag.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.ReplacementDetailBean;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit screen driven by ButterKnife-bound views; the base class supplies requestNetGet,
 * requestNetPostJson, gson and the loadNetResult callback that this class overrides.
 */
public class UpdateGeneralTherapyActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Reply from the upload-message request. It holds the STS keys, the endpoint, the bucket name,
     * the object path prefix and the media URL used to build public image links. It is replaced on
     * every save that has local images.
     */
    private ALiUploadBean aLiUploadBean;

    /**
     * Built once in initView by initTimeSelector and shown each time the date row is tapped.
     */
    private TimePickerView pickerView;

    /**
     * Created lazily by the first setSideeffectData call, so it stays null until some side effects
     * exist.
     */
    private OperationAdapter sideeffectAdapter;

    /**
     * Images in the grid, mixing remote URLs loaded by setDetailData with local picks added in
     * onActivityResult; the path prefix later tells the two kinds apart.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OperationPicAdapter operationPicAdapter;
    /**
     * Request body built up as fields change (treatment_date, remark, response_evaluation). Each
     * put overwrites the earlier value for that key, and publishData adds the remaining keys just
     * before posting.
     */
    JSONObject jsonObject = new JSONObject();

    /**
     * Index of the next file in uploadList and also the count of finished uploads; judgePic resets
     * it to 0 on every save.
     */
    private int uploadsize = 0;//上传的个数
    //上传时的弹窗
    private AlertDialog alertDialog;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    /**
     * OSS client rebuilt in initALiUpload for each save, using that save's fresh STS credentials.
     */
    private OSS oss;
    //所有已经上传的图片的集合
    private List<String> list = new ArrayList<>();
    /**
     * Current side effects; the adapter's delete callback, the side-effect picker result and
     * publishData all read or change this same list.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();//副作用
    //所有需要上传的图片的集合
    private List<String> uploadList;
    /**
     * Record id read from the "generalId" extra; it appears in both the detail URL and the PATCH
     * URL.
     */
    private int generalId = 0;

    /**
     * Current evaluation, passed back to the choice screen as "select" so the earlier pick can be
     * shown there.
     */
    private OptionsBean.DataBean bean_assess;

    private RxPermissions rxPermissions;
    /**
     * Set from the requestEach results; they are only read once grantedCount reaches 2.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    //已返回结果的权限个数
    int grantedCount = 0;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_general_therapy;
    }

    @Override
    public void initView() {
        // Must run before initToolBar, because toolBar is a bound field that is still null until
        // bind.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "通用记录", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
    }

    /**
     * The result of the detail request arrives later in loadNetResult under the "generalDetail"
     * tag.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //添加图片
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        // After every change to selectList, notifyDataSetChanged is called on this adapter.
        operationPicAdapter = new OperationPicAdapter(UpdateGeneralTherapyActivity.this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);

        //副作用
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));

        // If generalId is 42, the URL below is commentDetail followed by
        // "42?therapy=general_therapy".
        generalId = getIntent().getExtras().getInt("generalId");
        requestNetGet(Httpurl.EMR.commentDetail + generalId+"?therapy=general_therapy", "generalDetail");

    }

    /**
     * Shared by the date picker and setDetailData. The loaded date is therefore written into
     * jsonObject even if the user never changes it, and save is enabled once a date is set.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * Joins names with newlines for display and ids with commas for the body. For ids 3 and 7
     * named A and B, the text is "A\nB" and remark is "3,7". An empty list gives empty text and
     * remark while the view stays visible.
     */
    private void setNoteData(List<OptionsBean.DataBean> notelist) {

        tvNote.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        String n = "";
        for (int i = 0; i < notelist.size(); i++) {
            if (i == 0) {
                n = notelist.get(0).getName();
                sb.append(notelist.get(0).getId());
            } else {
                n = n + "\n" + notelist.get(i).getName();
                sb.append("," + notelist.get(i).getId());
            }
        }
        tvNote.setText(n);
        jsonObject.put("remark", sb.toString());
    }

    /**
     * The first call creates the adapter and its delete callback; later calls only push the list
     * again with setData.
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);

        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(UpdateGeneralTherapyActivity.this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    // After a removal, positions after the removed row shift down. For example,
                    // deleting index 1 of 4 leaves 3 rows, so rows 1 to 2 (a count of 2) are
                    // rebound.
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

    /**
     * The id is stored as a string under response_evaluation; the name only feeds the label.
     */
    private void setAssessData(OptionsBean.DataBean dataBean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(dataBean.getName());
        jsonObject.put("response_evaluation", String.valueOf(dataBean.getId()));
    }

    /**
     * Maps the server detail onto the screen and jsonObject. It is called once, from the
     * "generalDetail" reply.
     */
    private void setDetailData(ReplacementDetailBean.DataBean bean) {
        setTimeData(bean.getTreatment_date());

        if (!TextUtils.isEmpty(bean.getResponse_evaluation_name())) {
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setId(bean.getResponse_evaluation());
            dataBean.setName(bean.getResponse_evaluation_name());
            bean_assess = dataBean;
            setAssessData(dataBean);
        }

        // Each entry's refer value becomes the id, so publishData later sends refer values for
        // side effects. Entries are appended without clearing first.
        if (bean.getSide_effects() != null && bean.getSide_effects().size() > 0) {
            for (int i = 0; i < bean.getSide_effects().size(); i++) {
                OptionsBean.ChildrenBean bean1 = new OptionsBean.ChildrenBean();
                bean1.setName(bean.getSide_effects().get(i).getName());
                bean1.setId(bean.getSide_effects().get(i).getRefer());
                bean1.setParent_name(bean.getSide_effects().get(i).getParent_name());
                sideeffectList.add(bean1);
            }

            setSideeffectData();
        }

        // Each URL is put in both path and realPath. The Android Q branch in onActivityResult then
        // leaves these entries unchanged, and judgePic keeps them as already uploaded because they
        // start with "http".
        if (bean.getImages() != null) {
            selectList.clear();
            for (int i = 0; i < bean.getImages().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getImages().get(i));
                localMedia.setRealPath(bean.getImages().get(i));
                selectList.add(localMedia);
            }

            operationPicAdapter.notifyDataSetChanged();

        }

        // Remarks also use refer as the id, and setNoteData overwrites the remark key with these
        // ids joined by commas.
        if (bean.getRemarks() != null && bean.getRemarks().size() > 0) {
            List<OptionsBean.DataBean> notelist = new ArrayList<>();
            for (int i = 0; i < bean.getRemarks().size(); i++) {
                OptionsBean.DataBean bean2 = new OptionsBean.DataBean();
                bean2.setName(bean.getRemarks().get(i).getName());
                bean2.setId(bean.getRemarks().get(i).getRefer());
                notelist.add(bean2);
            }

            setNoteData(notelist);
        }

    }

    //动态申请权限
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);

        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * The reject button does nothing. The accept button asks for both permissions with
     * requestEach, which reports one Permission per requested name.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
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
                        // Reset so that a second tap on accept counts fresh results rather than
                        // adding to the earlier ones.
                        grantedCount = 0;
                        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

                                        // Acts once both results are in. Both granted opens the
                                        // gallery with the camera; storage alone opens it without
                                        // the camera; camera alone or neither only shows a toast
                                        // telling the user to enable permissions in settings.
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                setCamera(true);

                                            } else if (writePermissionGrant) {
                                                setCamera(false);

                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(UpdateGeneralTherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");

                                            } else {
                                                ToastUtil.show(UpdateGeneralTherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }

    @Override
    public void initListener() {
        // The image grid callbacks: item taps are handled here, and delete is left empty.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                // A position equal to selectList.size() is treated as the add-picture cell; any
                // smaller position previews that image.
                if (position == selectList.size()) {
                    //点击添加图片
                    requestPermission();
                } else {
                    //预览图片
                    PictureSelector.create(UpdateGeneralTherapyActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    /**
     * Request codes 113, 110 and 112 come back in onActivityResult, where each is only handled
     * when the result code is 111.
     */
    @OnClick({R.id.rl_date, R.id.rl_sideeffect, R.id.rl_note, R.id.tv_save, R.id.rl_assess})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_assess:
                bundle.putString("title", "疗效评估");
                bundle.putString("type", "2");
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_sideeffect:
                bundle.putString("title", "副作用记录");
                bundle.putString("type", "sideEffects");
                // The current side effects are sent as JSON so the picker opens with them already
                // selected.
                String sideeffects = gson.toJson(sideeffectList);
                bundle.putString("selectList", sideeffects);
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.rl_date:
                //时间选择器
                pickerView.show();
                break;
            // Save: images are split first. If any are local, the upload-credential reply starts
            // the OSS upload chain (tag "getUploadMessage"); otherwise the record is posted at
            // once.
            case R.id.tv_save:
                //区分已上传和需要上传的图片
                judgePic();
                if (uploadList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage+"image", "getUploadMessage");
                }else {
                    publishData();
                }
                break;
        }
        bundle.clear();

    }

    /**
     * 选择时间
     */
    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //开始时间 1910年
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 here is January.
        startDate.set(1910, 0, 1);
        //结束时间 当前
        Calendar endDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // Only the date is set; the time of day stays as getInstance returned it.
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                setTimeData(time);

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
                .setDate(selectedDate)// 显示当前选中时间
                .setRangDate(startDate, endDate)// 开始结束时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Formats as yyyy-MM-dd, zero-padding month and day to two digits; this string is what goes
     * into treatment_date.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Opens the image gallery for multi-select (up to 1000) with no crop or compression. isCamera
     * only controls the camera button, and the picks come back in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void setCamera(boolean isCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(1000)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果在onActivityResult中返回
    }


    /**
     * Routes replies by tag. For the first two tags a null json is ignored, and a code other than
     * 200 is passed to Utils.getErrorMsg.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "generalDetail":
                if (json != null) {
                    ReplacementDetailBean detailBean = gson.fromJson(json, ReplacementDetailBean.class);
                    if (detailBean.getCode() == 200) {
                        setDetailData(detailBean.getData());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }

                }
                break;
            // On success, posts UpDateEMR(1) on EventBus so subscribers can react to the edit,
            // then closes the screen.
            case "PublishGeneral":
                //提交修改结果
                BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                if (baseDataBean.getCode() == 200) {
                    ToastUtil.show("修改成功");
                    EventBus.getDefault().post(new UpDateEMR(1));
                    finish();
                } else {
                    Utils.getErrorMsg(json);
                }
                break;
        }
    }

    //初始化阿里云上传
    private void initALiUpload() {
        // Builds the client from the short-lived STS keys in the reply, with 15-second connection
        // and socket timeouts and at most 2 retries. It then opens the progress dialog and starts
        // with uploadsize, which judgePic left at 0.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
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

    //判断添加的图片是否有手机内的  如果有需要上传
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
     * Builds a fresh progress dialog each time it is called. The maximum is 100, so the percent
     * from onProgress can be set directly.
     */
    private void setProgressBar() {
        View view = LayoutInflater.from(UpdateGeneralTherapyActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        //创建AlertDialog来显示上传进度
        AlertDialog.Builder b = new AlertDialog.Builder(UpdateGeneralTherapyActivity.this).setView(view);
        b.setTitle("上传进度");
        alertDialog = b.create();
        alertDialog.show();
        // The dialog cannot be dismissed by touching outside, so it stays up until the last upload
        // succeeds or an upload fails.
        alertDialog.setCanceledOnTouchOutside(false);
        //设置进度条最大值位100
        mProgressBar.setMax(100);
    }

    /**
     * Uploads uploadList[uploadsize]. Each success moves on to the next file on the UI thread, so
     * only one upload runs at a time. After the last one, the dialog closes and publishData runs.
     */
    private void uploadPic() {

        // Guard for a call without a dialog; initALiUpload has already created one before its
        // first call.
        if (alertDialog == null) {
            setProgressBar();
        }

        // Shows the 1-based number of the current image; the percent text restarts at 0 for each
        // file.
        tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");

        tv_progress.setText("已上传 :" + 0 + "%");

        if (uploadsize < uploadList.size()) {
            // 文件路径
            String[] parts = uploadList.get(uploadsize).split("/");
            // Object key is the path prefix, then the index, an underscore and the file name. With
            // prefix "p/", index 2 and "/sdcard/DCIM/img.jpg", the key is "p/2_img.jpg", so
            // same-named files at different indexes get different keys.
            String imgName = parts[parts.length - 1];
            final String picPath = aLiUploadBean.getData().getPath() + uploadsize + "_" + imgName;
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), picPath, uploadList.get(uploadsize));

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // 进度条显示上传进度
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Percent of bytes sent, computed before dividing so it does not
                            // truncate to 0; 512 of 2048 bytes gives 25.
                            int i = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + i + "%");
                            mProgressBar.setProgress(i);
                        }
                    });
                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });

            // 异步调用
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Counts the success and records its public URL, the media URL plus the object
                    // key, so publishData can send it.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    list.add(aLiUploadBean.getData().getMedia_url() + picPath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadsize == uploadList.size()) {//图片上传完毕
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
                        // 本地异常如网络异常等。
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
                            alertDialog.dismiss();
                            ToastUtil.show("图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    /**
     * Completes the body. Images come from list, side-effect ids are joined with commas (for
     * example "5,9", or "" if none), therapy is fixed, and "_method" PATCH is added to the JSON
     * that requestNetPostJson posts. The reply comes back under "PublishGeneral".
     */
    private void publishData() {

        JSONArray picArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            picArray.add(list.get(i));
        }
        jsonObject.put("images", picArray.toArray());

        StringBuilder sb_si = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                sb_si.append(sideeffectList.get(i).getId());
            } else {
                sb_si.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", sb_si.toString());
        jsonObject.put("therapy", "general_therapy");
        //以PATCH方式提交
        jsonObject.put("_method", "PATCH");

        requestNetPostJson(Httpurl.EMR.PublishComment+"/"+generalId, jsonObject.toJSONString(), "PublishGeneral");
    }


    /**
     * Handles results from the gallery and the three option screens. Result code 111 is checked
     * together with each request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // New picks are appended to the existing images, not swapped in, with path,
                // realPath and mime type copied into fresh LocalMedia objects.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < list.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(list.get(i).getPath());
                    localMedia.setRealPath(list.get(i).getRealPath());
                    localMedia.setMimeType(list.get(i).getMimeType());
                    selectList.add(localMedia);
                }
                // On Android Q and later, every entry's path becomes its realPath. Remote entries
                // are unchanged because setDetailData set both to the same URL, while local
                // entries get the realPath that later goes into uploadList.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }

                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 110 && resultCode == 111) {
            List<OptionsBean.DataBean> notelist = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
            setNoteData(notelist);

        } else if (requestCode == 112 && resultCode == 111) {
            // The returned side effects replace the whole list, then the adapter is refreshed or
            // created.
            List<OptionsBean.ChildrenBean> childrenBeans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(childrenBeans);
            setSideeffectData();

        } else if (requestCode == 113 && resultCode == 111) {
            // Replaces the current evaluation so the next visit to the choice screen preselects
            // it.
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);

        }
    }

}
