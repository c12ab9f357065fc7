/*
 * Stand-in for JMessage's custom content (cn.jpush.im.android.api.content.CustomContent): typed
 * values by key.
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    /**
     * This stub has no setters, so each getter returns null, unlike JMessage's CustomContent,
     * which lets values be set by key.
     */
    private final Map<String, Object> values = new HashMap<>();

    public String getStringValue(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public Number getNumberValue(String key) {
        Object v = values.get(key);
        return v instanceof Number ? (Number) v : null;
    }

    public Boolean getBooleanValue(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
