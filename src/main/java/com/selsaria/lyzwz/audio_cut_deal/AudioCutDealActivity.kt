/*
 * Reads the file's duration, sizes both seek bars to it in whole seconds, and keeps each bar's
 * time label current through one shared listener. The cut button checks the range, builds an
 * output name in the app's external files dir, and passes the ffmpeg arguments, output path, cut
 * length in milliseconds and script type to ffmpegToScript.
 */
package com.selsaria.lyzwz.audio_cut_deal

import android.widget.SeekBar
import cn.hutool.core.io.FileUtil
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.databinding.ActivityAudioCutDealBinding
import com.selsaria.lyzwz.tools.durationMs
import com.selsaria.lyzwz.tools.ffmpegToScript
import com.selsaria.lyzwz.tools.hms
import com.selsaria.lyzwz.utils.ToastUtil

/**
 * Cuts the range between the start and end bars (whole seconds) out of "path" and saves it as a
 * script of "type", 6 when absent ("7" from the video screens). "name" is the title.
 */
class AudioCutDealActivity : BaseActivity<AudioCutDealVM, ActivityAudioCutDealBinding>() {

    private lateinit var path: String

    override fun getContentViewId() = R.layout.activity_audio_cut_deal

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        // A missing path throws here, so callers must always pass it.
        path = intent.getStringExtra("path")!!
        binding.tvTitle.text = intent.getStringExtra("name")
        // Milliseconds are truncated to whole seconds, so 125900 ms gives 125 and the last
        // fraction of a second can't be selected.
        val seconds = (durationMs(path) / 1000).toInt()
        binding.sbStart.max = seconds
        binding.sbEnd.max = seconds
        // The end bar starts at the full length, so the default range is the whole file.
        binding.sbEnd.progress = seconds
        binding.tvStartTime.text = hms(0)
        binding.tvEndTime.text = hms(seconds.toLong())
        val showTime = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // One listener serves both bars, and an identity comparison picks which label to
                // update.
                val label = if (seekBar === binding.sbStart) binding.tvStartTime else binding.tvEndTime
                label.text = hms(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.sbStart.setOnSeekBarChangeListener(showTime)
        binding.sbEnd.setOnSeekBarChangeListener(showTime)
        binding.btnCut.setOnClickListener { cut() }
    }

    private fun cut() {
        val start = binding.sbStart.progress
        val end = binding.sbEnd.progress
        // Equal bars are rejected too, so a cut is always at least one second long.
        if (end <= start) {
            ToastUtil.showLong(this, "结束时间需晚于开始时间")
            return
        }
        val out = "${getExternalFilesDir("")}/${FileUtil.mainName(path)}_裁剪_${System.currentTimeMillis()}.${FileUtil.extName(path)}"
        ffmpegToScript(
            arrayOf("-i", path, "-ss", "$start", "-to", "$end", out), out,
            (end - start) * 1000L, intent.getStringExtra("type") ?: "6"
        )
    }
}
