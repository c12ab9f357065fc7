/*
 * Attaches the seven view fields of the question list's ViewHolder to their widgets in a row view,
 * and clears them again on unbind. Construction and unbind must pair one to one, since unbind
 * throws once the holder reference is gone.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class QuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.ViewHolder target;

  @UiThread
  public QuestionListAdapter$ViewHolder_ViewBinding(QuestionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the view by id within source, casts it to the given type, and throws an
    // exception naming the field if the layout lacks that id.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img_have_pic = Utils.findRequiredViewAsType(source, R.id.img_have_pic, "field 'img_have_pic'", ImageView.class);
    target.imgTimeState = Utils.findRequiredViewAsType(source, R.id.img_time_state, "field 'imgTimeState'", ImageView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first makes any later unbind hit the exception above.
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.img_have_pic = null;
    target.imgTimeState = null;
    target.tvAnswerNum = null;
  }
}
