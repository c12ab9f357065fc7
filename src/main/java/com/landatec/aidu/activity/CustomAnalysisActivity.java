/*
 * Lets the user create or edit an analysis record made of chosen reference items, each with a
 * value and a unit, plus a treatment date and an optional note, and posts it as JSON.
 * referenceList feeds a five-column grid and referenceValueList feeds a row list of the same
 * items. Both lists are filled and trimmed together from the intent, the option picker result and
 * row deletions, so they stay index-aligned. The date picker and the save action write into the
 * shared jsonObject, which onToolExecute completes before posting. A successful save closes the
 * screen and posts a refresh event.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ReferenceAdapter;
import com.landatec.aidu.adapter.ReferenceValueAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.ReferenceOptionBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.ReferenceValueUnitDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义分析
 */
public class CustomAnalysisActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_reference)
    RecyclerView mRecyclerviewReference;
    @BindView(R.id.mRecyclerview_reference_value)
    RecyclerView mRecyclerviewReferenceValue;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edit_note)
    TextView editNote;


    /**
     * Both lists are filled by the same addAll calls, so they hold the same element objects; a
     * unit set through one list is seen in the other.
     */
    List<ReferenceOptionBean.DataBean.DataBean2> referenceList = new ArrayList<>();
    List<ReferenceOptionBean.DataBean.DataBean2> referenceValueList = new ArrayList<>();

    private ReferenceAdapter referenceAdapter;
    private ReferenceValueAdapter referenceValueAdapter;
    private ReferenceValueUnitDialog referenceValueUnitDialog;
    /**
     * Request body built up over the screen's life: treatment_date comes from the intent or the
     * picker, and targets, remark and, for edits, _method are added at save time.
     */
    private JSONObject jsonObject;
    private TimePickerView pickerView;         //时间选择器

    /**
     * Id of the record being edited; it is read only when isUpdate is true.
     */
    private String recordId;

    private boolean isUpdate = false;//是否更新

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "自定义分析", "保存");
        AndroidBug5497Workaround.assistActivity(this);
        // The picker is built here so that the time view's click handler can show it.
        initTimeSelector();
        mRecyclerviewReference.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerviewReferenceValue.setLayoutManager(new LinearLayoutManager(this));
        jsonObject = new JSONObject();
        // Extras are present when an existing record is opened. Without them the lists stay empty
        // and no date is set.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            recordId = bundle.getString("recordId");
            isUpdate = bundle.getBoolean("isUpdate", false);
            String remark = bundle.getString("remark", "");
            editNote.setText(remark);
            String time = bundle.getString("time", "");
            // The date goes into the body now, so an edit that keeps the same date still sends it.
            jsonObject.put("treatment_date", time);
            tvTime.setText(time);
            String json = bundle.getString("list", "");
            // The list extra is a JSON array of items, and both lists receive the parsed items.
            List<ReferenceOptionBean.DataBean.DataBean2> list = JSON.parseArray(json, ReferenceOptionBean.DataBean.DataBean2.class);
            referenceList.clear();
            referenceList.addAll(list);
            referenceValueList.clear();
            referenceValueList.addAll(list);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        referenceAdapter = new ReferenceAdapter(this, referenceList);
        referenceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the item count, one past the last item, opens the option
                // picker; taps on existing items do nothing here.
                if (position == referenceValueList.size()) {
                    //添加
                    Bundle bundle = new Bundle();
                    // The current picks are passed as JSON so the picker can show them; an empty
                    // string is sent when nothing is picked.
                    bundle.putString("json", referenceValueList.size() > 0 ? gson.toJson(referenceValueList) : "");
                    // Request code 111 is the value onActivityResult matches when the picker
                    // returns.
                    ActivityUtils.startActivityForResult(CustomAnalysisActivity.this, ReferenceOptionListActivity.class, 111, bundle);
                }
            }
        });
        mRecyclerviewReference.setAdapter(referenceAdapter);

        referenceValueAdapter = new ReferenceValueAdapter(this, referenceValueList);
        referenceValueAdapter.setItemDeleteCallBack(new ReferenceValueAdapter.ItemDeleteCallBack() {
            @Override
            public void delete(int position) {
                // The same position is removed from both lists, which keeps them aligned, and each
                // adapter is told to redraw.
                referenceValueAdapter.notifyItemRemoved(position);
                referenceList.remove(position);
                referenceValueList.remove(position);
                referenceValueAdapter.notifyDataSetChanged();

                referenceAdapter.notifyItemRemoved(position);
                referenceAdapter.notifyDataSetChanged();
            }

            @Override
            public void showUnit(int position, TextView textView) {
                showUnitDialog(position, textView);
            }
        });
        mRecyclerviewReferenceValue.setAdapter(referenceValueAdapter);

    }

    @Override
    public void initListener() {

    }

    private void showUnitDialog(int position, TextView textView) {
        // The dialog is created once and reused for every row.
        if (referenceValueUnitDialog == null) {
            referenceValueUnitDialog = new ReferenceValueUnitDialog(this);
        }
        // The callback is replaced on each call, so the chosen unit goes to the row and text view
        // that were just tapped.
        referenceValueUnitDialog.setResultCallBack(new ReferenceValueUnitDialog.ResultCallBack() {
            @Override
            public void getUnit(String name) {
                referenceValueList.get(position).setDefault_units(name);
                textView.setText(name);
            }
        });

        // Preselects the row's current unit in the dialog.
        referenceValueUnitDialog.setSelectName(referenceValueList.get(position).getDefault_units());
        referenceValueUnitDialog.show();
    }

    @OnClick({R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                pickerView.show();
                break;
        }
    }

    @Override
    public void loadNetResult(final String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "customAnalysis":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        //请求成功
                        finish();
                        // After the screen closes, an event tagged "refreshCustomAnalysis" is
                        // posted so that subscribers can reload their data.
                        EventBus.getDefault().post(new EventBean("refreshCustomAnalysis"));
                    } else {
                        Utils.getErrorMsg(json);
                    }

                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code 1001 is acted on. The returned selection replaces both
        // lists entirely rather than adding to them.
        if (requestCode == 111 && resultCode == 1001) {
            //确定的监测项目
            String json = data.getStringExtra("selectList");
            List<ReferenceOptionBean.DataBean.DataBean2> list = JSON.parseArray(json, ReferenceOptionBean.DataBean.DataBean2.class);
            referenceList.clear();
            referenceList.addAll(list);
            referenceValueList.clear();
            referenceValueList.addAll(list);
            referenceAdapter.notifyDataSetChanged();
            referenceValueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化日期选择器
     */
    private void initTimeSelector() {
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        //可选范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this sets the first day of 1910 as the earliest
        // selectable date.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // The latest selectable day is today.
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tvTime.setText(time);
                // The chosen date is stored in the body straight away, so saving needs no further
                // read from the picker.
                jsonObject.put("treatment_date", time);
            }

        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)          //标题文字颜色
                .setSubmitColor(Color.BLUE)       //确定按钮文字颜色
                .setCancelColor(Color.GRAY)    //取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)  //标题背景颜色
                .setBgColor(Color.WHITE)       //滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)     //起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为中间悬浮层
                .build();
    }

    private String getTime(Date date) {
        // Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens. The
        // same string is shown in tvTime and sent as treatment_date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // The checks run in order: any picks, then a date, then a value and a unit for each item.
        // The first failure shows a toast and returns without sending anything.
        if (referenceList.size() == 0) {
            ToastUtil.show("请选择参考值");
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtil.show("请选择时间");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < referenceValueList.size(); i++) {
            // This local object shadows the field. Each item gets its own entry holding its id,
            // name, value and unit as strings.
            JSONObject jsonObject = new JSONObject();
            ReferenceOptionBean.DataBean.DataBean2 referenceData = referenceValueList.get(i);
            // A value of -1 stops the save with a prompt that names the item.
            if (referenceData.getValue() == -1) {
                ToastUtil.show("请填写" + referenceData.getName() + "数值");
                return;
            }
            if (TextUtils.isEmpty(referenceData.getDefault_units())) {
                ToastUtil.show("请选择" + referenceData.getName() + "单位");
                return;
            }
            jsonObject.put("target_id", String.valueOf(referenceData.getId()));
            jsonObject.put("target", referenceData.getName());
            jsonObject.put("target_value", String.valueOf(referenceData.getValue()));
            jsonObject.put("unit", String.valueOf(referenceData.getDefault_units()));
            jsonArray.add(jsonObject);
        }
        // From here on the field is used again, so these targets replace any array left from an
        // earlier attempt.
        this.jsonObject.put("targets", jsonArray);
        // A blank or spaces-only note leaves remark out of the body, but a non-blank note is sent
        // untrimmed.
        if (!TextUtils.isEmpty(editNote.getText().toString().trim())) {
            this.jsonObject.put("remark", editNote.getText().toString());
        }
        // Edits post to the record's own URL with _method set to PATCH in the body; new records
        // post to the base endpoint. Both replies arrive under the same tag.
        if (isUpdate) {
            this.jsonObject.put("_method", "PATCH");
            requestNetPostJson(Httpurl.EMR.customAnalysis + "/" + recordId, jsonObject.toJSONString(), "customAnalysis");
        } else {
            requestNetPostJson(Httpurl.EMR.customAnalysis, jsonObject.toJSONString(), "customAnalysis");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_custom_analysis;
    }
}
