/*
 * Abstract data-binding base for a goods card bound to one GoodsListBean.DataDTO; mData holds the
 * item and the subclass implements setData.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.GoodsListBean;

public abstract class ItemVipItemBinding extends ViewDataBinding {
    @Bindable protected GoodsListBean.DataDTO mData;

    protected ItemVipItemBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(GoodsListBean.DataDTO data);
}
