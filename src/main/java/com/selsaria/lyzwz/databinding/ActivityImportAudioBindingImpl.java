/*
 * Binds the bound ImportAudioVM's ivBack to clicks on v1 and nothing else. No LiveData is observed
 * (0 slots, onFieldChange false), so executeBindings runs only after setVm or invalidateAll set
 * dirty and request a rebind.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.import_audio.ImportAudioVM;

/** ImportAudioVM: the back image calls ivBack. */
public class ActivityImportAudioBindingImpl extends ActivityImportAudioBinding {
    private final View v1;
    private boolean dirty = true;

    public ActivityImportAudioBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 2, null, null));
    }

    private ActivityImportAudioBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (View) b[1];
        // Clears each mapped view's tag after b has been filled from those tags.
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((ImportAudioVM) o);
        return true;
    }
    @Override public void setVm(ImportAudioVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        // With a null vm the call is skipped, so v1 keeps whatever listener an earlier vm set.
        if (mVm != null) v1.setOnClickListener(mVm::ivBack);
    }
}
