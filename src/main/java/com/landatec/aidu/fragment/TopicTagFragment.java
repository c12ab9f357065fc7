/*
 * Shows the tags of one topic group, passed as the serializable "tagBean" argument, as a flow of
 * text chips, and posts the tapped tag object on the default EventBus. loadData must have set
 * tagBean before a tap, because both the adapter and the click handler read it.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.TopicTagList;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

public class TopicTagFragment extends BaseFragment {
    int lastSize = 0;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    private TopicTagList.DataBean tagBean;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topic_tag, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {

        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // The index i refers to the same tags list the adapter was built from, so the
                // posted object is the tag shown at that position.
                EventBus.getDefault().post(tagBean.getTags().get(i));
                return false;
            }
        });

    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        tagBean = (TopicTagList.DataBean) arguments.getSerializable("tagBean");
        setFlowLayout();

    }

    private void setFlowLayout() {
        LayoutInflater from = LayoutInflater.from(getActivity());
        // Each tag becomes a TextView inflated from the chip layout. The flow layout is given as
        // parent for layout parameters but not attached, because the flow layout adds the view
        // itself.
        TagAdapter adapter = new TagAdapter<TopicTagList.DataBean.TagsBean>(tagBean.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, TopicTagList.DataBean.TagsBean bean) {
                TextView textView = (TextView) from.inflate(R.layout.tv_topic_selector_tag, mFlowlayout, false);
                textView.setText(bean.getName());
                return textView;
            }
        };

        mFlowlayout.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {

    }
}
