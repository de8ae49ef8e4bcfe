/*
 * Abstract data-binding base for a row that shows one MyVipItemBean: mData holds the bound bean
 * and the subclass implements setData.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.MyVipItemBean;

public abstract class ItemMyVipBinding extends ViewDataBinding {
    @Bindable protected MyVipItemBean mData;

    protected ItemMyVipBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(MyVipItemBean data);
    public MyVipItemBean getData() { return mData; }
}
