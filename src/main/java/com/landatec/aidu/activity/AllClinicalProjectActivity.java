/*
 * Lists clinical recruitment projects in a paged list with pull-to-refresh. The user can narrow
 * the list with a keyword search or with cancer, province and stage options in a drawer on the
 * right. initData starts two GET requests, one for the filter options and one for page 1, and
 * loadNetResult handles both by their tag. All list requests share the page, isLoadMore and
 * isSearchResult fields and the otherParams filter string; these decide whether a response
 * replaces or extends dataList and whether more pages may load. Each change to a filter option
 * rebuilds otherParams and reloads from page 1.
 */
package com.landatec.aidu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ClinicalAreaOptionsAdapter;
import com.landatec.aidu.adapter.ClinicalCancerOptionsAdapter;
import com.landatec.aidu.adapter.ClinicalRecruitmentProjectAdapter;
import com.landatec.aidu.adapter.ClinicalStateOptionsAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ClinicalListBean;
import com.landatec.aidu.bean.ScreeningConditionsBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllClinicalProjectActivity extends BaseTransparentActivity implements OnItemClickListener {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_filtrate)
    ImageView imgFiltrate;
    @BindView(R.id.recyclerview_project)
    XRecyclerView recyclerviewProject;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerview_cancer)
    RecyclerView recyclerviewCancer;
    @BindView(R.id.recyclerview_area)
    RecyclerView recyclerviewArea;
    @BindView(R.id.recyclerview_state)
    RecyclerView recyclerviewState;
    @BindView(R.id.rl_drawer)
    RelativeLayout rlDrawer;
    private List<ScreeningConditionsBean.DataBean.CancersBean> cancersList;
    private List<ScreeningConditionsBean.DataBean.ProvincesBean> provincesList;
    private List<ScreeningConditionsBean.DataBean.ClinicalBean> clinicalList;
    private ClinicalRecruitmentProjectAdapter clinicalRecruitmentProjectAdapter;
    private ClinicalCancerOptionsAdapter clinicalCancerOptionsAdapter;
    private ClinicalAreaOptionsAdapter clinicalAreaOptionsAdapter;
    private ClinicalStateOptionsAdapter clinicalStateOptionsAdapter;
    /**
     * Set when the last list request was a load-more. Its response is then appended to dataList
     * instead of replacing it, and a failure rolls page back.
     */
    private boolean isLoadMore = false;
    /**
     * Set after a keyword search; while it is true, load-more never asks for another page.
     */
    private boolean isSearchResult = false;
    private int page = 1;
    /**
     * Highest page number reported by the last successful list response; load-more stops once page
     * reaches it.
     */
    private int last_page;
    /**
     * Query suffix that searchProject builds from the selected filters, for example "&cancer=3,7".
     * When it is empty, no filter is applied.
     */
    String otherParams = "";
    List<ClinicalListBean.DataBeanXX.RecruitmentBean.DataBeanX> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_clinical_project;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "全部项目", true);
        // Locked closed so that swipes cannot open the drawer; the openDrawer call from the filter
        // icon still opens it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Top padding equal to the status bar height keeps the drawer's content from sitting under
        // the status bar.
        rlDrawer.setPadding(0, getStatusBarHeight(), 0, 0);
        // Each option grid shows three options per row.
        recyclerviewCancer.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewArea.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewState.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewProject.setRefreshProgressStyle(25);
        recyclerviewProject.setLoadingMoreProgressStyle(25);
        recyclerviewProject.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");
        recyclerviewProject.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData(Bundle bundle) {
        // The two requests run independently. Option clicks arrive only after the miniProgram
        // response has created the option adapters.
        requestNetGet(Httpurl.ClinicalRecruitment.miniProgram, "miniProgram");
        requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentList + page + otherParams, "ClinicalRecruitmentList");
    }

    @Override
    public void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box only shows a toast. Returning false lets the keyboard keep its
                    // default handling of the action.
                    if (TextUtils.isEmpty(editSearch.getText().toString())) {
                        ToastUtil.show("请输入搜索内容");
                    } else {
                        clickSearch();
                    }
                }
                return false;
            }
        });


        recyclerviewProject.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh also clears the search flag, so pulling down after a keyword search
                // shows page 1 of the filtered list instead of the search results.
                isLoadMore = false;
                page = 1;
                isSearchResult = false;
                recyclerviewProject.setNoMore(false);
                requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentList + page + otherParams, "ClinicalRecruitmentList");
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With page 2 and last_page 5, page becomes 3 and that page is requested. With
                // page 5, or after a keyword search, the footer switches to its no-more hint
                // instead.
                if (!isSearchResult && page < last_page) {
                    page++;
                    requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentList + page + otherParams, "ClinicalRecruitmentList");
                } else {
                    recyclerviewProject.loadMoreComplete();
                    recyclerviewProject.setNoMore(true);

                }
            }

        });


    }

    @OnClick({R.id.img_filtrate, R.id.tv_search, R.id.tv_confirm, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_filtrate:
                mDrawerLayout.openDrawer(Gravity.RIGHT, true);
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            // Filters are already applied on each option click, so confirming only closes the
            // drawer.
            case R.id.tv_confirm:
                mDrawerLayout.closeDrawer(Gravity.RIGHT, true);
                break;
            case R.id.tv_reset:
                // Reset clears otherParams and reloads page 1. Once the options exist,
                // onItemClick(-1) then unchecks every option and runs searchProject to rebuild
                // otherParams from the adapters' selections.
                page = 1;
                isSearchResult = false;
                isLoadMore = false;
                otherParams = "";
                requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentList + page + otherParams, "ClinicalRecruitmentList");
                mDrawerLayout.closeDrawer(Gravity.RIGHT, true);
                // clinicalStateOptionsAdapter is created last in the miniProgram handler, so a
                // non-null value here means that all three option lists and adapters exist.
                if (clinicalStateOptionsAdapter != null) {
                    onItemClick(-1);
                    clinicalCancerOptionsAdapter.notifyDataSetChanged();
                    clinicalAreaOptionsAdapter.notifyDataSetChanged();
                    clinicalStateOptionsAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * Keyword search uses a different endpoint but the same flag, so its results replace the list.
     * It restarts at page 1, keeps otherParams as it is and stops load-more on the results.
     */
    private void clickSearch() {

        DataStatisticsUtils.reportEvent(AllClinicalProjectActivity.this, "e_recruiting_module_search", "attr", editSearch.getText().toString());

        isLoadMore = false;
        page = 1;
        isSearchResult = true;
        requestNetGet(Httpurl.ClinicalRecruitment.SearchProject + Uri.encode(editSearch.getText().toString().trim()), "ClinicalRecruitmentList");
    }

    /**
     * Builds otherParams from each adapter's selection list. The first value gets the parameter
     * name and later values are joined with commas, so cancers 3 and 7 with stage 2 give
     * "&cancer=3,7&clinical_limit=2". An empty group adds nothing, and when all groups are empty
     * the result is an empty string, which means the unfiltered list.
     */
    private void searchProject() {
        StringBuilder stringBuilder = new StringBuilder();
        List selectedCancers = clinicalCancerOptionsAdapter.getSelectList();
        List selectedAreas = clinicalAreaOptionsAdapter.getSelectList();
        List selectedStates = clinicalStateOptionsAdapter.getSelectList();
        for (int i = 0; i < selectedCancers.size(); i++) {
            if (i == 0) {
                stringBuilder.append("&cancer=" + selectedCancers.get(i));
            } else {
                stringBuilder.append("," + selectedCancers.get(i));

            }
        }
        for (int j = 0; j < selectedAreas.size(); j++) {
            if (j == 0) {
                stringBuilder.append("&province=" + selectedAreas.get(j));
            } else {
                stringBuilder.append("," + selectedAreas.get(j));
            }
        }

        for (int n = 0; n < selectedStates.size(); n++) {
            if (n == 0) {
                stringBuilder.append("&clinical_limit=" + selectedStates.get(n));
            } else {
                stringBuilder.append("," + selectedStates.get(n));
            }
        }


        // A new filter starts over at page 1 as a refresh, which re-enables the load-more that a
        // finished list or a search may have turned off.
        page = 1;
        isLoadMore = false;
        isSearchResult = false;
        recyclerviewProject.setNoMore(false);
        otherParams = stringBuilder.toString();
        requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentList + page + otherParams, "ClinicalRecruitmentList");
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        // The tag passed to requestNetGet selects the handler. clickSearch and searchProject reuse
        // ClinicalRecruitmentList, so their results come through the list branch.
        switch (tag) {
            case "ClinicalRecruitmentList":
                // A null result counts as a failure, and the adapter is left untouched.
                if (result != null) {
                    ClinicalListBean clinicalListBean = gson.fromJson(result, ClinicalListBean.class);
                    if (clinicalListBean.getCode() == 200) {
                        // last_page is updated from every successful page, so later load-more
                        // checks use the newest total.
                        last_page = clinicalListBean.getData().getRecruitment().getLast_page();
                        List<ClinicalListBean.DataBeanXX.RecruitmentBean.DataBeanX> data = clinicalListBean.getData().getRecruitment().getData();
                        // Load-more appends the new page after the rows already shown. Any other
                        // request clears dataList first, so a search or a filter replaces the
                        // list.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            recyclerviewProject.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            recyclerviewProject.refreshComplete();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                        listRequestFailed();
                    }
                    // Also runs after a reply whose code is not 200, which redraws the unchanged
                    // list.
                    setAdapter();

                } else {
                    listRequestFailed();
                }
                break;
            case "miniProgram":
                if (result != null) {
                    ScreeningConditionsBean screeningConditionsBean = gson.fromJson(result, ScreeningConditionsBean.class);
                    if (screeningConditionsBean.getCode() == 200) {
                        cancersList = screeningConditionsBean.getData().getCancers();
                        clinicalCancerOptionsAdapter = new ClinicalCancerOptionsAdapter(this, cancersList);
                        clinicalCancerOptionsAdapter.setonItemClickListener(this);
                        recyclerviewCancer.setAdapter(clinicalCancerOptionsAdapter);


                        provincesList = screeningConditionsBean.getData().getProvinces();
                        clinicalAreaOptionsAdapter = new ClinicalAreaOptionsAdapter(this, provincesList);
                        clinicalAreaOptionsAdapter.setonItemClickListener(this);
                        recyclerviewArea.setAdapter(clinicalAreaOptionsAdapter);


                        // The four stage options are built here with the values 1 to 4 instead of
                        // being read from the response.
                        clinicalList = new ArrayList<>();
                        clinicalList.add(new ScreeningConditionsBean.DataBean.ClinicalBean("I期", 1));
                        clinicalList.add(new ScreeningConditionsBean.DataBean.ClinicalBean("II期", 2));
                        clinicalList.add(new ScreeningConditionsBean.DataBean.ClinicalBean("III期", 3));
                        clinicalList.add(new ScreeningConditionsBean.DataBean.ClinicalBean("IV期", 4));
                        clinicalStateOptionsAdapter = new ClinicalStateOptionsAdapter(this, clinicalList);
                        clinicalStateOptionsAdapter.setonItemClickListener(this);
                        recyclerviewState.setAdapter(clinicalStateOptionsAdapter);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }

    }

    private void setAdapter() {
        // The adapter is created once around dataList. Later responses only notify it, because
        // dataList is the same list changed in place.
        if (clinicalRecruitmentProjectAdapter == null) {
            clinicalRecruitmentProjectAdapter = new ClinicalRecruitmentProjectAdapter(this, dataList);
            recyclerviewProject.setAdapter(clinicalRecruitmentProjectAdapter);
        } else {
            clinicalRecruitmentProjectAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Undoes the page++ from onLoadMore. After a failed request for page 3, page returns to 2 and
     * the next load-more asks for page 3 again.
     */
    private void listRequestFailed() {
        if (isLoadMore) {
            page--;
            recyclerviewProject.loadMoreComplete();
        } else {
            recyclerviewProject.refreshComplete();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Called by all three option adapters on each click, and by reset with -1. With -1, every
     * option in the three lists is unchecked. Otherwise it checks whether any option is still
     * selected, showing the normal filter icon if one is and the unchecked icon if none is. It
     * then reloads the list through searchProject.
     */
    @Override
    public void onItemClick(int position) {
        boolean isShow = false;
        for (int i = 0; i < cancersList.size(); i++) {
            if (position == -1) {
                cancersList.get(i).setChecked(false);
            } else {
                if (cancersList.get(i).isChecked()) {
                    isShow = true;
                }

            }

        }

        for (int i = 0; i < provincesList.size(); i++) {
            if (position == -1) {
                provincesList.get(i).setChecked(false);
            } else {
                if (provincesList.get(i).isChecked()) {
                    isShow = true;
                }

            }

        }


        for (int i = 0; i < clinicalList.size(); i++) {
            if (position == -1) {
                clinicalList.get(i).setChecked(false);
            } else {
                if (clinicalList.get(i).isChecked()) {
                    isShow = true;
                }

            }

        }

        // After a reset isShow stays false, so the icon always returns to its unchecked form.
        if (!isShow) {
            imgFiltrate.setImageResource(R.mipmap.icon_filtrate_no_checked);
        } else {
            imgFiltrate.setImageResource(R.mipmap.icon_filtrate_normal);
        }


        searchProject();
    }
}
