/*
 * Hosts the login screen and closes it once its view model reports a finished login or a back tap.
 * initData binds the view model and observes its two Boolean flags, calling finish on true. It
 * also mirrors the agreement checkbox into shared preferences. Finally it registers a broadcast
 * receiver whose callback passes a received code to the view model's WeChat login, and onDestroy
 * unregisters that receiver.
 */
package com.selsaria.lyzwz.login;

import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseActivity<LoginVM, ActivityLoginBinding> {
  private LoginSuccessWxReceiver loginSuccessWxReceiver;

  @Override
  public void initData() {
    super.initData();
    binding.setViewModel(viewModel);
    // The view model starts both the login flag and the back flag at false, so their first
    // delivered values do not close the screen.
    viewModel.loginSuccess.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        if (aBoolean) {
          finish();
        }

      }
    });
    viewModel.finishSuccess.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        if (aBoolean) {
          finish();
        }

      }
    });
    viewModel.cbXy.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        // Every checkbox change is written under the privacy flag key, including the initial
        // false.
        sp.edit().putBoolean(Cons.FLAG_USER_PRIVACY, aBoolean).apply();
      }
    });

    loginSuccessWxReceiver = new LoginSuccessWxReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(Cons.loginSuccessWx);
    // Not exported, so broadcasts sent by other apps are not delivered to this receiver.
    ContextCompat.registerReceiver(this, loginSuccessWxReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    loginSuccessWxReceiver.setCallBackListener(new LoginSuccessWxReceiver.CallBack() {
      @Override
      public void callBack(String code) {
        viewModel.loginWx(LoginActivity.this, code);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initData, so the receiver does not outlive the activity.
    unregisterReceiver(loginSuccessWxReceiver);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_login;
  }
}
