/*
 * Stand-in for Huawei's push token source (com.huawei.hms.aaid.HmsInstanceId). No Huawei server is
 * reachable: for a given app id it hands out a token made for this install and kept in
 * preferences; without an app id it fails as the library does.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static final int ERROR_NO_APP_ID = 907135000;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(ERROR_NO_APP_ID, "no app id: agconnect-services.json holds no client/app_id");
        }
        SharedPreferences sp = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        synchronized (HmsInstanceId.class) {
            String token = sp.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(key, token).apply();
            }
            return token;
        }
    }
}
