/*
 * Shows a pick list of genes loaded from the server, grouped under the keys of the response's data
 * object, and returns the user's choice to the caller. loadNetResult turns each key into a
 * GeneDetailBean group in dataList. The same keys feed the side letter bar, which scrolls to the
 * matching group. Typing in the search box runs a substring search over every gene in every group
 * into searchList. Tapping a hit, or pressing the toolbar save with at least one checked gene,
 * sends a JSON array back with result code 111 under the "json" extra. The add dialog puts
 * user-typed names into a custom group at the top, unless the name already exists.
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

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GeneFirstCharAdapter;
import com.landatec.aidu.adapter.SearchGeneAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.GeneDetailBean;
import com.landatec.aidu.bean.GeneListBean;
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

public class SelectGeneActivity extends BaseTransparentActivity {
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
    @BindView(R.id.tv_add_medicine)
    TextView tvAddMedicine;
    @BindView(R.id.title)
    TextView title;
    /**
     * Kept as a field because both the letter bar and addMedinice scroll the grouped list through
     * it.
     */
    private LinearLayoutManager linearLayoutManager;
    int type = 1;
    /**
     * One entry per group, in display order. The grouped adapter, search, save and duplicate check
     * all read this same list. It only grows, because responses and custom additions are added to
     * it.
     */
    List<GeneDetailBean> dataList = new ArrayList<>();
    private GeneFirstCharAdapter geneFirstCharAdapter;
    /**
     * The search adapter is built over this exact list, so it is emptied and refilled in place and
     * never reassigned.
     */
    private List<GeneListBean.GeneBean> searchList = new ArrayList<>();
    private SearchGeneAdapter searchGeneAdapter;
    /**
     * Created on the first tap of the add button and then reused.
     */
    private AddMedicineDialog addMedicineDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvRight.setTextColor(Color.parseColor("#598AFF"));
        initToolBar(toolBar, true, "突变基因", "保存");
        ActivityUtils.add(this);
    }

    @Override
    public void initData(Bundle savedInstance) {
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);

        searchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchGeneAdapter = new SearchGeneAdapter(this, searchList);
        searchRecyclerview.setAdapter(searchGeneAdapter);

        // The tag must equal the case label in loadNetResult, or the response is ignored.
        requestNetGet(Httpurl.EMR.geneList, "geneList");
    }

    @Override
    public void initListener() {
        // initListener uses searchGeneAdapter, which initData creates, so initData must have run
        // before this method.
        mQuickLocationBar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String s) {
                // Linear scan for the first group whose key equals the touched letter. Its
                // dataList index is used as the scroll position. If no group matches, nothing
                // scrolls.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared on every edit so the results are rebuilt from scratch, not added to the
                // last query's hits.
                searchList.clear();
                // Empty query: show the grouped list again, drop focus and hide the keyboard.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    rlMedicine.setVisibility(View.VISIBLE);
                    searchRecyclerview.setVisibility(View.GONE);
                    editSearch.clearFocus();
                    Tools.hideInput(SelectGeneActivity.this);
                } else {
                    rlMedicine.setVisibility(View.GONE);
                    searchRecyclerview.setVisibility(View.VISIBLE);
                    List<GeneListBean.GeneBean> newList = new ArrayList<>();
                    if (dataList != null) {

                        for (int i = 0; i < dataList.size(); i++) {
                            for (int j = 0; j < dataList.get(i).getGenelist().size(); j++) {
                                // Case-sensitive substring match against each gene name in every
                                // group, including custom ones. For example, "EGF" matches "EGFR"
                                // but not "egfr".
                                if (dataList.get(i).getGenelist().get(j).getName().contains(editSearch.getText().toString())) {
                                    newList.add(dataList.get(i).getGenelist().get(j));
                                }
                            }


                        }
                        // Filled into the list the adapter already holds, then the adapter is told
                        // to redraw.
                        searchList.addAll(newList);
                        searchGeneAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        searchGeneAdapter.setOnItemClickListener(new SearchGeneAdapter.onChildItemClickListener() {
            @Override
            public void click(int i) {
                // A single hit is wrapped in a list so the result has the same JSON array shape as
                // the one built by onToolExecute.
                List<GeneListBean.GeneBean> geneBeanList=new ArrayList<>();
                geneBeanList.add(searchList.get(i));
                String json=gson.toJson(geneBeanList);
                Intent intent=new Intent();
                intent.putExtra("json",json);
                setResult(111,intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_gene;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "geneList":
                // A null body leaves nothing to parse, so the method returns before the Gson step.
                if (json == null) return;
                GeneListBean geneListBean = gson.fromJson(json, GeneListBean.class);
                if (geneListBean.getCode() == 200) {
                    try {
                         // The group keys vary, so the data object is read again as raw JSON and
                         // walked key by key. Each key's array is parsed on its own into gene
                         // beans.
                         JSONObject data=new JSONObject(json).optJSONObject("data");

                        Iterator<String> iterator = data.keys();
                        List<String> firstList=new ArrayList<String>();
                        while (iterator.hasNext()){
                            String key = iterator.next();
                            List<GeneListBean.GeneBean> list= com.alibaba.fastjson.JSONObject.parseArray(data.optJSONArray(key).toString(),GeneListBean.GeneBean.class);
                            GeneDetailBean gene=new GeneDetailBean();
                            gene.setFirst_char(key);
                            gene.setGenelist(list);
                            // Groups are added in the order the JSONObject yields its keys, after
                            // anything already in dataList.
                            dataList.add(gene);
                            firstList.add(key);
                        }
                        // The letter bar gets the keys in the same order as the groups, so
                        // touchLetterChanged finds each letter's group by scanning dataList.
                        mQuickLocationBar.setData(firstList);
                        setAdapter();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    // A non-200 code leaves dataList and the adapter untouched. The raw body is
                    // handed to the error helper.
                    Utils.getErrorMsg(json);
                }
                break;

        }
    }
    /**
     * The adapter wraps dataList itself. It is created on the first call; later calls only notify
     * it, since the list it shows was changed in place.
     */
    private void setAdapter(){
        if (geneFirstCharAdapter==null){
            geneFirstCharAdapter=new GeneFirstCharAdapter(this,dataList);
            mRecyclerview.setAdapter(geneFirstCharAdapter);
        }else {
            geneFirstCharAdapter.notifyDataSetChanged();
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
        // Gathers every checked gene across all groups, custom ones included, in group order.
        List<GeneListBean.GeneBean> geneBeanList=new ArrayList<>();
        for (int i=0;i<dataList.size();i++){
            for (int j = 0; j < dataList.get(i).getGenelist().size(); j++) {
                if (dataList.get(i).getGenelist().get(j).isChecked()){
                    geneBeanList.add(dataList.get(i).getGenelist().get(j));
                }
            }
        }
        // With nothing checked, a toast is shown and the screen stays open.
        if (geneBeanList.size()==0){
            ToastUtil.show("请选择基因类型");

        }else {
            String json=gson.toJson(geneBeanList);
            Intent intent=new Intent();
            intent.putExtra("json",json);
            setResult(111,intent);
            finish();
        }
    }

    @OnClick(R.id.tv_add_medicine)
    public void onViewClicked() {
        if (addMedicineDialog==null){
            addMedicineDialog=new AddMedicineDialog(this);
            addMedicineDialog.setAddCallBack(new AddMedicineDialog.AddMedicineCallBack() {
                @Override
                public void add(String value) {
                    // Exact, case-sensitive name check across all groups. A match blocks the add;
                    // anything else, even one differing only in case, is added.
                    boolean isExited=false;
                    for (int i=0;i<dataList.size();i++){
                        for (int j = 0; j < dataList.get(i).getGenelist().size(); j++) {
                            if (dataList.get(i).getGenelist().get(j).getName().equals(value)){
                                isExited=true;
                                break;
                            }
                        }
                    }
                    if (isExited){
                        ToastUtil.show("已存在此标签，请勿重复添加");
                    }else {
                        addMedinice(value);
                    }
                }
            });
        }
        addMedicineDialog.show();
    }

    /**
     * Custom genes get id 0 and go into a group keyed by the fixed label "新增基因类型", pinned at index
     * 0. Newer additions sit at the front of that group. Works before any group has loaded and
     * creates the adapter if needed.
     */
    private void addMedinice(String value) {
        GeneListBean.GeneBean geneBean=new GeneListBean.GeneBean();
        geneBean.setName(value);
        geneBean.setId(0);
        if (!dataList.isEmpty() && dataList.get(0).getFirst_char().equals("新增基因类型")){
            dataList.get(0).getGenelist().add(0,geneBean);
        }else {
            GeneDetailBean geneDetailBean=new GeneDetailBean();
            geneDetailBean.setFirst_char("新增基因类型");
            List<GeneListBean.GeneBean> newGeneList=new ArrayList<>();
            newGeneList.add(geneBean);
            geneDetailBean.setGenelist(newGeneList);
            dataList.add(0,geneDetailBean);
        }
        setAdapter();
        IToast.show("添加成功");
        // Position 0 is the custom group, so scrolling there brings the new entry into view.
        linearLayoutManager.scrollToPositionWithOffset(0,0);
    }
}
