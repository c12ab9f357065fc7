/*
 * Screen with a toolbar and a vertical list for medication locations; setup stops at the layout
 * manager, and no data is loaded or listeners added.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MediniceAddressActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The final flag passed here differs from the one MarkersListActivity passes to the same
        // helper.
        initToolBar(toolBar, true, "用药地点", true);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_medinice_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
