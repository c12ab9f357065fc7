/*
 * Fills JoinGroupDialog's five view fields from a root view. It gives join and close debounced
 * click listeners that forward the tapped view to onViewClicked. unbind nulls every field, removes
 * both listeners, and throws if called a second time.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  /**
   * view7f090749 holds the join view and view7f09025b the close view, as assigned below, so that
   * unbind can detach their listeners.
   */
  private View view7f090749;

  private View view7f09025b;

  @UiThread
  public JoinGroupDialog_ViewBinding(JoinGroupDialog target) {
    // The window decor view serves as the root, and it holds the content that initView set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupDialog_ViewBinding(final JoinGroupDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view7f090749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvIntro only needs a field, so it is found and cast in one call, unlike the clickable views.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroup = null;
    target.tvGroupName = null;
    target.tvJoin = null;
    target.tvIntro = null;
    target.imgClose = null;

    // Removing the listeners stops the views from calling back into the released dialog.
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
