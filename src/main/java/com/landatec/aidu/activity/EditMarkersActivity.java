/*
 * Edits the amount and unit of one marker item passed in the intent as "bean", then returns the
 * updated bean to the caller. Unit choices come from a request tagged "unit"; the first choice
 * becomes the default and the full list is shown in UnitDialog. The amount is typed in a shared
 * input bar that opens when the amount field is tapped. Saving writes the unit and amount into the
 * bean, sets result code 112, calls ActivityUtils.exit for SelectMarkersActivity and finishes this
 * screen.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MarkersListBean;
import com.landatec.aidu.bean.UnitBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.UnitDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EditMarkersActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_medicine_name)
    TextView tvMedicineName;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;

    /**
     * The same object received from the intent is changed and sent back in the result.
     */
    private MarkersListBean.DataBean bean;
    private UnitDialog unitDialog;
    /**
     * Null until a unit response with code 200 arrives. showUnitDialog passes it to the dialog as
     * it stands.
     */
    private List<UnitBean.DataBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_markers;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "", "保存");

        AndroidBug5497Workaround.assistActivity(this);

        bean = (MarkersListBean.DataBean) getIntent().getSerializableExtra("bean");

        // Shows the short title followed by the full title in parentheses, for example "AB(Alpha
        // Beta)".
        tvMedicineName.setText(bean.getShort_title() + "(" + bean.getTitle() + ")");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.EMR.Options + "mUnit", "unit", true);
    }

    @Override
    public void initListener() {
        KeyboardStateObserver.getKeyboardStateObserver(this).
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

    @OnClick({R.id.tv_unit_num, R.id.tv_unit, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit_num:
                rlEdit.setVisibility(View.VISIBLE);
                // The hint includes the current unit text, so it follows any unit chosen earlier.
                mEdittext.setHint("请输入数值(" + tvUnit.getText().toString() + ")");
                mEdittext.requestFocus();
                Tools.showInput(EditMarkersActivity.this);
                break;
            case R.id.tv_unit:
                showUnitDialog();
                break;
            case R.id.tv_sure:
                // Empty text does nothing here, so the bar and keyboard stay open until a value is
                // entered.
                if (!TextUtils.isEmpty(mEdittext.getText().toString())) {
                    tvUnitNum.setText(mEdittext.getText().toString());
                    Tools.hideInput(this);
                    mEdittext.setText("");
                }
                break;
        }
    }

    private void showUnitDialog() {
        // The dialog is created once and reused. Its listener reads the data field at click time,
        // so the position indexes the latest list.
        if (unitDialog == null) {
            unitDialog = new UnitDialog(this);
            unitDialog.setOnRecyclerItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    tvUnit.setText(data.get(position).getName());
                    if (unitDialog != null) {
                        unitDialog.dismiss();
                    }
                }
            });
        }
        // The list is passed again on every show, so units loaded after the dialog was first built
        // are still offered.
        unitDialog.setData(data, 1);
        unitDialog.show();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String responseString, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, responseString, call, response, e);
        switch (tag) {
            case "unit":
                if (responseString != null) {
                    UnitBean unitBean = gson.fromJson(responseString, UnitBean.class);
                    if (unitBean.getCode() == 200) {
                        data = unitBean.getData();
                        // An empty list leaves the unit text as it was.
                        if (data.size() > 0) {
                            tvUnit.setText(data.get(0).getName());
                        }
                    } else {
                        Utils.getErrorMsg(responseString);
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
        // Only the amount is checked. The unit is whatever tvUnit shows, whether it came from the
        // layout, the first option or the dialog.
        if (TextUtils.isEmpty(tvUnitNum.getText().toString())) {
            ToastUtil.show("请填写剂量");
        } else {
            bean.setUnit(tvUnit.getText().toString());
            // The amount text is stored as an int, for example "15" becomes 15.
            bean.setUnit_num(Integer.parseInt(tvUnitNum.getText().toString()));
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            // The caller receives the updated bean under the extra "bean" with code 112.
            setResult(112, intent);
            ActivityUtils.exit(SelectMarkersActivity.class);
            finish();
        }
    }
}
