/*
 * Binds the article screen's six views to the matching fields of a DieArticleDetailsActivity and
 * clears them again on unbind. It sets no listeners here, so the share icon's tap handler is
 * attached by the activity itself. Each lookup throws if the id is missing or the view has the
 * wrong type, so a layout without one of these views fails at binding time rather than later.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class DieArticleDetailsActivity_ViewBinding implements Unbinder {
  private DieArticleDetailsActivity target;

  public DieArticleDetailsActivity_ViewBinding(DieArticleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DieArticleDetailsActivity_ViewBinding(DieArticleDetailsActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DieArticleDetailsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mWebview = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
  }
}
