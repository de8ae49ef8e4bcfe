/*
 * Checks the text-to-speech screen and its speaker chooser under Robolectric. WordToAudioActivity
 * is built under different login states and texts, and its speakNext LiveData is observed to
 * record, in order, every value it posts while the try button hides during playback and reappears
 * after. Saving writes an mp3 and a type 3 script through DataHelper, importing documents appends
 * their text to etInfo, and ChooseHostActivity returns the chosen speaker and settings as result
 * extras.
 */
package com.selsaria.lyzwz.speech

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.choose_host.ChooseHostActivity
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.login.LoginActivity
import com.selsaria.lyzwz.speech.SpeechTestSupport.app
import com.selsaria.lyzwz.speech.SpeechTestSupport.find
import com.selsaria.lyzwz.speech.SpeechTestSupport.idle
import com.selsaria.lyzwz.Stubs.idleUntil
import com.selsaria.lyzwz.speech.SpeechTestSupport.login
import com.selsaria.lyzwz.speech.SpeechTestSupport.row
import com.selsaria.lyzwz.word_to_audio.WordToAudioActivity
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Text to speech end to end: espeak-ng behind the synthesizer, ffmpeg for the saved mp3. */
@RunWith(RobolectricTestRunner::class)
class TextToSpeechTest {

