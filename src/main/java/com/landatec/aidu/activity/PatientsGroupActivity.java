/*
 * Shows a paged, three-column grid of group chats and lets the user open a group they have joined
 * or join one through a dialog. Page loads and join requests are sent with
 * requestNetGet/requestNetPost, and each reply comes back through loadNetResult under the tag
 * "getGroupList" or "joinGroup". The adapter, the join dialog and the EventBus handler all read
 * and update the same dataList. The activity registers with EventBus in initView and unregisters
 * in onDestroy, so "out" events from elsewhere can mark a row as not joined.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PatientsGroupAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventGroupBean;
import com.landatec.aidu.bean.RecommendGroupBean;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.JoinGroupDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientsGroupActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Handed once to the adapter's constructor and afterwards only changed in place (clear,
     * addAll, setters), never reassigned, so notifyDataSetChanged sees the current rows.
     */
    List<RecommendGroupBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private PatientsGroupAdapter patientsGroupAdapter;
    private JoinGroupDialog joinGroupDialog;
    /**
     * Row index of the most recently shown join dialog; it is read when the join request is built
     * and again when its reply arrives.
     */
    int joinPosition;

    /**
     * Tells loadNetResult whether a "getGroupList" reply should be appended (load more) or should
     * replace the list (first load or refresh).
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Total page count from the latest successful reply; it stays 0 until one arrives, so
     * onLoadMore requests nothing before the first page loads.
     */
    private int last_page;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_patients_group;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initToolBar(toolBar, true, "病友群", true);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("没有更多数据了~~~~");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First page only; further pages come from the loading listener, and every reply is
        // handled in loadNetResult.
        requestNetGet(Httpurl.IM.getGroupList + "?page=" + page, "getGroupList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears a "no more" footer left by an earlier load-more so paging works again
                // after refresh.
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.IM.getGroupList + "?page=" + page, "getGroupList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, page 2 requests page 3; when page is 3 no request is sent and
                // the footer shows the no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.IM.getGroupList + "?page=" + page, "getGroupList");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call okHttpCall, Response okHttpResponse, Exception e) {
        super.loadNetResult(tag, cacheKey, result, okHttpCall, okHttpResponse, e);
        switch (tag) {
            case "getGroupList":
                if (result != null) {
                    RecommendGroupBean recommendGroupBean = gson.fromJson(result, RecommendGroupBean.class);
                    if (recommendGroupBean.getCode() == 200) {
                        List<RecommendGroupBean.DataBeanX.DataBean> list = recommendGroupBean.getData().getData();
                        // Refreshed on every successful page, so the load-more bound follows
                        // whatever the server last reported.
                        last_page = recommendGroupBean.getData().getLast_page();
                        if (isLoadMore) {
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            // A refresh replaces the whole list rather than appending to it.
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                        // A non-200 code and a null result (such as a failed call) both go through
                        // the same rollback path.
                        onGroupListFailed();
                    }
                } else {
                    onGroupListFailed();
                }
                // Runs on success and failure alike; the first call creates the adapter even if
                // the list is empty.
                setAdapter();
                break;
            case "joinGroup":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        joinGroupDialog.dismiss();
                        // Updates the joined flag and the member count locally instead of
                        // reloading the list, then opens the group chat directly.
                        dataList.get(joinPosition).setIsJoined(true);
                        dataList.get(joinPosition).setMemberNum(dataList.get(joinPosition).getMemberNum() + 1);
                        patientsGroupAdapter.notifyDataSetChanged();
                        jumpChatActivity(joinPosition);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }


    /**
     * Undoes the page++ from onLoadMore so the next load-more retries the same page; for example,
     * a failed request for page 3 leaves page at 2. In both cases it stops the spinner that is
     * currently showing.
     */
    private void onGroupListFailed() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Creates the adapter and its click listener on the first call; later calls only refresh the
     * existing adapter.
     */
    private void setAdapter() {
        if (patientsGroupAdapter == null) {
            patientsGroupAdapter = new PatientsGroupAdapter(this, dataList);
            patientsGroupAdapter.setOnClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    judgeIsJoined(position);
                }
            });
            mRecyclerview.setAdapter(patientsGroupAdapter);
        } else {
            patientsGroupAdapter.notifyDataSetChanged();
        }
    }


    //判断用户是否加入该群
    private void judgeIsJoined(int position) {
        if (dataList.get(position).isIsJoined()) {
            jumpChatActivity(position);
        } else {
            showJoinDialog(position);
        }
    }

    /**
     * Builds a group-type ChatInfo from the row's group id and name and passes it to
     * IMChatActivity as the "chatInfo" extra.
     */
    private void jumpChatActivity(int position) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(dataList.get(position).getGroupId());
        chatInfo.setChatName(dataList.get(position).getName());
        Intent intent = new Intent(PatientsGroupActivity.this, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    /**
     * The dialog and its callback are created only once. The callback reads joinPosition when the
     * user confirms, not the position it was built with, so a reused dialog acts on the row most
     * recently shown.
     */
    private void showJoinDialog(int position) {
        joinPosition = position;
        if (joinGroupDialog == null) {
            joinGroupDialog = new JoinGroupDialog(this);
            joinGroupDialog.setJoinGroupCallBack(new JoinGroupDialog.JoinGroupCallBack() {
                @Override
                public void joinGroup(String inputMsg) {
                    // The join request is sent only when LoginUtils.isNotNeedLogin returns true.
                    if (LoginUtils.isNotNeedLogin(PatientsGroupActivity.this)) {
                        // IdentityHashMap compares keys by reference, and new String yields a
                        // distinct instance; the map holds one "GroupIds[]" entry here.
                        Map<String, String> map = new IdentityHashMap<>();
                        map.put(new String("GroupIds" + ("[]")), dataList.get(joinPosition).getGroupId());
                        requestNetPost(Httpurl.IM.joinGroup, map, "joinGroup");
                    }
                }
            });
            joinGroupDialog.setData(dataList.get(position));
            joinGroupDialog.show();
        } else {
            joinGroupDialog.setData(dataList.get(position));
            joinGroupDialog.show();
        }
    }

    /**
     * Delivered on the main thread. For an "out" action it finds the first row with the matching
     * group id, clears its joined flag and lowers its member count by one; any other action is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outGroupListener(EventGroupBean eventGroupBean) {
        if (eventGroupBean.getAction().equals("out")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getGroupId().equals(eventGroupBean.getData())) {
                    dataList.get(i).setIsJoined(false);
                    dataList.get(i).setMemberNum(dataList.get(i).getMemberNum() - 1);
                    break;
                }
            }
            patientsGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
