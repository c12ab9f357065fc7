/*
 * Shows one timeline record (a "tweet") with its video, images or link, and lets the user like it,
 * read paged comments, post or reply to comments and, as its owner, delete it. initView sends two
 * GET requests, the record detail and the first comment page. Each response comes back through
 * loadNetResult, which picks a branch by its request tag. The detail reply fills the shared data
 * field and the header views. Comment pages are appended to allComments, which backs a single
 * RecordCommentAdapter. Like, comment and delete requests reuse the inherited params map, so each
 * request's fields depend on what was put or cleared before it.
 */
package com.landatec.aidu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecordCommentAdapter;
import com.landatec.aidu.adapter.RecordPicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.RecordCommentBean;
import com.landatec.aidu.bean.RecordDetailBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's CommentListener, so rows in the comment list call back into support and
 * comment with their position in allComments.
 */
public class CircleDetailActivity extends BaseTransparentActivity implements RecordCommentAdapter.CommentListener {

    @BindView(R.id.mPlayer)
    JzvdStd mPlayer;
    @BindView(R.id.tv_link_title)
    TextView tvLinkTitle;
    @BindView(R.id.tv_link_description)
    TextView tvLinkDescription;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.mRecyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.img_quanping)
    ImageView imgQuanping;
    @BindView(R.id.img_send_comments)
    ImageView imgSendComments;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_comment)
    LinearLayout rlComment;
    @BindView(R.id.check_support)
    CheckBox checkSupport;
    @BindView(R.id.check_comment)
    CheckBox checkComment;
    @BindView(R.id.rl_comment_bottom)
    RelativeLayout rlCommentBottom;
    @BindView(R.id.rl_comments_bottom)
    RelativeLayout rlKeyboard;

    private boolean isPause;
    private boolean isPlay;
    private OrientationUtils orientationUtils;
    private boolean isBig = false;
    private Transferee transferee;
    private RxPermissions rxPermissions;
    private int navigationBarColor;
    /**
     * Stays null until the "TimeRecordDetail" response succeeds. The click handlers and
     * setUserData all read it, so they assume the detail has loaded.
     */
    private RecordDetailBean.DataBean data;
    /**
     * Holds every comment loaded so far, in display order. Pages are appended at the end, and a
     * newly published comment is inserted at index 0.
     */
    List<RecordCommentBean.DataBeanX.DataBean> allComments = new ArrayList<>();
    private int recordId;
    /**
     * Page number of the comment page requested most recently. It starts at 1 and is raised before
     * each load-more request.
     */
    private int page=1;
    /**
     * Last page number reported by the server. It is refreshed on every successful comment
     * response and bounds the load-more paging.
     */
    private int last_page;
    private RecordCommentAdapter recordCommentAdapter;
    private int comments;
    private String coverURL;

    /**
     * Creates the image viewer and the permission helper here, bound to this Activity. Both are
     * needed by the image click handlers, and transferee is also needed by the listener
     * registration in initListener.
     */
    @Override
    public int getLayoutResId() {
        transferee =Transferee.init(this);
        rxPermissions =new RxPermissions(this);
        return R.layout.activity_circle_detail;
    }

    /**
     * The Intent extras must hold an int "id" and a "createTime" string. The time is reformatted
     * into the toolbar title, and the id builds both request URLs.
     */
    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        // The current navigation bar color is saved so that transferee's onDismiss can restore it
        // after an image preview.
        navigationBarColor = getWindow().getNavigationBarColor();
        ButterKnife.bind(this);
        recordId = getIntent().getExtras().getInt("id");
        String createTime = Utils.changeTimeType(getIntent().getExtras().getString("createTime"), "yyyy年MM月dd日 HH:mm");
        initToolBar(toolBar,true, createTime,true );
        requestNetGet(Httpurl.TimeRecord.TimeRecord + "/" + recordId, "TimeRecordDetail");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is turned off, so the layout is used only to load further comment pages.
        mSmartRefreshLayout.setEnableRefresh(false);
        getCommentData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Fills the counters and content from data, then shows exactly one kind of media. The checks
     * run in order: a video comes first, then a single image, then an image grid, then a link. If
     * a record has both a video and images, only the video is shown.
     */
    private void setUserData() {
        checkSupport.setText(String.valueOf(data.getSupports()));
        comments = data.getComments();
        checkComment.setText(String.valueOf(comments));
        checkSupport.setChecked(data.isSupported());
        if (TextUtils.isEmpty(data.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getContent());
        }
        if (data.getPlay_info() != null) {
            rlVideo.setVisibility(View.VISIBLE);
            // Only the first play-info entry's URL is given to the player, and the video base
            // cover is loaded into the player's poster image.
            mPlayer.setUp(data.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getPlayURL(), "", 0);
            Glide.with(this).load(data.getPlay_info().getVideoBase().getCoverURL()).into(mPlayer.posterImageView);

        } else if (data.getImages() != null && data.getImages().size() == 1) {
            imgPic.setVisibility(View.VISIBLE);
            PicUtils.loadThumb(this, imgPic, data.getImages().get(0));
        } else if (data.getImages() != null && data.getImages().size() > 1) {
            // Two or four images use a 2-column grid, so 4 images lay out as 2×2. Any other count
            // of at least 3 uses 3 columns, so 5 images give rows of 3 and 2.
            if (data.getImages().size() == 2 || data.getImages().size() == 4) {
                mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                mRecyclerviewPic.setLayoutManager(new GridLayoutManager(this, 3));
            }
            RecordPicAdapter adapter = new RecordPicAdapter(this, data.getImages());
            adapter.setItemClickListener(new OnItemClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onItemClick(int position) {
                    // Opens the full-screen viewer at the tapped position over the whole image
                    // list, so the user can swipe to the other images.
                    PicUtils.lookPicture(CircleDetailActivity.this, transferee, data.getImages(), position, rxPermissions);
                }
            });
            mRecyclerviewPic.setAdapter(adapter);
            mRecyclerviewPic.setVisibility(View.VISIBLE);
        } else if (data.getLink() != null) {
            // Only this branch hides the grid, single-image and video views explicitly. The other
            // branches only make their own view visible.
            rlLink.setVisibility(View.VISIBLE);
            mRecyclerviewPic.setVisibility(View.GONE);
            imgPic.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            tvLinkTitle.setText(data.getLink().getTitle());
            tvLinkDescription.setText(data.getLink().getDescription());
        }

    }

    @Override
    public void initListener() {
        // The single image always opens the viewer at index 0. That is the only image when this
        // view is shown.
        imgPic.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                PicUtils.lookPicture(CircleDetailActivity.this, transferee, data.getImages(), 0, rxPermissions);
            }
        });
        imgQuanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImgsize();
            }
        });

        // When the keyboard closes, the bottom like/comment bar comes back and the input row is
        // hidden. Keyboard-show needs no action, because the click handlers already show the input
        // row.
        KeyboardStateObserver.getKeyboardStateObserver((Activity)mContext).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                rlCommentBottom.setVisibility(View.VISIBLE);
                rlInput.setVisibility(View.GONE);
            }
        });

        // Requests the next page only while page is below last_page. For example, with last_page
        // 3, two pulls load pages 2 and 3, and a third pull marks the list as having no more data.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (page<last_page){
                    page++;
                    requestNetGet(Httpurl.TimeRecord.TimeRecordComment + recordId+"&page="+page, "GetCommentDetail",false);

                }else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });

        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                getWindow().setNavigationBarColor(navigationBarColor);
            }
        });
    }

    /**
     * Loads the comment page given by page. initView calls it while page is still 1. The record id
     * is appended directly to the comment URL, followed by "&page=".
     */
    private void getCommentData() {
        requestNetGet(Httpurl.TimeRecord.TimeRecordComment + recordId+"&page="+page, "GetCommentDetail");

    }

    /**
     * Jzvd.backPress returns true when the player handled back itself, for example by leaving full
     * screen. In that case the Activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground; onResume continues it.
        Jzvd.goOnPlayOnPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    /**
     * All Jzvd players are released before the Activity is torn down, so no video keeps playing
     * after the screen closes.
     */
    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
    @SuppressLint("CheckResult")
    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        // The parameter named data is the raw response string. In the branches below, this.data is
        // the parsed record bean. The like requests, tagged "SupportComment" and "Support", have
        // no case, so their responses are not read here.
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        switch (tag) {
            case "TimeRecordDetail":
                if (data != null) {
                    // Runs only when a body arrived. A non-200 code is passed to
                    // Utils.getErrorMsg, and no view is filled.
                    RecordDetailBean recordDetailBean = gson.fromJson(data, RecordDetailBean.class);
                    if (recordDetailBean.getCode() == 200) {
                        this.data = recordDetailBean.getData();
                        String userId = (String) SPUtils.getParam(this,"userId","");
                        // The owner's id is stored as a String, so the record's numeric user id is
                        // compared as text. Only the owner sees the more icon, which opens the
                        // delete prompt.
                        if (String.valueOf(this.data.getUser().getId()).equals(userId)){
                            imgRight.setImageResource(R.drawable.icon_group_more);
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setOnClickListener(v -> onToolExecute());
                        }
                        // The same avatar is loaded into two views, the header and the input row
                        // photo. The default user photo is used while loading and on error.
                        Glide.with(this).load(this.data.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgUserHead);
                        Glide.with(this).load(this.data.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(imgPhoto);
                        setUserData();
                        // The listener is attached only after setUserData has set the initial
                        // checked state, so that first setChecked does not send a like request.
                        // Both check and uncheck send the same request. The count shown is changed
                        // at once and is not rolled back if the request fails.
                        checkSupport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    CircleDetailActivity.this.data.setSupports(CircleDetailActivity.this.data.getSupports() + 1);
                                } else {
                                    CircleDetailActivity.this.data.setSupports(CircleDetailActivity.this.data.getSupports() - 1);
                                }
                                checkSupport.setText(String.valueOf(CircleDetailActivity.this.data.getSupports()));
                                params.clear();
                                params.put("source_type", "tweet");
                                params.put("source_id", recordId + "");
                                requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment",false);
                            }
                        });
                    }else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
            // On success, last_page is updated and the page's comments are appended. The
            // empty-state text and the list switch visibility by the size of this page alone. The
            // adapter is refreshed whether or not the code was 200.
            case "GetCommentDetail":
                if (data != null) {
                    RecordCommentBean recordCommentBean = gson.fromJson(data, RecordCommentBean.class);
                    if (recordCommentBean.getCode()==200){
                        last_page = recordCommentBean.getData().getLast_page();
                        List<RecordCommentBean.DataBeanX.DataBean> data1 = recordCommentBean.getData().getData();
                        // A null or empty page shows the "no comment" text and hides the list.
                        if (data1==null||data1.size()==0){
                            tvNoComment.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }else {
                            tvNoComment.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        }
                        if (data1 != null) {
                            allComments.addAll(data1);
                        }
                        mSmartRefreshLayout.finishLoadMore();
                    }else {
                        Utils.getErrorMsg(data);
                        // A failed or missing page rolls page back, so the next load-more asks for
                        // the same page again.
                        onCommentPageFailed();
                    }
                    setCommentAdapter();
                } else {
                    onCommentPageFailed();
                }
                break;
            // On success, the input is cleared and the comment counter goes up by one. The new
            // comment is then read from the response's nested data.data object and put at the top
            // of the list, so it shows without reloading the pages.
            case "PublishComment":
                if (data != null) {
                    BaseDataBean baseDataBean = gson.fromJson(data, BaseDataBean.class);
                    if (baseDataBean.getCode()==200){
                        mEdittext.setText("");
                        this.data.setComments(this.data.getComments()+1);
                        checkComment.setText(String.valueOf(this.data.getComments()));
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject dataJson = jsonObject.optJSONObject("data");
                            JSONObject commentJson = dataJson.optJSONObject("data");
                            RecordCommentBean.DataBeanX.DataBean dataBean = gson.fromJson(commentJson.toString(), RecordCommentBean.DataBeanX.DataBean.class);
                            allComments.add(0,dataBean);
                            tvNoComment.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            setCommentAdapter();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
            // After the server confirms deletion, an EventBus event carrying the record id is
            // posted, and then the screen closes.
            case "DeleteRecord":
                if (data != null) {
                    BaseDataBean baseDataBean = gson.fromJson(data, BaseDataBean.class);
                    if (baseDataBean.getCode()==200){
                        EventBus.getDefault().post(new EventBean("deleteRecord",String.valueOf(recordId)));
                        finish();

                    }else {
                        Utils.getErrorMsg(data);
                    }
                }
                break;
        }

    }

    /**
     * Undoes the page++ done by load-more, but never goes below 1. It always ends the load-more
     * animation, so the footer does not stay spinning.
     */
    private void onCommentPageFailed() {
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * The adapter is created once over allComments. Later changes to that list are shown only
     * through notifyDataSetChanged, so every change to allComments has to be followed by this
     * call.
     */
    private void setCommentAdapter() {
        if (recordCommentAdapter==null){
            recordCommentAdapter = new RecordCommentAdapter(this, allComments);
            recordCommentAdapter.setListener(this);
            mRecyclerview.setAdapter(recordCommentAdapter);
        }else {
            recordCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * img_right is bound here, but it has no case. In the detail response, setOnClickListener
     * replaces this binding with the owner-only delete handler.
     */
    @OnClick({R.id.img_send_comments, R.id.rl_comment_bottom, R.id.rl_link,R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_send_comments:
                // Sending adds content, source_type and source_id to params without clearing them.
                // It therefore relies on parent_id and to_user_id having been put in when the
                // input row was opened.
                if (!TextUtils.isEmpty(mEdittext.getText().toString())) {
                    Tools.hideInput(this);
                    params.put("source_type", "tweet");
                    params.put("content", mEdittext.getText().toString());
                    params.put("source_id", String.valueOf(recordId));
                    requestNetPost(Httpurl.TimeRecord.PublishComment, params, "PublishComment");
                } else {
                    ToastUtil.show("评论内容不能为空");
                }

                break;
            case R.id.rl_comment_bottom:
                // A reply to the record itself uses parent_id and to_user_id "0". These are set
                // only after the login check passes.
                if (LoginUtils.isNotNeedLogin(this)) {
                    params.clear();
                    params.put("parent_id", "0");
                    params.put("to_user_id", "0");
                    rlInput.setVisibility(View.VISIBLE);
                    tvUser.setText("此动态：");
                    showCommentEdit();
                }
                break;
            case R.id.rl_link:
                // Opens the link in H5DetailActivity, passing the link's site as "url" along with
                // its title.
                if (data.getLink() != null){
                    Bundle bundle =new Bundle();
                    bundle.putString("url",data.getLink().getSite());
                    bundle.putString("title",data.getLink().getTitle());
                    ActivityUtils.jumpToActivity(this,H5DetailActivity.class,bundle);
                }

        }
    }

    /**
     * Toggles the input panel between 103dp and 306dp high and swaps the icon to match. isBig
     * records which height is showing.
     */
    private void setImgsize() {
        if (isBig) {
            ViewGroup.LayoutParams linearParams = rlKeyboard.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = Utils.dp2px(mContext, 103);
            rlKeyboard.setLayoutParams(linearParams);
            imgQuanping.setImageResource(R.mipmap.img_quanping);
            isBig = false;
        } else {
            ViewGroup.LayoutParams linearParams = rlKeyboard.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = Utils.dp2px(mContext, 306);
            rlKeyboard.setLayoutParams(linearParams);
            imgQuanping.setImageResource(R.mipmap.img_no_quanping);
            isBig = true;

        }
    }


    /**
     * On API 12–18 the decor view's system UI visibility is set. On API 19 and above, immersive
     * and hide-navigation flags are written to the window attributes instead. The local params
     * here hides the inherited params map.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().setAttributes(params);

        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled, so only its two buttons close
     * it. Cancel does nothing.
     */
    @Override
    public void onToolExecute() {
        super.onToolExecute();
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMsg("是否确定永久删除此条动态")
                .setNegativeButton("取消", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.clear();
                        // The delete is sent as a POST carrying a "_method" field set to "DELETE",
                        // to the same record URL that the detail was loaded from.
                        params.put("_method", "DELETE");
                        requestNetPost(Httpurl.TimeRecord.TimeRecord + "/" + recordId, params, "DeleteRecord");
                    }
                }).show();

    }
    /**
     * Likes the comment at this position in allComments by sending its id with source_type
     * "comment". params is cleared first, so no fields from another request are left in it.
     */
    @Override
    public void support(int position) {
        params.clear();
        params.put("source_type","comment");
        params.put("source_id",String.valueOf(allComments.get(position).getId()));
        requestNetPost(Httpurl.TimeRecord.Support, params,"Support",false);
    }

    /**
     * Prepares a reply to the comment at this position. parent_id is set to that comment's id and
     * to_user_id to its author, and the label shows the author's name. The send handler then adds
     * the text.
     */
    @Override
    public void comment(int position) {
        if (LoginUtils.isNotNeedLogin(this)) {
            params.clear();
            params.put("parent_id", String.valueOf(allComments.get(position).getId()));
            params.put("to_user_id", String.valueOf(allComments.get(position).getUser_id()));
            rlInput.setVisibility(View.VISIBLE);
            tvUser.setText(allComments.get(position).getUser().getName() + "：");
            showCommentEdit();
        }
    }

    /**
     * Focus is requested first, so the keyboard opened next types into the comment field.
     */
    private void showCommentEdit() {
        mEdittext.requestFocus();
        Tools.showInput(this);
    }
}
