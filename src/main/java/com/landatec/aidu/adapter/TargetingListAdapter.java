/*
 * Shows a list of treatment records in a RecyclerView, one row per DataBean in dataList.
 * onCreateViewHolder inflates the row layout, and ViewHolder binds its views. onBindViewHolder
 * then fills in the time range, medication lines, response evaluation, side effects, remarks and
 * an image grid, hiding each optional section that has no data. Tapping edit opens
 * UpdateTargetingActivity with the record id. Tapping delete hands the row position to the
 * listener set by setDeleteCallBack, which decides how to remove the record.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UpdateTargetingActivity;
import com.landatec.aidu.bean.TargetingListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class TargetingListAdapter extends RecyclerView.Adapter<TargetingListAdapter.ViewHolder> {


    Context context;
    /**
     * Stored as passed, not copied; getItemCount and onBindViewHolder read it directly, so the
     * caller's changes to this list need a notify call on the adapter.
     */
    List<TargetingListBean.DataBeanX.DataBean> dataList;
    /**
     * Null until setDeleteCallBack runs; the delete click handler calls it without a check, so it
     * must be set before any delete icon is tapped.
     */
    OnItemClickListener onItemClickListener;

    public TargetingListAdapter(Context context, List<TargetingListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_targeting_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TargetingListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        // A null or empty end date shows only the start date; start "A" with end "B" shows "A ~
        // B".
        if (TextUtils.isEmpty(dataBean.getTreatment_end())) {
            holder.tvTime.setText(dataBean.getTreatment_date());
        } else {
            holder.tvTime.setText(dataBean.getTreatment_date() + " ~ " + dataBean.getTreatment_end());
        }
//        处理靶向用药数据
        if (dataBean.getTreatment() != null && dataBean.getTreatment().size() > 0) {
            // Every section sets its visibility in both branches because rows are recycled;
            // without the GONE branch, a row reused for a record with no medication would keep the
            // previous record's text visible.
            holder.llMedinece.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
//            一条靶向用药数据
            for (int i = 0; i < dataBean.getTreatment().size(); i++) {
//                一种药物
                sb.append("\""+dataBean.getTreatment().get(i).getMedicine() + "，" +
                        dataBean.getTreatment().get(i).getDosage() + dataBean.getTreatment().get(i).getUnit() +
                        "\"；使用方法：每" + dataBean.getTreatment().get(i).getPeriod_time() +
                        dataBean.getTreatment().get(i).getPeriod_unit() + dataBean.getTreatment().get(i).getTake_time() + "次；");
                // A newline goes only between entries, so three drugs give three lines and no
                // trailing newline.
                if (i != dataBean.getTreatment().size() - 1) {
                    sb.append("\n");
                }
            }
            holder.tvMedinece.setText(sb.toString());
        } else {
            holder.llMedinece.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dataBean.getResponse_evaluation_name())){
            // Only the text before the first full-width colon is shown: "X：Y" shows "X", and a
            // value without that colon is shown whole.
            String[] response_evaluation_name = dataBean.getResponse_evaluation_name().split("：");
            holder.tvAssess.setText(response_evaluation_name[0]);
        }else {
            // Setting placeholder text here also replaces any text left over from a recycled row.
            holder.tvAssess.setText("未选择");
        }


//        处理靶向治疗副作用
        if (dataBean.getSide_effects() != null && dataBean.getSide_effects().size() > 0) {
            StringBuilder sideEffectsNote = new StringBuilder();
            for (int i = 0; i < dataBean.getSide_effects().size(); i++) {
                // Parent name and name are joined with no separator, one side effect per line,
                // using the same newline rule as the medication lines.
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

//        处理备注
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder remarkNote = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                // Every remark, the last one included, is followed by a semicolon on one line, so
                // remarks "a" and "b" give "a;b;".
                remarkNote.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(remarkNote.toString());
            holder.llNote.setVisibility(View.VISIBLE);

        } else {
            holder.llNote.setVisibility(View.GONE);
        }
//        处理图片
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // A new four-column grid manager and a new OperationListPicAdapter are set on every
            // bind, so a recycled row shows this record's images rather than the previous ones.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }

        // The listeners are replaced on each bind, so they capture this row's dataBean and
        // position and not those of an earlier record shown in the same holder.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBean.getId());
                // The cast requires the adapter's context to be an Activity; the record id travels
                // in the bundle under the key "id".
                ActivityUtils.jumpToActivity((Activity) context, UpdateTargetingActivity.class, bundle);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bound position is reported; removing the record and refreshing the list
                // are left to the listener.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_medinece)
        TextView tvMedinece;
        @BindView(R.id.ll_medinece)
        LinearLayout llMedinece;
        @BindView(R.id.tv_assess_title)
        TextView tvAssessTitle;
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
            // Fills the annotated fields from the row view; they stay package-private so the
            // binding class can assign them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; one listener serves every row's delete icon.
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
