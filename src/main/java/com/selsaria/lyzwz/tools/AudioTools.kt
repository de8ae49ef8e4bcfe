package com.selsaria.lyzwz.tools

import android.Manifest
import android.app.Activity
import android.media.MediaMetadataRetriever
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream
import com.baidu.speech.EventManager
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.home.DataAdapter
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import java.io.File
import java.text.DecimalFormat
import org.json.JSONObject
import permison.PermissonUtil
import permison.listener.PermissionListener

// Shared by the audio screens: format conversion, merge, cut, translation and audio to text.

/**
 * The pick lists of the audio tools: each row layout binds one AudioBean as its data.
 */
open class AudioPickAdapter<B : ViewDataBinding>(layoutResId: Int) : DataAdapter<AudioBean, B>(layoutResId) {

    /**
     * Shows imported audio and, with storage permission, the device's audio too, newest first.
     */
    fun attach(list: RecyclerView, activity: Activity) {
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = this
        setEmptyView(R.layout.layout_files_empty)
        PermissonUtil.checkPermission(activity, object : PermissionListener {
            override fun havePermission() {
                setList((DataHelper.getAudio(activity) + Utils.getAudioList(activity)).sortedByDescending { it.time })
            }

            override fun requestPermissionFail() {
                setList(DataHelper.getAudio(activity))
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

/**
 * Length of an audio file in ms, 0 when it cannot be read.
 */
fun durationMs(path: String): Long = MediaMetadataRetriever().run {
    try {
        setDataSource(path)
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
    } catch (_: Exception) {
        0
    } finally {
        release()
    }
}

/**
 * Seconds as "hh:mm:ss", e.g. 3725 gives "01:02:05".
 */
fun hms(seconds: Long): String {
    val f = DecimalFormat("00")
    return "${f.format(seconds / 3600)}:${f.format(seconds % 3600 / 60)}:${f.format(seconds % 60)}"
}

/**
 * Runs ffmpeg behind the loading dialog; done runs on success, a failure is only told.
 */
fun BaseActivity<*, *>.ffmpeg(cmd: Array<String>, done: () -> Unit) {
    loadingDialog.show()
    val utils = FFmpegAsyncUtils()
    utils.setCallback(object : FFmpegExecuteCallback {
        override fun onFFmpegStart() {}

        override fun onFFmpegSucceed(executeOutput: String?) {
            loadingDialog.hide()
            done()
        }

        override fun onFFmpegFailed(executeOutput: String?) {
            loadingDialog.hide()
            ToastUtil.showLong(this@ffmpeg, "音频处理失败")
        }

        override fun onFFmpegProgress(progress: Int?) {}

        override fun onFFmpegCancel() {
            loadingDialog.hide()
        }
    })
    utils.execute(cmd)
}

/**
 * Extracts path's audio as 16 kHz mono 16-bit PCM into pcmPath, then runs done.
 */
fun BaseActivity<*, *>.toPcm(path: String, pcmPath: String, done: () -> Unit) {
    // ffmpeg would stop to ask before overwriting the last one.
    File(pcmPath).delete()
    ffmpeg(arrayOf("-i", path, "-ar", "16000", "-ac", "1", "-f", "s16le", pcmPath), done)
}

/**
 * Recognises the PCM file with Baidu model pid; showFinishDialog turns true at its end.
 */
fun BaseActivity<*, *>.recogniseFile(asr: EventManager, pcmPath: String, pid: Int) {
    InFileStream.setContext(this, pcmPath, showFinishDialog)
    val params = mapOf(
        "accept-audio-volume" to false,
        "vad.endpoint-timeout" to 0,
        "infile" to "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()",
        "pid" to pid,
        "appid" to Cons.baiduAPPID,
        "key" to Cons.baiduAPPKEY,
        "secret" to Cons.baiduSECRET
    )
    asr.send("asr.start", JSONObject(params).toString(), null, 0, 0)
}

/**
 * Runs ffmpeg writing out, then saves out to the file library as a script of fromType (4
 * conversion, 5 merge, 6 cut, 7 cut from a video) lasting duration ms.
 */
fun BaseActivity<*, *>.ffmpegToScript(cmd: Array<String>, out: String, duration: Long, fromType: String) =
    ffmpeg(cmd) {
        val now = System.currentTimeMillis()
        DataHelper.putScriptData(
            this,
            ScriptBean(now, userAccount, File(out).name, "", now.toString(), hms(duration / 1000), out, "", fromType)
        )
        ToastUtil.showLong(this, "文件已保存到文件库")
    }
