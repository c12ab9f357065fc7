/*
 * ButterKnife view binding for PersonalDetailActivity. The constructor looks up every annotated
 * view in the source view, casts it to its field type and assigns it to the activity; it also
 * attaches a debounced listener to the back button that forwards to onViewClicked. unbind nulls
 * those fields and detaches the listener, and it throws if called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  private PersonalDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View imgBackView;

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method if the layout has no
    // img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAuthenticationMessage = Utils.findRequiredViewAsType(source, R.id.tv_authentication_message, "field 'tvAuthenticationMessage'", TextView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_userPhoto, "field 'imgUserPhoto'", ImageView.class);
    target.llUserPhoto = Utils.findRequiredViewAsType(source, R.id.ll_user_photo, "field 'llUserPhoto'", RelativeLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // target doubles as the bound flag, which is why a second call fails instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.tvAuthenticationMessage = null;
    target.imgUserPhoto = null;
    target.llUserPhoto = null;
    target.rlMessage = null;
    target.mRecyclerview = null;
    target.tvNone = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
