/*
 * Declares a row binding that carries a single bindable String, shown by the subclass.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAboutUsBinding extends ViewDataBinding {
    @Bindable protected String mData;

    protected ItemAboutUsBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(String data);
}
