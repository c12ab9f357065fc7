/*
 * Shows consultation orders as RecyclerView rows and routes taps by order status. Each bind loads
 * the source icon with Glide, shows the title and formatted price, and turns the integer status
 * into a label and a color. For status 3 it computes the time left until the order's expiry with
 * getDatePoor. A row tap on a status-3 order opens IMChatActivity with a group ChatInfo keyed by
 * the trade number. Any other status opens PatientInfoActivity with the order id and the user's
 * name, avatar and id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.landatec.aidu.R;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.PatientInfoActivity;
import com.landatec.aidu.bean.DoctorOrderBean;
import com.landatec.aidu.bean.JMChatUser;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InquisitionAdapter extends RecyclerView.Adapter<InquisitionAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference; the positions passed to onBindViewHolder index straight into it.
     */
    List<DoctorOrderBean.DataBeanX.DataBean> dataList;

    public InquisitionAdapter(Context context, List<DoctorOrderBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public InquisitionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_inquisiton, parent, false);
        return new InquisitionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InquisitionAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(dataList.get(position).getSource().getIcon()).into(holder.imgIcon);
        holder.tvTitle.setText(dataList.get(position).getSource().getTitle());
        // The price text is the ¥ sign followed by whatever Utils.changeMoney returns for the
        // order price.
        holder.tvPrice.setText("¥" + Utils.changeMoney(dataList.get(position).getPrice()));
        // Statuses 0 to 9 each set their own label; any other value falls to default and sets no
        // label.
        switch (dataList.get(position).getOrder_status()) {
            case 0:
                holder.tvTime.setText("待支付");
                break;
            case 1:
                holder.tvTime.setText("已支付");
                break;
            case 2:
                holder.tvTime.setText("挂号等待中");
                break;
            case 3:
                holder.tvTime.setText("问诊中");
                // Only for this status is the title overwritten to carry the 问诊中 suffix.
                holder.tvTitle.setText(dataList.get(position).getSource().getTitle() + " - " + "问诊中");
                // The expiry string must match this pattern. A new formatter is built on each bind
                // and parses in the device's default time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                Date endDate;
                try {
                    // If parsing fails, the exception is only printed and the label stays 问诊中 as
                    // set above.
                    endDate = df.parse(dataList.get(position).getExpired_at());
                    Date nowDate = new Date();
                    // A future expiry shows the remaining time; otherwise the order shows 已关闭, the
                    // same label as status 8.
                    if (nowDate.before(endDate)) {
                        String msg = getDatePoor(endDate, nowDate);
                        // With under one full hour left, getDatePoor returns 剩余0小时, which is
                        // replaced by the 1小时以内 label.
                        if (msg.equals("剩余0小时")) {
                            holder.tvTime.setText("1小时以内");
                        } else {
                            holder.tvTime.setText(msg);

                        }
                    } else {
                        holder.tvTime.setText("已关闭");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                holder.tvTime.setText("订单取消");
                break;
            case 5:
                holder.tvTime.setText("退款中");
                break;
            case 6:
                holder.tvTime.setText("已退款");
                break;
            case 7:
                holder.tvTime.setText("挂号失败");
                break;
            case 8:
                holder.tvTime.setText("已关闭");
                break;
            case 9:
                holder.tvTime.setText("退款失败");
                break;
            default:
                break;

        }
        // Only status 2 shows the new badge, and statuses 2 and 8 each get their own label color.
        // Both branches set visibility and color because holders are reused.
        if (dataList.get(position).getOrder_status() == 2) {
            holder.imgNew.setVisibility(View.VISIBLE);
            holder.tvTime.setTextColor(Color.parseColor("#FF8787"));
        } else {
            holder.imgNew.setVisibility(View.GONE);
            if (dataList.get(position).getOrder_status() == 8) {
                holder.tvTime.setTextColor(Color.parseColor("#A7A7A7"));
            } else {
                holder.tvTime.setTextColor(Color.parseColor("#333333"));
            }
        }
        // The unread marker is hidden on every row.
        holder.imgUnread.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the list at tap time, at the position captured when the
                // row was bound.
                if (dataList.get(position).getOrder_status() == 3) {//进入IM聊天界面
                    ChatInfo chatInfo = new ChatInfo();
                    // The conversation is a group chat whose id is the order's trade number and
                    // whose display name is the order id as text.
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    chatInfo.setId(dataList.get(position).getOut_trade_no());
                    //会话名称
                    chatInfo.setChatName(String.valueOf(dataList.get(position).getId()));
                    Intent intent = new Intent(context, IMChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    context.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataList.get(position).getId());
                    // The user's name, avatar URL and id are packed into a serializable JMChatUser
                    // for the next screen.
                    bundle.putSerializable("otherBean", new JMChatUser(dataList.get(position).getUser().getName(), dataList.get(position).getUser().getAvatar_url(), dataList.get(position).getUser().getId()));
                    // The context is cast to Activity here, so the adapter must be built with one.
                    ActivityUtils.jumpToActivity((Activity) context, PatientInfoActivity.class, bundle);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 比较两个时间
     */
    public static String getDatePoor(Date endDate, Date nowDate) {

        // Splits the millisecond gap into whole days and leftover whole hours, truncating any
        // remainder. For a gap of 1 day 3 h 20 min (98,400,000 ms), day = 1 and hour = 12,000,000
        // / 3,600,000 = 3, which gives 剩余1天3小时. A gap under one day gives only the hours.
        long diff = endDate.getTime() - nowDate.getTime();
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
        if (day == 0) {
            return "剩余" + hour + "小时";
        } else {
            return "剩余" + day + "天" + hour + "小时";
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.img_new)
        ImageView imgNew;
        @BindView(R.id.img_unread)
        ImageView imgUnread;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through InquisitionAdapter$ViewHolder_ViewBinding, which
            // throws if the row layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
