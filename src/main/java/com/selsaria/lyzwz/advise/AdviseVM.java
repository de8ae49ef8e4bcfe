/*
 * Collects feedback text and an optional contact from LiveData the layout fills and posts them
 * with the app id, adding the user id when user info is stored in preferences. The request runs on
 * an IO thread and its result is handled on the main thread, where a success code sets backSuccess
 * so the screen closes.
 */
package com.selsaria.lyzwz.advise;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.BaseResponse;
import com.selsaria.lyzwz.data.UserInfoBean;
import com.selsaria.lyzwz.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AdviseVM extends BaseVM {
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();
    public MutableLiveData<String> contact = new MutableLiveData<>();

    public AdviseVM(@NonNull Application application) {
        super(application);
        backSuccess.setValue(false);
    }

    public void ivBack(View view) {
        backSuccess.setValue(true);
    }

    public void submit(View view) {
        // Null, empty or whitespace-only content stops here with a toast and sends no request; for
        // example, "   " trims to empty.
        if (content.getValue() == null || content.getValue().trim().isEmpty()) {
            ToastUtil.showLong(mApp, "请输入您的意见或建议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("appexpId", Cons.APPEXPID);
        map.put("content", content.getValue().trim());
        // Contact is optional: null becomes an empty string, so the map always holds the key.
        map.put("contact", contact.getValue() == null ? "" : contact.getValue().trim());
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)) {
            // The stored user info is parsed as UserInfoBean.DataDTO JSON; with nothing stored,
            // the uid key is left out.
            map.put("uid", new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class).getId());
        }
        mainService.feedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        ToastUtil.showLong(mApp, response.getMessage());
                        // A non-success response leaves the screen open with the server's message
                        // shown, so the user can submit again.
                        if (response.getStatusCode() == Cons.SUCCESS_CODE) {
                            backSuccess.setValue(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showLong(mApp, "提交失败，请稍后再试");
                    }
                });
    }
}
