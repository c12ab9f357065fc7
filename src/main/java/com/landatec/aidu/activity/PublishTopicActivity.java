/*
 * Lets the user write a question, search existing questions while typing, pick tags and post the
 * question. Each edit starts a paged search, and its results fill a list under the text box; the
 * load-more gesture fetches later pages while page is below last_page. Tags are chosen in a
 * dialog, and the chosen list arrives through the default event bus into selectList, which drives
 * both the tag flow layout and the publish check. Every server reply comes back to loadNetResult,
 * which dispatches it by the request's tag string.
 */
package com.landatec.aidu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PublishSearchTopicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.HomeSearchQuestionBean;
import com.landatec.aidu.bean.TopicTagList;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.MaxTextLengthFilter;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.SelectTopicTagDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishTopicActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_topic)
    EditText editTopic;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * page is the last search page requested; last_page comes from each search reply and bounds
     * load-more.
     */
    private int page =1;
    private int last_page;
    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<HomeSearchQuestionBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private PublishSearchTopicAdapter publishSearchTopicAdapter;
    private SelectTopicTagDialog selectTopicTagDialog;
    /**
     * Replaced by selectTag; publishTopic refuses to post while it is empty.
     */
    private List<TopicTagList.DataBean.TagsBean> selectList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
        // Registration here pairs with the unregister in onDestroy; without it selectTag never
        // receives tags.
        EventBus.getDefault().register(this);
        // The limit of 62 matches the "/62" counter written on each edit.
        editTopic.setFilters(new InputFilter[]{new MaxTextLengthFilter(62)});
        // Only load-more is used; pull-to-refresh is turned off.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        editTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit that leaves non-blank text starts a new search from page 1 and
                // re-enables load-more; blank text only hides the list and its divider.
                if (!TextUtils.isEmpty(editTopic.getText().toString().trim())) {
                    page =1;
                    mSmartRefreshLayout.setNoMoreData(false);
                    // The trimmed text is URI-encoded so that spaces and non-ASCII characters
                    // survive in the query; each page asks for 15 results.
                    requestNetGet(Httpurl.MAINAPI.SearchWord + "questions?word=" + Uri.encode(editTopic.getText().toString().trim()) + "&page=" + page + "&pageSize=15", "SearchTopic", false);
                } else {
                    mRecyclerview.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }
                // The counter uses the untrimmed length, so "abc  " shows 5/62.
                tvTitleLength.setText(editTopic.getText().toString().length() + "/62");
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after page 2 with last_page 3 the next pull fetches page 3, and a
                // pull at page 3 stops loading and marks no more data.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.SearchWord + "questions?word=" + Uri.encode(editTopic.getText().toString().trim()) + "&page=" + page + "&pageSize=15", "SearchTopic", false);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @OnClick({R.id.img_close, R.id.tv_cancel, R.id.tv_publish,R.id.tv_add_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_tag:
                showTagListDialog();
                break;
            case R.id.img_close:
                llRemind.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                // Logs an analytics event with the user id before the screen closes.
                Utils.MobEventValue(this, "action_question_cancel", "user_id", LoginUtils.getUserId(this));
                finish();
                break;
            case R.id.tv_publish:
                DataStatisticsUtils.reportEvent(this, "e_Mutual_QA_askQuestion_issue", null);
                publishTopic();
                break;
        }
    }

    private void publishTopic(){
        // Checks run in order and stop at the first failure: empty text, fewer than 8 chars by
        // String length ("Why is X?" is 9, so it passes), an ending other than an ASCII or
        // full-width question mark, then no tag chosen.
        if (TextUtils.isEmpty(editTopic.getText().toString())){
            ToastUtil.show("问题不能为空");
        }else if (editTopic.getText().toString().length()<8){
            ToastUtil.show("问题至少8个字");
        }else if (!editTopic.getText().toString().endsWith("?")&&!editTopic.getText().toString().endsWith("？")){
            ToastUtil.show("问题必须以?结尾");
        }else if (selectList.size()==0){
            ToastUtil.show("请至少选择一个标签");
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", LoginUtils.getUserId(this));
            map.put("source_title", editTopic.getText().toString());
            Utils.MobEventValue(this, "action_question_issue", map);

            // identity map so that each tag is sent under its own "tags[]" key
            Map<String, String> params = new IdentityHashMap<>();
            // new String gives every key its own instance; the bare literal is interned, so
            // identity comparison would see a single key and keep only the last tag.
            for (int i = 0; i < selectList.size(); i++) {
                params.put(new String("tags[]"), selectList.get(i).getName());
            }
            // The title's literal key is a different instance from every "tags[]" key, so it sits
            // beside them in the identity map.
            params.put("title",editTopic.getText().toString());
            requestNetPost(Httpurl.Topic.PublishTopic,params,"PublishTopic");
        }
    }

    private void showTagListDialog(){
        // Either branch builds and shows a fresh dialog, then requests the tag list whose reply
        // fills that dialog in loadNetResult.
        if (selectTopicTagDialog==null){
            selectTopicTagDialog = new SelectTopicTagDialog();
            selectTopicTagDialog.show(getSupportFragmentManager(),"");
            requestNetGet(Httpurl.Topic.TopicTagList,"TopicTagList");
        }else {
            selectTopicTagDialog = new SelectTopicTagDialog();
            selectTopicTagDialog.show(getSupportFragmentManager(),"");
            requestNetGet(Httpurl.Topic.TopicTagList,"TopicTagList");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonResult, Call call, Response response, Exception e) {
        // The base handler runs first, then the reply is dispatched by the tag given when the
        // request was made.
        super.loadNetResult(tag, cacheKey, jsonResult, call, response, e);
        switch (tag){
            case "TopicTagList":
                if (jsonResult!=null){
                    TopicTagList tagList = gson.fromJson(jsonResult,TopicTagList.class);
                    if (tagList.getCode()==200){
                        if (selectTopicTagDialog!=null){
                            // The tag data goes to the dialog created most recently.
                            selectTopicTagDialog.setData(tagList.getData());
                        }
                    }else {
                        Utils.getErrorMsg(jsonResult);
                    }

                }
                break;
            case "PublishTopic":
                if (jsonResult!=null){
                    BaseDataBean baseDataBean = gson.fromJson(jsonResult,BaseDataBean.class);
                    if (baseDataBean.getCode()==200){
                        ToastUtil.show("发布成功");
                        // Result code 9 is returned to the calling screen before this one closes.
                        setResult(9);
                        finish();
                    }else {
                        Utils.getErrorMsg(jsonResult);
                    }
                }

                break;
            case "SearchTopic":
                if (jsonResult != null) {
                    HomeSearchQuestionBean homeQuestionBean = gson.fromJson(jsonResult, HomeSearchQuestionBean.class);
                    if (homeQuestionBean.getCode() == 200) {
                        // Stored so the load-more listener knows when the last page has been
                        // reached.
                        last_page = homeQuestionBean.getData().getLast_page();
                        List<HomeSearchQuestionBean.DataBeanX.DataBean> dataBeans = homeQuestionBean.getData().getData();
                        // The text is checked again because the box may have been cleared after
                        // the request was sent; without this check a late reply would show the
                        // list again.
                        if (dataBeans != null && dataBeans.size() > 0 && !TextUtils.isEmpty(editTopic.getText().toString().trim())) {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerview.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                        }
                        // Page 1 means a fresh search, so earlier results are dropped; later pages
                        // are appended.
                        if (page == 1) {
                            dataList.clear();
                        }
                        if (dataBeans != null) {
                            dataList.addAll(dataBeans);
                        }
                        // Stops the loading indicator for both fresh and paged searches.
                        mSmartRefreshLayout.finishLoadMore();
                        setAdapter();
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter is built once over dataList, and later calls only notify it, since the list
        // object is shared.
        if (publishSearchTopicAdapter == null) {
            publishSearchTopicAdapter = new PublishSearchTopicAdapter(this, dataList);
            mRecyclerview.setAdapter(publishSearchTopicAdapter);
        } else {
            publishSearchTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread because it updates views; the posted list is kept as selectList by
     * reference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTag(List<TopicTagList.DataBean.TagsBean> list){
        selectList = list;
        setFlowLayout();
        // With two tags chosen, for example, the button reads "+ 标签(2/3)".
        tvAddTag.setText("+ 标签(" + list.size() + "/3)");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setFlowLayout(){
        final LayoutInflater from = LayoutInflater.from(this);
        // A new adapter over the current selectList is built on each call, so the flow layout
        // shows the latest selection.
        TagAdapter tagAdapter = new TagAdapter<TopicTagList.DataBean.TagsBean>(selectList) {
            @Override
            public View getView(FlowLayout parent, int position, TopicTagList.DataBean.TagsBean tagsBean) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) from.inflate(R.layout.tv_topic_tag, mFlowlayout, false);
                tv.setText(tagsBean.getName());
                return tv;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
    }
}
