/*
 * Hosts one instant-messaging conversation on the Tencent IM UI kit: it sets up the message list
 * and input bar, handles clicks on messages, and sends taps on custom messages to in-app screens.
 * One-to-one chats are set up at once in initView. Group chats first request a member certificate,
 * and its result in loadNetResult calls setDefaultData and judgeIsInquiry. For group ids starting
 * with "S2", that check chains a group-info lookup, an order-detail request and a countdown that
 * hides the input when the order expires. Files sent in a group are queued, and each waits for its
 * own STS credential response before it is uploaded to Alibaba Cloud OSS and recorded on the
 * server. Drafts are saved to preferences in onDestroy.
 */
package com.landatec.aidu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.BannerDetailActivity;
import com.landatec.aidu.activity.CaseHistoryActivity;
import com.landatec.aidu.activity.ClinicalProjectDetailActivity;
import com.landatec.aidu.activity.DoctorHomePageActivity;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.activity.FreeMediniceActivity;
import com.landatec.aidu.activity.GroupInfoActivity;
import com.landatec.aidu.activity.HospitalGreenChannelActivity;
import com.landatec.aidu.activity.IMPersonInfoActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.activity.PlayPreviouslyLiveActivity;
import com.landatec.aidu.activity.ServiceDetailActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.AskOrderDetailBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.ExtrasBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.SendLinkDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.OpenShareActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 聊天界面
 */
public class ChatFragment extends BaseFragment {

    /**
     * Header views injected by ButterKnife in initView; clicks on img_back, img_more and rl_case
     * go to onViewClicked.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_case)
    RelativeLayout rlCase;
    /**
     * The kit's chat container; its own title bar is hidden, and the header views above show the
     * title instead.
     */
    private ChatLayout mChatLayout;
    /**
     * Draft text keyed by conversation id, loaded in setDefaultData and written back in onDestroy;
     * stays null until setDefaultData runs, which for groups happens only after the certificate
     * response.
     */
    private Map<String, String> chatDrafts;
    /**
     * Set by the AskOrderDetail response; while it is null, the case-history button does nothing.
     */
    private AskOrderDetailBean askOrderDetailBean;
    private InputLayout inputLayout;//输入框
    /**
     * Read from the "chatInfo" argument in initView; every later method uses it without a null
     * check.
     */
    private ChatInfo mChatInfo;
    /**
     * Set once in initView from the conversation type; decides whether sent files are uploaded and
     * whether the role lookup runs.
     */
    private boolean isGroup = false;
    /**
     * Stays 0 until getGroupRole's lookup succeeds; passed to the long-press menu and to the input
     * bar.
     */
    int role = 0;//当前用户的群成员角色

