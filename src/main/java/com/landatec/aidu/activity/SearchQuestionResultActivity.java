package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.fragment.search.SearchFAQsFragment;

/**
 * Results of SearchQuestionActivity's paid-question search ("content", and "tag", always "全部",
 * i.e. no filter). The list is the search screen's paid-question page, SearchFAQsFragment, given
 * the same "content" argument; the title shows the searched text.
 */
public class SearchQuestionResultActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_question_result;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, getIntent().getExtras().getString("content", ""), true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            SearchFAQsFragment fragment = new SearchFAQsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", getIntent().getExtras().getString("content", ""));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
