/*
 * Declares a row binding around a HomeItemBean, with a getter for the bean a row currently shows.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.HomeItemBean;

public abstract class ItemHomeBinding extends ViewDataBinding {
    @Bindable protected HomeItemBean mData;

    protected ItemHomeBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(HomeItemBean data);
    public HomeItemBean getData() { return mData; }
}
