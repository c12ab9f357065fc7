/*
 * Looks up the fragment's list and empty-placeholder views by id in the constructor and nulls them
 * in unbind. findRequiredViewAsType fails the constructor if either view is missing or of the
 * wrong type, and a second unbind throws IllegalStateException.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllPaidQuestionFragment_ViewBinding implements Unbinder {
    private AllPaidQuestionFragment target;

    public AllPaidQuestionFragment_ViewBinding(AllPaidQuestionFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    }

    @Override
    public void unbind() {
        AllPaidQuestionFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.tv_none = null;
    }
}
