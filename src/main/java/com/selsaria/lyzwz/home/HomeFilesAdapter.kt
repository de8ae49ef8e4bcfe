/*
 * Renders each ItemHomeFiles row in the item_home_files layout by handing the item to the
 * generated binding, with no other per-row logic.
 */
package com.selsaria.lyzwz.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.data.ItemHomeFiles
import com.selsaria.lyzwz.databinding.ItemHomeFilesBinding

class HomeFilesAdapter : BaseQuickAdapter<ItemHomeFiles, BaseDataBindingHolder<ItemHomeFilesBinding>>(R.layout.item_home_files) {
    /**
     * 绘制item的方法，
     * @param holder BaseDataBindingHolder
     * @param item ItemHomeFiles
     */
    override fun convert(holder: BaseDataBindingHolder<ItemHomeFilesBinding>, item: ItemHomeFiles) {
        val binding = holder.dataBinding
        binding?.data = item
        // Applies the binding now instead of on the next frame, so a recycled row never briefly
        // shows the previous item.
        binding?.executePendingBindings()
    }
}
