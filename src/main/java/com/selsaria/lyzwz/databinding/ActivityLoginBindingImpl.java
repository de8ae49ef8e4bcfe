/*
 * Binds a LoginVM to the login form through four observed LiveData slots: phone (0) and code (1)
 * are two-way with v3 and v4, getCode (2) is text shown in v5, and cbXy (3) is two-way with the
 * check box v7. Edits come back through the watchers and the check listener set in the
 * constructor. Changes from the model arrive through onFieldChange, which sets dirty so that
 * executeBindings rewrites all four values and all seven click listeners.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.login.LoginVM;

/** LoginVM: phone, code (two-way), getCode text, agreement box (two-way); seven clicks. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private final View v1, v2, v6, v8, v9, v10;
    private final TextView v3, v4, v5;
    private final CompoundButton v7;
    /**
     * A single flag covers all four slots, so any one change repeats the whole pass.
     */
    private boolean dirty = true;

    public ActivityLoginBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 11, null, null));
    }

    private ActivityLoginBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 4);
        v1 = (View) b[1];
        v2 = (View) b[2];
        v3 = (TextView) b[3];
        v4 = (TextView) b[4];
        v5 = (TextView) b[5];
        v6 = (View) b[6];
        v7 = (CompoundButton) b[7];
        v8 = (View) b[8];
        v9 = (View) b[9];
        v10 = (View) b[10];
        for (Object v : b) ((View) v).setTag(null);
        // Each watcher writes to the model only while a vm is bound; edits made with no vm change
        // the view alone.
        TextViewBindingAdapter.setTextWatcher(v3, null, null, null, () -> { if (mViewModel != null) mViewModel.phone.setValue(TextViewBindingAdapter.getTextString(v3)); });
        TextViewBindingAdapter.setTextWatcher(v4, null, null, null, () -> { if (mViewModel != null) mViewModel.code.setValue(TextViewBindingAdapter.getTextString(v4)); });
        CompoundButtonBindingAdapter.setListeners(v7, null, () -> { if (mViewModel != null) mViewModel.cbXy.setValue(v7.isChecked()); });
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.viewModel) return false;
        setViewModel((LoginVM) o);
        return true;
    }
    @Override public void setViewModel(LoginVM viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        LoginVM vm = mViewModel;
        updateLiveDataRegistration(0, vm == null ? null : vm.phone);
        updateLiveDataRegistration(1, vm == null ? null : vm.code);
        updateLiveDataRegistration(2, vm == null ? null : vm.getCode);
        updateLiveDataRegistration(3, vm == null ? null : vm.cbXy);
        if (vm == null) return;
        TextViewBindingAdapter.setText(v3, vm.phone.getValue());
        TextViewBindingAdapter.setText(v4, vm.code.getValue());
        TextViewBindingAdapter.setText(v5, vm.getCode.getValue());
        // Boolean.TRUE.equals treats a null cbXy as unchecked, so an unset value shows an empty
        // box without unboxing null.
        CompoundButtonBindingAdapter.setChecked(v7, Boolean.TRUE.equals(vm.cbXy.getValue()));
        v1.setOnClickListener(vm::ivBackClick);
        v2.setOnClickListener(vm::tvBackClick);
        // v5 both shows the getCode text and, on click, calls the getCode method; the LiveData
        // field and the method share a name but are distinct members.
        v5.setOnClickListener(vm::getCode);
        v6.setOnClickListener(vm::login);
        v8.setOnClickListener(vm::xieyi);
        v9.setOnClickListener(vm::yinsi);
        v10.setOnClickListener(vm::LoginWx);
    }
}
