/*
 * Shows one inquiry conversation on top of the Tencent IM chat layout and adds a header with the
 * title, the time left and a case entry. initView reads the ChatInfo argument. A one-to-one chat
 * sets up the chat layout at once, while a group chat first requests member certificates and the
 * group name, and sets up the layout only when the certificate response reaches loadNetResult.
 * Both chat types request the inquiry order, whose expiry either starts a countdown or hides the
 * input. Files sent in a group are queued, paired with an STS credential response, uploaded to
 * Alibaba OSS and then recorded on the server, and the text draft is restored on setup and saved
 * in onDestroy.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.landatec.aidu.activity.ClinicalProjectDetailActivity;
import com.landatec.aidu.activity.DoctorHomePageActivity;
import com.landatec.aidu.activity.FreeMediniceActivity;
import com.landatec.aidu.activity.GroupInfoActivity;
import com.landatec.aidu.activity.HospitalGreenChannelActivity;
import com.landatec.aidu.activity.IMPersonInfoActivity;
import com.landatec.aidu.activity.InquiryCaseActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.activity.ServiceDetailActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.AskOrderDetailBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.PatientDetailBean;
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
 * Network work goes through the inherited requestNet* helpers and the shared params map and gson,
 * and responses come back to loadNetResult, which dispatches them by the tag string given with
 * each request.
 */
public class InquiryChatFragment extends BaseFragment {

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    /**
     * Set in initView from the conversation type; it decides whether file sends are uploaded,
     * whether the role lookup runs and what the long-press menu is told.
     */
    private boolean isGroup = false;
    private InputLayout inputLayout;

