/*
 * Shows followed questions in a RecyclerView, one row per question. Each row shows the asker's
 * name and avatar, the title and description, the follower and answer counts, and an optional
 * cover image. Rows read from the list passed to the constructor, and the item count follows its
 * size. Tapping a row opens TopicDetailActivity with the question id. Tapping the avatar opens
 * UserDynamicActivity with the user id. Both go through ActivityUtils with the Context cast to
 * Activity, so the adapter must be built with an Activity.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.bean.TopicAttentionBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 关注适配器
 */
public class TopicAttentionAdapter extends RecyclerView.Adapter<TopicAttentionAdapter.ViewHolder> {
    /**
     * Used for inflating and for Glide, and cast to Activity when navigating.
     */
    Context context;
    /**
     * Each row reads getInfo() and getInfo().getUser() without null checks, so every element needs
     * both.
     */
    List<TopicAttentionBean.DataBeanXX.DataBeanX.DataBean> dataList;

    public TopicAttentionAdapter(Context context, List<TopicAttentionBean.DataBeanXX.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the layout params of the row without
        // adding the view to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_topic_list_attention, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // throttleFirst passes the first click and drops the others for two seconds. For example,
        // taps at 0 s, 0.5 s and 2.1 s give navigations at 0 s and 2.1 s.
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)//一段时间只响应一次，短时间内多次点击只响应第一次
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    // The question id is sent as a string under the "questionId" key.
                    bundle.putString("questionId", String.valueOf(dataList.get(position).getInfo().getId()));
                    ActivityUtils.jumpToActivity((Activity) context, TopicDetailActivity.class, bundle);
                });

        holder.tvUserName.setText(dataList.get(position).getInfo().getUser().getName());
        holder.tvQuestion.setText(dataList.get(position).getInfo().getTitle());
        holder.tvAnswer.setText(dataList.get(position).getInfo().getDescription());
        // The avatar is cropped to a circle, and default_userphoto shows while loading and on
        // failure.
        Glide.with(context)
                .load(dataList.get(position).getInfo().getUser().getAvatar_url())
                //圆形显示
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.default_userphoto)//图片加载失败
                .placeholder(R.mipmap.default_userphoto)//初始占位
                .into(holder.imgUserPhoto);

        // For example, 12 followers and 3 answers give "12 关注 · 3 回答".
        holder.tvAnswerInfo.setText(dataList.get(position).getInfo().getFollowers() + " 关注 · " + dataList.get(position).getInfo().getAnswers() + " 回答");


        // TextUtils.isEmpty treats null and "" alike, and either one hides the cover with GONE so
        // it takes no space. The VISIBLE branch is needed because a recycled holder may still
        // carry GONE from an earlier row.
        if (TextUtils.isEmpty(dataList.get(position).getInfo().getImage())) {
            holder.img_cover.setVisibility(View.GONE);
        } else {
            holder.img_cover.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(dataList.get(position).getInfo().getImage())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into(holder.img_cover);

        }

        // The avatar handler sends the item's own getUser_id(), not getInfo().getUser(), under the
        // "userId" key.
        holder.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(dataList.get(position).getUser_id()));
                ActivityUtils.jumpToActivity((Activity) context, UserDynamicActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * The fields stay package-private so the ButterKnife binding can assign them. tvUserInfo and
     * imgShare are bound but not filled by onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_answer_info)
        TextView tvAnswerInfo;
        @BindView(R.id.img_share)
        ImageView imgShare;
        @BindView(R.id.img_cover)
        ImageView img_cover;

        ViewHolder(View view) {
            super(view);
            // Fills the fields through TopicAttentionAdapter$ViewHolder_ViewBinding, which throws
            // if any id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
