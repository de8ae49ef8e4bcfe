/*
 * Binds an AdviseVM to an input form: content and contact LiveData fill v2 and v3, edits in those
 * views flow back through text watchers, v1 calls ivBack and v4 calls submit. Both directions meet
 * in executeBindings, which runs after setVm or a LiveData change marks the binding dirty. It
 * re-registers the two observers in slots 0 and 1 before writing values.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.advise.AdviseVM;

/** AdviseVM: content and contact (two-way); back and submit clicks. */
public class ActivityAdviseBindingImpl extends ActivityAdviseBinding {
    private final View v1, v4;
    private final TextView v2, v3;
    private boolean dirty = true;

    public ActivityAdviseBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 5, null, null));
    }

    private ActivityAdviseBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 2);
        v1 = (View) b[1];
        v2 = (TextView) b[2];
        v3 = (TextView) b[3];
        v4 = (View) b[4];
        for (Object v : b) ((View) v).setTag(null);
        // The watcher writes each edit into content only while a vm is bound. The resulting
        // LiveData change sets dirty and rebinds, and TextViewBindingAdapter.setText skips text
        // equal to what the view shows, so the round trip does not loop.
        TextViewBindingAdapter.setTextWatcher(v2, null, null, null, () -> { if (mVm != null) mVm.content.setValue(TextViewBindingAdapter.getTextString(v2)); });
        TextViewBindingAdapter.setTextWatcher(v3, null, null, null, () -> { if (mVm != null) mVm.contact.setValue(TextViewBindingAdapter.getTextString(v3)); });
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((AdviseVM) o);
        return true;
    }
    @Override public void setVm(AdviseVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        AdviseVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.content);
        updateLiveDataRegistration(1, vm == null ? null : vm.contact);
        // With no vm the observers are dropped above, but text and click listeners from the last
        // vm stay on the views.
        if (vm == null) return;
        TextViewBindingAdapter.setText(v2, vm.content.getValue());
        TextViewBindingAdapter.setText(v3, vm.contact.getValue());
        v1.setOnClickListener(vm::ivBack);
        v4.setOnClickListener(vm::submit);
    }
}
