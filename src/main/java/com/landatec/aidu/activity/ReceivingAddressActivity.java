/*
 * Edits a delivery address made of name, mobile and address text, or creates one when the
 * "address" extra is absent. The activity is the TextWatcher on all three fields, so judgeBtnState
 * keeps tvSave usable only while none is empty. Saving posts the trimmed values to
 * Httpurl.integral.address, or to that URL plus the bean's id with a PATCH override. loadNetResult
 * then returns result code 101 with the saved bean under "address" and finishes.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.ReceivingAddressBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址
 */
public class ReceivingAddressActivity extends BaseTransparentActivity implements TextWatcher {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Null means create mode; otherwise it is the bean from the extras, which is updated in place
     * after a successful save.
     */
    private ReceivingAddressBean receivingAddressBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras must exist, though "address" may be missing; the views are written here, so
        // binding in initView must already have run.
        receivingAddressBean = (ReceivingAddressBean) getIntent().getExtras().getSerializable("address");
        if (receivingAddressBean != null) {
            editName.setText(receivingAddressBean.getName());
            editPhone.setText(receivingAddressBean.getMobile());
            editAddress.setText(receivingAddressBean.getAddress());
        }
        // Sets the starting state, for example faded at 0.3 alpha with empty fields in create
        // mode; setOnClickListener makes a view clickable, so this has to follow the binding that
        // gives tvSave its listener.
        judgeBtnState();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "收货地址", true);
    }

    @Override
    public void initListener() {
        // One watcher serves all three fields; afterTextChanged ignores which field changed and
        // rechecks every one.
        editName.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
        editAddress.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        params.clear();
        params.put("name", editName.getText().toString().trim());
        params.put("mobile", editPhone.getText().toString().trim());
        params.put("address", editAddress.getText().toString().trim());
        if (receivingAddressBean == null) {
            requestNetPost(Httpurl.integral.address, params, "createAddress");
        } else {
            // The update still goes out as a POST, with _method carrying PATCH for servers that
            // read it as the real method; with id 7 the URL is the address URL followed by /7.
            params.put("_method", "PATCH");
            requestNetPost(Httpurl.integral.address + "/" + receivingAddressBean.getId(), params, "updateAddress");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        judgeBtnState();
    }

    private void judgeBtnState() {
        // Uses clickability plus alpha, not setEnabled: taps are ignored and the button fades to
        // 0.3 until all three fields hold text.
        if (!TextUtils.isEmpty(editName.getText().toString()) && !TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(editAddress.getText().toString())) {
            tvSave.setClickable(true);
            tvSave.setAlpha(1f);
        } else {
            tvSave.setClickable(false);
            tvSave.setAlpha(0.3f);
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        if (result != null) {
            switch (tag) {
                case "createAddress":
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code") == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // The new id comes only from data.id in the reply; that id and the
                            // trimmed field values form a new local bean, and the field stays
                            // null.
                            int id = data.optInt("id");
                            ReceivingAddressBean receivingAddressBean = new ReceivingAddressBean(id, editName.getText().toString().trim(), editPhone.getText().toString().trim(), editAddress.getText().toString().trim());
                            Intent intent = new Intent();
                            intent.putExtra("address", receivingAddressBean);
                            setResult(101, intent);
                            finish();
                        } else {
                            // Non-200 replies are passed as raw text to the app's own
                            // Utils.getErrorMsg.
                            Utils.getErrorMsg(result);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case "updateAddress":
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // Changes the bean from the extras in place, so its id stays the same.
                        receivingAddressBean.setName(editName.getText().toString().trim());
                        receivingAddressBean.setMobile(editPhone.getText().toString().trim());
                        receivingAddressBean.setAddress(editAddress.getText().toString().trim());
                        Intent intent = new Intent();
                        intent.putExtra("address", receivingAddressBean);
                        setResult(101, intent);
                        finish();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                    break;
            }
        }
    }
}
