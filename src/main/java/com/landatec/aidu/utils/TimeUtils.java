/*
 * Computes differences between now and a yyyy-MM-dd HH:mm:ss string or a millisecond instant, as
 * whole days, as an hours_minutes_seconds string, or as a live countdown. getCountDown parses the
 * target, measures the remaining milliseconds from a caller-supplied now in seconds, and passes
 * them to setTimer. setTimer starts an Android CountDownTimer that reports hours, minutes and
 * seconds to a CountDownCallBack every second. getCurrentTime formats the present in the default
 * or a given pattern.
 */
package com.landatec.aidu.utils;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Receives the remaining time split into hours (not capped at 24), minutes and seconds; 0, 0,
     * 0 marks the end.
     */
    public interface CountDownCallBack {
        void countDown(long hour, long min, long sec);
    }

    /**
     * Returns whole days from end to now, truncated toward zero: an end 36 hours ago gives 1, and
     * an end 36 hours ahead gives -1. Formatting both instants and parsing them back drops
     * milliseconds before the subtraction.
     */
    public static int getTimeCha(long end) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = formatter.format(new Date(System.currentTimeMillis()));
        String end_time = formatter.format(new Date(end));
        Date nowDate = null;
        Date endDate = null;
        try {
            nowDate = formatter.parse(now);
            endDate = formatter.parse(end_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = nowDate.getTime() - endDate.getTime();
        long day = diff / (1000 * 60 * 60 * 24);

        long hour = (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        long minute = (diff % (1000 * 60 * 60) / (1000 * 60));
        long second = (diff % (1000 * 60) / 1000);
        return (int) day;
    }
    /**
     * Same as the long overload, but end_time must match yyyy-MM-dd HH:mm:ss; any other time gives 0.
     */
    public static int getTimeCha(String end_time) {
        // A result of 0 also comes from any difference shorter than one day, in either direction.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = formatter.format(new Date(System.currentTimeMillis()));

        Date nowDate = null;
        Date endDate = null;
        try {
            nowDate = formatter.parse(now);
            endDate = formatter.parse(end_time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long diff = nowDate.getTime() - endDate.getTime();
        long day = diff / (1000 * 60 * 60 * 24);

        long hour = (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        long minute = (diff % (1000 * 60 * 60) / (1000 * 60));
        long second = (diff % (1000 * 60) / 1000);
        return (int) day;
    }

    public static String getTimeChaHM(String end_time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = formatter.format(new Date(System.currentTimeMillis()));

        Date nowDate = null;
        Date endDate = null;
        try {
            nowDate = formatter.parse(now);
            endDate = formatter.parse(end_time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // The sign is the reverse of getTimeCha: end minus now, so a future end is positive. An
        // end 26 h 5 min 9 s ahead gives "26_5_9", and one 1.5 h in the past gives "-1_-30_0",
        // since Java remainders keep the sign of the dividend.
        long diff = endDate.getTime() - nowDate.getTime();
        long day = diff / (1000 * 60 * 60 * 24);

        // 总小时数，不按天取余
        long hour = diff / (1000 * 60 * 60);
        long minute = (diff % (1000 * 60 * 60) / (1000 * 60));
        long second = (diff % (1000 * 60) / 1000);
        return (int) hour + "_" + (int) minute + "_" + (int) second;
    }

    public static CountDownTimer getCountDown(long now, String enterTime, CountDownCallBack countDownCallBack) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(enterTime);//时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // now is in seconds and is scaled by 1000. enterTime is parsed in the default time zone.
        Date minDate = new Date(now * 1000);//当前时间，单位为秒
        // A parse failure (null date) or a target not after now returns null, and no timer is
        // started.
        if (date != null && minDate.before(date)) {
            long during = date.getTime() - minDate.getTime();
            return setTimer(during, countDownCallBack);
        }
        return null;
    }

    private static CountDownTimer setTimer(long during, CountDownCallBack countDownCallBack) {
        // Ticks every 1000 ms for during milliseconds. The timer is started before it is returned,
        // so a caller that needs to stop it early must cancel the returned instance.
        CountDownTimer countDownTimer = new CountDownTimer(during, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 3,725,500 ms left, hour is 1; the remaining 125,500 ms give minute
                // 2; the remaining 5,500 ms give second 5.
                long hour = millisUntilFinished / (1000 * 60 * 60);
                long hourend = millisUntilFinished - hour * 1000 * 60 * 60;
                long minute = hourend / (1000 * 60);
                long minuteend = hourend - minute * 1000 * 60;
                long second = minuteend / 1000;
                countDownCallBack.countDown(hour, minute, second);
            }

            @Override
            public void onFinish() {
                // When the timer runs out, the callback gets 0, 0, 0 as its last report.
                countDownCallBack.countDown(0, 0, 0);
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * @return String format: yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the default time zone, so the text matches what the parsing helpers in this class
        // expect.
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentTime(String date_format) {
        // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(date_format);
        return formatter.format(new Date(System.currentTimeMillis()));
    }
}
