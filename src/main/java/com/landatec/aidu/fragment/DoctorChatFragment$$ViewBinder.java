/*
 * Looks up each listed view of a DoctorChatFragment layout by id, assigns it to the matching
 * package-visible field, and routes clicks on the picture, send and voice views to the fragment's
 * single onViewClicked handler. bind must run before the fragment touches those fields. unbind
 * clears the same fields again, so the fragment stops holding references to the views.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.KeyboardListenRelativeLayout;
import com.landatec.aidu.weight.recordbutton.RecorderButton;

/**
 * The generic bound lets one binder serve DoctorChatFragment and any subclass, since all fields
 * and onViewClicked are reached through target.
 */
public class DoctorChatFragment$$ViewBinder<T extends DoctorChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these eight views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.mEditText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.img_send_pic, "field 'imgSendPic' and method 'onViewClicked'");
    target.imgSendPic = finder.castView(view, R.id.img_send_pic, "field 'imgSendPic'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remind_msg, "field 'tvRemindMSg'");
    target.tvRemindMSg = finder.castView(view, R.id.tv_remind_msg, "field 'tvRemindMSg'");
  }

  /**
   * Nulls exactly the eight fields set in bind; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mEditText = null;
    target.imgSendPic = null;
    target.btnSend = null;
    target.llBottom = null;
    target.mRecyclerview = null;
    target.mRecorderButton = null;
    target.imgVoice = null;
    target.tvRemindMSg = null;
  }
}
