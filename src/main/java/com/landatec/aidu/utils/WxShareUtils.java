/*
 * Launches the release build of a WeChat mini program through the WeChat open SDK. The constructor
 * creates and registers the IWXAPI instance that both open methods use to send a launch request.
 * Each method logs whether sendReq returned true.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    private IWXAPI api;

    public WxShareUtils(Context context){
        // The app id must be registered before any sendReq on this api.
        api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void openWxProgram(){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "/pages/index/index?promoter=240404";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        Log.e("wx",""+api.sendReq(req));
    }

    /**
     * The caller supplies the mini program's original id and a page path, which may carry query
     * parameters.
     */
    public void openWxProgramWithPath(String userName,String path){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        Log.e("wx",""+api.sendReq(req));
    }
}
