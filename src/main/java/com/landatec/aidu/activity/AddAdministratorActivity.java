/*
 * Shows a group's plain members page by page, lets the user tick some, and sends one role-change
 * request per ticked member when the toolbar action is pressed. initData reads the group id and
 * asks for page 1. The loading listener moves through pages, and loadNetResult handles both reply
 * tags. The "groupMemberList" reply fills dataList, and setAdapter shows it. The "setRole" replies
 * count down pendingCount. dataList and checkedList are shared by the list reply, the item-click
 * handler and onToolExecute, so they are mutated in place and never reassigned.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DeleteMemberAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GroupMemberBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加管理员. GroupManagementActivity starts it for request 110 with "groupId"; the group's plain
 * members are listed page by page (same list and layout as DeleteGroupMemberActivity), the user
 * ticks some, and "完成" makes each an admin through IM.setRole (Role "Admin", the counterpart of
 * GroupManagementActivity's "Member"). Once every reply is in and one succeeded, result 1011 makes
 * the management screen reload its admins.
 */
public class AddAdministratorActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private String groupId;
    private int page = 1;
    private int last_page = 1;
    private boolean isLoadMore = false;
    private DeleteMemberAdapter memberAdapter;
    /**
     * The adapter is built once around this exact list instance and later only told to redraw, so
     * rows must be changed by clear/add on this object, never by assigning a new list.
     */
    List<GroupMemberBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the same bean objects as dataList; onToolExecute sends one request per entry here.
     */
    List<GroupMemberBean.DataBeanX.DataBean> checkedList = new ArrayList<>();
    /**
     * setRole replies still awaited, and how many of those received succeeded.
     */
    private int pendingCount = 0;
    private int successCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_administrator;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "添加管理员", "完成");
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() returns null when the intent carries no extras, so the caller must always
        // put "groupId"; a missing key alone yields "".
        groupId = getIntent().getExtras().getString("groupId", "");
        getGroupListData();
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and clears the no-more footer so load-more works
                // again after the list was exhausted.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                getGroupListData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: page 1 with last_page 3 fetches page 2, then page 3; at page 3 no
                // request is made and the footer switches to its no-more hint.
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
        params.clear();
        params.put("GroupId", groupId);
        // The page number is appended to the URL, e.g. page 2 gives groupMemberList + "2".
        requestNetPost(Httpurl.IM.groupMemberList + page, params, "groupMemberList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "groupMemberList":
                if (json != null) {
                    GroupMemberBean bean = gson.fromJson(json, GroupMemberBean.class);
                    if (bean.getCode() == 200) {
                        // last_page is only updated by a successful reply, so a failed page keeps
                        // the previous bound.
                        last_page = bean.getData().getLast_page();
                        // A first-page reply rebuilds the rows from new beans, so earlier ticks
                        // and the count on the button are dropped with them.
                        if (!isLoadMore) {
                            dataList.clear();
                            checkedList.clear();
                            tvRight.setText("完成");
                        }
                        // Owner and admins are already managers; only plain members are offered.
                        for (GroupMemberBean.DataBeanX.DataBean member : bean.getData().getData()) {
                            if ("Member".equals(member.getRole())) {
                                dataList.add(member);
                            }
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // Runs even when json is null, so the spinner that the request started is always
                // stopped.
                if (isLoadMore) {
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                setAdapter();
                break;
            case "setRole":
                // Decremented before parsing, so a reply with no body still counts toward
                // completion.
                pendingCount--;
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        successCount++;
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // Example: 3 ticked members give pendingCount 3; after the third reply, if any one
                // returned 200, result 1011 is set, and the screen closes either way.
                if (pendingCount == 0) {
                    if (successCount > 0) {
                        setResult(1011);
                    }
                    finish();
                }
                break;
        }
    }

    private void setAdapter() {
        if (memberAdapter == null) {
            memberAdapter = new DeleteMemberAdapter(this, dataList);
            memberAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes dataList directly, which matches the rows because the
                    // adapter was given this same list.
                    GroupMemberBean.DataBeanX.DataBean member = dataList.get(position);
                    member.setCheck(!member.isCheck());
                    if (member.isCheck()) {
                        checkedList.add(member);
                    } else {
                        checkedList.remove(member);
                    }
                    // The button shows the tick count, e.g. two ticked members give "完成2".
                    tvRight.setText(checkedList.size() > 0 ? "完成" + checkedList.size() : "完成");
                }
            });
            mRecyclerview.setAdapter(memberAdapter);
        } else {
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // With nothing ticked, the screen closes without sending requests or setting a result.
        if (checkedList.size() == 0) {
            finish();
            return;
        }
        successCount = 0;
        // Set to the full count before any request goes out, so replies cannot reach zero early.
        pendingCount = checkedList.size();
        for (GroupMemberBean.DataBeanX.DataBean member : checkedList) {
            // Each member gets its own request and map; the replies share the "setRole" tag.
            Map<String, String> roleParams = new HashMap<>();
            roleParams.put("GroupId", groupId);
            roleParams.put("Member_Account", member.getMember_Account());
            roleParams.put("Role", "Admin");
            requestNetPost(Httpurl.IM.setRole, roleParams, "setRole", "setRole" + member.getMember_Account(), false, true);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
