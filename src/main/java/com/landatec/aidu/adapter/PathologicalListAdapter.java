/*
 * Fills the rows of a pathological-record list in a RecyclerView from a list of DataBean items.
 * onCreateViewHolder inflates the item layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then sets the date, type, remarks, image grid and PDF name, hiding
 * each optional section when its data is empty. The edit icon opens
 * UpdatePatholoicalExaminationActivity with the record id. The delete icon hands the row position
 * to the listener registered by setDeleteCallBack.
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
import com.landatec.aidu.activity.UpdatePatholoicalExaminationActivity;
import com.landatec.aidu.bean.PathologicalListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class PathologicalListAdapter  extends RecyclerView.Adapter<PathologicalListAdapter.ViewHolder>{
    Context context;
    /**
     * The list passed to the constructor is stored as is, and getItemCount reads its size.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList;
    /**
     * Set only through setDeleteCallBack; it receives the position of the row whose delete icon
     * was tapped.
     */
    OnItemClickListener onItemClickListener;

    public PathologicalListAdapter(Context context, List<PathologicalListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_pathological_list,parent,false);
        return new PathologicalListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PathologicalListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        // 时间
        holder.tvTime.setText(dataBean.getTreatment_date());
        //病理类型
        if(!TextUtils.isEmpty(dataBean.getCancer_type_name())){
            holder.tvPathological.setText(dataBean.getCancer_type_name());
        }else{
            // Falls back to a fixed placeholder text when the type name is null or empty.
            holder.tvPathological.setText("未选择");
        }
        // 添加标签
        if(dataBean.getRemarks()!=null && dataBean.getRemarks().size()>0){
            // Joins every remark name with a trailing semicolon; for example, names A and B give
            // "A;B;".
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<dataBean.getRemarks().size();i++){
                stringBuilder.append(dataBean.getRemarks().get(i).getName()+";");
            }
            holder.tvNote.setText(stringBuilder.toString());
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous row left behind.
            holder.llNote.setVisibility(View.VISIBLE);
        }else{
            holder.llNote.setVisibility(View.GONE);
        }
        // 图片
        if(dataBean.getImages()!=null && dataBean.getImages().size()>0){
            // A fresh four-column grid and a fresh OperationListPicAdapter are built on each bind,
            // so a recycled row never shows the previous record's images.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context,4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context,dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        }else{
            holder.llPic.setVisibility(View.GONE);
        }
        // pdf
        if(!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())){
            // The PDF row shows only when both the file value and its display name are non-empty;
            // if either is missing, the row is hidden.
            holder.llPdf.setVisibility(View.VISIBLE);
            holder.tvPdf.setText(dataBean.getPdf_name());
        }else{
            holder.llPdf.setVisibility(View.GONE);
        }
        // 编辑
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The record id travels in the bundle under "pathologicalId". The cast below
                // requires the adapter's context to be an Activity.
                bundle.putInt("pathologicalId", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpdatePatholoicalExaminationActivity.class,bundle);
            }
        });
        // 删除
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound, not a value looked up at tap
                // time.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDeleteCallBack(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pathological)
        TextView tvPathological;
        @BindView(R.id.tv_pathological_title)
        TextView tvPathologicalTitle;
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
        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; every field is ready once the
            // constructor returns.
            ButterKnife.bind(this,view);
        }
    }

}
