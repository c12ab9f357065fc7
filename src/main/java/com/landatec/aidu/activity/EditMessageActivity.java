/*
 * Edits one free-text profile entry chosen by the "type" extra: 1 for the expertise text, 2 for
 * the personal introduction. The text starts from the "content" extra or, if that is empty, from
 * the value SPUtils keeps under "good" or "Intro". Save returns non-empty text with the type and
 * result code 110. onDestroy writes any non-empty text back under the same key, so an unsaved
 * draft is kept after leaving the screen.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;

public class EditMessageActivity extends BaseTransparentActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private int type;
    private String content;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_message;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        settoolBar(toolBar);
        // The launcher must pass an extras bundle. A missing "type" gives 0, which shows no title
        // or hint but reads and writes the "Intro" key, as type 2 does.
        type = getIntent().getExtras().getInt("type", 0);
        content = (String) getIntent().getExtras().getSerializable("content");
        if (type == 1) {
            tvTitle.setText("擅长领域");
            mEditText.setHint("请输入擅长领域…");
        } else if (type == 2) {
            tvTitle.setText("个人简介");
            mEditText.setHint("请输入个人简介…");
        }
        if (TextUtils.isEmpty(content)) {
            if (type == 1) {
                String good = (String) SPUtils.getParam(this, "good", "");
                mEditText.setText(good);
            } else {
                String good = (String) SPUtils.getParam(this, "Intro", "");
                mEditText.setText(good);
            }
        } else {
            mEditText.setText(content);
        }
        // Puts the cursor after the last character; for a 12-character text the selection is 12.
        mEditText.setSelection(mEditText.getText().toString().length());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.tv_save:
                // Empty text is refused with a toast, and the screen stays open.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("content", mEditText.getText().toString());
                    setResult(110, intent);
                    finish();
                } else {
                    ToastUtil.show("您还没有内容");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after a save or back tap, so the stored draft follows
        // the last text in the box. As in initView, type 1 uses "good" and any other type uses
        // "Intro".
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            if (type == 1) {
                SPUtils.setParam(this, "good", mEditText.getText().toString());
            } else {
                SPUtils.setParam(this, "Intro", mEditText.getText().toString());
            }
        }
    }
}
