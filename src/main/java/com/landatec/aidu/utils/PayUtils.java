/*
 * Starts a WeChat or Alipay payment from an order the server returns as JSON. setPayBean parses
 * that JSON with Gson into WXOrderBean (type 1) or ZFBOrderBean (type 2). When the code is 200 it
 * launches the payment and returns the order id; otherwise it returns -1. Each launch runs on a
 * new thread. Only the Alipay path reports back, by posting a WxPayResult on the default EventBus;
 * the WeChat path just sends the request.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.landatec.aidu.bean.PayResult;
import com.landatec.aidu.bean.WXOrderBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.bean.ZFBOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {

    /**
     * Any payType other than 1 is treated as Alipay, so bean must be a WXOrderBean for 1 and a
     * ZFBOrderBean otherwise, or the cast throws ClassCastException.
     */
    public static void payOrders(Context context, Object bean, int payType) {
        if (payType == 1) {
            setWXPay(context, (WXOrderBean) bean);
        } else {
            setZFBPay(context, (ZFBOrderBean) bean);
        }
    }

    /**
     * 支付宝支付
     */
    public static void setZFBPay(final Context context, final ZFBOrderBean orderBean) {

        // The order string is read on the calling thread, before the worker thread starts, and is
        // captured by the Runnable.
        final String orderInfo = orderBean.getData().getOrder_string();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {//支付宝调用在子线程中执行

                // PayTask needs an Activity, so the context passed in must be one; otherwise this
                // cast fails inside the worker thread, not in the caller.
                PayTask alipay = new PayTask((Activity) context);
                Log.e("--订单--", orderInfo);
                // payV2 blocks until the Alipay flow ends, which is why the whole call runs on its
                // own thread instead of the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                String errMsg = "";
                String status = "";
                // Every branch below assigns code, so the posted event always carries one of 0, -1
                // or -12.
                int code;

                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付宝支付成功
                    status = "SUCCESS";
                    errMsg = "SUCCESS";
                    code = 0;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 取消
                    status = "CANCEL";
                    errMsg = "CANCEL";
                    code = -1;
                } else {
                    // 其他值判断为支付失败
                    status = "FAIL";
                    code = -12;
                    // For any status other than the two handled above, the memo, the raw result
                    // and the object's string form are joined with dashes into one diagnostic
                    // message.
                    errMsg = payResult.getMemo() + "---" + payResult.getResult() + "----" + payResult.toString();
                }
                // post runs on this worker thread, so a subscriber that touches views must ask
                // EventBus for main-thread delivery.
                EventBus.getDefault().post(new WxPayResult(status, code, errMsg));
            }
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void setWXPay(Context context, WXOrderBean bean) {

        // The API object is created without an app id and is then registered with the app id from
        // the order payload, so the registered app is whatever the server sends.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化微信api
        iwxapi.registerApp(bean.getData().getAppid()); //注册appid
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                // Every request field is copied unchanged from the server's order data; nothing is
                // computed on the client.
                PayReq request = new PayReq(); //调起微信APP的对象
                //下面是设置必要的参数
                request.appId = bean.getData().getAppid();
                request.partnerId = bean.getData().getPartnerid();
                request.prepayId = bean.getData().getPrepayid();
                request.nonceStr = bean.getData().getNoncestr();
                request.timeStamp = bean.getData().getTimestamp();
                request.packageValue = bean.getData().getPackageX();
                request.sign = bean.getData().getSign();
                // sendReq only hands the request to WeChat; no result is posted from this method.
                iwxapi.sendReq(request);//发送调起微信的请求
            }
        };
        //异步调用客户端支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns the server order id after launching payment, or -1 when the JSON's code is not 200
     * or payType is neither 1 nor 2.
     */
    public static int setPayBean(Context context, int payType, String bean1) {

        Gson gson = new Gson();
        if (payType == 1) {
            WXOrderBean bean = gson.fromJson(bean1, WXOrderBean.class);
            if (bean.getCode() == 200) {
                setWXPay(context, bean);
                return bean.getData().getOrder_id();
            } else {
                // On a non-200 code the raw JSON is handed to Utils.getErrorMsg, and execution
                // falls through to the final return of -1.
                Utils.getErrorMsg(bean1);
            }

        } else if (payType == 2) {
            ZFBOrderBean bean = gson.fromJson(bean1, ZFBOrderBean.class);
            if (bean.getCode() == 200) {
                setZFBPay(context, bean);
                return bean.getData().getOrder_id();
            } else {
                Utils.getErrorMsg(bean1);
            }
        }

        return -1;
    }

}
