/*
 * Collects one targeted-therapy record (start and end dates, medicines, a response assessment,
 * side effects, pictures and notes) and posts it as JSON. Each chooser result passes through a
 * setter that updates the screen, the shared request body in jsonObject and, for most fields, the
 * draft in saveTargetingBean. Leaving with unsaved input offers to save that draft as JSON in
 * preferences under "targeting_save", and initData restores it on the next visit. Saving with
 * pictures first fetches upload settings, then uploads the files one after another through an OSS
 * client, collects their keys or URLs in list, and only then calls publishData.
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
import android.widget.LinearLayout;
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
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.SaveTargetingBean;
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

/**
 * 靶向治疗
 */

public class TargetingActivity extends BaseTransparentActivity {


    /**
     * These views are bound by ButterKnife.bind in initView, so they stay null until that call has
     * run.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.ll_medinice)
    LinearLayout llMedinice;

    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;

    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_assess_title)
    TextView tvAssessTitle;
    @BindView(R.id.rl_assess)
    RelativeLayout rlAssess;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.mRecyclerview_medicine)
    RecyclerView mRecyclerviewMedicine;

    @BindView(R.id.tv_sideeffect)
    TextView tvSideeffect;
    @BindView(R.id.mRecyclerview_sideeffect)
    RecyclerView mRecyclerviewSideeffect;
    @BindView(R.id.rl_sideeffect)
    RelativeLayout rlSideeffect;

    @BindView(R.id.tv_pic)
    TextView tvPic;

    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;

    /**
     * One picker serves both date rows; timeType decides which field a confirmed date goes to.
     */
    private TimePickerView pickerView;
    /**
     * Holds "start" or "end"; any value other than "start" is treated as the end date.
     */
    String timeType = "start";
    /**
     * Created lazily by setMediniceAdapter on the first medicine, so it is null until then.
     */
    private ChemotherapyMediniceAdapter chemotherapyMediniceAdapter;
    /**
     * Assessment chosen in this session, sent back to the chooser as the preselected value; a
     * restored draft fills the screen but leaves this field null.
     */
    private OptionsBean.DataBean bean_assess;
    private OperationPicAdapter operationPicAdapter;
    private RxPermissions rxPermissions;
    /**
     * Picked media shown in the grid and uploaded on save; the adapter gets this same list
     * instance, so changes here must be followed by a notify call.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Raw picker result, handed to PicUtils.setCamera each time the picker opens.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Shared with the medicine adapter by reference; its size also gates the save button.
     */
    private List<MedicineListBean.NameBean> mediniceList = new ArrayList<>();
    /**
     * Shared with the side-effect adapter; replaced wholesale when the chooser returns.
     */
    List<OptionsBean.ChildrenBean> sideeffectList = new ArrayList<>();
    //源数据集合
    JSONObject jsonObject = new JSONObject();
    /**
     * Created lazily by setSideeffectData when side effects are first set.
     */
    private OperationAdapter sideeffectAdapter;
    /**
     * Draft that is written to preferences on leaving; the date, assessment and note setters fill
     * it as the user chooses.
     */
    private SaveTargetingBean saveTargetingBean;

    @Override
    public int getLayoutResId() {
        // Layout whose views are bound by the fields above.
        return R.layout.activity_targeting;
    }

    @Override
    public void initView() {
        // Must run before any bound view is touched.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "靶向", true);
        // Presets remark to an empty string so the published body carries the key even when no
        // note is chosen.
        jsonObject.put("remark", "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built before anything else so a date tap always finds a picker.
        initTimeSelector();

        rxPermissions = new RxPermissions(this);

        // Four-column grid; the adapter is created before setDefaultData runs, because a restored
        // draft notifies it.
        mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 4));
        operationPicAdapter = new OperationPicAdapter(this, selectList);
        mRecyclerviewPic.setAdapter(operationPicAdapter);

        mRecyclerviewSideeffect.setLayoutManager(new LinearLayoutManager(this));

