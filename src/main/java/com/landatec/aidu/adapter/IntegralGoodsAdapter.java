/*
 * Lists redeemable goods and opens a goods detail page when a row is tapped. Each row shows the
 * item's title, its logo loaded through Glide, and its credit price. A tap records two analytics
 * events for the item, then opens GoodsDetailActivity with the item id and the user's credits.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.GoodsDetailActivity;
import com.landatec.aidu.bean.GoodsListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralGoodsAdapter extends RecyclerView.Adapter<IntegralGoodsAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference, so changes to the caller's list appear only after the adapter is
     * notified. It must not be null, because getItemCount reads its size.
     */
    List<GoodsListBean.DataBeanXX.DataBeanX.DataBean> dataList;
    /**
     * The user's credit balance, passed unchanged to the detail page.
     */
    int credits;

    public IntegralGoodsAdapter(Context context, List<GoodsListBean.DataBeanXX.DataBeanX.DataBean> dataList, int credits) {
        this.context = context;
        this.dataList = dataList;
        this.credits = credits;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_integral_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvGoodsName.setText(dataList.get(position).getTitle());
        Glide.with(context).load(dataList.get(position).getLogo()).into(holder.imgGoodsCover);
        // For example, a credits value of 200 shows as "200 积分".
        holder.tvIntegral.setText(dataList.get(position).getCredits() + " 积分");
        // A fresh listener is set on each bind, replacing the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item id under the attr key; the next lines send the id and title as
                // a separate mapped event.
                DataStatisticsUtils.reportEvent(context, "e_mine_point_mall", "attr", String.valueOf(dataList.get(position).getId()));
                Map<String, String> result = new HashMap<>();
                result.put("source_id", String.valueOf(dataList.get(position).getId()));
                result.put("source_title", dataList.get(position).getTitle());
                Utils.MobEventValue(context, "detail_credit_product", result);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", dataList.get(position).getId());
                bundle.putInt("credits", credits);
                // This cast requires context to be an Activity.
                ActivityUtils.jumpToActivity((Activity) context, GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from item_adapter_integral_goods, and the
     * cover view must be a RoundImageView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_cover)
        RoundImageView imgGoodsCover;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
