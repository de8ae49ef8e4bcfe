/*
 * Binds one click: ivOpenView calls the view model's openVip. setVm or setVariable with the vm id
 * stores the model, notifies observers and invalidates; executeBindings then sets or clears the
 * listener. Nothing observable is watched, so the listener changes only when the model is
 * replaced.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.tools.ToolsVM;

/** ToolsVM: ivOpenView calls openVip. */
public class FragmentToolsBindingImpl extends FragmentToolsBinding {
    private boolean dirty = true;

    public FragmentToolsBindingImpl(DataBindingComponent c, View root) {
        // Collects two tagged views; none is kept in a field, since ivOpenView already comes from
        // the parent's lookup by id.
        this(c, root, mapBindings(c, root, 2, null, null));
    }

    private FragmentToolsBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        // The collected array is used only to clear these tags.
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        // This layout names its variable vm, not viewModel or data, so only that id is accepted.
        if (id != BR.vm) return false;
        setVm((ToolsVM) o);
        return true;
    }
    @Override public void setVm(ToolsVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        ToolsVM vm = mVm;
        // A null model clears the listener, so taps do nothing until a model is set.
        ivOpenView.setOnClickListener(vm == null ? null : vm::openVip);
    }
}
