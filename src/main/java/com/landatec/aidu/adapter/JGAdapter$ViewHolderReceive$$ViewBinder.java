/*
 * Connects a received-message row holder to its layout. bind looks up each of the eight view IDs
 * in the row view, casts the view to the field's type and stores it in the matching holder field;
 * unbind sets every one of those fields back to null. The holder's constructor starts bind, so the
 * received-row layout must contain all eight IDs.
 */
package com.landatec.aidu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.landatec.aidu.R;

public class JGAdapter$ViewHolderReceive$$ViewBinder<T extends JGAdapter.ViewHolderReceive> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name only appears in the error raised when the ID is absent from the
        // row or the view has a different type.
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.imgPic = finder.castView((View) finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'"), R.id.img_pic, "field 'imgPic'");
        target.imgHead = finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvRecordTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'");
        target.llRecord = finder.castView((View) finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'"), R.id.ll_record, "field 'llRecord'");
        target.imgVoice = finder.castView((View) finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice'"), R.id.img_voice, "field 'imgVoice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to the row's views after
        // unbinding.
        target.tvName = null;
        target.tvContent = null;
        target.imgPic = null;
        target.imgHead = null;
        target.tvTime = null;
        target.tvRecordTime = null;
        target.llRecord = null;
        target.imgVoice = null;
    }
}
