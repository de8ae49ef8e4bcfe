package com.selsaria.lyzwz.utils;

import android.util.Log;

/**
 * Log under one tag, so the app's own lines are easy to filter.
 */
public class ELog {

    private static final String TAG = "lyzwz";

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
