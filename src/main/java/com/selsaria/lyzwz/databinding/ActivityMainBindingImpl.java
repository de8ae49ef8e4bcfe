/*
 * Binds MainVM to the main screen. setViewModel stores the model and asks for a rebind, and
 * executeBindings then registers fmTitle and isDeal in slots 0 and 1 and writes the title, the
 * deal text and the deal listener. A change in either slot sets the same single flag, so each pass
 * rewrites all three.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.main.MainVM;

/** MainVM: fmTitle -> tvTitle; tvDeal shows "完成" in manage mode (isDeal), else "管理", and calls deal. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * One flag covers both slots. It starts true so the first pass binds everything.
     */
    private boolean dirty = true;

    public ActivityMainBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 3, null, null));
    }

    private ActivityMainBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 2);
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.viewModel) return false;
        setViewModel((MainVM) o);
        return true;
    }
    @Override public void setViewModel(MainVM viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        // The flag is cleared before the model is read, so a change arriving during the pass sets
        // it again and leads to another rebind.
        synchronized (this) { dirty = false; }
        MainVM vm = mViewModel;
        updateLiveDataRegistration(0, vm == null ? null : vm.fmTitle);
        updateLiveDataRegistration(1, vm == null ? null : vm.isDeal);
        // With no model, both slots are unregistered and the views keep their last text and
        // listener.
        if (vm == null) return;
        TextViewBindingAdapter.setText(tvTitle, vm.fmTitle.getValue());
        // A null isDeal counts as false, so the button keeps the second label until isDeal holds
        // true.
        TextViewBindingAdapter.setText(tvDeal, Boolean.TRUE.equals(vm.isDeal.getValue()) ? "完成" : "管理");
        tvDeal.setOnClickListener(vm::deal);
    }
}
