/*
 * Stand-in for TUIKit's preference helper (com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils):
 * keeps a list of objects under one key as a Gson JSON array.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedList;
import java.util.List;

public class SharedPreferenceUtils {
    private static final Gson GSON = new Gson();

    public static <T> LinkedList<T> getListData(SharedPreferences preferences, String key, Class<T> cls) {
        LinkedList<T> list = new LinkedList<>();
        String json = preferences.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, cls));
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }

    public static void putListData(SharedPreferences preferences, String key, List<?> list) {
        preferences.edit().putString(key, GSON.toJson(list)).apply();
    }
}
