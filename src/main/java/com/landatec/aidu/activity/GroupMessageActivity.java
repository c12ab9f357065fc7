/*
 * Shows either a group's introduction or its notice in one text view, picked by the type extra.
 * The topic owner, matched against the userId kept in shared preferences, gets an edit action.
 * That action passes the same topicData and type on to ChangeGroupMessageActivity, while everyone
 * else gets a plain toolbar.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.TopicDetailsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;

public class GroupMessageActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        // Type "1" selects the introduction and is also the default when the extra is absent; any
        // other value selects the notice.
        String type = getIntent().getExtras().getString("type", "1");
        String userId = (String) SPUtils.getParam(this, "userId", "");
        TopicDetailsBean.DataBean topicData = (TopicDetailsBean.DataBean) getIntent().getExtras().getSerializable("topicData");
        // The owner id is turned into a string so it can be compared with the stored userId
        // string.
        if (String.valueOf(topicData.getTopic().getOwner()).equals(userId)) {
            if (type.equals("1")) {
                initToolBar(toolBar, true, "群简介", "编辑");
                tvMessage.setText(topicData.getTopic().getIntro());
            } else {
                initToolBar(toolBar, true, "群公告", "编辑");
                tvMessage.setText(topicData.getTopic().getNotice());
            }
        }else{
            if (type.equals("1")) {
                initToolBar(toolBar, true, "群简介", true);
                tvMessage.setText(topicData.getTopic().getIntro());
            } else {
                initToolBar(toolBar, true, "群公告", true);
                tvMessage.setText(topicData.getTopic().getNotice());
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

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
        bundle.putSerializable("topicData", getIntent().getExtras().getSerializable("topicData"));
        // Forwards the raw type extra, so the edit screen receives the same value this screen was
        // started with.
        bundle.putString("type", getIntent().getExtras().getString("type"));
        ActivityUtils.jumpToActivity(this, ChangeGroupMessageActivity.class, bundle);
    }
}
