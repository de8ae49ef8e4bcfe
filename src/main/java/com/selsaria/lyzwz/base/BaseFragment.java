/*
 * Fragment counterpart of BaseActivity. onCreateView reads the stored user, inflates the binding,
 * gets a fragment-scoped view model from the first type argument and makes a loading dialog.
 * onViewCreated then sets up the status bar and calls initData. Login fields are refreshed on
 * resume and whenever the fragment is shown or hidden.
 */
package com.selsaria.lyzwz.base;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

public abstract class BaseFragment<VM extends BaseVM, B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected VM viewModel;
    protected SharedPreferences sp;
    public boolean isVip;
    public boolean isLogin;
    public String userAccount;
    public Dialog loadingDialog;

    public abstract int getContentViewId();

    public void initData() {
    }

    /** Sets up the status bar; each tab picks dealCommon or dealCommonBase. */
    public void initImmersionBar() {
    }

    /** Transparent status bar with dark icons, content drawn under it. */
    public void dealCommon() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /** White status bar with dark icons, content kept below it. */
    public void dealCommonBase() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sp = requireContext().getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        readUser();
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        // Tied to the view's lifecycle rather than the fragment's, so binding observers stop when
        // the view is destroyed even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Keyed to this fragment, not the activity; a fragment that needs the activity's model
        // must ask ViewModelProvider(requireActivity()) itself.
        viewModel = new ViewModelProvider(this).get(BaseActivity.<VM>vmClass(getClass()));
        loadingDialog = BaseActivity.loadingDialog(requireContext());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        // Runs after onCreateView, so binding and viewModel are already set when subclasses wire
        // up their views.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        readUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched with show and hide get no new onResume, so this keeps their login fields
        // current.
        readUser();
    }

    private void readUser() {
        JSONObject user = BaseActivity.user(sp);
        isLogin = user != null;
        isVip = isLogin && user.optInt("isVip") == 1;
        userAccount = isLogin ? user.optString("account") : "";
    }
}
