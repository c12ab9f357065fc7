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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UpdateGeneralRecordActivity;
import com.landatec.aidu.bean.PathologicalListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * 基本病历列表
 */
public class GeneralRecordListAdapter extends RecyclerView.Adapter<GeneralRecordListAdapter.ViewHolder> {

    Context context;
    List<PathologicalListBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public GeneralRecordListAdapter(Context context, List<PathologicalListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_discharge_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PathologicalListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.rlhospital.setVisibility(View.GONE); // 基本病历隐藏就诊医院这一项
        holder.tvTime.setText(dataBean.getTreatment_date());
        // 设置备注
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

        // 病情描述图片
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context,4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context,dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }


        // 设置PDF
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())) {
            holder.llPdf.setVisibility(View.VISIBLE);
            holder.tvPdf.setText(dataBean.getPdf_name());
        } else {
            holder.llPdf.setVisibility(View.GONE);
        }

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("generalId", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpdateGeneralRecordActivity.class, bundle);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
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
        @BindView(R.id.tv_pdf)
        TextView tvPdf;
        @BindView(R.id.ll_pdf)
        LinearLayout llPdf;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(R.id.rl_hospital)
        RelativeLayout rlhospital;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 按键响应回调方法
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
