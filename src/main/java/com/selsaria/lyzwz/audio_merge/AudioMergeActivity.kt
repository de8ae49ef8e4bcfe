package com.selsaria.lyzwz.audio_merge

import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.databinding.ActivityAudioMergeBinding
import com.selsaria.lyzwz.tools.durationMs
import com.selsaria.lyzwz.tools.ffmpegToScript
import com.selsaria.lyzwz.utils.ToastUtil

// 音频合并
class AudioMergeActivity : BaseActivity<AudioMergeVM, ActivityAudioMergeBinding>() {

    private val fragment = AudioMergeFragment()

    override fun getContentViewId() = R.layout.activity_audio_merge

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit()
        binding.btnMerge.setOnClickListener { merge() }
    }

    /**
     * Joins the picked files in the order they were picked into one mp3 and saves a type 5
     * script. The concat filter brings every input to one sample format, rate and layout.
     */
    private fun merge() {
        val picked = fragment.picked
        if (picked.size < 2) {
            ToastUtil.showLong(this, "请至少选择两个音频")
            return
        }
        val out = "${getExternalFilesDir("")}/音频合并_${System.currentTimeMillis()}.mp3"
        val cmd = mutableListOf<String>()
        picked.forEach { cmd += listOf("-i", it.path) }
        // e.g. three inputs: [0:a][1:a][2:a]concat=n=3:v=0:a=1
        cmd += listOf("-filter_complex", picked.indices.joinToString("") { "[$it:a]" } + "concat=n=${picked.size}:v=0:a=1", out)
        ffmpegToScript(cmd.toTypedArray(), out, picked.sumOf { durationMs(it.path) }, "5")
    }
}
