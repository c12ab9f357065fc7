/*
 * Opens a chat for the conversation described by the ChatInfo in the intent extras and embeds a
 * ChatFragment in the empty_view container. Before that, a conversation with the system account is
 * pinned to the top, and the fragment is added only when the IM SDK reports a logged-in user.
 * While the activity lives it is registered on the EventBus, so a posted JumpLocalBean with a URL
 * opens that URL in H5DetailActivity. The registration made in initView is removed in onDestroy.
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
import com.landatec.aidu.fragment.ChatFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.JumpLocalBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMChatActivity extends BaseActivity {
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private Fragment mChatFragment;


    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(this, true);
        ActivityUtils.add(this);
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        chat(intent);
        EventBus.getDefault().register(this);
    }

    /**
     * setSystemUiVisibility replaces all flags at once, so either branch also clears any flag set
     * before. With dark set to true the status bar gets dark icons for a light background.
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

    @Override
    public int getLayoutResId() {
        return R.layout.activity_imchat;
    }

    private void chat(Intent intent) {
        Bundle extras = intent.getExtras();
        ChatInfo chatInfo = (ChatInfo) extras.getSerializable("chatInfo");
        // Pinning runs before the login check, so it happens even when the chat itself is not
        // opened.
        if (!TextUtils.isEmpty(chatInfo.getId()) && chatInfo.getId().equals(Httpurl.SystemAccount)) {
            if (!ConversationManagerKit.getInstance().isTopConversation(Httpurl.SystemAccount )) {
                ConversationManagerKit.getInstance().setConversationTop(Httpurl.SystemAccount , true);
            }
        }
        // Without a logged-in IM session only a toast is shown, and the container stays empty.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ToastUtil.show("请重新登录");
            return;
        }
        mChatFragment = new ChatFragment();
        // The fragment receives the whole extras bundle, including the "chatInfo" entry read
        // above.
        mChatFragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.empty_view, mChatFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Delivered on the main thread, so starting an activity here is allowed; events with an empty
     * URL are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpLocalActivity(final JumpLocalBean jumpLocalBean) {
        if (!TextUtils.isEmpty(jumpLocalBean.getUrl())) {
            Utils.MobEvent(this,"action_scan_QR");
            Bundle bundle = new Bundle();
            bundle.putString("url", jumpLocalBean.getUrl());
            bundle.putString("title", "癌度");
            ActivityUtils.jumpToActivity(this, H5DetailActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
