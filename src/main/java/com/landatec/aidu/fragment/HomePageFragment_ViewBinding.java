/*
 * The constructor looks up each view from source in a fixed order and stores typed references in
 * the fragment's fields. For clickable views, it keeps the raw View and installs a debouncing
 * listener that forwards to the fragment's single onViewClicked. unbind reverses this: it nulls
 * the fragment's fields, removes each listener and drops the kept Views. The first failed lookup
 * throws at once, leaving the bindings made before it in place. Calling unbind twice throws, since
 * target is cleared on the first call.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xj.marqueeview.MarqueeView;

/**
 * Binds HomePageFragment's views by id and routes their clicks; unbind undoes both. Every lookup
 * is required, so a missing id or a view of the wrong type throws, naming the field or method.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HomePageFragment target;

  /**
   * Each *View field keeps a clicked view only so unbind can remove its listener; the fragment's
   * own field may hold the same object.
   */
  private View rlAskDoctorView;

  private View tvAllGroupView;

  private View tvQuickMsgContentView;

  private View rlQuickAnswerView;

  private View rlSearchView;

  private View imgPlaybarCoverView;

  private View mImagePlayerbarView;

  private View imgPlaybarCloseView;

  private View rlNoLoginView;

  private View llCourseView;

  private View imgOpenView;

  private View imgCaseView;

  private View imgGeneDetectionView;

  private View imgFreeMediniceView;

  private View llEncyclopediaView;

  private View llVoiceView;

  private View llAnswerView;

  private View llPatientsGroupView;

  private View imgBgHospitalView;

  /**
   * This and rlNutritionDieView have no fragment field at all; they exist only for their click
   * listeners.
   */
  private View llFindSpecialistView;

  private View rlNutritionDieView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once, cast into the field, kept for unbind, then
    // given a listener.
    View view;
    // Views without listeners take the one-step findRequiredViewAsType, which finds and casts
    // together; the quoted text is what an exception message names.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both field and method, because this view serves both and a missing id
    // breaks both.
    view = Utils.findRequiredView(source, R.id.rl_ask_doctor, "field 'rlAskDoctor' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout; it was fetched untyped because the
    // listener and the kept reference need only View.
    target.rlAskDoctor = Utils.castView(view, R.id.rl_ask_doctor, "field 'rlAskDoctor'", RelativeLayout.class);
    rlAskDoctorView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any view using it until a runnable
    // posted to the clicked view runs, so a double tap acts once; the anonymous class also
    // captures target, holding the fragment until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards the same way; onViewClicked receives the view itself,
        // which is what tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_group, "field 'tvAllGroup' and method 'onViewClicked'");
    target.tvAllGroup = Utils.castView(view, R.id.tv_all_group, "field 'tvAllGroup'", TextView.class);
    tvAllGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener and no kept View, so unbind only nulls their fields.
    target.mRecyclerviewGroup = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_group, "field 'mRecyclerviewGroup'", RecyclerView.class);
    target.tvGroupFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_group_finish_time, "field 'tvGroupFinishTime'", TextView.class);
    target.tvQuickMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_quick_msg_title, "field 'tvQuickMsgTitle'", TextView.class);
    // A TextView can take a click listener as well; setOnClickListener also makes it clickable.
    view = Utils.findRequiredView(source, R.id.tv_quick_msg_content, "field 'tvQuickMsgContent' and method 'onViewClicked'");
    target.tvQuickMsgContent = Utils.castView(view, R.id.tv_quick_msg_content, "field 'tvQuickMsgContent'", TextView.class);
    tvQuickMsgContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlQuickAnswer and rlSearch follow the same find, cast, keep, listen order; the kept View is
    // the same object as the field.
    view = Utils.findRequiredView(source, R.id.rl_quick_answer, "field 'rlQuickAnswer' and method 'onViewClicked'");
    target.rlQuickAnswer = Utils.castView(view, R.id.rl_quick_answer, "field 'rlQuickAnswer'", RelativeLayout.class);
    rlQuickAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked as the library's SmartRefreshLayout; a layout holding another class at this id fails
    // the cast check.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The cast check here is against MarqueeView, so this id must hold one.
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", MarqueeView.class);
    target.mRecyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_recommend, "field 'mRecyclerviewRecommend'", RecyclerView.class);
    // imgPlaybarCover is both stored as an ImageView and clickable; unbind clears both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.img_playbar_cover, "field 'imgPlaybarCover' and method 'onViewClicked'");
    target.imgPlaybarCover = Utils.castView(view, R.id.img_playbar_cover, "field 'imgPlaybarCover'", ImageView.class);
    imgPlaybarCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field mImagePlayerbar is bound to id mCheckbox_playerbar and checked as an ImageView; the
    // exception text names the field, not the id.
    view = Utils.findRequiredView(source, R.id.mCheckbox_playerbar, "field 'mImagePlayerbar' and method 'onViewClicked'");
    target.mImagePlayerbar = Utils.castView(view, R.id.mCheckbox_playerbar, "field 'mImagePlayerbar'", ImageView.class);
    mImagePlayerbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Of the playbar ids, the cover, mCheckbox_playerbar and close views get listeners, while
    // rl_playerbar, title and time are only stored.
    target.rlPlayerbar = Utils.findRequiredViewAsType(source, R.id.rl_playerbar, "field 'rlPlayerbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Like the others, its clicks reach onViewClicked rather than a dedicated method.
    view = Utils.findRequiredView(source, R.id.img_playbar_close, "field 'imgPlaybarClose' and method 'onViewClicked'");
    target.imgPlaybarClose = Utils.castView(view, R.id.img_playbar_close, "field 'imgPlaybarClose'", ImageView.class);
    imgPlaybarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaybarTitle = Utils.findRequiredViewAsType(source, R.id.tv_playbar_title, "field 'tvPlaybarTitle'", TextView.class);
    target.tvPlaybarTime = Utils.findRequiredViewAsType(source, R.id.tv_playbar_time, "field 'tvPlaybarTime'", TextView.class);
    // Each clickable block repeats the same four steps; adding one means a View field, such a
    // block and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_no_login, "field 'rlNoLogin' and method 'onViewClicked'");
    target.rlNoLogin = Utils.castView(view, R.id.rl_no_login, "field 'rlNoLogin'", RelativeLayout.class);
    rlNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From llCourse on, the entry tiles follow the same four-step binding, with LinearLayout or
    // ImageView casts varying by tile.
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    imgOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_case, "field 'imgCase' and method 'onViewClicked'");
    target.imgCase = Utils.castView(view, R.id.img_case, "field 'imgCase'", ImageView.class);
    imgCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gene_detection, "field 'imgGeneDetection' and method 'onViewClicked'");
    target.imgGeneDetection = Utils.castView(view, R.id.img_gene_detection, "field 'imgGeneDetection'", ImageView.class);
    imgGeneDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding is by exact id and field name, so a rename in the layout or the fragment must be
    // matched here.
    view = Utils.findRequiredView(source, R.id.img_free_medinice, "field 'imgFreeMedinice' and method 'onViewClicked'");
    target.imgFreeMedinice = Utils.castView(view, R.id.img_free_medinice, "field 'imgFreeMedinice'", ImageView.class);
    imgFreeMediniceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_encyclopedia, "field 'llEncyclopedia' and method 'onViewClicked'");
    target.llEncyclopedia = Utils.castView(view, R.id.ll_encyclopedia, "field 'llEncyclopedia'", LinearLayout.class);
    llEncyclopediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHealth sits between clickable tiles but gets no listener; only its reference is stored.
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patients_group, "field 'llPatientsGroup' and method 'onViewClicked'");
    target.llPatientsGroup = Utils.castView(view, R.id.ll_patients_group, "field 'llPatientsGroup'", LinearLayout.class);
    llPatientsGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_indicator keeps its underscore name as the fragment field; it is a LinearLayout with no
    // listener.
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bg_hospital, "field 'imgBgHospital' and method 'onViewClicked'");
    target.imgBgHospital = Utils.castView(view, R.id.img_bg_hospital, "field 'imgBgHospital'", ImageView.class);
    imgBgHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the description mentions no field and there is no cast, so any View
    // type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.ll_find_specialist, "method 'onViewClicked'");
    llFindSpecialistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same method-only pattern; the view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_nutrition_die, "method 'onViewClicked'");
    rlNutritionDieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is used for the field resets below.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment object lives
    // on.
    target.banner = null;
    target.rlAskDoctor = null;
    target.tvAllGroup = null;
    target.mRecyclerviewGroup = null;
    target.tvGroupFinishTime = null;
    target.tvQuickMsgTitle = null;
    target.tvQuickMsgContent = null;
    target.rlQuickAnswer = null;
    target.rlSearch = null;
    target.mSmartRefreshLayout = null;
    target.mNestedScrollView = null;
    target.tvSearchContent = null;
    target.mRecyclerviewRecommend = null;
    target.imgPlaybarCover = null;
    target.mImagePlayerbar = null;
    target.rlPlayerbar = null;
    target.toolbar = null;
    target.imgPlaybarClose = null;
    target.tvPlaybarTitle = null;
    target.tvPlaybarTime = null;
    target.rlNoLogin = null;
    target.llCourse = null;
    target.imgOpen = null;
    target.imgCase = null;
    target.imgGeneDetection = null;
    target.imgFreeMedinice = null;
    target.llEncyclopedia = null;
    target.llHealth = null;
    target.llVoice = null;
    target.llAnswer = null;
    target.llPatientsGroup = null;
    target.ll_indicator = null;
    // Fields of views without listeners end here; the method-only views had none to clear.
    target.imgBgHospital = null;

    // Removing each listener drops the view's hold on the anonymous class, and through it on the
    // fragment, before the kept reference goes.
    rlAskDoctorView.setOnClickListener(null);
    rlAskDoctorView = null;
    tvAllGroupView.setOnClickListener(null);
    tvAllGroupView = null;
    tvQuickMsgContentView.setOnClickListener(null);
    tvQuickMsgContentView = null;
    rlQuickAnswerView.setOnClickListener(null);
    rlQuickAnswerView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    imgPlaybarCoverView.setOnClickListener(null);
    imgPlaybarCoverView = null;
    mImagePlayerbarView.setOnClickListener(null);
    mImagePlayerbarView = null;
    imgPlaybarCloseView.setOnClickListener(null);
    imgPlaybarCloseView = null;
    rlNoLoginView.setOnClickListener(null);
    rlNoLoginView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    imgOpenView.setOnClickListener(null);
    imgOpenView = null;
    imgCaseView.setOnClickListener(null);
    imgCaseView = null;
    imgGeneDetectionView.setOnClickListener(null);
    imgGeneDetectionView = null;
    imgFreeMediniceView.setOnClickListener(null);
    imgFreeMediniceView = null;
    llEncyclopediaView.setOnClickListener(null);
    llEncyclopediaView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;
    llPatientsGroupView.setOnClickListener(null);
    llPatientsGroupView = null;
    imgBgHospitalView.setOnClickListener(null);
    imgBgHospitalView = null;
    // The method-only views are detached the same way, though they had no fragment field to clear.
    llFindSpecialistView.setOnClickListener(null);
    llFindSpecialistView = null;
    rlNutritionDieView.setOnClickListener(null);
    // After this the binding holds no views and no fragment.
    rlNutritionDieView = null;
  }
}
