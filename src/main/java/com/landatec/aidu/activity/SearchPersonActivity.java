/*
 * Searches users by a typed keyword and lists the results, with a follow button and a profile link
 * on each row. A search action that is not blank sends a GET request with the URL-encoded keyword.
 * Its response replaces the data list and hands it to an adapter that is created once. A follow
 * tap records the row and sends a POST request. The ChangeAttentionState response then sets that
 * row's followed flag from the server's answer.
 */
package com.landatec.aidu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SearchPersonAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ChangeFollowState;
import com.landatec.aidu.bean.SearchPersonBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchPersonActivity extends BaseTransparentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Replaced as a whole by each search response. The adapter callbacks read this field when a
     * click happens, so positions refer to the latest results.
     */
    private List<SearchPersonBean.DataBeanX.UserBean.DataBean> data;
    private SearchPersonAdapter searchPersonAdapter;
    /**
     * Row whose follow button was last tapped. The ChangeAttentionState response updates it.
     */
    private SearchPersonBean.DataBeanX.UserBean.DataBean followBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and sends no request.
                    if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        setParams();
                    } else {
                        ToastUtil.show("请输入搜索内容");
                    }
                    // Both branches return false, so the search action is not reported as
                    // consumed.
                    return false;
                }
                return false;
            }
        });
    }

    private void setParams() {
        // The trimmed keyword is escaped with Uri.encode before it is appended to the URL, so
        // spaces and non-ASCII text survive inside the URL.
        requestNetGet(Httpurl.USERAPI.SearchPerson + Uri.encode(tvSearch.getText().toString().trim()), "SearchPerson");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "SearchPerson":
                if (json != null) {
                    SearchPersonBean searchPersonBean = gson.fromJson(json, SearchPersonBean.class);
                    if (searchPersonBean.getCode() == 200) {
                        // The previous result list is discarded, not merged.
                        data = searchPersonBean.getData().getUser().getData();
                        // An empty result hides the list and returns early, so setAdapter is
                        // skipped and the adapter keeps its previous data.
                        if (data == null || data.size() == 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            return;
                        } else {
                            if (mRecyclerview.getVisibility() == View.GONE) {
                                mRecyclerview.setVisibility(View.VISIBLE);
                            }
                        }
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                } else {
                    ToastUtil.show("请求失败");
                }
                break;
            case "ChangeAttentionState":
                if (json != null) {
                    ChangeFollowState changeState = gson.fromJson(json, ChangeFollowState.class);
                    if (changeState.getCode() == 200) {
                        // Only the data value "attentioned" marks the row as followed. Any other
                        // data value in a 200 response marks it as not followed.
                        if (changeState.getData().equals("attentioned")) {
                            // followBean is the row the tap came from, even if a new search
                            // in between replaced data.
                            followBean.setIsFollowed(true);
                            searchPersonAdapter.notifyDataSetChanged();
                        } else {
                            followBean.setIsFollowed(false);
                            searchPersonAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        // On the first non-empty result, the layout manager, the adapter and the callbacks are set
        // up. Later results only pass the new list to the adapter.
        if (searchPersonAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(SearchPersonActivity.this));
            searchPersonAdapter = new SearchPersonAdapter(this);
            mRecyclerview.setAdapter(searchPersonAdapter);
            searchPersonAdapter.setData(data);
            searchPersonAdapter.setClickListener(new SearchPersonAdapter.MyClickCallBack() {
                @Override
                public void btnClick(int position) {
                    // Saved before the request because the response names no row.
                    followBean = data.get(position);
                    params.clear();
                    params.put("source_type", "user");
                    // The user ID is sent as a string, with source_type fixed to "user".
                    params.put("source_id", String.valueOf(data.get(position).getId()));
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "ChangeAttentionState",false);
                }

                @Override
                public void ItemClick(int position) {
                    //跳转到个人 个人主页
                    Bundle bundle = new Bundle();
                    // The profile screen receives the ID as a string under the key "userId".
                    bundle.putString("userId", data.get(position).getId() + "");
                    ActivityUtils.jumpToActivity(SearchPersonActivity.this, PersonalDetailActivity.class, bundle);
                }
            });
        } else {
            searchPersonAdapter.setData(data);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_person;
    }
}
