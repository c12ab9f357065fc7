/*
 * Connects the group introduce layout's views to the fields of a GroupIntroduceActivity and sends
 * taps on tv_join_group to its onViewClicked() method. The tapped view is kept in a field so that
 * unbind can detach its listener, and unbind also clears all six activity fields.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupIntroduceActivity_ViewBinding implements Unbinder {
  private GroupIntroduceActivity target;

  /**
   * The join button view, kept only so that unbind can remove its listener.
   */
  private View view2131298122;

  @UiThread
  public GroupIntroduceActivity_ViewBinding(GroupIntroduceActivity target) {
    // Searches the activity's decor view, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupIntroduceActivity_ViewBinding(final GroupIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_group, "field 'tvJoinGroup' and method 'onViewClicked'");
    target.tvJoinGroup = Utils.castView(view, R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);
    view2131298122 = view;
    // The debounced listener filters rapid repeat taps. It calls the no-argument onViewClicked, so
    // the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupIntroduceActivity target = this.target;
    // A second unbind call throws here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgGroup = null;
    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvJoinGroup = null;
    target.tvIntroduce = null;

    // Detaching the listener releases the reference to the activity that the anonymous listener
    // holds.
    view2131298122.setOnClickListener(null);
    view2131298122 = null;
  }
}
