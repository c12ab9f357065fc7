/*
 * Shows a read-only case record passed in through the launching intent. initView binds the views
 * and sets up a toolbar with a back button. initData then reads an ExtrasBean and turns its
 * numeric codes into display labels. It fills each text view and a three-column image grid.
 * Tapping the toolbar's back button closes the activity.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ImageViewAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ExtrasBean;
import com.landatec.aidu.utils.BirthdayToAgeUtil;

public class CaseHistoryActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
    @BindView(R.id.tv_linchuang)
    TextView tvLinchuang;
    @BindView(R.id.tv_all_body)
    TextView tvAllBody;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_power_state)
    TextView tvPowerState;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Set once in initData from the intent extras and null until then.
     */
    private ExtrasBean data;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_case_history;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching intent must carry extras with a Serializable ExtrasBean under "bean".
        // Otherwise this line or the first getter call throws.
        data = (ExtrasBean) getIntent().getExtras().getSerializable("bean");
        // Gender code 1 picks the female label, and every other code, 0 included, falls back to
        // the male label.
        String sex = "男";
        if (data.getGender() == 1) {
            sex = "女";
        }
        // Example: gender 1, a birth value that gives age 40 and weight 60 produce "女  40岁  60KG",
        // with two spaces between the parts.
        tvBaseMsg.setText(sex + "  " + BirthdayToAgeUtil.BirthdayToAge(data.getBirth()) + "岁  " + data.getWeight() + "KG");
        tvTumourType.setText(data.getCancer_type_name() + "-" + data.getCancer_name());
        tvTime.setText(data.getConfirmed_at());
        // Only 0 means no family history, and any other value shows the "has" label.
        if (data.getFamily_history() == 0) {
            tvFamily.setText("无");
        } else {
            tvFamily.setText("有");
        }
        tvPowerState.setText(data.getFeeling_name());
        tvDescription.setText(data.getDescription());
        // Three images per row, and ImageViewAdapter receives the bean's image list as it is.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        mRecyclerview.setAdapter(new ImageViewAdapter(this,data.getImages()));
        // Stage codes 1 to 4 become Roman numerals and 9 becomes unknown. Any other code has no
        // case, so the view keeps whatever text it already had.
        switch (data.getClinical()){
            case 1:
                tvLinchuang.setText("Ⅰ期");
                break;
            case 2:
                tvLinchuang.setText("Ⅱ期");
                break;
            case 3:
                tvLinchuang.setText("Ⅲ期");
                break;
            case 4:
                tvLinchuang.setText("Ⅳ期");
                break;
            case 9:
                tvLinchuang.setText("未知");
                break;
        }
        // Three-way mapping: 0 and 1 show no and yes, and every other value shows unknown, unlike
        // the clinical switch, which has no fallback.
        if (data.getIs_treated() == 0) {
            tvAllBody.setText("否");
        } else if (data.getIs_treated() == 1) {
            tvAllBody.setText("是");
        } else {
            tvAllBody.setText("未知");
        }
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
