/*
 * Runs a form for recording one general therapy entry: the user picks a treatment date, a response
 * assessment, side effects, remarks and pictures, and each choice is written both to the screen
 * and to the request body in jsonObject. Choices are also kept in saveOperationBean, a draft that
 * the leave dialog can store as JSON in shared preferences under "general_therapy"; initView reads
 * that string and initData restores it, so initView must run before initData, and initData before
 * initListener, which uses the adapter initData creates. Saving with pictures first fetches upload
 * credentials, then uploads the pictures one at a time to OSS, collecting their keys or URLs in
 * list. After the last upload, or at once when no picture is chosen, publishData posts the body. A
 * successful post clears the draft, closes the screen and opens the success screen.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.OperationAdapter;
import com.landatec.aidu.adapter.OperationPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveOperationBean;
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
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/*
通用治疗
 */
@SuppressLint("NonConstantResourceId")
public class GeneralTherapyActivity extends BaseTransparentActivity {
    /**
     * The views below are injected by ButterKnife.bind in initView and stay null before that call.
     */
    @BindView(R.id.toolBar)
    androidx.appcompat.widget.Toolbar toolBar;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_assess)
    TextView tvAssess;

    private RxPermissions rxPermissions;
    /**
     * Built once in initTimeSelector and shown each time the date row is tapped.
     */
    private TimePickerView pickerView;
    private OperationPicAdapter operationPicAdapter;
    /**
     * Rebuilt on every save from the credentials the server returns, so each upload chain uses a
     * fresh client.
     */
    private OSS oss;
    private ProgressBar mProgressBar;
    /**
     * These views live inside the upload progress dialog and are only set by setProgressBar, so
     * they are null until the first upload starts.
     */
    private TextView tv_progress, tv_pic_num;
    /**
     * Holds the picker's own result objects and is passed back to the picker as the preselection,
     * while selectList holds trimmed copies used for display, upload and the draft.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();//选择后的图片
    /**
     * Shared by reference with OperationPicAdapter, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//预览图片
    private ALiUploadBean aLiUploadBean;
    /**
     * Both the index of the next picture to upload and the count of finished uploads; it is reset
     * to 0 on each save so a retry restarts from the first picture.
     */
    private int uploadsize = 0;
    /**
     * Keys or URLs of the uploaded pictures, in upload order; publishData sends them under
     * "images".
     */
    private List<String> list = new ArrayList<>();//已上传成功的图片
    /**
     * The last chosen assessment, sent back to the choice screen as "select" so it opens with that
     * item marked.
     */
    private OptionsBean.DataBean bean_assess;
    private OperationAdapter sideeffectAdapter;
    private AlertDialog alertDialog;
    /**
     * Request body built up field by field: each setter overwrites its own key (treatment_date,
     * remark, side_effect, response_evaluation), and publishData adds images and therapy just
     * before posting.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Shared with OperationAdapter through setData, so removals in the delete callback change what
     * the adapter shows.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    /**
     * Draft of the form: the date, assessment and remarks are copied in as they are chosen, but
     * side effects and pictures only when the leave dialog's save button is pressed.
     */
    private SaveOperationBean saveOperationBean;
    /**
     * Permission results written by the RxPermissions consumer and read once both results have
     * arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;
    private String general_therapy;//（sp标识）储存离开页面的临时数据，根据标识判断 当标识为空时为新建页面，不设置数据，不为空时取出数据并显示已编辑的内容
    /**
     * Number of permission results received for the current request; requestEach emits one per
     * permission, so the decision waits until it reaches 2.
     */
    int grantedCount = 0;

    /**
     * Binding has to come first because initToolBar and every other step use injected views; the
     * draft string is read here but only parsed in initData, once the adapters exist.
     */
    @SuppressLint({"CheckResult", "HandlerLeak"})
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "通用记录", true);
        initTimeSelector();
        rxPermissions = new RxPermissions(this); // 必须在开始的地方初始化

        //获取临时保存的内容，如果存在则显示上次未保存的内容
        general_therapy = (String) SPUtils.getParam(this, "general_therapy", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //添加图片
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter keeps a reference to selectList, so restoring a draft or picking pictures
        // only has to refill the list and notify.
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);
        //副作用
        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));

        //查看是否有缓存,第一次进入为空，之后SP里有数据
        if (TextUtils.isEmpty(general_therapy)) {
            // An empty draft string means a new form, so the draft starts empty and nothing is
            // shown.
            saveOperationBean = new SaveOperationBean();
        } else {
            // The stored JSON is parsed back into the draft, and setDefaultData replays each part
            // onto the screen and into jsonObject, so a restored form can be posted without
            // choosing again.
            saveOperationBean = gson.fromJson(general_therapy, SaveOperationBean.class);
            setDefaultData();
        }
    }


    /**
     * Each part of the draft is applied only when present: the date when non-empty, the rest when
     * non-null. Side effects are appended rather than replacing the list, which relies on this
     * running once on a fresh screen where sideeffectList is still empty.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveOperationBean.getTime())) {
            setTimeData(saveOperationBean.getTime());
        }
        if (saveOperationBean.getAssessbean() != null) {
            setAssessData(saveOperationBean.getAssessbean());
        }
        if (saveOperationBean.getSideeffectbean() != null) {
            sideeffectList.addAll(saveOperationBean.getSideeffectbean());
            setSideeffectData();
        }
        if (saveOperationBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(saveOperationBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        if (saveOperationBean.getNotebean() != null) {
            setNoteData(saveOperationBean.getNotebean());
        }

    }

    /**
     * Also the only place in this class that enables the save button, so saving is possible once a
     * date is chosen or restored.
     */
    private void setTimeData(String time) {
        tvDate.setText(time);
        jsonObject.put("treatment_date", time);
        tvSave.setEnabled(true);
    }

    /**
     * 显示备注信息
     *
     * @param notebean
     */
    private void setNoteData(List<OptionsBean.DataBean> notebean) {
        // Builds two strings from one pass: names joined by newlines for display and ids joined by
        // commas for the body. With items A (id 3) and B (id 7) the view shows "A\nB" and remark
        // becomes "3,7". An empty list shows the view with empty text and sets remark to "".
        tvNote.setVisibility(View.VISIBLE);
        String str = "";
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < notebean.size(); i++) {
            if (i == 0) {
                str = notebean.get(0).getName();
                ids.append(notebean.get(0).getId());
            } else {
                str = str + "\n" + notebean.get(i).getName();
                ids.append("," + notebean.get(i).getId());
            }
        }
        tvNote.setText(str);
        jsonObject.put("remark", ids.toString());
    }

    /**
     * 设置副作用内容
     */
    private void setSideeffectData() {
        // The adapter and its delete callback are created on the first call only, later calls just
        // hand it the list again; either way the side_effect ids are rebuilt from the whole list,
        // comma-joined, e.g. ids 4 and 9 give "4,9", and an empty list gives "".
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);
        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Removal and the range notify keep the positions of the rows below the
                    // deleted one correct in the adapter.
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    // Called again so side_effect in the body drops the removed id; the list is
                    // hidden once it is empty.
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
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                ids.append(sideeffectList.get(i).getId());
            } else {
                ids.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", ids.toString());
    }

    /**
     * 设置反应评估内容
     *
     * @param bean
     */
    private void setAssessData(OptionsBean.DataBean bean) {
        // The id is stored as a string, e.g. id 5 becomes "5".
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(bean.getName());
        jsonObject.put("response_evaluation", String.valueOf(bean.getId()));
    }

    @Override
    public void initListener() {
        // A tap at position equal to selectList.size() lies past the last picture and is treated
        // as the add slot, which starts the permission check; any other position opens a preview
        // of the chosen pictures at that index.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    requestPermission();
                } else {
                    PictureSelector.create(GeneralTherapyActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }

            @Override
            public void delete(int position) {
                // localMedia is trimmed only when it holds exactly one more entry than selectList,
                // so after a single removal the two lists have the same length again; otherwise it
                // is left unchanged.
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }
            }
        });
    }

    /**
     * 请求拍照和存储权限
     */
    private void requestPermission() {
        // Both camera and storage must already be granted to open the picker directly with the
        // capture button; otherwise an explanation dialog comes first, and the system request is
        // made only if the user agrees.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }


    /**
     * 若没有打开权限 弹出Dialog提示打开
     */
    private void checkPermissionsDialog() {
        // The refuse button does nothing, so the dialog just closes and no picker opens.
        new IosAlertDialog(this).builder().setTitle("权限申请提示").setMsg("选择图片功能需要拍照权限和存储权限").setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before each request so results from an earlier attempt are not counted.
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
                                // Both granted opens the picker with the capture button; storage
                                // only opens it without one; camera only or neither shows a toast
                                // and opens nothing.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(GeneralTherapyActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(GeneralTherapyActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * Request codes 110, 112 and 113 are matched in onActivityResult for remarks, side effects and
     * assessment; a changed code here needs the same change there.
     */
    @OnClick({R.id.rl_date, R.id.rl_note, R.id.rl_assess, R.id.rl_sideeffect, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_date:
                //选择时间
                pickerView.show();
                break;
            case R.id.rl_note:
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 110, bundle);
                break;
            case R.id.rl_assess:
                bundle.putString("type", "2");
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 113, bundle);

                break;
            case R.id.rl_sideeffect:
                // The current side effects are passed as JSON under "selectList".
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 112, bundle);
                break;
            case R.id.tv_save:
                // With pictures, the save first requests upload credentials and the result
                // continues in loadNetResult; the counters are reset so a save after a failed
                // upload starts again from the first picture.
                if (selectList.size() > 0) {
                    uploadsize = 0;
                    list.clear();
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;

        }
        bundle.clear();
    }

    /**
     * 时间选择
     */
    private void initTimeSelector() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Months in Calendar are zero-based, so month 0 in the next call is January; the picker
        // range runs from the first day of 1910 to today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        //时间选择器 ，自定义布局
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date goes both into jsonObject through setTimeData and into the
                // draft, so it survives a stored draft.
                String time = getTime(date);
                setTimeData(time);
                saveOperationBean.setTime(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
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
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间*/
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats the date with a four-digit year and two-digit month and day joined by hyphens; hours
     * and minutes are never shown by the picker, so only the day is kept.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Any entered content leads to the leave dialog instead of closing the screen directly.
        if (judgeIsShowDialog()) {
            //如果存在填写已填写的内容，则弹出Dialog
            showIosDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here in full and false is returned; the screen is closed by
        // finish or by a dialog button, not by the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                //如果存在填写已填写的内容，则弹出Dialog
                showIosDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 移除临时数据 ，若用户选择保存则保存在SP里，返回页面重新进入可显示内容
     * 当用户保存则保存数据
     */
    private void showIosDialog() {
        // Leaving clears the draft string, so the next visit starts empty. Saving copies side
        // effects and pictures into the draft, storing null for empty lists so setDefaultData
        // skips them, and writes the whole draft as JSON.
        new IosAlertDialog(this).builder().setTitle("温馨提示").setMsg("内容暂未保存，确定要离开吗？").setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setParam(GeneralTherapyActivity.this, "general_therapy", "");
                finish();
            }
        }).setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果存在填写过内容，则保持临时数据，重进显示已保存的内容
                if (sideeffectList.size() > 0) {
                    saveOperationBean.setSideeffectbean(sideeffectList);
                } else {
                    saveOperationBean.setSideeffectbean(null);
                }
                if (selectList.size() > 0) {
                    saveOperationBean.setSelectList(selectList);
                } else {
                    saveOperationBean.setSelectList(null);
                }
                String json = gson.toJson(saveOperationBean);
                SPUtils.setParam(GeneralTherapyActivity.this, "general_therapy", json);
                finish();
            }
        }).show();
    }

    /**
     * isCamera only toggles the capture button. Request code CHOOSE_REQUEST must match the case in
     * onActivityResult.
     */
    private void setCamera(boolean isCamera) {
        // The previous picker result is passed back as the preselection, and the new result
        // arrives in onActivityResult under CHOOSE_REQUEST, where it replaces the whole selection.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1000)
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(localMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /*
     * 网络请求结果
     *
     * @param tag
     * @param cacheKey
     * @param json*/
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // Results are dispatched on the tag given when each request was made: "getUploadMessage"
        // is the credential request started by a save, "PublishGeneralTherapy" is the final post.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                // A null body leaves the screen as it is; no progress dialog exists yet, so
                // nothing needs closing.
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    // Only code 200 starts the upload chain; any other code is passed to
                    // Utils.getErrorMsg.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishGeneralTherapy":
                BaseDataBean baseBeanData = gson.fromJson(json, BaseDataBean.class);
                if (baseBeanData.getCode() == 200) {
                    // A successful post sends an UpDateEMR event, clears the stored draft so the
                    // next visit starts empty, then closes this screen and opens the success
                    // screen.
                    EventBus.getDefault().post(new UpDateEMR(1));

                    SPUtils.setParam(this,"general_therapy","");

                    finish();
                    ActivityUtils.jumpToActivity(this, SaveOperationSuccessActivity.class, null);
                } else {
                    Utils.getErrorMsg(json);
                }
                break;
        }
    }

    private void initALiUpload() {
        // The client is signed with the temporary key id, secret and token from the credential
        // response, and the endpoint comes from the same response.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData()
                .getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());

        // Connection and socket timeouts are 15 seconds each, up to 9 requests may run at once and
        // a failed request is retried at most twice.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);

        // The dialog must exist before uploadPic, which writes into its views.
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // The progress bar maximum of 100 matches the whole-number percentage computed in the
        // upload progress callback; touches outside the dialog do not close it.
        View progress_layout = LayoutInflater.from(GeneralTherapyActivity.this).inflate(R.layout.download_progress, null, false);
        mProgressBar = progress_layout.findViewById(R.id.mProgress);
        tv_progress = progress_layout.findViewById(R.id.tv_progress);
        tv_pic_num = progress_layout.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(this).setView(progress_layout).setTitle("上传进度").create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    //    本地路径 getPath
    private void uploadPic() {
        // The dialog is built here only when none has been built yet.
        if (alertDialog == null) {
            setProgressBar();
        }
        // The label depends on the first selected item: if it is a video, the first upload is
        // labelled as the video and later ones as its cover; otherwise the label counts pictures
        // from 1, so uploadsize 0 shows the first picture.
        if (selectList.get(0).getMimeType().contains("video")) {
            //视频
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");
            } else {
                tv_pic_num.setText("正在上传视频封面");
            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");
        }
        tv_progress.setText("已上传 :" + 0 + "%");
        // Uploads run one at a time: each success bumps uploadsize and calls uploadPic again on
        // the UI thread, until uploadsize equals selectList.size() and publishData runs. On
        // failure the dialog is closed, a message is shown, and the chain does not continue.
        if (uploadsize < selectList.size()) {
            // The last path segment becomes part of the object key built below.
            String pic1_title = selectList.get(uploadsize).getPath();
            String[] split = pic1_title.split("/");
            // The object key is the server folder plus a random UUID, an underscore and the last
            // segment of the local path. With a path of "p/" and a local file ".../DCIM/IMG_1.jpg",
            // the key is "p/<uuid>_IMG_1.jpg", so pictures with the same file name get distinct keys.
            String fileName = UUID.randomUUID().toString() + "_" + split[split.length - 1];
            String filePath = aLiUploadBean.getData().getPath() + fileName;
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percentage is computed in long arithmetic before the cast, e.g.
                            // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25; the view
                            // update is posted to the UI thread because this callback comes from
                            // the upload client.
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The counter is increased on the callback thread before the UI step below
                    // compares it with selectList.size() to decide between the next upload and
                    // publishing.
                    uploadsize++;
                    Log.e("--成功--", uploadsize + "");
                    // When the first item is a video every stored entry is the bare object key;
                    // otherwise each key is prefixed with media_url from the credential response.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);//存储原始图片信息，不需要转码
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);//存储原始图片信息，不需要转码
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadsize == selectList.size()) {
                                alertDialog.dismiss();
                                //图片上传完毕调用接口
                                publishData();

                            } else {
                                uploadPic();
                            }
                        }
                    });
                }

                // On failure the dialog is closed and a toast is shown; list keeps the finished
                // entries and uploadsize keeps its count, but the save handler resets both before
                // the next attempt.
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            ToastUtil.show(GeneralTherapyActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }
    }

    private void publishData() {
        // The uploaded entries go into "images" as an array, empty when no picture was chosen, and
        // "therapy" marks the entry type before the body is posted.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.add(list.get(i));
        }
        jsonObject.put("images",jsonArray.toArray());
        jsonObject.put("therapy","general_therapy");
        requestNetPostJson(Httpurl.EMR.PublishComment,jsonObject.toJSONString(),"PublishGeneralTherapy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picture picker is handled under RESULT_OK; the remarks, side effect and
        // assessment screens answer with result code 111 and are handled in the else branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked item is copied into a new LocalMedia that keeps only path, real
                    // path and mime type, and the copies replace the previous selection.
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(localMedia.get(i).getPath());
                        media.setRealPath(localMedia.get(i).getRealPath());
                        media.setMimeType(localMedia.get(i).getMimeType());
                        selectList.add(media);
                    }
                    // On Android 10 and later the path is replaced by the real path, because
                    // uploadPic splits getPath for the object key and passes it to
                    // PutObjectRequest as the file to send.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setPath(selectList.get(i).getRealPath());
                        }
                    }
                    operationPicAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            //返回标题内容
            if (requestCode == 110 && resultCode == 111) {
                // The remarks are shown and stored in the draft at once.
                List<OptionsBean.DataBean> beans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.DataBean.class);
                setNoteData(beans);
                saveOperationBean.setNotebean(beans);
            }
            if (requestCode == 112 && resultCode == 111) {
                // The returned side effects replace the current list; they reach the draft only
                // through the leave dialog.
                List<OptionsBean.ChildrenBean> beans = JSONArray.parseArray(data.getStringExtra("json"), OptionsBean.ChildrenBean.class);
                sideeffectList.clear();
                sideeffectList.addAll(beans);
                setSideeffectData();
            }
            if (requestCode == 113 && resultCode == 111) {
                // Kept in bean_assess so the next visit to the choice screen starts from it, and
                // stored in the draft.
                bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
                setAssessData(bean_assess);
                saveOperationBean.setAssessbean(bean_assess);
            }
        }
    }

    private boolean judgeIsShowDialog() {
        // Any entered content counts: a date text, an assessment, side effects, pictures, remarks
        // or a pdfurl carried in the draft; with none of them the screen closes without asking.
        return !TextUtils.isEmpty(tvDate.getText().toString()) || saveOperationBean.getAssessbean() != null || sideeffectList.size() > 0 || selectList.size() > 0 || saveOperationBean.getNotebean() != null || !TextUtils.isEmpty(saveOperationBean.getPdfurl());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_general_therapy;
    }
}
