/*
 * Handles Meizu push SDK status callbacks, and only registration does any work. It logs the result
 * code and message. When a non-empty push ID arrives, it stores that ID as the third-party push
 * token and then hands it to TIM. The unregister, push-switch, tag and alias callbacks are left
 * empty.
 */
package com.landatec.aidu.impush.meizu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.landatec.aidu.utils.ThirdPushTokenMgr;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MeiZuPushMsgReceiver extends MzPushMessageReceiver {


    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.e("--IMPush--",registerStatus.getCode()+" code "+registerStatus.getMessage()+"  message");
        // A null or empty push ID means registration produced no token, so nothing is stored and
        // TIM is not called.
        if (!TextUtils.isEmpty(registerStatus.getPushId())) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerStatus.getPushId());
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }


    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }
}
