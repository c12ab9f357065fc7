/*
 * Shows the current user's profile and lets it be edited: avatar, nickname, gender, birthday,
 * invite code, followed cancer types and help tags. For doctor accounts it also covers specialty,
 * introduction and service types. The profile is fetched first and fills the views. Gender,
 * birthday and the uploaded avatar path wait in the inherited params map until the save action,
 * while invite code, cancer and tag choices are posted at once in maps of their own. Replies are
 * handled in loadNetResult, which switches on the tag string passed with each request. After a
 * successful save the same edits go to the Tencent IM profile, and doctor accounts send one more
 * request before the screen closes with result 101.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.android.tu.loadingdialog.LoadingDailog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.UpdataPersonal;
import com.landatec.aidu.bean.UploadImageBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.FileUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog;
import com.landatec.aidu.weight.AlertViewBottomDialog2;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.dialog.InviteCodeDialog;
import com.landatec.aidu.weight.dialog.UpdateCancerOptionDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalMessageActivity extends BaseTransparentActivity
{
    @BindView(R.id.tv_good_cancer)
    TextView tvGoodCancer;
    @BindView(R.id.tv_departments)
    TextView tvDepartments;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.img_right_code)
    ImageView imgRightCode;
    @BindView(R.id.rl_invite_code)
    RelativeLayout rlInviteCode;
    @BindView(R.id.ll_doctor_edit)
    LinearLayout llDoctorEdit;
    /**
     * Created in initData and used to ask for storage and camera together, each answer arriving as
     * its own Permission.
     */
    private RxPermissions rxPermissions;
    /**
     * Cancelable with back but not by tapping outside, with a locating message. In this class it
     * is shown only when result code 887 arrives.
     */
    private LoadingDailog loadingDailog;
    @BindView(R.id.img_userphoto)
    ImageView imgUserphoto;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_personal_profile)
    TextView tvPersonalProfile;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_right_address)
    ImageView imgRightAddress;
    @BindView(R.id.img_right_sex)
    ImageView imgRightSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.img_right_age)
    ImageView imgRightAge;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_good_field)
    TextView tvGoodField;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.img_right_phone)
    ImageView imgRightPhone;
    @BindView(R.id.tv_attention_cancer)
    TextView tvAttentionCancer;
    @BindView(R.id.tv_want_help)
    TextView tvWantHelp;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_attention_cancer)
    RelativeLayout rlAttentionCancer;
    @BindView(R.id.rl_want_help)
    RelativeLayout rlWantHelp;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_profession_title)
    TextView tvProfessionTitle;
    @BindView(R.id.ll_option)
    LinearLayout llOption;

    /**
     * Built once in initData and shown again on each tap of the age row, so the range and labels
     * are fixed when the screen opens.
     */
    private TimePickerView pickerView;


    AMapLocationClient mLocationClient = null;


    /**
     * IM profile that collects the same edits as params: gender when a sex is picked, face URL
     * after an upload, and the nickname at save. It is sent with setSelfInfo only after the server
     * save succeeds.
     */
    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
    /**
     * Camera output path used below Android Q. It is reset to empty at the end of every
     * onActivityResult.
     */
    private String imgPath;
    /**
     * Where the camera writes below Android Q: a FileProvider content URI on N and above, a file
     * URI below N. The crop step reads it back.
     */
    Uri imgUri;
    /**
     * Request codes for camera, album and crop. Camera and album results start a crop under
     * REQ_ZOOM, and only the crop result starts the upload.
     */
    public static final int REQ_TAKE_PHOTO = 100;
    public static final int REQ_ALBUM = 101;
    public static final int REQ_ZOOM = 102;

    /**
     * Parallel lists handed to the multipart upload, where entry i of one names entry i of the
     * other. Both are recreated on each OK result, so they hold at most the one latest cropped
     * file.
     */
    private List<String> fileParamName;
    private List<File> files;
    private File file;
    private String imgName;
    /**
     * Last successful getUserInfo reply. The doctor update after a save reads the user id from it,
     * so that reply must have arrived before 保存 is pressed.
     */
    private UserInfo userInfo;
    /**
     * Created on first use and kept, so later taps reuse the same dialog and callback.
     */
    private InviteCodeDialog inviteCodeDialog;

    @Override
    public void initView()
    {
        // Views must be bound before anything touches them. Registering with EventBus lets
        // getServiceType receive events until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initToolBar(toolBar, true, "", "保存");
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        initLoadingDialog();
        initTimeSelector();
        rxPermissions = new RxPermissions(this);
        // params is inherited and carries every field of the save request. Clearing it here means
        // only choices made on this screen, plus the name added at save, are sent.
        params.clear();
    }



    private void initLoadingDialog()
    {

        // Built only once; later calls keep the existing dialog.
        if (loadingDailog == null)
        {
            loadingDailog = new LoadingDailog.Builder(this)
                    .setMessage("正在定位...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();

        }
    }

    private void initTimeSelector()
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 1 - 1 is January and the earliest pickable birthday
        // is 1 January 1910.
        startDate.set(1910, 1 - 1, 1);
        Calendar endDate = Calendar.getInstance();
        // Sets the end to today's year, month and day, so no future birthday can be picked.
        endDate.set(endDate.get(endDate.YEAR), endDate.get(endDate.MONTH), endDate.get(endDate.DAY_OF_MONTH));

        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // The picked date becomes text such as "1990-03-05" for 5 March 1990. It is shown
                // in the age row and held in params as birthday until save.
                String s = getTime(date);
                tvAge.setText(s);
                params.put("birthday", s);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择出生日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(0XFF0000FF)
                .setCancelColor(0XFF0000FF)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    public void initListener()
    {
        String userId = (String) SPUtils.getParam(PersonalMessageActivity.this, "userId", "");
        // Fetches the profile; the "getUserInfo" case fills every view and decides whether doctor
        // mode is shown.
        requestNetGet(Httpurl.TEACHAPI.selfInfo, "getUserInfo");
    }


    /**
     * One handler for all editable rows. The avatar and nickname rows can be made unclickable for
     * doctor accounts in the "getUserInfo" case.
     */
    @OnClick({R.id.img_userphoto, R.id.tv_good_field, R.id.tv_personal_profile, R.id.tv_service_type, R.id.rl_address, R.id.rl_age, R.id.rl_invite_code, R.id.rl_nickname, R.id.rl_sex, R.id.rl_attention_cancer, R.id.rl_want_help})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.img_userphoto:
                //修改头像
                requestPermission();
                break;
            case R.id.tv_good_field:
                //修改擅长领域
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("content", tvGoodField.getText().toString());
                // Both text editors share request code 1100 and pass a type, so the reply with
                // result code 110 can tell which field to update: 1 for specialty, 2 for
                // introduction.
                ActivityUtils.startActivityForResult(this, EditMessageActivity.class, 1100, bundle);
                break;
            case R.id.tv_personal_profile:
                //修改个人简介
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                bundle1.putString("content", tvPersonalProfile.getText().toString());
                ActivityUtils.startActivityForResult(this, EditMessageActivity.class, 1100, bundle1);
                break;
            case R.id.tv_service_type:
                //修改服务类型
                ActivityUtils.startActivityForResult(this, ServiceTypeActivity.class, 1100, null);
                break;
            case R.id.rl_address:
                //修改地址
                ToastUtil.show("定位失败");
                break;
            case R.id.rl_age:
                //修改年龄
                pickerView.show();

                break;
            case R.id.rl_invite_code:
                // The binding dialog opens only while no code is shown, so once a code is bound
                // the row does nothing.
                if (TextUtils.isEmpty(tvInviteCode.getText().toString()))
                {
                    //绑定邀请码
                    showInviteDialog();
                }

                break;
            case R.id.rl_sex:
                //修改性别
                showSexDialog();
                break;
            case R.id.rl_attention_cancer:
                //修改关注癌种
                showOptionDialog(1);
                break;
            case R.id.rl_want_help:
                //修改想对外帮助什么
                showOptionDialog(2);
                break;
        }
    }

    /**
     * Builds a new dialog on each call: type 1 edits the followed cancer, type 2 the help tags.
     * The choice is posted right away and does not wait for 保存.
     */
    private void showOptionDialog(int type)
    {
        UpdateCancerOptionDialog updateCancerOptionDialog = new UpdateCancerOptionDialog(this);
        updateCancerOptionDialog.setType(type, new UpdateCancerOptionDialog.SureCallback() {
            @Override
            public void sure(int type, String select)
            {
                // IdentityHashMap compares keys by reference, so each new String("tags[]") is a
                // distinct key and the map can hold several tags[] entries. For select "A,B" it
                // holds tags[]=A and tags[]=B, where a HashMap would keep only B.
                Map<String,String> paramTags = new IdentityHashMap<>();

                if (type == 1)
                {
                    paramTags.put("cancer", select);
                    tvAttentionCancer.setText(select);

                } else
                {
                    tvWantHelp.setText(select);
                    // An empty selection still splits into one empty string, which yields a single
                    // empty tags[] entry.
                    String[] split = select.split(",");
                    for (int i = 0; i < split.length; i++)
                    {
                        paramTags.put(new String("tags[]"), split[i]);
                    }
                }
                requestNetPost(Httpurl.LOGINAPI.SynDeviceId, paramTags, "SynDeviceId");

            }
        });
        updateCancerOptionDialog.show();
    }

    private void showInviteDialog()
    {
        if (inviteCodeDialog == null)
        {

            inviteCodeDialog = new InviteCodeDialog(PersonalMessageActivity.this);
            inviteCodeDialog.setInviteCallBack(new InviteCodeDialog.InviteCodeCallBack() {
                @Override
                public void code(String code)
                {

                    // The view shows the code before the server answers. The "BindInviteCode" case
                    // clears it and shows the arrow again if binding fails.
                    tvInviteCode.setText(code);
                    imgRightCode.setVisibility(View.GONE);
                    // A map of its own, so the choices in params that wait for 保存 stay.
                    Map<String, String> codeParams = new HashMap<>();
                    codeParams.put("invited_code", code);
                    requestNetPost(Httpurl.USERAPI.BindInviteCode, codeParams, "BindInviteCode");

                }
            });
            inviteCodeDialog.show();
        } else
        {
            inviteCodeDialog.show();
        }
    }

    private void showSexDialog()
    {
        // Picking a sex only changes the view, params and the IM profile; nothing is sent until
        // 保存.
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择性别")
                .setData(new String[]{"男", "女"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position)
                    {
                        switch (position)
                        {
                            case 0:
                                tvSex.setText("男");
                                // 男 maps to code 2 and 女 to 1, the same codes the "getUserInfo"
                                // case turns back into text, where 0 shows as 未知.
                                params.put("gender", "2");
                                v2TIMUserFullInfo.setGender(2);
                                break;
                            case 1:
                                tvSex.setText("女");
                                params.put("gender", "1");
                                v2TIMUserFullInfo.setGender(1);
                                break;
                        }
                    }
                })
                .build()
                .show();

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e)
    {
        // The base handler runs first, then each tag below is handled. Every case does nothing
        // when result is null.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag)
        {
            case "doupload":
                if (result != null)
                {
                    UploadImageBean imageBean = gson.fromJson(result, UploadImageBean.class);
                    if (imageBean.getCode() == 200)
                    {
                        ToastUtil.show(this, "图片上传成功");
                        // path fills the avatar field of the pending save, while path_url is the
                        // loadable address shown here and given to the IM profile.
                        params.put("avatar", imageBean.getData().getPath());
                        v2TIMUserFullInfo.setFaceUrl(imageBean.getData().getPath_url());
                        Glide.with(this).load(imageBean.getData().getPath_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgUserphoto);

                    } else
                    {
                        ToastUtil.show(this, "图片上传失败");
                    }
                }

                break;
            case "updateUserInfo":
                if (result != null)
                {
                    UpdataPersonal updataPersonal = gson.fromJson(result, UpdataPersonal.class);
                    // On success the order is: local prefs, then the IM profile, then either the
                    // doctor update or closing the screen.
                    if (updataPersonal.getCode() == 200)
                    {
                        //修改是否第一次登录的状态为false
                        SPUtils.setParam(PersonalMessageActivity.this, "isFitst_login", false);
                        //修改成功
                        //保存头像和名字
                        if (!TextUtils.isEmpty(updataPersonal.getData().getAvatar_url()))
                        {

                            SPUtils.setParam(PersonalMessageActivity.this, "photo", updataPersonal.getData().getAvatar_url());
                        }
                        SPUtils.setParam(PersonalMessageActivity.this, "name", updataPersonal.getData().getName());

                        // Runs only after the server accepted the save. If the IM call fails, a
                        // toast shows and the screen stays open, even though the server already
                        // holds the new data.
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess()
                            {
                                // The doctor section is made visible only for role 2 in the
                                // "getUserInfo" case, so this visibility check is what selects the
                                // doctor path.
                                if (llDoctor.getVisibility() == View.VISIBLE)
                                {

                                    // params is cleared first so name, gender, birthday and avatar
                                    // from the first save don't go along. The request is a POST
                                    // whose _method field asks for PATCH.
                                    params.clear();
                                    params.put("_method", "PATCH");
                                    params.put("intro", tvPersonalProfile.getText().toString());
                                    params.put("strong_point", tvGoodField.getText().toString());
                                    // The user id comes from the stored getUserInfo reply and is
                                    // appended to the doctor endpoint.
                                    requestNetPost(Httpurl.Inquiry.updateDoctorMessage + userInfo.getData().getUser().getId(), params, "updateDoctorMessage");

                                } else
                                {
                                    ToastUtil.show(PersonalMessageActivity.this, "保存个人信息成功");
                                    setResult(101);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(int code, String desc)
                            {
                                ToastUtil.show(PersonalMessageActivity.this, "修改失败");
                            }
                        });


                    } else
                    {

                        Utils.getErrorMsg(result);
                    }
                }


                break;
            case "getUserInfo":
                if (result != null)
                {
                    userInfo = gson.fromJson(result, UserInfo.class);
                    if (userInfo.getCode() == 200)
                    {
                        UserInfo.DataBean data = userInfo.getData();
                        // Only the city is null-checked. With a city the row shows province and
                        // city separated by a space; without one it invites a tap to locate.
                        if (data.getUser().getCity()!=null){

                            tvAddress.setText(data.getUser().getProvince() + " " + data.getUser().getCity());
                        }else {
                            tvAddress.setText("点击定位");
                        }

                        // A bound code hides the arrow, matching the click rule that only opens
                        // the dialog while the code is empty.
                        tvInviteCode.setText(data.getUser().getInvited_code());
                        if (!TextUtils.isEmpty(data.getUser().getInvited_code()))
                        {

                            imgRightCode.setVisibility(View.GONE);
                        }
                        // A null birthday shows as empty text; otherwise the value is concatenated
                        // with an empty string to turn it into text.
                        tvAge.setText(data.getUser().getBirthday() != null ? data.getUser().getBirthday() + "" : "");

                        // Gender code 0 shows 未知, 1 shows 女 and anything else 男, the same codes
                        // showSexDialog writes.
                        if (data.getUser().getGender() == 0)
                        {
                            tvSex.setText("未知");

                        } else if (data.getUser().getGender() == 1)
                            tvSex.setText("女");
                        else
                        {
                            tvSex.setText("男");

                        }

                        Glide.with(this).load(data.getUser().getAvatar_url())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgUserphoto);
                        editNickname.setText(data.getUser().getName());
                        // Role 1 shows 家属, 2 shows 患者, and any other value clears the text.
                        if (data.getUser().getUser_data().getRole() == 1)
                        {

                            tvIdentity.setText("家属");
                        } else if (data.getUser().getUser_data().getRole() == 2)
                        {
                            tvIdentity.setText("患者");
                        } else
                        {
                            tvIdentity.setText("");
                        }
                        tvAttentionCancer.setText(data.getUser().getUser_data().getCancer());
                        // Tag names are joined with commas and no spaces, the form
                        // showOptionDialog splits: tags X and Y give "X,Y". With no tags the row
                        // keeps whatever text it already has.
                        if (data.getUser().getTagged()!=null&&data.getUser().getTagged().size()>0){

                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < data.getUser().getTagged().size(); i++)
                            {
                                if (i==0){
                                    builder.append(data.getUser().getTagged().get(i).getTag_name());
                                }else {
                                    builder.append(","+data.getUser().getTagged().get(i).getTag_name());
                                }
                            }
                            tvWantHelp.setText(builder.toString());
                        }
                        // The shape of info decides editing. A String keeps nickname and avatar
                        // editable; any other value is turned back into JSON and parsed as
                        // CertificateInfoBean, whose role 2 marks a doctor.
                        if (data.getUser().getInfo() instanceof String)
                        {
                            rlNickname.setClickable(true);
                            imgUserphoto.setClickable(true);
                        } else
                        {
                            CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(data.getUser().getInfo()), CertificateInfoBean.class);
                            if (certificateInfoBean.getRole() == 2)
                            {

                                // For doctors the nickname row, the text field's focus and the
                                // avatar tap are all disabled, so name and photo can't change
                                // here.
                                rlNickname.setClickable(false);
                                editNickname.setFocusable(false);
                                editNickname.setFocusableInTouchMode(false);
                                imgUserphoto.setClickable(false);
                                llDoctor.setVisibility(View.VISIBLE);
                                showGuide();
                                // Title, hospital, office and cancers are read from the
                                // certificates object of the same reply.
                                UserInfo.DataBean.UserBean.CertificateBean certificates = userInfo.getData().getUser().getCertificates();
                                tvProfessionTitle.setText(certificates.getCertificate().getTitle());
                                tvHospital.setText(certificates.getCertificate().getHospital());
                                tvDepartments.setText(certificates.getCertificate().getOffice());
                                tvGoodCancer.setText(certificates.getCertificate().getCancers());
                                // Specialty, introduction and services fill only when the reply
                                // carries a doctor block.
                                if (data.getDoctor() != null)
                                {
                                    setDoctorData(data.getDoctor());
                                }

                            }else {

                                rlNickname.setClickable(true);
                                imgUserphoto.setClickable(true);
                            }
                        }
                    } else
                    {
                        Utils.getErrorMsg(result);
                    }

                }
                break;
            case "updateDoctorMessage":
                if (result != null)
                {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200)
                    {

                        // The doctor path ends like the plain path: result 101 and the screen
                        // closes.
                        ToastUtil.show("修改成功");
                        setResult(101);
                        finish();

                    } else
                    {

                        Utils.getErrorMsg(result);
                    }
                }

                break;
            case "BindInviteCode":
                if (result != null)
                {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200)
                    {

                        ToastUtil.show("邀请码绑定成功");

                    } else
                    {

                        Utils.getErrorMsg(result);
                        // Undoes the early update made in showInviteDialog, so the row becomes
                        // clickable for another try.
                        tvInviteCode.setText("");
                        imgRightCode.setVisibility(View.VISIBLE);
                    }
                }
                break;


        }


    }

    private void showGuide()
    {
        // The label keys the library's show count; with a count of 1 the guide is shown once,
        // highlighting the doctor edit area with a custom layout.
        NewbieGuide.with(this)
                .setLabel("personMessage")
                .setShowCounts(1)//设置显示次数
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(true)//点击任意位置可关闭
                        .addHighLight(llDoctorEdit, HighLight.Shape.ROUND_RECTANGLE)//设置高亮显示区域
                        .setLayoutRes(R.layout.layout_guide_personessage)//设置自定义布局
                )
                .show();
    }

    private void setDoctorData(UserInfo.DataBean.DoctorBean doctor)
    {
        // Fills specialty and introduction, then lists the titles of services whose status is 1.
        tvGoodField.setText(doctor.getStrong_point());
        tvPersonalProfile.setText(doctor.getIntro());
        if (doctor.getServices()!=null&&doctor.getServices().size()>0){

            String string = "";
            for (int i = 0; i < doctor.getServices().size(); i++) {
                if (doctor.getServices().get(i).getStatus()==1){
                // Titles are joined with commas, skipping any service whose status isn't 1. For
                // statuses 0,1,1 and titles A,B,C: A is skipped, B starts the text since it is
                // still empty, C appends, giving "B,C". For statuses 1,0,1 the text is "A,C".
                if (i==0) {
                    string= doctor.getServices().get(i).getTitle();
                } else {
                    if (TextUtils.isEmpty(string)){

                        string= doctor.getServices().get(i).getTitle();
                    }else {

                        string+=","+ doctor.getServices().get(i).getTitle();
                    }
                }
                }

            }
            // With a null or empty services list the service row is left unchanged.
            tvServiceType.setText(string);
        }
    }



    /**
     * Answers from the latest requestEach run. grantedCount counts answers received, granted or
     * not, so it reaches 2 once both permissions have replied.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    int grantedCount = 0;


    /*
     * 请求权限
     */
    private void requestPermission()
    {

        // When both are already granted, the full camera-and-album chooser opens without asking.
        if (ContextCompat.checkSelfPermission(PersonalMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PersonalMessageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            //已经授权
            showSelectDialog(0);

        } else
        {
            checkPermissionsDialog();
        }

    }

    /**
     * Explains the need before asking. 拒绝 only closes the dialog; only 同意 starts the system
     * request.
     */
    private void checkPermissionsDialog()
    {
        new IosAlertDialog(PersonalMessageActivity.this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要存储权限或拍照权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Reset before each run so the decision again waits for two fresh answers.
                        grantedCount = 0;

                        // The choice is made only after both answers have arrived. Both granted
                        // opens camera and album; storage only opens album only; camera only or
                        // neither shows a toast and opens no chooser.
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception
                                    {
                                        Log.e("tag_accept", permission.granted + "  " + permission.name + "  " + permission.shouldShowRequestPermissionRationale);
                                        grantedCount += 1;
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                        {
                                            writePermissionGrant = permission.granted;
                                        }
                                        if (permission.name.equals(Manifest.permission.CAMERA))
                                        {
                                            cameraPermissionGrant = permission.granted;
                                        }
                                        if (grantedCount == 2)
                                        {
                                            if (writePermissionGrant && cameraPermissionGrant)
                                            {
                                                showSelectDialog(0);
                                            } else if (writePermissionGrant)
                                            {
                                                showSelectDialog(1);
                                            } else if (cameraPermissionGrant)
                                            {
                                                ToastUtil.show(PersonalMessageActivity.this, "存储权限已被拒,拍照后无法存储图片，如需开启请前往设置手动开启");
                                            } else
                                            {
                                                ToastUtil.show(PersonalMessageActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }

                                    }
                                });
                    }
                })
                .show();
    }

    /*
    相册拍照方式
     */
    private void showSelectDialog(int i)
    {
        // i picks the list: 0 gives camera and album, 1 gives album only, any other value gives
        // camera only.
        String[] strings;
        if (i == 0)
        {
            strings = new String[]{"拍照", "从相册选择"};
        } else if (i == 1)
        {
            strings = new String[]{"从相册选择"};
        } else
        {
            strings = new String[]{"拍照"};
        }
        int showItemType = i;
        new AlertViewBottomDialog2.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择方式")
                .setData(strings)
                .setOnItemClickListener(new AlertViewBottomDialog2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position)
                    {
                        switch (position)
                        {
                            case 0:
                                // Position 0 is the camera when the list starts with 拍照 (types 0
                                // and 2) and the album for type 1. Position 1 exists only in the
                                // type 0 list and is always the album.
                                if (showItemType == 0 || showItemType == 2)
                                {
                                    openCamera();
                                } else
                                {
                                    openAlbum();
                                }
                                break;
                            case 1:
                                openAlbum();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }
    /**
     * Camera target on Android Q and above, created by FileUtils.createImageUri before each shot
     * and read back when the photo result arrives.
     */
    Uri photoUri;

    private void openCamera()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {

            photoUri = FileUtils.createImageUri(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Read and write grants let the camera app use the URI passed as EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        } else
        {
            // The current time in milliseconds prefixes the file name, so each shot gets a new
            // file.
            File file = FileUtils.getDirFile(this, System.currentTimeMillis() + "oriTrim.jpg");
            imgPath = file.getAbsolutePath();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                imgUri = FileProvider.getUriForFile(PersonalMessageActivity.this, Tools.getPackageName() + ".provider", file);
            } else
            {
                imgUri = Uri.fromFile(file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        }

    }

    /**
     * 打开相册
     */
    public void openAlbum()
    {
        // Picks any image from external storage. The reply comes back under REQ_ALBUM with the
        // chosen URI in its data.
        Intent album = new Intent(Intent.ACTION_PICK, null);
        album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(album, REQ_ALBUM);
    }

    /**
     * Crop destination, set before each crop is started and read back under REQ_ZOOM to find the
     * cropped file.
     */
    private Uri outputUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is checked first: RESULT_OK covers camera, album and crop; 110 comes
        // from the editors; 887 starts location. Any other result only reaches the imgPath reset
        // at the end.
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                // Fresh lists on every OK result, so an upload never carries an earlier file.
                files = new ArrayList<>();
                fileParamName = new ArrayList<>();
                switch (requestCode)
                {
                    // The photo is already at the URI given to the camera, so data isn't read. The
                    // crop source follows the same SDK split as openCamera.
                    case REQ_TAKE_PHOTO: {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        {
                            outputUri = Tools.createImageFile(this, true);
                            FileUtils.toCrop(this, photoUri, outputUri, REQ_ZOOM);
                        } else
                        {
                            outputUri = Tools.createImageFile(this, true);
                            FileUtils.toCrop(this, imgUri, outputUri, REQ_ZOOM);
                        }
                    }
                    break;
                    case REQ_ALBUM:
                        // The picked image's URI travels in data, so nothing happens when it is
                        // null.
                        if (null != data)
                        {
                            Uri uri = Tools.getPictureUri(this, data);
                            outputUri = Tools.createImageFile(this, true);
                            FileUtils.toCrop(this, uri, outputUri, REQ_ZOOM);
                        }
                        break;
                    case REQ_ZOOM:
                        // The upload runs only when the crop returned data, a destination exists
                        // and the cropped file can be found; file is assigned inside the
                        // condition.
                        if (null != data && null != outputUri && null != (file = FileUtils.getCropFile(this, outputUri)))
                        {
                            imgPath = file.getAbsolutePath();
                            file = new File(imgPath);
                            imgName = file.getName();

                            fileParamName.add(imgName);
                            files.add(file);
                            // The upload carries only type=image, in a map of its own, so the
                            // choices in params that wait for 保存 stay. An avatar entry reaches
                            // params only when the "doupload" response arrives.
                            Map<String, String> uploadParams = new HashMap<>();
                            uploadParams.put("type", "image");
                            requestNetPost(Httpurl.USERAPI.uploadImg, uploadParams, fileParamName, files, "doupload", "doupload", false, true);
                        }
                        break;
                }
                break;
            case 110:
                // Only request 1100 is read here. Type 1 updates specialty, type 2 the
                // introduction, and any other type is ignored.
                if (requestCode == 1100)
                {
                    if (data.getIntExtra("type", 0) == 1)
                    {
                        tvGoodField.setText(data.getStringExtra("content"));
                    } else if (data.getIntExtra("type", 0) == 2)
                    {
                        tvPersonalProfile.setText(data.getStringExtra("content"));
                    }
                }
                break;
            case 887:
                if (loadingDailog != null)
                {
                    loadingDailog.show();
                }
                mLocationClient.startLocation();

                break;
        }
        // Runs after every result, so a camera path kept in imgPath never carries over to the next
        // pick.
        imgPath = "";

    }

    /**
     * 将日期格式化为 yyyy-MM-dd
     */
    private String getTime(Date date)
    {
        // A new formatter on each call, since SimpleDateFormat instances aren't thread-safe to
        // share. It uses the default time zone, so a picked date of 5 March 1990 yields
        // "1990-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }



    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_personal_message;
    }

    @Override
    public void onToolBarBack()
    {
        // Leaving this way sends nothing, so edits still waiting in params are dropped.
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute()
    {
        super.onToolExecute();
        // A nickname that is empty or only spaces blocks the save with a toast. Otherwise the
        // trimmed name joins the pending fields and everything goes out under "updateUserInfo".
        if (!TextUtils.isEmpty(editNickname.getText().toString().trim()))
        {
            params.put("name", editNickname.getText().toString().trim());
            v2TIMUserFullInfo.setNickname(editNickname.getText().toString());
            requestNetPost(Httpurl.USERAPI.updateInfo, params, "updateUserInfo");
        } else
        {
            ToastUtil.show("昵称不能为空");
        }
    }

    /**
     * Delivered on the main thread, so the view is set directly. Events with any other tag are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServiceType(EventBean eventBean)
    {
        if (eventBean.getTag().equals("serviceType"))
        {
            tvServiceType.setText(eventBean.getMessage());
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in initView so the bus holds no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);

    }
}
