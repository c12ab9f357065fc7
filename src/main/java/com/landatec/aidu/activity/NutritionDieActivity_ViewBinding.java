/*
 * Looks up each of NutritionDieActivity's six bound views by id under a root view and writes them
 * into the activity's fields. unbind later clears those fields again. The one-argument constructor
 * uses the window's decor view as the root. findRequiredViewAsType fails at binding time if an id
 * is missing from the layout or has a different view type.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class NutritionDieActivity_ViewBinding implements Unbinder {
  private NutritionDieActivity target;

  public NutritionDieActivity_ViewBinding(NutritionDieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NutritionDieActivity_ViewBinding(NutritionDieActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_common, "field 'mRecyclerviewCommon'", RecyclerView.class);
    target.mRecyclerviewVideo = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_video, "field 'mRecyclerviewVideo'", RecyclerView.class);
    target.mRecyclerviewVoice = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_voice, "field 'mRecyclerviewVoice'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NutritionDieActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails with this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerviewCommon = null;
    target.mRecyclerviewVideo = null;
    target.mRecyclerviewVoice = null;
    target.llVideo = null;
    target.llMedia = null;
  }
}
