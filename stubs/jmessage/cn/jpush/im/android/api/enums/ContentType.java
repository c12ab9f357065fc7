/*
 * Stand-in for JMessage's message content kinds (cn.jpush.im.android.api.enums.ContentType).
 */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    voice,
    custom,
    prompt,
    unknown
}
