/*
 * Lists credit log entries in a RecyclerView using two row layouts. getItemViewType marks an entry
 * as type 1 when its action starts with "improve_" and as 0 otherwise. onCreateViewHolder turns
 * that type into a ViewHolderImprove or a ViewHolder. onBindViewHolder then recognises the holder
 * by its class and fills either the icon and title, or the credits, title and time. All three
 * steps read the same list by position.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.IntegralDetailBean;

import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<IntegralDetailBean.DataBeanX.DataBean> dataList; //数据集合

    public IntegralDetailAdapter(Context context, List<IntegralDetailBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType, for actions beginning with improve_. Every other
        // value falls back to the plain row.
        if(viewType == 1){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_adapter_integral_detail_improve, parent, false);
            return new ViewHolderImprove(itemView);
        }else{
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_adapter_integral_detail, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //如果是升级项目
        if(holder instanceof ViewHolderImprove){
            //根据不同的升级规则显示不同的 图标
            switch (dataList.get(position).getAction()){
                case "improve_1":
                    ((ViewHolderImprove) holder).imgIcon.setImageResource(R.mipmap.icon_integral_detail_level_1);
                    break;
                case "improve_2":
                    ((ViewHolderImprove) holder).imgIcon.setImageResource(R.mipmap.icon_integral_detail_level_2);
                    break;
                case "improve_3":
                    ((ViewHolderImprove) holder).imgIcon.setImageResource(R.mipmap.icon_integral_detail_level_3);
                    break;
                case "improve_4":
                    ((ViewHolderImprove) holder).imgIcon.setImageResource(R.mipmap.icon_integral_detail_level_4);
                    break;
                case "improve_5":
                    ((ViewHolderImprove) holder).imgIcon.setImageResource(R.mipmap.icon_integral_detail_level_5);
                    break;
            }
            ((ViewHolderImprove) holder).tvTitle.setText(dataList.get(position).getSource_subject());

        }else if(holder instanceof ViewHolder){
            //如果积分位数太多 改变字体大小
            if(String.valueOf(dataList.get(position).getCredits()).length() >= 3){
                ((ViewHolder) holder).tvIntegral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            }else{
                ((ViewHolder) holder).tvIntegral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            }

            ((ViewHolder) holder).tvIntegral.setText(Html.fromHtml("<small>+</small>"+dataList.get(position).getCredits()));
            ((ViewHolder) holder).tvTitle.setText(dataList.get(position).getSource_subject());
            ((ViewHolder) holder).tvTime.setText(dataList.get(position).getCreated_date());

        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException when the constructor received a null list.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        //如果为升级项目返回类型1
        if(dataList.get(position).getAction().startsWith("improve_")){
            return 1;
        }else{
            //其他返回0
            return 0;
        }
    }/**
     * ViewHolder类的声明
     * 布局组件实例化
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //积分
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        //日志标题
        @BindView(R.id.tv_title)
        TextView tvTitle;
        //积分时间
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * The fields are filled at construction, so onBindViewHolder can use them right away.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolder类的声明
     * 布局组件实例化
     */
    static class ViewHolderImprove extends RecyclerView.ViewHolder {
        //图标
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        //日志
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * ViewHolderImprove binds its own tv_title inside the improve layout, separate from the
         * one in ViewHolder.
         */
        ViewHolderImprove(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
