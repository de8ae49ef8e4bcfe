/*
 * Binds VipVM to the VIP screen in both directions. executeBindings watches five LiveData slots
 * and writes the avatar, name, level, pay-method selection, agreement box and four click
 * listeners. A listener set in the constructor sends each change of the box's checked state back
 * into cbXy. Any slot change sets one dirty flag, so each pass rewrites every view.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.setting.SettingVM;
import com.selsaria.lyzwz.vip.VipVM;

/** VipVM: avatar, name, level, selected pay type (1 Ali, 2 WeChat), agreement box (two-way); back, agreements, pay clicks. */
public class ActivityVipBindingImpl extends ActivityVipBinding {
    /**
     * Indexes 1 and 8 to 10 only get click listeners. Indexes 5 and 6 are the pay rows that are
     * marked as selected.
     */
    private final View v1, v5, v6, v8, v9, v10;
    private final ImageFilterView v2;
    private final TextView v3, v4;
    private final CompoundButton v7;
    private boolean dirty = true;

    public ActivityVipBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 11, null, null));
    }

    private ActivityVipBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 5);
        v1 = (View) b[1];
        v2 = (ImageFilterView) b[2];
        v3 = (TextView) b[3];
        v4 = (TextView) b[4];
        v5 = (View) b[5];
        v6 = (View) b[6];
        v7 = (CompoundButton) b[7];
        v8 = (View) b[8];
        v9 = (View) b[9];
        v10 = (View) b[10];
        for (Object v : b) ((View) v).setTag(null);
        // This listener is set once, not on each rebind. It reads mVm when the event fires, so
        // toggling the box while no model is set writes nothing.
        CompoundButtonBindingAdapter.setListeners(v7, null, () -> { if (mVm != null) mVm.cbXy.setValue(v7.isChecked()); });
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.vm) return false;
        setVm((VipVM) o);
        return true;
    }
    @Override public void setVm(VipVM vm) { mVm = vm; notifyPropertyChanged(BR.vm); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        // The flag is cleared before the model is read, so a cbXy write-back made during the pass
        // queues another rebind.
        synchronized (this) { dirty = false; }
        VipVM vm = mVm;
        updateLiveDataRegistration(0, vm == null ? null : vm.avatarId);
        updateLiveDataRegistration(1, vm == null ? null : vm.userName);
        updateLiveDataRegistration(2, vm == null ? null : vm.userLevel);
        updateLiveDataRegistration(3, vm == null ? null : vm.payType);
        updateLiveDataRegistration(4, vm == null ? null : vm.cbXy);
        if (vm == null) return;
        SettingVM.setAvatarId(v2, vm.avatarId.getValue());
        TextViewBindingAdapter.setText(v3, vm.userName.getValue());
        TextViewBindingAdapter.setText(v4, vm.userLevel.getValue());
        // payType is compared as a string: "1" selects v5 and "2" selects v6. A null or any other
        // value leaves both rows unselected.
        v5.setSelected("1".equals(vm.payType.getValue()));
        v6.setSelected("2".equals(vm.payType.getValue()));
        // A null cbXy unchecks the box. setChecked only changes the box when its state differs, so
        // the write-back listener cannot start an endless loop.
        CompoundButtonBindingAdapter.setChecked(v7, Boolean.TRUE.equals(vm.cbXy.getValue()));
        v1.setOnClickListener(vm::ivBack);
        v8.setOnClickListener(vm::xy);
        v9.setOnClickListener(vm::vipXy);
        v10.setOnClickListener(vm::btnPayClick);
    }
}
