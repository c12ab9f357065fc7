/*
 * Views are looked up in onCreateView, and showPages builds the pager only when both the views and
 * data exist, so setData may come before or after the view is created. onStart pins the window to
 * the bottom at full width and registers with EventBus; onStop unregisters. Tag events therefore
 * reach onTagClick only while the dialog is started. selectList survives page rebuilds and is
 * shown by showSelected in tvSelected.
 */
package com.landatec.aidu.weight;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentAdapter;
import com.landatec.aidu.bean.TopicTagList;
import com.landatec.aidu.fragment.TopicCustomTagFragment;
import com.landatec.aidu.fragment.TopicTagFragment;
import com.landatec.aidu.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing up to three topic tags. Each tag group is a TopicTagFragment page and
 * the last page (TopicCustomTagFragment) adds custom tags; both post a tapped TagsBean on EventBus,
 * which this dialog collects. "完成" posts the chosen List of TagsBean on EventBus and closes.
 * The groups arrive later through setData, after the request made when the dialog opens.
 */
public class SelectTopicTagDialog extends DialogFragment {

    /**
     * Checked in onTagClick before a tag is added.
     */
    private static final int MAX_TAGS = 3;
    private TextView tvSelected;
    private CustomSlidingTablayout slidingTab;
    private ViewPager viewPager;
    private List<TopicTagList.DataBean> data;
    /**
     * Keeps the order of taps, which is the order both shown and posted.
     */
    private List<TopicTagList.DataBean.TagsBean> selectList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Must be requested before the dialog's content is set, which DialogFragment does after
        // onCreateView returns; a later request throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_topic_tag, container, false);
        tvSelected = view.findViewById(R.id.tv_selected_tags);
        slidingTab = view.findViewById(R.id.slidingtab_tag);
        viewPager = view.findViewById(R.id.mViewPager_tag);
        view.findViewById(R.id.tv_tag_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_tag_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing chosen shows a prompt and leaves the dialog open.
                if (selectList.isEmpty()) {
                    ToastUtil.show("请选择标签");
                    return;
                }
                // A copy is posted, so clearing or changing selectList afterwards does not alter
                // what subscribers received; they get it as an ArrayList event.
                EventBus.getDefault().post(new ArrayList<>(selectList));
                dismiss();
            }
        });
        // a tap on the chosen line clears the choice
        tvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectList.clear();
                showSelected();
            }
        });
        // Covers setData having run before the view existed: data is already set, so the pages are
        // built here.
        showPages();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The check avoids registering twice when onStart runs again, since EventBus rejects a
        // repeat registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so no tag events arrive while the dialog is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    public void setData(List<TopicTagList.DataBean> data) {
        this.data = data;
        showPages();
    }

    private void showPages() {
        // Before onCreateView viewPager is null, and before setData data is null; in either case
        // the pages wait for the other call.
        if (viewPager == null || data == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        // One title per tag group plus one for the custom page. For example, 2 groups give titles
        // 标签1, 标签2 and 自定义.
        String[] titles = new String[data.size() + 1];
        for (int i = 0; i < data.size(); i++) {
            TopicTagFragment fragment = new TopicTagFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tagBean", data.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles[i] = "标签" + (i + 1);
        }
        fragments.add(new TopicCustomTagFragment());
        titles[data.size()] = "自定义";
        viewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments));
        // The limit equals the page count, which keeps every page alive so none is recreated when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTab.setViewPager(viewPager, titles);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagClick(TopicTagList.DataBean.TagsBean tagsBean) {
        // A tag whose name is already chosen is ignored silently. This check runs before the cap,
        // so re-tapping a chosen tag at the limit shows no warning.
        for (TopicTagList.DataBean.TagsBean bean : selectList) {
            if (bean.getName() != null && bean.getName().equals(tagsBean.getName())) {
                return;
            }
        }
        // With three tags chosen, a fourth distinct tag only shows the limit message.
        if (selectList.size() >= MAX_TAGS) {
            ToastUtil.show("最多选择" + MAX_TAGS + "个标签");
            return;
        }
        selectList.add(tagsBean);
        showSelected();
    }

    private void showSelected() {
        // Rebuilt from scratch each time. Chosen tags A and B give 已选：A、B, and an empty list
        // leaves only the prefix.
        StringBuilder builder = new StringBuilder("已选：");
        for (int i = 0; i < selectList.size(); i++) {
            if (i > 0) {
                builder.append("、");
            }
            builder.append(selectList.get(i).getName());
        }
        tvSelected.setText(builder.toString());
    }
}
