/*
 * Lists a group's members from the app server page by page in a pull-to-refresh list, and lets an
 * administrator mute or unmute members and open the member deletion screen. initData and the
 * refresh and load-more callbacks all go through getGroupListData, which posts the current page
 * number. loadNetResult merges the reply into dataList according to isLoadMore, then setAdapter
 * builds or redraws the list. Tapping a member opens a one-to-one chat unless the rules in the
 * click handler block it. Muting records clickPosition before posting, and the reply flips that
 * row's mute state locally.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.Interface.OnItemLongClickListener;
import com.landatec.aidu.Interface.PopListClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GroupMemberAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GroupMemberBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupMemberActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Page number, starting at 1, appended to the list URL. It is stepped back after a failed
     * load-more so the same page is asked for next time.
     */
    int page = 1;
    private GroupMemberAdapter groupMemberAdapter;
    private boolean isAdmin;//是否是管理员
    private String groupId;
    /**
     * Highest page the server reported, checked by onLoadMore before it asks for more.
     */
    private int last_page = 1;
    /**
     * Tells loadNetResult whether to append to dataList or replace it; the callback that started
     * the current request sets it.
     */
    private boolean isLoadMore = false;
    List<GroupMemberBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Row whose mute state the pending shutUp request changes, read when the reply arrives.
     */
    int clickPosition = -1;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        // Only admins get the toolbar action, which opens DeleteGroupMemberActivity through
        // onToolExecute.
        isAdmin = getIntent().getExtras().getBoolean("isAdmin", false);
        if (isAdmin) {
            initToolBar(toolBar, true, "群成员", "管理");
        } else {
            initToolBar(toolBar, true, "群成员", "");
        }
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        // Footer text shown once setNoMore(true) has been called.
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        groupId = getIntent().getExtras().getString("groupId", "");
        getGroupListData();
    }

    private void getGroupListData() {
        params.clear();
        params.put("GroupId", groupId);
        // The page number is joined onto the endpoint path, so page 3 requests groupMemberList
        // followed by "3".
        requestNetPost(Httpurl.IM.groupMemberList + page, params, "groupMemberList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                // Clears an earlier no-more state so load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
                getGroupListData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With last_page 3, pages 2 and 3 are fetched. Once page 3 is loaded, the footer
                // switches to its no-more hint and no request is sent.
                if (page < last_page) {
                    page++;
                    getGroupListData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jumpToActivity(GroupMemberActivity.this, SearchGroupMemberActivity.class, getIntent().getExtras());
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "groupMemberList":
                // Stays false on a null body or a non-200 code, which sends control to the
                // recovery branch below.
                boolean loaded = false;
                if (json != null) {
                    GroupMemberBean groupMemberBean = gson.fromJson(json, GroupMemberBean.class);
                    if (groupMemberBean.getCode() == 200) {
                        loaded = true;
                        last_page = groupMemberBean.getData().getLast_page();
                        List<GroupMemberBean.DataBeanX.DataBean> list = groupMemberBean.getData().getData();
                        if (isLoadMore) {
                            // Load-more appends the new page, while a refresh replaces the whole
                            // list. Pulling down while at page 4 leaves only page 1's rows.
                            dataList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // Undoes the page step taken in onLoadMore so a retry asks for the same page, and
                // stops whichever spinner is running.
                if (!loaded) {
                    if (isLoadMore) {
                        page--;
                        mRecyclerview.loadMoreComplete();
                    } else {
                        mRecyclerview.refreshComplete();
                    }
                }
                // Runs on success and failure alike, so the adapter exists after the first reply
                // even if that reply failed.
                setAdapter();
                break;
            case "shutUp":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // The reply carries no new state, so the local value is toggled to match
                        // what shutUp asked for. A value of 0 becomes 1, and any nonzero value
                        // becomes 0.
                        if (dataList.get(clickPosition).getShutUpUntil() == 0) {
                            dataList.get(clickPosition).setShutUpUntil(1);
                        } else {
                            dataList.get(clickPosition).setShutUpUntil(0);
                        }
                        setAdapter();
                        ToastUtil.show("操作成功");
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;


        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // The first call builds the adapter from dataList and isAdmin and wires its listeners;
        // later calls only redraw.
        if (groupMemberAdapter == null) {
            groupMemberAdapter = new GroupMemberAdapter(this, dataList, isAdmin);
            groupMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // If the logged-in user appears in the loaded rows with AppRole 1 or 2, every
                    // tap is ignored. Only rows already loaded are checked.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getMember_Account().equals(V2TIMManager.getInstance().getLoginUser())) {
                            if (dataList.get(i).getAppRole() == 1 || dataList.get(i).getAppRole() == 2) {
                                return;
                            }
                        }
                    }
                    // A chat opens only for another member whose AppRole is neither 1 nor 2.
                    if (dataList.get(position).getAppRole() != 2
                            && !dataList.get(position).getMember_Account().equals(V2TIMManager.getInstance().getLoginUser())
                            && dataList.get(position).getAppRole() != 1
                    ) {
                        //跳转消息聊天页

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(dataList.get(position).getMember_Account());
                        // The display name prefers the group name card, then the member name, and
                        // falls back to the account id when both are empty.
                        String chatName = dataList.get(position).getMember_Account();
                        if (!TextUtils.isEmpty(dataList.get(position).getNameCard())) {
                            chatName = dataList.get(position).getNameCard();
                        } else if (!TextUtils.isEmpty(dataList.get(position).getName())) {
                            chatName = dataList.get(position).getName();
                        }
                        chatInfo.setChatName(chatName);
                        Intent intent = new Intent(GroupMemberActivity.this, IMChatActivity.class);
                        //传递参数
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);
                    }
                }
            });
            groupMemberAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void onLongClick(int position, View view) {

                }


            });
            groupMemberAdapter.setPopListListener(new PopListClickListener() {
                @Override//禁言别人
                public void shutUp(int position, Object data) {
                    // Saved for the shutUp reply, which toggles this row. A second tap before that
                    // reply arrives moves it to the newer row.
                    clickPosition = position;
                    params.clear();
                    params.put("GroupId", groupId);
                    params.put("Member_Account", ((GroupMemberBean.DataBeanX.DataBean) data).getMember_Account());
                    // Sends 1 when ShutUpUntil is 0 and sends 0 otherwise, so each tap requests
                    // the opposite of the row's current state.
                    if (((GroupMemberBean.DataBeanX.DataBean) data).getShutUpUntil() == 0) {
                        params.put("ShutUpTime", "1");
                    } else {
                        params.put("ShutUpTime", "0");
                    }
                    requestNetPost(Httpurl.IM.shutUp, params, "shutUp");
                }

                @Override
                public void deleteMember(int position, Object data) {

                }
            });
            mRecyclerview.setAdapter(groupMemberAdapter);
        } else {
            groupMemberAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        // Only groupId is passed to the deletion screen.
        ActivityUtils.jumpToActivity(this, DeleteGroupMemberActivity.class, bundle);
    }
}
