/*
 * Declares a row binding around a MyItemBean, with a getter for the bean currently shown.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.MyItemBean;

public abstract class ItemMyBinding extends ViewDataBinding {
    @Bindable protected MyItemBean mData;

    protected ItemMyBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(MyItemBean data);
    public MyItemBean getData() { return mData; }
}
