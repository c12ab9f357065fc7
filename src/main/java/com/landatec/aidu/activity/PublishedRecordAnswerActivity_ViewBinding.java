/*
 * Binds the views of a PublishedRecordAnswerActivity layout onto the activity's fields, attaches
 * the activity's onViewClicked to five of them, and unbind undoes both. Every lookup is required,
 * so the constructor must run once the activity's layout is in place, or it throws. After unbind,
 * the activity's view fields are null and the binding cannot be used again.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.recordbutton.RecorderButton;

public class PublishedRecordAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PublishedRecordAnswerActivity target;

  /**
   * These five fields keep only the views that were given click listeners, so that unbind can
   * detach them later.
   */
  private View tvCancelView;
  private View tvSaveView;
  private View llRecordView;
  private View imgDeleteView;
  private View imgWriteTextView;

  /**
   * The window's decor view is the search root, so lookups cover the whole activity hierarchy,
   * including the toolbar.
   */
  public PublishedRecordAnswerActivity_ViewBinding(PublishedRecordAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and forwards clicks to
   * target.onViewClicked.
   */
  public PublishedRecordAnswerActivity_ViewBinding(final PublishedRecordAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // If no view with this id exists under source, findRequiredView throws IllegalStateException
    // naming this field and method. castView then throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a click on any bound view is dropped until the main thread re-enables that flag. All five
    // listeners call the same onViewClicked, which has to tell them apart by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This binding has no listener, so the find and the type check happen in one call and no View
    // reference is kept.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_write_text, "field 'imgWriteText' and method 'onViewClicked'");
    target.imgWriteText = Utils.castView(view, R.id.img_write_text, "field 'imgWriteText'", ImageView.class);
    imgWriteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup fails unless the view with this id is a RecorderButton or a subclass of it.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", RecorderButton.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.tvRemindText = Utils.findRequiredViewAsType(source, R.id.tv_remind_text, "field 'tvRemindText'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishedRecordAnswerActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that touches these fields gets null, so any view access after
    // unbind must be guarded.
    target.tvCancel = null;
    target.tvSave = null;
    target.toolBar = null;
    target.tvContent = null;
    target.tvRecordTime = null;
    target.llRecord = null;
    target.imgDelete = null;
    target.imgWriteText = null;
    target.btnRecord = null;
    target.rlBottom = null;
    target.imgVoice = null;
    target.llVoice = null;
    target.tvRemindText = null;

    // Removing each listener drops the activity reference that the listener captured; releasing
    // the tracked View comes after that.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgWriteTextView.setOnClickListener(null);
    imgWriteTextView = null;
  }
}