    /**
     * Rebuilt for every upload from the latest STS credentials.
     */
    private OSS oss;
    /**
     * Local path of the file being uploaded, taken from the queue when its credential response
     * succeeds.
     */
    private String upLoadFilePath;
    /**
     * Local paths waiting for an STS response, in FIFO order: sendFile appends one path and fires
     * one request, and each getGroupSTS response removes the oldest path.
     */
    private final LinkedList<String> pendingUploadPaths = new LinkedList<>();
    /**
     * Latest STS response; supplies the credentials, endpoint, bucket, object path and media URL
     * for the upload.
     */
    private ALiUploadBean aLiUploadBean;
    /**
     * Kept in a field so onResume can refresh a dialog that is still open.
     */
    private SendLinkDialog sendLinkDialog;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_chat, null);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View view) {
        // Binding must come first, since the header views used below are injected here.
        ButterKnife.bind(this, view);
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        mChatLayout = view.findViewById(R.id.chat_layout);
        mChatLayout.getTitleBar().setVisibility(View.GONE);

        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            // Remembers the chat name of the group last opened, under the "openedGroup" preference
            // key.
            SPUtils.setParam(getActivity(), "openedGroup", mChatInfo.getChatName());//群聊打开的群
        }

        if (mChatInfo.getId().equals(Httpurl.CustomerService)) {//客服不设置more按钮
            imgMore.setVisibility(View.GONE);
        }
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            isGroup = true;
            //获取群成员身份凭证
            requestNetGet(Httpurl.IM.getMemberCertificate + mChatInfo.getId(), "getMemberCertificate");
            // Ids starting with "S2" get their title from judgeIsInquiry, so group info is fetched
            // here only for other groups.
            if (!mChatInfo.getId().startsWith("S2")) {
                List<String> list = new ArrayList<>();
                list.add(mChatInfo.getId());
                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        // On failure the title falls back to the chat name passed in the
                        // arguments.
                        tvGroupTitle.setText(mChatInfo.getChatName());
                    }

                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        // One group id was requested, so exactly one result is expected; any other
                        // count leaves the title unchanged.
                        if (v2TIMGroupInfoResults.size() == 1) {
                            tvGroupTitle.setText(v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName());
                        }
                    }
                });
            }
        } else {
            isGroup = false;
            tvGroupTitle.setText(mChatInfo.getChatName());
            // One-to-one chats need no certificate, so the layout is set up at once.
            setDefaultData();
        }
    }

    /**
     * Sets up the kit's chat layout for this conversation and installs all input and message
     * callbacks. Called from initView for one-to-one chats, or from the certificate response for
     * groups.
     */
    private void setDefaultData() {
        // Drafts are loaded before the input layout is read, so a saved draft can be restored into
        // it below.
        chatDrafts = SPUtils.getChatDrafts(getActivity());
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setBackgroundColor(Color.parseColor("#FDFDFD"));//设置背景色
        messageLayout.setAvatarRadius(19);//设置头像圆角
        messageLayout.setRightNameVisibility(View.GONE);//设置自己的昵称不显示
        messageLayout.setAvatarSize(new int[]{38, 38});//设置头像大小

        //自定义消息气泡背景
        messageLayout.setRightBubble(getActivity().getResources().getDrawable(R.drawable.chat_item_self_bg));
        messageLayout.setLeftBubble(getActivity().getResources().getDrawable(R.drawable.chat_item_opposite_bg));
        messageLayout.setChatContextFontSize(16);//自定义消息气泡文字大小
        messageLayout.setRightChatContentFontColor(Color.parseColor("#FFFFFF"));//自定义消息气泡右边文字颜色
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#232830"));//自定义消息气泡左边文字颜色

        messageLayout.setChatTimeFontSize(12);//设置时间文字大小
        messageLayout.setChatTimeFontColor(Color.parseColor("#8894AB"));//设置时间文字颜色
        messageLayout.setTipsMessageFontSize(11);//设置提示消息字体大小
        messageLayout.setTipsMessageFontColor(Color.parseColor("#8894AB"));//设置提示消息字体颜色

        // A chat with exactly this name gets its own background, an analytics event and no input
        // bar; every other chat shows the input bar.
        if (mChatInfo.getChatName().equals("系统通知")) {//系统通知：设置背景色并隐藏输入框
            //点击进入消息通知布局
            Utils.MobEvent(getActivity(), "entrance_msg_notifications");
            messageLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            mChatLayout.getInputLayout().setVisibility(View.GONE);
        } else {
            messageLayout.setBackgroundColor(Color.parseColor("#FDFDFD"));
            mChatLayout.getInputLayout().setVisibility(View.VISIBLE);
        }

        // Kept in a field because the role lookup, the countdown and onDestroy all use it later.
        inputLayout = mChatLayout.getInputLayout();
        // Restores a non-empty draft that onDestroy saved for this conversation id.
        if (!TextUtils.isEmpty(chatDrafts.get(mChatInfo.getId()))) {
            inputLayout.mTextInput.setText(chatDrafts.get(mChatInfo.getId()));
        }
        //自定义多功能icon
        InputMoreActionUnit inputMoreActionUnit1 = new InputMoreActionUnit();
        inputMoreActionUnit1.setIconResId(R.drawable.icon_action_lianjie);
        inputMoreActionUnit1.setTitleId(R.string.more_action_one);
        inputMoreActionUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendLinkDialog();
            }
        });
        inputLayout.addAction(inputMoreActionUnit1);

        // The input bar reports the local path of each file the user sends; for one-to-one chats
        // nothing more happens here.
        inputLayout.setSendFileCallBack(new InputLayout.SendFileListener() {
            @Override
            public void sendFile(String objectKey) {//发送文件  回调本地文件路径
                if (isGroup) {//群 才需要上传阿里云
                    // The path is queued before the request so the response handler can pair them:
                    // each response polls one path, oldest first.
                    pendingUploadPaths.add(objectKey);
                    requestNetGet(Httpurl.IM.getGroupSTS, "getGroupSTS", false);
                }
            }
        });

        // Runs after inputLayout is set, since the lookup's result is passed to it.
        if (isGroup) {
            getGroupRole();
        }

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {  //设置消息item 监听（事件回调）
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {//长按消息回调
                // The popup gets isGroup and role so its choices can depend on them; the two group
                // revoke callbacks below send server requests rather than recalling messages
                // locally.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view, isGroup, role, new MessageLayout.onRevokeMemberListener() {
                    @Override
                    public void onRevokeMemberLMsg(long msgSeq) {//群消息撤回
                        // Builds a JSON body of the form {"GroupId": id, "MsgSeqList": [{"MsgSeq":
                        // "123"}]} for message sequence 123, with the sequence sent as a string.
                        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                        jsonObject.put("GroupId", mChatInfo.getId());
                        com.alibaba.fastjson.JSONObject jsonObject2 = new com.alibaba.fastjson.JSONObject();
                        jsonObject2.put("MsgSeq", String.valueOf(msgSeq));
                        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
                        jsonArray.add(jsonObject2);
                        jsonObject.put("MsgSeqList", jsonArray);
                        requestNetPostJson(Httpurl.IM.groupMsgRecall, jsonObject.toJSONString(), "groupMsgRecall");
                    }

                    @Override
                    public void onRevokeMemberLAllMsg(String groupId, String userId) {//撤回群成员所有消息
                        // params is a shared map, so it is cleared first to keep entries from an
                        // earlier request out of this form post.
                        params.clear();
                        params.put("GroupId", groupId);
                        params.put("Sender_Account", userId);
                        requestNetPost(Httpurl.IM.groupMsgRecallAll, params, "groupMsgRecallAll", false);
                    }
                });
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A null message is ignored; otherwise the sender's id opens their profile.
                if (messageInfo == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("userId", messageInfo.getFromUser());
                ActivityUtils.jumpToActivity(getActivity(), UserDynamicActivity.class, bundle);
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {//设置消息头像长按监听
                // Only group messages insert an @ mention into the input.
                if (messageInfo.isGroup()) {//是群聊 才有@功能
                    inputLayout.setAiTe(messageInfo);
                }
            }

            @Override
            public void onCustomMsgClick(View view, int position, MessageInfo info) {
                //点击自定义消息回调  info 消息内容
                if (info.getExtra() != null && TextUtils.equals("[自定义消息]", info.getExtra().toString())) {
                    if (!TextUtils.isEmpty(info.getTimMessage().getCustomElem().toString())) {
                        //customElem.data：自定义的 byte 数组
                        byte[] data = info.getTimMessage().getCustomElem().getData();
                        // The custom element's bytes are decoded with the platform default
                        // charset, then parsed by Gson as a CustomMessageBean.
                        String s = new String(data);

                        CustomMessageBean customMessageBean = new Gson().fromJson(s, CustomMessageBean.class);
                        // The type is compared as a string: "2" is a share, "3" is a pushed notice
                        // with a link, "5" opens FreeMediniceActivity with isUpdate set, and other
                        // types are ignored.
                        if (customMessageBean.getType().equals("2")) {//分享
                            //根据url 跳转对应的界面
                            jumpLocalActivity(customMessageBean);
                        } else if (customMessageBean.getType().equals("3")) {//推送消息  点击跳转  webView展示
                            if (!TextUtils.isEmpty(customMessageBean.getInform().getLink())) {
                                // Started from the kit's application context rather than the
                                // activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
                                Intent intent = new Intent(TUIKit.getAppContext(), BannerDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", customMessageBean.getInform().getLink());
                                intent.putExtras(bundle);
                                TUIKit.getAppContext().startActivity(intent);
                                // The analytics event records the notice summary as source_title,
                                // and is sent only when a link exists.
                                Map<String, String> map = new HashMap<>();
                                map.put("source_title", customMessageBean.getInform().getSummary());
                                Utils.MobEventValue(getActivity(), "detail_notification", map);
                            }
                        } else if (customMessageBean.getType().equals("5")) {//清零提醒  点击跳转我要报名界面
                            //进清零提醒界面
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isUpdate", true);
                            ActivityUtils.jumpToActivity(getActivity(), FreeMediniceActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onAutoReplyClick(int position, MessageInfo info, int index) {//index 用来标识点击了哪个问题
                // Only custom messages of type "4" respond; index selects which question in the
                // message's list was tapped.
                if (TextUtils.equals("[自定义消息]", info.getExtra().toString())) {
                    if (!TextUtils.isEmpty(info.getTimMessage().getCustomElem().toString())) {
                        byte[] data = info.getTimMessage().getCustomElem().getData();
                        String s = new String(data);
                        CustomMessageBean customMessageBean = new Gson().fromJson(s, CustomMessageBean.class);

                        if (customMessageBean.getType().equals("4")) {//消息中带选项
                            //点击item 发送消息
                            inputLayout.sendTextMsg(customMessageBean.getMsg().getMsg().getQuestions().get(index).getTitle());
                            // The tapped question's title is sent as a normal text message first,
                            // then the content for that question's type is requested; with index
                            // 1, the second question is used.
                            requestNetGet(Httpurl.IM.getAutoReplyContent + "?type=" + customMessageBean.getMsg().getMsg().getQuestions().get(index).getType(), "getAutoReplyContent");
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps a shared link's URL onto a native screen. It tests, in order, whether the URL contains
     * the H5 base URL followed by a known path; the first match wins and takes its query values
     * through getValueByName. A URL that matches none opens in OpenShareActivity.
     */
    private void jumpLocalActivity(CustomMessageBean customMessageBean) {
        if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "clinicalTrial/projectDetail?id=")) {//临床试验
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("projectId", String.valueOf(value));
            bundle.putInt("isInvestigator", 0);//1调查员 0受试者
            ActivityUtils.jumpToActivity(getActivity(), ClinicalProjectDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "course?id=")) {//课程
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            // chapterId is added only when the link carries a non-empty chapter_id value.
            String chapter = getValueByName(customMessageBean.getApplicationShare().url, "chapter_id");//章节ID
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(value));
            if (!TextUtils.isEmpty(chapter)){
                bundle.putString("chapterId", String.valueOf(chapter));
            }
            ActivityUtils.jumpToActivity(getActivity(), PlayCourseActivity.class, bundle);

        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "shopDetail?id=")) {//服务
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("content", "");
            bundle.putString("id", value);
            bundle.putBoolean("isDialog", false);
            ActivityUtils.jumpToActivity(getActivity(), ServiceDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "topic?type=question&id=")) {//问题圈
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("questionId", String.valueOf(value));
            ActivityUtils.jumpToActivity(getActivity(), TopicDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "topic?type=answer&id=")) {//回答
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("answerId", String.valueOf(value));
            ActivityUtils.jumpToActivity(getActivity(), AnswerDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "jingService")) {//新冠常见问题
            // This branch passes no extras; the URL is only tested for the path.
            ActivityUtils.jumpToActivity(getActivity(), HospitalGreenChannelActivity.class, null);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "articleShare?id=")) {//文章
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("articleID", value);
            ActivityUtils.jumpToActivity(getActivity(), BannerArticleDetailsActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "doctorShare?id=")) {//医生
            String value = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("userId", value);//医生详情
            ActivityUtils.jumpToActivity(getActivity(), DoctorHomePageActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "live?id=")) {//直播或录播
            String res = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            // The id must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException otherwise and nothing catches it here; the same holds for the
            // experience branch below.
            bundle.putInt("id", Integer.parseInt(res));
            ActivityUtils.jumpToActivity(getActivity(), PlayPreviouslyLiveActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().contains(Httpurl.BaseH5 + "content/experience?id=")) {//冲浪经历详情
            String res = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putInt("experienceId", Integer.parseInt(res));
            ActivityUtils.jumpToActivity(getActivity(), ExperienceCircleDetailActivity.class, bundle);
        } else {
            // Fallback for every other URL; the application context starts the activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed.
            Intent intent = new Intent(TUIKit.getAppContext(), OpenShareActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            Log.e("---url", customMessageBean.getApplicationShare().getUrl());
            bundle.putString("url", customMessageBean.getApplicationShare().getUrl());
            intent.putExtras(bundle);
            TUIKit.getAppContext().startActivity(intent);
        }
    }

    //根据指定的参数名称,从url中把指定的参数的值给摘取出来(返回的是被摘取的参数名对应的值为多少，如果找不到就返回空字符串)
    public static String getValueByName(String url, String name) {
        String result = "";
        // Without a "?" indexOf gives -1, so substring(0) keeps the whole URL and splits it as if
        // it were the query.
        int index = url.indexOf("?");
        url = url.substring(index + 1);
        String[] array = url.split("&");
        for (String str : array) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    private void showSendLinkDialog() {
        // A new dialog is created on each tap, and the field keeps the latest one for onResume.
        sendLinkDialog = new SendLinkDialog(getActivity());
        sendLinkDialog.setSendLinkCallBack(new SendLinkDialog.SendLinkCallBack() {
            @Override
            public void sendLink(String title, String url, String summary) {
                // Sends the entered title, URL and summary through the input bar as a link
                // message.
                inputLayout.sendLink(title, url, summary);
            }
        });
        sendLinkDialog.show();
    }

    private void getGroupRole() {//获取群成员角色
        List<String> list = new ArrayList<>();
        // Skipped when no user is logged in, which leaves role at 0.
        if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            list.add(V2TIMManager.getInstance().getLoginUser());
            // Asks the group for the current user's own member record only.
            V2TIMManager.getGroupManager().getGroupMembersInfo(mChatInfo.getId(), list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupInfoResults) {
                    if (v2TIMGroupInfoResults.size() > 0) {
                        // Only the first record is used; errors are ignored and role keeps its
                        // previous value.
                        role = v2TIMGroupInfoResults.get(0).getRole();
                        inputLayout.setRole(role);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }


    @OnClick({R.id.img_back, R.id.img_more, R.id.rl_case})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.img_more:
                // One-to-one chats open the person info screen with the peer id; all other types
                // are treated as groups.
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//个人会话
                    Bundle bundle = new Bundle();
                    bundle.putString("account", mChatInfo.getId());
                    ActivityUtils.jumpToActivity(getActivity(), IMPersonInfoActivity.class, bundle);
                } else {//群聊
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", mChatInfo.getId());
                    ActivityUtils.jumpToActivity(getActivity(), GroupInfoActivity.class, bundle);
                }
                break;
            case R.id.rl_case://查看病历
                if (askOrderDetailBean != null) {
                    // The extras object is serialized to JSON and parsed back as ExtrasBean, which
                    // turns it into a Serializable value that fits in a Bundle.
                    String extras = gson.toJson(askOrderDetailBean.getData().getExtras());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", gson.fromJson(extras, ExtrasBean.class));
                    ActivityUtils.jumpToActivity(getActivity(), CaseHistoryActivity.class, bundle);
                }
                break;
        }
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The superclass handler runs first for every tag; the switch then handles only the tags
        // listed below, and other tags pass through untouched.
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            // Recall responses are only logged; the message list is not changed here.
            case "groupMsgRecall"://消息撤回
                if (json != null) {
                    LogUtils.e("--result--", json);
                }
                break;
            case "groupMsgRecallAll"://撤回群成员所有消息
                if (json != null) {
                    LogUtils.e("--result--", json);
                }
                break;
            case "getGroupSTS"://获取阿里云key
                // The oldest queued path is removed before json is checked, so every response,
                // successful or not, uses up exactly one path; after a null response or a non-200
                // code that file is not uploaded.
                String pendingPath = pendingUploadPaths.poll();
                if (json != null) {
                    // The parsed response replaces any earlier one; uploadFile copies the name and
                    // key it needs into locals when called, so a later response only affects later
                    // uploads.
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // Must be set before initALiUpload, because uploadFile reads
                        // upLoadFilePath.
                        upLoadFilePath = pendingPath;
                        initALiUpload();
                    }
                }
                break;
            case "groupFileRecord"://上传群组 文件记录
                if (json != null) {
                    // Success is only logged; other codes are ignored.
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        Log.e("---", "群文件记录添加成功");
                    }
                }
                break;
            case "getMemberCertificate":
                if (json != null) {
                    try {
                        // The "data" object is copied into a map of key to int and saved to
                        // preferences; optInt gives 0 for a value that is not a number.
                        org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                        org.json.JSONObject data = jsonObject.optJSONObject("data");
                        // optJSONObject returns null for a missing or non-object "data", and the
                        // instanceof check rejects null.
                        if (data instanceof org.json.JSONObject) {
                            Iterator<String> iterator = data.keys();
                            if (iterator != null) {
                                Map<String, Integer> map = new HashMap<>();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    map.put(key, data.optInt(key));
                                }
                                SPUtils.putGroupMemberCertificate(getActivity(), map);
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Runs even when json is null or parsing fails, so the group chat UI is set up
                // once the request completes either way.
                setDefaultData();
                judgeIsInquiry();//判断是否是问诊会话
                break;
            case "AskOrderDetail":
                if (json != null) {
                    askOrderDetailBean = gson.fromJson(json, AskOrderDetailBean.class);
                    if (askOrderDetailBean.getCode() == 200) {
                        // On code 200 the countdown or the ended state is shown first, then the
                        // title is chosen from the stored userId.
                        setShowState(askOrderDetailBean.getData());
                        String userId = (String) SPUtils.getParam(getActivity(), "userId", "");
                        //医生端和患者端设置标题
                        if (userId.equals(String.valueOf(askOrderDetailBean.getData().getDoctor().getUser_id()))) {//医生端
                            // Doctor and patient both see the patient's name; a user who matches
                            // neither keeps the title set by judgeIsInquiry.
                            tvGroupTitle.setText("问诊 - " + askOrderDetailBean.getData().getUser().getName());
                        } else if (userId.equals(String.valueOf(askOrderDetailBean.getData().getUser().getId()))) {//患者端
                            tvGroupTitle.setText("问诊 - " + askOrderDetailBean.getData().getUser().getName());
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void judgeIsInquiry() {//判断是否是问诊会话
        // Only group conversations whose id starts with "S2" are handled; all others return with
        // no change.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            if (mChatInfo.getId().startsWith("S2")/*是问诊单*/) {//问诊会话
                // Shows the case button and status line, and hides the more button and the kit's
                // divider line.
                rlCase.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                imgMore.setVisibility(View.GONE);
                mChatLayout.getViewLine().setVisibility(View.GONE);
                List<String> ids = new ArrayList<>();
                ids.add(mChatInfo.getId());
                V2TIMManager.getGroupManager().getGroupsInfo(ids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        tvGroupTitle.setText(mChatInfo.getChatName());
                    }

                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        // The group name is used as the order id in the AskOrderDetail request
                        // below, and shown as the title until that response replaces it.
                        if (v2TIMGroupInfoResults.size() == 1) {//正常情况有且只有一个
                            //获取详情
                            requestNetGet(Httpurl.Inquiry.AskOrderDetail + v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName(), "AskOrderDetail");
                            tvGroupTitle.setText(v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName());
                        }

                    }
                });
            }
        }
    }

    /**
     * Chooses between a running countdown and the ended state, based on the order's expiry time.
     */
    private void setShowState(AskOrderDetailBean.DataBean data) {
        //过期时间
        String serviceTime = data.getExpired_at();
        // Parsed in the device's default time zone; a null or unparseable expiry returns without
        // showing any state.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date overdueTime = null;
        try {
            overdueTime = serviceTime == null ? null : formatter.parse(serviceTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (overdueTime == null) {
            return;
        }

        String stateStr = "";
        Date date = new Date();
        //根据过期时间是否已经过来，来判定问诊是否结束
        if (date.before(overdueTime)) {//判定过期时间在当前时间之后，则问诊没有结束
            // Remaining milliseconds: expiry 10:30:00 with now at 10:00:00 gives 1,800,000, which
            // becomes the countdown length.
            long timeDQFWJSText = overdueTime.getTime() - date.getTime();//过期时间和当前时间差值
            setTimer(timeDQFWJSText);
        } else {
            // An expiry at or before now shows the ended text and hides the input, with no timer
            // started.
            stateStr = "问诊结束";
            tvState.setText(stateStr);
            inputLayout.setVisibility(View.GONE);//问诊结束隐藏输入框
        }
    }

    /**
     * Only one countdown reference is held; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    private void setTimer(long res) {
        // Ticks once every 1000 ms until res has elapsed.
        countDownTimer = new CountDownTimer(res, 1000) {

            // Updates are skipped while the activity is finishing.
            public void onTick(long millisUntilFinished) {
                //如果activity已经finish，就return
                if (getActivity().isFinishing()) {
                    return;
                }
                //小时
                long hour = millisUntilFinished / (1000 * 60 * 60);
                //分钟
                long min = millisUntilFinished / (1000 * 60) - hour * (60);
                //秒
                long s = millisUntilFinished / 1000 - hour * (60 * 60) - min * 60;
                // Hours are not wrapped at 24. For 5,025,000 ms: hour = 1, min = 83 - 60 = 23, s =
                // 5025 - 3600 - 1380 = 45, so it shows 1 hour 23 minutes 45 seconds.
                tvState.setText("问诊剩余" + hour + "小时" + min + "分" + s + "秒" + " 有效期内,不限问答次数");
            }

            // When the countdown reaches zero it switches to the ended state and hides the input
            // bar, the same as an order that had already expired.
            public void onFinish() {
                tvState.setText("问诊结束");
                inputLayout.setVisibility(View.GONE);//问诊结束隐藏输入框
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the dialog's content when the fragment resumes while the dialog is still open.
        if (sendLinkDialog != null && sendLinkDialog.isShowing()) {
            sendLinkDialog.initContent();
        }
    }


    /**
     * Requires aLiUploadBean and upLoadFilePath, which the getGroupSTS response sets just before
     * calling this.
     */
    private void initALiUpload() {
        //初始化
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(), aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // A new client is built every time from this response's temporary credentials and
        // endpoint, so each upload uses the credentials fetched for it.
        oss = new OSSClient(MyApplication.getContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, conf);
        //上传文件
        uploadFile();
    }

    /**
     * Returns the extension, including the dot, from the last dot: "report.pdf" gives ".pdf",
     * "a.tar.gz" gives ".gz", and a name with no dot gives "".
     */
    private String parseFormat(String fileName) {
        int index = fileName.lastIndexOf(".");
        return index < 0 ? "" : fileName.substring(index);
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        //原文件名称 带后缀
        String[] split = upLoadFilePath.split("/");
        // Last path segment, so "/sdcard/Download/report.pdf" gives "report.pdf". The object key
        // is the server-issued path plus its extension, so path "p/abc" becomes "p/abc.pdf"; the
        // original name is kept only for the record.
        String fileName = split[split.length - 1];
        //拼接最终上传到阿里云的文件名 + 文件后缀
        String objectKey = aLiUploadBean.getData().getPath() + parseFormat(fileName);

        //上传路径
        PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), objectKey, upLoadFilePath);
        //上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Multiplies before dividing to keep precision: 512 of 2048 bytes gives 25, and a
                // zero total gives 0 instead of dividing by zero.
                int percent = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
                LogUtils.e("--upload--", "已上传 :" + percent + "%");
            }
        });
        //文件上传相关回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // SaveRecord gets the name and key captured when this upload started, plus the
                // path from the request itself, so later changes to the fields do not affect this
                // record.
                LogUtils.e("--upload--", aLiUploadBean.getData().getMedia_url() + objectKey);
                SaveRecord(fileName, objectKey, request.getUploadFilePath());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // Failures are only logged; no record is saved and the upload is not retried here.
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

    /**
     * Registers an uploaded file with the server under the group id, object key, original name and
     * size.
     */
    private void SaveRecord(String fileName, String objectKey, String filePath) {
        // The upload callback may run off the main thread, so the record request is posted to the
        // main looper before it touches the shared params map.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);

                params.clear();
                params.put("GroupId", mChatInfo.getId());
                params.put("file", objectKey);//文件存储key
                params.put("fileName", fileName);//文件名称，带后缀
                // The size is divided by 1024 and truncated: 1536 gives 1, and anything under 1024
                // gives 0.
                params.put("size", String.valueOf(FileUtil.getFileSize(file) / 1024));//文件大小 单位：kb
                requestNetPost(Httpurl.IM.groupFileRecord, params, "groupFileRecord", false);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are null when setDefaultData never ran, for example in a group whose certificate
        // response never arrived, and then no draft is written.
        if (inputLayout != null && chatDrafts != null) {
            // A trimmed non-empty text is saved; otherwise an empty string overwrites any older
            // draft for this id, so a cleared input does not come back.
            if (inputLayout.mTextInput != null && !TextUtils.isEmpty(inputLayout.mTextInput.getText().toString().trim())) {
                chatDrafts.put(mChatInfo.getId(), inputLayout.mTextInput.getText().toString().trim());
            } else {
                chatDrafts.put(mChatInfo.getId(), "");
            }
            SPUtils.putChatDrafts(getActivity(), chatDrafts);
        }

        // Leaves the kit's chat session when the layout was created.
        if (mChatLayout != null)
            mChatLayout.exitChat();

        // Cancelling stops later ticks and onFinish from touching the views of a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
