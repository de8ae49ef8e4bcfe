/*
 * Calls DataHelper directly on Robolectric's application, without any screen. Scripts are keyed by
 * id: a second put with the same id replaces the first, a draft of type "-99" is kept out of the
 * list, and rename and delete each return the updated list. Audio entries are keyed by name, and
 * any whose file is missing are left out of getAudio.
 */
package com.selsaria.lyzwz.home;

import android.app.Application;

import com.selsaria.lyzwz.data.AudioBean;
import com.selsaria.lyzwz.data.ScriptBean;
import com.selsaria.lyzwz.db.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    final Application app = RuntimeEnvironment.getApplication();
    final DataHelper.Companion db = DataHelper.Companion;

    @Test
    public void scriptsUpsertByIdHideDraftsAndReturnTheListAfterRenameAndDelete() throws Exception {
        File f = new File(app.getFilesDir(), "s.mp3");
        assertTrue(f.createNewFile());
        db.putScriptData(app, HomeTest.script(1, "old.mp3", "0", "p"));
        // Same id 1 as the line before, so this replaces the old title and path rather than adding
        // a row.
        db.putScriptData(app, HomeTest.script(1, "new.mp3", "0", f.getPath()));
        db.putScriptData(app, HomeTest.script(2, "draft", "-99", "p"));
        List<ScriptBean> list = db.getScriptData(app);
        assertEquals(1, list.size());
        assertEquals("new.mp3", list.get(0).getTitle());
        // The path lookup finds the draft, so drafts are stored even though the list hides them.
        assertEquals(2L, db.getScriptData(app, "p").getId());
        assertNull(db.getScriptData(app, f.getPath()));

        assertEquals("x.mp3", db.updateName(app, "x.mp3", 1).get(0).getTitle());
        assertTrue(db.del(app, 1).isEmpty());
        // Deleting script 1 also deletes its file on disk.
        assertFalse(f.exists());
        assertEquals("draft", db.getScriptData(app, 2L).getTitle());
    }

    @Test
    public void audioUpsertsByNameAndSkipsMissingFiles() throws Exception {
        File f = new File(app.getFilesDir(), "a.wav");
        assertTrue(f.createNewFile());
        db.insertAudio(app, new AudioBean("a", "1", "3", "/gone"));
        db.insertAudio(app, new AudioBean("a", "2", "4", f.getPath()));
        db.insertAudio(app, new AudioBean("b", "3", "5", "/gone"));
        // "a" was replaced by its second insert, and "b" is absent because its path does not
        // exist.
        assertEquals(Collections.singletonList(new AudioBean("a", "2", "4", f.getPath())), db.getAudio(app));
    }
}
