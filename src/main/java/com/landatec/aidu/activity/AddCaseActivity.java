/*
 * Shows the list of case-record categories for the user's medical record and marks each category
 * whose history count is at least one. initData requests the case-write detail, loadNetResult
 * parses it, and each count picks the selected or normal icon for its row. Tapping a row opens
 * that category's editor activity. While the activity is registered with EventBus, an UpDateEMR
 * event repeats the same request, so the icons refresh through the same response path. initView
 * registers with EventBus and onDestroy unregisters.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CaseWriteDetailBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function: 添加病历
 */
public class AddCaseActivity extends BaseTransparentActivity {
    /**
     * Categories are bound in pairs: an ImageView whose image shows whether the category has
     * records, and the LinearLayout row that is the click target in onViewClicked.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_operation)
    ImageView imgOperation;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.img_chemotherapy)
    ImageView imgChemotherapy;
    @BindView(R.id.ll_chemotherapy)
    LinearLayout llChemotherapy;
    @BindView(R.id.img_targeting)
    ImageView imgTargeting;
    @BindView(R.id.ll_targeting)
    LinearLayout llTargeting;
    @BindView(R.id.img_radiotherapy)
    ImageView imgRadiotherapy;
    @BindView(R.id.ll_radiotherapy)
    LinearLayout llRadiotherapy;
    @BindView(R.id.img_immunotherapy)
    ImageView imgImmunotherapy;
    @BindView(R.id.ll_immunotherapy)
    LinearLayout llImmunotherapy;
    @BindView(R.id.img_replacement_therapy)
    ImageView imgReplacementTherapy;
    @BindView(R.id.ll_replacement_therapy)
    LinearLayout llReplacementTherapy;
    @BindView(R.id.img_adjuvant_therapy)
    ImageView imgAdjuvantTherapy;
    @BindView(R.id.ll_adjuvant_therapy)
    LinearLayout llAdjuvantTherapy;
    @BindView(R.id.img_general_record)
    ImageView imgGeneralRecord;
    @BindView(R.id.ll_general_record)
    LinearLayout llGeneralRecord;
    @BindView(R.id.img_pathological_examination)
    ImageView imgPathologicalExamination;
    @BindView(R.id.ll_pathological_examination)
    LinearLayout llPathologicalExamination;
    @BindView(R.id.img_neoplasm_staging)
    ImageView imgNeoplasmStaging;
    @BindView(R.id.ll_neoplasm_staging)
    LinearLayout llNeoplasmStaging;
    @BindView(R.id.img_imaging_examination)
    ImageView imgImagingExamination;
    @BindView(R.id.ll_imaging_examination)
    LinearLayout llImagingExamination;
    @BindView(R.id.img_gene_detection)
    ImageView imgGeneDetection;
    @BindView(R.id.ll_gene_detection)
    LinearLayout llGeneDetection;
    @BindView(R.id.img_discharge_record)
    ImageView imgDischargeRecord;
    @BindView(R.id.ll_discharge_record)
    LinearLayout llDischargeRecord;
    /**
     * imgMarket is the icon for the ll_marker row, and loadNetResult sets its image from
     * history.getMarkers().
     */
    @BindView(R.id.img_market)
    ImageView imgMarket;
    @BindView(R.id.ll_marker)
    LinearLayout llMarker;
    @BindView(R.id.img_pd1)
    ImageView imgPd1;
    @BindView(R.id.ll_pd1)
    LinearLayout llPd1;
    @BindView(R.id.img_tmb)
    ImageView imgTmb;
    @BindView(R.id.ll_tmb)
    LinearLayout llTmb;
    @BindView(R.id.img_msi)
    ImageView imgMsi;
    @BindView(R.id.ll_msi)
    LinearLayout llMsi;
    /**
     * This pair is separate from imgGeneralRecord/llGeneralRecord: imgRecord follows
     * getGeneral_examine() and its row opens GeneralRecordActivity, while imgGeneralRecord follows
     * getGeneral_therapy() and its row opens GeneralTherapyActivity.
     */
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_case;
    }

    @Override
    public void initView() {
        // Binding has to happen before any bound field is used, because loadNetResult and
        // onViewClicked dereference these views.
        ButterKnife.bind(this);
        //初始化主toolbar
        initToolBar(toolBar, true, "添加病历", true);
        //注册事件
        EventBus.getDefault().register(this);
        ActivityUtils.add(this);
    }

    /**
     * The tag "CaseWriteDetail" is the key that loadNetResult switches on. It must match that case
     * label exactly, or the response is ignored.
     */
    @Override
    public void initData(Bundle bundle) {
        //请求数据
        requestNetGet(Httpurl.EMR.CaseWriteDetail, "CaseWriteDetail");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base class handles the result first, and only then does this switch act on the tag.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "CaseWriteDetail":
                // With a null result, no parsing happens and the icons keep whatever image they
                // already show.
                if (result != null) {
                    // gson is inherited from the base activity, and the whole body is parsed as a
                    // CaseWriteDetailBean.
                    CaseWriteDetailBean caseWriteDetailBean = gson.fromJson(result, CaseWriteDetailBean.class);
                    // Only code 200 updates icons. Any other code sends the raw body to
                    // Utils.getErrorMsg and leaves the icons unchanged.
                    if (caseWriteDetailBean.getCode() == 200) {
                        CaseWriteDetailBean.DataBean.HistoryBean history = caseWriteDetailBean.getData().getHistory();
                        // A missing history object skips every icon update in this response.
                        if (history != null) {
                            // Each history field is a numeric string parsed with Integer.parseInt.
                            // A value of 1 or more picks the _selected icon, so "3" gives selected
                            // and "0" gives normal. A null or non-numeric value throws
                            // NumberFormatException at the first such field.
                            imgOperation.setImageResource(Integer.parseInt(history.getOperator()) >= 1 ? R.mipmap.icon_case_operation_selected : R.mipmap.icon_case_operation_normal);
                            imgChemotherapy.setImageResource(Integer.parseInt(history.getChemo()) >= 1 ? R.mipmap.icon_case_chemotherapy_selected : R.mipmap.icon_case_chemotherapy_normal);
                            imgTargeting.setImageResource(Integer.parseInt(history.getTargeted_therapy()) >= 1 ? R.mipmap.icon_case_targeting_selected : R.mipmap.icon_case_targeting_normal);
                            imgRadiotherapy.setImageResource(Integer.parseInt(history.getRadiotherapy()) >= 1 ? R.mipmap.icon_case_radiotherapy_selected : R.mipmap.icon_case_radiotherapy_normal);
                            imgImmunotherapy.setImageResource(Integer.parseInt(history.getImmunotherapy()) >= 1 ? R.mipmap.icon_case_immunotherapy_selected : R.mipmap.icon_case_immunotherapy_normal);
                            imgReplacementTherapy.setImageResource(Integer.parseInt(history.getReplacement_therapy()) >= 1 ? R.mipmap.icon_case_replacement_therapy_selected : R.mipmap.icon_case_replacement_therapy_normal);
                            imgAdjuvantTherapy.setImageResource(Integer.parseInt(history.getAdjuvant_therapy()) >= 1 ? R.mipmap.icon_case_adjuvant_therapy_selected : R.mipmap.icon_case_adjuvant_therapy_normal);
                            imgGeneralRecord.setImageResource(Integer.parseInt(history.getGeneral_therapy()) >= 1 ? R.mipmap.icon_case_general_record_selected : R.mipmap.icon_case_general_record_normal);
                            imgPathologicalExamination.setImageResource(Integer.parseInt(history.getPathological_examination()) >= 1 ? R.mipmap.icon_case_pathological_examination_selected : R.mipmap.icon_case_pathological_examination_normal);
                            imgNeoplasmStaging.setImageResource(Integer.parseInt(history.getNeoplasm_staging()) >= 1 ? R.mipmap.icon_case_neoplasm_staging_selected : R.mipmap.icon_case_neoplasm_staging_normal);
                            imgImagingExamination.setImageResource(Integer.parseInt(history.getImaging()) >= 1 ? R.mipmap.icon_case_imaging_examination_selected : R.mipmap.icon_case_imaging_examination_normal);
                            imgGeneDetection.setImageResource(Integer.parseInt(history.getGene_testing()) >= 1 ? R.mipmap.icon_case_gene_detection_selected : R.mipmap.icon_case_gene_detection_normal);
                            imgDischargeRecord.setImageResource(Integer.parseInt(history.getDischarge_note()) >= 1 ? R.mipmap.icon_case_discharge_record_selected : R.mipmap.icon_case_discharge_record_normal);
                            imgMarket.setImageResource(Integer.parseInt(history.getMarkers()) >= 1 ? R.mipmap.icon_case_marker_selected : R.mipmap.icon_case_marker_normal);
                            imgPd1.setImageResource(Integer.parseInt(history.getPd_l1()) >= 1 ? R.mipmap.icon_case_pd1_selected : R.mipmap.icon_case_pd1_normal);
                            imgTmb.setImageResource(Integer.parseInt(history.getTmb()) >= 1 ? R.mipmap.icon_case_tmb_selected : R.mipmap.icon_case_tmb_normal);
                            imgMsi.setImageResource(Integer.parseInt(history.getMsi()) >= 1 ? R.mipmap.icon_case_msi_selected : R.mipmap.icon_case_msi_normal);
                            // getGeneral_examine() drives imgRecord, the icon of the ll_record
                            // row.
                            imgRecord.setImageResource(Integer.parseInt(history.getGeneral_examine()) >= 1 ? R.mipmap.icon_case_record_selected : R.mipmap.icon_case_record_normal);
                        }
                    } else {
                        // This runs on the non-200 branch.
                        Utils.getErrorMsg(result);
                    }
                }
                // Tags other than "CaseWriteDetail" fall through the switch without any action
                // here.
                break;
        }
    }


    /**
     * All 18 row ids are routed to this single handler. An id added to this list without a
     * matching case below would do nothing when tapped.
     */
    @OnClick({R.id.ll_operation, R.id.ll_chemotherapy, R.id.ll_targeting,
            R.id.ll_radiotherapy, R.id.ll_immunotherapy, R.id.ll_replacement_therapy, R.id.ll_adjuvant_therapy,
            R.id.ll_general_record, R.id.ll_pathological_examination, R.id.ll_neoplasm_staging,
            R.id.ll_imaging_examination, R.id.ll_gene_detection, R.id.ll_discharge_record,
            R.id.ll_marker, R.id.ll_pd1, R.id.ll_tmb, R.id.ll_msi, R.id.ll_record})
    public void onViewClicked(View view) {
        // Each row id maps to exactly one editor activity. The bundle passed is always null, so
        // the target activities get no extras from here.
        switch (view.getId()) {
            case R.id.ll_operation:
                ActivityUtils.jumpToActivity(this, OperationActivity.class, null);
                break;
            case R.id.ll_chemotherapy:
                ActivityUtils.jumpToActivity(this, ChemotherapyActivity.class, null);
                break;
            case R.id.ll_targeting:
                ActivityUtils.jumpToActivity(this, TargetingActivity.class, null);
                break;
            case R.id.ll_radiotherapy:
                ActivityUtils.jumpToActivity(this, RadiotherapyActivity.class, null);
                break;
            case R.id.ll_immunotherapy:
                ActivityUtils.jumpToActivity(this, ImmunotherapyActivity.class, null);
                break;
            case R.id.ll_replacement_therapy:
                ActivityUtils.jumpToActivity(this, ReplacementTherapyActivity.class, null);
                break;
            case R.id.ll_adjuvant_therapy:
                ActivityUtils.jumpToActivity(this, AdjuvantTherapyActivity.class, null);
                break;
            case R.id.ll_general_record:
                // The ll_general_record row opens GeneralTherapyActivity, matching the
                // getGeneral_therapy() count behind imgGeneralRecord.
                ActivityUtils.jumpToActivity(this, GeneralTherapyActivity.class, null);
                break;
            case R.id.ll_pathological_examination:
                ActivityUtils.jumpToActivity(this, PathologicalExaminationActivity.class, null);
                break;
            case R.id.ll_neoplasm_staging:
                ActivityUtils.jumpToActivity(this, NeoplasmStagingActivity.class, null);
                break;
            case R.id.ll_imaging_examination:
                ActivityUtils.jumpToActivity(this, ImagingExaminationActivity.class, null);
                break;
            case R.id.ll_gene_detection:
                // The gene-detection row opens GeneticTestingActivity, and its icon follows
                // history.getGene_testing().
                ActivityUtils.jumpToActivity(this, GeneticTestingActivity.class, null);
                break;
            case R.id.ll_discharge_record:
                ActivityUtils.jumpToActivity(this, DischargeRecordActivity.class, null);
                break;
            case R.id.ll_marker:
                ActivityUtils.jumpToActivity(this, MarkersActivity.class, null);
                break;
            case R.id.ll_pd1:
                // The ll_pd1 row opens PDL1Activity, and its icon follows history.getPd_l1().
                ActivityUtils.jumpToActivity(this, PDL1Activity.class, null);
                break;
            case R.id.ll_tmb:
                ActivityUtils.jumpToActivity(this, TMBActivity.class, null);
                break;
            case R.id.ll_msi:
                ActivityUtils.jumpToActivity(this, MSIActivity.class, null);
                break;
            case R.id.ll_record:
                // The ll_record row opens GeneralRecordActivity, matching the getGeneral_examine()
                // count behind imgRecord.
                ActivityUtils.jumpToActivity(this, GeneralRecordActivity.class, null);
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        // The base back handling runs first, then finish closes this screen.
        super.onToolBarBack();
        finish();
    }

    /**
     * 病历数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEMRData(UpDateEMR upDateEMR) {
        // This repeats the initData request with the same tag, so refreshed counts flow through
        // loadNetResult exactly as on first load. ThreadMode.MAIN delivers the event on the main
        // thread whichever thread posted it.
        requestNetGet(Httpurl.EMR.CaseWriteDetail, "CaseWriteDetail");
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initView. Without it, EventBus would keep
        // a reference to the destroyed activity and still call updateEMRData on it.
        super.onDestroy();
        //取消事件注册
        EventBus.getDefault().unregister(this);
    }
}
