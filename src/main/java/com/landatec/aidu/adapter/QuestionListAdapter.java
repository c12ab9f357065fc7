/*
 * Lists questions, each with the asker's circular avatar, name, description, an image-present
 * marker, the number of doctor answers and the time left before the reward deadline.
 * onBindViewHolder parses the deadline string; while the deadline lies ahead it shows hours or
 * minutes left via getDatePoor, and a past deadline gets an ended label with grey styling. Tapping
 * a row, throttled, logs a statistics event and opens QuestionDetailActivity with the question id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.bean.QuestionListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference; getItemCount and the click handlers read it live.
     */
    List<QuestionListBean.DataBeanX.DataBean> dataList;


    public QuestionListAdapter(Context context, List<QuestionListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate((R.layout.item_adapter_question_list), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Glide.with(context).load(dataList.get(position).getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto))
                .into(holder.imgUserPhoto);
        holder.tvUserName.setText(dataList.get(position).getUser().getName());
        holder.tvContent.setText(dataList.get(position).getDescription());
        // The marker shows only when the image list is non-null and non-empty.
        if (dataList.get(position).getImages()!=null&&dataList.get(position).getImages().size()>0){
            holder.img_have_pic.setVisibility(View.VISIBLE);
        }else {
            holder.img_have_pic.setVisibility(View.GONE);
        }
        holder.tvAnswerNum.setText(dataList.get(position).getAnswers() + "位医生回答");
        // Deadline text must be in year-month-day hours:minutes:seconds form, read in the device's
        // time zone. A ParseException is printed and skips the time styling, so a recycled row
        // keeps its previous time text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(dataList.get(position).getDeadline());
            Date now = new Date();
            // Only future deadlines reach getDatePoor, so the gap it gets is positive.
            if (now.before(d)) {
                holder.tvTime.setTextColor(Color.parseColor("#F84242"));
                holder.imgTimeState.setImageResource(R.drawable.shape_radius_4_ffb453);
                Long hours = ((d.getTime() - now.getTime()) % (86400L * 1000L)) / (3600L * 1000L);
                String displayTime = getDatePoor(d, now);
                holder.tvTime.setText(displayTime);
            } else {
                holder.tvTime.setText("悬赏已结束");
                holder.tvTime.setTextColor(Color.parseColor("#959BA4"));
                holder.imgTimeState.setImageResource(R.mipmap.img_question_money_no);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // throttleFirst passes the first click and drops any others within the next two seconds; a
        // new subscription is made on every bind.
        RxView.clicks(holder.itemView)            //动态点击量的统计
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    DataStatisticsUtils.reportEvent(context, "e_ask_doctor_listItem", "attr", String.valueOf(dataList.get(position).getId()));
                    Bundle bundle = new Bundle();
                    bundle.putString("questionId", String.valueOf(dataList.get(position).getId() + ""));
                    // Context must be an Activity, or this cast throws ClassCastException.
                    ActivityUtils.jumpToActivity((Activity) context, QuestionDetailActivity.class, bundle);
                });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_have_pic)
        ImageView img_have_pic;
        @BindView(R.id.img_time_state)
        ImageView imgTimeState;
        @BindView(R.id.tv_answer_num)
        TextView tvAnswerNum;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //时间差，display
    public static String getDatePoor(Date endDate, Date nowDate) {

        // Turns a positive gap into whole hours left, or into minutes within the hour when under
        // one hour. Hours are a total, not per day, so 2 days 3 hours gives 51 hours. 45 minutes
        // gives 0 hours, so the remainder yields 45 minutes, and a gap under a minute yields 0
        // minutes.
        long diff = endDate.getTime() - nowDate.getTime();
        long days = diff / (1000  * 60 * 60 * 24);
        long hours = (diff / (60 * 60 * 1000));
        // Minutes past the last whole hour of the gap: 90 minutes (5,400,000 ms) leaves 1,800,000
        // ms, which divides to 30.
        long remainder = diff % (86400 * 1000) % (3600 * 1000) / 60000;
        if (hours > 0) {
            return "剩余" + hours + "小时";

        } else {
            return "剩余" + remainder + "分钟";
        }
    }
}
