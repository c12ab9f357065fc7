/*
 * Shows search results for one query split over seven tabs, each a fragment that gets the query as
 * its content argument at start and again through search() when the user searches anew. initView
 * binds the views and registers for EventBus events. initData builds the fragments, titles and
 * pager from the content extra, and initListener wires the keyboard search action and the clear
 * icon's visibility. Fragments can switch the visible tab by posting a changeTab event, which
 * changetab handles, and the registration in initView is paired with unregister in onDestroy.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.SearchListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.fragment.search.AllSearchFragment;
import com.landatec.aidu.fragment.search.SearchArticleFragment;
import com.landatec.aidu.fragment.search.SearchEncyclopediasFragment;
import com.landatec.aidu.fragment.search.SearchExperienceCircleFragment;
import com.landatec.aidu.fragment.search.SearchFAQsFragment;
import com.landatec.aidu.fragment.search.SearchTopicFragment;
import com.landatec.aidu.fragment.search.SearchWallBulletinFragment;
import com.landatec.aidu.weight.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllSearchResultActivity extends BaseTransparentActivity {
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_delete_all)
    ImageView imgDeleteAll;
    /**
     * Fragment references are kept so searchWord can push a new query straight to each page.
     */
    private AllSearchFragment allSearchFragment;
    private SearchWallBulletinFragment searchWallBulletinFragment;
    private SearchExperienceCircleFragment searchExperienceCircleFragment;
    private SearchTopicFragment searchTopicFragment;
    private SearchFAQsFragment searchFAQsFragment;
    private SearchArticleFragment searchArticleFragment;
    private SearchEncyclopediasFragment searchEncyclopediasFragment;
    SearchListener searchListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_search_result;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles are matched to listFragment by position, so both must keep the same order and
        // length.
        final String[] titles = {"综合", "快报", "经验", "话题", "问答", "文章", "百科"};
        List<Fragment> listFragment = new ArrayList<>();
        allSearchFragment = new AllSearchFragment();
        searchWallBulletinFragment = new SearchWallBulletinFragment();
        searchExperienceCircleFragment = new SearchExperienceCircleFragment();
        searchTopicFragment = new SearchTopicFragment();
        searchFAQsFragment = new SearchFAQsFragment();
        searchArticleFragment = new SearchArticleFragment();
        searchEncyclopediasFragment = new SearchEncyclopediasFragment();
        listFragment.add(allSearchFragment);
        listFragment.add(searchWallBulletinFragment);
        listFragment.add(searchExperienceCircleFragment);
        listFragment.add(searchTopicFragment);
        listFragment.add(searchFAQsFragment);
        listFragment.add(searchArticleFragment);
        listFragment.add(searchEncyclopediasFragment);

        // The launching Intent must carry a content extra; otherwise getExtras() returns null and
        // this line throws.
        String content = getIntent().getExtras().getString("content");
        mEdittext.setText(content);
        // The edit text starts filled, so the clear icon is shown at once instead of waiting for a
        // text change.
        imgDeleteAll.setVisibility(View.VISIBLE);
        // One Bundle instance serves as the arguments of all seven fragments, so each reads the
        // same query.
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        allSearchFragment.setArguments(bundle);
        searchWallBulletinFragment.setArguments(bundle);
        searchExperienceCircleFragment.setArguments(bundle);
        searchTopicFragment.setArguments(bundle);
        searchFAQsFragment.setArguments(bundle);
        searchArticleFragment.setArguments(bundle);
        searchEncyclopediasFragment.setArguments(bundle);
        // A limit of seven keeps every page retained while off screen, so no page is torn down as
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listFragment));
        mViewPager.setCurrentItem(0);
        slidingtabLayout.setViewPager(mViewPager, titles);
    }

    @Override
    public void initListener() {
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord();
                }
                return false;
            }
        });
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the text: hidden when it is empty and shown otherwise,
                // including after img_delete_all empties it.
                if (TextUtils.isEmpty(editable)) {
                    imgDeleteAll.setVisibility(View.GONE);
                } else {
                    imgDeleteAll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchWord() {
        // Each fragment gets the same current text, and an empty field is passed on as an empty
        // string rather than skipped.
        allSearchFragment.search(mEdittext.getText().toString());
        searchWallBulletinFragment.search(mEdittext.getText().toString());
        searchExperienceCircleFragment.search(mEdittext.getText().toString());
        searchFAQsFragment.search(mEdittext.getText().toString());
        searchTopicFragment.search(mEdittext.getText().toString());
        searchArticleFragment.search(mEdittext.getText().toString());
        searchEncyclopediasFragment.search(mEdittext.getText().toString());
    }

    /**
     * Delivered on the main thread because it changes the tab strip, and only while registered
     * between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changetab(EventBean eventBean) {
        if (eventBean.getTag().equals("changeTab")) {
            if (eventBean.getMessage().equals("toTopic")) {
                // Index 3 is searchTopicFragment and index 4 is searchFAQsFragment, matching their
                // positions in listFragment. Any other tag or message is ignored.
                slidingtabLayout.setCurrentTab(3, true);
            } else if (eventBean.getMessage().equals("ToAnswer")) {
                slidingtabLayout.setCurrentTab(4, true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_back, R.id.img_delete_all, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_all:
                // Clearing the text fires afterTextChanged, which hides this icon.
                mEdittext.setText("");
                break;
            case R.id.tv_search:
                searchWord();
                break;
        }
    }
}
