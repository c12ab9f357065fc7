/*
 * Inflates fragment_topic_select_tag and does nothing else: every BaseFragment hook is left empty,
 * so this fragment binds no views, loads no data and sets no listeners.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;

public class TopicSelectTagFragment extends BaseFragment {
    @Override
    protected void lazyLoadData() {

    }

    //布局填充
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topic_select_tag, null, false);
    }

    //初始化数据
    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }
}
