/*
 * Lets the user add custom topic tags and pick one of them. Tapping tv_custom swaps the tag panel
 * for the text input; pressing Done with non-empty text appends a new TagsBean holding only a
 * name, rebuilds the flow layout, clears the input and swaps the panels back. Names are not
 * checked for duplicates, so the same text can be added twice. Tapping a shown tag posts that
 * TagsBean object over EventBus, and the keyboard is hidden on each Done press, even when the text
 * is empty.
 */
package com.landatec.aidu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.TopicTagList;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicCustomTagFragment extends BaseFragment {


    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.mFlowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.edit_custom)
    EditText editCustom;
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    /**
     * Only grows: tags are added from the input and never removed, and positions in the flow
     * layout index straight into this list.
     */
    List<TopicTagList.DataBean.TagsBean> tags = new ArrayList<>();

    @Override
    protected void lazyLoadData() {

    }

    //布局填充
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topic_custom_tag, null, false);
    }

    //初始化数据
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        editCustom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Empty input adds nothing and leaves the input panel showing, though the
                    // keyboard still closes below.
                    if (!TextUtils.isEmpty(editCustom.getText().toString())) {
                        //显示
                        TopicTagList.DataBean.TagsBean tagsBean = new TopicTagList.DataBean.TagsBean();
                        tagsBean.setName(editCustom.getText().toString());
                        tags.add(tagsBean);
                        setFlowLayout();
                        editCustom.setText("");
                        rlCustom.setVisibility(View.GONE);
                        rlTag.setVisibility(View.VISIBLE);
                    }
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Returning true marks Done as handled; other editor actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                EventBus.getDefault().post(tags.get(position));
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_custom)
    public void onViewClicked() {
        rlTag.setVisibility(View.GONE);
        rlCustom.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标签
     */
    private void setFlowLayout() {
        LayoutInflater from = LayoutInflater.from(getActivity());
        // A new adapter over the whole list is set on each call, so every tag view is rebuilt
        // after each addition.
        TagAdapter<TopicTagList.DataBean.TagsBean> tagAdapter = new TagAdapter<TopicTagList.DataBean.TagsBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, TopicTagList.DataBean.TagsBean tagBean) {
                final TopicTagList.DataBean.TagsBean bean = tagBean;
                TextView tv_tag = (TextView) from.inflate(R.layout.tv_topic_selector_tag, mFlowlayout, false);
                tv_tag.setText(bean.getName());
                return tv_tag;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
    }
}
