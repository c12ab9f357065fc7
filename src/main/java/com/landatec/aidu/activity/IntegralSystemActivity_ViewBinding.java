/*
 * Connects an IntegralSystemActivity to the views of its layout. The constructor looks up each
 * view by id and stores it in the matching activity field. For sixteen of those views it also
 * installs a click listener that forwards to the activity's single onViewClicked method. The
 * binder keeps its own reference to every clickable view and to the activity, because unbind later
 * needs them to clear the activity's fields and detach each listener. The constructor needs the
 * layout already in place, and unbind may run only once per binder; a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.custom.CustomIntegralIndicator;
import com.landatec.aidu.weight.CustomLevelIndicator;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Implements Unbinder, so whoever holds this object calls unbind once to release the bindings; all
 * lookup and listener wiring happens in the constructors.
 */
public class IntegralSystemActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private IntegralSystemActivity target;
    /**
     * The sixteen View fields below hold the views that received a click listener. Unbind uses
     * them to remove those listeners, because it has already nulled the activity's own fields by
     * the time it detaches listeners.
     */
    private View tvSureView;
    private View rlPersonalDataView;
    private View rlBindPhoneView;
    private View rlBindWeixinView;
    private View rlFillCaseView;
    private View tvGroupMsgView;
    private View tvPublishTopicView;
    private View tvAnswerTopicView;
    private View tvPublishDailyView;
    private View tvCommentDailyView;
    private View tvSupportDailyView;
    private View tvAskDoctorView;
    private View tvFindSpecialistView;
    private View tvMediniceRecruitmentView;
    private View tvGeneDetectionView;
    private View tvBjHospitalView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * can be found; the layout must already be set on the window or every required lookup throws.
     */
    public IntegralSystemActivity_ViewBinding(IntegralSystemActivity integralSystemActivity) {
        this(integralSystemActivity, integralSystemActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws
     * IllegalStateException at once, and the quoted string naming the field (and method) goes into
     * that error message. A throw part-way leaves the earlier fields assigned and the later ones
     * untouched. The activity parameter is final because the sixteen anonymous listeners capture
     * it.
     */
    public IntegralSystemActivity_ViewBinding(final IntegralSystemActivity integralSystemActivity, View view) {
        this.target = integralSystemActivity;
        // findRequiredViewAsType does the lookup and the cast in one step and returns the view
        // typed as the requested class, here Toolbar.
        integralSystemActivity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        integralSystemActivity.mRecyclerview = Utils.findRequiredViewAsType(view, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        integralSystemActivity.mEditText = Utils.findRequiredViewAsType(view, R.id.mEditText, "field 'mEditText'", EditText.class);
        // Clickable views are fetched untyped first, so the same object can be cast into the
        // activity field and also kept in tvSureView for listener removal.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        // The cast throws if the layout's tv_sure is not a Button or a subclass of it.
        integralSystemActivity.tvSure = Utils.castView(findRequiredView, R.id.tv_sure, "field 'tvSure'", Button.class);
        // Saved before the listener is attached; unbind calls setOnClickListener on this field and
        // expects it to be non-null.
        this.tvSureView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread. That gate is shared by all its instances, so two
        // very fast taps on different views here produce one onViewClicked call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every listener passes the clicked view, so onViewClicked has to tell the sixteen
                // sources apart from that argument alone.
                integralSystemActivity.onViewClicked(view2);
            }
        });
        // From here to tvEverydayTaskOne the views are display-only: they are bound to activity
        // fields but get no listener and no saved View reference.
        integralSystemActivity.imgAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        integralSystemActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        integralSystemActivity.tvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        integralSystemActivity.tvLevelTitle = Utils.findRequiredViewAsType(view, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
        integralSystemActivity.tvLevelDays = Utils.findRequiredViewAsType(view, R.id.tv_level_days, "field 'tvLevelDays'", TextView.class);
        integralSystemActivity.imgLevelIcon = Utils.findRequiredViewAsType(view, R.id.img_level_icon, "field 'imgLevelIcon'", ImageView.class);
        integralSystemActivity.customLevelIndicator = Utils.findRequiredViewAsType(view, R.id.customLevelIndicator, "field 'customLevelIndicator'", CustomLevelIndicator.class);
        integralSystemActivity.llEquity = Utils.findRequiredViewAsType(view, R.id.ll_equity, "field 'llEquity'", LinearLayout.class);
        integralSystemActivity.llCheats = Utils.findRequiredViewAsType(view, R.id.ll_cheats, "field 'llCheats'", LinearLayout.class);
        integralSystemActivity.ll_task = Utils.findRequiredViewAsType(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
        integralSystemActivity.tvEverydayTaskOne = Utils.findRequiredViewAsType(view, R.id.tv_everyday_task_one, "field 'tvEverydayTaskOne'", TextView.class);
        // The checkboxes are bound without listeners; taps are taken by the surrounding
        // RelativeLayout rows bound next, such as rl_personal_data.
        integralSystemActivity.checkboxPersonalData = Utils.findRequiredViewAsType(view, R.id.checkbox_personal_data, "field 'checkboxPersonalData'", CheckBox.class);
        // Same steps as tv_sure: an untyped lookup, a cast to RelativeLayout, the View kept for
        // unbind, then a forwarding listener attached.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_personal_data, "field 'rlPersonalData' and method 'onViewClicked'");
        integralSystemActivity.rlPersonalData = Utils.castView(findRequiredView2, R.id.rl_personal_data, "field 'rlPersonalData'", RelativeLayout.class);
        this.rlPersonalDataView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.checkboxBindPhone = Utils.findRequiredViewAsType(view, R.id.checkbox_bind_phone, "field 'checkboxBindPhone'", CheckBox.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onViewClicked'");
        integralSystemActivity.rlBindPhone = Utils.castView(findRequiredView3, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
        this.rlBindPhoneView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        // This checkbox id is spelled check_box_bind_weixin, unlike checkbox_personal_data and
        // checkbox_bind_phone, so a layout edit must keep each id exactly as written here.
        integralSystemActivity.checkBoxBindWeixin = Utils.findRequiredViewAsType(view, R.id.check_box_bind_weixin, "field 'checkBoxBindWeixin'", CheckBox.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_bind_weixin, "field 'rlBindWeixin' and method 'onViewClicked'");
        integralSystemActivity.rlBindWeixin = Utils.castView(findRequiredView4, R.id.rl_bind_weixin, "field 'rlBindWeixin'", RelativeLayout.class);
        this.rlBindWeixinView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.checkBoxFillCase = Utils.findRequiredViewAsType(view, R.id.check_box_fill_case, "field 'checkBoxFillCase'", CheckBox.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_fill_case, "field 'rlFillCase' and method 'onViewClicked'");
        integralSystemActivity.rlFillCase = Utils.castView(findRequiredView5, R.id.rl_fill_case, "field 'rlFillCase'", RelativeLayout.class);
        this.rlFillCaseView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        // Seven more plain field bindings follow, none with click handling.
        integralSystemActivity.mCustomIntegralIndicator = Utils.findRequiredViewAsType(view, R.id.mCustomIntegralIndicator, "field 'mCustomIntegralIndicator'", CustomIntegralIndicator.class);
        integralSystemActivity.cardRecyclerView = Utils.findRequiredViewAsType(view, R.id.cardRecyclerView, "field 'cardRecyclerView'", RecyclerView.class);
        // Bound as a NestedScrollView, so the cast throws if the layout's element is some other
        // class such as a plain ScrollView.
        integralSystemActivity.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        integralSystemActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        integralSystemActivity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        integralSystemActivity.zLoading = Utils.findRequiredViewAsType(view, R.id.z_loading, "field 'zLoading'", ZLoadingView.class);
        // From here each task comes as a pair: a tv_task_* text bound as a plain field, then the
        // matching tv_* view that also gets a listener. For example, tv_task_group_msg is
        // display-only while tv_group_msg forwards clicks.
        integralSystemActivity.tvTaskGroupMsg = Utils.findRequiredViewAsType(view, R.id.tv_task_group_msg, "field 'tvTaskGroupMsg'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_group_msg, "field 'tvGroupMsg' and method 'onViewClicked'");
        integralSystemActivity.tvGroupMsg = Utils.castView(findRequiredView6, R.id.tv_group_msg, "field 'tvGroupMsg'", TextView.class);
        this.tvGroupMsgView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskPublishTopic = Utils.findRequiredViewAsType(view, R.id.tv_task_publish_topic, "field 'tvTaskPublishTopic'", TextView.class);
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_publish_topic, "field 'tvPublishTopic' and method 'onViewClicked'");
        integralSystemActivity.tvPublishTopic = Utils.castView(findRequiredView7, R.id.tv_publish_topic, "field 'tvPublishTopic'", TextView.class);
        this.tvPublishTopicView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskAnswerTopic = Utils.findRequiredViewAsType(view, R.id.tv_task_answer_topic, "field 'tvTaskAnswerTopic'", TextView.class);
        // Unlike the rows above, these task views are cast to TextView, so any TextView subclass
        // in the layout, a Button included, is accepted.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_answer_topic, "field 'tvAnswerTopic' and method 'onViewClicked'");
        integralSystemActivity.tvAnswerTopic = Utils.castView(findRequiredView8, R.id.tv_answer_topic, "field 'tvAnswerTopic'", TextView.class);
        this.tvAnswerTopicView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskPublishDaily = Utils.findRequiredViewAsType(view, R.id.tv_task_publish_daily, "field 'tvTaskPublishDaily'", TextView.class);
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_publish_daily, "field 'tvPublishDaily' and method 'onViewClicked'");
        integralSystemActivity.tvPublishDaily = Utils.castView(findRequiredView9, R.id.tv_publish_daily, "field 'tvPublishDaily'", TextView.class);
        this.tvPublishDailyView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskCommentDaily = Utils.findRequiredViewAsType(view, R.id.tv_task_comment_daily, "field 'tvTaskCommentDaily'", TextView.class);
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_comment_daily, "field 'tvCommentDaily' and method 'onViewClicked'");
        integralSystemActivity.tvCommentDaily = Utils.castView(findRequiredView10, R.id.tv_comment_daily, "field 'tvCommentDaily'", TextView.class);
        this.tvCommentDailyView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskSupportDaily = Utils.findRequiredViewAsType(view, R.id.tv_task_support_daily, "field 'tvTaskSupportDaily'", TextView.class);
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tv_support_daily, "field 'tvSupportDaily' and method 'onViewClicked'");
        integralSystemActivity.tvSupportDaily = Utils.castView(findRequiredView11, R.id.tv_support_daily, "field 'tvSupportDaily'", TextView.class);
        this.tvSupportDailyView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskAskDoctor = Utils.findRequiredViewAsType(view, R.id.tv_task_ask_doctor, "field 'tvTaskAskDoctor'", TextView.class);
        View findRequiredView12 = Utils.findRequiredView(view, R.id.tv_ask_doctor, "field 'tvAskDoctor' and method 'onViewClicked'");
        integralSystemActivity.tvAskDoctor = Utils.castView(findRequiredView12, R.id.tv_ask_doctor, "field 'tvAskDoctor'", TextView.class);
        this.tvAskDoctorView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskFindSpecialist = Utils.findRequiredViewAsType(view, R.id.tv_task_find_specialist, "field 'tvTaskFindSpecialist'", TextView.class);
        View findRequiredView13 = Utils.findRequiredView(view, R.id.tv_find_specialist, "field 'tvFindSpecialist' and method 'onViewClicked'");
        integralSystemActivity.tvFindSpecialist = Utils.castView(findRequiredView13, R.id.tv_find_specialist, "field 'tvFindSpecialist'", TextView.class);
        this.tvFindSpecialistView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskMediniceRecruitment = Utils.findRequiredViewAsType(view, R.id.tv_task_medinice_recruitment, "field 'tvTaskMediniceRecruitment'", TextView.class);
        View findRequiredView14 = Utils.findRequiredView(view, R.id.tv_medinice_recruitment, "field 'tvMediniceRecruitment' and method 'onViewClicked'");
        integralSystemActivity.tvMediniceRecruitment = Utils.castView(findRequiredView14, R.id.tv_medinice_recruitment, "field 'tvMediniceRecruitment'", TextView.class);
        this.tvMediniceRecruitmentView = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        integralSystemActivity.tvTaskGeneDetection = Utils.findRequiredViewAsType(view, R.id.tv_task_gene_detection, "field 'tvTaskGeneDetection'", TextView.class);
        View findRequiredView15 = Utils.findRequiredView(view, R.id.tv_gene_detection, "field 'tvGeneDetection' and method 'onViewClicked'");
        integralSystemActivity.tvGeneDetection = Utils.castView(findRequiredView15, R.id.tv_gene_detection, "field 'tvGeneDetection'", TextView.class);
        this.tvGeneDetectionView = findRequiredView15;
        findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
        // Last pair. tv_bj_hospital gets the sixteenth listener, and tvBjHospitalView is the last
        // saved View field.
        integralSystemActivity.tvTaskBjHospital = Utils.findRequiredViewAsType(view, R.id.tv_task_bj_hospital, "field 'tvTaskBjHospital'", TextView.class);
        View findRequiredView16 = Utils.findRequiredView(view, R.id.tv_bj_hospital, "field 'tvBjHospital' and method 'onViewClicked'");
        integralSystemActivity.tvBjHospital = Utils.castView(findRequiredView16, R.id.tv_bj_hospital, "field 'tvBjHospital'", TextView.class);
        this.tvBjHospitalView = findRequiredView16;
        findRequiredView16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                integralSystemActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the rest of the method can still reach
        // the activity.
        IntegralSystemActivity integralSystemActivity = this.target;
        // A null target means unbind already ran on this binder; the throw stops a second pass
        // from calling setOnClickListener on View fields that are now null.
        if (integralSystemActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else marks the binder as spent, so any later call hits
        // the check above.
        this.target = null;
        // Nulls all 51 activity fields set in the constructor, so the activity stops holding its
        // view tree. Activity code that reads these fields after unbind will see null.
        integralSystemActivity.toolBar = null;
        integralSystemActivity.mRecyclerview = null;
        integralSystemActivity.mEditText = null;
        integralSystemActivity.tvSure = null;
        integralSystemActivity.imgAvatar = null;
        integralSystemActivity.tvUserName = null;
        integralSystemActivity.tvLevel = null;
        integralSystemActivity.tvLevelTitle = null;
        integralSystemActivity.tvLevelDays = null;
        integralSystemActivity.imgLevelIcon = null;
        integralSystemActivity.customLevelIndicator = null;
        integralSystemActivity.llEquity = null;
        integralSystemActivity.llCheats = null;
        integralSystemActivity.ll_task = null;
        integralSystemActivity.tvEverydayTaskOne = null;
        integralSystemActivity.checkboxPersonalData = null;
        integralSystemActivity.rlPersonalData = null;
        integralSystemActivity.checkboxBindPhone = null;
        integralSystemActivity.rlBindPhone = null;
        integralSystemActivity.checkBoxBindWeixin = null;
        integralSystemActivity.rlBindWeixin = null;
        integralSystemActivity.checkBoxFillCase = null;
        integralSystemActivity.rlFillCase = null;
        integralSystemActivity.mCustomIntegralIndicator = null;
        integralSystemActivity.cardRecyclerView = null;
        integralSystemActivity.mNestedScrollView = null;
        integralSystemActivity.llLoading = null;
        integralSystemActivity.tvRight = null;
        integralSystemActivity.zLoading = null;
        integralSystemActivity.tvTaskGroupMsg = null;
        integralSystemActivity.tvGroupMsg = null;
        integralSystemActivity.tvTaskPublishTopic = null;
        integralSystemActivity.tvPublishTopic = null;
        integralSystemActivity.tvTaskAnswerTopic = null;
        integralSystemActivity.tvAnswerTopic = null;
        integralSystemActivity.tvTaskPublishDaily = null;
        integralSystemActivity.tvPublishDaily = null;
        integralSystemActivity.tvTaskCommentDaily = null;
        integralSystemActivity.tvCommentDaily = null;
        integralSystemActivity.tvTaskSupportDaily = null;
        integralSystemActivity.tvSupportDaily = null;
        integralSystemActivity.tvTaskAskDoctor = null;
        integralSystemActivity.tvAskDoctor = null;
        integralSystemActivity.tvTaskFindSpecialist = null;
        integralSystemActivity.tvFindSpecialist = null;
        integralSystemActivity.tvTaskMediniceRecruitment = null;
        integralSystemActivity.tvMediniceRecruitment = null;
        integralSystemActivity.tvTaskGeneDetection = null;
        integralSystemActivity.tvGeneDetection = null;
        integralSystemActivity.tvTaskBjHospital = null;
        integralSystemActivity.tvBjHospital = null;
        // Removing each listener matters because the anonymous listeners hold the activity, and a
        // view that outlives the activity would otherwise keep it reachable; the saved View is
        // then dropped too.
        this.tvSureView.setOnClickListener(null);
        this.tvSureView = null;
        this.rlPersonalDataView.setOnClickListener(null);
        this.rlPersonalDataView = null;
        this.rlBindPhoneView.setOnClickListener(null);
        this.rlBindPhoneView = null;
        this.rlBindWeixinView.setOnClickListener(null);
        this.rlBindWeixinView = null;
        this.rlFillCaseView.setOnClickListener(null);
        this.rlFillCaseView = null;
        this.tvGroupMsgView.setOnClickListener(null);
        this.tvGroupMsgView = null;
        this.tvPublishTopicView.setOnClickListener(null);
        this.tvPublishTopicView = null;
        this.tvAnswerTopicView.setOnClickListener(null);
        this.tvAnswerTopicView = null;
        this.tvPublishDailyView.setOnClickListener(null);
        this.tvPublishDailyView = null;
        this.tvCommentDailyView.setOnClickListener(null);
        this.tvCommentDailyView = null;
        this.tvSupportDailyView.setOnClickListener(null);
        this.tvSupportDailyView = null;
        this.tvAskDoctorView.setOnClickListener(null);
        this.tvAskDoctorView = null;
        this.tvFindSpecialistView.setOnClickListener(null);
        this.tvFindSpecialistView = null;
        this.tvMediniceRecruitmentView.setOnClickListener(null);
        this.tvMediniceRecruitmentView = null;
        this.tvGeneDetectionView.setOnClickListener(null);
        this.tvGeneDetectionView = null;
        // Sixteen removals in all, one per listener set in the constructor. Adding a clickable
        // view means adding a saved field, a listener in the constructor and a removal here.
        this.tvBjHospitalView.setOnClickListener(null);
        this.tvBjHospitalView = null;
    }
}
