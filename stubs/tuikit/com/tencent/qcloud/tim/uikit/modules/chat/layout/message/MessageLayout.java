/*
 * Stand-in for the app's version of TUIKit's message list
 * (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout): a RecyclerView whose
 * rows are built in code (time, avatar, name, bubble, send/read state) with the looks the app
 * sets. Texts, pictures, files, revoke notices and the app's custom cards (link, notice,
 * auto-reply questions) are drawn. Taps go to the app's OnItemClickListener; as in TUIKit the
 * list counts a header row, so the position handed out is the message index + 1. The long-press
 * menu (showItemPopMenu) offers copy, delete, revoke of one's own recent message, and for group
 * owners/admins revoking a member's message or all of them through the app's listener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.JumpLocalBean;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the message list in its own field and drives its own adapter, so callers change rows only
 * through setDataSource, addOlderMessages, addMessage, replaceMessage, refreshMessage and
 * removeMessage, each of which is followed by a notify call. The delete and revoke entries of the
 * long-press menu call V2TIMManager directly and then update the list themselves. Only text,
 * picture, file, revoke and custom messages get views of their own here; every other type falls
 * back to the plain text of getExtra(), and the picture and file rows do less than TUIKit's.
 */
public class MessageLayout extends RecyclerView {
    private static final long REVOKE_LIMIT_SECONDS = 120;
    private static final long TIME_GAP_SECONDS = 5 * 60;
    private static final Pattern URL = Pattern.compile("https?://[^\\s]+");

    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private int chatContextFontSize = 15;
    private int chatTimeFontSize = 12;
    private int chatTimeFontColor = Color.parseColor("#999999");
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftChatContentFontColor = Color.parseColor("#333333");
    private int rightChatContentFontColor = Color.WHITE;
    private int rightNameVisibility = GONE;
    private int tipsMessageFontColor = Color.parseColor("#999999");
    private int tipsMessageFontSize = 12;

