/*
 * Turns typed, imported or passed-in text into speech, either played back as a preview or
 * synthesized into a saved audio file. The text lives in the view model's msg and is cut into
 * 50-character chunks. During a VIP preview, the playback listener posts each chunk's id to the
 * speakNext LiveData as that chunk starts, and an observer then queues the chunk after it.
 * isSaving must be set before initSpeech runs, because that flag decides whether the synthesizer
 * gets the playback listener or the file-saving listener. isSaved is set in onResume and cleared
 * by edits, and it decides whether onStop saves the text as audio for VIP users.
 */
package com.selsaria.lyzwz.word_to_audio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import cn.hutool.core.util.StrUtil
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.luck.picture.lib.manager.PictureCacheManager
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.choose_host.ChooseHostActivity
import com.selsaria.lyzwz.data.HomeItemBean
import com.selsaria.lyzwz.databinding.ActivityWordToAudioBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.home.HomeItemAdapter
import com.selsaria.lyzwz.login.LoginActivity
import com.selsaria.lyzwz.utils.DialogUtil
import com.selsaria.lyzwz.utils.GetFilePathFromUri
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import com.selsaria.lyzwz.utils.baidu_speech.FileSaveListener
import com.selsaria.lyzwz.utils.log
import com.selsaria.lyzwz.utils.show
import com.selsaria.lyzwz.vip.VipActivity
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import permison.PermissonUtil
import permison.listener.PermissionListener
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

/**
 * The lifecycle hooks drive the synthesizer: onPause stops playback, onStop may auto-save, and
 * onDestroy clears the picture cache.
 */
