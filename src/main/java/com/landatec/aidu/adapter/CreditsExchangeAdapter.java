/*
 * Lists exchanged products as rows showing the title, the credits spent, the payment time and a
 * cover image. The data comes from a list that the constructor keeps by reference.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.ExchangeRecordBean;

import java.util.List;

public class CreditsExchangeAdapter extends RecyclerView.Adapter<CreditsExchangeAdapter.ViewHolder> {

    Context context;
   List<ExchangeRecordBean.DataBeanXX.DataBeanX.DataBean> dataList;

    public CreditsExchangeAdapter(Context context, List<ExchangeRecordBean.DataBeanXX.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_credits_exchange,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The title, credits and logo come from the item's product, while the time is the item's
        // own paid_at. Credits and time appear after fixed labels joined by string concatenation.
        holder.tvGoodsName.setText(dataList.get(position).getProduct().getTitle());
        holder.tvIntegral.setText("花费积分："+dataList.get(position).getProduct().getCredits());
        holder.tvTime.setText("兑换时间："+dataList.get(position).getPaid_at());
        // Glide cancels any earlier request into the same view, so once this load starts, a
        // recycled row's previous cover cannot replace this one.
        Glide.with(context).load(dataList.get(position).getProduct().getLogo())
                .into(holder.imgCover);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_cover)
        ImageView imgCover;

        /**
         * ButterKnife.bind fills the four annotated fields, so each id must exist in
         * item_adapter_credits_exchange.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
