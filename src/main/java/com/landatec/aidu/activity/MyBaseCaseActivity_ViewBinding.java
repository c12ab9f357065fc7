/*
 * Connects MyBaseCaseActivity's annotated fields to the views in its layout, sends clicks on five
 * of them to the activity's onViewClicked, and clears both again on unbind. The constructor looks
 * up each view by id under the source view and fails if one is missing or has the wrong type. It
 * keeps the five clickable views so their listeners can be removed later. unbind may run only once
 * per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MyBaseCaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private MyBaseCaseActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View tvBirthdayView;
  private View tvTumourTypeView;
  private View tvConfirmedTimeView;
  private View tvStateView;
  private View tvNextView;

  public MyBaseCaseActivity_ViewBinding(MyBaseCaseActivity target) {
    // The window's decor view is the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyBaseCaseActivity_ViewBinding(final MyBaseCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // A view that is both a field and a click target is looked up once, cast, stored for unbind
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as EditText, matching the field's declared type; a plain TextView at this id would
    // make the lookup throw.
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tumour_type, "field 'tvTumourType' and method 'onViewClicked'");
    target.tvTumourType = Utils.castView(view, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    tvTumourTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbFamilyYes = Utils.findRequiredViewAsType(source, R.id.rb_family_yes, "field 'rbFamilyYes'", RadioButton.class);
    target.rbFamilyNo = Utils.findRequiredViewAsType(source, R.id.rb_family_no, "field 'rbFamilyNo'", RadioButton.class);
    target.rgFamily = Utils.findRequiredViewAsType(source, R.id.rg_family, "field 'rgFamily'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_confirmed_time, "field 'tvConfirmedTime' and method 'onViewClicked'");
    target.tvConfirmedTime = Utils.castView(view, R.id.tv_confirmed_time, "field 'tvConfirmedTime'", TextView.class);
    tvConfirmedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbLinchuangOne = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_one, "field 'rbLinchuangOne'", RadioButton.class);
    target.rbLinchuangTwo = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_two, "field 'rbLinchuangTwo'", RadioButton.class);
    target.rbLinchuangThree = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_three, "field 'rbLinchuangThree'", RadioButton.class);
    target.rbLinchuangFour = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_four, "field 'rbLinchuangFour'", RadioButton.class);
    target.rgLinchuang = Utils.findRequiredViewAsType(source, R.id.rg_linchuang, "field 'rgLinchuang'", RadioGroup.class);
    target.rbBodyNo = Utils.findRequiredViewAsType(source, R.id.rb_body_no, "field 'rbBodyNo'", RadioButton.class);
    target.rbBodyYes = Utils.findRequiredViewAsType(source, R.id.rb_body_yes, "field 'rbBodyYes'", RadioButton.class);
    target.rgTreatBody = Utils.findRequiredViewAsType(source, R.id.rg_treat_body, "field 'rgTreatBody'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyBaseCaseActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so the view tree can be
    // released.
    target.toolBar = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.tvWeight = null;
    target.tvTumourType = null;
    target.rbFamilyYes = null;
    target.rbFamilyNo = null;
    target.rgFamily = null;
    target.tvConfirmedTime = null;
    target.tvState = null;
    target.tvNext = null;
    target.rbLinchuangOne = null;
    target.rbLinchuangTwo = null;
    target.rbLinchuangThree = null;
    target.rbLinchuangFour = null;
    target.rgLinchuang = null;
    target.rbBodyNo = null;
    target.rbBodyYes = null;
    target.rgTreatBody = null;

    // Each anonymous listener kept a reference to the activity, so it is removed from the stored
    // view before that view is dropped.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvTumourTypeView.setOnClickListener(null);
    tvTumourTypeView = null;
    tvConfirmedTimeView.setOnClickListener(null);
    tvConfirmedTimeView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
