/*
 * Sends usage statistics to the DataStatistics server through OkGo. It reports device
 * registration, new-user registration, page-view durations and named events with key/value
 * attributes. Every request carries an app-key header. getDeviceInfo builds that header's value as
 * a query-style string of app version, pseudo device ID, OS release, model and, when stored, the
 * phone number, then passes it through AEESS.encrypt. app_udid is shared static state filled on
 * the first getDeviceInfo call, so later calls reuse the same ID. Requests run asynchronously,
 * their callbacks only log the outcome, and no method hands a server result back to its caller.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.landatec.aidu.bean.DataStatisticsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @说明 数据统计
 */
public class DataStatisticsUtils {
    /**
     * Cached device ID sent as app_udid. Because it is public and static it can be set before the
     * first getDeviceInfo call; otherwise getDeviceInfo fills it from Tools.getUniquePseudoID and
     * keeps it for the rest of the process.
     */
    public static String app_udid;

    /**
     * 上传设备信息
     *
     * @param context
     */
    public static void initDevice(final Context context) {
        // GET to the api/init path with no body, so the device data travels only in the encrypted
        // app-key header.
        OkGo.<String>get(Httpurl.DataStatistics + "api/init")
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .headers("app-key", AEESS.encrypt(getDeviceInfo(context)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only onSuccess is overridden, and it still checks the status code: a 200
                        // reply logs the returned body, any other code logs a failure message
                        // without the body.
                        if (response.code() == 200) {
                            Log.e("----", "\u521d\u59cb\u5316\u8bbe\u5907\u4fe1\u606f\u6210\u529f,\u8fd4\u56de\u4fe1\u606f" + s);
                        } else {
                            Log.e("----", "\u521d\u59cb\u5316\u8bbe\u5907\u4fe1\u606f\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * 上传新用户信息
     *
     * @param context
     */
    public static void initNewUser(final Context context, String userId) {
        // Same request shape as initDevice but sent to the api/newuser path, again with the
        // encrypted device string as the app-key header.
        OkGo.<String>get(Httpurl.DataStatistics + "api/newuser")
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .headers("app-key", AEESS.encrypt(getDeviceInfo(context)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.code() == 200) {
                            Log.e("----", "\u521d\u59cb\u5316\u65b0\u7528\u6237,\u8fd4\u56de\u4fe1\u606f" + s);
                        } else {
                            Log.e("----", "\u521d\u59cb\u5316\u65b0\u7528\u6237\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * 获取设备信息与版本
     *
     * @param context
     * @return
     */
    public static String getDeviceInfo(Context context) {
        String str = "";
        try {
            // Stored phone number read through SPUtils with an empty-string default, so a value
            // that was never saved behaves like an empty one.
            String phone = (String) SPUtils.getParam(context, "phone", "");
            // Fills the shared ID once; a null or empty cached value triggers a fresh
            // Tools.getUniquePseudoID call, and any non-empty value is reused as is.
            if (TextUtils.isEmpty(app_udid)) {
                app_udid = Tools.getUniquePseudoID();
            }
            // Joins key=value pairs with '&', with app_device fixed at 0 and app_channel at 3.
            // Example: version 1.2, udid abc, release 10, model X gives
            // app_version=1.2&app_udid=abc&app_device=0&app_os_version=10&app_channel=3&app_device_name=X.
            str = "app_version=" + Tools.getVersion(context) + "&app_udid=" + app_udid + "&app_device=" + 0 + "&app_os_version=" + Build.VERSION.RELEASE + "&app_channel=" + 3 + "&app_device_name=" + Build.MODEL;
            // When a phone number is stored it is put in front as app_mobile=<phone>& so it comes
            // first; otherwise the string starts at app_version.
            if (!TextUtils.isEmpty(phone)) {
                Log.e("----", "app_mobile=" + phone + "&" + str);
                return "app_mobile=" + phone + "&" + str;
            } else {
                Log.e("----", str);
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when something in the try block threw, for example Tools.getVersion;
        // callers still get a non-empty string holding the field names without values, which is
        // then encrypted like the normal one.
        return "app_version=&app_udid=&app_device&app_os_version&app_channel=&app_device_name=";
    }

    /**
     * 统计页面
     *
     * @param context
     * @param viewName
     * @param start_times
     * @param end_times
     */
    public static void reportedView(final Context context, String viewName, long start_times, long end_times) {
        // Body built with fastjson. viewName must not be null because trim is called on it.
        JSONObject json = new JSONObject();
        json.put("viewName", viewName.trim()); //页面名称
        // Millisecond timestamps are divided by 1000 and truncated to whole seconds, so 12345 ms
        // is sent as 12.
        json.put("begin", start_times / 1000);//启动时间戳
        json.put("end", end_times / 1000);//结束时间戳
        // JSON media type with UTF-8, used so the body is posted as application/json.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkGo.<String>post(Httpurl.DataStatistics + "api/view")
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .headers("app-key", AEESS.encrypt(getDeviceInfo(context)))
                .requestBody(RequestBody.create(JSON, json.toJSONString()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.code() == 200) {
                            Log.e("----", "\u7edf\u8ba1\u9875\u9762\u6210\u529f,\u8fd4\u56de\u4fe1\u606f" + s);
                        } else {
                            Log.e("----", "\u7edf\u8ba1\u9875\u9762\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * 统计事件
     *
     * @param context
     * @param eventName
     * @param map
     */
    public static void reportEvent(final Context context, String eventName, Map<String, String> map) {
        // Event body serialized by Gson: a trimmed event name plus a list of keyName/keyValue
        // attributes. eventName must not be null because of the trim.
        DataStatisticsBean dataStatisticsBean = new DataStatisticsBean();
        dataStatisticsBean.setEventName(eventName.trim());//事件名称
        List<DataStatisticsBean.AttributesBean> list = new ArrayList<>();
        // A null map still sends the event, with an empty attributes list.
        if (map != null) {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            // One attribute per map entry, added in the map's own iteration order, so a HashMap
            // gives no fixed order in the JSON.
            for (Map.Entry<String, String> entry : entries) {
                //每个键值对对应一个属性
                DataStatisticsBean.AttributesBean attributesBean = new DataStatisticsBean.AttributesBean();
                attributesBean.setKeyName(entry.getKey());
                attributesBean.setKeyValue(entry.getValue());
                list.add(attributesBean);
            }
        }
        dataStatisticsBean.setAttributes(list);//属性集合
        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkGo.<String>post(Httpurl.DataStatistics + "api/event")
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .headers("app-key", AEESS.encrypt(getDeviceInfo(context)))
                .requestBody(RequestBody.create(JSON, gson.toJson(dataStatisticsBean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.code() == 200) {
                            Log.e("----", "\u7edf\u8ba1\u4e8b\u4ef6\u6210\u529f,\u8fd4\u56de\u4fe1\u606f" + s);
                        } else {
                            Log.e("----", "\u7edf\u8ba1\u4e8b\u4ef6\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * 统计事件
     *
     * @param context
     * @param eventName
     * @param keyName
     * @param keyValues
     */
    public static void reportEvent(final Context context, String eventName, String keyName, String keyValues) {
        // Single-attribute form of reportEvent that builds the same body with exactly one
        // keyName/keyValue pair. Gson leaves null fields out by default, so a null key or value is
        // simply missing from that attribute's JSON.
        DataStatisticsBean dataStatisticsBean = new DataStatisticsBean();
        dataStatisticsBean.setEventName(eventName.trim());//事件名称
        List<DataStatisticsBean.AttributesBean> list = new ArrayList<>();
        DataStatisticsBean.AttributesBean attributesBean = new DataStatisticsBean.AttributesBean();
        attributesBean.setKeyName(keyName);
        attributesBean.setKeyValue(keyValues);
        list.add(attributesBean);
        dataStatisticsBean.setAttributes(list);//属性集合
        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkGo.<String>post(Httpurl.DataStatistics + "api/event")
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .headers("app-key", AEESS.encrypt(getDeviceInfo(context)))
                .requestBody(RequestBody.create(JSON, gson.toJson(dataStatisticsBean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.code() == 200) {
                            Log.e("----", "\u7edf\u8ba1\u4e8b\u4ef6\u6210\u529f,\u8fd4\u56de\u4fe1\u606f" + s);
                        } else {
                            Log.e("----", "\u7edf\u8ba1\u4e8b\u4ef6\u5931\u8d25");
                        }
                    }
                });
    }


    /**
     * 获取用户的ID
     *
     * @return
     */
    public static String getUserID(Context context) {
        // Reads the stored user ID with an empty default and maps an empty result to "0", so
        // callers always get a non-empty string.
        String userId = (String) SPUtils.getParam(context, "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        } else {
            return "0";
        }
    }
}
