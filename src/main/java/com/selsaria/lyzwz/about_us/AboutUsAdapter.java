package com.selsaria.lyzwz.about_us;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.selsaria.lyzwz.databinding.ItemAboutUsBinding;

public class AboutUsAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemAboutUsBinding>> {

    public AboutUsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemAboutUsBinding> holder, String item) {
        ItemAboutUsBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
