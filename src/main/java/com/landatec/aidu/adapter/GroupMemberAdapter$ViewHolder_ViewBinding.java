/*
 * Wires the seven view fields of a group-member row holder to the views with matching ids in the
 * inflated row, and clears them again on unbind. Each field is filled through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong type. unbind
 * nulls the same fields so the holder drops its references to the row's views.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupMemberAdapter.ViewHolder target;

    /**
     * target is stored for unbind; every lookup below searches only within source, the row's root
     * view.
     */
    public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        target.imgAuthentication = Utils.findRequiredViewAsType(source, R.id.img_authentication, "field 'imgAuthentication'", ImageView.class);
        target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
        target.imgShutUp = Utils.findRequiredViewAsType(source, R.id.img_shut_up, "field 'imgShutUp'", ImageView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupMemberAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.tvUserName = null;
        target.tvAuthentication = null;
        target.imgAuthentication = null;
        target.llAuthentication = null;
        target.imgShutUp = null;
        target.linear = null;
    }
}
