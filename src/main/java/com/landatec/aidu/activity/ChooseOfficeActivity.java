/*
 * Loads the department list from the server and shows it in a four-column grid. The screen
 * registers itself with EventBus when its view is set up and unregisters in onDestroy. When a
 * ChooseCancerBean is posted, as the cancer type screen does on finishing, this screen closes too,
 * so the user returns past both selection steps.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ChooseOfficeAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ChooseCancerBean;
import com.landatec.aidu.bean.ChooseOfficeBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//选择科室
public class ChooseOfficeActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_office;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "请选择科室", true);
        // Four departments per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        ActivityUtils.add(this);
        // Paired with the unregister call in onDestroy; the two must stay balanced so the
        // subscriber is released when the screen goes away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag "BaseCaseOffice" must match the case in loadNetResult for the response to be
        // handled.
        requestNetGet(Httpurl.Inquiry.BaseCase + "office", "BaseCaseOffice");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "BaseCaseOffice":
                // A null result, as on a failed request, leaves the grid empty.
                if (result == null) return;
                ChooseOfficeBean bean = gson.fromJson(result, ChooseOfficeBean.class);
                if (bean.getCode() == 200) {
                    List<ChooseOfficeBean.DataBean> data = bean.getData();
                    // A new adapter is set on every successful response, replacing any earlier
                    // one.
                    mRecyclerview.setAdapter(new ChooseOfficeAdapter(this, data));
                } else {
                    Utils.getErrorMsg(result);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread whatever thread posts; the event's contents are ignored, only its
     * arrival matters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCancer(ChooseCancerBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
