/*
 * Shows treatment records of one kind, one row per element of the caller's list. Each row shows
 * the date, an assessment label, side effects, remarks and an image grid. onBindViewHolder sets
 * each optional section to VISIBLE or GONE, then hides the detail block when all three are hidden.
 * The type string given at construction decides which editor the edit icon opens and which key
 * carries the record id. The delete icon passes the row position to the listener set through
 * setDeleteCallBack.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UpdateAdjuvantTherapyActivity;
import com.landatec.aidu.activity.UpdateGeneralTherapyActivity;
import com.landatec.aidu.activity.UpdateOperationActivity;
import com.landatec.aidu.activity.UpdateReplacementTherapyActivity;
import com.landatec.aidu.bean.OperationListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class OperationDetailListAdapter extends RecyclerView.Adapter<OperationDetailListAdapter.ViewHolder> {

    /**
     * Must be an Activity, because the edit click casts it to one.
     */
    Context context;

    /**
     * Must be set before any delete icon is tapped, because the click calls it without a null
     * check.
     */
    OnItemClickListener onItemClickListener;

    List<OperationListBean.DataBeanX.DataBean> dataList;

    /**
     * Picks the edit screen. replacement_therapy, adjuvant_therapy and general_therapy each have
     * their own activity. Any other value, including an empty string, opens
     * UpdateOperationActivity. A null passed to the constructor makes the edit tap throw.
     */
    String type = "";

    public OperationDetailListAdapter(Context context, List<OperationListBean.DataBeanX.DataBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @NonNull
    @Override
    public OperationDetailListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_operation_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OperationDetailListAdapter.ViewHolder holder, final int position) {
        final OperationListBean.DataBeanX.DataBean dataBean = dataList.get(position);

        holder.tvTime.setText(dataBean.getTreatment_date());
        // Code 1 and code 2 map to fixed labels, and any other value maps to the placeholder. A
        // non-empty response_evaluation_name below overrides this label.
        if (dataBean.getResponse_evaluation() == 1) {

            holder.tvAssess.setText("未完全切除");
        } else if (dataBean.getResponse_evaluation() == 2) {
            holder.tvAssess.setText("完全切除");
        } else {
            holder.tvAssess.setText("未选择");
        }

        if (!TextUtils.isEmpty(dataBean.getResponse_evaluation_name())) {

            // Splits on the full-width colon and keeps only the text before it. For example, A：B
            // shows A, and a name without that colon is shown whole.
            String[] split = dataBean.getResponse_evaluation_name().split("：");
            holder.tvAssess.setText(split[0]);
        }


        // Each side effect shows its parent name directly followed by its name. A newline goes
        // only between entries, so two entries give two lines with no trailing break.
        if (dataBean.getSide_effects() != null && dataBean.getSide_effects().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < dataBean.getSide_effects().size(); i++) {
                stringBuilder.append(dataBean.getSide_effects().get(i).getParent_name() + dataBean.getSide_effects().get(i).getName());
                if (i != (dataBean.getSide_effects().size() - 1)) {

                    stringBuilder.append("\n");
                }
            }
            holder.tvSideeffect.setText(stringBuilder.toString());
            holder.llSideeffect.setVisibility(View.VISIBLE);
        } else {

            holder.llSideeffect.setVisibility(View.GONE);
        }


        // Each remark name ends with a semicolon, so the remarks A and B give A;B;.
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                stringBuilder.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(stringBuilder.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }

        // A new four-column grid and a new OperationListPicAdapter are set on every bind,
        // replacing what a recycled holder held.
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }

        // Must come after the three checks above, because it reads the visibilities they just set.
        // The detail block is hidden only when the pictures, remarks and side effects are all
        // GONE.
        if (holder.llPic.getVisibility() == View.GONE && holder.llNote.getVisibility() == View.GONE && holder.llSideeffect.getVisibility() == View.GONE) {

            holder.llDetailMsg.setVisibility(View.GONE);
        } else {

            holder.llDetailMsg.setVisibility(View.VISIBLE);
        }

        //编辑基本治疗
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sends the captured record's id under its own key to the matching
                // editor.
                if (type.equals("replacement_therapy")) {//编辑代物疗法

                    Bundle bundle = new Bundle();
                    bundle.putInt("replacementId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, UpdateReplacementTherapyActivity.class, bundle);
                } else if (type.equals("adjuvant_therapy")) {//编辑辅助治疗

                    Bundle bundle = new Bundle();
                    bundle.putInt("adjuvantId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, UpdateAdjuvantTherapyActivity.class, bundle);
                } else if (type.equals("general_therapy")) {//编辑一般治疗

                    Bundle bundle = new Bundle();
                    bundle.putInt("generalId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, UpdateGeneralTherapyActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("operationId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, UpdateOperationActivity.class, bundle);
                }
            }
        });

        //删除基本治疗
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position from bind time is passed on. Removing the record and
                // refreshing the list are left to the listener.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Replaces any earlier listener. Only the delete icon calls it.
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Row views that ButterKnife.bind fills in the constructor through
     * OperationDetailListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_assess)
        TextView tvAssess;
        @BindView(R.id.tv_sideeffect)
        TextView tvSideeffect;
        @BindView(R.id.mRecyclerview_pic)
        RecyclerView mRecyclerviewPic;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.ll_detail_msg)
        LinearLayout llDetailMsg;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(R.id.ll_pic)
        LinearLayout llPic;
        @BindView(R.id.ll_note)
        LinearLayout llNote;
        @BindView(R.id.ll_sideeffect)
        LinearLayout llSideeffect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
