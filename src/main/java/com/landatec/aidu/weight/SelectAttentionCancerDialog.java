/*
 * ButterKnife fills the annotated fields and wires onViewClicked once the content view is set in
 * the constructor; binding looks the ids up in that content, so it must come after setContentView.
 * The two panels are switched by visibility only. Nothing here leads back from the
 * recommendations, and the tag layout's choices are not read in this class.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Two-step dialog: first the cancers to follow (mFlowlayout), then, after 确定, the
 * recommendations for them (mRecyclerview). Either close icon dismisses it. The caller fills the
 * tag layout and the list.
 */
public class SelectAttentionCancerDialog extends Dialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.ll_select_cancer)
    LinearLayout llSelectCancer;
    @BindView(R.id.img_close_recommend)
    ImageView imgCloseRecommend;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    public SelectAttentionCancerDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_select_attention_cancer);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_close, R.id.img_close_recommend, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Both close icons share one case, so closing from either step dismisses the whole dialog.
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.img_close_recommend:
                dismiss();
                break;
            case R.id.btn_sure:
                // Swapping the two panels is the whole step change; the dialog itself stays open.
                llSelectCancer.setVisibility(View.GONE);
                llRecommend.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
