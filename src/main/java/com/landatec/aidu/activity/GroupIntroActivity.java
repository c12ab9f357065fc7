/*
 * Shows a group's introduction, fetched by group id, and lets the user open the group chat or join
 * the group. initData reads the "groupId" extra and sends a GET request tagged "GroupInfo".
 * loadNetResult parses that response into groupInfoBean, fills in the views, and only then makes
 * btnIntoGroup clickable. A tap either opens IMChatActivity straight away or posts a "joinGroup"
 * request, and that request's 200 response also opens the chat and closes this screen.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GroupInfoBean;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GroupIntroActivity extends BaseTransparentActivity implements View.OnClickListener {


    @BindView(R.id.tv_group_intro)
    TextView tvGroupIntro;
    @BindView(R.id.img_group_avatar)
    ImageView imgGroupAvatar;
    @BindView(R.id.tv_group_member_num)
    TextView tvGroupMemberNum;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.btn_into_group)
    TextView btnIntoGroup;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Is set only by a successful "GroupInfo" response, and onClick reads it. The button gets its
     * listener only after this field is filled, so taps before the data loads do nothing.
     */
    private GroupInfoBean groupInfoBean;
    private String groupId;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching intent must carry a "groupId" string extra. That id is appended directly
        // to the GroupInfo URL.
        groupId = getIntent().getExtras().getString("groupId");
        requestNetGet(Httpurl.IM.GroupInfo + groupId, "GroupInfo");
    }

    @Override
    public void initListener() {
        // Cancel simply closes this screen, without joining or opening anything.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_intro;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class sees every network result before this class switches on the tag. The tag
        // is the same one that was passed to requestNetGet or requestNetPost, and any other tag is
        // ignored.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "GroupInfo":
                // A null body leaves the screen as it is, with no error shown.
                if (json != null) {

                    groupInfoBean = gson.fromJson(json, GroupInfoBean.class);

                    // Only code 200 fills in the views. Any other code leaves them empty and the
                    // button without a listener.
                    if (groupInfoBean.getCode() == 200) {
                        groupInfoBean.getData().getMembers();

                        // Loads the group avatar into imgGroupAvatar through Glide, applying
                        // GlideRoundTransform as a bitmap transform.
                        Glide.with(GroupIntroActivity.this).load(groupInfoBean.getData().getFaceUrl())
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(GroupIntroActivity.this, 10)))
                                .into(imgGroupAvatar);

                        tvGroupName.setText(groupInfoBean.getData().getName());
                        //使用int类型需要使用string.valueOf(进行类型转换)，否则报错，因为resid会混淆
                        tvGroupMemberNum.setText(String.valueOf(groupInfoBean.getData().getMemberNum()));

                        tvGroupIntro.setText(groupInfoBean.getData().getIntroduction());
                        // Both branches register the same listener. Only the label differs, and
                        // onClick checks isJoined again to decide what to do.
                        if (groupInfoBean.getData().isJoined()) {
                            btnIntoGroup.setText("查看聊天");
                            btnIntoGroup.setOnClickListener(this);
                        } else {
                            btnIntoGroup.setText("加入群聊");
                            btnIntoGroup.setOnClickListener(this);
                        }
                    }
                }
                break;
            case "joinGroup":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    // On success the chat opens and this screen finishes, so going back skips the
                    // intro. On any other code the raw JSON is passed to Utils.getErrorMsg.
                    if (baseDataBean.getCode() == 200) {
                        jumpChatActivity();
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) { //加入群聊
        // The decision uses the joined flag from the last loaded group info. A successful join
        // does not update that flag, because the screen closes right away.
        if (groupInfoBean.getData().isJoined()) {
            jumpChatActivity();
            finish();
        } else {
            // Records an analytics event with the group id before the join request is sent.
            Utils.MobEventValue(this, "event_ppwindow_chat_click", "id", groupInfoBean.getData().getGroupId());
            // IdentityHashMap compares keys by reference. The explicit new String therefore makes
            // this key a distinct object, and adding more entries with the same "GroupIds[]" text
            // would create separate entries instead of replacing this one.
            Map<String, String> map = new IdentityHashMap<>();
            map.put(new String("GroupIds[]"), groupInfoBean.getData().getGroupId());
            requestNetPost(Httpurl.IM.joinGroup, map, "joinGroup");
        }
    }


    private void jumpChatActivity() {
        ChatInfo chatInfo = new ChatInfo();
        // Builds the ChatInfo from the loaded group's id and name. IMChatActivity receives it
        // under the "chatInfo" extra.
        chatInfo.setType(2);
        chatInfo.setId(groupInfoBean.getData().getGroupId());
        chatInfo.setChatName(groupInfoBean.getData().getName());

        Intent localIntent = new Intent(this, IMChatActivity.class);
        localIntent.putExtra("chatInfo", chatInfo);
        startActivity(localIntent);
    }
}
