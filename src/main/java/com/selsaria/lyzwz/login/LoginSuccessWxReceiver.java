package com.selsaria.lyzwz.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Cons.loginSuccessWx, sent by WXEntryActivity with the WeChat auth "code", and hands the
 * code to the screen's callback.
 */
public class LoginSuccessWxReceiver extends BroadcastReceiver {
    private CallBack callBack;

    public interface CallBack {
        void callBack(String code);
    }

    public void setCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callBack.callBack(intent.getStringExtra("code"));
    }
}
