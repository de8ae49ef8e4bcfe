// Baidu's ASR sample module (asrwakeup3 core) AutoCheck: checks the recognizer's start parameters
// and permissions off the main thread, then sends what=100 with itself to the handler.
package com.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private final List<String> errors = new ArrayList<>();

    /** enableOffline: there is no offline engine here, so nothing extra is checked for it. */
    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        new Thread(() -> {
            synchronized (AutoCheck.this) {
                for (String p : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET}) {
                    if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) errors.add("缺少权限 " + p);
                }
                for (String key : new String[]{"appid", "key", "secret", "pid"}) {
                    Object v = params.get(key);
                    if (v == null || v.toString().isEmpty()) errors.add("参数 " + key + " 未设置");
                }
                Object infile = params.get("infile");
                if (infile != null) checkInfile(infile.toString());
            }
            handler.sendMessage(handler.obtainMessage(100, AutoCheck.this));
        }, "AutoCheck").start();
    }

    private void checkInfile(String infile) {
        if (infile.startsWith("#")) {
            String call = infile.substring(1).replace("()", "");
            int dot = call.lastIndexOf('.');
            try {
                Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1));
            } catch (Exception e) {
                errors.add("infile 参数 " + infile + " 找不到: " + e);
            }
        } else if (!new File(infile).canRead()) {
            errors.add("infile 文件不可读: " + infile);
        }
    }

    public synchronized String obtainErrorMessage() {
        if (errors.isEmpty()) return "集成自动排查工具： 恭喜没有检测到任何问题";
        StringBuilder sb = new StringBuilder("集成自动排查工具：");
        for (String e : errors) sb.append("\n[错误] ").append(e);
        return sb.toString();
    }
}
