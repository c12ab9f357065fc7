/*
 * Shows chemotherapy records as cards. Each bind turns one record into text: medicines with
 * dosage, the treatment count, the response evaluation label, side effects and remarks, plus a
 * grid of images, and it hides any section whose data is absent. The edit icon opens the update
 * screen for the record's id. The delete icon only reports the position to the callback set
 * through setDeleteCallBack, and the adapter itself never changes its list.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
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
import com.landatec.aidu.activity.UpDateChemotherapyActivity;
import com.landatec.aidu.bean.ChemotherapyListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * 治疗化疗详情列表Adapter
 */
public class ChemotherapyListAdapter extends RecyclerView.Adapter<ChemotherapyListAdapter.ViewHolder> {


    Context context;
    List<ChemotherapyListBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    /**
     * The context must be an Activity, because the edit click casts it to one before opening the
     * update screen.
     */
    public ChemotherapyListAdapter(Context context, List<ChemotherapyListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_chemotherapy_detail, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Declared final so the click handlers below can capture this record.
        final ChemotherapyListBean.DataBeanX.DataBean dataBean = dataList.get(position);

        holder.tvTime.setText(dataBean.getTreatment_date());

        // A null list and an empty list are both treated as no medicines and hide the whole
        // section.
        if (dataBean.getTreatment() != null && dataBean.getTreatment().size() > 0) {

            holder.llMedinece.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < dataBean.getTreatment().size(); i++) {

                // Each medicine is wrapped in double quotes as the name, a full-width comma, then
                // the dosage and unit run together. For example, medicine A with dosage 50 and
                // unit mg gives "A，50mg" in quotes. Lines are joined with newlines, with no
                // trailing newline.
                stringBuilder.append("\"" + dataBean.getTreatment().get(i).getMedicine() + "，" + dataBean.getTreatment().get(i).getDosage() + dataBean.getTreatment().get(i).getUnit() + "\"");
                if (i != dataBean.getTreatment().size() - 1) {
                    stringBuilder.append("\n");
                }
            }
            holder.tvMedinece.setText(stringBuilder.toString());

        } else {
            holder.llMedinece.setVisibility(View.GONE);
        }

        // A count of zero or less hides the row; a count of 3 shows as 3 followed by the 次 suffix.
        if (dataBean.getTreatment_times() > 0) {
            holder.llMediniceNum.setVisibility(View.VISIBLE);
            holder.tvMediniceNum.setText(String.valueOf(dataBean.getTreatment_times()) + "次");
        } else {
            holder.llMediniceNum.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(dataBean.getResponse_evaluation_name())) {

            String res = dataBean.getResponse_evaluation_name();

            // Splits on the full-width colon and keeps the first piece. A label "X：detail" shows
            // just "X", and a label without a colon shows in full.
            String[] vulResult = res.split("：");

            holder.tvAssess.setText(vulResult[0]);
        } else {
            // A null or empty evaluation shows the fixed not-selected placeholder instead of
            // hiding the row.
            holder.tvAssess.setText("未选择");
        }

        if (dataBean.getSide_effects() != null && dataBean.getSide_effects().size() > 0) {

            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < dataBean.getSide_effects().size(); i++) {

                // The parent name and the name are joined with no separator, one side effect per
                // line.
                stringBuilder.append(dataBean.getSide_effects().get(i).getParent_name() + dataBean.getSide_effects().get(i).getName());
                if (i != dataBean.getSide_effects().size() - 1) {
                    stringBuilder.append("\n");
                }
            }

            holder.tvSideeffect.setText(stringBuilder.toString());

            holder.llSideeffect.setVisibility(View.VISIBLE);
        } else {
            holder.llSideeffect.setVisibility(View.GONE);

        }

        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {

            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                // Every remark, including the last, is followed by a semicolon, so the names A and
                // B give "A;B;".
                stringBuilder.append(dataBean.getRemarks().get(i).getName() + ";");

            }

            holder.tvNote.setText(stringBuilder.toString());
            holder.llNote.setVisibility(View.VISIBLE);

        } else {
            holder.llNote.setVisibility(View.GONE);

        }


        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {

            // A new four-column grid and a new OperationListPicAdapter are set on every bind, so a
            // recycled row shows only this record's images.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            OperationListPicAdapter adapter = new OperationListPicAdapter(context, dataBean.getImages());

            holder.mRecyclerviewPic.setAdapter(adapter);

            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);

        }

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Only the record id is passed to the update screen, under the key "id".
                bundle.putInt("id", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpDateChemotherapyActivity.class, bundle);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the row is bound. The callback must be set through
                // setDeleteCallBack before any tap and carries out any removal itself, because the
                // adapter does not change its list.
                onItemClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * The name refers to deletion because the delete icon's tap is the only place this listener is
     * used.
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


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


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
