/*
 * Binds the single RoundImageView field of a home-page group holder to the view with id
 * mImageView, and nulls it again on unbind. A second unbind throws because target was already
 * cleared.
 */
package com.landatec.aidu.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class HomePageGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomePageGroupAdapter.ViewHolder target;

    public HomePageGroupAdapter$ViewHolder_ViewBinding(HomePageGroupAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        HomePageGroupAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
    }
}
