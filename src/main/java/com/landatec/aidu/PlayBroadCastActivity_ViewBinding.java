/*
 * Looks up the views of a PlayBroadCastActivity layout, stores them in the activity's fields, and
 * sends clicks on eight of them to the activity's single onViewClicked method. The constructor
 * finds each view by id in the source view and checks it against the expected widget type. For
 * each clickable view it keeps the view in a private field and attaches a debouncing listener.
 * unbind undoes both steps and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayBroadCastActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, which its guard then treats as
   * the sign that bindings are already cleared.
   */
  private PlayBroadCastActivity target;

  /**
   * The private View fields keep every view that received a click listener, so unbind can detach
   * each listener, including the one on img_play, which has no field on the activity.
   */
  private View view2131296353;

  private View view2131296634;

  private View view2131296604;

  private View view2131296533;

  private View view2131296536;

  private View view2131296503;

  private View view2131296587;

  private View view2131296588;

  @UiThread
  public PlayBroadCastActivity_ViewBinding(PlayBroadCastActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBroadCastActivity_ViewBinding(final PlayBroadCastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description is only used to word that error.
    target.imgBgCover = Utils.findRequiredViewAsType(source, R.id.img_bg_cover, "field 'imgBgCover'", ImageView.class);
    target.editDanmaku = Utils.findRequiredViewAsType(source, R.id.edit_danmaku, "field 'editDanmaku'", EditText.class);
    // Views that need both a field and a click handler are looked up once, then castView checks
    // the type, so a mismatch fails here before any listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131296634 = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap runs onViewClicked once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler with the tapped view, so onViewClicked must
        // tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_collect, "field 'checkboxCollect' and method 'onViewClicked'");
    target.checkboxCollect = Utils.castView(view, R.id.checkbox_collect, "field 'checkboxCollect'", CheckBox.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_music_last, "field 'imgMusicLast' and method 'onViewClicked'");
    // The layout must declare this view as a TextView or a subclass of it; an ImageView here would
    // make castView throw.
    target.imgMusicLast = Utils.castView(view, R.id.img_music_last, "field 'imgMusicLast'", TextView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_music_next, "field 'imgMusicNext' and method 'onViewClicked'");
    target.imgMusicNext = Utils.castView(view, R.id.img_music_next, "field 'imgMusicNext'", TextView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_danmaku, "field 'checkboxDanmaku' and method 'onViewClicked'");
    target.checkboxDanmaku = Utils.castView(view, R.id.checkbox_danmaku, "field 'checkboxDanmaku'", CheckBox.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the activity has no field for this view and the private field
    // below is its only reference.
    view = Utils.findRequiredView(source, R.id.img_play, "method 'onViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBroadCastActivity target = this.target;
    // A second unbind, or one after a failed clear, stops here instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call meets the guard above.
    this.target = null;

    target.imgBgCover = null;
    target.editDanmaku = null;
    target.tvSend = null;
    target.rlBottom = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.imgCover = null;
    target.checkboxCollect = null;
    target.imgMusicLast = null;
    target.imgMusicNext = null;
    target.checkboxDanmaku = null;

    // Removing listeners drops the anonymous listeners, and with them their captured reference to
    // the activity, from views that may outlive it.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
