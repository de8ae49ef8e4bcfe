/*
 * Holds the profile header state as LiveData strings and a VIP flag, and refreshes it from the
 * login JSON saved under Cons.USER_INFO in shared preferences. getUserInfo reads that JSON; with
 * no login it writes logged-out defaults at once, otherwise it requests member info on an IO
 * thread and applies the reply on the main thread, updating the fields and re-saving the returned
 * user. A rejected reply clears the saved login and re-enters getUserInfo to fall back to the
 * defaults. The click handlers check the same preference key to send logged-out users to
 * LoginActivity.
 */
package com.selsaria.lyzwz.my;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.UserInfoBean;
import com.selsaria.lyzwz.login.LoginActivity;
import com.selsaria.lyzwz.utils.MD5;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.selsaria.lyzwz.utils.Utils;
import com.selsaria.lyzwz.vip.VipActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyVM extends BaseVM {
    public MutableLiveData<String> avatarId = new MutableLiveData<>();
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> userLevel = new MutableLiveData<>();
    public MutableLiveData<String> endVip = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVip = new MutableLiveData<>();
    /**
     * Holds only the latest getUserInfo subscription; each call replaces it, and onCleared
     * disposes whichever one is held at that time.
     */
    private Disposable memberInfo;


    public MyVM(Application application) {
        super(application);
        init();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (memberInfo != null) {
            memberInfo.dispose();
        }
    }

    /**
     * Values shown before the first refresh; userLevel here differs from the logged-out text that
     * getUserInfo's else branch writes, so that label changes once a refresh runs without a login.
     */
    private void init() {
        avatarId.setValue("");
        userName.setValue("请登录/注册");
        userLevel.setValue("请登录软件使用");
        endVip.setValue("");
        isVip.setValue(false);
    }

    /**
     * 用户信息
     *
     * @param ivIconAvatar 头像
     * @param url          头像地址
     */
    @BindingAdapter("img")
    public static void setAvatarId(ImageFilterView ivIconAvatar, String url) {
        // Null and empty URLs both load the bundled default avatar, so the empty avatarId set for
        // logged-out users shows the placeholder.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(ivIconAvatar.getContext())
                    .load(url)
                    .into(ivIconAvatar);
        } else {
            Glide.with(ivIconAvatar.getContext())
                    .load(R.mipmap.icon_default_avatar)
                    .into(ivIconAvatar);
        }
    }

    /**
     * 头像点击
     */
    public void avatarClick(View view) {
        // Being logged in means a non-empty saved user JSON; when logged in, tapping the avatar
        // does nothing.
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
        }
    }

    /**
     * 用户名点击
     */
    public void userNameClick(View view) {
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
        }
    }

    public void toVip(View view) {
        // Logged-out users are sent to login first; only a saved login reaches VipActivity.
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
        } else {
            view.getContext().startActivity(new Intent(view.getContext(), VipActivity.class));
        }
    }


    /**
     * Returns a new LiveData on each call that is set only when the request succeeds; with no
     * login, a rejected reply or a failure it stays empty. MyFragment ignores the return value and
     * relies on the shared fields instead.
     */
    public MutableLiveData<UserInfoBean.DataDTO> getUserInfo(Context context) {
        String userInfo = sp.getString(Cons.USER_INFO, "");
        MutableLiveData<UserInfoBean.DataDTO> mutableLiveData = new MutableLiveData<>();
        if (!TextUtils.isEmpty(userInfo)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("appexpId", Cons.APPEXPID);
            // The uid is the id of the saved user, read by parsing the preference JSON into the
            // same DTO type that is written back on success.
            paramMap.put("uid", new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class).getId());
            paramMap.put("facilityId", Utils.getUniqueID(context));
            // The sign is the MD5 digest of a fixed string, so it is the same for every
            // member-info request and does not depend on the other parameters.
            String sign = MD5.getMessageDigest("www.vendor.example/app/member/memberInfo");
            paramMap.put("sign", sign);
            // subscribeOn moves the network call off the main thread, and observeOn brings the
            // result back to it, which LiveData.setValue requires.
            memberInfo = mainService.getUserInfo(paramMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserInfoBean>() {
                        @Override
                        public void accept(UserInfoBean bean) throws Exception {
                            if (bean.getStatusCode() == Cons.SUCCESS_CODE) {
                                mutableLiveData.setValue(bean.getData());
                                userName.setValue(bean.getData().getNickname());
                                avatarId.setValue(bean.getData().getAvatar());
                                // Only an isVip of exactly 1 counts as VIP; any other value, such
                                // as 0, gets the ordinary-user label and a blank expiry.
                                if (bean.getData().getIsVip() == 1) {
                                    userLevel.setValue("超级会员");
                                    // The expiry text is the label prefix followed by vipEndTime
                                    // exactly as the server returned it, with no formatting.
                                    endVip.setValue("有效期至 " + bean.getData().getVipEndTime());
                                    isVip.setValue(true);
                                } else {
                                    userLevel.setValue("普通用户");
                                    endVip.setValue("");
                                    isVip.setValue(false);
                                }
                                // Re-saving keeps the preference current, so screens that read
                                // USER_INFO later, such as settings, see the refreshed nickname
                                // and avatar.
                                sp.edit().putString(Cons.USER_INFO, new Gson().toJson(bean.getData())).apply();
                            } else {
                                ToastUtil.showLong(context, bean.getMessage());
                                // Clearing the saved login first matters: the recursive call then
                                // finds an empty value and takes the logged-out branch instead of
                                // requesting again, and the LiveData returned by the outer call is
                                // never set.
                                sp.edit().putString(Cons.USER_INFO, "").apply();
                                // Shows the logged-out profile.
                                getUserInfo(context);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a network or parse failure the fields keep their previous values
                            // and the saved login is kept.
                            ToastUtil.showLong(context, "获取用户信息失败，请检查网络");
                        }
                    });

        } else {
            // The same values a rejected reply ends up showing through the recursive call.
            avatarId.setValue("");
            userName.setValue("请登录/注册");
            userLevel.setValue("普通用户");
            endVip.setValue("");
            isVip.setValue(false);
        }
        return mutableLiveData;
    }
}
