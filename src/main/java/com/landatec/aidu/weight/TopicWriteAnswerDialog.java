/*
 * Reuses the shared common layout as a full-width sheet pinned to the bottom of the screen. The
 * keyboard is shown when it opens, and the window resizes to stay above it. Publishing trims the
 * text, rejects empty input with a toast, passes the text to the listener, then empties the box
 * and dismisses. Cancel only dismisses, so an unpublished draft stays for the next show.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;

/**
 * Bottom input for writing an answer to a question. "发布" hands the text to publish(String),
 * then clears the box and closes; callers keep and reuse one dialog.
 */
public class TopicWriteAnswerDialog extends Dialog {

    private EditText etContent;
    private PublishListener publishListener;

    public TopicWriteAnswerDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.BOTTOM);
        // Making the window full width is not enough on its own; the root view's own width is
        // widened as well below.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // the shared layout is 300dp wide; as a bottom sheet it spans the screen
        findViewById(R.id.ll_common_root).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // STATE_VISIBLE opens the keyboard together with the dialog. ADJUST_RESIZE shrinks the
        // window so the bottom input stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setText("写回答");
        tvTitle.setVisibility(View.VISIBLE);
        etContent = findViewById(R.id.et_common_input);
        etContent.setHint("写下你的回答...");
        etContent.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvSure = findViewById(R.id.tv_common_sure);
        tvSure.setText("发布");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入回答内容");
                    return;
                }
                // The content string was read before this point, so clearing the box afterwards
                // cannot change what the listener receives.
                if (publishListener != null) {
                    publishListener.publish(content);
                }
                // The box is cleared only after a publish, which means a reopened dialog starts
                // blank only in that case.
                etContent.setText("");
                dismiss();
            }
        });
    }

    public void setOnPublishListener(PublishListener publishListener) {
        this.publishListener = publishListener;
    }

    public interface PublishListener {
        void publish(String content);
    }
}
