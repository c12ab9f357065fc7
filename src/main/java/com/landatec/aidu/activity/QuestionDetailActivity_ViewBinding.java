/*
 * Wires QuestionDetailActivity's view fields to views in its layout, routes taps on five of them
 * to the activity's single onViewClicked method, and undoes both on unbind. The constructor looks
 * up each id under a source view, stores the cast result in the activity's field, and keeps its
 * own reference to every clickable view. unbind() later nulls the activity fields and detaches the
 * listeners through those kept references, so it must run after construction and only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Unbinder for QuestionDetailActivity. Each @BindView field is nulled on unbind(). */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private QuestionDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listeners after the activity's fields have been
   * nulled.
   */
  private View imgUserPhotoView;
  private View tvAnswerView;
  private View imgBackView;
  private View tvRemindView;
  private View imgRightView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted description if the id is missing or the view
    // has another type, so a layout change that drops or retypes one of these ids breaks binding
    // when the activity is bound.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Clickable views are found as plain View first, so the same reference can be cast into the
    // field, kept for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'imgUserPhoto' and method 'onViewClicked'");
    target.imgUserPhoto = Utils.castView(view, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    imgUserPhotoView = view;
    // All five listeners forward to the same onViewClicked, so the activity has to tell them apart
    // by the clicked view's id; the debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'imgMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind() throws instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners still hold the final target captured in the
    // constructor until they are removed below.
    target.toolBar = null;
    target.imgUserPhoto = null;
    target.tvAnswer = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llNone = null;
    target.tvPrice = null;
    target.mRecyclerview = null;
    target.mRecyclerviewPic = null;
    target.imgPic = null;
    target.mSmartRefreshLayout = null;
    target.imgBack = null;
    target.title = null;
    target.tvRemind = null;
    target.imgMoney = null;
    target.imgRight = null;

    // Removing each listener drops its captured reference to the activity, and nulling the kept
    // view ends this object's hold on the view.
    imgUserPhotoView.setOnClickListener(null);
    imgUserPhotoView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
