/*
 * Hosts AudioCutFragment in flContent, binds AudioCutVM for the back button, and finishes once
 * backSuccess turns true.
 */
package com.selsaria.lyzwz.audio_cut

import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.databinding.ActivityAudioCutBinding

// 音频裁剪: pick the audio here, choose the range in AudioCutDealActivity.
class AudioCutActivity : BaseActivity<AudioCutVM, ActivityAudioCutBinding>() {

    override fun getContentViewId() = R.layout.activity_audio_cut

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        // backSuccess has no initial value, so this first fires when ivBack sets it true.
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.flContent, AudioCutFragment()).commit()
    }
}
