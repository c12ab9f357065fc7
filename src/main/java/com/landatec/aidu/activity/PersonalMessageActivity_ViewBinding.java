/*
 * Binds the views of PersonalMessageActivity's layout to the activity's fields and wires eleven of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each view by
 * resource id inside a source view and casts it to the field's declared type. For each clickable
 * view it also keeps its own reference and installs a debouncing click listener. unbind() reverses
 * this: it nulls every activity field it set, then detaches the eleven listeners through those
 * kept references. Construction must happen after the layout is in place, and unbind() may run
 * only once per binding object.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Holds the activity being bound, plus one View per clickable element, so that unbind() can still
 * reach those views and detach their listeners after the activity's own fields have been nulled.
 */
public class PersonalMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats a null value here as proof that
     * it already ran.
     */
    private PersonalMessageActivity target;

    /**
     * The same views as the matching activity fields, held separately here. Each carries a
     * listener that captures the activity, which is why unbind() clears them to drop that
     * reference.
     */
    private View imgUserphotoClickView;
    private View rlNicknameClickView;
    private View rlSexClickView;
    private View rlAgeClickView;
    private View rlAddressClickView;
    private View tvGoodFieldClickView;
    private View tvPersonalProfileClickView;
    private View tvServiceTypeClickView;
    private View rlInviteCodeClickView;
    private View rlAttentionCancerClickView;
    private View rlWantHelpClickView;

    /**
     * Searches the window's decor view, so the activity must already have set its content view.
     * Called earlier, the ids cannot be found and the first required lookup, toolBar, throws.
     */
    public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in source order. If a lookup fails partway, the fields and listeners set before it
     * stay in place and the exception leaves the constructor, so no Unbinder is returned to undo
     * them.
     */
    public PersonalMessageActivity_ViewBinding(final PersonalMessageActivity target, View source) {
        this.target = target;

        // A required lookup: a missing id, or a view that is not a Toolbar, ends binding with an
        // exception whose message names 'toolBar'.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.imgRightPhone = Utils.findRequiredViewAsType(source, R.id.img_right_phone, "field 'imgRightPhone'", ImageView.class);
        // For clickable views the untyped lookup comes first and the cast second, so one View
        // object serves both the typed activity field and the listener. The description names both
        // the field and the method, so an error message covers both uses.
        View imgUserphotoClickView = Utils.findRequiredView(source, R.id.img_userphoto, "field 'imgUserphoto' and method 'onViewClicked'");
        target.imgUserphoto = Utils.castView(imgUserphotoClickView, R.id.img_userphoto, "field 'imgUserphoto'", ImageView.class);
        // Kept here because unbind() nulls target.imgUserphoto before it removes listeners, and
        // could not reach the view through the activity afterwards.
        this.imgUserphotoClickView = imgUserphotoClickView;
        // The debouncing listener filters rapid repeated clicks before doClick runs, so a quick
        // double tap reaches onViewClicked only once.
        imgUserphotoClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view funnels into this one method with the clicked view as its
                // argument, so the activity must tell the cases apart itself, for example by view
                // id.
                target.onViewClicked(p0);
            }
        });
        // editNickname is bound as a plain EditText with no listener; only the rlNickname row next
        // to it reacts to clicks.
        target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
        View rlNicknameClickView = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
        target.rlNickname = Utils.castView(rlNicknameClickView, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
        this.rlNicknameClickView = rlNicknameClickView;
        rlNicknameClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display fields such as imgRightSex and tvSex get no listener; only the rlSex row is
        // clickable.
        target.imgRightSex = Utils.findRequiredViewAsType(source, R.id.img_right_sex, "field 'imgRightSex'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        View rlSexClickView = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(rlSexClickView, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        this.rlSexClickView = rlSexClickView;
        rlSexClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgRightAge = Utils.findRequiredViewAsType(source, R.id.img_right_age, "field 'imgRightAge'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        View rlAgeClickView = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
        target.rlAge = Utils.castView(rlAgeClickView, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
        this.rlAgeClickView = rlAgeClickView;
        rlAgeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgRightAddress = Utils.findRequiredViewAsType(source, R.id.img_right_address, "field 'imgRightAddress'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View rlAddressClickView = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(rlAddressClickView, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        this.rlAddressClickView = rlAddressClickView;
        rlAddressClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four text views are display-only and are bound unconditionally, so the layout must
        // contain them whether or not they are shown.
        target.tvProfessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_profession_title, "field 'tvProfessionTitle'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvDepartments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tvDepartments'", TextView.class);
        target.tvGoodCancer = Utils.findRequiredViewAsType(source, R.id.tv_good_cancer, "field 'tvGoodCancer'", TextView.class);
        // Unlike the rows above, tvGoodField is a TextView that is itself clickable, so the
        // TextView cast and the listener apply to the same view.
        View tvGoodFieldClickView = Utils.findRequiredView(source, R.id.tv_good_field, "field 'tvGoodField' and method 'onViewClicked'");
        target.tvGoodField = Utils.castView(tvGoodFieldClickView, R.id.tv_good_field, "field 'tvGoodField'", TextView.class);
        this.tvGoodFieldClickView = tvGoodFieldClickView;
        tvGoodFieldClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvPersonalProfileClickView = Utils.findRequiredView(source, R.id.tv_personal_profile, "field 'tvPersonalProfile' and method 'onViewClicked'");
        target.tvPersonalProfile = Utils.castView(tvPersonalProfileClickView, R.id.tv_personal_profile, "field 'tvPersonalProfile'", TextView.class);
        this.tvPersonalProfileClickView = tvPersonalProfileClickView;
        tvPersonalProfileClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvServiceTypeClickView = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onViewClicked'");
        target.tvServiceType = Utils.castView(tvServiceTypeClickView, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        this.tvServiceTypeClickView = tvServiceTypeClickView;
        tvServiceTypeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llDoctor and llDoctorEdit are only bound here; showing or hiding them is left to the
        // activity.
        target.llDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
        target.llDoctorEdit = Utils.findRequiredViewAsType(source, R.id.ll_doctor_edit, "field 'llDoctorEdit'", LinearLayout.class);
        // The cast requires a NestedScrollView or a subclass under this id; a plain ScrollView in
        // the layout would fail the type check.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.imgRightCode = Utils.findRequiredViewAsType(source, R.id.img_right_code, "field 'imgRightCode'", ImageView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        // rlInviteCode, rlAttentionCancer and rlWantHelp follow the same lookup, cast, store and
        // listen sequence as the rows above, each adding one of the eleven stored click views.
        View rlInviteCodeClickView = Utils.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode' and method 'onViewClicked'");
        target.rlInviteCode = Utils.castView(rlInviteCodeClickView, R.id.rl_invite_code, "field 'rlInviteCode'", RelativeLayout.class);
        this.rlInviteCodeClickView = rlInviteCodeClickView;
        rlInviteCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.tvAttentionCancer = Utils.findRequiredViewAsType(source, R.id.tv_attention_cancer, "field 'tvAttentionCancer'", TextView.class);
        View rlAttentionCancerClickView = Utils.findRequiredView(source, R.id.rl_attention_cancer, "field 'rlAttentionCancer' and method 'onViewClicked'");
        target.rlAttentionCancer = Utils.castView(rlAttentionCancerClickView, R.id.rl_attention_cancer, "field 'rlAttentionCancer'", RelativeLayout.class);
        this.rlAttentionCancerClickView = rlAttentionCancerClickView;
        rlAttentionCancerClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWantHelp = Utils.findRequiredViewAsType(source, R.id.tv_want_help, "field 'tvWantHelp'", TextView.class);
        View rlWantHelpClickView = Utils.findRequiredView(source, R.id.rl_want_help, "field 'rlWantHelp' and method 'onViewClicked'");
        target.rlWantHelp = Utils.castView(rlWantHelpClickView, R.id.rl_want_help, "field 'rlWantHelp'", RelativeLayout.class);
        this.rlWantHelpClickView = rlWantHelpClickView;
        rlWantHelpClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. If binding reaches here, all 33 activity fields and all 11 listeners are
        // set.
        target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonalMessageActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once
        // per binding object.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so that even if a later step fails, a repeat call is
        // still rejected.
        this.target = null;

        // Nulling these fields lets the views be collected once the activity releases its layout.
        // Activity code that reads any of them after unbind() gets null.
        target.toolBar = null;
        target.imgRightPhone = null;
        target.imgUserphoto = null;
        target.editNickname = null;
        target.rlNickname = null;
        target.imgRightSex = null;
        target.tvSex = null;
        target.rlSex = null;
        target.imgRightAge = null;
        target.tvAge = null;
        target.rlAge = null;
        target.imgRightAddress = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvProfessionTitle = null;
        target.tvHospital = null;
        target.tvDepartments = null;
        target.tvGoodCancer = null;
        target.tvGoodField = null;
        target.tvPersonalProfile = null;
        target.tvServiceType = null;
        target.llDoctor = null;
        target.llDoctorEdit = null;
        target.mNestedScrollView = null;
        target.imgRightCode = null;
        target.tvInviteCode = null;
        target.rlInviteCode = null;
        target.tvIdentity = null;
        target.tvAttentionCancer = null;
        target.rlAttentionCancer = null;
        target.tvWantHelp = null;
        target.rlWantHelp = null;
        target.llOption = null;

        // setOnClickListener(null) detaches the debouncing listener, which holds the activity
        // through its captured target, and the stored field is then nulled. The 11 pairs below
        // match the 11 listeners installed in the constructor.
        imgUserphotoClickView.setOnClickListener(null);
        imgUserphotoClickView = null;
        rlNicknameClickView.setOnClickListener(null);
        rlNicknameClickView = null;
        rlSexClickView.setOnClickListener(null);
        rlSexClickView = null;
        rlAgeClickView.setOnClickListener(null);
        rlAgeClickView = null;
        rlAddressClickView.setOnClickListener(null);
        rlAddressClickView = null;
        tvGoodFieldClickView.setOnClickListener(null);
        tvGoodFieldClickView = null;
        tvPersonalProfileClickView.setOnClickListener(null);
        tvPersonalProfileClickView = null;
        tvServiceTypeClickView.setOnClickListener(null);
        tvServiceTypeClickView = null;
        rlInviteCodeClickView.setOnClickListener(null);
        rlInviteCodeClickView = null;
        rlAttentionCancerClickView.setOnClickListener(null);
        rlAttentionCancerClickView = null;
        rlWantHelpClickView.setOnClickListener(null);
        // Each pair touches only its own view, so the order among the pairs does not matter.
        rlWantHelpClickView = null;
    }
}
