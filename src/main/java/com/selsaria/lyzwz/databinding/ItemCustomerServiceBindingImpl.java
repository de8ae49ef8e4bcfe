/*
 * Shows a String directly in the row's root view, which must itself be a TextView. setData stores
 * the value and invalidates; executeBindings sets the text. There are no child views, so no
 * binding array is collected.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;

/** Customer-service row: the root TextView shows the string. */
public class ItemCustomerServiceBindingImpl extends ItemCustomerServiceBinding {
    private final TextView v0;
    private boolean dirty = true;

    public ItemCustomerServiceBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
        // The cast fails at construction if the layout's root is not a TextView.
        v0 = (TextView) root;
        root.setTag(null);
        setRootTag(root);
        // Ensures one bind happens, which sets null text until setData is called.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((String) o);
        return true;
    }
    @Override public void setData(String data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        // A null string clears the text rather than keeping the previous one.
        TextViewBindingAdapter.setText(v0, mData);
    }
}
