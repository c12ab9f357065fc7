/*
 * Connects a ViewHolderPic's ten views to its item view: the date labels, four grid thumbnails, a
 * single-image view, the grid container, the content text and the picture count. The constructor
 * fills every field from source and unbind nulls every one, so a field added to the holder needs a
 * line in both places.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PersonDetailChildAdapter$ViewHolderPic_ViewBinding implements Unbinder {
  private PersonDetailChildAdapter.ViewHolderPic target;

  public PersonDetailChildAdapter$ViewHolderPic_ViewBinding(
      PersonDetailChildAdapter.ViewHolderPic target, View source) {
    this.target = target;

    // The lookups run in sequence, and any one throws when its id is absent or the view has
    // another type. A layout must therefore carry all ten ids, including those for both the
    // single-image view and the grid.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.imgPicOne = Utils.findRequiredViewAsType(source, R.id.img_pic_one, "field 'imgPicOne'", ImageView.class);
    target.imgPicTwo = Utils.findRequiredViewAsType(source, R.id.img_pic_two, "field 'imgPicTwo'", ImageView.class);
    target.imgPicThree = Utils.findRequiredViewAsType(source, R.id.img_pic_three, "field 'imgPicThree'", ImageView.class);
    target.imgPicFour = Utils.findRequiredViewAsType(source, R.id.img_pic_four, "field 'imgPicFour'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.llMorePic = Utils.findRequiredViewAsType(source, R.id.ll_more_pic, "field 'llMorePic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonDetailChildAdapter.ViewHolderPic target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
    target.imgPicOne = null;
    target.imgPicTwo = null;
    target.imgPicThree = null;
    target.imgPicFour = null;
    target.tvContent = null;
    target.tvPicNum = null;
    target.imgOne = null;
    target.llMorePic = null;
  }
}
