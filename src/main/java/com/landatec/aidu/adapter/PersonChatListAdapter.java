package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PersonChatActivity;
import com.landatec.aidu.bean.ChatRecordBean;
import com.landatec.aidu.bean.ReceivePeopleBean;
import com.landatec.aidu.bean.RecentChatBean;
import com.landatec.aidu.michat.Msg2;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 消息列表adapter
 */
public class PersonChatListAdapter extends RecyclerView.Adapter<PersonChatListAdapter.ViewHolder> {
    Context context;
    List<RecentChatBean.DataBean> datalist;

    public PersonChatListAdapter(Context context, List<RecentChatBean.DataBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_chat_list, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // 获取最后一条消息
        String id = datalist.get(position).getName();
        String lastMessage_inBase64 = datalist.get(position).getLastMessage().getPayload();
        // base64解码
        String lastMessageString = new String(Base64.decode(lastMessage_inBase64, Base64.DEFAULT));
        // 反序列化json
        Gson gson = new Gson();
        Msg2 msg2 = gson.fromJson(lastMessageString, Msg2.class);

        holder.tvContent.setText(new String(Base64.decode(msg2.getContent(), Base64.DEFAULT)));

        //判断type类型,设置content内容
        if(!TextUtils.isEmpty(msg2.getMsgType())){
            if(msg2.getMsgType().equals("text")){
                holder.tvContent.setText(new String(Base64.decode(msg2.getContent(), Base64.DEFAULT)));
            }else{//图片
                holder.tvContent.setText("[图片]");
            }
        }else{//如果没有type这个字段则默认是文字
            holder.tvContent.setText(new String(Base64.decode(msg2.getContent(), Base64.DEFAULT)));
        }

        Log.e("--type",msg2.getMsgType()+"  内容"+new String(Base64.decode(msg2.getContent(), Base64.DEFAULT)));
        // 获取用户名和头像
        if(msg2.getFromUser().getId().equals(id)){
            holder.tvName.setText(msg2.getFromUser().getName());
            Glide.with(context)
                    .load(msg2.getFromUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_userphoto)
                    .error(R.mipmap.default_userphoto)
                    .into(holder.imgPhoto);
        }else{
            holder.tvName.setText(msg2.getToUser().getName());
            Glide.with(context)
                    .load(msg2.getToUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_userphoto)
                    .error(R.mipmap.default_userphoto)
                    .into(holder.imgPhoto);
        }

        //设置未读数
        String chatRecord = (String) SPUtils.getChatParam(context, "chatRecord", "");
        if(!TextUtils.isEmpty(chatRecord)) {
            ChatRecordBean bean = gson.fromJson(chatRecord, ChatRecordBean.class);
            if (bean.getMap() != null) {
                String uId = datalist.get(position).getName().equals(msg2.getFromUser().getId())
                        ? msg2.getToUser().getId() :msg2.getFromUser().getId();
                    if (bean.getMap().get(uId) != null) {
                        Map<String, Integer> hashMap = bean.getMap().get(uId);
                        if (hashMap.get(datalist.get(position).getName()) != null) {
                            Integer num = hashMap.get(datalist.get(position).getName());
                            if (num == 0) {//0
                                holder.tvUnreadNum.setText("0");
                                holder.tvUnreadNum.setVisibility(View.GONE);
                            } else {
                                if (num >= 100) {
                                    holder.tvUnreadNum.setText("99+");
                                } else {
                                    holder.tvUnreadNum.setText(num + "");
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

        //设置时间
        long time = msg2.getTimestamp();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = formatter.format(new Date(time));
        setShowTime(holder.tvTime, d);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转聊天详情页面
                ReceivePeopleBean receivePeopleBean = new ReceivePeopleBean();
                receivePeopleBean.setId(datalist.get(position).getName());
                if(msg2.getFromUser().getId().equals(id)){//不是自己
                    receivePeopleBean.setName(msg2.getFromUser().getName());
                    receivePeopleBean.setAvatar(msg2.getFromUser().getAvatar());
                }else{
                    receivePeopleBean.setName(msg2.getToUser().getName());
                    receivePeopleBean.setAvatar(msg2.getToUser().getAvatar());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("receivePeopleBean",receivePeopleBean);
                ActivityUtils.jumpToActivity((Activity) context, PersonChatActivity.class,bundle);
                MobclickAgent.onEvent(context,"event_private_list_click");
            }
        });
    }

    private void setShowTime(TextView tvTime, String time) {
        Map<String, Integer> map = Utils.dateDiff(time, "yyyy-MM-dd HH:mm:ss");
        String year = time.split("-")[0];
        if (year.equals(String.valueOf(Utils.getYear()))) {
            Integer day = map.get("day");
            Integer hour = map.get("hour");
            Integer min = map.get("min");
            if (day >= 2) {
                tvTime.setText(Utils.changeTimeType(time, "MM月dd日 HH:mm"));
                return;
            } else if (day >= 1 && day < 2) {
                tvTime.setText("昨天");
                return;
            } else if (hour >= 3 && hour < 24) {
                tvTime.setText(Utils.changeTimeType(time, "HH:mm"));
                return;
            } else if (hour == 2 && min <= 59) {
                tvTime.setText("2小时前");
                return;
            } else if (hour == 1 && min <= 59) {
                tvTime.setText("1小时前");
                return;
            } else if (hour == 0 && min <= 59 && min >= 5) {
                tvTime.setText(min + "分钟前");
                return;
            } else if (hour == 0 && min < 5) {
                tvTime.setText("刚刚");
                return;
            }
        } else {
            tvTime.setText(Utils.changeTimeType(time, "yyyy年MM月dd日 HH:mm"));
        }
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_unread_num)
        TextView tvUnreadNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
