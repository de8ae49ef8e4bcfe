/*
 * Declares a row binding around an ItemFiles entry, with a getter so adapter code can read which
 * entry a row shows.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.ItemFiles;

public abstract class ItemFilesBinding extends ViewDataBinding {
    @Bindable protected ItemFiles mData;

    protected ItemFilesBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(ItemFiles data);
    public ItemFiles getData() { return mData; }
}
