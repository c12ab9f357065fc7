/*
 * Assigns ProjectPeopleStateActivity's toolbar, five radio buttons, radio group, pager and scroll
 * view from the views with matching ids, and clears them again in unbind. No click listeners are
 * set here, so the activity wires its own listeners in initListener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ProjectPeopleStateActivity_ViewBinding implements Unbinder {
  private ProjectPeopleStateActivity target;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public ProjectPeopleStateActivity_ViewBinding(ProjectPeopleStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through findRequiredViewAsType, which fails with the quoted field name when
   * the id is missing or the view has another type. Every view is therefore required to exist in
   * the layout.
   */
  public ProjectPeopleStateActivity_ViewBinding(ProjectPeopleStateActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.radioLingqu = Utils.findRequiredViewAsType(source, R.id.radio_lingqu, "field 'radioLingqu'", RadioButton.class);
    target.radioPipei = Utils.findRequiredViewAsType(source, R.id.radio_pipei, "field 'radioPipei'", RadioButton.class);
    target.radioJiancha = Utils.findRequiredViewAsType(source, R.id.radio_jiancha, "field 'radioJiancha'", RadioButton.class);
    target.radioRuzu = Utils.findRequiredViewAsType(source, R.id.radio_ruzu, "field 'radioRuzu'", RadioButton.class);
    target.radioChenggong = Utils.findRequiredViewAsType(source, R.id.radio_chenggong, "field 'radioChenggong'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ProjectPeopleStateActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and the views themselves
    // are left untouched.
    target.toolBar = null;
    target.radioLingqu = null;
    target.radioPipei = null;
    target.radioJiancha = null;
    target.radioRuzu = null;
    target.radioChenggong = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;
  }
}
