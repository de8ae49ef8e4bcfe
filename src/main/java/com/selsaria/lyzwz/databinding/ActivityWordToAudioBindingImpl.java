/*
 * Binds WordToAudioVM to its screen and forwards each lifecycle step to the included remind
 * binding. The constructor passes the views found by id, and the included binding from
 * mapBindings, to the base class, then adopts remindVip as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and on
 * remindVip.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.word_to_audio.WordToAudioVM;

/**
 * WordToAudioVM: msg -> etInfo (one way, the activity writes edits back), back -> ivBack.
 * layout_remind_vip is included in the tagged LinearLayout (slot 2) as slot 4.
 */
public class ActivityWordToAudioBindingImpl extends ActivityWordToAudioBinding {
    /**
     * With 5 binding entries, mapBindings returns an array of length 5 that holds the included
     * binding at index 4.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
    static {
        // Under the view at index 2, the layout_remind_vip include fills index 4 with its own
        // binding.
        INCLUDES.setIncludes(2, new String[] {"layout_remind_vip"}, new int[] {4}, new int[] {R.layout.layout_remind_vip});
    }
    private final View v1;
    private boolean dirty = true;

    public ActivityWordToAudioBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 5, INCLUDES, null));
    }

    private ActivityWordToAudioBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // etInfo and remindVip come from the mapped array. Every other view is looked up by id,
        // and a missing id passes null.
        super(c, root, 1, root.findViewById(R.id.btnSave), root.findViewById(R.id.btnTry),
            root.findViewById(R.id.btnTryDone), root.findViewById(R.id.clTitle), (EditTextWithScrollView) b[3],
            (LayoutRemindVipBinding) b[4], root.findViewById(R.id.rvItem), root.findViewById(R.id.sbTextSize),
            root.findViewById(R.id.scrollView), root.findViewById(R.id.tvEndTime), root.findViewById(R.id.tvImportDoc),
            root.findViewById(R.id.tvStartTime), root.findViewById(R.id.tvTitle), root.findViewById(R.id.viewLine),
            root.findViewById(R.id.viewLine2));
        v1 = (View) b[1];
        // Only indexes 0 to 3 are views. Index 4 holds the included binding, so it is left out of
        // the tag reset.
        for (int i = 0; i < 4; i++) ((View) b[i]).setTag(null);
        setContainedBinding(remindVip);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } remindVip.invalidateAll(); requestRebind(); }
    /**
     * Pending work exists if this flag is set or if the included binding has work of its own.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { if (dirty) return true; } return remindVip.hasPendingBindings(); }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((WordToAudioVM) o);
        return true;
    }
    @Override public void setVm(WordToAudioVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override public void setLifecycleOwner(LifecycleOwner owner) { super.setLifecycleOwner(owner); remindVip.setLifecycleOwner(owner); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        WordToAudioVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.getMsg());
        if (vm != null) {
            TextViewBindingAdapter.setText(etInfo, vm.getMsg().getValue());
            v1.setOnClickListener(vm::ivBack);
        }
        // This runs even without a model, so each pass also brings the included layout up to date.
        executeBindingsOn(remindVip);
    }
}
