/*
 * Edits the user's own name card in a group. initData prefills the edit box from the intent, and
 * the toolbar action posts the trimmed name to the app server through the base class's
 * requestNetPost. The reply comes back in loadNetResult under the tag "updateNickName". Only a
 * reply with code 200 returns a result and closes the screen; a null body or any other code leaves
 * it open.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我在本群的昵称. GroupInfoActivity starts it for request 100 with groupId and the nickName it shows,
 * and on result 111 shows the "nick_name" extra. The name card is changed through the app server
 * (IM.updateNickName), with the same GroupId / Member_Account keys as the admin role change.
 */
public class UpdateNickNameActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_nick_name)
    EditText editNickName;

    /**
     * Taken from the intent and sent as GroupId, so the request names the group being edited.
     */
    private String groupId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我在本群的昵称", "完成");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must be non-null; a missing groupId or nickName falls back to an empty
        // string.
        groupId = getIntent().getExtras().getString("groupId", "");
        String nickName = getIntent().getExtras().getString("nickName", "");
        editNickName.setText(nickName);
        editNickName.setSelection(editNickName.getText().length());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        String nickName = editNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show("请输入昵称");
            return;
        }
        // params is the base class's shared map. Clearing it keeps keys from an earlier request
        // out of this post.
        params.clear();
        params.put("GroupId", groupId);
        // The member whose name card changes is whoever is logged in to the IM SDK at the moment
        // of the request.
        params.put("Member_Account", V2TIMManager.getInstance().getLoginUser());
        params.put("NameCard", nickName);
        // Unlike the group-name screen there is no unchanged-name check, so an unedited name is
        // still posted.
        requestNetPost(Httpurl.IM.updateNickName, params, "updateNickName");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "updateNickName":
                // A null body gets no handling at all, so the screen simply stays open.
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        Intent intent = new Intent();
                        // The name is read again from the edit box at the moment the reply
                        // arrives, rather than taken from the value that was sent.
                        intent.putExtra("nick_name", editNickName.getText().toString().trim());
                        setResult(111, intent);
                        finish();
                    } else {
                        // For any code other than 200, the raw body is passed to Utils.getErrorMsg
                        // and the screen stays open.
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes without setResult, so the caller gets RESULT_CANCELED and keeps the old nickname.
        finish();
    }
}
