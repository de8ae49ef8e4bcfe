package com.selsaria.lyzwz.vip;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.selsaria.lyzwz.data.MyItemBean;
import com.selsaria.lyzwz.databinding.ItemVipInfoBinding;

/** The VIP privileges: icon and title. */
public class VipInfoAdapter extends BaseQuickAdapter<MyItemBean, BaseDataBindingHolder<ItemVipInfoBinding>> {

    public VipInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemVipInfoBinding> holder, MyItemBean item) {
        ItemVipInfoBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
