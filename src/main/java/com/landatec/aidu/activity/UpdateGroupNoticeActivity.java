/*
 * Shows one group's notice and lets admins open the editor for it. initData reads the notice JSON
 * and an admin flag from the launching intent, picks which controls to show, then posts the group
 * id to the group notification endpoint under the tag "groupNotification". loadNetResult answers
 * that tag by filling the poster's name, avatar, the notice text and its time, or shows a toast
 * when the server code is not 200. The edit button hands the same notice JSON on to
 * EditNoticeActivity.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.GroupNoticeBean;
import com.landatec.aidu.bean.GroupNotification;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 查看群公告
 */
public class UpdateGroupNoticeActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_not_owner)
    LinearLayout llNotOwner;
    @BindView(R.id.btn_edit)
    TextView btnEdit;


    /**
     * Parsed from the "noricebean" extra; here only its group id is used, to build the request.
     */
    private GroupNoticeBean groupNoticeBean;

    @Override
    public void initView() {
        // Binding must come before any use of the annotated view fields, which stay null until
        // then.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "群公告", true);
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra key is spelled "noricebean" and must match what the caller put; the same key
        // is read again when opening the editor.
        String noticeJson = getIntent().getExtras().getString("noricebean", "");
        boolean isAdmin = getIntent().getExtras().getBoolean("isAdmin", false);
        groupNoticeBean = gson.fromJson(noticeJson, GroupNoticeBean.class);
        // Exactly one of the two views is made visible: admins get the edit button, everyone else
        // gets the non-owner layout.
        if (isAdmin) {
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            llNotOwner.setVisibility(View.VISIBLE);
        }
        // 获取群公告
        params.clear();
        // params is a shared map, so it is cleared first to keep keys from earlier requests out of
        // this one.
        params.put("GroupId", groupNoticeBean.getGroupId());
        // The tag string is what loadNetResult switches on to route this reply.
        requestNetPost(Httpurl.IM.groupNotification, params, "groupNotification");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            case "groupNotification":
                // A null body leaves the screen unfilled and shows no toast.
                if (json != null) {
                    GroupNotification groupNotification = gson.fromJson(json, GroupNotification.class);
                    if (groupNotification.getCode() == 200) {
                        // TextUtils.isEmpty is true for null and "", so the group name card is
                        // preferred and the account name is used only when the card is missing or
                        // blank.
                        if (!TextUtils.isEmpty(groupNotification.getData().getUser().getNameCard())) {
                            tvUserName.setText(groupNotification.getData().getUser().getNameCard());
                        } else {
                            tvUserName.setText(groupNotification.getData().getUser().getName());
                        }
                        tvNotice.setText(groupNotification.getData().getNotification());
                        // Glide.with(this) ties the load to this activity's lifecycle, and the
                        // rounding transform is applied before the image lands in imgIcon.
                        Glide.with(this).load(groupNotification.getData().getUser().getFaceUrl())
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 6))).into(imgIcon);
                        // The timestamp is shown exactly as the server sends it, without
                        // formatting.
                        tvTime.setText(groupNotification.getData().getUpdated_at());
                    } else {
                        ToastUtil.show("获取群公告失败");
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_group_notice;
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {

        Intent intent = new Intent(this, EditNoticeActivity.class);
        // With FORWARD_RESULT, any result EditNoticeActivity sets goes back to whoever started
        // this screen, not to this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The original JSON string is forwarded rather than re-serializing groupNoticeBean.
        intent.putExtra("noricebean", getIntent().getExtras().getString("noricebean"));
        startActivity(intent);

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Closes the screen after the base class has handled the back press.
        finish();
    }
}
