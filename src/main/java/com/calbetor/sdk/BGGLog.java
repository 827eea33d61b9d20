/*
 * Shared logger that writes each debug message under the fixed tag BGGLog.
 */
package com.calbetor.sdk;

import android.util.Log;

public class BGGLog {
    private static final BGGLog instance = new BGGLog();

    public static BGGLog getInstance() {
        return instance;
    }

    public void d(String msg) {
        Log.d("BGGLog", msg);
    }
}
