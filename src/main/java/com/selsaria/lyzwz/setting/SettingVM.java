/*
 * Backs the settings screen: it shows the app version, the cache size, and the saved user's
 * nickname and avatar, read once at construction from the login JSON in shared preferences. Logout
 * and account cancellation each require a saved login, ask for confirmation through a dialog, then
 * send a request off the main thread; on success they clear the saved login and set backSuccess so
 * SettingActivity finishes. Clearing the cache also waits for confirmation and then recomputes the
 * displayed size. Both request subscriptions are disposed when the view model is cleared.
 */
package com.selsaria.lyzwz.setting;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsaria.lyzwz.MyApplication;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.BaseResponse;
import com.selsaria.lyzwz.data.UserInfoBean;
import com.selsaria.lyzwz.utils.CacheDataManager;
import com.selsaria.lyzwz.utils.DialogUtil;
import com.selsaria.lyzwz.utils.MD5;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.selsaria.lyzwz.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingVM extends BaseVM {
    /**
     * Close signal observed by SettingActivity; after construction it is only ever set to true.
     */
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    public MutableLiveData<String> nickName = new MutableLiveData<>();
    public MutableLiveData<String> cache = new MutableLiveData<>();
    public MutableLiveData<String> version = new MutableLiveData<>();
    public MutableLiveData<String> avatarId = new MutableLiveData<>();
    private Disposable logout;
    /**
     * Holds the account-cancellation request so onCleared can dispose it; a second request
     * replaces the reference.
     */
    private Disposable cancelled;


    public SettingVM(Application application) {
        super(application);
        init();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (logout != null) {
            logout.dispose();
        }
        if (cancelled != null) {
            cancelled.dispose();
        }
    }

    /**
     * Runs once per view model, so nickName and avatarId reflect the saved login at that moment
     * and are not refreshed afterwards.
     */
    private void init() {
        // Produces "V" followed by whatever getVersion returns.
        version.setValue("V" + MyApplication.INSTANCE.getVersion());
        backSuccess.setValue(false);
        // The size text is computed by CacheDataManager and shown as given.
        cache.setValue(CacheDataManager.getTotalCacheSize(mApp));

        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoBean.DataDTO data = new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class);
            nickName.setValue(data.getNickname());
            avatarId.setValue(data.getAvatar());
        } else {
            nickName.setValue("请登录/注册");
            avatarId.setValue("");
        }
    }

    /**
     * 用户信息
     *
     * @param ivIconAvatar 头像
     * @param url          头像地址
     */
    @BindingAdapter("img")
    public static void setAvatarId(ImageFilterView ivIconAvatar, String url) {
        // Same fallback as MyVM.setAvatarId: null or empty URLs load the bundled default avatar.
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
     * Setting backSuccess to true is what closes the screen, since SettingActivity finishes on it.
     */
    public void ivBack(View view) {
        backSuccess.setValue(true);
    }

    public void btnLogout(View view) {
        // The login check runs before the dialog, so logged-out users get a toast and never see
        // the confirmation.
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            ToastUtil.show(view.getContext(), "您还未登录，请先登录");
            return;
        }
        DialogUtil.showCustomDialog(view.getContext(), view.getContext().getResources().getString(R.string.is_logout), new DialogUtil.CustomListener() {
            @Override
            public void customListener() {
                // userInfo is the value captured by the check above, read before the dialog
                // opened, not re-read on confirmation.
                if (!TextUtils.isEmpty(userInfo)) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("appexpId", Cons.APPEXPID);
                    paramMap.put("uid", new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class).getId());
                    paramMap.put("facilityId", Utils.getUniqueID(view.getContext()));
                    // As in MyVM, the sign is the digest of a fixed string tied to this endpoint
                    // alone.
                    String sign = MD5.getMessageDigest("www.vendor.example/app/member/logout");
                    paramMap.put("sign", sign);
                    logout = mainService.logout(paramMap).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse bean) throws Exception {
                                    if (bean.getStatusCode() == Cons.SUCCESS_CODE) {
                                        // Clearing the saved login is what makes MyFragment show
                                        // the logged-out profile when it resumes, because its
                                        // refresh then finds no user.
                                        sp.edit().putString(Cons.USER_INFO, "").apply();
                                        ToastUtil.showLong(view.getContext(), "退出成功");
                                        // Only avatarId is reset here; nickName keeps its old
                                        // value until the screen closes.
                                        avatarId.setValue("");
                                        backSuccess.setValue(true);
                                    } else {
                                        // On a rejected reply the saved login is kept and the
                                        // screen stays open.
                                        ToastUtil.showLong(view.getContext(), bean.getMessage());
                                    }

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtil.showLong(view.getContext(), "退出失败，请检查网络");
                                }
                            });

                } else {
                    ToastUtil.showLong(view.getContext(), "您还未登录");
                }
            }
        });


    }

    /**
     * Nothing is deleted until the user confirms in the dialog.
     */
    public void clearCache(View view) {
        DialogUtil.showCustomDialog(view.getContext(), "确定要清除缓存吗？", new DialogUtil.CustomListener() {
            @Override
            public void customListener() {
                CacheDataManager.clearAllCache(mApp);
                // Recomputing after the clear shows whatever size remains rather than assuming
                // zero.
                cache.setValue(CacheDataManager.getTotalCacheSize(mApp));
                ToastUtil.showLong(mApp, "清除缓存成功");
            }
        });
    }

    /**
     * Follows the logout flow but uses a dedicated cancellation dialog and a different endpoint;
     * unlike logout it leaves avatarId unchanged.
     */
    public void cancelled(View view) {
        String userInfo = sp.getString(Cons.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            ToastUtil.showLong(view.getContext(), "您还未登录，请先登录");
            return;
        }


        DialogUtil.initCancelDialog(view.getContext(), new DialogUtil.CustomListener() {
            @Override
            public void customListener() {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("appexpId", Cons.APPEXPID);
                // The uid comes from the userInfo captured by the check above, not from a fresh
                // read at confirmation time.
                paramMap.put("uid", new Gson().fromJson(userInfo, UserInfoBean.DataDTO.class).getId());
                paramMap.put("facilityId", Utils.getUniqueID(view.getContext()));
                String sign = MD5.getMessageDigest("www.vendor.example/app/member/cancelled");
                paramMap.put("sign", sign);
                cancelled = mainService.cancelled(paramMap).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse bean) throws Exception {
                                if (bean.getStatusCode() == Cons.SUCCESS_CODE) {
                                    ToastUtil.showLong(view.getContext(), "注销成功");
                                    // Clearing the login and then setting backSuccess closes
                                    // settings; MyFragment falls back to the logged-out profile on
                                    // its next refresh.
                                    sp.edit().putString(Cons.USER_INFO, "").apply();
                                    backSuccess.setValue(true);
                                } else {
                                    ToastUtil.showLong(view.getContext(), bean.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request leaves the saved login untouched and the screen
                                // open.
                                ToastUtil.showLong(view.getContext(), "注销失败，请检查网络");
                            }
                        });
            }
        });
    }
}
