/*
 * Collects two values, a dose and a number of treatments, through one shared input bar, then
 * returns both to the caller. Tapping either field shows the bar, records which field is being
 * edited and opens the keyboard. Confirming copies non-empty text into that field. When the
 * keyboard is reported hidden, the bar is hidden too. Saving sends back both texts with result
 * code 111, but only when both are filled.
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

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;

public class EditDosageActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_dosage)
    TextView tvDosage;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;

    /**
     * 0 before any field is tapped, 1 for the dose and 2 for the count. On confirm, any value
     * other than 1 writes to tvTimes.
     */
    int inputType = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_dosage;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "", "保存");

        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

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
                        // The bar appears only from a field tap and is hidden here when the
                        // observer reports the keyboard gone.
                        rlEdit.setVisibility(View.GONE);
                    }
                });
    }


    @OnClick({R.id.tv_dosage, R.id.tv_times, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dosage:
                inputType = 1;
                rlEdit.setVisibility(View.VISIBLE);
                // The hint asks for a value in Gy.
                mEdittext.setHint("请输入数值（GY）");
                mEdittext.requestFocus();
                Tools.showInput(EditDosageActivity.this);
                break;
            case R.id.tv_times:
                inputType = 2;
                rlEdit.setVisibility(View.VISIBLE);
                mEdittext.setHint("请输入放疗次数");
                mEdittext.requestFocus();
                Tools.showInput(EditDosageActivity.this);
                break;
            case R.id.tv_sure:
                // Empty text leaves both fields unchanged, but the keyboard is still hidden and
                // the edit text cleared.
                if (!TextUtils.isEmpty(mEdittext.getText().toString())) {
                    if (inputType == 1) {
                        tvDosage.setText(mEdittext.getText().toString());
                    } else {
                        tvTimes.setText(mEdittext.getText().toString());
                    }
                }
                Tools.hideInput(this);
                // Cleared so that the next field opened starts with an empty box.
                mEdittext.setText("");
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
        // Both fields must hold text. Otherwise a toast asks the user to complete the information
        // and the screen stays open.
        if (!TextUtils.isEmpty(tvDosage.getText().toString()) && !TextUtils.isEmpty(tvTimes.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("dosage", tvDosage.getText().toString());
            intent.putExtra("times", tvTimes.getText().toString());
            // The caller reads the "dosage" and "times" strings from this result intent under code
            // 111.
            setResult(111, intent);
            finish();
        } else {
            ToastUtil.show("请将信息补充完整");
        }
    }
}
