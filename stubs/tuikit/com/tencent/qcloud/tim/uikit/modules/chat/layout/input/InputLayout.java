/*
 * Stand-in for the app's version of TUIKit's chat input bar
 * (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout). Built in code: a "+" button
 * opening a panel of actions (picture, file, and those the app adds), the text field mTextInput
 * and a send button. What it sends goes to the chat through its MessageHandler (set by
 * ChatLayout): typed text (with @ mentions in groups), a text given by the app, a link card, a
 * picked picture or file. After a file is sent the app's SendFileListener gets its local path.
 * In a group muted for everyone only the owner and admins (role 400/300) may type. Ids: the field
 * chat_message_input, send_btn, more_btn, and in the panel more_image, more_file and more_action
 * (the app's actions).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class InputLayout extends LinearLayout {
    private static final String PICKER_TAG = "tuikit_input_picker";

    public EditText mTextInput;
    private TextView mSendButton;
    private HorizontalScrollView mMoreScroll;
    private LinearLayout mMorePanel;
    private final List<InputMoreActionUnit> mActions = new ArrayList<>();
    private final List<String> mAtUserList = new ArrayList<>();
    private MessageHandler mMessageHandler;
    private SendFileListener mSendFileListener;
    private int mRole;
    private boolean mAllMuted;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only the "+" button, the text field, the send button and the action panel are built;
     * TUIKit's InputLayout also has a button for recording voice messages and an emoji button with
     * its face panel.
     */
    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), dp(6), dp(8), dp(6));

        TextView more = new TextView(getContext());
        more.setText("+");
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        more.setTextColor(Color.parseColor("#666666"));
        more.setGravity(Gravity.CENTER);
        more.setId(R.id.more_btn);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreScroll.setVisibility(mMoreScroll.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        bar.addView(more, new LayoutParams(dp(36), dp(36)));

        mTextInput = new EditText(getContext());
        mTextInput.setId(R.id.chat_message_input);
        mTextInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextInput.setMaxLines(4);
        mTextInput.setPadding(dp(8), dp(6), dp(8), dp(6));
        GradientDrawable field = new GradientDrawable();
        field.setColor(Color.WHITE);
        field.setCornerRadius(dp(4));
        mTextInput.setBackground(field);
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        inputParams.leftMargin = dp(6);
        inputParams.rightMargin = dp(6);
        bar.addView(mTextInput, inputParams);

        mSendButton = new TextView(getContext());
        mSendButton.setId(R.id.send_btn);
        mSendButton.setText("发送");
        mSendButton.setTextColor(Color.WHITE);
        mSendButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSendButton.setGravity(Gravity.CENTER);
        mSendButton.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable send = new GradientDrawable();
        send.setColor(Color.parseColor("#3C8CF0"));
        send.setCornerRadius(dp(4));
        mSendButton.setBackground(send);
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
        bar.addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        mMorePanel = new LinearLayout(getContext());
        mMorePanel.setOrientation(HORIZONTAL);
        mMorePanel.setPadding(dp(8), dp(8), dp(8), dp(12));
        scroll.addView(mMorePanel);
        scroll.setVisibility(GONE);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMoreScroll = scroll;
        rebuildMorePanel();
    }

    private void rebuildMorePanel() {
        mMorePanel.removeAllViews();
        // The panel offers picture and file first, then the app's actions; TUIKit's InputLayout
        // also offers taking a photo and recording a video with the camera.
        mMorePanel.addView(actionView(R.id.more_image, 0, "图片", new OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("image/*", true);
            }
        }));
        mMorePanel.addView(actionView(R.id.more_file, 0, "文件", new OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("*/*", false);
            }
        }));
        for (InputMoreActionUnit unit : mActions) {
            String title = unit.getTitleId() == 0 ? "" : getResources().getString(unit.getTitleId());
            mMorePanel.addView(actionView(R.id.more_action, unit.getIconResId(), title, unit.getOnClickListener()));
        }
    }

    private View actionView(int id, int iconResId, String title, final OnClickListener listener) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setId(id);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(dp(10), 0, dp(10), 0);
        if (iconResId != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconResId);
            cell.addView(icon, new LayoutParams(dp(48), dp(48)));
        } else {
            TextView box = new TextView(getContext());
            box.setText(title.isEmpty() ? "" : title.substring(0, 1));
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            box.setBackground(bg);
            cell.addView(box, new LayoutParams(dp(48), dp(48)));
        }
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#666666"));
        cell.addView(label);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreScroll.setVisibility(GONE);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return cell;
    }

    public void addAction(InputMoreActionUnit action) {
        mActions.add(action);
        rebuildMorePanel();
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setSendFileCallBack(SendFileListener listener) {
        mSendFileListener = listener;
    }

    /** The logged-in user's group role (V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*). */
    public void setRole(int role) {
        mRole = role;
        updateMuteState();
    }

    public void setAllMuted(boolean allMuted) {
        mAllMuted = allMuted;
        updateMuteState();
    }

    private boolean isMuted() {
        return mAllMuted && mRole < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
    }

    private void updateMuteState() {
        boolean muted = isMuted();
        mTextInput.setEnabled(!muted);
        mSendButton.setEnabled(!muted);
        mTextInput.setHint(muted ? "全员禁言中" : null);
    }

    /** Adds "@name " for the message's sender to the input; the mention goes out with the next text. */
    public void setAiTe(MessageInfo info) {
        if (info == null || TextUtils.isEmpty(info.getFromUser()) || info.getTimMessage() == null) {
            return;
        }
        if (info.getFromUser().equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        String name = MessageInfoUtil.senderName(info.getTimMessage());
        if (!mAtUserList.contains(info.getFromUser())) {
            mAtUserList.add(info.getFromUser());
        }
        mTextInput.getText().append("@").append(name).append(" ");
        mTextInput.requestFocus();
        mTextInput.setSelection(mTextInput.getText().length());
    }

    private void sendInput() {
        String text = mTextInput.getText().toString().trim();
        if (TextUtils.isEmpty(text) || isMuted()) {
            return;
        }
        V2TIMMessage msg = mAtUserList.isEmpty()
                ? V2TIMManager.getMessageManager().createTextMessage(text)
                : V2TIMManager.getMessageManager().createTextAtMessage(text, new ArrayList<>(mAtUserList));
        mAtUserList.clear();
        mTextInput.setText("");
        send(msg, null);
    }

    public void sendTextMsg(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        send(V2TIMManager.getMessageManager().createTextMessage(text), null);
    }

    /**
     * Sends a link card: a custom message of type "2" whose applicationShare holds the three values
     * (both chat fragments hand on SendLinkDialog's url, title and description in this order).
     */
    public void sendLink(String url, String title, String summary) {
        CustomMessageBean bean = new CustomMessageBean();
        bean.setType("2");
        CustomMessageBean.ApplicationShareBean share = new CustomMessageBean.ApplicationShareBean();
        share.setTitle(title);
        share.setUrl(url);
        share.setSummary(summary);
        bean.setApplicationShare(share);
        byte[] data = new Gson().toJson(bean).getBytes(Charset.forName("UTF-8"));
        send(V2TIMManager.getMessageManager().createCustomMessage(data, title, null), null);
    }

    private void send(V2TIMMessage msg, Runnable onSent) {
        if (mMessageHandler == null) {
            ToastUtil.toastShortMessage("聊天未打开");
            return;
        }
        mMessageHandler.sendMessage(msg, onSent);
    }

    // ---- picture and file picking ----------------------------------------------------------

    private FragmentActivity hostActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void pick(String mimeType, boolean image) {
        if (isMuted()) {
            return;
        }
        FragmentActivity activity = hostActivity();
        if (activity == null) {
            ToastUtil.toastShortMessage("无法选择文件");
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PickerFragment picker = (PickerFragment) fm.findFragmentByTag(PICKER_TAG);
        if (picker == null) {
            picker = new PickerFragment();
            fm.beginTransaction().add(picker, PICKER_TAG).commitNow();
        }
        picker.inputLayout = this;
        picker.pick(mimeType, image);
    }

    void onPicked(Uri uri, boolean image) {
        final String path = copyToCache(uri);
        if (path == null) {
            ToastUtil.toastShortMessage("读取文件失败");
            return;
        }
        String name = new File(path).getName();
        if (image) {
            V2TIMMessage msg = V2TIMManager.getMessageManager().createImageMessage(path);
            if (msg != null) {
                send(msg, null);
            }
        } else {
            V2TIMMessage msg = V2TIMManager.getMessageManager().createFileMessage(path, name);
            if (msg != null) {
                send(msg, new Runnable() {
                    @Override
                    public void run() {
                        if (mSendFileListener != null) {
                            mSendFileListener.sendFile(path);
                        }
                    }
                });
            }
        }
    }

    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        File dir = new File(getContext().getCacheDir(), "im_files/" + System.currentTimeMillis());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, name.replace('/', '_'));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /** Headless fragment that starts the system picker and hands the picked item back. */
    public static class PickerFragment extends Fragment {
        private static final int REQUEST_PICK = 0x1F01;
        InputLayout inputLayout;
        private boolean image;

        void pick(String mimeType, boolean image) {
            this.image = image;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                ToastUtil.toastShortMessage("没有可用的文件选择器");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null
                    && data.getData() != null && inputLayout != null) {
                inputLayout.onPicked(data.getData(), image);
            }
        }
    }

    /** Sends a message built by the input bar; onSent (may be null) runs once the server stored it. */
    public interface MessageHandler {
        void sendMessage(V2TIMMessage message, Runnable onSent);
    }

    public interface SendFileListener {
        void sendFile(String path);
    }
}
