/*
 * Shows the picked audio in rvItem through an AudioPickAdapter tied to the host activity, and
 * passes the tapped row's data item to AudioTypeTransActivity.pickFormat when its btnTrans is
 * pressed. Setup runs in initData, after BaseFragment has inflated the binding.
 */
package com.selsaria.lyzwz.audio_type_trans

import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseFragment
import com.selsaria.lyzwz.databinding.FragmentAudioTypeTransBinding
import com.selsaria.lyzwz.databinding.ItemAudioTypeTransBinding
import com.selsaria.lyzwz.import_audio.fragment.ImportAudioItemVM
import com.selsaria.lyzwz.tools.AudioPickAdapter

// Audio to convert: each row's button asks the activity for the target format.
class AudioTypeTransFragment : BaseFragment<ImportAudioItemVM, FragmentAudioTypeTransBinding>() {

    private val adapter = AudioPickAdapter<ItemAudioTypeTransBinding>(R.layout.item_audio_type_trans)

    override fun getContentViewId() = R.layout.fragment_audio_type_trans

    override fun initData() {
        super.initData()
        adapter.attach(binding.rvItem, requireActivity())
        adapter.addChildClickViewIds(R.id.btnTrans)
        // The cast means the fragment must be hosted by AudioTypeTransActivity; any other host
        // throws ClassCastException.
        adapter.setOnItemChildClickListener { _, _, position ->
            (requireActivity() as AudioTypeTransActivity).pickFormat(adapter.data[position])
        }
    }
}
