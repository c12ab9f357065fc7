/*
 * Binds the success screen's back image to its field and routes its clicks to onViewClicked(),
 * which takes no argument, so the clicked view is not passed on. The image is found once, cast to
 * ImageView for the field, and kept so unbind can detach its listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PublishQuestionSuccessActivity_ViewBinding implements Unbinder {
  private PublishQuestionSuccessActivity target;

  private View view7f090243;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set.
   */
  public PublishQuestionSuccessActivity_ViewBinding(PublishQuestionSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishQuestionSuccessActivity_ViewBinding(final PublishQuestionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishQuestionSuccessActivity target = this.target;
    // unbind may run only once; a second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;

    view7f090243.setOnClickListener(null);
    view7f090243 = null;
  }
}
