/*
 * Shows a group's name, member count, introduction and logo, all taken from a TopicsBean passed in
 * the intent extras, and offers a join button. When the group has not been joined yet, the tap
 * first calls joinUnlimitedGroup on the current MIMCUser and then posts topic_id and uuid to the
 * server. GroupChatActivity opens only after that request returns code 200. When the group is
 * already joined, the tap opens GroupChatActivity directly.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.JoinGroupBean;
import com.landatec.aidu.bean.TopicsBean;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.xiaomi.mimc.MIMCUser;

import okhttp3.Call;
import okhttp3.Response;

public class GroupIntroduceActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_group)
    ImageView imgGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_join_group)
    TextView tvJoinGroup;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    /**
     * Comes from the "topicsBean" extra in initData and is reused by the click handler and by the
     * join response handler, so that extra is required.
     */
    private TopicsBean topicsBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "群组详情", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topicsBean = (TopicsBean) getIntent().getExtras().getSerializable("topicsBean");
        // Defaults to "0" when the "members" extra is absent. The value is shown with a suffix
        // appended, for example "12" is displayed as "12人".
        String members = getIntent().getExtras().getString("members", "0");

        tvGroupName.setText(topicsBean.getName());
        tvGroupNum.setText(members + "人");
        tvIntroduce.setText(topicsBean.getIntro());
        Glide.with(this)
                .load(topicsBean.getLogo())
                .into(imgGroup);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_introduce;
    }

    @OnClick(R.id.tv_join_group)
    public void onViewClicked() { //加入群聊

        // The joined state comes from the TopicsBean that was passed in, not from a server query.
        if (!topicsBean.isIs_joined()) { //判断是否已经加入该群
            MIMCUser mimcUser = UserManager.getInstance().getMIMCUser();
            // The MIMCUser join is started before the server request and does not wait for the
            // server's answer.
            mimcUser.joinUnlimitedGroup(topicsBean.getId(), GroupIntroduceActivity.class);
            // params is a shared map inherited from the base class, so it is cleared first to drop
            // entries left over from earlier requests.
            params.clear();
            params.put("topic_id", String.valueOf(topicsBean.getId()));
            Log.e("---id", String.valueOf(topicsBean.getId()) + "");
            params.put("uuid", String.valueOf(mimcUser.getUuid()));
            requestNetPost(Httpurl.Chat.joinGroup, params, "joinGroup");
        } else {
            // Already joined: this opens the chat without finishing, so this screen stays on the
            // back stack. After a fresh join the screen does finish.
            Bundle bundle = new Bundle();
            bundle.putSerializable("topicsBean", topicsBean);
            ActivityUtils.jumpToActivity(this, GroupChatActivity.class, bundle);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "joinGroup":
                // A null body does nothing. A non-200 code shows a failure toast and keeps the
                // screen open so the user can try again.
                if (json != null) {
                    JoinGroupBean joinGroupBean = gson.fromJson(json, JoinGroupBean.class);
                    if (joinGroupBean.getCode() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("topicsBean", topicsBean);
                        ActivityUtils.jumpToActivity(this, GroupChatActivity.class, bundle);
                        finish();
                    } else {
                        ToastUtil.show(this, "加入群组失败");
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        // Finishes the screen after the base class has handled the toolbar back action.
        super.onToolBarBack();
        finish();
    }
}
