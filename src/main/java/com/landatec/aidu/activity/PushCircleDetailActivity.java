/*
 * Shows one circle post with its author, text, video or images and like count, plus a paged
 * two-level comment list, and lets the user like, comment, reply and delete the post. initView
 * requests the post by the id from the intent, and every network reply comes back through
 * loadNetResult, which dispatches on the tag string given with the request. The "CircleDetail"
 * reply fills databean, and setUSerData then renders it and asks for the first comment page. The
 * inherited params map is cleared and refilled before each request, paramMap holds the reply
 * target between tapping a comment and sending, and commentsParent is the list the comment adapter
 * shows.
 */
package com.landatec.aidu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.beiing.roundimage.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CommentParentCircleAdapter;
import com.landatec.aidu.adapter.NinePicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CircleCommentChildBean;
import com.landatec.aidu.bean.CircleCommentGroupBean;
import com.landatec.aidu.bean.CircleDetailBean;
import com.landatec.aidu.bean.CircleDetailCommentBean;
import com.landatec.aidu.bean.CircleLikeBean;
import com.landatec.aidu.bean.CircleSecondCommentBean;
import com.landatec.aidu.bean.DeleteCircleBean;
import com.landatec.aidu.bean.ListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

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
 * The base class drives the lifecycle through initView, initData, initListener, getLayoutResId and
 * loadNetResult. The view fields below are null until ButterKnife.bind runs in initView.
 */
