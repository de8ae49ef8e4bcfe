/*
 * Binds one AudioBean to a row by setting its name and time text. setData stores the bean, marks
 * the row dirty and asks for a rebind. No LiveData is watched, so the text changes only when
 * setData or invalidateAll is called.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.data.AudioBean;

/** The binding that the audio rows share (item_audio_item/_cut/_merge/_type_trans): getName and getTime. */
public abstract class AudioRowBinding extends ViewDataBinding {
    @Bindable protected AudioBean mData;
    /**
     * These are tagged at indexes 1 and 2 of the mapped array: v1 gets the name and v2 the time.
     */
    private final TextView v1, v2;
    private boolean dirty = true;

    protected AudioRowBinding(DataBindingComponent c, View root) {
        this(c, root, mapBindings(c, root, 3, null, null));
    }

    private AudioRowBinding(DataBindingComponent c, View root, Object[] b) {
        // Zero observed slots, and onFieldChange returns false.
        super(c, root, 0);
        v1 = (TextView) b[1];
        v2 = (TextView) b[2];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AudioBean getData() { return mData; }
    public void setData(AudioBean data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((AudioBean) o);
        return true;
    }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        AudioBean d = mData;
        // A null bean clears both texts, so a row bound to null shows no stale name or time.
        TextViewBindingAdapter.setText(v1, d == null ? null : d.getName());
        TextViewBindingAdapter.setText(v2, d == null ? null : d.getTime());
    }
}
