/*
 * Binds the feedback screen's views to the activity's fields and sends clicks on the photo image
 * and the submit button to the activity's onViewClicked method. The constructor looks up each view
 * by id in the given root and casts it to the field's type. It also stores the two clickable views
 * so that unbind can later remove their listeners. unbind clears the target's fields and both
 * listeners, and a second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AdviceFeedBackActivityActivity_ViewBinding implements Unbinder {
  private AdviceFeedBackActivityActivity target;

  /**
   * Kept only so unbind can detach the photo view's click listener.
   */
  private View view7f0902b7;

  private View view7f0900d7;

  /**
   * Uses the activity's decor view as the root, so every id is searched across the whole window.
   */
  public AdviceFeedBackActivityActivity_ViewBinding(AdviceFeedBackActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceFeedBackActivityActivity_ViewBinding(final AdviceFeedBackActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.editAdvice = Utils.findRequiredViewAsType(source, R.id.edit_advice, "field 'editAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    view7f0902b7 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending. Both views call the same onViewClicked, which gets the clicked view so it can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbFunction = Utils.findRequiredViewAsType(source, R.id.rb_function, "field 'rbFunction'", RadioButton.class);
    target.rbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rbExperience'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdviceFeedBackActivityActivity target = this.target;
    // A null target marks an earlier unbind, so a repeat call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRadioGroup = null;
    target.editAdvice = null;
    target.imgPhoto = null;
    target.editPhone = null;
    target.btnSubmit = null;
    target.rbFunction = null;
    target.rbExperience = null;

    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
