/*
 * Collects a question search term and opens SearchQuestionResultActivity with it. A search action
 * with non-empty text passes the raw text and a fixed tag string in a Bundle. Empty text shows a
 * toast instead, and the back button closes the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;

public class SearchQuestionActivity extends BaseTransparentActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The toolbar is handed to the base class after binding, since it needs the bound view.
        settoolBar(toolBar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The search field takes focus as soon as the screen opens.
        tvSearch.requestFocus();
    }

    @Override
    public void initListener() {
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the person search, this check does not trim, so text made only of
                    // spaces passes and is sent unchanged.
                    if(TextUtils.isEmpty(tvSearch.getText().toString())){
                        ToastUtil.show("请输入搜索内容");
                    }else {
                        Bundle bundle = new Bundle();
                        // The result screen receives a fixed tag value together with the untrimmed
                        // content text.
                        bundle.putString("tag","全部");
                        bundle.putString("content",tvSearch.getText().toString());
                        ActivityUtils.jumpToActivity(SearchQuestionActivity.this, SearchQuestionResultActivity.class,bundle);
                    }
                }
                // Returns false for every action, so no editor action is reported as consumed.
                return false;
            }
        });


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_serach_question;
    }
}
