/*
 * Wires two clickable views to HomeVM methods. setViewModel or setVariable stores the model and
 * calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings later
 * clears the flag and sets or removes the two click listeners. No observable data is watched, so
 * the listeners change only when the view model is replaced.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.home.HomeVM;

/** HomeVM: the two buttons call recordToWord and allAudio. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private final View v1, v2;
    private boolean dirty = true;

    public FragmentHomeBindingImpl(DataBindingComponent c, View root) {
        // Collects three tagged views into an array; slots 1 and 2 are the clickable views kept in
        // v1 and v2.
        this(c, root, mapBindings(c, root, 3, null, null));
    }

    private FragmentHomeBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (View) b[1];
        v2 = (View) b[2];
        // Each collected view's tag is cleared now that the binding holds the references it needs.
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        // Forces a first bind, so even a binding that never gets a view model runs executeBindings
        // once and leaves both views without listeners.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        // Any other variable id returns false so the caller knows this layout does not declare it.
        if (id != BR.viewModel) return false;
        setViewModel((HomeVM) o);
        return true;
    }
    @Override public void setViewModel(HomeVM viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        // Cleared before the model is read, so a setViewModel arriving during this bind marks the
        // binding dirty again and is not lost.
        synchronized (this) { dirty = false; }
        HomeVM vm = mViewModel;
        // With a null view model both listeners are removed rather than left pointing at a
        // previous model.
        v1.setOnClickListener(vm == null ? null : vm::recordToWord);
        v2.setOnClickListener(vm == null ? null : vm::allAudio);
    }
}
