package com.selsaria.lyzwz.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times as "yyyy-MM-dd HH:mm", which also sorts correctly as text.
 */
public class TimeUtils {

    public static String getTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** millis as stored text, e.g. "1700000000000"; anything that is not a number is returned as is. */
    public static String getTime(String millis) {
        try {
            return getTime(Long.parseLong(millis));
        } catch (NumberFormatException e) {
            return millis == null ? "" : millis;
        }
    }

    /** seconds as "HH:mm:ss". */
    public static String getDuration(long seconds) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(seconds / 3600) + ":" + df.format(seconds % 3600 / 60) + ":" + df.format(seconds % 60);
    }
}
