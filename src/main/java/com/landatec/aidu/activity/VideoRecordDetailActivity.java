/*
 * Shows one recorded video item and lets the user play it, support it, comment on it or delete it.
 * initView reads the record id and creation time from the intent extras and builds a looping
 * VideoView in code. initData fetches the record's detail. loadNetResult stores the detail in data
 * and calls startPlay, which sizes the cover image, attaches the player and fills in the counts.
 * The click handlers and the comment dialog change data and the checkboxes locally, and post
 * EventBus events so other screens can refresh; a confirmed delete posts "deleteRecord" and closes
 * the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.RecordDetailBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.tiktok.TikTokController;
import com.landatec.aidu.tiktok.TikTokRenderViewFactory;
import com.landatec.aidu.tiktok.TikTokView;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.dialog.bottomsheetdialog.VideoCommentDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.yc.videocache.cache.PreloadManager;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoRecordDetailActivity extends BaseTransparentActivity {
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
    @BindView(R.id.tiktok_View)
    TikTokView tiktokView;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    /**
     * Created in initView rather than bound from the layout; it only enters the view tree when
     * startPlay adds it to rlBody.
     */
    private VideoView mVideoView;
    private TikTokController mController;
    private int recordId;
    /**
     * Stays null until a detail response with code 200 arrives, so every click path that reads it
     * checks for null first.
     */
    private RecordDetailBean.DataBean data;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The intent must carry extras; if "recordId" is absent, Bundle.getInt returns 0 and that
        // id is used in the request URL.
        recordId = this.getIntent().getExtras().getInt("recordId");
        String changeTimeType = Utils.changeTimeType(getIntent().getExtras().getString("createTime"), "yyyy年MM月dd日 HH:mm");
        initToolBar(toolBar, true, changeTimeType, false);

        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // Looping makes the clip restart by itself instead of stopping at its end.
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
        //把控制层赋给VideoView
        mVideoView.setVideoController(mController);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The record id is appended as a path segment, and the "TimeRecordDetail" tag routes the
        // reply to the matching case in loadNetResult.
        requestNetGet(Httpurl.TimeRecord.TimeRecord + "/" + recordId, "TimeRecordDetail");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_record_detail;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "TimeRecordDetail":
                // A null json (a failed request) falls through silently, so data stays null and
                // nothing plays.
                if (json != null) {
                    RecordDetailBean bean = gson.fromJson(json, RecordDetailBean.class);
                    if (bean.getCode() == 200) {
                        data = bean.getData();
                        startPlay();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "DeleteRecord":
                if (json != null) {
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        // The id is sent as a string so listening screens can drop the deleted
                        // item before this one closes.
                        EventBus.getDefault().post(new EventBean("deleteRecord", String.valueOf(recordId)));
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void startPlay() {
        ImageView coverView = tiktokView.findViewById(R.id.iv_thumb);
        // Uses only the first play-info entry for both the size and the URL below; an empty list
        // would throw here.
        TimeRecordBean.DataBeanX.DataBean.PlayInfoBeanX.PlayInfoListBean.PlayInfoBean videoBean = this.data.getPlay_info().getPlayInfoList().getPlayInfo().get(0);
        int hh = videoBean.getHeight();
        int ww = videoBean.getWidth();
        // The cast requires the cover image's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) coverView.getLayoutParams();
        // A landscape video is shown at full screen width with its height scaled to match, for
        // example 1920x1080 on a 1080px-wide screen gives 1080*1080/1920 = 607 px after integer
        // division; multiplying before dividing keeps that precision. A portrait or square video
        // fills the parent instead (-1 is MATCH_PARENT).
        if (ww > hh) {
            lp.width = this.getResources().getDisplayMetrics().widthPixels;
            lp.height = lp.width * hh / ww;
            lp.gravity = Gravity.CENTER;
            coverView.setLayoutParams(lp);
        } else {
            lp = new FrameLayout.LayoutParams(-1, -1);
            lp.gravity = Gravity.CENTER;
            coverView.setLayoutParams(lp);
        }
        Glide.with(this).load(this.data.getPlay_info().getVideoBase().getCoverURL()).placeholder(android.R.color.black).into(coverView);
        // Releasing stops any earlier playback, and detaching lets the same view be added again,
        // since Android refuses to add a view that still has a parent.
        mVideoView.release();
        removeViewFormParent(mVideoView);
        // Plays the URL that PreloadManager hands back rather than the raw play URL.
        String proxyUrl = PreloadManager.getInstance(this).getPlayUrl(this.data.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getPlayURL());
        mVideoView.setUrl(proxyUrl);
        mController.addControlComponent(tiktokView, true);
        // Index 0 places the video behind rlBody's other children, so the overlay and the bottom
        // bar are drawn on top of it.
        rlBody.addView(mVideoView, 0);
        mVideoView.start();

        mCheckboxComment.setText(this.data.getComments() + "");
        mCheckboxSupport.setText(this.data.getSupports() + "");
        // The checked state comes from the server here; after this point the click handlers change
        // it locally.
        mCheckboxSupport.setChecked(this.data.isSupported());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns off the light status bar while this screen is visible; onStop turns it back on.
        setAndroidNativeLightStatusBar(this, false);
        if (null != mVideoView) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoView) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mVideoView) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player consume the back press first, for example to leave fullscreen; the
        // activity closes only if the player does not handle it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Only detaches from a FrameLayout parent; a view with any other kind of parent is left
     * attached.
     */
    public void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @OnClick({R.id.tv_show_comment, R.id.img_right, R.id.back, R.id.mCheckbox_comment, R.id.mCheckbox_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_comment:
            case R.id.mCheckbox_comment:
                // Comment clicks are ignored until the detail has loaded.
                if (data == null) break;
                showCommentDialog();
                break;
            case R.id.mCheckbox_support:
                // The CheckBox has already flipped itself on click, so flipping it again undoes
                // that while there is no data.
                if (data == null) {
                    mCheckboxSupport.setChecked(!mCheckboxSupport.isChecked());
                    break;
                }
                // Updates the UI optimistically before the request: supports 5 and not supported
                // becomes supported with 6, and a second click returns it to 5.
                data.setSupported(!data.isSupported());
                if (data.isSupported()) {
                    data.setSupports(data.getSupports() + 1);
                } else {
                    data.setSupports(data.getSupports() - 1);
                }
                mCheckboxSupport.setChecked(data.isSupported());
                mCheckboxSupport.setText(data.getSupports() + "");
                // params is a shared map, so it is cleared to drop keys from earlier requests.
                params.clear();
                params.put("source_type", "tweet");
                params.put("source_id", String.valueOf(data.getId()));
                // No case in loadNetResult handles the "SupportComment" tag, so only the base
                // class sees this reply.
                requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment", false);

                // Tells other screens holding this record to refresh its support state.
                EventBus.getDefault().post(new RefreshRecordBean(data.getId(), "support"));
                break;
        }
    }

    private void showCommentDialog() {
        VideoCommentDialog dialog = new VideoCommentDialog(this);
        dialog.setData(data.getId(), data.isSupported());
        dialog.setCallBack(new VideoCommentDialog.DialogcallBack() {
            @Override
            public void support() {
                // Repeats the checkbox toggle logic so the bottom bar matches a support made
                // inside the dialog; unlike the checkbox path, no request is sent from here.
                data.setSupported(!data.isSupported());
                mCheckboxSupport.setChecked(data.isSupported());
                if (data.isSupported()) {
                    data.setSupports(data.getSupports() + 1);
                } else {
                    data.setSupports(data.getSupports() - 1);
                }
                mCheckboxSupport.setText(String.valueOf(data.getSupports()));

                EventBus.getDefault().post(new RefreshRecordBean(data.getId(), "support"));
            }

            @Override
            public void comment() {
                // Counts the new comment locally, so the number updates without fetching the
                // detail again.
                data.setComments(data.getComments() + 1);
                mCheckboxComment.setText(String.valueOf(data.getComments()));
            }
        });
        dialog.show();
    }

    //点击删除标签
    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The delete request is sent only from the positive button; the negative button's listener
        // does nothing, and the dialog cannot be cancelled any other way.
        new IosAlertDialog(this)
                .builder()
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMsg("是否确定永久删除此条动态")
                .setNegativeButton(
                        "取消",
                        R.color.dialog_ios_button_blue,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                .setPositiveButton(
                        "确定",
                        R.color.dialog_ios_button_blue,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                params.clear();
                                // The "_method" field asks the server to handle this POST as a
                                // DELETE; the reply comes back under the "DeleteRecord" tag.
                                params.put("_method", "DELETE");
                                requestNetPost(Httpurl.TimeRecord.TimeRecord + "/" + recordId, params, "DeleteRecord");
                            }
                        }).show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

}
