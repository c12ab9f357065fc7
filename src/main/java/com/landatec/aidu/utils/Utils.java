/*
 * Static Android helpers for unit conversion, storage paths, date arithmetic and formatting,
 * analytics events, money and id formatting, MD5 hex digests, opening chat and web screens, and
 * turning post text into styled clickable spans. The text path for handGambitContent renders HTML
 * first. It then swaps emoticon tokens for drawables using emotionMap, which the static
 * initializer fills. Last, handleHtmlClickAndStyle replaces every URLSpan with a CustomURLSpan
 * that opens H5DetailActivity. setContent builds its own HTML, turning each [uid@name] token into
 * a link under SCHEME or SCHEME_EMPTY. isFastClick keeps its only state in lastClickTime.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.H5DetailActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.utils.emo.SmileUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Time of the latest isFastClick call in epoch milliseconds. It starts at 0, so the first call
     * is always allowed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Same rounding as the Context overload, but density comes from the application context, so
     * callers need no Context.
     */
    public static int dp2px(float dpValue) {
        float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * 描述：判断gps是否打开.
     *
     * @return true, if is open gps
     */
    public static final boolean isOpenGps(Context context) {
        LocationManager alm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = alm
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        alm
                .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        // The result depends only on whether the GPS location provider is enabled.
        if (gps) {
            return true;
        }
        return false;
    }

    public static String getImagePath(Context mContext, String imagName) {
        String tempPath;
        // Uses the app's private files directory when external storage is not mounted, otherwise
        // an msc folder on external storage.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            tempPath = mContext.getFilesDir().getAbsolutePath();
        } else {
            tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/";
        }
        // Ensures a trailing slash so the file name appends as a child of the directory.
        if (!tempPath.endsWith("/")) {
            tempPath += "/";
        }
        File file = new File(tempPath);
        // Creates the directory chain if needed so the caller can write the image straight to the
        // returned path.
        if (!file.exists()) {
            file.mkdirs();
        }
        // A null or empty name falls back to a fixed default file name; name "a" gives
        // ".../a.jpg".
        if (TextUtils.isEmpty(imagName)) {
            tempPath += "ifd.jpg";
        } else {
            tempPath += imagName + ".jpg";
        }
        return tempPath;
    }

    /**
     * Whole minutes, truncated: 125 seconds gives 2.
     */
    public static int formatTimeS(long second) {
        return (int) (second / 60);
    }

    /**
     * 改变秒数的形式
     */
    private static void changeSeconds(long second, int minute, StringBuffer sb) {
        // Writes the minute as two digits plus a colon, then the seconds within the minute,
        // zero-padded: minute 3 and second 125 give "03:05".
        if (minute < 10) {
            sb.append("0" + minute + ":");
        } else {
            sb.append("" + minute + ":");
        }
        int s = (int) (second % 3600 % 60);
        if (s < 10) {
            sb.append("0" + s);
        } else {
            sb.append("" + s);
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info.versionName;
    }

    /**
     * Looks up this app's own package; any exception is printed and null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算当前时间与给定时间的差，返回天、小时、分钟
     *
     * @param endDate 结束时间
     * @param dateFormat 时间格式
     * @return
     */
    public static Map<String, Integer> dateDiff(String endDate, String dateFormat) {
        // dateFormat is the pattern that endDate is written in. The result holds the keys "day",
        // "hour" and "min", or is null when parsing fails.
        Map<String, Integer> map = new HashMap<String, Integer>();

        // One pattern both formats now and parses endDate, so the current time is cut to the
        // pattern's precision before subtracting. With "yyyy-MM-dd" both sides fall at midnight
        // and only whole days differ.
        SimpleDateFormat myFormatter = new SimpleDateFormat(dateFormat);
        try {
            String tempDate = myFormatter.format(System.currentTimeMillis());
            Date d1 = myFormatter.parse(tempDate);
            Date d2 = myFormatter.parse(endDate);

            // Positive when endDate is in the past. 90,000,000 ms splits into 1 day, 1 hour and 0
            // minutes. A future endDate gives zero or negative parts, since Java division and
            // remainder keep the sign.
            long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)
                    / (1000 * 60);
            long second = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)
                    % (1000 * 60) / 1000;
            map.put("day", (int) days);
            map.put("hour", (int) hours);
            map.put("min", (int) minutes);
            return map;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将时间类型转化成现在的类型
     *
     * @param date
     * @return
     */
    public static String changeTimeType(String date, String type) {
        // The input must match yyyy-MM-dd HH:mm:ss. It is re-rendered in the type pattern, and a
        // parse failure returns an empty string.
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        SimpleDateFormat formaters = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateres = "";
        try {
            dateres = formatter.format(formaters.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateres;

    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getYear() {

        // Uses the default time zone and locale of the device.
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.YEAR);//得到年
    }

    /**
     * 了解页面统计
     *
     * @param context
     * @param ID      标示符号
     */
    public static void MobEvent(Context context, String ID) {
        MobclickAgent.onEvent(context, ID);
    }

    /**
     * 清单列表统计
     *
     * @param context
     * @param ID      标示符号
     * @param lable   统计名称
     * @param name    值
     */
    public static void MobEventValue(Context context, String ID, String lable, String name) {
        // Wraps one label and value pair into the attribute map that MobclickAgent.onEvent takes.
        Map<String, String> value = new HashMap<String, String>();
        value.put(lable, name);
        MobclickAgent.onEvent(context, ID, value);

    }

    /**
     * 清单列表统计
     *
     * @param context
     * @param ID      标示符号
     */
    public static void MobEventValue(Context context, String ID, Map<String, String> map) {

        MobclickAgent.onEvent(context, ID, map);

    }

    public static void getErrorMsg(String errorMsg) {
        try {
            // Expects a JSON object and toasts its message field. optString gives an empty string
            // when the field is missing; text that is not JSON only prints a stack trace.
            JSONObject jsonObject = new JSONObject(errorMsg);
            ToastUtil.show(jsonObject.optString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把分转换为元
     *
     * @param fen
     * @return
     */
    public static String changeMoney(int fen) {
        // Locale.US keeps the decimal separator a dot. 1234 formats to "1234.00", parses back to
        // 1234.0, and is divided by 100, giving "12.34".
        String format = "#0.00";
        DecimalFormat df = new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));
        float money = Float.parseFloat(df.format(fen));
        return df.format(money / 100);
    }

    /**
     * 根据后台获取用户id手机号之类的 获取生成融云或其他的id
     *
     * @param userId
     * @return
     */
    public static String getJGUserName(String userId) {
        // Left-pads the id with zeros to eight characters and prefixes "idu": "42" gives
        // "idu00000042". Ids of eight or more characters get no padding.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8 - userId.length(); i++) {
            sb.append("0");
        }
        return "idu" + sb.toString() + userId;
    }

    /**
     * MD5加密   32位小写
     *
     * @param content
     * @return
     */
    public static String md5Decode32(String content) {
        byte[] hash;
        try {
            // Failures are rethrown unchecked. Every Java platform must support MD5 and UTF-8.
            MessageDigest md = MessageDigest.getInstance("MD5");
            hash = md.digest(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each byte becomes two lowercase hex digits. The zero is added by hand because
        // toHexString drops it, which keeps the result at 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 参数跳转客服
     *
     * @param context
     */
    public static void jumpKeFu(Context context) {
        // Opens the chat screen for the Httpurl.CustomerService account, passing a ChatInfo of
        // type 1 as the extra "chatInfo".
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(Httpurl.CustomerService);
        chatInfo.setChatName("癌度官方");
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        context.startActivity(intent);
    }

    /**
     * Maps literal token patterns to drawable resource ids for SmileUtils.
     */
    static Map<Pattern, Object> emotionMap;

    public static void handGambitContent(String con, Context context, final TextView contentText) {
        final Spanned span;

        // Html.fromHtml collapses raw newlines into spaces, so they become <br> first.
        con= con.replaceAll("\n","<br>");

        span = Html.fromHtml(con,null,null);

        Spannable spannable = SmileUtils.getSmiledText(context,span,emotionMap);

        contentText.setText(spannable, TextView.BufferType.SPANNABLE);
        // Must run after setText because it reads back the spans just set on the view.
        handleHtmlClickAndStyle(contentText);

    }

    private static void handleHtmlClickAndStyle(TextView contentText) {
        //让链接生效
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        //去除超链接的下划线
        CharSequence text = contentText.getText();
        if (text instanceof Spannable) {
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
            // Spans are read from sp but edited on a copy, so their start and end offsets stay
            // valid while the loop removes and re-adds spans.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                style.removeSpan(url);
                //拦截超链接进行自定义处理
                style.setSpan(new CustomURLSpan(url.getURL()), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            contentText.setText(style);
        }
    }

    /**
     * Turns [uid@name] tokens into links and can append a link for userName followed by suffix.
     * Empty content leaves the TextView unchanged.
     */
    public static void setContent(TextView tv, String content, String userName, String suffix, boolean atUsername, boolean userLink) {
        String scheme;

        if (TextUtils.isEmpty(content)) {

            return;
        }
        // Puts spaces around every angle bracket before the text goes into generated HTML; the
        // displayed text changes too.
        content = content.replaceAll("<", " < ");
        content = content.replaceAll(">", " > ");

        // Group 2 is the numeric uid and group 3 the name, matched lazily up to the first closing
        // bracket: "hi [12@Ann]!" gives uid 12 and name Ann.
        String pattern = "(?:\\[)((\\d+)@(.+?))(?:\\])";

        Pattern p = Pattern.compile(pattern);

        Matcher m = p.matcher(content);

        StringBuilder strBuilder = new StringBuilder();
        String group;

        String uid;

        // Offset where the previous match ended, so plain text between matches is copied through
        // unchanged.
        int end = 0;
        while (m.find()) {

            uid = m.group(2);
            group = m.group(3);
            // A match at index 0 has no text before it. Any later match first copies content from
            // end to its start.
            if (m.start() == 0) {// 第一个AT

                strBuilder.append("<a href=");
                strBuilder.append("\"");
                // A mention with this exact name gets the SCHEME_EMPTY prefix instead of SCHEME.
                if (group.equals("蒙面斗士")) {
                    scheme = SCHEME_EMPTY;
                } else {
                    scheme = SCHEME;
                }
                strBuilder.append(scheme).append("//110.110.110.0");
                strBuilder.append("/").append(uid);
                strBuilder.append("/").append(group);
                strBuilder.append("\">");

                if (atUsername) {
                    strBuilder.append("@");
                }
                strBuilder.append(group);
                strBuilder.append("</a>");

                end = m.end();
            } else {// 剩下@

                String noAt = null;
                noAt = content.substring(end, m.start());
                end = m.end();

                strBuilder.append(noAt);

                strBuilder.append("<a href=");
                strBuilder.append("\"");
                if (group.equals("蒙面斗士")) {
                    scheme = SCHEME_EMPTY;
                } else {
                    scheme = SCHEME;
                }
                strBuilder.append(scheme).append("//110.110.110.0");
                strBuilder.append("/").append(uid);
                strBuilder.append("/").append(group);
                strBuilder.append("\">");

                if (atUsername) {
                    strBuilder.append("@");
                }
                strBuilder.append(group);
                strBuilder.append("</a>");
            }
        }
        try {
            // Appends text after the last match, or the whole content when nothing matched and end
            // is still 0. On any exception the builder is reset to the raw content.
            if (content.length() > end) {// 剩余文本
                strBuilder.append(content.substring(end));
            }
        } catch (Exception e) {
            strBuilder.setLength(0);
            strBuilder.append(content);
        }

        // The appended user link always uses SCHEME, uid 0 and a leading "@", whatever atUsername
        // is.
        if (userLink) {
            strBuilder.append("<a href=");
            strBuilder.append("\"");
            strBuilder.append(SCHEME);
            strBuilder.append("//110.110.110.0");
            strBuilder.append("/").append(0);
            strBuilder.append("/").append(userName);
            strBuilder.append("\">");
            strBuilder.append("@");
            strBuilder.append(userName);
            strBuilder.append("</a>");
            strBuilder.append(suffix);
        }

        String html = strBuilder.toString();
        if (!html.equals("")) {
            Spannable span = (Spannable) Html.fromHtml(html);

            URLSpan[] urls = span.getSpans(0, span.length(),
                    URLSpan.class);
            // Each link gets a fixed color and an UnderlineSpan whose draw state turns underlining
            // off. The URLSpan itself stays in place.
            for (URLSpan url : urls) {
                String url_title = url.getURL();

                span.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#6C83B4")),
                        span.getSpanStart(url),
                        span.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);// 去掉超链接下划线
                    }
                }, span.getSpanStart(url),
                        span.getSpanEnd(url), 0);

            }

            tv.setText(span);
            strBuilder.setLength(0);
        } else {
            tv.setText(content);
        }
    }

    /**
     * Prefixes of generated links; setContent chooses between SCHEME and SCHEME_EMPTY per mention.
     */
    public static final String SCHEME = "dongparams:";
    public static final String SCHEME_EMPTY = "empty:";
    public static final String SCHEME_SELF = "dongselfparams:";
    public static final String pattern = "(?:\\[)((\\d+)@(.+?))(?:\\])";

    static {
        emotionMap = new HashMap<Pattern, Object>();

        // Pattern.quote makes the bracketed tokens match literally instead of as regex character
        // classes.
        emotionMap.put(Pattern.compile(Pattern.quote("[link]")),
                R.drawable.ico_talk_links);
        emotionMap.put(Pattern.compile(Pattern.quote("[pointer]")),
                R.drawable.ico_talk_point);

    }

    /**
     * Replaces a URLSpan so that a tap opens its URL in H5DetailActivity with a fixed title.
     */
    private static class CustomURLSpan extends ClickableSpan {

        private String mUrl;

        CustomURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mUrl);
            bundle.putString("title", "链接");
            ActivityUtils.jumpToActivity(view.getContext(), H5DetailActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link color first; the next two lines then override color
            // and underline.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#566a94"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Returns true when the click is allowed, meaning at least 1000 ms have passed since the
     * previous call. Every call resets lastClickTime, so taps every 600 ms are all rejected after
     * the first.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

}
