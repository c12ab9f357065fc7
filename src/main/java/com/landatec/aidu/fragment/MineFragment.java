/*
 * Shows the signed-in account's profile page and sends taps on its rows to other screens. On each
 * onResume it reads the stored user id and, if there is one, requests the user-center record.
 * loadNetResult parses the reply, keeps it in userCenterBean and shows one of two layouts: a
 * doctor page when the info object has role 2, and a user page otherwise, filled with counts,
 * avatar, points and membership state. onViewClicked logs analytics and opens the matching
 * activity; the coin and tweet shortcuts read the stored bean, so they do nothing until a load
 * succeeds. EventBus events adjust the tweet counters between loads, with registration in initView
 * and unregistration in onDestroy.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BuyCoinsActivity;
import com.landatec.aidu.activity.DoctorPersonalMessageActivity;
import com.landatec.aidu.activity.IntegralStoreActivity;
import com.landatec.aidu.activity.IntegralSystemActivity;
import com.landatec.aidu.activity.MemberRightActivity;
import com.landatec.aidu.activity.MineMyCaseActivity;
import com.landatec.aidu.activity.MyAttentionActivity;
import com.landatec.aidu.activity.MyCollectionsActivity;
import com.landatec.aidu.activity.MyCourseActivity;
import com.landatec.aidu.activity.MyInquisitionActivity;
import com.landatec.aidu.activity.MyOrderActivity;
import com.landatec.aidu.activity.MyQuestionActivity;
import com.landatec.aidu.activity.MyTopicActivity;
import com.landatec.aidu.activity.MyWalletActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.activity.PersonalMessageActivity;
import com.landatec.aidu.activity.ServiceTypeActivity;
import com.landatec.aidu.activity.SettingActivity;
import com.landatec.aidu.activity.UserAuthenticationActivity;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.UserCenterBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    /**
     * The bound views belong to two parallel layouts, a user page and a doctor page. Many controls
     * exist twice, as a plain one and a "doctor" one. loadNetResult makes one page visible and
     * hides the other, so a change to one page's behaviour usually has to be repeated on the
     * other.
     */
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_certificate)
    TextView tvUserCertificate;
    @BindView(R.id.tv_dynamic_num)
    TextView tvDynamicNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_coins_num)
    TextView tvCoinsNum;
    @BindView(R.id.ll_remind_msg)
    LinearLayout llRemindMsg;
    @BindView(R.id.ll_recommend_friend)
    LinearLayout llRecommendFriend;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_my_topic)
    LinearLayout llMyTopic;
    @BindView(R.id.rl_doctor_my_course)
    RelativeLayout rlDoctorMyCourse;
    @BindView(R.id.ll_doctor_my_topic)
    LinearLayout llDoctorMyTopic;
    @BindView(R.id.ll_doctor_recommend_friend)
    LinearLayout llDoctorRecommendFriend;
    @BindView(R.id.ll_my_case)
    LinearLayout llMyCase;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.ll_user_msg)
    LinearLayout llUserMsg;
    @BindView(R.id.rl_doctor_my_order)
    RelativeLayout rlDoctorMyOrder;
    @BindView(R.id.rl_certificate_center)
    RelativeLayout rlCertificateCenter;
    @BindView(R.id.img_doctor_setting)
    ImageView imgDoctorSetting;
    @BindView(R.id.img_doctor_photo)
    ImageView imgDoctorPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.img_doctor_service)
    ImageView imgDoctorService;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.tv_doctor_dynamic_num)
    TextView tvDoctorDynamicNum;
    @BindView(R.id.tv_doctor_attention_num)
    TextView tvDoctorAttentionNum;
    @BindView(R.id.tv_doctor_collection_num)
    TextView tvDoctorCollectionNum;
    @BindView(R.id.rl_doctor_certificate_center)
    RelativeLayout rlDoctorCertificateCenter;
    @BindView(R.id.tv_doctor_certificate)
    TextView tvDoctorCertificate;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_doctor_attention)
    LinearLayout llDoctorAttention;
    @BindView(R.id.ll_doctor_collection)
    LinearLayout llDoctorCollection;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_doctor_my_question)
    LinearLayout llDoctorMyQuestion;
    @BindView(R.id.rl_doctor_service_type)
    RelativeLayout rlDoctorServiceType;
    /**
     * Root of the user page; loadNetResult sets it VISIBLE when the info value is a String or the
     * role is anything other than 2.
     */
    @BindView(R.id.rl_page_user)
    RelativeLayout rlPageUser;
    /**
     * Root of the doctor page; it is shown only in the role-2 branch and set to GONE in every
     * other successful branch.
     */
    @BindView(R.id.rl_page_doctor)
    RelativeLayout rlPageDoctor;
    @BindView(R.id.tv_doctor_coins)
    TextView tvDoctorCoins;
    @BindView(R.id.rl_doctor_my_coins)
    RelativeLayout rlDoctorMyCoins;
    @BindView(R.id.ll_doctor_my_inquiry)
    LinearLayout llDoctorMyInquiry;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.ll_dynamic_state)
    LinearLayout llDynamicState;
    @BindView(R.id.ll_doctor_dynamic_state)
    LinearLayout llDoctorDynamicState;
    @BindView(R.id.img_captain_level)
    ImageView imgCaptainLevel;
    @BindView(R.id.ll_doctor_my_wallet)
    LinearLayout llDoctorMyWallet;
    @BindView(R.id.tv_doctor_vip_des)
    TextView tvDoctorVipDes;
    @BindView(R.id.tv_user_vip_des)
    TextView tvUserVipDes;
    @BindView(R.id.rl_my_coins)
    RelativeLayout rlMyCoins;
    @BindView(R.id.mScrollview)
    ScrollView mScrollview;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.tv_store_integral)
    TextView tvStoreIntegral;
    @BindView(R.id.ll_integral_store)
    LinearLayout ll_integral_store;
    @BindView(R.id.icon_user_vip)
    ImageView iconUserVip;
    @BindView(R.id.btn_buy_vip)
    TextView btnBuyVip;
    @BindView(R.id.btn_doctor_buy_vip)
    TextView btnDoctorBuyVip;
    @BindView(R.id.img_doctor_vip)
    ImageView imgDoctorVip;
    /**
     * Read fresh from preferences in each onResume; an empty string means no account, and no
     * request is sent.
     */
    private String userId;
    /**
     * Last user-center response that returned code 200; null until then. The click helpers and the
     * EventBus handler check it for null before reading it.
     */
    private UserCenterBean userCenterBean;
    /**
     * Built in initListener and passed to both ShareUtils.ShareQuestionWeb calls; its four
     * callbacks take no action.
     */
    private UMShareListener umShareListener;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the view is returned unattached
        // and the fragment framework adds it to the container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null, false);
    }

    @Override
    public void initView(View view) {
        // Binding has to happen before any @BindView field is read. Without it, the view fields
        // stay null and the first setText in loadNetResult would throw.
        ButterKnife.bind(this, view);
        // Registration lets onCircleDelete receive EventBean posts; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        // The listener is assigned here rather than at declaration, so the share clicks depend on
        // initListener having run first.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        // The request is sent from onResume rather than loadData, so the page reloads each time
        // the fragment comes back to the foreground, for example after returning from the settings
        // or wallet screens.
        super.onResume();
        userId = (String) SPUtils.getParam(getActivity(), "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            // The string "getUserInfo" is the tag the reply is routed by; it must match the case
            // label in loadNetResult, or the response is ignored.
            requestNetGet(Httpurl.USERAPI.userCenter, "getUserInfo", false);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class gets the response first, before the tag switch; a tag without a case here
        // falls through the switch and does nothing.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getUserInfo":
                if (json != null) {
                    // The field is replaced only on code 200, so a non-200 response keeps the
                    // earlier bean. jumpBuyCoins, jumpDynamicState and the tweet
                    // counter all read this field.
                    UserCenterBean bean = gson.fromJson(json, UserCenterBean.class);
                    // Any other code leaves the page and userCenterBean unchanged, and the JSON
                    // goes to Utils.getErrorMsg.
                    if (bean.getCode() == 200) {
                        userCenterBean = bean;
                        UserCenterBean.DataBean dataBean = userCenterBean.getData();
                        // clientInfo is rebuilt from the same keys on each successful load, so the
                        // values from the latest response replace the old ones.
                        clientInfo.put("name", dataBean.getUser().getName());
                        clientInfo.put("avatar", dataBean.getUser().getAvatar_url());
                        clientInfo.put("gender", String.valueOf(dataBean.getUser().getGender()));
                        clientInfo.put("tel", String.valueOf(dataBean.getUser().getMobile()));
                        // Province and city are joined with one space, for example "Sichuan
                        // Chengdu"; a missing part shows as "null", because string concatenation
                        // turns null into that text.
                        clientInfo.put("address", dataBean.getUser().getProvince() + " " + dataBean.getUser().getCity());
                        clientInfo.put("Id", String.valueOf(dataBean.getUser().getId()));
                        // Total credits earned. The points-store figure below subtracts used
                        // credits from this, while the captain level uses the total.
                        int integral = userCenterBean.getData().getUser().getUser_data().getCredits();
                        // vip_start is written to preferences only when it is non-empty, so an
                        // empty value leaves any earlier stored value in place.
                        if (!TextUtils.isEmpty(userCenterBean.getData().getUser().getVip_start())) {
                            SPUtils.setParam(getActivity(), "vip_start", userCenterBean.getData().getUser().getVip_start() );
                        }
                        // A String info value is treated as a plain user with no certificate.
                        // Anything else is treated as certificate data and turned into a
                        // CertificateInfoBean in the else branch.
                        if (dataBean.getUser().getInfo() instanceof String) {
                            setUserData(dataBean);
                            rlPageUser.setVisibility(View.VISIBLE);
                            rlPageDoctor.setVisibility(View.GONE);
                            tvUserCertificate.setVisibility(View.GONE);
                            llIntegral.setVisibility(View.VISIBLE);
                            ll_integral_store.setVisibility(View.VISIBLE);

                            //显示积分等级图标
                            if (integral  >= 30) {
                                // Levels by total credits: 30–149 is level three, 150–479 is level
                                // two, 480–1139 is the big level, and 1140 or more falls to the
                                // final else. For example, 200 credits shows the level-two image.
                                // Below 30, this block does not change the icon's visibility.
                                imgCaptainLevel.setVisibility(View.VISIBLE);
                                if (integral >= 30 && integral < 150) {
                                    //三级船长
                                    imgCaptainLevel.setImageResource(R.mipmap.img_captain_level_three);
                                } else if (integral >= 150 && integral < 480) {
                                    //二级船长
                                    imgCaptainLevel.setImageResource(R.mipmap.img_captain_level_two);
                                } else if (integral >= 480 && integral < 1140) {
                                    //大船长
                                    imgCaptainLevel.setImageResource(R.mipmap.img_captain_level_big);
                                } else {
                                    //副队长
                                    imgCaptainLevel.setImageResource(R.mipmap.img_captain_level_fu);
                                }
                            }
                            // The label shows total credits, for example "积分 200", with a space
                            // after the prefix.
                            tvIntegral.setText("积分 " + integral);
                            // The store balance is total minus used credits, with no space after
                            // the prefix. For example, 200 earned and 50 used gives "积分150".
                            tvStoreIntegral.setText("积分" + (integral - userCenterBean.getData().getUser().getUser_data().getUsed_credits()));

                            // Membership is decided only by whether vip_start is empty. A
                            // non-empty value shows the member text, switches the button label and
                            // reveals the badge; the else branch puts all three back so that a
                            // reused view does not keep stale member state.
                            if (!TextUtils.isEmpty(dataBean.getUser().getVip_start())) {
                                tvUserVipDes.setText("持续更新  永久会员");
                                btnBuyVip.setText("查看权益");
                                iconUserVip.setVisibility(View.VISIBLE);
                            } else {
                                btnBuyVip.setText("立即开通");
                                tvUserVipDes.setText("加入会员，为抗癌助力");
                                iconUserVip.setVisibility(View.GONE);
                            }

                        } else {
                            // A certificate holder loses the points rows and level icon by
                            // default; the role-1 branch below turns the points rows back on.
                            llIntegral.setVisibility(View.GONE);
                            ll_integral_store.setVisibility(View.GONE);
                            imgCaptainLevel.setVisibility(View.GONE);
                            // info is turned back into JSON and then parsed into
                            // CertificateInfoBean, which converts whatever structure gson built
                            // for the untyped field into typed getters.
                            CertificateInfoBean infoBean = gson.fromJson(gson.toJson(dataBean.getUser().getInfo()), CertificateInfoBean.class);
                            // Role 2 gets the doctor page. Every other role gets the user page
                            // with a role-specific certificate line.
                            if (infoBean.getRole() == 2) {
                                setDoctorData(dataBean);
                                rlPageUser.setVisibility(View.GONE);
                                rlPageDoctor.setVisibility(View.VISIBLE);
                                // Built as hospital, a space, then office and title with no
                                // separator between them, for example "General Hospital Oncology"
                                // + "Chief".
                                tvDoctorCertificate.setText(infoBean.getHospital() + " " + infoBean.getOffice() + infoBean.getTitle());
                                if (!TextUtils.isEmpty(dataBean.getUser().getVip_start())) {
                                    tvDoctorVipDes.setText("持续更新  永久会员");
                                    btnDoctorBuyVip.setText("查看权益");
                                    imgDoctorVip.setVisibility(View.VISIBLE);
                                } else {
                                    btnDoctorBuyVip.setText("立即开通");
                                    tvDoctorVipDes.setText("加入会员，为抗癌助力");
                                    imgDoctorVip.setVisibility(View.GONE);
                                }
                            } else {
                                //非医生显示会员信息
                                if (!TextUtils.isEmpty(dataBean.getUser().getVip_start())) {
                                    // Same membership rule as the plain-user branch, applied to
                                    // the user page because a non-doctor certificate holder sees
                                    // that layout.
                                    tvUserVipDes.setText("持续更新  永久会员");
                                    iconUserVip.setVisibility(View.VISIBLE);
                                    btnBuyVip.setText("查看权益");
                                } else {
                                    btnBuyVip.setText("立即开通");
                                    tvUserVipDes.setText("加入会员，为抗癌助力");
                                    iconUserVip.setVisibility(View.GONE);
                                }


                                // setUserData runs after the membership fields are set; neither
                                // touches the other's views, so the order between them does not
                                // matter.
                                setUserData(dataBean);
                                rlPageUser.setVisibility(View.VISIBLE);
                                rlPageDoctor.setVisibility(View.GONE);
                                // Role 1 gets a fixed title and the same two points labels as a
                                // plain user. Roles 3 and 4 build their line from the school or
                                // title fields. Other role values leave tvUserCertificate as it
                                // was.
                                if (infoBean.getRole() == 1) {
                                    // tvUserCertificate is set but not made visible here; its
                                    // visibility is only ever set to GONE in this method, in the
                                    // plain-user branch.
                                    tvUserCertificate.setText("癌度船长");
                                    llIntegral.setVisibility(View.VISIBLE);
                                    ll_integral_store.setVisibility(View.VISIBLE);
                                    tvIntegral.setText("积分 " + integral);
                                    tvStoreIntegral.setText("积分" + (integral - userCenterBean.getData().getUser().getUser_data().getUsed_credits()));
                                } else if (infoBean.getRole() == 3) {
                                    tvUserCertificate.setText(infoBean.getSchool() + " " + infoBean.getTitle());
                                } else if (infoBean.getRole() == 4) {
                                    tvUserCertificate.setText("患者服务专员" + " " + infoBean.getTitle());
                                }
                            }
                        }

                    } else {
                        // No view is cleared on error, so the page keeps showing the last good
                        // data.
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Fills the doctor page from the same DataBean as setUserData, and also reads the doctor
     * sub-object for the reminder, the service list and the balance.
     */
    private void setDoctorData(UserCenterBean.DataBean dataBean) {
        tvDoctorName.setText(dataBean.getUser().getName());
        // Glide crops the avatar to a circle and shows the default photo both while loading and
        // when the load fails, for example with an empty URL.
        Glide.with(getActivity()).load(dataBean.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgDoctorPhoto);
        tvDoctorDynamicNum.setText(String.valueOf(dataBean.getUser().getUser_data().getTweets()));
        tvDoctorAttentionNum.setText(String.valueOf(dataBean.getUser().getUser_data().getAttentions()));
        tvDoctorCollectionNum.setText(String.valueOf(dataBean.getUser().getUser_data().getCollections()));
        // The reminder row appears when either the strong point or the intro is empty, and is
        // hidden only when both are filled in.
        if (TextUtils.isEmpty(dataBean.getDoctor().getStrong_point()) || TextUtils.isEmpty(dataBean.getDoctor().getIntro())) {
            llRemindMsg.setVisibility(View.VISIBLE);
        } else {
            llRemindMsg.setVisibility(View.GONE);
        }
        // The text starts empty, so with no enabled services the label is cleared instead of
        // keeping the earlier list.
        String serviceName = "";
        // Services are joined in list order with commas. An entry is used only if its userServices
        // is non-null and its status is 1. For example, A (status 1), B (no userServices) and C
        // (status 1) give "A,C".
        for (int i = 0; i < dataBean.getDoctor().getServices().size(); i++) {
            if (dataBean.getDoctor().getServices().get(i).getUserServices() != null) {
                if (dataBean.getDoctor().getServices().get(i).getUserServices().getStatus() == 1) {
                    if (TextUtils.isEmpty(serviceName)) {
                        serviceName = dataBean.getDoctor().getServices().get(i).getUserServices().getTitle();
                    } else {
                        serviceName = serviceName + "," + dataBean.getDoctor().getServices().get(i).getUserServices().getTitle();
                    }
                }
            }
        }
        // Set on every load, so turning a service off and returning to this page removes it from
        // the label.
        tv_service_type.setText(serviceName);
        // The coin balance is shown with "元" after it, for example 12 becomes "12元".
        tvDoctorCoins.setText(String.valueOf(dataBean.getUser().getCoins()) + "元");
    }

    /**
     * User-page counterpart of setDoctorData: name, circular avatar, the three counters and the
     * coin balance, with no certificate or service data.
     */
    private void setUserData(UserCenterBean.DataBean dataBean) {
        tvUserName.setText(dataBean.getUser().getName());
        Glide.with(getActivity()).load(dataBean.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgUserPhoto);
        // Tweet count as shown here is later changed in place by onCircleDelete until the next
        // load replaces it.
        tvDynamicNum.setText(String.valueOf(dataBean.getUser().getUser_data().getTweets()));
        tvAttentionNum.setText(String.valueOf(dataBean.getUser().getUser_data().getAttentions()));
        tvCollectionNum.setText(String.valueOf(dataBean.getUser().getUser_data().getCollections()));
        tvCoinsNum.setText(String.valueOf(dataBean.getUser().getCoins()) + "元");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so EventBus no longer delivers events
        // to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Profile fields copied from each successful user-center load, keyed by name, avatar, gender,
     * tel, address and Id, all stored as strings.
     */
    HashMap<String, String> clientInfo = new HashMap<>();

    /**
     * One handler serves both pages. Paired user and doctor controls mostly run the same body, but
     * some doctor variants skip the DataStatisticsUtils report, so analytics differ between the
     * two pages.
     */
    @OnClick({R.id.img_setting, R.id.ll_my_wallet, R.id.rl_user_vip, R.id.rl_doctor_vip, R.id.ll_integral_store,
            R.id.rl_my_integral, R.id.img_service, R.id.ll_user_msg, R.id.ll_dynamic_state, R.id.ll_attention,
            R.id.ll_collection, R.id.ll_my_topic, R.id.ll_my_course, R.id.ll_my_case, R.id.ll_my_order,
            R.id.rl_certificate_center, R.id.rl_my_coins, R.id.ll_recommend_friend, R.id.img_doctor_setting,
            R.id.img_doctor_service, R.id.ll_doctor_dynamic_state, R.id.ll_doctor_attention, R.id.ll_doctor_collection,
            R.id.ll_doctor_my_topic, R.id.ll_doctor_my_question, R.id.ll_doctor_my_inquiry, R.id.ll_doctor_my_wallet,
            R.id.ll_remind_msg, R.id.rl_doctor_service_type, R.id.rl_doctor_my_order, R.id.rl_doctor_my_course,
            R.id.rl_doctor_certificate_center, R.id.rl_doctor_my_coins, R.id.ll_doctor_recommend_friend,
            R.id.img_doctor_photo})
    public void onViewClicked(View view) {
        // A fresh bundle is made per click; only the two settings cases put anything in it, and
        // the other navigations pass null instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //非讲师页面设置
            case R.id.img_setting:
                Utils.MobEvent(getActivity(), "entrance_setting");
                // isDoctor tells SettingActivity which page the tap came from: false here, true
                // for the doctor settings icon.
                bundle.putBoolean("isDoctor", false);
                ActivityUtils.jumpToActivity(getActivity(), SettingActivity.class, bundle);
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "设置");
                break;
            //讲师页面设置
            case R.id.img_doctor_setting:
                Utils.MobEvent(getActivity(), "entrance_setting");
                bundle.putBoolean("isDoctor", true);
                ActivityUtils.jumpToActivity(getActivity(), SettingActivity.class, bundle);
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "设置");
                break;
            //非讲师页在线客服
            case R.id.img_service:
                Utils.MobEvent(getActivity(), "entrance_consult");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "客服");
                // Customer service opens only when LoginUtils.isNotNeedLogin returns true; the
                // analytics events above are recorded either way.
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    Utils.jumpKeFu(getActivity());
                }
                break;
            //讲师页在线客服
            case R.id.img_doctor_service:
                Utils.MobEvent(getActivity(), "entrance_consult");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "客服");
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    Utils.jumpKeFu(getActivity());
                }
                break;
            //讲师页个人信息详情
            case R.id.img_doctor_photo:
                ActivityUtils.jumpToActivity(getActivity(), DoctorPersonalMessageActivity.class, null);
                break;
            //非讲师页关注
            case R.id.ll_attention:
                Utils.MobEvent(getActivity(), "entrance_my_attentions");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "关注");
                ActivityUtils.jumpToActivity(getActivity(), MyAttentionActivity.class, null);
                break;
            //讲师页关注
            case R.id.ll_doctor_attention:
                Utils.MobEvent(getActivity(), "entrance_my_attentions");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "关注");
                ActivityUtils.jumpToActivity(getActivity(), MyAttentionActivity.class, null);
                break;
            //非讲师页收藏
            case R.id.ll_collection:
                Utils.MobEvent(getActivity(), "entrance_my_collections");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "收藏");
                ActivityUtils.jumpToActivity(getActivity(), MyCollectionsActivity.class, null);
                break;
            //讲师页收藏
            case R.id.ll_doctor_collection:
                Utils.MobEvent(getActivity(), "entrance_my_collections");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "收藏");
                ActivityUtils.jumpToActivity(getActivity(), MyCollectionsActivity.class, null);
                break;
            //非讲师页动态
            case R.id.ll_dynamic_state:
                Utils.MobEvent(getActivity(), "entrance_my_tweet");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "动态");
                // Goes through jumpDynamicState, which needs a loaded userCenterBean; before the
                // first successful response the tap is logged but opens nothing.
                jumpDynamicState();
                break;
            //讲师页动态
            case R.id.ll_doctor_dynamic_state:
                Utils.MobEvent(getActivity(), "entrance_my_tweet");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "动态");
                jumpDynamicState();
                break;
            //推荐好友
            case R.id.ll_recommend_friend:
                Utils.MobEvent(getActivity(), "entrance_invite_user");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "推荐朋友");
                // Shares the web page at BaseH5 plus "recommend" with a description, title and
                // icon. The doctor variant below differs only in its description text and has no
                // statistics report.
                ShareUtils.ShareQuestionWeb(getActivity(), "基于我们的医疗知识与内容，为患者提供帮助", Httpurl.BaseH5 + "recommend",
                        "癌度伴您度癌每一步", "https://media.share.example/images/share/icon_share_aidu.png",
                        umShareListener, "0", "邀请好友", "邀请好友");
                break;
            //我的话题
            case R.id.ll_my_topic:
                Utils.MobEvent(getActivity(), "entrance_my_quesions");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "我的话题");
                ActivityUtils.jumpToActivity(getActivity(), MyTopicActivity.class, null);
                break;
            //讲师页我的话题
            case R.id.ll_doctor_my_topic:
                Utils.MobEvent(getActivity(), "entrance_my_quesions");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "我的话题");
                ActivityUtils.jumpToActivity(getActivity(), MyTopicActivity.class, null);
                break;
            //我的课程
            case R.id.ll_my_course:
                Utils.MobEvent(getActivity(), "entrance_my_courses");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "我的课程");
                ActivityUtils.jumpToActivity(getActivity(), MyCourseActivity.class, null);
                break;
            //我的订单
            case R.id.ll_my_order:
                Utils.MobEvent(getActivity(), "entrance_my_orders");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "我的订单");
                ActivityUtils.jumpToActivity(getActivity(), MyOrderActivity.class, null);
                break;
            //讲师页我的课程
            case R.id.rl_doctor_my_course:
                Utils.MobEvent(getActivity(), "entrance_my_courses");
                ActivityUtils.jumpToActivity(getActivity(), MyCourseActivity.class, null);
                break;
            //我的病例
            case R.id.ll_my_case:
                Utils.MobEvent(getActivity(), "entrance_my_case");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "我的病历");
                ActivityUtils.jumpToActivity(getActivity(), MineMyCaseActivity.class, null);
                break;
            //我的问答
            case R.id.ll_doctor_my_question:
                ActivityUtils.jumpToActivity(getActivity(), MyQuestionActivity.class, null);
                break;
            //服务设置
            case R.id.rl_doctor_service_type:
                // ServiceTypeActivity is started with request code 1100 through ActivityUtils; the
                // service label is refreshed by the next onResume load.
                ActivityUtils.startActivityForResult(getActivity(), ServiceTypeActivity.class, 1100, null);
                break;
            //讲师页推荐朋友
            case R.id.ll_doctor_recommend_friend:
                Utils.MobEvent(getActivity(), "entrance_invite_user");
                ShareUtils.ShareQuestionWeb(getActivity(), "基于我们的医学知识和信息，致力于让您少走弯路", Httpurl.BaseH5 + "recommend", "癌度伴您度癌每一步",
                        "https://media.share.example/images/share/icon_share_aidu.png", umShareListener, "0",
                        "邀请好友", "邀请好友");
                break;
            //我的问诊
            case R.id.ll_doctor_my_inquiry:
                // Opens the inquiry list with no extras; this case logs no analytics.
                ActivityUtils.jumpToActivity(getActivity(), MyInquisitionActivity.class, null);

                break;
            //认证中心
            case R.id.rl_certificate_center:
                Utils.MobEvent(getActivity(), "entrance_authentication");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "认证中心");
                ActivityUtils.jumpToActivity(getActivity(), UserAuthenticationActivity.class, null);
                break;
            //讲师页认证中心
            case R.id.rl_doctor_certificate_center:
                // The doctor certificate centre reports a different MobEvent key from the user one
                // and sends no statistics event, although both open UserAuthenticationActivity.
                Utils.MobEvent(getActivity(), "entrance_AC_page");
                ActivityUtils.jumpToActivity(getActivity(), UserAuthenticationActivity.class, null);
                break;
            //头像链接
            case R.id.ll_user_msg:
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "头像");
                ActivityUtils.jumpToActivity(getActivity(), PersonalMessageActivity.class, null);
                break;
            //我的订单
            case R.id.rl_doctor_my_order:
                Utils.MobEvent(getActivity(), "entrance_my_orders");
                ActivityUtils.jumpToActivity(getActivity(), MyOrderActivity.class, null);
                break;
            //讲师页充值
            case R.id.rl_doctor_my_coins:
                Utils.MobEvent(getActivity(), "entrance_coin_charge");
                // Like the user coin row, this depends on userCenterBean through jumpBuyCoins and
                // does nothing before the first successful load.
                jumpBuyCoins();
                break;
            //提醒信息
            case R.id.ll_remind_msg:
                ActivityUtils.jumpToActivity(getActivity(), PersonalMessageActivity.class, null);
                break;
            //积分系统
            case R.id.rl_my_integral:
                Utils.MobEvent(getActivity(), "entrance_credit_strategy");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "成长攻略");
                ActivityUtils.jumpToActivity(getActivity(), IntegralSystemActivity.class, null);
                break;
            //我的积分商城
            case R.id.ll_integral_store:
                Utils.MobEvent(getActivity(), "entrance_credit_shop");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "积分商城");
                ActivityUtils.jumpToActivity(getActivity(), IntegralStoreActivity.class, null);
                break;
            //我的钱包
            case R.id.ll_my_wallet:
            // The user and doctor wallet rows fall through to one body, so both log
            // entrance_wallet and open MyWalletActivity without extras.
            case R.id.ll_doctor_my_wallet:
                Utils.MobEvent(getActivity(), "entrance_wallet");
                ActivityUtils.jumpToActivity(getActivity(), MyWalletActivity.class, null);
                break;
            // The user coin row logs both analytics events, then hands off to jumpBuyCoins, which
            // passes along the current balance.
            case R.id.rl_my_coins:
                Utils.MobEvent(getActivity(), "entrance_coin_charge");
                DataStatisticsUtils.reportEvent(getActivity(), "e_mine_clickEvent", "attr", "章鱼币");
                jumpBuyCoins();
                break;
            // Both membership cards share this body; the braces scope the phone local to this
            // case.
            case R.id.rl_doctor_vip:
            // The destination is the same whatever the membership state, although the button text
            // differs between "立即开通" and "查看权益".
            case R.id.rl_user_vip: {
                Utils.MobEvent(getActivity(), "entrance_vip");
                // The stored phone number, or "" if none is stored, is sent as the attribute of
                // the membership analytics event.
                String phone = (String) SPUtils.getParam(getActivity(), "phone", "");
                DataStatisticsUtils.reportEvent(getActivity(),
                        "e_mine_membership", "phone", phone);
                ActivityUtils.jumpToActivity(getActivity(), MemberRightActivity.class, null);
                break;
            }
        }
    }

    /**
     * Passes the coin balance from the last successful load to BuyCoinsActivity, so the figure can
     * lag behind the server until the next onResume.
     */
    private void jumpBuyCoins() {
        // user info not loaded yet
        if (userCenterBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The balance travels as an int under the key "coins"; BuyCoinsActivity has to read it
        // with the same key and type.
        bundle.putInt("coins", userCenterBean.getData().getUser().getCoins());
        ActivityUtils.jumpToActivity(getActivity(), BuyCoinsActivity.class, bundle);
    }

    /**
     * Opens PersonalDetailActivity for the signed-in user, using the id from the loaded bean
     * rather than the userId field read from preferences.
     */
    private void jumpDynamicState() {
        // user info not loaded yet
        if (userCenterBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The numeric id is turned into a string because it is sent under the "userId" key with
        // putString.
        bundle.putString("userId", String.valueOf(userCenterBean.getData().getUser().getId()));
        ActivityUtils.jumpToActivity(getActivity(), PersonalDetailActivity.class, bundle);
    }

    //动态删除或发布后更新动态数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleDelete(EventBean eventBean) {
        // The tweet count is adjusted locally without a refetch, and both page counters are
        // redrawn. There is no lower bound, so deleting at 0 gives -1. The next onResume
        // overwrites it with the server value.
        if (eventBean.getTag().equals("deleteRecord")) {
            // Events that arrive before the first successful load are dropped, since there is no
            // bean to adjust; the next load brings the server's count anyway.
            if (userCenterBean != null) {
                // The count is changed on the stored bean and not only on the views, so a later
                // click or a second event starts from the adjusted value. For example, 5 tweets
                // and one delete gives 4 on both counters.
                userCenterBean.getData().getUser().getUser_data().setTweets(userCenterBean.getData().getUser().getUser_data().getTweets() - 1);
                tvDynamicNum.setText(String.valueOf(userCenterBean.getData().getUser().getUser_data().getTweets()));
                tvDoctorDynamicNum.setText(String.valueOf(userCenterBean.getData().getUser().getUser_data().getTweets()));
            }
        } else if (eventBean.getTag().equals("publishTimeRecord")) {
            // A publish is the mirror of a delete: it adds one to the stored count and redraws
            // both page counters.
            if (userCenterBean != null) {
                userCenterBean.getData().getUser().getUser_data().setTweets(userCenterBean.getData().getUser().getUser_data().getTweets() + 1);
                tvDynamicNum.setText(String.valueOf(userCenterBean.getData().getUser().getUser_data().getTweets()));
                tvDoctorDynamicNum.setText(String.valueOf(userCenterBean.getData().getUser().getUser_data().getTweets()));
            }
        }
    }
}
