/*
 * Robolectric tests of the saved-lyrics list screen. Each test first saves lyrics through
 * LyricDetailActivityTest's helpers, then opens the list with a full lifecycle. It then acts
 * through the screen's own widgets: the filter query, synthetic touches on rows, and the
 * confirmation dialog that a long press raises. Work posted by touches and dialog clicks only runs
 * once the main looper is idled, so the helpers idle it before returning. Filtering is awaited by
 * polling the row count instead.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import draderel.com.R;
import draderel.com.TestSupport;
import draderel.com.ui.fragments.SavedLyricDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class SavedLyricListActivityTest {
    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestSupport.Server api = new TestSupport.Server();

    /** Saves lyrics 1 and 2 through the detail screen, then opens the saved screen. */
    private static SavedLyricListActivity openWithTwoSaved() {
        // Lyric 1 is saved before lyric 2, so a newest-first list shows lyric 2 (Tera Intezaar) in
        // row 0 and lyric 1 (Baarish Ki Raat) in row 1.
        LyricDetailActivityTest.select(LyricDetailActivityTest.open(LyricDetailActivityTest.intent(1), true), R.id.action_save);
        LyricDetailActivityTest.select(LyricDetailActivityTest.open(LyricDetailActivityTest.intent(2), true), R.id.action_save);
        return open().get();
    }

    private static ActivityController<SavedLyricListActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedLyricListActivity.class);
        // setup() runs create, start and resume, so the list is already built when the controller
        // is returned.
        return Robolectric.buildActivity(SavedLyricListActivity.class, intent).setup();
    }

    /**
     * Reads only the child views that are laid out, not the adapter's items, so the titles match
     * what the screen shows after filtering.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.anchorTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * setQuery with submit false only changes the query text; the list is updated later, so the
     * helper waits until exactly rows children are laid out.
     */
    private static void filter(SavedLyricListActivity activity, String text, int rows) {
        activity.mFilterView.setQuery(text, false);
        TestSupport.waitFor(() -> activity.mRecyclerView.getChildCount() == rows);
    }

    /** Touches the row's centre; a long press holds it past the timeout. */
    private static void touch(RecyclerView list, int row, boolean longPress) {
        View child = list.getChildAt(row);
        // getX and getY are relative to the list that receives the events, so this is the row's
        // centre in the list's own coordinates.
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Advancing the looper clock past the long-press timeout, plus a 100 ms margin, lets
            // the pending long-press callback run while the finger is still down. For example, a
            // 400 ms timeout would idle for 500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        // The up event reuses the down time so the two events form one gesture; its event time is
        // read after the idle, so for a long press it lies past the timeout.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click or dialog work that the up event posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the row and answers yes. */
    private static void delete(SavedLyricListActivity activity, int row) {
        touch(activity.mRecyclerView, row, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the deletion, and the list and title updates posted by the click, run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSavedLyricsNewestFirst() {
        SavedLyricListActivity activity = openWithTwoSaved();
        assertEquals("Saved Lyrics (2/150)", activity.mCollapsingToolbarLayout.getTitle().toString());
        assertEquals(Arrays.asList("Tera Intezaar", "Baarish Ki Raat"), shown(activity.mRecyclerView));
    }

    @Test
    public void filterNarrowsRowsAndClearingRestoresThem() {
        SavedLyricListActivity activity = openWithTwoSaved();
        // Matching ignores case: the upper-case BAARISH still keeps Baarish Ki Raat.
        filter(activity, "BAARISH", 1);
        assertEquals(Arrays.asList("Baarish Ki Raat"), shown(activity.mRecyclerView));
        // An empty query brings back every saved row, in the original newest-first order.
        filter(activity, "", 2);
        assertEquals(Arrays.asList("Tera Intezaar", "Baarish Ki Raat"), shown(activity.mRecyclerView));
    }

    @Test
    public void tapShowsThatLyric() {
        SavedLyricListActivity activity = openWithTwoSaved();
        // Row 1 is lyric 1, the older save; a short tap opens its detail screen instead of the
        // delete dialog.
        touch(activity.mRecyclerView, 1, false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedLyricDetailActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the detail screen is built from it by
        // hand to check what it shows.
        SavedLyricDetailActivity detail = Robolectric.buildActivity(SavedLyricDetailActivity.class, next).setup().get();
        assertEquals("Baarish Ki Raat", LyricDetailActivityTest.text(detail, R.id.lyricName));
        assertEquals("Album: Monsoon Diaries\nSingers: Aarav Malhotra", LyricDetailActivityTest.text(detail, R.id.lyricMeta));
    }

    @Test
    public void longPressAndYesDeletesTheLyric() {
        SavedLyricListActivity activity = openWithTwoSaved();
        delete(activity, 0);
        assertEquals("Deleted \"Tera Intezaar\"", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Baarish Ki Raat"), shown(activity.mRecyclerView));
        assertEquals("Saved Lyrics (1/200)", activity.mCollapsingToolbarLayout.getTitle().toString());
        // Row 0 held lyric 2, so after the delete there is no saved entry for id 2.
        assertNull(SavedLyricDetailFragment.findSaved(2));
    }

    @Test
    public void deletingAFilteredRowKeepsItGoneAndCountsAllSaved() {
        SavedLyricListActivity activity = openWithTwoSaved();
        filter(activity, "baarish", 1);
        delete(activity, 0);
        // With the filter on, row 0 is Baarish Ki Raat, so lyric 1 is deleted. The title counts
        // all saved lyrics (1), not the filtered rows (0), and the empty view stays hidden even
        // though no row matches.
        assertEquals("Saved Lyrics (1/200)", activity.mCollapsingToolbarLayout.getTitle().toString());
        assertEquals(View.INVISIBLE, activity.mNoContentView.getVisibility());
        // Clearing the filter waits for one row: the deleted lyric does not come back and the
        // other one remains.
        filter(activity, "", 1);
        assertEquals(Arrays.asList("Tera Intezaar"), shown(activity.mRecyclerView));
    }

    @Test
    public void withNoneSavedSaysSoUntilALyricIsSaved() {
        // Opened before anything is saved, so the empty state shows; the controller is kept so the
        // lifecycle can be driven later.
        ActivityController<SavedLyricListActivity> screen = open();
        SavedLyricListActivity activity = screen.get();
        assertEquals("You haven't saved any lyrics yet.", activity.mErrorMessage.getText().toString());
        assertEquals(View.VISIBLE, activity.mNoContentView.getVisibility());

        LyricDetailActivityTest.select(LyricDetailActivityTest.open(LyricDetailActivityTest.intent(1), true), R.id.action_save);
        // The save happens in another activity; taking this screen through pause, stop, restart
        // and resume is what makes it show the new lyric.
        screen.pause().stop().restart().resume();
        assertEquals(1, activity.lyricAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(View.INVISIBLE, activity.mNoContentView.getVisibility());
    }
}
