/*
 * Stand-in for the Huawei Mobile Services API error (com.huawei.hms.common.ApiException).
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
