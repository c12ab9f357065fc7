/*
 * Lists the user's service types and lets each one be switched on or off. The list is fetched in
 * initData and fetched again whenever an EventBus event tagged "updateService" arrives; each
 * "ServicesList" response replaces the services field and feeds the adapter. A slide in the
 * adapter records its row and direction, then posts an update whose "UpdateService" response
 * applies that recorded direction to the local item. On destroy the titles of all switched-on
 * services are joined and posted as a "serviceType" event.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ServiceListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.OpenServiceBean;
import com.landatec.aidu.bean.ServiceListBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceTypeActivity extends BaseTransparentActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_right_font)
    TextView tvRightFont;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private ServiceListAdapter serviceListAdapter;
    /**
     * Direction and row of the last slide, read back when the UpdateService response arrives, so
     * each response is applied to the most recent slide.
     */
    private boolean slideIsRight;//滑块是否向右滑动
    private int slidePosition;
    /**
     * Replaced on each list response; the slide callback reads rows through this field, so it
     * always sees the current list.
     */
    private List<ServiceListBean.DataBean.ServicesBean> services;
    /**
     * Passed to the adapter with every setData and flipped by the edit button.
     */
    private boolean isShowSlideButton = true;//是否要展示滑块按钮

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; reFreshList receives events only while
        // registered.
        EventBus.getDefault().register(this);
        settoolBar(toolBar);//全透明状态栏
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager is set before the request so the adapter can be attached when the
        // response arrives.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        //获取服务类型列表
        requestNetGet(Httpurl.Inquiry.ServicesList, "ServicesList");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_type;
    }

    /**
     * 网络请求结果回调
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, result, call, response, exception);
        switch (tag) {
            case "ServicesList":
                if (result != null) {
                    ServiceListBean serviceListBean = gson.fromJson(result, ServiceListBean.class);
                    if (serviceListBean.getCode() == 200) {
                        // A reload replaces the whole list, and setAdapter pushes it to the
                        // existing adapter if there is one.
                        services = serviceListBean.getData().getServices();
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "UpdateService":
                if (result != null) {
                    OpenServiceBean openServiceBean = gson.fromJson(result, OpenServiceBean.class);
                    if (openServiceBean.getCode() == 200) {
                        ToastUtil.show("操作成功");
                        // The local status changes only after code 200: 1 after a right slide and
                        // 0 after a left one, the same value that was sent.
                        if (slideIsRight) {
                            services.get(slidePosition).getUserServices().setStatus(1);
                        } else {
                            services.get(slidePosition).getUserServices().setStatus(0);
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        //设置适配器
        if (serviceListAdapter == null) {
            // The adapter and its slide callback are created once; later list responses only call
            // setData.
            serviceListAdapter = new ServiceListAdapter(this);
            mRecyclerview.setAdapter(serviceListAdapter);
            serviceListAdapter.setData(isShowSlideButton, services);
            serviceListAdapter.setonSlideStateCallBack(new ServiceListAdapter.SlideStateCallBack() {
                @Override
                public void change(int position, boolean isRight) {
                    // Kept for the UpdateService branch of loadNetResult.
                    slidePosition = position;
                    slideIsRight = isRight;
                    // params is request state shared with the base class; clearing it drops keys
                    // left over from any earlier request.
                    params.clear();
                    params.put("type", String.valueOf(services.get(position).getType()));
                    params.put("price", String.valueOf(services.get(position).getUserServices().getPrice()));
                    params.put("limit_people", String.valueOf(services.get(position).getUserServices().getLimit_people()));
                    params.put("unit", services.get(position).getUserServices().getUnit());
                    // Sent as a POST carrying _method=PATCH, with the row's current type, price,
                    // people limit and unit alongside the new status, to UpdateService followed by
                    // the user-service id.
                    params.put("_method", "PATCH");
                    if (isRight) {
                        params.put("status", "1");
                    } else {
                        params.put("status", "0");
                    }
                    //更新服务开关状态
                    requestNetPost(Httpurl.Inquiry.UpdateService + services.get(position).getUserServices().getId(), params, "UpdateService");
                }
            });
        } else {
            serviceListAdapter.setData(isShowSlideButton, services);
        }
    }

    @OnClick({R.id.tv_right_font, R.id.img_back, R.id.rl_once, R.id.rl_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right_font:
                //编辑按钮点击事件
                if (isShowSlideButton) {
                    // Pressing while slide buttons show sets the label to "完成" and hides them;
                    // pressing again restores "编辑" and shows them.
                    tvRightFont.setText("完成");
                    isShowSlideButton = false;
                } else {
                    tvRightFont.setText("编辑");
                    isShowSlideButton = true;
                }
                // The adapter is null until the first list response, so a press before then
                // changes only the label and the flag.
                if (serviceListAdapter != null) {
                    serviceListAdapter.setData(isShowSlideButton, services);
                }

                break;
        }
    }

    /**
     * 收到更新服务的事件时刷新列表
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshList(EventBean eventBean) {
        // Other tags are ignored; the reload runs through the same ServicesList branch.
        if (eventBean.getTag().equals("updateService")) {
            //获取服务类型列表
            requestNetGet(Httpurl.Inquiry.ServicesList, "ServicesList");
        }
    }

    /**
     * 关闭页面时,传出后台显示的服务类型
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the post keeps this activity from receiving its own event.
        EventBus.getDefault().unregister(this);
        // Stays empty when no service is on or the list never loaded, and is posted either way.
        String inquiryType = "";
        //传出后台显示的服务类型
        if (services != null && services.size() > 0) {
            // Example: titles A (status 1), B (status 0) and C (status 1) give "A,C"; rows with no
            // user services are skipped.
            for (int i = 0; i < services.size(); i++) {
                //先判断开启的条目
                if (services.get(i).getUserServices() != null && services.get(i).getUserServices().getStatus() == 1) {
                    //赋值
                    if (i == 0) {
                        inquiryType = services.get(i).getUserServices().getTitle();
                    } else {
                        //先判断当前字符串是否为空
                        if (TextUtils.isEmpty(inquiryType)) {
                            inquiryType = services.get(i).getUserServices().getTitle();
                        } else {
                            //用逗号拼接
                            inquiryType = inquiryType + "," + services.get(i).getUserServices().getTitle();
                        }
                    }
                }
            }
        }
        // Posted on every destroy, so a "serviceType" event is always delivered.
        EventBus.getDefault().post(new EventBean("serviceType", inquiryType));
    }
}
