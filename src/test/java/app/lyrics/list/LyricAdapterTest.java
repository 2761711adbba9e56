/*
 * Checks the meta line LyricAdapter builds for a row from a lyric's tags, using a lyric parsed
 * with ApiClient's Gson. Album names come first, then a period, then singer names joined by
 * commas. Collection tags do not appear, and an album whose id equals selectedId is left out.
 */
package app.lyrics.list;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;

import app.events.FeedBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import draderel.com.model.Lyric;

@RunWith(RobolectricTestRunner.class)
public class LyricAdapterTest {
    /**
     * One Album tag, two Singer tags and one Collection tag, enough to show where each tag type
     * goes on the line.
     */
    private static final String CHAL_CHALEIN = "{\"id\":4,\"name\":\"Chal Chalein\",\"tags\":["
            + "{\"id\":2,\"name\":\"Dilli Nights\",\"tag_type\":\"Album\"},"
            + "{\"id\":7,\"name\":\"Aarav Malhotra\",\"tag_type\":\"Singer\"},"
            + "{\"id\":8,\"name\":\"Meera Kapoor\",\"tag_type\":\"Singer\"},"
            + "{\"id\":13,\"name\":\"Romantic Hits\",\"tag_type\":\"Collection\"}]}";

    private static String meta(LyricAdapter adapter) {
        // A fresh holder is bound at position 0 each time, so the text reflects the current
        // selectedId.
        LyricAdapter.LyricViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.meta.getText().toString();
    }

    @Test
    public void metaLineListsAlbumsThenSingersAndHidesAlbumsOfTheSelectedTag() {
        // Installs Picasso's content provider, as TestSupport does, because Robolectric does not
        // install it by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        LyricAdapter adapter = new LyricAdapter(RuntimeEnvironment.getApplication(), new FeedBus());
        adapter.items = new ArrayList<>(Arrays.asList(ApiClient.gson().fromJson(CHAL_CHALEIN, Lyric.class)));

        assertEquals("Dilli Nights. Aarav Malhotra, Meera Kapoor", meta(adapter));
        adapter.selectedId = 13;
        // Selecting the Collection tag's id changes nothing, since collections are never on the
        // line.
        assertEquals("Dilli Nights. Aarav Malhotra, Meera Kapoor", meta(adapter));
        adapter.selectedId = 2;
        // Selecting the album's id drops the album and its period, leaving only the singers.
        assertEquals("Aarav Malhotra, Meera Kapoor", meta(adapter));
    }
}
