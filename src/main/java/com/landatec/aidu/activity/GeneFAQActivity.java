/*
 * Shows one frequently asked question passed in through intent extras: a title, HTML content, and
 * the item's list position, which picks the colour of a marker view. initView binds the views and
 * sets up the toolbar; initData fills the views from the extras.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

public class GeneFAQActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_sign)
    View viewSign;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "常见问题", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing title or content falls back to an empty string, and a missing position falls
        // back to 0.
        String title = getIntent().getExtras().getString("title", "");
        String content = getIntent().getExtras().getString("content", "");
        int position = getIntent().getExtras().getInt("position", 0);
        // Colours repeat every three positions: position 0 gives case 1 (#5383F7), 1 gives case 2
        // (#F78D66), 2 gives 0 and the default (#36BFD0), and position 3 starts the cycle again.
        switch ((position + 1) % 3) {
            case 1:
                viewSign.setBackgroundColor(Color.parseColor("#5383F7"));
                break;
            case 2:
                viewSign.setBackgroundColor(Color.parseColor("#F78D66"));
                break;
            default:
                viewSign.setBackgroundColor(Color.parseColor("#36BFD0"));
                break;
        }
        tvTitle.setText(title);
        // The content is parsed as HTML, so its markup is rendered rather than shown as raw text.
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gene_faq;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
