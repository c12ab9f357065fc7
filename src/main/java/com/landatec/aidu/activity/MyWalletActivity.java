/*
 * Requests page 1 of the bill list once and shows a balance taken from the first bill's
 * total_money, divided by 100 and formatted to two decimals. The raw integer stays in total_money
 * and goes in a Bundle when btnExtract opens TransferAccountsOneActivity; it is 0 until a
 * non-empty list arrives. The toolbar action opens WalletRecordActivity, but only after a stored
 * reply whose data holds a bill list.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BillListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.btn_extract)
    TextView btnExtract;

    private BillListBean billListBean;
    /**
     * Raw value from the first bill entry, unscaled; zero until a non-empty list arrives.
     */
    private int total_money;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "钱包", "账单");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Page number 1 is appended to the path; only the first page is read for the balance.
        requestNetGet(Httpurl.wallet.billList + 1, "billList");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_extract)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Passed unscaled under the key "total_money".
        bundle.putInt("total_money", total_money);
        ActivityUtils.jumpToActivity(this, TransferAccountsOneActivity.class, bundle);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Without a stored reply holding a bill list, the toolbar action does nothing.
        if (billListBean != null && billListBean.getData() != null && billListBean.getData().getData() != null) {
            ActivityUtils.jumpToActivity(this, WalletRecordActivity.class, null);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "billList":
                if (json != null) {
                    billListBean = gson.fromJson(json, BillListBean.class);
                    if (billListBean.getCode() == 200) {
                        if (billListBean.getData().getData() != null && billListBean.getData().getData().size() > 0) {
                            // Only entry 0 is read; its total_money is taken as the balance.
                            total_money = billListBean.getData().getData().get(0).getTotal_money();
                            // Locale.US symbols keep "." as the decimal separator, so
                            // Float.parseFloat can read the text back in any device locale.
                            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
                            //保留两位小数，否则会出现这种0.99999999
                            String money= df.format(Float.parseFloat(df.format(total_money)) / 100);
                            tvMoneyNum.setText("¥ " + money);
                        } else {
                            // An empty or missing list shows zero.
                            tvMoneyNum.setText("¥ 0");
                        }


                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

}
