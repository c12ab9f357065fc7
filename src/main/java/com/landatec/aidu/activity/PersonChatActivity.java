/*
 * One-to-one chat screen: it shows earlier and incoming messages with one contact and sends text
 * or image messages to that contact. UserManager callbacks drive the list. initData registers this
 * activity as the listener and asks for the newest 15 history messages. onHandlePullP2PHistory
 * decodes each payload, prepends the page and keeps lastTimestamp as the cursor for the next
 * pull-to-refresh page. An image send runs as a chain: permission check, picker, onActivityResult,
 * a request for upload credentials, loadNetResult, initALiUpload, uploadPic, and finally the
 * uploaded file's URL is sent as a PIC_FILE message. onDestroy unregisters the listener and resets
 * the saved chat-record value for this contact to 0.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.ChangeListenerBean;
import com.landatec.aidu.bean.ChatRecordBean;
import com.landatec.aidu.bean.ChatUserBean;
import com.landatec.aidu.bean.CountChatHistory;
import com.landatec.aidu.bean.ReceivePeopleBean;
import com.landatec.aidu.michat.ChatAdapter;
import com.landatec.aidu.michat.ChatMsg;
import com.landatec.aidu.michat.Msg;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.IosAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.common.MIMCConstant;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 朋友聊天界面
 *
 */
public class PersonChatActivity extends BaseTransparentActivity implements UserManager.OnHandleMIMCMsgListener {

