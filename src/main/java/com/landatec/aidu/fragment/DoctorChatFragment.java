/*
 * A one-to-one chat screen built on the JMessage IM client. initView reads the fragment arguments
 * (peer id, both JMChatUser beans, whether input is allowed, service title), derives the peer's IM
 * user name and enters that conversation. initListener then loads the stored history into
 * allMessage, logs in if needed, and only afterwards builds the JGAdapter over that same list.
 * Text, picture and voice messages sent through JGManager, as well as incoming messages from the
 * peer, are appended to allMessage, followed by a refresh and a scroll to the last row. onDestroy
 * unregisters the event receiver, leaves the conversation and clears its unread count.
 */
package com.landatec.aidu.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.landatec.aidu.Interface.CheckRecordPermissionListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.JGAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.JMChatUser;
import com.landatec.aidu.jgchat.JGManager;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.KeyboardListenRelativeLayout;
import com.landatec.aidu.weight.recordbutton.RecorderButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DoctorChatFragment extends BaseFragment implements RecorderButton.OnFinishedRecordListener, CheckRecordPermissionListener {
    /**
     * Request code for the audio permission request in checkPermission, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 7;
    @Bind(R.id.mEditText)
    EditText mEditText;

    @Bind(R.id.img_send_pic)
    ImageView imgSendPic;
    @Bind(R.id.btn_send)
    ImageView btnSend;
    @Bind(R.id.ll_bottom)
    KeyboardListenRelativeLayout llBottom;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.mRecorderButton)
    RecorderButton mRecorderButton;
    @Bind(R.id.img_voice)
    ImageView imgVoice;
    @Bind(R.id.tv_remind_msg)
    TextView tvRemindMSg;


    /**
     * List shared with JGAdapter: initListener may replace it with the conversation history before
     * the adapter is built, and every send or receive path appends to it, so the adapter learns of
     * changes only through notifyDataSetChanged.
     */
    List<cn.jpush.im.android.api.model.Message> allMessage = new ArrayList<>();
    private String userName;
    private JGAdapter jgAdapter;
    private JMChatUser otherBean;
    private JMChatUser mineBean;
    private JGManager jgManager;
    private RxPermissions rxPermissions;
    /**
     * Result of the picture picker; only element 0 is ever read.
     */
    private List<LocalMedia> localMedia;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against
        // container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doctor_chat, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        rxPermissions=new RxPermissions(getActivity());
        // A missing "id" falls back to 0, which still goes through Utils.getJGUserName below.
        int otherId = getArguments().getInt("id", 0);
        //显示输入框
        if (getArguments().getBoolean("canChat", false)) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        //服务期限提醒
        if (getArguments().getString("title", "问诊服务").contains("一对一")) {
            tvRemindMSg.setText("48小时咨询期间，医患对话不限次\n到期自动结束");
        } else {
            tvRemindMSg.setText("30天肿瘤全程管理服务\n医患对话不限次，到期自动结束");
        }
        otherBean = (JMChatUser) getArguments().getSerializable("otherBean");
        mineBean = (JMChatUser) getArguments().getSerializable("mineBean");
        // userName is the peer's IM name; it keys the conversation, every send call, the sender
        // filter in onEventMainThread and the unread reset in onDestroy.
        userName = Utils.getJGUserName(String.valueOf(otherId));
        // Sets the longest recording RecorderButton will allow.
        mRecorderButton.setMaxTime(60000);
        JMessageClient.enterSingleConversation(userName);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditText.setSingleLine(false);
        mEditText.setMaxLines(4);
    }


    @Override
    public void initListener() {
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftInput(getActivity(), mEditText);
                // Waits 250 ms before the handler scrolls to the last message, giving the keyboard
                // time to open so the newest row is not hidden behind it.
                handler.sendEmptyMessageDelayed(0, 250);
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps the picture button for the send button as soon as the box holds any text,
                // so btn_send is shown only while there is something to send.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    btnSend.setVisibility(View.GONE);
                    imgSendPic.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                    imgSendPic.setVisibility(View.GONE);
                }
            }
        });
        jgManager = new JGManager();
        // Registers this fragment so the client delivers incoming messages to onEventMainThread;
        // onDestroy undoes this.
        JMessageClient.registerEventReceiver(this);
        //初始化消息
        Conversation conversation = null;
        conversation = Conversation.createSingleConversation(userName);
        if (conversation != null) {
            if (conversation.getAllMessage() != null) {
                List<cn.jpush.im.android.api.model.Message> list = conversation.getAllMessage();
                if (list != null) {
                    // The history is adopted only when it is non-empty; otherwise the initial
                    // ArrayList stays, so later add calls still have a list to append to.
                    if (list.size() > 0)
                        allMessage = list;
                }
            }
        }
        // The adapter needs the own IM user name, so with no logged-in user a login is started
        // with credentials derived from the stored userId, and the list is set up inside the
        // callback.
        if (JMessageClient.getMyInfo() == null) {
            String myUserId = (String) SPUtils.getParam(getActivity(), "userId", "");
            String userName = Utils.getJGUserName(myUserId);
            String password = Utils.md5Decode32(Utils.getJGUserName(myUserId));
            JMessageClient.login(userName, password, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    UserInfo myUserInfo = JMessageClient.getMyInfo();
                    // A non-zero result code or a missing user after login leaves jgAdapter null,
                    // which is why btn_send and addMsg test it before notifying.
                    if (i != 0 || myUserInfo == null) {
                        return;
                    }
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                    mRecyclerview.setLayoutManager(linearLayoutManager);
                    jgAdapter = new JGAdapter(getActivity(), allMessage, otherBean, mineBean, myUserInfo.getUserName());
                    mRecyclerview.setAdapter(jgAdapter);
                    // Scrolls to the newest message, e.g. 12 stored messages give position 11.
                    mRecyclerview.scrollToPosition(allMessage.size() - 1);
                }
            });
        } else {
            // Already logged in: the same setup runs synchronously with the current user's name.
            UserInfo myUserInfo = JMessageClient.getMyInfo();
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            mRecyclerview.setLayoutManager(linearLayoutManager);
            jgAdapter = new JGAdapter(getActivity(), allMessage, otherBean, mineBean, myUserInfo.getUserName());
            mRecyclerview.setAdapter(jgAdapter);
            mRecyclerview.scrollToPosition(allMessage.size() - 1);
        }
        mEditText.requestFocus();
        // Guarded so an empty history does not ask for position -1.
        if (allMessage.size() > 0) {
            mRecyclerview.scrollToPosition(allMessage.size() - 1);
        }
        // The fragment itself handles finished recordings and the recorder's permission check.
        mRecorderButton.setOnFinishedRecordListener(this);
        mRecorderButton.setCheckRecordPermissionListener(this);

    }

    @OnClick({R.id.img_send_pic, R.id.btn_send, R.id.img_voice})
    public void onViewClicked(View view) {
        // One handler for the three views wired by the binder, dispatched by view id.
        switch (view.getId()) {
            case R.id.img_send_pic:
                requestPhotoPermission();
                break;
            case R.id.btn_send:
                // Empty text is ignored; otherwise JGManager sends it, the box is cleared (the
                // watcher then shows the picture button again) and the returned message is
                // appended to the list.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    cn.jpush.im.android.api.model.Message msg = jgManager.sendTextMsg(userName, mEditText.getText().toString());
                    mEditText.setText("");
                    allMessage.add(msg);
                    if (jgAdapter != null) {
                        jgAdapter.notifyDataSetChanged();
                    }
                    mRecyclerview.scrollToPosition(allMessage.size() - 1);
                }
                break;
            case R.id.img_voice:
                // Toggles between text and voice input: each tap shows one of the edit box and
                // recorder, hides the other and swaps imgVoice's icon.
                if (mRecorderButton.getVisibility() == View.VISIBLE) {
                    mRecorderButton.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    imgVoice.setImageResource(R.mipmap.img_send_voice);
                } else {
                    mEditText.setVisibility(View.GONE);
                    mRecorderButton.setVisibility(View.VISIBLE);
                    imgVoice.setImageResource(R.mipmap.img_keyboard);
                }
                break;
        }
    }

    //触发相册权限请求
    private void requestPhotoPermission(){
        // RxPermissions emits one combined result, true only when all three permissions are
        // granted; then the picker opens, otherwise a toast explains how to enable them in
        // settings.
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if(granted){
                    setCamera();
                }else{
                    ToastUtil.show(getActivity(),"已拒权限,如需开启请前往设置手动开启,否则将无法启用相册功能");
                }
            }
        });
    }

    //收到当前会话对方发来的消息时追加到列表
    public void onEventMainThread(final MessageEvent event) {
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        // Only messages whose sender is the current peer are added; events from any other user are
        // dropped here.
        if (msg.getFromUser().getUserName().equals(userName)) {
            addMsg(msg);
        }
    }

    /**
     * Shared append path for received, picture and voice messages: adds to allMessage, refreshes
     * the adapter if it exists, and scrolls to the new last index.
     */
    private void addMsg(cn.jpush.im.android.api.model.Message msg) {
        allMessage.add(msg);
        if (jgAdapter != null) {
            jgAdapter.notifyDataSetChanged();
        }
        mRecyclerview.scrollToPosition(allMessage.size() - 1);
    }

    /**
     * Opens the picker for exactly one image (minimum and maximum selection are both 1) with a
     * camera entry and no crop or compression; onActivityResult handles the result under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void setCamera() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true)// 裁剪是否旋转
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(10)// 显示多少秒以上的视频or音频也可适用
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    localMedia = PictureSelector.obtainMultipleResult(data);//图片选择结果回调

                    // On Android 10 and later the path is replaced with getAndroidQToPath before a
                    // File is built from it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        localMedia.get(0).setPath(localMedia.get(0).getAndroidQToPath());
                    }

                    File file = new File(localMedia.get(0).getPath());
                    String name = file.getName();
                    // Sends the first selected image to the peer and appends the returned message
                    // through addMsg.
                    addMsg(jgManager.sendPicMsg(userName, file));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery first so no message is added during teardown, then resets the
        // unread count of this peer's conversation if one exists.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();

        Conversation conversation = null;
        conversation = JMessageClient.getSingleConversation(userName);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
        JMessageClient.exitConversation();
    }


    @Override
    public void onFinishedRecord(String audioPath, String time) {
        File file = new File(audioPath);
        // time arrives as a string; a non-numeric value makes parseInt throw NumberFormatException
        // before anything is sent.
        int recordTime = Integer.parseInt(time);
        addMsg(jgManager.sendVoiceMsg(userName,file,recordTime));
    }


    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Handles only what 0, posted with a delay from the edit box click, by scrolling to the last
     * message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mRecyclerview.scrollToPosition(allMessage.size() - 1);
            }
        }
    };

    public static void showSoftInput(Context activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example through
        // hideSoftInput.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Context activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the view's window token; flag 0 places no condition on how it
        // was shown.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void checkRecordPermission() {
        // Reached through the CheckRecordPermissionListener registered on the recorder in
        // initListener; delegates to checkPermission.
        checkPermission();
    }


    /**
     * Asks for audio and storage permissions under REQUEST_PERMISSION; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkPermission() {
        /*
         * 获取权限
         */

        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Only grantResults[0], the RECORD_AUDIO result, is checked: audio granted with
                // storage denied passes, while an empty array counts as denied and shows the
                // toast.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission is not granted
                    Toast.makeText(getActivity(), "权限被禁止,无法录音", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }

    }

}
