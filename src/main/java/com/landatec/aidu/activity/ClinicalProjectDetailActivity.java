/*
 * Shows one clinical recruitment project, looked up by the projectId extra, and lets the user open
 * its hospital list, apply for free medicine, expand the description or share the project.
 * isInvestigator decides whether the apply button can appear. If the extras give 1 or 2, the
 * detail is requested at once; any other value first fetches the user-center data and derives the
 * role from it. Both responses arrive in loadNetResult, keyed by tag, so the user-info branch
 * chains into the detail request. The parsed detail is kept for the hospital-list click and for
 * sharing.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MediniceHospitalAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.RecruitmentProjectBean;
import com.landatec.aidu.bean.UserCenterBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.ClinicalTagTextView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ClinicalProjectDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_title)
    ClinicalTagTextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_adaptation_disease)
    TextView tvAdaptationDisease;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_all_area)
    TextView tvAllArea;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_apply_for_medicine)
    TextView tvApplyForMedicine;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    private String projectId;
    /**
     * True while the description is expanded; each click on the look-more view flips it.
     */
    private boolean isLookMore = false;
    /**
     * Only 1 and 2 are acted on directly, and 2 is the only value under which the apply button can
     * become visible.
     */
    private int isInvestigator;
    /**
     * Null until a detail response arrives; the hospital-list click and the share action both
     * check it before use.
     */
    private RecruitmentProjectBean recruitmentProjectBean;
    /**
     * Set only when the role came from the user-info lookup, so the already-applied toast shows on
     * that path and not when the role came in the extras.
     */
    private boolean isNeedShowMsg = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clinical_project_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "项目详情", false);
        // getExtras() must be non-null, so the activity expects to be started with a bundle. A
        // missing projectId becomes an empty string, and a missing role defaults to 1.
        projectId = getIntent().getExtras().getString("projectId", "");
        isInvestigator = getIntent().getExtras().getInt("isInvestigator", 1);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (isInvestigator == 1 || isInvestigator == 2) {
            // The role is already known from the extras, so the detail can be fetched without the
            // user lookup.
            requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentDetail + projectId, "RecruitmentDetail");
        } else {
            // role unknown: look it up from the user info first
            requestNetGet(Httpurl.USERAPI.userCenter, "getUserInfo", true);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_all_area, R.id.tv_apply_for_medicine, R.id.tv_look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_area:
                // Ignored until the detail has loaded, because the hospital list comes from that
                // response.
                if (recruitmentProjectBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The hospital list is passed as a JSON string under the key hospitalList, not as
                // parcelable objects.
                bundle.putString("hospitalList", gson.toJson(recruitmentProjectBean.getData().getData().getHospitals()));
                ActivityUtils.jumpToActivity(ClinicalProjectDetailActivity.this, AllMediniceHospitalActivity.class, bundle);
                break;
            case R.id.tv_apply_for_medicine:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isUpdate", false);
                ActivityUtils.jumpToActivity(ClinicalProjectDetailActivity.this, FreeMediniceActivity.class, bundle1);
                break;
            case R.id.tv_look_more:
                // Expanding lifts the line limit and removes the ellipsis; collapsing returns to
                // five lines that end in an ellipsis, and the link text switches to match.
                if (!isLookMore) {
                    tvDescription.setEllipsize(null); // 展开
                    tvDescription.setMaxLines(Integer.MAX_VALUE);
                    tvLookMore.setText("点击收起");
                    isLookMore = true;
                } else {
                    tvDescription.setMaxLines(5);
                    tvDescription.setEllipsize(TextUtils.TruncateAt.END);// 收起
                    tvLookMore.setText("展开全部");
                    isLookMore = false;
                }
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base class sees the response first. Each tag here matches the one given when the
        // request was made, and a null result is skipped with no update.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "getUserInfo":
                if (result != null) {
                    UserCenterBean userCenterBean = gson.fromJson(result, UserCenterBean.class);
                    if (userCenterBean.getCode() == 200) {
                        UserCenterBean.DataBean userData = userCenterBean.getData();
                        isNeedShowMsg = true;
                        // info arrives either as a String or as a JSON object. A String is taken
                        // as role 2; an object is turned back into JSON and parsed as
                        // CertificateInfoBean so its role and title can be read.
                        if (userData.getUser().getInfo() instanceof String) {
                            isInvestigator = 2;
                        } else {
                            CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(userData.getUser().getInfo()), CertificateInfoBean.class);
                            // Only role 4 together with this exact title gives 1; any other
                            // combination gives 2.
                            if (certificateInfoBean.getRole() == 4 && certificateInfoBean.getTitle().equals("临床招募")) {
                                isInvestigator = 1;
                            } else {
                                isInvestigator = 2;
                            }
                        }
                        // With the role now fixed at 1 or 2, the detail request runs, so the
                        // RecruitmentDetail case always sees one of those two values on this path.
                        requestNetGet(Httpurl.ClinicalRecruitment.RecruitmentDetail + projectId, "RecruitmentDetail");
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "RecruitmentDetail":
                if (result != null) {
                    recruitmentProjectBean = gson.fromJson(result, RecruitmentProjectBean.class);
                    if (recruitmentProjectBean.getCode() == 200) {
                        Map<String, String> map = new HashMap<>();
                        // Logs an analytics event carrying the project's id and title.
                        map.put("source_id", String.valueOf(recruitmentProjectBean.getData().getData().getId()));
                        map.put("source_title", recruitmentProjectBean.getData().getData().getTitle());
                        Utils.MobEventValue(ClinicalProjectDetailActivity.this, "detail_recruitment", map);

                        // The apply button shows only for role 2 on a project not yet applied to
                        // (isApplied 0); every other case hides it.
                        if (isInvestigator == 2) {
                            if (recruitmentProjectBean.getData().getIsApplied() == 0) {
                                tvApplyForMedicine.setVisibility(View.VISIBLE);
                            } else {
                                tvApplyForMedicine.setVisibility(View.GONE);
                                if (isNeedShowMsg) {
                                    ToastUtil.show("您已提交申请，若想查看招募进度,请至免费用药页查看");
                                }
                            }
                        } else {
                            tvApplyForMedicine.setVisibility(View.GONE);
                        }

                        RecruitmentProjectBean.DataBeanX.DataBean data = recruitmentProjectBean.getData().getData();
                        List<String> tagList = new ArrayList<>();
                        tagList.add(data.getCancer());
                        // The cancer type is the single tag shown alongside the title.
                        tvTitle.setContentAndTag(data.getTitle(), tagList, 2);
                        tvDescription.setText(Html.fromHtml(data.getDescription()));
                        // Decides from the description's current layout whether the look-more
                        // toggle should appear.
                        showCheckAll(tvDescription);
                        tvAdaptationDisease.setText("适应症：" + data.getScope());
                        List<RecruitmentProjectBean.DataBeanX.DataBean.ProvinceLimitBean> provinceLimitBeans = data.getProvince_limit();
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the province names with slashes and leaves no trailing separator:
                        // names A, B, C give A/B/C, one name gives just that name, and an empty
                        // list leaves only the label.
                        for (int i = 0; i < provinceLimitBeans.size(); i++) {
                            if (i == provinceLimitBeans.size() - 1) {
                                stringBuilder.append(provinceLimitBeans.get(i).getName());
                            } else {
                                stringBuilder.append(provinceLimitBeans.get(i).getName() + "/");
                            }
                        }
                        tvArea.setText(("开展区域：" + stringBuilder.toString()));
                        tvPeopleNum.setText("招募数：" + data.getLimit_people());
                        // Fills the inline hospital list from the same hospitals that the all-area
                        // click passes on.
                        MediniceHospitalAdapter mediniceHospitalAdapter = new MediniceHospitalAdapter(ClinicalProjectDetailActivity.this, data.getHospitals(), false);
                        mRecyclerview.setAdapter(mediniceHospitalAdapter);
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // Calling finish() after the base handling closes this screen when the toolbar back button
        // is pressed.
        finish();
    }

    /**
     * Shows tvLookMore only when the last laid-out line of tv is ellipsized, meaning the line
     * limit cut the text. If tv has no layout yet, or the layout has no lines, the toggle keeps
     * its current visibility.
     */
    private void showCheckAll(TextView tv) {
        Layout layout = (tv).getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    tvLookMore.setVisibility(View.VISIBLE);
                } else {
                    tvLookMore.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Sharing waits for the detail, whose title and scope fill the share card; the link is
        // built from projectId in the extras, not from the id in the response.
        if (recruitmentProjectBean != null) {
            RecruitmentProjectBean.DataBeanX.DataBean data = recruitmentProjectBean.getData().getData();
            ShareUtils.ShareQuestionWeb(ClinicalProjectDetailActivity.this, data.getTitle(), Httpurl.BaseH5 + "clinicalTrial/projectDetail?id=" + projectId, data.getScope(), Httpurl.icon_aidu, null, String.valueOf(data.getId()),"临床招募项目",data.getTitle());
        }
    }
}
