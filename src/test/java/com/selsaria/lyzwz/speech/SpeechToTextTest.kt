/*
 * Drives each speech-to-text screen through Robolectric from its launching intent to the rows
 * DataHelper stores. Real audio comes from the SpeechTestSupport helpers: speak writes a wav,
 * video wraps it in a video file, and pcm yields raw bytes for a fake microphone. login decides
 * whether the user is VIP, which changes what screens show or allow, and tests that reach a server
 * call Stubs.start first. Most waits run the main looper through idleUntil until etInfo holds a
 * '.', the point where recognition is taken as finished. The pause, stop and destroy sequence is
 * used to check what leaving a screen stores.
 */
package com.selsaria.lyzwz.speech

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.Stubs
import com.selsaria.lyzwz.audio_to_word.AudioToWordActivity
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.import_audio.ImportAudioActivity
import com.selsaria.lyzwz.login.LoginActivity
import com.selsaria.lyzwz.record_to_word.RecordToWordAliActivity
import com.selsaria.lyzwz.speech.SpeechTestSupport.app
import com.selsaria.lyzwz.speech.SpeechTestSupport.find
import com.selsaria.lyzwz.speech.SpeechTestSupport.idle
import com.selsaria.lyzwz.Stubs.idleUntil
import com.selsaria.lyzwz.speech.SpeechTestSupport.login
import com.selsaria.lyzwz.speech.SpeechTestSupport.pcm
import com.selsaria.lyzwz.speech.SpeechTestSupport.row
import com.selsaria.lyzwz.speech.SpeechTestSupport.speak
import com.selsaria.lyzwz.speech.SpeechTestSupport.video
import com.selsaria.lyzwz.url_to_word.UrlToWordActivity
import com.selsaria.lyzwz.video_to_audio.VideoToAudioActivity
import com.selsaria.lyzwz.video_to_word.VideoToWordActivity
import com.selsaria.lyzwz.vip.VipActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** Speech to text end to end: real audio from espeak-ng, ffmpeg and pocketsphinx behind the SDKs. */
@RunWith(RobolectricTestRunner::class)
class SpeechToTextTest {

