/*
 * Binds views of a service-type selection screen onto fields of SelectServiceTypeActivity and
 * routes clicks from four of them to the activity's onViewClicked. The constructor looks up each
 * view by id under a root view, casts it, and stores it on the target. For each clickable view it
 * also keeps its own reference and attaches a debouncing listener. unbind reverses this by nulling
 * the target's fields, detaching each listener and dropping the references; it can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SelectServiceTypeActivity_ViewBinding implements Unbinder {
  private SelectServiceTypeActivity target;

  private View rlServiceInquiryView;
  private View rlServiceExclusiveDoctorView;
  private View rlServiceFreeView;
  private View tvNextView;

  public SelectServiceTypeActivity_ViewBinding(SelectServiceTypeActivity target) {
    // This constructor uses the window's decor view as the lookup root, so every bound id must
    // already be in the activity's content when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectServiceTypeActivity_ViewBinding(final SelectServiceTypeActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change that drops or retypes a view fails here at bind time.
    target.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    target.llProgress = Utils.findRequiredViewAsType(view, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.tvPriceInquiry = Utils.findRequiredViewAsType(view, R.id.tv_price_inquiry, "field 'tvPriceInquiry'", TextView.class);
    View inquiry = Utils.findRequiredView(view, R.id.rl_service_inquiry, "field 'rlServiceInquiry' and method 'onViewClicked'");
    target.rlServiceInquiry = Utils.castView(inquiry, R.id.rl_service_inquiry, "field 'rlServiceInquiry'", RelativeLayout.class);
    // The raw view is kept apart from the target's field so unbind can still detach its listener
    // after that field is cleared.
    rlServiceInquiryView = inquiry;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not run onViewClicked twice.
    inquiry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceExclusiveDoctor = Utils.findRequiredViewAsType(view, R.id.tv_price_exclusive_doctor, "field 'tvPriceExclusiveDoctor'", TextView.class);
    View exclusiveDoctor = Utils.findRequiredView(view, R.id.rl_service_exclusive_doctor, "field 'rlServiceExclusiveDoctor' and method 'onViewClicked'");
    target.rlServiceExclusiveDoctor = Utils.castView(exclusiveDoctor, R.id.rl_service_exclusive_doctor, "field 'rlServiceExclusiveDoctor'", RelativeLayout.class);
    rlServiceExclusiveDoctorView = exclusiveDoctor;
    exclusiveDoctor.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View free = Utils.findRequiredView(view, R.id.rl_service_free, "field 'rlServiceFree' and method 'onViewClicked'");
    target.rlServiceFree = Utils.castView(free, R.id.rl_service_free, "field 'rlServiceFree'", RelativeLayout.class);
    rlServiceFreeView = free;
    free.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View next = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(next, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = next;
    next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectServiceTypeActivity target = this.target;
    // Clearing target straight after this check makes unbind a one-time call; a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.line = null;
    target.llProgress = null;
    target.tvPriceInquiry = null;
    target.rlServiceInquiry = null;
    target.tvPriceExclusiveDoctor = null;
    target.rlServiceExclusiveDoctor = null;
    target.rlServiceFree = null;
    target.tvNext = null;

    // Removing each listener drops the anonymous class holding the final target, so these views no
    // longer keep the activity reachable.
    rlServiceInquiryView.setOnClickListener(null);
    rlServiceInquiryView = null;
    rlServiceExclusiveDoctorView.setOnClickListener(null);
    rlServiceExclusiveDoctorView = null;
    rlServiceFreeView.setOnClickListener(null);
    rlServiceFreeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