    /**
     * These views are null until ButterKnife.bind runs in initView, so no code may touch them
     * before that call.
     */
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.btn_send)
    ImageView btnSend;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.img_send_pic)
    ImageView imgSendPic;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    /**
     * This list is shared with ChatAdapter. History pages are inserted at index 0 and live
     * messages are appended, so older pages sit above and new messages at the bottom.
     */
    private List<ChatMsg> mDatas = new ArrayList<>();

    private ChatAdapter mAdapter;

    private UserManager userManager;
    /**
     * This is the contact from the launching Intent. Its id, as a string, is the peer account for
     * every history pull and every send.
     */
    private ReceivePeopleBean receivePeopleBean;
    /**
     * fromBean is the logged-in user, built from saved preferences, and toUserbean is the contact.
     * Both are passed with each send, and onHandleMessage compares their accounts to filter
     * incoming messages.
     */
    private ChatUserBean fromBean;
    private ChatUserBean toUserbean;
    private String userId;
    /**
     * This holds the timestamp from the last successful history response. The next refresh sends
     * it as the end time.
     */
    private long lastTimestamp;
    /**
     * This is true while a pull-to-refresh request is pending. It picks the scroll target in
     * onHandlePullP2PHistory.
     */
    private boolean isRefresh = false;

    /**
     * This holds the picker result. Only the first element is ever read, since the picker allows
     * exactly one image.
     */
    private List<LocalMedia> localMedia;
    /**
     * This is the parsed upload-credentials response. It supplies the temporary keys, the bucket
     * and endpoint, the key prefix and the media URL base for one upload.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * A new client is built for each image upload from the credentials of that upload's response.
     */
    private OSS oss;
    private RxPermissions rxPermissions;

    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_chat;
    }

    @Override
    public void initView() {
        // ButterKnife.bind must come before initToolBar, which uses the bound toolBar field.
        AndroidBug5497Workaround.assistActivity(this);
        hideBottomUIMenu();
        ButterKnife.bind(this);
        // The launching Intent must carry a ReceivePeopleBean extra under this key, because the
        // toolbar title and all peer account ids come from it.
        receivePeopleBean = (ReceivePeopleBean) getIntent().getExtras().getSerializable("receivePeopleBean");
        initToolBar(toolBar, true, receivePeopleBean.getName(), true);
        rxPermissions = new RxPermissions(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        userManager = UserManager.getInstance();
        // The listener is registered before setUserData pulls history, so the history callback
        // reaches this activity.
        userManager.setHandleMIMCMsgListener(this);
        mRecyclerView.setRefreshProgressStyle(25);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        // Only pull-down refresh pages history. Load-more stays off, which is why onLoadMore is
        // empty.
        mRecyclerView.setLoadingMoreEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChatAdapter(PersonChatActivity.this, mDatas);
        // A tapped item's content bytes are read back as a URL string and previewed as a one-item
        // JPEG list. Image messages carry their URL as content, as uploadPic sends it.
        mAdapter.setonItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LocalMedia media = new LocalMedia();
                List<LocalMedia> list = new ArrayList<>();
                String url = new String(mDatas.get(position).getMsg().getContent());
                media.setPath(url);
                media.setMimeType("image/jpeg");
                media.setCut(false);
                media.setCompressed(false);
                media.setNum(1);
                list.add(media);
                PictureSelector.create(PersonChatActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, list);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setUserData();
    }

    protected void setUserData() {
        // The user id defaults to an empty string when no login is saved. The same value is the
        // account of fromBean and the requester in history pulls.
        userId = (String) SPUtils.getParam(this, "userId", "");
        String photo = (String) SPUtils.getParam(this, "photo", "");
        String name = (String) SPUtils.getParam(this, "name", "");
        fromBean = new ChatUserBean(photo, name, userId, userId);
        toUserbean = new ChatUserBean(receivePeopleBean.getAvatar(), receivePeopleBean.getName(), String.valueOf(receivePeopleBean.getId()), String.valueOf(receivePeopleBean.getId()));
        //拉取单聊历史 userid:当前登录用户账号id  count:拉取总数 endTime 截止时间 biztype 消息类型 ("" 全部, 文字和图片)
        userManager.pullP2PHistory(String.valueOf(receivePeopleBean.getId()), userId, String.valueOf(15), String.valueOf(System.currentTimeMillis()), "");
    }

    @Override
    public void initListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                isRefresh = true;
                if (mDatas.size() > 0) {
                    // lastTimestamp from the previous page is the end-time cursor, so each refresh
                    // fetches the next 15 older messages.
                    userManager.pullP2PHistory(String.valueOf(receivePeopleBean.getId()), userId, String.valueOf(15), String.valueOf(lastTimestamp), "");
                } else {
                    // With nothing loaded there is no cursor to page from, so only the spinner is
                    // stopped.
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }

        });
    }

    @OnClick({R.id.btn_send, R.id.img_send_pic})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_send:
                // Only text is sent from the input box. Images go through the separate upload
                // chain.
                sendMessage("TEXT");
                break;
            case R.id.img_send_pic:
                requestPermission();
                break;
            default:
        }
    }

    private void sendMessage(String biztype) {
        // Empty input is ignored. The text is sent as bytes in the platform default charset, and
        // no entry is added to mDatas here.
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            String msg = mEditText.getText().toString();
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                // 判断云信是否登陆
                if (userManager.getMIMCUser() != null) {
                    userManager.sendMsg(String.valueOf(receivePeopleBean.getId()), msg.getBytes(), biztype, fromBean, toUserbean);
                    // The input is cleared only once the message was handed over for sending.
                    mEditText.setText("");
                } else {
                    ToastUtil.show(this, "发送失败");
                }
            }
        }
    }


    /**
     * This callback and the other group, status and timeout callbacks have empty bodies. Only P2P
     * messages and P2P history change this screen.
     */
    @Override
    public void onHandleServerAck(MIMCServerAck mimcServerAck) {

    }

    @Override
    public void onHandleMessage(final ChatMsg chatMsg) {
        // The list and adapter are changed inside runOnUiThread, so this works whichever thread
        // calls back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only messages from this contact or from the current user are shown. A message
                // from any other account is dropped from this screen.
                if (chatMsg.getFromAccount().equals(toUserbean.getAccount()) || chatMsg.getFromAccount().equals(fromBean.getAccount())) {
                    mDatas.add(chatMsg);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount());
                }
            }
        });

    }

    @Override
    public void onHandleGroupMessage(ChatMsg groupMessage, long createTime) {

    }

    @Override
    public void onHandleStatusChanged(MIMCConstant.OnlineStatus status) {

    }

    @Override
    public void onHandleSendMessageTimeout(MIMCMessage message) {

    }

    @Override
    public void onHandleSendGroupMessageTimeout(MIMCGroupMessage message) {

    }

    @Override
    public void onHandlePullP2PHistory(final String result, final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    Log.e("--json", result);
                    mRecyclerView.refreshComplete();

                    CountChatHistory countChatHistory = gson.fromJson(result, CountChatHistory.class);

                    // With no data the method returns after stopping the spinner, so the cursor
                    // keeps its old value and isRefresh is not cleared on this path.
                    if (countChatHistory.getData() == null) {
                        return;
                    }
                    // This timestamp becomes the end time that the next onRefresh sends.
                    lastTimestamp = countChatHistory.getData().getTimestamp();
                    List<CountChatHistory.DataBean.MessagesBean> chatMsgList = countChatHistory.getData().getMessages();
                    List<ChatMsg> chatMsgListTemp = new ArrayList<>();
                    for (int i = 0; i < chatMsgList.size(); i++) {
                        String json = chatMsgList.get(i).getPayload();
                        // Each payload is Base64 text. The decoded bytes are JSON for a Msg, which
                        // fastjson fills in with non-public fields allowed.
                        byte[] valueDecoded = Base64.decode(json, Base64.DEFAULT);
                        Msg chatM = JSON.parseObject(new String(valueDecoded), Msg.class, Feature.SupportNonPublicField);
                        Log.e("photo", chatM.getFromUser().getAvatar());
                        ChatMsg chatMsg = new ChatMsg();
                        chatMsg.setBizType(chatMsgList.get(i).getBizType());
                        chatMsg.setFromAccount(chatMsgList.get(i).getFromAccount());
                        chatMsg.setMsg(chatM);
                        // The bizType and fromAccount come from the history record itself, not
                        // from the decoded payload.
                        chatMsg.setSingle(true);
                        chatMsgListTemp.add(chatMsg);
                    }
                    // Prepending keeps the older page above what is already shown. For example,
                    // with 15 messages shown and 15 older ones loaded, the old ones move to
                    // indices 15 to 29.
                    mDatas.addAll(0, chatMsgListTemp);
                    mAdapter.notifyDataSetChanged();

                    // The first load scrolls to the newest message. A refresh scrolls to the page
                    // size plus one, position 16 for a 15-message page, near the message that was
                    // on top before.
                    if (!isRefresh) {
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount());
                    } else {
                        mRecyclerView.scrollToPosition(chatMsgListTemp.size() + 1);
                    }
                    isRefresh = false;
                } else {
                    mRecyclerView.refreshComplete();
                    isRefresh = false;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without a result code of OK and ends here with no upload.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            // CHOOSE_REQUEST is the request code passed to forResult in setCamera.
            case PictureConfig.CHOOSE_REQUEST:
                localMedia = PictureSelector.obtainMultipleResult(data);
                // On Android 10 and later the real path is copied into path, because uploadPic
                // reads and names the file from getPath.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    localMedia.get(0).setPath(localMedia.get(0).getRealPath());
                }
                // This asks for upload credentials for an image. The reply arrives in
                // loadNetResult under the tag "getUploadMessage".
                requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                break;
            default:
                break;
        }

    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String results, Call call, Response response, Exception error) {
        super.loadNetResult(tag, cacheKey, results, call, response, error);
        // Replies are matched by the tag given to requestNetGet. A null result ends the case with
        // no message to the user.
        switch (tag) {
            case "getUploadMessage":
                if (results != null) {
                    aLiUploadBean = gson.fromJson(results, ALiUploadBean.class);
                    // Only code 200 starts the upload. Any other code shows a send-failure toast.
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "发送失败");
                    }
                }
                break;
            case "publishCircle":
                if (results != null) {
                    Log.e("---aaa", results);
                    // A non-null reply under this tag closes the screen.
                    finish();
                }
                break;
            default:
        }

    }

    private void initALiUpload() {
        // The credentials provider uses the temporary key id, secret and security token from this
        // response, so each upload runs on the credentials fetched just before it.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken()
        );

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒

        conf.setSocketTimeout(15 * 1000); // socket超时，15秒

        conf.setMaxConcurrentRequest(9); // 最大并发请求数

        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The client targets the endpoint from the response. The upload starts at once, so the
        // client and aLiUploadBean must both be set before uploadPic.
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        uploadPic();
    }

    private void uploadPic() {
        // The object key is the server path prefix plus the last path segment of the local file.
        // For example, ".../DCIM/a.jpg" with prefix "chat/" gives "chat/a.jpg".
        String[] fileNames = localMedia.get(0).getPath().split("/");
        String fileName = fileNames[fileNames.length - 1];
        final String filePath = aLiUploadBean.getData().getPath() + fileName;
        PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, localMedia.get(0).getPath());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                int progress = (int) currentSize / (int) totalSize;
            }
        });

        // The upload runs asynchronously. Its result callbacks post back to the UI thread before
        // they touch the UI or send.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The public URL is the media URL base plus the same object key. Its bytes
                        // become the message content that onItemClick later opens as the preview
                        // URL.
                        String imgUrl = aLiUploadBean.getData().getMedia_url() + filePath;
                        Log.e("--su", imgUrl);
                        // 判断云信是否登陆
                        if (userManager.getMIMCUser() != null) {
                            // If the chat user is not logged in when the upload finishes, the
                            // image is neither sent nor reported to the user.
                            userManager.sendMsg(String.valueOf(receivePeopleBean.getId()), imgUrl.getBytes(),  "PIC_FILE",fromBean, toUserbean);
                        }
                    }
                });

            }

            // A failure is logged, and the user is told that sending failed.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // Service errors log each field separately. Client errors only print their stack
                // trace.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The toast is posted to the UI thread because this callback may arrive on another
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PersonChatActivity.this, "发送失败");
                    }
                });
            }

        });
    }

    @Override
    public void onHandleCreateGroup(String groupId, boolean success) {

    }

    @Override
    public void onHandleQueryGroupInfo(String result, boolean success) {

    }

    @Override
    public void onHandleQueryGroupsOfAccount(String result, boolean success) {

    }

    @Override
    public void onHandleJoinGroup(String groupId, boolean success) {

    }

    @Override
    public void onHandleUpdateGroup(String result, boolean success) {

    }

    @Override
    public void onHandleQuitGroup(String groupId, boolean success) {

    }

    @Override
    public void onHandleDismissGroup(String groupId, boolean success) {

    }

    @Override
    public void onHandleKickGroup(String result, boolean success) {

    }

    @Override
    public void onHandlePullP2UHistory(String result, boolean success) {

    }

    @Override
    public void onHandlePullP2THistory(String result, boolean success) {

    }

    @Override
    public void onHandleDismissUnlimitedGroup(String result, boolean success) {

    }

    @Override
    public void onHandleJoinUnlimitedGroup(long groupId, int code, String errMsg) {

    }

    @Override
    public void onHandleQuitUnlimitedGroup(long groupId, int code, String errMsg) {

    }

    @Override
    public void onHandleQueryUnlimitedGroups(String result, boolean success) {

    }

    @Override
    public void onHandleQueryUnlimitedGroupMembers(String result, boolean success) {

    }

    @Override
    public void onHandleQueryUnlimitedGroupOnlineUsers(String result, boolean success) {

    }

    /**
     * 隐藏底部虚拟按键
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // On API levels 12 to 18 the navigation bar is hidden through the decor view. Level 11
            // and below are left unchanged.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // From level 19 the flags go into the window attributes. IMMERSIVE keeps the bar
            // hidden after the user interacts with the screen.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    private void requestPermission() {

        // The dialog is skipped only when camera and storage access are both already granted.
        boolean isCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isBackup = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!isCamera || !isBackup) {
            checkPermissionsDialog();
        } else {
            setCamera(true);
        }

    }

    /**
     * These fields are shared by the per-permission callbacks. grantedCount counts answers, not
     * grants, and is reset to 0 each time the user agrees.
     */
    boolean writePermissionGrant;
    boolean cameraPermissionGrant;
    int grantedCount = 0;


    private void checkPermissionsDialog() {
        new IosAlertDialog(PersonChatActivity.this).builder().setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grantedCount = 0;
                // requestEach emits one Permission for each requested name, so a count of 2 means
                // both answers have arrived.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                grantedCount++;
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    writePermissionGrant = permission.granted;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    cameraPermissionGrant = permission.granted;
                                }
                                // Both granted opens the picker with a camera entry. Storage alone
                                // opens it without the camera. Camera alone or neither shows a
                                // toast and no picker.
                                if (grantedCount == 2) {
                                    if (writePermissionGrant && cameraPermissionGrant) {
                                        setCamera(true);
                                    } else if (writePermissionGrant) {
                                        setCamera(false);
                                    } else if (cameraPermissionGrant) {
                                        ToastUtil.show(PersonChatActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                    } else {
                                        ToastUtil.show(PersonChatActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                    }
                                }

                            }
                        });
            }

        }).show();
    }

    /**
     * isCamera decides whether the picker offers taking a photo, and false is passed when only
     * storage is granted.
     */
    private void setCamera(boolean isCamera) {
        // Opens a picker for exactly one image. The result comes back in onActivityResult under
        // request code CHOOSE_REQUEST.
        PictureSelector.create(PersonChatActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(isCamera)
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
    public void onToolBarBack() {
        super.onToolBarBack();
        // The activity is finished after the base handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared so UserManager no longer calls back into this destroyed
        // activity.
        userManager.setHandleMIMCMsgListener(null);
        String json = (String) SPUtils.getChatParam(MyApplication.getContext(), "chatRecord", "");
        if (!TextUtils.isEmpty(json)) {
            ChatRecordBean bean = gson.fromJson(json, ChatRecordBean.class);
            if (bean != null) {
                // The saved record maps the current account to a map of contact account to a
                // value. It is written only when an entry exists for the current account.
                if (bean.getMap().get(userManager.getAccount()) != null) {
                    bean.getMap().get(userManager.getAccount()).put(toUserbean.getAccount(), 0);
                    String json2 = gson.toJson(bean);
                    SPUtils.setChatParam(MyApplication.getContext(), "chatRecord", json2);
                    // Subscribers are told the record changed. Nothing is posted when the record
                    // is empty or has no entry for this account.
                    EventBus.getDefault().post(new ChangeListenerBean(0));
                }
            }
        }

    }


}
