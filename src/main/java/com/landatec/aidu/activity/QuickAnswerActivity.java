/*
 * Shows a paged list of quick answers that can be narrowed by a search word, loading pages one at
 * a time as the user scrolls. initData configures the list and requests page 1. The keyboard
 * search action or the search button switches into search mode and restarts from page 1, and the
 * list's load-more callback requests the next page until the server's last page is reached. Every
 * request uses the tag quickAnswer, and loadNetResult replaces or appends to dataList depending on
 * isLoadMore, toggles between the list and the empty view, then creates or refreshes the adapter.
 */
package com.landatec.aidu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.QuickAnswerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.QuickAnswerBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QuickAnswerActivity extends BaseTransparentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    @BindView(R.id.img_delete_all)
    ImageView imgDeleteAll;

    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    private QuickAnswerAdapter quickAnswerAdapter;
    /**
     * Backing list for the adapter; cleared on a fresh load and appended to on load-more.
     */
    List<QuickAnswerBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * The 1-based page last requested; a failed load-more steps it back, so the next attempt asks
     * for the same page.
     */
    int page = 1;
    /**
     * Page count from the server; it stays 0 until the first successful response, so a load-more
     * before then finds 1 < 0 false and ends with the no-more footer.
     */
    private int last_page;
    /**
     * Chooses append (true) or replace (false) for the next response; every request path sets it
     * first because loadNetResult reads it only when the reply arrives.
     */
    boolean isLoadMore = false;
    /**
     * After the first search, refresh and load-more keep adding the word parameter; no code in
     * this class sets it back to false.
     */
    boolean isSearch = false;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_quick_answer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
        mRecyclerview.setPullRefreshEnabled(false);

        // Only this first request sends pageSize=20; later requests send just word and page.
        requestNetGet(Httpurl.MAINAPI.quickAnswer + "page=" + page + "&pageSize=" + 20, "quickAnswer");
    }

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
                // The clear button shows only while the field has text; clearing through
                // img_delete_all fires this watcher again and hides it.
                if (TextUtils.isEmpty(s)) {
                    imgDeleteAll.setVisibility(View.GONE);
                } else {
                    imgDeleteAll.setVisibility(View.VISIBLE);
                }
            }
        });
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and the event is reported
                // with the typed text before the empty check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DataStatisticsUtils.reportEvent(QuickAnswerActivity.this, "e_quicklyQA_search",
                            "attr", mEdittext.getText().toString());
                    if (TextUtils.isEmpty(mEdittext.getText().toString())) {
                        ToastUtil.show("请输入搜索内容");
                    } else {
                        searchWord();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 in replace mode and clears the no-more state so
                // load-more can run again.
                page = 1;
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                if (isSearch) {
                    // The word is read from the field at request time and percent-encoded, e.g.
                    // "a&b" becomes "a%26b", so it cannot add query parameters of its own.
                    requestNetGet(Httpurl.MAINAPI.quickAnswer + "word=" + Uri.encode(mEdittext.getText().toString()) + "&page=" + page, "quickAnswer");
                } else {
                    requestNetGet(Httpurl.MAINAPI.quickAnswer + "page=" + page, "quickAnswer");
                }
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, a load-more from page 2 requests page 3; from page 3
                // it sends no request and shows the no-more footer.
                if (page < last_page) {
                    page += 1;
                    if (isSearch) {
                        requestNetGet(Httpurl.MAINAPI.quickAnswer + "word=" + Uri.encode(mEdittext.getText().toString()) + "&page=" + page, "quickAnswer");
                    } else {
                        requestNetGet(Httpurl.MAINAPI.quickAnswer + "page=" + page, "quickAnswer");
                    }
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });


    }

    /**
     * A single handler for the three bound views, dispatched on view id; the search button reports
     * the same event as the keyboard search and then runs searchWord.
     */
    @OnClick({R.id.img_back, R.id.tv_search, R.id.img_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_all:
                mEdittext.setText("");
                break;
            case R.id.tv_search:
                DataStatisticsUtils.reportEvent(QuickAnswerActivity.this, "e_quicklyQA_search",
                        "attr", mEdittext.getText().toString());
                searchWord();
                break;
        }
    }

    /***
     * 搜索
     */
    private void searchWord() {
        Utils.MobEventValue(this, "action_wiki_search","search_content",mEdittext.getText().toString());

        // A new search resets paging and replace mode, so its first page replaces whatever list
        // was showing.
        isSearch = true;
        isLoadMore = false;
        page = 1;
        requestNetGet(Httpurl.MAINAPI.quickAnswer + "word=" + Uri.encode(mEdittext.getText().toString()) + "&page=" + page, "quickAnswer");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String jsonStr, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, jsonStr, call, response, e);
        // With no body, the list and flags stay as they were; a failed load-more steps the page
        // back and completes the footer.
        if (jsonStr == null) {
            if (isLoadMore && page > 1) {
                page -= 1;
                mRecyclerview.loadMoreComplete();
            }
            return;
        }
        switch (tag) {
            case "quickAnswer":
                QuickAnswerBean quickAnswerBean = gson.fromJson(jsonStr, QuickAnswerBean.class);
                // Any code other than 200 leaves dataList and last_page as they were.
                if (quickAnswerBean.getCode() == 200) {
                    List<QuickAnswerBean.DataBeanX.DataBean> quickList = quickAnswerBean.getData().getData();
                    // Refreshed on every successful page, so onLoadMore compares against the
                    // latest count.
                    last_page = quickAnswerBean.getData().getLast_page();
                    if (isLoadMore) {
                        dataList.addAll(quickList);
                        mRecyclerview.loadMoreComplete();
                    } else {
                        dataList.clear();
                        dataList.addAll(quickList);
                        mRecyclerview.refreshComplete();
                    }
                    // Visibility depends on the whole accumulated list, so an empty later page
                    // keeps earlier items on screen; only an empty fresh load shows ll_none.
                    if (dataList.size() > 0) {
                        mRecyclerview.setVisibility(View.VISIBLE);
                        ll_none.setVisibility(View.GONE);
                    } else {
                        mRecyclerview.setVisibility(View.GONE);
                        ll_none.setVisibility(View.VISIBLE);
                    }
                    setAdapter();
                } else {
                    Utils.getErrorMsg(jsonStr);
                }
                break;
        }
    }

    /**
     * @function 数据适配
     */
    private void setAdapter() {
        // The first successful response creates the adapter with dataList and attaches it; after
        // that, only notifyDataSetChanged is called.
        if (quickAnswerAdapter == null) {
            quickAnswerAdapter = new QuickAnswerAdapter(this, dataList);
            mRecyclerview.setAdapter(quickAnswerAdapter);
        } else {
            quickAnswerAdapter.notifyDataSetChanged();
        }
    }

}