    /**
     * Network, audio-settings and wifi permissions are granted before every test, ahead of any
     * activity being built.
     */
    @Before
    fun permissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        )
    }

    /**
     * A guest with no text: the try button, labelled for the first 100 characters, only toasts and
     * stays visible, while save redirects to LoginActivity.
     */
    @Test
    fun tryingWithoutTextAsksForTextAndSavingAsksAGuestToLogIn() {
        val activity = Robolectric.buildActivity(WordToAudioActivity::class.java).setup().get()
        val tryButton = activity.findViewById<Button>(R.id.btnTry)
        assertEquals("试听（前100字）", tryButton.text.toString())
        tryButton.performClick()
        assertEquals("请先输入文本内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, tryButton.visibility)
        activity.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * A VIP sees the full-text label. Two saves each store an mp3 script. Between them a try plays
     * to the end, and after the second save, confirming the dialog for row 1 of rvItem plays
     * again. The whole speakNext history is compared at the end.
     */
    @Test
    fun vipSavesTheTextAsAnMp3AndATypeThreeScript() {
        login(vip = true)
        val activity = Robolectric.buildActivity(WordToAudioActivity::class.java).setup().get()
        assertEquals("试听全文", activity.findViewById<Button>(R.id.btnTry).text.toString())
        val started = mutableListOf<Int>()
        // observeForever has no lifecycle owner, so every value posted during the test is
        // collected.
        activity.speakNext.observeForever { started.add(it) }
        // Worked length: 12 characters × 5 = 60.
        val text = "hello world ".repeat(5) // chunks of 50 and 10
        activity.findViewById<EditText>(R.id.etInfo).setText(text)
        idle()
        fun save(name: String) {
            activity.findViewById<View>(R.id.btnSave).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            find<EditText>(dialog.window!!.decorView)!!.setText(name)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // idleUntil keeps running the looper until a script titled name.mp3 exists, since the
            // save is not complete when the click returns.
            idleUntil { DataHelper.getScriptData(app).any { it.title == "$name.mp3" } }
        }
        save("greeting")
        // single on type 3 fails if the first save left none or more than one.
        val script = DataHelper.getScriptData(app).single { it.fromType == "3" }
        assertEquals("greeting.mp3", script.title)
        assertEquals(text, script.content)
        assertTrue(File(script.path!!).length() > 0)
        // After a save, trying still plays to the end.
        val tryButton = activity.findViewById<Button>(R.id.btnTry)
        tryButton.performClick()
        // INVISIBLE, then VISIBLE, mark playback starting and ending.
        idleUntil { tryButton.visibility == View.INVISIBLE }
        idleUntil { tryButton.visibility == View.VISIBLE }
        // After another save, a 声音设置 change plays again from the first chunk on to the last.
        save("again")
        row(activity.findViewById(R.id.rvItem), 1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.INVISIBLE, tryButton.visibility)
        idleUntil { tryButton.visibility == View.VISIBLE }
        // The exact list is compared, so any extra, missing or reordered value fails the test.
        assertEquals(listOf(0, -99, -100, 0, -99), started)
    }

    /**
     * "la " × 50 is 150 characters. A VIP tries twice and must post 0, 1, -99 each time; a non-VIP
     * tries once and must post only 1, then -99.
     */
    @Test
    fun tryingSpeaksEveryChunkForAVipButOnlyTheFirstHundredCharactersOtherwise() {
        for (vip in listOf(true, false)) {
            login(vip)
            val activity = Robolectric.buildActivity(WordToAudioActivity::class.java).setup().get()
            val started = mutableListOf<Int>()
            activity.speakNext.observeForever { started.add(it) }
            activity.findViewById<EditText>(R.id.etInfo).setText("la ".repeat(50)) // chunks of 50, 50, 50
            val tryButton = activity.findViewById<Button>(R.id.btnTry)
            repeat(if (vip) 2 else 1) { // a second try on the same screen speaks each chunk once
                tryButton.performClick()
                idleUntil { tryButton.visibility == View.VISIBLE }
            }
            // A fresh list per round, since each round builds a new activity with its own
            // observer.
            assertEquals(if (vip) listOf(0, 1, -99, 0, 1, -99) else listOf(1, -99), started)
        }
    }

    /**
     * An ocr extra sets the picture-to-text title, hides tvImportDoc and fills etInfo with the
     * extra's text.
     */
    @Test
    fun anOcrExtraOpensItAsPictureToText() {
        val intent = Intent(app, WordToAudioActivity::class.java).putExtra("ocr", "识别的文字")
        val activity = Robolectric.buildActivity(WordToAudioActivity::class.java, intent).setup().get()
        idle()
        assertEquals("图片转文字", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tvImportDoc).visibility)
        assertEquals("识别的文字", activity.findViewById<EditText>(R.id.etInfo).text.toString())
    }

    /**
     * Each pick clicks tvImportDoc and answers the started picker with a file Uri. Each imported
     * text is appended followed by a newline, so a.txt's two lines and the docx paragraph give
     * first line, 第二行, word text, each ending in a newline. A pdf only toasts and leaves the text
     * unchanged.
     */
    @Test
    fun importDocumentAppendsTxtAndDocxTextAndRefusesOtherFiles() {
        val activity = Robolectric.buildActivity(WordToAudioActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        val text = activity.findViewById<EditText>(R.id.etInfo)
        fun pick(name: String, write: (File) -> Unit) {
            val file = File(app.cacheDir, name).also(write)
            activity.findViewById<View>(R.id.tvImportDoc).performClick()
            shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idle()
        }
        // No way to make a .doc here (no LibreOffice/AbiWord; HWPF cannot create one): .txt and .docx only.
        pick("a.txt") { it.writeText("first line\n第二行") }
        pick("b.docx") { file ->
            XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("word text"); file.outputStream().use(doc::write) }
        }
        assertEquals("first line\n第二行\nword text\n", text.text.toString())
        pick("c.pdf") { it.writeText("not a document") }
        assertEquals("请选择txt文本或者word文档", ShadowToast.getTextOfLatestToast())
        assertEquals("first line\n第二行\nword text\n", text.text.toString())
    }

    /**
     * Selecting row 1 moves the check mark from row 0 to it. Speed 9 and confirm must return
     * RESULT_OK with speaker "1", playSpeed 9, and playTone and playSound at 5, which this test
     * leaves untouched.
     */
    @Test
    fun chooseHostReturnsTheChosenSpeakerAndSettings() {
        val activity = Robolectric.buildActivity(ChooseHostActivity::class.java).setup().get()
        idle()
        assertEquals("精品音库", activity.findViewById<SlidingTabLayout>(R.id.stLayout).getTitleView(1).text.toString())
        val list = activity.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rvItem)!!
        row(list, 1).performClick()
        idle()
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.ivCheck).visibility)
        assertEquals(View.INVISIBLE, row(list, 0).findViewById<View>(R.id.ivCheck).visibility)
        activity.findViewById<SeekBar>(R.id.sbSpeed).progress = 9
        activity.findViewById<View>(R.id.btnConfirm).performClick()

        val shadow = shadowOf(activity)
        // resultCode and resultIntent are what the activity passed to setResult before finishing.
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        assertEquals("1", result.getStringExtra("speaker"))
        // getIntExtra falls back to 0 when an extra is missing, which none of the expected values
        // equal.
        assertEquals(9, result.getIntExtra("playSpeed", 0))
        assertEquals(5, result.getIntExtra("playTone", 0))
        assertEquals(5, result.getIntExtra("playSound", 0))
    }
}
