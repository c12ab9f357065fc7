package com.landatec.aidu.utils;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 出生日期转年龄
 */
public class BirthdayToAgeUtil {

    /**
     * birth: "yyyy-MM-dd" (also "yyyy-MM" or "yyyy", or with "/" or "." between the parts).
     * Returns the age in whole years as text, e.g. "45"; "" when birth is empty or unreadable, and
     * "0" for a date in the future.
     */
    public static String BirthdayToAge(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return "";
        }
        String[] parts = birth.trim().split("[-/.\\s]");
        try {
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH) + 1;
            int nowDay = now.get(Calendar.DAY_OF_MONTH);
            int age = nowYear - year;
            // Not yet had this year's birthday.
            if (nowMonth < month || (nowMonth == month && nowDay < day)) {
                age--;
            }
            return String.valueOf(Math.max(age, 0));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
