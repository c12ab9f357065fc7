/*
 * Shows the circles the user has joined as tabs, and a picker for choosing which circles to join.
 * A POST for the full circle list fills circleList, and its joined flags drive both the tag picker
 * and the recycler list. If any circle is joined, a second request builds one TabFragment per
 * joined circle; otherwise the picker stays visible. Pressing the select button rewrites the
 * joined flags from the fixed circles plus the checked tags, asks for confirmation when a
 * previously joined circle was dropped, and posts the ids, and a successful join reloads the tabs.
 * Every response arrives in loadNetResult, routed by the tag string that was passed to
 * requestNetPost.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.Interface.RecyclerItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.adapter.SelectCircleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.bean.JoinCircleBean;
import com.landatec.aidu.bean.SelectCircleBean;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.OutCircleDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements RecyclerItemClickListener so that item clicks in the circle list reach itemClick.
 */
public class CircleFragment extends BaseFragment implements RecyclerItemClickListener {
    @BindView(R.id.img_circle_add)
    ImageView imgCircleAdd;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    /**
     * Every circle from the last load, in server order. A position in this list is also a tag
     * position in mFlowLayout and an entry in lastCheckList, so all three must keep the same
     * order.
     */
    List<SelectCircleBean.DataBeanX.DataBean> circleList = new ArrayList<>();
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rl_select_circle)
    RelativeLayout rlSelectCircle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page to request next. onLoadMore raises it, and stopCircleLoading lowers it again when a
     * load-more fails.
     */
    private int page = 1;
    /**
     * Set by the loading listener so that loadNetResult knows whether to append to circleList or
     * replace it.
     */
    private boolean isLoadMore = false;
    private TagAdapter tagAdapter;
    private SelectCircleAdapter selectCircleAdapter;
    /**
     * TabFragments for the joined circles, cleared and refilled by setSlidingTab. The same list
     * instance is handed to the pager adapter each time.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_circle, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mViewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void initListener() {
        // A refresh clears the no-more footer and restarts paging from page 1 before requesting.
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                getCircleData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // data holds the page count from the last AllCircleList response. With 3 pages, a
                // load-more from page 2 fetches page 3, and a load-more from page 3 switches the
                // footer to no-more instead.
                if (page < data.getPages()) {
                    page++;
                    getCircleData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
        // Enables the select button only while at least one tag is checked.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    btn_select.setEnabled(true);
                } else {
                    btn_select.setEnabled(false);

                }
            }
        });
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the list positions of the circles to be joined after this submit: fixed
                // circles first, then the checked tags.
                List<Integer> nowCheckList = new ArrayList<>();
                //1.先将所有加入的取消
                for (SelectCircleBean.DataBeanX.DataBean bean : circleList) {
                    if (bean.getFixed() == 1) {
                        bean.setIsJoined(true);
                    } else {
                        bean.setIsJoined(false);
                    }
                }
                //2.将固定的加入,选中的加入社区
                for (int i = 0; i < circleList.size(); i++) {
                    // Fixed circles (getFixed() == 1) stay joined in this loop, so their positions
                    // enter nowCheckList whether or not their tag is checked.
                    if (circleList.get(i).getFixed() == 1) {
                        circleList.get(i).setIsJoined(true);
                        nowCheckList.add(i);
                    } else {
                        circleList.get(i).setIsJoined(false);
                    }
                }
                // A fixed circle whose tag is also checked is added twice; the containsAll test
                // below is not affected by duplicates.
                for (Integer index :
                        mFlowLayout.getSelectedList()) {
                    circleList.get(index).setIsJoined(true);
                    nowCheckList.add(index);
                }
                //3.判断是否取消了圈子
                boolean IsCancel = false;
                // An empty lastCheckList means nothing was joined, so no circle can have been
                // dropped. For example, lastCheckList [0, 2] and nowCheckList [0, 1] leave
                // position 2 uncovered, which counts as a cancel.
                if (lastCheckList.size() != 0) {
                    //如果当前选择的圈子不包含之前选中的圈子则(有取消操作)
                    if (!nowCheckList.containsAll(lastCheckList)) {
                        IsCancel = true;
                    }
                }

                if (IsCancel) {
                    // The out_circle preference is read as a string with a default of "true" and
                    // decides whether the leave-circle dialog is shown; a value of "false" submits
                    // at once.
                    String isShow = (String) SPUtils.getParam(getActivity(), "out_circle", "true");
                    if (isShow.equals("false")) {
                        lastCheckList = nowCheckList;
                        joinCircle();
                    } else {
                        OutCircleDialog circleDialog = new OutCircleDialog(getActivity());
                        // Here the join is sent only when the dialog reports a click, and
                        // lastCheckList is updated in the same callback.
                        circleDialog.setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                //退出
                                joinCircle();
                                lastCheckList = nowCheckList;
                            }
                        });
                        circleDialog.show();
                    }
                } else {
                    lastCheckList = nowCheckList;
                    joinCircle();
                }

            }
        });
        // Switches from the tab view to the circle picker.
        imgCircleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlSelectCircle.setVisibility(View.VISIBLE);
                llCircle.setVisibility(View.GONE);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Builds a comma-separated id string from every circle flagged joined and posts it as
     * communities; for example, ids 3, 7 and 9 give "3,7,9", and with no joined circle the value
     * is empty. The pager is reset to its first page before the tabs are rebuilt.
     */
    private void joinCircle() {
        mViewPager.setCurrentItem(0);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < circleList.size(); i++) {
            if (circleList.get(i).isIsJoined()) {
                if (TextUtils.isEmpty(ids.toString())) {
                    ids.append(circleList.get(i).getId());
                } else {
                    ids.append("," + circleList.get(i).getId());
                }
            }
        }
        // params is shared with the other requests, so it is cleared before it is filled.
        params.clear();
        params.put("communities", ids.toString());
        requestNetPost(Httpurl.Circle.JoinCircle, params, "JoinCircle");
    }

    @Override
    public void loadData() {
        getCircleData();
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectCircleAdapter = new SelectCircleAdapter(getActivity());
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the current page under the tag AllCircleList, which loadNetResult uses to pick the
     * handler.
     */
    private void getCircleData() {
        params.clear();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "100000");
        requestNetPost(Httpurl.Circle.AllCircleList, params, "AllCircleList");
    }

    /**
     * Ends whichever spinner is running after a failed or empty response. A failed load-more
     * undoes the page++ done in onLoadMore: a failed request for page 2 sets page back to 1, so
     * the next load-more asks for page 2 again.
     */
    private void stopCircleLoading() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * Paging info from the last successful AllCircleList response; onLoadMore reads its page
     * count.
     */
    private SelectCircleBean.DataBeanX data;
    /**
     * Positions in circleList of the circles that were joined when the list last loaded or was
     * last submitted. The select button compares against it to detect a dropped circle.
     */
    List<Integer> lastCheckList = new ArrayList<>();

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // The tag is the one passed to requestNetPost and selects the handler. A null json
        // leaves the loaded data untouched.
        switch (tag) {
            case "AllCircleList":
                if (json != null) {
                    SelectCircleBean bean = gson.fromJson(json, SelectCircleBean.class);
                    if (bean.getCode() == 200) {
                        data = bean.getData();
                        List<SelectCircleBean.DataBeanX.DataBean> list = data.getData();
                        // A load-more appends the new page, while a refresh replaces the list.
                        if (isLoadMore) {
                            circleList.addAll(list);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            circleList.clear();
                            circleList.addAll(list);
                            mRecyclerview.refreshComplete();
                        }
                        //记录已加入的圈子
                        lastCheckList.clear();
                        // Rebuilt from the server's joined flags over the whole list, not only the
                        // new page.
                        for (int i = 0; i < circleList.size(); i++) {
                            if (circleList.get(i).isIsJoined()) {
                                lastCheckList.add(i);
                            }
                        }
                        // The picker and the list are rebuilt from circleList, then the button
                        // state and the visible panel are set from the same flags. setLayoutState
                        // also starts the joined-circle request when any circle is joined.
                        setAdapter();
                        setBtnState();
                        setLayoutState();
                    } else {
                        ToastUtil.show(getActivity(), "数据加载失败");
                        // A non-200 code shows a toast and ends the spinner the same way a null
                        // response does.
                        stopCircleLoading();
                    }
                } else {
                    stopCircleLoading();
                }
                break;
            case "JoinCircle":
                if (json != null) {
                    JoinCircleBean bean = gson.fromJson(json, JoinCircleBean.class);
                    if (bean.getCode() == 200) {
                        // A successful join reloads the joined circles to rebuild the tabs, and
                        // switches from the picker back to the tab view.
                        getMyJoinedCircle();
                        llCircle.setVisibility(View.VISIBLE);
                        rlSelectCircle.setVisibility(View.GONE);
                    } else {
                        ToastUtil.show(getActivity(), "加入圈子失败");
                    }
                }
                break;
            case "getMyJoinedCircle":
                if (json != null) {
                    CircleBean circleBean = gson.fromJson(json, CircleBean.class);
                    if (circleBean.getCode() == 200) {
                        // getUserCommunities gives the joined circles in the order used for the
                        // tabs.
                        setSlidingTab(circleBean.getData().getUserCommunities());
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the pager with one TabFragment per joined circle, passing community_id, members and
     * circleName as string arguments. mTitles holds the names in the same order, so tab i matches
     * page i.
     */
    private void setSlidingTab(List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities) {

        fragmentList.clear();

        String[] mTitles = new String[userCommunities.size()];
        //把参数放进去,传进Tabfragment
        for (int i = 0; i < userCommunities.size(); i++) {
            mTitles[i] = userCommunities.get(i).getName();
            TabFragment tabFragment = new TabFragment();
            Bundle bundle = new Bundle();
            Log.e("-----详情", "  id " + userCommunities.get(i).getId() + " members" + userCommunities.get(i).getMembers());
            bundle.putString("community_id", String.valueOf(userCommunities.get(i).getId()));
            Log.e("---", "ID=" + String.valueOf(userCommunities.get(i).getId()));
            bundle.putString("members", String.valueOf(userCommunities.get(i).getMembers()));
            bundle.putString("circleName", userCommunities.get(i).getName());
            tabFragment.setArguments(bundle);
            fragmentList.add(tabFragment);
        }
        //Fragment动态加载
        if (myFragmentPagerAdapter == null) {
            // The first call creates the pager adapter and binds the tab strip. Later calls hand
            // the refilled fragmentList to the existing adapter and rebind the tabs with the new
            // titles.
            myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
            mViewPager.setAdapter(myFragmentPagerAdapter);
            slidingtabLayout.setViewPager(mViewPager, mTitles);
        } else {
            myFragmentPagerAdapter.setFragments(fragmentList);
            slidingtabLayout.notifyDataSetChanged();
            slidingtabLayout.setViewPager(mViewPager, mTitles);
        }
    }

    /**
     * Posts page 1 with a pageSize of 500000 under the tag getMyJoinedCircle; loadNetResult feeds
     * the response to setSlidingTab.
     */
    private void getMyJoinedCircle() {
        params.clear();
        params.put("page", "1");
        params.put("pageSize", "500000");
        requestNetPost(Httpurl.Circle.circleList, params, "getMyJoinedCircle");
    }

    private void setAdapter() {
        // loadData creates the adapter first; each result gets a fresh adapter attached to the list
        if (selectCircleAdapter != null) {
            selectCircleAdapter = new SelectCircleAdapter(getActivity());
            selectCircleAdapter.setItemClickListener(this);
            mRecyclerview.setAdapter(selectCircleAdapter);
            selectCircleAdapter.setData(circleList);
        } else {
            selectCircleAdapter.setData(circleList);
        }
        // The tag picker is rebuilt from the same list every time the recycler list is rebuilt.
        setCircleTag(circleList);
    }

    /**
     * The parameter hides the field of the same name. setAdapter passes that field, so both names
     * refer to one list.
     */
    private void setCircleTag(List<SelectCircleBean.DataBeanX.DataBean> circleList) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        tagAdapter = new TagAdapter<SelectCircleBean.DataBeanX.DataBean>(circleList) {

            @Override
            public View getView(FlowLayout parent, int position, SelectCircleBean.DataBeanX.DataBean bean) {
                TextView tv;
                // Fixed circles get a separate layout from the others, matching the select button,
                // which keeps fixed circles joined.
                if (bean.getFixed() == 1) {
                    tv = (TextView) mInflater.inflate(R.layout.text_select_circle_no_click, mFlowLayout, false);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.text_select_circle, mFlowLayout, false);
                }
                tv.setText(bean.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);

        List<Integer> removeList = new ArrayList<>();
        // Preselects the tags of joined circles by position; for example, joined flags at 0 and 3
        // check tags 0 and 3.
        Set<Integer> selectedList = new HashSet<>();
        for (int i = 0; i < circleList.size(); i++) {
            if (circleList.get(i).isIsJoined()) {
                selectedList.add(i);
            }
        }
        tagAdapter.setSelectedList(selectedList);
    }

    /**
     * Called when a recycler item is clicked; recomputes the button state from the joined flags.
     */
    @Override
    public void itemClick(int position) {
        setBtnState();
    }

    /**
     * Enables the select button when at least one circle in circleList is flagged joined.
     */
    private void setBtnState() {
        boolean select = false;
        for (SelectCircleBean.DataBeanX.DataBean bean :
                circleList) {
            if (bean.isIsJoined()) {
                select = true;
            }
        }
        if (select) {
            btn_select.setEnabled(true);
        } else {
            btn_select.setEnabled(false);

        }
    }

    /**
     * If any circle is flagged joined, shows the tab view and loads the joined circles; otherwise
     * shows the picker so the user can choose.
     */
    private void setLayoutState() {
        boolean select = false;
        for (SelectCircleBean.DataBeanX.DataBean bean :
                circleList) {
            if (bean.isIsJoined()) {
                select = true;
            }
        }
        if (select) {
            getMyJoinedCircle();
            llCircle.setVisibility(View.VISIBLE);
            rlSelectCircle.setVisibility(View.GONE);
        } else {
            llCircle.setVisibility(View.GONE);
            rlSelectCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound together with the other views. It stays null until initView has bound them, and
     * initListener and setBtnState both use it.
     */
    @BindView(R.id.btn_select)
    TextView btn_select;
}
