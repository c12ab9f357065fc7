/*
 * Turns a stored millisecond timestamp into a display label relative to the current time from
 * JCoreInterface.getReportTime(). Today shows the clock time, one or two days back show 昨天 or 前天,
 * three to seven days back in the same month show a weekday name, and older dates show month-day
 * or year-month-day. getTime and getDetailTime both format the two instants with the
 * jmui_time_format_accuracy pattern through format, cut fixed character ranges out of the text,
 * and compare year, month and day fields rather than elapsed milliseconds. getDetailTime follows
 * the same branches but adds hour and minute to the label. Across a month boundary, only the month
 * directly before the current one is examined, using that month's length to find its last one or
 * two days.
 */
package com.landatec.aidu.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.landatec.aidu.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 时间格式的工具类
 */
public class TimeFormat {

    /**
     * The instant to label, in milliseconds since the epoch, as passed to the Date constructor.
     */
    private long mTimeStamp;
    /**
     * Used only to read string resources: the format pattern and the weekday names.
     */
    private Context mContext;

    public TimeFormat(Context context, long timestamp) {
        mContext = context;
        mTimeStamp = timestamp;
    }

    /**
     * Example with the current date 2024-03-05: a stamp at 09:07 that day gives "09:07", 03-04
     * gives 昨天, 03-03 gives 前天, 02-29 gives "2-29" because the month-crossing rules only apply on
     * the 1st or 2nd, and 2023-12-31 gives "2023-12-31". Month and day are parsed to int, so they
     * lose leading zeros, while hour and minute stay as text and keep them.
     */
    public String getTime() {
        // This is a java.sql.Date, a java.util.Date subclass, so SimpleDateFormat and getDay below
        // both accept it.
        Date y = new Date(mTimeStamp);
        // The offsets below assume the pattern renders a four-digit year at 0-3, month at 5-6, day
        // at 8-9, hour at 11-12 and minute at 14-15. A shorter result throws
        // StringIndexOutOfBoundsException, and non-digits in the month or day slot throw
        // NumberFormatException.
        String st = format(y, mContext.getString(R.string.jmui_time_format_accuracy));

        String year = st.substring(0, 4);
        int month = Integer.parseInt(st.substring(5, 7));
        int day = Integer.parseInt(st.substring(8, 10));
        String hour = st.substring(11, 13);
        String minute = st.substring(14, 16);

        // getReportTime is multiplied by 1000, so it is taken as seconds. Both instants are
        // formatted in the default time zone, so "today" means the local calendar day.
        long currentTimeStamp = JCoreInterface.getReportTime() * 1000;
        String currentTime = format(new Date(currentTimeStamp), mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = currentTime.substring(0, 4);
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        String currentHour = currentTime.substring(11, 13);
        String currentMinute = currentTime.substring(14, 16);

        long millisecond = currentTimeStamp - mTimeStamp;
        millisecond = millisecond / 1000;
        long day_num = millisecond / (24 * 60 * 60);
        long hour_num = millisecond / (60 * 60);
        long minute_num = millisecond / 60;
        long second_num = millisecond;

        // Years are compared as text, so no leap-year or month logic is needed to tell different
        // years apart.
        if (year.equals(currentYear)) {
            if (month == currentMonth) {
                if (day == currentDay) {
                    return hour + ":" + minute;
                } else {
                    // Within one month the day difference is plain subtraction. A stamp later in
                    // the month than now gives a negative difference and falls through to
                    // month-day.
                    if (currentDay - day == 1) {
                        return "昨天";
                    } else if (currentDay - day == 2) {
                        return "前天";
                    } else if ((currentDay - day) > 2 && (currentDay - day) < 8) {
                        // getDay numbers weekdays 0 for Sunday through 6 for Saturday in local
                        // time, so 0 lands in default.
                        switch (y.getDay()) {
                            case 1:
                                return mContext.getString(R.string.jmui_monday);
                            case 2:
                                return mContext.getString(R.string.jmui_tuesday);
                            case 3:
                                return mContext.getString(R.string.jmui_wednesday);
                            case 4:
                                return mContext.getString(R.string.jmui_thursday);
                            case 5:
                                return mContext.getString(R.string.jmui_friday);
                            case 6:
                                return mContext.getString(R.string.jmui_saturday);
                            default:
                                return mContext.getString(R.string.jmui_sunday);
                        }
                    } else {
                        return month + "-" + day;
                    }
                }
            } else {
                /*
                月大(31天）:1、3、5、7、8、10、12
                月小(30天):4、6、9、11
                平年2月：28天
                闰年2月：29天
                 */
                if (currentMonth - month != 1) {
                    // Any gap other than exactly one month shows month-day, e.g. a 01-20 stamp
                    // seen on 03-01 gives "1-20".
                    return month + "-" + day;
                }
                // For a 31-day previous month: on the 1st, its 31st is 昨天 and its 30th is 前天; on
                // the 2nd, its 31st is 前天. Any other pair gives month-day.
                if ((month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)) {
                    if (currentDay == 1 && day == 30){
                        return "前天";
                    }else if ((currentDay == 1 && day == 31)){
                        return "昨天";
                    }else if((currentDay == 2 && day == 31)){
                        return "前天";
                    }else {
                        return month + "-" + day;
                    }
                } else if (month == 2){
                    // The February checks take the 28th, or the 29th in a leap year, as the last
                    // day: the last day is 昨天 on the 1st, and the day before it or the last day
                    // is 前天 on the 1st or 2nd.
                    int lastDay = isLeapYear(Integer.parseInt(year)) ? 29 : 28;
                    if ((currentDay == 1 && day == lastDay - 1) ||
                            (currentDay == 2 && day == lastDay)){
                        return "前天";
                    }else if ((currentDay == 1 && day == lastDay)){
                        return "昨天";
                    }else {
                        return month+"-"+day;
                    }

                }else if( month == 4 || month == 6 || month == 9 || month == 11 ){
                    // Same scheme for 30-day months, with 30 as the last day and 29 as the one
                    // before it.
                    if (currentDay == 1 && day == 29){
                        return "前天";
                    }else if ((currentDay ==1 && day == 30)){
                        return "昨天";
                    }else if((currentDay == 2&& day == 30)){
                        return "前天";
                    }else {
                        return month + "-" + day;
                    }
                }
            }
        } else {
            // A different year always gives the full date, e.g. "2023-5-7", whatever the distance
            // in days.
            return year + "-" + month + "-" + day;
        }
        return "";
    }

    /**
     * 显示详细的时间
     */
    public String getDetailTime() {
        // Same parsing and branch order as getTime, but a different year gives full date and time,
        // and every other non-today label gets " HH:mm" appended, e.g. "昨天 09:07" or "3-1 18:30".
        Date y = new Date(mTimeStamp);
        String st = format(y, mContext.getString(R.string.jmui_time_format_accuracy));

        String year = st.substring(0, 4);
        int month = Integer.parseInt(st.substring(5, 7));
        int day = Integer.parseInt(st.substring(8, 10));
        String hour = st.substring(11, 13);
        String minute = st.substring(14, 16);

        long currentTimeStamp = JCoreInterface.getReportTime() * 1000;
        String currentTime = format(new Date(currentTimeStamp), mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = currentTime.substring(0, 4);
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        String currentHour = currentTime.substring(11, 13);
        String currentMinute = currentTime.substring(14, 16);

        long millisecond = currentTimeStamp - mTimeStamp;
        millisecond = millisecond / 1000;
        long day_num = millisecond / (24 * 60 * 60);
        long hour_num = millisecond / (60 * 60);
        long minute_num = millisecond / 60;
        long second_num = millisecond;

        // The year check comes first here, so the rest of the method works inside a single year.
        if (!year.equals(currentYear)) {
            return year + "-" + month + "-" + day + " " + hour + ":" + minute;
        } else {
            if (month == currentMonth) {
                if (day == currentDay) {
                    return hour + ":" + minute;
                } else if (currentDay - day == 1) {
                    return "昨天" + " " + hour + ":" + minute;
                } else if (currentDay - day == 2) {
                    return "前天" + " " + hour + ":" + minute;
                } else if ((currentDay - day) > 2 && (currentDay - day) < 8) {
                    // Same getDay mapping as in getTime, with 0 (Sunday) handled by default.
                    switch (y.getDay()) {
                        case 1:
                            return mContext.getString(R.string.jmui_monday) + " "
                                    + hour + ":" + minute;
                        case 2:
                            return mContext.getString(R.string.jmui_tuesday) + " "
                                    + hour + ":" + minute;
                        case 3:
                            return mContext.getString(R.string.jmui_wednesday) + " "
                                    + hour + ":" + minute;
                        case 4:
                            return mContext.getString(R.string.jmui_thursday) + " "
                                    + hour + ":" + minute;
                        case 5:
                            return mContext.getString(R.string.jmui_friday) + " "
                                    + hour + ":" + minute;
                        case 6:
                            return mContext.getString(R.string.jmui_saturday) + " "
                                    + hour + ":" + minute;
                        default:
                            return mContext.getString(R.string.jmui_sunday) + " "
                                    + hour + ":" + minute;
                    }
                } else {
                    return month + "-" + day + " " + hour + ":" + minute;
                }
            } else { //月份不一致
            /*
                月大(31天）:1、3、5、7、8、10、12
                月小(30天):4、6、9、11
                平年2月：28天
                闰年2月：29天
             */
                if (currentMonth - month != 1) {
                    // For a gap of more than one month, month-day plus time, e.g. "1-20 08:15"
                    // seen on 03-01.
                    return month + "-" + day + " " + hour + ":" + minute;
                }
                if ((month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)) {
                    if (currentDay == 1 && day == 30){
                        return "前天" + " " + hour + ":" + minute;
                    }else if ((currentDay == 1 && day == 31)){
                        return "昨天" + " " + hour + ":" + minute;
                    }else if((currentDay == 2 && day == 31)){
                        return "前天" + " " + hour + ":" + minute;
                    }else {
                        return month + "-" + day + " " + hour + ":" + minute;
                    }
                } else if (month == 2){
                    // Same last-day rule as in getTime. In a non-leap year on 03-01, a 02-27 stamp
                    // gives "前天 HH:mm" and a 02-28 stamp gives "昨天 HH:mm".
                    int lastDay = isLeapYear(Integer.parseInt(year)) ? 29 : 28;
                    if ((currentDay == 1 && day == lastDay - 1) ||
                            (currentDay == 2 && day == lastDay)){
                        return "前天" + " " + hour + ":" + minute;
                    }else if ((currentDay == 1 && day == lastDay)){
                        return "昨天" + " " + hour + ":" + minute;
                    }else {
                        return month + "-" + day + " " + hour + ":" + minute;
                    }

                }else if( month == 4 || month == 6 || month == 9 || month == 11 ){
                    if (currentDay == 1 && day == 29){
                        return "前天" + " " + hour + ":" + minute;
                    }else if ((currentDay ==1 && day == 30)){
                        return "昨天" + " " + hour + ":" + minute;
                    }else if((currentDay == 2&& day == 30)){
                        return "前天" + " " + hour + ":" + minute;
                    }else {
                        return month + "-" + day + " " + hour + ":" + minute;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Gregorian rule: divisible by 4, except century years, which must be divisible by 400. So
     * 2024 and 2000 are leap years, while 2023 and 1900 are not.
     */
    private static boolean isLeapYear(int year) {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * 将日期按指定格式转化为String类型
     *
     * @param date 时间
     * @param format 输出格式
     */
    public static String format(Date date, String format) {
        // A new formatter is built per call, with the default locale and time zone, so no
        // formatter is shared between calls. An invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
