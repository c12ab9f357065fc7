/*
 * Settings screen for a chat with one account, read from the "account" extra. initView sets the
 * pin switch from the conversation kit and checks the IM blacklist asynchronously to set the block
 * switch. initListener forwards each switch change to the conversation kit or to the IM friendship
 * manager. The complain row hands off to Utils.jumpKeFu, and the toolbar's back action closes the
 * screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.SwitchButton;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IMPersonInfoActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mSlidebutton_top)
    SwitchButton mSlidebuttonTop;
    @BindView(R.id.mSlidebutton_black)
    SwitchButton mSlidebuttonBlack;
    @BindView(R.id.rl_complain)
    RelativeLayout rlComplain;
    private String account;
    HashMap<String, String> clientInfo = new HashMap<>();

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "聊天详情", true);
        // Defaults to an empty string when the extra is absent; every later call uses this value.
        account = getIntent().getExtras().getString("account", "");
        clientInfo.put("Id", account);
        // The pin state comes from the conversation kit and is set right away, unlike the block
        // switch below, which waits for a callback.
        mSlidebuttonTop.setChecked(ConversationManagerKit.getInstance().isTopConversation(account));
        // The switch is set only on success, and only if some blacklisted user ID equals account.
        // On error or with no match it keeps its current state.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                for (int i = 0; i < v2TIMFriendInfos.size(); i++) {
                    if (v2TIMFriendInfos.get(i).getUserID().equals(account)) {
                        mSlidebuttonBlack.setChecked(true);
                        break;
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mSlidebuttonTop.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean b) {
                // b set to true pins the conversation, and false unpins it.
                ConversationManagerKit.getInstance().setConversationTop(account, b);
            }
        });
        mSlidebuttonBlack.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean b) {
                addToBlackList(b);
            }
        });
    }

    /**
     * Adds account to the IM blacklist when add is true and removes it when false. The SDK takes a
     * list, so the single account is wrapped in one. Neither callback takes any action.
     */
    private void addToBlackList(boolean add) {

        List<String> blackId = new ArrayList<>();
        blackId.add(account);
        if (add) {
            V2TIMManager.getFriendshipManager().addToBlackList(blackId, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        } else {
            V2TIMManager.getFriendshipManager().deleteFromBlackList(blackId, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_imperson_info;
    }

    /**
     * Wired in the view binding through a debouncing click listener.
     */
    @OnClick(R.id.rl_complain)
    public void onViewClicked() {
        Utils.jumpKeFu(this);
    }

    /**
     * Closes the screen after the base class has handled the back action.
     */
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
