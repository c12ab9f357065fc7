/*
 * Copies the four row views of a course search item into a SearchCourseAdapter.ViewHolder and
 * clears them again. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor, and unbind reverses it once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCourseAdapter.ViewHolder target;

  public SearchCourseAdapter$ViewHolder_ViewBinding(SearchCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name appears in that message.
    target.imgCourseCover = Utils.findRequiredViewAsType(source, R.id.img_course_cover, "field 'imgCourseCover'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCourseAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourseCover = null;
    target.tvCourseTitle = null;
    target.tvCourseDescription = null;
    target.tvCoursePrice = null;
  }
}
