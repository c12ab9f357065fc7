/*
 * Shows the user's case records as a paged timeline list and their treatment courses as a chart
 * plus a swipeable label pager, with a radio group switching between the two. loadData sends two
 * GET requests. loadNetResult, keyed by the tag passed to requestNetGet, parses each JSON reply,
 * updates dataList, myCaseBean or chartsData, and then calls setBtnState to pick which panel is
 * visible. Reaching the end of the list requests the next page, and page and isLoadMore decide
 * whether a reply replaces the list or extends it. A "refreshTherapeuticSchedule" event resets
 * paging and repeats both requests, and the add button asks for unfinished courses before choosing
 * which screen to open.
 */
package com.landatec.aidu.fragment.cases;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.AddCaseActivity;
import com.landatec.aidu.activity.UnfinishedSchemeActivity;
import com.landatec.aidu.adapter.MyCaseAdapter;
import com.landatec.aidu.adapter.MyFragmentStatePagerAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.MyCaseBean;
import com.landatec.aidu.bean.TherapeuticScheduleListBean;
import com.landatec.aidu.bean.TreateListBean;
import com.landatec.aidu.fragment.TherapeuticScheduleLabelFragment;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.MyViewPager;
import com.landatec.aidu.weight.TherapeuticScheduleCharts;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 疗程表
 */
public class TherapeuticScheduleFragment extends BaseFragment {

    /**
     * Timeline list; pull-to-refresh is turned off in initView, so only load-more paging drives
     * it.
     */
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;


    /**
     * Timeline heading, showing the total count from the latest successful MyCase reply.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Timeline panel; setBtnState shows it only in timeline mode when there are rows.
     */
    @BindView(R.id.ll_data)
    RelativeLayout llData;

