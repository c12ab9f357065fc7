/*
 * Connects PlayCourseActivity to the views of its layout: a NormalGSYVideoPlayer, intro and
 * leave-word sections, danmaku controls, two recycler lists, an EditText, a Banner, and the price
 * and VIP views. The constructor resolves each id in a source view and casts it to the activity
 * field's type. For eleven of those views it also stores the view and attaches a debouncing click
 * listener that calls the activity's shared onViewClicked(View). unbind() nulls all 29 activity
 * fields, then detaches the eleven listeners through the stored views, and refuses to run a second
 * time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ms.banner.Banner;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

/**
 * Binding object for a single PlayCourseActivity. Its eleven View fields mirror the clickable
 * activity fields, so listeners can still be removed after those activity fields are cleared.
 */
public class PlayCourseActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: set in the constructor, and nulled as the first step of unbind().
     */
    private PlayCourseActivity target;

    private View imgBackClickView;
    private View imgVideoShareClickView;
    private View imgPlayClickView;
    private View linearIntroClickView;
    private View linearLeaveWordClickView;
    private View imgDanmakuCloseClickView;
    private View tvSendDanmakuClickView;
    private View tvTitleControlClickView;
    private View tvSendLeaveWordClickView;
    private View tvPriceClickView;
    private View tvBuyVipClickView;

    /**
     * Uses the window's decor view as the search root, so call it only after the content view is
     * set. Otherwise the first required lookup, mPlayer, throws.
     */
    public PlayCourseActivity_ViewBinding(PlayCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it; that capture is why unbind()
     * must detach the listeners.
     */
    public PlayCourseActivity_ViewBinding(final PlayCourseActivity target, View source) {
        this.target = target;

        // mPlayer must be a NormalGSYVideoPlayer or a subclass of it. Any other view class under
        // this id fails the cast and stops binding, leaving the later fields unset.
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", NormalGSYVideoPlayer.class);
        // imgBack is looked up untyped first, so the same View can be stored for unbind() and also
        // cast for the activity field.
        View imgBackClickView = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(imgBackClickView, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.imgBackClickView = imgBackClickView;
        imgBackClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call the same onViewClicked with the clicked view. Adding a
                // new clickable view here therefore also needs a matching case in the activity's
                // handler.
                target.onViewClicked(p0);
            }
        });
        View imgVideoShareClickView = Utils.findRequiredView(source, R.id.img_video_share, "field 'imgVideoShare' and method 'onViewClicked'");
        target.imgVideoShare = Utils.castView(imgVideoShareClickView, R.id.img_video_share, "field 'imgVideoShare'", ImageView.class);
        this.imgVideoShareClickView = imgVideoShareClickView;
        imgVideoShareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View imgPlayClickView = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
        target.imgPlay = Utils.castView(imgPlayClickView, R.id.img_play, "field 'imgPlay'", ImageView.class);
        this.imgPlayClickView = imgPlayClickView;
        imgPlayClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        // viewIntro uses the untyped lookup with no cast, so any View class satisfies it; only the
        // id has to exist.
        target.viewIntro = Utils.findRequiredView(source, R.id.view_intro, "field 'viewIntro'");
        View linearIntroClickView = Utils.findRequiredView(source, R.id.linear_intro, "field 'linearIntro' and method 'onViewClicked'");
        target.linearIntro = Utils.castView(linearIntroClickView, R.id.linear_intro, "field 'linearIntro'", LinearLayout.class);
        this.linearIntroClickView = linearIntroClickView;
        linearIntroClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewLeaveWord likewise only has to exist under its id, whatever its class.
        target.viewLeaveWord = Utils.findRequiredView(source, R.id.view_leave_word, "field 'viewLeaveWord'");
        View linearLeaveWordClickView = Utils.findRequiredView(source, R.id.linear_leave_word, "field 'linearLeaveWord' and method 'onViewClicked'");
        target.linearLeaveWord = Utils.castView(linearLeaveWordClickView, R.id.linear_leave_word, "field 'linearLeaveWord'", LinearLayout.class);
        this.linearLeaveWordClickView = linearLeaveWordClickView;
        linearLeaveWordClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgDanmakuClose and tvSendDanmaku are both clickable and share the one handler with
        // linearIntro and linearLeaveWord above.
        View imgDanmakuCloseClickView = Utils.findRequiredView(source, R.id.img_danmaku_close, "field 'imgDanmakuClose' and method 'onViewClicked'");
        target.imgDanmakuClose = Utils.castView(imgDanmakuCloseClickView, R.id.img_danmaku_close, "field 'imgDanmakuClose'", ImageView.class);
        this.imgDanmakuCloseClickView = imgDanmakuCloseClickView;
        imgDanmakuCloseClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvSendDanmakuClickView = Utils.findRequiredView(source, R.id.tv_send_danmaku, "field 'tvSendDanmaku' and method 'onViewClicked'");
        target.tvSendDanmaku = Utils.castView(tvSendDanmakuClickView, R.id.tv_send_danmaku, "field 'tvSendDanmaku'", TextView.class);
        this.tvSendDanmakuClickView = tvSendDanmakuClickView;
        tvSendDanmakuClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.imgArrows = Utils.findRequiredViewAsType(source, R.id.img_arrows, "field 'imgArrows'", ImageView.class);
        View tvTitleControlClickView = Utils.findRequiredView(source, R.id.tv_title_control, "field 'tvTitleControl' and method 'onViewClicked'");
        target.tvTitleControl = Utils.castView(tvTitleControlClickView, R.id.tv_title_control, "field 'tvTitleControl'", TextView.class);
        this.tvTitleControlClickView = tvTitleControlClickView;
        tvTitleControlClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiversity = Utils.findRequiredViewAsType(source, R.id.tv_diversity, "field 'tvDiversity'", TextView.class);
        target.tvDiversityNum = Utils.findRequiredViewAsType(source, R.id.tv_diversity_num, "field 'tvDiversityNum'", TextView.class);
        target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
        // mRecyclerviewDiversity is typed as the androidx RecyclerView, while mRecyclerviewComment
        // below uses XRecyclerView. Each layout element must be of its matching class or a
        // subclass of it.
        target.mRecyclerviewDiversity = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_diversity, "field 'mRecyclerviewDiversity'", RecyclerView.class);
        target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_Intro, "field 'llIntro'", LinearLayout.class);
        target.mRecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_comment, "field 'mRecyclerviewComment'", XRecyclerView.class);
        // editLeaveWord has no listener; of the views near it, only tvSendLeaveWord reacts to
        // clicks.
        target.editLeaveWord = Utils.findRequiredViewAsType(source, R.id.edit_leave_word, "field 'editLeaveWord'", EditText.class);
        View tvSendLeaveWordClickView = Utils.findRequiredView(source, R.id.tv_send_leave_word, "field 'tvSendLeaveWord' and method 'onViewClicked'");
        target.tvSendLeaveWord = Utils.castView(tvSendLeaveWordClickView, R.id.tv_send_leave_word, "field 'tvSendLeaveWord'", TextView.class);
        this.tvSendLeaveWordClickView = tvSendLeaveWordClickView;
        tvSendLeaveWordClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottomLeaveWord = Utils.findRequiredViewAsType(source, R.id.rl_bottom_leave_word, "field 'rlBottomLeaveWord'", RelativeLayout.class);
        target.tvLeaveWord = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tvLeaveWord'", TextView.class);
        // mBanner must be the imported Banner class or a subclass; it is bound but gets no
        // listener here.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        // tvPrice and tvBuyVip are the last two of the eleven clickable views, each stored for
        // unbind() like the others.
        View tvPriceClickView = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(tvPriceClickView, R.id.tv_price, "field 'tvPrice'", TextView.class);
        this.tvPriceClickView = tvPriceClickView;
        tvPriceClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvBuyVipClickView = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'onViewClicked'");
        target.tvBuyVip = Utils.castView(tvBuyVipClickView, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
        this.tvBuyVipClickView = tvBuyVipClickView;
        tvBuyVipClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; rlBuy gets no listener. If binding reaches here, all 29 fields and 11
        // listeners are in place.
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PlayCourseActivity target = this.target;
        // A repeat call sees the null left by the first call and throws instead of touching
        // already-cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so a failure further down still leaves the binding
        // marked as cleared.
        this.target = null;

        // After these assignments, activity code that reads mPlayer or any other bound field gets
        // null, so code running after unbind() must not dereference them.
        target.mPlayer = null;
        target.imgBack = null;
        target.imgVideoShare = null;
        target.imgPlay = null;
        target.tvDescription = null;
        target.tvIntro = null;
        target.viewIntro = null;
        target.linearIntro = null;
        target.viewLeaveWord = null;
        target.linearLeaveWord = null;
        target.imgDanmakuClose = null;
        target.tvSendDanmaku = null;
        target.tvCourseTitle = null;
        target.imgArrows = null;
        target.tvTitleControl = null;
        target.tvDiversity = null;
        target.tvDiversityNum = null;
        target.tvStudyNum = null;
        target.mRecyclerviewDiversity = null;
        target.llIntro = null;
        target.mRecyclerviewComment = null;
        target.editLeaveWord = null;
        target.tvSendLeaveWord = null;
        target.rlBottomLeaveWord = null;
        target.tvLeaveWord = null;
        target.mBanner = null;
        target.tvPrice = null;
        target.tvBuyVip = null;
        target.rlBuy = null;

        // Each stored view loses its debouncing listener and the binding drops its reference.
        // These 11 pairs mirror the 11 listeners set in the constructor, in the same order.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        imgVideoShareClickView.setOnClickListener(null);
        imgVideoShareClickView = null;
        imgPlayClickView.setOnClickListener(null);
        imgPlayClickView = null;
        linearIntroClickView.setOnClickListener(null);
        linearIntroClickView = null;
        linearLeaveWordClickView.setOnClickListener(null);
        linearLeaveWordClickView = null;
        imgDanmakuCloseClickView.setOnClickListener(null);
        imgDanmakuCloseClickView = null;
        tvSendDanmakuClickView.setOnClickListener(null);
        tvSendDanmakuClickView = null;
        tvTitleControlClickView.setOnClickListener(null);
        tvTitleControlClickView = null;
        tvSendLeaveWordClickView.setOnClickListener(null);
        tvSendLeaveWordClickView = null;
        tvPriceClickView.setOnClickListener(null);
        tvPriceClickView = null;
        tvBuyVipClickView.setOnClickListener(null);
        // Once this runs, the binding holds neither the activity nor any view, so it can be
        // discarded.
        tvBuyVipClickView = null;
    }
}
