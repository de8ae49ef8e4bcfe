package com.selsaria.lyzwz.home

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.BR
import com.selsaria.lyzwz.data.HomeItemBean
import com.selsaria.lyzwz.databinding.ItemHomeBinding

/** Rows whose layout binds the item as its data variable. */
open class DataAdapter<T, B : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<B>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<B>, item: T) {
        holder.dataBinding?.setVariable(BR.data, item)
        holder.dataBinding?.executePendingBindings()
    }
}

/** Icon-and-name grid cell: Home, Tools and the result screens' action rows (item_home). */
class HomeItemAdapter(layoutResId: Int) : DataAdapter<HomeItemBean, ItemHomeBinding>(layoutResId)
