/*
 * Binds the time-record publishing screen. Eleven activity fields are filled from views under the
 * root, and clicks on the back image, the publish text and the link-close image all go to
 * onViewClicked(View), which tells them apart by the clicked view. The three clickable views are
 * stored so unbind can detach their listeners after it nulls the fields. unbind may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.SwitchButton;

public class PublishTimeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private PublishTimeRecordActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view7f090243;

  private View view7f0907c5;

  private View view7f090298;

  public PublishTimeRecordActivity_ViewBinding(PublishTimeRecordActivity target) {
    // Uses the decor view as the search root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTimeRecordActivity_ViewBinding(final PublishTimeRecordActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click target, so the view is found once, cast for the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_publish follows the same find-cast-listen order as the back image.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view7f0907c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get fields only; a missing id or a wrong view class throws during binding.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The view under this id must be the app's own SwitchButton, or the typed lookup fails.
    target.mSlidebutton = Utils.findRequiredViewAsType(source, R.id.mSlidebutton, "field 'mSlidebutton'", SwitchButton.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.tvLinkDescription = Utils.findRequiredViewAsType(source, R.id.tv_link_description, "field 'tvLinkDescription'", TextView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    // The link-close image gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.img_link_close, "method 'onViewClicked'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTimeRecordActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listeners that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPublish = null;
    target.toolBar = null;
    target.mEdittext = null;
    target.mRecyclerview = null;
    target.mSlidebutton = null;
    target.tvTitleNum = null;
    target.rlPicture = null;
    target.tvLinkTitle = null;
    target.tvLinkDescription = null;
    target.rlLink = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f0907c5.setOnClickListener(null);
    view7f0907c5 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
