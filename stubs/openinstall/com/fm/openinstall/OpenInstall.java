/*
 * Stand-in for the OpenInstall SDK entry (com.fm.openinstall.OpenInstall), an install-attribution
 * service that cannot be reached here: init only records the application context.
 */
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
