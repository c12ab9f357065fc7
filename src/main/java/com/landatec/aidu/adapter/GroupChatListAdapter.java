package com.landatec.aidu.adapter;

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
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.GroupChatActivity;
import com.landatec.aidu.bean.ChatRecordBean;
import com.landatec.aidu.bean.TopicsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 群聊天
 */
public class GroupChatListAdapter extends RecyclerView.Adapter<GroupChatListAdapter.ViewHolder> {

    Context context;
    List<TopicsBean> userTopics;

    public GroupChatListAdapter(Context context, List<TopicsBean> userTopics) {
        this.context = context;
        this.userTopics = userTopics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_chat_list,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvContent.setText(userTopics.get(position).getIntro()); // 群简介
        holder.tvMembers.setText(userTopics.get(position).getMembers() + "人");  // 群人数
        Glide.with(context).load(userTopics.get(position).getLogo()).into(holder.imgPhoto);
        holder.tvName.setText(userTopics.get(position).getName());  // 群名称

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("topicsBean",userTopics.get(position));
                ActivityUtils.jumpToActivity((Activity) context, GroupChatActivity.class,bundle);
                MobclickAgent.onEvent(context,"event_group_list_click");
            }
        });

        // 设置红点数量
        String chatRecord = (String) SPUtils.getChatParam(context, "chatRecord", "");
        String userId = (String) SPUtils.getParam(context, "userId", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(chatRecord)) {
            ChatRecordBean chatRecordBean = gson.fromJson(chatRecord, ChatRecordBean.class);
            if (chatRecordBean.getMap() != null && chatRecordBean.getMap().get(userId)!=null) {
                Map<String, Integer> stringIntegerMap = chatRecordBean.getMap().get(userId);
                if (stringIntegerMap.get("topic" + userTopics.get(position).getId()) != null) {
                    Integer unreadNum = stringIntegerMap.get("topic"+userTopics.get(position).getId());
                    if (unreadNum == 0) {
                        holder.tvUnreadNum.setText("0");
                        holder.tvUnreadNum.setVisibility(View.GONE);
                    } else {
                        if (unreadNum >= 100) {
                            holder.tvUnreadNum.setText("99+");
                        } else {
                            holder.tvUnreadNum.setText(unreadNum + "");
                        }
                        holder.tvUnreadNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tvUnreadNum.setText("0");
                    holder.tvUnreadNum.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return userTopics.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_members)
        TextView tvMembers;
        @BindView(R.id.tv_unread_num)
        TextView tvUnreadNum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
