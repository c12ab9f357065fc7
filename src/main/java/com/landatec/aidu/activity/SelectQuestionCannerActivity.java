/*
 * Shows cancer types fetched from the server as selectable tags and returns the chosen names to
 * the calling screen. initView reads the selection limit from the intent, and initData requests
 * the list. loadNetResult parses the reply into data, and setCancerTag fills the flow layout with
 * it, pre-selecting names saved through SPUtils when more than one pick is allowed. Pressing the
 * finish button runs getData, which turns the selected tag positions back into names and finishes
 * with result code 10010.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.SelectCancerBean;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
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

public class SelectQuestionCannerActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.btn_finish)
    TextView btnFinish;
    /**
     * Cancer types from the last parsed reply; tag positions reported by mFlowlayout are indexes
     * into this list, so getData relies on it being the same list the adapter was built from.
     */
    private List<SelectCancerBean.DataBean> data;
    private int maxSelect;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_question_canner;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "癌症种类", true);
        // Without extras, maxSelect keeps its field default of 0 and the layout's limit is left
        // unchanged; 0 also passes the maxSelect != 1 test in setCancerTag, so saved names are
        // then pre-selected.
        if (getIntent().getExtras() != null) {
            maxSelect = getIntent().getExtras().getInt("maxSelect", 1);
            mFlowlayout.setMaxSelectCount(maxSelect);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.USERAPI.selectCancer, TAG_SELECT_CANCER);
    }

    @Override
    public void initListener() {
        ButterKnife.bind(this);
    }

    private static final String TAG_SELECT_CANCER = "selectCancer";

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case TAG_SELECT_CANCER:
                // On a null result nothing is parsed and no tags are shown.
                if (result != null) {
                    SelectCancerBean cancerBean = gson.fromJson(result, SelectCancerBean.class);
                    data = cancerBean.getData();
                    setCancerTag();
                }
                break;
            default:
                break;
        }
    }

    private void setCancerTag() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<SelectCancerBean.DataBean> cancerBeanTagAdapter = new TagAdapter<SelectCancerBean.DataBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SelectCancerBean.DataBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_select_circle, mFlowlayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        // Pre-selection only happens when the limit is not 1: each position whose name equals any
        // saved name is added once, since the set drops duplicates. Example: data [A, B, C] and
        // saved [C, A] give positions {0, 2}.
        if (maxSelect != 1) {
            Set<Integer> selectList = new HashSet<Integer>();
            List<String> selectData = SPUtils.getQuestionList(this);
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < selectData.size(); j++) {
                    if (data.get(i).getName().equals(selectData.get(j))) {
                        selectList.add(i);
                    }
                }
            }
            cancerBeanTagAdapter.setSelectedList(selectList);
        }
        mFlowlayout.setAdapter(cancerBeanTagAdapter);
    }

    public void getData() {
        Set<Integer> selectedList = mFlowlayout.getSelectedList();
        if (selectedList.size() > 0) {
            ArrayList<String> tagList = new ArrayList<>();
            Set<String> cancerList = new HashSet<>();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            // Names are joined in the set's iteration order, not tap order; with positions {0, 2}
            // over [A, B, C], sb becomes "A,C" and tagList becomes [A, C].
            for (Integer integer : selectedList) {
                tagList.add(data.get(integer).getName());
                if (i == 0) {
                    sb.append(data.get(integer).getName());
                } else
                    sb.append("," + data.get(integer).getName());
                i++;
            }
            Intent intent = new Intent();
            intent.putExtra("cancer", sb.toString());
            intent.putStringArrayListExtra("tagList", tagList);
            // The caller reads the comma-joined string under "cancer" and the list under "tagList"
            // when the result code is 10010.
            setResult(10010, intent);
            finish();
        } else {
            ToastUtil.show("请至少选择一种癌症");
        }
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        getData();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
