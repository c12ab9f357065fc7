/*
 * Connects GroupDetailActivity's fields to views in its layout and routes clicks on four views to
 * onViewClicked, then undoes both in unbind. The one-argument constructor looks views up under the
 * window's decor view, so the activity's content must already be set. Each lookup is a required
 * one, so a missing id or a view of the wrong type fails at bind time rather than later. The four
 * clickable views are kept in fields only so unbind can remove their listeners.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.WXSlideButton;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;

    /**
     * Held so that unbind can detach the click listeners; rl_introduce and rl_notice have no
     * activity field of their own.
     */
    private View lookMoreView;
    private View outChatView;

    private View rlIntroduceView;

    private View rlNoticeView;

    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        // The string passed with each lookup names the field, and it appears in the error raised
        // when the view is missing or of the wrong type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
        target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        lookMoreView = view;
        // A DebouncingOnClickListener ignores a click that comes too soon after another, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.tvTopicIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_topic_introduce, "field 'tvTopicIntroduce'", TextView.class);
        target.tvTopicNotice = Utils.findRequiredViewAsType(source, R.id.tv_topic_notice, "field 'tvTopicNotice'", TextView.class);
        target.mSlideMsgTop = Utils.findRequiredViewAsType(source, R.id.mSlide_msg_top, "field 'mSlideMsgTop'", WXSlideButton.class);

        view = Utils.findRequiredView(source, R.id.tv_out_chat, "field 'tvOutChat' and method 'onViewClicked'");
        target.tvOutChat = Utils.castView(view, R.id.tv_out_chat, "field 'tvOutChat'", TextView.class);
        outChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This view only needs a click route, so no field on the activity is assigned for it.
        view = Utils.findRequiredView(source, R.id.rl_introduce, "method 'onViewClicked'");
        rlIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupDetailActivity target = this.target;
        // unbind may run only once. After the first call target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.tvLookMore = null;
        target.tvTopicName = null;
        target.tvTopicIntroduce = null;
        target.tvTopicNotice = null;
        target.mSlideMsgTop = null;
        target.tvOutChat = null;

        // Listeners are removed because each anonymous listener refers to the activity through
        // target.
        lookMoreView.setOnClickListener(null);
        lookMoreView = null;
        outChatView.setOnClickListener(null);
        outChatView = null;
        rlIntroduceView.setOnClickListener(null);
        rlIntroduceView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
    }
}
