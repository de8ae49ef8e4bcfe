/*
 * Turns a video or audio file passed in the intent into recognised text and playable audio, then
 * offers translate, cut, copy and share actions on the result. FFmpeg runs twice: one job extracts
 * raw 16 kHz mono PCM that is fed through InFileStream into the Baidu recognizer, and the other
 * makes an MP3 (or reuses an MP3 input) for MediaPlayer. Recognizer events append text to
 * viewModel.msg and record per-segment text and cumulative seconds in wordList and timeList. The
 * seek bar later uses these lists to highlight the segment at the playback position. A time-driven
 * progress bar reads the shared volatile transProgress, and onDestroy stores the text through
 * DataHelper and releases the recognizer, timers and player.
 */
package com.selsaria.lyzwz.video_to_audio

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.SeekBar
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
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.data.BaiduVoiceBean
import com.selsaria.lyzwz.data.HomeItemBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.databinding.ActivityVideoToAudioBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.home.HomeItemAdapter
import com.selsaria.lyzwz.login.LoginActivity
import com.selsaria.lyzwz.utils.DialogUtil
import com.selsaria.lyzwz.utils.ELog
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import com.selsaria.lyzwz.utils.getSpannableString
import com.selsaria.lyzwz.utils.getString
import com.selsaria.lyzwz.vip.VipActivity
import com.selsaria.lyzwz.widget.FinishDialog
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

