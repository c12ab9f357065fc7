/*
 * Shows recommended patient groups as RecyclerView rows, each with a rounded avatar, a member
 * count and a status badge. onBindViewHolder picks one of three states for the badge area and
 * loads the avatar through Glide. Row taps are forwarded as a position to the listener set by
 * setOnClickListener.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.RecommendGroupBean;
import com.landatec.aidu.utils.GlideRoundTransform2;

import java.util.List;

public class PatientsGroupAdapter extends RecyclerView.Adapter<PatientsGroupAdapter.ViewHolder> {
    Context context;
    List<RecommendGroupBean.DataBeanX.DataBean> dataList;
    /**
     * Set only through setOnClickListener; it receives the tapped row's position.
     */
    OnItemClickListener onItemClickListener;

    public PatientsGroupAdapter(Context context, List<RecommendGroupBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_patients_group,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Joined is checked first, so a joined group with 2500 members still shows the joined
        // badge, not the full one.
        if(dataList.get(position).isIsJoined()){// 已加入
            holder.llJoined.setVisibility(View.VISIBLE);
            holder.llJoined.setBackgroundResource(R.drawable.shape_group_member_joined);
            holder.tvMessage.setText("已加入");
            holder.llMemberNum.setVisibility(View.GONE);
        }else if(dataList.get(position).getMemberNum()>=2000){// 已满
            holder.llJoined.setVisibility(View.VISIBLE);
            holder.llJoined.setBackgroundResource(R.drawable.shape_group_member_full);
            holder.tvMessage.setText("已满");
            holder.llMemberNum.setVisibility(View.GONE);
        }else{// 显示成员数
            // Both areas are set in every branch, so a recycled row does not keep another group's
            // badge.
            holder.llJoined.setVisibility(View.GONE);
            holder.llMemberNum.setVisibility(View.VISIBLE);
        }
        // The default image shows while loading and also when loading fails; the rounded transform
        // is applied to the loaded picture.
        Glide.with(context)
                .load(dataList.get(position).getFaceUrl())
                .apply(new RequestOptions().transform(new GlideRoundTransform2(10)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .into(holder.imgGroup);
        // The count text is set on every row, even when its container is hidden by the joined or
        // full branch.
        holder.tvGroupMemberNum.setText(String.valueOf(dataList.get(position).getMemberNum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_group)
        ImageView imgGroup;
        @BindView(R.id.tv_group_member_num)
        TextView tvGroupMemberNum;
        @BindView(R.id.ll_joined)
        LinearLayout llJoined;
        @BindView(R.id.ll_member_num)
        LinearLayout llMemberNum;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
