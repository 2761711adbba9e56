/*
 * Shows a paged list of featured lyrics with a navigation drawer, a search action and a collapsing
 * toolbar that carries the recommended title. onCreate wires the views, registers the activity on
 * its own FeedBus and requests the first page. The request's callback is the FeaturedLyricAdapter,
 * which was built with that same bus. The @Subscribe handlers react to bus events: FeedLoaded
 * hides the progress bar, LoadMoreFeed fetches the page named by its pagination, and
 * ErrorLoadingFeed shows either the no-content view or a snackbar. The refresh button, bound
 * through the view binding, clears the list and starts over from currentPage, and the bus
 * registration lasts until onDestroy.
 */
package draderel.com.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.lyrics.list.FeaturedLyricAdapter;
import app.api.ApiClient;
import handlers.BaseActivity;
import handlers.FeaturedDrawerToggle;
import handlers.FeaturedLyricClickListener;

import listeners.RecyclerItemTouchListener;
import listeners.RecyclerScrollListener;

import java.util.List;
import java.util.Objects;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.FeaturedLyric;

import app.events.FeedBus;
import org.greenrobot.eventbus.Subscribe;

public class FeaturedLyricListActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Receives each page request's callback (see loadPage) and holds the rows shown in
     * mRecyclerView; it is created in onCreate, so it is null before that.
     */
    public FeaturedLyricAdapter lyricAdapter = null;

    @BindView(R.id.lyric_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.albumArt)
    public ImageView mAlbumArt;
    @BindView(R.id.toolbar_progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;
    @BindView(R.id.noContentView)
    public RelativeLayout mNoContentView;

    /**
     * Set in onCreateOptionsMenu, so it is null until the menu has been built.
     */
    public MenuItem saveMenuItem;
    /**
     * Page requested by onCreate and refresh; later pages come from LoadMoreFeed events, which
     * pass their own page number to loadPage rather than updating this field.
     */
    public int currentPage = 1;
    public FeedBus eventBus = new FeedBus();
    public FeaturedDrawerToggle drawerToggle;
    /**
     * True when the inflated layout contains lyric_detail_container, that is, when a detail pane
     * sits beside the list.
     */
    public boolean isDualPane;
    /**
     * Together with isDualPane, decides whether the save action is shown each time the menu is
     * built.
     */
    public boolean saveEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyric_list);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        drawerToggle = new FeaturedDrawerToggle(this, this, mDrawerLayout);
        // With the drawer indicator disabled, the toolbar's home button shows as an up arrow and
        // is handled in onOptionsItemSelected.
        drawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerListener(drawerToggle);
        mNavigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        lyricAdapter = new FeaturedLyricAdapter(this, eventBus);
        mRecyclerView.setAdapter(lyricAdapter);
        // Taps on rows go through RecyclerItemTouchListener to FeaturedLyricClickListener, and
        // scrolling is observed by RecyclerScrollListener.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, mRecyclerView, new FeaturedLyricClickListener(this, mRecyclerView)));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        // Dual-pane mode is detected from the inflated layout, not from the configuration: only a
        // layout variant that contains the detail container sets the flag.
        if (findViewById(R.id.lyric_detail_container) != null) {
            isDualPane = true;
        }
        // Registration happens before the first request so that events about that request already
        // have a subscriber.
        eventBus.register(this);

        // Empties any rows the adapter already holds so the first page starts from an empty list;
        // the null check covers an adapter with no item list.
        List<FeaturedLyric> lyrics = lyricAdapter.items;
        if (lyrics != null) {
            lyrics.clear();
            lyricAdapter.notifyDataSetChanged();
        }
        loadPage(currentPage);
        setTitle(getString(R.string.recommended));
        // escapeHtml turns characters such as < or & in the string into entities before the title
        // is set.
        mCollapsingToolbarLayout.setTitle(Html.escapeHtml(getString(R.string.recommended)));
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        mCollapsingToolbarLayout.setExpandedTitleTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-syncs the toggle's indicator with the drawer's open or closed state after rotation
        // and similar changes.
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lyrics_menu, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        // The save action shows only when a detail pane exists and saving has been enabled;
        // otherwise it is hidden on every menu build.
        if(isDualPane && saveEnabled) saveMenuItem.setVisible(true);
        else saveMenuItem.setVisible(false);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Links the action-bar search view to this activity's searchable configuration so that
        // submitted queries go to the search system.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent;
        // SINGLE_TOP with REORDER_TO_FRONT brings an existing instance of the target screen
        // forward instead of stacking a new one; the home case also adds CLEAR_TOP so that screens
        // above the main one are finished.
        switch (item.getItemId()) {
            case R.id.nav_home:
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.nav_saved:
                intent = new Intent(this, SavedLyricListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.nav_featured:
                intent = new Intent(this, FeaturedLyricListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.nav_rate_it:
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=APP_ID"));
                startActivity(intent1);
                break;
            case R.id.nav_send:
                // Opens the intent built by the application's shared sendIntentBuilder and expects
                // a result back.
                startActivityForResult(DraderelApplication.sendIntentBuilder.build(), 21);
                break;
            case R.id.nav_faqs:
                intent = new Intent(this, WebActivity.class);
                intent.setData(Uri.parse("https://app.songtext.example/app-faqs.html"));
                startActivity(intent);
                break;
            case R.id.nav_tou:
                intent = new Intent(this, WebActivity.class);
                intent.setData(Uri.parse("https://app.songtext.example/app-tou.html"));
                startActivity(intent);
                break;
        }
        // Any item, including one not matched above, closes the drawer and is reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    @Override
    public final boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy so that no bus event reaches the activity once it is
        // being torn down.
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Bound to the refresh button through RefreshClickListener; it swaps the no-content view back
     * for the list before refetching, so a successful load becomes visible.
     */
    @OnClick(R.id.refreshButton)
    public void refresh() {
        mNoContentView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Clearing first means the rows from the new request replace the old ones instead of
        // following them.
        List<FeaturedLyric> lyrics = lyricAdapter.items;
        if (lyrics != null) {
            lyrics.clear();
            lyricAdapter.notifyDataSetChanged();
        }
        loadPage(currentPage);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Gives the drawer toggle the first chance at the item; when the toggle does not consume
        // it, the home button works as back.
        if (drawerToggle.onOptionsItemSelected(item)) return true;

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_share) {
            Toast t = Toast.makeText(this, "There is some connectivity issue, couldn't load content to share", Toast.LENGTH_SHORT);
            t.show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress bar and queues an asynchronous request for the given page, with the
     * adapter as callback; the parameter shadows the currentPage field, so each caller chooses the
     * page.
     */
    public final void loadPage(int currentPage) {
        mProgressBar.setVisibility(View.VISIBLE);
        ApiClient.getApi().getFeaturedLyrics(currentPage).enqueue(lyricAdapter);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs after onCreate's state restoration so that the indicator matches a drawer restored
        // as open.
        drawerToggle.syncState();
    }
    /**
     * Hides the progress bar; if nothing is listed yet, replaces the list with the no-content view
     * (refresh reverses this swap), otherwise keeps the loaded rows and shows a long snackbar.
     */
    @Subscribe
    public void onError(final ErrorLoadingFeed errorEvent) {
        Objects.toString(errorEvent.getError());
        mProgressBar.setVisibility(View.INVISIBLE);
        if (lyricAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mNoContentView.setVisibility(View.VISIBLE);
        } else {
            Snackbar.make(mRecyclerView, "There is some connectivity issue, couldn't load content", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * A finished load only hides the progress bar here.
     */
    @Subscribe
    public void onFeedLoaded(final FeedLoaded feedLoaded) {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests the page named by the event's pagination, for example page 3 after page 2; unlike
     * refresh, the list is not cleared, so existing rows stay.
     */
    @Subscribe
    public void onLoadMore(final LoadMoreFeed loadMoreFeed) {
        mProgressBar.setVisibility(View.VISIBLE);
        loadPage(loadMoreFeed.getPagination().getNextPage());
    }

}
