/*
 * Connects TransferAccountsOneActivity's toolbar, input field and next button to its layout, and
 * sends debounced clicks on the button to onViewClicked. unbind nulls the fields, removes the
 * listener, and throws if called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TransferAccountsOneActivity_ViewBinding implements Unbinder {
  private TransferAccountsOneActivity target;

  /**
   * Kept so unbind can remove the click listener after the field is nulled.
   */
  private View tvNextView;

  public TransferAccountsOneActivity_ViewBinding(TransferAccountsOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountsOneActivity_ViewBinding(final TransferAccountsOneActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountsOneActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mEdittext = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
