/*
 * Connects the four view fields of PlayPreviouslyLiveActivity to their views and clears them again
 * on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class PlayPreviouslyLiveActivity_ViewBinding implements Unbinder {
    private PlayPreviouslyLiveActivity target;

    public PlayPreviouslyLiveActivity_ViewBinding(PlayPreviouslyLiveActivity target) {
        // Looks the views up in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlayPreviouslyLiveActivity_ViewBinding(PlayPreviouslyLiveActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type.
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", NormalGSYVideoPlayer.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PlayPreviouslyLiveActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayer = null;
        target.toolBar = null;
        target.slidingtabLayout = null;
        target.mViewPager = null;
    }
}
