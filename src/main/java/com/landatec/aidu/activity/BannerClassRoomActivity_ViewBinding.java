/*
 * Connects BannerClassRoomActivity's view fields to its layout and later releases them. The
 * constructor looks up each view by resource id under the source view, casts it to the field's
 * type and assigns it. For the two tab TextViews it also installs a debouncing click listener that
 * forwards to the activity's onViewClicked. Those two views are also kept in their own fields so
 * unbind can detach the listeners. unbind is meant to run once, after construction has completed.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null then marks the bindings as cleared, which is how a second unbind call
   * is detected.
   */
  private BannerClassRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the introduction tab; the activity's
   * own radioIntroduction field is cleared separately.
   */
  private View view7f0904f9;

  private View view7f0904fc;

  /**
   * Binds against the window's decor view, so the activity's layout must already be in its window
   * or the required lookups below fail.
   */
  public BannerClassRoomActivity_ViewBinding(BannerClassRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerClassRoomActivity_ViewBinding(final BannerClassRoomActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that finds no view with this id, or a view of another type, fails with an
    // exception naming the field from the description string, so layout edits must keep these ids
    // and types.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", StandardGSYVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.classNum = Utils.findRequiredViewAsType(source, R.id.class_num, "field 'classNum'", TextView.class);
    target.userLine2 = Utils.findRequiredViewAsType(source, R.id.user_line2, "field 'userLine2'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", Button.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    // Looked up untyped first because the reference serves two uses: castView gives the typed
    // field, while the raw view is stored for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.radio_introduction, "field 'radioIntroduction' and method 'onViewClicked'");
    target.radioIntroduction = Utils.castView(view, R.id.radio_introduction, "field 'radioIntroduction'", TextView.class);
    view7f0904f9 = view;
    // The debouncing listener suppresses repeated clicks until it re-enables itself; both tabs
    // call the same onViewClicked and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast because no narrower type is required for this field.
    target.underlineIntroduction = Utils.findRequiredView(source, R.id.underline_introduction, "field 'underlineIntroduction'");
    view = Utils.findRequiredView(source, R.id.radio_list, "field 'radioList' and method 'onViewClicked'");
    target.radioList = Utils.castView(view, R.id.radio_list, "field 'radioList'", TextView.class);
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.underlineList = Utils.findRequiredView(source, R.id.underline_list, "field 'underlineList'");
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below still reaches the
    // activity.
    BannerClassRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references into the view tree; the activity must
    // not use these fields after unbinding.
    target.mPlayer = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
    target.classNum = null;
    target.userLine2 = null;
    target.mWebview = null;
    target.mRecyclerview = null;
    target.linearLayout4 = null;
    target.buyButton = null;
    target.coordinatorLayout = null;
    target.imgBack = null;
    target.imgPlay = null;
    target.radioIntroduction = null;
    target.underlineIntroduction = null;
    target.radioList = null;
    target.underlineList = null;

    // These fields are only set in the constructor, so this step relies on construction having
    // completed before unbind.
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
  }
}
