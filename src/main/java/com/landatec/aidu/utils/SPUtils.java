/*
 * Wraps two SharedPreferences files. Scalar values go through put and get, which pick the typed
 * setter or getter from the runtime type of the value or default. Collections are written as JSON
 * with one shared Gson under fixed keys, and getMap or getList read them back, falling back to
 * empty containers. Every write uses apply, which updates the in-memory copy at once and writes to
 * disk later.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 存储工具类
 * <p>
 * getParam/setParam and the map and list stores use the file "share_data", which clear() empties
 * on logout. getChatParam/setChatParam use a second file, "chat_data", that clear() leaves alone,
 * so flags such as the privacy consent and the local chat records survive a logout.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final String CHAT_FILE_NAME = "chat_data";

    /**
     * Each of these keys lives in FILE_NAME, so clear() erases them as well.
     */
    private static final String KEY_DURATION_VIDEO = "durationVideoMap";
    private static final String KEY_DURATION_RECORD = "durationRecordMap";
    private static final String KEY_TAG_LIST = "tagList";
    private static final String KEY_QUESTION_LIST = "questionList";
    private static final String KEY_LAUNCH_ADVERTISING = "launchAdvertising";
    private static final String KEY_GROUP_SETTING = "groupSettingMap";
    private static final String KEY_CHAT_DRAFTS = "chatDrafts";
    private static final String KEY_GROUP_MEMBER_CERTIFICATE = "groupMemberCertificate";

    private static final Gson gson = new Gson();

    /**
     * 保存数据，根据 object 的类型选择存储方法
     */
    public static void setParam(Context context, String key, Object object) {
        put(context, FILE_NAME, key, object);
    }

    /**
     * 读取数据，返回值的类型与默认值 defaultObject 的类型一致，由调用者强转
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        // The default picks the getter. A caller who passes an Integer default gets an Integer
        // back and casts it.
        return get(context, FILE_NAME, key, defaultObject);
    }

    public static void setChatParam(Context context, String key, Object object) {
        put(context, CHAT_FILE_NAME, key, object);
    }

    public static Object getChatParam(Context context, String key, Object defaultObject) {
        return get(context, CHAT_FILE_NAME, key, defaultObject);
    }

    /**
     * 清除 share_data 中的所有数据
     */
    public static void clear(Context context) {
        // Only FILE_NAME is cleared, and entries in CHAT_FILE_NAME remain.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 视频播放进度 (视频 id → 秒)
     */
    public static Map<String, Integer> getDurationVideoMap(Context context) {
        // The anonymous TypeToken subclass captures HashMap<String, Integer>, so Gson builds
        // Integer values.
        return getMap(context, KEY_DURATION_VIDEO, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
    }

    public static void putDurationVideoMap(Context context, Map<String, Integer> map) {
        putJson(context, KEY_DURATION_VIDEO, map);
    }

    /**
     * 音频播放进度 (音频 id → 秒)
     */
    public static Map<String, Integer> getDurationRecordMap(Context context) {
        return getMap(context, KEY_DURATION_RECORD, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
    }

    public static void putDurationRecordMap(Context context, Map<String, Integer> map) {
        putJson(context, KEY_DURATION_RECORD, map);
    }

    /**
     * 搜索历史
     */
    public static List<String> getTagList(Context context) {
        // A missing or malformed entry gives an empty list.
        return getList(context, KEY_TAG_LIST);
    }

    public static void putTaglist(Context context, List<String> list) {
        putJson(context, KEY_TAG_LIST, list);
    }

    /**
     * 已选的问题分类名称
     */
    public static List<String> getQuestionList(Context context) {
        return getList(context, KEY_QUESTION_LIST);
    }

    /**
     * 启动页广告 (advertising_path 等)
     */
    public static Map<String, String> getLaunchAdvertising(Context context) {
        return getMap(context, KEY_LAUNCH_ADVERTISING, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public static void putLaunchAdvertising(Context context, Map<String, String> map) {
        putJson(context, KEY_LAUNCH_ADVERTISING, map);
    }

    /**
     * 群消息免打扰设置 (群 id → 设置)
     */
    public static Map<String, String> getHashMapData(Context context) {
        return getMap(context, KEY_GROUP_SETTING, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public static void putGroupSettingMap(Context context, Map<String, String> map) {
        putJson(context, KEY_GROUP_SETTING, map);
    }

    /**
     * 聊天草稿 (会话 id → 草稿)
     */
    public static Map<String, String> getChatDrafts(Context context) {
        return getMap(context, KEY_CHAT_DRAFTS, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public static void putChatDrafts(Context context, Map<String, String> map) {
        putJson(context, KEY_CHAT_DRAFTS, map);
    }

    /**
     * 群成员认证角色 (用户 id → 角色)
     */
    public static void putGroupMemberCertificate(Context context, Map<String, Integer> map) {
        putJson(context, KEY_GROUP_MEMBER_CERTIFICATE, map);
    }

    private static void put(Context context, String file, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        // Each boxed type goes to its typed setter. To read the value back, get needs a default of
        // that same type.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            // A null value deletes the key, so setParam(context, key, null) removes it.
            editor.remove(key);
        } else {
            // Any other object is stored as its toString() and can only be read back as a String.
            // For example, a Double 1.5 becomes "1.5".
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    private static Object get(Context context, String file, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // A value stored under another type than the default's is not readable this way, and the
        // default comes back instead.
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
            // Thrown when the key holds another type. For example, an int saved earlier and read
            // with a String default returns that String default.
            return defaultObject;
        }
        // Reached for a null default or a type not listed: the raw stored value comes back, or the
        // default if nothing is stored.
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }

    private static void putJson(Context context, String key, Object value) {
        // Always writes to FILE_NAME. A null value is written as the text "null", which getMap
        // parses back to null and so returns an empty map.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, gson.toJson(value)).apply();
    }

    /**
     * Never null: a missing entry gives an empty map the caller may fill and save back.
     */
    private static <V> Map<String, V> getMap(Context context, String key, Type type) {
        // The "" default makes a missing key skip parsing and return a new map.
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON makes Gson throw, and the catch below turns that into an empty
                // map.
                Map<String, V> map = gson.fromJson(json, type);
                if (map != null) {
                    return map;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A new map each time, so changes persist only when the matching put method is called with
        // it.
        return new HashMap<>();
    }

    private static List<String> getList(Context context, String key) {
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // The ArrayList<String> TypeToken tells Gson the element type, so the elements
                // come back as Strings.
                List<String> list = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }
}
