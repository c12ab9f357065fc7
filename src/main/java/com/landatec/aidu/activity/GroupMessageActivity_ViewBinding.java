/*
 * Binds the toolbar and message text view of GroupMessageActivity by view id, and clears both
 * fields on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupMessageActivity_ViewBinding implements Unbinder {
    private GroupMessageActivity target;

    public GroupMessageActivity_ViewBinding(GroupMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupMessageActivity_ViewBinding(GroupMessageActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // Throws if tv_message is absent from the source view or is not a TextView.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupMessageActivity target = this.target;
        // A second unbind throws, since the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvMessage = null;
    }
}
