/*
 * Fills a file row from an ItemFiles entry: a check state, title, time and a character count.
 * setData stores the entry and invalidates; executeBindings copies the four values out. The entry
 * is not observed, so toggling its check state in code needs setData or invalidateAll to show.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.data.ItemFiles;

/** ItemFiles row: check state, title, time, "N字". */
public class ItemFilesBindingImpl extends ItemFilesBinding {
    private final CompoundButton v1;
    private final TextView v2, v3, v4;
    private boolean dirty = true;

    public ItemFilesBindingImpl(DataBindingComponent c, View root) {
        // Five binding slots; slots 1 to 4 are the check box and the three TextViews.
        this(c, root, mapBindings(c, root, 5, null, null));
    }

    private ItemFilesBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (CompoundButton) b[1];
        v2 = (TextView) b[2];
        v3 = (TextView) b[3];
        v4 = (TextView) b[4];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((ItemFiles) o);
        return true;
    }
    @Override public void setData(ItemFiles data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        ItemFiles d = mData;
        // With null data nothing is written, so a recycled row keeps its previous entry's values.
        if (d == null) return;
        // Only writes the entry's state into the button; a user's tap is not copied back into the
        // entry by this binding.
        CompoundButtonBindingAdapter.setChecked(v1, d.getCheck());
        TextViewBindingAdapter.setText(v2, d.getTitle());
        TextViewBindingAdapter.setText(v3, d.getTime());
        // The count is concatenated with a fixed suffix character; for example a text count of 120
        // shows as "120" followed by that character.
        TextViewBindingAdapter.setText(v4, d.getTextCount() + "字");
    }
}
