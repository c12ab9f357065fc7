/*
 * Shows a read-only case summary from the ExtrasBean passed in the "bean" argument. initView binds
 * the views and reads the bean. loadData then turns the bean's numeric codes into labels and fills
 * the text fields and a three-column image grid, so it relies on initView having run first.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ImageViewAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.ExtrasBean;
import com.landatec.aidu.utils.BirthdayToAgeUtil;

public class CaseFragment extends BaseFragment {
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_tumour_type)
    TextView tvTumourType;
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
    @BindView(R.id.tv_linchuang)
    TextView tvLinchuang;
    @BindView(R.id.tv_all_body)
    TextView tvAllBody;
    private ExtrasBean data;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_case, null, false);
    }

    @Override
    public void initView(View v) {
        ButterKnife.bind(this, v);
        // The arguments must hold a Serializable ExtrasBean under "bean".
        data = (ExtrasBean) getArguments().getSerializable("bean");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        String sex;
        // Only gender 1 gives "女"; every other value, including 0, gives "男".
        if (data.getGender() == 1) {
            sex = "女";
        } else {
            sex = "男";
        }
        // Builds sex, two spaces, the age from BirthdayToAgeUtil with "岁", then the weight and
        // "KG"; gender 1, age 40 and weight 55 give "女  40岁  55KG".
        tvBaseMsg.setText(sex + "  " + BirthdayToAgeUtil.BirthdayToAge(data.getBirth()) + "岁  " + data.getWeight() + "KG");
        tvTumourType.setText(data.getCancer_type_name() + "-" + data.getCancer_name());
        tvTime.setText(data.getConfirmed_at());
        // Only 0 shows "无"; any other value shows "有".
        if (data.getFamily_history() == 0) {
            tvFamily.setText("无");
        } else {
            tvFamily.setText("有");
        }
        tvPowerState.setText(data.getFeeling_name());
        tvDescription.setText(data.getDescription());
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ImageViewAdapter adapter = new ImageViewAdapter(getActivity(), data.getImages());
        mRecyclerview.setAdapter(adapter);

        //	临床阶段
        switch (data.getClinical()) {
            // Values 1 to 4 become stages Ⅰ to Ⅳ, and 9 becomes "未知". Any other value leaves
            // tvLinchuang with its layout text.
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

        // 0 shows "否", 1 shows "是", and any other value shows "未知".
        if (data.getIs_treated() == 0) {
            tvAllBody.setText("否");
        } else if (data.getIs_treated() == 1) {
            tvAllBody.setText("是");
        } else {
            tvAllBody.setText("未知");
        }
    }
}
