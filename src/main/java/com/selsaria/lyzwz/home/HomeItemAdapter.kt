package com.selsaria.lyzwz.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.data.HomeItemBean
import com.selsaria.lyzwz.databinding.ItemHomeBinding

/**
 * Icon-and-name grid cell, used by Home, Tools and the result screens' action rows (item_home).
 */
class HomeItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<ItemHomeBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeBinding>, item: HomeItemBean) {
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }
}