    @BindView(R.id.mTherapeuticScheduleCharts)
    TherapeuticScheduleCharts mTherapeuticScheduleCharts;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_share)
    TextView tvShare;


    @BindView(R.id.mViewpage)
    MyViewPager mViewpage;

    @BindView(R.id.ll_charts)
    LinearLayout llCharts;

    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;

    /**
     * When checked, chart mode is active; setBtnState reads this to choose panels.
     */
    @BindView(R.id.radio_charts)
    RadioButton radioCharts;
    @BindView(R.id.radio_axis)
    RadioButton radioAxis;

    /**
     * Placeholder for timeline mode with no rows.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Placeholder for chart mode with no courses.
     */
    @BindView(R.id.ll_no_charts)
    LinearLayout llNoCharts;
    /**
     * 1-based number of the latest timeline page requested, appended to the MyCase URL.
     */
    int page = 1;
    /**
     * False until the first load-more. While false, a MyCase reply replaces dataList instead of
     * appending to it; only refreshData sets it back to false.
     */
    private boolean isLoadMore = false;

    /**
     * One dot per pager page, rebuilt by setIndicator and indexed by page position in
     * setBannerIndicator.
     */
    private List<ImageView> indicatorList;
    private MyCaseAdapter myCaseAdapter;
    /**
     * Same list instance handed to MyCaseAdapter, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    List<MyCaseBean.DataBeanX.HistoriesBean.DataBean> dataList = new ArrayList<>();
    /**
     * Last MyCase reply with code 200. onLoadMore reads its last_page, and while it is null
     * load-more only ends the footer's loading state.
     */
    private MyCaseBean myCaseBean;
    /**
     * Courses from the latest successful treateList reply; null or empty selects the no-charts
     * placeholder.
     */
    private List<TreateListBean.DataBean> chartsData;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the container's layout params are
        // not applied to the root.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_therapeutic_schedule, null, false);
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroy; refreshData receives events only in
        // between.
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        // With pull refresh off, the list only pages forward through onLoadMore.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Paging stops once page reaches last_page from the latest successful "MyCase"
                // response. After that the footer shows the no-more hint.
                if (myCaseBean == null || myCaseBean.getData() == null || myCaseBean.getData().getHistories() == null) {
                    mRecyclerview.loadMoreComplete();
                } else if (page < myCaseBean.getData().getHistories().getLast_page()) {
                    isLoadMore = true;
                    page++;
                    requestNetGet(Httpurl.EMR.MyCase +page,"MyCase");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
        // Any change of the checked button, including the programmatic one from tv_edit, reapplies
        // panel visibility.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setBtnState();
            }
        });
        // Keeps the indicator dots in step with swipes.
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setBannerIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        // Layout manager and adapter are attached before the first request, so the MyCase reply
        // can notify myCaseAdapter.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCaseAdapter = new MyCaseAdapter(getActivity(),dataList);
        mRecyclerview.setAdapter(myCaseAdapter);

        // The two requests are independent and either reply may arrive first; each calls
        // setBtnState, so the panels settle once both are in.
        requestNetGet(Httpurl.EMR.MyCase+page,"MyCase");
        requestNetGet(Httpurl.EMR.treateList +"all","treateList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // Superclass handling runs first, then the switch dispatches on the tag given to
        // requestNetGet.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "MyCase":
                if (json != null) {
                    MyCaseBean bean = gson.fromJson(json, MyCaseBean.class);
                    // Only code 200 replaces myCaseBean; an error reply leaves the previous page
                    // bounds in place for onLoadMore.
                    if (bean.getCode() == 200) {
                        myCaseBean = bean;
                        // On the first page or after a refresh, rows are replaced; a load-more
                        // page is appended.
                        if (!isLoadMore) {
                            dataList.clear();
                        }
                        MyCaseBean.DataBeanX.HistoriesBean histories = myCaseBean.getData() == null ? null : myCaseBean.getData().getHistories();
                        if (histories != null) {
                            if (histories.getData() != null) {
                                dataList.addAll(histories.getData());
                            }
                            tvNum.setText("时间轴 " + histories.getTotal());
                        }
                        // Ends the footer's loading state so the next scroll to the end can
                        // trigger onLoadMore again.
                        mRecyclerview.loadMoreComplete();
                        setBtnState();
                        myCaseAdapter.notifyDataSetChanged();


                    } else {
                        // A non-200 reply and a null json both go to onMyCaseFailed, so a failed
                        // load-more rolls back page.
                        Utils.getErrorMsg(json);
                        onMyCaseFailed();
                    }
                } else {
                    onMyCaseFailed();
                }
                break;
            case "treateList":
                if (json != null) {
                    TreateListBean treateListBean = gson.fromJson(json, TreateListBean.class);
                    if (treateListBean.getCode()==200){
                        // chartsData is stored even when empty, so setBtnState shows the no-charts
                        // placeholder, while the chart view and pager are refilled only when there
                        // is at least one course.
                        chartsData = treateListBean.getData();
                        if (chartsData!=null&&chartsData.size()>0){
                            mTherapeuticScheduleCharts.setData(treateListBean.getData());
                            // The same course list feeds both the chart and the label pager.
                            setPageData(treateListBean.getData());
                        }
                        setBtnState();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            // Reply to the add button's request; the next screen is chosen only here.
            case "unfinshtreateList":
                if (json != null) {
                    TherapeuticScheduleListBean therapeuticScheduleListBean = gson.fromJson(json, TherapeuticScheduleListBean.class);
                    if (therapeuticScheduleListBean.getCode() == 200) {
                        // If unfinished courses exist, they go to UnfinishedSchemeActivity as a
                        // JSON string under "data"; otherwise AddCaseActivity opens with no
                        // extras.
                        if (therapeuticScheduleListBean.getData() != null && therapeuticScheduleListBean.getData().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("data", gson.toJson(therapeuticScheduleListBean.getData()));
                            ActivityUtils.jumpToActivity(getActivity(), UnfinishedSchemeActivity.class,bundle);

                        }else {
                            ActivityUtils.jumpToActivity(getActivity(), AddCaseActivity.class,null);
                        }
                    } else {
                        // On an error code no screen is opened.
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * Undoes the increment made by onLoadMore so the next scroll asks for the same page again. For
     * example, page goes from 2 to 3, the request fails, page returns to 2, and the retry requests
     * 3 again. The page > 1 guard keeps page at least 1, and a failed first load (isLoadMore
     * false) leaves page unchanged.
     */
    private void onMyCaseFailed() {
        if (isLoadMore && page > 1) {
            page--;
        }
        mRecyclerview.loadMoreComplete();
    }

    /**
     * Leaves exactly one of llData, llNoData, llCharts and llNoCharts visible. Chart mode shows
     * llCharts or llNoCharts depending on chartsData, and timeline mode shows llData or llNoData
     * depending on dataList. It runs after either list changes and after the checked button
     * changes.
     */
    private void setBtnState() {
        if (radioCharts.isChecked()){
            llData.setVisibility(View.GONE);
            if (chartsData==null||chartsData.size()==0){
                llCharts.setVisibility(View.GONE);
                llNoCharts.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }else {
                llCharts.setVisibility(View.VISIBLE);
                llNoCharts.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
            }
        }else {
            llCharts.setVisibility(View.GONE);
            if (dataList==null||dataList.size()==0){
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoCharts.setVisibility(View.GONE);
            }else {
                llData.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                llNoCharts.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Splits the courses into pages of five, each a TherapeuticScheduleLabelFragment that receives
     * its slice as JSON under "list". pageCount rounds up: 12 courses give 12 / 5 + 1 = 3 pages,
     * and page 3 takes indices 10 and 11 because 3 * 5 = 15 exceeds 12. 10 courses give exactly 2
     * full pages.
     */
    private void setPageData(List<TreateListBean.DataBean> data) {
        if (data.size() > 0) {
            int pageCount;

            if (data.size() % 5 == 0) {
                pageCount = data.size() / 5;
            } else {
                pageCount = data.size() / 5 + 1;
            }
            int pageSize = 5;
            List<Fragment> fragmentList = new ArrayList<>();
            // This loop's page shadows the paging field and counts pager pages from 1.
            for (int page = 1; page <= pageCount; page++) {
                List<TreateListBean.DataBean> list = new ArrayList<>();
                TherapeuticScheduleLabelFragment therapeuticScheduleLabelFragment = new TherapeuticScheduleLabelFragment();
                if (page * pageSize > data.size()) {
                    for (int j = (page - 1) * pageSize; j < data.size(); j++) {
                        list.add(data.get(j));
                    }

                } else {
                    for (int j = (page - 1) * pageSize; j < page * pageSize; j++) {
                        list.add(data.get(j));
                    }

                }
                Bundle bundle = new Bundle();
                bundle.putString("list", gson.toJson(list));
                therapeuticScheduleLabelFragment.setArguments(bundle);
                fragmentList.add(therapeuticScheduleLabelFragment);
            }
            // A fresh adapter on each call replaces the old pages; the child fragment manager ties
            // the pages to this fragment.
            mViewpage.setAdapter(new MyFragmentStatePagerAdapter(getChildFragmentManager(), fragmentList));
            // Dots are built to match the page count, with the first one checked to match the
            // pager's starting page 0.
            setIndicator(pageCount);
        }
    }

    /**
     * Clears the old dots from both the container and the list, so a reload does not stack them.
     * Each dot gets 2dp of padding on each side, and the row is hidden when there is only one
     * page, since there is nothing to swipe to.
     */
    private void setIndicator(int length) {
        indicatorList = new ArrayList<>();
        llIndicator.removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(Utils.dp2px(getActivity(), 2), 0, Utils.dp2px(getActivity(), 2), 0);
            if (i == 0) {
                imageView.setImageResource(R.mipmap.icon_label_page_checked);
            } else {
                imageView.setImageResource(R.mipmap.icon_label_page_normal);
            }
            indicatorList.add(imageView);
            llIndicator.addView(imageView);
        }
        if (length > 1) {
            llIndicator.setVisibility(View.VISIBLE);
        } else {
            llIndicator.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_edit, R.id.tv_share,R.id.img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Checking radioAxis fires the group listener, which calls setBtnState to show the
                // timeline panels.
                radioAxis.setChecked(true);
                break;
            case R.id.tv_share:
                // Shares the bitmap that the chart view currently produces.
                Bitmap bitmap = mTherapeuticScheduleCharts.getBitmap();
                ShareUtils.ShareImage(getActivity(),bitmap);
                break;
            case R.id.img_btn:
                // Records an analytics event. No screen opens here; the "unfinshtreateList" branch
                // of loadNetResult picks the destination once the reply arrives.
                Utils.MobEvent(getActivity(),"entrance_addMedicalCase_page");
                requestNetGet(Httpurl.EMR.treateList +"unfinished","unfinshtreateList");
                break;

        }
    }

    //设置底部指示器是否选中
    private void setBannerIndicator(int position) {
        // Page changes only come from a pager that setPageData filled, and setPageData builds
        // indicatorList in the same call, so the list matches the pages. Only the dot at position
        // gets the checked image.
        for (int i = 0; i < indicatorList.size(); i++) {
            if (i == position) {
                indicatorList.get(i).setImageResource(R.mipmap.icon_label_page_checked);
            } else {
                indicatorList.get(i).setImageResource(R.mipmap.icon_label_page_normal);
            }
        }
    }


    /**
     * Asks for external-storage read and write permissions through RxPermissions; context must be
     * an Activity because it is cast. RxPermissions emits true only when every requested
     * permission is granted. In that case umImage is shared to the SHARE_MEDIA.QQ platform with no
     * callback; otherwise a toast explains that sharing needs the permission.
     */
    public static void requestSharePermission(Context context
            , UMImage umImage
    ) {
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            new ShareAction((Activity) context)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(umImage)
                                    .setCallback(null)
                                    .share();
                        } else {
                            ToastUtil.show(context, "已拒权限,如需开启请前往设置手动开启,否则将无法启用分享功能");
                        }
                    }
                });
    }


    /**
     * Delivered on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventBean eventBean) {
        if (eventBean.getTag().equals("refreshTherapeuticSchedule")) {
            // Resetting isLoadMore makes the next MyCase reply replace rows, and page 1 restarts
            // paging.
            isLoadMore = false;
            page = 1;
            requestNetGet(Httpurl.EMR.MyCase+page,"MyCase");
            requestNetGet(Httpurl.EMR.treateList +"all","treateList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
