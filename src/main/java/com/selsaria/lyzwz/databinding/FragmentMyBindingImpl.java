/*
 * Shows a profile header driven by five LiveData fields of MyVM and wires three click handlers to
 * it. setViewModel stores the model and invalidates. executeBindings registers one observer slot
 * per LiveData, then writes avatar, name, level and the VIP-dependent texts. When a watched
 * LiveData changes, onFieldChange marks the binding dirty and the library schedules another
 * executeBindings, so the views follow the data without manual calls.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.my.MyVM;

/** MyVM: avatar, name, level; VIP end date or prompt and renew/open button by isVip; clicks avatarClick, userNameClick, toVip. */
public class FragmentMyBindingImpl extends FragmentMyBinding {
    private final ImageFilterView v1;
    private final TextView v2, v3, v4, v5;
    private boolean dirty = true;

    public FragmentMyBindingImpl(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 6, null, null));
    }

    private FragmentMyBindingImpl(DataBindingComponent c, View root, Object[] b) {
        // Five local observer slots, one for each LiveData registered in executeBindings (slots 0
        // to 4); adding another observed field needs this count raised to match.
        super(c, root, 5);
        v1 = (ImageFilterView) b[1];
        v2 = (TextView) b[2];
        v3 = (TextView) b[3];
        v4 = (TextView) b[4];
        v5 = (TextView) b[5];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.viewModel) return false;
        setViewModel((MyVM) o);
        return true;
    }
    @Override public void setViewModel(MyVM viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); invalidateAll(); }
    /**
     * Every slot change is treated as relevant: returning true makes the library request a rebind,
     * and all five texts and the avatar are recomputed from current values.
     */
    @Override protected boolean onFieldChange(int slot, Object o, int field) { synchronized (this) { dirty = true; } return true; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        MyVM vm = mViewModel;
        // Registration runs before the null check so that when the view model becomes null each
        // slot is given null and the old LiveData stop being observed.
        updateLiveDataRegistration(0, vm == null ? null : vm.avatarId);
        updateLiveDataRegistration(1, vm == null ? null : vm.userName);
        updateLiveDataRegistration(2, vm == null ? null : vm.userLevel);
        updateLiveDataRegistration(3, vm == null ? null : vm.endVip);
        updateLiveDataRegistration(4, vm == null ? null : vm.isVip);
        // With no view model the texts, avatar and listeners keep whatever they last held.
        if (vm == null) return;
        // Treats a null or false isVip value as not VIP, so an unset LiveData shows the non-VIP
        // texts.
        boolean vip = Boolean.TRUE.equals(vm.isVip.getValue());
        MyVM.setAvatarId(v1, vm.avatarId.getValue());
        TextViewBindingAdapter.setText(v2, vm.userName.getValue());
        TextViewBindingAdapter.setText(v3, vm.userLevel.getValue());
        // Example: isVip true shows the endVip value here and the first fixed label on v5; isVip
        // false or unset shows the fixed prompt here and the second label on v5.
        TextViewBindingAdapter.setText(v4, vip ? vm.endVip.getValue() : "开通会员，解锁全部功能");
        TextViewBindingAdapter.setText(v5, vip ? "立即续费" : "立即开通");
        // Listeners are set on every bind, replacing earlier ones with method references to the
        // current view model.
        v1.setOnClickListener(vm::avatarClick);
        v2.setOnClickListener(vm::userNameClick);
        v5.setOnClickListener(vm::toVip);
    }
}
