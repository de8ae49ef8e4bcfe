/*
 * Turns the audio behind a pasted link into editable text, then offers translate, cut, copy and
 * share actions on the result. A click on tvTrans gets a source path: an http link ending in mp3
 * is used as it is, and any other link goes through viewModel.getPathFromDy. That path starts two
 * separate FFmpeg jobs. One decodes to raw PCM that the speech EventManager reads as its input,
 * and the other saves an MP3 copy whose path is kept in mp3Path. Recognized text collects in
 * viewModel.msg and etInfo. showFinishDialog then sets finishSuccess, which unlocks the action
 * grid.
 */
package com.selsaria.lyzwz.url_to_word

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealActivity
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.data.BaiduVoiceBean
import com.selsaria.lyzwz.data.BaiduVoiceErrorBean
import com.selsaria.lyzwz.data.HomeItemBean
import com.selsaria.lyzwz.databinding.ActivityUrlToWordBinding
import com.selsaria.lyzwz.home.HomeItemAdapter
import com.selsaria.lyzwz.login.LoginActivity
import com.selsaria.lyzwz.utils.DialogUtil
import com.selsaria.lyzwz.utils.ELog
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import com.selsaria.lyzwz.utils.showLong
import com.selsaria.lyzwz.vip.VipActivity
import com.selsaria.lyzwz.widget.EditTextWithScrollView
import com.selsaria.lyzwz.widget.FinishDialog
import org.json.JSONObject
import permison.PermissonUtil
import permison.listener.PermissionListener
import java.io.File
import java.util.Random