    private final List<MessageInfo> mData = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreHandler mLoadMoreHandler;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mLoadMoreHandler != null) {
                    mLoadMoreHandler.loadMore();
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- looks -----------------------------------------------------------------------------

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        if (size != null && size.length == 2) {
            avatarSize = size;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatTimeFontColor(int color) {
        chatTimeFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatTimeFontSize(int size) {
        chatTimeFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightNameVisibility(int visibility) {
        rightNameVisibility = visibility;
        mAdapter.notifyDataSetChanged();
    }

    public void setTipsMessageFontColor(int color) {
        tipsMessageFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setTipsMessageFontSize(int size) {
        tipsMessageFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    // ---- data ------------------------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setLoadMoreHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    public List<MessageInfo> getDataSource() {
        return mData;
    }

    public void setDataSource(List<MessageInfo> messages) {
        mData.clear();
        if (messages != null) {
            mData.addAll(messages);
        }
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    /** Adds older messages (oldest first) above the ones shown. */
    public void addOlderMessages(List<MessageInfo> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        mData.addAll(0, messages);
        mAdapter.notifyItemRangeInserted(0, messages.size());
    }

    public void addMessage(MessageInfo info) {
        if (info == null || indexOf(info.getId()) >= 0) {
            return;
        }
        mData.add(info);
        mAdapter.notifyItemInserted(mData.size() - 1);
        scrollToEnd();
    }

    /** Replaces the row holding old (same object) with info. */
    public void replaceMessage(MessageInfo old, MessageInfo info) {
        int index = mData.indexOf(old);
        if (index < 0) {
            return;
        }
        int duplicate = indexOf(info.getId());
        if (duplicate >= 0 && duplicate != index) {
            mData.remove(index);
            mAdapter.notifyItemRemoved(index);
            return;
        }
        mData.set(index, info);
        mAdapter.notifyItemChanged(index);
    }

    public void refreshMessage(MessageInfo info) {
        int index = mData.indexOf(info);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /** Redraws a message again from its IM message, e.g. after it was revoked. */
    public void refreshMessage(String msgID) {
        int index = indexOf(msgID);
        if (index >= 0) {
            MessageInfo info = MessageInfoUtil.convert(mData.get(index).getTimMessage());
            if (info != null) {
                mData.set(index, info);
                mAdapter.notifyItemChanged(index);
            }
        }
    }

    public void removeMessage(MessageInfo info) {
        int index = mData.indexOf(info);
        if (index >= 0) {
            mData.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
    }

    private int indexOf(String msgID) {
        if (msgID == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (msgID.equals(mData.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public void scrollToEnd() {
        if (!mData.isEmpty()) {
            scrollToPosition(mData.size() - 1);
        }
    }

    // ---- long-press menu -------------------------------------------------------------------

    /**
     * Shows the menu for the message at index over view. role is the logged-in user's group
     * role; owners and admins of a group may have another member's messages revoked through
     * listener (the app passes it to its server).
     */
    public void showItemPopMenu(int index, final MessageInfo info, View view, boolean isGroup, int role,
                                final onRevokeMemberListener listener) {
        if (info == null || view == null || info.getMsgType() == MessageInfo.MSG_TYPE_REVOKE) {
            return;
        }
        final V2TIMMessage msg = info.getTimMessage();
        List<String> names = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            names.add("复制");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(info.getExtra())));
                    }
                }
            });
        }
        names.add("删除");
        actions.add(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(msg), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("删除失败");
                    }

                    @Override
                    public void onSuccess() {
                        removeMessage(info);
                    }
                });
            }
        });
        boolean own = info.isSelf() && msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (own && System.currentTimeMillis() / 1000 - info.getMsgTime() <= REVOKE_LIMIT_SECONDS) {
            names.add("撤回");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    V2TIMManager.getMessageManager().revokeMessage(msg, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage("撤回失败:" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            refreshMessage(info.getId());
                        }
                    });
                }
            });
        } else if (isGroup && !info.isSelf() && listener != null
                && role >= V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            names.add("撤回");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    listener.onRevokeMemberLMsg(msg.getSeq());
                }
            });
            names.add("撤回全部消息");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    listener.onRevokeMemberLAllMsg(msg.getGroupID(), info.getFromUser());
                }
            });
        }
        new PopupList(getContext()).show(view, names, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                actions.get(position).run();
            }
        });
    }

    // ---- rows ------------------------------------------------------------------------------

    private static String formatTime(long seconds) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    private Drawable bubble(boolean self) {
        Drawable custom = self ? rightBubble : leftBubble;
        if (custom != null && custom.getConstantState() != null) {
            return custom.getConstantState().newDrawable().mutate();
        }
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(8));
        d.setColor(self ? Color.parseColor("#3C8CF0") : Color.WHITE);
        return d;
    }

    private class Holder extends ViewHolder {
        final TextView time;
        final TextView tips;
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final TextView status;
        final LinearLayout column;
        final TextView name;
        final FrameLayout content;

        Holder(LinearLayout root) {
            super(root);
            time = new TextView(root.getContext());
            time.setGravity(Gravity.CENTER);
            root.addView(time, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            tips = new TextView(root.getContext());
            tips.setGravity(Gravity.CENTER);
            root.addView(tips, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row = new LinearLayout(root.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            leftAvatar = new ImageView(root.getContext());
            leftAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(leftAvatar);
            status = new TextView(root.getContext());
            status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            statusParams.gravity = Gravity.BOTTOM;
            statusParams.rightMargin = dp(4);
            row.addView(status, statusParams);
            column = new LinearLayout(root.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            columnParams.leftMargin = dp(8);
            columnParams.rightMargin = dp(8);
            row.addView(column, columnParams);
            name = new TextView(root.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.parseColor("#999999"));
            column.addView(name);
            content = new FrameLayout(root.getContext());
            column.addView(content);
            rightAvatar = new ImageView(root.getContext());
            rightAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(rightAvatar);
            root.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private class MessageAdapter extends Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(12), dp(6), dp(12), dp(6));
            root.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Holder(root);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder h, int index) {
            final MessageInfo info = mData.get(index);
            final int position = index + 1;

            boolean showTime = index == 0 || info.getMsgTime() - mData.get(index - 1).getMsgTime() > TIME_GAP_SECONDS;
            h.time.setVisibility(showTime ? VISIBLE : GONE);
            h.time.setText(formatTime(info.getMsgTime()));
            h.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, chatTimeFontSize);
            h.time.setTextColor(chatTimeFontColor);

            if (info.getMsgType() == MessageInfo.MSG_TYPE_REVOKE) {
                h.tips.setVisibility(VISIBLE);
                h.tips.setText(String.valueOf(info.getExtra()));
                h.tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, tipsMessageFontSize);
                h.tips.setTextColor(tipsMessageFontColor);
                h.row.setVisibility(GONE);
                h.itemView.setOnLongClickListener(null);
                return;
            }
            h.tips.setVisibility(GONE);
            h.row.setVisibility(VISIBLE);
            final boolean self = info.isSelf();
            h.row.setGravity(self ? Gravity.END : Gravity.START);
            h.column.setGravity(self ? Gravity.END : Gravity.START);

            ImageView avatar = self ? h.rightAvatar : h.leftAvatar;
            h.leftAvatar.setVisibility(self ? GONE : VISIBLE);
            h.rightAvatar.setVisibility(self ? VISIBLE : GONE);
            bindAvatar(avatar, info, position);

            V2TIMMessage msg = info.getTimMessage();
            if (self) {
                h.name.setVisibility(rightNameVisibility);
            } else {
                h.name.setVisibility(info.isGroup() ? VISIBLE : GONE);
            }
            h.name.setText(msg == null ? info.getFromUser() : MessageInfoUtil.senderName(msg));

            bindStatus(h.status, info);
            bindContent(h.content, info, position, self);
            // a long press on the row is one on its bubble (a step's `hold chat_layout N`)
            h.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return h.content.getChildAt(0).performLongClick();
                }
            });
        }

        private void bindAvatar(final ImageView avatar, final MessageInfo info, final int position) {
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1])));
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(Color.parseColor("#DDDDDD"));
            placeholder.setCornerRadius(dp(avatarRadius));
            String face = info.getTimMessage() == null ? null : info.getTimMessage().getFaceUrl();
            if (TextUtils.isEmpty(face)) {
                Glide.with(avatar).clear(avatar);
                avatar.setImageDrawable(placeholder);
            } else {
                RequestOptions options = avatarRadius > 0
                        ? RequestOptions.bitmapTransform(new RoundedCorners(dp(avatarRadius)))
                        : new RequestOptions();
                Glide.with(avatar).load(face).apply(options.placeholder(placeholder).error(placeholder)).into(avatar);
            }
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconClick(v, position, info);
                    }
                }
            });
            avatar.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconLongClick(v, position, info);
                    }
                    return true;
                }
            });
        }

        private void bindStatus(TextView status, MessageInfo info) {
            status.setVisibility(GONE);
            if (!info.isSelf()) {
                return;
            }
            int state = info.getStatus();
            if (state == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                status.setVisibility(VISIBLE);
                status.setTextColor(Color.parseColor("#999999"));
                status.setText("发送中");
            } else if (state == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                status.setVisibility(VISIBLE);
                status.setTextColor(Color.RED);
                status.setText("发送失败");
            } else if (!info.isGroup() && TUIKit.getConfigs().getGeneralConfig().isShowRead()) {
                status.setVisibility(VISIBLE);
                status.setTextColor(Color.parseColor("#999999"));
                status.setText(info.getTimMessage().isPeerRead() ? "已读" : "未读");
            }
        }

        private TextView text(CharSequence value, boolean self, float sizeSp) {
            TextView tv = new TextView(getContext());
            tv.setText(value);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            tv.setTextColor(self ? rightChatContentFontColor : leftChatContentFontColor);
            tv.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
            return tv;
        }

        private void bindContent(FrameLayout content, final MessageInfo info, final int position, boolean self) {
            content.removeAllViews();
            content.setBackground(bubble(self));
            content.setPadding(dp(10), dp(8), dp(10), dp(8));
            View body;
            switch (info.getMsgType()) {
                case MessageInfo.MSG_TYPE_IMAGE: {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setMaxWidth(dp(140));
                    image.setMaxHeight(dp(180));
                    // Only a local path is loaded, so a picture message without one leaves the
                    // bubble empty; TUIKit's picture row downloads the thumbnail from the server
                    // in that case.
                    if (info.getDataPath() != null) {
                        Glide.with(image).load(new File(info.getDataPath())).into(image);
                    }
                    body = image;
                    break;
                }
                case MessageInfo.MSG_TYPE_FILE: {
                    String fileName = info.getTimMessage().getFileElem().getFileName();
                    long size = info.getTimMessage().getFileElem().getFileSize();
                    // Only the name and size are shown, with no tap handler; the size uses integer
                    // division, so 3500 bytes reads 3 KB and 900 bytes reads 900 B. TUIKit's file
                    // row also shows whether the file has been downloaded, and it downloads or
                    // opens the file on tap.
                    body = text("[文件] " + fileName + "\n" + (size >= 1024 ? size / 1024 + " KB" : size + " B"), self, chatContextFontSize);
                    break;
                }
                case MessageInfo.MSG_TYPE_CUSTOM:
                    body = customCard(info, position, self);
                    break;
                // Voice, video, face and any other type without a case of its own end up here and
                // show only getExtra() as text, whereas TUIKit draws them with their own holders,
                // such as an audio bar or a video thumbnail.
                default: {
                    final String value = String.valueOf(info.getExtra());
                    body = text(value, self, chatContextFontSize);
                    body.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Matcher m = URL.matcher(value);
                            if (m.find()) {
                                EventBus.getDefault().post(new JumpLocalBean(m.group()));
                            }
                        }
                    });
                }
            }
            body.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, position, info);
                    }
                    return true;
                }
            });
            // wrap_content: a picture takes the size of the loaded image (Glide waits for a size otherwise)
            content.addView(body, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        private View customCard(final MessageInfo info, final int position, boolean self) {
            CustomMessageBean bean = null;
            byte[] data = info.getTimMessage().getCustomElem() == null ? null : info.getTimMessage().getCustomElem().getData();
            if (data != null) {
                try {
                    bean = new Gson().fromJson(new String(data, Charset.forName("UTF-8")), CustomMessageBean.class);
                } catch (RuntimeException ignored) {
                    bean = null;
                }
            }
            LinearLayout card = new LinearLayout(getContext());
            card.setOrientation(LinearLayout.VERTICAL);
            String type = bean == null ? null : bean.getType();
            if ("4".equals(type) && bean.getMsg() != null && bean.getMsg().getMsg() != null) {
                CustomMessageBean.MsgContentBean content = bean.getMsg().getMsg();
                if (!TextUtils.isEmpty(content.getTitle())) {
                    card.addView(text(content.getTitle(), self, chatContextFontSize));
                }
                List<CustomMessageBean.QuestionBean> questions = content.getQuestions();
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        final int questionIndex = i;
                        TextView q = text(questions.get(i).getTitle(), self, chatContextFontSize);
                        q.setId(R.id.auto_reply_question);
                        q.setTextColor(Color.parseColor("#3C8CF0"));
                        q.setPadding(0, dp(6), 0, 0);
                        q.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onAutoReplyClick(position, info, questionIndex);
                                }
                            }
                        });
                        card.addView(q);
                    }
                }
            } else {
                String title = null;
                String summary = null;
                String extra = null;
                if (bean != null && "2".equals(type) && bean.getApplicationShare() != null) {
                    title = bean.getApplicationShare().getTitle();
                    summary = bean.getApplicationShare().getSummary();
                    extra = bean.getApplicationShare().getUrl();
                } else if (bean != null && bean.getInform() != null) {
                    title = bean.getInform().getTitle();
                    summary = bean.getInform().getSummary();
                }
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(summary)) {
                    String description = info.getTimMessage().getCustomElem() == null ? null
                            : info.getTimMessage().getCustomElem().getDescription();
                    title = TextUtils.isEmpty(description) ? String.valueOf(info.getExtra()) : description;
                }
                if (!TextUtils.isEmpty(title)) {
                    TextView t = text(title, self, chatContextFontSize);
                    t.getPaint().setFakeBoldText(true);
                    card.addView(t);
                }
                if (!TextUtils.isEmpty(summary)) {
                    card.addView(text(summary, self, chatContextFontSize - 2));
                }
                if (!TextUtils.isEmpty(extra)) {
                    TextView u = text(extra, self, chatContextFontSize - 4);
                    u.setSingleLine(true);
                    u.setEllipsize(TextUtils.TruncateAt.END);
                    card.addView(u);
                }
                card.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onCustomMsgClick(v, position, info);
                        }
                    }
                });
            }
            return card;
        }
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconLongClick(View view, int position, MessageInfo messageInfo);

        void onCustomMsgClick(View view, int position, MessageInfo messageInfo);

        /** index is the question tapped in an auto-reply card. */
        void onAutoReplyClick(int position, MessageInfo messageInfo, int index);
    }

    /** Revokes the app has its server make for group owners and admins. */
    public interface onRevokeMemberListener {
        void onRevokeMemberLMsg(long msgSeq);

        void onRevokeMemberLAllMsg(String groupId, String userId);
    }

    /** Asked for older messages when the list is scrolled to its top. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }
}
