package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

/**
 * Binds the ten views of CancerEncyclopediaDetailActivity into its fields and connects both back
 * images to its onViewClicked method. The two clickable views are also kept in fields of this
 * binder, so unbind can detach their listeners after the activity's own fields are cleared.
 * Lookups throw if an id is missing or the view has another type. unbind clears everything and may
 * run only once.
 */
public class CancerEncyclopediaDetailActivity_ViewBinding implements Unbinder {
    private CancerEncyclopediaDetailActivity target;

    private View imgBackView;
    private View imgToolbarBackView;

    public CancerEncyclopediaDetailActivity_ViewBinding(CancerEncyclopediaDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CancerEncyclopediaDetailActivity_ViewBinding(final CancerEncyclopediaDetailActivity target, View source) {
        this.target = target;

        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        View view;
        // The view is looked up once and then cast, so the field and the click listener use the
        // same instance.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Forwards clicks to the activity while ButterKnife's debouncing listener drops repeat
        // clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCancerName = Utils.findRequiredViewAsType(source, R.id.tv_cancer_name, "field 'tvCancerName'", TextView.class);
        target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.img_toolbar_back, "field 'imgToolbarBack' and method 'onViewClicked'");
        target.imgToolbarBack = Utils.castView(view, R.id.img_toolbar_back, "field 'imgToolbarBack'", ImageView.class);
        imgToolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CancerEncyclopediaDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.imgBack = null;
        target.tvCancerName = null;
        target.slidingtabLayout = null;
        target.mViewPager = null;
        target.appbarlayout = null;
        target.collapsingbar = null;
        target.imgToolbarBack = null;
        target.tvToolbarTitle = null;
        target.toolBar = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgToolbarBackView.setOnClickListener(null);
        imgToolbarBackView = null;
    }
}
