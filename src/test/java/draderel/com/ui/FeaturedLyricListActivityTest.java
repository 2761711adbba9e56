/*
 * Checks the featured list screen against the test server provided by the TestSupport.Server rule:
 * once five lyrics are loaded it is titled "Recommended", shows the expected first two rows, and a
 * tap on a row starts the detail screen for that lyric. The row helpers come from
 * LyricListActivityTest.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import draderel.com.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FeaturedLyricListActivityTest {
    @Rule
    public final TestSupport.Server api = new TestSupport.Server();

    @Test
    public void showsRecommendedAndTheFeaturedLyricsAndOpensATappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeaturedLyricListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        FeaturedLyricListActivity activity = Robolectric.buildActivity(FeaturedLyricListActivity.class, intent).setup().get();

        // Waiting only for the adapter count is not enough; at least two rows must be laid out
        // because rowTitle and tapRow look up the view at position 1.
        TestSupport.waitFor(() -> activity.lyricAdapter.getItemCount() == 5 && activity.mRecyclerView.getChildCount() > 1);
        assertEquals("Recommended", activity.getTitle().toString());
        assertEquals("Recommended", activity.mCollapsingToolbarLayout.getTitle().toString());
        assertEquals("Ishq Ka Rang", LyricListActivityTest.rowTitle(activity.mRecyclerView, 0));
        assertEquals("Baarish Ki Raat", LyricListActivityTest.rowTitle(activity.mRecyclerView, 1));

        Intent detail = LyricListActivityTest.tapRow(activity.mRecyclerView, 1);
        assertEquals(LyricDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row at position 1 ("Baarish Ki Raat") carries lyric id 1; the default 0 makes a
        // missing extra fail.
        assertEquals(1, detail.getIntExtra("lyric_id", 0));
    }
}
