package com.selsaria.lyzwz.audio_type_trans

import cn.hutool.core.io.FileUtil
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.databinding.ActivityAudioTypeTransBinding
import com.selsaria.lyzwz.tools.durationMs
import com.selsaria.lyzwz.tools.ffmpegToScript
import com.selsaria.lyzwz.utils.DialogUtil

// 音频格式转换
class AudioTypeTransActivity : BaseActivity<AudioTypeTransVM, ActivityAudioTypeTransBinding>() {

    /**
     * Target formats, also the output file's extension, which picks ffmpeg's muxer and encoder.
     */
    private val formats = listOf("mp3", "wav", "aac", "m4a", "flac")

    override fun getContentViewId() = R.layout.activity_audio_type_trans

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.flContent, AudioTypeTransFragment()).commit()
    }

    /**
     * Asks for the target format, then converts bean into the app's files dir and saves a type 4
     * script.
     */
    fun pickFormat(bean: AudioBean) {
        DialogUtil.showListDialog(this, formats) {
            val out = "${getExternalFilesDir("")}/${FileUtil.mainName(bean.path)}_${System.currentTimeMillis()}.${formats[it]}"
            ffmpegToScript(arrayOf("-i", bean.path, "-vn", out), out, durationMs(bean.path), "4")
        }
    }
}
