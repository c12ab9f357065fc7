/*
 * Connects a fragment's layout to its fields and click handling using the ButterKnife library. The
 * constructor looks up each required view by id in the given root view, stores most of them in
 * fields of the target fragment, and installs a debounced click listener on the clickable ones.
 * Every listener forwards the clicked view to the same target.onViewClicked method. The binding
 * keeps its own reference to each clickable view so that unbind can later detach those listeners,
 * clear the fragment's fields and release the fragment. Binding happens once at construction;
 * unbind may run at most once afterwards.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Implements Unbinder so the owner can undo every assignment and listener made in the constructor
 * through one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses null here to detect that the
     * bindings were already cleared.
     */
    private MineFragment target;

    /**
     * Each of these fields holds a view that received a click listener. Unbind needs them because
     * it nulls the fragment's own fields before it removes listeners, and four of these views have
     * no fragment field at all.
     */
    private View mImgSettingView;
    private View mImgServiceView;
    private View mLlUserMsgView;
    private View mLlDynamicStateView;
    private View mLlAttentionView;
    private View mLlCollectionView;
    private View mLlMyTopicView;
    private View mLlMyCaseView;
    private View mLlMyCourseView;
    private View mLlMyOrderView;
    private View mRlCertificateCenterView;
    private View mRlMyCoinsView;
    private View mLlRecommendFriendView;
    private View mImgDoctorSettingView;
    private View mImgDoctorServiceView;
    private View mLlDoctorDynamicStateView;
    private View mLlDoctorAttentionView;
    private View mLlDoctorCollectionView;
    private View mLlDoctorMyTopicView;
    private View mLlDoctorMyQuestionView;
    private View mLlDoctorMyInquiryView;
    private View mLlDoctorMyWalletView;
    private View mLlRemindMsgView;
    private View mRlDoctorServiceTypeView;
    private View mRlDoctorMyOrderView;
    private View mRlDoctorMyCourseView;
    private View mRlDoctorCertificateCenterView;
    private View mRlDoctorMyCoinsView;
    private View mLlDoctorRecommendFriendView;
    private View mImgDoctorPhotoView;
    private View mLlIntegralStoreView;
    private View mLlMyWalletView;
    private View mRlUserVipView;
    private View mRlDoctorVipView;
    private View mRlMyIntegralView;

    /**
     * Precondition: source must contain every id looked up below, with the expected widget types.
     * Lookups run in order, so the first missing or mistyped view throws out of the constructor,
     * and the fragment fields and listeners set before that point stay assigned.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so every listener block must store it in its own field
        // before the next lookup overwrites it.
        View view;
        // Clickable views use a two-step pattern: findRequiredView returns the plain View for the
        // listener, then castView checks the widget type before the fragment field is assigned.
        // The description string names both the field and the method, so a failed lookup reports
        // what depended on that id.
        view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
        target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
        mImgSettingView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been handled, so a quick double tap reaches the fragment once. The anonymous class
        // captures the final target parameter, which keeps the fragment reachable from this view
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so onViewClicked receives the same
                // instance that was looked up here and has to tell the views apart itself.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onViewClicked'");
        target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
        mImgServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only displayed use findRequiredViewAsType, which looks up and type-checks
        // in one call and installs no listener. The user photo is bound this way, unlike the
        // doctor photo further down, which is clickable.
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserCertificate = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate, "field 'tvUserCertificate'", TextView.class);
        // The container is bound as a LinearLayout; if the layout used another widget type for
        // this id, castView would throw even though the listener would work on any View.
        view = Utils.findRequiredView(source, R.id.ll_user_msg, "field 'llUserMsg' and method 'onViewClicked'");
        target.llUserMsg = Utils.castView(view, R.id.ll_user_msg, "field 'llUserMsg'", LinearLayout.class);
        mLlUserMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The count text view is bound on its own, separately from its clickable container on the
        // next line; taps on the text reach the container's listener only if the layout lets them
        // through, which is decided by the layout, not here.
        target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dynamic_state, "field 'llDynamicState' and method 'onViewClicked'");
        target.llDynamicState = Utils.castView(view, R.id.ll_dynamic_state, "field 'llDynamicState'", LinearLayout.class);
        mLlDynamicStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pairing as above: a display-only count followed by its clickable LinearLayout
        // container.
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
        target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        mLlAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Collection count and container follow the same display-then-clickable order as the
        // dynamic and attention pairs.
        target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        mLlCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next four rows are clickable LinearLayouts with no count text bound beside them.
        view = Utils.findRequiredView(source, R.id.ll_my_topic, "field 'llMyTopic' and method 'onViewClicked'");
        target.llMyTopic = Utils.castView(view, R.id.ll_my_topic, "field 'llMyTopic'", LinearLayout.class);
        mLlMyTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_case, "field 'llMyCase' and method 'onViewClicked'");
        target.llMyCase = Utils.castView(view, R.id.ll_my_case, "field 'llMyCase'", LinearLayout.class);
        mLlMyCaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
        target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
        mLlMyCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
        target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
        mLlMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a RelativeLayout, so the id in the layout must be that type or castView throws.
        view = Utils.findRequiredView(source, R.id.rl_certificate_center, "field 'rlCertificateCenter' and method 'onViewClicked'");
        target.rlCertificateCenter = Utils.castView(view, R.id.rl_certificate_center, "field 'rlCertificateCenter'", RelativeLayout.class);
        mRlCertificateCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Coins count is bound before its RelativeLayout row, mirroring the LinearLayout count
        // pairs above.
        target.tvCoinsNum = Utils.findRequiredViewAsType(source, R.id.tv_coins_num, "field 'tvCoinsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_coins, "field 'rlMyCoins' and method 'onViewClicked'");
        target.rlMyCoins = Utils.castView(view, R.id.rl_my_coins, "field 'rlMyCoins'", RelativeLayout.class);
        mRlMyCoinsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable row before the rlPageUser container.
        view = Utils.findRequiredView(source, R.id.ll_recommend_friend, "field 'llRecommendFriend' and method 'onViewClicked'");
        target.llRecommendFriend = Utils.castView(view, R.id.ll_recommend_friend, "field 'llRecommendFriend'", LinearLayout.class);
        mLlRecommendFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container is bound without a listener; its field gives the fragment a handle on the
        // whole group above, for example for visibility changes done in the fragment.
        target.rlPageUser = Utils.findRequiredViewAsType(source, R.id.rl_page_user, "field 'rlPageUser'", RelativeLayout.class);
        // A second, parallel group starts here with doctor-prefixed ids; each id is distinct from
        // its counterpart above, so both groups must exist in the same layout for binding to
        // succeed.
        view = Utils.findRequiredView(source, R.id.img_doctor_setting, "field 'imgDoctorSetting' and method 'onViewClicked'");
        target.imgDoctorSetting = Utils.castView(view, R.id.img_doctor_setting, "field 'imgDoctorSetting'", ImageView.class);
        mImgDoctorSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_doctor_service, "field 'imgDoctorService' and method 'onViewClicked'");
        target.imgDoctorService = Utils.castView(view, R.id.img_doctor_service, "field 'imgDoctorService'", ImageView.class);
        mImgDoctorServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Name, certificate and dynamic count of the doctor group are display-only, matching the
        // user group's text views.
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorCertificate = Utils.findRequiredViewAsType(source, R.id.tv_doctor_certificate, "field 'tvDoctorCertificate'", TextView.class);
        target.tvDoctorDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_dynamic_num, "field 'tvDoctorDynamicNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_doctor_dynamic_state, "field 'llDoctorDynamicState' and method 'onViewClicked'");
        target.llDoctorDynamicState = Utils.castView(view, R.id.ll_doctor_dynamic_state, "field 'llDoctorDynamicState'", LinearLayout.class);
        mLlDoctorDynamicStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Attention and collection pairs repeat the display-then-clickable order of the first
        // group.
        target.tvDoctorAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_attention_num, "field 'tvDoctorAttentionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_doctor_attention, "field 'llDoctorAttention' and method 'onViewClicked'");
        target.llDoctorAttention = Utils.castView(view, R.id.ll_doctor_attention, "field 'llDoctorAttention'", LinearLayout.class);
        mLlDoctorAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDoctorCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_collection_num, "field 'tvDoctorCollectionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_doctor_collection, "field 'llDoctorCollection' and method 'onViewClicked'");
        target.llDoctorCollection = Utils.castView(view, R.id.ll_doctor_collection, "field 'llDoctorCollection'", LinearLayout.class);
        mLlDoctorCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the doctor group has rows with no counterpart in the first group, such as
        // question, inquiry and wallet; all still route to the single onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_doctor_my_topic, "field 'llDoctorMyTopic' and method 'onViewClicked'");
        target.llDoctorMyTopic = Utils.castView(view, R.id.ll_doctor_my_topic, "field 'llDoctorMyTopic'", LinearLayout.class);
        mLlDoctorMyTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_doctor_my_question, "field 'llDoctorMyQuestion' and method 'onViewClicked'");
        target.llDoctorMyQuestion = Utils.castView(view, R.id.ll_doctor_my_question, "field 'llDoctorMyQuestion'", LinearLayout.class);
        mLlDoctorMyQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as LinearLayout; a layout change to another type for this id would make castView
        // throw.
        view = Utils.findRequiredView(source, R.id.ll_doctor_my_inquiry, "field 'llDoctorMyInquiry' and method 'onViewClicked'");
        target.llDoctorMyInquiry = Utils.castView(view, R.id.ll_doctor_my_inquiry, "field 'llDoctorMyInquiry'", LinearLayout.class);
        mLlDoctorMyInquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This wallet row has a fragment field; the ll_my_wallet row further down is click-only
        // and has none.
        view = Utils.findRequiredView(source, R.id.ll_doctor_my_wallet, "field 'llDoctorMyWallet' and method 'onViewClicked'");
        target.llDoctorMyWallet = Utils.castView(view, R.id.ll_doctor_my_wallet, "field 'llDoctorMyWallet'", LinearLayout.class);
        mLlDoctorMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound in the same clickable LinearLayout pattern even though its id lacks the doctor
        // prefix.
        view = Utils.findRequiredView(source, R.id.ll_remind_msg, "field 'llRemindMsg' and method 'onViewClicked'");
        target.llRemindMsg = Utils.castView(view, R.id.ll_remind_msg, "field 'llRemindMsg'", LinearLayout.class);
        mLlRemindMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The following four rows are RelativeLayouts rather than LinearLayouts, so their castView
        // calls check that type.
        view = Utils.findRequiredView(source, R.id.rl_doctor_service_type, "field 'rlDoctorServiceType' and method 'onViewClicked'");
        target.rlDoctorServiceType = Utils.castView(view, R.id.rl_doctor_service_type, "field 'rlDoctorServiceType'", RelativeLayout.class);
        mRlDoctorServiceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_doctor_my_order, "field 'rlDoctorMyOrder' and method 'onViewClicked'");
        target.rlDoctorMyOrder = Utils.castView(view, R.id.rl_doctor_my_order, "field 'rlDoctorMyOrder'", RelativeLayout.class);
        mRlDoctorMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Course and certificate rows use the same RelativeLayout pattern as the service type and
        // order rows just above.
        view = Utils.findRequiredView(source, R.id.rl_doctor_my_course, "field 'rlDoctorMyCourse' and method 'onViewClicked'");
        target.rlDoctorMyCourse = Utils.castView(view, R.id.rl_doctor_my_course, "field 'rlDoctorMyCourse'", RelativeLayout.class);
        mRlDoctorMyCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_doctor_certificate_center, "field 'rlDoctorCertificateCenter' and method 'onViewClicked'");
        target.rlDoctorCertificateCenter = Utils.castView(view, R.id.rl_doctor_certificate_center, "field 'rlDoctorCertificateCenter'", RelativeLayout.class);
        mRlDoctorCertificateCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only coin text for the doctor group, bound before its clickable row as in the
        // first group.
        target.tvDoctorCoins = Utils.findRequiredViewAsType(source, R.id.tv_doctor_coins, "field 'tvDoctorCoins'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_doctor_my_coins, "field 'rlDoctorMyCoins' and method 'onViewClicked'");
        target.rlDoctorMyCoins = Utils.castView(view, R.id.rl_doctor_my_coins, "field 'rlDoctorMyCoins'", RelativeLayout.class);
        mRlDoctorMyCoinsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Recommend-friend row of the doctor group, mirroring llRecommendFriend above.
        view = Utils.findRequiredView(source, R.id.ll_doctor_recommend_friend, "field 'llDoctorRecommendFriend' and method 'onViewClicked'");
        target.llDoctorRecommendFriend = Utils.castView(view, R.id.ll_doctor_recommend_friend, "field 'llDoctorRecommendFriend'", LinearLayout.class);
        mLlDoctorRecommendFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike imgUserPhoto, this photo gets a click listener, so it also has a retained view
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.img_doctor_photo, "field 'imgDoctorPhoto' and method 'onViewClicked'");
        target.imgDoctorPhoto = Utils.castView(view, R.id.img_doctor_photo, "field 'imgDoctorPhoto'", ImageView.class);
        mImgDoctorPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container for the doctor group, bound without a listener like rlPageUser.
        target.rlPageDoctor = Utils.findRequiredViewAsType(source, R.id.rl_page_doctor, "field 'rlPageDoctor'", RelativeLayout.class);
        // The scroll view is looked up by its id and type-checked as a ScrollView; no listener is
        // installed.
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", ScrollView.class);
        // The field keeps its snake-case name; the description string repeats it so a lookup
        // failure names the field correctly.
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        // Display-only container; the separate rl_my_integral view below is the one that receives
        // clicks.
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        // Clickable row using the same snake-case naming as tv_service_type; its retained view is
        // mLlIntegralStoreView.
        view = Utils.findRequiredView(source, R.id.ll_integral_store, "field 'll_integral_store' and method 'onViewClicked'");
        target.ll_integral_store = Utils.castView(view, R.id.ll_integral_store, "field 'll_integral_store'", LinearLayout.class);
        mLlIntegralStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to the VIP image are display-only and receive no listeners in this
        // class.
        target.imgCaptainLevel = Utils.findRequiredViewAsType(source, R.id.img_captain_level, "field 'imgCaptainLevel'", ImageView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvStoreIntegral = Utils.findRequiredViewAsType(source, R.id.tv_store_integral, "field 'tvStoreIntegral'", TextView.class);
        target.tvUserVipDes = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_des, "field 'tvUserVipDes'", TextView.class);
        // Bound as a TextView with no listener here, so any click handling for it must be set up
        // outside this class.
        target.btnBuyVip = Utils.findRequiredViewAsType(source, R.id.btn_buy_vip, "field 'btnBuyVip'", TextView.class);
        target.tvDoctorVipDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_vip_des, "field 'tvDoctorVipDes'", TextView.class);
        // The doctor-side buy view is bound the same way as btnBuyVip, as a TextView without a
        // listener.
        target.btnDoctorBuyVip = Utils.findRequiredViewAsType(source, R.id.btn_doctor_buy_vip, "field 'btnDoctorBuyVip'", TextView.class);
        target.iconUserVip = Utils.findRequiredViewAsType(source, R.id.icon_user_vip, "field 'iconUserVip'", ImageView.class);
        target.imgDoctorVip = Utils.findRequiredViewAsType(source, R.id.img_doctor_vip, "field 'imgDoctorVip'", ImageView.class);
        // The last four views are click-only: no fragment field is assigned and the description
        // names only the method. The retained field is the only reference to the view, which is
        // why unbind depends on it.
        view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onViewClicked'");
        mLlMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only, like ll_my_wallet; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.rl_user_vip, "method 'onViewClicked'");
        mRlUserVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only doctor counterpart of rl_user_vip, with the same listener and retained-view
        // handling.
        view = Utils.findRequiredView(source, R.id.rl_doctor_vip, "method 'onViewClicked'");
        mRlDoctorVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last click-only binding; like the previous three, its failure message names only
        // onViewClicked because no field depends on it.
        view = Utils.findRequiredView(source, R.id.rl_my_integral, "method 'onViewClicked'");
        mRlMyIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A null target means unbind already ran, so a second call fails fast with
        // IllegalStateException rather than calling setOnClickListener on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the rest of the work means the binding no longer holds the
        // fragment, and any later call hits the check above.
        this.target = null;

        // Nulls every view field that the constructor assigned, so fragment code that touches
        // these fields after unbind sees null rather than views from the old layout.
        target.imgSetting = null;
        target.imgService = null;
        target.imgUserPhoto = null;
        target.tvUserName = null;
        target.tvUserCertificate = null;
        target.llUserMsg = null;
        target.tvDynamicNum = null;
        target.llDynamicState = null;
        target.tvAttentionNum = null;
        target.llAttention = null;
        target.tvCollectionNum = null;
        target.llCollection = null;
        target.llMyTopic = null;
        target.llMyCase = null;
        target.llMyCourse = null;
        target.llMyOrder = null;
        target.rlCertificateCenter = null;
        target.tvCoinsNum = null;
        target.rlMyCoins = null;
        target.llRecommendFriend = null;
        target.rlPageUser = null;
        target.imgDoctorSetting = null;
        target.imgDoctorService = null;
        target.tvDoctorName = null;
        target.tvDoctorCertificate = null;
        target.tvDoctorDynamicNum = null;
        target.llDoctorDynamicState = null;
        target.tvDoctorAttentionNum = null;
        target.llDoctorAttention = null;
        target.tvDoctorCollectionNum = null;
        target.llDoctorCollection = null;
        target.llDoctorMyTopic = null;
        target.llDoctorMyQuestion = null;
        target.llDoctorMyInquiry = null;
        target.llDoctorMyWallet = null;
        target.llRemindMsg = null;
        target.rlDoctorServiceType = null;
        target.rlDoctorMyOrder = null;
        target.rlDoctorMyCourse = null;
        target.rlDoctorCertificateCenter = null;
        target.tvDoctorCoins = null;
        target.rlDoctorMyCoins = null;
        target.llDoctorRecommendFriend = null;
        target.imgDoctorPhoto = null;
        target.rlPageDoctor = null;
        target.mScrollview = null;
        target.tv_service_type = null;
        target.llIntegral = null;
        target.ll_integral_store = null;
        target.imgCaptainLevel = null;
        target.tvIntegral = null;
        target.tvStoreIntegral = null;
        target.tvUserVipDes = null;
        target.btnBuyVip = null;
        target.tvDoctorVipDes = null;
        target.btnDoctorBuyVip = null;
        target.iconUserVip = null;
        target.imgDoctorVip = null;

        // Removing each listener breaks the chain from view to anonymous listener to fragment, so
        // a view that outlives the fragment no longer keeps it alive or forwards clicks into it.
        mImgSettingView.setOnClickListener(null);
        // Each retained field is nulled right after its listener is removed, so the binding keeps
        // no view references once unbind finishes.
        mImgSettingView = null;
        mImgServiceView.setOnClickListener(null);
        mImgServiceView = null;
        mLlUserMsgView.setOnClickListener(null);
        mLlUserMsgView = null;
        mLlDynamicStateView.setOnClickListener(null);
        mLlDynamicStateView = null;
        mLlAttentionView.setOnClickListener(null);
        mLlAttentionView = null;
        mLlCollectionView.setOnClickListener(null);
        mLlCollectionView = null;
        mLlMyTopicView.setOnClickListener(null);
        mLlMyTopicView = null;
        mLlMyCaseView.setOnClickListener(null);
        mLlMyCaseView = null;
        mLlMyCourseView.setOnClickListener(null);
        mLlMyCourseView = null;
        mLlMyOrderView.setOnClickListener(null);
        mLlMyOrderView = null;
        mRlCertificateCenterView.setOnClickListener(null);
        mRlCertificateCenterView = null;
        mRlMyCoinsView.setOnClickListener(null);
        mRlMyCoinsView = null;
        mLlRecommendFriendView.setOnClickListener(null);
        mLlRecommendFriendView = null;
        // The doctor group's retained views are released in the same order they were bound in the
        // constructor.
        mImgDoctorSettingView.setOnClickListener(null);
        mImgDoctorSettingView = null;
        mImgDoctorServiceView.setOnClickListener(null);
        mImgDoctorServiceView = null;
        mLlDoctorDynamicStateView.setOnClickListener(null);
        mLlDoctorDynamicStateView = null;
        mLlDoctorAttentionView.setOnClickListener(null);
        mLlDoctorAttentionView = null;
        mLlDoctorCollectionView.setOnClickListener(null);
        mLlDoctorCollectionView = null;
        mLlDoctorMyTopicView.setOnClickListener(null);
        mLlDoctorMyTopicView = null;
        mLlDoctorMyQuestionView.setOnClickListener(null);
        mLlDoctorMyQuestionView = null;
        mLlDoctorMyInquiryView.setOnClickListener(null);
        mLlDoctorMyInquiryView = null;
        mLlDoctorMyWalletView.setOnClickListener(null);
        mLlDoctorMyWalletView = null;
        mLlRemindMsgView.setOnClickListener(null);
        mLlRemindMsgView = null;
        mRlDoctorServiceTypeView.setOnClickListener(null);
        mRlDoctorServiceTypeView = null;
        mRlDoctorMyOrderView.setOnClickListener(null);
        mRlDoctorMyOrderView = null;
        mRlDoctorMyCourseView.setOnClickListener(null);
        mRlDoctorMyCourseView = null;
        mRlDoctorCertificateCenterView.setOnClickListener(null);
        mRlDoctorCertificateCenterView = null;
        mRlDoctorMyCoinsView.setOnClickListener(null);
        mRlDoctorMyCoinsView = null;
        mLlDoctorRecommendFriendView.setOnClickListener(null);
        mLlDoctorRecommendFriendView = null;
        mImgDoctorPhotoView.setOnClickListener(null);
        mImgDoctorPhotoView = null;
        // The integral store row is the last clickable view that also has a fragment field.
        mLlIntegralStoreView.setOnClickListener(null);
        mLlIntegralStoreView = null;
        // These four click-only views have no fragment field, so their retained fields are the
        // only way unbind can detach their listeners.
        mLlMyWalletView.setOnClickListener(null);
        mLlMyWalletView = null;
        mRlUserVipView.setOnClickListener(null);
        mRlUserVipView = null;
        mRlDoctorVipView.setOnClickListener(null);
        mRlDoctorVipView = null;
        // Final release; after this line neither the binding nor any bound view's click listener
        // refers to the fragment.
        mRlMyIntegralView.setOnClickListener(null);
        mRlMyIntegralView = null;
    }
}
