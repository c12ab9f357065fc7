/*
 * Stand-in for Huawei AppGallery Connect's config reader (com.huawei.agconnect.config.AGConnectServicesConfig):
 * reads a value such as "client/app_id" from the app's assets/agconnect-services.json, a path of
 * JSON keys joined by "/". Gives null when the file or the key is missing.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {
    private final JSONObject root;

    private AGConnectServicesConfig(JSONObject root) {
        this.root = root;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject root = null;
        InputStream in = null;
        try {
            in = context.getAssets().open("agconnect-services.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            root = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            root = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new AGConnectServicesConfig(root);
    }

    public String getString(String path) {
        if (root == null || path == null) {
            return null;
        }
        String[] keys = path.split("/");
        JSONObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.optJSONObject(keys[i]);
            if (node == null) {
                return null;
            }
        }
        Object value = node.opt(keys[keys.length - 1]);
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }
}
