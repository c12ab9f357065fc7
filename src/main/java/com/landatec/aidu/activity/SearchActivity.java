/*
 * Drives the search screen, which shows a page of hot search words from the server, the saved
 * search history, and a text box, and opens AllSearchResultActivity with the chosen word. History
 * lives in SPUtils as strings prefixed "tag_" (hot word taps) or "search_" (typed searches),
 * newest first. Hot words arrive through loadNetResult under the "HotSearch" tag, are copied into
 * data, and then shown by setHotTag. The page field is appended to the hot search URL and advances
 * on each "next group" tap. initView must bind views before initData and initListener touch them.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.HotWordAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.HotTagsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchActivity extends BaseTransparentActivity {


    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.flowlayout_search)
    TagFlowLayout flowlayoutHot;
    @BindView(R.id.ll_clear_history)
    LinearLayout llClearHistory;
    @BindView(R.id.ll_next_group)
    LinearLayout llNextGroup;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.img_delete_all)
    ImageView imgDeleteAll;
    @BindView(R.id.img_trash)
    ImageView imgTrash;
    /**
     * Backs the hot word adapter, so a tap position in flowlayoutHot indexes straight into this
     * list; it is refilled only when a response holds at least one word.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Stays null unless stored history existed when initData ran; each entry is "prefix_text", and
     * the display and the duplicate checks both read the text after the first underscore.
     */
    private List<String> historyTagList = null;
    /**
     * Picks the analytics event in searchWord; null counts the same as the default value.
     */
    private String from;
    private HotWordAdapter hotWordAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are optional, so without them the box starts empty and from stays null.
        if (getIntent().getExtras() != null) {
            String searchWord = getIntent().getExtras().getString("searchWord", "");
            mEdittext.setText(searchWord);
            if (!TextUtils.isEmpty(searchWord)){
                imgDeleteAll.setVisibility(View.VISIBLE);
            }
            from = getIntent().getExtras().getString("from", "首页");
        }
        // page is already 1 here because field initializers run before this callback, even though
        // it is declared further down.
        requestNetGet(Httpurl.MAINAPI.HotSearch + page, "HotSearch");
        // Empty or missing history hides the whole history block and leaves historyTagList null.
        if (SPUtils.getTagList(SearchActivity.this) != null && SPUtils.getTagList(SearchActivity.this).size() > 0) {//查看是否有历史记录
            historyTagList = SPUtils.getTagList(SearchActivity.this);
            setHistoryTag(historyTagList);
        } else {
            rl_history.setVisibility(View.GONE);
        }
        mEdittext.requestFocus();
    }


    /**
     * Page of hot words to request, starting at 1; it can fall back to 1 when a later page comes
     * back empty.
     */
    int page = 1;

    @Override
    public void initListener() {
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the clear button in step with the text: hidden when empty, shown
                // otherwise, including after img_delete_all clears the box.
                if (TextUtils.isEmpty(s)){
                    imgDeleteAll.setVisibility(View.GONE);
                }else {
                    imgDeleteAll.setVisibility(View.VISIBLE);
                }

            }
        });


        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // With no loaded history a new single-entry list is stored, but historyTagList
                // itself stays null.
                if (historyTagList == null) {
                    List list = new ArrayList();
                    list.add(0, "tag_" + data.get(position));
                    SPUtils.putTaglist(SearchActivity.this, list);
                } else {
                    boolean tag = false;
                    for (int i = 0; i < historyTagList.size(); i++) {
                        // Compares only the text part, so a word saved as "search_x" also stops
                        // "tag_x" from being added; split with limit 2 keeps underscores in the
                        // word, e.g. "tag_a_b" gives "a_b".
                        if (historyTagList.get(i).split("_", 2)[1].equals(data.get(position))) {
                            tag = true;
                        }
                    }

                    if (!tag) {
                        // Inserting at index 0 keeps the newest entry first in both the stored
                        // list and the display order.
                        historyTagList.add(0, "tag_" + data.get(position));
                        SPUtils.putTaglist(SearchActivity.this, historyTagList);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("content", data.get(position));
                ActivityUtils.jumpToActivity(SearchActivity.this, AllSearchResultActivity.class, bundle);
                // The screen closes after a hot word search, unlike a history tap, which leaves it
                // open.
                finish();
                return true;
            }
        });


        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘上点击搜索时执行搜索
                    searchWord();
                }
                // Returning false lets the editor's default action handling still run after the
                // search.
                return false;
            }
        });


        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                Bundle bundle = new Bundle();
                // Both prefixes lead to the same result, since only the text after the first
                // underscore is sent as content.
                String[] split = historyTagList.get(position).split("_", 2);
                if (split[0].equals("tag")) {
                    bundle.putString("content", split[1]);
                } else {
                    bundle.putString("content", split[1]);
                }
                ActivityUtils.jumpToActivity(SearchActivity.this, AllSearchResultActivity.class, bundle);
                return true;
            }
        });


    }

    /**
     * Blank input only shows a toast; otherwise it logs an analytics event, saves the word to
     * history unless the same text is already there, opens the result screen with the text as
     * "content", and finishes.
     */
    private void searchWord() {

        if (TextUtils.isEmpty(mEdittext.getText().toString())) {
            ToastUtil.show(SearchActivity.this, "搜索内容不可为空");
        } else {

            // The default from value, or no value at all, logs the index search event; any other
            // source logs the ask-question event.
            if (from == null || from.equals("首页")) {
                Utils.MobEventValue(SearchActivity.this, "action_index_search", "search_content", mEdittext.getText().toString());
            } else {
                Utils.MobEventValue(SearchActivity.this, "action_ask_question_search", "search_content", mEdittext.getText().toString());
            }

            if (historyTagList == null) {
                List list = new ArrayList();
                list.add(0, "search_" + mEdittext.getText().toString());
                SPUtils.putTaglist(SearchActivity.this, list);
            } else {
                boolean tag = false;
                for (int i = 0; i < historyTagList.size(); i++) {
                    // Same text-only duplicate check as for hot words, so repeating a search
                    // leaves the history order as it was.
                    if (historyTagList.get(i).split("_", 2)[1].equals(mEdittext.getText().toString())) {
                        tag = true;
                    }
                }

                if (!tag) {
                    historyTagList.add(0, "search_" + mEdittext.getText().toString());
                    SPUtils.putTaglist(SearchActivity.this, historyTagList);
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("content", mEdittext.getText().toString());
            ActivityUtils.jumpToActivity(SearchActivity.this, AllSearchResultActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonResult, Call call, Response response, Exception error) {
        // The base class handles the response first; this override only reacts to the "HotSearch"
        // tag.
        super.loadNetResult(tag, cacheKey, jsonResult, call, response, error);
        switch (tag) {
            case "HotSearch":
                if (jsonResult != null) {
                    HotTagsBean mHotTagsBean = gson.fromJson(jsonResult, HotTagsBean.class);
                    if (mHotTagsBean.getCode() == 200) {
                        // An empty page keeps the old words and asks again for page 1, e.g. after
                        // "next group" moves past the last page; setHotTag still redraws with the
                        // words already held.
                        if (mHotTagsBean.getData() != null && mHotTagsBean.getData().size() > 0) {
                            data.clear();
                            data.addAll(mHotTagsBean.getData());
                        } else {
                            page = 1;
                            requestNetGet(Httpurl.MAINAPI.HotSearch + page, "HotSearch", false);
                        }
                        setHotTag();
                    } else {
                        Utils.getErrorMsg(jsonResult);
                    }
                }
                break;
        }
    }


    /**
     * Builds a new adapter over data each time, so every response redraws the whole hot word
     * group.
     */
    private void setHotTag() {
        final LayoutInflater mInflater = LayoutInflater.from(SearchActivity.this);
        flowlayoutHot.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowlayoutHot, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * The parameter shadows the hot word field; each tag shows only the text after the first
     * underscore, so "search_abc" shows as "abc".
     */
    private void setHistoryTag(List<String> data) {
        final LayoutInflater mInflater = LayoutInflater.from(SearchActivity.this);
        flowlayoutHistory.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowlayoutHistory, false);

                tv.setText(s.split("_", 2)[1]);
                return tv;
            }
        });
    }

    @OnClick({R.id.ll_clear_history, R.id.ll_next_group, R.id.img_back, R.id.img_delete_all, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_history://清空历史
                clearHistory();
                break;
            case R.id.ll_next_group://换一批
                Utils.MobEvent(SearchActivity.this, "action_index_search_exchange");
                // Each tap asks for the next page; the counter resets only when a page comes back
                // empty.
                page = page + 1;
                requestNetGet(Httpurl.MAINAPI.HotSearch + page, "HotSearch");
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_all:
                mEdittext.setText("");
                break;
            case R.id.tv_search:
                // Reports the search-button event before searchWord, so it is sent even when the
                // box is blank.
                DataStatisticsUtils.reportEvent(SearchActivity.this, "e_home_search", "attr", mEdittext.getText().toString());
                searchWord();
                break;
        }
    }

    /**
     * Writes the emptied list back to storage and hides the history block, and setHistoryTag
     * redraws the tag group with no tags.
     */
    private void clearHistory() {
        historyTagList.clear();
        SPUtils.putTaglist(SearchActivity.this, historyTagList);
        rl_history.setVisibility(View.GONE);
        setHistoryTag(historyTagList);
    }
}
