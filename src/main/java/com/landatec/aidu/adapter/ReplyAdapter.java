package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.NotificationBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.utils.TimeUtil;
import com.landatec.aidu.utils.TimeUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * Notification list for replies and accepted orders. Each row's look and tap target depend on its
 * type string. The context must be an Activity, because taps cast it to one.
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ViewHolder> {
    Context context;
    List<NotificationBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public ReplyAdapter(Context context, List<NotificationBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NotificationBean.DataBeanX.DataBean dataBean = dataList.get(position);
        // Without a user, the name is cleared, the default avatar shown and the badge hidden.
        if (dataBean.getUser() != null) {
            holder.tvUserName.setText(dataBean.getUser().getName());
            Glide.with(context).load(dataBean.getUser().getAvatar_url()).circleCrop().into(holder.imgAvatar);
            // A String info hides the badge. Any other value is serialized back to JSON and parsed
            // as CertificateInfoBean to read its role.
            if (dataBean.getUser().getInfo() instanceof String) {
                holder.imgIcon.setVisibility(View.GONE);
            } else {
                holder.imgIcon.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                String json = gson.toJson(dataBean.getUser().getInfo());
                CertificateInfoBean certificateInfoBean = gson.fromJson(json, CertificateInfoBean.class);
                // Roles 1 to 4 each pick their own badge image; any other role hides the badge.
                if (certificateInfoBean.getRole() == 1) {
                    holder.imgIcon.setImageResource(R.mipmap.icon_chat_name_captain);
                } else if (certificateInfoBean.getRole() == 2) {
                    holder.imgIcon.setImageResource(R.mipmap.icon_chat_name_doctor);
                } else if (certificateInfoBean.getRole() == 3) {
                    holder.imgIcon.setImageResource(R.mipmap.icon_chat_name_researcher);
                } else if (certificateInfoBean.getRole() == 4) {
                    holder.imgIcon.setImageResource(R.mipmap.icon_chat_name_waiter);
                } else {
                    holder.imgIcon.setVisibility(View.GONE);
                }
            }
        } else {
            Glide.with(context).clear(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.mipmap.default_userphoto);
            holder.tvUserName.setText("");
            holder.imgIcon.setVisibility(View.GONE);
        }
        // Only is_read == 1 counts as read. Any other value shows the unread dot.
        if (dataBean.getIs_read() == 1) {
            holder.imgUnRead.setVisibility(View.GONE);
        } else {
            holder.imgUnRead.setVisibility(View.VISIBLE);
        }
        // Shows the formatted creation time, two spaces, then the type text from the bean.
        holder.tvTime.setText(TimeUtil.setShowTime(dataBean.getCreated_at()) + "  " + dataBean.getType_text());
        // Each known type sets the visibility of every toggled view, since rows are recycled.
        // Other type strings leave the views as they were last bound.
        switch (dataBean.getType()) {
            case "answer":
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(HtmlUtil.getTextFromHtml(dataBean.getContent()));
                holder.rlType.setBackgroundResource(R.drawable.shape_radius_4_ffb453);
                holder.tvType.setText("话题");
                holder.llInquiry.setVisibility(View.GONE);
                holder.tvInquiry.setVisibility(View.GONE);
                holder.tvOtherTitle.setVisibility(View.VISIBLE);
                holder.tvOtherTitle.setText(dataBean.getSubject());
                break;
            case "paid_answer":
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(HtmlUtil.getTextFromHtml(dataBean.getContent()));
                holder.rlType.setBackgroundResource(R.drawable.shape_radius_4_03c39d);
                holder.tvType.setText("问医生");
                holder.llInquiry.setVisibility(View.GONE);
                holder.tvInquiry.setVisibility(View.GONE);
                holder.tvOtherTitle.setVisibility(View.VISIBLE);
                holder.tvOtherTitle.setText(dataBean.getSubject());
                break;
            case "accept_order":
                holder.tvContent.setVisibility(View.GONE);
                holder.rlType.setBackgroundResource(R.drawable.shape_radius_4_598aff);
                holder.tvType.setText("找专家");
                // Validity is judged from the notification's creation time against the order's
                // expiry time.
                boolean orderType=TimeUtil.isTimeValid(dataBean.getCreated_at(),dataBean.getSource().getExpired_at());
                if (orderType){
                    holder.llInquiry.setVisibility(View.VISIBLE);
                    holder.tvInquiry.setVisibility(View.GONE);
                    // The remaining time is split on '_', with the first part used as hours and
                    // the second as minutes. For example, "5_30" becomes 5小时30分钟.
                    String[] str=TimeUtils.getTimeChaHM(dataBean.getSource().getExpired_at()).split("_");
                    holder.tvInquiryTime.setText("问诊有效时间："+str[0]+"小时"+str[1]+"分钟");
                }else {
                    holder.llInquiry.setVisibility(View.GONE);
                    holder.tvInquiry.setVisibility(View.VISIBLE);
                }
                holder.tvOtherTitle.setVisibility(View.GONE);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap marks the bean read and hides the dot locally before telling the
                // listener. Later taps skip the listener but still navigate.
                if (dataBean.getIs_read() != 1) {
                    dataBean.setIs_read(1);
                    holder.imgUnRead.setVisibility(View.GONE);
                    onItemClickListener.onItemClick(position);
                }
                Bundle bundle = new Bundle();
                switch (dataBean.getType()) {
                    case "answer":
                        // Both question types pass source_id as a string under questionId. Only
                        // the target screen differs.
                        bundle.putString("questionId", String.valueOf(dataBean.getSource_id()));
                        ActivityUtils.jumpToActivity((Activity) context, TopicDetailActivity.class, bundle);
                        break;
                    case "paid_answer":
                        bundle.putString("questionId", String.valueOf(dataBean.getSource_id()));
                        ActivityUtils.jumpToActivity((Activity) context, QuestionDetailActivity.class, bundle);
                        break;
                    case "accept_order":
                        // orders created before this cutoff can no longer be opened in chat
                        if(!TimeUtil.isTimeBefore(dataBean.getSource().getCreated_at(), "2021-09-27 10:32:24")){
                            // Opens chat type 2, with the order's out_trade_no as the id and the
                            // order id as the chat name.
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(dataList.get(position).getSource().getOut_trade_no());
                            chatInfo.setChatName(String.valueOf(dataList.get(position).getSource().getId()));
                            Intent intent = new Intent(context, IMChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            context.startActivity(intent);
                        }else {
                            ToastUtil.show("系统维护,暂无法查看记录");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The listener is called only on a row's first tap, with the position that row was bound at.
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_type)
        RelativeLayout rlType;
        @BindView(R.id.tv_inquiry_time)
        TextView tvInquiryTime;
        @BindView(R.id.ll_inquiry)
        LinearLayout llInquiry;
        @BindView(R.id.tv_inquiry)
        TextView tvInquiry;
        @BindView(R.id.tv_other_title)
        TextView tvOtherTitle;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_unRead)
        ImageView imgUnRead;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
