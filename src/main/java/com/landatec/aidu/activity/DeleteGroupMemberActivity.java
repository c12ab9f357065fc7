/*
 * Shows a paged list of a group's members for the group id passed in the intent, lets the user
 * tick members, and on the toolbar action removes the ticked accounts from the group through the
 * Tencent IM SDK. Refresh and load-more both call getGroupListData, and the result comes back in
 * loadNetResult under the "groupMemberList" tag. That result either replaces or extends dataList,
 * which the adapter shares. Ticks are kept twice: as a flag on each bean and as the same beans in
 * checkedList, whose size is shown on tvRight. A successful removal calls ActivityUtils.exitAll,
 * posts a "deleteGroupMember" EventBean and closes the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DeleteMemberAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.GroupMemberBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomLoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DeleteGroupMemberActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private CustomLoadingDialog loadingDailog;
    private String groupId;

    /**
     * One-based page number appended to the member list URL: refresh resets it to 1, load-more
     * raises it, and a failed load-more steps it back.
     */
    int page = 1;
    private DeleteMemberAdapter deleteMemberAdapter;
    /**
     * Last page reported by the most recent successful response, used as the limit for load-more.
     */
    private int last_page = 1;
    /**
     * Decides whether a result appends to or replaces dataList, and which spinner (load-more or
     * refresh) loadNetResult ends.
     */
    private boolean isLoadMore = false;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then redrawn
     * with notifyDataSetChanged rather than replaced.
     */
    List<GroupMemberBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the very bean objects that are ticked in dataList; its size labels tvRight and its
     * accounts are the ones sent for removal.
     */
    List<GroupMemberBean.DataBeanX.DataBean> checkedList = new ArrayList<>();
    int settingPosition = 0;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_administrator;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "删除成员", "完成");
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        initLoadingDialog();
    }

    @Override
    public void initData(Bundle bundle) {
        // groupId falls back to "" when the extras lack the key; the first page request is sent
        // straight after.
        groupId = getIntent().getExtras().getString("groupId", "");
        getGroupListData();
    }

    private void initLoadingDialog() {
        if (loadingDailog == null) loadingDailog = new CustomLoadingDialog(this);
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier "no more" state so the footer can load pages again after a
                // refresh.
                mRecyclerview.setNoMore(false);
                getGroupListData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, load-more at page 2 fetches page 3, and at page 3 it
                // only ends the spinner and shows the no-more hint.
                if (page < last_page) {
                    page++;
                    getGroupListData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    /*群成员列表*/
    private void getGroupListData() {
        // params is a map shared through the base class, so it is cleared first to keep keys of
        // earlier requests out of this one.
        params.clear();
        params.put("GroupId", groupId);
        // The page is concatenated straight onto the URL, so page 2 requests groupMemberList +
        // "2".
        requestNetPost(Httpurl.IM.groupMemberList + page, params, "groupMemberList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "groupMemberList"://群成员列表
                boolean loaded = false;
                if (json != null) {
                    GroupMemberBean bean = gson.fromJson(json, GroupMemberBean.class);
                    // A code other than 200 leaves dataList unchanged and reports the error.
                    if (bean.getCode() == 200) {
                        loaded = true;
                        // last_page is refreshed on every successful page, so the load-more limit
                        // follows the server's latest count.
                        last_page = bean.getData().getLast_page();
                        List<GroupMemberBean.DataBeanX.DataBean> data = bean.getData().getData();

                        if (isLoadMore) {
                            // Load-more appends and keeps existing ticks, so checkedList can hold
                            // members from several pages.
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            // The new beans come unticked, so the ticks of the old ones go too.
                            checkedList.clear();
                            tvRight.setText("完成");
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // A failed page ends its spinner, and a failed next page steps page back so that
                // the next load-more asks for it again.
                if (!loaded) {
                    if (isLoadMore) {
                        page--;
                        mRecyclerview.loadMoreComplete();
                    } else {
                        mRecyclerview.refreshComplete();
                    }
                }
                // Called on success and failure alike; the first call creates the adapter, and
                // later calls redraw it.
                setAdapter();
                break;
        }
    }

    /**
     * Creates the adapter once over dataList with a tick-toggling click listener; later calls only
     * notify it of data changes.
     */
    private void setAdapter() {
        if (deleteMemberAdapter == null) {
            deleteMemberAdapter = new DeleteMemberAdapter(this, dataList);
            deleteMemberAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Flips the bean's tick flag, then mirrors the change into checkedList.
                    dataList.get(position).setCheck(!dataList.get(position).isCheck());
                    if (dataList.get(position).isCheck()) {
                        checkedList.add(dataList.get(position));
                    } else {
                        // Unticking removes by account rather than by object, so every entry in
                        // checkedList with that account is dropped.
                        for (Iterator<GroupMemberBean.DataBeanX.DataBean> it = checkedList.iterator(); it.hasNext(); ) {
                            GroupMemberBean.DataBeanX.DataBean bean = it.next();
                            if (dataList.get(position).getMember_Account().equals(bean.getMember_Account())) {
                                it.remove();
                            }
                        }
                    }
                    // Example: three ticked members show "完成3", and none shows plain "完成".
                    if (checkedList.size() > 0) {
                        tvRight.setText("完成" + checkedList.size());
                    } else {
                        tvRight.setText("完成");
                    }
                }
            });
            mRecyclerview.setAdapter(deleteMemberAdapter);
        } else {
            deleteMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // With nothing ticked the action only closes the screen, and no removal request is sent.
        if (checkedList.size() == 0) {
            finish();
        } else {
            setAdministrator();
        }
    }

    /*从群组中删除指定成员*/
    private void setAdministrator() {
        // Collects the accounts in the order they were ticked.
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < checkedList.size(); i++) {
            mlist.add(checkedList.get(i).getMember_Account());
        }
        V2TIMManager.getGroupManager().kickGroupMember(groupId, mlist, "违反群组规定", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the list and the ticks stay as they are, so the action can be tried
                // again.
                ToastUtil.show("删除群成员失败");
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                ActivityUtils.exitAll();
                EventBus.getDefault().post(new EventBean("deleteGroupMember"));
                finish();
            }
        });
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
