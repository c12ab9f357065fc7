/*
 * Binds the chapter row holder to its title, playing label, time, background and trial badge
 * views. The constructor looks up each view by id and expected type and fails, naming the field,
 * if one is missing; unbind releases them once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChaptersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChaptersAdapter.ViewHolder target;

  public ChaptersAdapter$ViewHolder_ViewBinding(ChaptersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlaying = Utils.findRequiredViewAsType(source, R.id.tv_playing, "field 'tvPlaying'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTrySee = Utils.findRequiredViewAsType(source, R.id.tv_try_see, "field 'tvTrySee'", TextView.class);
  }

  @Override
  public void unbind() {
    ChaptersAdapter.ViewHolder target = this.target;
    // Unbind works only once: the target is cleared before the fields, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPlaying = null;
    target.tvTime = null;
    target.rlBg = null;
    target.tvTrySee = null;
  }
}
