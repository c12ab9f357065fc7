/*
 * Binds a patient row's icon, cancer label and description views into a
 * RecruitmentPatientAdapter.ViewHolder, and nulls them on unbind. Each lookup throws if the id is
 * missing or of another type. unbind clears the held target first, so a second call throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class RecruitmentPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled, kept until unbind clears it.
   */
  private RecruitmentPatientAdapter.ViewHolder target;

  @UiThread
  public RecruitmentPatientAdapter$ViewHolder_ViewBinding(
      RecruitmentPatientAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'tvCancer'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentPatientAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvCancer = null;
    target.tvDescription = null;
  }
}
