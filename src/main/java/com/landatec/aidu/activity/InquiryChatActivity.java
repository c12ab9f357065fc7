/*
 * Hosts a chat screen. It reads a ChatInfo from the launching intent and pins that conversation to
 * the top when it is the system account. If the instant-messaging SDK reports a logged-in state,
 * it places an InquiryChatFragment into the empty_view container with the same extras; otherwise
 * no fragment is added and only a toast is shown. All setup runs from initView, and initData and
 * initListener do nothing.
 */
package com.landatec.aidu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseActivity;
import com.landatec.aidu.fragment.InquiryChatFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

public class InquiryChatActivity extends BaseActivity {

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private Fragment mChatFragment;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_imchat;
    }

    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(this, true);
        ActivityUtils.add(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        chat(intent);
    }

    /**
     * Passing true applies the light-status-bar flag, which makes the status bar icons dark.
     * setSystemUiVisibility replaces the whole flag set rather than adding to it, so any other
     * system UI flags on the decor view are cleared in either branch.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * 聊天，会话入口
     */
    private void chat(Intent intent) {
        // The intent must carry extras with a ChatInfo stored under "chatInfo". Without extras or
        // without that key, the calls below throw a NullPointerException.
        Bundle bundle = intent.getExtras();
        ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // isEmpty is true for both null and empty ids, so equals runs only on a non-empty id.
        if (!TextUtils.isEmpty(chatInfo.getId()) && chatInfo.getId().equals(Httpurl.SystemAccount)) {
            // Checks first so the top flag is set only when the conversation is not already
            // pinned.
            if (!ConversationManagerKit.getInstance().isTopConversation(Httpurl.SystemAccount)) {
                ConversationManagerKit.getInstance().setConversationTop(Httpurl.SystemAccount, true);
            }
        }
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            mChatFragment = new InquiryChatFragment();
            // The fragment receives the whole bundle, including chatInfo, as its arguments.
            mChatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, at the cost that it may be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        }else {
            ToastUtil.show("请重新登录");
        }
    }
}