    /**
     * Runs before every test, so each screen sees 2000 ms of media unless a test installs its own
     * provider, as the seek test does with 10 000 ms.
     */
    @Before
    fun player() {
        // MediaPlayer only measures the converted files here: each is taken as 2 s long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    }

    /**
     * Recognises a short spoken wav, then saves edited text. The single script must carry type 0,
     * the file path, the file name as title and a duration under ten seconds (prefix 00:00:0).
     * Destroying afterwards must update that same row rather than add another.
     */
    @Test
    fun audioToWordRecognisesTheFileAndSavesItsEditedTextAsTypeZero() {
        val speech = speak("hello world", "hello.wav")
        val intent = Intent(app, AudioToWordActivity::class.java).putExtra("path", speech.path)
        val controller = Robolectric.buildActivity(AudioToWordActivity::class.java, intent).setup()
        val text = controller.get().findViewById<EditText>(R.id.etInfo)
        // A sentence end (". ") closes the recognition.
        idleUntil { text.text.contains(".") }
        assertTrue(text.text.toString(), text.text.toString().lowercase().contains("world"))

        // Overwriting the recognised text shows that save stores what the field holds at that
        // moment, not the raw recognition result.
        text.setText("hello there")
        controller.get().findViewById<View>(R.id.btnSave).performClick()
        val script = DataHelper.getScriptData(app).single()
        assertEquals("0", script.fromType)
        assertEquals(speech.path, script.path)
        assertEquals("hello.wav", script.title)
        assertEquals("hello there", script.content)
        // The message argument prints the actual duration if the prefix check fails; !! makes a
        // null duration fail here.
        assertTrue(script.duration, script.duration!!.startsWith("00:00:0"))
        // Leaving saves again into the same script.
        controller.pause().stop().destroy()
        // single() throws if leaving inserted a second row, so this line checks both the row count
        // and that the id is unchanged.
        assertEquals(script.id, DataHelper.getScriptData(app).single().id)
    }

    /**
     * Title and content extras open a stored script: the text and title must appear as given. The
     * path names a file that does not exist, and the latest toast must not be the in-progress
     * message the recognising path uses.
     */
    @Test
    fun audioToWordShowsASavedScriptWithoutRecognisingItAgain() {
        val intent = Intent(app, AudioToWordActivity::class.java).putExtra("path", "/nowhere/a.wav")
            .putExtra("title", "a.wav").putExtra("content", "saved text")
        val activity = Robolectric.buildActivity(AudioToWordActivity::class.java, intent).setup().get()
        idle()
        assertEquals("saved text", activity.findViewById<EditText>(R.id.etInfo).text.toString())
        // find walks the whole window view tree; some TextView must show the title extra.
        assertTrue(find<TextView>(activity.window.decorView) { it.text.toString() == "a.wav" } != null)
        assertTrue(ShadowToast.getTextOfLatestToast() != "音频提取中，请稍后")
    }

    /**
     * Needs Stubs for translation and a VIP login. Recognition fills etInfo, and a type 1 script
     * titled with the video file name is stored. Clicking the first rvItem row opens a dialog
     * whose first grid item, translation into Chinese, fills a third EditText. Leaving stores a
     * type -99 draft under the video path that keeps the recognised text.
     */
    @Test
    fun videoToWordRecognisesTranslatesAndKeepsItsScripts() {
        Stubs.start()
        login(vip = true)
        val video = video("hello world", "talk.mp4")
        val intent = Intent(app, VideoToWordActivity::class.java).putExtra("videoPath", video.path)
        val controller = Robolectric.buildActivity(VideoToWordActivity::class.java, intent).setup()
        val activity = controller.get()
        val text = activity.findViewById<EditText>(R.id.etInfo)
        idleUntil { text.text.contains(".") }
        assertTrue(text.text.toString(), text.text.toString().lowercase().contains("world"))
        // The type 1 script can arrive after the text does, so it has its own wait.
        idleUntil { DataHelper.getScriptData(app).any { it.fromType == "1" } }
        assertEquals("talk.mp4", DataHelper.getScriptData(app).single { it.fromType == "1" }.title)

        // 翻译 -> 翻译成中文
        val list = activity.findViewById<RecyclerView>(R.id.rvItem)!!
        // Waiting for showFinishDialog, then idling once more, lets recognition finish and its
        // posted UI work run before the row is clicked.
        idleUntil { activity.showFinishDialog.value == true }
        idle()
        row(list, 0).performClick()
        find<GridView>((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView)!!
            .performItemClick(null, 0, 0)
        // The result field is found by position, as the third child of etInfo's parent, so this
        // line depends on that layout's child order.
        val result = (text.parent as android.view.ViewGroup).getChildAt(2) as EditText
        idleUntil { result.text.isNotEmpty() }
        assertTrue(result.text.toString(), result.text.contains("世界"))
        assertEquals(View.VISIBLE, result.visibility)

        controller.pause().stop().destroy()
        // getScriptData with a path looks up the draft stored on destroy; !! turns a missing draft
        // into a failure here.
        val draft = DataHelper.getScriptData(app, video.path)!!
        assertEquals("-99", draft.fromType)
        assertTrue(draft.content!!.lowercase().contains("world"))
    }

    /**
     * Non-VIP run: etInfo is hidden behind remindVip, yet recognition still runs and a type 2
     * script is stored for the video path. The end time shows the stubbed length, play starts the
     * player, and btnVip starts VipActivity.
     */
    @Test
    fun videoToAudioRecognisesAndPlaysTheExtractedSound() {
        login(vip = false)
        val video = video("hello world", "clip.mp4")
        val intent = Intent(app, VideoToAudioActivity::class.java).putExtra("videoPath", video.path)
        val controller = Robolectric.buildActivity(VideoToAudioActivity::class.java, intent).setup()
        val activity = controller.get()
        val text = activity.findViewById<EditText>(R.id.etInfo)
        // Not VIP: the text is hidden behind the VIP reminder, but still recognised.
        assertEquals(View.GONE, text.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.remindVip).visibility)
        idleUntil { text.text.contains(".") }
        idleUntil { DataHelper.getScriptData(app).any { it.fromType == "2" } }
        val script = DataHelper.getScriptData(app).single { it.fromType == "2" }
        // The script keeps the source video's path, and that file must still be on disk.
        assertTrue(File(video.path).exists() && script.path == video.path)
        // Worked value: the 2000 ms from player() formats as 00:00:02.
        assertEquals("00:00:02", activity.findViewById<TextView>(R.id.tvEndTime).text.toString())
        activity.findViewById<View>(R.id.ivPlay).performClick()
        // mediaPlayer is read straight off the activity; under ShadowMediaPlayer it reports
        // playing once the play click has started it.
        assertTrue(activity.mediaPlayer.isPlaying)
        // The VIP button of the reminder leads a non-VIP user to the VIP page.
        activity.findViewById<View>(R.id.btnVip).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    /**
     * Counts threads named Timer-, the default name java.util.Timer gives its thread, before and
     * after a full create-to-destroy cycle of each video screen. Any new timer thread still alive
     * afterwards fails the test.
     */
    @Test
    fun leavingTheVideoScreensEndsTheirProgressTimers() {
        // An empty file is enough: the player length comes from the stubbed MediaInfo, not from
        // the bytes.
        val song = File(app.cacheDir, "saved.mp3").apply { writeText("") }
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }
        for (type in listOf(VideoToWordActivity::class.java, VideoToAudioActivity::class.java)) {
            // A saved draft skips recognition, and an mp3 needs no conversion.
            DataHelper.putScriptData(app, ScriptBean(1, "", "saved.mp3", "", "", "", song.path, "saved", "-99"))
            val before = timers()
            Robolectric.buildActivity(type, Intent(app, type).putExtra("videoPath", song.path)).setup().pause().stop().destroy()
            // Subtracting the earlier set keeps only timers this cycle started, so threads from
            // other tests or the first round do not count.
            val started = timers() - before.toSet()
            // join waits up to 2 s per thread for a cancelled Timer to exit; one still alive fails
            // with the screen's simple name as the message.
            started.forEach { it.join(2000) }
            assertEquals(type.simpleName, listOf<Thread>(), started.filter { it.isAlive })
        }
    }

    /**
     * Ten seconds of audio at 2.0x gives a bar of max 5 (10 / 2). Moving it to 2 and releasing
     * must seek the player to 4 s (2 × 2.0) and leave the bar at 2.
     */
    @Test
    fun videoToAudioSeeksWhereTheBarPointsAtTheChosenSpeed() {
        // Replaces the 2000 ms provider from player() for this test only.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val song = File(app.cacheDir, "song.mp3").apply { writeText("") }
        DataHelper.putScriptData(app, ScriptBean(2, "", "song.mp3", "", "", "", song.path, "saved", "-99"))
        val intent = Intent(app, VideoToAudioActivity::class.java).putExtra("videoPath", song.path)
        val activity = Robolectric.buildActivity(VideoToAudioActivity::class.java, intent).setup().get()
        // 播放设置 at 2.0x: the bar counts 5 s for the 10 s of audio.
        activity.findViewById<View>(R.id.tvSetting).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Progress 75 on the settings dialog's seek bar is the position this test uses for 2.0x.
        find<SeekBar>(dialog.window!!.decorView)!!.progress = 75
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val bar = activity.findViewById<SeekBar>(R.id.sbPosition)
        assertEquals(5, bar.max)
        bar.progress = 2
        // Setting progress in code does not fire onStopTrackingTouch, so it is called by hand to
        // trigger the seek.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        idle()
        // currentPosition is in milliseconds: 4000 / 1000 = 4.
        assertEquals(4, activity.mediaPlayer.currentPosition / 1000)
        assertEquals(2, bar.progress)
    }

    /**
     * A guest pressing tvTrans is sent to LoginActivity; a VIP with an empty etUrl gets the toast
     * asking for a correct link address instead.
     */
    @Test
    fun urlToWordIsForVipOnlyAndNeedsALink() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val guest = Robolectric.buildActivity(UrlToWordActivity::class.java).setup().get()
        guest.findViewById<View>(R.id.tvTrans).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        login(vip = true)
        val vip = Robolectric.buildActivity(UrlToWordActivity::class.java).setup().get()
        vip.findViewById<View>(R.id.tvTrans).performClick()
        assertEquals("请输入正确的链接地址", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The link sits inside surrounding share text, as a pasted share would; the screen must pick
     * it out, fetch through Stubs and fill etInfo.
     */
    @Test
    fun urlToWordRecognisesTheSoundOfASharedLink() {
        Stubs.start()
        login(vip = true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(UrlToWordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etUrl).setText("看看这个 https://v.douyin.com/speech1/ 复制此链接")
        activity.findViewById<View>(R.id.tvTrans).performClick()
        val text = activity.findViewById<EditText>(R.id.etInfo)
        // The server hands out an espeak-ng clip; whatever pocketsphinx makes of it fills the text.
        idleUntil { activity.showFinishDialog.value == true && text.text.contains(".") }
        assertEquals(View.VISIBLE, text.visibility)
    }

    /**
     * A fake ShadowAudioRecord source plays spoken PCM and then zeros. The record button switches
     * labels between start and stop, and stopping reveals re-record, save and language. Saving as
     * take writes take.wav under getExternalFilesDir("") with a single type 0 script holding the
     * text, and leaving adds nothing.
     */
    @Test
    fun recordToWordTranscribesTheMicrophoneStopsAndSavesTheRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // speech is the byte array the fake microphone copies out; at is its read cursor, kept
        // across calls.
        val speech = pcm(speak("hello world", "mic.wav"))
        var at = 0
        // The microphone says "hello world", then stays silent.
        val microphone = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Each read fills all size bytes, speech bytes while any remain and zeros after,
                // and returns size, so every read looks full to the recorder.
                for (i in 0 until size) data[offset + i] = if (at < speech.size) speech[at++] else 0
                return size
            }
        }
        // The provider returns the same source object each time, so at keeps advancing across
        // reads.
        ShadowAudioRecord.setSourceProvider { microphone }
        val controller = Robolectric.buildActivity(RecordToWordAliActivity::class.java).setup()
        val activity = controller.get()
        val record = activity.findViewById<TextView>(R.id.btnRecord)
        assertEquals("开始录音", record.text.toString())
        record.performClick()
        idle()
        assertEquals("停止录音", record.text.toString())
        val text = activity.findViewById<EditText>(R.id.etInfo)
        idleUntil { text.text.contains(".") }
        assertTrue(text.text.toString(), text.text.toString().lowercase().contains("world"))
        // 停止录音 offers re-record, save and language; saving under a name writes <name>.wav.
        record.performClick()
        idle()
        assertEquals("开始录音", record.text.toString())
        for (id in listOf(R.id.btnReRecord, R.id.btnSave, R.id.tvLanguage))
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        activity.findViewById<View>(R.id.btnSave).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        find<EditText>(dialog.window!!.decorView)!!.setText("take")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val script = DataHelper.getScriptData(app).single()
        assertEquals("0", script.fromType)
        assertEquals("take.wav", script.title)
        assertEquals(File(activity.getExternalFilesDir(""), "take.wav").path, script.path)
        // A canonical wav header is 44 bytes, so anything longer means samples were written.
        assertTrue(File(script.path!!).length() > 44)
        assertTrue(script.content!!.lowercase().contains("world"))
        // Saved, so leaving stores nothing more.
        controller.pause().stop().destroy()
        assertEquals(script.id, DataHelper.getScriptData(app).single().id)
        // Removes the provider so later tests do not read this microphone.
        ShadowAudioRecord.clearSource()
    }

