/*
 * Runs a three-page guide. Page one picks a role with five checkboxes that exclude each other,
 * page two picks cancer tags from a flow layout filled by the CancerAndTreat reply, and page three
 * ticks questions listed by NeedHelpAdapter. The type field tracks the current page: onViewClicked
 * moves forward through setPage or back one page, and choices are gathered into paramsMap along
 * the way. Going to login sets result 10085. A loginSuccess event from EventBus then posts
 * paramsMap to the device-id endpoint and closes the guide.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.NeedHelpAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.TreatCancerBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.OkHttpUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectOptionActivity extends BaseTransparentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mFlowlayout_cancer)
    TagFlowLayout mFlowlayoutCancer;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.checkbox_one)
    CheckBox checkboxOne;
    @BindView(R.id.checkbox_two)
    CheckBox checkboxTwo;
    @BindView(R.id.checkbox_three)
    CheckBox checkboxThree;
    @BindView(R.id.checkbox_four)
    CheckBox checkboxFour;
    @BindView(R.id.checkbox_five)
    CheckBox checkboxFive;
    @BindView(R.id.ll_page_one)
    LinearLayout llPageOne;
    @BindView(R.id.ll_page_two)
    LinearLayout llPageTwo;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_page_three)
    LinearLayout llPageThree;
    private TagAdapter cancertagAdapter;
    /**
     * Set from the CancerAndTreat reply; its cancers back the tag layout and its questions back
     * the list, and both selection readers index into it.
     */
    private TreatCancerBean.DataBean data;
    /**
     * Filled in initData in order, so indexes 0 to 4 in setCheckboxChecked match checkbox_one to
     * checkbox_five.
     */
    private List<CheckBox> checkList;
    //选择的角色，用于统计上报
    String selectPeople = "";
    /**
     * Current guide page, 1 to 3; setPage raises it and the back button lowers it, and each change
     * also switches the visible page and the progress bar.
     */
    int type = 1;
    /**
     * The IdentityHashMap lets several "tags[]" entries coexist under distinct String instances,
     * while the literal keys "role" and "cancer" are interned, so put and remove with the same
     * literal always reach one entry.
     */
    private Map<String, String> paramsMap;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_option;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Only the step number sits inside the font color tag, so just that digit of "1/3" is
        // colored.
        String prog = "<font color='#3D76FF'>1</font>/3";
        tvProgress.setText(Html.fromHtml(prog));
        // A max of 3 matches the three pages, and every page switch sets the progress to the page
        // number.
        mProgressBar.setMax(3);
        mProgressBar.setProgress(1);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        paramsMap = new IdentityHashMap<>();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply arrives in loadNetResult under the tag "CancerAndTreat" and fills data and
        // both selection views.
        requestNetGet(Httpurl.MAINAPI.CancerAndTreat, "CancerAndTreat");

        checkList = new ArrayList<>();
        checkList.add(checkboxOne);
        checkList.add(checkboxTwo);
        checkList.add(checkboxThree);
        checkList.add(checkboxFour);
        checkList.add(checkboxFive);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_back, R.id.tv_next, R.id.tv_jump, R.id.checkbox_one, R.id.checkbox_two,
            R.id.checkbox_three, R.id.checkbox_four, R.id.checkbox_five,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // On page one, back closes the guide with no result; on pages two and three it
                // returns one page, e.g. from type 3 it shows page two, sets type 2 and sets
                // progress 2.
                if (type == 1) {
                    DataStatisticsUtils.reportEvent(this, "e_guide_close", null);
                    finish();
                } else if (type == 2) {
                    llPageTwo.setVisibility(View.GONE);
                    llPageOne.setVisibility(View.VISIBLE);
                    type--;
                    mProgressBar.setProgress(1);
                    tvProgress.setText(Html.fromHtml("<font color='#3D76FF'>1</font>/3"));
                } else {
                    llPageTwo.setVisibility(View.VISIBLE);
                    llPageThree.setVisibility(View.GONE);
                    type--;
                    mProgressBar.setProgress(2);
                    tvProgress.setText(Html.fromHtml("<font color='#3D76FF'>2</font>/3"));
                }
                break;
            case R.id.tv_next:
                setPage();
                break;
            case R.id.tv_jump:
                DataStatisticsUtils.reportEvent(this, "e_guide_skip", null);
                // Skipping sets result 10085 without going through login and without posting
                // paramsMap.
                setResult(10085);
                finish();
                break;
            case R.id.checkbox_one:
                // setCheckboxChecked first removes any role, so role "1" is put back only if this
                // box ended up checked, while selectPeople is set either way.
                setCheckboxChecked(0);
                if (checkboxOne.isChecked()) {
                    paramsMap.put("role", "1");
                }
                selectPeople = "家属";
                break;
            case R.id.checkbox_two:
                setCheckboxChecked(1);
                if (checkboxTwo.isChecked()) {
                    paramsMap.put("role", "2");
                }
                selectPeople = "患者";
                break;
            case R.id.checkbox_three:
                // Boxes three to five only clear the role and set the label; with one of them
                // checked, setPage skips the pages and goes to login.
                setCheckboxChecked(2);
                selectPeople = "医生";
                break;
            case R.id.checkbox_four:
                setCheckboxChecked(3);
                selectPeople = "合作伙伴";
                break;
            case R.id.checkbox_five:
                setCheckboxChecked(4);
                selectPeople = "科研人员";
                break;
        }
    }

    private void setPage() {
        // Only the first two roles run through the pages. Next is shown only while a box is
        // checked, so the else branch is reached with box three, four or five, and it goes
        // straight to jumptoLogin.
        if (checkboxOne.isChecked() || checkboxTwo.isChecked()) {
            if (type == 1) {
                type++;
                llPageOne.setVisibility(View.GONE);
                llPageTwo.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(2);
                String prog = "<font color='#3D76FF'>2</font>/3";
                tvProgress.setText(Html.fromHtml(prog));
                // Reports the role label that onViewClicked stored in selectPeople.
                DataStatisticsUtils.reportEvent(this, "e_guide_role", "attr", selectPeople);
            } else if (type == 2) {
                // getSelectCancer stores "cancer" in paramsMap; when no tag is selected it shows a
                // toast and returns false, and the page stays.
                if (getSelectCancer()) {
                    type++;
                    llPageTwo.setVisibility(View.GONE);
                    llPageThree.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(3);
                    String prog = "<font color='#3D76FF'>3</font>/3";
                    tvProgress.setText(Html.fromHtml(prog));
                }
            } else if (type == 3) {
                // Login is offered only once at least one question is ticked.
                if (getSelectQuestion()) {
                    jumptoLogin();
                }
            }
        } else {
            jumptoLogin();
        }
    }

    /**
     * 收集选中信息
     */
    private boolean getSelectQuestion() {
        // Reads the checked flags of data's questions, puts one "tags[]" entry per ticked question
        // and joins the names with "|" for the report; e.g. ticking A and C out of A, B and C
        // gives two entries and "A|C". With nothing ticked it shows a toast, reports nothing and
        // returns false, with the old tags already removed.
        StringBuilder sb = new StringBuilder();
        boolean hasSel = false;
        // Drops the tags of an earlier 下一步 (its login was closed), so only the ones ticked now
        // are sent.
        for (Iterator<String> it = paramsMap.keySet().iterator(); it.hasNext(); ) {
            if (it.next().equals("tags[]")) {
                it.remove();
            }
        }
        for (int i = 0; i < data.getQuestions().size(); i++) {
            if (data.getQuestions().get(i).isChecked()) {
                hasSel = true;
                // A new String instance per tag gives each selected question its own key in the
                // IdentityHashMap.
                paramsMap.put(new String("tags[]"), data.getQuestions().get(i).getName());
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(data.getQuestions().get(i).getName());
                } else {
                    sb.append("|" + data.getQuestions().get(i).getName());
                }
            }
        }
        if (!hasSel) {
            ToastUtil.show("请选择希望获得的帮助");
            return false;
        }
        DataStatisticsUtils.reportEvent(this, "e_guide_hope", "attr", sb.toString());
        return true;
    }

    /**
     * 跳转到登录界面
     */
    private void jumptoLogin() {
        // Result 10085 is set whatever isNotNeedLogin answers; only a true answer finishes the
        // guide right away.
        boolean loggedIn = LoginUtils.isNotNeedLogin(this);
        setResult(10085);
        // While the login runs the guide stays open, so that reportDeviceId hears the login
        // event and closes it.
        if (loggedIn) {
            finish();
        }
    }

    /**
     * 设置选中的CheckBox
     */
    private void setCheckboxChecked(int selectedCheckbox) {
        // The role is cleared on every role click, so unticking a box or choosing box three, four
        // or five leaves no role in the params.
        paramsMap.remove("role");
        // The click has already toggled the box. If it is now checked, it becomes the only checked
        // box and next replaces skip; if it is unchecked, skip comes back. E.g. with box two
        // checked, tapping box four leaves box four checked and the other four unchecked.
        if (checkList.get(selectedCheckbox).isChecked()) {
            tvNext.setVisibility(View.VISIBLE);
            tvJump.setVisibility(View.GONE);
            for (int i = 0; i < checkList.size(); i++) {
                if (i == selectedCheckbox) {
                    checkList.get(i).setChecked(true);
                } else {
                    checkList.get(i).setChecked(false);
                }
            }
        } else {
            tvNext.setVisibility(View.GONE);
            tvJump.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收集选中信息
     */
    private boolean getSelectCancer() {
        // The positions come from the tag layout and index into data.getCancers(). Names are
        // joined with "," for paramsMap and with "|" for the report, e.g. positions 0 and 2 named
        // X and Z give "X,Z" and "X|Z".
        Set<Integer> selectPosSet = mFlowlayoutCancer.getSelectedList();
        StringBuilder sb = new StringBuilder();
        StringBuilder sbReport = new StringBuilder();
        if (selectPosSet.size() > 0) {
            Iterator<Integer> iterator = selectPosSet.iterator();
            while (iterator.hasNext()) {
                int selectpos = iterator.next();
                String cancerName = data.getCancers().get(selectpos).getName();
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(cancerName);
                    sbReport.append(cancerName);
                } else {
                    sb.append("," + cancerName);
                    sbReport.append("|" + cancerName);
                }
            }
        }
        // The report is sent before the empty check, so it also goes out with an empty value when
        // nothing is selected.
        DataStatisticsUtils.reportEvent(this, "e_guide_cancer_category", "attr", sbReport.toString());
        if (TextUtils.isEmpty(sb.toString())) {
            ToastUtil.show("请选择关注的癌种");
            return false;
        } else {
            // Pressing next on page two again replaces the earlier "cancer" value, because the
            // interned key matches the existing entry.
            paramsMap.put("cancer", sb.toString());
        }

        return true;
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "CancerAndTreat":
                // A null result does nothing, and a code other than 200 goes to Utils.getErrorMsg
                // without setting data.
                if (result != null) {
                    TreatCancerBean cancerBean = gson.fromJson(result, TreatCancerBean.class);
                    if (cancerBean.getCode() == 200) {
                        data = cancerBean.getData();
                        setCancerData(data);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
        }
    }

    private void setCancerData(TreatCancerBean.DataBean data) {
        LayoutInflater from = LayoutInflater.from(this);
        // Makes one TextView per cancer, inflated with the flow layout as parent for its layout
        // params but not attached to it.
        cancertagAdapter = new TagAdapter<TreatCancerBean.DataBean.CancersBean>(data.getCancers()) {
            @Override
            public View getView(FlowLayout parent, int position, TreatCancerBean.DataBean.CancersBean o) {
                TextView tv = (TextView) from.inflate(R.layout.tv_tag_home_select_cancer,
                        mFlowlayoutCancer, false);
                tv.setText(o.getName());
                return tv;
            }
        };
        mFlowlayoutCancer.setAdapter(cancertagAdapter);

        // The adapter gets the question list that getSelectQuestion later scans for checked
        // entries.
        mRecyclerview.setAdapter(new NeedHelpAdapter(this, data.getQuestions()));
    }


    /**
     * 推送id
     */
    private void synDeviceId() {
        // Sends the role, cancer and tags[] entries collected in paramsMap; only a successful
        // reply is logged, and a failure is ignored.
        new OkHttpUtils(this).doHttpPost(Httpurl.LOGINAPI.SynDeviceId, paramsMap, new OkHttpUtils.httpCallBack() {
            @Override
            public void doCallBack(boolean isok, String result) {
                if (isok) {
                    LogUtils.e("---上报id--", result);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportDeviceId(EventBean bean) {
        // Events with any other tag are ignored; registration happens in initView, and this runs
        // on the main thread while the guide waits for login.
        if (bean.getTag().equals("loginSuccess")) {
            synDeviceId();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the finished activity from receiving further EventBus events.
        EventBus.getDefault().unregister(this);
    }
}
