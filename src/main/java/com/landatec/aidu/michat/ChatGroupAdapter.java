/*
 * Binds group chat messages to a RecyclerView. Messages whose sender account matches UserManager's
 * current account use the send layout, and all others use the receive layout. getItemViewType
 * chooses the type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in
 * text or an image, the circle-cropped avatar and the sender's name. On received rows, tapping the
 * avatar opens that sender's personal detail screen. Tapping any row whose type is not "text"
 * reports its position to the registered OnItemClickListener.
 */
package com.landatec.aidu.michat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class ChatGroupAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_RECEIVED = 0;
    /**
     * Received rows are 0 and sent rows are 1; any view type other than TYPE_SEND is inflated with
     * the receive layout.
     */
    public static final int TYPE_SEND = ((TYPE_RECEIVED)+1);
    OnItemClickListener onItemClickListener;
    /**
     * The rows are read by position from this list. The constructor and setData assign it by
     * reference without copying.
     */
    private List<ChatMsg> mDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ChatGroupAdapter(Context context,List<ChatMsg> datas) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEND) {
            View itemView = mLayoutInflater.inflate(R.layout.item_chat_send, parent, false);
            return new ChatSendViewHolder(itemView);


        } else {
            View itemView = mLayoutInflater.inflate(R.layout.item_chat_receive, parent, false);

            return new ChatReceiveViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int position) {
        final ChatMsg chatMsg = mDatas.get(position);
        String      content = new String(chatMsg.getMsg().getContent());
        String      from    = chatMsg.getFromAccount();
        String      time = TimeUtils.utc2Local(chatMsg.getMsg().getTimestamp());
        String      me      = UserManager.getInstance().getAccount();
        if (holder instanceof ChatSendViewHolder) {
            // Because holders are reused, each branch sets the visibility of both the text and the
            // image views so nothing carries over from a previous message.
            if(chatMsg.getMsg().getMsgType().equals("text")){
                ((ChatSendViewHolder) holder).tv_send.setText(content);
                ((ChatSendViewHolder) holder).img_pic.setVisibility(View.GONE);
                ((ChatSendViewHolder) holder).tv_send.setVisibility(View.VISIBLE);
            }else{

                // For non-text types, content is passed to Glide as the image to load.
                Glide.with(mContext).load(content).into(((ChatSendViewHolder) holder).img_pic);

                ((ChatSendViewHolder) holder).img_pic.setVisibility(View.VISIBLE);
                ((ChatSendViewHolder) holder).tv_send.setVisibility(View.GONE);
            }
            // If the avatar cannot be loaded, Glide shows default_userphoto instead of the
            // circle-cropped image.
            Glide.with(mContext).load(chatMsg.getMsg().getFromUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.default_userphoto).into (((ChatSendViewHolder) holder).img_chat);
            ((ChatSendViewHolder) holder).tv_name.setText(chatMsg.getMsg().getFromUser().getName());
        }
        if (holder instanceof ChatReceiveViewHolder) {
            if(chatMsg.getMsg().getMsgType().equals("text")){
                ((ChatReceiveViewHolder) holder).tv_receive.setText(content);
                ((ChatReceiveViewHolder) holder).img_pic.setVisibility(View.GONE);
                ((ChatReceiveViewHolder) holder).tv_receive.setVisibility(View.VISIBLE);
            }else{
                Glide.with(mContext).load(content).into(((ChatReceiveViewHolder) holder).img_pic);
                ((ChatReceiveViewHolder) holder).img_pic.setVisibility(View.VISIBLE);
                ((ChatReceiveViewHolder) holder).tv_receive.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(chatMsg.getMsg().getFromUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.default_userphoto).into (((ChatReceiveViewHolder) holder).img_chat);
            ((ChatReceiveViewHolder) holder).tv_name.setText(chatMsg.getMsg().getFromUser().getName());
            ((ChatReceiveViewHolder) holder).img_chat.setOnClickListener(




                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle = new Bundle();
                            bundle.putString("userId", chatMsg.getMsg().getFromUser().getId() + "");
                            ActivityUtils.jumpToActivity((Activity) mContext, PersonalDetailActivity.class, bundle);

                        }
                    });
        }

        // A new listener is installed on every bind so a reused row reports its current message.
        // Text messages ignore taps, and other types pass the position captured at bind time to
        // onItemClick. setonItemClickListener must have been called before a non-text row is
        // tapped.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!chatMsg.getMsg().getMsgType().equals("text")) onItemClickListener.onItemClick(position);
                    }
                });

    }

    @Override
    public int getItemViewType(int position) {//重写getItemViewType，则收发消息的样式不同


        // An equal account gives TYPE_SEND (1) and anything else gives TYPE_RECEIVED (0); the two
        // accounts are compared with equals.
        if (mDatas.get(position).getMsg().getFromUser().getAccount().equals(UserManager.getInstance().getAccount())) {//是否是当前用户发出的消息
            return TYPE_SEND;
        } else {
            return TYPE_RECEIVED;
        }
    }





    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * This replaces the list reference only, so the caller must notify the adapter for the change
     * to be shown.
     */
    public void setData(List<ChatMsg> datas) {
        mDatas = datas;
    }


    /**
     * Both holders look up the same IDs, so each of the two row layouts needs tv_chat, img_chat,
     * img_pic and tv_name.
     */
    static class ChatSendViewHolder extends RecyclerView.ViewHolder{
        TextView tv_send;
        ImageView img_chat;
        ImageView img_pic;
        TextView tv_name;
        ChatSendViewHolder(View itemView) {
            super(itemView);
            tv_send = itemView.findViewById(R.id.tv_chat);
            img_chat =  itemView.findViewById(R.id.img_chat);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

    }

    static class ChatReceiveViewHolder extends RecyclerView.ViewHolder{
        TextView tv_receive;
        ImageView img_chat;
        ImageView img_pic;
        TextView tv_name;
        ChatReceiveViewHolder(View itemView) {
            super(itemView);
            tv_receive = itemView.findViewById(R.id.tv_chat);
            img_chat =  itemView.findViewById(R.id.img_chat);
            img_pic =  itemView.findViewById(R.id.img_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
    /**
     * item的点击事件
     *
     * @param OnItemClickListener
     */
    public void setonItemClickListener(OnItemClickListener OnItemClickListener) {
        this.onItemClickListener = OnItemClickListener;
    }
}
