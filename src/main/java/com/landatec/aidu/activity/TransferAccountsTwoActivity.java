/*
 * Shows a withdrawal screen for a payout account. It masks the account passed in the intent, shows
 * the balance converted from hundredths to a two-decimal amount, and limits the amount field to
 * two decimal places. Pressing next checks the amount against that balance, then sends updateInfo
 * with the account. Only when that reply has code 200 does loadNetResult send withdrawMoney with
 * the amount in hundredths. Both requests reuse the inherited params map, cleared before each, and
 * withdrawAmount carries the checked amount from the first step to the second.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.UpdataAliAccount;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class TransferAccountsTwoActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Account string from the intent extras; it is shown masked but sent in full in the updateInfo
     * request.
     */
    private String phone;
    /**
     * Balance as a two-decimal string, set in initData; judgeMoney uses it as the upper limit and
     * the fill-all button copies it into the field.
     */
    private String money;
    /**
     * Amount captured when the checks in judgeMoney pass, read later when the updateInfo reply
     * arrives.
     */
    private String withdrawAmount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer_accounts_two;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "提现", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getIntent().getExtras().getString("phone", "");
        // The balance arrives as an integer in hundredths and defaults to 0 when the extra is
        // absent.
        int total_money = getIntent().getExtras().getInt("total_money", 0);
        // mask the middle digits of the account number
        String phone1 = phone.substring(0, 3);
        // The account string needs at least seven characters for these substring calls; the
        // characters at positions 3 through 6 are replaced by four asterisks.
        String phone2 = phone.substring(7, phone.length());
        String newPhone = phone1 + "****" + phone2;
        tvAccount.setText("支付宝账户号 " + newPhone);

        DecimalFormat decimalFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        // Formats the integer, parses it back as a float and divides by 100, so 12345 becomes
        // "12345.00", then 123.45, then "123.45".
        String format = decimalFormat.format(Float.parseFloat(decimalFormat.format(total_money)) / 100f);
        money = format;
        tvBalance.setText("余额：" + money);

    }

    @Override
    public void initListener() {


        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here fires this watcher again; each rewrite below yields text
                // that already passes these checks, so the nested call changes nothing more.
                if (s.toString().contains(".")) {
                    // Counts the digits after the point and cuts them to two, so "1.234" becomes
                    // "1.23" with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEdittext.setText(s);
                        mEdittext.setSelection(s.length());
                    }
                }
                // Text that is only a point becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEdittext.setText(s);
                    mEdittext.setSelection(2);
                }

                // A leading zero followed by anything but a point is cut back to "0", so "05"
                // becomes "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEdittext.setText(s.subSequence(0, 1));
                        mEdittext.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();

    }

    @OnClick({R.id.tv_all, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills the field with the full balance string, which the watcher then formats by
                // its rules.
                mEdittext.setText(money);
                break;
            case R.id.tv_next:
                judgeMoney();
                break;
        }
    }

    /**
     * Checks run in order: empty field, zero amount, amount above the balance. Only when all pass
     * is the first request sent, and both sides of the comparison are floats parsed from strings.
     */
    private void judgeMoney() {
        if (!TextUtils.isEmpty(mEdittext.getText().toString().trim())) {
            if (Float.parseFloat(mEdittext.getText().toString().trim()) == 0) {
                ToastUtil.show("提现金额不能为0");
            } else if (Float.parseFloat(mEdittext.getText().toString().trim()) > Float.parseFloat(money)) {
                ToastUtil.show("提现金额超过余额");
            } else {
                withdrawAmount = mEdittext.getText().toString().trim();
                // params is shared with the withdrawMoney step, so it is cleared to drop keys left
                // by an earlier request.
                params.clear();
                params.put("alipay", phone);
                requestNetPost(Httpurl.USERAPI.updateInfo, params, "updateInfo");
            }
        } else {
            ToastUtil.show("请输入要提现的金额");
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            // Second step: code 200 shows a notice and closes the screen; any other code is handed
            // to Utils.getErrorMsg.
            case "withdrawMoney":
                if (result != null) {
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtil.show("您申请的提现已提交待审核");
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "updateInfo":
                if (result != null) {
                    UpdataAliAccount alibean = gson.fromJson(result, UpdataAliAccount.class);
                    // The withdrawal request is sent only after the account update succeeds; a
                    // failure shows a notice and nothing more is sent.
                    if (alibean.getCode() == 200) {
                        // The amount validated when "next" was pressed is used here,
                        // then scaled to hundredths and rounded to the nearest fen, e.g. 2.10 ->
                        // 210.
                        int param=Math.round(Float.parseFloat(withdrawAmount) * 100);
                        params.clear();
                        params.put("balance", String.valueOf(param));
                        requestNetPost(Httpurl.wallet.withdrawMoney, params, "withdrawMoney");
                    } else {
                        ToastUtil.show("提现失败,请联系客服");
                    }
                }
                break;
        }
    }
}
