/*
 * Lets the user pick cancer types from a server-provided list shown as selectable tags. initView
 * binds the views and requests the list. The response is stored in data and rendered through a tag
 * adapter. The host reads the choice through getData, which joins the selected names with commas,
 * or shows a toast and returns "" when nothing is selected.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.SelectCancerBean;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：选择擅长癌症
 */
public class SelectCancerFragment extends BaseFragment {

    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;

    /**
     * Items from the last response. Selected tag positions from mFlowlayout are indexes into this
     * list.
     */
    private List<SelectCancerBean.DataBean> data;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_select_cancer_treat, null, false);
    }

    @Override
    public void initView(View mRootView) {
        ButterKnife.bind(this, mRootView);
        // The request is sent as soon as the views are bound, and the lifecycle load hooks below
        // stay empty.
        requestNetGet(Httpurl.USERAPI.selectCancer, "selectCancer");
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "selectCancer":
                if (json != null) {
                    // The whole response is parsed into SelectCancerBean, and its data list
                    // replaces any earlier one.
                    SelectCancerBean selectCancerBean = gson.fromJson(json, SelectCancerBean.class);
                    data = selectCancerBean.getData();
                    setCancerTag();
                }
                break;

        }
    }

    private void setCancerTag() {

        final LayoutInflater from = LayoutInflater.from(getActivity());
        // Builds one TextView per item from text_select_circle and shows the item's name on it.
        TagAdapter tagAdapter = new TagAdapter<SelectCancerBean.DataBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SelectCancerBean.DataBean dataBean) {

                TextView text_select_circle = (TextView) from.inflate(R.layout.text_select_circle, mFlowlayout, false);
                text_select_circle.setText(dataBean.getName());
                return text_select_circle;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
    }

    /**
     * Builds a comma-separated string of the selected names. An empty string means nothing was
     * chosen, and the user has already been told by a toast.
     */
    public String getData(){
        Set<Integer> integers = mFlowlayout.getSelectedList();
        if(integers.size()>0) {
            Set<SelectCancerBean.DataBean> canceData = new HashSet<>();
            Iterator<Integer> iterator = integers.iterator();

            int i=0;
            StringBuilder cancer = new StringBuilder();
            // Example: names A, B, C with positions 0 and 2 selected give "A,C". Names appear in
            // the iteration order of the selected set.
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                // Only the first name is written without a leading comma.
                if(i==0){
                    cancer.append(data.get(next).getName());
                }else {
                    cancer.append("," + data.get(next).getName());
                }
                i++;
            }
            return cancer.toString();
        }else {
            ToastUtil.show("请至少选择一种擅长的癌症");
            return "";
        }

    }
}
