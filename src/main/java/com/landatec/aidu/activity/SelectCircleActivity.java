/*
 * Screen that only supplies the activity_select_circle layout. Its view, data and listener hooks
 * are empty, so it shows that layout with no behavior.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

public class SelectCircleActivity extends BaseTransparentActivity {

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_circle;
    }
}
