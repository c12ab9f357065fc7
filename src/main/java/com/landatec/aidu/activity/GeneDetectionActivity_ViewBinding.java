/*
 * Finds each view that GeneDetectionActivity marks with @BindView and assigns it to the matching
 * field, then sets those fields to null again in unbind. The one-argument constructor searches
 * from the activity window's decor view; the two-argument one searches from the root it is given.
 * Each lookup requires the view to exist with the expected type and fails otherwise, naming the
 * field in its message.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GeneDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private GeneDetectionActivity target;

  public GeneDetectionActivity_ViewBinding(GeneDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneDetectionActivity_ViewBinding(GeneDetectionActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.mRecyclerviewCard = Utils.findRequiredViewAsType(source, R.id.Recyclerview_card, "field 'mRecyclerviewCard'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.mRecyclerviewGene = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_gene, "field 'mRecyclerviewGene'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GeneDetectionActivity target = this.target;
    // Unbinding twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.imgBackground = null;
    target.mRecyclerviewCard = null;
    target.linear = null;
    target.mRecyclerviewGene = null;
    target.llBottom = null;
    target.mSmartRefreshLayout = null;
  }
}