        // An empty string means there is no draft to restore.
        targeting_save = (String) SPUtils.getParam(this, "targeting_save", "");

        // With no draft a blank bean is used; otherwise the saved JSON is parsed back and replayed
        // into the screen.
        if (TextUtils.isEmpty(targeting_save)) {
            saveTargetingBean = new SaveTargetingBean();
        } else {
            //恢复本地缓存的数据
            saveTargetingBean = gson.fromJson(targeting_save, SaveTargetingBean.class);

            // Replays the draft through the normal setters, so the views, jsonObject and the save
            // button all match the restored values.
            setDefaultData();
        }


    }

    /**
     * Each part is applied only when present and non-empty, so a partial draft leaves the other
     * fields at their defaults.
     */
    private void setDefaultData() {
        if (!TextUtils.isEmpty(saveTargetingBean.getStart_time()))
            setStartTime(saveTargetingBean.getStart_time());

        if (!TextUtils.isEmpty(saveTargetingBean.getEnd_time()))
            setEndTime(saveTargetingBean.getEnd_time());

        // Items are added to the shared list rather than replacing it, and setMediniceData then
        // builds the adapter and updates the save button.
        if (saveTargetingBean.getMediniceList() != null && saveTargetingBean.getMediniceList().size() > 0) {
            mediniceList.addAll(saveTargetingBean.getMediniceList());
            setMediniceData();
        }

        // Restores the assessment label and response_evaluation, but not bean_assess.
        if (saveTargetingBean.getAssessbean() != null) {
            setAssessData(saveTargetingBean.getAssessbean());
        }

        if (saveTargetingBean.getSideeffectbean() != null && saveTargetingBean.getSideeffectbean().size() > 0) {
            sideeffectList.addAll(saveTargetingBean.getSideeffectbean());
            setSideeffectData();
        }
        // Only selectList is refilled here; localMedia stays empty after a restore.
        if (saveTargetingBean.getSelectList() != null) {
            selectList.clear();
            selectList.addAll(saveTargetingBean.getSelectList());
            operationPicAdapter.notifyDataSetChanged();
        }
        // Restores the note text and the remark id string.
        if (saveTargetingBean.getNotebean()!=null){
            setNoteData(saveTargetingBean.getNotebean());
        }
    }

    /**
     * 需要动态获取存储权限和拍照权限
     */
    private void requestPermission() {
        // The picker opens straight away only when both camera and storage are already granted;
        // otherwise an explanation dialog comes first.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PicUtils.setCamera(this, localMedia, PictureMimeType.ofImage(), true);
        } else {//不具备权限
            checkPermissionsDialog();
        }
    }

    /**
     * The refuse button does nothing; only the accept button starts the runtime request.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The counter is reset before each request because requestEach reports
                        // each permission separately, and the decision must wait until both have
                        // reported.
                        grantedCount = 0;
                        rxPermissions.requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {

                                        // Counts every result, granted or not.
                                        grantedCount = grantedCount + 1;

                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            cameraPermissionGrant = permission.granted;
                                        }


                                        // Only on the second result are both flags current.
                                        if (grantedCount == 2) {//两个权限都操作了，才进行逻辑判断
                                            // Both granted opens the picker with true; storage
                                            // alone opens it with false; camera alone or neither
                                            // only shows a toast telling the user to enable it in
                                            // settings.
                                            if (writePermissionGrant && cameraPermissionGrant) {//两个权限都授予
                                                PicUtils.setCamera(TargetingActivity.this, localMedia, PictureMimeType.ofImage(), true);

                                            } else if (writePermissionGrant) {
                                                PicUtils.setCamera(TargetingActivity.this, localMedia, PictureMimeType.ofImage(), false);

                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(TargetingActivity.this, "存储权限已被拒," + "无法提供完整功能，如需开启请前往设置手动开启");

                                            } else {//两个权限都被拒
                                                ToastUtil.show(TargetingActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }
                                    }
                                });
                    }
                }).show();
    }


    /**
     * State shared by the permission callback across its two calls.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    int grantedCount = 0;

    @Override
    public void initListener() {


        // A position equal to selectList.size() is the slot after the last picture and opens the
        // picker; any other position previews that picture.
        operationPicAdapter.setOnItemClickListener(new OperationPicAdapter.PicAdapterCallBack() {
            @Override
            public void itemClick(int position) {
                if (position == selectList.size()) {
                    //跳转到选择图片，添加图片的方法中
                    requestPermission();

                } else {
                    //查看大图,预览
                    PictureSelector.create(TargetingActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }

            // localMedia is trimmed only when it is exactly one item longer than selectList, the
            // expected state after one item has left selectList; the same position is then dropped
            // so both lists stay aligned.
            @Override
            public void delete(int position) {
                //两个集合数量对应时，同步删除localMedia中相应位置
                if (localMedia.size() - 1 == selectList.size()) {
                    localMedia.remove(position);
                }

            }
        });


    }


    /**
     * The first call builds the adapter, its delete handler and the layout manager; later calls
     * only show the list again and refresh it.
     */
    private void setMediniceAdapter() {

        if (chemotherapyMediniceAdapter == null) {
            mRecyclerviewMedicine.setLayoutManager(new LinearLayoutManager(this));
            chemotherapyMediniceAdapter = new ChemotherapyMediniceAdapter(this, mediniceList);
            chemotherapyMediniceAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // After removing, the range from the removed position to the end is rebound so
                    // the later rows get their new positions.
                    mediniceList.remove(position);
                    chemotherapyMediniceAdapter.notifyItemRemoved(position);
                    //更新数据集
                    chemotherapyMediniceAdapter.notifyItemRangeChanged(position, mediniceList.size() - position);
                    // Emptying the list hides it, and judgeBtnState disables saving because at
                    // least one medicine is required.
                    if (mediniceList.size() == 0) {
                        mRecyclerviewMedicine.setVisibility(View.GONE);
                    }
                    judgeBtnState();
                }
            });
            mRecyclerviewMedicine.setAdapter(chemotherapyMediniceAdapter);
            mRecyclerviewMedicine.setVisibility(View.VISIBLE);


        } else {
            // Shows the list again if earlier deletes had emptied and hidden it.
            if (mRecyclerviewMedicine.getVisibility() == View.GONE) {
                mRecyclerviewMedicine.setVisibility(View.VISIBLE);
            }
            chemotherapyMediniceAdapter.notifyDataSetChanged();

        }


    }


    /**
     * Request codes 1110, 1112, 1113 and 1114 tie each chooser to its branch in onActivityResult.
     */
    @OnClick({R.id.rl_start_date, R.id.rl_end_date, R.id.rl_medicine, R.id.rl_assess, R.id.rl_sideeffect, R.id.rl_note, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_start_date://开始日期
                timeType = "start";
                pickerView.show();
                break;
            case R.id.rl_end_date://结束日期
                timeType = "end";
                pickerView.show();
                break;
            case R.id.rl_medicine:
                // The medicine screen gets type as an int, while the assessment screen below gets
                // it as the string "2".
                bundle.putInt("type", 2);
                ActivityUtils.startActivityForResult(this, TreatmentMedicineActivity.class, 1110, bundle);
                break;
            case R.id.rl_assess:
                bundle.putString("type", "2");
                // Passes the current assessment, which may be null, so the chooser can show it as
                // selected.
                bundle.putSerializable("select", bean_assess);
                ActivityUtils.startActivityForResult(this, MultipleChoiceActivity.class, 1112, bundle);
                break;
            case R.id.rl_sideeffect:
                // The current side effects go across as a JSON string.
                bundle.putString("selectList", gson.toJson(sideeffectList));
                ActivityUtils.startActivityForResult(this, SideeffectsActivity.class, 1113, bundle);
                break;

            case R.id.rl_note://备注
                bundle.putString("title", "备注描述");
                bundle.putString("type", "remarks");
                ActivityUtils.startActivityForResult(this, MultiSelectActivity.class, 1114, bundle);
                break;
            case R.id.tv_save:
                // With pictures, the upload settings are fetched first and publishing happens
                // after the last upload succeeds; without pictures the record is posted at once.
                if (selectList.size() > 0) {
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                } else {
                    publishData();
                }
                break;
        }

    }


    private String targeting_save;


    /**
     * 保存数据
     */
    private void publishData() {
        //图片视频
        JSONArray pic = new JSONArray();
        // list holds what the upload chain collected for each file; it is cleared only when a new
        // upload starts.
        for (int i = 0; i < list.size(); i++) {
            pic.add(list.get(i));
        }
        jsonObject.put("images", pic.toArray());

        // Builds one treatment object per medicine in list order, turning numeric fields into
        // strings.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mediniceList.size(); i++) {
            JSONObject object = new JSONObject();
            // For example, a medicine with id 12, unit count 2, a period of 3 and 1 time is sent
            // as "12", "2", "3" and "1".
            object.put("medicine_id", String.valueOf(mediniceList.get(i).getId()));
            object.put("medicine", mediniceList.get(i).getCn_generic_name());
            object.put("dosage", String.valueOf(mediniceList.get(i).getUnitNum()));
            object.put("unit", mediniceList.get(i).getUnit());
            object.put("period_time", String.valueOf(mediniceList.get(i).getDatenum()));
            object.put("period_unit", mediniceList.get(i).getDateUnit());
            object.put("take_time", String.valueOf(mediniceList.get(i).getTimes()));
            jsonArray.add(object);
        }
        jsonObject.put("treatment", jsonArray.toArray());
        // The reply arrives in loadNetResult under the tag "PublishTargeting".
        requestNetPostJson(Httpurl.EMR.PublishTargeting, jsonObject.toJSONString(), "PublishTargeting");
    }

    /**
     * 日期选择器
     */
    private void initTimeSelector() {

        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months run from 0, so (1910, 0, 1) is the first of January 1910, the earliest
        // date the picker allows.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The latest allowed date is today, so future dates cannot be chosen.
        Calendar nowCalendar = Calendar.getInstance();
        endDate.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
        // The confirmed date is formatted once and then goes to both the screen setter and the
        // draft bean for the chosen field.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);

                if (timeType.equals("start")) {
                    setStartTime(time);
                    saveTargetingBean.setStart_time(time);
                } else {
                    setEndTime(time);
                    saveTargetingBean.setEnd_time(time);
                }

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
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    /**
     * The end date is optional, so it does not recheck the save button.
     */
    private void setEndTime(String time) {
        tvEndDate.setText(time);
        jsonObject.put("treatment_end", time);
    }


    /**
     * The start date is required, so the save button is rechecked after it changes.
     */
    private void setStartTime(String time) {
        tvStartDate.setText(time);
        judgeBtnState();
        jsonObject.put("treatment_date", time);
    }

    /**
     * 判断保存按钮是否可用
     */
    private void judgeBtnState() {
        // Saving needs a start date and at least one medicine; for example, a start date with no
        // medicine keeps the button disabled.
        if (TextUtils.isEmpty(tvStartDate.getText().toString()) || mediniceList.size() <= 0) {
            tvSave.setEnabled(false);
        } else {
            tvSave.setEnabled(true);
        }
    }


    /**
     * 格式化日期
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        // Pattern yyyy-MM-dd gives a four-digit year and a two-digit month and day joined by
        // hyphens; a new formatter is made per call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Upload settings from the last "getUploadMessage" reply, read by initALiUpload and uploadPic.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * Object keys (for video) or full media URLs (for images) gathered during upload, in upload
     * order, and read by publishData.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class sees the result first; this method then handles only its two tags.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUploadMessage"://获取上传方向
                // A null body is ignored, leaving the screen as it was.
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    // Code 200 starts the upload chain; any other code goes to Utils.getErrorMsg.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        //开始上传
                        initALiUpload();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "PublishTargeting":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // On success two events are posted, the draft is cleared so it is not
                        // restored next time, and the success screen replaces this one.
                        EventBus.getDefault().post(new UpDateEMR(1));
                        EventBus.getDefault().post(new EventBean("refreshTherapeuticSchedule"));
                        SPUtils.setParam(this, "targeting_save", "");
                        ActivityUtils.jumpToActivity(TargetingActivity.this, SaveOperationSuccessActivity.class, null);
                        this.finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private ProgressBar mProgressBar;
    private TextView tv_progress;

    private OSS oss;

    /**
     * 上传图片初始化方法
     */
    private void initALiUpload() {

        // The client signs requests with the temporary access key, secret and security token from
        // the server reply.
        OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData()
                .getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // 15-second connect and socket timeouts, at most 9 concurrent requests and 2 retries on
        // error.
        clientConfiguration.setConnectionTimeout(15 * 1000);
        clientConfiguration.setSocketTimeout(15 * 1000);
        clientConfiguration.setMaxConcurrentRequest(9);
        clientConfiguration.setMaxErrorRetry(2);

        // A new client is built for each save attempt, using the endpoint from the same reply.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), stsTokenCredentialProvider, clientConfiguration);
        // The dialog, counter and list must be reset before the first upload, since uploadPic
        // reads all three.
        setProgressBar();
        uploadsize = 0;
        list.clear();
        uploadPic();

    }

    /**
     * Index of the next file to upload, which is also the number already uploaded.
     */
    private int uploadsize = 0;

    private AlertDialog alertDialog;
    private TextView tv_pic_num;

    /**
     * 设置上传进度条
     */
    private void setProgressBar() { //添加进度条
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflates the progress layout and keeps its bar, percentage text and file label for
        // uploadPic.
        View view = inflater.inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertDialog = builder.setView(view).setTitle("上传进度").create();
        alertDialog.show();
        // Tapping outside does not close the dialog; it is dismissed only when the last upload
        // succeeds or one fails.
        alertDialog.setCanceledOnTouchOutside(false);
        // Progress is shown as a percentage from 0 to 100.
        mProgressBar.setMax(100);
    }

    private void uploadPic() {

        // Rebuilds the dialog only if none has been created yet.
        if (alertDialog == null) {
            setProgressBar();
        }

        // The label depends on the first item's type: for video, index 0 is the video itself and
        // later indexes its cover; for images it counts from 1.
        if (selectList.get(0).getMimeType().contains("video")) {
            if (uploadsize == 0) {
                tv_pic_num.setText("正在上传视频");

            } else {
                tv_pic_num.setText("正在上传视频封面");

            }
        } else {
            tv_pic_num.setText("正在上传第" + (uploadsize + 1) + "张图片");

        }
        // Each file's percentage starts again from 0.
        tv_progress.setText("已上传 :" + 0 + "%");
        // Runs only while files remain; the chain stops once uploadsize reaches the list size.
        if (uploadsize < selectList.size()) {
            // The object key is the server-given path plus the upload index and the last segment
            // of the local path, e.g. ".../DCIM/a.jpg" at index 0 gives "0_a.jpg".
            String[] str = selectList.get(uploadsize).getPath().split("/");
            String fileName = str[str.length - 1];
            // The server-given path is prefixed to the index and file name.
            String filePath = aLiUploadBean.getData().getPath() + uploadsize + "_" + fileName;
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, selectList.get(uploadsize).getPath());

            // Progress arrives off the main thread, so the view updates are posted to it; for
            // example, 512 of 2048 bytes shows 25%.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int progress = (int) (currentSize * 100 / totalSize);
                            tv_progress.setText("已上传 :" + progress + "%");
                            mProgressBar.setProgress(progress);
                        }
                    });
                    Log.e("--进度", currentSize / totalSize * 100 + "   " + currentSize);

                }
            });


            // Uploads run one at a time: each success bumps the counter and then either publishes
            // or starts the next file.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    uploadsize = uploadsize + 1;
                    Log.e("--成功--", uploadsize + "");
                    // For video only the object key is kept; for images the media URL is prefixed
                    // to it.
                    if (selectList.get(0).getMimeType().contains("video")) {
                        list.add(filePath);
                    } else {
                        list.add(aLiUploadBean.getData().getMedia_url() + filePath);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed and the record posted only after the last file
                            // succeeds.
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
                            // Dialog work must run on the main thread, hence the post.
                            alertDialog.dismiss();
                            ToastUtil.show(TargetingActivity.this, "图片上传失败，请重试");
                        }
                    });
                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is handled only when RESULT_OK; the choosers return their own codes
        // 112 and 111, so they are matched separately.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//选择图片
                // selectList is rebuilt from new items holding only the path, real path and MIME
                // type of each picked file.
                localMedia = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(localMedia.get(i).getPath());
                    media.setRealPath(localMedia.get(i).getRealPath());
                    media.setMimeType(localMedia.get(i).getMimeType());
                    selectList.add(media);
                }
                // From Android 10 on, each path is replaced with the real path, which is then used
                // for the upload source and the file-name split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setPath(selectList.get(i).getRealPath());
                    }
                }
                operationPicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1110 && resultCode == 112) {//治疗药物
            // Each returned medicine is appended, so the list grows by one per pick.
            MedicineListBean.NameBean nameBean = (MedicineListBean.NameBean) data.getSerializableExtra("bean");
            mediniceList.add(nameBean);
            setMediniceData();

        }
        if (requestCode == 1112 && resultCode == 111) {
            // The assessment goes to the preselect field, the screen and the draft bean.
            bean_assess = (OptionsBean.DataBean) data.getSerializableExtra("bean");
            setAssessData(bean_assess);
            saveTargetingBean.setAssessbean(bean_assess);

        }
        if (requestCode == 1113 && resultCode == 111) {
            // The returned JSON array replaces the whole side-effect list.
            List<OptionsBean.ChildrenBean> list = new ArrayList<>();
            String json = data.getStringExtra("json");
            list = com.alibaba.fastjson.JSONArray.parseArray(json, OptionsBean.ChildrenBean.class);
            sideeffectList.clear();
            sideeffectList.addAll(list);
            setSideeffectData();

        } else if (requestCode == 1114 && resultCode == 111) {
            String json = data.getStringExtra("json");
            // Notes come back as a JSON array of options, shown and kept in the draft.
            List<OptionsBean.DataBean> dataBeans = com.alibaba.fastjson.JSONArray.parseArray(json, OptionsBean.DataBean.class);
            setNoteData(dataBeans);
            saveTargetingBean.setNotebean(dataBeans);
        }
    }

    /**
     * Refreshes the medicine list and then the save button, which depends on its size.
     */
    private void setMediniceData() {
        setMediniceAdapter();
        judgeBtnState();

    }

    /**
     * Names are joined by newlines for display and ids by commas for remark; for ids 3 and 7 named
     * A and B this shows A and B on two lines and sends "3,7". An empty list gives empty text and
     * an empty remark.
     */
    private void setNoteData(List<OptionsBean.DataBean> list) {
        tvNote.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String noteName = "";
        for (int i = 0; i < list.size(); i++) {

            if (i == 0) {
                noteName = list.get(0).getName();
                builder.append(list.get(0).getId());
            } else {
                noteName = noteName + "\n" + list.get(i).getName();
                builder.append("," + list.get(i).getId());
            }
        }
        tvNote.setText(noteName);
        jsonObject.put("remark", builder.toString());
    }

    /**
     * Sends the chosen option's id as a string under response_evaluation.
     */
    private void setAssessData(OptionsBean.DataBean dataBean) {
        tvAssess.setVisibility(View.VISIBLE);
        tvAssess.setText(dataBean.getName());

        jsonObject.put("response_evaluation", String.valueOf(dataBean.getId()));

    }

    /**
     * Shows the list, creates or refreshes the adapter, then rebuilds side_effect as
     * comma-separated ids; for ids 4 and 9 it sends "4,9".
     */
    private void setSideeffectData() {
        mRecyclerviewSideeffect.setVisibility(View.VISIBLE);

        if (sideeffectAdapter == null) {
            sideeffectAdapter = new OperationAdapter(this);
            sideeffectAdapter.setData(sideeffectList);
            sideeffectAdapter.setDeleteCallBack(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    sideeffectList.remove(position);
                    sideeffectAdapter.notifyItemRemoved(position);
                    //更新数据集
                    sideeffectAdapter.notifyItemRangeChanged(position, sideeffectList.size() - position);
                    // Rerunning the setter rebuilds the id string after the removal; it also shows
                    // the list, so the empty check must come after it.
                    setSideeffectData();
                    if (sideeffectList.size() == 0) {
                        mRecyclerviewSideeffect.setVisibility(View.GONE);
                    }
                }
            });
            mRecyclerviewSideeffect.setAdapter(sideeffectAdapter);
        } else {
            // The same list instance is handed over again so the adapter reloads.
            sideeffectAdapter.setData(sideeffectList);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sideeffectList.size(); i++) {
            if (i == 0) {
                builder.append(sideeffectList.get(i).getId());
            } else {
                builder.append("," + sideeffectList.get(i).getId());
            }
        }
        jsonObject.put("side_effect", builder.toString());
    }


    /**
     * The toolbar back button and the back key share the same leave logic.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // If anything has been entered, the user is asked whether to save a draft; otherwise the
        // screen closes.
        if (judgeIsShowDialog()) {
            showIosDialog();
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handled here, so the default back behaviour is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (judgeIsShowDialog()) {
                showIosDialog();
            } else {
                finish();
            }
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }


    /**
     * 显示封装dialog
     */
    private void showIosDialog() {
        // Leave clears any stored draft; save writes the current state and then closes.
        new IosAlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg("内容暂未保存，确定要离开吗？")
                .setNegativeButton("离开", R.color.dialog_ff5757, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SPUtils.setParam(TargetingActivity.this, "targeting_save", "");
                        finish();
                    }
                })
                .setPositiveButton("保存", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Lists are copied into the draft when non-empty and cleared otherwise;
                        // dates, assessment and notes were stored on the bean when chosen.
                        saveTargetingBean.setSideeffectbean(sideeffectList.size() > 0 ? sideeffectList : null);
                        // Empty lists are stored as null so that setDefaultData skips them on
                        // restore.
                        saveTargetingBean.setMediniceList(mediniceList.size() > 0 ? mediniceList : null);
                        saveTargetingBean.setSelectList(selectList.size() > 0 ? selectList : null);
                        // The draft is serialized with its dates, assessment and notes as they
                        // were set during the session.
                        String json = gson.toJson(saveTargetingBean);
                        SPUtils.setParam(TargetingActivity.this, "targeting_save", json);
                        finish();

                    }
                }).show();
    }


    private boolean judgeIsShowDialog() {//是否需要显示dialog

        // Any single entered field, even the end date alone, is enough to trigger the dialog.
        boolean b = !TextUtils.isEmpty(tvEndDate.getText().toString())
                || !TextUtils.isEmpty(tvStartDate.getText().toString())
                || mediniceList.size() > 0
                || saveTargetingBean.getAssessbean() != null
                || sideeffectList.size() > 0
                || selectList.size() > 0||saveTargetingBean.getNotebean()!=null;

        return b;
    }
}
