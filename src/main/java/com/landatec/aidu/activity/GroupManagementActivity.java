/*
 * Shows a group's avatar and its administrators in a five-column grid, and lets the user add or
 * demote administrators. initData reads the group id and icon from the launching Intent and starts
 * getGroupAdmin. getGroupAdmin walks the SDK's member pages into mAdminMembers and only then
 * builds or refreshes the adapter through setAdminAdapter. Adapter taps open
 * AddAdministratorActivity, flip the isDelete mode, or call deleteAdmin, which posts a role change
 * and drops the entry locally. A result code of 1011 from the add screen reloads the list from the
 * first page.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AdministratorAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupManagementActivity extends BaseTransparentActivity {
    @BindView(R.id.img_group_avatar)
    ImageView imgGroupAvatar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Given to the adapter when it is first built, and afterwards only changed in place through
     * clear, addAll and remove, with a notify call after each change.
     */
    List<GroupMemberInfo> mAdminMembers = new ArrayList<>();
    private AdministratorAdapter administratorAdapter;
    private String groupId;
    /**
     * Delete-mode flag, flipped from the grid's trailing cell and pushed to the adapter on every
     * setAdminAdapter call.
     */
    private boolean isDelete = false;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_management;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is used with no null check, so this screen has to be started with a Bundle
        // that holds groupId.
        groupId = getIntent().getExtras().getString("groupId", "");
        String groupIcon = getIntent().getExtras().getString("groupIcon", "");
        // Loads the icon URL into the avatar view with a rounded-corner transform, using 6 as its
        // radius argument.
        Glide.with(this).load(groupIcon).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 6))).into(imgGroupAvatar);
        // Sequence 0 starts a fresh walk of the administrator pages.
        getGroupAdmin(0);
    }

    @Override
    public void initListener() {

    }

    /**
     * 获取管理员
     */
    private void getGroupAdmin(final long nextSeq) {
        // Only the first page clears the list, so later pages append to what earlier pages
        // gathered.
        if (nextSeq == 0) {
            mAdminMembers.clear();
        }
        // The filter value 2 and the cursor nextSeq go to the SDK, and the result carries the next
        // cursor to ask for.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 2, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                // An error ends the walk; pages already appended stay in the list, but the adapter
                // is not built or refreshed.
                ToastUtil.show("获取群管理员失败");
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<GroupMemberInfo> list = new ArrayList<>();
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo().covertTIMGroupMemberInfo(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i));
                    list.add(groupMemberInfo);
                }
                mAdminMembers.addAll(list);
                // A returned nextSeq of 0 marks the last page. For example, cursors 0, then 37,
                // then 0 make two calls, and the adapter is set once after the second call.
                if (v2TIMGroupMemberInfoResult.getNextSeq() == 0) {
                    setAdminAdapter();
                } else {
                    getGroupAdmin(v2TIMGroupMemberInfoResult.getNextSeq());
                }
            }
        });
    }

    /**
     * 设置管理员适配器
     */
    private void setAdminAdapter() {
        // The first call builds the adapter and wires its callbacks; later calls only push
        // isDelete and redraw every cell.
        if (administratorAdapter == null) {
            administratorAdapter = new AdministratorAdapter(this, mAdminMembers);
            administratorAdapter.setisDelete(isDelete);
            administratorAdapter.setListener(new AdministratorAdapter.AdminstratorCallBack() {
                @Override
                public void onItemClick(int position) {
                    // These are the two cells after the last administrator. With 3 admins,
                    // position 3 opens the add screen and position 4 toggles delete mode.
                    if (position == mAdminMembers.size()) {
                        jumpAddAdministrator();
                    } else if (position == mAdminMembers.size() + 1) {
                        isDelete = !isDelete;
                        // The adapter already exists, so this call takes the else branch and only
                        // applies the flag and a full redraw.
                        setAdminAdapter();
                    }
                }

                @Override
                public void deleteItem(int position) {
                    deleteAdmin(position);
                }
            });
            mRecyclerview.setAdapter(administratorAdapter);
        } else {
            administratorAdapter.setisDelete(isDelete);
            administratorAdapter.notifyDataSetChanged();
        }
    }

    private void deleteAdmin(int position) {
        // params is the shared request map; it is cleared so keys from an earlier request are not
        // sent again.
        params.clear();
        params.put("GroupId", groupId);
        params.put("Member_Account", mAdminMembers.get(position).getAccount());
        // The member is demoted by asking the server to set their role in this group to Member.
        params.put("Role", "Member");
        requestNetPost(Httpurl.IM.setRole, params, "setRole");
        // The local list changes right after the request is queued and does not wait for
        // loadNetResult, whose outcome only shows a toast or an error message.
        mAdminMembers.remove(position);
        administratorAdapter.notifyItemRemoved(position);
        // Rebinds every cell from the removed position to the end so the trailing cells see their
        // new positions. With 6 items left and position 2, 4 cells are rebound.
        administratorAdapter.notifyItemRangeChanged(position, administratorAdapter.getItemCount() - position);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "setRole":
                if (json != null) {
                    // Only the code field is read, and 200 means the role change was accepted.
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        ToastUtil.show("成功");
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }

    }

    private void jumpAddAdministrator() {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        // Request code 110 is the one that onActivityResult matches.
        ActivityUtils.startActivityForResult(this, AddAdministratorActivity.class, 110, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1011 from the add screen triggers a reload; any other result leaves the
        // grid as it is.
        if (requestCode == 110 && resultCode == 1011) {
            // Restarting at sequence 0 clears mAdminMembers, refetches every page, then refreshes
            // the existing adapter.
            getGroupAdmin(0);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
