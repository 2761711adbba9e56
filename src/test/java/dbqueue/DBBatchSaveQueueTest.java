/*
 * Checks that DBBatchSaveQueue, started as a thread, saves the models placed directly on its
 * pending list.
 */
package dbqueue;

import static draderel.com.TestSupport.waitFor;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import draderel.com.db.Lyric;

@RunWith(RobolectricTestRunner.class)
public class DBBatchSaveQueueTest {
    @Test
    public void savesWhatIsQueued() {
        Lyric first = new Lyric(11, "Tum Hi Ho", "body", null, null, null, null, null, null);
        Lyric second = new Lyric(12, "Kesariya", "body", null, null, null, null, null, null);
        // The queue is given the database that Lyric's model adapter belongs to.
        DBBatchSaveQueue queue = new DBBatchSaveQueue(FlowManager.getModelAdapter(Lyric.class).getDatabaseDefinition());
        queue.pending.addAll(Arrays.asList(first, second));
        // Marked as a daemon, so the running queue cannot keep the JVM alive after the test.
        queue.setDaemon(true);
        queue.start();
        // Both rows must exist within waitFor's ten seconds.
        waitFor(() -> first.exists() && second.exists());
    }
}
