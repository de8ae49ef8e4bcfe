/*
 * Binds one GoodsListBean.DataDTO to three text views of a goods card: name, price and original
 * price. Setting the data variable stores the item and marks the binding dirty under the instance
 * lock; executeBindings clears the flag and writes the three texts.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.data.GoodsListBean;

/** Goods card: name, "¥price", "原价¥originalPrice". */
public class ItemVipItemBindingImpl extends ItemVipItemBinding {
    private final TextView v1, v2, v3;
    private boolean dirty = true;

    public ItemVipItemBindingImpl(DataBindingComponent c, View root) {
        // mapBindings fills four slots; slots 1 to 3 become the name, price and original-price
        // views.
        this(c, root, mapBindings(c, root, 4, null, null));
    }

    private ItemVipItemBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (TextView) b[1];
        v2 = (TextView) b[2];
        v3 = (TextView) b[3];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((GoodsListBean.DataDTO) o);
        return true;
    }
    @Override public void setData(GoodsListBean.DataDTO data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        GoodsListBean.DataDTO d = mData;
        // A null item leaves all three texts unchanged.
        if (d == null) return;
        TextViewBindingAdapter.setText(v1, d.getName());
        // The price is joined to the prefix as text, so a price of 9.9 shows as ¥9.9.
        TextViewBindingAdapter.setText(v2, "¥" + d.getPrice());
        // Same joining for the original price: 19.9 shows as 原价¥19.9.
        TextViewBindingAdapter.setText(v3, "原价¥" + d.getOriginalPrice());
    }
}
