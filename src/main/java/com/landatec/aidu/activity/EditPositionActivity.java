/*
 * Lets the user enter two tumor size values in millimetres and pick an imaging type for an option
 * passed in by the caller, then returns them as a CheckBean. Tapping either size label opens a
 * shared input row, and its confirm button writes the typed text into whichever label clickType
 * names. The unit label opens a list dialog over the fixed dataList. The toolbar action checks
 * both sizes, fills checkBean and returns it with result code 112.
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
import com.landatec.aidu.bean.CheckBean;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.UnitBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.weight.dialog.UnitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动输入
 */
public class EditPositionActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_medicine_name)
    TextView tvMedicineName;
    @BindView(R.id.tv_size_one)
    TextView tvSizeOne;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_size_two)
    TextView tvSizeTwo;
    /**
     * Read from the "bean" extra in initView; initData also uses it, so initView has to run first.
     */
    private OptionsBean.DataBean bean;
    private CheckBean checkBean;

    /**
     * Selects the size label tv_sure writes to: 1 means tvSizeOne, and any other value, including
     * the initial 0 before a label is tapped, means tvSizeTwo.
     */
    int clickType;

    /**
     * Rebuilt by createData. The list index maps to the unit, e.g. position 2 is "CT" with id 3.
     */
    private List<UnitBean.DataBean> dataList = new ArrayList<>();
    /**
     * Created lazily on first use and reused afterwards.
     */
    private UnitDialog unitDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "", "保存");

        AndroidBug5497Workaround.assistActivity(this);

        bean = (OptionsBean.DataBean) getIntent().getSerializableExtra("bean");
        tvMedicineName.setText(bean.getName());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Starts with check type 3 and unit name "CT", matching the third dataList entry, so a
        // unit is already set if the user never opens the dialog.
        checkBean = new CheckBean(bean.getName(), String.valueOf(bean.getId()), 3, "CT");
        createData();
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
                        // The input row is hidden only here, when the soft keyboard closes;
                        // tv_sure itself does not hide it.
                        rlEdit.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_position;
    }

    @OnClick({R.id.tv_sure, R.id.tv_size_one, R.id.tv_size_two, R.id.tv_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:

                // The typed text is copied as is, with no numeric check; an empty field clears the
                // chosen label.
                if (clickType == 1) {
                    tvSizeOne.setText(mEdittext.getText().toString());
                } else {
                    tvSizeTwo.setText(mEdittext.getText().toString());
                }
                Tools.hideInput(this);
                // Clearing the editor keeps the old value out of the next label's input.
                mEdittext.setText("");


                break;
            // Both size labels open the same input row and differ only in the clickType they set.
            case R.id.tv_size_one:
                clickType = 1;
                rlEdit.setVisibility(View.VISIBLE);
                mEdittext.setHint("请输入数值(mm)");
                mEdittext.requestFocus();
                Tools.showInput(this);
                break;
            case R.id.tv_size_two:
                clickType = 2;
                rlEdit.setVisibility(View.VISIBLE);
                mEdittext.setHint("请输入数值(mm)");
                mEdittext.requestFocus();
                Tools.showInput(this);
                break;
            case R.id.tv_unit:
                showUnitDialog();
                break;
        }
    }


    /**
     * Five units with ids 1 to 5 in list order; the dialog's item positions index into this list.
     */
    private void createData() {
        UnitBean.DataBean dataBean = new UnitBean.DataBean();
        dataBean.setName("B超");
        dataBean.setId(1);

        UnitBean.DataBean dataBean1 = new UnitBean.DataBean();
        dataBean1.setName("PET");
        dataBean1.setId(2);

        UnitBean.DataBean dataBean2 = new UnitBean.DataBean();
        dataBean2.setName("CT");
        dataBean2.setId(3);

        UnitBean.DataBean dataBean3 = new UnitBean.DataBean();
        dataBean3.setName("MRI");
        dataBean3.setId(4);

        UnitBean.DataBean dataBean4 = new UnitBean.DataBean();
        dataBean4.setName("彩超");
        dataBean4.setId(5);

        dataList = new ArrayList<>();
        dataList.add(dataBean);
        dataList.add(dataBean1);
        dataList.add(dataBean2);
        dataList.add(dataBean3);
        dataList.add(dataBean4);
    }


    private void showUnitDialog() {

        // The item listener is set only once, when the dialog is created. It reads dataList at
        // click time, so it sees the list as it is then.
        if (unitDialog == null) {
            unitDialog = new UnitDialog(this);
            unitDialog.setOnRecyclerItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // The chosen entry sets both the displayed unit and checkBean's type id and
                    // name, e.g. tapping position 0 stores id 1 with name "B超".
                    tvUnit.setText(dataList.get(position).getName());

                    checkBean.setCheckType(dataList.get(position).getId());
                    checkBean.setUnit_name(dataList.get(position).getName());

                    if (unitDialog != null)
                        unitDialog.dismiss();
                }
            });
        }

        // Data is pushed on every show, so the dialog always shows the current dataList.
        unitDialog.setData(dataList, 11);
        unitDialog.show();
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();

        // finish runs after the base handling, and no result is set on this path.
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();

        // Both sizes must be non-empty to save; otherwise a toast asks for the values and the
        // screen stays open.
        if (!TextUtils.isEmpty(tvSizeOne.getText().toString()) && !TextUtils.isEmpty(tvSizeTwo.getText().toString())) {
            checkBean.setFirst_size(tvSizeOne.getText().toString());
            checkBean.setSecond_size(tvSizeTwo.getText().toString());

            Intent intent = new Intent();
            intent.putExtra("bean", checkBean);
            // The filled CheckBean is returned under the "bean" key with result code 112.
            setResult(112, intent);

            // PositionChoiceActivity is closed along with this screen.
            ActivityUtils.exit(PositionChoiceActivity.class);
            finish();
        } else {
            ToastUtil.show("请填写肿瘤数值");
        }

    }
}
