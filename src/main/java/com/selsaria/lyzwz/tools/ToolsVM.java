package com.selsaria.lyzwz.tools;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.login.LoginActivity;
import com.selsaria.lyzwz.vip.VipActivity;

/**
 * Tools tab: the open-VIP banner (ivOpenView) leads to login when nobody is logged in, else to
 * the VIP screen.
 */
public class ToolsVM extends BaseVM {
    public ToolsVM(@NonNull Application application) {
        super(application);
    }

    public void openVip(View view) {
        if (TextUtils.isEmpty(sp.getString(Cons.USER_INFO, ""))) {
            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
        } else {
            view.getContext().startActivity(new Intent(view.getContext(), VipActivity.class));
        }
    }
}
