/*
 * Searches the members of one group by name and shows the matches in a paged list. A keyboard
 * search action resets the paging and the rows, then sends the first request. Scrolling to the end
 * asks for the next page until the page number reaches the last page the server reported. Each
 * response arrives in loadNetResult, keyed by its request tag. A tap on a row can open a
 * one-to-one chat, and the adapter's popup menu can toggle a member's mute state, which is flipped
 * locally only after the server answers 200.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.Interface.OnItemLongClickListener;
import com.landatec.aidu.Interface.PopListClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GroupMemberAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GroupMemberBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The isAdmin and groupId extras are read in initData, before setAdapter first runs, because the
 * adapter is built with isAdmin and every request carries groupId.
 */
public class SearchGroupMemberActivity extends BaseTransparentActivity {
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private boolean isAdmin;
    private String groupId;
    /**
     * Rows of the current search, appended page by page and cleared when a new search starts. The
     * adapter is built over this list, and the click handlers look rows up in it by position.
     */
    List<GroupMemberBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private GroupMemberAdapter groupMemberAdapter;
    /**
     * Taken from the most recent groupMemberList response. onLoadMore compares page against it.
     */
    private int last_page;


    @Override

    public void initView() {
        ButterKnife.bind(this);
        // Pull-to-refresh is turned off because onRefresh does nothing. Only load-more paging is
        // used.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("没有其他群成员了 ~ ");
        // The list stays hidden until a search returns rows. An empty result shows tvNone instead.
        mRecyclerview.setVisibility(View.GONE);
        mEdittext.requestFocus();
    }

