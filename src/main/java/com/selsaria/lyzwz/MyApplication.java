/*
 * Keeps the running Application in the static INSTANCE and creates and registers the WeChat API
 * client once at process start, and getVersion reads versionName from the package manager, giving
 * an empty string when the lookup fails.
 */
package com.selsaria.lyzwz;

import android.app.Application;
import android.content.pm.PackageManager;

import com.selsaria.lyzwz.base.Cons;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    public static MyApplication INSTANCE;
    public static IWXAPI mWXAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        mWXAPI = WXAPIFactory.createWXAPI(this, Cons.WXAppid, true);
        mWXAPI.registerApp(Cons.WXAppid);
    }

    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
