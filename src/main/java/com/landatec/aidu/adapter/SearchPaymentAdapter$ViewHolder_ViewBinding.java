/*
 * Wires the ten view fields of a SearchPaymentAdapter row holder to views inside one inflated row
 * layout, and later releases them. The constructor looks up each view by resource id under the
 * given root and casts it to the field's type. unbind clears the fields so the holder no longer
 * points at the views. The constructor must run before the holder's fields are read, and unbind
 * may run only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPaymentAdapter.ViewHolder target;

  public SearchPaymentAdapter$ViewHolder_ViewBinding(SearchPaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, and
    // the quoted field name goes into that error message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tvIsBuy = Utils.findRequiredViewAsType(source, R.id.tv_isBuy, "field 'tvIsBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPaymentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvStudyNum = null;
    target.rlImage = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvContent = null;
    target.tvClassNum = null;
    target.tvMoney = null;
    target.rl_item = null;
    target.tvIsBuy = null;
  }
}
