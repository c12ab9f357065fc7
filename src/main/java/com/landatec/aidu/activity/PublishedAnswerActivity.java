/*
 * Shows the question text and sends the doctor's typed answer. initData stores the question id
 * from the intent. onToolExecute checks the input and posts it, and loadNetResult handles the
 * "publishAnswer" reply. On success it broadcasts an event and closes; on any other outcome the
 * screen stays open with the text kept, so the user can try again.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A doctor's written answer to a paid question (QuestionDetailActivity tv_answer, with the
 * question's "description" and "questionId"). The answer goes to Question.publishAnswer with
 * question_id and content, the keys the topic answers use (WaitAnswerFragment,
 * AnswerDetailActivity); success posts "publishAnswer", on which QuestionDetailActivity reloads.
 */
public class PublishedAnswerActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.edit_answer)
    EditText editAnswer;

    private String questionId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_published_answer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "回答", "发布");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is null when no extras were put, so the caller must supply them; absent keys
        // give "".
        tvContent.setText(getIntent().getExtras().getString("description", ""));
        questionId = getIntent().getExtras().getString("questionId", "");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Trimmed, so input made only of spaces counts as empty and is rejected with a toast
        // before any request.
        String content = editAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入回答内容");
            return;
        }
        // params is a shared map, so it is cleared first to keep keys from an earlier request out
        // of this one.
        params.clear();
        params.put("question_id", questionId);
        params.put("content", content);
        // The tag is what routes the reply to the "publishAnswer" case below.
        requestNetPost(Httpurl.Question.publishAnswer, params, "publishAnswer", false, true);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "publishAnswer":
                // A null body (failed request) does nothing here, leaving the screen open.
                if (json != null) {
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtil.show("回答成功");
                        // Posted before finish so listeners are told even as this screen closes.
                        EventBus.getDefault().post(new EventBean("publishAnswer"));
                        finish();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
