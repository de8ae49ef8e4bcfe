/*
 * Records microphone audio or takes a picked file, writes it as 16 kHz mono PCM at one cache path,
 * and feeds that file to the recogniser. Final results collect in heard until asr.finish, when the
 * joined text goes to AudioTransVM.trans with the chosen target language. Changes to transList
 * refill the list and scroll to the newest row. The speak button toggles recording, and a non-null
 * recorder is the only sign that a recording is live.
 */
package com.selsaria.lyzwz.audio_trans

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.google.gson.Gson
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.data.BaiduVoiceBean
import com.selsaria.lyzwz.databinding.ActivityAudioTransBinding
import com.selsaria.lyzwz.databinding.ItemAudioTransBinding
import com.selsaria.lyzwz.home.DataAdapter
import com.selsaria.lyzwz.tools.recogniseFile
import com.selsaria.lyzwz.tools.toPcm
import com.selsaria.lyzwz.utils.DialogUtil
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import com.selsaria.lyzwz.utils.getString
import java.io.FileOutputStream
import kotlin.concurrent.thread
import permison.PermissonUtil
import permison.listener.PermissionListener

/**
 * 语音翻译: speech recorded here or a picked audio file becomes 16 kHz mono PCM, Baidu ASR
 * recognises it, the server translates each recognised part, and the list shows both.
 */
class AudioTransActivity : BaseActivity<AudioTransVM, ActivityAudioTransBinding>() {

    /**
     * Index-aligned with the names in the language dialog (trans_to_zh, trans_to_en).
     */
    private val toList = listOf("zh", "en")
    /**
     * Target language code, kept in step with the label shown on tvTo.
     */
    private var to = "zh"
    private val pickRequestCode = 1001
    /**
     * Recordings and picked files share this one path, so each new input overwrites the previous
     * one.
     */
    private val pcmPath by lazy { "$externalCacheDir/trans.pcm" }

    /**
     * Not null while recording.
     */
    private var recorder: AudioRecord? = null

    /**
     * Final results since the last asr.finish.
     */
    private val heard = StringBuilder()
    private lateinit var asr: EventManager

    /**
     * Results that are not final are dropped; only final ones build up the text.
     */
    private val eventListener = EventListener { name, params, _, _, _ ->
        if (name == "asr.partial") {
            val bean = Gson().fromJson(params, BaiduVoiceBean::class.java)
            if (bean.result_type == "final_result") heard.append(bean.best_result)
        }
        if (name == "asr.finish") {
            // Closes the loading dialog shown by recognise; trans shows it again while the server
            // translates.
            loadingDialog.hide()
            val text = heard.toString()
            // Clearing here and in recognise keeps one recognition's text from leaking into the
            // next.
            heard.clear()
            if (text.isBlank()) {
                ToastUtil.showLong(this, "未识别到语音内容")
            } else {
                viewModel.trans(text, loadingDialog, to)
            }
        }
    }

    private val adapter = DataAdapter<AudioTransBean, ItemAudioTransBinding>(R.layout.item_audio_trans)

    override fun getContentViewId() = R.layout.activity_audio_trans

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
        viewModel.transList.observe(this) {
            adapter.setList(it)
            // Each change hands over the view model's whole list, which is mutated in place, and
            // then shows its newest row.
            binding.rvItem.scrollToPosition(it.size - 1)
        }
        val names = listOf(R.string.trans_to_zh.getString(this), R.string.trans_to_en.getString(this))
        // indexOf maps the code back to its index in names, so the two lists must keep the same
        // length and order.
        binding.tvTo.text = names[toList.indexOf(to)]
        binding.tvTo.setOnClickListener {
            DialogUtil.showListDialog(this, names) {
                to = toList[it]
                binding.tvTo.text = names[it]
            }
        }
        asr = EventManagerFactory.create(this, "asr")
        asr.registerListener(eventListener)
        binding.btnSpeak.setOnClickListener {
            if (recorder == null) startRecord() else stopRecord()
        }
        binding.btnPick.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "audio/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, pickRequestCode)
        }
    }

    /**
     * Records the microphone into pcmPath on a thread until stopRecord, then recognises it.
     */
    private fun startRecord() {
        PermissonUtil.checkPermission(this, object : PermissionListener {
            override fun havePermission() {
                // 80 ms of 16-bit mono audio at 16 kHz
                val size = 2560
                val rec = AudioRecord(
                    MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size
                )
                recorder = rec
                rec.startRecording()
                binding.btnSpeak.text = "停止并翻译"
                // The loop ends when stopRecord stops the recorder and recordingState leaves
                // RECORDSTATE_RECORDING; the stream then closes before recognition reads the file.
                thread {
                    FileOutputStream(pcmPath).use { out ->
                        val buffer = ByteArray(size)
                        while (rec.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                            val read = rec.read(buffer, 0, size)
                            if (read > 0) out.write(buffer, 0, read)
                        }
                    }
                    runOnUiThread {
                        // Release and recognise run on the UI thread only after the file is
                        // closed, and recognition is skipped once the activity is destroyed, since
                        // its asr has been cancelled by then.
                        rec.release()
                        if (!isDestroyed) recognise()
                    }
                }
            }

            override fun requestPermissionFail() {
                ToastUtil.showLong(this@AudioTransActivity, "语音翻译需要麦克风权限")
            }
        }, Manifest.permission.RECORD_AUDIO)
    }

    private fun stopRecord() {
        // With no recording, recorder is already null and only the button text is reset.
        recorder?.stop()
        recorder = null
        binding.btnSpeak.text = "点击说话"
    }

    /**
     * Hands pcmPath to the recogniser: Chinese speech when translating into English, English
     * otherwise.
     */
    private fun recognise() {
        loadingDialog.show()
        heard.clear()
        recogniseFile(asr, pcmPath, if (to == "en") 15373 else 1737)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the content Uri is resolved to a file path and converted into pcmPath,
            // then recognised once conversion completes.
            toPcm(Utils.getFilePathByUri(this, data!!.data), pcmPath) { recognise() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the recorder ends the writer thread's loop, whose callback then sees
        // isDestroyed and skips recognition.
        stopRecord()
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
    }
}
