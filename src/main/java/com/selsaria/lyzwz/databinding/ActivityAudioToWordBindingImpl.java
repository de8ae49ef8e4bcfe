/*
 * Binds AudioToWordVM with per-slot dirty bits so a rebind touches only what changed: slot 0 is
 * the title LiveData shown in v2, and slot 1 is msg shown in etInfo. onFieldChange sets the bit of
 * the changed slot. invalidateAll and setVm set every bit, which also rewires the v1 click to
 * ivBack.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.audio_to_word.AudioToWordVM;

/** AudioToWordVM: title -> title text, msg -> etInfo (one way, the activity writes edits back), back -> ivBack. */
public class ActivityAudioToWordBindingImpl extends ActivityAudioToWordBinding {
    private final View v1;
    private final TextView v2;
    private int dirty = -1; // bit n: LiveData slot n changed; -1: everything

    public ActivityAudioToWordBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 4, null, null));
    }

    private ActivityAudioToWordBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 2);
        v1 = (View) b[1];
        v2 = (TextView) b[2];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = -1; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty != 0; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((AudioToWordVM) o);
        return true;
    }
    @Override public void setVm(AudioToWordVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty |= 1 << slot; } return true; }

    @Override protected void executeBindings() {
        int d;
        // Copies and zeroes the bits under the lock, so a change arriving during this pass sets a
        // fresh bit and gets its own rebind.
        synchronized (this) { d = dirty; dirty = 0; }
        AudioToWordVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.getTitle());
        updateLiveDataRegistration(1, vm == null ? null : vm.getMsg());
        if (vm == null) return;
        // Example: when msg changes alone, onFieldChange(1, ...) makes d equal 2. d & 1 is 0, so
        // the title is skipped; d & 2 is 2, so etInfo gets msg; d is not -1, so the listener is
        // left as is.
        if ((d & 1) != 0) TextViewBindingAdapter.setText(v2, vm.getTitle().getValue());
        if ((d & 2) != 0) TextViewBindingAdapter.setText(etInfo, vm.getMsg().getValue());
        if (d == -1) v1.setOnClickListener(vm::ivBack);
    }
}
