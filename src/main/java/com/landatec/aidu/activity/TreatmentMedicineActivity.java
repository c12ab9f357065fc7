/*
 * Lists medicines in groups keyed by a heading string, or pathology items when the intent's type
 * is 4. The user can jump to a group by index letter, filter by text and add new entries. The type
 * read in initView chooses the list endpoint, which text field search and the duplicate check
 * compare, and some labels. loadNetResult turns each key of the reply's data object into a
 * MedicineBean in dataList and feeds the keys to the index bar. The main adapter, search filter,
 * index bar and addMedinice all read or change that one dataList.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MedicineFirstCharAdapter;
import com.landatec.aidu.adapter.SearchMedicineAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MedicineBean;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.QuickLocationBar;
import com.landatec.aidu.weight.dialog.AddMedicineDialog;
import com.landatec.aidu.weight.toast.IToast;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TreatmentMedicineActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mQuickLocationBar)
    QuickLocationBar mQuickLocationBar;
    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shared group list: loadNetResult appends to it, addMedinice inserts at the front, and the
     * index bar, search filter and duplicate check scan it. The main adapter is built on this same
     * list, so changes show after notifyDataSetChanged.
     */
    List<MedicineBean> dataList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private MedicineFirstCharAdapter medicineFirstCharAdapter;
    private SearchMedicineAdapter searchMedicineAdapter;
    /**
     * Backs the search adapter. It is cleared and refilled on each text change rather than
     * replaced, so the adapter keeps the same reference.
     */
    private List<MedicineListBean.NameBean> searchList = new ArrayList<>();
    /**
     * 4 selects pathology mode; 1 to 3 each pick a medicine list in initData.
     */
    private int type;
    private AddMedicineDialog addMedicineDialog;
    @BindView(R.id.tv_add_medicine)
    TextView tvAddMedicine;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_treatment_medicine;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvRight.setTextColor(Color.parseColor("#232830"));
        initToolBar(toolBar, true, "治疗用药", "记录");
        ActivityUtils.add(this);
        type = getIntent().getExtras().getInt("type");
        // The guide is skipped in pathology mode, where initData hides the highlighted record
        // button.
        if (type != 4) {
            showGuidePage();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        searchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Relies on type having been read from the intent in initView.
        searchMedicineAdapter = new SearchMedicineAdapter(this, searchList,type);
        searchRecyclerview.setAdapter(searchMedicineAdapter);

        // Types 1, 2 and 3 each append a different suffix to the list endpoint, and type 4 uses
        // the pathology endpoint and relabels the screen. Any other type sends no request, so the
        // list stays empty.
        if (type == 1) {
            requestNetGet(Httpurl.EMR.MedicineList + "70", "MedicineList");
        } else if (type == 2) {
            requestNetGet(Httpurl.EMR.MedicineList + "68", "MedicineList");
        } else if (type == 3) {
            requestNetGet(Httpurl.EMR.MedicineList + "69", "MedicineList");
        } else if (type == 4) {
            requestNetGet(Httpurl.EMR.PathologicalList, "MedicineList");
            tvAddMedicine.setText("新增病理");
            tvRight.setVisibility(View.GONE);
            title.setText("病理检查");
        }

    }

    private void showGuidePage() {
        // The label together with setShowCounts(1) has the guide library show this highlight of
        // the record button once under that label.
        NewbieGuide.with(this)
                .setLabel("record_medicine")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLight(tvRight, HighLight.Shape.ROUND_RECTANGLE)
                        .setLayoutRes(R.layout.layout_guide_medinice_record, R.id.ll_guide))
                .show();
    }

    @Override
    public void initListener() {
        mQuickLocationBar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String s) {
                // Scrolls the first group whose heading equals the touched letter to the top; a
                // letter with no group leaves the list where it is.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getFirst_char().equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared first, so emptying the field also leaves no old results behind the
                // hidden search list.
                searchList.clear();
                // Empty text hides the search results, shows the grouped list again, drops focus
                // and closes the keyboard.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    rlMedicine.setVisibility(View.VISIBLE);
                    searchRecyclerview.setVisibility(View.GONE);
                    editSearch.clearFocus();
                    Tools.hideInput(TreatmentMedicineActivity.this);
                } else {
                    rlMedicine.setVisibility(View.GONE);
                    searchRecyclerview.setVisibility(View.VISIBLE);
                    List<MedicineListBean.NameBean> list = new ArrayList<>();
                    if (dataList == null) {
                        return;
                    } else {
                        for (int i = 0; i < dataList.size(); i++) {
                            for (int j = 0; j < dataList.get(i).getName().size(); j++) {
                                // Matching is a case-sensitive substring test on title in
                                // pathology mode and on the generic name otherwise. Results keep
                                // the order of their groups, and entries added by addMedinice are
                                // found too.
                                if (type == 4) {
                                    if (dataList.get(i).getName().get(j).getTitle().contains(editSearch.getText().toString())) {
                                        list.add(dataList.get(i).getName().get(j));
                                    }
                                }else {
                                    if (dataList.get(i).getName().get(j).getCn_generic_name().contains(editSearch.getText().toString())) {
                                        list.add(dataList.get(i).getName().get(j));
                                    }
                                }

                            }
                        }
                        searchList.addAll(list);
                        searchMedicineAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "MedicineList":
                if (result != null) {
                    // The reply is parsed twice: Gson only for the status code, then org.json to
                    // walk the keys of the data object in the order its iterator returns them.
                    MedicineListBean bean = gson.fromJson(result, MedicineListBean.class);
                    if (bean.getCode() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.optJSONObject("data");
                            Iterator<String> keys = data.keys();
                            List<String> filChar = new ArrayList<>();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                // fastjson turns each key's array into NameBean objects; the key
                                // becomes the group heading and an entry in the index bar.
                                List<MedicineListBean.NameBean> name = com.alibaba.fastjson.JSONObject.parseArray(data.optJSONArray(next).toString(), MedicineListBean.NameBean.class);
                                MedicineBean medicineBean = new MedicineBean();
                                medicineBean.setFirst_char(next);
                                medicineBean.setName(name);
                                dataList.add(medicineBean);
                                filChar.add(next);
                            }
                            // The index bar gets the keys in the same order as the groups, so a
                            // touched letter maps to the group built from it.
                            mQuickLocationBar.setData(filChar);
                            setAdapter();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }

                break;
        }
    }

    private void setAdapter() {
        // Creates the main adapter on the first data and after that only refreshes it, since it
        // already holds dataList.
        if (medicineFirstCharAdapter == null) {
            medicineFirstCharAdapter = new MedicineFirstCharAdapter(this, dataList, type);
            mRecyclerview.setAdapter(medicineFirstCharAdapter);
        } else {
            medicineFirstCharAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        Intent intent = new Intent(this, MediniceRecordActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the record
        // screen, so a result set there goes to whoever started this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.tv_add_medicine)
    public void onViewClicked() {
        // The dialog and its callback are created on the first click and reused after that.
        if (addMedicineDialog == null) {
            addMedicineDialog = new AddMedicineDialog(this);
            addMedicineDialog.setAddCallBack(new AddMedicineDialog.AddMedicineCallBack() {
                @Override
                public void add(String name) {
                    // Compares the new name exactly against every entry, using title in pathology
                    // mode and the generic name otherwise. The break leaves only the inner loop,
                    // but the flag stays set.
                    boolean isExist = false;
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < dataList.get(i).getName().size(); j++) {
                            String name1 = "";
                            if (type == 4) {
                                name1 = dataList.get(i).getName().get(j).getTitle();
                            }else {
                                name1 = dataList.get(i).getName().get(j).getCn_generic_name();
                            }
                            if (name1.equals(name)) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist)
                        addMedinice(name);
                    else
                        ToastUtil.show("已存在此标签，请勿重复添加");
                }
            });
        }
        addMedicineDialog.show();
    }

    /**
     * Works without a prior load: an empty dataList gets a new group and the adapter is created if
     * missing. New items get id 0 and go to the front of a "新增用药" group at index 0. That
     * group is created on first use and reused afterwards.
     */
    private void addMedinice(String name) {
        MedicineListBean.NameBean nameBean = new MedicineListBean.NameBean();
        nameBean.setCn_generic_name(name);
        nameBean.setId(0);
        // Title is filled only in pathology mode, because that is the field search and the
        // duplicate check read there.
        if (type == 4) {
            nameBean.setTitle(name);
        }
        nameBean.setFirst_char("新增用药");
        if (!dataList.isEmpty() && dataList.get(0).getFirst_char().equals("新增用药")) {
            dataList.get(0).getName().add(0, nameBean);
        } else {
            MedicineBean medicineBean = new MedicineBean();
            medicineBean.setFirst_char("新增用药");
            List<MedicineListBean.NameBean> list = new ArrayList<>();
            list.add(nameBean);
            medicineBean.setName(list);
            dataList.add(0, medicineBean);
        }
        setAdapter();
        IToast.show("添加成功");
        // Scrolls to the top, where the group of new entries sits.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
