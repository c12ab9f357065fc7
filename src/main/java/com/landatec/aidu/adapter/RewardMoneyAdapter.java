/*
 * Shows reward amounts as tiles prefixed with "¥": the chosen tile has an orange background with
 * white text, and the others are grey. The choice lives in the beans' checked flags. A tap clears
 * every flag except the tapped row's, then redraws the whole list so the colours follow.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.RewardListBean;

import java.util.List;

/**
 * Reward amounts; a tap makes that amount the only chosen one (kept in the checked flags of the
 * beans).
 */
public class RewardMoneyAdapter extends RecyclerView.Adapter<RewardMoneyAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept, not replaced, so the checked flags set here can be read back from
     * that same list to find the chosen amount.
     */
    private List<RewardListBean.DataBean.RewardBean> dataList;

    public RewardMoneyAdapter(Context context, List<RewardListBean.DataBean.RewardBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reward_money_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final RewardListBean.DataBean.RewardBean bean = dataList.get(position);
        holder.tvTitle.setText("¥" + bean.getPrice());
        boolean checked = bean.isChecked();
        holder.tvTitle.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
        holder.tvTitle.setBackgroundColor(checked ? Color.parseColor("#FF8A00") : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays right after the
                // list shifts. If the holder has no position (-1), no index matches and every flag
                // is cleared.
                int pos = holder.getAdapterPosition();
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(i == pos);
                }
                // A full refresh is needed because the tile that was chosen before, anywhere in
                // the list, must lose its colours too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
