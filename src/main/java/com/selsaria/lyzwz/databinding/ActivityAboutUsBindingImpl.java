/*
 * Binds an AboutUsVM to the layout: the version LiveData fills v2, and a click on v1 calls ivBack.
 * setVm sets dirty and asks for a rebind through invalidateAll, and onFieldChange sets dirty and
 * returns true so the base class requests one. executeBindings clears dirty, re-registers the
 * observer on version in slot 0, and pushes its current value.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.about_us.AboutUsVM;

/** AboutUsVM: version text; back calls ivBack. */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
    private final View v1;
    private final TextView v2;
    private boolean dirty = true;

    public ActivityAboutUsBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 3, null, null));
    }

    private ActivityAboutUsBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 1);
        v1 = (View) b[1];
        v2 = (TextView) b[2];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((AboutUsVM) o);
        return true;
    }
    @Override public void setVm(AboutUsVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        AboutUsVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.version);
        // With no vm the observer is still dropped above before returning, so clearing the vm
        // stops updates but leaves the old text shown.
        if (vm == null) return;
        TextViewBindingAdapter.setText(v2, vm.version.getValue());
        v1.setOnClickListener(vm::ivBack);
    }
}
