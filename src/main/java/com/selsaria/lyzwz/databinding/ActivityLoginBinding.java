/*
 * Base binding for the LoginVM layout. The bound model is named mViewModel, so setVariable keys on
 * BR.viewModel rather than BR.vm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.login.LoginVM;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @Bindable protected LoginVM mViewModel;

    protected ActivityLoginBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setViewModel(LoginVM viewModel);
}
