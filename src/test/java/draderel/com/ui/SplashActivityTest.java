/*
 * Robolectric tests of the launcher splash screen. The first test checks which screen it opens
 * from notification extras after its delay. The second checks how it reacts when
 * GoogleApiAvailability reports a status other than SUCCESS. That status is set statically, so
 * resetAvailability puts SUCCESS back after each test to keep later tests routing normally.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import draderel.com.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void resetAvailability() {
        GoogleApiAvailability.setAvailabilityStatus(ConnectionResult.SUCCESS);
    }

    /**
     * A null key launches as from the home screen with no extras; otherwise id is put under key.
     */
    private static SplashActivity launch(String key, int id) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (key != null) {
            intent.putExtra(key, id);
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void dismissLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationExtrasPickTheScreenAfterTheDelay() {
        // Three splashes run at once: a lyric id, a tag id, and a lyric id of 0, which the set
        // below shows is routed to MainActivity.
        SplashActivity lyric = launch("lyric_id", 5);
        SplashActivity tag = launch("tag_id", 3);
        SplashActivity noLyric = launch("lyric_id", 0);
        // The toast is read right after launch, before any routing has happened.
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());

        TestSupport.waitFor(() -> lyric.isFinishing() && tag.isFinishing() && noLyric.isFinishing());
        Map<String, Intent> opened = new HashMap<>(); // the three splashes route in any order
        // Draining the queue through the lyric splash alone collects the starts of all three
        // splashes, because the queue is shared.
        for (Intent next; (next = shadowOf(lyric).getNextStartedActivity()) != null; ) {
            opened.put(next.getComponent().getShortClassName(), next);
            // Each route clears the task, so going back from the new screen does not return to a
            // splash.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        }
        // Short class names are given relative to the app package.
        assertEquals(Set.of(".ui.LyricDetailActivity", ".ui.LyricListActivity", ".ui.MainActivity"), opened.keySet());
        assertEquals(5, opened.get(".ui.LyricDetailActivity").getIntExtra("lyric_id", 0));
        assertEquals(3, opened.get(".ui.LyricListActivity").getIntExtra("tag_id", 0));
    }

    @Test
    public void withoutPlayServicesADialogOrToastShowsAndNothingIsRouted() {
        GoogleApiAvailability.setAvailabilityStatus(ConnectionResult.SERVICE_MISSING);
        // SERVICE_MISSING raises a resolution dialog, and dismissing it leaves the splash open.
        SplashActivity missing = launch(null, 0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        dismissLatestDialog();
        assertFalse(missing.isFinishing());

        GoogleApiAvailability.setAvailabilityStatus(ConnectionResult.SERVICE_INVALID);
        // SERVICE_INVALID also raises a dialog, the second one overall, but dismissing this one
        // finishes the splash.
        SplashActivity invalid = launch(null, 0);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(invalid.isFinishing());
        dismissLatestDialog();
        assertTrue(invalid.isFinishing());

        GoogleApiAvailability.setAvailabilityStatus(18); // SERVICE_UPDATING: no resolution dialog
        SplashActivity unsupported = launch(null, 0);
        // With no dialog to offer, the splash shows a toast and finishes at once, so the dialog
        // count stays at 2.
        assertEquals("Google play services are required. This device is not supported.", ShadowToast.getTextOfLatestToast());
        assertTrue(unsupported.isFinishing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        long pastDelay = System.currentTimeMillis() + 1500; // the splash routes after about one second
        // Waiting past the delay gives any scheduled routing time to start a screen; none may have
        // started.
        TestSupport.waitFor(() -> System.currentTimeMillis() > pastDelay);
        assertNull(shadowOf(missing).getNextStartedActivity()); // the app-wide queue of started activities
    }
}
