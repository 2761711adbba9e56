/*
 * Checks LinkDispatcherActivity on its own: given only id extras, it starts the lyric, tag or home
 * screen and always finishes. dispatch builds the activity, asserts it is finishing and returns
 * whatever it started, or null.
 */
package draderel.com.ui;

import static draderel.com.ui.DeepLinkActivityTest.assertScreen;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkDispatcherActivityTest {
    private static Intent dispatch(Intent intent) {
        LinkDispatcherActivity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, intent).setup().get();
        assertTrue("the pass-through screen finishes", dispatcher.isFinishing());
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    @Test
    public void idExtrasOpenLyricTagOrHomeAndFinish() {
        assertScreen(dispatch(new Intent().putExtra("lyric_id", 5)), LyricDetailActivity.class, "lyric_id", 5);
        assertScreen(dispatch(new Intent().putExtra("tag_id", 3)), LyricListActivity.class, "tag_id", 3);
        // A tag id of 0 is not treated as a tag: home opens, and it gets no tag_id extra.
        assertScreen(dispatch(new Intent().putExtra("tag_id", 0)), MainActivity.class, "tag_id", -1);
        // With no ids at all nothing is started, although the screen still finishes.
        assertNull(dispatch(new Intent()));
    }
}
