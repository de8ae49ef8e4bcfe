/*
 * Receives results from the WeChat SDK, which the SDK hands to this activity through handleIntent,
 * and forwards a successful auth code by broadcast before closing.
 */
package com.selsaria.lyzwz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsaria.lyzwz.MyApplication;
import com.selsaria.lyzwz.base.Cons;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls back here after an auth request. A granted SendAuth.Resp is broadcast as
 * Cons.loginSuccessWx with its code, which LoginActivity turns into a login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent is not handled, no callback will follow to finish the activity, so it
        // finishes here.
        if (!MyApplication.mWXAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only granted auth responses are passed on; denied or cancelled responses and other
        // response types just close the screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(Cons.loginSuccessWx);
            // Limiting the broadcast to this package keeps the code from reaching other apps.
            intent.setPackage(getPackageName());
            intent.putExtra("code", ((SendAuth.Resp) baseResp).code);
            sendBroadcast(intent);
        }
        finish();
    }
}
