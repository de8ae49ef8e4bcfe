package com.selsaria.lyzwz.speech

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsaria.lyzwz.base.Cons
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Media made on this machine and the small drivers the speech tests share. */
object SpeechTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** text spoken by espeak-ng into a wav. */
    fun speak(text: String, name: String): File {
        val file = File(app.cacheDir, name)
        sh("espeak-ng", "-v", "en-us+m3", "-s", "150", "-w", file.path, text)
        return file
    }

    /** A short video (blue frames) whose sound track is text spoken. */
    fun video(text: String, name: String): File {
        val wav = speak(text, "$name.wav")
        val file = File(app.cacheDir, name)
        sh("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "color=c=blue:s=160x120:r=10", "-i", wav.path,
            "-shortest", "-c:v", "mpeg4", "-c:a", "aac", file.path)
        return file
    }

    /** The raw 16 kHz mono 16-bit PCM of a sound file. */
    fun pcm(file: File): ByteArray {
        val out = File(app.cacheDir, file.name + ".pcm")
        sh("ffmpeg", "-nostdin", "-y", "-i", file.path, "-ar", "16000", "-ac", "1", "-f", "s16le", out.path)
        return out.readBytes()
    }

    /** Stores a logged-in user, as login does. */
    fun login(vip: Boolean) {
        app.getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE).edit().putString(
            Cons.USER_INFO, """{"id":"7","account":"13800000000","nickname":"t","isVip":${if (vip) 1 else 0}}"""
        ).commit()
    }

    /** The laid-out row at position of a list. */
    fun row(list: RecyclerView, position: Int): View {
        idle()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first view of type T under root that passes where. */
    inline fun <reified T : View> find(root: View, noinline where: (T) -> Boolean = { true }): T? =
        find(root, T::class.java, where)

    fun <T : View> find(root: View, type: Class<T>, where: (T) -> Boolean): T? {
        if (type.isInstance(root) && where(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), type, where)?.let { return it }
        }
        return null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun sh(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        assertEquals(out, 0, process.waitFor())
        return out
    }
}
