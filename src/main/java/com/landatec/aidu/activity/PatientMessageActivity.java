/*
 * Screen that only supplies the activity_patient_message layout to BaseTransparentActivity; its
 * view, data and listener setup hooks are all empty.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

public class PatientMessageActivity extends BaseTransparentActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_message;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }
}
