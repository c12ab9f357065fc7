/*
 * Turns HTML into text in stages. delHTMLTag drops script and style blocks with their contents,
 * then every remaining tag. getTextFromHtml also removes whitespace. htmlDecode is a separate step
 * that maps a fixed set of entities back to characters, so callers choose whether to decode.
 */
package com.landatec.aidu.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * HTML 文本工具类
 */
public class HtmlUtil {

    /**
     * The lazy [\s\S]*? stops at the first closing tag. Two script blocks with text between them
     * are removed separately, and the text between them is kept.
     */
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?</script>";
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?</style>";
    private static final String REGEX_HTML = "<[^>]+>";
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * 删除 script、style 和 html 标签，保留文字 (包括实体，如 &amp;nbsp;)
     */
    public static String delHTMLTag(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        // Script and style must go before the generic tag pattern, or only their tags would be
        // removed and their code would remain as text.
        htmlStr = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("");
        htmlStr = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("");
        htmlStr = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("");
        return htmlStr.trim();
    }

    /**
     * 从 html 中取纯文本：去掉标签和空白字符 (实体由 htmlDecode 还原)
     */
    public static String getTextFromHtml(String htmlStr) {
        htmlStr = delHTMLTag(htmlStr);
        htmlStr = Pattern.compile(REGEX_SPACE).matcher(htmlStr).replaceAll("");
        return htmlStr;
    }

    /**
     * 还原常见 html 实体
     */
    public static String htmlDecode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // "&amp;" is replaced last, so "&amp;lt;" ends as "&lt;" rather than "<". Decoding it
        // first would decode the result a second time.
        return str.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&ldquo;", "\u201c")
                .replace("&rdquo;", "\u201d")
                .replace("&hellip;", "\u2026")
                .replace("&mdash;", "\u2014")
                .replace("&amp;", "&");
    }
}
