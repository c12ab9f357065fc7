/*
 * Stand-in for JCore's helper (cn.jiguang.api.JCoreInterface), of which the app reads the report
 * time: the current time in seconds (the JCore server's clock in the library; the device's here).
 */
package cn.jiguang.api;

public class JCoreInterface {
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}