    /**
     * Draft text keyed by conversation id, loaded in setDefaultData and written back in onDestroy;
     * for a group chat it stays null until the certificate response arrives, which is why
     * onDestroy checks it.
     */
    private Map<String, String> chatDrafts;
    /**
     * Kept as a field so onResume can refresh the dialog while it is still open.
     */
    private SendLinkDialog sendLinkDialog;

    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rl_case)
    RelativeLayout rlCase;

    /**
     * Created only when the order still has time left; cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until the AskOrderDetail response is parsed; the case button does nothing before that.
     */
    private AskOrderDetailBean askOrderDetailBean;
    /**
     * Latest STS response; initALiUpload, uploadFile and its success callback all read it, so a
     * newer response changes the bucket, path and credentials seen by later steps.
     */
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    /**
     * Path of the file being uploaded, taken from the queue when its STS response arrives.
     */
    private String upLoadFilePath;
    /**
     * First-in, first-out queue of files waiting for credentials: each sendFile adds one path and
     * sends one STS request, and each getGroupSTS response polls one path, so paths pair with
     * responses in the order the responses arrive.
     */
    private final LinkedList<String> pendingUploadPaths = new LinkedList<>();
    /**
     * Group role of the logged-in user; stays 0 until getGroupRole succeeds, and is passed to the
     * long-press menu and the input layout.
     */
    int role = 0;
    /**
     * Set when the order has already expired, so that setDefaultData, if it runs after the order
     * response, keeps the input hidden.
     */
    private boolean inquiryEnded = false;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_inquiry_chat, null);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // The arguments must carry a ChatInfo under "chatInfo"; everything below dereferences it
        // without a check.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        mChatLayout = view.findViewById(R.id.chat_layout);
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            // Group chats store their chat name in preferences under "openedGroup".
            SPUtils.setParam(getActivity(), "openedGroup", mChatInfo.getChatName());
        }
        // The customer-service conversation hides the more button, so no profile or group-info
        // screen can be opened from it.
        if (mChatInfo.getId().equals(Httpurl.CustomerService)) {
            imgMore.setVisibility(View.GONE);
        }
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            isGroup = true;
            // For groups, setDefaultData is called from the getMemberCertificate branch of
            // loadNetResult, so the chat layout stays unconfigured until that response arrives.
            requestNetGet(Httpurl.IM.getMemberCertificate + mChatInfo.getId(), "getMemberCertificate");
            List<String> stringLists = new ArrayList<String>();
            stringLists.add(mChatInfo.getId());
            // On error the title falls back to the chat name; on success it is set only when
            // exactly one result comes back, otherwise the title is left unchanged.
            V2TIMManager.getGroupManager().getGroupsInfo(stringLists, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onError(int errorCode, String desc) {
                    tvGroupTitle.setText(mChatInfo.getChatName());
                }

                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                    if (v2TIMGroupInfoResults.size() == 1) {
                        tvGroupTitle.setText(v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName());
                    }
                }
            });
        } else {
            isGroup = false;
            tvGroupTitle.setText(mChatInfo.getChatName());
            // One-to-one chats need no certificate data and are set up at once.
            setDefaultData();
        }
        // Requested for both chat types; the response decides between the countdown and the ended
        // state.
        requestNetGet(Httpurl.Inquiry.AskOrderDetail + mChatInfo.getId(), "AskOrderDetail");
    }

    /**
     * Sets up the chat layout: initialises it with the ChatInfo, styles the message list, restores
     * the draft, adds the send-link action, hooks file sending and wires message clicks;
     * inputLayout is assigned here, so callers that use it depend on this having run.
     */
    private void setDefaultData() {
        chatDrafts = SPUtils.getChatDrafts(getActivity());
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setBackgroundColor(Color.parseColor("#FDFDFD"));
        messageLayout.setAvatarRadius(19);
        messageLayout.setRightNameVisibility(View.GONE);
        messageLayout.setAvatarSize(new int[]{38, 38});
        messageLayout.setRightBubble(getActivity().getResources().getDrawable(R.drawable.chat_item_self_bg));
        messageLayout.setLeftBubble(getActivity().getResources().getDrawable(R.drawable.chat_item_opposite_bg));
        messageLayout.setChatContextFontSize(16);
        messageLayout.setRightChatContentFontColor(Color.parseColor("#FFFFFF"));
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#232830"));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(Color.parseColor("#8894AB"));
        messageLayout.setTipsMessageFontSize(11);
        messageLayout.setTipsMessageFontColor(Color.parseColor("#8894AB"));
        // The conversation named "系统通知" is read-only: its input is always hidden and it gets a
        // grey background.
        if (mChatInfo.getChatName().equals("系统通知")) {
            messageLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            mChatLayout.getInputLayout().setVisibility(View.GONE);
        } else {
            messageLayout.setBackgroundColor(Color.parseColor("#FDFDFD"));
            // Other chats show the input unless the order response already reported the inquiry as
            // expired.
            mChatLayout.getInputLayout().setVisibility(inquiryEnded ? View.GONE : View.VISIBLE);
        }
        inputLayout = mChatLayout.getInputLayout();
        // The draft is restored only when a non-empty one is stored for this conversation id.
        if (!TextUtils.isEmpty(chatDrafts.get(mChatInfo.getId()))) {
            inputLayout.mTextInput.setText(chatDrafts.get(mChatInfo.getId()));
        }
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.icon_action_lianjie);
        action.setTitleId(R.string.more_action_one);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendLinkDialog();
            }
        });
        inputLayout.addAction(action);
        // Only group chats react: the path is queued and an STS request is sent, and the upload
        // continues in the getGroupSTS branch of loadNetResult; one-to-one chats do nothing here.
        inputLayout.setSendFileCallBack(new InputLayout.SendFileListener() {
            @Override
            public void sendFile(String filePath) {
                if (isGroup) {
                    pendingUploadPaths.add(filePath);
                    requestNetGet(Httpurl.IM.getGroupSTS, "getGroupSTS", false);
                }
            }
        });
        if (isGroup) {
            // The role lookup runs only for groups, so role stays 0 in one-to-one chats.
            getGroupRole();
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(final View view, final int position, final MessageInfo messageInfo) {
                // Passes isGroup and the current role to the pop-up menu; the two callbacks below
                // turn its recall choices into server requests.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view, isGroup, role,
                        new MessageLayout.onRevokeMemberListener() {
                            @Override
                            public void onRevokeMemberLMsg(long msgSeq) {
                                // Body for message sequence 42: {"GroupId":"<group
                                // id>","MsgSeqList":[{"MsgSeq":"42"}]}, with the sequence sent as
                                // a string.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("GroupId", mChatInfo.getId());
                                JSONObject jsonO = new JSONObject();
                                jsonO.put("MsgSeq", String.valueOf(msgSeq));
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.add(jsonO);
                                jsonObject.put("MsgSeqList", jsonArray);
                                requestNetPostJson(Httpurl.IM.groupMsgRecall, jsonObject.toJSONString(), "groupMsgRecall");
                            }

                            @Override
                            public void onRevokeMemberLAllMsg(String groupId, String accountId) {
                                // The shared params map is cleared first so that entries from
                                // earlier requests are not sent along.
                                params.clear();
                                params.put("GroupId", groupId);
                                params.put("Sender_Account", accountId);
                                requestNetPost(Httpurl.IM.groupMsgRecallAll, params, "groupMsgRecallAll", false);
                            }
                        });
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                // A tap without message info does nothing; otherwise the sender's id opens their
                // dynamic page.
                if (info == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", info.getFromUser());
                ActivityUtils.jumpToActivity(getActivity(), UserDynamicActivity.class, bundle);
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo info) {
                // Only group messages are handed to inputLayout.setAiTe; in one-to-one chats a
                // long press on an avatar does nothing.
                if (info.isGroup()) {
                    inputLayout.setAiTe(info);
                }
            }

            @Override
            public void onCustomMsgClick(View view, int position, MessageInfo info) {
                // Only messages whose extra text is "[自定义消息]" are handled; the custom element's
                // bytes are parsed as JSON into CustomMessageBean and dispatched on type: "2"
                // opens an in-app share, "3" opens the inform link, "5" opens the free medicine
                // screen with isUpdate set, and any other type is ignored.
                if (info.getExtra() != null && TextUtils.equals("[自定义消息]", info.getExtra().toString())
                        && !TextUtils.isEmpty(info.getTimMessage().getCustomElem().toString())) {
                    String data = new String(info.getTimMessage().getCustomElem().getData());
                    CustomMessageBean customMessageBean = new Gson().fromJson(data, CustomMessageBean.class);
                    if (customMessageBean.getType().equals("2")) {
                        jumpLocalActivity(customMessageBean);
                    } else if (customMessageBean.getType().equals("3")) {
                        if (!TextUtils.isEmpty(customMessageBean.getInform().getLink())) {
                            // Started from the application context, which on Android requires
                            // FLAG_ACTIVITY_NEW_TASK; an empty link opens nothing.
                            Intent intent = new Intent(TUIKit.getAppContext(), BannerDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", customMessageBean.getInform().getLink());
                            intent.putExtras(bundle);
                            TUIKit.getAppContext().startActivity(intent);
                        }
                    } else if (customMessageBean.getType().equals("5")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isUpdate",true);
                        ActivityUtils.jumpToActivity(getActivity(), FreeMediniceActivity.class,bundle);
                    }
                }
            }

            @Override
            public void onAutoReplyClick(int position, MessageInfo info, int index) {
                if (TextUtils.equals("[自定义消息]", info.getExtra().toString())
                        && !TextUtils.isEmpty(info.getTimMessage().getCustomElem().toString())) {
                    String data = new String(info.getTimMessage().getCustomElem().getData());
                    CustomMessageBean customMessageBean = new Gson().fromJson(data, CustomMessageBean.class);
                    // A type "4" message carries a list of questions; index picks one, whose title
                    // is sent as a text message and whose type is sent in the auto-reply content
                    // request.
                    if (customMessageBean.getType().equals("4")) {
                        inputLayout.sendTextMsg(customMessageBean.getMsg().getMsg().getQuestions().get(index).getTitle());
                        requestNetGet(Httpurl.IM.getAutoReplyContent + "?type=" + customMessageBean.getMsg().getMsg().getQuestions().get(index).getType(), "getAutoReplyContent");
                    }
                }
            }
        });
    }

    /**
     * Maps a shared URL to a native screen by testing prefixes built on Httpurl.BaseH5 in order,
     * so the first match wins, and reads query values with getValueByName; any URL that matches no
     * prefix is opened in OpenShareActivity with the full URL.
     */
    private void jumpLocalActivity(CustomMessageBean customMessageBean) {
        if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "clinicalTrial/projectDetail?id=")) {
            // For example, a URL ending in "clinicalTrial/projectDetail?id=7" gives projectId "7"
            // and is opened with isInvestigator 0.
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("projectId", String.valueOf(id));
            bundle.putInt("isInvestigator", 0);
            ActivityUtils.jumpToActivity(getActivity(), ClinicalProjectDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "course?id=")) {
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            String chapterId = getValueByName(customMessageBean.getApplicationShare().url, "chapter_id");
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(id));
            // The chapter id is passed only when the URL has a non-empty one, so the course screen
            // starts without it otherwise.
            if (!TextUtils.isEmpty(chapterId)) {
                bundle.putString("chapterId", String.valueOf(chapterId));
            }
            ActivityUtils.jumpToActivity(getActivity(), PlayCourseActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "shopDetail?id=")) {
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("content", "");
            bundle.putString("id", id);
            bundle.putBoolean("isDialog", false);
            ActivityUtils.jumpToActivity(getActivity(), ServiceDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "topic?type=question&id=")) {
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("questionId", String.valueOf(id));
            ActivityUtils.jumpToActivity(getActivity(), TopicDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "topic?type=answer&id=")) {
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("answerId", String.valueOf(id));
            ActivityUtils.jumpToActivity(getActivity(), AnswerDetailActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "jingService")) {
            // No query value is read for this prefix; the screen opens with no bundle.
            ActivityUtils.jumpToActivity(getActivity(), HospitalGreenChannelActivity.class, null);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "articleShare?id=")) {
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("articleID", id);
            ActivityUtils.jumpToActivity(getActivity(), BannerArticleDetailsActivity.class, bundle);
        } else if (customMessageBean.getApplicationShare().getUrl().startsWith(Httpurl.BaseH5 + "doctorShare?id=")) {
            String id = getValueByName(customMessageBean.getApplicationShare().url, "id");
            Bundle bundle = new Bundle();
            bundle.putString("userId", id);
            ActivityUtils.jumpToActivity(getActivity(), DoctorHomePageActivity.class, bundle);
        } else {
            // Same application-context start as the inform link, hence the NEW_TASK flag.
            Intent intent = new Intent(TUIKit.getAppContext(), OpenShareActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            Log.e("---url", customMessageBean.getApplicationShare().getUrl());
            bundle.putString("url", customMessageBean.getApplicationShare().getUrl());
            intent.putExtras(bundle);
            TUIKit.getAppContext().startActivity(intent);
        }
    }

    /**
     * Splits the text after the first "?" on "&" and returns the first segment that contains name,
     * with "name=" removed. For "h/course?id=12&chapter_id=3", name "chapter_id" gives "3", and
     * name "id" matches "id=12" first and gives "12". Without a "?" the whole URL is split, and if
     * no segment matches the result is the empty string.
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * A new dialog is built on each call; the chosen link is sent through inputLayout.sendLink, so
     * this relies on setDefaultData having run.
     */
    private void showSendLinkDialog() {
        sendLinkDialog = new SendLinkDialog(getActivity());
        sendLinkDialog.setSendLinkCallBack(new SendLinkDialog.SendLinkCallBack() {
            @Override
            public void sendLink(String title, String desc, String url) {
                inputLayout.sendLink(title, desc, url);
            }
        });
        sendLinkDialog.show();
    }

    /**
     * Asks the group for the logged-in user's member info and, on a non-empty result, stores the
     * first entry's role and forwards it to the input layout; it is skipped when no user is logged
     * in, and errors leave role at 0.
     */
    private void getGroupRole() {
        List<String> userIDs = new ArrayList<>();
        if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            userIDs.add(V2TIMManager.getInstance().getLoginUser());
            V2TIMManager.getGroupManager().getGroupMembersInfo(mChatInfo.getId(), userIDs,
                    new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                            if (v2TIMGroupMemberFullInfos.size() > 0) {
                                role = v2TIMGroupMemberFullInfos.get(0).getRole();
                                inputLayout.setRole(role);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {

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
                // One-to-one chats open the peer's profile by account id; groups open the group
                // info screen.
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                    Bundle bundle = new Bundle();
                    bundle.putString("account", mChatInfo.getId());
                    ActivityUtils.jumpToActivity(getActivity(), IMPersonInfoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", mChatInfo.getId());
                    ActivityUtils.jumpToActivity(getActivity(), GroupInfoActivity.class, bundle);
                }
                break;
            case R.id.rl_case:
                // Tapping the case entry does nothing until the order detail has loaded.
                if (askOrderDetailBean == null) {
                    return;
                }
                // The order's extras are serialized to JSON and read back as the case bean, so
                // fields carry over by matching JSON names; InquiryCaseActivity receives it as
                // "caseBean".
                String json = gson.toJson(askOrderDetailBean.getData().getExtras());
                Bundle bundle = new Bundle();
                bundle.putSerializable("caseBean", gson.fromJson(json, PatientDetailBean.DataBeanX.DataBean.UserBean.CasesBean.class));
                ActivityUtils.jumpToActivity(getActivity(), InquiryCaseActivity.class, bundle);
                break;
        }
    }

    /**
     * Left empty, because loading starts from initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Runs the base class handling first, then dispatches by tag; most branches skip a null json,
     * but getGroupSTS still consumes a queued path and getMemberCertificate still calls
     * setDefaultData.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "groupMsgRecall":
                if (json != null) {
                    LogUtils.e("--result--", json);
                }
                break;
            case "groupMsgRecallAll":
                if (json != null) {
                    LogUtils.e("--result--", json);
                }
                break;
            case "getGroupSTS":
                // Polled before the null check, so each STS response takes exactly one queued
                // path; when the response is null or its code is not 200, that file is not
                // uploaded.
                String pendingPath = pendingUploadPaths.poll();
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        aLiUploadBean.getData().getBucket();
                        // For example, with two files sent quickly the queue holds [a, b]; the
                        // first response uploads a and the second uploads b.
                        upLoadFilePath = pendingPath;
                        initALiUpload();
                    }
                }
                break;
            case "groupFileRecord":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    // A successful record is only logged; there is no visible confirmation.
                    if (baseDataBean.getCode() == 200) {
                        Log.e("---", "群文件记录添加成功");
                    }
                }
                break;
            case "getMemberCertificate":
                if (json != null) {
                    try {
                        // Each key of the "data" object is stored with its integer value (optInt
                        // gives 0 for non-numeric values) through SPUtils; a missing or non-object
                        // "data" stores nothing.
                        org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                        org.json.JSONObject jsonDataObject = jsonObject.optJSONObject("data");
                        if (jsonDataObject instanceof org.json.JSONObject) {
                            Iterator<String> iterator = jsonDataObject.keys();
                            if (iterator != null) {
                                Map<String, Integer> mapCertificate = new HashMap<>();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    int value = jsonDataObject.optInt(key);
                                    mapCertificate.put(key, value);
                                }
                                SPUtils.putGroupMemberCertificate(getActivity(), mapCertificate);
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                // Runs after a null response or a parse failure as well, so the group chat layout
                // is set up once this response returns.
                setDefaultData();
                break;
            case "AskOrderDetail":
                if (json != null) {
                    askOrderDetailBean = gson.fromJson(json, AskOrderDetailBean.class);
                    // Code 200 drives the header state; any other code goes to Utils.getErrorMsg
                    // and the state is left as it is.
                    if (askOrderDetailBean.getCode() == 200) {
                        setShowState(askOrderDetailBean.getData());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Parses expired_at with the pattern "yyyy-MM-dd HH:mm:ss" in the device's default time zone;
     * a missing or unparseable value returns and leaves the header as it is. Before expiry it
     * starts a countdown of the remaining milliseconds; after expiry it marks the inquiry ended
     * and hides the input.
     */
    private void setShowState(AskOrderDetailBean.DataBean data) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate = null;
        Date startDate = null;
        try {
            endDate = data.getExpired_at() == null ? null : sf.parse(data.getExpired_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endDate == null) {
            return;
        }
        Date date = new Date();
        startDate = date;
        // For example, with expiry 10:00:00 and now 09:00:00, the timer starts with 3,600,000 ms.
        if (startDate.before(endDate)) {
            //问诊未结束
            setTimer(endDate.getTime() - startDate.getTime());
        } else {
            tvState.setText("问诊结束");
            // The flag covers group chats, where setDefaultData may run after this; until then
            // inputLayout is null and only the flag is set.
            inquiryEnded = true;
            if (inputLayout != null) {
                inputLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setTimer(long time) {
        // Ticks once per second and redraws the remaining time in the header; onFinish marks the
        // end and hides the input.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!getActivity().isFinishing()) {
                    // For 3,725,000 ms left: hours = 1, rest = 125,000, minutes = 2, sec = 5,
                    // which shows "1小时2分5秒".
                    long hours = millisUntilFinished / (1000 * 60 * 60);
                    long rest = millisUntilFinished - hours * (1000 * 60 * 60);
                    long minutes = rest / (1000 * 60);
                    long sec = (rest - minutes * (1000 * 60)) / (1000);
                    String time = hours + "小时" + minutes + "分" + sec + "秒";
                    tvState.setText("问诊剩余" + time + " 有效期内,不限问答次数");
                }
            }

            @Override
            public void onFinish() {
                tvState.setText("问诊结束");
                inputLayout.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * When the link dialog is still open on return to this screen, its content is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sendLinkDialog != null && sendLinkDialog.isShowing()) {
            sendLinkDialog.initContent();
        }
    }

    private void initALiUpload() {
        // Builds a new OSS client for every upload from the STS credentials and endpoint in
        // aLiUploadBean, then starts the upload; aLiUploadBean and upLoadFilePath must be set
        // before this call.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(),
                aLiUploadBean.getData().getSts().getSecurityToken());


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(MyApplication.getContext(), aLiUploadBean.getData().getBucket().getEndpoint(),
                credentialProvider, conf);
        uploadFile();

    }

    // 取文件扩展名
    private String parseFormat(String pathName) {
        // Returns the text from the last dot, including the dot: "photo.jpg" gives ".jpg",
        // "a.tar.gz" gives ".gz", and a name with no dot gives "".
        int index = pathName.lastIndexOf(".");
        return index < 0 ? "" : pathName.substring(index);
    }

    /**
     * The object key is the server-given path plus the file's extension, so the original file name
     * is not part of the key; that name and the key are passed on to SaveRecord when the upload
     * succeeds.
     */
    private void uploadFile() {
        String[] temp = upLoadFilePath.split("/");
        // The file name is the last "/" segment of the local path.
        String fileName = temp[temp.length - 1];
        String fileNameKey = aLiUploadBean.getData().getPath() + parseFormat(fileName);
        PutObjectRequest put = new PutObjectRequest(aLiUploadBean.getData().getBucket().getBucket_name(), fileNameKey, upLoadFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The percentage uses integer division, and shows 0 while the total size is
                // unknown; 512 of 2048 bytes logs 25%.
                LogUtils.e("--upload--", "已上传 :" + (totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0) + "%");
            }
        });

        // On success the file is recorded through SaveRecord; on failure the error is only logged,
        // and no record is made.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("--upload--", aLiUploadBean.getData().getMedia_url() + fileNameKey);
                SaveRecord(fileName,fileNameKey, request.getUploadFilePath());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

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

    /**
     * Posts to the main looper so the shared params map and requestNetPost are used on the main
     * thread, not on the upload callback's thread. The size is sent in whole kilobytes by integer
     * division: 1,500 bytes gives "1" and anything under 1,024 bytes gives "0".
     */
    private void SaveRecord(String fileName, String  fileNameKey, String filePath) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                params.clear();
                params.put("GroupId",mChatInfo.getId());
                params.put("file",fileNameKey);
                params.put("fileName",fileName);
                params.put("size",String.valueOf(FileUtil.getFileSize(file) / 1024L));
                requestNetPost(Httpurl.IM.groupFileRecord, params, "groupFileRecord", false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The trimmed input text is saved as this conversation's draft; an empty or all-space
        // input stores "", which replaces any older draft. Saving is skipped when setDefaultData
        // never ran.
        if (inputLayout != null && chatDrafts != null) {
            if (inputLayout.mTextInput != null && !TextUtils.isEmpty(inputLayout.mTextInput.getText().toString().trim())) {
                chatDrafts.put(mChatInfo.getId(), inputLayout.mTextInput.getText().toString().trim());
            } else {
                chatDrafts.put(mChatInfo.getId(), "");
            }
            SPUtils.putChatDrafts(getActivity(), chatDrafts);
        }
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        // Cancelling stops onTick and onFinish from touching the views after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Left empty; no data is loaded lazily here.
     */
    @Override
    protected void lazyLoadData() {

    }

}
