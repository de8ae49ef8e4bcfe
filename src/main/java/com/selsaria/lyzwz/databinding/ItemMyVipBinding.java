package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.MyItemBean2;

public abstract class ItemMyVipBinding extends ViewDataBinding {
    @Bindable protected MyItemBean2 mData;

    protected ItemMyVipBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(MyItemBean2 data);
    public MyItemBean2 getData() { return mData; }
}
