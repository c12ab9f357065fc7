/*
 * Connects the seven view fields of a BeInvitedListAdapter.ViewHolder to views inside an inflated
 * item layout, and later disconnects them. The constructor looks up each view by resource id under
 * the given source view and casts it to the field's type. unbind drops the target reference and
 * sets every field to null. It can succeed only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BeInvitedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeInvitedListAdapter.ViewHolder target;

  public BeInvitedListAdapter$ViewHolder_ViewBinding(BeInvitedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted field name goes into that exception's message.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llNoInterest = Utils.findRequiredViewAsType(source, R.id.ll_no_interest, "field 'llNoInterest'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestionMsg = Utils.findRequiredViewAsType(source, R.id.tv_question_msg, "field 'tvQuestionMsg'", TextView.class);
    target.imgWriteAnswer = Utils.findRequiredViewAsType(source, R.id.img_write_answer, "field 'imgWriteAnswer'", ImageView.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeInvitedListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.llNoInterest = null;
    target.tvTitle = null;
    target.tvQuestionMsg = null;
    target.imgWriteAnswer = null;
    target.ll_question = null;
  }
}
