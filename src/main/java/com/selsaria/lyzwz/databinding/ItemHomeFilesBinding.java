/*
 * Declares a row binding around an ItemHomeFiles entry, with a getter for the entry a row
 * currently shows.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.ItemHomeFiles;

public abstract class ItemHomeFilesBinding extends ViewDataBinding {
    @Bindable protected ItemHomeFiles mData;

    protected ItemHomeFilesBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(ItemHomeFiles data);
    public ItemHomeFiles getData() { return mData; }
}
