/*
 * Shows each AudioBean as one row of item_audio_item by handing it to that layout's data binding.
 */
package com.selsaria.lyzwz.import_audio.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.databinding.ItemAudioItemBinding

class AudioItemAdapter :
    BaseQuickAdapter<AudioBean, BaseDataBindingHolder<ItemAudioItemBinding>>(R.layout.item_audio_item) {


    override fun convert(holder: BaseDataBindingHolder<ItemAudioItemBinding>, item: AudioBean) {
        holder.dataBinding?.data = item
        // Applies the binding now rather than on a later frame, so a recycled row does not briefly
        // show the previous item.
        holder.dataBinding?.executePendingBindings()
    }
}
