/*
 * Connects the two view fields of MedicalRecordsFragment to views found by id in the inflated
 * layout, and clears them on unbind. A missing id or a wrong view type makes the lookup throw
 * rather than leave a field null.
 */
package com.landatec.aidu.fragment.cases;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MedicalRecordsFragment_ViewBinding implements Unbinder {
  private MedicalRecordsFragment target;

  public MedicalRecordsFragment_ViewBinding(MedicalRecordsFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicalRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any second unbind fail at the check above.
    this.target = null;

    target.llNone = null;
    target.mRecyclerview = null;
  }
}
