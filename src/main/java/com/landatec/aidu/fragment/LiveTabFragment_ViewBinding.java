/*
 * Binds LiveTabFragment's single RecyclerView from source in the constructor and clears it in
 * unbind, which throws if it is called a second time.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class LiveTabFragment_ViewBinding implements Unbinder {
  private LiveTabFragment target;

  public LiveTabFragment_ViewBinding(LiveTabFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
