/*
 * Lists unfinished treatment schemes and lets each one be closed by picking an end date. The list
 * arrives as a JSON array in the "data" extra and is parsed into dataList, which the adapter
 * shows. Tapping an item's finish control stores its position in clickPosition and opens a date
 * picker. On confirm, the picker's callback posts the end date to the server and removes the item,
 * and once the list is empty it sends the user to AddCaseActivity. The add button also opens
 * AddCaseActivity and closes this screen.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.UnfinishedSchemeAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.TherapeuticScheduleListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UnfinishedSchemeActivity extends BaseTransparentActivity {

    private UnfinishedSchemeAdapter unfinishedSchemeAdapter;


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private List<TherapeuticScheduleListBean.DataBean> dataList;
    private TimePickerView pickerView;
    /**
     * Written by the item listener just before the picker opens and read by the picker's callback,
     * so it refers to the item whose finish control was tapped most recently.
     */
    int clickPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_unfinished_scheme;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "治疗方案", true);
        // The picker is built before dataList is parsed. This order is harmless because its
        // callback reads dataList only when a date is confirmed.
        initTimeSelector();

        // Requires a "data" string extra. If the intent carries no extras, getExtras returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();
        String data = extras.getString("data");
        dataList = JSONArray.parseArray(data, TherapeuticScheduleListBean.DataBean.class);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        unfinishedSchemeAdapter = new UnfinishedSchemeAdapter(this, dataList);
        unfinishedSchemeAdapter.setOnFinishListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickPosition = position;
                pickerView.show();
            }
        });
        mRecyclerview.setAdapter(unfinishedSchemeAdapter);

    }


    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    public void initListener() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jumpToActivity(UnfinishedSchemeActivity.this, AddCaseActivity.class, null);
                finish();
            }
        });
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    private void initTimeSelector() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January. The picker's range runs from
        // this start to today.
        startDate.set(1910, 0, 1);
        Calendar instance = Calendar.getInstance();
        endDate.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                // The regex \\\\ matches one literal backslash, and the third segment names the
                // treatment. For example, "A\B\TargetedTherapy" gives type "targeted_therapy" and
                // "A\B\Surgery" gives "surgery". A source type with fewer than three segments
                // throws here.
                String[] split = dataList.get(clickPosition).getSource_type().split("\\\\");
                // params is an inherited field that may still hold entries from an earlier
                // request, so it is emptied before this request's fields go in.
                params.clear();
                if (split[2].equals("TargetedTherapy")) {
                    params.put("type", "targeted_therapy");
                } else if (split[2].equals("ReplacementTherapy")) {
                    params.put("type", "replacement_therapy");
                } else if (split[2].equals("AdjuvantTherapy")) {
                    params.put("type", "adjuvant_therapy");
                } else {
                    params.put("type", split[2].toLowerCase());
                }
                params.put("id", String.valueOf(dataList.get(clickPosition).getSource().getId()));
                params.put("treatment_end", time);
                requestNetPost(Httpurl.EMR.finishTreatment, params, "finishTreatment");
                // The item is removed at once, without waiting for the finishTreatment reply. The
                // notifications use clickPosition + 1, treating each adapter position as one past
                // its index in dataList.
                dataList.remove(clickPosition);
                unfinishedSchemeAdapter.notifyItemRemoved(clickPosition + 1);
                // Rebinds the rows after the removed one so that their positions stay current.
                unfinishedSchemeAdapter.notifyItemRangeChanged(clickPosition + 1, dataList.size() - clickPosition);
                // When no unfinished schemes are left, AddCaseActivity replaces this screen.
                if (dataList.size() == 0) {
                    ActivityUtils.jumpToActivity( UnfinishedSchemeActivity.this, AddCaseActivity.class, null);
                    finish();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();


    }

    /**
     * Formats the date as a four-digit year, then a two-digit month and a two-digit day joined by
     * hyphens, the form sent as treatment_end.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd");
        return outFormat.format(date);
    }
}
