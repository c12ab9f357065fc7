/*
 * Binds AllSearchResultActivity's edit text, tab strip, pager and three clickable views found
 * under the activity's decor view. The back icon, the clear icon and the search text each forward
 * taps to the activity's onViewClicked, which tells them apart by id. Those three views are also
 * stored here, so unbind can still detach their listeners after nulling the activity's fields, and
 * unbind throws if called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CustomSlidingTablayout;

public class AllSearchResultActivity_ViewBinding implements Unbinder {
  private AllSearchResultActivity target;

  /**
   * Held separately because unbind clears target.img_back before it removes this view's listener.
   */
  private View imgBackClickView;

  private View imgDeleteAllClickView;

  private View tvSearchClickView;

  public AllSearchResultActivity_ViewBinding(AllSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllSearchResultActivity_ViewBinding(final AllSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // A missing img_back id, or a view there that is not an ImageView, makes the binding throw
    // with this description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // A tap that arrives before the debounce re-enables is ignored, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_all, "field 'imgDeleteAll' and method 'onViewClicked'");
    target.imgDeleteAll = Utils.castView(view, R.id.img_delete_all, "field 'imgDeleteAll'", ImageView.class);
    imgDeleteAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittext = null;
    target.slidingtabLayout = null;
    target.mViewPager = null;
    target.img_back = null;
    target.imgDeleteAll = null;
    target.tvSearch = null;

    // Removing the listeners releases the anonymous classes, which hold the final target captured
    // in the constructor.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgDeleteAllClickView.setOnClickListener(null);
    imgDeleteAllClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
