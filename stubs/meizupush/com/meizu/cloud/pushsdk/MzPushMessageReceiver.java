/*
 * Stand-in for the Meizu push receiver base (com.meizu.cloud.pushsdk.MzPushMessageReceiver): turns
 * the registration result that PushManager.register broadcasts into onRegisterStatus. Nothing
 * else reaches it without a Meizu server.
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the register-status action is handled, whereas the SDK's receiver also turns
        // message, notification and unregister broadcasts into callbacks.
        if (intent != null && PushManager.ACTION_REGISTER_STATUS.equals(intent.getAction())) {
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra(PushManager.EXTRA_CODE),
                    intent.getStringExtra(PushManager.EXTRA_MESSAGE), intent.getStringExtra(PushManager.EXTRA_PUSH_ID)));
        }
    }

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);
}
