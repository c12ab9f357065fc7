/*
 * Binds the activity's fields to the views in its layout and routes clicks on the fill-all and
 * next buttons to onViewClicked. The constructor looks each view up by id and casts it to the
 * field's type. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * nulls every bound field and may be called only once.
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

public class TransferAccountsTwoActivity_ViewBinding implements Unbinder {
  private TransferAccountsTwoActivity target;

  private View tvAllView;
  private View tvNextView;

  public TransferAccountsTwoActivity_ViewBinding(TransferAccountsTwoActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountsTwoActivity_ViewBinding(final TransferAccountsTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Each clickable view is looked up once, kept, then cast for its field. The debouncing
    // listener passes the clicked view on, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountsTwoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvAccount = null;
    target.mEdittext = null;
    target.tvBalance = null;
    target.tvAll = null;
    target.tvNext = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
