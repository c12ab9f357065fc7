/*
 * Shows a bottom sheet where the user picks a report reason, types details and sends a report
 * about an item. Constructing the dialog inflates the layout and binds the views. It then fetches
 * the reason list with a GET right away. Tapping a reason stores its key in typeId and swaps the
 * list for the input panel. setData(type, id) supplies the item the POST refers to, so it should
 * be called before the report button is pressed. The report button shows the success panel at
 * once, and report() restores the input panel unless the server answers with code 200.
 */
package com.landatec.aidu.weight.dialog.bottomsheetdialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ReportListAdapter;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.utils.OkHttpUtils;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDialog extends BottomSheetDialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_report_success)
    LinearLayout llReportSuccess;
    Context context;
    /**
     * Behavior of the sheet container that wraps the content view, configured in initView so the
     * sheet opens fully expanded.
     */
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Created by setData() during construction and reused by report() for the POST.
     */
    private OkHttpUtils okHttpUtils;
    /**
     * Key of the chosen reason from the server's types object; null until a list item is tapped,
     * and report() sends whatever it holds.
     */
    String typeId;
    /**
     * Item being reported, set by setData(String, int); before that report() sends a null
     * source_type and source_id "0".
     */
    String type;
    int id;

    public ReportDialog(Context context) {
        this(context, R.style.DialogTheme);
    }


    public ReportDialog(Context context, int theme) {

        super(context, theme);
        this.context = context;
        // Runs inside the constructor, so the reason request starts as soon as the dialog object
        // exists, before show().
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Full width, and the screen height less 66 dp, so the sheet stops short of the top edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog_report, null, false);
        setContentView(view);
        // setContentView wraps the view in the sheet container, and BottomSheetBehavior.from needs
        // that parent, so this must follow setContentView.
        ViewGroup parent = (ViewGroup) view.getParent();
        mDialogBehavior = BottomSheetBehavior.from(parent);
        // Peek height equal to the window height plus STATE_EXPANDED makes the sheet appear fully
        // open rather than partly peeking.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Views must be bound before setData(), whose callback writes to mRecyclerview and
        // llContent.
        ButterKnife.bind(this, view);
        setData();
    }


    public void setData() {
        okHttpUtils = new OkHttpUtils(context);

        // Expects a body like {"data":{"types":{key:name,...}}}; a failed call, a null body or a
        // missing data or types object leaves the list empty.
        okHttpUtils.doHttpGet(Httpurl.USERAPI.report, new OkHttpUtils.httpCallBack() {
            @Override
            public void doCallBack(boolean isSuccess, String response) {
                if (!isSuccess || response == null) {
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    JSONObject types = data == null ? null : data.optJSONObject("types");
                    if (types == null) {
                        return;
                    }
                    // Each key becomes an entry with id = key and name = its value; for {"a":"x"}
                    // that is id "a", name "x".
                    Iterator<String> iterator = types.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String name = types.optString(key);
                        JSONObject object = new JSONObject();
                        object.put("name", name);
                        object.put("id", key);
                        jsonArray.add(object);
                        // The manager and adapter are rebuilt on every key; each adapter wraps the
                        // same growing jsonArray, so the one set on the last pass shows every
                        // reason.
                        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                        ReportListAdapter reportListAdapter = new ReportListAdapter(context, jsonArray);
                        reportListAdapter.setOnitemClickListener(new ReportListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String id) {
                                typeId = id;
                                mRecyclerview.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                            }
                        });
                        mRecyclerview.setAdapter(reportListAdapter);
                    }


                } catch (JSONException e) {
                    // A malformed body ends the loop; entries already added stay in the list.
                    e.printStackTrace();
                }

            }
        });

    }

    private int getWindowHeight() {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Example: with heightPixels 2000 and Utils.dp2px(66) returning 198, the window is 1802 px
        // tall.
        return dm.heightPixels - Utils.dp2px(66);
    }


    @OnClick({R.id.img_close, R.id.tv_cancel, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel goes back to the reason list without clearing typeId or the typed text; a
                // later pick overwrites typeId.
                llContent.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_report:
                // The success panel is shown before the POST is sent; report() brings the input
                // back if the request fails or is refused.
                llContent.setVisibility(View.GONE);
                llReportSuccess.setVisibility(View.VISIBLE);
                // The cast requires the dialog to have been created with an Activity context.
                Tools.hideInput((Activity) context);
                report();
                break;


        }
    }

    private void report() {
        Map<String, String> params = new HashMap<>();
        params.put("source_type", type);
        params.put("source_id", String.valueOf(id));
        params.put("type", typeId);
        // The text is sent as typed, and may be empty.
        params.put("content", mEdittext.getText().toString());
        okHttpUtils.doHttpPost(Httpurl.USERAPI.report, params, new OkHttpUtils.httpCallBack() {
            @Override
            public void doCallBack(boolean isSuccess, String response) {
                // The body is parsed only when the request succeeded; on failure or any other
                // code, Utils.getErrorMsg receives the raw body before the panels are swapped
                // back.
                if (!isSuccess || new Gson().fromJson(response, BaseDataBean.class).getCode() != 200) {
                    Utils.getErrorMsg(response);
                    llReportSuccess.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only stores the values; nothing is sent until the report button calls report().
     */
    public void setData(String type, int id) {
        this.type = type;
        this.id = id;
    }
}
