/*
 * Wires the seven view fields of a file-list row holder to the views with matching ids in the
 * inflated row, and clears them again on unbind. The constructor fills each field through
 * ButterKnife's Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong
 * type. unbind nulls the same fields so the holder no longer references the row's views.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupFileListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupFileListAdapter.ViewHolder target;

    /**
     * target is kept so that unbind can clear the same holder later; every lookup below searches
     * only within source, the row's root view.
     */
    public GroupFileListAdapter$ViewHolder_ViewBinding(GroupFileListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.imgFileType = Utils.findRequiredViewAsType(source, R.id.img_file_type, "field 'imgFileType'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFileDetail = Utils.findRequiredViewAsType(source, R.id.tv_file_detail, "field 'tvFileDetail'", TextView.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupFileListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.imgFileType = null;
        target.tvFileName = null;
        target.tvFileDetail = null;
        target.llFile = null;
        target.tvUserName = null;
        target.tvTime = null;
    }
}
