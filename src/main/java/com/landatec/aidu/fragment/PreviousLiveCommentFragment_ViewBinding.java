/*
 * Assigns PreviousLiveCommentFragment's annotated fields from views found in the given root and
 * routes clicks on the send button to onViewClicked. unbind clears those fields and the click
 * listener. It can run only once: a second call throws IllegalStateException because target has
 * already been nulled.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PreviousLiveCommentFragment_ViewBinding implements Unbinder {
  private PreviousLiveCommentFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTvSendLeaveWord;

  public PreviousLiveCommentFragment_ViewBinding(final PreviousLiveCommentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.editLeaveWord = Utils.findRequiredViewAsType(source, R.id.edit_leave_word, "field 'editLeaveWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_leave_word, "field 'tvSendLeaveWord' and method 'onViewClicked'");
    target.tvSendLeaveWord = Utils.castView(view, R.id.tv_send_leave_word, "field 'tvSendLeaveWord'", TextView.class);
    viewTvSendLeaveWord = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlBottomLeaveWord = Utils.findRequiredViewAsType(source, R.id.rl_bottom_leave_word, "field 'rlBottomLeaveWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreviousLiveCommentFragment target = this.target;
    // Nulling target first makes a repeated unbind fail at once instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.editLeaveWord = null;
    target.tvSendLeaveWord = null;
    target.rlBottomLeaveWord = null;

    viewTvSendLeaveWord.setOnClickListener(null);
    viewTvSendLeaveWord = null;
  }
}
