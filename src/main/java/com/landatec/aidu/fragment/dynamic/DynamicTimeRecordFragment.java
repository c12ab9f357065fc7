/*
 * Shows a user's posted tweets with paginated load-more, and lets the viewer like a post, follow
 * its author and open its images full screen. requestData and loadNetResult share page, last_pages
 * and isLoadMore in the same way as the other dynamic fragments, filling dataList for
 * TimeRecordAdapter. The adapter callbacks send 'SupportComment' and 'attentionUser' requests. For
 * a follow, attentionPosition carries the clicked row from the callback to the response, where an
 * EventBus event is posted. Images open in a single Transferee viewer, and dismissing it restores
 * the navigation bar color saved in initView.
 */
package com.landatec.aidu.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.adapter.TimeRecordAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.DynamicCommonBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DynamicTimeRecordFragment extends BaseFragment {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private int last_pages = 1;
    private int page = 1;
    private boolean isLoadMore = false;
    List<TimeRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private String userId;
    /**
     * Full-screen image viewer shared by both clickPic and clickMorePic.
     */
    private Transferee transferee;
    /**
     * Saved in initView so that onDismiss can restore it after the image viewer has changed the
     * navigation bar.
     */
    private int navigationBarColor;
    private TimeRecordAdapter timeRecordAdapter;
    /**
     * Row index kept between the attention callback and the 'attentionUser' response; -1 means no
     * follow is pending.
     */
    int attentionPosition = -1;//点击关注的位置

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initListener registers a state listener on transferee, so transferee has to be created
        // before that runs.
        transferee = Transferee.init(getActivity());
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_common, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Read once, before any image viewer is shown, so the value is the activity's own color.
        navigationBarColor = getActivity().getWindow().getNavigationBarColor();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with last_pages = 4 and page 4, the check fails and the footer shows no
                // more data without a request.
                if (page < last_pages) {
                    page++;
                    requestData();
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });

        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                // Puts back the color captured in initView once the viewer closes.
                getActivity().getWindow().setNavigationBarColor(navigationBarColor);
            }
        });
    }

    private void requestData() {
        // module=tweets selects the user's posts; the reply reaches loadNetResult under
        // 'userTimeRecord'.
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId + "?module=tweets" + "&page=" + page, "userTimeRecord");
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        // A missing argument defaults to 0, which blocks loading; getArguments() must be non-null.
        int permission = getArguments().getInt("permission", 0);
        userId = getArguments().getString("userId", "");
        if (permission == 0) {//权限
            tvMsg.setText("没有开放权限");
            tvMsg.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        } else {
            requestData();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "userTimeRecord":
                if (json != null) {
                    DynamicCommonBean bean = gson.fromJson(json, DynamicCommonBean.class);
                    if (bean.getCode() == 200) {
                        // The wrapper's inner payload is re-serialized and then parsed as the
                        // tweet page type, from which last_page and the rows are taken.
                        TimeRecordBean.DataBeanX timeRecordBean = gson.fromJson(gson.toJson(bean.getData().getData()), TimeRecordBean.DataBeanX.class);
                        last_pages = timeRecordBean.getLast_page();
                        List<TimeRecordBean.DataBeanX.DataBean> data = timeRecordBean.getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mSmartRefreshLayout.finishRefresh();
                        }
                        // The message view and the list swap visibility according to whether any
                        // posts exist after the merge.
                        if (dataList.size() > 0) {
                            tvMsg.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            tvMsg.setText("还没发布过动态");
                            tvMsg.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                        failLoadMore();
                    }
                } else {
                    failLoadMore();
                }
                break;
            //关注
            case "attentionUser":
                if (json != null) {
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        // The followed user's id is taken from the stored row rather than from the
                        // response. Resetting to -1 afterwards stops a later reply from reusing
                        // the same row. RefreshRecordBean is posted on the default EventBus with
                        // the tag 'attention_attention'.
                        if (attentionPosition != -1) {
                            EventBus.getDefault().post(new RefreshRecordBean(dataList.get(attentionPosition).getUser().getId(), "attention_attention"));
                            attentionPosition = -1;
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }

    }

    /**
     * Steps page back after a failed load-more so that the next load-more retries it, and ends the
     * footer's loading state; a failed first load changes nothing.
     */
    private void failLoadMore() {
        if (isLoadMore) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void setAdapter() {
        if (timeRecordAdapter == null) {
            // The callbacks are attached only when the adapter is created; later responses just
            // notify it about the same dataList.
            timeRecordAdapter = new TimeRecordAdapter(getActivity(), dataList, true);
            timeRecordAdapter.setSupportListener(new TimeRecordAdapter.SupportCallBack() {
                @Override
                public void support(int position) {
                    // params is shared by every post request, so it is cleared first to keep keys
                    // from an earlier request out of this one.
                    params.clear();
                    //记录动态类型
                    params.put("source_type", "tweet");
                    params.put("source_id", "" + dataList.get(position).getId());
                    // This fragment's switch has no case for the 'SupportComment' tag, so the like
                    // response is not processed here.
                    requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment", false);
                }

                @Override
                public void attention(int i) {
                    // Stored before sending so that loadNetResult can find the followed user when
                    // the 'attentionUser' reply arrives.
                    attentionPosition = i;
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(dataList.get(i).getUser().getId()));
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);

                }

                @Override
                public void clickPic(int picIndex) {
                    // The argument is used as a row index into dataList. Only rows whose
                    // getPlay_info() is null open their first image. The cast requires the host
                    // activity to be a UserDynamicActivity.
                    if (dataList.get(picIndex).getPlay_info() == null) {
                        PicUtils.lookPicture(getActivity(), dataList.get(picIndex).getImages().get(0), transferee, ((UserDynamicActivity) getActivity()).rxPermissions);
                    }
                }

                @Override
                public void clickMorePic(int position, int picIndex) {
                    // Opens the viewer on every image of the row at position, starting at
                    // picIndex; this also needs a UserDynamicActivity host.
                    PicUtils.lookPicture(getActivity(), transferee, dataList.get(position).getImages(), picIndex, ((UserDynamicActivity) getActivity()).rxPermissions);
                }
            });
            mRecyclerview.setAdapter(timeRecordAdapter);
        } else {
            // The adapter already holds dataList, so a notify is enough to show the rows that were
            // merged in.
            timeRecordAdapter.notifyDataSetChanged();
        }

    }

}
