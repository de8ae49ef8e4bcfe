/*
 * Runs the audio tool screens for format conversion, merge, cut and translation on wav files that
 * ffmpeg's lavfi sources generate and that are registered in the app's audio list. Each test
 * clicks through a screen, then waitForScript runs the main looper until DataHelper holds a script
 * and takes the one there is. ffprobe, or ffmpeg's volumedetect, checks the output file. External
 * commands go through sh, which fails the test on a non-zero exit and returns the merged output.
 */
package com.selsaria.lyzwz.tools

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.Stubs
import com.selsaria.lyzwz.Stubs.idleUntil
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealActivity
import com.selsaria.lyzwz.audio_merge.AudioMergeActivity
import com.selsaria.lyzwz.audio_trans.AudioTransActivity
import com.selsaria.lyzwz.audio_trans.AudioTransBean
import com.selsaria.lyzwz.audio_type_trans.AudioTypeTransActivity
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.db.DataHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast

/**
 * The audio tools end to end on real files: Debian's ffmpeg does the work, ffprobe checks it.
 */
@RunWith(RobolectricTestRunner::class)
class AudioToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Picks mp3 from the format grid and expects a type 4 script whose file ffprobe reads as mp3
     * lasting 2 ± 0.1 s, shown as 00:00:02.
     */
    @Test
    fun typeTransConvertsToThePickedFormat() {
        audio("tone.wav", 2)
        val activity = Robolectric.buildActivity(AudioTypeTransActivity::class.java).setup().get()
        row(activity, "tone.wav").findViewById<View>(R.id.btnTrans).performClick()
        // The format dialog lists mp3 first.
        grid(ShadowDialog.getLatestDialog().window!!.decorView)!!.performItemClick(null, 0, 0)
        val script = waitForScript()
        assertEquals("4", script.fromType)
        assertTrue(script.title!!.endsWith(".mp3"))
        val (duration, format) = probe(script.path!!)
        assertEquals("mp3", format)
        assertEquals(2.0, duration, 0.1)
        assertEquals("00:00:02", script.duration)
    }

    /**
     * A single pick only toasts and saves nothing. Picking quiet, then tone, must give a type 5
     * mp3 of about 2 s with the silence first.
     */
    @Test
    fun mergeJoinsThePickedFilesInPickOrder() {
        audio("tone.wav", 1)
        audio("quiet.wav", 1, silent = true)
        val activity = Robolectric.buildActivity(AudioMergeActivity::class.java).setup().get()
        row(activity, "quiet.wav").performClick()
        activity.findViewById<View>(R.id.btnMerge).performClick()
        idle()
        assertEquals("请至少选择两个音频", ShadowToast.getTextOfLatestToast())
        assertTrue(DataHelper.getScriptData(app).isEmpty())

        row(activity, "tone.wav").performClick()
        activity.findViewById<View>(R.id.btnMerge).performClick()
        val script = waitForScript()
        assertEquals("5", script.fromType)
        val (duration, format) = probe(script.path!!)
        assertEquals("mp3", format)
        assertEquals(2.0, duration, 0.15)
        // Silence first, as picked, then the tone.
        assertTrue(meanVolume(script.path!!, 0.1) < -80)
        assertTrue(meanVolume(script.path!!, 1.2) > -40)
    }

    /**
     * Start 2 with end 1 is refused with a toast. Then 1 to 2 on a 3 s tone must give a type 6 wav
     * lasting 1 ± 0.1 s, with duration text 00:00:01.
     */
    @Test
    fun cutKeepsTheChosenRange() {
        val tone = audio("tone.wav", 3)
        val intent = Intent(app, AudioCutDealActivity::class.java).putExtra("path", tone.path).putExtra("name", "tone")
        val activity = Robolectric.buildActivity(AudioCutDealActivity::class.java, intent).setup().get()
        val start = activity.findViewById<SeekBar>(R.id.sbStart)
        val end = activity.findViewById<SeekBar>(R.id.sbEnd)
        start.progress = 2
        end.progress = 1
        activity.findViewById<View>(R.id.btnCut).performClick()
        idle()
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast())
        assertTrue(DataHelper.getScriptData(app).isEmpty())

        start.progress = 1
        end.progress = 2
        activity.findViewById<View>(R.id.btnCut).performClick()
        val script = waitForScript()
        assertEquals("6", script.fromType)
        assertEquals("00:00:01", script.duration)
        val (duration, format) = probe(script.path!!)
        assertEquals("wav", format)
        assertEquals(1.0, duration, 0.1)
    }

    /**
     * A wav spoken by espeak-ng is picked through the answered intent. The first row must hold
     * some recognised source text and a result containing at least one Chinese character.
     */
    @Test
    fun transRecognisesAPickedFileAndTranslatesIt() {
        Stubs.start()
        val speech = File(app.cacheDir, "hello.wav")
        sh("espeak-ng", "-v", "en-us", "-s", "130", "-w", speech.path, "hello there")
        val activity = Robolectric.buildActivity(AudioTransActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnPick).performClick()
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(speech)))
        val list = activity.findViewById<RecyclerView>(R.id.rvItem)
        idleUntil { list.adapter!!.itemCount > 0 }
        // The adapter's first data item is cast to AudioTransBean to read the source and result.
        val row = (list.adapter as BaseQuickAdapter<*, *>).data[0] as AudioTransBean
        // pocketsphinx hears this voice badly, so only that something was heard is checked; the
        // target is Chinese by default.
        assertTrue(row.source.isNotBlank())
        // Chinese is checked as any character in the CJK Unified Ideographs block U+4E00..U+9FFF.
        assertTrue(row.result, row.result.any { it in '\u4e00'..'\u9fff' })
    }

    /** A wav of seconds of tone (or silence), imported into the app's audio list. */
    private fun audio(name: String, seconds: Int, silent: Boolean = false): AudioBean {
        // anullsrc gives silence, otherwise a 440 Hz sine, and -t cuts it to the requested
        // seconds. The retriever shadow is given the duration in ms for that path, 2 s becoming
        // "2000", and the AudioBean stores the seconds as text.
        val file = File(app.cacheDir, name)
        val source = if (silent) "anullsrc=r=44100:cl=mono" else "sine=frequency=440:sample_rate=44100"
        sh("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", source, "-t", "$seconds", file.path)
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        return AudioBean(name, "$seconds", "0", file.path).also { DataHelper.insertAudio(app, it) }
    }

    /** The list row showing name, laid out. */
    private fun row(activity: Activity, name: String): View {
        // Idling first lets the list load its data before it is measured.
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvItem)
        // An explicit measure and layout at 1080 × 1920 binds the rows; without it the view holder
        // can be null and the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A name not in the data gives -1, which then fails at !!.
        val position = (list.adapter as AudioPickAdapter<*>).data.indexOfFirst { it.name == name }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The list view of a list dialog. */
    private fun grid(view: View): GridView? =
        view as? GridView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }

    /** The one script saved once ffmpeg is done. */
    private fun waitForScript(): ScriptBean {
        // Loops the looper until ffmpeg's result has been saved as a script.
        idleUntil { DataHelper.getScriptData(app).isNotEmpty() }
        // single fails if more than one script was saved, so each test expects exactly one output.
        return DataHelper.getScriptData(app).single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun probe(path: String): Pair<Double, String> {
        // With default=nw=1 ffprobe prints plain key=value lines. Lines without '=' are dropped,
        // and "duration=2.000000" becomes 2.0.
        val fields = sh("ffprobe", "-v", "error", "-show_entries", "format=duration,format_name", "-of", "default=nw=1", path)
            .lines().filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        return fields["duration"]!!.toDouble() to fields["format_name"]!!
    }

    /** Mean volume in dB of the 0.6 s from from. */
    private fun meanVolume(path: String, from: Double): Double {
        // -ss before -i seeks in the input, then 0.6 s goes to the null muxer. volumedetect's
        // mean_volume line, such as "mean_volume: -91.0 dB", is parsed from the output.
        val out = sh("ffmpeg", "-nostdin", "-ss", "$from", "-t", "0.6", "-i", path, "-af", "volumedetect", "-f", "null", "-")
        return Regex("mean_volume: (-?[\\d.]+) dB").find(out)!!.groupValues[1].toDouble()
    }

    private fun sh(vararg command: String): String {
        // stderr is merged into stdout, so ffmpeg's log, where volumedetect reports, is in the
        // text. Reading it all before waitFor keeps the process from stalling on a full pipe.
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        // The output serves as the assertion message, so a failing command shows what it printed.
        assertEquals(out, 0, process.waitFor())
        return out
    }
}
