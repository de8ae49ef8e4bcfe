package com.selsaria.lyzwz.audio_to_word

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.hutool.core.io.FileUtil
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.google.gson.Gson
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.data.BaiduVoiceBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.databinding.ActivityAudioToWordBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.tools.hms
import com.selsaria.lyzwz.tools.recogniseFile
import com.selsaria.lyzwz.tools.toPcm
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.widget.FinishDialog
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Turns the audio file at the "path" extra into text: ffmpeg extracts 16 kHz mono PCM, which the
 * recognizer reads as VideoToWordActivity does. A saved script opens with its "title" and
 * "content" instead of recognising again. The text can be edited and is saved as a type "0" script
 * (save button, and on leaving when not blank).
 */
class AudioToWordActivity : BaseActivity<AudioToWordVM, ActivityAudioToWordBinding>() {

    private lateinit var asr: EventManager
    private lateinit var eventListener: EventListener
    private lateinit var textWatcher: TextWatcher
    private lateinit var finishDialog: FinishDialog
    private val timer = Timer()
    /** Progress of musicBar: -1 idle, counts up every 500 ms up to 95 while recognising, 100 done. */
    private var start = -1
    private var path = ""
    /** HH:mm:ss of the extracted audio; empty until ffmpeg has run. */
    private var duration = ""

    override fun getContentViewId(): Int = R.layout.activity_audio_to_word

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        path = intent.getStringExtra("path") ?: ""
        viewModel.title.value = intent.getStringExtra("title") ?: FileUtil.getName(path)

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                viewModel.msg.value = s.toString()
            }
        }
        binding.etInfo.addTextChangedListener(textWatcher)
        binding.btnSave.setOnClickListener {
            if (binding.etInfo.text.toString().isBlank()) {
                ToastUtil.showLong(this, "暂无文本可保存")
            } else {
                save()
                ToastUtil.showLong(this, "保存成功")
            }
        }

        finishDialog = FinishDialog(this, hideFinishDialog)
        showFinishDialog.observe(this) {
            if (it) {
                finishDialog.show()
                start = 100
                binding.musicBar.setCurrent(100)
            }
        }
        hideFinishDialog.observe(this) {
            if (it) finishDialog.hide()
        }
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (start in 0..94) {
                    start++
                    runOnUiThread { binding.musicBar.setCurrent(start) }
                }
            }
        }, 0, 500)

        asr = EventManagerFactory.create(this, "asr")
        eventListener = EventListener { name, params, _, _, _ ->
            if ("asr.partial" == name) {
                val bean = Gson().fromJson(params, BaiduVoiceBean::class.java)
                // The watcher is off while a result is shown, so a partial result is not stored.
                binding.etInfo.removeTextChangedListener(textWatcher)
                if (bean.result_type == "final_result") {
                    viewModel.msg.value = viewModel.msg.value + bean.best_result
                } else {
                    binding.etInfo.setText(viewModel.msg.value + bean.best_result)
                }
                binding.etInfo.addTextChangedListener(textWatcher)
                binding.scrollView.postDelayed({
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }, 300)
            }
        }
        asr.registerListener(eventListener)

        val content = intent.getStringExtra("content")
        if (!content.isNullOrBlank()) {
            viewModel.msg.value = content
            binding.musicBar.setCurrent(100)
        } else if (path.isNotEmpty()) {
            val pcmPath = "$externalCacheDir/output.pcm"
            toPcm(path, pcmPath) {
                // 16-bit mono at 16 kHz: 32000 bytes a second.
                duration = hms(File(pcmPath).length() / 32000)
                start = 0
                recogniseFile(asr, pcmPath, 15373)
            }
        }
    }

    /** Writes the text as a type "0" script, updating the one already saved for this file. */
    private fun save() {
        val old = DataHelper.getScriptData(this).firstOrNull { it.fromType == "0" && it.path == path }
        val now = System.currentTimeMillis()
        val text = binding.etInfo.text.toString()
        DataHelper.putScriptData(
            this, ScriptBean(
                old?.id ?: now, userAccount, viewModel.title.value, text.length.toString(),
                now.toString(), duration.ifEmpty { old?.duration ?: "" }, path, text, "0"
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
        if (binding.etInfo.text.toString().isNotBlank()) {
            save()
            ToastUtil.showLong(this, "文件已保存到文件库")
        }
    }
}
