/*
 * Shows a record's comment list in a bottom sheet and lets the user post comments, reply to one,
 * and support the record or a comment. setData(id, shou) comes first: it stores the record id and
 * loads page 1. loadResult appends each page to dataList, which the single RecordCommentAdapter
 * displays. The shared params map carries the reply target from the comment triggers to the send
 * click. Accepted comments and support taps go out through DialogcallBack, so setCallBack() must
 * precede them; count changes are also posted on EventBus as RefreshRecordBean.
 */
package com.landatec.aidu.weight.dialog.bottomsheetdialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecordCommentAdapter;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.RecordCommentBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.OkHttpUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频评论
 */
public class VideoCommentDialog extends BottomSheetDialog implements RecordCommentAdapter.CommentListener {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_show_comment)
    TextView tvShowComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_bottom_input)
    RelativeLayout rlBottomInput;
    @BindView(R.id.view_edit_bg)
    View viewEditBg;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.edit_comment)
    EditText editComment;
    Context context;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Last comment-page response; PublishComment handling also uses it to raise the shown total.
     */
    private RecordCommentBean recordCommentBean;
    /**
     * Record id, sent with every list request and as source_id for record comments and support.
     */
    int recordId;
    private OkHttpUtils okHttpUtils;
    DialogcallBack dialogcallBack;
    /**
     * Page last requested; onLoadMore increments it and steps back when the request fails.
     */
    int page = 1;
    /**
     * Last page number from the latest list response; 0 until one arrives, so load more stops at
     * once before then.
     */
    private int last_page;
    /**
     * All comments loaded so far, in page order, with newly posted ones inserted at the front; the
     * adapter holds this same list, so it is changed in place.
     */
    List<RecordCommentBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private RecordCommentAdapter recordCommentAdapter;
    /**
     * Shared request body: cleared and refilled by the reply triggers and support actions, then
     * extended by the send click.
     */
    Map<String, String> params = new HashMap<>();


    public VideoCommentDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public VideoCommentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getScreenHeight may return 0, and 1920 is used then; the window is two thirds of it,
        // e.g. 1920 / 3 * 2 = 1280 px.
        int screenHeight = getScreenHeight(getContext());
        if (screenHeight == 0) {
            screenHeight = 1920;
        }
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight / 3) * 2);


        // Keeps the keyboard shown when the window gains focus and pans the window instead of
        // resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog_video_comment, null, false);
        setContentView(view);
        // setContentView placed the view in the sheet container, so the behavior is taken from
        // that parent.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The peek height is the full display height, taller than the window set in onCreate, so
        // even collapsed the sheet shows all of it.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        okHttpUtils = new OkHttpUtils(context);
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Only load-more paging is used; pull to refresh is off and onRefresh does nothing.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("没有更多评论了~");
        // The cast needs an Activity context; only keyboard hide is handled, closing the input
        // overlay so no empty input bar remains.
        KeyboardStateObserver keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver((Activity) context);
        keyboardStateObserver.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                viewEditBg.setVisibility(View.GONE);
                rlBottomInput.setVisibility(View.GONE);
            }
        });

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: page 1 with last_page 3 requests page 2; at page 3 of 3 the footer
                // switches to its no-more state.
                if (page < last_page) {
                    page++;
                    okHttpUtils.doHttpGet(Httpurl.TimeRecord.TimeRecordComment + recordId + "&page=" + page, new OkHttpUtils.httpCallBack() {
                        @Override
                        public void doCallBack(boolean isSuccess, String response) {
                            if (isSuccess) {
                                loadResult(response, "TimeRecordComment");
                            } else {
                                // Rolls back so the next scroll retries the same page.
                                page--;
                                mRecyclerview.loadMoreComplete();
                            }
                        }
                    });

                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // At the top of the list parents may intercept, so a downward drag moves the
                // sheet; otherwise the list keeps the gesture. Returning false leaves normal
                // handling to the list.
                if (!mRecyclerview.canScrollVertically(-1)) {
                    mRecyclerview.requestDisallowInterceptTouchEvent(false);
                    Log.e("---dialog", "false");
                } else {
                    mRecyclerview.requestDisallowInterceptTouchEvent(true);
                    Log.e("---dialog", "true");
                }
                return false;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private int getWindowHeight() {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Full display height in pixels, used as the peek height.
        return dm.heightPixels;
    }

    /**
     * @param shou  是否已支持
     */
    public void setData(int id, boolean shou) {
        // Sending and support both use recordId, so they rely on this having run.
        recordId = id;
        // Only sets the supported look; false leaves the button as laid out.
        if (shou) {
            tvSupport.setText("一起加油");
            tvSupport.setClickable(false);
            tvSupport.setBackgroundResource(R.drawable.shape_angle_19_ff9b37);
        }
        // Loads the current page, which is 1 for a new dialog.
        requestComment();
    }

    /**
     * 请求评论列表
     */
    private void requestComment() {
        okHttpUtils.doHttpGet(Httpurl.TimeRecord.TimeRecordComment + recordId + "&page=" + page, new OkHttpUtils.httpCallBack() {
            @Override
            public void doCallBack(boolean isSuccess, String response) {
                // A failed request is ignored here; no adapter is set.
                if (isSuccess) {
                    loadResult(response, "TimeRecordComment");
                }
            }
        });

    }


    private void loadResult(String response,String tag) {
        Gson gson = new Gson();
        switch (tag) {
            case "TimeRecordComment":
                // data holds last_page, total and the comments of this page.
                recordCommentBean = gson.fromJson(response, RecordCommentBean.class);
                if (recordCommentBean.getCode() == 200) {
                    last_page = recordCommentBean.getData().getLast_page();
                    List<RecordCommentBean.DataBeanX.DataBean> data = recordCommentBean.getData().getData();
                    // The server's total replaces the shown count and is posted with the record id
                    // so listeners can update their count.
                    tvCommentNum.setText(recordCommentBean.getData().getTotal() + " 留言");
                    RefreshRecordBean refreshRecordBean = new RefreshRecordBean(recordId, "comment");
                    refreshRecordBean.setCommentNum(recordCommentBean.getData().getTotal());
                    EventBus.getDefault().post(refreshRecordBean);
                    // Visibility follows this page's data only.
                    if (data == null || data.size() == 0) {
                        mRecyclerview.setVisibility(View.GONE);
                    } else {
                        mRecyclerview.setVisibility(View.VISIBLE);
                    }
                    if (data != null) {
                        dataList.addAll(data);
                    }
                    // Ends the load-more spinner after the page is appended.
                    mRecyclerview.loadMoreComplete();
                } else {
                    Utils.getErrorMsg(response);
                }
                // Runs for any code, so the adapter exists after the first response arrives.
                setCommentAdapter();
                break;
            case "PublishComment":
                // Relies on setCallBack() having been called. A refused comment keeps its text
                // and is not counted.
                if (gson.fromJson(response, BaseDataBean.class).getCode() != 200) {
                    Utils.getErrorMsg(response);
                    break;
                }
                editComment.setText("");
                dialogcallBack.comment();
                EventBus.getDefault().post(new RefreshRecordBean(recordId, "comment"));
                //刷新当前item 评论
                try {
                    // The new comment is expected under data.data; if it is absent the counter
                    // still grows but no row is added.
                    JSONObject dataObj = new JSONObject(response).optJSONObject("data");
                    JSONObject dataBean = dataObj == null ? null : dataObj.optJSONObject("data");
                    if (dataBean != null) {
                        RecordCommentBean.DataBeanX.DataBean bean = gson.fromJson(dataBean.toString(), RecordCommentBean.DataBeanX.DataBean.class);
                        dataList.add(0, bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (recordCommentBean != null && recordCommentBean.getData() != null) {
                    // The total is raised locally instead of refetched, e.g. 12 shown becomes 13.
                    recordCommentBean.getData().setTotal(recordCommentBean.getData().getTotal() + 1);
                    tvCommentNum.setText(recordCommentBean.getData().getTotal() + " 留言");
                }
                mRecyclerview.setVisibility(View.VISIBLE);
                setCommentAdapter();
                break;
        }
    }

    private void setCommentAdapter() {
        // Built once around dataList; later calls only notify, which works because dataList is
        // never replaced.
        if (recordCommentAdapter == null) {
            recordCommentAdapter = new RecordCommentAdapter(context, dataList);
            recordCommentAdapter.setListener(this);
            mRecyclerview.setAdapter(recordCommentAdapter);
        } else {
            recordCommentAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void support(int position) {
        // Runs only when LoginUtils.isNotNeedLogin returns true; the response is only logged and
        // nothing on screen changes. Clearing params also drops any reply target.
        if (LoginUtils.isNotNeedLogin(context)) {
            params.clear();
            params.put("source_type", "comment");
            params.put("source_id", String.valueOf(dataList.get(position).getId()));
            okHttpUtils.doHttpPost(Httpurl.TimeRecord.Support, params, new OkHttpUtils.httpCallBack() {
                @Override
                public void doCallBack(boolean isSuccess, String response) {
                    Log.e("--su-", response);
                }
            });
        }
    }

    @Override
    public void comment(int position) {
        // Replies take parent_id and to_user_id from the tapped comment, and the hint shows its
        // author's name.
        params.clear();
        params.put("parent_id", String.valueOf(dataList.get(position).getId()));
        params.put("to_user_id", String.valueOf(dataList.get(position).getUser_id()));
        editComment.setHint("回复 :" + dataList.get(position).getUser().getName());
        showCommentEdit();
    }

    @OnClick({R.id.tv_send, R.id.tv_support, R.id.tv_show_comment, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_comment:
                params.clear();
                // A top-level comment uses 0 for both parent and recipient.
                params.put("parent_id", "0");
                params.put("to_user_id", "0");
                editComment.setHint("");
                showCommentEdit();
                break;
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_send:
                if (LoginUtils.isNotNeedLogin(context)) {
                    if (!TextUtils.isEmpty(editComment.getText().toString())) {
                        //记录id //source_type
                        params.put("source_type", "tweet");
                        params.put("content", editComment.getText().toString());
                        params.put("source_id", String.valueOf(recordId));
                        // The input keeps its text until the server accepts the comment.
                        okHttpUtils.doHttpPost(Httpurl.TimeRecord.PublishComment, params, new OkHttpUtils.httpCallBack() {
                            @Override
                            public void doCallBack(boolean isSuccess, String response) {
                                if (isSuccess) {
                                    loadResult(response,"PublishComment");
                                }
                            }
                        });
                        Tools.hideInput((Activity) context);
                    } else {
                        ToastUtil.show("评论内容不能为空");
                    }
                    // Runs for both sent and empty input, hiding the keyboard from the focused
                    // view's window.
                    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        View v = getCurrentFocus();
                        IBinder binder = v.getWindowToken();
                        manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }
                break;
            case R.id.tv_support:
                if (LoginUtils.isNotNeedLogin(context)) {
                    params.clear();
                    params.put("source_type", "tweet");
                    params.put("source_id", String.valueOf(recordId));
                    // No callback is passed; the button switches to its supported state and the
                    // host is notified at once, whatever the server returns.
                    okHttpUtils.doHttpPost(Httpurl.TimeRecord.Support, params, null);
                    tvSupport.setText("一起加油");
                    tvSupport.setClickable(false);
                    tvSupport.setBackgroundResource(R.drawable.shape_angle_19_ff9b37);
                    dialogcallBack.support();
                }

                break;
        }
    }

    private void showCommentEdit() {
        // Runs only when LoginUtils.isNotNeedLogin returns true; otherwise nothing is shown.
        if (LoginUtils.isNotNeedLogin(context)) {
            viewEditBg.setVisibility(View.VISIBLE);
            rlBottomInput.setVisibility(View.VISIBLE);
            editComment.requestFocus();
            Tools.showInput((Activity) context);
        }
    }

    /**
     * Reads the default display's size in pixels through WindowManager and returns its height.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * Notifies the host: support() after the record support tap, comment() after the server
     * accepts a new comment.
     */
    public interface DialogcallBack {
        void support();

        void comment();
    }

    public void setCallBack(DialogcallBack dialogcallBack) {
        this.dialogcallBack = dialogcallBack;
    }
}
