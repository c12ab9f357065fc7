/*
 * Stand-in for the app's version of TUIKit's chat view (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout).
 * Built in code: a title bar, the message list (MessageLayout), a divider line and the input bar
 * (InputLayout) at the bottom; it fills the height it may have, also in a parent that wraps its
 * content (the app's chat fragments are inflated without a parent). Given a ChatInfo it pulls the conversation's history from the IM SDK stand-in
 * (older pages when scrolled to the top), marks it read, shows messages arriving for it and
 * revokes, and sends what the input bar hands over, showing the send state.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int PAGE = 20;

    private LinearLayout mTitleBar;
    private TextView mTitleView;
    private MessageLayout mMessageLayout;
    private View mViewLine;
    private InputLayout mInputLayout;

    private ChatInfo mChatInfo;
    private boolean mLoading;
    private boolean mNoMore;
    private boolean mListening;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (belongsToChat(msg)) {
                mMessageLayout.addMessage(MessageInfoUtil.convert(msg));
                markRead();
            }
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            mMessageLayout.refreshMessage(msgID);
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init() {
        setOrientation(VERTICAL);

        mTitleBar = new LinearLayout(getContext());
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(getContext());
        back.setText("\u2039");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = activity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        mTitleBar.addView(back, new LayoutParams(dp(48), dp(48)));
        mTitleView = new TextView(getContext());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        mTitleBar.addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        mMessageLayout = new MessageLayout(getContext());
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mViewLine = new View(getContext());
        mViewLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(mViewLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        mInputLayout = new InputLayout(getContext());
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * TUIKit's ChatLayout keeps LinearLayout's own measuring; this stub turns an AT_MOST width or
     * height into EXACTLY at the same size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the chat fills the room it is given, so that its rows (measured with it) span the width
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Wires the list's paging and the input bar's sending to this chat. */
    public void initDefault() {
        mMessageLayout.setLoadMoreHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                List<MessageInfo> shown = mMessageLayout.getDataSource();
                if (!shown.isEmpty()) {
                    loadMessages(shown.get(0).getTimMessage());
                }
            }
        });
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(V2TIMMessage message, Runnable onSent) {
                send(message, onSent);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        mTitleView.setText(chatInfo.getChatName());
        mNoMore = false;
        mMessageLayout.setDataSource(null);
        if (!mListening) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
            mListening = true;
        }
        loadMessages(null);
        markRead();
        if (isGroup()) {
            V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatInfo.getId()),
                    new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<V2TIMGroupInfoResult> results) {
                            if (results.size() == 1 && results.get(0).getResultCode() == 0) {
                                mInputLayout.setAllMuted(results.get(0).getGroupInfo().isAllMuted());
                            }
                        }
                    });
        }
    }

    private boolean isGroup() {
        return mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongsToChat(V2TIMMessage msg) {
        if (mChatInfo == null || msg == null || mChatInfo.getId() == null) {
            return false;
        }
        if (isGroup()) {
            return mChatInfo.getId().equals(msg.getGroupID());
        }
        return TextUtils.isEmpty(msg.getGroupID()) && mChatInfo.getId().equals(msg.getUserID());
    }

    private void loadMessages(final V2TIMMessage before) {
        if (mChatInfo == null || mLoading || (before != null && mNoMore)) {
            return;
        }
        mLoading = true;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                mLoading = false;
                ToastUtil.toastShortMessage("加载消息失败:" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                mLoading = false;
                mNoMore = messages.size() < PAGE;
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtil.convert(messages.get(i));
                    if (info != null) {
                        infos.add(info);
                    }
                }
                if (before == null) {
                    mMessageLayout.setDataSource(infos);
                } else {
                    mMessageLayout.addOlderMessages(infos);
                }
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(mChatInfo.getId(), PAGE, before, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), PAGE, before, callback);
        }
    }

    private void markRead() {
        if (mChatInfo == null || TextUtils.isEmpty(mChatInfo.getId())) {
            return;
        }
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(mChatInfo.getId(), (V2TIMCallback) null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), (V2TIMCallback) null);
        }
    }

    private void send(final V2TIMMessage message, final Runnable onSent) {
        if (mChatInfo == null || message == null) {
            return;
        }
        final MessageInfo pending = MessageInfoUtil.convert(message);
        if (pending == null) {
            return;
        }
        pending.setSelf(true);
        pending.setFromUser(V2TIMManager.getInstance().getLoginUser());
        pending.setGroup(isGroup());
        pending.setMsgTime(System.currentTimeMillis() / 1000);
        mMessageLayout.addMessage(pending);
        boolean group = isGroup();
        V2TIMManager.getMessageManager().sendMessage(message, group ? null : mChatInfo.getId(),
                group ? mChatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        pending.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                        mMessageLayout.refreshMessage(pending);
                        ToastUtil.toastShortMessage("发送失败:" + code + " " + desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        MessageInfo info = MessageInfoUtil.convert(sent);
                        if (info != null) {
                            mMessageLayout.replaceMessage(pending, info);
                        }
                        if (onSent != null) {
                            onSent.run();
                        }
                    }
                });
    }

    /** Leaves the chat: stops listening and marks what was shown as read. */
    public void exitChat() {
        if (mListening) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
            mListening = false;
        }
        markRead();
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /**
     * This is a plain LinearLayout with a back arrow and the title, whereas TUIKit's ChatLayout
     * returns its TitleBarLayout with separate left, middle and right parts.
     */
    public View getTitleBar() {
        return mTitleBar;
    }

    public View getViewLine() {
        return mViewLine;
    }
}
