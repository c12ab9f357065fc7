/*
 * Lists radiotherapy treatment records, one card per record, and shows only the sections for which
 * the record has data. onBindViewHolder reads one bean and, section by section, fills a text view
 * and sets its wrapper to visible or gone, so a recycled card never keeps stale visibility. Each
 * card's edit icon opens UpdateRadiotherapyActivity with the record id. Its delete icon hands the
 * position to a listener registered through setDeleteCallBack, which leaves the deletion itself to
 * the caller.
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
import com.landatec.aidu.activity.UpdateRadiotherapyActivity;
import com.landatec.aidu.bean.RadiotherapyListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class RadiotherapyListAdapter extends RecyclerView.Adapter<RadiotherapyListAdapter.ViewHolder> {
    Context context;
    List<RadiotherapyListBean.DataBeanX.DataBean> dataList;
    /**
     * Set only by setDeleteCallBack; it must be set before any delete icon is tapped, because the
     * click calls it without a null check.
     */
    OnItemClickListener onItemClickListener;

    public RadiotherapyListAdapter(Context context, List<RadiotherapyListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_radiotherapy_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RadiotherapyListAdapter.ViewHolder holder, final int position) {
        final RadiotherapyListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());
        // Stage 0 hides the stage row; values 1, 2 and 3 each pick one fixed label.
        if (dataBean.getStage() != 0) {
            holder.llStage.setVisibility(View.VISIBLE);
            switch (dataBean.getStage()) {
                case 1:
                    holder.tvStage.setText("未手术");
                    break;
                case 2:
                    holder.tvStage.setText("术前");
                    break;
                case 3:
                    holder.tvStage.setText("术后");
                    break;
            }
        } else {
            holder.llStage.setVisibility(View.GONE);
        }
        if (dataBean.getPositions() != null && dataBean.getPositions().size() > 0) {
            holder.llPart.setVisibility(View.VISIBLE);
            // Position names are joined with the ideographic comma and get no trailing separator,
            // e.g. A, B and C become "A、B、C".
            String parts = "";
            for (int i = 0; i < dataBean.getPositions().size(); i++) {
                parts += dataBean.getPositions().get(i).getName();
                if (i != dataBean.getPositions().size() - 1) {
                    parts += "、";
                }
            }
            holder.tvParts.setText(parts);
        } else {
            holder.llPart.setVisibility(View.GONE);
        }

        // The dosage row is hidden only when both dose and fraction count are zero; otherwise a
        // dose of 2 with 25 fractions reads "2Gy*25fx" for integer values.
        if (dataBean.getDosage() == 0 && dataBean.getTimes() == 0) {
            holder.llDosage.setVisibility(View.GONE);
        } else {
            holder.llDosage.setVisibility(View.VISIBLE);
            String dosage = dataBean.getDosage() + "Gy*" + dataBean.getTimes() + "fx";
            holder.tvDosage.setText(dosage);
        }
        if (!TextUtils.isEmpty(dataBean.getResponse_evaluation_name())) {
            // Only the part before the first full-width colon is shown, e.g. "X：detail" shows "X".
            // Text without that colon is shown whole, and a null or empty name shows the fixed
            // fallback label.
            String[] split = dataBean.getResponse_evaluation_name().split("：");
            holder.tvAssess.setText(split[0]);
        } else {
            holder.tvAssess.setText("未选择");
        }

        if (dataBean.getSide_effects() != null && dataBean.getSide_effects().size() > 0) {
            StringBuilder sideeffects = new StringBuilder();
            for (int i = 0; i < dataBean.getSide_effects().size(); i++) {
                // Each side effect is its parent name directly followed by its own name, one per
                // line, with no newline after the last.
                sideeffects.append(dataBean.getSide_effects().get(i).getParent_name() + dataBean.getSide_effects().get(i).getName());
                if (i != dataBean.getSide_effects().size() - 1) {
                    sideeffects.append("\n");
                }
            }
            holder.tvSideeffect.setText(sideeffects.toString());
            holder.llSideeffect.setVisibility(View.VISIBLE);
        } else {
            holder.llSideeffect.setVisibility(View.GONE);
        }
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder remark = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                // Unlike the side effects, every remark, the last one included, ends with a
                // semicolon, e.g. "a;b;".
                remark.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(remark.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }

        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // A new four-column grid and a new OperationListPicAdapter over this record's images
            // are set on every bind, so the nested list always shows the current row's pictures.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }


        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The record id goes under the key "id". The context is cast to Activity, so the
                // adapter must be built with an Activity context for edits to work.
                bundle.putInt("id", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpdateRadiotherapyActivity.class, bundle);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes back the position captured at bind time rather than the bean, so the
                // listener must look the record up in dataList itself.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so the caller must notify the adapter after removing
        // an item from it.
        return dataList.size();
    }

    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Holds one card's views; ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_stage)
        TextView tvStage;
        @BindView(R.id.ll_stage)
        LinearLayout llStage;
        @BindView(R.id.tv_parts)
        TextView tvParts;
        @BindView(R.id.ll_part)
        LinearLayout llPart;
        @BindView(R.id.tv_dosage)
        TextView tvDosage;
        @BindView(R.id.ll_dosage)
        LinearLayout llDosage;
        @BindView(R.id.tv_assess)
        TextView tvAssess;
        @BindView(R.id.tv_sideeffect)
        TextView tvSideeffect;
        @BindView(R.id.ll_sideeffect)
        LinearLayout llSideeffect;
        @BindView(R.id.mRecyclerview_pic)
        RecyclerView mRecyclerviewPic;
        @BindView(R.id.ll_pic)
        LinearLayout llPic;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.ll_note)
        LinearLayout llNote;
        @BindView(R.id.ll_detail_msg)
        LinearLayout llDetailMsg;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_edit)
        ImageView imgEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
