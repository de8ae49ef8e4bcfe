/*
 * Reports and clears the app's cache. getTotalCacheSize sums both cache directories recursively
 * through getFolderSize and formats the byte count with getFormatSize. clearAllCache empties each
 * directory through deleteContent, which calls Utils.delFile on every child.
 */
package com.selsaria.lyzwz.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheDataManager {

    /** e.g. "0K", "512.00KB", "3.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts null as 0 bytes.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    /** Empties dir but keeps it, so later writes into it still work. */
    private static void deleteContent(File dir) {
        // A null dir or a failed listing leaves the directory untouched.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                Utils.delFile(child.getAbsolutePath());
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file has no listing, so its own length is what counts.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Example: 3407872 bytes is 3328 KB, which divides once to 3.25 with "MB". TB is the last
        // unit, so anything larger stays in TB.
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        // The value is rounded HALF_UP to two decimals, and toPlainString keeps e.g. "512.00" out
        // of exponent form.
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
