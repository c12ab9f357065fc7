/*
 * Connects each annotated view field of the detail list's ViewHolder to its widget inside a row
 * view, and later clears those references. The constructor looks up all eleven widgets by id and
 * assigns them into the holder. unbind then nulls the same fields, and it can run only once per
 * binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class QuestionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind resets it to null, which is how a second unbind call is detected.
   */
  private QuestionDetailAdapter.ViewHolder target;

  @UiThread
  public QuestionDetailAdapter$ViewHolder_ViewBinding(QuestionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name appears in the exception thrown when the layout lacks that id.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundImageView.class);
    target.tvDoctorMsg = Utils.findRequiredViewAsType(source, R.id.tv_doctor_msg, "field 'tvDoctorMsg'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.mProgressbar, "field 'mProgressbar'", ProgressBar.class);
    target.tvVoiceNowTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_now_time, "field 'tvVoiceNowTime'", TextView.class);
    target.tvVoiceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_end_time, "field 'tvVoiceEndTime'", TextView.class);
    target.checkChoiceAnswer = Utils.findRequiredViewAsType(source, R.id.check_choice_answer, "field 'checkChoiceAnswer'", CheckBox.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.imgGoodAnswer = Utils.findRequiredViewAsType(source, R.id.img_good_answer, "field 'imgGoodAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailAdapter.ViewHolder target = this.target;
    // A repeated call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the holder once this
    // returns.
    this.target = null;

    target.imgUserPhoto = null;
    target.tvDoctorMsg = null;
    target.tvContent = null;
    target.llRecord = null;
    target.tvUserName = null;
    target.mProgressbar = null;
    target.tvVoiceNowTime = null;
    target.tvVoiceEndTime = null;
    target.checkChoiceAnswer = null;
    target.tvReward = null;
    target.imgGoodAnswer = null;
  }
}
