/*
 * Shows a bottom sheet of comments with load-more paging, plus a compose bar that appears when the
 * bottom strip is tapped. Liking, publishing and fetching further pages are passed to the
 * DialogListener, and results come back through setCommentData or notifyData. setDialogListener
 * must be called before setCommentData, because the adapter takes the listener when it is first
 * created, and before the user can publish or page. The context must be an Activity, as the
 * keyboard observer is attached to it.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.TopicCommentDialogAdapter;
import com.landatec.aidu.bean.AnswerCommentBean;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class TopicCommentDialog extends BottomSheetDialog {
    /**
     * Behaviour of the sheet container, used to set the peek height.
     */
    private BottomSheetBehavior mDialogBehavior;


    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_edit_bottom)
    RelativeLayout rlEditBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_scrollow)
    KeyboardListenRelativeLayout rlScrollow;
    Context context;
    private TopicCommentDialogAdapter topicCommentDialogAdapter;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;
    DialogListener dialogListener;


    /**
     * Callbacks the host implements: supportComment is handed to the adapter for likes,
     * publishComment receives non-empty compose text, and loadMore fetches the next page and
     * returns false when there is none.
     */
    public interface DialogListener {

        void supportComment(int commentId, int index);

        void publishComment(String content);

        boolean loadMore();
    }

    public TopicCommentDialog(Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    /**
     * The one-argument constructor supplies R.style.BottomSheetEdit as the theme.
     */
    public TopicCommentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_topic_comment_bottomsheet_dialog, null, false);
        // Content must be set first, because the sheet container carrying the BottomSheetBehavior
        // becomes the view's parent only after setContentView.
        setContentView(view);

        /*弹窗高度设置*/
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // The peek height comes from getWindowHeight, based on the display height, so the sheet
        // opens tall rather than at the default peek.
        mDialogBehavior.setPeekHeight(getWindowHeight());


        ButterKnife.bind(this, view);
        // Only pull-up loading is used; pull-down refresh stays off.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));

        // When the keyboard goes away, the compose bar is hidden, so closing the keyboard by any
        // means also closes the bar.
        KeyboardStateObserver.getKeyboardStateObserver((Activity) context)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        rlEditBottom.setVisibility(View.GONE);
                    }
                });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When loadMore returns true, the footer keeps loading until setCommentData calls
                // finishLoadMore; false stops it at once and marks the list as having no more
                // data.
                boolean isMore = dialogListener.loadMore();
                if (!isMore) {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    /**
     * 获取窗口高度
     */
    private int getWindowHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Log.e("--heightPixels-", dm.heightPixels+"  "+dm.widthPixels);
        return dm.heightPixels + 30 - Utils.dp2px(0);
    }

    @OnClick({R.id.rl_bottom, R.id.rl_scrollow, R.id.tv_publish, R.id.rl_edit_bottom, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // Tapping the compose overlay hides the keyboard, and the keyboard listener then hides
            // the overlay.
            case R.id.rl_edit_bottom:
                dismissSoftInput();
                break;
            case R.id.rl_bottom:
                showInputView();
                break;
            case R.id.tv_publish:
                // Only an empty string is refused, so text of spaces is still published; the field
                // is cleared right after the callback.
                if(!TextUtils.isEmpty(editContent.getText().toString())){
                    dialogListener.publishComment(editContent.getText().toString());
                    editContent.setText("");
                }else {
                    ToastUtil.show("评论不可为空");
                }
                break;

        }
    }


    private void dismissSoftInput() {
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so this hides the keyboard only when it is
        // showing.
        m.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }


    private void showInputView() {
        rlEditBottom.setVisibility(View.VISIBLE);
        // Focus is requested before the toggle so that the keyboard opens for the comment field.
        editContent.requestFocus();
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 给弹窗里设置默认数据
     *
     * @param commentList
     * @param totalNum
     */
    public void setCommentData(List<AnswerCommentBean> commentList, int totalNum, int lastPage) {
        // The header shows the total passed in, not the size of the list.
        tvCommentNum.setText("全部 " + totalNum + " 条评论");

        // The first call hands commentList to the adapter, and later calls only refresh it, so new
        // comments must be added to that same list instance; a different list passed later is
        // ignored.
        if (topicCommentDialogAdapter == null) {
            topicCommentDialogAdapter = new TopicCommentDialogAdapter(context, commentList);
            topicCommentDialogAdapter.setSupportCallBack(dialogListener);
            mRecyclerview.setAdapter(topicCommentDialogAdapter);
        } else {
            topicCommentDialogAdapter.notifyDataSetChanged();
        }
        // Ends the loading footer started by onLoadMore.
        mSmartRefreshLayout.finishLoadMore();
        // A lastPage of 1 or less turns paging off.
        if (lastPage <= 1) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Refreshes the list after the caller changes its data, such as a like count; it does nothing
     * before the first setCommentData.
     */
    public void notifyData() {
        if (topicCommentDialogAdapter != null) {
            topicCommentDialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();

    }
}
