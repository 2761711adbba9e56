/*
 * Robolectric tests of the search results screen, started the way the platform's search widget
 * starts it: an ACTION_SEARCH intent that carries the query in SearchManager.QUERY. Results arrive
 * after launch, so each test polls with TestSupport.waitFor before it asserts titles, the empty
 * state or the intent a tapped row starts. Row titles and taps come from LyricListActivityTest's
 * helpers.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import draderel.com.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SearchableActivityTest {
    @Rule
    public final TestSupport.Server api = new TestSupport.Server();

    /** The intent the search widget sends to the searchable activity. */
    private static Intent searchIntent(String query) {
        // The explicit class lets Robolectric build the activity without resolving the search
        // action.
        return new Intent(Intent.ACTION_SEARCH)
                .setClass(RuntimeEnvironment.getApplication(), SearchableActivity.class)
                .putExtra(SearchManager.QUERY, query);
    }

    private static SearchableActivity search(String query) {
        return Robolectric.buildActivity(SearchableActivity.class, searchIntent(query)).setup().get();
    }

    @Test
    public void showsTheMatchingLyricsAndOpensATappedOne() {
        SearchableActivity activity = search("baar");

        // Waits on both the adapter count and the laid-out children, because rows are read from
        // child views, which can lag behind the adapter.
        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 2 && activity.mRecyclerView.getChildCount() == 2);
        assertEquals("Search: baar", activity.mCollapsingToolbarLayout.getTitle().toString());
        assertEquals("Baarish Ki Raat", LyricListActivityTest.rowTitle(activity.mRecyclerView, 0));
        assertEquals("Pehli Baarish", LyricListActivityTest.rowTitle(activity.mRecyclerView, 1));

        // tapRow returns the intent the tap started; row 1 is Pehli Baarish, whose id is 9.
        Intent detail = LyricListActivityTest.tapRow(activity.mRecyclerView, 1);
        assertEquals(LyricDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check instead of passing.
        assertEquals(9, detail.getIntExtra("lyric_id", 0));
    }

    @Test
    public void aQueryWithNoMatchShowsNoResultsWithTheTermUntilANewSearchMatches() {
        SearchableActivity activity = search("zzz");

        TestSupport.waitFor(() -> activity.mNoContentView.getVisibility() == View.VISIBLE);
        assertEquals("No Results!", activity.mErrorTitle.getText().toString());
        // The message repeats the searched term, zzz.
        assertEquals("No results found for the term zzz.", activity.mErrorMessage.getText().toString());
        assertEquals(View.INVISIBLE, activity.mRecyclerView.getVisibility());

        // A new search delivered to the same screen shows its results.
        activity.onNewIntent(searchIntent("baar"));
        TestSupport.waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(View.INVISIBLE, activity.mNoContentView.getVisibility());
    }
}
