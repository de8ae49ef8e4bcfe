/*
 * Binds RecordToWordVM to the record screen through a bit mask, so that only views whose LiveData
 * changed are rewritten. onFieldChange sets the bit of the changed slot. executeBindings takes the
 * mask and clears it under the lock, re-registers the three slots, then writes only the flagged
 * views. The value -1 from invalidateAll or setVm redoes every view, including the back listener.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.record_to_word.RecordToWordVM;

/**
 * RecordToWordVM: time -> timer text, msg -> etInfo (one way, the activity writes edits back),
 * record -> btnRecord, back -> ivBack. Per-slot flags, so a timer tick leaves etInfo alone.
 */
public class ActivityRecordToWordBindingImpl extends ActivityRecordToWordBinding {
    private final View v1;
    private final TextView v2;
    private int dirty = -1; // bit n: LiveData slot n changed; -1: everything

    public ActivityRecordToWordBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 5, null, null));
    }

    private ActivityRecordToWordBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 3);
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
        setVm((RecordToWordVM) o);
        return true;
    }
    @Override public void setVm(RecordToWordVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    /**
     * Slot 0 sets bit 1, slot 1 sets bit 2 and slot 2 sets bit 4. The result can never reach -1,
     * so only invalidateAll requests a full pass.
     */
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty |= 1 << slot; } return true; }

    @Override protected void executeBindings() {
        int d;
        // The mask is copied and cleared in one locked step, so a change made during the pass sets
        // a fresh bit for the next one.
        synchronized (this) { d = dirty; dirty = 0; }
        RecordToWordVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.getTime());
        updateLiveDataRegistration(1, vm == null ? null : vm.getMsg());
        updateLiveDataRegistration(2, vm == null ? null : vm.getRecord());
        if (vm == null) return;
        // Example: a timer tick changes slot 0, so d is 1. Only the timer text is set, and etInfo
        // keeps whatever the user typed.
        if ((d & 1) != 0) TextViewBindingAdapter.setText(v2, vm.getTime().getValue());
        if ((d & 2) != 0) TextViewBindingAdapter.setText(etInfo, vm.getMsg().getValue());
        if ((d & 4) != 0) TextViewBindingAdapter.setText(btnRecord, vm.getRecord().getValue());
        // The back listener is attached only on a full rebind, because slot changes alone never
        // make d equal to -1.
        if (d == -1) v1.setOnClickListener(vm::ivBack);
    }
}
