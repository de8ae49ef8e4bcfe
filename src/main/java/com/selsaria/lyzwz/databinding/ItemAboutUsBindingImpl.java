/*
 * Shows one String in a row's TextView. setData or setVariable with the data id stores the string,
 * notifies observers and invalidates; executeBindings writes it out on the next bind.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;

/** About-us row: the string as its text. */
public class ItemAboutUsBindingImpl extends ItemAboutUsBinding {
    private final TextView v1;
    private boolean dirty = true;

    public ItemAboutUsBindingImpl(DataBindingComponent c, View root) {
        // Two binding slots; slot 1 is the TextView that receives the string.
        this(c, root, mapBindings(c, root, 2, null, null));
    }

    private ItemAboutUsBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (TextView) b[1];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((String) o);
        return true;
    }
    /**
     * Assigning the same string again still schedules a rebind, since no equality check is made.
     */
    @Override public void setData(String data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        // A null string is passed through unchanged, so setting data to null replaces the row's
        // previous text instead of leaving it.
        TextViewBindingAdapter.setText(v1, mData);
    }
}
