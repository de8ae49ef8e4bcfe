/*
 * Fills a row from a HomeItemBean: an icon image, a title, and a title colour taken from a colour
 * resource. setData stores the bean and invalidates; executeBindings reads the three getters on
 * the next bind.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.data.HomeItemBean;

/** HomeItemBean: icon, title in the bean's colour resource. */
public class ItemHomeBindingImpl extends ItemHomeBinding {
    private final ImageView v1;
    private final TextView v2;
    private boolean dirty = true;

    public ItemHomeBindingImpl(DataBindingComponent c, View root) {
        // Three binding slots; slot 1 is the icon and slot 2 the title.
        this(c, root, mapBindings(c, root, 3, null, null));
    }

    private ItemHomeBindingImpl(DataBindingComponent c, View root, Object[] b) {
        super(c, root, 0);
        v1 = (ImageView) b[1];
        v2 = (TextView) b[2];
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int id, Object o) {
        if (id != BR.data) return false;
        setData((HomeItemBean) o);
        return true;
    }
    @Override public void setData(HomeItemBean data) { mData = data; notifyPropertyChanged(BR.data); invalidateAll(); }
    @Override protected boolean onFieldChange(int slot, Object o, int field) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        HomeItemBean d = mData;
        // A null bean leaves icon, title and colour as they were.
        if (d == null) return;
        // getIcon is used as a drawable resource id, so it must name an existing resource.
        v1.setImageResource(d.getIcon());
        TextViewBindingAdapter.setText(v2, d.getTitle());
        // getColor is a colour resource id, resolved through the root view's context; a raw colour
        // value here would not be looked up as a resource.
        v2.setTextColor(getColorFromResource(getRoot(), d.getColor()));
    }
}
