/*
 * Shows the instant-messaging conversation list in the UI kit's ConversationLayout with its title
 * bar hidden. Tapping a row opens IMChatActivity with a ChatInfo built from that conversation; a
 * long press shows a popup menu to pin, unpin or delete it. The menu actions are built once in
 * initView and reused by every popup, and the pin label is rewritten each time to fit the pressed
 * conversation. The fragment registers with EventBus in initView and unregisters in onDestroy,
 * reloading the list on a "login_im" event. It asks ConversationManagerKit to update messages
 * whenever it becomes visible.
 */
package com.landatec.aidu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.EventBean;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateLetterFragment extends BaseFragment {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    private View view;
    /**
     * Shared menu actions; showItemPopMenu renames the pin entry in place, so its label follows
     * the last long-pressed conversation.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is ignored.
        this.view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fragment_private_letter, null, false);
        return view;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Undone in onDestroy; EventBus throws if the same object is registered twice without
        // unregistering.
        EventBus.getDefault().register(this);
        conversationLayout.initDefault();
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        // Must run before any long press, since showItemPopMenu returns early when the action list
        // is empty.
        initPopMenuAction();

    }

    @Override
    public void initListener() {

        //单击事件
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });

        //长按显示操作菜单
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, final int position, final ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });
    }


    @Override
    public void loadData() {

    }

    //进入聊天界面
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        boolean isGroup = conversationInfo.isGroup();
        //2为群聊，1为单聊
        chatInfo.setType(isGroup ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        // ChatInfo travels as an Intent extra, so it must be Serializable or Parcelable.
        Intent intent = new Intent(getActivity(), IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    //开启pop界面
    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        float x = view.getX();
        // Anchors at the row's left edge and vertical middle in its parent's coordinates; a row at
        // y 300 with height 120 gives y 360, with the integer height halved before the float add.
        float y = view.getY() + view.getHeight() / 2;
        showItemPopMenu(position, conversationInfo, x, y);
    }

    //对话项长按后的显示
    private void showItemPopMenu(int position, ConversationInfo conversationInfo, float x, float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);

        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos matches the index in mConversationPopActions because the adapter below is
                // given that same list.
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    // position and conversationInfo are the ones captured at the long press, not
                    // the popup row.
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Matching is by label text, so an unpinned conversation shows chat_top and a pinned one
        // shows quit_chat_top; both strings must differ from the delete label.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (!conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            }
        }
        // A new adapter and popup view are made per long press; only the action list is reused.
        mConversationPopAdapter = new PopDialogAdapter();

        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // The casts truncate the coordinates, e.g. 360.7 becomes 360.
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, view, (int) x, (int) y);
        final PopupWindow popupWindow = mConversationPopWindow;
        // The local copy makes the delayed task close this popup after 10000 ms, not a newer one
        // stored in mConversationPopWindow since.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    //对话项长按后的操作
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopList = new ArrayList<>();

        //置顶和删除
        PopMenuAction top = new PopMenuAction();
        top.setActionName(getResources().getString(R.string.chat_top));
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // data is the ConversationInfo passed from showItemPopMenu, so the cast holds for
                // calls from that path.
                conversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopList.add(top);

        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopList.add(delete);
        // Cleared first so a repeated initView does not duplicate menu entries.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopList);
    }

    /**
     * Delivered on the main thread, so the layout can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean bean) {
        // Only the "login_im" tag reloads the list; a null tag would throw here.
        if(bean.getTag().equals("login_im")){
            // Guards against an event that arrives while the layout field is not set.
            if(conversationLayout!=null){
                conversationLayout.initDefault();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ConversationManagerKit.getInstance().upDateMessageList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updates only when the fragment is both marked visible to the user and not hidden.
        if (getUserVisibleHint() && !hidden) {
            ConversationManagerKit.getInstance().upDateMessageList();
        }
    }
}
