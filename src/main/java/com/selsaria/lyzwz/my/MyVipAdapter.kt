package com.selsaria.lyzwz.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.data.MyItemBean2
import com.selsaria.lyzwz.databinding.ItemMyVipBinding

/**
 * Pages of the VIP privileges strip on the My tab, three privileges a page (item_my_vip).
 */
class MyVipAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyItemBean2, BaseDataBindingHolder<ItemMyVipBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemMyVipBinding>, item: MyItemBean2) {
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }
}
