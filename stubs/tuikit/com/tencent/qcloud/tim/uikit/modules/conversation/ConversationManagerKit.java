/*
 * Stand-in for the app's version of TUIKit's conversation keeper
 * (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit). It loads the
 * logged-in user's conversations from the IM SDK stand-in, follows their changes, keeps pinned
 * conversations first (the pins are stored per app id and user in the preference file
 * "<appid>-<user>_top_conversion_list", key "top_list", as a list of ConversationInfo) and
 * deletes conversations. Views showing the list register a DataListener.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single shared instance keeps mData, the sorted list that each registered DataListener receives
 * after every change. loadConversation walks the server list page by page into a fresh list and
 * replaces mData only once the last page arrives, so a failed page leaves the old rows in place,
 * while the listener set up by init merges new and changed conversations into mData by
 * conversation id. Pins are read back from preferences on each use. Loads, listener updates,
 * stored pin changes and successful deletes all end in sortAndNotify, which puts pinned rows first
 * and then the newest last message first.
 */
public class ConversationManagerKit {
    private static final String SP_NAME = "_top_conversion_list";
    private static final String TOP_LIST = "top_list";
    private static final int PAGE = 100;

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<ConversationInfo> mData = new ArrayList<>();
    private final List<DataListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mInited;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Starts following conversation changes; TUIKit.init calls it. */
    public void init() {
        if (mInited) {
            return;
        }
        mInited = true;
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                apply(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                apply(conversationList);
            }
        });
    }

    private void apply(List<V2TIMConversation> conversations) {
        LinkedList<ConversationInfo> tops = topList();
        for (V2TIMConversation c : conversations) {
            ConversationInfo info = convert(c, tops);
            if (info == null) {
                continue;
            }
            boolean replaced = false;
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).getConversationId(), info.getConversationId())) {
                    mData.set(i, info);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                mData.add(info);
            }
        }
        sortAndNotify();
    }

    public List<ConversationInfo> getDataSource() {
        return mData;
    }

    public void addDataListener(DataListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDataListener(DataListener listener) {
        mListeners.remove(listener);
    }

    /** Loads every page of conversations; callback (may be null) gets the sorted list. */
    public void loadConversation(IUIKitCallBack callback) {
        init();
        loadPage(0, new ArrayList<ConversationInfo>(), callback);
    }

    private void loadPage(long nextSeq, final List<ConversationInfo> collected, final IUIKitCallBack callback) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("ConversationManagerKit", code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMConversationResult result) {
                LinkedList<ConversationInfo> tops = topList();
                for (V2TIMConversation c : result.getConversationList()) {
                    ConversationInfo info = convert(c, tops);
                    if (info != null) {
                        collected.add(info);
                    }
                }
                if (result.isFinished()) {
                    mData.clear();
                    mData.addAll(collected);
                    sortAndNotify();
                    if (callback != null) {
                        callback.onSuccess(mData);
                    }
                } else {
                    loadPage(result.getNextSeq(), collected, callback);
                }
            }
        });
    }

    /** Reloads the list from the IM server. */
    public void upDateMessageList() {
        loadConversation(null);
    }

    private ConversationInfo convert(V2TIMConversation c, List<ConversationInfo> tops) {
        if (c == null || c.getLastMessage() == null) {
            return null;
        }
        int type = c.getType();
        if (type != V2TIMConversation.V2TIM_C2C && type != V2TIMConversation.V2TIM_GROUP) {
            return null;
        }
        boolean isGroup = type == V2TIMConversation.V2TIM_GROUP;
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(c.getConversationID());
        info.setId(isGroup ? c.getGroupID() : c.getUserID());
        info.setGroup(isGroup);
        info.setTitle(c.getShowName());
        info.setUnRead(c.getUnreadCount());
        info.setLastMessageTime(c.getLastMessage().getTimestamp());
        List<MessageInfo> messages = MessageInfoUtil.TIMMessage2MessageInfo(c.getLastMessage());
        if (messages != null && !messages.isEmpty()) {
            info.setLastMessage(messages.get(messages.size() - 1));
        }
        List<Object> icons = new ArrayList<>();
        if (!TextUtils.isEmpty(c.getFaceUrl())) {
            icons.add(c.getFaceUrl());
        }
        info.setIconUrlList(icons);
        info.setTop(contains(tops, info.getId()));
        return info;
    }

    private void sortAndNotify() {
        Collections.sort(mData, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
            }
        });
        for (DataListener l : mListeners) {
            l.onDataChanged(mData);
        }
    }

    // ---- pins ------------------------------------------------------------------------------

    private SharedPreferences preferences() {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(TUIKit.getConfigs().getGeneralConfig().getSDKAppId() + "-"
                + V2TIMManager.getInstance().getLoginUser() + SP_NAME, Context.MODE_PRIVATE);
    }

    private LinkedList<ConversationInfo> topList() {
        SharedPreferences sp = preferences();
        return sp == null ? new LinkedList<ConversationInfo>() : SharedPreferenceUtils.getListData(sp, TOP_LIST, ConversationInfo.class);
    }

    private static boolean contains(List<ConversationInfo> list, String id) {
        for (ConversationInfo info : list) {
            if (TextUtils.equals(info.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    public boolean isTopConversation(String id) {
        return !TextUtils.isEmpty(id) && contains(topList(), id);
    }

    public void setConversationTop(String id, boolean isTop) {
        SharedPreferences sp = preferences();
        if (sp == null || TextUtils.isEmpty(id)) {
            return;
        }
        LinkedList<ConversationInfo> tops = SharedPreferenceUtils.getListData(sp, TOP_LIST, ConversationInfo.class);
        removeId(tops, id);
        ConversationInfo shown = null;
        for (ConversationInfo info : mData) {
            if (TextUtils.equals(info.getId(), id)) {
                info.setTop(isTop);
                shown = info;
            }
        }
        if (isTop) {
            ConversationInfo pin = new ConversationInfo();
            pin.setId(id);
            pin.setTop(true);
            if (shown != null) {
                pin.setConversationId(shown.getConversationId());
                pin.setTitle(shown.getTitle());
                pin.setGroup(shown.isGroup());
            }
            tops.addFirst(pin);
        }
        SharedPreferenceUtils.putListData(sp, TOP_LIST, tops);
        sortAndNotify();
    }

    /** Flips the pin of the row at index. */
    public void setConversationTop(int index, ConversationInfo conversation) {
        if (conversation != null) {
            setConversationTop(conversation.getId(), !conversation.isTop());
        }
    }

    private static void removeId(List<ConversationInfo> list, String id) {
        Iterator<ConversationInfo> it = list.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getId(), id)) {
                it.remove();
            }
        }
    }

    /**
     * Deletes the conversation with its messages on the IM server; once that succeeded, drops its
     * pin and its row, else shows the error.
     */
    public void deleteConversation(final String id, boolean isGroup) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation((isGroup ? "group_" : "c2c_") + id, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("删除会话失败:" + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                SharedPreferences sp = preferences();
                if (sp != null) {
                    LinkedList<ConversationInfo> tops = SharedPreferenceUtils.getListData(sp, TOP_LIST, ConversationInfo.class);
                    if (contains(tops, id)) {
                        removeId(tops, id);
                        SharedPreferenceUtils.putListData(sp, TOP_LIST, tops);
                    }
                }
                removeId(mData, id);
                sortAndNotify();
            }
        });
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        if (conversation != null) {
            deleteConversation(conversation.getId(), conversation.isGroup());
        }
    }

    public interface DataListener {
        void onDataChanged(List<ConversationInfo> data);
    }
}
