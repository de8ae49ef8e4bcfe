/*
 * Sets up the stored ids of the privacy policy, user agreement and logout notice documents when
 * the splash view model is built. The constructor first writes fixed default ids if no "agreement"
 * id is stored yet. It then asks mainService for the protocol list on an IO thread and, back on
 * the main thread, overwrites each id whose title matches. Both steps write through the inherited
 * sp preferences, so readers get the defaults until the request succeeds.
 */
package com.selsaria.lyzwz.splash;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.ProtocolBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashVM extends BaseVM {
    public SplashVM(@NonNull Application application) {
        super(application);
        // Defaults are written synchronously before the request starts, so the request's later
        // writes on the main thread replace them rather than being replaced.
        initAgreement();
        initProtocol();
    }

    private void initAgreement() {
        // The "agreement" key marks all three defaults as seeded, so once any id is stored,
        // including one from the server, none of the three is rewritten.
        if (!TextUtils.isEmpty(sp.getString("agreement", ""))) {
            return;
        }

        //隐私政策
        sp.edit().putString("privacy", "2eeb54d5dc9449efbd05b7ba9a51b6b7").apply();
        //用户协议
        sp.edit().putString("agreement", "5c6475ab42cb44419d6a2777ba8f7069").apply();
        //退出账号须知
        sp.edit().putString("logoutNotice", "e5123111fc00420f9c5a7b93fac2304f").apply();
    }

    private void initProtocol() {
        //  读取协议
        Map<String, String> map = new HashMap<>();
        // The protocol list is requested for this app's id only.
        map.put("appexpId", Cons.APPEXPID);
        mainService.getProtocol(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProtocolBean>() {
                    @Override
                    public void accept(ProtocolBean protocolBean) throws Exception {
                        // Any other status code leaves the stored ids as they were.
                        if (protocolBean.getStatusCode() == Cons.SUCCESS_CODE) {
                            List<ProtocolBean.DataDTO> data = protocolBean.getData();
                            for (ProtocolBean.DataDTO dataDTO : data) {
                                // Titles that match no case are skipped, and when a title repeats,
                                // the last entry's id is the one kept.
                                switch (dataDTO.getTitle()) {
                                    case "用户协议":
                                        sp.edit().putString("agreement", dataDTO.getId()).apply();
                                        break;
                                    case "隐私政策":
                                        sp.edit().putString("privacy", dataDTO.getId()).apply();
                                        break;
                                    case "注销须知":
                                        sp.edit().putString("logoutNotice", dataDTO.getId()).apply();
                                        break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed, so a failed request keeps whatever ids are already
                    // stored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
