package com.selsaria.lyzwz.base;

public class Cons {
    // The app's API server; on this machine the stand-in in stubs/server.
    public static final String BASE_URL = "http://127.0.0.1:8765/";
    public static final String APPEXPID = "lyzwz";
    public static final int SUCCESS_CODE = 200;
    // Name of both the preferences file and the key that holds the logged-in user as JSON.
    public static final String USER_INFO = "userInfo";
    public static final String FLAG_USER_PRIVACY = "flagUserPrivacy";
    public static final String loginSuccessWx = "com.selsaria.lyzwz.loginSuccessWx";

    public static final String WXAppid = "wx-app-id";
    public static final String umKey = "um-key";
    public static final String umChannel = "default";
    public static final String baiduAPPID = "baidu-app-id";
    public static final String baiduAPPKEY = "baidu-app-key";
    public static final String baiduSECRET = "baidu-secret";
    public static final String baiduOcrAPPKEY = "baidu-ocr-app-key";
    public static final String baiduOcrSECRET = "baidu-ocr-secret";

    // Where WeChat and QQ keep received files.
    public static final String wxFilesStart = "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download";
    public static final String qqFilesStart = "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
}
