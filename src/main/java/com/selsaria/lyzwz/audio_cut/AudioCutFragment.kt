/*
 * Fills a list of audio files through AudioPickAdapter, and a tap on a row's cut button starts
 * AudioCutDealActivity with that file's path and name. No type extra is passed, so the cut is
 * saved with the default type.
 */
package com.selsaria.lyzwz.audio_cut

import android.content.Intent
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealActivity
import com.selsaria.lyzwz.base.BaseFragment
import com.selsaria.lyzwz.databinding.FragmentAudioCutBinding
import com.selsaria.lyzwz.databinding.ItemAudioCutBinding
import com.selsaria.lyzwz.import_audio.fragment.ImportAudioItemVM
import com.selsaria.lyzwz.tools.AudioPickAdapter

// Audio to cut: each row's button opens the cut screen on that file.
class AudioCutFragment : BaseFragment<ImportAudioItemVM, FragmentAudioCutBinding>() {

    private val adapter = AudioPickAdapter<ItemAudioCutBinding>(R.layout.item_audio_cut)

    override fun getContentViewId() = R.layout.fragment_audio_cut

    override fun initData() {
        super.initData()
        adapter.attach(binding.rvItem, requireActivity())
        // Child clicks fire only for registered ids, so without this the btnCut taps would be
        // ignored.
        adapter.addChildClickViewIds(R.id.btnCut)
        adapter.setOnItemChildClickListener { _, _, position ->
            val intent = Intent(context, AudioCutDealActivity::class.java)
            intent.putExtra("path", adapter.data[position].path)
            intent.putExtra("name", adapter.data[position].name)
            startActivity(intent)
        }
    }
}