public class PushCircleDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_user_photo)
    CircleImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.check_attention)
    CheckBox checkAttention;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.mPlayer)
    JCVideoPlayerStandard mPlayer;
    @BindView(R.id.img_quanping)
    ImageView imgQuanping;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.img_send_comments)
    ImageView imgSendComments;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.rl_comment_bottom)
    RelativeLayout rlCommentBottom;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    /**
     * setImgsize switches this container's height between 103 dp and 306 dp.
     */
    @BindView(R.id.rl_comments_bottom)
    RelativeLayout rlKeyboard;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    /**
     * circleId comes from the intent extra "circleID". It is appended to the detail and like URLs
     * and sent as source_id or id in the comment and delete requests.
     */
    private String coverURL,circleId;
    private boolean isPlay;
    private boolean isPause;
    /**
     * When false, the next setImgsize call expands the comment area to 306 dp. When true, it
     * shrinks it to 103 dp.
     */
    private boolean isBig = false;
    private OrientationUtils orientationUtils;
    private CommentParentCircleAdapter commentParentCircleAdapter;
    /**
     * Holds the most recent top-level comment page. onLoadMore reads its total page count, so it
     * must be set by a "GetCommentDetail" reply before any load-more.
     */
    private CircleDetailCommentBean circleDetailCommentBean;
    /**
     * The group whose replies were last requested. The "SecondComments" handler applies the result
     * to whichever group this points at when the reply arrives.
     */
    private int groupPosition;
    /**
     * Maps a top-level comment id to the last reply page requested for it. LoadMoreAndLess
     * advances it, and the "SecondComments" handler compares it with the server's page total.
     */
    Map<Integer, Integer> PageMap = new HashMap<>();
    /**
     * Backs the comment adapter. New top-level comments are inserted at index 0, and each fetched
     * page is appended at the end.
     */
    List<CircleDetailCommentBean.DataBean.CommentsBeanX> commentsParent = new ArrayList<>();
    /**
     * Reply target. Empty means the post itself, only "GroupPosition" means a top-level comment,
     * and "GroupPosition" plus "ChildPosition" means a reply inside that group. SendComments
     * branches on the size: 0, 1 or 2.
     */
    Map<String, Integer> paramMap = new HashMap<>();
    private boolean isLoadMore = false;
    //页码，判断最大页数时使用
    private int page = 1;
    /**
     * Seeded from the detail response. After each successful comment or like toggle it is adjusted
     * by one locally, not fetched again.
     */
    private int comments = 0;
    private int supports = 0;
    @Override
    public void initView() {
        // 防止键盘挡住编辑框
        AndroidBug5497Workaround.assistActivity(this);
        hideBottomUIMenu();
        // Must run before any bound view is touched, including the toolbar setup on the next
        // lines.
        ButterKnife.bind(this);
        // Falls back to an empty id when the extra key is absent.
        circleId = getIntent().getExtras().getString("circleID","");
        String userId = (String) SPUtils.getParam(this,"userId", "");
        initToolBar(toolBar,true,"动态详情",true);

        // Clears leftovers from any earlier request. The post id travels in the URL path, so no
        // body fields are added.
        params.clear();
        // The answer is handled in loadNetResult under "CircleDetail", which in turn triggers
        // setUSerData.
        requestNetPost(Httpurl.Circle.CircleDetail+circleId,params,"CircleDetail");

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the signed-in user's avatar URL saved under "photo". It is shown circle-cropped in
        // both input areas, with the default avatar while loading or on failure.
        String userphoto = (String) SPUtils.getParam(this,"photo","");
        Glide.with(this)
                .load(userphoto)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.default_userphoto)
                        .error(R.mipmap.default_userphoto))
                .into(imgUserHead);
            Glide.with(this)
                    .load(userphoto)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.default_userphoto)
                            .error(R.mipmap.default_userphoto))
                    .into(imgPhoto);
    }
    /**
     * Called only from the successful "CircleDetail" branch, because every line here reads
     * databean.
     */
    private void setUSerData(){
        Glide.with(this)
                .load(databean.getCircle().getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.default_userphoto)
                        .error(R.mipmap.default_userphoto))
                .into(imgUserPhoto);
        tvUserName.setText(databean.getCircle().getUser().getName());
        tvTime.setText(databean.getCircle().getCreated_at());
        // Seeds the local like counter that the "ClickSupport" branch later increments or
        // decrements.
        supports = databean.getCircle().getSupports();
        tvAttentionNum.setText(String.valueOf(supports));
        comments = databean.getCircle().getComments();
        tvCommentsNum.setText(String.valueOf(comments));
        tvCity.setText(databean.getCircle().getUser().getProvince()+" "+databean.getCircle().getUser().getCity());
        checkAttention.setChecked(databean.getCircle().isSupported());
        // An empty body hides the text view entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(databean.getCircle().getContent())){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setText(databean.getCircle().getContent());
        }
        //设置视频
        if (databean.getCircle().getVideo() != null) {
            // A video takes priority, so any images are ignored when a video is present.
            rlVideo.setVisibility(View.VISIBLE);
            // The cover is loaded into the player's thumbnail only when setUp reports that it
            // accepted the URL.
            if (mPlayer.setUp(databean.getCircle().getVideo_url(), 1, "")) {
                Glide.with(this).load(databean.getCircle().getVideo_cover_url()).into(mPlayer.thumbImageView);
            }
        } else if (databean.getCircle().getImages() != null && databean.getCircle().getImages().size() == 1) {
            imgPic.setVisibility(View.VISIBLE);
            // Exactly one image: the view loads the "-thumb" variant, while the click preview uses
            // the full image list.
            Glide.with(this).load(databean.getCircle().getImages().get(0)+"-thumb").into(imgPic);
        } else if (databean.getCircle().getImages() != null && databean.getCircle().getImages().size() > 1) {
            //两张或四张图时显示两列，其余显示三列
            if (databean.getCircle().getImages().size() == 2 || databean.getCircle().getImages().size() == 4) {
                // For example, 4 images give 2 columns by 2 rows, and 5 images give 3 columns and
                // 2 rows.
                mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 3));
            }
            // Two or more images go to the grid adapter, so the single-image view stays hidden in
            // that case.
            mRecyclerviewPic.setAdapter(new NinePicAdapter(this, databean.getCircle().getImages()));
            mRecyclerviewPic.setVisibility(View.VISIBLE);
        }
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off and onRefresh is empty, so the footer's load-more is the only
        // paging trigger.
        mRecyclerview.setPullRefreshEnabled(false);
        // The list is shown and page 1 is requested only when the detail contains at least one
        // comment.
        if (databean.getComments().size() > 0){
            mRecyclerview.setVisibility(View.VISIBLE);
            //获取评论列表
            getCommentData();
        }
    }

    @Override
    public void initListener() {
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The author's id is passed to the profile screen as a string.
                bundle.putString("userId",databean.getCircle().getUser_id()+"");
                ActivityUtils.jumpToActivity(PushCircleDetailActivity.this, PersonalDetailActivity.class,bundle);
            }
        });
        //点击图片预览查看
        imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens at index 0. This listener belongs to the single-image view, whose
                // list has one entry.
                ImagePreview.getInstance()
                        .setContext(PushCircleDetailActivity.this)
                        .setIndex(0)//打开第一个图片
                        .setShowOriginButton(true)//是否显示原图按钮
                        .setShowCloseButton(true)//是否显示关闭按钮
                        .setImageList(databean.getCircle().getImages())
                        .start();
            }
        });
        //切换评论区域的高度
        imgQuanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImgsize();
            }
        });
        // When the keyboard closes, the swap made by showSoftInputFromWindow is undone: the bottom
        // bar returns and the input row hides.
        KeyboardStateObserver.getKeyboardStateObserver((Activity) mContext)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                    }

                    @Override
                    public void onKeyboardHide() {
                        rlCommentBottom.setVisibility(View.VISIBLE);
                        rlInput.setVisibility(View.GONE);
                    }
                });
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {


            }
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page advances only while below the server total. For example, with pages =
                // 3, the first two load-mores fetch pages 2 and 3, and the third only marks the
                // list as finished.
                if (page < circleDetailCommentBean.getData().getPages()) {
                    page = page + 1;
                    getCommentData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same endpoint toggles the like. The "ClickSupport" reply reports the
                // resulting state.
                requestNetGet(Httpurl.Circle.ClickSupport+circleId,"ClickSupport");
            }
        });
    }
    /**
     * Requests top-level comments 7 at a time for the current page value. The "GetCommentDetail"
     * branch appends the result to commentsParent.
     */
    private void getCommentData(){
        params.clear();
        params.put("page",String.valueOf(page));
        params.put("pageSize","7");
        params.put("source_type","circle");
        params.put("source_id",circleId+"");
         requestNetPost(Httpurl.Circle.GetCommentDetail,params,"GetCommentDetail");
    }
    /**
     * Null until the "CircleDetail" reply succeeds. The click listeners and onViewClicked
     * dereference it.
     */
    private CircleDetailBean.DataBean databean;
    @Override
    public void loadNetResult(String tag, String cacheKey,String object, Call call, Response response, Exception e) {
        // Each branch does nothing when object is null, so a request without a body changes no
        // state.
        super.loadNetResult(tag, cacheKey, object, call, response, e);
        switch (tag){
            case "CircleDetail":
                if (object != null){
                    CircleDetailBean circleDetailBean = gson.fromJson(object,CircleDetailBean.class);
                    if (circleDetailBean.getCode() == 200){
                        databean = circleDetailBean.getData();
                        setUSerData();
                    }else {
                        // Any non-200 code hands the raw body to the shared error helper, and the
                        // screen stays unfilled.
                        Utils.getErrorMsg(object);
                    }
                }
                break;
            case "ClickSupport":
                if (object != null){
                    CircleLikeBean circleLikeBean = gson.fromJson(object,CircleLikeBean.class);
                    if (circleLikeBean.getCode() == 200){
                        // "supported" means the post is now liked. Any other value is treated as
                        // unliked. For example, a count of 5 shows 6 after liking, and 5 again
                        // after unliking.
                        if (circleLikeBean.getData().equals("supported")){
                            tvAttentionNum.setText(String.valueOf(++supports));
                            checkAttention.setChecked(true);
                            Utils.MobEventValue(PushCircleDetailActivity.this,"event_circle_issue_commentButton","circleId",String.valueOf(circleId));
                        }else {
                            tvAttentionNum.setText(String.valueOf(--supports));
                            checkAttention.setChecked(false);
                        }
                    }

                }
                break;
            case "DeleteCircle":
                try {
                    if (object != null){
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.optInt("code");
                        if (code == 200){
                            ToastUtil.show("删除成功");
                            // The event lets listeners elsewhere react to the change before this
                            // screen closes.
                            EventBus.getDefault().post(new DeleteCircleBean());
                            finish();
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                break;
            case "PushComments":
                if (object != null){
                    // A non-empty paramMap means a reply within a group. The server's new reply
                    // goes to the top of that group's nested list, found through "GroupPosition".
                    if (paramMap.size() > 0){
                        CircleCommentChildBean circleCommentChildBean = gson.fromJson(object,CircleCommentChildBean.class);
                        if (circleCommentChildBean.getCode() == 200){
                            commentsParent.get(paramMap.get("GroupPosition")).getList().getComments().add(0,circleCommentChildBean.getData());
                            EventBus.getDefault().post(new DeleteCircleBean());
                            tvCommentsNum.setText(String.valueOf(++comments));
                        }else {
                            ToastUtil.show(PushCircleDetailActivity.this,"评论失败");
                        }
                    }else {
                        CircleCommentGroupBean circleCommentGroupBean = gson.fromJson(object,CircleCommentGroupBean.class);
                        if (circleCommentGroupBean.getCode() == 200){
                            // A new top-level comment gets an empty nested list with 0 pages.
                            // Later replies can then be inserted at index 0 of that list without a
                            // null list.
                            CircleDetailCommentBean.DataBean.CommentsBeanX.ListBean listBean = new CircleDetailCommentBean.DataBean.CommentsBeanX.ListBean();
                            listBean.setPages(0);
                            listBean.setComments(new ArrayList<ListBean>());
                            circleCommentGroupBean.getData().setList(listBean);
                            commentsParent.add(0,circleCommentGroupBean.getData());
                            EventBus.getDefault().post(new DeleteCircleBean());
                            tvCommentsNum.setText(String.valueOf(++comments));
                        }else {
                            ToastUtil.show(PushCircleDetailActivity.this,"评论失败");
                        }
                    }
                    // Refreshes the list, then clears paramMap so the next send targets the post
                    // again unless a comment is tapped.
                    setAdapter();
                    paramMap.clear();
                    Utils.MobEventValue(PushCircleDetailActivity.this,"event_circle_issue_commentText","circleId",String.valueOf(circleId));
                }
                break;
            case "GetCommentDetail":
                if (object != null){
                     circleDetailCommentBean = gson.fromJson(object,CircleDetailCommentBean.class);
                    List<CircleDetailCommentBean.DataBean.CommentsBeanX> commentsgroupList = circleDetailCommentBean.getData().getComments();
                    // Stops the footer spinner before the new page is appended and shown.
                    mRecyclerview.loadMoreComplete();
                    commentsParent.addAll(commentsgroupList);
                    setAdapter();
                }
                break;
            case "SecondComments":
                if (object != null){
                    CircleSecondCommentBean circleSecondCommentBean = gson.fromJson(object,CircleSecondCommentBean.class);
                    //二级评论数据
                    List<ListBean> SecondComment = circleSecondCommentBean.getData().getComments();
                    //二级评论总页数
                    int SecondCommentPage = circleSecondCommentBean.getData().getPages();
                    //第一次点击加载更多的时候，默认显示三条评论数据，之后在进行添加新数据
                    if(commentsParent.get(groupPosition).isFirst() ){
                        commentsParent.get(groupPosition).setFirst(false);
                        commentsParent.get(groupPosition).getList().setComments(SecondComment);
                    }else {
                        commentsParent.get(groupPosition).getList().getComments().addAll(SecondComment);
                    }
                    // Reply paging ends when the server's page total equals the page just
                    // requested. For example, with 2 pages, the first expansion (page 1) keeps
                    // "more" on, and the next tap (page 2) turns it off.
                    if(SecondCommentPage == PageMap.get(commentsParent.get(groupPosition).getId())){
                        commentsParent.get(groupPosition).setCanMore(false);
                    }else {
                        commentsParent.get(groupPosition).setCanMore(true);
                    }
                    commentParentCircleAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * The adapter and its callbacks are created on the first call only. Later calls just notify it
     * that commentsParent changed.
     */
    private void setAdapter(){
        if (commentParentCircleAdapter == null){
            commentParentCircleAdapter = new CommentParentCircleAdapter(this,commentsParent);
            mRecyclerview.setAdapter(commentParentCircleAdapter);
            commentParentCircleAdapter.setMoreAndLess(new CommentParentCircleAdapter.ParentLoadMoreCallBack() {
                @Override
                public void LoadMoreAndLess(int position) {
                    // Remembered so the "SecondComments" handler knows which group to update.
                    groupPosition = position;
                    // On a group's first expansion, paging restarts at 1 and is recorded in
                    // PageMap. Later taps raise the stored page by one, for example 1 to 2, and
                    // request 5 replies for that parent_id.
                    if (commentsParent.get(position).isFirst()){
                        PageMap.put(commentsParent.get(position).getId(),1);
                        params.clear();
                        params.put("page","1");
                        params.put("pageSize","5");
                        params.put("parent_id",String.valueOf(commentsParent.get(position).getId()));
                    }else {
                        if (PageMap.get(commentsParent.get(position).getId()) != null) {
                            Integer SecondCommentPageNow = PageMap.get(commentsParent.get(position).getId()) + 1;
                            PageMap.put(commentsParent.get(position).getId(),SecondCommentPageNow);
                            params.clear();
                            params.put("page",String.valueOf(SecondCommentPageNow));
                            params.put("pageSize","5");
                            params.put("parent_id",String.valueOf(commentsParent.get(position).getId()));
                        }
                    }
                    //一级评论的id，用作加载二级评论的条件
                    requestNetPost(Httpurl.MAINAPI.CommnetChildren,params,"SecondComments");
                }
                @Override
                public void PackUpAll(int parentPoint) {
                    //收起二级评论总数
                    int SecondCount = commentsParent.get(parentPoint).getList().getComments().size();
                    List<ListBean> SecondComment = new ArrayList<>();
                    //收起时只保留前三条二级评论
                    SecondComment.add(commentsParent.get(parentPoint).getList().getComments().get(0));
                    SecondComment.add(commentsParent.get(parentPoint).getList().getComments().get(1));
                    SecondComment.add(commentsParent.get(parentPoint).getList().getComments().get(2));
                    commentsParent.get(parentPoint).setFirst(true);
                    commentsParent.get(parentPoint).setCanMore(true);
                    commentsParent.get(parentPoint).getList().setComments(SecondComment);
                    commentParentCircleAdapter.notifyDataSetChanged();
                }

                @Override
                public void ChildItemClick(int parentPoint, int childPoint) {
                    // Records both indexes so SendComments takes its two-key branch. The tapped
                    // reply's author name is shown as the target.
                    paramMap.clear();
                    paramMap.put("GroupPosition",parentPoint);
                    paramMap.put("ChildPosition",childPoint);
                    tvUser.setText(commentsParent.get(parentPoint).getList().getComments().get(childPoint).getUser().getName());
                    showSoftInputFromWindow(PushCircleDetailActivity.this,mEdittext);
                }

                @Override
                public void GroupItemClick(int position) {
                    // One key only, so SendComments addresses the top-level comment itself.
                    paramMap.clear();
                    paramMap.put("GroupPosition",position);
                    tvUser.setText(commentsParent.get(position).getUser().getName());
                    showSoftInputFromWindow(PushCircleDetailActivity.this,mEdittext);
                }
            });
        }else {
            commentParentCircleAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_send_comments,R.id.rl_comment_bottom,R.id.img_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_send_comments:
                // Blank input is rejected with a toast and no request is sent.
                if (!TextUtils.isEmpty(mEdittext.getText().toString())) {
                    SendComments();
                }else {
                    ToastUtil.show(PushCircleDetailActivity.this,"评论内容不可为空");
                }
                break;
            case R.id.rl_comment_bottom:
                // Shows the post author as the target and opens the input row. paramMap is left as
                // it is here.
                tvUser.setText(databean.getCircle().getUser().getName());
                showSoftInputFromWindow(PushCircleDetailActivity.this, mEdittext);
                break;
        }
    }
    private void SendComments(){
        params.clear();
        // Replying to the post uses 0 for both to_user_id and parent_id.
        if (paramMap.size() == 0){
            params.put("source_id",String.valueOf(circleId));
            params.put("to_user_id","0");
            params.put("parent_id","0");
        }else if (paramMap.size() == 1){
            params.put("source_id",String.valueOf(commentsParent.get(paramMap.get("GroupPosition")).getSource_id()));
            params.put("to_user_id",String.valueOf(commentsParent.get(paramMap.get("GroupPosition")).getUser_id()));
            params.put("parent_id",String.valueOf(commentsParent.get(paramMap.get("GroupPosition")).getId()));
        }else {
            // A reply to a reply reuses that reply's own parent_id, so it is filed under the same
            // top-level group. to_user_id is the reply's author.
            params.put("source_id",String.valueOf(commentsParent.get(paramMap.get("GroupPosition")).getList().getComments().get(paramMap.get("ChildPosition")).getSource_id()));
            params.put("to_user_id",String.valueOf(commentsParent.get(paramMap.get("GroupPosition")).getList().getComments().get(paramMap.get("ChildPosition")).getUser_id()));
            params.put("parent_id",String.valueOf(commentsParent.get(paramMap.get("GroupPosition")).getList().getComments().get(paramMap.get("ChildPosition")).getParent_id()));
        }
        params.put("content",mEdittext.getText().toString());
        params.put("source_type","circle");
        requestNetPost(Httpurl.MAINAPI.PushComments,params,"PushComments");
    }

    /**
     * 切换评论区域的高度
     */
    private void setImgsize() {
        if (isBig){
            ViewGroup.LayoutParams params = rlKeyboard.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = Utils.dp2px(mContext, 103);
            rlKeyboard.setLayoutParams(params);
            imgQuanping.setImageResource(R.mipmap.img_quanping);
            isBig = false;
        }else {
            ViewGroup.LayoutParams params = rlKeyboard.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = Utils.dp2px(mContext, 306);
            rlKeyboard.setLayoutParams(params);
            imgQuanping.setImageResource(R.mipmap.img_no_quanping);
            isBig = true;
        }

    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onBackPressed() {
    if (orientationUtils != null)
        orientationUtils.backToProtVideo();

    // Returns early when the video manager left full-screen, so that back press only exits full
    // screen and does not close the screen.
    if (GSYVideoManager.backFromWindowFull(this)) {
        return;
    }
            super.onBackPressed();
};
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower
            // api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            // Hides the navigation bar in immersive mode, so it stays hidden until the user swipes
            // from the edge.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            _window.setAttributes(params);
        }
    }
    /**
     * Swaps the bottom bar for the input row and clears any draft so the text matches the newly
     * chosen target. It focuses the field before asking the input method to show the keyboard.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        rlCommentBottom.setVisibility(View.GONE);
        rlInput.setVisibility(View.VISIBLE);
        editText.setText("");
        editText.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The dialog cannot be dismissed by tapping outside. Only the positive button sends the
        // delete, and the "DeleteCircle" branch closes the screen when the code is 200.
        new IosAlertDialog(PushCircleDetailActivity.this).builder()
                .setCancelable(false).setTitle("温馨提示").setMsg("是否确定永久删除此条动态")
                .setNegativeButton("取消",
                        R.color.dialog_ios_button_blue, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                .setPositiveButton("确定",
                        R.color.dialog_ios_button_blue, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                /* 删除请求 */
                                params.clear();
                                // The delete request carries the post id as "id". It is sent only
                                // after confirmation.
                                params.put("id",String.valueOf(circleId));
                                requestNetPost(Httpurl.Circle.DeleteCircle,params,"DeleteCircle");
                            }
                        }).show();
    }
}
