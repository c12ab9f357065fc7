/*
 * Binds the views of the FreeMediniceActivity layout to the activity's fields and sends clicks
 * back to it. The constructor looks up each required view by id under a root view, casts it to the
 * field's type and stores it on the activity. Eight of those views also get a debouncing click
 * listener that calls the activity's onViewClicked with the tapped view, and this class keeps a
 * reference to each of them. unbind then nulls the activity fields and removes those listeners,
 * and it can run only once per instance.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Holds the activity being bound until unbind clears it; a null target means the bindings are
 * already released.
 */
public class FreeMediniceActivity_ViewBinding implements Unbinder {
  private FreeMediniceActivity target;

  /**
   * The views that got click listeners are kept here, apart from the activity fields, so unbind
   * can still detach their listeners after it nulls the activity's references.
   */
  private View backClickView;
  private View imgRightClickView;
  private View tvBirthdayClickView;
  private View tvTumourTypeClickView;
  private View tvConfirmedTimeClickView;
  private View tvCityClickView;
  private View tvStateClickView;
  private View tvSubmitClickView;

  /**
   * Uses the activity's window decor view as the root, so each id below must exist somewhere in
   * the activity's whole view tree.
   */
  public FreeMediniceActivity_ViewBinding(FreeMediniceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it and calls back into
   * it.
   */
  public FreeMediniceActivity_ViewBinding(final FreeMediniceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not an ImageView, so a layout mismatch fails here at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is released,
    // then forwards to doClick; passing the tapped view lets the activity's single onViewClicked
    // tell the eight clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step with findRequiredViewAsType.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWeight is bound as an EditText despite its prefix, so the layout view with this id must be
    // an EditText or the cast throws.
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tumour_type, "field 'tvTumourType' and method 'onViewClicked'");
    target.tvTumourType = Utils.castView(view, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    tvTumourTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each RadioGroup and its RadioButtons are bound as separate fields, so the activity can read
    // the group's checked id or reach each button directly.
    target.rbLinchuangOne = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_one, "field 'rbLinchuangOne'", RadioButton.class);
    target.rbLinchuangTwo = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_two, "field 'rbLinchuangTwo'", RadioButton.class);
    target.rbLinchuangThree = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_three, "field 'rbLinchuangThree'", RadioButton.class);
    target.rbLinchuangFour = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_four, "field 'rbLinchuangFour'", RadioButton.class);
    target.rgLinchuang = Utils.findRequiredViewAsType(source, R.id.rg_linchuang, "field 'rgLinchuang'", RadioGroup.class);
    target.rbBodyNo = Utils.findRequiredViewAsType(source, R.id.rb_body_no, "field 'rbBodyNo'", RadioButton.class);
    target.rbBodyYes = Utils.findRequiredViewAsType(source, R.id.rb_body_yes, "field 'rbBodyYes'", RadioButton.class);
    target.rgTreatBody = Utils.findRequiredViewAsType(source, R.id.rg_treat_body, "field 'rgTreatBody'", RadioGroup.class);
    target.rbFamilyNo = Utils.findRequiredViewAsType(source, R.id.rb_family_no, "field 'rbFamilyNo'", RadioButton.class);
    target.rbFamilyYes = Utils.findRequiredViewAsType(source, R.id.rb_family_yes, "field 'rbFamilyYes'", RadioButton.class);
    target.rgFamily = Utils.findRequiredViewAsType(source, R.id.rg_family, "field 'rgFamily'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_confirmed_time, "field 'tvConfirmedTime' and method 'onViewClicked'");
    target.tvConfirmedTime = Utils.castView(view, R.id.tv_confirmed_time, "field 'tvConfirmedTime'", TextView.class);
    tvConfirmedTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editTreatmentXperience = Utils.findRequiredViewAsType(source, R.id.edit_treatment_xperience, "field 'editTreatmentXperience'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before the clears means a second call sees
    // null and throws instead of touching the activity again.
    FreeMediniceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references into the view tree, so the views can
    // be collected once the activity is done with them.
    target.back = null;
    target.imgRight = null;
    target.toolBar = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.tvWeight = null;
    target.tvTumourType = null;
    target.rbLinchuangOne = null;
    target.rbLinchuangTwo = null;
    target.rbLinchuangThree = null;
    target.rbLinchuangFour = null;
    target.rgLinchuang = null;
    target.rbBodyNo = null;
    target.rbBodyYes = null;
    target.rgTreatBody = null;
    target.rbFamilyNo = null;
    target.rbFamilyYes = null;
    target.rgFamily = null;
    target.tvConfirmedTime = null;
    target.tvCity = null;
    target.tvState = null;
    target.tvSubmit = null;
    target.editName = null;
    target.editTreatmentXperience = null;

    // Every listener captured target, so removing each stored listener breaks the chain from view
    // to listener to activity; the stored view references are then nulled too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    tvBirthdayClickView.setOnClickListener(null);
    tvBirthdayClickView = null;
    tvTumourTypeClickView.setOnClickListener(null);
    tvTumourTypeClickView = null;
    tvConfirmedTimeClickView.setOnClickListener(null);
    tvConfirmedTimeClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvStateClickView.setOnClickListener(null);
    tvStateClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
