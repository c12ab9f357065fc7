/*
 * Binds the views of the combined search screen into an AllSearchFragment and releases them again.
 * The constructor looks up each view id in the source view, casts it to the field's type and
 * stores it on the target. Nine of those views also get a DebouncingOnClickListener that forwards
 * every click to the target's single onViewClicked(View), so that method must tell the views apart
 * by the view passed in. unbind() must be called once, after the constructor: it clears the
 * target's view fields and removes the nine listeners, which each hold a reference to the
 * fragment.
 */
package com.landatec.aidu.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

/**
 * Holds the target only until unbind; a null target marks the binding as already released.
 */
public class AllSearchFragment_ViewBinding implements Unbinder {
  private AllSearchFragment target;

  /**
   * Each m...ClickView field keeps the view that received a click listener, so unbind can detach
   * exactly that listener without looking the view up again.
   */
  private View mImgGroupOneClickView;

  private View mImgGroupTwoClickView;

  private View mImgGroupThreeClickView;

  private View mImgGroupFourClickView;

  private View mImgClinicalRecruitmentClickView;

  private View mRlAllGeneClickView;

  private View mTvMoreGeneClickView;

  private View mRlAllMediaClickView;

  private View mTvMoreMediaClickView;

  /**
   * Precondition: source must contain every listed id with a matching view type. findRequiredView
   * throws when an id is missing and castView throws when the type differs, with the quoted field
   * description in the message, so layout edits must keep these ids and types.
   */
  public AllSearchFragment_ViewBinding(final AllSearchFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once, cast into the target field, kept
    // in its m...ClickView field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_group_one, "field 'imgGroupOne' and method 'onViewClicked'");
    target.imgGroupOne = Utils.castView(view, R.id.img_group_one, "field 'imgGroupOne'", ImageView.class);
    mImgGroupOneClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group_two, "field 'imgGroupTwo' and method 'onViewClicked'");
    target.imgGroupTwo = Utils.castView(view, R.id.img_group_two, "field 'imgGroupTwo'", ImageView.class);
    mImgGroupTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group_three, "field 'imgGroupThree' and method 'onViewClicked'");
    target.imgGroupThree = Utils.castView(view, R.id.img_group_three, "field 'imgGroupThree'", ImageView.class);
    mImgGroupThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group_four, "field 'imgGroupFour' and method 'onViewClicked'");
    target.imgGroupFour = Utils.castView(view, R.id.img_group_four, "field 'imgGroupFour'", ImageView.class);
    mImgGroupFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clinical_recruitment, "field 'imgClinicalRecruitment' and method 'onViewClicked'");
    // This view is cast to RoundImageView, not ImageView, so the fragment field must be declared
    // with that type.
    target.imgClinicalRecruitment = Utils.castView(view, R.id.img_clinical_recruitment, "field 'imgClinicalRecruitment'", RoundImageView.class);
    mImgClinicalRecruitmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_gene, "field 'rlAllGene' and method 'onViewClicked'");
    target.rlAllGene = Utils.castView(view, R.id.rl_all_gene, "field 'rlAllGene'", RelativeLayout.class);
    mRlAllGeneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step. They are not kept here, because unbind has no listener to remove from them.
    target.mRecyclerviewGene = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_Gene, "field 'mRecyclerviewGene'", RecyclerView.class);
    target.mRecyclerviewQuickAnswer = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_quick_answer, "field 'mRecyclerviewQuickAnswer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_gene, "field 'tvMoreGene' and method 'onViewClicked'");
    target.tvMoreGene = Utils.castView(view, R.id.tv_more_gene, "field 'tvMoreGene'", TextView.class);
    mTvMoreGeneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGeneDetection = Utils.findRequiredViewAsType(source, R.id.ll_gene_detection, "field 'llGeneDetection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all_media, "field 'rlAllMedia' and method 'onViewClicked'");
    target.rlAllMedia = Utils.castView(view, R.id.rl_all_media, "field 'rlAllMedia'", RelativeLayout.class);
    mRlAllMediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewMedia = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_media, "field 'mRecyclerviewMedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_media, "field 'tvMoreMedia' and method 'onViewClicked'");
    target.tvMoreMedia = Utils.castView(view, R.id.tv_more_media, "field 'tvMoreMedia'", TextView.class);
    mTvMoreMediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.mRecyclerviewCourse = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_course, "field 'mRecyclerviewCourse'", RecyclerView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because target is nulled before
   * anything else; the fragment must not use the nulled view fields afterwards.
   */
  @Override
  public void unbind() {
    AllSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupOne = null;
    target.imgGroupTwo = null;
    target.imgGroupThree = null;
    target.imgGroupFour = null;
    target.imgClinicalRecruitment = null;
    target.rlAllGene = null;
    target.mRecyclerviewGene = null;
    target.mRecyclerviewQuickAnswer = null;
    target.tvMoreGene = null;
    target.llGeneDetection = null;
    target.rlAllMedia = null;
    target.mRecyclerviewMedia = null;
    target.tvMoreMedia = null;
    target.llMedia = null;
    target.mRecyclerviewCourse = null;
    target.llGroup = null;

    // Each listener captured the fragment, so a listener left on its view would keep the fragment
    // reachable for as long as the view lives.
    mImgGroupOneClickView.setOnClickListener(null);
    mImgGroupOneClickView = null;
    mImgGroupTwoClickView.setOnClickListener(null);
    mImgGroupTwoClickView = null;
    mImgGroupThreeClickView.setOnClickListener(null);
    mImgGroupThreeClickView = null;
    mImgGroupFourClickView.setOnClickListener(null);
    mImgGroupFourClickView = null;
    mImgClinicalRecruitmentClickView.setOnClickListener(null);
    mImgClinicalRecruitmentClickView = null;
    mRlAllGeneClickView.setOnClickListener(null);
    mRlAllGeneClickView = null;
    mTvMoreGeneClickView.setOnClickListener(null);
    mTvMoreGeneClickView = null;
    mRlAllMediaClickView.setOnClickListener(null);
    mRlAllMediaClickView = null;
    mTvMoreMediaClickView.setOnClickListener(null);
    mTvMoreMediaClickView = null;
  }
}
