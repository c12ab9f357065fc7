/*
 * Lets the user pick a cancer type in two levels: first-level categories come from the launching
 * intent, and second-level types are fetched from the server for one category at a time. On start
 * the first category is checked, its id and name go into parentId and parentTitle, and its
 * second-level list is requested. An item click reported by the category adapter updates those two
 * fields and requests that category's list. Each successful response refills secondCancer and
 * redraws the tag layout. The finish button posts a ChooseCancerBean with the chosen tag and the
 * current parent on EventBus, then closes the screen.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ChooseCancerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ChooseCancerBean;
import com.landatec.aidu.bean.ChooseOfficeBean;
import com.landatec.aidu.bean.OfficeChildBean;
import com.landatec.aidu.bean.SecondCancerBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChooseCancerTypeActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.mRecyclerview_Cancer)
    RecyclerView mRecyclerviewCancer;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    /**
     * Backs both the tag adapter and getResult; it is cleared and refilled in place so the adapter
     * built once keeps reading this same list, and selected tag positions index straight into it.
     */
    List<SecondCancerBean.DataBean> secondCancer = new ArrayList<>();
    private TagAdapter tagAdapter;
    private ChooseCancerAdapter chooseCancerAdapter;
    private OfficeChildBean cancerListBean;

    /**
     * Category whose second-level list was last requested; both values travel in the posted result
     * next to the chosen type.
     */
    int parentId;
    String parentTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_cancer_type;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "选择癌症类型", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        // The launching intent must carry extras with an OfficeChildBean under "CancerListBean";
        // there is no null check here.
        cancerListBean = (OfficeChildBean) extras.getSerializable("CancerListBean");
        List<ChooseOfficeBean.DataBean.ChildrenBean> children = cancerListBean.getChildren();
        // With no children, no adapter is set and nothing is requested, so the screen stays empty
        // and initListener finds chooseCancerAdapter null.
        if (children != null && children.size() > 0) {
            // Marks the first category as checked so the list shows the same category whose types
            // are requested below.
            children.get(0).setChecked(true);
            parentId = children.get(0).getId();
            parentTitle = children.get(0).getName();
            mRecyclerviewCancer.setLayoutManager(new LinearLayoutManager(this));
            chooseCancerAdapter = new ChooseCancerAdapter(this, children,mRecyclerviewCancer);
            mRecyclerviewCancer.setAdapter(chooseCancerAdapter);
            //这里默认是请求的第一个项目的二级分类ID 然后数据渲染到二级分类处
            requestNetGet(Httpurl.Inquiry.CancerSecondType + cancerListBean.getChildren().get(0).getId(), "CancerSecondType");
        }
    }

    @Override
    public void initListener() {
        if (chooseCancerAdapter == null) return;
        chooseCancerAdapter.setonItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the same children list handed to ChooseCancerAdapter, so it
                // maps to the clicked row.
                parentId = cancerListBean.getChildren().get(position).getId();
                parentTitle =  cancerListBean.getChildren().get(position).getName();
                requestNetGet(Httpurl.Inquiry.CancerSecondType + cancerListBean.getChildren().get(position).getId(), "CancerSecondType");
            }
        });
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        getResult();
    }

    private void getResult() {
        // Holds positions of the selected tags, and only the first from the iterator is used; with
        // the tag at position 2 selected the set is {2} and secondCancer.get(2) supplies the title
        // and id.
        Set<Integer> selectList = mFlowlayout.getSelectedList();
        if (selectList.size() > 0) {
            Integer integer = selectList.iterator().next();
            ChooseCancerBean cancerBean = new ChooseCancerBean(secondCancer.get(integer).getTitle(), secondCancer.get(integer).getId(), parentId, parentTitle);
            // ChooseOfficeActivity subscribes to ChooseCancerBean and finishes as well, so both
            // selection screens close.
            EventBus.getDefault().post(cancerBean);
            finish();
        } else {
            ToastUtil.show("选择癌症类型");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "CancerSecondType"://二级分类
                // A null result, as on a failed request, leaves the current tags unchanged.
                if (result == null) return;
                SecondCancerBean bean = gson.fromJson(result, SecondCancerBean.class);
                if (bean.getCode() == 200) {
                    //二级分类
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        secondCancer.clear();
                        secondCancer.addAll(bean.getData());
                        setSecondCancer();
                    }
                } else {
                    Utils.getErrorMsg(result);
                }
                break;
            default:
                break;
        }

    }

    private void setSecondCancer() {
        // The first response creates the adapter over secondCancer; later ones only notify it,
        // since the list object itself never changes.
        if (tagAdapter == null) {
            LayoutInflater from = LayoutInflater.from(this);
            tagAdapter = new TagAdapter<SecondCancerBean.DataBean>(secondCancer) {
                @Override
                public View getView(FlowLayout parent, int position, SecondCancerBean.DataBean cancerBean) {
                    // Inflating against the flow layout gives the tag proper layout params, while
                    // attach is false because the adapter's caller adds the returned view.
                    TextView textView = (TextView) from.inflate(R.layout.text_case, mFlowlayout, false);
                    textView.setText(cancerBean.getTitle());
                    return textView;
                }
            };
            mFlowlayout.setAdapter(tagAdapter);
        } else {
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
