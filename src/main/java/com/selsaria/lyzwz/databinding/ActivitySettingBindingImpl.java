/*
 * Binds SettingVM to the settings screen. Eight tagged views are taken from mapBindings by index.
 * setVm, or any change in the four watched LiveData slots, sets one dirty flag, and
 * executeBindings then rewrites every view and click listener from the current model.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.setting.SettingVM;

/** SettingVM: avatar, nickName, version, cache; back, cache, cancel-account and logout clicks. */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * Views at indexes 1, 5, 7 and 8 get only click listeners. Index 2 shows the avatar, and 3, 4
     * and 6 show text.
     */
    private final View v1, v5, v7, v8;
    private final ImageFilterView v2;
    private final TextView v3, v4, v6;
    private boolean dirty = true;

    public ActivitySettingBindingImpl(DataBindingComponent c, View root) {
        // The array has 9 entries. Index 0 is not kept in a field, and indexes 1 to 8 fill the
        // fields below.
        this(c, root, mapBindings(c, root, 9, null, null));
    }

    private ActivitySettingBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // 4 is the number of LiveData slots registered in executeBindings.
        super(c, root, 4);
        v1 = (View) b[1];
        v2 = (ImageFilterView) b[2];
        v3 = (TextView) b[3];
        v4 = (TextView) b[4];
        v5 = (View) b[5];
        v6 = (TextView) b[6];
        v7 = (View) b[7];
        v8 = (View) b[8];
        // Every entry is cast to View and its tag cleared, so each of the 9 entries must be
        // non-null.
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((SettingVM) o);
        return true;
    }
    @Override public void setVm(SettingVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        SettingVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.avatarId);
        updateLiveDataRegistration(1, vm == null ? null : vm.nickName);
        updateLiveDataRegistration(2, vm == null ? null : vm.version);
        updateLiveDataRegistration(3, vm == null ? null : vm.cache);
        // Without a model, the four slots are dropped and the views are left as they were.
        if (vm == null) return;
        // The avatar is set through SettingVM.setAvatarId, the same call that
        // ActivityVipBindingImpl uses.
        SettingVM.setAvatarId(v2, vm.avatarId.getValue());
        TextViewBindingAdapter.setText(v3, vm.nickName.getValue());
        TextViewBindingAdapter.setText(v4, vm.version.getValue());
        TextViewBindingAdapter.setText(v6, vm.cache.getValue());
        v1.setOnClickListener(vm::ivBack);
        v5.setOnClickListener(vm::clearCache);
        v7.setOnClickListener(vm::cancelled);
        v8.setOnClickListener(vm::btnLogout);
    }
}
