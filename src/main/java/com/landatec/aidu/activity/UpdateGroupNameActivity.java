/*
 * Lets the user rename a group. initData fills the edit box and the avatar from the launching
 * intent, and the toolbar action checks the trimmed text and sends it to the IM SDK's group
 * manager. A result goes back only from the SDK's success callback. The empty-name and failure
 * paths leave the screen open, and the back button closes it without setting a result.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 修改群名称. GroupInfoActivity starts it for request 98 with groupId, groupName and groupIcon, and
 * on result 111 shows the "groupName" extra. The app server has no group-name endpoint, so the
 * name is changed through the IM SDK's group profile.
 */
public class UpdateGroupNameActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_group_avatar)
    ImageView imgGroupAvatar;
    @BindView(R.id.edit_group_name)
    EditText editGroupName;

    /**
     * Both values come from the intent. groupId addresses the update, and groupName is the
     * baseline for the unchanged-name check.
     */
    private String groupId;
    private String groupName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_group_name;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "修改群名称", "完成");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must return a bundle here; each missing key falls back to an empty string.
        groupId = getIntent().getExtras().getString("groupId", "");
        groupName = getIntent().getExtras().getString("groupName", "");
        String groupIcon = getIntent().getExtras().getString("groupIcon", "");
        editGroupName.setText(groupName);
        // Places the cursor after the prefilled text, for example at index 4 for a four-character
        // name.
        editGroupName.setSelection(editGroupName.getText().length());
        Glide.with(this).load(groupIcon).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 6))).into(imgGroupAvatar);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Declared final so the success callback can put this same trimmed value into the result.
        final String name = editGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入群名称");
            return;
        }
        // An unchanged name closes the screen without a request or a result.
        if (name.equals(groupName)) {
            finish();
            return;
        }
        // Only the group ID and the new name are set on the info object handed to setGroupInfo.
        V2TIMGroupInfo groupInfo = new V2TIMGroupInfo();
        groupInfo.setGroupID(groupId);
        groupInfo.setGroupName(name);
        V2TIMManager.getGroupManager().setGroupInfo(groupInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // The error code and description are not shown. The screen stays open, so the user
                // can edit and press the action again.
                ToastUtil.show("修改群名称失败");
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent();
                intent.putExtra("groupName", name);
                // Code 111 with the "groupName" extra is what the caller reads to refresh the name
                // it shows.
                setResult(111, intent);
                finish();
            }
        });
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // No setResult here, so the caller receives the default RESULT_CANCELED and keeps the old
        // name.
        finish();
    }
}
