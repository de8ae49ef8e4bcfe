/*
 * Declares a row binding whose only content is a bindable String, written to the row by the
 * subclass.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomerServiceBinding extends ViewDataBinding {
    @Bindable protected String mData;

    protected ItemCustomerServiceBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(String data);
}
