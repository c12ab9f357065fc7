/*
 * Edits either a group's introduction or its notice and submits the change. initView reads the
 * edit mode and the group data from the intent and fills in the text box. The toolbar's done
 * action posts the group's name, owner, id and the edited field. loadNetResult handles the reply
 * by its tag. On code 200 it shows a success toast, broadcasts the new text over EventBus and
 * closes.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.TopicDetailsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeGroupMessageActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_message)
    EditText editMessage;
    /**
     * "1" means introduction and any other value means notice. Defaults to "1" when the extra is
     * absent.
     */
    private String type;
    /**
     * Must be present in the extras, because every step that reads the topic uses it without a
     * null check.
     */
    private TopicDetailsBean.DataBean topicData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_group_message;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        type = getIntent().getExtras().getString("type", "1");
        topicData = (TopicDetailsBean.DataBean) getIntent().getExtras().getSerializable("topicData");
        // Both branches request focus; only the title and the text filled in differ.
        if (type.equals("1")) {
            initToolBar(toolBar, true, "群简介", "完成");
            editMessage.setText(topicData.getTopic().getIntro());
            editMessage.requestFocus();
        }else {
            initToolBar(toolBar, true, "群公告", "完成");
            editMessage.setText(topicData.getTopic().getNotice());
            editMessage.requestFocus();
        }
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
        // Clears the shared params map inherited from the base activity so keys from an earlier
        // request are not sent again.
        params.clear();
        params.put("name", topicData.getTopic().getName());
        // Concatenating with "" turns the owner value into a string whatever its type.
        params.put("owner", topicData.getTopic().getOwner() + "");
        // Only one of intro or notice is sent per request, chosen by the same type as in initView.
        if (type.equals("1")){
            params.put("intro", editMessage.getText().toString());
        }else {
            params.put("notice", editMessage.getText().toString());
        }
        params.put("id", topicData.getTopic().getId());
        // The "update" tag is how loadNetResult recognises this reply.
        requestNetPost(Httpurl.Chat.updateGroupDetai, params, "update");
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        if (tag.equals("update")) {
            // A null result produces no toast at all.
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 200) {
                        ToastUtil.show("修改成功");
                        ActivityUtils.exitAll();
                        // The event name is "updateGroup" plus type, for example "updateGroup1"
                        // for an introduction edit, and it carries the text as typed.
                        EventBus.getDefault().post(new EventBean("updateGroup" + type, editMessage.getText().toString()));
                        finish();
                    } else {
                        ToastUtil.show("修改失败");
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    ToastUtil.show("修改失败");
                }
            }
        }
    }
}
