/*
 * Base for the app's data-binding screens: onCreate opens the user-info preferences, reads the
 * stored user, inflates the layout, and gets the view model from the subclass's first type
 * argument. It then builds a loading dialog and finally calls initData. The login fields are
 * re-read on every resume, so isVip and isLogin follow a login or logout made on another screen.
 * user, vmClass and loadingDialog are package-level helpers that BaseFragment reuses.
 */
package com.selsaria.lyzwz.base;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VM extends BaseVM, B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;
    protected SharedPreferences sp;
    public boolean isVip;
    public boolean isLogin;
    public String userAccount;
    public Dialog loadingDialog;
    public MutableLiveData<Boolean> showFinishDialog = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hideFinishDialog = new MutableLiveData<>(false);

    public abstract int getContentViewId();

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        readUser();
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.setLifecycleOwner(this);
        // Scoped to this activity, so a fragment that asks ViewModelProvider(requireActivity())
        // for the same class gets this very instance.
        viewModel = new ViewModelProvider(this).get(vmClass(getClass()));
        loadingDialog = loadingDialog(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        readUser();
    }

    private void readUser() {
        JSONObject user = user(sp);
        isLogin = user != null;
        // optInt gives 0 for a missing key, so only an explicit 1 marks a VIP.
        isVip = isLogin && user.optInt("isVip") == 1;
        userAccount = isLogin ? user.optString("account") : "";
    }

    /** The logged-in user as stored by login, or null when logged out. */
    static JSONObject user(SharedPreferences sp) {
        String user = sp.getString(Cons.USER_INFO, "");
        try {
            // An empty or absent entry means logged out, and JSON that fails to parse is treated
            // the same way.
            return TextUtils.isEmpty(user) ? null : new JSONObject(user);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The first type argument of the screen's base class: its view model. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> vmClass(Class<?> screen) {
        // Climbs past subclasses that declare no type arguments; e.g. for class A :
        // BaseActivity<XVM, XBinding> it stops at A and returns XVM.
        while (!(screen.getGenericSuperclass() instanceof ParameterizedType)) {
            screen = screen.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