class VideoToAudioActivity : BaseActivity<VideoToAudioVM, ActivityVideoToAudioBinding>() {
    /**
     * Record id from the "id" extra; 0 means none, and then the MP3 save below uses the current
     * time as the id.
     */
    private var recordId: Long = 0
    private var title: String? = null
    private lateinit var transNameList: List<String>
    private var history: ScriptBean? = null
    @Volatile
    private var transProgress: Int = -1
    private var videoPath: String = ""
    override fun initData() {
        super.initData()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The order must match transToList ("zh", "en"), because the index picked in the language
        // dialog is used to look up the target code there.
        transNameList = mutableListOf(
            R.string.trans_to_zh.getString(this),
            R.string.trans_to_en.getString(this)
        )
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        intent.getStringExtra("name")?.let {
            if (it.isNotEmpty()) binding.tvTitle.text = it
        }
        videoPath = intent.getStringExtra("videoPath")!!
        recordId = intent.getLongExtra("id", 0)
        title = intent.getStringExtra("title")
        // A stored script for this path preloads its content, jumps the bar to 99 and marks the
        // work finished, so the action grid is usable at once.
        history = DataHelper.getScriptData(this, videoPath)
        history?.let {
            viewModel.msg.value = it.content
            transProgress = 99
            viewModel.finishSuccess.value = true
        }
        if (videoPath.isNotEmpty()) {
            binding.tvStartTime.text = "00:00:00"
            binding.tvEndTime.text = "00:00:00"
            loadingDialog.show()
            // Recognition only starts when there is no non-blank stored text; setting
            // transProgress to 0 starts the bar counting. The MP3 conversion runs in both cases.
            if (viewModel.msg.value.isNullOrBlank()) {
                transAudio(videoPath)
                transProgress = 0
            }
            transAudioToMp3(videoPath)
            loadingDialog.hide()
        }
        // Only VIP users see the editable text; others get the remindVip panel, whose button leads
        // to VipActivity or, when not logged in, to LoginActivity.
        if (isVip) {
            binding.etInfo.visibility = View.VISIBLE
            findViewById<View>(R.id.remindVip).visibility = View.GONE
        } else {
            binding.etInfo.visibility = View.GONE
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
        // Grid positions 0 to 3 are translate, cut, copy and share, matching the when branches
        // below; items start in colorTextMain5 and switch to colorTextMain once finishSuccess
        // becomes true.
        val dataList = java.util.ArrayList<HomeItemBean>()
        dataList.add(HomeItemBean(R.mipmap.icon_translate, "翻译", R.color.colorTextMain5))
        dataList.add(HomeItemBean(R.mipmap.icon_cutting, "裁剪", R.color.colorTextMain5))
        dataList.add(HomeItemBean(R.mipmap.icon_copy, "复制", R.color.colorTextMain5))
        dataList.add(HomeItemBean(R.mipmap.icon_share, "分享", R.color.colorTextMain5))
        binding.rvItem.layoutManager = GridLayoutManager(this, 4)
        val adapter = HomeItemAdapter(R.layout.item_home)
        binding.rvItem.adapter = adapter
        adapter.setNewInstance(dataList)
        viewModel.finishSuccess.observe(this) {
            if (it) {
                dataList.forEach {
                    it.setColor(R.color.colorTextMain)
                }
                adapter.setList(dataList)
            }
        }
        // Every action requires finishSuccess to be true; before that, only a toast is shown.
        adapter.setOnItemClickListener { _, _, position ->
            if (!viewModel.finishSuccess.value!!) {
                ToastUtil.showLong(this, "请先转写内容")
                return@setOnItemClickListener
            }
            when (position) {
                0 -> {
                    // The callback receives the chosen list index, which selects the target
                    // language from transToList.
                    DialogUtil.showListDialog(this, transNameList) {
                        if (isVip) {
                            if (binding.etInfo.text.toString().isEmpty()) {
                                ToastUtil.showLong(this, "暂无文本可翻译")
                            } else {
                                viewModel.trans(binding.etInfo.text.toString(), loadingDialog, transToList[it])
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
                    // Cutting works on the converted MP3, not on the source video; the path is
                    // passed with type "7".
                    if (isVip) {
                        if (mp3Path.isBlank()) {
                            ToastUtil.showLong(this, "暂未发现可裁剪音频，请先转换音频")
                        } else {
                            val intent = Intent(this, com.selsaria.lyzwz.audio_cut_deal.AudioCutDealActivity::class.java)
                            intent.putExtra("name", "来自视频转语音")
                            intent.putExtra("path", mp3Path)
                            intent.putExtra("type", "7")
                            startActivity(intent)
                        }
                    } else {
                        if (isLogin) {
                            startActivity(Intent(this, VipActivity::class.java))
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }
                }
                2 -> {
                    if (isVip) {
                        if (binding.etInfo.text.toString().isEmpty()) {
                            ToastUtil.showLong(this, "暂无文本可复制")
                        } else {
                            Utils.copyContentToClipboard(this, binding.etInfo.text.toString())
                        }
                    } else {
                        if (isLogin) {
                            startActivity(Intent(this, VipActivity::class.java))
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }
                }
                // Sharing is not VIP-gated here; isVip and isLogin are passed to the dialog, and
                // the shared text is the recognised text followed by the translation result.
                3 -> {
                    if (binding.etInfo.text.toString().isEmpty()) {
                        ToastUtil.showLong(this, "暂无内容可分享，请先转换视频")
                    } else {
                        DialogUtil.showShareFileDialog(
                            this,
                            isVip,
                            isLogin,
                            mp3Path,
                            binding.etInfo.text.toString() + " \n " + viewModel.transResult.value.toString(),
                            FileUtil.mainName(videoPath)
                        )
                    }
                }
            }
        }
        // The bar is driven by time, not by real progress. Every 500 ms transProgress grows by 1
        // once it is 0 or more, so going from 0 to 100 takes about 50 s. Setting transProgress to
        // 95 or 99 elsewhere jumps it near the end. Above 100 the tick keeps running but no longer
        // updates the bar. The timer is cancelled in onDestroy.
        progressTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (transProgress >= 0) {
                    transProgress++
                    if (transProgress > 100) return
                    runOnUiThread { binding.musicBar.setCurrent(transProgress) }
                }
            }
        }, 0, 500)
        // showFinishDialog is also handed to InFileStream in startInFile; when it turns true, the
        // dialog is shown, the bar jumps to 99, and finishSuccess is posted so the grid becomes
        // active.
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
        // The events are told apart by name, and several checks can match the same event:
        // asr.finish is handled both for timing and for state.
        eventListener = EventListener { name, params, data, offset, length ->
            if (name == "asr.begin") {
                // timeList starts at 0 so that timeList[i] and timeList[i+1] bound the seconds of
                // wordList[i]; the scroll height is measured again after each start.
                timeList.clear()
                timeList.add(0L)
                wordList.clear()
                scrollViewHeight = 0
            }
            // startTime marks the first partial of a segment. At asr.finish, the whole seconds
            // since then are added to the last boundary. Example: a partial at 1 000 ms and a
            // finish at 13 500 ms turn [0] into [0, 12]. The value is then reset so that the next
            // partial starts a new segment.
            if (name == "asr.partial" && startTime == 0L) {
                startTime = System.currentTimeMillis()
            }

            if (name == "asr.finish") {
                val timeLongLast = timeList[timeList.size - 1]
                timeList.add(timeLongLast + (System.currentTimeMillis() - startTime) / 1000)
                startTime = 0
            }
            if (name == "asr.ready") { // 引擎就绪，可以说话，一般在收到此事件后通过UI通知用户可以说话了
            }
            if (name == "asr.partial") { // 识别相关的result
                try {
                    // While results stream in, the field is locked and the watcher is removed so
                    // that setText here is not copied back into msg; both are restored at the end
                    // of the block.
                    binding.etInfo.isFocusable = false
                    binding.etInfo.isFocusableInTouchMode = false
                    binding.etInfo.removeTextChangedListener(textWatcher)
                    Gson().fromJson(params, BaiduVoiceBean::class.java).apply {
                        // Final results are appended to msg and wordList; interim results are only
                        // displayed after msg, so msg never holds half-recognised text.
                        if (result_type.equals("final_result")) {
                            wordList.add(best_result)
                            viewModel.msg.value = viewModel.msg.value.toString() + best_result
                        } else {
                            binding.etInfo.setText(viewModel.msg.value.toString() + best_result)
                        }

                        binding.scrollView.postDelayed({
                            binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        }, 300)
                        // The first user scroll re-enables editing. The first scrollY seen after
                        // the finish dialog has fired is kept as the scroll range for the seek-bar
                        // mapping below.
                        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                            binding.etInfo.isFocusable = true
                            binding.etInfo.isFocusableInTouchMode = true
                            if (showFinishDialog.value == true && scrollViewHeight == 0) scrollViewHeight = scrollY
                        }
                        binding.etInfo.addTextChangedListener(textWatcher)
                        asrFinished = false
                    }
                } catch (e: Exception) {
                    binding.etInfo.isFocusable = true
                    binding.etInfo.isFocusableInTouchMode = true
                }
            }
            if (name == "asr.finish") { // 识别结束， 最终识别结果或可能的错误
                // A new partial sets asrFinished back to false, so the bar jumps to 95 only if no
                // result arrives within 3 s after the finish.
                asrFinished = true
                binding.etInfo.isFocusable = true
                binding.etInfo.isFocusableInTouchMode = true
                binding.clTitle.postDelayed({
                    if (asrFinished) {
                        transProgress = 95
                    }
                }, 3000)
            }
        }
        asr.registerListener(eventListener)
        // Copies user edits back into msg; it is attached only outside the streaming block above.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.msg.value = s.toString()
            }
        }
        // Pausing also cancels mTimer so that the bar and the start time stop advancing; pause()
        // on a player in a bad state is ignored.
        binding.ivPlay.setOnClickListener {
            if (!mediaPlayer.isPlaying) {
                play()
            } else
                try {
                    mediaPlayer.pause()
                    mTimer?.cancel()
                    binding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp)
                } catch (_: IllegalStateException) {
                }
        }
        binding.tvSetting.setOnClickListener {
            // The speed is stored as an int where 50 is 1.0x, and the bar counts seconds at that
            // speed. Example: 120 s of audio at speed 100 (2.0x) gives max 60 and an end time of
            // 00:01:00.
            DialogUtil.setVideoSettingDialog(this, loop, playSpeed) { playSpeed, loop ->
                this.loop = loop
                this.playSpeed = playSpeed
                val duration = (mediaPlayer.duration / 1000 / (this.playSpeed / 50f)).toInt()
                binding.sbPosition.max = duration
                val hour = DecimalFormat("00").format(duration / 3600)
                val minute = DecimalFormat("00").format(duration % 3600 / 60)
                val second = DecimalFormat("00").format(duration % 60)
                binding.tvEndTime.text = "$hour:$minute:$second"
                mediaPlayer.pause()
                play()
            }
        }
        // start() from the completed state replays from the beginning, so looping restarts the
        // track.
        mediaPlayer.setOnCompletionListener {
            mTimer?.cancel()
            if (loop) {
                mediaPlayer.pause()
                play()
            }
        }
        binding.sbPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Dragging stops the tick timer and shows the dragged time; playback resumes only
                // after onStopTrackingTouch seeks.
                if (fromUser) {
                    mTimer?.cancel()
                    val hour = DecimalFormat("00").format(progress / 3600)
                    val minute = DecimalFormat("00").format(progress % 3600 / 60)
                    val second = DecimalFormat("00").format(progress % 60)
                    binding.tvStartTime.text = "$hour:$minute:$second"
                }
                // The condition max(lo, p) == min(p, hi) holds when lo ≤ p ≤ hi. Example: with
                // timeList [0, 12, 30] and progress 20, only index 1 matches and wordList[1] is
                // highlighted. At exactly 12 both indexes match, and the later setText (index 1)
                // wins.
                if (showFinishDialog.value == true) {
                    timeList.forEachIndexed { index, _ ->
                        if (index < timeList.size - 1 && max(timeList[index].toInt(), progress) == min(progress, timeList[index + 1].toInt())) {
                            binding.etInfo.setText(getSpannableString(wordList[index], viewModel.msg.value.toString()))
                        }
                    }
                    // Scrolls in proportion to playback. Example: scrollViewHeight 900, progress
                    // 30 and max 60 scroll to 450.
                    binding.scrollView.scrollTo(0, scrollViewHeight * progress / binding.sbPosition.max)
                }
                // At the end of the track, the plain text replaces any highlight.
                if (binding.tvStartTime.text.toString() == binding.tvEndTime.text.toString()) {
                    binding.etInfo.setText(viewModel.msg.value.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress
                // Progress is in whole seconds at the chosen speed, and seekTo takes milliseconds
                // of the audio: bar 30 at 2.0x is 60 000 ms.
                val currentPosition = (progress!! * 1000 * (playSpeed / 50f)).toLong()
                // The player is reset and reloaded before seeking; the seek-complete listener
                // below then starts playback.
                initPlayer(mp3Path)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    mediaPlayer.seekTo(currentPosition, MediaPlayer.SEEK_CLOSEST) else
                    mediaPlayer.seekTo(currentPosition.toInt())
            }
        })
        // Every completed seek resumes playback through play().
        mediaPlayer.apply {
            setOnSeekCompleteListener {
                play()
            }
        }
    }

    private var scrollViewHeight = 0
    private lateinit var finishDialog: FinishDialog

    private var loop = false//循环播放
    private var playSpeed = 50 // 设置时要除以50f

    /**
     * mTimer is replaced on each play() and cancelled on pause, drag and completion; progressTimer
     * lives for the whole activity.
     */
    var mTimer: Timer? = null
    private val progressTimer = Timer()

    /**
     * Below API 23 the speed is not applied. After the change the player is paused, and any
     * exception leaves the previous speed in place.
     */
    private fun setPlaySpeed(playSpeed: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val playbackParams = mediaPlayer.playbackParams
                playbackParams!!.speed = playSpeed / 50f
                mediaPlayer.playbackParams = playbackParams
                mediaPlayer.pause()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Loads the file through its descriptor and prepares synchronously; a failed prepare is
     * ignored, and the duration is then read as is. The bar max and end time use the same speed
     * scaling as the settings dialog.
     */
    private fun initPlayer(mp3Path: String) {
        if (mp3Path.isBlank()) {
            ToastUtil.showLong(this, "暂未发现可播放音频，请先转换音频")
            return
        }
        mediaPlayer.apply {
            reset()
            val fis = FileInputStream(File(mp3Path))
            setDataSource(fis.fd)
            try {
                prepare()
            } catch (_: Exception) {
            }
            fis.close()
            val duration = (mediaPlayer.duration / 1000 / (playSpeed / 50f)).toInt()
            binding.sbPosition.max = duration
            val hour = DecimalFormat("00").format(duration / 3600)
            val minute = DecimalFormat("00").format(duration % 3600 / 60)
            val second = DecimalFormat("00").format(duration % 60)
            binding.tvEndTime.text = "$hour:$minute:$second"
        }
    }

    /**
     * A call while already playing does nothing; otherwise the speed is applied first, and the
     * tick timer is recreated because a cancelled Timer cannot be reused.
     */
    private fun play() {
        if (!mediaPlayer.isPlaying) {
            setPlaySpeed(playSpeed)
            mediaPlayer.start()
            mTimer?.cancel()
            mTimer = Timer()
            getPlayPosition()
        }
    }


    private var mp3Path: String = ""
    var mediaPlayer = MediaPlayer()

    private fun getPlayPosition() {
        // In milliseconds at the chosen speed, as the bar counts.
        val currentPosition = (mediaPlayer.currentPosition / (playSpeed / 50f)).toInt()
        binding.sbPosition.progress = currentPosition / 1000
        // Later ticks add elapsed wall time to the starting second instead of asking the player.
        // Example: player at 40 000 ms at 2.0x gives 20 000, so the bar is at 20, and 5 s later it
        // shows 25.
        val startTime = SystemClock.elapsedRealtime()
        // 每秒刷新播放进度
        mTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val position = ((SystemClock.elapsedRealtime() - startTime) / 1000 + currentPosition / 1000).toInt()
                runOnUiThread {
                    binding.sbPosition.progress = position
                    val hour = DecimalFormat("00").format(position / 3600)
                    val minute = DecimalFormat("00").format(position % 3600 / 60)
                    val second = DecimalFormat("00").format(position % 60)
                    binding.tvStartTime.text = "$hour:$minute:$second"
                }
            }
        }, 0, 1000)
    }

    /**
     * 提取pcm音频并开始识别
     */
    private fun transAudio(path: String) {
        // A fixed file in the external cache, deleted first so that each run starts from a fresh
        // file.
        val pcmPath = "$externalCacheDir/output.pcm"
        val pcmFile = File(pcmPath)
        if (pcmFile.exists()) {
            pcmFile.delete()
        }
        // Raw 16 kHz, mono, signed 16-bit little-endian PCM, matching the create16kStream input
        // named in startInFile.
        val cmd = arrayOf(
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
        ToastUtil.show(this, "音频提取中，请稍后")
        val ffmpeg = FFmpegAsyncUtils()
        ffmpeg.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegStart() {

            }

            // Recognition starts only after the PCM file is complete.
            override fun onFFmpegSucceed(executeOutput: String?) {
                startInFile(pcmPath)
            }

            override fun onFFmpegFailed(executeOutput: String?) {
                Log.e("==============", executeOutput!!)
                ToastUtil.show(this@VideoToAudioActivity, "音频提取失败")
            }

            override fun onFFmpegCancel() {

            }

            override fun onFFmpegProgress(progress: Int?) {
            }
        })
        ffmpeg.execute(cmd)
    }


    /**
     * 视频转mp3
     */
    private fun transAudioToMp3(videoPath: String) {
        // An MP3 input is played directly, with no conversion and no save to DataHelper on this
        // path.
        if (FileUtil.extName(videoPath) == "mp3") {
            mp3Path = videoPath
            initPlayer(videoPath)//播放mp3音频
            return
        }
        //从视频或音频中截取,后保存为音频文件
        val newMP3Name = FileUtil.mainName(videoPath) + Random().nextInt(1000)
        mp3Path = getExternalFilesDir("").toString() + "/${newMP3Name}.mp3"
        val mp3File = File(mp3Path)
        if (mp3File.exists()) {
            mp3File.delete()
        }
        val cmd = arrayOf(
            "-i",
            videoPath,
            "-f",
            "mp3",
            "-vn",
            mp3Path
        )

        ToastUtil.show(this, "音频提取中，请稍后")
        val ffmpeg = FFmpegAsyncUtils()
        ffmpeg.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegStart() {

            }

            override fun onFFmpegSucceed(executeOutput: String?) {
                // The reset fails with IllegalStateException if the player has already been
                // released, and then this callback stops early.
                try {
                    mediaPlayer.reset()
                } catch (_: IllegalStateException) {
                    return
                }
                val fis = FileInputStream(File(mp3Path))
                mediaPlayer.setDataSource(fis.fd)
                try {
                    mediaPlayer.prepare()
                } catch (_: Exception) {
                }
                fis.close()
                // The duration here is not speed-scaled, because it is stored as the record's real
                // length in hh:mm:ss.
                val duration = mediaPlayer.duration / 1000
                val hour = DecimalFormat("00").format(duration / 3600)
                val minute = DecimalFormat("00").format(duration % 3600 / 60)
                val second = DecimalFormat("00").format(duration % 60)
                val currentTimeMillis = System.currentTimeMillis()
                // The record keeps the passed id, or the current time when none was given, and
                // uses type "2" with whatever text is in the field at this moment.
                DataHelper.putScriptData(
                    this@VideoToAudioActivity,
                    ScriptBean(
                        if (recordId == 0L) currentTimeMillis else recordId,
                        userAccount,
                        title ?: FileUtil.getName(videoPath),
                        "",
                        currentTimeMillis.toString(),
                        "$hour:$minute:$second",
                        videoPath,
                        binding.etInfo.text.toString(),
                        "2"
                    )
                )
                initPlayer(mp3Path)
            }

            override fun onFFmpegFailed(executeOutput: String?) {
                ToastUtil.showLong(this@VideoToAudioActivity, "音频提取失败")
            }

            override fun onFFmpegCancel() {

            }

            override fun onFFmpegProgress(progress: Int?) {
            }
        })
        ffmpeg.execute(cmd)
    }

    private fun startInFile(file: String) {
        // Any running recognition is cancelled and the text is cleared before a new one starts, so
        // results never mix across runs.
        stop()
        viewModel.msg.value = ""
        binding.etInfo.setText("")
        val params: MutableMap<String, Any> = LinkedHashMap()

        // InFileStream receives showFinishDialog, which is the LiveData that the finish observer
        // in initData watches.
        InFileStream.setContext(this, file, showFinishDialog)
        params["accept-audio-volume"] = false
        params["vad.endpoint-timeout"] = 0 // 长语音
        params["infile"] =
            "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()"
        params["pid"] = 15373
        params["appid"] = Cons.baiduAPPID
        params["key"] = Cons.baiduAPPKEY
        params["secret"] = Cons.baiduSECRET

        // 复制此段可以自动检测错误
        AutoCheck(this, object : Handler() {
            override fun handleMessage(msg: Message) { // 处理start 开始识别的回调
                if (msg.what == 100) {
                    val autoCheck =
                        msg.obj as AutoCheck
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
        val params4Json: String = JSONObject(params).toString()
        // The logged copy leaves out key and secret; the full params go to asr.start.
        ELog.e(JSONObject(params - "key" - "secret").toString())
        asr.send("asr.start", params4Json, null, 0, 0)
    }

    private fun stop() {
        ELog.e("停止了")
        // The recognizer is cancelled first and then stopped.
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)
    }

    private var asrFinished: Boolean = false
    private var startTime: Long = 0
    private val wordList = java.util.ArrayList<String>()
    private val timeList = java.util.ArrayList<Long>()
    private val transToList = mutableListOf("zh", "en")

    private lateinit var eventListener: EventListener
    private lateinit var asr: EventManager
    private lateinit var textWatcher: TextWatcher

    /**
     * Saves the current text with type "-99", reusing the stored record's id when there was one.
     * The recognizer, timers and player are shut down before the save.
     */
    override fun onDestroy() { // activity销毁时不要忘记释放
        super.onDestroy()
        ToastUtil.showLong(this, "文件已保存到文件库")
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
        mTimer?.cancel()
        progressTimer.cancel()
        mediaPlayer.stop()
        mediaPlayer.release()
        DataHelper.putScriptData(
            this@VideoToAudioActivity,
            ScriptBean(
                history?.id ?: System.currentTimeMillis(),
                userAccount,
                title ?: FileUtil.getName(videoPath),
                "",
                System.currentTimeMillis().toString(),
                "",
                videoPath,
                binding.etInfo.text.toString(),
                "-99"
            )
        )
        PictureCacheManager.deleteAllCacheDirFile(this)
    }

    /**
     * Supplies the layout that BaseActivity inflates into the ActivityVideoToAudioBinding.
     */
    override fun getContentViewId(): Int = R.layout.activity_video_to_audio
}
