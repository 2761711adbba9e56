/*
 * Drives FeaturedTagAdapter as a Retrofit callback against the test API server and records what it
 * posts on its FeedBus. The test registers itself on the bus before the adapter is built, so each
 * event the adapter posts lands in events. load waits until at least one new event arrives. bind
 * clears the list first, so the posts from a single bind are seen on their own.
 */
package app.lyrics.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.events.FeedBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import draderel.com.TestSupport;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.FeaturedTag;
import retrofit2.Call;
import songtext.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeaturedTagAdapterTest {
    private ApiServer server;
    private final List<Object> events = new ArrayList<>();
    private final FeedBus bus = new FeedBus();
    private FeaturedTagAdapter adapter;

    /**
     * Takes events of any class, so FeedLoaded, LoadMoreFeed and ErrorLoadingFeed all land in
     * events.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // startServer also points ApiClient at the server, so the adapter's requests reach it.
        server = TestSupport.startServer();
        bus.register(this);
        adapter = new FeaturedTagAdapter(RuntimeEnvironment.getApplication(), bus);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load(int page) {
        // Waits for the event count to grow, not for a particular event, so it works for any
        // answer that posts something.
        int before = events.size();
        ApiClient.getApi().getFeaturedTags(page).enqueue(adapter);
        TestSupport.waitFor(() -> events.size() > before);
    }

    private List<Object> bind(int position) {
        events.clear();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Each bind uses a fresh parent and view type 0.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), position);
        return events;
    }

    @Test
    public void asksForMoreOnlyAtTheLastRowWhileTheServerReportsANextPage() {
        load(1);
        assertTrue(events.get(0) instanceof FeedLoaded);
        // Row 8 posts nothing. Row 9, the last row after page 1, posts one LoadMoreFeed whose
        // pagination names page 2.
        assertEquals(0, bind(8).size());
        List<Object> posted = bind(9);
        assertEquals(1, posted.size());
        assertEquals(2, (int) ((LoadMoreFeed) posted.get(0)).getPagination().getNextPage());

        // Page 2 appends to the list instead of replacing it, bringing the count to 12. Its last
        // row, 11, posts nothing, matching the rule that more is requested only while a next page
        // is reported.
        load(2);
        assertEquals(12, adapter.getItemCount());
        assertEquals(0, bind(11).size());
    }

    @Test
    public void httpErrorChangesNothingAndFailurePostsErrorLoadingFeed() throws Exception {
        // An error status: the list and paging stay as they were and no event is posted.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl() + "missing/");
        // The call is built after the base URL points at a path the server lacks, so the answer is
        // an error status. execute runs the call synchronously, so onResponse can be called
        // directly with it.
        Call<List<FeaturedTag>> call = ApiClient.getApi().getFeaturedTags(1);
        adapter.onResponse(call, call.execute());
        assertEquals(0, adapter.getItemCount());
        // pagination stays null because no successful page has arrived.
        assertNull(adapter.pagination);
        assertEquals(0, events.size());

        // No answer at all: ErrorLoadingFeed carries the failure.
        server.stop();
        // The base URL is back to the server's own, but the server is stopped, so the call fails
        // without an answer and onFailure receives an IOException.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        ApiClient.getApi().getFeaturedTags(1).enqueue(adapter);
        TestSupport.waitFor(() -> events.size() == 1);
        assertTrue(((ErrorLoadingFeed) events.get(0)).getError() instanceof java.io.IOException);
        assertEquals(0, adapter.getItemCount());
    }
}
