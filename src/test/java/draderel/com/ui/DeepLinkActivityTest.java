/*
 * Checks the deep-link entry path: DeepLinkActivity receives a VIEW intent for a link, finishes,
 * and, when the link matches, starts LinkDispatcherActivity, which in turn starts the target
 * screen and finishes. Every dispatch attempt also sends a local broadcast whose extras report
 * success, the matched template or an error message; a receiver registered before each test
 * collects these into results. open and assertScreen are shared with LinkDispatcherActivityTest.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    /**
     * Prefix of the dispatch library's broadcast action and extra names.
     */
    private static final String DISPATCH = "com.airbnb.deeplinkdispatch.";
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void listenForResults() {
        // JUnit creates a fresh test instance per test, so results only ever holds broadcasts from
        // the current test.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(DISPATCH + "DEEPLINK_ACTION"));
    }

    /** Opens the link as a browser does and follows LinkDispatcherActivity to the screen it starts. */
    static Intent open(String link) {
        DeepLinkActivity entry = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Local broadcasts are delivered through the main looper, so it is idled before results is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        Intent dispatch = shadowOf(entry).getNextStartedActivity();
        // A null here means the link matched no route; callers that expect a screen then fail in
        // assertScreen.
        if (dispatch == null) {
            return null;
        }
        assertEquals(LinkDispatcherActivity.class.getName(), dispatch.getComponent().getClassName());
        LinkDispatcherActivity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, dispatch).setup().get();
        assertTrue(dispatcher.isFinishing());
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    static void assertScreen(Intent next, Class<?> screen, String key, int id) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // -1 is returned when the extra is missing, so passing -1 asserts the screen was started
        // without that id.
        assertEquals(id, next.getIntExtra(key, -1));
    }

    @Test
    public void lyricAndCollectionLinksOpenTheirScreens() {
        // Lyric links carry their id as lyric_id, collection links as tag_id.
        assertScreen(open("https://app.songwords.example/lyrics/12"), LyricDetailActivity.class, "lyric_id", 12);
        assertScreen(open("https://app.songwords.example/collections/4"), LyricListActivity.class, "tag_id", 4);

        assertEquals(2, results.size());
        assertTrue(results.get(0).getBooleanExtra(DISPATCH + "EXTRA_SUCCESSFUL", false));
        // The broadcast reports the route pattern, with the id as a {id} placeholder, not the
        // concrete link.
        assertEquals("https://app.songwords.example/lyrics/{id}", results.get(0).getStringExtra(DISPATCH + "EXTRA_URI_TEMPLATE"));
        assertFalse(results.get(1).hasExtra(DISPATCH + "EXTRA_ERROR_MESSAGE"));
    }

    @Test
    public void anUnknownPathOpensNothingAndBroadcastsAFailure() {
        assertNull(open("https://app.songwords.example/albums/7"));

        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra(DISPATCH + "EXTRA_SUCCESSFUL", true));
        // The failure message includes the unmatched path, here "albums/7".
        assertTrue(results.get(0).getStringExtra(DISPATCH + "EXTRA_ERROR_MESSAGE").contains("albums/7"));
    }

    @Test
    public void aLinkNamingCollectionAndLyricOpensTheLyricOthersOpenHome() {
        // A link naming both a collection and a lyric opens the lyric; a non-numeric id or a link
        // with no path falls back to the home screen without an id.
        assertScreen(open("https://app.songwords.example/collections/4/lyrics/12"), LyricDetailActivity.class, "lyric_id", 12);
        assertScreen(open("https://app.songwords.example/lyrics/abc"), MainActivity.class, "lyric_id", -1);
        assertScreen(open("songwords://app.songwords.example"), MainActivity.class, "lyric_id", -1);
    }
}
