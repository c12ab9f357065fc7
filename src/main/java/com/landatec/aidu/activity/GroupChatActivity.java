/*
 * Runs the group chat screen for one topic, which arrives as a serialized "topicsBean" in the
 * launching intent's extras. History comes from UserManager.pullP2UHistory and returns in
 * onHandlePullP2UHistory, where it is inserted at the front of mDatas; live messages are appended
 * to the end. Text goes out directly through sendGroupMsg. An image goes through a chain first: a
 * permission prompt, the picture picker, a backend request for upload credentials, and an OSS
 * upload; only then is a group message sent that carries the uploaded file's URL. The activity
 * registers itself as the UserManager listener in initData and clears that in onDestroy.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.ChatUserBean;
import com.landatec.aidu.bean.CountChatHistory;
import com.landatec.aidu.bean.TopicsBean;
import com.landatec.aidu.michat.ChatGroupAdapter;
import com.landatec.aidu.michat.ChatMsg;
import com.landatec.aidu.michat.Msg;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.GlideEngine;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.KeyboardListenRelativeLayout;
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

/**
 * Implements the whole UserManager listener interface, but only onHandleMessage,
 * onHandleGroupMessage and onHandlePullP2UHistory do any work; every other callback is empty.
 */
public class GroupChatActivity extends BaseTransparentActivity implements UserManager.OnHandleMIMCMsgListener {

