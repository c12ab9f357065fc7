/*
 * Helpers over yyyy-MM-dd HH:mm:ss strings. setShowTime turns a time into a display label from the
 * difference map computed in Utils. isTimeValid and isTimeBefore parse their strings and compare
 * the resulting instants, returning false when either string does not parse.
 */
package com.landatec.aidu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class TimeUtil {

    public static String setShowTime(String dateStr) {
        // Only the keys day, hour and min of this map are read below.
        Map<String, Integer> maps = Utils.dateDiff(dateStr, "yyyy-MM-dd HH:mm:ss");

        boolean isshow = true;
        // The text before the first '-' is taken as the year, e.g. "2023" from "2023-05-01
        // 10:00:00", and compared as text with Utils.getYear().
        String strDate = dateStr.split("-")[0];
        if (strDate.equals(String.valueOf(Utils.getYear()))) {
            isshow = true;
        } else {
            isshow = false;
        }

        if (isshow) {
            Integer day = maps.get("day");
            Integer hour = maps.get("hour");
            Integer min = maps.get("min");
            String time = "";
            // Checks run from days down to minutes, so hours matter only when day is below 1. Day
            // 0, hour 1, min 30 gives 1小时前; day 0, hour 0, min 3 gives 刚刚; values matching no
            // branch leave the empty string.
            if (day >= 2) {
                time = Utils.changeTimeType(dateStr, "MM月dd日 HH:mm");
            } else if (day >= 1 && day < 2) {
                time = "昨天";
            } else if (hour >= 3 && hour < 24) {
                time = Utils.changeTimeType(dateStr, "HH:mm");
            } else if (hour == 2 && min <= 59) {
                time = "2小时前";
            } else if (hour == 1 && min <= 59) {
                time = "1小时前";
            } else if (hour == 0 && min <= 59 && min >= 5) {
                time = min + "分钟前";
            } else if (hour == 0 && min < 5) {
                time = "刚刚";
            }
            return time;

        } else {
            // Other years always get the full year, month, day and time.
            return Utils.changeTimeType(dateStr, "yyyy年MM月dd日 HH:mm");
        }
    }


    /**
     * @apiNote 当前时间是否被包含在 startTime ~ endTime 区间内
     * @param startTime
     * @param endTime
     * @return true --在此区间 | false--没在此区间
     */
    public static boolean isTimeValid(String startTime, String endTime) {
        // Both ends are exclusive: a current time exactly equal to startTime or endTime returns
        // false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        try {
            Date intervalStartTime = sdf.parse(startTime);
            Date intervalEndTime = sdf.parse(endTime);
            if (currentTime.after(intervalStartTime) && currentTime.before(intervalEndTime)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     *
     * @param srcTime
     * @param destTime
     * @return true || false
     * srcTime--在destTime前？
     * 比较两个时间点的先后
     */
    public static boolean isTimeBefore(String srcTime,String destTime) {
        // Equal times return false, as does a parse failure of either string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date sTime = sdf.parse(srcTime);
            Date dTime = sdf.parse(destTime);
            if (sTime.before(dTime)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
