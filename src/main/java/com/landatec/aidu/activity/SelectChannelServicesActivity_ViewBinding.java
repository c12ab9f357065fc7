/*
 * Binds SelectChannelServicesActivity to its layout. The constructor fills all fifteen view fields
 * by id and routes clicks on img_close, tv_select and tv_skip to onViewClicked. The check boxes
 * get no listener here because the activity adds those itself. unbind nulls every field, detaches
 * the three click listeners and may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SelectChannelServicesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SelectChannelServicesActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View imgCloseClickView;
  private View tvSelectClickView;
  private View tvSkipClickView;

  public SelectChannelServicesActivity_ViewBinding(SelectChannelServicesActivity target) {
    // Searches the window's decor view, so every id must appear somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectChannelServicesActivity_ViewBinding(final SelectChannelServicesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain each of these
    // views. castView then fails if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    // The listener is debounced, so a fast second tap is dropped instead of closing the screen or
    // posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Check boxes and card parts are plain lookups because their behavior comes from the listeners
    // set in initView.
    target.mCheckShuttle = Utils.findRequiredViewAsType(source, R.id.mCheck_shuttle, "field 'mCheckShuttle'", CheckBox.class);
    target.imgShuttleIcon = Utils.findRequiredViewAsType(source, R.id.img_shuttle_icon, "field 'imgShuttleIcon'", ImageView.class);
    target.tvShuttleTitle = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_title, "field 'tvShuttleTitle'", TextView.class);
    target.tvShuttleDes = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_des, "field 'tvShuttleDes'", TextView.class);
    target.mCheckStay = Utils.findRequiredViewAsType(source, R.id.mCheck_stay, "field 'mCheckStay'", CheckBox.class);
    target.imgStayIcon = Utils.findRequiredViewAsType(source, R.id.img_stay_icon, "field 'imgStayIcon'", ImageView.class);
    target.tvStayTitle = Utils.findRequiredViewAsType(source, R.id.tv_stay_title, "field 'tvStayTitle'", TextView.class);
    target.tvStayDes = Utils.findRequiredViewAsType(source, R.id.tv_stay_des, "field 'tvStayDes'", TextView.class);
    target.mCheckCoordinate = Utils.findRequiredViewAsType(source, R.id.mCheck_coordinate, "field 'mCheckCoordinate'", CheckBox.class);
    target.imgCoordinateIcon = Utils.findRequiredViewAsType(source, R.id.img_coordinate_icon, "field 'imgCoordinateIcon'", ImageView.class);
    target.tvCoordinateTitle = Utils.findRequiredViewAsType(source, R.id.tv_coordinate_title, "field 'tvCoordinateTitle'", TextView.class);
    target.tvCoordinateDes = Utils.findRequiredViewAsType(source, R.id.tv_coordinate_des, "field 'tvCoordinateDes'", TextView.class);
    // tv_select and tv_skip both call onViewClicked, where a switch on the view id decides what
    // happens.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectChannelServicesActivity target = this.target;
    // A second call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.mCheckShuttle = null;
    target.imgShuttleIcon = null;
    target.tvShuttleTitle = null;
    target.tvShuttleDes = null;
    target.mCheckStay = null;
    target.imgStayIcon = null;
    target.tvStayTitle = null;
    target.tvStayDes = null;
    target.mCheckCoordinate = null;
    target.imgCoordinateIcon = null;
    target.tvCoordinateTitle = null;
    target.tvCoordinateDes = null;
    target.tvSelect = null;
    target.tvSkip = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    tvSelectClickView.setOnClickListener(null);
    tvSelectClickView = null;
    tvSkipClickView.setOnClickListener(null);
    tvSkipClickView = null;
  }
}
