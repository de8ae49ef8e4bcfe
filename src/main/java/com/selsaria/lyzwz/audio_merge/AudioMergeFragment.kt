package com.selsaria.lyzwz.audio_merge

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseFragment
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.databinding.FragmentAudioMergeBinding
import com.selsaria.lyzwz.databinding.ItemAudioMergeBinding
import com.selsaria.lyzwz.import_audio.fragment.ImportAudioItemVM
import com.selsaria.lyzwz.tools.AudioPickAdapter

// Audio to merge: a tap picks a row or drops it again; picked rows show their place in the order.
class AudioMergeFragment : BaseFragment<ImportAudioItemVM, FragmentAudioMergeBinding>() {

    /**
     * The picked files in the order they were tapped, which is the order they are merged in.
     */
    val picked = mutableListOf<AudioBean>()

    private val adapter = object : AudioPickAdapter<ItemAudioMergeBinding>(R.layout.item_audio_merge) {
        override fun convert(holder: BaseDataBindingHolder<ItemAudioMergeBinding>, item: AudioBean) {
            super.convert(holder, item)
            val index = picked.indexOf(item)
            holder.setText(R.id.tvOrder, if (index < 0) "" else "${index + 1}")
        }
    }

    override fun getContentViewId() = R.layout.fragment_audio_merge

    override fun initData() {
        super.initData()
        adapter.attach(binding.rvItem, requireActivity())
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (!picked.remove(item)) picked.add(item)
            // Every picked row's number can change when one is dropped.
            adapter.notifyDataSetChanged()
        }
    }
}
