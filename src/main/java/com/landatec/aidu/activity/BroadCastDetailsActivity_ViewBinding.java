/*
 * Wires the details activity to its layout: each required view is found by id, cast and stored in
 * the activity's fields, and the clickable ones get a debounced listener. Every listener forwards
 * the clicked view to the same onViewClicked(View), so that handler has to tell the views apart by
 * id. Each clickable view is also kept in a private field here, so that unbind can detach its
 * listener after the activity's fields are nulled. Two views, tv_buy_vip and ll_chapter_group, get
 * only a listener and no activity field.
 */
package com.landatec.aidu.activity;

import android.view.View;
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

public class BroadCastDetailsActivity_ViewBinding implements Unbinder {
  private BroadCastDetailsActivity target;

  /**
   * Held only so unbind can remove the listener; the same holds for the other *View fields below.
   */
  private View imgBackView;

  private View imgShareView;

  private View tvDescriptionView;

  private View llPlayAllView;

  private View imgChapterOrderView;

  private View rlBuyView;

  private View tvPriceView;

  private View tvBuyVipView;

  private View llChapterGroupView;

  public BroadCastDetailsActivity_ViewBinding(BroadCastDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BroadCastDetailsActivity_ViewBinding(final BroadCastDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imgBgCover = Utils.findRequiredViewAsType(source, R.id.img_bg_cover, "field 'imgBgCover'", ImageView.class);
    View view;
    // Views that are both fields and click targets are found once, then cast, so the listener and
    // the field share one instance.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription' and method 'onViewClicked'");
    target.tvDescription = Utils.castView(view, R.id.tv_description, "field 'tvDescription'", TextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_all, "field 'llPlayAll' and method 'onViewClicked'");
    target.llPlayAll = Utils.castView(view, R.id.ll_play_all, "field 'llPlayAll'", LinearLayout.class);
    llPlayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chapter_order, "field 'imgChapterOrder' and method 'onViewClicked'");
    target.imgChapterOrder = Utils.castView(view, R.id.img_chapter_order, "field 'imgChapterOrder'", ImageView.class);
    imgChapterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapter_num, "field 'tvChapterNum'", TextView.class);
    target.imgChapterGroup = Utils.findRequiredViewAsType(source, R.id.img_chapter_group, "field 'imgChapterGroup'", ImageView.class);
    // The chapter list is an XRecyclerView while the group list is a plain RecyclerView.
    target.mRecyclerviewChapters = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_chapters, "field 'mRecyclerviewChapters'", XRecyclerView.class);
    target.mRecyclerviewGroup = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_group, "field 'mRecyclerviewGroup'", RecyclerView.class);
    target.imgPlayAll = Utils.findRequiredViewAsType(source, R.id.img_play_all, "field 'imgPlayAll'", ImageView.class);
    target.tvPlayAll = Utils.findRequiredViewAsType(source, R.id.tv_play_all, "field 'tvPlayAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target: no activity field is set, and the message mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_buy_vip, "method 'onViewClicked'");
    tvBuyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_buy_vip, this view gets only a listener.
    view = Utils.findRequiredView(source, R.id.ll_chapter_group, "method 'onViewClicked'");
    llChapterGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BroadCastDetailsActivity target = this.target;
    // Unbinding works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the clickable views are still reachable through this object's own
    // references.
    target.imgBgCover = null;
    target.imgBack = null;
    target.imgShare = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llPlayAll = null;
    target.imgChapterOrder = null;
    target.tvChapterNum = null;
    target.imgChapterGroup = null;
    target.mRecyclerviewChapters = null;
    target.mRecyclerviewGroup = null;
    target.imgPlayAll = null;
    target.tvPlayAll = null;
    target.rlBuy = null;
    target.tvPrice = null;

    // Removing each listener stops the views from keeping the activity reachable through it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    llPlayAllView.setOnClickListener(null);
    llPlayAllView = null;
    imgChapterOrderView.setOnClickListener(null);
    imgChapterOrderView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvBuyVipView.setOnClickListener(null);
    tvBuyVipView = null;
    llChapterGroupView.setOnClickListener(null);
    llChapterGroupView = null;
  }
}
