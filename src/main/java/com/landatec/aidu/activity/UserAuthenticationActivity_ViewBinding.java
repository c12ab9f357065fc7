/*
 * Finds UserAuthenticationActivity's views by id, fills the activity's fields, and forwards taps
 * on five image views to onViewClicked(View) with the tapped view. unbind nulls those fields and
 * detaches the listeners. A lookup throws when an id is missing or the view has another type, so
 * the layout must contain every id listed. The binding is used once: target is kept from
 * construction until the first unbind, and a second unbind throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds UserAuthenticationActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private UserAuthenticationActivity target;

  /**
   * One field per clickable image, held here so unbind can detach its listener without relying on
   * the activity's fields.
   */
  private View imgEquitiesView;

  private View imgDoctorView;

  private View imgCaptainView;

  private View imgResearcherView;

  private View imgPartnerView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAuthenticationActivity_ViewBinding(final UserAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar and the other display views are only stored in the activity; this binding gives
    // them no click handling.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Found once and then cast, because the same view is both a field and a click source; the
    // error message names both uses.
    view = Utils.findRequiredView(source, R.id.img_equities, "field 'imgEquities' and method 'onViewClicked'");
    target.imgEquities = Utils.castView(view, R.id.img_equities, "field 'imgEquities'", ImageView.class);
    imgEquitiesView = view;
    // All five listeners call the same onViewClicked with the tapped view, so the activity has to
    // branch on its id. The debouncing listener lets only the first of a burst of taps through
    // before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with View.class, so a view of any type satisfies this lookup; only the id must exist.
    target.viewDoctor = Utils.findRequiredViewAsType(source, R.id.view_doctor, "field 'viewDoctor'", View.class);
    view = Utils.findRequiredView(source, R.id.img_doctor, "field 'imgDoctor' and method 'onViewClicked'");
    target.imgDoctor = Utils.castView(view, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    imgDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    // The img_select_* images, tv_* labels and view_* views of each role are plain fields with no
    // listener. Only img_equities and the four role images react to taps here.
    target.imgSelectDoctor = Utils.findRequiredViewAsType(source, R.id.img_select_doctor, "field 'imgSelectDoctor'", ImageView.class);
    target.viewCaptain = Utils.findRequiredViewAsType(source, R.id.view_captain, "field 'viewCaptain'", View.class);
    view = Utils.findRequiredView(source, R.id.img_captain, "field 'imgCaptain' and method 'onViewClicked'");
    target.imgCaptain = Utils.castView(view, R.id.img_captain, "field 'imgCaptain'", ImageView.class);
    imgCaptainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.imgSelectCaptain = Utils.findRequiredViewAsType(source, R.id.img_select_captain, "field 'imgSelectCaptain'", ImageView.class);
    target.viewResearcher = Utils.findRequiredViewAsType(source, R.id.view_researcher, "field 'viewResearcher'", View.class);
    view = Utils.findRequiredView(source, R.id.img_researcher, "field 'imgResearcher' and method 'onViewClicked'");
    target.imgResearcher = Utils.castView(view, R.id.img_researcher, "field 'imgResearcher'", ImageView.class);
    imgResearcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResearcher = Utils.findRequiredViewAsType(source, R.id.tv_researcher, "field 'tvResearcher'", TextView.class);
    target.imgSelectResearcher = Utils.findRequiredViewAsType(source, R.id.img_select_researcher, "field 'imgSelectResearcher'", ImageView.class);
    target.viewPartner = Utils.findRequiredViewAsType(source, R.id.view_partner, "field 'viewPartner'", View.class);
    view = Utils.findRequiredView(source, R.id.img_partner, "field 'imgPartner' and method 'onViewClicked'");
    target.imgPartner = Utils.castView(view, R.id.img_partner, "field 'imgPartner'", ImageView.class);
    imgPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.imgSelectPartner = Utils.findRequiredViewAsType(source, R.id.img_select_partner, "field 'imgSelectPartner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the check above and throws, instead of
    // nulling the fields twice.
    this.target = null;

    target.toolBar = null;
    target.imgEquities = null;
    target.viewDoctor = null;
    target.imgDoctor = null;
    target.tvDoctor = null;
    target.imgSelectDoctor = null;
    target.viewCaptain = null;
    target.imgCaptain = null;
    target.tvCaptain = null;
    target.imgSelectCaptain = null;
    target.viewResearcher = null;
    target.imgResearcher = null;
    target.tvResearcher = null;
    target.imgSelectResearcher = null;
    target.viewPartner = null;
    target.imgPartner = null;
    target.tvPartner = null;
    target.imgSelectPartner = null;

    // Listeners are removed only after the activity's fields are nulled, through the binding's own
    // view references, which are then released too.
    imgEquitiesView.setOnClickListener(null);
    imgEquitiesView = null;
    imgDoctorView.setOnClickListener(null);
    imgDoctorView = null;
    imgCaptainView.setOnClickListener(null);
    imgCaptainView = null;
    imgResearcherView.setOnClickListener(null);
    imgResearcherView = null;
    imgPartnerView.setOnClickListener(null);
    imgPartnerView = null;
  }
}
