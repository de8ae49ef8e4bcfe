package com.selsaria.lyzwz.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.data.MyItemBean
import com.selsaria.lyzwz.databinding.ItemMyBinding

/**
 * Rows of the My tab's menu (item_my).
 */
class MyAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyItemBean, BaseDataBindingHolder<ItemMyBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemMyBinding>, item: MyItemBean) {
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }
}
