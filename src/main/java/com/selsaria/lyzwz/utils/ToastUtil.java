package com.selsaria.lyzwz.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with the application context, so a toast outlives the screen that shows it.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
