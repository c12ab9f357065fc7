/*
 * Checks a phone number or email against the class's regex constants. Null or empty input returns
 * false before any matching.
 */
package com.landatec.aidu.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 校验工具类
 */
public class Validator {

    /**
     * 手机号：11 位，1 开头，第二位 3-9
     */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    /**
     * 邮箱
     */
    public static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // Pattern.matches needs the whole string to match. An 11-digit number starting "12" fails,
        // and so does any 12-digit number.
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.matches(REGEX_EMAIL, email);
    }
}
