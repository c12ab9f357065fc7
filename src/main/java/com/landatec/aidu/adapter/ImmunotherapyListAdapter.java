/*
 * Shows a list of treatment records as RecyclerView rows, one row per element of the list passed
 * in. Each bind fills the date and builds multi-line text for medicines, side effects and remarks.
 * It also shows a course count and an assessment label, and attaches a nested four-column image
 * grid. Sections whose data is empty are hidden, and each section sets its visibility in both
 * branches because holders are reused across positions. The edit icon opens
 * UpDateImmunotherapyActivity with the record id, and the delete icon hands the row position to
 * the callback registered through setDeleteCallBack.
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
import com.landatec.aidu.activity.UpDateImmunotherapyActivity;
import com.landatec.aidu.bean.ChemotherapyListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * 免疫治疗列表内的adapter
 */
public class ImmunotherapyListAdapter extends RecyclerView.Adapter<ImmunotherapyListAdapter.ViewHolder> {
    Context context;
    /**
     * The backing list is held by reference, not copied. getItemCount reads its size, so any
     * change to it needs a matching notify call on the adapter.
     */
    List<ChemotherapyListBean.DataBeanX.DataBean> dataList;
    /**
     * Receives delete taps. It stays null until setDeleteCallBack is called, so it must be set
     * before a delete icon is tapped.
     */
    OnItemClickListener onItemClickListener;

    public ImmunotherapyListAdapter(Context context, List<ChemotherapyListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent but with attachToRoot false, so the row takes the parent's
        // layout params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_immunotherapy_detail, parent, false);
        return new ImmunotherapyListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChemotherapyListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        //时间
        holder.tvTime.setText(dataBean.getTreatment_date());
        //用药
        if (dataBean.getTreatment() != null && dataBean.getTreatment().size() > 0) {
            holder.llMedinece.setVisibility(View.VISIBLE);
            // Each entry becomes a quoted medicine name, a full-width comma, then dosage and unit
            // with no space, and newlines go only between entries. For example, entries A 10 mg
            // and B 5 ml give "A，10mg" on one line and "B，5ml" on the next.
            StringBuilder treatmentNote = new StringBuilder();
            for (int i = 0; i < dataBean.getTreatment().size(); i++) {
                //药名、剂量
                treatmentNote.append("\"" + dataBean.getTreatment().get(i).getMedicine() + "，"
                        + dataBean.getTreatment().get(i).getDosage() + dataBean.getTreatment().get(i).getUnit() + "\"");
                if (i != dataBean.getTreatment().size() - 1) {
                    treatmentNote.append("\n");
                }
            }
            holder.tvMedinece.setText(treatmentNote.toString());
        } else {
            holder.llMedinece.setVisibility(View.GONE);
        }
        //疗程
        if (dataBean.getTreatment_times() > 0) {
            holder.llMediniceNum.setVisibility(View.VISIBLE);
            holder.tvMediniceNum.setText(String.valueOf(dataBean.getTreatment_times()) + "次");
        } else {
            holder.llMediniceNum.setVisibility(View.GONE);

        }
        //疗效评估
        if (!TextUtils.isEmpty(dataBean.getResponse_evaluation_name())) {
            // Only the text before the first full-width colon is kept, so "X：Y" shows X, and a
            // name without that colon is shown whole.
            String[] evaluationsName = dataBean.getResponse_evaluation_name().split("：");
            holder.tvAssess.setText(evaluationsName[0]);
        } else {
            holder.tvAssess.setText("未选择");
        }
        //不良反应
        if (dataBean.getSide_effects() != null && dataBean.getSide_effects().size() > 0) {
            StringBuilder sideEffectsNote = new StringBuilder();
            for (int i = 0; i < dataBean.getSide_effects().size(); i++) {
                // Parent name and name are joined with no separator, one side effect per line.
                sideEffectsNote.append(dataBean.getSide_effects().get(i).getParent_name() + dataBean.getSide_effects().get(i).getName());
                if (i != dataBean.getSide_effects().size() - 1) {
                    sideEffectsNote.append("\n");
                }
            }
            holder.tvSideeffect.setText(sideEffectsNote.toString());
            holder.llSideeffect.setVisibility(View.VISIBLE);
        } else {
            holder.llSideeffect.setVisibility(View.GONE);
        }
        //备注
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            // Every remark, including the last, is followed by a semicolon, so remarks a and b
            // give a;b;.
            StringBuilder remarkNote = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                remarkNote.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(remarkNote.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);

        }
        //图片
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // A new grid manager and a new OperationListPicAdapter are created on every bind, so a
            // reused holder shows this record's images in four columns.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            OperationListPicAdapter mAdapter = new OperationListPicAdapter(context, dataBean.getImages());
            holder.mRecyclerviewPic.setAdapter(mAdapter);
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }
        //编辑
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBean.getId());
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity context for the edit tap to work.
                ActivityUtils.jumpToActivity((Activity) context, UpDateImmunotherapyActivity.class, bundle);
            }
        });
        //删除
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除call实现
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Registers the receiver of delete taps.
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        //条目的布局

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_medinece)
        TextView tvMedinece;
        @BindView(R.id.ll_medinece)
        LinearLayout llMedinece;
        @BindView(R.id.tv_medinice_num)
        TextView tvMediniceNum;
        @BindView(R.id.ll_medinice_num)
        LinearLayout llMediniceNum;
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

        //实例化ViewHolder布局中的控件
        ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ViewHolder_ViewBinding constructor, which fills every @BindView
            // field or throws if the row layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }


}
