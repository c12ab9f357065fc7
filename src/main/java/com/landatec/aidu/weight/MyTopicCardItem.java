/*
 * Supplies the card view for one of the user's questions. It inflates the card layout only when no
 * recycled view is given, then binds the title and click target from the question held since
 * construction.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.MyTopicBean;
import com.landatec.aidu.utils.ActivityUtils;

/**
 * Card of one of the user's own questions (MyTopicActivity's stack); tapping it opens the question.
 */
public class MyTopicCardItem extends BaseCardItem {

    private Activity activity;
    private MyTopicBean.DataBeanX.QuestionsBean question;

    public MyTopicCardItem(Activity activity, MyTopicBean.DataBeanX.QuestionsBean question) {
        super(activity);
        this.activity = activity;
        this.question = question;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated against parent with attachToRoot false, so layout params come from the
            // parent while the caller still adds the view.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_card_my_topic, parent, false);
        }
        TextView tvTitle = view.findViewById(R.id.tv_card_title);
        tvTitle.setText(question.getTitle());
        // The listener is replaced on every bind, so a recycled view always opens the question now
        // bound to it. The id is passed as a string under "questionId".
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("questionId", String.valueOf(question.getId()));
                ActivityUtils.jumpToActivity(activity, TopicDetailActivity.class, bundle);
            }
        });
        return view;
    }
}
