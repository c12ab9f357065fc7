/*
 * Lets the user set the dose of one medicine and, when the launcher passes type 2, also its usage
 * period and count, then returns the edited bean to the caller. The bean arrives as the "bean"
 * extra. initData builds the local day/week/month/year list and requests dose units from the
 * server, whose reply arrives in loadNetResult. Tapping a value field opens a shared bottom input
 * row, and tapping a unit field opens one reused UnitDialog. The inputType field records which
 * value the next confirm tap or dialog pick writes to. Saving validates the fields, copies them
 * into the bean and returns it with result code 112.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.UnitBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.UnitDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EditMedicineActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_medicine_name)
    TextView tvMedicineName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_user_num)
    LinearLayout rlUserNum;
    @BindView(R.id.tv_date_unit)
    TextView tvDateUnit;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_times_unit)
    TextView tvTimesUnit;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    /**
     * The medicine being edited; it is changed in place and sent back whole, so the caller gets
     * its original fields plus the new dose and frequency values.
     */
    private MedicineListBean.NameBean bean;
    /**
     * 2 shows the frequency row and makes onToolExecute also save period unit, period and times;
     * any other value, default 1, hides the row.
     */
    private int type;
    private UnitDialog unitDialog;
    /**
     * Local period units; list positions match the rows the dialog shows when inputType is 2,
     * which is how onItemClick maps a position back to a name.
     */
    private List<UnitBean.DataBean> dateList;
    /**
     * Dose units from the server; null until a "unit" response with code 200 arrives.
     */
    private List<UnitBean.DataBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_medicine;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Back arrow, empty title and a "保存" action; tapping the action calls onToolExecute.
        initToolBar(toolBar, true, "", "保存");
        AndroidBug5497Workaround.assistActivity(this);
        // The launcher must put a MedicineListBean.NameBean under "bean"; otherwise bean is null
        // and the next line throws.
        bean = (MedicineListBean.NameBean) getIntent().getSerializableExtra("bean");
        tvMedicineName.setText(bean.getCn_generic_name());
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            rlUserNum.setVisibility(View.VISIBLE);
        } else {
            rlUserNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        createData();
        // The "unit" tag is what loadNetResult switches on when the reply comes back.
        requestNetGet(Httpurl.EMR.Options + "unit", "unit", true);
    }

    private void createData() {
        UnitBean.DataBean day = new UnitBean.DataBean();
        day.setName("天");
        UnitBean.DataBean week = new UnitBean.DataBean();
        week.setName("周");
        UnitBean.DataBean month = new UnitBean.DataBean();
        month.setName("月");
        UnitBean.DataBean year = new UnitBean.DataBean();
        year.setName("年");
        dateList = new ArrayList<>();
        dateList.add(day);
        dateList.add(week);
        dateList.add(month);
        dateList.add(year);
        // The period unit starts as the first entry, 天, so a period is never saved without a unit.
        tvDateUnit.setText(dateList.get(0).getName());
    }

    @Override
    public void initListener() {
        // When the keyboard hides, the input row hides too, without writing its text to any field.
        KeyboardStateObserver.getKeyboardStateObserver(EditMedicineActivity.this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                    }

                    @Override
                    public void onKeyboardHide() {
                        rlEdit.setVisibility(View.GONE);
                    }
                });
    }

    // 1 剂量 2 使用周期 3 次数
    int inputType = 0;

    /**
     * One handler serves every tappable view. The unit and value branches set inputType first
     * because showUnitDialog, the dialog callback and the confirm branch all read it later.
     */
    @OnClick({R.id.tv_unit, R.id.tv_unit_num, R.id.tv_sure, R.id.tv_date_unit, R.id.tv_date, R.id.tv_times})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit:
                inputType = 1;
                showUnitDialog();
                return;
            case R.id.tv_unit_num:
                inputType = 1;
                rlEdit.setVisibility(View.VISIBLE);
                // The hint names the unit currently shown; if tvUnit reads "mg", the hint becomes
                // "请输入数值(mg)".
                mEdittext.setHint("请输入数值(" + tvUnit.getText().toString() + ")");
                mEdittext.requestFocus();
                Tools.showInput(EditMedicineActivity.this);
                return;
            case R.id.tv_sure:
                // Empty input is ignored and leaves the row and keyboard open. Otherwise the text
                // goes to the field picked by inputType; for example, 3 writes it to tvTimes.
                // hideInput then lets the keyboard listener hide the row.
                if (!TextUtils.isEmpty(mEdittext.getText().toString())) {
                    if (inputType == 1) {
                        tvUnitNum.setText(mEdittext.getText().toString());
                    } else if (inputType == 2) {
                        tvDate.setText(mEdittext.getText().toString());
                    } else if (inputType == 3) {
                        tvTimes.setText(mEdittext.getText().toString());
                    }
                    Tools.hideInput(this);
                    // Clearing the box makes the next value entry start empty instead of showing
                    // the previous number.
                    mEdittext.setText("");
                }
                break;
            case R.id.tv_date_unit:
                inputType = 2;
                showUnitDialog();
                break;
            case R.id.tv_date:
                inputType = 2;
                rlEdit.setVisibility(View.VISIBLE);
                mEdittext.setHint("请输入数值(" + tvDateUnit.getText().toString() + ")");
                mEdittext.requestFocus();
                Tools.showInput(EditMedicineActivity.this);

                break;
            case R.id.tv_times:
                inputType = 3;
                rlEdit.setVisibility(View.VISIBLE);
                mEdittext.setHint("请输入数值(次)");
                mEdittext.requestFocus();
                Tools.showInput(EditMedicineActivity.this);

                break;
            default:
                break;
        }
    }

    /**
     * Creates the dialog once and reuses it. The listener reads inputType at tap time, so the same
     * listener serves both dose units and period units.
     */
    private void showUnitDialog() {
        if (unitDialog == null) {
            unitDialog = new UnitDialog(this);
            unitDialog.setOnRecyclerItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the list last passed to setData below: data for doses,
                    // dateList for periods.
                    if (inputType == 1) {
                        tvUnit.setText(data.get(position).getName());
                    } else if (inputType == 2) {
                        tvDateUnit.setText(dateList.get(position).getName());
                    }
                    if (unitDialog != null) {
                        unitDialog.dismiss();
                    }
                }
            });
        }
        // The list is reloaded on each show because the single dialog alternates between the two
        // unit lists.
        if (inputType == 2) {
            unitDialog.setData(dateList, inputType);
        } else {
            unitDialog.setData(data, inputType);
        }
        unitDialog.show();
    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String responseData, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseData, call, response, e);
        switch (tag) {
            case "unit":
                // A null body leaves data and tvUnit as they were.
                if (responseData != null) {
                    UnitBean unitBean = gson.fromJson(responseData, UnitBean.class);
                    if (unitBean.getCode() == 200) {
                        data = unitBean.getData();
                        // The first server unit becomes the default dose unit; an empty list
                        // leaves tvUnit with its layout text.
                        if (data.size() > 0) {
                            tvUnit.setText(data.get(0).getName());
                        }
                    } else {
                        // On a non-200 code the body goes to Utils.getErrorMsg, and data stays as
                        // it was.
                        Utils.getErrorMsg(responseData);
                    }
                }

                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // A dose is always required. Period and times are required only while the frequency row is
        // visible, which initView ties to type 2.
        if (TextUtils.isEmpty(tvUnitNum.getText().toString())) {
            ToastUtil.show("请填写剂量");
            return;
        }
        if (rlUserNum.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(tvDate.getText().toString())
                || TextUtils.isEmpty(tvTimes.getText().toString()))) {
            ToastUtil.show("请完善使用频率");
            return;
        }
        bean.setUnit(tvUnit.getText().toString());
        bean.setUnitNum(Integer.parseInt(tvUnitNum.getText().toString()));
        if (type == 2) {
            bean.setDateUnit(tvDateUnit.getText().toString());
            bean.setDatenum(Integer.parseInt(tvDate.getText().toString()));
            bean.setTimes(Integer.parseInt(tvTimes.getText().toString()));
        }
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // The caller matches result code 112 and reads the edited bean from the "bean" extra.
        setResult(112, intent);
        // Calls ActivityUtils.exit with TreatmentMedicineActivity before this screen itself
        // finishes.
        ActivityUtils.exit(TreatmentMedicineActivity.class);
        finish();
    }
}