    @BindView(R.id.img_send_pic)
    ImageView imgSendPic;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.btn_send)
    ImageView btnSend;
    @BindView(R.id.ll_bottom)
    KeyboardListenRelativeLayout llBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Backing list shared by reference with ChatGroupAdapter, so each change must be followed by
     * notifyDataSetChanged. Index 0 holds the oldest loaded message, because history pages are
     * inserted at the front and new messages at the end. Every change to this list runs inside
     * runOnUiThread.
     */
    private List<ChatMsg> mDatas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private ChatGroupAdapter mAdapter;
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Picker result; only element 0 is uploaded.
     */
    private List<LocalMedia> localMedia;
    private RxPermissions rxPermissions;
    /**
     * Set by pull-to-refresh so the next history result keeps the view near the inserted page
     * instead of jumping to the bottom; cleared after each successful history load.
     */
    private boolean isRefresh = false;
    private String userId;

    private UserManager userManager;
    /**
     * Built from the stored profile in setUserData and passed as the sender with every
     * sendGroupMsg call.
     */
    private ChatUserBean fromBean;
    /**
     * Has all four fields empty and is passed as the recipient argument of every group send.
     */
    private ChatUserBean toUserbean;
    private TopicsBean topicsBean;



    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        hideBottomUIMenu();
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        // getExtras() is dereferenced directly, so the activity can only be started with a
        // "topicsBean" extra present.
        topicsBean = (TopicsBean) getIntent().getExtras().getSerializable("topicsBean");
        initImgToolBar(toolBar, topicsBean.getName(), R.mipmap.icon_groupmore);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle saveInstance) {
        userManager = UserManager.getInstance();
        // Registers for MIMC callbacks; onDestroy sets the listener back to null.
        userManager.setHandleMIMCMsgListener(GroupChatActivity.this);

        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        // Load-more is off, so older history can only be fetched by pulling to refresh.
        mRecyclerview.setLoadingMoreEnabled(false);
        linearLayoutManager = new LinearLayoutManager(GroupChatActivity.this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new ChatGroupAdapter(GroupChatActivity.this, mDatas);
        // A click treats the message content bytes as an image path or URL (image messages carry
        // the uploaded URL built in uploadPic) and opens it as a single JPEG in the picker's
        // full-screen preview.
        mAdapter.setonItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int p) {
                LocalMedia localMedia = new LocalMedia();
                List<LocalMedia> localMedias = new ArrayList<>();
                localMedia.setPath(new String(mDatas.get(p).getMsg().getContent()));
                localMedia.setMimeType("image/jpeg");
                localMedia.setCut(false);
                localMedia.setCompressed(false);
                localMedia.setNum(1);
                localMedias.add(localMedia);
                PictureSelector.create(GroupChatActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, localMedias);
            }
        });
        mRecyclerview.setAdapter(mAdapter);
        setUserData();

    }

    /**
     * Reads id, photo and name from SPUtils, defaulting each to "". It must run after userManager
     * is set in initData. The current time is passed as the upper-bound timestamp so the first
     * page holds the newest history; the result arrives in onHandlePullP2UHistory.
     */
    protected void setUserData(){
        userId = (String) SPUtils.getParam(this,"userId","");
        String userIcon = (String) SPUtils.getParam(this,"photo","");
        String nickName = (String) SPUtils.getParam(this,"name","");

        fromBean = new ChatUserBean(userIcon,nickName,userId,userId);
        toUserbean = new ChatUserBean("","","","");
        userManager.pullP2UHistory(String.valueOf(topicsBean.getId()),String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void initListener() {
        // Pulling down asks for history older than mDatas[0], the oldest loaded message. An empty
        // list gives no anchor timestamp, so the spinner is simply stopped.
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                if (mDatas.size() > 0){
                    userManager.pullP2UHistory(String.valueOf(topicsBean.getId()),String.valueOf(mDatas.get(0).getMsg().getTimestamp()));

                }else {
                    mRecyclerview.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });

    }




    @OnClick({R.id.img_send_pic, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_send_pic:
                requestPermission();
                break;
            case R.id.btn_send:
                    sendMessage("TEXT");
                // The event is logged on every tap, including when sendMessage returns early on
                // empty text.
                Utils.MobEventValue(this,"event_circle_group_chat_send_content","userID",fromBean.getId());
                break;
        }
    }

    /**
     * type tags the payload: "TEXT" here, "PIC_FILE" for uploaded images. Empty input sends
     * nothing. If there is no MIMC user, a toast is shown and the text is kept in the field.
     */
    private void sendMessage(String type) {
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {

            String content = mEditText.getText().toString();

            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                if (userManager.getMIMCUser() != null) {
                    //发送群组消息
                    userManager.sendGroupMsg(topicsBean.getId(), content.getBytes(), type, true,fromBean,toUserbean);
                    // The field is only cleared once the message has been handed to MIMC.
                    mEditText.setText("");
                } else {
                    ToastUtil.show(this, "发送失败");
                }

            }
        }
    }

    /**
     * MIMC callbacks may arrive off the main thread, so the list and adapter are touched only
     * inside runOnUiThread. Scrolling to getItemCount() moves the view to the end, where the new
     * message sits.
     */
    @Override
    public void onHandleMessage(final ChatMsg chatMsg) {
        GroupChatActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDatas.add(chatMsg);
                mAdapter.notifyDataSetChanged();
                mRecyclerview.scrollToPosition(mAdapter.getItemCount());
            }
        });
    }

    @Override
    public void onHandleServerAck(MIMCServerAck serverAck) {

    }

    @Override
    public void onHandleSendMessageTimeout(MIMCMessage message) {

    }

    @Override
    public void onHandleGroupMessage(final ChatMsg chatMsg, long aLong) {
        // Messages whose group id, as a string, does not match this topic's id are dropped, so
        // other groups' traffic never reaches this screen's list.
        if (!String.valueOf(aLong).equals(topicsBean.getId())) {
            return;
        }
        GroupChatActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDatas.add(chatMsg);
                mAdapter.notifyDataSetChanged();
                mRecyclerview.scrollToPosition(mAdapter.getItemCount());
            }
        });
    }

    @Override
    public void onHandleSendGroupMessageTimeout(MIMCGroupMessage mimcGroupMessage) {

    }

    @Override
    public void onHandleUpdateGroup(String s, boolean b) {

    }

    @Override
    public void onHandleCreateGroup(String s, boolean b) {

    }

    @Override
    public void onHandleJoinGroup(String s, boolean b) {

    }

    @Override
    public void onHandleQuitGroup(String s, boolean b) {

    }

    @Override
    public void onHandleDismissGroup(String s, boolean b) {

    }

    @Override
    public void onHandleKickGroup(String s, boolean b) {

    }

    @Override
    public void onHandleQueryGroupInfo(String s, boolean b) {

    }

    @Override
    public void onHandleQueryGroupsOfAccount(String s, boolean b) {

    }

    @Override
    public void onHandleStatusChanged(MIMCConstant.OnlineStatus onlineStatus) {

    }

    /**
     * Set from the RxPermissions stream in checkPermissionsDialog and read once both responses
     * have arrived.
     */
    boolean cameraPermissionGrant;
    boolean writePermissionGrant;


    /**
     * If both camera and storage are already granted, the picker opens with its camera button.
     * Otherwise an explanation dialog is shown before anything is requested.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            /*调用拍照*/
            setCamera(true);
        } else {
            checkPermissionsDialog();
        }
    }

    /**
     * The negative button does nothing. The positive button starts requestEach, which emits one
     * Permission per requested permission. The decision waits for the second emission: both
     * granted opens the picker with camera, storage only opens it without camera, camera only or
     * neither shows a toast.
     */
    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("选择图片功能需要拍照权限和存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset on each tap so responses from an earlier round are not counted in
                        // this one.
                        grantedCount = 0;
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
                                        if (grantedCount == 2) {
                                            if (writePermissionGrant && cameraPermissionGrant) {
                                                /*调用拍照*/
                                                setCamera(true);
                                            } else if (writePermissionGrant) {
                                                setCamera(false);
                                            } else if (cameraPermissionGrant) {
                                                ToastUtil.show(GroupChatActivity.this, "存储权限已被拒,无法提供完整功能，如需开启请前往设置手动开启");
                                            } else {
                                                ToastUtil.show(GroupChatActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                            }
                                        }

                                    }
                                });
                    }
                }).show();
    }

    /**
     * Counts responses received in the current request round, granted or not; it is compared
     * against 2 because two permissions are requested.
     */
    int grantedCount = 0;


    /**
     * isCamera only controls whether the camera button is shown; the rest of the picker setup stays
     * the same.
     */
    private void setCamera(boolean isCamera) {
        // Setting both the maximum and the minimum selection to 1 makes the picker return exactly
        // one image. The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部类型.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(10)// 显示多少秒以内的视频or音频也可适用 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }


    /**
     * Only RESULT_OK is handled; a cancelled picker leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            switch (requestCode) {
                // CHOOSE_REQUEST matches the request code passed to forResult in setCamera.
                case PictureConfig.CHOOSE_REQUEST:
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    // uploadPic uses getPath both for the object name and as the local file to
                    // upload, so on Android Q and later the real path is copied into it first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        localMedia.get(0).setPath(localMedia.get(0).getRealPath());
                    }
                    // Requests upload credentials for an "image" upload. The reply comes back to
                    // loadNetResult under the tag "getUploadMessage".
                    requestNetGet(Httpurl.Circle.getUploadMessage + "image", "getUploadMessage");
                    break;

            }
        }

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_chat;
    }

    /**
     * Dispatches by request tag. A null jsonStr skips the case without any message. For
     * "getUploadMessage", code 200 continues into initALiUpload and any other code shows a failure
     * toast.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonStr, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, jsonStr, call, response, e);
        switch (tag) {
            case "getUploadMessage":
                if (jsonStr != null) {
                    aLiUploadBean = gson.fromJson(jsonStr, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "发送失败");
                    }

                }
                break;
            case "publishCircle":
                if (jsonStr != null) {
                    Log.e("---aaa", jsonStr);
                    finish();
                }
                break;

        }

    }

    /**
     * Builds a new OSS client on every upload from the STS temporary key, secret and token in the
     * credential response. The client is stored in oss for uploadPic, with 15-second connect and
     * socket timeouts, up to 9 concurrent requests and 2 retries.
     */
    private void initALiUpload() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        //初始化OSSClient
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        uploadPic();


    }

    /**
     * The object key is the server-given path prefix plus the last segment of the local path. For
     * example, "/storage/emulated/0/DCIM/a.jpg" with prefix "chat/" gives the key "chat/a.jpg".
     * The message then sent is media_url followed by "chat/a.jpg".
     */
    private void uploadPic() {
        //构造上传请求
        String[] s = localMedia.get(0).getPath().split("/");
        String filename = s[s.length - 1];
        String filePath = aLiUploadBean.getData().getPath() + filename;

        PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), filePath, localMedia.get(0).getPath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, long currentSize, long totalSize) {
                int finish = (int) currentSize / (int) totalSize;
            }
        });
        // The upload is asynchronous and its callbacks run off the UI thread, so both outcomes
        // post back with runOnUiThread before touching UI state or sending.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                GroupChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String s = aLiUploadBean.getData().getMedia_url() + filePath;
                        Log.e("--su", s);

                        //发送群组消息
                        if (userManager.getMIMCUser() != null) {
                            // The image is sent as a "PIC_FILE" group message whose content is the
                            // full media URL; the item click handler opens that URL in preview.
                            userManager.sendGroupMsg(topicsBean.getId(), s.getBytes(), "PIC_FILE", true,fromBean,toUserbean);
                        }

                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                GroupChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(GroupChatActivity.this, "发送失败");
                    }
                });
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }

        });
    }

    @Override
    public void onHandleQueryUnlimitedGroupMembers(String s, boolean b) {

    }

    @Override
    public void onHandlePullP2PHistory(String s, boolean b) {

    }

    @Override
    public void onHandleJoinUnlimitedGroup(long l, int i, String s) {

    }

    @Override
    public void onHandleQueryUnlimitedGroups(String s, boolean b) {

    }

    @Override
    public void onHandleQueryUnlimitedGroupOnlineUsers(String s, boolean b) {

    }

    @Override
    public void onHandleDismissUnlimitedGroup(String s, boolean b) {

    }

    @Override
    public void onHandleQuitUnlimitedGroup(long l, int i, String s) {

    }

    @Override
    public void onHandlePullP2THistory(String s, boolean b) {

    }

    /**
     * Only successful pulls are processed. Each payload is Base64 text that decodes to JSON and is
     * parsed with fastjson into Msg, non-public fields included. A null data block ends processing
     * right after the spinner stops.
     */
    @Override
    public void onHandlePullP2UHistory(final String jsonStr, final boolean b) {
        GroupChatActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (b) {
                    mRecyclerview.refreshComplete();
                    CountChatHistory countChatHistory = gson.fromJson(jsonStr, CountChatHistory.class);
                    if (countChatHistory.getData() == null) {

                        return;
                    }
                    List<CountChatHistory.DataBean.MessagesBean> messagesBeanList = countChatHistory.getData().getMessages();
                    List<ChatMsg> chatMsgList = new ArrayList<>();
                    for (int i = 0; i < messagesBeanList.size(); i++) {
                        String text = new String(android.util.Base64.decode(messagesBeanList.get(i).getPayload(), android.util.Base64.DEFAULT));
                        Msg msg = JSON.parseObject(text, Msg.class, Feature.SupportNonPublicField);
                        Log.e("photo",msg.getFromUser().getAvatar());
                        ChatMsg chatMsg = new ChatMsg();
                        chatMsg.setBizType(messagesBeanList.get(i).getBizType());
                        chatMsg.setFromAccount(messagesBeanList.get(i).getFromAccount());
                        chatMsg.setMsg(msg);
                        chatMsg.setSingle(true);
                        chatMsgList.add(chatMsg);
                    }
                    // The page goes in front of the already loaded messages, which keeps mDatas
                    // ordered oldest-first.
                    mDatas.addAll(0, chatMsgList);
                    mAdapter.notifyDataSetChanged();
                    // The first load jumps to the bottom. A refresh instead scrolls to size + 1:
                    // with 20 new messages it goes to position 21, near where the previously shown
                    // messages now start.
                    if (!isRefresh) {
                        mRecyclerview.scrollToPosition(mAdapter.getItemCount());

                    } else {
                        mRecyclerview.scrollToPosition(chatMsgList.size() + 1);

                    }
                    isRefresh = false;
                }
            }
        });
    }

    /**
     * API 12 to 18 set the hide-navigation flag on the decor view. API 19 and later set it through
     * the window attributes together with IMMERSIVE. API 11 and below are left unchanged.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * The toolbar action, shown with the icon set in initView, opens GroupDetailActivity with the
     * topic id as a string and the topic name.
     */
    @Override
    public void onToolExecute() {
        super.onToolExecute();
        Bundle bundle = new Bundle();
        bundle.putString("topicId",String.valueOf(topicsBean.getId()));
        bundle.putString("topicName",topicsBean.getName());
        ActivityUtils.jumpToActivity(GroupChatActivity.this,GroupDetailActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        // Clears the listener before super.onDestroy so UserManager stops delivering callbacks to
        // this finished activity.
        if (userManager != null) {
            userManager.setHandleMIMCMsgListener(null);
        }
        super.onDestroy();
    }
}
