/*
 * Shows the activity_class_room_detail layout inside the transparent base activity and does
 * nothing else, since every view, data and listener hook it supplies is empty.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

public class ClassRoomDetailActivity extends BaseTransparentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_room_detail;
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
