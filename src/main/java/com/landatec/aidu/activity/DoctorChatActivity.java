/*
 * Runs a timed one-to-one consultation chat over JMessage between a doctor and a patient. initData
 * fetches the order detail, and loadNetResult compares the stored userId with the order to decide
 * the role, fill mineBean and otherBean and derive the peer's chat userName. loadChat then logs in
 * if needed, and getChatList loads the history into the adapter and registers for incoming events.
 * Text, picture and voice messages are each reported to the server through reportMessage, then
 * sent through jgManager and appended to allMessage, the list shared with the adapter.
 * setshowMessage starts a countdown to the order's expiry that closes the input area when it ends,
 * and onDestroy unregisters, leaves the conversation and cancels the timer.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AskOrderDetailBean;
import com.landatec.aidu.bean.JMChatUser;
import com.landatec.aidu.bean.PatientDetailBean;
import com.landatec.aidu.fragment.CaseFragment;
import com.landatec.aidu.fragment.DoctorChatFragment;
import com.landatec.aidu.jgchat.JGManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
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
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DoctorChatActivity extends BaseTransparentActivity implements RecorderButton.OnFinishedRecordListener, CheckRecordPermissionListener {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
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
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_start_ask)
    RelativeLayout rlStartAsk;
    @Bind(R.id.rl_end_ask)
    RelativeLayout rlEndAsk;

    private JMChatUser mineBean;
    private JMChatUser otherBean;
    private JGAdapter jgAdapter;
    private JGManager jgManager;
    /**
     * Shared with jgAdapter; every append is followed by notifyDataSetChanged and a scroll to the
     * last index.
     */
    List<cn.jpush.im.android.api.model.Message> allMessage = new ArrayList<>();
    private List<LocalMedia> localMedia;
    //用户名
    private String userName;
    /**
     * Set only when a detail response is parsed; onToolExecute checks it for null before use.
     */
    private AskOrderDetailBean askOrderDetailBean;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private RxPermissions rxPermissions;
    private DoctorChatFragment doctorChatFragment;
    private CaseFragment caseFragment;
    private CountDownTimer countDownTimer;
    /**
     * Message 0 scrolls the list to the last message; the edit-text click posts it with a 250 ms
     * delay so the scroll comes after the soft keyboard is shown.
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
    /**
     * True when the stored userId matches the order's doctor; decides whether the end panel
     * appears when the countdown finishes.
     */
    private boolean isDoctor = false;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_chat;
    }

    @Override
    public void initView() {
        // Binding must come first because every call below dereferences bound fields.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(DoctorChatActivity.this);
        hideBottomUIMenu();
        initToolBar(toolBar, true, "问诊流程", "病历");
        // 60000 ms caps a voice recording at 60 seconds.
        mRecorderButton.setMaxTime(60000);
        // Multi-line text input with up to 4 visible lines; setSingleLine(false) keeps the
        // multi-line flag set just above.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditText.setSingleLine(false);
        mEditText.setMaxLines(4);
        // Created here so that requestPhotoPermission can use it later.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must be non-null or this throws; a missing id falls back to 0 and is
        // appended to the detail URL unchanged, so id 42 requests AskOrderDetail followed by 42.
        int id = getIntent().getExtras().getInt("id", 0);
        // The tag routes the response to the AskOrderDetail case of loadNetResult.
        requestNetGet(Httpurl.Inquiry.AskOrderDetail + id, "AskOrderDetail");
    }


    //获取聊天列表
    private void getChatList() {
        // Created before any adapter, because the send paths call jgManager.
        jgManager = new JGManager();
        // Registers this activity so that onEventMainThread receives incoming messages; onDestroy
        // unregisters it.
        JMessageClient.registerEventReceiver(this);
        // userName is the peer's chat name, set in loadNetResult before loadChat runs.
        Conversation conversation = Conversation.createSingleConversation(userName);
        if (null != conversation) {
            if ((null != conversation.getAllMessage())) {
                List<cn.jpush.im.android.api.model.Message> allMessage = conversation.getAllMessage();
                // The stored history replaces the field list only when it is non-empty; otherwise
                // the initial empty list stays and becomes the adapter's data.
                if ((null != allMessage) && (allMessage.size() > 0)) {
                    this.allMessage = allMessage;
                }
            }
        }
        // When no user is logged in, the adapter is built only inside the login callback, after a
        // zero response code and a non-null user; any other result returns without setting it up.
        if (JMessageClient.getMyInfo() == null) {
            String userId = (String) SPUtils.getParam(DoctorChatActivity.this, "userId", "");
            // The login name is the chat user name for the stored userId, and the password is
            // md5Decode32 of that same name.
            JMessageClient.login(Utils.getJGUserName(userId), Utils.md5Decode32(Utils.getJGUserName(userId)), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    UserInfo userInfo = JMessageClient.getMyInfo();
                    if (responseCode != 0 || userInfo == null) {
                        return;
                    }
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(DoctorChatActivity.this);
                    mRecyclerview.setLayoutManager(mLinearLayoutManager);
                    jgAdapter = new JGAdapter(DoctorChatActivity.this, allMessage, otherBean, mineBean, userInfo.getUserName());
                    mRecyclerview.setAdapter(jgAdapter);
                    mRecyclerview.scrollToPosition(allMessage.size() - 1);
                }
            });
        } else {
            UserInfo userInfo = JMessageClient.getMyInfo();
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mRecyclerview.setLayoutManager(mLinearLayoutManager);
            jgAdapter = new JGAdapter(this, allMessage, otherBean, mineBean, userInfo.getUserName());
            mRecyclerview.setAdapter(jgAdapter);
            mRecyclerview.scrollToPosition(allMessage.size() - 1);
        }
        mEditText.requestFocus();
        // This scroll runs immediately on both paths, including before the login callback has set
        // an adapter.
        if (allMessage.size() > 0) {
            mRecyclerview.scrollToPosition(allMessage.size() - 1);
        }

        // Finished recordings come back through onFinishedRecord and permission needs through
        // checkRecordPermission.
        mRecorderButton.setOnFinishedRecordListener(this);
        mRecorderButton.setCheckRecordPermissionListener(this);
    }

    @Override
    public void initListener() {
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput(DoctorChatActivity.this, mEditText);
                // Message 0 after 250 ms makes the handler scroll to the newest message once the
                // keyboard is up.
                handler.sendEmptyMessageDelayed(0, 250);
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the picture button and any text swaps it for the send button,
                // so only one of them is visible; clearing the field after a send switches back.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    btnSend.setVisibility(View.GONE);
                    imgSendPic.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                    imgSendPic.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18: setting the flag on the decor view hides the navigation bar.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window window = getWindow();
            // API 19 and up: the flags go through the window attributes, and IMMERSIVE keeps the
            // bar hidden while the user interacts until they swipe it back.
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Only the detail response is handled here; results tagged reportMsg are ignored.
        switch (tag) {
            case "AskOrderDetail":
                //获取问诊详情
                if (json != null) {
                    // Parsed only when json is non-null.
                    askOrderDetailBean = gson.fromJson(json, AskOrderDetailBean.class);
                    // Code 200 means success; any other code goes to Utils.getErrorMsg.
                    if (askOrderDetailBean.getCode() == 200) {
                        String userId = (String) SPUtils.getParam(DoctorChatActivity.this, "userId", "");
                        // The stored userId equals the doctor's user_id, so this user is the
                        // doctor and the patient is the peer, and both ask panels are hidden. For
                        // example, a stored "15" with a doctor user_id of 15 takes this branch.
                        if (userId.equals(String.valueOf(askOrderDetailBean.getData().getDoctor().getUser_id()))) {
                            isDoctor = true;
                            mineBean = new JMChatUser(askOrderDetailBean.getData().getDoctor().getName(),
                                    askOrderDetailBean.getData().getDoctor().getAvatar(), askOrderDetailBean.getData().getDoctor().getUser_id());
                            otherBean = new JMChatUser(askOrderDetailBean.getData().getUser().getName(),
                                    askOrderDetailBean.getData().getUser().getAvatar_url(), askOrderDetailBean.getData().getUser().getId());
                            userName = Utils.getJGUserName(String.valueOf(askOrderDetailBean.getData().getUser().getId()));
                            loadChat();
                            rlStartAsk.setVisibility(View.GONE);
                            rlEndAsk.setVisibility(View.GONE);
                        } else if (userId.equals(String.valueOf(askOrderDetailBean.getData().getUser().getId()))) {
                            isDoctor = false;
                            otherBean = new JMChatUser(askOrderDetailBean.getData().getDoctor().getName(),
                                    askOrderDetailBean.getData().getDoctor().getAvatar(), askOrderDetailBean.getData().getDoctor().getUser_id());
                            mineBean = new JMChatUser(askOrderDetailBean.getData().getUser().getName(),
                                    askOrderDetailBean.getData().getUser().getAvatar_url(), askOrderDetailBean.getData().getUser().getId());
                            userName = Utils.getJGUserName(String.valueOf(askOrderDetailBean.getData().getDoctor().getUser_id()));
                            loadChat();
                        }
                        // Runs for every code-200 response, whatever the role.
                        setshowMessage(askOrderDetailBean.getData());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "reportMsg":
                break;
            default:
                break;
        }
    }

    private void setshowMessage(AskOrderDetailBean.DataBean data) {
        // expired_at is read as year-month-day hour:minute:second in the device's default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate = null;
        try {
            endDate = formatter.parse(data.getExpired_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date nowTime = new Date();
        // Before expiry the timer gets the remaining milliseconds, so an expiry 30 minutes ahead
        // gives 1,800,000.
        if (nowTime.before(endDate)) {
            setTimer(endDate.getTime() - nowTime.getTime());
        } else {
            // Already expired: shows the ended text, hides the input area and shows the end panel
            // for either role.
            tvTime.setText("问诊已结束");
            llBottom.setVisibility(View.GONE);
            rlStartAsk.setVisibility(View.GONE);
            rlEndAsk.setVisibility(View.VISIBLE);
        }
    }

    private void setTimer(long time) {
        // Ticks every 1000 ms until the given time has elapsed.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips UI updates while the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                long diffTime = millisUntilFinished;
                //剩余分钟
                long beforeM;
                //剩余秒数
                long beforeS;
                String str = "";
                //剩余小时
                long beforeH = diffTime / (1000 * 60 * 60);
                diffTime = diffTime - (1000 * 60 * 60) * beforeH;
                beforeM = diffTime / (1000 * 60);
                diffTime = diffTime - (1000 * 60) * beforeM;
                beforeS = diffTime / 1000;
                str += beforeH + "小时" + beforeM + "分" + beforeS + "秒";
                // Only hours and minutes are shown, each with a leading space and two digits, so 1
                // hour 30 minutes shows " 01" and " 30".
                tvTime.setText("问诊剩余" + String.format(" %02d", beforeH) + "小时" + String.format(" %02d", beforeM) + "分钟");
            }

            @Override
            public void onFinish() {
                //结束了做的事情
                llBottom.setVisibility(View.GONE);
                tvTime.setText("问诊已结束");
                // Only the patient gets the end panel when time runs out; the doctor only loses
                // the input area.
                if (!isDoctor) {
                    rlStartAsk.setVisibility(View.GONE);
                    rlEndAsk.setVisibility(View.VISIBLE);
                }
            }
        };
        countDownTimer.start();
    }


    //用户进入聊天
    private void loadChat() {
        // Enters the conversation with the peer first, then makes sure the user is logged in
        // before loading the history.
        JMessageClient.enterSingleConversation(userName);
        if (JMessageClient.getMyInfo() == null) {
            String userId = (String) SPUtils.getParam(DoctorChatActivity.this, "userId", "");
            JMessageClient.login(Utils.getJGUserName(userId), Utils.md5Decode32(Utils.getJGUserName(userId)), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // getChatList runs whatever the login result is; it checks getMyInfo again
                    // itself.
                    getChatList();
                }
            });
        } else {
            getChatList();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Calling finish after the base handling closes the chat screen.
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        if (askOrderDetailBean != null) {
            // The extras are round-tripped through JSON to turn them into the case bean type,
            // which is passed under the bundle key caseBean.
            String caseJson = gson.toJson(askOrderDetailBean.getData().getExtras());
            Bundle bundle = new Bundle();
            bundle.putSerializable("caseBean", gson.fromJson(caseJson, PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean.class));
            ActivityUtils.jumpToActivity(DoctorChatActivity.this, InquiryCaseActivity.class, bundle);
        }

    }

    /**
     * Also reached through the view binder's debouncing listeners for the same three ids.
     */
    @OnClick({R.id.img_send_pic, R.id.btn_send, R.id.img_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_send_pic:
                requestPhotoPermission();
                break;
            case R.id.btn_send:
                //发送消息
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    // The text is reported to the server before it is sent, and both steps read
                    // the same text from the field.
                    reportMessage(mEditText.getText().toString());
                    cn.jpush.im.android.api.model.Message message = jgManager.sendTextMsg(userName, mEditText.getText().toString());
                    // Clearing the field also fires the TextWatcher, which hides the send button
                    // again.
                    mEditText.setText("");
                    // Sent messages are appended here because onEventMainThread only adds messages
                    // whose sender is the peer.
                    allMessage.add(message);
                    jgAdapter.notifyDataSetChanged();
                    mRecyclerview.scrollToPosition(allMessage.size() - 1);
                }
                break;
            case R.id.img_voice:
                // Toggles between the voice recorder and the text field and switches the icon to
                // match.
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
            default:
                break;
        }
    }

    //添加消息记录
    private void reportMessage(String content) {
        // params is shared with other requests, so it is cleared before the two fields are set.
        params.clear();
        // otherBean is set only in one of the matched role branches of loadNetResult.
        params.put("to_user_id", String.valueOf(otherBean.getId()));
        params.put("content", content);
        // The result comes back under the tag reportMsg, which loadNetResult ignores.
        requestNetPost(Httpurl.IM.reportMsg, params, "reportMsg", false);
    }


    private void requestPhotoPermission() {
        // RxPermissions emits one combined result, which is true only if all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            setCamera();
                        } else {
                            ToastUtil.show(DoctorChatActivity.this, "已拒权限,如需开启请前往设置手动开启,否则将无法启用相册功能");
                        }
                    }
                });
    }


    /**
     * JMessageClient calls this for each event while the activity is registered; messages whose
     * sender name differs from the peer's userName are dropped.
     */
    public void onEventMainThread(MessageEvent event) {
        cn.jpush.im.android.api.model.Message message = event.getMessage();
        if (message.getFromUser().getUserName().equals(userName)) {
            addMsg(message);
        }
    }

    /**
     * Shared append path for received messages and for sent picture and voice messages.
     */
    private void addMsg(cn.jpush.im.android.api.model.Message message) {
        allMessage.add(message);
        jgAdapter.notifyDataSetChanged();
        mRecyclerview.scrollToPosition(allMessage.size() - 1);
    }


    private void setCamera() {
        // Opens the gallery for images only, with camera capture; a minimum and maximum of one
        // means exactly one image comes back under CHOOSE_REQUEST.
        PictureSelector.create(DoctorChatActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery results are handled.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            localMedia = PictureSelector.obtainMultipleResult(data);
            if (Build.VERSION.SDK_INT >= 29) {
                //Android 10 及以上改用 AndroidQToPath 路径
                localMedia.get(0).setPath(localMedia.get(0).getAndroidQToPath());
            }
            // A picture placeholder text is reported like a text message, then the first selected
            // file is sent as a picture and appended.
            reportMessage("[图片]");
            File file = new File(localMedia.get(0).getPath());
            file.getName();
            addMsg(jgManager.sendPicMsg(userName, file));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in getChatList.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        // The unread count is cleared only when a conversation with the peer exists.
        if (JMessageClient.getSingleConversation(userName) != null) {
            JMessageClient.getSingleConversation(userName).resetUnreadCount();
        }
        JMessageClient.exitConversation();
        // A timer exists only when the order had not expired when the detail loaded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onFinishedRecord(String audioPath, String time) {
        // Reports a voice placeholder text, then sends the recorded file.
        reportMessage("[语音]");
        File file = new File(audioPath);
        // time must be a decimal integer string or parseInt throws; the parsed value is passed on
        // as the duration.
        int duration = Integer.parseInt(time);
        addMsg(jgManager.sendVoiceMsg(userName, file, duration));
    }

    @Override
    public void checkRecordPermission() {
        // Called by the recorder button when it needs recording permission.
        checkPermission();
    }

    public void checkPermission() {

        // The result comes back to onRequestPermissionsResult with the code REQUEST_PERMISSION.
        ActivityCompat.requestPermissions(DoctorChatActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
    }

    private static final int REQUEST_PERMISSION = 0x7;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Only the first result, the audio permission, is checked; granting it does
                // nothing further here, and denying it shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "权限被禁止,无法录音", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    public static void showSoftInput(Context context, View view) {
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show even though the user did not request it
        // explicitly.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
