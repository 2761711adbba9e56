/*
 * Checks the migration of lyrics saved by the old app, held in the SQLite file "draderel" (table
 * Lyrics, schema version 2), into the table Lyric of "draderel_app.db" by the RestoreData intent
 * service. writeOldDatabase builds the old file, restore runs the service's handler on the test
 * thread, and newRows reads the result back as "|"-joined strings for comparison. The expected
 * rows show how each content field is split into body and album metadata, how tag links are
 * rewritten, and that a bad id aborts the run partway.
 */
package draderel.com.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestoreDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Writes the old app's database file "draderel" with the given (id, name, content) rows. */
    private void writeOldDatabase(String... rows) {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("draderel"), null);
        old.execSQL("CREATE TABLE `Lyrics`(`LyricsID` TEXT, `Name` TEXT, `Image` TEXT, `Singer` TEXT, `Album` TEXT,"
                + " `Content` TEXT, `created_at` TEXT, PRIMARY KEY(`LyricsID`))");
        // The varargs are flat (id, name, content) triples, so nine strings make three rows; a
        // length that is not a multiple of three would index past the end.
        for (int i = 0; i < rows.length; i += 3) {
            // Image, singer, album and date are fixed for every row, which is why every expected
            // row ends with the same summary and thumbnail.
            old.execSQL("INSERT INTO `Lyrics` VALUES (?, ?, 'http://img/x.jpg', 'Asha', 'Rain', ?, '2016-01-01')",
                    new Object[]{rows[i], rows[i + 1], rows[i + 2]});
        }
        old.setVersion(2);
        old.close();
    }

    private static void restore(Intent intent) {
        // onHandleIntent is called directly so the migration runs synchronously on the test
        // thread; create() must come first so the service is attached to the application.
        Robolectric.buildIntentService(RestoreData.class, intent).create().get().onHandleIntent(intent);
    }

    /** The new table's rows, the given columns joined by "|". */
    private List<String> newRows(String columns) {
        List<String> rows = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("draderel_app.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // ORDER BY id returns rows in the order they were inserted into the new table; the columns
        // argument is spliced straight into the SQL.
        try (Cursor c = db.rawQuery("SELECT " + columns + " FROM Lyric ORDER BY id", null)) {
            while (c.moveToNext()) {
                String row = c.getString(0);
                for (int i = 1; i < c.getColumnCount(); i++) {
                    // A NULL column would turn into the text "null" here, so an expected empty
                    // field means the service stored an empty string.
                    row += "|" + c.getString(i);
                }
                rows.add(row);
            }
        }
        db.close();
        return rows;
    }

    @Test
    public void theAppMovesOldSavedLyricsIntoTheNewTable() {
        // For id 5 the content is cut before the italic album block: the body becomes the text
        // before it and metaInfo becomes the bold label plus a space and "Guru<br>"; the row
        // without an album line keeps its whole content as body and gets an empty metaInfo.
        writeOldDatabase("5", "Barso", "a<br>b<br><i><b>Album:</b>Guru<br></i><br>",
                "7", "Tum", "<a href=\"draderel://tags/42\">R</a><br><i><b>Album:</b>Aashiqui<br></i><br>",
                "9", "Plain", "no album line");
        // Calling onCreate on the application is what queues RestoreData when the old file exists;
        // the test then takes that queued intent and runs it.
        app.onCreate(); // the application starts the move when the old file is there
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RestoreData.class.getName(), started.getComponent().getClassName());

        restore(started);
        assertEquals(List.of(
                "5|Barso|a<br>b|<b>Album:</b> Guru<br>|Rain. Asha|http://img/x.jpg",
                "7|Tum|<a href=\"draderel.com://app/draderel.com/collections/42\">R</a>|<b>Album:</b> Aashiqui<br>|Rain. Asha|http://img/x.jpg",
                "9|Plain|no album line||Rain. Asha|http://img/x.jpg"),
                newRows("lyricId, name, body, metaInfo, summaryMeta, thumbnail"));
        // A successful migration deletes the old database file.
        assertFalse(app.getDatabasePath("draderel").exists());
    }

    @Test
    public void aDuplicateIdIsSkippedAndANonNumericIdEndsTheRun() {
        String content = "a<br><i><b>Album:</b>A<br></i><br>";
        // "05" parses to the same number as "5", so that row is skipped as a duplicate, while "x9"
        // cannot be parsed and the run stops there, leaving "8" uncopied.
        writeOldDatabase("5", "First", content, "05", "Same id", content, "6", "Next", content,
                "x9", "Bad id", content, "8", "After", content);

        // A null intent is accepted; the exception escapes the handler instead of being swallowed.
        assertThrows(NumberFormatException.class, () -> restore(null));
        assertEquals(List.of("5|First", "6|Next"), newRows("lyricId, name"));
    }
}
