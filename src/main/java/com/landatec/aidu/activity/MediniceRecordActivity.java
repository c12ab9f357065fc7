/*
 * Lets the user pick a past medication or marker entry to refill a form. The "type" extra selects
 * which history request initData sends. Medication history comes back under one tag and is
 * converted into MedicineListBean.NameBean items; marker history comes back under the other tag
 * and is kept as raw records. Tapping a row returns a bean in the result intent with result code
 * 112 and then closes the screen.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MarkersRecordAdapter;
import com.landatec.aidu.adapter.MediniceRecordAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MarkersListBean;
import com.landatec.aidu.bean.MarkersRecordBean;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.bean.MediniceRecordBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MediniceRecordActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    /**
     * Medication rows converted from history records; items are only ever appended, never cleared.
     */
    List<MedicineListBean.NameBean> list = new ArrayList<>();

    private int type;
    /**
     * Marker history records; stays null until a successful MarkersHistory response arrives.
     */
    private List<MarkersRecordBean.DataBean> data;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "快捷添加", true);

        // The caller must pass extras; a missing "type" key reads as 0 and so falls through to the
        // last request branch in initData.
        type = getIntent().getExtras().getInt("type");
    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_medinice_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Types 1 and 2 ask for chemo and targeted-therapy history, type 4 asks for marker history
        // under its own tag, and any other value gets the plain therapy history.
        if (type == 1) {
            requestNetGet(Httpurl.EMR.MediniceHistory + "chemoHistory", "MediniceHistory");

        } else if (type == 2) {
            requestNetGet(Httpurl.EMR.MediniceHistory + "therapyHistory?therapy=targeted_therapy", "MediniceHistory");

        } else if (type == 4) {
            requestNetGet(Httpurl.EMR.MediniceHistory + "therapyHistory?therapy=markers", "MarkersHistory");

        } else {
            requestNetGet(Httpurl.EMR.MediniceHistory + "therapyHistory", "MediniceHistory");

        }

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        switch (tag) {
            case "MediniceHistory":
                if (data != null) {
                    MediniceRecordBean medicineRecordBean = gson.fromJson(data, MediniceRecordBean.class);
                    if (medicineRecordBean.getCode() == 200) {
                        List<MediniceRecordBean.DataBean> dataBeans = medicineRecordBean.getData();
                        // Copies each history record's name, id, dosage, unit, period and take
                        // time into a NameBean so the caller receives the same type its medication
                        // picker uses.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            MedicineListBean.NameBean nameBean = new MedicineListBean.NameBean();
                            nameBean.setCn_generic_name(dataBeans.get(i).getMedicine());
                            nameBean.setId(dataBeans.get(i).getMedicine_id());
                            nameBean.setUnit(dataBeans.get(i).getUnit());
                            nameBean.setUnitNum(dataBeans.get(i).getDosage());
                            nameBean.setDatenum(dataBeans.get(i).getPeriod_time());
                            nameBean.setDateUnit(dataBeans.get(i).getPeriod_unit());
                            nameBean.setTimes(dataBeans.get(i).getTake_time());

                            list.add(nameBean);
                        }

                    } else {
                        Utils.getErrorMsg(data);
                    }

                    // Runs even after an error code and shows whatever list holds.
                    setAdapter();
                }
                break;

            case "MarkersHistory":
                if (data != null) {
                    MarkersRecordBean markersRecordBean = gson.fromJson(data, MarkersRecordBean.class);
                    if (markersRecordBean.getCode() == 200) {
                        // The "this." prefix is needed because the parameter data is the raw
                        // response string.
                        this.data = markersRecordBean.getData();

                    } else {
                        Utils.getErrorMsg(data);
                    }

                    setMarkersAdapter();
                }

                break;
        }
    }

    private void setAdapter() {
        // A new layout manager and adapter are set on every call.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        MediniceRecordAdapter mediniceRecordAdapter = new MediniceRecordAdapter(this, list);
        mediniceRecordAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", list.get(position));
                // Returns the chosen NameBean under "bean" with result code 112, which the calling
                // screen has to expect.
                setResult(112, intent);
                ActivityUtils.exitAll();
                finish();
            }
        });
        mRecyclerview.setAdapter(mediniceRecordAdapter);

    }


    private void setMarkersAdapter() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        MarkersRecordAdapter shortRecordAdapter = new MarkersRecordAdapter(this, data);
        shortRecordAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Converts the tapped history record into a MarkersListBean.DataBean, mapping
                // marker to the short title, marker_id to the id and number to unit_num.
                MarkersListBean.DataBean nameBean = new MarkersListBean.DataBean();
                nameBean.setShort_title(data.get(position).getMarker());
                nameBean.setId(data.get(position).getMarker_id());
                nameBean.setUnit_num(data.get(position).getNumber());
                nameBean.setUnit(data.get(position).getUnit());

                Intent intent = new Intent();
                intent.putExtra("bean", nameBean);
                setResult(112, intent);
                // Closes SelectMarkersActivity as well as this screen, where the medication branch
                // calls exitAll instead.
                ActivityUtils.exit(SelectMarkersActivity.class);
                finish();
            }
        });
        mRecyclerview.setAdapter(shortRecordAdapter);

    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }


}
