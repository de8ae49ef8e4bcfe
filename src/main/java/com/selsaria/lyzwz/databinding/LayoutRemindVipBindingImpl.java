/*
 * Concrete binding for the remind-VIP layout, which has no variables: each override is a no-op or
 * returns false, and the constructor only clears the root's tag and registers the root with
 * setRootTag.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutRemindVipBindingImpl extends LayoutRemindVipBinding {
    public LayoutRemindVipBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int id, Object o) { return false; }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }
    @Override protected void executeBindings() {}
}
