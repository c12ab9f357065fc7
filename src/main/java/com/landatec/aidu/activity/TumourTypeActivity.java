/*
 * Shows the tumour types fetched from the server as selectable tags and returns the chosen one to
 * the calling screen. initData sends a GET whose reply comes back through loadNetResult under the
 * tag "selectCancer". That reply is parsed into the data list, which then feeds the tag adapter.
 * Tapping the finish text reads the selected tag positions, looks them up in the same list and
 * hands back the name and id in a result intent.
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

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.SelectCancerBean;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class TumourTypeActivity extends BaseTransparentActivity {


    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Filled only by a non-null "selectCancer" reply. getResult indexes it with positions taken
     * from the flow layout, so the tags and this list must stay in the same order.
     */
    private List<SelectCancerBean.DataBean> data;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "肿瘤类型", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The URL is the Inquiry base plus "cancers". The tag string must match the case in
        // loadNetResult, or the reply is not handled there.
        requestNetGet(Httpurl.Inquiry.PowerState + "cancers", "selectCancer");
    }


    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @Override
    public void initListener() {
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResult();
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, result, call, response, exception);
        switch (tag) {
            case "selectCancer":
                // A null result leaves data unset and shows no tags, so there is nothing to
                // select.
                if (result != null) {
                    SelectCancerBean selectCancerBean = gson.fromJson(result, SelectCancerBean.class);
                    data = selectCancerBean.getData();
                    setCancerTag();
                }
                break;
        }
    }

    private void setCancerTag() {
        LayoutInflater from = LayoutInflater.from(this);
        TagAdapter tagAdapter = new TagAdapter(data) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                SelectCancerBean.DataBean dataBean = (SelectCancerBean.DataBean) o;
                // Inflated with attachToRoot false so that the flow layout, not the inflater, adds
                // the tag view.
                TextView tv = (TextView) from.inflate(R.layout.text_case, mFlowlayout, false);
                tv.setText(dataBean.getName());
                return tv;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
    }


    private void getResult() {
        Set<Integer> selectedList = mFlowlayout.getSelectedList();
        if (selectedList.size() > 0) {
            Set<Integer> set = new HashSet<>();
            int i = 0;
            // The loop keeps only the last position in the set's iteration order, so if several
            // tags are selected just one of them is returned.
            for (Integer in :
                    selectedList) {
                i = in;
            }
            Intent intent = new Intent();
            intent.putExtra("cancer", data.get(i).getName());
            intent.putExtra("cancerId", String.valueOf(data.get(i).getId()));
            // Callers check for result code 10012 to read the "cancer" name and the "cancerId"
            // string, which holds the id as text.
            setResult(10012, intent);
            finish();
        } else {
            ToastUtil.show("您还没有选择肿瘤类型");
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tumour_type;
    }
}
