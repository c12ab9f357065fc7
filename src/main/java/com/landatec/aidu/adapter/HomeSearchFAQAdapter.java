/*
 * Shows paid-question search results. Each row has a round avatar, the user name, the highlighted
 * question text, a '#' topic tag, the number of experts who answered, and a state line based on
 * the deadline. getDatePoor turns the time left into whole hours, which onBindViewHolder shows in
 * red. A past or empty deadline shows the closed label in grey. Tapping a row opens the question
 * detail screen with the question id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.bean.HomeSearchPaidQuestionBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.HtmlUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeSearchFAQAdapter extends RecyclerView.Adapter<HomeSearchFAQAdapter.ViewHolder> {

    Context context;
    List<HomeSearchPaidQuestionBean.DataBeanX.DataBean> dataList;

    public HomeSearchFAQAdapter(Context context, List<HomeSearchPaidQuestionBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_home_search_faq, parent, false);
        return new HomeSearchFAQAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // CircleCrop crops the avatar into a circle before it is shown.
        Glide.with(context).load(dataList.get(position).getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imgAvatar);
        holder.tvUserName.setText(dataList.get(position).getUser().getName());
        // <em> hit markers become blue bold font tags, which Html.fromHtml then renders as styled
        // text.
        String content = dataList.get(position).getContent().replace("<em>", "<font color='#589FFF'><b>").replace("</em>", "</b></font>");
        holder.tvContent.setText(Html.fromHtml(content));

        // String.split drops trailing empty parts. So "a,b" gives "#a" through the first branch,
        // while "a," splits into one part and the whole subject "a," is used.
        String[] splits = dataList.get(position).getSubject().split(",");
        if(splits.length >= 2){
            holder.tvTag.setText("#" + HtmlUtil.getTextFromHtml(splits[0]));
        }else {
            holder.tvTag.setText("#" + HtmlUtil.getTextFromHtml(dataList.get(position).getSubject()));
        }
        holder.tvNum.setText(dataList.get(position).getAnswers() + "位专家回答");
        String dateStr = dataList.get(position).getDeadline();
        // A null or empty deadline skips parsing and goes straight to the grey closed label.
        if(!TextUtils.isEmpty(dateStr)){
            // The deadline must match 'yyyy-MM-dd HH:mm:ss' and is read in the device's default
            // time zone. On a ParseException the stack trace is printed and tvState keeps whatever
            // it showed before.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date endDate = formatter.parse(dateStr);
                Date nowDate = new java.util.Date();
                // Only a deadline still later than now counts as open. An equal or earlier one
                // goes to the closed branch.
                if (nowDate.before(endDate)) {
                    // hours left within the current day
                    Long day = (endDate.getTime() - nowDate.getTime()) % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);

                    // whole hours left until the deadline
                    String hourMinuteSecondStr = getDatePoor(endDate, nowDate);

                    holder.tvState.setTextColor(Color.parseColor("#FF4F4F"));
                    // getDatePoor truncates to whole hours, so anything under one hour comes back
                    // as "0". For example, 30 minutes left shows the under-one-hour text, and 90
                    // minutes left shows 1 hour remaining.
                    if (hourMinuteSecondStr.equals("0")) {
                        holder.tvState.setText("1小时以内");

                    } else {
                        holder.tvState.setText("剩余" + hourMinuteSecondStr + "小时");

                    }
                } else {
                    holder.tvState.setText("已关闭");
                    holder.tvState.setTextColor(Color.parseColor("#959ba4"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            holder.tvState.setText("已关闭");
            holder.tvState.setTextColor(Color.parseColor("#959ba4"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // context is cast to Activity, so this adapter must be built with an Activity.
                bundle.putString("questionId", dataList.get(position).getId());
                ActivityUtils.jumpToActivity((Activity) context, QuestionDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 获取两个日期之间相差的小时数
     */
    public static String getDatePoor(Date endDate, Date nowDate) {

        // The result is diff divided by one hour using integer division, with no cap at 24. For
        // example, 93,600,000 ms (26 h) gives "26". The only caller passes an endDate later than
        // nowDate, so the value is "0" or more.
        long diff = endDate.getTime() - nowDate.getTime();
        // 计算差多少天
        long day = diff / (24 * 60 * 60 * 1000);
        // 计算差多少小时
        long hour = diff / (60 * 60 * 1000);
        // 计算差多少分钟
        long min = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);

        return "" + hour;
    }

    /**
     * Holds the six row views, bound by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }
}
