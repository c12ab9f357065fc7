/*
 * Asks the user to confirm before sending shared content into one chat. The caller picks the
 * content with one of the two setData overloads, which also fill in the chat header and show the
 * matching preview. send then builds either an image message from filePath or a JSON custom
 * message from title, description and url. sendMessage routes the message by conversation kind.
 * After the first message succeeds, a Runnable on the UI thread sends the note if there is one,
 * shows a toast, dismisses and finishes the hosting activity. On failure only a toast appears and
 * the dialog stays open.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;

import java.io.File;

/**
 * Confirms sharing into a chat. It shows the chat (avatar, name) and what is shared: a picture
 * file, or a link card (title, description). "发送" sends it to the chat, as an image message or
 * as a custom message of type "2" (applicationShare: url, title, summary), followed by the
 * optional note as a text message; on success the share screen closes.
 */
public class ShareOthersDialog extends Dialog {

    private Activity activity;
    private ConversationInfo conversationInfo;
    /**
     * Set only by the picture overload of setData. send checks it for null to choose the image
     * branch over the link card.
     */
    private String filePath;
    private String description;
    private String title;
    private String url;
    /**
     * An optional note, read once at send time and sent as a separate text message after the
     * shared content succeeds.
     */
    private EditText etMessage;

    public ShareOthersDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_share_others);
        getWindow().setGravity(Gravity.CENTER);
        etMessage = findViewById(R.id.et_share_message);
        findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /** shares the picture file at filePath */
    public void setData(ConversationInfo conversationInfo, String filePath) {
        this.conversationInfo = conversationInfo;
        this.filePath = filePath;
        // conversationInfo must be assigned before showChat, which reads its title and icon list.
        showChat();
        ImageView preview = findViewById(R.id.img_share_preview);
        preview.setVisibility(View.VISIBLE);
        // The file is only previewed here. send treats a null image message as a missing picture.
        Glide.with(activity).load(new File(filePath)).into(preview);
    }

    /** shares a link card */
    public void setData(ConversationInfo conversationInfo, String description, String title, String url, String icon) {
        this.conversationInfo = conversationInfo;
        this.description = description;
        this.title = title;
        this.url = url;
        showChat();
        findViewById(R.id.ll_share_link).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_share_title)).setText(title);
        ((TextView) findViewById(R.id.tv_share_desc)).setText(description);
    }

    private void showChat() {
        ((TextView) findViewById(R.id.tv_share_name)).setText(conversationInfo.getTitle());
        // Uses the first icon URL when the list is non-empty. Otherwise it loads null, and the
        // request falls back to the default user photo given below.
        Object icon = conversationInfo.getIconUrlList() != null && conversationInfo.getIconUrlList().size() > 0
                ? conversationInfo.getIconUrlList().get(0) : null;
        // CircleCrop makes the avatar round. The placeholder and the error image are both the
        // default user photo.
        Glide.with(activity).load(icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto))
                .into((ImageView) findViewById(R.id.img_share_avatar));
    }

    private void send() {
        V2TIMMessage message;
        if (filePath != null) {
            // A null message is reported as a missing picture, and the send stops with the dialog
            // still open.
            message = V2TIMManager.getMessageManager().createImageMessage(filePath);
            if (message == null) {
                ToastUtil.show("图片不存在");
                return;
            }
        } else {
            CustomMessageBean bean = new CustomMessageBean();
            bean.setType("2");
            CustomMessageBean.ApplicationShareBean share = new CustomMessageBean.ApplicationShareBean();
            share.setUrl(url);
            share.setTitle(title);
            share.setSummary(description);
            bean.setApplicationShare(share);
            // The bean is serialised to JSON and sent as raw bytes. getBytes uses the platform
            // default charset, which is UTF-8 on Android.
            byte[] data = new Gson().toJson(bean).getBytes();
            // title is also passed as the custom message's description text, and no extension data
            // is attached.
            message = V2TIMManager.getMessageManager().createCustomMessage(data, title, null);
        }
        // Read before sending, so the Runnable uses the text as it was when send was tapped.
        final String note = etMessage.getText().toString().trim();
        // The note and the closing steps run only after the shared content is accepted. The note's
        // own result is not awaited, because its send passes no success Runnable.
        sendMessage(message, new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(note)) {
                    sendMessage(V2TIMManager.getMessageManager().createTextMessage(note), null);
                }
                ToastUtil.show("分享成功");
                dismiss();
                // Finishing the activity ends the whole share screen, not just this dialog.
                activity.finish();
            }
        });
    }

    private void sendMessage(V2TIMMessage message, final Runnable onSuccess) {
        String id = conversationInfo.getId();
        // For a group, the id goes in the group slot and the receiver is null. A one-to-one chat
        // uses the id as the receiver instead.
        boolean group = conversationInfo.isGroup();
        // Sent with default priority, onlineUserOnly false and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, group ? null : id, group ? id : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (onSuccess != null) {
                            // Posted to the UI thread because the Runnable dismisses the dialog
                            // and finishes the activity.
                            activity.runOnUiThread(onSuccess);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On error the dialog stays open, so send can be tapped again. desc
                        // carries the SDK's error text.
                        ToastUtil.show("分享失败：" + desc);
                    }
                });
    }
}
