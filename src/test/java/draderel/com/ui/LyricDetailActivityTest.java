/*
 * Checks the lyric detail screen against the test server: loading a lyric into
 * LyricDetailFragment, showing its text and image, saving it once to the local database, sharing
 * its text, and the error path for an unknown id. open waits on either the loaded lyric or a
 * toast, and the helpers here (intent, select, text) are reused across tests. savedRows reads back
 * what the save action stored.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import draderel.com.R;
import draderel.com.TestSupport;
import draderel.com.db.Lyric;
import draderel.com.ui.fragments.LyricDetailFragment;
import query.ConditionGroup;
import query.Query;
import query.SelectBuilder;
import query.SqlCondition;

@RunWith(RobolectricTestRunner.class)
public class LyricDetailActivityTest {
    @Rule
    public final TestSupport.Server api = new TestSupport.Server();

    /** Opens the detail screen with the list screens' intent and waits for the answer (a lyric or a toast). */
    static LyricDetailActivity open(Intent intent, boolean loads) {
        LyricDetailActivity activity = Robolectric.buildActivity(LyricDetailActivity.class, intent).setup().get();
        LyricDetailFragment fragment = (LyricDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.lyric_detail_container);
        // A successful load sets the fragment's lyric; a failed one only shows a toast, so the
        // loads flag picks which of the two to wait for.
        TestSupport.waitFor(() -> loads ? fragment.lyric != null : ShadowToast.shownToastCount() > 0);
        return activity;
    }

    static Intent intent(int lyricId) {
        return new Intent(RuntimeEnvironment.getApplication(), LyricDetailActivity.class).putExtra("lyric_id", lyricId);
    }

    static void select(Activity activity, int itemId) {
        // Simulates a tap on an action-bar item by passing it to the options-panel menu callback.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(itemId));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<Lyric> savedRows() {
        // Reads every saved Lyric row through the query builder with an empty condition group.
        return new Query<>(new SelectBuilder<>(new ConditionGroup(), Lyric.class), new SqlCondition[0]).queryList(null);
    }

    @Test
    public void showsLyricOneWithoutExtraAndSavesItOnce() {
        // Without a lyric_id extra the screen loads lyric 1.
        LyricDetailActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LyricDetailActivity.class), true);
        assertEquals("Baarish Ki Raat", text(activity, R.id.lyricName));
        assertEquals("Album: Monsoon Diaries\nSingers: Aarav Malhotra", text(activity, R.id.lyricMeta));
        assertTrue(text(activity, R.id.lyricBody).startsWith("Baarish Ki Raat, Baarish Ki Raat...\n(placeholder verse 1"));
        ImageView image = activity.findViewById(R.id.lyricImage);
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches with a delay
            return image.getDrawable() != null;
        });
        // Exactly two requests are made, in order: the lyric data, then its image.
        assertEquals(Arrays.asList("GET /api/v1/lyrics/1", "GET /images/lyrics/1.png"), api.server.getRequests());

        select(activity, R.id.action_save);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A second save finds the row already present and does not insert it again.
        select(activity, R.id.action_save);
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());

        List<Lyric> rows = savedRows();
        assertEquals(1, rows.size());
        Lyric row = rows.get(0);
        String images = api.server.getBaseUrl() + "images/lyrics/1";
        // The stored image fields are built from the server's base address plus "images/lyrics/1"
        // with the suffixes ".png", "-thumb.png" and "-standard.png"; metaInfo is stored as HTML,
        // while the screen shows it with line breaks.
        assertEquals(Arrays.asList(1, "Baarish Ki Raat", "https://app.songtext.example/videos/1", images + ".png", images + "-thumb.png",
                        images + "-standard.png", "Monsoon Diaries. Aarav Malhotra", "<b>Album:</b> Monsoon Diaries<br><b>Singers:</b> Aarav Malhotra"),
                Arrays.asList(row.getLyricId(), row.getName(), row.getVideo(), row.getImage(), row.getThumbnail(),
                        row.getStandardImage(), row.getSummaryMeta(), row.getMetaInfo()));
        // The body is stored as HTML (paragraph and <br> tags), whereas the displayed text uses
        // newlines.
        assertTrue(row.getBody().startsWith("<p>Baarish Ki Raat, Baarish Ki Raat...<br>(placeholder verse 1"));
    }

    @Test
    public void sharesTheLyricText() {
        LyricDetailActivity activity = open(intent(2), true);
        select(activity, R.id.action_share);
        // Share starts a chooser; the actual send intent is wrapped inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tera Intezaar", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Tera Intezaar\n\nTera Intezaar, Tera Intezaar...\n(placeholder verse 2"));
        // The shared text is the name, a blank line, the body, two blank lines and the lyric's
        // link.
        assertTrue(text, text.endsWith("tera intezaar.\n\n\nhttps://app.songwords.example/lyrics/2"));
    }

    @Test
    public void unknownLyricShowsErrorAndSavesNothing() {
        LyricDetailActivity activity = open(intent(999), false);
        assertEquals("There is some connectivity issue, couldn't load content", ShadowToast.getTextOfLatestToast());
        // Saving after a failed load stores nothing.
        select(activity, R.id.action_save);
        assertTrue(savedRows().isEmpty());
    }
}
