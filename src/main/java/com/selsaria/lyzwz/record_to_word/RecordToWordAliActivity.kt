/*
 * Records microphone audio with AudioRecord and streams it to a NativeNui speech recognizer:
 * partial results are shown live in the edit box, and finished sentences are appended to
 * viewModel.msg. The record button checks permissions, rebuilds the recognizer through doInit with
 * the chosen language entry, then starts the elapsed-time Timer and the dialog. The SDK pulls
 * audio through onNuiNeedAudioData, which also appends the raw PCM to audioTmpPath, and saveFile
 * later turns that PCM into a WAV stored as a ScriptBean. The shared fromUser flag lets the
 * TextWatcher tell recognizer edits from manual edits, and for non-VIP users the timer stops the
 * session at one minute.
 */
package com.selsaria.lyzwz.record_to_word

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.google.gson.Gson
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.data.AliVoiceBean
import com.selsaria.lyzwz.data.AliVoicePartialBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.databinding.ActivityRecordToWordBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.utils.DialogUtil
import com.selsaria.lyzwz.utils.ELog
import com.selsaria.lyzwz.utils.PcmToWavUtil
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import permison.PermissonUtil
import permison.listener.PermissionListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

//阿里录音转文字
class RecordToWordAliActivity :
    BaseActivity<RecordToWordVM, ActivityRecordToWordBinding>() {
    private lateinit var textWatcher: TextWatcher

    //阿里云语音识别实例
    private val nui_instance: NativeNui = NativeNui()
    /**
     * Sample rate in Hz, shared by the AudioRecord setup and the frame size below.
     */
    private val SAMPLE_RATE = 16000

    //音频录制类
    private var mAudioRecorder: AudioRecord? = null
    /**
     * Bytes in one 20 ms frame of 16-bit mono audio: 20 * 2 * 1 * 16000 / 1000 = 640; the recorder
     * buffer is four frames, 2560 bytes.
     */
    private val WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000

    /**
     * PCM file that grows during recognition; it is cleared at startup and on re-record, and it is
     * the only audio source saveFile reads.
     */
    private var audioTmpPath = ""
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Record opened through the "id" extra; when present its text prefills the box and its id is
     * reused on save instead of a new timestamp.
     */
    private var history: ScriptBean? = null
    private var id: Long = 0
    /**
     * Set by an explicit save and cleared when a new recording starts; onDestroy auto-saves only
     * while this is false.
     */
    var isSaved = false
    /**
     * Labels for the language dialog; index-aligned with languagePidList (18 entries each), so
     * both lists must keep the same order and length.
     */
    private val languageList = arrayListOf(
        "通用/普通话",
        "英语",
        "闽南语",
        "上海话",
        "湖南话",
        "广西话",
        "江西话",
        "云南话",
        "贵州话",
        "甘肃话",
        "天津话",
        "东北话",
        "陕西话",
        "河南话",
        "山西话",
        "粤语",
        "四川话",
        "湖北话"
    )

    /**
     * Entry at languageSelectPosition is passed through doInit into genInitParams to obtain the
     * recognizer's init JSON.
     */
    val languagePidList = arrayListOf(
        "d6Icu2O0pO2BAST2",
        "7pJ3a1ygFyJVzqW3",
        "2kzyRiLp1bqV94qR",
        "r571tyqajFIjVjpy",
        "EIQsHdUsGYzVH9Q1",
        "NPiwtAlfhGiTKZiA",
        "pLcTZ4cPXGiwR3C2",
        "AzyeYxc9CTjh4Pgm",
        "STpEtDxWCgwDtFGA",
        "aEXXHf9GZ3tSWkmg",
        "glpUYEM5i3lIgas7",
        "OxaidpK9hVdLslaN",
        "QYf2Ygb2J1Nx226F",
        "S4eYzKoY2aqtAF77",
        "BMVqEhmSSOdcDVYr",
        "eZPI7j2NWaUOSZ5Z",
        "7m2BCaU7qVmWw2aD",
        "dVFggEYfvOgIvkuJ"
    )

    /**
     * Set once a non-VIP session reaches one minute; while true, the record button shows the limit
     * dialog instead of recording.
     */
    var testOver: Boolean = false
    private var languageSelectPosition = 0
    override fun onStart() {
        super.onStart()
    }

    /**
     * Re-checks VIP status on every return to the screen, so a user who became VIP meanwhile can
     * record again; a false value is never changed here.
     */
    override fun onResume() {
        super.onResume()
        if (testOver) {
            testOver = !isVip
        }
    }

    override fun getContentViewId() = R.layout.activity_record_to_word

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        id = intent.getLongExtra("id", 0)
        history = DataHelper.getScriptData(this, id)
        if (history != null) {
            viewModel.msg.value = history!!.content
        }
        // Fixed file name in the external cache, so it is deleted first to keep audio left from an
        // earlier session out of this one.
        audioTmpPath = externalCacheDir.toString() + "/" + "outfile.pcm"
        Utils.delFile(audioTmpPath)
        // Observes the view model's back result and closes the screen once it reports success.
        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
        binding.btnRecord.setOnClickListener {
            // The ripple animation's running state doubles as the "currently recording" flag for
            // this toggle.
            if (binding.rippleView.isRunning) {
                viewModel.record.value = "开始录音"
                binding.rippleView.stopAnimation()
                viewModel.stopTime.value = true
                stop()
                binding.btnReRecord.visibility = View.VISIBLE
                binding.btnSave.visibility = View.VISIBLE
                binding.tvLanguage.visibility = View.VISIBLE
            } else {
                if (testOver) {
                    DialogUtil.showTestOver(this, isLogin)
                } else {

                    PermissonUtil.checkPermission(
                        this,
                        object : PermissionListener {
                            override fun havePermission() {
                                //点击开始，连接并发起请求
                                doInit(languagePidList[languageSelectPosition])
                                isSaved = false
                                binding.rippleView.startAnimation()
                                viewModel.stopTime.value = false
                                viewModel.record.value = "停止录音"
                                // Resumes the clock from the shown value, e.g. "00:01:05" gives
                                // 0*3600 + 1*60 + 5 = 65 seconds as pauseTime.
                                val time = viewModel.time.value!!.split(":")
                                pauseTime = time[0].toInt() * 3600 + time[1].toInt() * 60 + time[2].toInt()
                                startTime()
                                start()
                                binding.btnReRecord.visibility = View.GONE
                                binding.btnSave.visibility = View.GONE
                                binding.tvLanguage.visibility = View.GONE
                            }

                            override fun requestPermissionFail() {
                                ToastUtil.showLong(this@RecordToWordAliActivity, "录音实时转写需要麦克风权限")
                            }
                        },
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }

        // Re-record keeps the current recognizer instance (no doInit) but clears the text, the PCM
        // file and the clock, restarting from 00:00:00.
        binding.btnReRecord.setOnClickListener {
            DialogUtil.showCustomDialog(this, "您确定要重新录制吗？") {
                binding.etInfo.text?.clear()
                viewModel.msg.value = ""
                viewModel.time.value = "00:00:00"
                binding.rippleView.startAnimation()
                viewModel.stopTime.value = false
                viewModel.record.value = "停止录音"
                Utils.delFile(audioTmpPath)
                pauseTime = 0
                startTime()
                start()
                binding.btnReRecord.visibility = View.GONE
                binding.btnSave.visibility = View.GONE
                binding.tvLanguage.visibility = View.GONE

            }
        }

        binding.btnSave.setOnClickListener {
            // The entered name becomes the base of the WAV file name in saveFile.
            DialogUtil.setCustomTitleDialog(this, "请输入保存名称", "") {
                isSaved = true
                saveFile(it)
                ToastUtil.showLong(this@RecordToWordAliActivity, "保存成功")
            }
        }

        binding.tvLanguage.setOnClickListener {
            // Choosing a language rebuilds the recognizer at once, and the index is kept so later
            // starts use the same entry.
            DialogUtil.showListDialog(this, languageList,2) {
                doInit(languagePidList[it])
                binding.tvLanguage.text = languageList[it]
                languageSelectPosition=it
            }
        }

        binding.tvShare.setOnClickListener {
            // start() sets saveId to 0, so after a new recording sharing is refused until saveFile
            // stores a real id.
            if (viewModel.saveId.value == null || viewModel.saveId.value != 0L) {
                DialogUtil.showShareFileDialog(this, isVip, isLogin, viewModel.saveId.value)
            } else {
                ToastUtil.showLong(this, "请先保存转写内容")
            }
        }

        // When fromUser is false the change came from the recognizer, so only the cursor moves to
        // the end; a manual edit is copied into msg so saving keeps it and later results append
        // after it.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!fromUser) {
                    //将光标定位至最后
                    binding.etInfo.setSelection(binding.etInfo.text.toString().length)
                } else {
                    //当手动修改数据时，更新viewmodel的值,以便保存
                    viewModel.msg.value = s.toString()
                }
            }
        }
        binding.etInfo.addTextChangedListener(textWatcher)
        binding.tvCopy.setOnClickListener {
            if (binding.etInfo.text.toString().isBlank()) {
                ToastUtil.showLong(this, "请先转写内容")
            } else
            //复制到剪贴板
                Utils.copyContentToClipboard(this, binding.etInfo.text.toString())
        }
    }

    /**
     * Seconds already on the clock before the current start, added to each tick's elapsed time.
     */
    var pauseTime: Int = 0
    private var timer: Timer? = null

    /**
     * Releases the previous recognizer before creating a new AudioRecord and initializing again,
     * so language changes and restarts each start from a fresh instance.
     */
    fun doInit(language:String) {
        nui_instance.release()
        mAudioRecorder = AudioRecord(
            MediaRecorder.AudioSource.CAMCORDER,
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAM_SIZE * 4
        )
        // Asset data is copied before getModelPath is used as the recognizer workspace.
        CommonUtils.copyAssetsData(this)
        // Each initialization gets its own timestamped debug directory.
        val debugPath = externalCacheDir!!.absolutePath + "/debug_" + System.currentTimeMillis()
        Utils.createDir(debugPath)
        val nui_callback = object : INativeNuiCallback {
            override fun onNuiEventCallback(
                nuiEvent: Constants.NuiEvent?,
                resultCode: Int, arg2: Int, kwsResult: KwsResult?,
                asrResult: AsrResult?
            ) {
                // Work is moved to the UI thread because the callback updates views and LiveData
                // with setValue.
                runOnUiThread {
                    // Marks the following setText as recognizer output for the TextWatcher; the
                    // delayed task below switches it back.
                    fromUser = false
                    when (nuiEvent) {
                        //中间结果
                        Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                            val partialData =
                                Gson().fromJson(asrResult?.asrResult, AliVoicePartialBean::class.java)
                            // Shows the committed text plus the current partial without changing
                            // msg, e.g. msg "你好。" and partial "今天" display "你好。今天"; the next
                            // partial replaces the tail.
                            binding.etInfo.setText(viewModel.msg.value + partialData.payload.result)

                        }
                        //最终结果
                        Constants.NuiEvent.EVENT_SENTENCE_END -> {
                            //句尾
                            val utteranceData =
                                Gson().fromJson(asrResult?.asrResult, AliVoiceBean::class.java)
                            // Only a sentence end commits text, by appending the final result to
                            // msg.
                            viewModel.msg.value = viewModel.msg.value + utteranceData.payload.result
                        }
                        else -> {}
                    }

                    //延迟执行，必须等editText重新赋值完成，立即执行滑动效果会无效
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        // fromUser returns to true only after the 500 ms delay, so edits made
                        // while results keep arriving are still treated as recognizer output.
                        fromUser = true
                    }, 500)


                }
            }

            // The SDK pulls up to len bytes; the return value is the byte count read, or -1 when
            // the recorder was not initialized.
            override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
                if (mAudioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
                    ELog.e("audio recorder not init");
                    return -1;
                }

                val ret: Int = mAudioRecorder?.read(buffer, 0, len)!!;
                // Opened in append mode on every read, so all reads of a session build one
                // continuous PCM file.
                val file = FileOutputStream(audioTmpPath, true)

                // Only the bytes read are kept; an error (a negative ret) writes nothing.
                file.use {
                    if (ret > 0) it.write(buffer, 0, ret)
                }
                return ret;
            }

            // The SDK drives the recorder: open starts capture, pause stops it, close releases it,
            // which is why doInit must create a new one.
            override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
                if (state == Constants.AudioState.STATE_OPEN) {
                    ELog.e("audio recorder start")
                    mAudioRecorder?.startRecording();
                    ELog.e("audio recorder start done")
                } else if (state == Constants.AudioState.STATE_CLOSE) {
                    ELog.e("audio recorder close")
                    mAudioRecorder?.release();
                } else if (state == Constants.AudioState.STATE_PAUSE) {
                    ELog.e("audio recorder pause")
                    mAudioRecorder?.stop();
                }

            }

            override fun onNuiAudioRMSChanged(vol: Float) {

            }

            override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {

            }
        }

        // Logging is off; the init JSON from genInitParams carries the ticket, workspace and debug
        // path, and the session parameters are applied right after.
        nui_instance.initialize(
            nui_callback,
            genInitParams(CommonUtils.getModelPath(this), debugPath, language),
            Constants.LogLevel.LOG_LEVEL_NONE, false
        )

        nui_instance.setParams(genParams())
    }

    private var fromUser = true
    /**
     * Copies the session PCM to name.pcm, converts it to name.wav, then deletes the copy, so only
     * the WAV remains in the external files directory.
     */
    private fun saveFile(name: String) {
        Utils.copyFile(audioTmpPath, getExternalFilesDir("").toString() + "/" + name + ".pcm")
        val pcmToWavUtil = PcmToWavUtil()
        pcmToWavUtil.pcmToWav(
            getExternalFilesDir("").toString() + "/" + name + ".pcm",
            getExternalFilesDir("").toString() + "/" + name + ".wav"
        )
        Utils.delFile(getExternalFilesDir("").toString() + "/" + name + ".pcm")
        // Reuses the opened record's id so saving overwrites that entry; otherwise the current
        // time in milliseconds becomes the id.
        val id: Long
        if (history != null) {
            id = history!!.id
        } else {
            id = System.currentTimeMillis()
        }
        viewModel.saveId.value = id
        // The shared player is reset before each new data source so repeated saves can reuse it;
        // it serves only to read the WAV's duration.
        mediaPlayer.reset()
        val fis = FileInputStream(File(getExternalFilesDir("").toString() + "/" + name + ".wav"))
        mediaPlayer.setDataSource(fis.fd)
        try {
            mediaPlayer.prepare()
        } catch (ex: Exception) {
        }
        fis.close()
        // Milliseconds to HH:MM:SS, e.g. 3725000 ms gives 3725 s, 3725 / 3600 = 1, 3725 % 3600 /
        // 60 = 2, 3725 % 60 = 5, giving "01:02:05".
        val totalSeconds = mediaPlayer.duration / 1000
        val hour = totalSeconds / 3600
        val minute = totalSeconds % 3600 / 60
        val second = totalSeconds % 60
        // Stores the account, WAV name, msg length as text, id, duration, WAV path and the edit
        // box text under the chosen id.
        DataHelper.putScriptData(
            this@RecordToWordAliActivity,
            ScriptBean(
                id,
                userAccount,
                "$name.wav",
                viewModel.msg.value?.length.toString(),
                id.toString(),
                DecimalFormat("00").format(hour) + ":" + DecimalFormat("00").format(minute) + ":" + DecimalFormat(
                    "00"
                ).format(second),
                getExternalFilesDir("").toString() + "/" + name + ".wav",
                binding.etInfo.text.toString(),
                "0"
            )
        )
    }

    /**
     * Drives the HH:MM:SS display once per second on a Timer thread, posting values with
     * postValue.
     */
    fun startTime() {
        //从开机到现在的毫秒数（手机睡眠的时间也包括在内)
        val startTime = SystemClock.elapsedRealtime()
        // The timer of an earlier start is cancelled here, as a stop and restart within a second
        // can come before its task sees stopTime.
        timer?.cancel()
        val time = Timer()
        timer = time
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                //加上之前已录制的秒数
                val secondsElapsed = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt() + pauseTime
                val hour = secondsElapsed / 3600
                val minute = secondsElapsed % 3600 / 60
                val second = secondsElapsed % 60
                // The task cancels itself on the first tick after stopTime turns true but still
                // posts that tick's value.
                if (viewModel.stopTime.value!!) {
                    cancel()
                }
                viewModel.time.postValue(
                    (DecimalFormat("00").format(hour)) + ":" + DecimalFormat("00").format(
                        minute
                    ) + ":" + DecimalFormat("00").format(second)
                )
                val time =
                    (DecimalFormat("00").format(hour)) + ":" + DecimalFormat("00").format(
                        minute
                    ) + ":" + DecimalFormat("00").format(second)
                // The non-VIP limit compares the formatted clock, so it counts pauseTime too: 60
                // total seconds ends the session.
                if (!isVip && time == "00:01:00") {
                    cancel()
                    // A Looper is prepared so DialogUtil can be called from the Timer thread; the
                    // UI changes and stop() still run on the UI thread.
                    Looper.prepare()
                    DialogUtil.showTestOver(this@RecordToWordAliActivity, isLogin)
                    testOver = true
                    runOnUiThread {
                        viewModel.record.value = "开始录音"
                        binding.rippleView.stopAnimation()
                        viewModel.stopTime.value = true
                        stop()
                        binding.btnReRecord.visibility = View.VISIBLE
                        binding.btnSave.visibility = View.VISIBLE
                        binding.tvLanguage.visibility = View.VISIBLE
                    }
                    Looper.loop()
                }
            }
        }
        //此Timer 为上面创建的 time
        time.scheduleAtFixedRate(task, 0, 1000)
    }

    /**
     * Starts from the ticket JSON for the given language entry and adds the service url, workspace
     * and debug path; a JSONException yields an empty string.
     */
    private fun genInitParams(
        workpath: String,
        debugpath: String,
        language:String
    ): String {
        val jsonObject = try {
            Auth.getAliYunTicket(language)
        } catch (e: JSONException) {
            e.printStackTrace()
            return ""
        }
        jsonObject.put(
            "url",
            "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
        )
        jsonObject.put("workspace", workpath)
        jsonObject.put("debug_path", debugpath)
        return jsonObject.toString()
    }

    /**
     * Always returns an empty JSON object, "{}", as the dialog parameters for startDialog.
     */
    private fun genDialogParams(): String {
        val jsonObject = try {
            org.json.JSONObject()
        } catch (e: JSONException) {
            e.printStackTrace()
            return ""
        }
        return jsonObject.toString()
    }

    /**
     * Intermediate results must stay enabled, since EVENT_ASR_PARTIAL_RESULT drives the live text;
     * punctuation is added to the results.
     */
    private fun genParams(): String {
        val jsonObject = org.json.JSONObject()
        return try {
            val jsonTmp = org.json.JSONObject()
            jsonTmp.put("enable_intermediate_result", true) // 是否返回partial
            jsonTmp.put("enable_punctuation_prediction", true) // 是否返回标点符号
            jsonObject.put("nls_config", jsonTmp)
            jsonObject.put("service_type", 4)
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * saveId 0 marks the new transcript as unsaved for the share button before the dialog starts.
     */
    fun start() {
        viewModel.saveId.value = 0
        nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams())
    }

    /**
     * Ends the recognition dialog; sentence-end results may still arrive through the callback.
     */
    fun stop() {
        nui_instance.stopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsaved text is stored automatically under a timestamp name when the screen closes, with
        // the audio recorded here; with none recorded, an opened record keeps its own audio.
        if (!isSaved) {
            if (viewModel.msg.value.toString().isNotEmpty() && Utils.isExists(audioTmpPath)) {
                saveFile(System.currentTimeMillis().toString())
                ToastUtil.showLong(this, "文件已保存到文件库")
            }
        }
        // The recognizer and player are released only after the auto-save, because saveFile uses
        // mediaPlayer to read the duration.
        nui_instance.release()
        mediaPlayer.release()
    }


}
