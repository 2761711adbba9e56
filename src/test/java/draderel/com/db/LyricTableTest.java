/*
 * Exercises the database round trip of the saved-lyric model and the uniqueness of lyricId. rows
 * selects with no conditions besides the given where clauses. fields lists every column, including
 * the generated id, so comparing two field lists checks that everything written reads back.
 */
package draderel.com.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import query.ConditionGroup;
import query.Query;
import query.SelectBuilder;
import query.SqlCondition;

/** Lyric_Table on Robolectric's SQLite, in the database DraderelApplication opens. */
@RunWith(RobolectricTestRunner.class)
public class LyricTableTest {

    private static List<Lyric> rows(SqlCondition... where) {
        // Called with no where clauses, it returns every row.
        return new Query<>(new SelectBuilder<>(new ConditionGroup(), Lyric.class), where).queryList(null);
    }

    private static List<Object> fields(Lyric l) {
        return Arrays.asList(l.id, l.lyricId, l.name, l.body, l.video, l.image, l.thumbnail, l.standardImage, l.summaryMeta, l.metaInfo);
    }

    @Test
    public void insertsReadsBackUpdatesAndDeletes() {
        Lyric lyric = new Lyric(7, "Name", "<p>Body</p>", null, "img", "thumb", "std", "summary", "<b>meta</b>");
        assertFalse(lyric.exists());
        assertTrue(lyric.save());
        assertTrue(lyric.id > 0);
        assertTrue(lyric.exists());
        assertEquals(fields(lyric), fields(rows(Lyric_Table.lyricId.eq(7)).get(0)));

        lyric.name = "Renamed";
        lyric.video = "video";
        // A second save of the same object updates its row instead of inserting one, so only one
        // row remains.
        assertTrue(lyric.save());
        List<Lyric> stored = rows();
        assertEquals(1, stored.size());
        assertEquals(fields(lyric), fields(stored.get(0)));

        long id = lyric.id;
        assertTrue(lyric.delete());
        // delete resets id to 0.
        assertEquals(0, lyric.id);
        assertFalse(lyric.exists());
        // Even with the old id put back, the row no longer exists.
        lyric.id = id;
        assertFalse(lyric.exists());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void lyricIdIsUnique() {
        assertTrue(new Lyric(7, "First", null, null, null, null, null, null, null).save());
        // The second save with the same lyricId throws, and the first row stays as it was.
        assertThrows(SQLiteConstraintException.class, () -> new Lyric(7, "Second", null, null, null, null, null, null, null).save());
        List<Lyric> stored = rows();
        assertEquals(1, stored.size());
        assertEquals("First", stored.get(0).name);
    }
}
