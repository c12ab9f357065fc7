/*
 * Lets a signed-in user pick which circles to join, then shows the joined circles as swipeable
 * tabs. getCircleData fetches every circle, and loadNetResult, which dispatches on the request
 * tag, fills circleList and records the already-joined indices in lastCheckList. It then feeds
 * both the list adapter and the tag flow layout, and chooses between the picker panel
 * (rlSelectCircle) and the tabs panel (llCircle). Pressing the select button rebuilds each
 * circle's joined flag from fixed circles plus tag selections, may confirm a leave through a
 * dialog, and posts the joined ids. A successful reply triggers getMyJoinedCircle, whose result
 * rebuilds one TabFragment per joined circle, while circleList, lastCheckList and the inherited
 * params map are shared across all these steps.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.bean.JoinCircleBean;
import com.landatec.aidu.bean.SelectCircleBean;
import com.landatec.aidu.fragment.TabFragment;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.OutCircleDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class CircleActivity extends BaseTransparentActivity implements RecyclerItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Every circle fetched so far, in server order; indices into this list are the positions used
     * by the tag flow layout, lastCheckList and nowCheckList.
     */
    List<SelectCircleBean.DataBeanX.DataBean> circleList = new ArrayList<>();
    @BindView(R.id.rl_select_circle)
    RelativeLayout rlSelectCircle;
    @BindView(R.id.btn_select)
    TextView btn_select;
    @BindView(R.id.img_circle_add)
    ImageView imgCircleAdd;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private SelectCircleAdapter selectCircleAdapter;
    /**
     * 1-based page requested next by getCircleData; reset to 1 on refresh and raised only while
     * below the server's page count.
     */
    private int page = 1;
    /**
     * Tells the list response whether to append to circleList and end a load-more, or to replace
     * it and end a refresh.
     */
    private boolean isLoadMore = false;
    /**
     * Last successful list payload; onLoadMore reads its page count from here.
     */
    private SelectCircleBean.DataBeanX data;
    private TagAdapter tagAdapter;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Indices in circleList of circles counted as joined at the last list load or the last submit;
     * compared with the new selection to detect leaving a circle.
     */
    List<Integer> lastCheckList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.activity_circle;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mViewPager.setOffscreenPageLimit(0);//关闭预加载
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getCircleData();
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Created here so the field is already non-null when the first list response reaches
        // setAdapter.
        selectCircleAdapter = new SelectCircleAdapter(this);


    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and clears the no-more footer, so the response
                // replaces circleList instead of appending to it.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                getCircleData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // With getPages() of 3, load-more requests pages 2 and 3, and the next pull only
                // ends loading and switches the footer to no-more.
                if (page < data.getPages()) {
                    page++;
                    getCircleData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The button is enabled while at least one tag is selected and disabled when the
                // selection becomes empty.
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
                // Everything below runs only when LoginUtils reports that the user needs no login.
                if (LoginUtils.isNotNeedLogin(CircleActivity.this)) {
                    List<Integer> nowCheckList = new ArrayList<>();//存储选择的圈子在圈子列表中的index
                    for (SelectCircleBean.DataBeanX.DataBean bean : circleList) {
                        if (bean.getFixed()==1){
                            bean.setIsJoined(true);
                        }else {
                            bean.setIsJoined(false);
                        }
                    }
                  // Resets every circle's joined flag: fixed circles (getFixed()==1) stay joined
                  // and their indices go first into nowCheckList, all others are cleared so only
                  // the tag selection decides them.
                  for (int i=0;i<circleList.size();i++){
                      if (circleList.get(i).getFixed()==1){
                          circleList.get(i).setIsJoined(true);
                          nowCheckList.add(i);
                      }else {
                          circleList.get(i).setIsJoined(false);
                      }
                  }
                    // The flow layout's selected positions are circleList indices, because
                    // setCircleTag built its adapter from circleList; a fixed circle that is also
                    // selected lands in nowCheckList twice, which does not change the containsAll
                    // check.
                    Set<Integer> selectedList = mFlowLayout.getSelectedList();//获取目录选中
                    Iterator<Integer> it = selectedList.iterator();
                    while (it.hasNext()) {
                        Integer integer = it.next();
                        circleList.get(integer).setIsJoined(true);
                        nowCheckList.add(integer);
                    }
                    boolean isRemoveList =false;//是否移除已加入圈子
                    // Leaving is detected when some previously joined index is absent now; e.g.
                    // lastCheckList [0,2,3] against nowCheckList [0,3] makes containsAll false, so
                    // isRemoveList becomes true. An empty lastCheckList never counts as a removal.
                    if (lastCheckList.size() == 0) {
                        isRemoveList = false;
                    } else {
                        if (nowCheckList.containsAll(lastCheckList)) {
                            isRemoveList = false;//新增加的
                        } else {
                            isRemoveList = true;//移除的
                        }
                    }
                    if (isRemoveList) {// 移除
                        // The confirm dialog appears unless the stored "out_circle" preference is
                        // exactly "false"; with nothing stored, the default "true" shows it.
                        String outCircle = (String) SPUtils.getParam(CircleActivity.this, "out_circle", "true");//退出圈子弹框
                        if (!outCircle.equals("false")) {
                            OutCircleDialog outCircleDialog = new OutCircleDialog(CircleActivity.this);
                            // In this branch the request and the lastCheckList update happen only
                            // from the dialog's item click.
                            outCircleDialog.setClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    joinCircle();
                                    // nowCheckList is a local that is never reassigned, so the
                                    // listener can capture it; the baseline then matches what was
                                    // just submitted.
                                    lastCheckList = nowCheckList;
                                }
                            });
                            outCircleDialog.show();
                        } else {
                            joinCircle();
                            lastCheckList = nowCheckList;
                        }
                    } else {
                        // Adding circles needs no confirmation, so the baseline is replaced and
                        // the request sent at once.
                        lastCheckList = nowCheckList;
                        joinCircle();
                    }
                }

            }
        });
        imgCircleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isNotNeedLogin(CircleActivity.this)) {
                    // Switches back to the picker panel, hides the tabs, and records an analytics
                    // event.
                    rlSelectCircle.setVisibility(View.VISIBLE);
                    llCircle.setVisibility(View.GONE);
                    MobclickAgent.onEvent(CircleActivity.this, "event_circle_select_circle");
                }

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void joinCircle() {
        // Returns to the first tab before the tab set is rebuilt from the join result.
        mViewPager.setCurrentItem(0);
        StringBuilder topicName = new StringBuilder();
        // Builds a comma-separated list of joined ids in circleList order; e.g. joined circles
        // with ids 4 and 9 give "4,9".
        for (int i = 0; i < circleList.size(); i++) {
            if (circleList.get(i).isIsJoined()) {
                if (TextUtils.isEmpty(topicName.toString())) {
                    topicName.append(circleList.get(i).getId());
                } else {
                    topicName.append("," + circleList.get(i).getId());
                }
            }
        }
        // params is an inherited map used by every request here, so it is cleared first to keep
        // another request's keys out of this body.
        params.clear();
        params.put("communities", topicName.toString());
        // The tag names the case in loadNetResult that handles the reply.
        requestNetPost(Httpurl.Circle.JoinCircle, params, "JoinCircle");
        MobclickAgent.onEvent(this, "event_circle_selected");
    }

    /**
     * 获取所有圈子列表
     */
    private void getCircleData() {
        params.clear();
        params.put("page", String.valueOf(page));
        // A page size of 100000 lets one page hold up to that many circles, so paging only takes
        // effect beyond that count.
        params.put("pageSize", "100000");
        requestNetPost(Httpurl.Circle.AllCircleList, params, "AllCircleList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String requestBody, Call call, Response response, Exception e) {
        // The superclass handles the result first; the switch then dispatches on the tag passed to
        // requestNetPost.
        super.loadNetResult(tag, cacheKey, requestBody, call, response, e);
        switch (tag) {
            case "AllCircleList"://圈子列表
                // A null body leaves everything untouched, including any refresh or load-more
                // still in progress.
                if (requestBody != null) {
                    SelectCircleBean circleBean = gson.fromJson(requestBody, SelectCircleBean.class);
                    if (circleBean.getCode() == 200) {
                        data = circleBean.getData();
                        List<SelectCircleBean.DataBeanX.DataBean> dataList = data.getData();
                        if (isLoadMore) {
                            // Load-more appends without removing duplicates, while a refresh
                            // replaces the whole list.
                            circleList.addAll(dataList);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            circleList.clear();
                            circleList.addAll(dataList);
                            mRecyclerview.refreshComplete();
                        }
                        // The baseline is rebuilt from the server's joined flags over the whole
                        // list, so it reflects server state rather than the last local selection.
                        lastCheckList.clear();
                        for (int i = 0; i < circleList.size(); i++) {
                            if (circleList.get(i).isIsJoined()) {
                                lastCheckList.add(i);
                            }
                        }
                        // Each of these reads the joined flags just loaded: setAdapter refreshes
                        // the list and tags, setBtnState the button, and setLayoutState picks the
                        // panel and may fetch the joined circles.
                        setAdapter();
                        setBtnState();
                        setLayoutState();
                    } else {
                        ToastUtil.show(CircleActivity.this, "数据加载失败");
                        if (isLoadMore) {
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                }
                break;
            case "JoinCircle":
                if (requestBody != null) {
                    JoinCircleBean joinCircleBean = gson.fromJson(requestBody, JoinCircleBean.class);
                    if (joinCircleBean.getCode() == 200) {
                        // On success the joined circles are fetched to rebuild the tabs, and the
                        // tabs panel replaces the picker.
                        getMyJoinedCircle();
                        llCircle.setVisibility(View.VISIBLE);
                        rlSelectCircle.setVisibility(View.GONE);

                    } else {
                        // On failure the picker stays visible, while lastCheckList already holds
                        // the selection set before the request.
                        ToastUtil.show(CircleActivity.this, "加入圈子失败");
                    }
                }
                break;
            case "getMyJoinedCircle"://获取我加入的圈子列表
                if (requestBody != null) {
                    CircleBean circleBean = gson.fromJson(requestBody, CircleBean.class);
                    if (circleBean.getCode() == 200) {
                        CircleBean.DataBeanX data = circleBean.getData();
                        // Only a 200 code rebuilds the tabs; other codes and null bodies leave
                        // them as they were.
                        setSlidingTab(data.getUserCommunities());
                    }
                }
                break;
        }
    }

    /**
     * Builds one TabFragment per joined circle, passing its id, member count and name as string
     * arguments; titles are filled in the same order, so tab i shows fragment i.
     */
    private void setSlidingTab(List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities) {
        // Cleared before refilling so that fragments from an earlier result do not remain.
        fragmentList.clear();

        String[] titles = new String[userCommunities.size()];
        for (int i = 0; i < userCommunities.size(); i++) {
            titles[i] = userCommunities.get(i).getName();
            TabFragment tabFragment = new TabFragment();
            Bundle bundle = new Bundle();
            Log.e("-----详情","  id "+userCommunities.get(i).getId()+" members"+userCommunities.get(i).getMembers());
             bundle.putString("community_id",String.valueOf(userCommunities.get(i).getId()));
            Log.e("---","ID="+String.valueOf(userCommunities.get(i).getId()));
            bundle.putString("members",String.valueOf(userCommunities.get(i).getMembers()));
            bundle.putString("circleName",userCommunities.get(i).getName());

            tabFragment.setArguments(bundle);
            fragmentList.add(tabFragment);
            // Records one analytics event per circle tab, carrying that circle's id.
            Utils.MobEventValue(this,"event_circle_show","CircleId",String.valueOf(userCommunities.get(i).getId()));
        }
        // The pager adapter and its ViewPager binding are created only once; later calls hand the
        // new fragment list to the existing adapter and rebind the tab strip with the new titles.
        if (myFragmentPagerAdapter==null){
            myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
            mViewPager.setAdapter(myFragmentPagerAdapter);
            slidingtabLayout.setViewPager(mViewPager, titles);
        }else {
            myFragmentPagerAdapter.setFragments(fragmentList);
            slidingtabLayout.notifyDataSetChanged();
            slidingtabLayout.setViewPager(mViewPager, titles);
        }

    }

    /**
     * 获取我加入的圈子列表
     */
    private void getMyJoinedCircle() {
        // Like getCircleData, requests one large page, here of the user's joined circles, tagged
        // for the getMyJoinedCircle case.
        params.clear();
        params.put("page", "1");
        params.put("pageSize", "500000");
        requestNetPost(Httpurl.Circle.circleList, params, "getMyJoinedCircle");
    }

    /**
     * initData sets selectCircleAdapter before any response arrives, so the first branch runs on
     * every list result: it builds a new adapter with this activity as its click listener and
     * attaches it. The tag layout is refreshed in either branch.
     */
    private void setAdapter() {
        if (selectCircleAdapter != null) {
            selectCircleAdapter = new SelectCircleAdapter(this);
            selectCircleAdapter.setItemClickListener(this);
            mRecyclerview.setAdapter(selectCircleAdapter);
            selectCircleAdapter.setData(circleList);
        } else {
            selectCircleAdapter.setData(circleList);
        }
        setCircleTag(circleList);
    }

    /**
     * Gives each circle a tag view, using the no-click layout for fixed circles and the selectable
     * one for the rest; circles whose joined flag is set start selected, so the tags mirror
     * circleList.
     */
    private void setCircleTag(List<SelectCircleBean.DataBeanX.DataBean> chatList) {
        final LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<SelectCircleBean.DataBeanX.DataBean>(chatList) {
            @Override
            public View getView(FlowLayout parent, int position, SelectCircleBean.DataBeanX.DataBean chatBean) {
                //根据当前positon 改变背景、是否可点击
                TextView tv;
                if (chatBean.getFixed() == 1) {
                    tv = (TextView) mLayoutInflater.inflate(R.layout.text_select_circle_no_click,
                            mFlowLayout, false);
                } else {
                    tv = (TextView) mLayoutInflater.inflate(R.layout.text_select_circle,
                            mFlowLayout, false);
                }
                tv.setText(chatBean.getName());
                return tv;
            }

        };
        mFlowLayout.setAdapter(tagAdapter);
        List<SelectCircleBean.DataBeanX.DataBean> nowSelectList = new ArrayList<>();
        HashSet<Integer> tagSetList = new HashSet<Integer>();//默认选中
        for (int i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).isIsJoined()) {
                tagSetList.add(i);
            }

        }
        tagAdapter.setSelectedList(tagSetList);
    }


    @Override
    public void itemClick(int position) {
        setBtnState();
    }

    /**
     * Enables the select button if any circle in circleList is flagged as joined; an empty list or
     * no joined circle disables it.
     */
    private void setBtnState() {
        boolean isChecked = false;
        for (SelectCircleBean.DataBeanX.DataBean bean : circleList) {
            if (bean.isIsJoined()) {
                isChecked = true;
            }
        }
        if (isChecked) {
            btn_select.setEnabled(true);
        } else {
            btn_select.setEnabled(false);
        }
    }

    /**
     * With at least one joined circle, this fetches them for the tabs and shows the tabs panel;
     * otherwise, including an empty list, it shows the picker so the user chooses first.
     */
    private void setLayoutState() {
        boolean isChecked = false;
        for (SelectCircleBean.DataBeanX.DataBean bean : circleList) {
            if (bean.isIsJoined()) {
                isChecked = true;
            }
        }
        if (isChecked) {
            getMyJoinedCircle();
            llCircle.setVisibility(View.VISIBLE);
            rlSelectCircle.setVisibility(View.GONE);

        } else {
            llCircle.setVisibility(View.GONE);
            rlSelectCircle.setVisibility(View.VISIBLE);

        }

    }
}