class UrlToWordActivity : BaseActivity<UrlToWordVM, ActivityUrlToWordBinding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_url_to_word
    }


    /**
     * Created in initData under the "asr" name. startInFile, stop and onDestroy all send their
     * commands through this one instance.
     */
    private lateinit var asr: EventManager

    private lateinit var eventListener: EventListener
    /**
     * Mirrors user edits in etInfo back into viewModel.msg. The recognition listener detaches it
     * while writing text itself, so partial results never get stored in msg.
     */
    private lateinit var textWatcher: TextWatcher

    /**
     * Assigned by transAudioToMp3 before its FFmpeg job runs, and reset to blank if that job
     * fails. The cut and share actions read it, so a blank value means there is no audio to offer.
     */
    private var mp3Path = ""

    private lateinit var finishDialog: FinishDialog


    /**
     * Parallel to transToList by index. Entry 0 is the Chinese label and maps to "zh", and entry 1
     * maps to "en".
     */
    private lateinit var transNameList: MutableList<String>
    private val transToList = mutableListOf("zh", "en")

    override fun initData() {
        super.initData()
        // Filled here rather than in the declaration, because getString needs the activity's
        // resources, which are not ready while the object is being constructed.
        transNameList = mutableListOf(
            getString(R.string.trans_to_zh),
            getString(R.string.trans_to_en)
        )
        binding.vm = viewModel

        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }

        // Only VIP users see the transcript editor; other users see the upgrade prompt in its
        // place.
        if (isVip) {
            findViewById<EditTextWithScrollView>(R.id.etInfo).visibility = View.VISIBLE
            findViewById<View>(R.id.remindVip).visibility = View.GONE
        } else {
            findViewById<EditTextWithScrollView>(R.id.etInfo).visibility = View.GONE
            findViewById<View>(R.id.remindVip).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.remindVip).findViewById<Button>(R.id.btnVip).setOnClickListener {
            if (isLogin) {
                startActivity(Intent(this, VipActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }

        binding.tvTrans.setOnClickListener {

            // The button text doubles as the busy flag. transAudio sets it to the "transing"
            // string, and only an FFmpeg failure or hideFinishDialog puts it back, so a second
            // click during a job only shows a toast.
            if (binding.tvTrans.text == getString(R.string.start_transing)) {
                getString(R.string.start_transing).showLong(this)
                return@setOnClickListener
            }

            Utils.hideKeyBoard(this)

            if (isVip) {
                // Recording permission is requested before any work starts, even though the audio
                // comes from a file and not the microphone.
                PermissonUtil.checkPermission(this, object : PermissionListener {
                    override fun havePermission() {
                        if (!TextUtils.isEmpty(binding.etUrl.text)) {
                            ToastUtil.showLong(this@UrlToWordActivity, "音频下载中，请稍后")
                            if (binding.etUrl.text.toString().lowercase().startsWith("http") && binding.etUrl.text.toString().lowercase().endsWith("mp3")
                            ) {
                                transAudio(binding.etUrl.text.toString())
                                transAudioToMp3(binding.etUrl.text.toString())
                            } else {
                                // The two conversions start whenever this LiveData emits a path,
                                // not at the moment of the click.
                                viewModel.getPathFromDy(binding.etUrl.text.toString()).observe(this@UrlToWordActivity) {
                                    transAudio(it)
                                    transAudioToMp3(it)
                                }
                            }
                        } else {
                            ToastUtil.showLong(this@UrlToWordActivity, "请输入正确的链接地址")
                        }
                    }

                    override fun requestPermissionFail() {
                        ToastUtil.showLong(this@UrlToWordActivity, "链接转文字需要麦克风权限")
                    }

                }, Manifest.permission.RECORD_AUDIO)
            } else {
                if (this.isLogin) {
                    startActivity(Intent(this, VipActivity::class.java));
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }

        }

        initHandle()

        // The dialog receives hideFinishDialog; the observer below reacts to that flag.
        finishDialog = FinishDialog(this, hideFinishDialog)

        // Besides showing the dialog, this posts finishSuccess, which recolors the action grid and
        // lets its clicks through.
        showFinishDialog.observe(this) {
            if (it) {
                finishDialog.show()
                viewModel.finishSuccess.postValue(true)
            }
        }
        // Puts the button back to its idle look and text, which clears the busy flag checked at
        // the top of the click handler.
        hideFinishDialog.observe(this) {
            if (it) {
                finishDialog.hide()
                binding.tvTrans.text = getString(R.string.start_trans)
                binding.tvTrans.setBackgroundResource(R.drawable.shape_create_trans)
                binding.tvTrans.setTextColor(binding.tvTrans.resources.getColor(R.color.colorTextWhite))
            }
        }



        /**百度语音识别代码 */
        asr = EventManagerFactory.create(this, "asr")


        // textWatcher is assigned further down, after registration. The lambda reads it only when
        // an event arrives, and by then it is set.
        eventListener = EventListener { name, params, data, offset, length ->
            if ("asr.ready" == name) {
                // 引擎准备就绪，可以开始说话
            }
            if ("asr.partial" == name) {

                try {
                    binding.etInfo.isFocusable = false
                    binding.etInfo.isFocusableInTouchMode = false

                    // Detaching the watcher matters here. Otherwise setText below would store the
                    // partial text in msg, and the next partial would be appended after it,
                    // repeating words.
                    binding.etInfo.removeTextChangedListener(textWatcher)
                    val baiduVoiceBean = Gson().fromJson(params, BaiduVoiceBean::class.java)
                    // Worked example with msg "Hello.". A partial "how are" only displays
                    // "Hello.how are" and leaves msg unchanged. A final "how are you" then makes
                    // msg "Hello.how are you". This branch does not call setText itself.
                    if (baiduVoiceBean.result_type == "final_result") {
                        viewModel.msg.value += baiduVoiceBean.best_result
                    } else {
                        binding.etInfo.setText(viewModel.msg.value + baiduVoiceBean.best_result)
                    }
                    // The delay lets the new text lay out before scrolling, so fullScroll reaches
                    // the real bottom.
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }, 300)

                    // This replaces any earlier listener on each partial event. Focus comes back
                    // to the editor once the user scrolls, having been switched off above while
                    // text was streaming in.
                    binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        binding.etInfo.isFocusable = true
                        binding.etInfo.isFocusableInTouchMode = true
                    })
                    binding.etInfo.addTextChangedListener(textWatcher)

                } catch (e:Exception){
                    // If parsing fails, the editor is made focusable again so it does not stay
                    // locked.
                    binding.etInfo.isFocusable = true
                    binding.etInfo.isFocusableInTouchMode = true
                }
            }
            if ("asr.finish" == name) {

                try {
                    binding.etInfo.isFocusable = true
                    binding.etInfo.isFocusableInTouchMode = true

                    // The finish payload is read as an error bean, and its origin_result.desc is
                    // shown to the user. A payload without that shape throws, and the error is
                    // only printed.
                    val baiduVoiceErrorBean = Gson().fromJson(params, BaiduVoiceErrorBean::class.java)

                    ToastUtil.showLong(this, baiduVoiceErrorBean.origin_result.desc)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }

        asr.registerListener(eventListener)


        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs for user typing and for any setText made while attached, so msg always follows
            // the editor content.
            override fun afterTextChanged(s: Editable) {
                viewModel.msg.value = s.toString()
            }
        }


    }

    /**
     * 提取16k单声道pcm后进行识别
     */
    fun transAudio(path: String) {
        // Marks the job busy before anything else, so a repeated click is refused while FFmpeg
        // runs.
        binding.tvTrans.text = getString(R.string.start_transing)

        binding.tvTrans.setBackgroundResource(R.drawable.shape_create_trans2)
        binding.tvTrans.setTextColor(Color.parseColor("#4578FF"))

        // Every run reuses one cache file, and the old one is deleted first so FFmpeg never meets
        // an existing output.
        val pcmPath = externalCacheDir.toString() + "/output.pcm"

        val file = File(pcmPath)

        if (file.exists()) {
            file.delete()
        }

        // Produces 16 kHz, mono, signed 16-bit little-endian raw PCM. One second of audio is 16000
        // samples × 2 bytes = 32000 bytes.
        val arguments = arrayOf(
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
            override fun onFFmpegCancel() {
            }


            override fun onFFmpegStart() {
            }

            // Recognition starts only once the PCM file is complete.
            override fun onFFmpegSucceed(executeOutput: String?) {
                startInFile(pcmPath)
            }

            // On failure, the button goes back to its idle state so the user can try again.
            override fun onFFmpegFailed(executeOutput: String?) {
                ToastUtil.showLong(this@UrlToWordActivity, "音频提取失败")
                binding.tvTrans.text = getString(R.string.start_trans)
                binding.tvTrans.setBackgroundResource(R.drawable.shape_create_trans)
                binding.tvTrans.setTextColor(binding.tvTrans.resources.getColor(R.color.colorTextWhite))
            }

            override fun onFFmpegProgress(progress: Int?) {
            }
        })

        ffmpeg.execute(arguments)


    }


    private fun startInFile(filePath: String) {

        // Cancels and stops any recognition still running, so results from an earlier file do not
        // mix into this one.
        stop()

        viewModel.msg.value = ""

        binding.etInfo.setText("")

        val params = LinkedHashMap<String, Any>()

        // The file path and showFinishDialog go to InFileStream before its factory is named as
        // input just below.
        InFileStream.setContext(this, filePath, showFinishDialog)
        params["accept-audio-volume"] = false
        params["vad.endpoint-timeout"] = 0 // 长语音



        // Points the recognizer's input at InFileStream.create16kStream() instead of the
        // microphone. It matches the 16 kHz PCM written by transAudio.
        params["infile"] = "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()"


        params["pid"] = 15373
        params["appid"] = Cons.baiduAPPID
        params["key"] = Cons.baiduAPPKEY
        params["secret"] = Cons.baiduSECRET


        // Checks the parameter set without blocking the start below. When a message arrives with
        // what == 100, it only logs the collected error text.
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


        val json =
            JSONObject(params).toString()


        // 日志中不输出key和secret
        ELog.e(JSONObject(params.filterKeys { it != "key" && it != "secret" }).toString())

        // The request carries the full params, key and secret included; only the log line above
        // leaves them out.
        asr.send(
            "asr.start", json, null,
            0, 0
        )
    }


    /**
     * Sends a cancel first and then a stop, which ends any session whatever its state.
     */
    private fun stop() {
        ELog.e("停止了")
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)

    }


    /**
     * Cancels recognition and drops the listener, so no late events touch views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
    }

    private fun initHandle() {
        val list = ArrayList<HomeItemBean>()
        list.add(HomeItemBean(R.mipmap.icon_translate, "翻译", R.color.colorTextMain5))
        list.add(HomeItemBean(R.mipmap.icon_cutting, "裁剪", R.color.colorTextMain5))
        list.add(HomeItemBean(R.mipmap.icon_copy, "复制", R.color.colorTextMain5))
        list.add(HomeItemBean(R.mipmap.icon_share, "分享", R.color.colorTextMain5))
        // Four columns for four items, so the actions fit on one row.
        binding.rvItem.layoutManager = GridLayoutManager(this, 4)
        val adapter = HomeItemAdapter(R.layout.item_home)
        binding.rvItem.adapter = adapter
        adapter.setNewInstance(list)

        // Items start in the muted color and switch to the main color once a transcription has
        // finished.
        viewModel.finishSuccess.observe(this) {
            if (it) {
                for (bean in list) {
                    bean.color = R.color.colorTextMain;
                }
                adapter.setList(list)

            }
        }


        // Every action, including cut, is refused until finishSuccess is true.
        adapter.setOnItemClickListener { _, _, position ->
            if (!viewModel.finishSuccess.value!!) {
                ToastUtil.showLong(this, "请先转写内容")
                return@setOnItemClickListener
            }
            when (position) {
                // The dialog returns the chosen index. Choosing the second entry passes
                // transToList[1] = "en" to viewModel.trans.
                0 -> {
                    DialogUtil.showListDialog(
                        this,
                        transNameList
                    ) {
                        if (isVip) {

                            if (binding.etInfo.text.toString().isEmpty()) {
                                ToastUtil.showLong(this, "暂无文本可翻译")
                            } else {
                                viewModel.trans(binding.etInfo.text.toString(), loadingDialog, transToList[it]);
                            }
                        } else {
                            if (this.isLogin) {
                                startActivity(Intent(this, VipActivity::class.java));
                            } else {
                                startActivity(Intent(this, LoginActivity::class.java))
                            }
                        }
                    }
                }

                1 -> {

                    // mp3Path is blank if no conversion has run yet or if the last MP3 conversion
                    // failed.
                    if (mp3Path.isBlank()) {

                        ToastUtil.showLong(this,"暂未发现可裁剪音频，请先转换链接")
                        return@setOnItemClickListener
                    }

                    val intent = Intent(this, AudioCutDealActivity::class.java)
                    intent.putExtra("name", "来自链接转文字")
                    intent.putExtra("path", mp3Path)
                    startActivity(intent)
                }

                2 ->

                    if (isVip) {
                        if (binding.etInfo.text.toString().isEmpty()) {
                            ToastUtil.showLong(this, "暂无文本可复制")
                        } else {
                            // Copies the transcript and the translation result together, joined by
                            // a newline.
                            Utils.copyContentToClipboard(this, binding.etInfo.text.toString() + "\n" + viewModel.transResult.value.toString())
                        }
                    } else {
                        if (this.isLogin) {
                            startActivity(Intent(this, VipActivity::class.java));
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }

                // Sharing is not VIP-gated here; isVip and isLogin are passed on to the dialog.
                // The file name given is the MP3 name without its extension.
                3 -> {
                    val content = binding.etInfo.text.toString()
                    if (content.isEmpty()) {
                        ToastUtil.showLong(this, "暂无内容可分享，请先转换链接")
                    } else {
                        DialogUtil.showShareFileDialog(
                            this,
                            isVip,
                            isLogin,
                            mp3Path, binding.etInfo.text.toString()+" \n "+viewModel.transResult.value.toString(), FileUtil.mainName(
                                mp3Path
                            )
                        )
                    }
                }


                else -> {

                }
            }

        }

    }


    /**
     * 语音转mp3
     */
    fun transAudioToMp3(videoPath: String) {

        // Gives a value from 0 to 999 to add to the name, so repeated conversions of one link
        // seldom overwrite each other.
        val random = Random().nextInt(1000)

        // For a source ending in "song.mp3" with random value 42, this gives "song42", which
        // becomes "song42.mp3" in the external files directory.
        val mp3Name = FileUtil.mainName(videoPath)+random

        mp3Path = getExternalFilesDir("").toString() + "/" + mp3Name + ".mp3"

        val file = File(mp3Path)

        if (file.exists()) {
            file.delete()
        }

        // "-vn" drops any video stream, so video sources give an audio-only MP3 as well.
        val arguments = arrayOf(
            "-i",
            videoPath,
            "-f",
            "mp3",
            "-vn",
            mp3Path
        )


        val ffmpeg = FFmpegAsyncUtils()
        ffmpeg.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegCancel() {
            }


            override fun onFFmpegStart() {
            }

            // Neither success nor failure is reported. Only mp3Path records the output, and a
            // failure clears it, so cutting finds no audio.
            override fun onFFmpegSucceed(executeOutput: String?) {


            }

            override fun onFFmpegFailed(executeOutput: String?) {
                mp3Path = ""
            }

            override fun onFFmpegProgress(progress: Int?) {
            }
        })

        ffmpeg.execute(arguments)


    }
}
