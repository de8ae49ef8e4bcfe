package com.selsaria.lyzwz.customer_service;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.selsaria.lyzwz.databinding.ItemCustomerServiceBinding;

public class CustomerServiceAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemCustomerServiceBinding>> {

    public CustomerServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemCustomerServiceBinding> holder, String item) {
        ItemCustomerServiceBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
