package com.landatec.aidu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.landatec.aidu.bean.WxPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns the outcome of PayUtils.setWXPay here (WeChat opens <package>.wxapi
 * .WXPayEntryActivity). The outcome is posted as a WxPayResult with the same result words and
 * codes PayUtils uses for Alipay: "SUCCESS" (0), "CANCEL" (-2 from WeChat, sent as -1) or "FAIL"
 * (any other errCode, sent as is, with WeChat's errStr), so every order screen's getPayResult
 * handles both ways of paying alike. The screen has no view and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id was registered by PayUtils.setWXPay from the order; none is needed to read
        // the reply.
        api = WXAPIFactory.createWXAPI(this, null);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("--微信支付--", "errCode " + resp.errCode + " " + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayResult result;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = new WxPayResult("SUCCESS", 0, "SUCCESS");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = new WxPayResult("CANCEL", -1, "CANCEL");
            } else {
                result = new WxPayResult("FAIL", resp.errCode, String.valueOf(resp.errStr));
            }
            EventBus.getDefault().post(result);
        }
        finish();
    }
}
