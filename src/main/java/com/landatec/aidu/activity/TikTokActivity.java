/*
 * Shows a vertical feed of short videos, one page at a time, starting from the record whose id
 * arrives in the intent extra "recordId". A single VideoView is created once and moved into
 * whichever page is selected. ViewPagerLayoutManager reports page changes, and startPlay then
 * detaches the player, points it at the new item's URL and restarts it, while mCurPos tracks the
 * playing item. Pull-to-refresh and load-more ask for neighbouring records around the first or
 * last loaded id. The field type records the direction of that request, so loadNetResult and
 * addData know whether to prepend or append. Support and comment counts on the bottom bar are
 * edited locally and broadcast through EventBus.
 */
package com.landatec.aidu.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dueeeke.videoplayer.player.VideoView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.RecordVideoListBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.tiktok.BottomSeekbarControlView;
import com.landatec.aidu.tiktok.OnViewPagerListener;
import com.landatec.aidu.tiktok.TikTokAdapter;
import com.landatec.aidu.tiktok.TikTokController;
import com.landatec.aidu.tiktok.TikTokRenderViewFactory;
import com.landatec.aidu.tiktok.ViewPagerLayoutManager;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.weight.dialog.bottomsheetdialog.VideoCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.yc.videocache.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TikTokActivity extends BaseTransparentActivity {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_show_comment)
    TextView tvShowComment;
    @BindView(R.id.mCheckbox_comment)
    CheckBox mCheckboxComment;
    @BindView(R.id.mCheckbox_support)
    CheckBox mCheckboxSupport;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    private TikTokAdapter mTikTokAdapter;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Page that onInitComplete plays first; it is never changed in this class, so the first loaded
     * item autoplays.
     */
    private int mIndex = 0;
    private TikTokController mController;
    private VideoView mVideoView;
    /**
     * Index in mVideoList of the item now playing. addData shifts it when items are prepended so
     * it keeps pointing at the same video, and the bottom-bar handlers read and edit that item.
     */
    private int mCurPos;
    /**
     * The same list instance is handed to TikTokAdapter and mutated in place before the adapter is
     * notified, so it must not be reassigned.
     */
    private List<RecordVideoListBean.DataBeanX.DataBean> mVideoList = new ArrayList<>();
    /**
     * Direction of the latest paging request: empty for the initial load, "last" after a refresh
     * (earlier items) and "next" after a load-more. It is never reset, so each response is read
     * according to the most recent gesture.
     */
    private String type = "";
    /**
     * Id of the record to open on; it is sent as start_id in the first request.
     */
    private int recordId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
        settoolBar(toolBar);
        // The launching intent must carry extras; if the "recordId" key is absent, getInt yields
        // 0.
        recordId = getIntent().getExtras().getInt("recordId");
        // One player is reused for every page; startPlay moves it between page containers instead
        // of creating one per item.
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // Looping keeps the current video repeating until the user swipes to another page.
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        BottomSeekbarControlView bottomSeekbarControlView = new BottomSeekbarControlView(this);
        mController.addControlComponent(bottomSeekbarControlView);
        // Load-more runs only on an explicit pull, not automatically when the end of the list is
        // reached.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mVideoView.setVideoController(mController);
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guide overlay appears once: the flag is cleared right after the overlay is shown, so
        // later launches skip it.
        if ((Boolean) SPUtils.getChatParam(this, "isFirstTiktok", true)) {
            Glide.with(this).load(R.mipmap.tiktok_remind).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {//如果图片是gif需要设置gif循环的次数 否则默认是1次
                        GifDrawable drawable = (GifDrawable) resource;
                        drawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                    }
                    // Returning false lets Glide go on to set the drawable into imgGuide.
                    return false;
                }
            }).into(imgGuide);
            llGuide.setVisibility(View.VISIBLE);
            SPUtils.setChatParam(this, "isFirstTiktok", false);
        }
        // Initial load. type is still empty here, so loadNetResult neither trims the result nor
        // stops a spinner, and addData appends the items.
        requestNetGet(Httpurl.TimeRecord.videList + "?start_id=" + recordId, "videList");
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With nothing loaded there is no id to page from, so the spinner is closed at
                // once.
                if (mVideoList.isEmpty()) {
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                type = "next";
                // Pages forward from the id of the last loaded record.
                requestNetGet(Httpurl.TimeRecord.videList + "?start_id=" + mVideoList.get(mVideoList.size() - 1).getId() + "&type=next", "videList", false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mVideoList.isEmpty()) {
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                type = "last";
                // Pages backward from the id of the first loaded record; the query says type=pre
                // while the local marker is "last".
                requestNetGet(Httpurl.TimeRecord.videList + "?start_id=" + mVideoList.get(0).getId() + "&type=pre", "videList", false);
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        BaseDataBean baseDataBean;
        RecordVideoListBean recordVideoListBean;
        switch (tag) {
            case "videList":
                // Stops whichever spinner the pending gesture started; on the initial load neither
                // is running.
                if (type.equals("last")) {
                    mSmartRefreshLayout.finishRefresh();
                } else if (type.equals("next")) {
                    mSmartRefreshLayout.finishLoadMore();
                }
                if (result != null) {
                    recordVideoListBean = gson.fromJson(result, RecordVideoListBean.class);
                    if (recordVideoListBean.getCode() == 200) {
                        if (type.equals("last")) {
                            // A one-item answer to a backward request adds nothing, and the list
                            // is left as it is.
                            if (recordVideoListBean.getData().getData().size() == 1) {
                                return;
                            }
                            // Drops the last item of a backward page before it is prepended, so a
                            // three-item reply prepends only the first two.
                            recordVideoListBean.getData().getData().remove(recordVideoListBean.getData().getData().size() - 1);
                        } else if (type.equals("next")) {
                            if (recordVideoListBean.getData().getData().size() == 1) {
                                // A one-item answer to a forward request is treated as the end of
                                // the feed, which also stops further load-more.
                                mSmartRefreshLayout.setNoMoreData(true);
                                return;
                            }
                            // Drops the first item of a forward page, so a three-item reply
                            // appends only the last two.
                            recordVideoListBean.getData().getData().remove(0);
                        }
                        addData(recordVideoListBean.getData().getData());
                    }
                }
                break;
            case "attentionUser":
                if (result != null) {
                    baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    baseDataBean.getCode();
                }

                break;
        }
    }

    private void initRecyclerView() {
        mTikTokAdapter = new TikTokAdapter(mVideoList, this);
        mTikTokAdapter.setAttentionCallBack(new TikTokAdapter.AttentionCallBack() {
            @Override
            public void attention(int position) {
                // Acts only when LoginUtils.isNotNeedLogin passes.
                if (LoginUtils.isNotNeedLogin(TikTokActivity.this)) {
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(mVideoList.get(position).getUser().getId()));
                    // Follows the item's author. The broadcast below carries the author id with
                    // "attention" and is sent without waiting for the server reply.
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);
                    EventBus.getDefault().post(new RefreshRecordBean(mVideoList.get(position).getUser().getId(), "attention"));
                }
            }
        });
        // Vertical layout manager whose listener, set below, drives playback.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e("---", "播放---onInitComplete");
                //自动播放第一条
                startPlay(mIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the page that is already playing must not restart it.
                if (mCurPos == position) {
                    return;
                }
                // Ignores page events that arrive while the list is still empty.
                if (mVideoList.size() > 0) {
                    startPlay(position);
                }
            }
        });
    }

    private void startPlay(int position) {
        // Takes the holder from the RecyclerView's first child, so the selected page must be child
        // 0. The adapter must also store each VideoHolder as its item view's tag.
        TikTokAdapter.VideoHolder viewHolder = (TikTokAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
        // The old stream is stopped and the player detached before it is re-parented, because a
        // View can have only one parent.
        mVideoView.release();
        removeViewFormParent(mVideoView);
        RecordVideoListBean.DataBeanX.DataBean dataBean = mVideoList.get(position);
        // Uses the first play-info entry of the item, passed through PreloadManager to get the URL
        // given to the player.
        String playUrl = PreloadManager.getInstance(this).getPlayUrl((dataBean.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getPlayURL()));
        mVideoView.setUrl(playUrl); //设置视频地址
        // Attaches the page's own overlay view to the shared controller.
        mController.addControlComponent(viewHolder.mTikTokView, true);
        // Index 0 places the video beneath the page's other children in its container.
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // mCurPos is set only after the switch; the bottom bar then shows the new item's counts
        // and support state.
        mCurPos = position;
        mCheckboxComment.setText(mVideoList.get(mCurPos).getComments() + "");
        mCheckboxSupport.setText(mVideoList.get(mCurPos).getSupports() + "");
        mCheckboxSupport.setChecked(mVideoList.get(mCurPos).isIsSupported());
    }

    public void addData(List<RecordVideoListBean.DataBeanX.DataBean> mData) {
        // For an append the insert position is the old size: 10 items plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        int oldSize = mVideoList.size();
        if (type.equals("last")) {
            mVideoList.addAll(0, mData);
            // Prepending shifts the playing item, so mCurPos moves by the number inserted: playing
            // index 2 with 5 items prepended becomes 7.
            mCurPos += mData.size();
        } else {
            this.mVideoList.addAll(mData);
        }
        // Reports only the inserted range.
        mTikTokAdapter.notifyItemRangeInserted(type.equals("last") ? 0 : oldSize, mData.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns off light status-bar mode while this screen is visible; onStop turns it back on.
        setAndroidNativeLightStatusBar(TikTokActivity.this, false);
        if (mVideoView != null) {
            // The player resumes and pauses together with the activity, so playback stops while
            // the screen is in the background.
            mVideoView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        setAndroidNativeLightStatusBar(TikTokActivity.this, true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Frees the player when the activity is destroyed.
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first; the activity closes only if the player does not
        // consume it or was never created.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    /**
     * 移除View
     */
    public void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        // Page containers are FrameLayouts; a view under any other type of parent is left where it
        // is.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @OnClick({R.id.back, R.id.tv_show_comment, R.id.mCheckbox_comment, R.id.mCheckbox_support, R.id.ll_guide})
    public void onViewClicked(View view) {
        // One handler serves all five bound clicks; tv_show_comment and the comment checkbox both
        // open the dialog.
        switch (view.getId()) {
            case R.id.tv_show_comment:
            case R.id.mCheckbox_comment:
                showCommentDialog();
                break;
            case R.id.mCheckbox_support:
                if (LoginUtils.isNotNeedLogin(this)) {
                    // Flips the item's support flag and moves its count by one in the same
                    // direction. It then sends the toggle to the server and broadcasts the item id
                    // with "support", updating the UI before any reply.
                    mVideoList.get(mCurPos).setIsSupported(!mVideoList.get(mCurPos).isIsSupported());
                    if (mVideoList.get(mCurPos).isIsSupported()) {
                        mVideoList.get(mCurPos).setSupports(mVideoList.get(mCurPos).getSupports() + 1);
                    } else {
                        mVideoList.get(mCurPos).setSupports(mVideoList.get(mCurPos).getSupports() - 1);
                    }
                    // The checkbox is set from the model, because the click has already flipped
                    // its own checked state.
                    mCheckboxSupport.setChecked(mVideoList.get(mCurPos).isIsSupported());
                    mCheckboxSupport.setText(mVideoList.get(mCurPos).getSupports() + "");
                    params.clear();
                    params.put("source_type", "tweet");
                    params.put("source_id", String.valueOf(mVideoList.get(mCurPos).getId()));
                    requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment", false);
                    EventBus.getDefault().post(new RefreshRecordBean(mVideoList.get(mCurPos).getId(), "support"));
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_guide:
                // Tapping the guide hides it; it is shown only on the first launch.
                llGuide.setVisibility(View.GONE);
                break;
        }
    }

    private void showCommentDialog() {
        VideoCommentDialog dialog = new VideoCommentDialog(TikTokActivity.this);
        // The dialog is bound to the item playing when it opens, and its callbacks edit
        // mVideoList.get(mCurPos).
        dialog.setData(mVideoList.get(mCurPos).getId(), mVideoList.get(mCurPos).isIsSupported());
        dialog.setCallBack(new VideoCommentDialog.DialogcallBack() {
            @Override
            public void support() {
                // Mirrors the bottom-bar support toggle but sends no request here; only local
                // state and the broadcast change.
                if (LoginUtils.isNotNeedLogin(TikTokActivity.this)) {
                    mVideoList.get(mCurPos).setIsSupported(!mVideoList.get(mCurPos).isIsSupported());
                    mCheckboxSupport.setChecked(mVideoList.get(mCurPos).isIsSupported());
                    if (mVideoList.get(mCurPos).isIsSupported()) {
                        mVideoList.get(mCurPos).setSupports(mVideoList.get(mCurPos).getSupports() + 1);
                    } else {
                        mVideoList.get(mCurPos).setSupports(mVideoList.get(mCurPos).getSupports() - 1);
                    }
                    mCheckboxSupport.setText(String.valueOf(mVideoList.get(mCurPos).getSupports()));
                    EventBus.getDefault().post(new RefreshRecordBean(mVideoList.get(mCurPos).getId(), "support"));
                }
            }


            @Override
            public void comment() {
                if (LoginUtils.isNotNeedLogin(TikTokActivity.this)) {
                    // Adds one to the displayed comment count when the dialog reports a new
                    // comment.
                    mVideoList.get(mCurPos).setComments(mVideoList.get(mCurPos).getComments() + 1);
                    mCheckboxComment.setText(String.valueOf(mVideoList.get(mCurPos).getComments()));
                }
            }
        });
        dialog.show();
    }
}
