/*
 * Shows a bottom sheet listing users to invite, with a cancel text that dismisses it and a list
 * that loads more pages as the user scrolls. initView inflates the layout, opens the sheet
 * expanded with a peek height near the display height, and turns on load-more only, with no
 * pull-to-refresh. The caller must call setInvitedListener before the first setData, because
 * setData hands the listener to the adapter only when it creates the adapter, and the load-more
 * handler calls the listener with no null check. Later setData calls do not replace the adapter's
 * list; they only notify a change and end the loading spinner, so new rows must be added to the
 * list passed first.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.InviteTopicPeopleAdapter;
import com.landatec.aidu.bean.InviteAnswerUser;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Bottom sheet that lists people to invite. Paging is driven by InvitedListener.loadMore together
 * with the lastPage value passed to setData.
 */
public class InviteAnswerDialog extends BottomSheetDialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private InviteTopicPeopleAdapter inviteTopicPeopleAdapter;
    private BottomSheetBehavior mDialogBehavior;
    Context context;

    InvitedListener invitedListener;

    public InviteAnswerDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public InviteAnswerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * 初始化dialog
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog_invite_answer, null, false);
        setContentView(view);

        // The inflated view's parent, available once setContentView has run, is the sheet
        // container that BottomSheetBehavior controls. The peek height is the display height in
        // pixels minus Utils.dp2px(0).
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mDialogBehavior.setPeekHeight(getWindowHeight());

        ButterKnife.bind(this, view);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A false result means no further page, so the spinner stops and load-more is
                // marked finished. A true result leaves the spinner running until setData calls
                // finishLoadMore.
                if (!invitedListener.loadMore()) {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });

    }

    private int getWindowHeight() {
        return context.getResources().getDisplayMetrics().heightPixels - Utils.dp2px(0);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 设置答题邀请人数据
     */
    public void setData(List<InviteAnswerUser.DataBeanX.DataBean> datas, int lastPage) {
        // On the first call, the adapter wraps this exact list and receives the current listener.
        if (inviteTopicPeopleAdapter == null) {
            inviteTopicPeopleAdapter = new InviteTopicPeopleAdapter(context, datas);
            inviteTopicPeopleAdapter.setInvitedListener(invitedListener);
            mRecyclerview.setAdapter(inviteTopicPeopleAdapter);
        } else {
            // datas is not read on this path; the adapter redraws whatever its original list now
            // holds.
            inviteTopicPeopleAdapter.notifyDataSetChanged();
            mSmartRefreshLayout.finishLoadMore();
        }
        // A lastPage of 1 or less turns paging off; for example, lastPage 3 keeps it on.
        if (lastPage <= 1) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
    }

    public void setInvitedListener(InvitedListener invitedListener) {
        this.invitedListener = invitedListener;
    }

    /**
     * This listener is passed to the adapter. The boolean from loadMore decides whether the list
     * stops paging.
     */
    public interface InvitedListener {
        void invite(int position);

        boolean loadMore();

    }

}
