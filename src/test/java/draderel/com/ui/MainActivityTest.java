/*
 * Checks the home screen, which lists featured tags page by page from the test server: paging, the
 * no-content and snackbar error paths, refresh, tapping a tag, sharing the app, and the drawer
 * items. Each test starts the screen through start(); the server-down test stops and restarts the
 * rule's server to drive the error states.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import draderel.com.R;
import draderel.com.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestSupport.Server api = new TestSupport.Server();

    /** Started as the splash starts it, waiting for page 1. */
    private MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String title(MainActivity activity, int position) {
        // A row reads as "title | meta", where meta names the kind of tag, such as Collection or
        // Singer.
        View row = activity.mRecyclerView.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.anchorTitle)).getText() + " | "
                + ((TextView) row.findViewById(R.id.anchorMeta)).getText();
    }

    @Test
    public void showsFeaturedTagsPageByPage() {
        MainActivity activity = start();
        // The first page holds ten tags and at least one row must be laid out before title can
        // read it.
        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 10 && activity.mRecyclerView.getChildCount() > 0);
        assertEquals("Romantic Hits | Collection", title(activity, 0));
        // The progress bar is hidden once page 1 has arrived.
        assertEquals(View.INVISIBLE, activity.mProgressBar.getVisibility());

        activity.mRecyclerView.scrollToPosition(9);
        // Scrolling to position 9 loads page 2, which adds two tags for twelve in all.
        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 12);
        activity.mRecyclerView.scrollToPosition(11);
        TestSupport.waitFor(() -> activity.mRecyclerView.getLayoutManager().findViewByPosition(11) != null);
        assertEquals("Rohan Iyer | Singer", title(activity, 11));
        assertTrue(api.server.getRequests().contains("GET /api/v1/tags/featured?page=2"));
    }

    @Test
    public void serverDownShowsNoContentOrSnackbarAndRefreshReloads() throws Exception {
        // With the server down before the first load, the screen shows its no-content view and
        // hides the list.
        api.server.stop();
        MainActivity activity = start();
        TestSupport.waitFor(() -> activity.mNoContentView.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.mRecyclerView.getVisibility());

        // A fresh server is started and the refresh button reloads page 1, swapping the no-content
        // view back for the list.
        api.server = TestSupport.startServer();
        activity.findViewById(R.id.refreshButton).performClick();
        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 10);
        assertEquals(View.INVISIBLE, activity.mNoContentView.getVisibility());
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());

        // A failure on a later page is reported differently: a snackbar appears, the ten loaded
        // tags stay, and the no-content view stays hidden.
        api.server.stop();
        activity.mRecyclerView.scrollToPosition(9);
        TestSupport.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("There is some connectivity issue, couldn't load content",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals(View.INVISIBLE, activity.mNoContentView.getVisibility());
    }

    @Test
    public void tappingATagOpensItsLyrics() {
        MainActivity activity = start();
        TestSupport.waitFor(() -> activity.mRecyclerView.getChildCount() > 1);
        View row = activity.mRecyclerView.getLayoutManager().findViewByPosition(1);
        // Taps the centre of the row at position 1, using the row's layout bounds inside the list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LyricListActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the tag with id 7, and the intent also marks the content type as a tag.
        assertEquals(7, next.getIntExtra("tag_id", 0));
        assertEquals("tag", next.getStringExtra("content_type"));
    }

    @Test
    public void shareStartsAChooserWithTheAppText() {
        MainActivity activity = start();
        // A menu is built and filled through onCreateOptionsMenu so the share item can be found
        // and selected.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser's send intent carries a fixed description of the app followed by its site
        // link.
        assertEquals("Hindi Songs Lyrics Android Mobile Application. \nhttps://app.songtext.example/",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerItemsStartTheirScreens() {
        MainActivity activity = start();
        int[] items = {R.id.nav_home, R.id.nav_featured, R.id.nav_saved, R.id.nav_faqs, R.id.nav_tou,
                R.id.nav_rate_it, R.id.nav_send};
        String[] expected = {"MainActivity null", "FeaturedLyricListActivity null", "SavedLyricListActivity null",
                "WebActivity https://app.songtext.example/app-faqs.html",
                "WebActivity https://app.songtext.example/app-tou.html",
                "android.intent.action.VIEW market://details?id=draderel.com",
                "com.google.android.gms.appinvite.ACTION_APP_INVITE null"};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when the item was handled, and each item
            // must start exactly one intent, consumed here in order.
            assertTrue(activity.mNavigationView.getMenu().performIdentifierAction(items[i], 0));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Screens inside the app are named by their short class name with ".ui." removed,
            // external targets by their action; the data string is appended, and it is "null" when
            // there is none.
            String target = next.getComponent() != null ? next.getComponent().getShortClassName().replace(".ui.", "")
                    : next.getAction();
            assertEquals(expected[i], target + " " + next.getDataString());
        }
    }
}
