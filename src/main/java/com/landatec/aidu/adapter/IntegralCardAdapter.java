/*
 * Shows one level card for each entry in a list inside a RecyclerView. The adapter holds the
 * context, the card list and the user's total credits, all given once to the constructor. Each
 * bind reads one LevelCardBean by position and loads its avatar with a round crop. It picks the
 * title and icon from the level and the status label from the state. The item count follows the
 * list size, so the list must not be null.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.LevelCardBean;

import java.util.List;

public class IntegralCardAdapter extends RecyclerView.Adapter<IntegralCardAdapter.ViewHolder> {

    Context context;
    List<LevelCardBean> cardList;//卡片的数据
    /**
     * Shared by every card, but shown only on a card whose state is 1.
     */
    int credits;//累计积分

    public IntegralCardAdapter(Context context, List<LevelCardBean> list, int credits) {
        this.context = context;
        this.cardList = list;
        this.credits = credits;
    }
    @NonNull
    @Override
    public IntegralCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_adapter_integral_card, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //加载头像 图片
        Glide.with(context)
                .load(cardList.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imgAvatar);
        //显示级别
        holder.tvLevel.setText("Lv"+cardList.get(position).getLevel());
        //判断卡片级别
        switch (cardList.get(position).getLevel()){
            case 1: //度友
                holder.tvLevelTitle.setText("/度友");
                holder.imgLevelIcon.setImageResource(R.mipmap.icon_integral_level_one);
                break;
            case 2:
                holder.tvLevelTitle.setText("/三副");
                holder.imgLevelIcon.setImageResource(R.mipmap.icon_integral_level_three);
                break;
            case 3:
                holder.tvLevelTitle.setText("/二副");
                holder.imgLevelIcon.setImageResource(R.mipmap.icon_integral_level_two);
                break;
            case 4:
                holder.tvLevelTitle.setText("/大副");
                holder.imgLevelIcon.setImageResource(R.mipmap.icon_integral_level_four);
                break;
            case 5:
                holder.tvLevelTitle.setText("/副船长");
                holder.imgLevelIcon.setImageResource(R.mipmap.icon_integral_level_five);
                break;
        }
        //根据卡片状态显示标签
        switch (cardList.get(position).getState()){
            case 0:
                //已获得状态
                holder.tvLevelDays.setText("已获取");
                break;
            case 1:
                //当前等级
                String str = "累计积分 <font color='#70ECFF'><big><big>"+String.valueOf(credits)+"</big></big></font>";
                holder.tvLevelDays.setText(Html.fromHtml(str));
                break;
            case 2:
                //未获得状态
                holder.tvLevelDays.setText("未获取");
                break;
        }
        //显示用户名
        holder.tvUserName.setText(cardList.get(position).getUser_name());
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return cardList.size();
    }

    /**
     * ViewHolder类的声明
     * 布局组件实例化
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //等级图标
        @BindView(R.id.img_level_icon)
        ImageView imgLevelIcon;
        //头像
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        //用户名
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        //等级
        @BindView(R.id.tv_level)
        TextView tvLevel;
        //等级标题
        @BindView(R.id.tv_level_title)
        TextView tvLevelTitle;
        //状态标签
        @BindView(R.id.tv_level_days)
        TextView tvLevelDays;

        /**
         * The annotated fields are filled as soon as the holder is created, before
         * onBindViewHolder reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
