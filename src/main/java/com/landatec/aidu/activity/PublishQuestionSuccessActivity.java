/*
 * Shows a confirmation screen after a question is published, and its only behavior is that tapping
 * the back image closes it. The ButterKnife binding is done in initView, so imgBack and the click
 * handler work only after that call.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

public class PublishQuestionSuccessActivity extends BaseTransparentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_question_success;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    @Override
    public void initListener() {

    }



    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
