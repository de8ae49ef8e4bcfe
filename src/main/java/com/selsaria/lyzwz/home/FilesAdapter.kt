/*
 * Renders each ItemFiles row in the item_files layout through data binding, and hides the row's
 * checkbox whenever the item's deal flag is false.
 */
package com.selsaria.lyzwz.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.data.ItemFiles
import com.selsaria.lyzwz.databinding.ItemFilesBinding

class FilesAdapter : BaseQuickAdapter<ItemFiles, BaseDataBindingHolder<ItemFilesBinding>>(R.layout.item_files) {
    /**
     * 绘制item的方法，
     * @param holder BaseDataBindingHolder
     * @param item ItemFiles
     */
    override fun convert(holder: BaseDataBindingHolder<ItemFilesBinding>, item: ItemFiles) {
        val binding = holder.dataBinding
        binding?.data = item
        // This runs on every bind, so a recycled row never keeps the previous item's checkbox
        // visibility.
        holder.setGone(R.id.checkbox, !item.deal)
        binding?.executePendingBindings()
    }
}
