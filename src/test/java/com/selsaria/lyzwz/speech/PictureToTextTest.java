/*
 * Turns drawn images into picks of the picture picker and follows the app's recognition through to
 * its outcome. Text opens WordToAudioActivity with the recognised lines, a blank image gets the
 * retry toast, a non-image file gets the same toast, and an HTTPS failure gets the network toast.
 * Both entries, on the home list and on the Tools tab, go through pick(), which taps an entry and
 * feeds the listener that the tap registered. No started activity is expected except in the text
 * case.
 */
package com.selsaria.lyzwz.speech;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.Stubs;
import com.selsaria.lyzwz.main.MainActivity;
import com.selsaria.lyzwz.word_to_audio.WordToAudioActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Picture to text: the picked image goes through the OCR stand-in (tesseract) into text to speech. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToTextTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** A white PNG with the given lines drawn large in black. */
    static File png(String name, String... lines) throws Exception {
        // 1000 by 400 pixels at text size 90; baselines start at y 150 and step 140, so two lines
        // sit at 150 and 290.
        Bitmap b = Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(90);
        for (int i = 0; i < lines.length; i++) c.drawText(lines[i], 50, 150 + 140 * i, p);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            assertTrue(b.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return f;
    }

    /** Taps the entry; the picker opens and its listener gets the image as a cropped pick. */
    static void pick(MainActivity main, RecyclerView items, int entry, File image) {
        // Clearing the static listener first means the later onResult call reaches the listener
        // registered by this tap.
        PictureSelectionConfig.listener = null;
        items.getChildAt(entry).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().contains("Picture"));
        LocalMedia m = new LocalMedia();
        m.setPath(image.getPath());
        m.setRealPath(image.getPath());
        m.setCut(true);
        // Every path field points at the same file, so whichever path the app reads finds the
        // image.
        m.setCutPath(image.getPath());
        m.setAndroidQToPath(image.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
    }

    @Test
    public void textOpensTextToSpeechWithTheLinesAndBlankAsksAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        pick(main, main.findViewById(R.id.rvItem), 2, png("text.png", "HELLO WORLD", "SECOND LINE"));
        // Recognition runs off the main thread, so the test waits until an activity start is
        // recorded.
        Stubs.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WordToAudioActivity.class.getName(), open.getComponent().getClassName());
        // Each recognised line is followed by a newline, the last one included.
        assertEquals("HELLO WORLD\nSECOND LINE\n", open.getStringExtra("ocr"));

        // The blank image goes through the Tools tab's entry.
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(800); // PictureSelector drops a second open within 800 ms
        // Entry 4 of the Tools tab's rvHot list is the second way in.
        pick(main, main.findViewById(R.id.rvHot), 4, png("blank.png"));
        Stubs.idleUntil(() -> "未识别到文字，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // From either entry, a file that is no image gets an error answer, and with the service out
        // of reach (no certificate trusted) the token request fails: the user is told each time.
        File notImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(notImage.toPath(), "no image".getBytes());
        SSLContext trustsNone = SSLContext.getInstance("TLS");
        // An empty trust manager array makes every TLS handshake fail, which cuts the HTTPS
        // service off.
        trustsNone.init(null, new TrustManager[0], null);
        SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Each row is the tab index, the list id and the entry position within that list.
        int[][] entries = {{0, R.id.rvItem, 2}, {2, R.id.rvHot, 4}};
        for (int[] entry : entries) {
            ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(entry[0]).performClick();
            ShadowLooper.idleMainLooper();
            // Resetting is needed because the awaited toast text equals the earlier blank-image
            // one, which would otherwise satisfy the wait at once.
            ShadowToast.reset();
            Thread.sleep(800);
            pick(main, main.findViewById(entry[1]), entry[2], notImage);
            Stubs.idleUntil(() -> "未识别到文字，请重试".equals(ShadowToast.getTextOfLatestToast()));
            Thread.sleep(800);
            HttpsURLConnection.setDefaultSSLSocketFactory(trustsNone.getSocketFactory());
            try {
                pick(main, main.findViewById(entry[1]), entry[2], png("any.png", "HELLO"));
                Stubs.idleUntil(() -> "识别失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                // The default factory is restored even when the wait fails, so later HTTPS calls
                // in the run are unaffected.
                HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
            }
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
