/*
 * Builds its content in the constructor from the shared dialog_weight_common layout: a title, a
 * three-column grid of the fixed amounts in PRICES, and cancel and confirm buttons.
 * DialogOptionAdapter holds the selection. The confirm handler reads it, closes the dialog, then
 * passes the first selected amount to the callback.
 */
package com.landatec.aidu.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the reward (in yuan, whole numbers) offered for a paid question; 确定 hands the chosen
 * amount to sure(String). 20 is chosen at first, matching the caller's default.
 */
public class SelecTrewardsDialog extends Dialog {

    /**
     * Amounts are strings in display order; six items fill two rows of the three-column grid.
     */
    private static final List<String> PRICES = Arrays.asList("5", "10", "20", "30", "50", "100");
    private DialogOptionAdapter adapter;
    private SureCallBack sureCallBack;

    public SelecTrewardsDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        initView(activity);
    }

    private void initView(Activity activity) {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setText("选择赏金（元）");
        tvTitle.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerview_common);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new DialogOptionAdapter(activity, PRICES, false);
        // The default is found by value, so reordering PRICES still preselects 20.
        adapter.setSelected(PRICES.indexOf("20"));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_common_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read before dismissing. An empty selection closes the dialog
                // without calling back, and only the first selected entry is passed.
                List<String> selected = adapter.getSelectedOptions();
                dismiss();
                if (sureCallBack != null && selected.size() > 0) {
                    sureCallBack.sure(selected.get(0));
                }
            }
        });
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    /**
     * Receives the amount as displayed text, for example "20", not as a number.
     */
    public interface SureCallBack {
        void sure(String price);
    }
}
