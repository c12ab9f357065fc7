/*
 * Lets the user edit a group's notice text and submit it to the server. initData decodes the group
 * record from the launching intent and pre-fills the editor. The text watcher enables the finish
 * button only while the field is non-empty. Tapping finish posts the group id and text, and
 * loadNetResult handles the reply: it either returns the new notice to the caller or shows a
 * failure toast.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.GroupNoticeBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改群公告
 */
public class EditNoticeActivity extends BaseTransparentActivity {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_notice)
    EditText editNotice;

    /**
     * Decoded once in initData; setNickName reads its group id, so initData must have run before
     * the finish button is tapped.
     */
    private GroupNoticeBean groupNoticeBean;

    @Override
    public void initView() {

        ButterKnife.bind(this);

        settoolBar(toolBar);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getExtras() is dereferenced directly, so the activity has to be started with extras; a
        // missing "noricebean" key falls back to "".
        String json = getIntent().getExtras().getString("noricebean","");

        groupNoticeBean = gson.fromJson(json,GroupNoticeBean.class);

        // With no existing notice the editor stays empty, and only the finish button's color is
        // set, to the one afterTextChanged uses for the disabled state; otherwise the old notice
        // is placed in the editor for editing.
        if(TextUtils.isEmpty(groupNoticeBean.getNotice()))
            tvFinish.setTextColor(Color.parseColor("#BDD0FF"));
        else
            editNotice.setText(groupNoticeBean.getNotice());

    }

    @Override
    public void initListener() {

        editNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. An empty field, e.g. after deleting the last character,
                // disables tvFinish, and a non-empty one re-enables it; whitespace-only text
                // counts as non-empty.
                if(!TextUtils.isEmpty(editNotice.getText().toString()))
                {
                    tvFinish.setEnabled(true);
                    tvFinish.setTextColor(Color.parseColor("#598AFF"));
                }
                else
                {
                    tvFinish.setEnabled(false);
                    tvFinish.setTextColor(Color.parseColor("#BDD0FF"));
                }
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_notice;
    }

    /**
     * Both buttons share this handler and are told apart by view id; cancel closes the screen
     * without sending anything.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                setNickName();
                break;
        }
    }


    ////修改群公告
    private void setNickName()
    {
        // params is shared request state, so it is cleared first to keep keys from an earlier
        // request out of this one.
        params.clear();
        params.put("GroupId",groupNoticeBean.getGroupId());
        params.put("Notification",editNotice.getText().toString());
        // The tag given here is the key loadNetResult switches on to recognise this reply.
        requestNetPost(Httpurl.IM.updateGroupNotification, params, "updateGroupNotification");

    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base handling runs first for every reply, whatever its tag.
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {

            case "updateGroupNotification":

                // A null body falls through with no toast, and the screen stays open.
                if (json != null)
                {
                    BaseDataBean baseDataBean = gson.fromJson(json,BaseDataBean.class);

                    if(baseDataBean.getCode() == 200)
                    {

                        // The returned notice is read from the editor when the reply arrives, not
                        // taken from the value that was sent.
                        Intent intent = new Intent();
                        intent.putExtra("notice",editNotice.getText().toString());
                        setResult(111,intent);

                        // UpdateGroupNoticeActivity is closed along with this screen.
                        ActivityUtils.exit(UpdateGroupNoticeActivity.class);
                        finish();
                    }
                    else
                    {
                        // Any code other than 200 leaves the edited text in place so the user can
                        // submit again.
                        ToastUtil.show("修改失败");
                    }
                }
                break;

        }
    }

}
