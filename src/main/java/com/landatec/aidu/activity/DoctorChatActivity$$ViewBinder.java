/*
 * Binds each view field of the chat screen to its layout view and wires up click handling. bind
 * looks up every id with findRequiredView, casts the view to the field's type and stores it on the
 * target. The send-picture, send and voice views also get a debouncing click listener that
 * forwards to the target's onViewClicked. unbind sets the same eleven fields back to null, so bind
 * must run before any of those fields are read.
 */
package com.landatec.aidu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.aidu.R;

public class DoctorChatActivity$$ViewBinder<T extends com.landatec.aidu.activity.DoctorChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.mEditText, "field 'mEditText'");
    // The description names both the field and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.img_send_pic, "field 'imgSendPic' and method 'onViewClicked'");
    target.imgSendPic = finder.castView(view, R.id.img_send_pic, "field 'imgSendPic'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; the click reaches
    // the activity through the final target captured by this anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.mRecorderButton, "field 'mRecorderButton'");
    target.mRecorderButton = finder.castView(view, R.id.mRecorderButton, "field 'mRecorderButton'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
    target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_start_ask, "field 'rlStartAsk'");
    target.rlStartAsk = finder.castView(view, R.id.rl_start_ask, "field 'rlStartAsk'");
    view = finder.findRequiredView(source, R.id.rl_end_ask, "field 'rlEndAsk'");
    target.rlEndAsk = finder.castView(view, R.id.rl_end_ask, "field 'rlEndAsk'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the views go once the screen is done; any of these fields read
    // after unbind is null.
    target.toolBar = null;
    target.mEditText = null;
    target.imgSendPic = null;
    target.btnSend = null;
    target.llBottom = null;
    target.mRecyclerview = null;
    target.mRecorderButton = null;
    target.imgVoice = null;
    target.tvTime = null;
    target.rlStartAsk = null;
    target.rlEndAsk = null;
  }
}
