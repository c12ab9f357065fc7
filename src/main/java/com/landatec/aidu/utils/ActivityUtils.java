package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理与跳转工具类
 * <p>
 * Two lists are kept. {@link #add} registers a screen of a multi-step flow, and {@link #exitAll}
 * closes all screens registered that way (exit(Class) closes one of them). The base activities
 * record every live activity with {@link #register}/{@link #unregister}, and {@link #exitMain}
 * closes all of them, which ends the app.
 */
public class ActivityUtils {

    private static final List<Activity> activityList = new ArrayList<>();
    private static final List<Activity> allActivities = new ArrayList<>();

    /**
     * 加入流程栈
     */
    public static void add(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 关闭流程栈中指定类的 Activity
     */
    public static void exit(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(clazz)) {
                activityList.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭流程栈中所有 Activity
     */
    public static void exitAll() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 关闭所有打开的 Activity，退出程序
     */
    public static void exitMain() {
        for (Activity activity : new ArrayList<>(allActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        allActivities.clear();
    }

    /**
     * Called by the base activities in onCreate.
     */
    public static void register(Activity activity) {
        if (activity != null && !allActivities.contains(activity)) {
            allActivities.add(activity);
        }
    }

    /**
     * Called by the base activities in onDestroy; drops the activity from both lists.
     */
    public static void unregister(Activity activity) {
        allActivities.remove(activity);
        activityList.remove(activity);
    }

    /**
     * 跳转，bundle 可为 null
     */
    public static void jumpToActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an activity (adapters may hold the application) needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 带返回结果的跳转，bundle 可为 null
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
