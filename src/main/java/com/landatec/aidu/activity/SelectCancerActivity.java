/*
 * Screen where the user picks cancer types from tags fetched from the server and returns them to
 * the caller. initData sends a GET tagged "selectCancer", and loadNetResult parses the reply into
 * data and hands it to a TagAdapter on the flow layout. Each selection change updates the counter
 * text. Tapping the right toolbar text joins the selected names with commas and returns them under
 * the "cancer" extra with result code 1001. The toolbar is stretched by the status bar height so
 * its content sits below the status bar.
 */
package com.landatec.aidu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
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

public class SelectCancerActivity extends BaseTransparentActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    /**
     * Tag list from the last "selectCancer" reply. It is null until that reply arrives, and the
     * positions the flow layout reports are indexes into it.
     */
    private List<SelectCancerBean.DataBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_cancer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setToolBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.USERAPI.selectCancer, "selectCancer");
    }

    @Override
    public void initListener() {

        mFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Shows how many tags are selected out of 4, e.g. two picks give "擅长癌肿(2/4)". This
                // line only sets the text and does not itself cap the number of picks.
                tvSelectNum.setText("擅长癌肿(" + selectPosSet.size() + "/4)");
            }
        });

    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, okhttp3.Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        switch (tag) {
            case "selectCancer":
                // A null result leaves data and the tags unchanged, so the screen stays empty.
                if (result != null) {
                    SelectCancerBean cancerBean = gson.fromJson(result, SelectCancerBean.class);
                    data = cancerBean.getData();
                    setCancerTag();
                }
                break;
        }
    }

    private void setCancerTag() {
        LayoutInflater from = LayoutInflater.from(this);
        // Each item becomes one TextView inflated from text_case without being attached, so the
        // flow layout adds it itself.
        TagAdapter adapter = new TagAdapter(data) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                SelectCancerBean.DataBean d = (SelectCancerBean.DataBean) o;
                //使用自定义的xml样式，引用其id
                TextView tv = (TextView) from.inflate(R.layout.text_case, mFlowlayout, false);
                tv.setText(d.getName());
                return tv;
            }
        };
        mFlowlayout.setAdapter(adapter);
    }

    /**
     * Makes the status bar opaque in the given color by clearing the translucent flag and adding
     * the bar-background flag before setStatusBarColor. Below Lollipop the method does nothing.
     */
    public static void setStatusBarColor(int color, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(color);
        }
    }


    @OnClick({R.id.back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                getResult();
                //回调   传值
                break;
        }
    }

    private void getResult() {
        Set<Integer> selectPosSet = mFlowlayout.getSelectedList();
        // With nothing picked, no result is set, the screen stays open and a toast asks for at
        // least one choice.
        if (selectPosSet.size() > 0) {
            HashSet<String> result = new HashSet<String>();
            Iterator<Integer> iterator = selectPosSet.iterator();
            StringBuilder builder = new StringBuilder();
            int nums = 0;
            // Names are joined in the set's iteration order, with a comma before every name but
            // the first, e.g. positions {0, 2} over names A, B, C give "A,C".
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                if (nums == 0) {
                    builder.append(data.get(next).getName());
                } else {
                    builder.append("," + data.get(next).getName());
                }

                nums++;
            }
            Intent intent = new Intent();
            intent.putExtra("cancer", builder.toString());
            setResult(1001, intent);//返回数据
            finish();
        } else {
            ToastUtil.show("请至少选择一种擅长的癌症");
            return;
        }

    }

    /**
     * Sets the top padding to the status bar height and adds the same amount to the layout height,
     * e.g. a 56px toolbar under a 24px bar becomes 80px with 24px of top padding. This is called
     * once from initView; a second call would grow the height again.
     */
    private void setToolBar() {
        //    让布局向上移来沉侵到状态栏
        toolBar.setPadding(toolBar.getPaddingLeft(), getStatusBarHeight(),
                toolBar.getPaddingRight(), toolBar.getPaddingBottom());
        //   获取toolBar的高度
        ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
        //   加上状态栏高度
        layoutParams.height += getStatusBarHeight();
        //   再次设置高度,并且高度发生变化了
        toolBar.setLayoutParams(layoutParams);
    }

    /**
     * 获取状态栏的高度
     */
    @Override
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name in the android package and
        // returns it in pixels.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
