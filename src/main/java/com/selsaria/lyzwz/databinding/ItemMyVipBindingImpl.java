/*
 * Binds one MyVipItemBean to three icon and title pairs. Setting the data variable stores the
 * bean, sets the dirty flag and requests a rebind; executeBindings later clears the flag and
 * copies the three icons and titles into the views. The flag is read and written under the
 * instance lock.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.data.MyVipItemBean;

/** MyVipItemBean page: three icon + title pairs. */
public class ItemMyVipBindingImpl extends ItemMyVipBinding {
    private final ImageView v1, v3, v5;
    private final TextView v2, v4, v6;
    private boolean dirty = true;

    public ItemMyVipBindingImpl(DataBindingComponent c, View root) {
        // mapBindings fills seven slots; slots 1 to 6 become the alternating image and text
        // fields, and slot 0 is not kept.
        this(c, root, mapBindings(c, root, 7, null, null));
    }

    private ItemMyVipBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (ImageView) b[1];
        v2 = (TextView) b[2];
        v3 = (ImageView) b[3];
        v4 = (TextView) b[4];
        v5 = (ImageView) b[5];
        v6 = (TextView) b[6];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        // Starts dirty, so the first rebind runs even before setData; with no bean it returns
        // without touching the views.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((MyVipItemBean) o);
        return true;
    }
    @Override public void setData(MyVipItemBean data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        MyVipItemBean d = mData;
        // A null bean leaves the views as they were, and since dirty is already cleared nothing
        // rebinds until setData or invalidateAll.
        if (d == null) return;
        v1.setImageResource(d.getIcon1());
        TextViewBindingAdapter.setText(v2, d.getTitle1());
        v3.setImageResource(d.getIcon2());
        TextViewBindingAdapter.setText(v4, d.getTitle2());
        v5.setImageResource(d.getIcon3());
        TextViewBindingAdapter.setText(v6, d.getTitle3());
    }
}
