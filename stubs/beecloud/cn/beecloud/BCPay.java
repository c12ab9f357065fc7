/*
 * Stand-in for the BeeCloud payment entry (cn.beecloud.BCPay). No payment service can be reached
 * here, so no payment is ever made: every request is answered, on a worker thread, with FAIL and
 * the order stays unpaid. Missing parameters are reported as such.
 */
package cn.beecloud;

import android.content.Context;
import android.text.TextUtils;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

public class BCPay {
    private static String sWechatAppId;

    private BCPay() {
    }

    public static BCPay getInstance(Context context) {
        return new BCPay();
    }

    public static void initWechatPay(Context context, String wechatAppId) {
        sWechatAppId = wechatAppId;
    }

    public void reqPaymentAsync(final PayParams params, final BCCallback callback) {
        final BCPayResult result;
        if (params == null || params.channelType == null || TextUtils.isEmpty(params.billTitle)
                || params.billTotalFee == null || params.billTotalFee <= 0 || TextUtils.isEmpty(params.billNum)) {
            result = new BCPayResult(BCPayResult.RESULT_FAIL, "invalid payment parameters");
        } else if (params.channelType == BCReqParams.BCChannelTypes.WX_APP && TextUtils.isEmpty(sWechatAppId)) {
            result = new BCPayResult(BCPayResult.RESULT_FAIL, "WeChat pay is not initialised");
        } else {
            result = new BCPayResult(BCPayResult.RESULT_FAIL, "payment service unavailable; the bill is unpaid");
        }
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.done(result);
            }
        }, "BCPay").start();
    }

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
        public String buyerId;
    }
}
