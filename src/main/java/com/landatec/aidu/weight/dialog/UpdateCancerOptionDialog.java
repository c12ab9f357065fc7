/*
 * A centered option picker: the constructor fits the shared common-dialog layout with a
 * three-column grid and a cancel button, and setType then fills the grid from one of two fixed
 * lists and arms 确定. setType has to be called before the dialog is shown, since until then the
 * grid has no adapter and 确定 has no listener. The adapter holds the selection; the dialog reads it
 * only when 确定 is tapped and turns it into one comma-joined string.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.DialogOptionAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Edits a profile option. Type 1: the one cancer the user follows (single choice).
 * Type 2: what the user can help others with (several choices, joined with ",").
 * 确定 hands (type, choice) to the callback.
 */
public class UpdateCancerOptionDialog extends Dialog {

    /**
     * Used for type 1 and also for any type other than 2, because only 2 switches to the help
     * list.
     */
    private static final List<String> CANCERS = Arrays.asList("肺癌", "乳腺癌", "胃癌", "肝癌", "结直肠癌",
            "食管癌", "胰腺癌", "卵巢癌", "宫颈癌", "前列腺癌", "淋巴瘤", "白血病", "甲状腺癌", "鼻咽癌", "其他");
    private static final List<String> HELPS = Arrays.asList("治疗经验", "用药经验", "饮食营养", "心理疏导",
            "就医经验", "康复护理", "临床试验", "医保政策");

    private Activity activity;
    private TextView tvTitle;
    private RecyclerView recyclerView;

    public UpdateCancerOptionDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.CENTER);
        tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.mRecyclerview_common);
        recyclerView.setVisibility(View.VISIBLE);
        // With three columns the 15 cancers fill 5 rows and the 8 helps fill 3 rows, the last
        // holding 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call builds a fresh adapter and replaces the 确定 listener, so calling it again drops the
     * earlier selection and the earlier callback.
     */
    public void setType(final int type, final SureCallback sureCallback) {
        final boolean multiple = type == 2;
        tvTitle.setText(multiple ? "我想帮助别人（可多选）" : "选择关注癌种");
        final DialogOptionAdapter adapter = new DialogOptionAdapter(activity, multiple ? HELPS : CANCERS, multiple);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_common_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selected = adapter.getSelectedOptions();
                // An empty selection keeps the dialog open with a toast and never reaches the
                // callback, so the callback always gets at least one option; two picks A and B
                // arrive as "A,B" in the order the adapter returns them.
                if (selected.isEmpty()) {
                    ToastUtil.show("请选择");
                    return;
                }
                // The dialog is already dismissed when the callback runs.
                dismiss();
                if (sureCallback != null) {
                    sureCallback.sure(type, TextUtils.join(",", selected));
                }
            }
        });
    }

    public interface SureCallback {
        void sure(int type, String select);
    }
}
