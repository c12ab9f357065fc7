/*
 * Shows the cancer science layout and binds its views with ButterKnife. Every loading hook that
 * BaseFragment provides is left empty, so this fragment sends no requests and holds no state.
 */
package com.landatec.aidu.fragment.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;

public class CancerScienceFragment extends BaseFragment {



    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root and false means the layout's root gets no layout params from
        // container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cancer_science, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

}