class WordToAudioActivity : BaseActivity<WordToAudioVM, ActivityWordToAudioBinding>() {
    /**
     * 按每段50个字符分批后的待合成文本
     */
    lateinit var splitSpeak: Array<String>
    /**
     * Binds the view model, builds the menu grid, labels the preview button by VIP status and
     * wires every button. startSpeak runs here once, so the synthesizer already exists with the
     * default speaker, volume, speed and pitch before any click.
     */
    override fun initData() {
        super.initData()
        binding.vm = viewModel
        // 开启in-app raw 日志
        LoggerProxy.printable(true)
        //初始化适配器
        initAdapter()
        //按钮设置
        if (isVip) {
            // VIP users preview the whole text; others hear only the first two chunks, as in the
            // non-VIP branch of the preview click.
            findViewById<Button>(R.id.btnTry).setText(R.string.try_all)
        } else {
            findViewById<Button>(R.id.btnTry).setText(R.string.try_100)
        }
        binding.etInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps msg in step with the box, so preview and save read the latest text.
                viewModel.msg.value = s.toString()
                // Changed text is unsaved again, so onStop auto-saves it.
                isSaved = false
                // Re-chunked on every edit: a 120-character text becomes chunks of 50, 50 and 20.
                splitSpeak = StrUtil.split(viewModel.msg.value.toString(), 50)
                // A visible Done button means a preview is running, so it is cut short because the
                // queued chunks no longer match the text.
                if (binding.btnTryDone.visibility == View.VISIBLE) {
                    show(
                        com.selsaria.lyzwz.utils.getString(R.string.play_change, this@WordToAudioActivity),
                        this@WordToAudioActivity
                    )
                    // Setting -99 first makes the chunk observer ignore this update, so stopping
                    // queues nothing further.
                    speakNext.value = -99
                    binding.btnTryDone.visibility = View.INVISIBLE
                    binding.btnTry.visibility = View.VISIBLE
                    mSpeechSynthesizer?.stop()
                }
            }

        })
        // The view model reports a completed back action through backSuccess, and only true closes
        // the screen.
        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
        startSpeak()
        binding.btnTry.setOnClickListener {
            // Preview needs the network and audio permissions listed below; havePermission runs
            // only once they are granted.
            PermissonUtil.checkPermission(this, object : PermissionListener {
                override fun havePermission() {
                    if (viewModel.msg.value.isNullOrBlank()) {
                        ToastUtil.showLong(this@WordToAudioActivity, "请先输入文本内容")
                    } else {
                        // Switches to the Done button at once. The loading dialog appears after
                        // 100 ms and is hidden by the first synthesizer callback.
                        binding.btnTryDone.visibility = View.VISIBLE
                        binding.btnTry.visibility = View.INVISIBLE
                        binding.btnTry.postDelayed({
                            loadingDialog.show()
                        }, 100)
                        // Cleared before initSpeech so that the playback listener, not the
                        // file-saving one, is installed.
                        isSaving = false
                        initSpeech()
                        splitSpeak = StrUtil.split(viewModel.msg.value.toString(), 50)
                        // The intro uses id -1, which onSpeechStart skips, so it never advances
                        // the chunk queue.
                        mSpeechSynthesizer?.speak("开始试听：", "-1")
                        if (isVip) {
                            // A single chunk is spoken straight away with id -99, so its finish
                            // restores the Try button.
                            if ((splitSpeak.size - 1) == 0) {
                                mSpeechSynthesizer?.speak(splitSpeak[0], (-99).toString())
                            } else {
                                mSpeechSynthesizer?.speak(splitSpeak[0], "0")
                                // Each chunk is queued when the one before it starts. With 3
                                // chunks: "0" starts, so chunk 1 is spoken as "1"; "1" starts, so
                                // chunk 2 is spoken as "-99" because it is the last index. The
                                // start of "-99" posts -99, which is ignored here. The
                                // observer of an earlier try is dropped first, so each part is
                                // queued once.
                                speakNext.removeObservers(this@WordToAudioActivity)
                                speakNext.observe(this@WordToAudioActivity) {
                                    log(it.toString())
                                    if (it != -99) {
                                        if (splitSpeak.size - 1 > 0) {
                                            var nextNum = it + 1
                                            // A negative value resets to 0. For example, -100 is
                                            // posted after a settings change while the last chunk
                                            // was playing; -100 + 1 gives -99, which becomes 0, so
                                            // the preview restarts at the first chunk.
                                            if (nextNum < 0) {
                                                nextNum = 0
                                            }
                                            // The last chunk always gets id -99 so that
                                            // onSpeechFinish can end the preview.
                                            if (nextNum == splitSpeak.size - 1) {
                                                mSpeechSynthesizer?.speak(
                                                    splitSpeak[nextNum], (-99).toString()
                                                )
                                            } else {
                                                mSpeechSynthesizer?.speak(
                                                    splitSpeak[nextNum], nextNum.toString()
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Non-VIP preview speaks at most the first two chunks, 100 characters,
                            // back to back, and tags the second -99 so its finish ends the
                            // preview.
                            if ((splitSpeak.size - 1) == 0) {
                                mSpeechSynthesizer?.speak(splitSpeak[0], (-99).toString())
                            } else {
                                mSpeechSynthesizer?.speak(splitSpeak[0], "1")
                                mSpeechSynthesizer?.speak(splitSpeak[1], (-99).toString())
                            }
                        }
                    }
                }

                override fun requestPermissionFail() {
                    ToastUtil.showLong(this@WordToAudioActivity, "文字转语音需要以下权限")
                }
            }, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE)
        }
        // Same stop sequence as an edit made during a preview, without the toast.
        binding.btnTryDone.setOnClickListener {
            speakNext.value = -99
            binding.btnTryDone.visibility = View.INVISIBLE
            binding.btnTry.visibility = View.VISIBLE
            mSpeechSynthesizer?.stop()
        }
        binding.btnSave.setOnClickListener {
            // Saving is for VIP users only. Others go to the VIP screen when logged in, otherwise
            // to login.
            if (!isVip) {
                if (isLogin) {
                    startActivity(Intent(this, VipActivity::class.java))
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            } else {
                PermissonUtil.checkPermission(this, object : PermissionListener {
                    override fun havePermission() {
                        if (viewModel.msg.value.isNullOrBlank()) {
                            ToastUtil.showLong(this@WordToAudioActivity, "请先输入文本内容")
                        } else {
                            var haveSame = false
                            // Asks for a name, then checks the stored scripts. Titles are stored
                            // with an .mp3 suffix, so the name a matches a stored title a.mp3.
                            DialogUtil.setCustomTitleDialog(this@WordToAudioActivity,
                                "请输入保存名称",
                                "") { it ->
                                val allData =
                                    DataHelper.getScriptData(this@WordToAudioActivity)
                                for (item in allData)
                                    if (item.title == "$it.mp3") {
                                        haveSame = true
                                    }
                                // On a clash, the save goes ahead only if the user confirms the
                                // overwrite. isSaved is set once a save starts, so onStop does not
                                // save a second copy.
                                if (haveSame) {
                                    DialogUtil.showCustomDialog(
                                        this@WordToAudioActivity, "$it 已存在，是否覆盖？"
                                    ) {
                                        saveAudio(it)
                                        isSaved = true
                                    }
                                } else {
                                    saveAudio(it)
                                    isSaved = true
                                }
                            }
                        }
                    }

                    override fun requestPermissionFail() {
                        ToastUtil.showLong(this@WordToAudioActivity, "文字转语音需要以下权限")
                    }
                }, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE)
            }
        }
        binding.tvImportDoc.setOnClickListener {
            // Set before the picker opens, so that leaving for the picker does not trigger the
            // onStop auto-save. It is cleared in onActivityResult once a result comes back.
            isSaved = true
            // ACTION_GET_CONTENT with these three MIME types steers the picker to doc, docx and
            // plain text. The result is still judged by the extension of its resolved path.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/msword", /* doc */
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", /* docx */
                "text/plain"
            )
            )
            startActivityForResult(intent, docRequestCode)
        }
    }

    /**
     * Chooses the listener that initSpeech installs: true means saving to a file, false means
     * playback.
     */
    var isSaving = false
    /**
     * False means the text changed since the last resume or save, so onStop then saves it as audio
     * for VIP users.
     */
    var isSaved = false

    /**
     * isSaving must be set before initSpeech, so that the file-saving listener is installed
     * instead of the playback listener. Chunks are synthesized with ids 0..n-1, and the listener is
     * given n-1 as the last index.
     */
    fun saveAudio(name: String) {
        // The name is stored before initSpeech, which passes it to the file-saving listener.
        saveName = name
        loadingDialog.show()
        isSaving = true
        initSpeech()
        // A blank speak with id -1 goes first, ahead of the chunk synthesis.
        mSpeechSynthesizer?.speak(" ", "-1")
        var i = 0
        // Re-split from msg the same way initSpeech counts chunks, so the ids line up with the
        // last index the listener was given. For example, 120 characters gives ids 0, 1 and 2, and
        // the last index is 2.
        for (s in StrUtil.split(viewModel.msg.value.toString(), 50)) {
            mSpeechSynthesizer?.synthesize(s, i++.toString())
        }
    }

    /**
     * Request codes that tell the import picker's result apart from the speaker chooser's result
     * in onActivityResult.
     */
    private val docRequestCode = 1000
    private val speakerRequestCode = 2000
    /**
     * Handles two results. An imported document has its text appended to msg. A chosen voice, with
     * its speed, pitch and volume, is applied and may resume the preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == docRequestCode) {
            data!!.data.let {
                val path = GetFilePathFromUri.getFileAbsolutePath(this, it)
                // The file type is chosen by the resolved path's extension, ignoring case. A null
                // path or any other extension is refused with a toast.
                if (path != null && path.lowercase(Locale.ROOT).endsWith(".txt")) {
                    val inputStream: InputStream? = contentResolver.openInputStream(it!!)
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuffer = StringBuffer()
                    var text: String?
                    while (reader.readLine().also { s -> text = s } != null) {
                        stringBuffer.append(text).append("\n")
                    }
                    reader.close()
                    // Imported text is appended to what is already in msg rather than replacing
                    // it.
                    viewModel.msg.value = StringBuffer().append(viewModel.msg.value)
                        .append(stringBuffer.toString()).toString()
                } else if (path != null && path.lowercase(Locale.ROOT).endsWith(".doc")) {
                    // A document that cannot be read as its extension says is refused like any
                    // other file.
                    try {
                        val inputStream = contentResolver.openInputStream(it!!)
                        // .doc is the older binary Word format, read through POI's POIFS container
                        // and HWPF.
                        val fs = POIFSFileSystem(inputStream)
                        val doc = HWPFDocument(fs)
                        viewModel.msg.value = StringBuffer().append(viewModel.msg.value)
                            .append(doc.text.toString()).toString()
                        doc.close()
                        inputStream?.close()
                    } catch (e: Exception) {
                        ToastUtil.showLong(this, "请选择txt文本或者word文档")
                    }
                } else if (path != null && path.lowercase(Locale.ROOT).endsWith(".docx")) {
                    try {
                        val inputStream = contentResolver.openInputStream(it!!)
                        // .docx is read with POI's XWPF model and its text extractor.
                        val doc = XWPFDocument(inputStream)
                        val xwpfWordExtractor = XWPFWordExtractor(doc)
                        viewModel.msg.value = StringBuffer().append(viewModel.msg.value)
                            .append(xwpfWordExtractor.text.toString()).toString()
                        // Closing the extractor closes the document too.
                        xwpfWordExtractor.close()
                        inputStream?.close()
                    } catch (e: Exception) {
                        ToastUtil.showLong(this, "请选择txt文本或者word文档")
                    }
                } else {
                    ToastUtil.showLong(this, "请选择txt文本或者word文档")
                }
            }
            isSaved = false
        } else if (resultCode == Activity.RESULT_OK && requestCode == speakerRequestCode) {
            // The chooser returns a speaker id and three levels, and each level falls back to 5
            // when missing.
            speaker = data!!.getStringExtra("speaker")!!
            playSpeed = data.getIntExtra("playSpeed", 5)
            playTone = data.getIntExtra("playTone", 5)
            playSound = data.getIntExtra("playSound", 5)
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
            // 设置合成的音量，默认 5
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, "$playSound")
            // 设置合成的语速，默认 5
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, "$playSpeed")
            // 设置合成的音调，默认 5
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, "$playTone")
            // speakNext holds a value only once a preview has posted one. initSpeech reinstalls
            // playback, and posting value - 1 makes the chunk observer speak chunk value again
            // with the new voice. For example, after chunk 2 started, 1 is posted and chunk 2
            // replays.
            speakNext.value?.let {
                isSaving = false
                initSpeech()
                speakNext.postValue(it - 1)
                binding.btnTryDone.visibility = View.VISIBLE
                binding.btnTry.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Voice levels start at 5 and the speaker at 0. startSpeak, the settings dialog and the
     * speaker result push them to the synthesizer.
     */
    private var playSpeed = 5
    private var playTone = 5
    private var playSound = 5
    private var speaker = "0"
    /**
     * Holds the id of the chunk that last started, or -99 once a preview was stopped or reached
     * its last chunk. The VIP preview observer queues the chunk after it.
     */
    var speakNext = MutableLiveData<Int>()
    /**
     * Reassigned by every initSpeech call, and null until initData calls startSpeak.
     */
    var mSpeechSynthesizer: SpeechSynthesizer? = null
    /**
     * Uses the synthesizer's shared instance. The listener installed here depends on isSaving at
     * the time of the call: a file-saving listener when it is true, playback callbacks otherwise.
     */
    private fun initSpeech() {
        // The instance is shared, so each call re-initialises it and replaces its listener.
        // Context and credentials are set before initTts.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance()
        // 设置context
        mSpeechSynthesizer?.setContext(this)
        // 设置在线语音合成授权
        mSpeechSynthesizer?.setAppId(Cons.baiduAPPID)
        mSpeechSynthesizer?.setApiKey(Cons.baiduAPPKEY, Cons.baiduSECRET)
        // 合成音频使用PCM格式
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM)
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM)

        // 初始化tts
        mSpeechSynthesizer?.initTts(TtsMode.ONLINE)
        // A Handler built without a looper argument binds to the calling thread's looper, and
        // every call shown here runs on the main thread. It forwards messages to handle.
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                handle(msg)
            }
        }
        if (isSaving) {
            // The file-saving listener gets the last chunk index, computed the same way saveAudio
            // splits the text, plus the save name, the box's text and the account.
            val listener =
                FileSaveListener(handler,
                    externalCacheDir?.absolutePath,
                    this@WordToAudioActivity,
                    loadingDialog,
                    StrUtil.split(viewModel.msg.value.toString(), 50).size - 1,
                    saveName,
                    binding.etInfo.text.toString(),
                    userAccount)
            mSpeechSynthesizer?.setSpeechSynthesizerListener(listener)
        } else {
            // Every playback callback hides the loading dialog, so the dialog disappears as soon
            // as synthesis or speech first reports back.
            mSpeechSynthesizer?.setSpeechSynthesizerListener(object : SpeechSynthesizerListener {
                override fun onSynthesizeStart(s: String?) {
                    loadingDialog.hide()
                }

                override fun onSynthesizeDataArrived(
                    s: String?, bytes: ByteArray?, i: Int, i1: Int
                ) {
                    loadingDialog.hide()
                }

                override fun onSynthesizeFinish(s: String?) {
                    loadingDialog.hide()
                }

                override fun onSpeechStart(s: String?) {
                    // Chunk ids are posted to speakNext as each chunk starts, which drives the VIP
                    // queue. The -1 intro is skipped, while -99 is posted and then ignored by the
                    // observer.
                    if (s != "-1") {
                        speakNext.postValue(Integer.parseInt(s!!))
                    }
                    loadingDialog.hide()
                }

                override fun onSpeechProgressChanged(s: String?, i: Int) {
                    loadingDialog.hide()
                }

                override fun onSpeechFinish(s: String?) {
                    loadingDialog.hide()
                    // Only the chunk tagged -99 ends the preview and restores the Try button.
                    if (s == "-99") {
                        binding.btnTryDone.visibility = View.INVISIBLE
                        binding.btnTry.visibility = View.VISIBLE
                        mSpeechSynthesizer?.stop()
                    }
                }

                // Errors are only logged and the dialog hidden, so the preview buttons stay as
                // they are.
                override fun onError(s: String?, speechError: SpeechError?) {
                    log("${s!!}onError${speechError?.description}")
                    loadingDialog.hide()
                }
            })
        }
    }

    /**
     * Creates the synthesizer in playback mode, since isSaving is still false, halts anything the
     * shared instance is playing, then applies the current speaker and levels.
     */
    private fun startSpeak() {
        initSpeech()
        mSpeechSynthesizer?.stop()
        //设置发音人
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
        // 设置合成的音量，默认 5
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, "$playSound")
        // 设置合成的语速，默认 5
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, "$playSpeed")
        // 设置合成的音调，默认 5
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, "$playTone")
    }

    /**
     * Only message 0 is printed; any other message is ignored.
     */
    private fun handle(msg: Message) {
        when (msg.what) {
            0 -> System.out.print(msg)
            else -> {}
        }
    }

    /**
     * Each return to the screen marks the text as saved, so onStop auto-saves only after an edit
     * made during this visit.
     */
    override fun onResume() {
        super.onResume()
        isSaved = true
    }

    /**
     * Builds the three-item menu and loads the starting text from the intent. An ocr extra also
     * retitles the screen and hides document import, and a non-empty content extra overrides the
     * ocr text when both are given.
     */
    private fun initAdapter() {
        val data = mutableListOf<HomeItemBean>()
        data.add(HomeItemBean(R.mipmap.icon_change_anchor, "变换主播", R.color.colorTextMain))
        data.add(HomeItemBean(R.mipmap.icon_voice_setup, "声音设置", R.color.colorTextMain))
        data.add(HomeItemBean(R.mipmap.icon_copy, "复制文字", R.color.colorTextMain))
        if (intent.getStringExtra("ocr") != null && intent.getStringExtra("ocr")!!.isNotEmpty()) {
            findViewById<TextView>(R.id.tvTitle).setText("图片转文字")
            binding.rvItem.layoutManager = GridLayoutManager(this, 3)
            findViewById<TextView>(R.id.tvImportDoc).visibility = View.INVISIBLE
            viewModel.msg.value = intent.getStringExtra("ocr")
        } else {
            binding.rvItem.layoutManager = GridLayoutManager(this, 3)
        }
        if (intent.getStringExtra("content") != null && intent.getStringExtra("content")!!
                .isNotEmpty()
        ) {
            viewModel.msg.value = intent.getStringExtra("content")
        }
        // The VIP reminder's button opens the VIP screen when the user is logged in, otherwise
        // login.
        findViewById<View>(R.id.remindVip).findViewById<Button>(
            R.id.btnVip).setOnClickListener {
                if (isLogin) {
                    startActivity(Intent(this@WordToAudioActivity, VipActivity::class.java))
                } else {
                    startActivity(Intent(this@WordToAudioActivity, LoginActivity::class.java))
                }
            }
        val adapter = HomeItemAdapter(R.layout.item_home)
        binding.rvItem.adapter = adapter
        adapter.setNewInstance(data)
        // Positions follow the order the items were added: 0 is the speaker chooser, 1 is voice
        // settings, 2 is copy text.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // 变换主播
                    startActivityForResult(
                        Intent(this, ChooseHostActivity::class.java), speakerRequestCode
                    )
                }
                1 -> {//声音设置
                    // The new levels are applied to the current synthesizer. If a preview has run,
                    // the current chunk replays with them, as after a speaker change.
                    DialogUtil.setAudioDialog(
                        this@WordToAudioActivity, playSpeed, playTone, playSound
                    ) { speed, tone, sound ->
                        mSpeechSynthesizer?.stop()
                        playSpeed = speed
                        playTone = tone
                        playSound = sound
                        mSpeechSynthesizer?.setParam(
                            SpeechSynthesizer.PARAM_VOLUME, playSound.toString())
                        mSpeechSynthesizer?.setParam(
                            SpeechSynthesizer.PARAM_SPEED, playSpeed.toString())
                        mSpeechSynthesizer?.setParam(
                            SpeechSynthesizer.PARAM_PITCH, playTone.toString())
                        if (speakNext.value != null) {
                            binding.btnTryDone.visibility = View.VISIBLE
                            binding.btnTry.visibility = View.INVISIBLE
                            isSaving = false
                            initSpeech()
                            speakNext.postValue(speakNext.value!! - 1)
                        }
                    }
                }
                2 -> {//复制文字
                    // Copying is for VIP users only; others are sent to the VIP or login screen.
                    if (isVip) {
                        Utils.copyContentToClipboard(
                            this@WordToAudioActivity,
                            binding.etInfo.text.toString()
                        )
                    } else {
                        if (isLogin) {
                            startActivity(Intent(this, VipActivity::class.java))
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving the screen stops playback and resets the buttons, and any exception thrown on the
     * way is swallowed.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding.btnTryDone.visibility = View.INVISIBLE
            binding.btnTry.visibility = View.VISIBLE
            mSpeechSynthesizer?.stop()
        } catch (_: Exception) {
        }
    }

    /**
     * A VIP user's unsaved text is saved as audio, named by the current time in milliseconds.
     */
    override fun onStop() {
        super.onStop()
        if (!isSaved) {
            if (isVip) {
                saveAudio("${System.currentTimeMillis()}")
            }
        }
    }

    /**
     * Clears the picture library's cache files when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        PictureCacheManager.deleteAllCacheDirFile(this)
    }

    override fun getContentViewId(): Int = R.layout.activity_word_to_audio
    /**
     * The name handed to the file-saving listener. It starts as save and is replaced by each
     * saveAudio call.
     */
    private var saveName = "save"
}
