/*
 * Wires AnswerDetailFragment's views by id into its fields and routes clicks on nine of them to
 * target.onViewClicked. The clicked view is passed along, so one handler can tell them apart by
 * id. The constructor looks every view up in source; a missing id throws with the quoted
 * description naming the field and method. Clickable views are also kept in this binder's own
 * fields, so unbind can detach their listeners after nulling the fragment's fields. unbind may run
 * only once; the target reference records whether it has.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.PileLayout;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class AnswerDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; clearing it is what makes a second unbind throw.
     */
    private AnswerDetailFragment target;

    /**
     * Each click target keeps the raw view that received a listener, independent of the fragment's
     * fields, so unbind can still reach it after those fields are set to null.
     */
    private View imgUserPhotoClickTarget;
    private View imgAttentionClickTarget;
    private View mRecyclerviewClickTarget;
    private View tvLookMoreClickTarget;
    private View editAddCommentClickTarget;
    private View rlHaveUseableClickTarget;
    private View rlCollectionClickTarget;
    private View rlCommentClickTarget;
    private View tvRewardClickTarget;

    public AnswerDetailFragment_ViewBinding(AnswerDetailFragment target, View source) {
        this.target = target;

        // The same local is reused for each clickable lookup: findRequiredView finds the view,
        // then castView checks it against the field's type, so a layout with the wrong widget
        // class fails here rather than at first use.
        View view;
        view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'imgUserPhoto' and method 'onViewClicked'");
        target.imgUserPhoto = Utils.castView(view, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
        imgUserPhotoClickTarget = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. The listener calls the constructor's target parameter, not this.target, so
        // unbind removes it explicitly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvUserMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_attention, "field 'imgAttention' and method 'onViewClicked'");
        target.imgAttention = Utils.castView(view, R.id.img_attention, "field 'imgAttention'", ImageView.class);
        imgAttentionClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare LollipopFixedWebView here, or the typed lookup fails.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The listener sits on the RecyclerView view itself, not on its items, and sends clicks to
        // the same handler as the other views.
        view = Utils.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview' and method 'onViewClicked'");
        target.mRecyclerview = Utils.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        mRecyclerviewClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
        target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        tvLookMoreClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCommentPhoto = Utils.findRequiredViewAsType(source, R.id.img_comment_photo, "field 'imgCommentPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edit_add_comment, "field 'editAddComment' and method 'onViewClicked'");
        // Cast to TextView, so any TextView subclass in the layout is accepted.
        target.editAddComment = Utils.castView(view, R.id.edit_add_comment, "field 'editAddComment'", TextView.class);
        editAddCommentClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // checkUseable gets no listener; clicks are bound to rlHaveUseable instead, and
        // checkCollect and rlCollection below follow the same pattern.
        target.checkUseable = Utils.findRequiredViewAsType(source, R.id.check_useable, "field 'checkUseable'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_have_useable, "field 'rlHaveUseable' and method 'onViewClicked'");
        target.rlHaveUseable = Utils.castView(view, R.id.rl_have_useable, "field 'rlHaveUseable'", RelativeLayout.class);
        rlHaveUseableClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
        target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
        rlCollectionClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rlCommentClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
        target.imgCertificate = Utils.findRequiredViewAsType(source, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
        //赞赏

        target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
        // llReward and tvRewardNum are only bound; tvReward is the one reward view that takes
        // clicks.
        target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onViewClicked'");
        target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
        tvRewardClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //头像缩略
        target.mPileLayout = Utils.findRequiredViewAsType(source, R.id.mPileLayout, "field 'mPileLayout'", PileLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the field nulling
        // below still has the fragment to work on.
        AnswerDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled, so the fragment no longer holds views from a
        // layout that is being torn down.
        target.imgUserPhoto = null;
        target.tvUserName = null;
        target.tvUserMsg = null;
        target.imgAttention = null;
        target.mWebview = null;
        target.tvTime = null;
        target.mRecyclerview = null;
        target.tvLookMore = null;
        target.imgCommentPhoto = null;
        target.editAddComment = null;
        target.checkUseable = null;
        target.rlHaveUseable = null;
        target.checkCollect = null;
        target.rlCollection = null;
        target.tvComment = null;
        target.rlComment = null;
        target.llBtn = null;
        target.mNestedScrollView = null;
        target.imgDoctor = null;
        target.imgCertificate = null;
        target.tvRewardNum = null;
        target.llReward = null;
        target.tvReward = null;
        //头像缩略图
        target.mPileLayout = null;

        // Each click target is assigned in the constructor before it returns, so none is null
        // here; removing the listeners stops clicks from reaching onViewClicked after unbind.
        imgUserPhotoClickTarget.setOnClickListener(null);
        imgUserPhotoClickTarget = null;
        imgAttentionClickTarget.setOnClickListener(null);
        imgAttentionClickTarget = null;
        mRecyclerviewClickTarget.setOnClickListener(null);
        mRecyclerviewClickTarget = null;
        tvLookMoreClickTarget.setOnClickListener(null);
        tvLookMoreClickTarget = null;
        editAddCommentClickTarget.setOnClickListener(null);
        editAddCommentClickTarget = null;
        rlHaveUseableClickTarget.setOnClickListener(null);
        rlHaveUseableClickTarget = null;
        rlCollectionClickTarget.setOnClickListener(null);
        rlCollectionClickTarget = null;
        rlCommentClickTarget.setOnClickListener(null);
        rlCommentClickTarget = null;
        tvRewardClickTarget.setOnClickListener(null);
        tvRewardClickTarget = null;
    }
}
