/*
 * Shows a chat conversation in a RecyclerView, one row per message, as either a sent row or a
 * received row. getItemViewType compares each message's sender user name with the signed-in user
 * name, and onCreateViewHolder turns that type into a sent or received layout. onBindViewHolder
 * fills the row with that side's name and round avatar, plus text, a thumbnail image or a voice
 * duration depending on the content type. Tapping an image downloads the full picture and opens it
 * in a one-item preview, and tapping a voice bar hands the local file to a play listener. A time
 * header appears on the first row, on every 18th row, and after gaps of more than five minutes.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.VoiceRecordPlayClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.JMChatUser;
import com.landatec.aidu.utils.TimeFormat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView reuses holders, so a row keeps whatever the previous message set on it unless the
 * next bind sets it again. That is why binds rewrite the name, avatar, listeners, view visibility
 * and time header each time.
 */
public class JGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Profile of the conversation partner; its name and avatar go on every received row.
     */
    JMChatUser otherBean;
    /**
     * Profile of the signed-in user, shown on every sent row.
     */
    JMChatUser mineBean;
    /**
     * Compared with each message sender's user name to choose the row side.
     */
    String userName;

    /**
     * This is the caller's list itself, because the constructor only assigns it. Rows read it by
     * position, so after it changes the adapter must be notified before the view updates.
     */
    List<Message> allMessage;
    /**
     * Used for inflation, Glide, toasts and TimeFormat. The image preview casts it to Activity, so
     * image taps only work when it is one.
     */
    Context mContext;

    /**
     * Stores its arguments as given without checks; the list and both profiles must be non-null
     * before the first bind.
     */
    public JGAdapter(Context context, List<Message> list, JMChatUser other, JMChatUser mine, String myUserName) {
        mContext = context;
        allMessage = list;
        otherBean = other;
        mineBean = mine;
        userName = myUserName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Type 0 comes from getItemViewType for the user's own messages; any other value gives a
        // received row.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the view itself, while parent still
            // supplies the layout params.
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_jg_chat_send, parent, false);
            return new ViewHolderSend(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_jg_chat_receive, parent, false);
            return new ViewHolderReceive(itemView);
        }

    }

    /**
     * Fills one row from allMessage.get(position). The time header also reads the previous
     * element, so the list is expected in creation-time order; out of order, the gap can be
     * negative and the header stays hidden.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // nextTime and the later pastTime both hold this message's creation time. nextTime is used
        // in the gap test against the previous row, and pastTime is the time that gets formatted.
        final Message message = allMessage.get(position);
        long nextTime = message.getCreateTime();
        // The holder's class, not the view type, picks the branch. Both branches run the same
        // steps with that side's profile.
        if (holder instanceof ViewHolderSend) {
            final ViewHolderSend viewHolderSend = (ViewHolderSend) holder;
            viewHolderSend.tvName.setText(mineBean.getName());
            // The avatar is cropped to a circle, and default_userphoto shows while it loads and if
            // the load fails.
            Glide.with(mContext).load(mineBean.getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)
                    .into(viewHolderSend.imgHead);
            // The text, image, voice and custom cases each set which of the text, picture and
            // voice-bar views are visible, because a reused holder may still show another content
            // type.
            switch (message.getContentType()) {
                case text:
                    // 处理文字消息
                    TextContent textContent = (TextContent) message.getContent();
                    viewHolderSend.tvContent.setText(textContent.getText());
                    viewHolderSend.tvContent.setVisibility(View.VISIBLE);
                    viewHolderSend.llRecord.setVisibility(View.GONE);
                    viewHolderSend.imgPic.setVisibility(View.GONE);
                    break;
                case image:
                    // 处理图片消息
                    ImageContent imageContent = (ImageContent) message.getContent();
                    //获取本地的url，localPath为原图，localThumbnailPath为压缩图
                    String localPath = imageContent.getLocalPath();
                    String thumbnailPath = imageContent.getLocalThumbnailPath();
                    viewHolderSend.tvContent.setVisibility(View.GONE);
                    // Only the local thumbnail is loaded into the row; the full picture is fetched
                    // when tapped.
                    Glide.with(mContext).load(imageContent.getLocalThumbnailPath()).into(viewHolderSend.imgPic);
                    viewHolderSend.imgPic.setVisibility(View.VISIBLE);
                    viewHolderSend.tvContent.setVisibility(View.GONE);
                    viewHolderSend.llRecord.setVisibility(View.GONE);

                    // A new listener on each bind replaces the one left by the holder's previous
                    // message, so a tap always refers to the message captured here.
                    viewHolderSend.imgPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rechecks the type of the captured message before casting its content
                            // to ImageContent.
                            if (message.getContentType() == ContentType.image) {
                                final LocalMedia localMediabean = new LocalMedia();
                                // 获取图片文件原图，点击图片预览之后可以获取原图
                                final ImageContent imageContent = (ImageContent) message.getContent();
                                // 这个方法是点击预览原图触发下载的方法
                                imageContent.downloadOriginImage(message, new DownloadCompletionCallback() {
                                    @Override
                                    public void onComplete(int status, String msg, File file) {
                                        // Status 0 means the original downloaded. Any other status
                                        // shows msg as a toast and opens no preview.
                                        if (status != 0) {
                                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Builds a one-item list so the preview opens at index 0
                                        // on this picture. The JPEG type and the flags are set the
                                        // same for every image.
                                        List<LocalMedia> images = new ArrayList<>();
                                        localMediabean.setPath(imageContent.getLocalPath());
                                        localMediabean.setMimeType("image/jpeg");
                                        localMediabean.setCut(false);
                                        localMediabean.setCompressed(false);
                                        localMediabean.setNum(1);
                                        images.add(localMediabean);
                                        //单独图片预览
                                        PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style).openExternalPreview(0, images);
                                    }
                                });
                            }
                        }
                    });
                    break;
                case voice:
                    // 处理语音消息
                    VoiceContent voiceContent = (VoiceContent) message.getContent();
                    //获取录音文件在本地的url
                    String voicePath = voiceContent.getLocalPath();
                    //录音的时间（单位：秒）
                    int duration = voiceContent.getDuration();
                    viewHolderSend.tvContent.setVisibility(View.GONE);
                    viewHolderSend.llRecord.setVisibility(View.VISIBLE);
                    viewHolderSend.imgPic.setVisibility(View.GONE);

                    // Over 60 seconds shows minutes and seconds, e.g. 75 gives 75/60 = 1 and 75%60
                    // = 15, so "1:15". At 60 or less it shows seconds with two quote marks, e.g.
                    // 45 gives 45''.
                    if (voiceContent.getDuration() > 60) {
                        viewHolderSend.tvRecordTime.setText(String.format("%d:%02d", voiceContent.getDuration() / 60, voiceContent.getDuration() % 60));
                    } else {
                        viewHolderSend.tvRecordTime.setText(voiceContent.getDuration() + "''");
                    }

                    // Playback is left to VoiceRecordPlayClickListener, which receives the local
                    // recording path and the imgVoice icon of this row.
                    viewHolderSend.llRecord.setOnClickListener(new VoiceRecordPlayClickListener(mContext, voiceContent.getLocalPath(),
                            viewHolderSend.imgVoice, voiceContent.getLocalPath(), true));

                    break;
                case custom:
                    // All three content views are hidden, so a custom message row shows only the
                    // name, avatar and time header.
                    viewHolderSend.tvContent.setVisibility(View.GONE);
                    viewHolderSend.llRecord.setVisibility(View.GONE);
                    viewHolderSend.imgPic.setVisibility(View.GONE);
                    // 处理自定义类型消息
                    CustomContent customContent = (CustomContent) message.getContent();
                    //获取自定义的值
                    Number customValue = customContent.getNumberValue("custom_num");
                    String customString = customContent.getStringValue("custom_string");
                    //获取自定义的值
                    Boolean customBooleanValue = customContent.getBooleanValue("custom_boolean");
                    break;
                case unknown:
                    // 处理错误或者未定义类型的消息
                    PromptContent promptContent = (PromptContent) message.getContent();
                    String promptText = promptContent.getPromptText();
                    promptContent.getPromptType();
                    break;
            }
            // 显示 / 隐藏时间
            long pastTime = message.getCreateTime();

            //第一条及每隔18条总显示时间，否则与上一条相差超过5分钟才显示
            if (position == 0 || position % 18 == 0) {
                // Reached for position 0 and for multiples of 18 (18, 36, …), so a header always
                // appears at those rows whatever the gap. Position 0 also has no previous message
                // to compare with.
                TimeFormat timeFormat = new TimeFormat(mContext, pastTime);
                // 显示整个时间
                viewHolderSend.tvTime.setText(timeFormat.getDetailTime());
                viewHolderSend.tvTime.setVisibility(View.VISIBLE);
            } else {
                // Compares with the message just before this one in the list, whichever side sent
                // it; 300000 ms is five minutes. E.g. previous 10:00:00 and this 10:06:00 give
                // 360000 > 300000, so the header shows; this at 10:04:00 gives 240000, so it is
                // hidden.
                if (nextTime - allMessage.get(position - 1).getCreateTime() > 300000L) {
                    TimeFormat timeFormat = new TimeFormat(mContext, pastTime);
                    // 显示整个时间
                    viewHolderSend.tvTime.setText(timeFormat.getDetailTime());
                    viewHolderSend.tvTime.setVisibility(View.VISIBLE);
                } else {
                    // Hiding is needed because a reused holder may still show an older header.
                    viewHolderSend.tvTime.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ViewHolderReceive) {
            // Mirrors the sent branch, using otherBean for the name and avatar.
            final ViewHolderReceive viewHolderReceive = (ViewHolderReceive) holder;
            viewHolderReceive.tvName.setText(otherBean.getName());
            Glide.with(mContext).load(otherBean.getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)
                    .into(viewHolderReceive.imgHead);

            switch (message.getContentType()) {
                case text:
                    // 处理文字消息
                    TextContent textContent = (TextContent) message.getContent();
                    viewHolderReceive.tvContent.setText(textContent.getText());
                    viewHolderReceive.tvContent.setVisibility(View.VISIBLE);
                    viewHolderReceive.llRecord.setVisibility(View.GONE);
                    viewHolderReceive.imgPic.setVisibility(View.GONE);
                    break;
                case image:
                    // 处理图片消息
                    ImageContent imageContent = (ImageContent) message.getContent();
                    //获取本地的url，localPath为原图，localThumbnailPath为压缩图
                    String localPath = imageContent.getLocalPath();
                    String thumbnailPath = imageContent.getLocalThumbnailPath();
                    viewHolderReceive.tvContent.setVisibility(View.GONE);
                    // As for sent rows, only the thumbnail is loaded; the full picture comes on
                    // tap.
                    Glide.with(mContext).load(imageContent.getLocalThumbnailPath()).into(viewHolderReceive.imgPic);
                    viewHolderReceive.imgPic.setVisibility(View.VISIBLE);
                    viewHolderReceive.llRecord.setVisibility(View.GONE);
                    // Same tap flow as sent images: download the original, then preview it or show
                    // the error message.
                    viewHolderReceive.imgPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (message.getContentType() == ContentType.image) {
                                final LocalMedia localMediabean = new LocalMedia();
                                // 获取图片文件原图，点击图片预览之后可以获取原图
                                final ImageContent imageContent = (ImageContent) message.getContent();
                                // 这个方法是点击预览原图触发下载的方法
                                imageContent.downloadOriginImage(message, new DownloadCompletionCallback() {
                                    @Override
                                    public void onComplete(int status, String msg, File file) {
                                        // A non-zero status shows msg as a toast and skips the
                                        // preview.
                                        if (status != 0) {
                                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        List<LocalMedia> images = new ArrayList<>();
                                        localMediabean.setPath(imageContent.getLocalPath());
                                        localMediabean.setMimeType("image/jpeg");
                                        localMediabean.setCut(false);
                                        localMediabean.setCompressed(false);
                                        localMediabean.setNum(1);
                                        images.add(localMediabean);
                                        //单独图片预览
                                        PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style).openExternalPreview(0, images);
                                    }
                                });
                            }
                        }
                    });
                    break;
                case voice:
                    // 处理语音消息
                    VoiceContent voiceContent = (VoiceContent) message.getContent();
                    //获取录音文件在本地的url
                    String voicePath = voiceContent.getLocalPath();
                    //录音的时间（单位：秒）
                    int duration = voiceContent.getDuration();
                    viewHolderReceive.tvContent.setVisibility(View.GONE);
                    viewHolderReceive.llRecord.setVisibility(View.VISIBLE);

                    // Same format as sent rows: 130 seconds gives "2:10", and 30 gives 30''.
                    if (voiceContent.getDuration() > 60) {
                        viewHolderReceive.tvRecordTime.setText(String.format("%d:%02d", voiceContent.getDuration() / 60, voiceContent.getDuration() % 60));
                    } else {
                        viewHolderReceive.tvRecordTime.setText(voiceContent.getDuration() + "''");
                    }
                    viewHolderReceive.llRecord.setOnClickListener(new VoiceRecordPlayClickListener(mContext, voiceContent.getLocalPath(),
                            viewHolderReceive.imgVoice, voiceContent.getLocalPath(), true));

                    // Hides any thumbnail left by an image message previously bound to this
                    // holder.
                    viewHolderReceive.imgPic.setVisibility(View.GONE);
                    break;
                case custom:
                    // Leaves only the name, avatar and time header visible on a custom message
                    // row.
                    viewHolderReceive.tvContent.setVisibility(View.GONE);
                    viewHolderReceive.llRecord.setVisibility(View.GONE);
                    viewHolderReceive.imgPic.setVisibility(View.GONE);
                    // 处理自定义类型消息
                    CustomContent customContent = (CustomContent) message.getContent();
                    //获取自定义的值
                    Number customValue = customContent.getNumberValue("custom_num");
                    String customString = customContent.getStringValue("custom_string");
                    //获取自定义的值
                    Boolean customBooleanValue = customContent.getBooleanValue("custom_boolean");
                    break;
                case unknown:
                    // 处理错误或者未定义类型的消息
                    PromptContent promptContent = (PromptContent) message.getContent();
                    String promptText = promptContent.getPromptText();
                    promptContent.getPromptType();
                    break;
            }

            // 显示 / 隐藏时间
            long pastTime = message.getCreateTime();

            //第一条及每隔18条总显示时间，否则与上一条相差超过5分钟才显示
            if (position == 0 || position % 18 == 0) {
                // First row and every 18th row always get a header, as on the sent side.
                TimeFormat timeFormat = new TimeFormat(mContext, pastTime);
                // 显示整个时间
                viewHolderReceive.tvTime.setText(timeFormat.getDetailTime());
                viewHolderReceive.tvTime.setVisibility(View.VISIBLE);
            } else {
                // Same five-minute rule as sent rows. The header depends only on list positions
                // and times, so a run of messages from both sides shares one header.
                if (nextTime - allMessage.get(position - 1).getCreateTime() > 300000L) {
                    TimeFormat timeFormat = new TimeFormat(mContext, pastTime);
                    // 显示整个时间
                    viewHolderReceive.tvTime.setText(timeFormat.getDetailTime());
                    viewHolderReceive.tvTime.setVisibility(View.VISIBLE);
                } else {
                    // Clears a header a reused holder may still show.
                    viewHolderReceive.tvTime.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every message in the shared list is one row; sent and received rows interleave in list
        // order.
        return allMessage.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 (sent) when the sender's user name equals userName, otherwise 1 (received).
        // userName is the argument to equals, so a null userName makes every row received.
        if (allMessage.get(position).getFromUser().getUserName().equals(userName)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holder for the user's own messages. It has the same eight views under the same IDs as
     * ViewHolderReceive, so both branches of onBindViewHolder touch matching fields.
     */
    static class ViewHolderSend extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_record_time)
        TextView tvRecordTime;
        @Bind(R.id.ll_record)
        LinearLayout llRecord;
        @Bind(R.id.img_voice)
        ImageView imgVoice;

        ViewHolderSend(View v) {
            super(v);
            // Fills the @Bind fields from the row view. A layout missing one of these IDs fails
            // here, when the row is created.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for the partner's messages, inflated from item_jg_chat_receive.
     */
    static class ViewHolderReceive extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_record_time)
        TextView tvRecordTime;
        @Bind(R.id.ll_record)
        LinearLayout llRecord;
        @Bind(R.id.img_voice)
        ImageView imgVoice;

        ViewHolderReceive(View v) {
            super(v);
            // Fills the fields through the received-row binder, so all eight IDs must exist in the
            // received layout.
            ButterKnife.bind(this, v);
        }
    }
}
