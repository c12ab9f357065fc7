/*
 * Inflates the cancer-treatment selection layout, which contains a tag flow layout. Every
 * lifecycle hook here is empty, so the fragment shows only what the layout itself defines.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TreatMethodFragment extends BaseFragment {

    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_select_cancer_treat,null,false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void lazyLoadData() {

    }
}
