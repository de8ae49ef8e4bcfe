package com.selsaria.lyzwz.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.AudioBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Small static helpers: device id, bar height, keyboard, clipboard, files and the device's audio.
 */
public class Utils {

    /** Status bar height in px, read from the framework dimen; 24dp when it is missing. */
    public static int getBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * ANDROID_ID, or a random UUID kept in the "device" preferences when there is none, so the
     * server always gets the same non-null facilityId from this install.
     */
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("uuid", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", id).apply();
        }
        return id;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtil.showLong(context, "已复制到剪贴板");
    }

    /** Deletes a file or a whole directory; a null or missing path does nothing. */
    public static void delFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    /** Copies from to to, replacing to; failures are only printed. */
    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static String getFilePathByUri(Context context, Uri uri) {
        return GetFilePathFromUri.getFileAbsolutePath(context, uri);
    }

    /** Every audio file that MediaStore knows and that still exists. */
    public static List<AudioBean> getAudioList(Context context) {
        return getAudioList(context, "");
    }

    /**
     * type "wx" keeps the files under Cons.wxFilesStart, "qq" those under Cons.qqFilesStart, any
     * other value keeps all. A missing permission or context gives an empty list.
     */
    public static List<AudioBean> getAudioList(Context context, String type) {
        List<AudioBean> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " desc")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                if ("wx".equals(type) && !path.startsWith(Cons.wxFilesStart)
                        || "qq".equals(type) && !path.startsWith(Cons.qqFilesStart)) {
                    continue;
                }
                String name = cursor.getString(0) == null ? new File(path).getName() : cursor.getString(0);
                list.add(new AudioBean(name, TimeUtils.getTime(cursor.getLong(3) * 1000),
                        TimeUtils.getDuration(cursor.getLong(2) / 1000), path));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
