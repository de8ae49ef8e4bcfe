/*
 * Binds one MyItemBean to an ImageFilterView and a TextView. setData or setVariable with BR.data
 * stores the bean and requests a rebind; executeBindings then passes the icon to VipVM.setAvatarId
 * and the title to the text view. A dirty flag under the instance lock records a pending rebind.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.data.MyItemBean;
import com.selsaria.lyzwz.vip.VipVM;

/** VIP perk: icon and title. */
public class ItemVipInfoBindingImpl extends ItemVipInfoBinding {
    private final ImageFilterView v1;
    private final TextView v2;
    private boolean dirty = true;

    public ItemVipInfoBindingImpl(DataBindingComponent c, View root) {
        // mapBindings fills three slots; slots 1 and 2 become the icon and title views.
        this(c, root, mapBindings(c, root, 3, null, null));
    }

    private ItemVipInfoBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (ImageFilterView) b[1];
        v2 = (TextView) b[2];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        // Any id other than BR.data is refused with false, and mData stays unchanged.
        if (id != BR.data) return false;
        setData((MyItemBean) o);
        return true;
    }
    @Override public void setData(MyItemBean data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        MyItemBean d = mData;
        // With no bean both views keep their last content while the dirty flag stays cleared.
        if (d == null) return;
        VipVM.setAvatarId(v1, d.getIcon());
        TextViewBindingAdapter.setText(v2, d.getTitle());
    }
}