    /**
     * Row of the pending mute toggle, read back when the shutUp response arrives.
     */
    private GroupMemberBean.DataBeanX.DataBean shutUpBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        isAdmin = getIntent().getExtras().getBoolean("isAdmin", false);
        // groupId defaults to an empty string and is sent with every member search and mute
        // request.
        groupId = getIntent().getExtras().getString("groupId", "");
        // Builds the adapter over the still-empty list, so later responses only need to call
        // setAdapter to notify it.
        setAdapter();
    }

    /**
     * One-based page number, appended to the member list URL by searchMember.
     */
    int page = 1;

    @Override
    public void initListener() {
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The reset has to happen before the request. Page goes back to 1,
                    // setNoMore(false) lets the footer load again, and the old rows are cleared so
                    // the new results are not appended to them.
                    page = 1;
                    mRecyclerview.setNoMore(false);
                    dataList.clear();
                    groupMemberAdapter.notifyDataSetChanged();
                    // Stored in a field so that later load-more pages reuse the same term and the
                    // empty-result message can repeat it.
                    searchName = v.getText().toString().trim();
                    searchMember();
                    return true; // 返回 true 表示已经处理事件
                }
                return false;
            }
        });
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example with last_page 3: pages 2 and 3 are requested in turn. The next
                // load-more attempt finds 3 < 3 false, so it only stops the footer and marks that
                // there is no more.
                if (page < last_page) {
                    page++;
                    searchMember();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    String searchName = "";

    private void searchMember() {
        // The shared params map is cleared first so keys from a mute request are not sent with the
        // search.
        params.clear();
        params.put("Name", searchName);
        params.put("GroupId", groupId);

        // The page number is concatenated onto the URL, so page 2 requests groupMemberList
        // followed by "2". The reply comes back under the tag "groupMemberList".
        requestNetPost(Httpurl.IM.groupMemberList + page, params, "groupMemberList");
    }

    private void setAdapter() {
        // The adapter and its listeners are created only once. Later calls just refresh the rows
        // that are already bound.
        if (groupMemberAdapter == null) {
            groupMemberAdapter = new GroupMemberAdapter(SearchGroupMemberActivity.this, dataList, isAdmin);
            groupMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // If the logged-in account appears among the loaded rows with AppRole 1 or 2,
                    // the tap does nothing. Only rows that are already loaded are checked.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getMember_Account().equals(V2TIMManager.getInstance().getLoginUser())) {
                            if (dataList.get(i).getAppRole() == 1 || dataList.get(i).getAppRole() == 2) {

                                return;
                            }
                        }
                    }
                    // A chat opens only for a row whose AppRole is neither 1 nor 2 and whose
                    // account is not the logged-in user's.
                    if (dataList.get(position).getAppRole() != 2
                            && !dataList.get(position).getMember_Account().equals(V2TIMManager.getInstance().getLoginUser())
                            && dataList.get(position).getAppRole() != 1) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(dataList.get(position).getMember_Account());
                        String name = dataList.get(position).getMember_Account();
                        // The chat title prefers the name card, then the name, and falls back to
                        // the account ID.
                        if (!TextUtils.isEmpty(dataList.get(position).getNameCard())) {
                            name = dataList.get(position).getNameCard();
                        } else if (!TextUtils.isEmpty(dataList.get(position).getName())) {
                            name = dataList.get(position).getName();
                        }
                        chatInfo.setChatName(name);
                        Intent intent = new Intent(SearchGroupMemberActivity.this, IMChatActivity.class);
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
                @Override
                public void shutUp(int position, Object obj) {

                    // The tapped row is kept so that the shutUp response can update it.
                    shutUpBean = (GroupMemberBean.DataBeanX.DataBean) obj;
                    params.clear();
                    params.put("GroupId", groupId);
                    params.put("Member_Account", ((GroupMemberBean.DataBeanX.DataBean) obj).getMember_Account());
                    // A row whose ShutUpUntil is 0 is sent ShutUpTime "1". Any other value is sent
                    // "0", so the request toggles the current state.
                    if (((GroupMemberBean.DataBeanX.DataBean) obj).getShutUpUntil() == 0) {
                        params.put("ShutUpTime", "1");
                    } else {
                        params.put("ShutUpTime", "0");
                    }
                    requestNetPost(Httpurl.IM.shutUp, params, "shutUp");
                }

                @Override
                public void deleteMember(int position, Object obj) {

                }
            });
            mRecyclerview.setAdapter(groupMemberAdapter);
        } else {
            groupMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_group_member;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the response first, then this switch dispatches on the tag given
        // when the request was sent.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "groupMemberList":
                if (json != null) {
                    GroupMemberBean groupMemberBean = gson.fromJson(json, GroupMemberBean.class);
                    if (groupMemberBean.getCode() == 200) {
                        // Refreshed on every successful page, so the paging limit follows the
                        // latest response.
                        last_page = groupMemberBean.getData().getLast_page();
                        List<GroupMemberBean.DataBeanX.DataBean> dataBeans = groupMemberBean.getData().getData();
                        if (dataBeans != null && dataBeans.size() > 0) {
                            tvNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            // New rows are appended, not swapped in, so earlier pages stay visible
                            // above them.
                            dataList.addAll(dataBeans);
                            mRecyclerview.loadMoreComplete();
                            setAdapter();
                        } else {
                            // An empty page hides the list and shows the search term in a colored
                            // font inside the not-found message.
                            tvNone.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                            tvNone.setText(Html.fromHtml("没有找到"+"\""+"<font color='#53585F'>"+searchName+"</font>"+"\""+"相关成员"));
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // Runs even when json is null, so the load-more footer never stays stuck in its
                // loading state.
                mRecyclerview.loadMoreComplete();

                break;
            case "shutUp":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Local state changes only after the server returns 200. shutUpBean is the
                        // row the tap came from, even if a new search in between replaced the list.
                        if (shutUpBean.getShutUpUntil() == 0) {
                            // The local flip mirrors the request: 0 becomes 1, and any nonzero
                            // value becomes 0.
                            shutUpBean.setShutUpUntil(1);
                        } else {
                            shutUpBean.setShutUpUntil(0);
                        }
                        // The adapter already exists at this point, so this only triggers
                        // notifyDataSetChanged.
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
     * The cancel text closes the screen. Its click is wired through the view binding class.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }
}
