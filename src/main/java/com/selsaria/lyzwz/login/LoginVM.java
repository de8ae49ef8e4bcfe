/*
 * Drives phone-code login and WeChat login for the login screen through data-bound LiveData fields
 * and click handlers. getCode requests a verification code and starts a 60-second countdown that
 * rewrites the button label. login checks the code with the server and, only when that succeeds,
 * calls the private login, which posts the phone account with device details. loginWx posts a
 * WeChat code to the same login endpoint. On success both paths store the returned user data as
 * JSON in shared preferences and set loginSuccess, which the activity observes to close itself.
 */
package com.selsaria.lyzwz.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selsaria.lyzwz.MyApplication;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.BaseResponse;
import com.selsaria.lyzwz.data.LoginBean;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.selsaria.lyzwz.utils.Utils;
import com.selsaria.lyzwz.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LoginVM extends BaseVM {

  public MutableLiveData<String> phone = new MutableLiveData<>();
  public MutableLiveData<String> code = new MutableLiveData<>();
  /**
   * Holds the code button label: the get_code string when idle, otherwise the remaining seconds
   * such as "59s". getCode compares against it to tell whether a countdown is running.
   */
  public MutableLiveData<String> getCode = new MutableLiveData<>();
  /**
   * Agreement checkbox state; login and LoginWx both stop with a toast while it is false.
   */
  public MutableLiveData<Boolean> cbXy = new MutableLiveData<>();
  public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
  public MutableLiveData<Boolean> finishSuccess = new MutableLiveData<>();
  /**
   * Replaced by each new countdown; onCleared cancels the latest one so it stops ticking once the
   * view model is cleared.
   */
  private CountTimer countTimer;
  private Application mApplication;

  public LoginVM(Application application) {
    super(application);
    mApplication = application;
    getCode.setValue(application.getResources().getString(R.string.get_code));
    // Setting every Boolean flag here keeps them non-null, so the unboxing in login and LoginWx
    // does not fail on an untouched checkbox.
    cbXy.setValue(false);
    loginSuccess.setValue(false);
    finishSuccess.setValue(false);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    if (countTimer != null) {
      countTimer.cancel();
    }
  }

  public void getCode(View view) {
    // Acts only while the label shows the idle text, so taps during a countdown are ignored.
    if (Objects.equals(getCode.getValue(), mApplication.getResources().getString(R.string.get_code))) {
      ToastUtil.showLong(mApplication, "获取验证码");
      // Requires exactly 11 characters. The countdown starts before the request is sent, so the
      // button is locked while the request is in flight.
      if (phone.getValue() != null && phone.getValue().length() == 11) {
        countTimer = new CountTimer(60 * 1000, 1000);
        countTimer.start();
        Map<String, String> map = new HashMap<>();
        map.put("appexpId", Cons.APPEXPID);
        map.put("type", "3");
        map.put("account", phone.getValue());
        mainService.sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                  @Override
                  public void accept(BaseResponse response) throws Exception {
                    if (response.getStatusCode() == Cons.SUCCESS_CODE) {
                      ToastUtil.showLong(mApplication, response.getMessage());
                    } else {
                      ToastUtil.showLong(mApplication, response.getMessage());
                    }
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    ToastUtil.showLong(mApplication, "获取验证码失败，请检查网络");
                    // cancel stops further ticks, and the direct onFinish call puts the idle label
                    // back so a new code can be requested at once.
                    countTimer.cancel();
                    countTimer.onFinish();
                  }
                });
      } else {
        ToastUtil.showLong(mApplication, "请输入手机号");
      }

    }
  }

  public void xieyi(View view) {
    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
    intent.putExtra("id", sp.getString("agreement", ""));
    intent.putExtra("title", "用户协议");
    view.getContext().startActivity(intent);
  }

  public void yinsi(View view) {
    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
    intent.putExtra("id", sp.getString("privacy", ""));
    intent.putExtra("title", "隐私政策");
    view.getContext().startActivity(intent);
  }

  public void login(View view) {
    // Checks run in the order phone, code, agreement, and each stops at its first failure with a
    // toast.
    if (TextUtils.isEmpty(this.phone.getValue())) {
      ToastUtil.showLong(mApplication, "请输入手机号");
      return;
    }
    if (TextUtils.isEmpty(this.code.getValue())) {
      ToastUtil.showLong(mApplication, "请填写验证码");
      return;
    }
    if (!cbXy.getValue()) {
      ToastUtil.showLong(mApplication, "请阅读并同意用户协议和隐私政策");
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("appexpId", Cons.APPEXPID);
    map.put("type", "3");
    map.put("account", this.phone.getValue());
    map.put("code", this.code.getValue());
    // An 11-character phone is required before the code is checked; a shorter or longer one only
    // shows a toast.
    if ((phone.getValue() != null && phone.getValue().length() == 11) && code.getValue() != null) {
      mainService.checkCode(map)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Exception {
                  // The server message is shown for any status; only SUCCESS_CODE leads on to the
                  // account login.
                  ToastUtil.showLong(mApplication, baseResponse.getMessage());
                  if (baseResponse.getStatusCode() == Cons.SUCCESS_CODE) {
                    login(view.getContext());
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  ToastUtil.showLong(mApplication, "登录失败，请检查网络");
                }
              });
    } else {
      ToastUtil.showLong(mApplication, "请输入正确的手机号");
    }
  }

  /**
   * Second step of phone login, run only after checkCode succeeds. It identifies the device by its
   * unique ID and name and sends the phone as the account, without the code.
   */
  private void login(Context context) {
    Map<String, String> map = new HashMap<>();
    map.put("appexpId", Cons.APPEXPID);
    map.put("facilityId", Utils.getUniqueID(context));
    map.put("facilityName", Utils.getDeviceName());
    map.put("account", phone.getValue());
    map.put("pmentType", "ANDROID");
    mainService.login(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<LoginBean>() {
              @Override
              public void accept(LoginBean loginBean) throws Exception {
                if (loginBean.getStatusCode() == Cons.SUCCESS_CODE) {
                  // The JSON is stored under USER_INFO before loginSuccess flips, so the value is
                  // already in the preferences when the activity's observer calls finish.
                  sp.edit().putString(Cons.USER_INFO, new Gson().toJson(loginBean.getData())).apply();
                  loginSuccess.setValue(true);
                } else {
                  // A non-success response clears USER_INFO to an empty string.
                  sp.edit().putString(Cons.USER_INFO, "").apply();
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                sp.edit().putString(Cons.USER_INFO, "").apply();
              }
            });
  }

  /**
   * Called from LoginActivity's receiver callback with the code it received. It sends that code in
   * place of an account to the same login endpoint that the phone path uses.
   */
  public void loginWx(Context context, String code) {
    Map<String, String> map = new HashMap<>();
    map.put("appexpId", Cons.APPEXPID);
    map.put("facilityId", Utils.getUniqueID(context));
    map.put("facilityName", Utils.getDeviceName());
    map.put("code", code);
    map.put("pmentType", "ANDROID");
    mainService.login(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<LoginBean>() {
              @Override
              public void accept(LoginBean loginBean) throws Exception {
                if (loginBean.getStatusCode() == Cons.SUCCESS_CODE) {
                  sp.edit().putString(Cons.USER_INFO, new Gson().toJson(loginBean.getData())).apply();
                  loginSuccess.setValue(true);
                  // The toasts here use the passed context, which is the activity.
                  ToastUtil.showLong(context, "登录成功");
                } else {
                  sp.edit().putString(Cons.USER_INFO, "").apply();
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                ToastUtil.showLong(context, "登录失败，请稍后再试");
                sp.edit().putString(Cons.USER_INFO, "").apply();
                loginSuccess.setValue(true);
              }
            });
  }

  /**
   * Counts down the code button label. It is created in a click handler on the main thread, so its
   * callbacks run there and can set LiveData values directly.
   */
  class CountTimer extends CountDownTimer {
    private StringBuffer sb = new StringBuffer();

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Rounds the remaining time to whole seconds, then subtracts one. For example, 59,990 ms
      // rounds to 60 and shows "59s", while 1,200 ms rounds to 1 and shows "0s".
      int time = (int) (Math.round((double) millisUntilFinished / 1000) - 1);
      sb = new StringBuffer();
      sb.append(time);
      sb.append("s");
      getCode.setValue(sb.toString());
    }

    @Override
    public void onFinish() {
      // Restores the idle label, which lets getCode send a new request.
      getCode.setValue(mApplication.getResources().getString(R.string.get_code));

    }
  }


  public void LoginWx(View view) {
    if (!cbXy.getValue()) {
      ToastUtil.showLong(mApplication, "请阅读并同意用户协议和隐私政策");
      return;
    }
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // The package name is sent as the request's state value.
    req.state = view.getContext().getPackageName();
    MyApplication.mWXAPI.sendReq(req);
  }

  public void ivBackClick(View view) {
    // Both back controls raise the same flag, and the activity finishes when it is true.
    finishSuccess.setValue(true);
  }

  public void tvBackClick(View view) {
    finishSuccess.setValue(true);
  }

}
