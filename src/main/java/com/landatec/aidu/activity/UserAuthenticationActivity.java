/*
 * Shows the certificate status across four roles (captain, doctor, researcher, partner) and lets
 * the user start an application. On setup the screen requests the certification homepage;
 * loadNetResult reads the first returned record's status and role into userState and
 * certificateRule, then redraws the role icons as passed, pending or normal. A tap on a role
 * reports an analytics event and, depending on userState, shows the pending dialog, does nothing,
 * or opens that role's application screen with request code 1001. The status is requested again
 * when such a screen returns one of four result codes, or when a "haveAudit" event arrives on the
 * EventBus, which this activity joins in initView and leaves in onDestroy.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CertificateListBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.CertificateResultDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAuthenticationActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_equities)
    ImageView imgEquities;
    @BindView(R.id.view_doctor)
    View viewDoctor;
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.img_select_doctor)
    ImageView imgSelectDoctor;
    @BindView(R.id.view_captain)
    View viewCaptain;
    @BindView(R.id.img_captain)
    ImageView imgCaptain;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.img_select_captain)
    ImageView imgSelectCaptain;
    @BindView(R.id.view_researcher)
    View viewResearcher;
    @BindView(R.id.img_researcher)
    ImageView imgResearcher;
    @BindView(R.id.tv_researcher)
    TextView tvResearcher;
    @BindView(R.id.img_select_researcher)
    ImageView imgSelectResearcher;
    @BindView(R.id.view_partner)
    View viewPartner;
    @BindView(R.id.img_partner)
    ImageView imgPartner;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.img_select_partner)
    ImageView imgSelectPartner;
    /**
     * Starts at -1, meaning nothing is pending or passed; clickImg opens the application screens
     * only while it is neither 0 nor 1, and a failed record sets it back to -1.
     */
    private int userState = -1;//0 审核状态 1 已通过
    private CertificateResultDialog certificateResultDialog;
    /**
     * Role of the first returned record; both dialogs map 1, 2 and 3 to their labels and any other
     * value to the partner label.
     */
    private int certificateRule = 1;//1船长 2医生 3研究人员 4 合作伙伴
    private boolean isFail = false;

    /**
     * 绘制
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "认证中心", true);
        // Registration here must be matched by the unregister in onDestroy; StateChange receives
        // events only between the two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * 数据加载
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag string is what loadNetResult switches on, so it must match the case there
        // exactly.
        requestNetGet(Httpurl.MAINAPI.CertificateHomepage, "CertificateHomepage");
    }

    @Override
    public void initListener() {

    }

    /**
     * 布局资源
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_authentication;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Only these five image views are wired; the equities image opens its screen directly,
     * whatever userState is.
     */
    @OnClick({R.id.img_equities, R.id.img_doctor, R.id.img_captain, R.id.img_researcher, R.id.img_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_equities:
                ActivityUtils.jumpToActivity(this, AuthenticationCenterActivity.class, null);
                break;
            case R.id.img_doctor:
                DataStatisticsUtils.reportEvent(UserAuthenticationActivity.this, "e_mine_authentication", "attr", "医生");
                clickImg(view.getId());
                break;
            case R.id.img_captain:
                DataStatisticsUtils.reportEvent(UserAuthenticationActivity.this, "e_mine_authentication", "attr", "癌度船长");
                clickImg(view.getId());
                break;
            case R.id.img_researcher:
                DataStatisticsUtils.reportEvent(UserAuthenticationActivity.this, "e_mine_authentication", "attr", "科研人员");
                clickImg(view.getId());
                break;
            case R.id.img_partner:
                DataStatisticsUtils.reportEvent(UserAuthenticationActivity.this, "e_mine_authentication", "attr", "合作伙伴");
                clickImg(view.getId());
                break;
        }
    }

    /**
     * 点击认证图标
     */
    private void clickImg(int viewId) {
        // Example: with userState 0, a tap on any role shows the pending dialog naming the role
        // under review, not the tapped one; with userState 1 the tap is ignored.
        switch (userState) {
            case 0:
                showAuditDialog();
                break;
            case 1:
                break;
            default:
                switch (viewId) {
                    case R.id.img_doctor:
                        // All four screens use request code 1001, the only code onActivityResult
                        // checks.
                        ActivityUtils.startActivityForResult(this, DoctorAuthenticationActivity.class, 1001, null);
                        break;
                    case R.id.img_captain:
                        ActivityUtils.startActivityForResult(this, CaptainCertificationActivity.class, 1001, null);
                        break;
                    case R.id.img_researcher:
                        ActivityUtils.startActivityForResult(this, EducationCertificationActivity.class, 1001, null);
                        break;
                    case R.id.img_partner:
                        ActivityUtils.startActivityForResult(this, JobCertificationActivity.class, 1001, null);
                        break;
                }
                break;
        }
    }

    /**
     * 提示审核中dialog
     */
    private void showAuditDialog() {
        // One dialog instance is created lazily and shared by the pending and failure prompts;
        // each call sets its mode and text again before showing it.
        if (certificateResultDialog == null) {
            certificateResultDialog = new CertificateResultDialog(this);
        }
        String type;
        switch (certificateRule) {
            case 1:
                type = "癌度船长";
                break;
            case 2:
                type = "医生";
                break;
            case 3:
                type = "科研人员";
                break;
            default:
                type = "合作伙伴";
                break;
        }
        certificateResultDialog.setMode(3, "您已提交的" + type + "认证正在审核中\n审核成功后，申请的认证标志会被选中");
        certificateResultDialog.show();
    }

    /**
     * 提示失败dialog
     */
    private void showFailDialog(String reason) {
        if (certificateResultDialog == null) {
            certificateResultDialog = new CertificateResultDialog(this);
        }
        String type;
        switch (certificateRule) {
            case 1:
                type = "癌度船长";
                break;
            case 2:
                type = "医生认证";
                break;
            case 3:
                type = "科研人员认证";
                break;
            default:
                type = "合作伙伴认证";
                break;
        }
        certificateResultDialog.setMode(2, "由于" + reason + ",您提交的" + type + "失败,请重新申请认证");
        certificateResultDialog.show();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, final String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "CertificateHomepage":
                if (result != null) {
                    // A null result skips parsing entirely; a non-200 code hands the raw text to
                    // the error helper instead.
                    CertificateListBean bean = gson.fromJson(result, CertificateListBean.class);
                    if (bean.getCode() == 200) {
                        List<CertificateListBean.DataBean> list = bean.getData();
                        // An empty or missing list leaves state and views unchanged; only the
                        // first record is ever read.
                        if (list != null && list.size() > 0) {
                            // A status other than 0, 1 or 4 changes neither field, so the redraw
                            // below repeats the previous state.
                            switch (list.get(0).getStatus()) {
                                case 0: // 待审核
                                    //审核过不进行更新,保证一直提示审核是申请的类型
                                    if (userState != 1) {
                                        userState = 0;
                                        certificateRule = list.get(0).getRole();
                                    }
                                    break;
                                case 1: // 通过
                                    // A passed record always takes over, even if an earlier
                                    // response in this activity set the pending state.
                                    userState = 1;
                                    certificateRule = list.get(0).getRole();
                                    break;
                                // A failure resets userState, so the roles become clickable
                                // for a new application. The failure dialog appears once per
                                // stored preference, because this class only ever sets the flag to
                                // true.
                                case 4: // 失败
                                    userState = -1;
                                    certificateRule = list.get(0).getRole();
                                    isFail = true;
                                    boolean have = (boolean) SPUtils.getParam(UserAuthenticationActivity.this, "AuthenticationFail", false);
                                    if (!have) {
                                        showFailDialog(list.get(0).getFailed_reason());
                                        SPUtils.setParam(UserAuthenticationActivity.this, "AuthenticationFail", true);
                                    }
                                    break;
                            }

                            // The redraw is chosen from userState after the update; for example a
                            // record with status 4 sets it to -1 and falls to setNormalData, which
                            // hides every overlay and check mark.
                            switch (userState) {
                                case 1: // 通过
                                    setCertificateData(list);
                                    break;
                                case 0: // 待审核
                                    //被选中变正常状态
                                    setAuditData();
                                    break;
                                default:
                                    setNormalData();
                                    break;
                            }
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    /**
     * 正常状态
     */
    private void setNormalData() {
        viewDoctor.setVisibility(View.GONE);
        imgSelectDoctor.setVisibility(View.GONE);
        viewCaptain.setVisibility(View.GONE);
        imgSelectCaptain.setVisibility(View.GONE);
        viewResearcher.setVisibility(View.GONE);
        imgSelectResearcher.setVisibility(View.GONE);
        viewPartner.setVisibility(View.GONE);
        imgSelectPartner.setVisibility(View.GONE);
    }

    /**
     * 获取认证状态成功后
     */
    private void setCertificateData(List<CertificateListBean.DataBean> list) {
        // Maps roles 1 to 4 onto indices 0 to 3 of the captain, doctor, researcher, partner order
        // used in setSelectData; any other role leaves the views as they were.
        switch (list.get(0).getRole()) {
            case 1:
                setSelectData(0);
                break;
            case 2:
                setSelectData(1);
                break;
            case 3:
                setSelectData(2);
                break;
            case 4:
                setSelectData(3);
                break;
        }
    }

    /**
     * 通过的标记
     */
    private void setSelectData(int index) {
        // The three lists are filled in the same order, so index i names one role in each; that
        // order must match the role mapping in setCertificateData.
        List<TextView> tvList = new ArrayList<>();
        List<View> viewList = new ArrayList<>();
        List<ImageView> selectImgList = new ArrayList<>();
        tvList.add(tvCaptain);
        tvList.add(tvDoctor);
        tvList.add(tvResearcher);
        tvList.add(tvPartner);
        viewList.add(viewCaptain);
        viewList.add(viewDoctor);
        viewList.add(viewResearcher);
        viewList.add(viewPartner);
        selectImgList.add(imgSelectCaptain);
        selectImgList.add(imgSelectDoctor);
        selectImgList.add(imgSelectResearcher);
        selectImgList.add(imgSelectPartner);
        // The chosen role gets its overlay hidden, its check mark shown and fully opaque text;
        // every other role gets the overlay, no check mark and the same text color with the 0x66
        // alpha prefix, so it appears faded.
        for (int i = 0; i < tvList.size(); i++) {
            if (i == index) {
                viewList.get(i).setVisibility(View.GONE);
                selectImgList.get(i).setVisibility(View.VISIBLE);
                tvList.get(i).setTextColor(Color.parseColor("#232830"));
            } else {
                viewList.get(i).setVisibility(View.VISIBLE);
                selectImgList.get(i).setVisibility(View.GONE);
                tvList.get(i).setTextColor(Color.parseColor("#66232830"));
            }
        }
    }

    /**
     * 审核中
     */
    private void setAuditData() {
        // Sets each role image back to its own icon resource; overlays and check marks are left as
        // they are.
        imgDoctor.setImageResource(R.mipmap.icon_certificate_doctor);
        imgCaptain.setImageResource(R.mipmap.icon_certificate_captain);
        imgResearcher.setImageResource(R.mipmap.icon_certificate_researcher);
        imgPartner.setImageResource(R.mipmap.icon_certificate_partner);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 11001 to 11004 trigger a refresh; any other code, including a screen closed
        // without setting a result, leaves the displayed state unchanged.
        if (requestCode == 1001) {
            switch (resultCode) {
                case 11001:
                case 11002:
                case 11003:
                case 11004:
                    requestNetGet(Httpurl.MAINAPI.CertificateHomepage, "CertificateHomepage");
                    break;
            }
        }
    }

    /**
     * 收到审核事件，刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StateChange(EventBean bean) {
        // Events with any other tag are ignored; the refresh uses the same request and tag as
        // initData, so loadNetResult handles it the same way.
        if (bean.getTag().equals("haveAudit")) {
            requestNetGet(Httpurl.MAINAPI.CertificateHomepage, "CertificateHomepage");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here removes the bus's reference to this activity, so no later "haveAudit"
        // event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
