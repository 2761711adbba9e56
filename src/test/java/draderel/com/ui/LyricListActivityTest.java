/*
 * Checks LyricListActivity, which lists one tag's lyrics page by page, or the general lyric feed
 * when no tag_id is given; it also covers the empty-tag view and the share action. tapRow and
 * rowTitle work on laid-out list rows and are reused by other screen tests. The first test reaches
 * the screen the way a user does, by tapping a tag on the home screen and starting the intent that
 * tap produced.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import draderel.com.R;
import draderel.com.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LyricListActivityTest {
    @Rule
    public final TestSupport.Server api = new TestSupport.Server();

    /** Taps the list row at the position as a finger would (the screens listen to touches). */
    static Intent tapRow(RecyclerView list, int position) {
        // The row must already be laid out; for an off-screen position this returns null, so
        // callers scroll and wait first.
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches the centre of the row, using getX/getY so any translation of the row is
        // included.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 10 ms apart form a tap, which the list's touch
        // listener turns into a click.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The list's context is the hosting activity, whose shadow records the intent the tap
        // started.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    static String rowTitle(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.anchorTitle)).getText().toString();
    }

    private static LyricListActivity start(Intent intent) {
        return Robolectric.buildActivity(LyricListActivity.class, intent).setup().get();
    }

    @Test
    public void aTagTappedOnHomeShowsItsNameAndItsLyricsPageByPage() {
        // Home's first row is the tag "Romantic Hits", whose id the later page-2 request shows to
        // be 13.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.lyric_list);
        TestSupport.waitFor(() -> homeList.getChildCount() > 0);
        assertEquals("Romantic Hits", rowTitle(homeList, 0));
        LyricListActivity activity = start(tapRow(homeList, 0));

        // Page 1 holds ten lyrics, and the tag itself is loaded separately to give the title.
        TestSupport.waitFor(() -> activity.tag != null && activity.adapter.getItemCount() == 10);
        assertEquals("Romantic Hits", activity.getTitle().toString());
        assertEquals("Romantic Hits", activity.mCollapsingToolbarLayout.getTitle().toString());
        assertEquals("Baarish Ki Raat", rowTitle(activity.mRecyclerView, 0));
        // Scrolling to the last loaded row triggers the page-2 request, which here adds one lyric,
        // giving eleven.
        activity.mRecyclerView.scrollToPosition(9);
        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 11);
        assertTrue(api.server.getRequests().contains("GET /api/v1/tags/13/lyrics?page=2"));

        // Row 0 was scrolled away, so the list is scrolled back and waited on before it can be
        // tapped.
        activity.mRecyclerView.scrollToPosition(0);
        TestSupport.waitFor(() -> activity.mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        Intent detail = tapRow(activity.mRecyclerView, 0);
        assertEquals(LyricDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("lyric_id", 0));
    }

    @Test
    public void withoutTagIdShowsTheGeneralFeed() {
        LyricListActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), LyricListActivity.class));

        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 10);
        assertTrue(api.server.getRequests().contains("GET /api/v1/lyrics?page=1"));
        // The general feed must not touch any tag endpoint.
        assertFalse(api.server.getRequests().toString().contains("/tags/"));
        assertEquals("Baarish Ki Raat", activity.adapter.items.get(0).getName());
    }

    @Test
    public void aTagWithNoLyricsShowsItsEmptyHere() {
        LyricListActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), LyricListActivity.class)
                .putExtra("tag_id", 16));

        // For tag 16 the lyric list is empty, so the no-content view shows and the list is hidden,
        // while the tag title still loads.
        TestSupport.waitFor(() -> activity.tag != null && activity.mNoContentView.getVisibility() == View.VISIBLE);
        assertEquals("Qawwali Nights", activity.getTitle().toString());
        assertEquals("It's empty here", activity.mErrorTitle.getText().toString());
        assertEquals(View.INVISIBLE, activity.mRecyclerView.getVisibility());
    }

    @Test
    public void shareSendsTheLoadedTagOrShowsTheConnectivityToast() {
        // The feed has no tag to share, so share shows the connectivity toast and starts nothing.
        LyricListActivity feed = start(new Intent(RuntimeEnvironment.getApplication(), LyricListActivity.class));
        feed.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertEquals("There is some connectivity issue, couldn't load content to share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feed).getNextStartedActivity());

        // The controller is kept so the activity's lifecycle can be driven to the end after
        // sharing.
        ActivityController<LyricListActivity> controller = Robolectric.buildActivity(LyricListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LyricListActivity.class).putExtra("tag_id", 13)).setup();
        LyricListActivity activity = controller.get();
        TestSupport.waitFor(() -> activity.tag != null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Romantic Hits", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the tag name with " Songs Lyrics", a newline, then the collection
        // link for id 13.
        assertEquals("Romantic Hits Songs Lyrics\nhttps://app.songtext.example/collections/13",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // Leaving the screen ends the app-indexing session that the loaded tag started.
        controller.pause().stop().destroy();
    }
}
