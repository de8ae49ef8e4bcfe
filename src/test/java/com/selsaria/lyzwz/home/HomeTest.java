/*
 * Drives the home tab of MainActivity under Robolectric with the Stubs servers running. It covers
 * the recent-files list, which reloads from DataHelper on resume; its open, rename and delete
 * actions; the server banner; the shortcut entries; and the file library with its manage mode. The
 * helpers build ScriptBean rows, search the view tree by type and text, flatten a row's texts into
 * one string for comparison, and advance the main looper one second. start() keeps the
 * MainActivity in the main field so opened() can read its next started intent.
 */
package com.selsaria.lyzwz.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.Stubs;
import com.selsaria.lyzwz.audio_trans.AudioTransActivity;
import com.selsaria.lyzwz.data.ScriptBean;
import com.selsaria.lyzwz.db.DataHelper;
import com.selsaria.lyzwz.import_audio.ImportAudioActivity;
import com.selsaria.lyzwz.main.MainActivity;
import com.selsaria.lyzwz.record_to_word.RecordToWordAliActivity;
import com.selsaria.lyzwz.utils.TimeUtils;
import com.selsaria.lyzwz.video_to_word.VideoToWordActivity;
import com.selsaria.lyzwz.word_to_audio.WordToAudioActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    static ScriptBean script(long id, String title, String type, String path) {
        // Field order follows the ScriptBean constructor: "12" becomes the "12字" count, and the
        // time is "170000000000" plus the id, e.g. "1700000000001" for id 1.
        return new ScriptBean(id, "", title, "12", "170000000000" + id, "", path, "text" + id, type);
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        // With text null any view of the type matches; the TextView cast happens only when a text
        // is given.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type, text);
            if (t != null) return t;
        }
        return null;
    }

    static String texts(View v) {
        // Each TextView adds its text plus "|" in depth-first order, so a row reads like
        // "a.v2.mp4|time|12字|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static void idle() {
        // Advances the clock by one second and runs the main-looper tasks that fall due.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    ActivityController<MainActivity> start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        idle();
        return c;
    }

    String opened() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the row's setting icon, then entry which of the list dialog (0 share, 1 rename, 2 delete). */
    static void menu(View row, int which) {
        row.findViewById(R.id.ivSetting).performClick();
        // The list dialog's entries sit in a GridView, and performItemClick with position which
        // picks one as a tap would.
        find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), GridView.class, null).performItemClick(null, which, 0);
        idle();
    }

    @Test
    public void homeListReloadsOpensRenamesAndDeletes() throws Exception {
        ActivityController<MainActivity> c = start();
        RecyclerView rv = main.findViewById(R.id.rvAllFiles);
        assertEquals("暂无最近文件|", texts(rv.getChildAt(0)));
        File f = new File(app.getFilesDir(), "a.mp4");
        assertTrue(f.createNewFile());
        DataHelper.Companion.putScriptData(app, script(1, "a.v2.mp4", "1", f.getPath()));
        // Pausing and resuming makes the list reload from the database, where the new row was
        // written.
        c.pause().resume();
        idle();
        // The shown time is whatever TimeUtils makes of the stored stamp, so the test computes it
        // the same way.
        assertEquals("a.v2.mp4|" + TimeUtils.getTime("1700000000001") + "|12字|", texts(rv.getChildAt(0)));

        rv.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoToWordActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(f.getPath(), open.getStringExtra("videoPath"));
        // Type "1" rows open VideoToWordActivity with the file path, id and full title as extras.
        assertEquals(1L, open.getLongExtra("id", 0));
        assertEquals("a.v2.mp4", open.getStringExtra("title"));

        menu(rv.getChildAt(0), 1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The rename box is prefilled with the title minus its last extension ("a.v2"), and after
        // entering "b" the row shows "b.mp4", with the extension kept.
        EditText name = find(d.getWindow().getDecorView(), EditText.class, "a.v2");
        name.setText("b");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(texts(rv.getChildAt(0)).startsWith("b.mp4|"));

        menu(rv.getChildAt(0), 2);
        // Delete removes the file on disk as well as the row, leaving the empty placeholder.
        assertFalse(f.exists());
        assertEquals("暂无最近文件|", texts(rv.getChildAt(0)));
    }

    @Test
    public void bannerShowsServerImagesThroughGlide() throws Exception {
        start();
        Banner banner = main.findViewById(R.id.banner);
        // Waits until all three banner views exist and the first has its image.
        Stubs.idleUntil(() -> banner.getChildCount() == 3 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        for (int i = 0; i < 3; i++) {
            Object request = banner.getChildAt(i).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // Glide keeps its request in the view tag, and the request's text names the URL loaded
            // from the local stub server.
            assertTrue(String.valueOf(request), request.toString().contains("[model=http://127.0.0.1:8765/img/banner" + (i + 1) + ".png,"));
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        start();
        RecyclerView items = main.findViewById(R.id.rvItem);
        items.getChildAt(0).performClick();
        assertEquals(AudioTransActivity.class.getName(), opened());
        items.getChildAt(1).performClick();
        assertEquals(WordToAudioActivity.class.getName(), opened());
        View root = main.getWindow().getDecorView();
        find(root, TextView.class, "录音转文字").performClick();
        assertEquals(RecordToWordAliActivity.class.getName(), opened());
        find(root, TextView.class, "全部音频").performClick();
        assertEquals(ImportAudioActivity.class.getName(), opened());
        items.getChildAt(2).performClick();
        // Entries 2 and 3 open the picture picker, whose activity name contains "Picture".
        assertTrue(opened().contains("Picture"));
        Thread.sleep(800); // PictureSelector drops a second open within 800 ms of real time
        // The permissions are granted before the fourth entry, which then opens the picker as
        // well.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        items.getChildAt(3).performClick();
        assertTrue(opened().contains("Picture"));
    }

    @Test
    public void allFilesOpensLibraryWhoseManageModeDeletesSelected() {
        // Rows of type "3" and "0" are stored before start(), so the library shows both on
        // opening.
        DataHelper.Companion.putScriptData(app, script(1, "one.txt", "3", ""));
        DataHelper.Companion.putScriptData(app, script(2, "two.mp3", "0", ""));
        start();
        main.findViewById(R.id.tvAllFiles).performClick();
        idle();
        assertEquals("文件库", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = main.findViewById(R.id.rvFiles);
        assertEquals(2, rv.getChildCount());
        main.findViewById(R.id.tvDeal).performClick();
        idle();
        CheckBox box = rv.getChildAt(0).findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, box.getVisibility());
        rv.getChildAt(0).performClick();
        idle();
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        main.findViewById(R.id.tvDelete).performClick();
        idle();
        assertEquals(1, rv.getChildCount());
        // The leading "|" is an empty TextView ahead of the title. The remaining row is one.txt,
        // so the checked first row was two.mp3, and leaving the delete ends manage mode.
        assertTrue(texts(rv.getChildAt(0)).startsWith("|one.txt|"));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.checkbox).getVisibility());
        assertNull(DataHelper.Companion.getScriptData(app, 2L));

        rv.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WordToAudioActivity.class.getName(), open.getComponent().getClassName());
        // A type "3" row opens WordToAudioActivity with its stored text as content.
        assertEquals("text1", open.getStringExtra("content"));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(0).performClick();
        idle();
        // Back on the home tab, the recent list now holds only the one surviving row.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvAllFiles)).getChildCount());
    }
}