    /**
     * Opening a stored record by id and leaving without recording must keep its stored path.
     */
    @Test
    fun recordToWordLeavingAnOpenedRecordUnrecordedKeepsItsAudio() {
        // The path need not exist on disk; only the stored value is compared after destroy.
        DataHelper.putScriptData(app, ScriptBean(3, "", "old.wav", "5", "3", "00:00:01", "/saved/old.wav", "hello", "0"))
        val intent = Intent(app, RecordToWordAliActivity::class.java).putExtra("id", 3L)
        Robolectric.buildActivity(RecordToWordAliActivity::class.java, intent).setup().pause().stop().destroy()
        assertEquals("/saved/old.wav", DataHelper.getScriptData(app, 3L)!!.path)
    }

    /**
     * Runs non-VIP first, then VIP. The clock is moved to 60.5 s after recording began. Once the
     * timer shows 00:01:00, a non-VIP gets testOver, a dialog with the trial-over title, the start
     * label back and save and re-record shown. A VIP keeps recording, with those buttons gone and
     * no dialog.
     */
    @Test
    fun recordToWordEndsANonVipTrialAtOneMinuteButNotAVipRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        for (vip in listOf(false, true)) {
            login(vip)
            val activity = Robolectric.buildActivity(RecordToWordAliActivity::class.java).setup().get()
            val record = activity.findViewById<TextView>(R.id.btnRecord)
            record.performClick()
            val start = SystemClock.elapsedRealtime()
            idle()
            // The Timer reads elapsedRealtime, which moves with Robolectric's clock: half a second into minute one.
            ShadowSystemClock.advanceBy(Duration.ofMillis(start + 60_500 - SystemClock.elapsedRealtime()))
            idleUntil { find<TextView>(activity.window.decorView) { it.text.toString() == "00:01:00" } != null }
            Thread.sleep(1500) // the trial-over tick shows its dialog, then stops recording on the UI thread
            idle()
            assertEquals(!vip, activity.testOver)
            assertEquals(if (vip) "停止录音" else "开始录音", record.text.toString())
            assertEquals(if (vip) View.GONE else View.VISIBLE, activity.findViewById<View>(R.id.btnSave).visibility)
            assertEquals(if (vip) View.GONE else View.VISIBLE, activity.findViewById<View>(R.id.btnReRecord).visibility)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(!vip, dialog != null && shadowOf(dialog as AlertDialog).title == "试用结束")
            // Clears the latest dialog so the VIP round's null check is not met by the non-VIP
            // dialog.
            ShadowDialog.reset()
            // Stops the VIP recording, which the minute mark did not end.
            if (vip) record.performClick()
        }
    }

    /**
     * Tab 1 starts at zero files. Picking a wav through the answered intent lists it in the first
     * fragment, whose btnTrans opens AudioToWordActivity with the file path. A search matching
     * nothing empties the adapter's data.
     */
    @Test
    fun importAudioListsThePickedFileAndOpensItForTranscription() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ImportAudioActivity::class.java).setup().get()
        idle()
        val tabs = activity.findViewById<SlidingTabLayout>(R.id.stLayout)
        assertEquals("微信(0)", tabs.getTitleView(1).text.toString())

        val memo = speak("hello", "memo.wav")
        activity.findViewById<View>(R.id.ivImport).performClick()
        val shadow = shadowOf(activity)
        // receiveResult answers the picker intent the import click started, with a file Uri as the
        // chosen item.
        shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(memo)))
        idle()
        // fragments[0] is the fragment whose list shows the imported file here.
        val list = activity.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rvItem)!!
        row(list, 0).findViewById<View>(R.id.btnTrans).performClick()
        val open = shadow.nextStartedActivity
        assertEquals(AudioToWordActivity::class.java.name, open.component!!.className)
        assertEquals(memo.path, open.getStringExtra("path"))

        activity.findViewById<EditText>(R.id.etSearch).setText("nothing like it")
        idle()
        assertTrue((list.adapter as BaseQuickAdapter<*, *>).data.isEmpty())
    }
}
