/*
 * Turns a video or mp3 into editable text, then offers translate, cut, copy and share actions on
 * the result. When no saved transcript exists for the path, two asynchronous FFmpeg jobs start
 * together. One makes an mp3, used for cutting, sharing and the duration stored with the record.
 * The other makes a 16 kHz mono PCM file that is fed to Baidu speech recognition. Recognition
 * events stream text into viewModel.msg, while a timer thread advances a progress bar from
 * transProgress. showFinishDialog marks the end by parking progress at 99 and setting
 * finishSuccess, which unlocks the action grid; the record is saved after mp3 conversion and again
 * on destroy.
 */
package com.selsaria.lyzwz.video_to_word

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import cn.hutool.core.io.FileUtil
import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.google.gson.Gson
import com.luck.picture.lib.manager.PictureCacheManager
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealActivity
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.data.BaiduVoiceBean
import com.selsaria.lyzwz.data.HomeItemBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.databinding.ActivityVideoToWordBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.home.HomeItemAdapter
import com.selsaria.lyzwz.login.LoginActivity
import com.selsaria.lyzwz.utils.DialogUtil
import com.selsaria.lyzwz.utils.ELog
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import com.selsaria.lyzwz.utils.getString
import com.selsaria.lyzwz.vip.VipActivity
import com.selsaria.lyzwz.widget.EditTextWithScrollView
import com.selsaria.lyzwz.widget.FinishDialog
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class VideoToWordActivity : BaseActivity<VideoToWordVM, ActivityVideoToWordBinding>() {

    //转mp3格式
    private var mp3Path = ""

    /**
     * 百度语音
     */
    private lateinit var asr: EventManager
    /**
     * Always the same output.pcm in the external cache dir, so each extraction replaces the
     * previous one.
     */
    private var pcmPath = ""
    /**
     * Only prepared to read the converted mp3's duration; nothing here starts playback.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * A cancelled Timer cannot be scheduled again, so it is scheduled once in initData and
     * cancelled in onDestroy.
     */
    private val progressTimer = Timer()
    private lateinit var eventListener: EventListener
    /**
     * Set on asr.finish and cleared by every asr.partial, so the delayed check after finish moves
     * progress to 95 only if no new partial result arrived in those 3 seconds.
     */
    private var asrFinished = false
    /**
     * Copies user edits back into viewModel.msg; it is detached while recognition rewrites the
     * field, so interim text is never stored as committed text.
     */
    private lateinit var textWatcher: TextWatcher

    override fun initData() {
        super.initData()
        transNameList = mutableListOf(
            R.string.trans_to_zh.getString(this),
            R.string.trans_to_en.getString(this)
        )
        binding.vm = viewModel

        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }

        // The !! makes a missing videoPath extra crash here. The saved transcript is looked up by
        // this path, so reopening the same video restores its text instead of transcribing again.
        videoPath = intent.getStringExtra("videoPath")!!
        history = DataHelper.getScriptData(this, videoPath)
        recordId = intent.getLongExtra("id", 0)
        title = intent.getStringExtra("title")
        // A saved transcript skips recognition: msg holds the text, progress is parked at 99 and
        // finishSuccess unlocks the grid.
        if (history != null) {
            viewModel.msg.value = history?.content
            transProgress = 99
            viewModel.finishSuccess.value = true
        }
        if (videoPath.isNotEmpty()) {
            // Both FFmpeg jobs run asynchronously, so the loading dialog is hidden as soon as they
            // are started, not when they finish; setting transProgress to 0 is what lets the timer
            // begin counting.
            loadingDialog.show()
            if (viewModel.msg.value.isNullOrBlank()) {
                transAudioToMp3(videoPath)
                transAudio(videoPath)
                transProgress = 0
            }
            loadingDialog.hide()

        }
        // Non-VIP users see the upgrade prompt in place of the text field; its button opens
        // VipActivity when logged in, otherwise LoginActivity.
        if (isVip) {
            findViewById<EditTextWithScrollView>(R.id.etInfo).visibility = View.VISIBLE
            findViewById<View>(R.id.remindVip).visibility = View.GONE
        } else {
            findViewById<EditTextWithScrollView>(R.id.etInfo).visibility = View.GONE
            findViewById<View>(R.id.remindVip).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.remindVip).findViewById<Button>(R.id.btnVip)
            .setOnClickListener {
                if (isLogin) {
                    startActivity(Intent(this, VipActivity::class.java))
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }

        // Order matters: the click handler maps positions 0 to 3 to translate, cut, copy and
        // share. Items start in colorTextMain5 and switch to colorTextMain once finishSuccess
        // becomes true.
        val homeData = mutableListOf<HomeItemBean>()
        homeData.add(HomeItemBean(R.mipmap.icon_translate, "翻译", R.color.colorTextMain5))
        homeData.add(HomeItemBean(R.mipmap.icon_cutting, "裁剪", R.color.colorTextMain5))
        homeData.add(HomeItemBean(R.mipmap.icon_copy, "复制", R.color.colorTextMain5))
        homeData.add(HomeItemBean(R.mipmap.icon_share, "分享", R.color.colorTextMain5))
        binding.rvItem.layoutManager = GridLayoutManager(this, 4)
        val adapter = HomeItemAdapter(R.layout.item_home)
        binding.rvItem.adapter = adapter
        adapter.setNewInstance(homeData)

        viewModel.finishSuccess.observe(this) {
            if (it) {
                for (homeBean in homeData) {
                    homeBean.color = R.color.colorTextMain
                }
                adapter.setList(homeData)
            }
        }
        // Every action is refused until finishSuccess is true.
        adapter.setOnItemClickListener { _, _, position ->
            if (viewModel.finishSuccess.value!!) {
                when (position) {
                    0 -> {
                        // The picked index selects the language code from transToList, which must
                        // stay in the same order as transNameList (zh, en).
                        DialogUtil.showListDialog(this, transNameList){
                            if (isVip) {
                                if (binding.etInfo.text.toString().isEmpty()) {
                                    ToastUtil.showLong(this, "暂无文本可翻译")
                                } else {
                                    viewModel.trans(
                                        binding.etInfo.text.toString(),
                                        loadingDialog,
                                        transToList[it]
                                    )
                                }
                            } else {
                                if (isLogin) {
                                    startActivity(Intent(this, VipActivity::class.java))
                                } else {
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }
                            }
                        }
                    }
                    1 -> {
                        if (mp3Path.isBlank()) {
                            ToastUtil.showLong(this, "暂未发现可裁剪音频，请先转换视频")
                        } else {
                            val intent = Intent(this, AudioCutDealActivity::class.java)
                            intent.putExtra("name", "来自视频转文字")
                            intent.putExtra("path", mp3Path)
                            intent.putExtra("type", "7")
                            startActivity(intent)
                        }
                    }
                    2 -> {
                        if (isVip) {
                            if (binding.etInfo.text.toString().isEmpty()) {
                                ToastUtil.showLong(this, "暂无文本可复制")
                            } else {
                                // The clipboard gets the recognised text, a newline, then the
                                // current translation result.
                                Utils.copyContentToClipboard(
                                    this,
                                    "${binding.etInfo.text}\n${viewModel.transResult.value}"
                                )
                            }
                        } else {
                            if (isLogin) {
                                startActivity(Intent(this, VipActivity::class.java))
                            } else {
                                startActivity(Intent(this, LoginActivity::class.java))
                            }
                        }
                    }
                    3 -> {
                        if (binding.etInfo.text.toString().isEmpty()) {
                            ToastUtil.showLong(this, "暂无内容可分享，请先转换视频")
                        } else {
                            // Shares the mp3, the text plus translation, and the video's file name
                            // without extension as the name.
                            DialogUtil.showShareFileDialog(
                                this,
                                isVip,
                                isLogin,
                                mp3Path,
                                "${binding.etInfo.text} \n ${viewModel.transResult.value}",
                                FileUtil.mainName(videoPath)
                            )
                        }
                    }

                }
            } else {
                ToastUtil.showLong(this, "请先转写内容")
            }
        }
        // Ticks every 500 ms, so going from 0 to 95 takes about 48 s unless a later event moves
        // transProgress forward. The timer is cancelled in onDestroy.
        progressTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // A value of -1 means idle and skips the tick. Past 100 the counter still grows
                // but is no longer drawn.
                if (transProgress >= 0) {
                    transProgress += 1
                    if (transProgress > 100) return
                    runOnUiThread {
                        binding.musicBar.setCurrent(transProgress)
                    }
                }
            }
        }, 0, 500)
        // showFinishDialog is also passed to InFileStream.setContext in startInFile; when it turns
        // true, the dialog shows, progress jumps to 99 and the grid unlocks.
        finishDialog = FinishDialog(this, hideFinishDialog)
        showFinishDialog.observe(this) {
            if (it) {
                finishDialog.show()
                transProgress = 99
                viewModel.finishSuccess.postValue(true)
            }
        }
        hideFinishDialog.observe(this) {
            if (it) {
                finishDialog.hide()
            }
        }
        asr = EventManagerFactory.create(this, "asr")
        eventListener = EventListener { name, params, data, offset, length ->
            if ("asr.ready" == name) {

            }
            if ("asr.partial" == name) {
                // Focus and the watcher are switched off while recognised text is written, so
                // setText does not trigger afterTextChanged and the user cannot type into a field
                // that is being overwritten.
                try {
                    binding.etInfo.isFocusable = false
                    binding.etInfo.isFocusableInTouchMode = false
                    binding.etInfo.removeTextChangedListener(textWatcher)
                    val baiduVoiceBean = Gson().fromJson(params, BaiduVoiceBean::class.java)
                    // Only final results are committed to msg; interim ones are shown on top of
                    // it. Example: msg is "你好" and an interim best_result "世" arrives, so the
                    // field shows "你好世" and msg is unchanged. A final_result "世界" then makes msg
                    // "你好世界".
                    if (baiduVoiceBean.result_type.equals("final_result")) {
                        viewModel.msg.value = "${viewModel.msg.value}${baiduVoiceBean.best_result}"
                    } else {
                        binding.etInfo.setText("${viewModel.msg.value}${baiduVoiceBean.best_result}")
                    }
                    // The scroll to the bottom waits 300 ms so it runs after the new text is laid
                    // out; any later scroll makes the field editable again.
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }, 300)
                    binding.scrollView.setOnScrollChangeListener(
                        NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                            binding.etInfo.isFocusable = true
                            binding.etInfo.isFocusableInTouchMode = true
                        })
                    binding.etInfo.addTextChangedListener(textWatcher)
                    asrFinished = false
                } catch (e: Exception) {
                    // If params cannot be parsed or a step fails, the field is at least made
                    // editable again.
                    binding.etInfo.isFocusable = true
                    binding.etInfo.isFocusableInTouchMode = true
                }

            }

            // Recognition ended: the field becomes editable again, and progress is pushed to 95
            // after 3 s unless a newer partial result cleared asrFinished.
            if ("asr.finish" == name) {
                binding.etInfo.isFocusable = true
                binding.etInfo.isFocusableInTouchMode = true
                asrFinished = true
                binding.clTitle.postDelayed({
                    if (asrFinished) transProgress = 95
                }, 3000)
            }
        }
        asr.registerListener(eventListener)
        // Assigned after the listener is registered; the partial handler removes and re-adds this
        // instance around each programmatic update.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                viewModel.msg.value = s.toString()
            }
        }
    }


    /**
     * 视频转换为pcm格式
     */
    private fun transAudio(path: String) {
        // Any earlier file is deleted first so FFmpeg writes a fresh output.
        pcmPath = "${externalCacheDir}/output.pcm"
        val file = File(pcmPath)
        if (file.exists()) {
            file.delete()
        }
        // Raw signed 16-bit little-endian PCM, 16000 Hz, mono, with no container, written to
        // pcmPath.
        val command = arrayOf(
            "-i",
            path,
            "-ar",
            "16000",
            "-ac",
            "1",
            "-f",
            "s16le",
            pcmPath
        )
        ToastUtil.showLong(this, "音频提取中，请稍后")
        val ffmpeg = FFmpegAsyncUtils()
        ffmpeg.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegProgress(progress: Int?) {

            }

            override fun onFFmpegStart() {
            }

            // Recognition can only start once the PCM file is complete, so it is chained from here
            // rather than called from initData.
            override fun onFFmpegSucceed(executeOutput: String?) {
                //操作成功，进行下一步操作
                startInFile(pcmPath)
            }

            override fun onFFmpegFailed(executeOutput: String?) {
                Log.e("==============", executeOutput!!)
                ToastUtil.showLong(this@VideoToWordActivity, "音频提取失败")
            }

            override fun onFFmpegCancel() {

            }
        })
        ffmpeg.execute(command)
    }

    /**
     * 视频转换为mp3，为音频裁剪做基础
     */
    private fun transAudioToMp3(videoPath: String) {
        // An mp3 input is reused as is; no conversion runs and no record is saved by this method.
        if (FileUtil.extName(videoPath) == "mp3") {
            mp3Path = videoPath
            return
        }
        // A random suffix from 0 to 999 lowers the chance of clashing with an earlier export of
        // the same file.
        val name = "${FileUtil.mainName(videoPath)}${Random().nextInt(1000)}"
        mp3Path = "${getExternalFilesDir("")}/${name}.mp3"
        val file = File(mp3Path)
        if (file.exists()) {
            file.delete()
        }
        // -vn drops the video stream so only audio goes into the mp3.
        val command = arrayOf(
            "-i",
            videoPath,
            "-f",
            "mp3",
            "-vn",
            mp3Path,
        )
        val ffmpeg = FFmpegAsyncUtils()
        ffmpeg.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegProgress(progress: Int?) {

            }

            override fun onFFmpegStart() {

            }

            //源文件正常转成
            override fun onFFmpegSucceed(executeOutput: String?) {
                // The player is prepared only to read the duration; prepare errors are swallowed,
                // and the file stream is closed once the data source is set.
                if (Utils.isExists(mp3Path)) {
                    mediaPlayer.reset()
                    val file = File(mp3Path)
                    val fis = FileInputStream(file)
                    mediaPlayer.setDataSource(fis.fd)
                    try {
                        mediaPlayer.prepare()
                    } catch (e: Exception) {
                    }
                    fis.close()
                    // Duration in ms becomes HH:MM:SS; for example, 3725000 ms gives 3725 s, so
                    // 01:02:05.
                    val endInVideo =
                        DecimalFormat("00").format(mediaPlayer.duration / 1000 / 3600) + ":" +
                                DecimalFormat("00").format(mediaPlayer.duration / 1000 % 3600 / 60) + ":" +
                                DecimalFormat("00").format(mediaPlayer.duration / 1000 % 60)
                    val currentTime = System.currentTimeMillis()
                    // The record id is the id passed in the intent, or the current time when none
                    // was given (0). The text saved is whatever the field holds at this moment,
                    // with status "1".
                    DataHelper.putScriptData(
                        this@VideoToWordActivity, ScriptBean(
                            if (recordId == 0L) currentTime else recordId,
                            userAccount, title ?: FileUtil.getName(videoPath), "",
                            currentTime.toString(), endInVideo, videoPath,
                            binding.etInfo.text.toString(), "1"
                        )
                    )
                }
            }

            //无法完成视频转码
            override fun onFFmpegFailed(executeOutput: String?) {
                Log.e("==============", executeOutput!!)
            }

            override fun onFFmpegCancel() {
            }
        })

        ffmpeg.execute(command)
    }

    /**
     * 对某个pcm文件进行识别
     */
    private fun startInFile(filePath: String) {
        // Any running recognition is stopped and the text is cleared, so a new run never appends
        // to old output.
        stop()
        viewModel.msg.value = ""
        binding.etInfo.setText("")
        val params = LinkedHashMap<String, Any>()
        // Registers the PCM path and finish signal with InFileStream; this must happen before
        // asr.start, because the infile parameter below names its create16kStream method.
        InFileStream.setContext(this, filePath, showFinishDialog)
        params["accept-audio-volume"] = false

        // 设置本地vad静音检测时长
        params["vad.endpoint-timeout"] = 0 // ms
        params["infile"] =
            "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()"

        // Credentials come from Cons; the pid value is passed through as given.
        params["pid"] = 15373
        params["appid"] = Cons.baiduAPPID
        params["key"] = Cons.baiduAPPKEY
        params["secret"] = Cons.baiduSECRET
        // Runs the SDK's parameter self-check; a message with what 100 carries the AutoCheck,
        // whose error text is read under its lock and logged.
        AutoCheck(this, object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 100) {
                    val autoCheck = msg.obj as AutoCheck
                    synchronized(autoCheck) {
                        val message = autoCheck.obtainErrorMessage()
                        ELog.e(
                            """
                            $message
                            
                            """.trimIndent()
                        )
                    }
                }
            }
        }, false).checkAsr(params)
        // The JSON sent to the engine includes the credentials; only the logged copy leaves them
        // out.
        val json = JSONObject(params).toString()
        // 日志中不输出密钥
        ELog.e(JSONObject(params.filterKeys { it != "key" && it != "secret" }).toString())
        asr.send("asr.start", json, null, 0, 0)
    }

    /**
     * 停止识别
     */
    private fun stop() {
        // Sends cancel and then stop, so any session still running is ended before a new one
        // starts.
        ELog.e("停止了")
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)
    }


    /**
     * Recognition is cancelled and the listener removed before teardown, so no more events touch
     * the binding. The record is then saved with status "-99" and the current text, under the
     * history id or, with no history, a new time-based id.
     */
    override fun onDestroy() {
        super.onDestroy()
        ToastUtil.showLong(this, "文件已保存到文件库")
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
        progressTimer.cancel()
        DataHelper.putScriptData(
            this, ScriptBean(
                history?.id ?: System.currentTimeMillis(),
                userAccount, title ?: FileUtil.getName(videoPath), "",
                "", "", videoPath, binding.etInfo.text.toString(), "-99"
            )
        )
        // Clears the picture selector's cache directories on every exit.
        PictureCacheManager.deleteAllCacheDirFile(this)
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_video_to_word
    }

    /**
     * Volatile because the timer thread increments it while the main thread and observers
     * overwrite it; -1 means no transcription in progress.
     */
    @Volatile
    private var transProgress = -1
    private var history: ScriptBean? = null
    private var recordId: Long = 0
    private var videoPath: String = ""
    private var title: String? = null
    /**
     * Language codes for the translate call, indexed by the choice made in the list dialog.
     */
    private val transToList = mutableListOf("zh", "en")
    private lateinit var transNameList: MutableList<String>
    /**
     * Built in initData with hideFinishDialog, whose observer hides it.
     */
    private lateinit var finishDialog: FinishDialog
}
