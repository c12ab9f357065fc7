/*
 * Binds the views of a GiveRewardPopupwindow found under a given root view into that object's
 * fields, wires click handling, and undoes both in unbind. The constructor looks up each id in the
 * root and casts it to the field's widget type. For nine clickable views (six amount check boxes,
 * two row layouts and the pay text), it installs a listener that passes the clicked view to
 * target.onViewClicked, which must tell them apart by id. Those clickable views are also kept in
 * this object's own fields so unbind can detach their listeners later. Construct one binding per
 * inflated layout, on the UI thread, and call unbind at most once.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GiveRewardPopupwindow_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled; unbind sets this to null, which marks the binding as
   * spent.
   */
  private GiveRewardPopupwindow target;

  /**
   * Each of these View fields exists so unbind can clear a listener; unbind nulls the target's
   * fields first, so it cannot reach the views through them.
   */
  private View mCheckBox2View;

  private View mCheckBox5View;

  private View mCheckBox10View;

  private View mCheckBox20View;

  private View mCheckBox50View;

  private View mCheckBox100View;

  private View rlWxView;

  private View rlZfbView;

  private View tvPayView;

  @UiThread
  public GiveRewardPopupwindow_ViewBinding(GiveRewardPopupwindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and castView throws if the view
    // is not a CheckBox; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mCheckBox_2, "field 'mCheckBox2' and method 'onViewClicked'");
    target.mCheckBox2 = Utils.castView(view, R.id.mCheckBox_2, "field 'mCheckBox2'", CheckBox.class);
    mCheckBox2View = view;
    // The debounced listener ignores a rapid repeat tap. Every clickable view here calls the same
    // onViewClicked with itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox_5, "field 'mCheckBox5' and method 'onViewClicked'");
    target.mCheckBox5 = Utils.castView(view, R.id.mCheckBox_5, "field 'mCheckBox5'", CheckBox.class);
    mCheckBox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox_10, "field 'mCheckBox10' and method 'onViewClicked'");
    target.mCheckBox10 = Utils.castView(view, R.id.mCheckBox_10, "field 'mCheckBox10'", CheckBox.class);
    mCheckBox10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox_20, "field 'mCheckBox20' and method 'onViewClicked'");
    target.mCheckBox20 = Utils.castView(view, R.id.mCheckBox_20, "field 'mCheckBox20'", CheckBox.class);
    mCheckBox20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox_50, "field 'mCheckBox50' and method 'onViewClicked'");
    target.mCheckBox50 = Utils.castView(view, R.id.mCheckBox_50, "field 'mCheckBox50'", CheckBox.class);
    mCheckBox50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox_100, "field 'mCheckBox100' and method 'onViewClicked'");
    target.mCheckBox100 = Utils.castView(view, R.id.mCheckBox_100, "field 'mCheckBox100'", CheckBox.class);
    mCheckBox100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no listener, so a single typed lookup binds each one.
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    // checkWx and checkZfb get no listener here; only the rows rlWx and rlZfb forward clicks.
    target.checkWx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkZfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDoalog = Utils.findRequiredViewAsType(source, R.id.rl_doalog, "field 'rlDoalog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveRewardPopupwindow target = this.target;
    // A second unbind call fails fast here instead of touching an object this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the target's view fields read null, so any code that uses them must run
    // before unbind.
    target.mCheckBox2 = null;
    target.mCheckBox5 = null;
    target.mCheckBox10 = null;
    target.mCheckBox20 = null;
    target.mCheckBox50 = null;
    target.mCheckBox100 = null;
    target.yuan = null;
    target.editPrice = null;
    target.checkWx = null;
    target.rlWx = null;
    target.checkZfb = null;
    target.rlZfb = null;
    target.tvPay = null;
    target.rlDoalog = null;

    // Listeners are removed through the views kept by this binding, since the target's fields were
    // just cleared.
    mCheckBox2View.setOnClickListener(null);
    mCheckBox2View = null;
    mCheckBox5View.setOnClickListener(null);
    mCheckBox5View = null;
    mCheckBox10View.setOnClickListener(null);
    mCheckBox10View = null;
    mCheckBox20View.setOnClickListener(null);
    mCheckBox20View = null;
    mCheckBox50View.setOnClickListener(null);
    mCheckBox50View = null;
    mCheckBox100View.setOnClickListener(null);
    mCheckBox100View = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
