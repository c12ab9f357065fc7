/*
 * Shows one daily record, chosen by the "recordId" intent extra, with its author header, text,
 * pictures or link, and a paged list of comments. initData sends two GET requests tagged
 * "TimeRecordDetail" and "TimeRecordComment". loadNetResult switches on each request's tag to fill
 * the views, and it posts RefreshRecordBean events on EventBus so other screens can sync their
 * counts and follow state. The inherited params map is shared by every POST: each action clears
 * and refills it, but tv_send only adds to the parent_id and to_user_id left by tv_show_comment or
 * comment(position). dataBean stays null until the detail response arrives, so most handlers check
 * it first.
 */
package com.landatec.aidu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecordCommentAdapter;
import com.landatec.aidu.adapter.RecordPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.DataStateBean;
import com.landatec.aidu.bean.RecordCommentBean;
import com.landatec.aidu.bean.RecordDetailBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosChoosDialog;
import com.landatec.aidu.weight.dialog.bottomsheetdialog.ReportDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小日常页面详情
 *
 */
public class TimeRecordDetailActivity extends BaseTransparentActivity implements RecordCommentAdapter.CommentListener {


    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.img_title_share)
    ImageView imgTitleShare;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_certification)
    TextView tvUserCertification;
    @BindView(R.id.tv_conent)
    TextView tvConent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.tv_show_comment)
    TextView tvShowComment;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_bottom_input)
    RelativeLayout rlBottomInput;
    @BindView(R.id.mCommentRecyclerview)
    RecyclerView mCommentRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_show_pic)
    RelativeLayout rlShowPic;
    @BindView(R.id.tv_title_attention)
    TextView tvTitleAttention;
    @BindView(R.id.img_title_avatar)
    ImageView imgTitleAvatar;
    @BindView(R.id.tv_title_user_name)
    TextView tvTitleUserName;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rl_user_top)
    RelativeLayout rlUserTop;
    @BindView(R.id.mPicrecyclerview)
    RecyclerView mPicrecyclerview;
    @BindView(R.id.icon_user_avatar)
    ImageView iconUserAvatar;
    @BindView(R.id.view_edit_bg)
    View viewEditBg;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.tv_link_title)
    TextView tvLinkTitle;
    @BindView(R.id.tv_link_description)
    TextView tvLinkDescription;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;

    /**
     * Record id from the intent. It builds the detail and comment URLs and is the source_id of
     * every comment sent, replies included.
     */
    private int recordId;
    /**
     * Parsed record; null until the "TimeRecordDetail" response succeeds, which is why click
     * handlers and showReportDialog test it.
     */
    private RecordDetailBean.DataBean dataBean;
    private RecordCommentAdapter recordCommentAdapter;

    /**
     * 1-based comment page. onRefresh resets it to 1, and onLoadMore raises it only while it is
     * below last_page.
     */
    int page = 1;
    /**
     * Last comment page number, overwritten by every successful "TimeRecordComment" response.
     */
    private int last_page;
    /**
     * Backing list handed to RecordCommentAdapter. It is mutated in place (clear, addAll, add at
     * 0) so the adapter sees changes after notifyDataSetChanged. Positions from the adapter
     * callbacks index into it.
     */
    List<RecordCommentBean.DataBeanX.DataBean> CommentList = new ArrayList<>();
    /**
     * Lets the scroll listener measure the header and reveal toolBarTitle on the first scroll
     * event only.
     */
    private boolean isFirst = true;
    /**
     * Height of rlUserTop, the scroll distance over which the two toolbars cross-fade.
     */
    private int topHeight;
    private Transferee transferee;
    /**
     * Tells the "TimeRecordComment" handler to append the page to CommentList instead of replacing
     * it.
     */
    private boolean isLoadMore = false;
    /**
     * Navigation bar color captured in initView and restored when the image viewer is dismissed.
     */
    private int navigationBarColor;
    private RxPermissions rxPermissions;


    @Override
    public int getLayoutResId() {
        // The viewer instance is created here. initListener registers its state listener, and
        // every picture click passes it to PicUtils.lookPicture.
        transferee = Transferee.init(this);
        return R.layout.activity_time_record_detail;
    }

    @Override
    public void initView() {
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        settoolBar(toolBar);
        rxPermissions = new RxPermissions(this);
        // Both toolbars get the same setup; the scroll listener later fades between them.
        settoolBar(toolBarTitle);
        mCommentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Saved so the Transferee onDismiss callback can put this color back.
        navigationBarColor = getWindow().getNavigationBarColor();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends the two requests independently, so either response may come first. For record 42
        // the comment URL is TimeRecordComment followed by "42&page=1".
        recordId = getIntent().getExtras().getInt("recordId");
        //获取详情
        requestNetGet(Httpurl.TimeRecord.TimeRecord + "/" + recordId, "TimeRecordDetail");
        //获取评论
        requestNetGet(Httpurl.TimeRecord.TimeRecordComment + recordId + "&page=" + page, "TimeRecordComment", false);
    }

    @Override
    public void initListener() {

        //监听滚动
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header height is read on the first scroll, after layout. toolBarTitle is
                // made visible only at this point.
                if (isFirst) {
                    topHeight = rlUserTop.getHeight();
                    toolBarTitle.setVisibility(View.VISIBLE);
                    isFirst = false;

                }
                // Cross-fade: with topHeight 300 and scrollY 150, scale is 0.5 and both toolbars
                // are half opaque. At 300 the title bar is opaque and the main bar transparent.
                // Past topHeight only the title alpha is pinned to 1, and toolBar keeps its last
                // alpha.
                if (scrollY >= 0 && scrollY <= topHeight) {
                    float scale = (float) scrollY / topHeight;
                    toolBarTitle.setAlpha(scale);
                    toolBar.setAlpha(1 - scale);
                } else {
                    toolBarTitle.setAlpha(1);
                }
            }
        });

        //加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads more only while pages remain. With last_page 3, the calls fetch pages 2
                // and 3, and the next call marks no more data.
                if (page < last_page) {
                    page = page + 1;
                    // Set before the request so the response handler appends instead of replacing.
                    isLoadMore = true;
                    requestNetGet(Httpurl.TimeRecord.TimeRecordComment + recordId + "&page=" + page, "TimeRecordComment", false);
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 in replace mode, so the handler clears
                // CommentList before adding.
                page = 1;
                isLoadMore = false;
                requestNetGet(Httpurl.TimeRecord.TimeRecordComment + recordId + "&page=" + page, "TimeRecordComment", false);
            }
        });
        //监听软键盘的显示隐藏
        KeyboardStateObserver.getKeyboardStateObserver((Activity) mContext).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        // Hiding the keyboard closes the comment composer and its dim background.
                        // The typed text and the reply params stay as they were.
                        viewEditBg.setVisibility(View.GONE);
                        rlBottomInput.setVisibility(View.GONE);
                    }
                });
        //大图的消失
        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Restores the color read in initView once the full-screen image viewer closes.
                getWindow().setNavigationBarColor(navigationBarColor);
            }
        });
    }


    @OnClick({R.id.img_title_back, R.id.img_attention, R.id.img_pic, R.id.img_right, R.id.rl_link,
            R.id.tv_support, R.id.tv_title_attention, R.id.img_title_avatar, R.id.tv_send, R.id.tv_show_comment,
            R.id.img_back, R.id.icon_user_avatar, R.id.img_title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.img_back:
                // img_back goes through onToolBarBack, which calls the base handler and then
                // finishes. img_title_back finishes directly.
                onToolBarBack();
                break;
            case R.id.img_title_back:
                //返回按钮
                finish();
                break;
            //关注/取消关注
            case R.id.img_attention:

                attentionPeople();
                break;
            //查看大图
            case R.id.img_pic:
                // Single-image case: imgPic is only shown by setPicData when the record has
                // exactly one image, so index 0 is that image.
                PicUtils.lookPicture(this, dataBean.getImages().get(0), transferee, rxPermissions);
                break;
            //更多
            case R.id.img_right:
                onToolExecute();
                break;
            //关注/取消关注
            case R.id.tv_title_attention:
                attentionPeople();
                break;
            //查看头像
            case R.id.img_title_avatar:
                if (dataBean != null) {
                    if (LoginUtils.isNotNeedLogin(this)) {
                        Bundle bundle = new Bundle();
                        // Both avatar views open the author's profile, and only when
                        // LoginUtils.isNotNeedLogin returns true.
                        bundle.putString("userId", String.valueOf(dataBean.getUser().getId()));
                        ActivityUtils.jumpToActivity(this, PersonalDetailActivity.class, bundle);
                    }
                }
                break;
            //加油
            case R.id.tv_support:
                if (dataBean != null) {
                    // The button switches to the supported state and the EventBus event is posted
                    // before the server answers. Making it unclickable stops this screen from
                    // sending it again. The "support" response only logs analytics.
                    params.clear();
                    params.put("source_type", "tweet");
                    params.put("source_id", String.valueOf(dataBean.getId()));
                    requestNetPost(Httpurl.TimeRecord.Support, params, "support", false);
                    EventBus.getDefault().post(new RefreshRecordBean(dataBean.getId(), "support"));
                    tvSupport.setText("一起加油");
                    tvSupport.setClickable(false);
                    tvSupport.setBackgroundResource(R.drawable.shape_angle_19_ff9b37);
                }
                break;
            //评论
            case R.id.tv_show_comment:
                if (dataBean == null) break;
                // A top-level comment on the record: parent_id "0" with the author as recipient.
                // The hint is cleared so a previous reply's hint does not linger.
                params.clear();
                params.put("parent_id", "0");
                params.put("to_user_id", String.valueOf(dataBean.getUser().getId()));
                editComment.setHint("");
                showCommentEdit();
                break;
            //打开链接
            case R.id.rl_link:
                // rl_link is only made visible when a link exists. This opens its site and title
                // in H5DetailActivity.
                if (dataBean.getLink() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getLink().getSite());
                    bundle.putString("title", dataBean.getLink().getTitle());
                    ActivityUtils.jumpToActivity(this, H5DetailActivity.class, bundle);
                }

                break;
            //打开用户主页
            case R.id.icon_user_avatar:
                if (dataBean != null) {
                    if (LoginUtils.isNotNeedLogin(this)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", String.valueOf(dataBean.getUser().getId()));
                        ActivityUtils.jumpToActivity(this, PersonalDetailActivity.class, bundle);
                    }
                }
                break;
            //发送
            case R.id.tv_send:
                // params is not cleared here. It adds to the parent_id and to_user_id set by
                // tv_show_comment or comment(position). TextUtils.isEmpty rejects only zero-length
                // text.
                if (!TextUtils.isEmpty(editComment.getText().toString())) {
                    params.put("source_type", "tweet");
                    params.put("content", editComment.getText().toString());
                    params.put("source_id", String.valueOf(recordId));
                    requestNetPost(Httpurl.TimeRecord.PublishComment, params, "PublishComment");
                    Tools.hideInput(this);
                } else {
                    ToastUtil.show("评论内容不能为空");
                }
                break;

        }
    }

    //关注和取消关注
    private void attentionPeople() {
        // Optimistic toggle: the local isFollowed flag and both follow widgets flip before the
        // POST. The request sends only the user id, and its response only triggers an EventBus
        // event.
        if (dataBean != null) {
            if (LoginUtils.isNotNeedLogin(this)) {
                dataBean.getUser().setIsFollowed(!dataBean.getUser().isIsFollowed());
                if (dataBean.getUser().isIsFollowed()) {
                    imgAttention.setImageResource(R.mipmap.img_attention_yes);
                    tvTitleAttention.setText("已关注");
                } else {
                    imgAttention.setImageResource(R.mipmap.img_attention_no);
                    tvTitleAttention.setText("关注");
                }
                params.clear();
                params.put("source_type", "user");
                params.put("source_id", String.valueOf(dataBean.getUser().getId()));
                requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);
            }
        }
    }

    //显示发评论的布局
    private void showCommentEdit() {
        // Shows the dim background and the input bar, focuses the field and opens the keyboard,
        // all behind the login check. onKeyboardHide undoes the visibility.
        if (LoginUtils.isNotNeedLogin(this)) {
            viewEditBg.setVisibility(View.VISIBLE);
            rlBottomInput.setVisibility(View.VISIBLE);
            editComment.requestFocus();
            Tools.showInput(this);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base class sees every response first; the switch then handles only the tags it
        // knows.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "TimeRecordDetail":
                if (result != null) {
                    // A code of 200 means success; anything else is passed to Utils.getErrorMsg
                    // and the views keep their layout defaults.
                    RecordDetailBean recordDetailBean = gson.fromJson(result, RecordDetailBean.class);
                    if (recordDetailBean.getCode() == 200) {
                        dataBean = recordDetailBean.getData();
                        //头像
                        Glide.with(this).load(dataBean.getUser().getAvatar_url()).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconUserAvatar);

                        //顶部头像
                        Glide.with(this).load(dataBean.getUser().getAvatar_url()).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgTitleAvatar);
                        tvTitleUserName.setText(dataBean.getUser().getName());
                        tvUserName.setText(dataBean.getUser().getName());
                        tvTime.setText(Utils.changeTimeType(dataBean.getCreated_at(), "yyyy/MM/dd HH:mm"));
                        // The user's info is either a String, meaning no certification, or an
                        // object. The object is round-tripped through Gson into
                        // CertificateInfoBean. Roles 1 to 4 pick the label text; any other role
                        // leaves the label visible with its existing text.
                        if (dataBean.getUser().getInfo() instanceof String) {
                            tvUserCertification.setVisibility(View.GONE);
                        } else {
                            tvUserCertification.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(dataBean.getUser().getInfo())
                                    , CertificateInfoBean.class);
                            if (certificateInfoBean.getRole() == 1) {
                                tvUserCertification.setText("癌度船长");
                            } else if (certificateInfoBean.getRole() == 2) {
                                tvUserCertification.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
                            } else if (certificateInfoBean.getRole() == 3) {
                                tvUserCertification.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
                            } else if (certificateInfoBean.getRole() == 4) {
                                tvUserCertification.setText("患者服务专员·" + certificateInfoBean.getTitle());
                            }
                        }
                        // Non-empty content is rendered by Utils.handGambitContent into tvConent;
                        // empty content hides the view.
                        if (TextUtils.isEmpty(dataBean.getContent())) {
                            tvConent.setVisibility(View.GONE);
                        } else {
                            tvConent.setVisibility(View.VISIBLE);
                            Utils.handGambitContent(dataBean.getContent(), this, tvConent);
                        }
                        //有视频的时候也是不显示
                        if (dataBean.getPlay_info() != null) {
                            // Media precedence: play_info wins, then images, then link. With
                            // play_info the picture container is shown, but setPicData is not
                            // called. The final else hides pictures and leaves rlLink at its
                            // layout default.
                            rlShowPic.setVisibility(View.VISIBLE);
                            rlLink.setVisibility(View.GONE);
                        } else {
                            if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
                                rlShowPic.setVisibility(View.VISIBLE);
                                rlLink.setVisibility(View.GONE);
                                setPicData(dataBean.getImages());
                            } else if (dataBean.getLink() != null) {
                                rlShowPic.setVisibility(View.GONE);
                                rlLink.setVisibility(View.VISIBLE);
                                tvLinkTitle.setText(dataBean.getLink().getTitle());
                                tvLinkDescription.setText(dataBean.getLink().getDescription());
                            } else {
                                rlShowPic.setVisibility(View.GONE);
                            }
                        }

                        //关注
                        String userId = (String) SPUtils.getParam(this, "userId", "");
                        // The author id is compared, as a string, with the "userId" stored in
                        // SPUtils, so the follow icon is hidden on the viewer's own records.
                        if (String.valueOf(dataBean.getUser().getId()).equals(userId)) {
                            imgAttention.setVisibility(View.GONE);
                        } else {
                            imgAttention.setVisibility(View.VISIBLE);
                        }
                        if (dataBean.getUser().isIsFollowed()) {
                            imgAttention.setImageResource(R.mipmap.img_attention_yes);
                            tvTitleAttention.setText("已关注");
                        } else {
                            imgAttention.setImageResource(R.mipmap.img_attention_no);
                            tvTitleAttention.setText("关注");
                        }
                        // Only the supported case is applied; an unsupported record keeps the
                        // button's layout state.
                        if (dataBean.isSupported()) {
                            tvSupport.setText("一起加油");
                            tvSupport.setClickable(false);
                            tvSupport.setBackgroundResource(R.drawable.shape_angle_19_ff9b37);
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }

                }
                break;
            case "TimeRecordComment":
                if (result != null) {
                    RecordCommentBean recordCommentBean = gson.fromJson(result, RecordCommentBean.class);
                    if (recordCommentBean.getCode() == 200) {
                        // last_page and the total come from every page. The total is shown and
                        // posted so list screens can update their comment count.
                        last_page = recordCommentBean.getData().getLast_page();
                        List<RecordCommentBean.DataBeanX.DataBean> commentData = recordCommentBean.getData().getData();
                        tvCommentNum.setText(recordCommentBean.getData().getTotal() + " 留言");

                        RefreshRecordBean refreshRecordBean = new RefreshRecordBean(recordId, "comment");
                        refreshRecordBean.setCommentNum(recordCommentBean.getData().getTotal());
                        EventBus.getDefault().post(refreshRecordBean);
                        // The empty check looks only at the page just received, not at the whole
                        // CommentList.
                        if (commentData == null || commentData.size() == 0) {
                            tvNoComment.setVisibility(View.VISIBLE);
                            mCommentRecyclerview.setVisibility(View.GONE);

                        } else {
                            tvNoComment.setVisibility(View.GONE);
                            mCommentRecyclerview.setVisibility(View.VISIBLE);
                        }
                        // Refresh or first load replaces the list: page 1 with 10 items gives 10.
                        // Load-more appends: page 2 with 10 more gives 20. The matching finish
                        // call stops the refresh or load-more indicator.
                        if (!isLoadMore) {
                            CommentList.clear();
                            CommentList.addAll(commentData);
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            CommentList.addAll(commentData);
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                    // Runs even for a non-200 code, so the adapter is created on the first comment
                    // response.
                    setCommentAdapter();
                }
                break;
            case "attentionUser":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // On success, other screens are told the follow state of this author's
                        // user id changed.
                        EventBus.getDefault().post(new RefreshRecordBean(dataBean.getUser().getId(), "attention"));
                    }
                }


                break;
            case "PublishComment":
                // On success the composer is emptied, and the local comment count is raised by
                // one, shown and broadcast.
                if (result != null && gson.fromJson(result, BaseDataBean.class).getCode() == 200) {
                    editComment.setText("");
                    dataBean.setComments(dataBean.getComments() + 1);

                    EventBus.getDefault().post(new RefreshRecordBean(dataBean.getId(), "comment"));
                    tvCommentNum.setText(String.valueOf(dataBean.getComments()) + " 留言");
                    try {
                        /**
                         *埋点
                         *事件：评论
                         *主要属性：内容id、内容标题、内容类别
                         */
                        Map<String, String> map = new HashMap<>();
                        map.put("source_id", String.valueOf(dataBean.getId()));
                        map.put("source_title", dataBean.getContent());
                        map.put("source_type", "小日常");
                        Utils.MobEventValue(TimeRecordDetailActivity.this, "action_comment", map);
                        //得到顶头的data
                        JSONObject jsonObject = new JSONObject(result);
                        // 然后再次获取里面包含的键data
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        // 然后再次获取里面包含的键data  这个就是我们要的数据
                        JSONObject jsonObject2 = jsonObject1.optJSONObject("data");
                        // Inside this try, the local dataBean shadows the field. It holds the new
                        // comment parsed from the response's data.data object and goes to the top
                        // of CommentList.
                        RecordCommentBean.DataBeanX.DataBean dataBean = gson.fromJson(jsonObject2.toString(),
                                RecordCommentBean.DataBeanX.DataBean.class);
                        CommentList.add(0, dataBean);
                        setCommentAdapter();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    //更新数据
                    tvNoComment.setVisibility(View.GONE);
                    mCommentRecyclerview.setVisibility(View.VISIBLE);
                    recordCommentAdapter.notifyDataSetChanged();

                }
                break;
            //加油
            case "support":
                if (result != null) {
                    DataStateBean dataStateBean = gson.fromJson(result, DataStateBean.class);
                    if (dataStateBean.getCode() == 200) {
                        /**
                         *埋点
                         *事件：加油数据统计
                         *主要属性：内容id、内容标题、内容类别
                         */
                        Map<String, String> map = new HashMap<>();
                        map.put("source_id", String.valueOf(dataBean.getId()));
                        map.put("source_title", dataBean.getContent());
                        map.put("source_type", "小日常");
                        // The response's data string, "supported" or "unsupported", picks which
                        // analytics event is logged.
                        if (dataStateBean.getData().equals("supported")) {

                            Utils.MobEventValue(TimeRecordDetailActivity.this, "action_support", map);
                        } else if (dataStateBean.getData().equals("unsupported")) {
                            Utils.MobEventValue(TimeRecordDetailActivity.this, "action_support_cancel", map);
                        }
                    }
                }
                break;
        }
    }

    //根据数量设置图片显示
    private void setPicData(final List<String> images) {
        // One image goes to the single ImageView as a thumbnail. Two or four images use a 2-column
        // grid (2x1, 2x2). Any other count uses 3 columns, so 5 images lay out as 3 plus 2.
        if (images.size() == 1) {
            imgPic.setVisibility(View.VISIBLE);
            mPicrecyclerview.setVisibility(View.GONE);
            PicUtils.loadThumb(this, imgPic, images.get(0));
        } else {
            imgPic.setVisibility(View.GONE);
            mPicrecyclerview.setVisibility(View.VISIBLE);
            if (images.size() == 2 || images.size() == 4) {
                mPicrecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                mPicrecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            }
            RecordPicAdapter recordPicAdapter = new RecordPicAdapter(this, images);
            //进入点击图片容器
            recordPicAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the viewer on the full image list, starting at the tapped position.
                    PicUtils.lookPicture(TimeRecordDetailActivity.this, transferee, images, position, rxPermissions);
                }
            });
            mPicrecyclerview.setAdapter(recordPicAdapter);
        }
    }


    /**
     * 设置评论的适配器
     */
    private void setCommentAdapter() {
        // The adapter is created once, bound to CommentList; later calls only notify it of
        // changes.
        if (recordCommentAdapter == null) {
            recordCommentAdapter = new RecordCommentAdapter(this, CommentList);
            recordCommentAdapter.setListener(this);
            mCommentRecyclerview.setAdapter(recordCommentAdapter);
        } else {
            recordCommentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onToolBarBack() {
        // Runs the base back handling, then closes this screen.
        super.onToolBarBack();
        finish();
    }

    @Override
    public void support(int position) {
        params.clear();
        params.put("source_type", "comment");
        params.put("source_id", String.valueOf(CommentList.get(position).getId()));
        requestNetPost(Httpurl.TimeRecord.Support, params, "Support", false);
    }


    @Override
    public void comment(int position) {
        params.clear();
        params.put("parent_id", String.valueOf(CommentList.get(position).getId()));
        params.put("to_user_id", String.valueOf(CommentList.get(position).getUser_id()));
        editComment.setHint("回复 :" + CommentList.get(position).getUser().getName());
        showCommentEdit();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        ShareUtils.showReportDialog(this, new IosChoosDialog.reportCallBack() {
            @Override
            public void report() {
                showReportDialog();
            }
        });
    }

    /**
     * 举报
     */
    private void showReportDialog() {
        // Reporting needs the record id, so nothing happens until the detail has loaded. The
        // report is filed as type "tweet".
        if (dataBean == null) return;
        ReportDialog reportDialog = new ReportDialog(TimeRecordDetailActivity.this);
        reportDialog.setData("tweet", dataBean.getId());
        reportDialog.show();
    }

}
