/*
 * Tests the limits of EventBatch and how SendEventRunnable behaves with and without a service. The
 * batch caps come from the shared FlagSet.instance, which batch() replaces before each EventBatch
 * is built. restoreFlags puts the saved default back after each test so later tests see the usual
 * caps.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import app.measurement.internal.EventProto;
import app.measurement.internal.FlagSet;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    static final long HOUR = 3_600_000L;
    /**
     * Captured when the test instance is created, before any test replaces the flags.
     */
    final FlagSet defaults = FlagSet.instance.get();

    @After
    public void restoreFlags() {
        FlagSet.instance.set(defaults);
    }

    static EventBatch batch(long sizeCap, long countCap) {
        // The caps are in place before the batch is built or used.
        FlagSet.instance.set(new FlagSet(sizeCap, countCap));
        return new EventBatch(new EventUploader());
    }

    @Test
    public void batchKeepsOneHourAndStopsAtTheCaps() {
        EventBatch hour = batch(1000, 10);
        // Events at HOUR and at 2 * HOUR - 1 are both kept. The event at 2 * HOUR, a full hour
        // after the first, is refused.
        assertTrue(hour.tryAddEvent(1, new EventProto(HOUR, 10)));
        assertTrue(hour.tryAddEvent(2, new EventProto(2 * HOUR - 1, 10)));
        assertFalse(hour.tryAddEvent(3, new EventProto(2 * HOUR, 10)));
        // The refused event leaves neither its timestamp nor its size behind: two timestamps
        // remain and the size is 10 + 10 = 20.
        assertEquals(Arrays.asList(1L, 2L), hour.timestamps);
        assertEquals(20, hour.totalSize);

        EventBatch size = batch(100, 10);
        // 60 + 40 = 100 reaches the cap of 100 and is refused, while 60 + 39 = 99 stays under it
        // and is kept.
        assertTrue(size.tryAddEvent(1, new EventProto(0, 60)));
        assertFalse(size.tryAddEvent(2, new EventProto(0, 40)));
        assertEquals(1, size.events.size());
        assertTrue(size.tryAddEvent(3, new EventProto(0, 39)));
        assertEquals(99, size.totalSize);

        EventBatch count = batch(1000, 3);
        // The third call returns false, yet events holds all three. At the count cap the event is
        // kept, unlike the refused event in the size case.
        assertTrue(count.tryAddEvent(1, new EventProto(0, 1)));
        assertTrue(count.tryAddEvent(2, new EventProto(0, 1)));
        assertFalse(count.tryAddEvent(3, new EventProto(0, 1)));
        assertEquals(3, count.events.size());
    }

    @Test
    public void sendEventDiscardsWithoutAService() {
        // A fresh connection has no service, so the first send is discarded.
        MeasurementHost host = new MeasurementHost("draderel.com");
        MeasurementConnection connection = host.serviceConnection();
        zzaw event = new zzaw("open", 5);
        new SendEventRunnable(connection, host.appMetadata, false, event).run();
        // lastActiveTime stays 0 when nothing was sent.
        assertEquals(0, connection.lastActiveTime);
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("Measurement").get(0);
        assertEquals(Log.ERROR, last.type);
        assertEquals("Discarding data. Failed to send event to service", last.msg);

        List<zzaw> sent = new ArrayList<>();
        // A stub service that records each event it is asked to log.
        connection.service = new MeasurementService() {
            public void logEvent(zzaw e, zzq request) { sent.add(e); }
            public String getAppInstanceId(zzq request) { return null; }
            public android.os.IBinder asBinder() { return null; }
        };
        // Moves Robolectric's clock forward before the sends, so the time they record can be above
        // 0.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        new SendEventRunnable(connection, host.appMetadata, false, event).run();
        // With the flag true, the service is called with null in place of the event, as
        // sent.get(1) shows.
        new SendEventRunnable(connection, host.appMetadata, true, event).run();
        assertEquals(2, sent.size());
        assertSame(event, sent.get(0));
        assertNull(sent.get(1));
        assertTrue(connection.lastActiveTime > 0);
    }
}
