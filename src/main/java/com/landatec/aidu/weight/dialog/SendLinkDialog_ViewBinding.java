/*
 * Binds SendLinkDialog's seven layout views into its fields and routes clicks on tv_add, img_paste
 * and img_use_http to onViewClicked. Those three views are kept in view7f090689, view7f0902b3 and
 * view7f0902fa for later cleanup. unbind nulls every field, detaches the three listeners and
 * throws IllegalStateException when the bindings were already cleared.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SendLinkDialog_ViewBinding implements Unbinder {
  private SendLinkDialog target;

  private View view7f090689;

  private View view7f0902b3;

  private View view7f0902fa;

  public SendLinkDialog_ViewBinding(SendLinkDialog target) {
    // This form searches the window's decor view. The dialog binds with its inflated layout
    // instead, which goes through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SendLinkDialog_ViewBinding(final SendLinkDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View, cast into its field, then stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without click handlers are found and cast in one call; a missing id or a wrong type
    // fails the whole binding.
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_paste, "field 'imgPaste' and method 'onViewClicked'");
    target.imgPaste = Utils.castView(view, R.id.img_paste, "field 'imgPaste'", ImageView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editDescript = Utils.findRequiredViewAsType(source, R.id.edit_descript, "field 'editDescript'", EditText.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // Binding finishes inside ButterKnife.bind, before the dialog's judgeIsHttp touches
    // imgUseHttp.
    view = Utils.findRequiredView(source, R.id.img_use_http, "field 'imgUseHttp' and method 'onViewClicked'");
    target.imgUseHttp = Utils.castView(view, R.id.img_use_http, "field 'imgUseHttp'", ImageView.class);
    view7f0902fa = view;
    // The listener captures target, so clicks keep reaching the dialog until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendLinkDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.editLink = null;
    target.imgPaste = null;
    target.editTitle = null;
    target.editDescript = null;
    target.linear = null;
    target.imgUseHttp = null;

    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
