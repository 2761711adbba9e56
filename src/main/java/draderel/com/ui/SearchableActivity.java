/*
 * Shows paged lyric search results for the query carried by an ACTION_SEARCH intent, inside a
 * drawer layout with a collapsing toolbar and a panel for empty or failed results. onCreate binds
 * the views, builds the list adapter on the activity's own FeedBus, registers the activity on that
 * bus and only then passes the launch intent to handleIntent; onNewIntent sends later intents the
 * same way. Each load goes through loadFeed, which enqueues the search call with the adapter as
 * its callback. LoadMoreFeed, FeedLoaded and ErrorLoadingFeed events arriving on the bus drive
 * paging, the no-results panel and the error display.
 */
package draderel.com.ui;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrics.list.LyricAdapter;

import app.api.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import handlers.BaseActivity;
import handlers.SearchableDrawerListener;
import handlers.SearchableListItemListener;

import listeners.RecyclerItemTouchListener;
import listeners.RecyclerScrollListener;

import java.util.Objects;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;

import app.events.FeedBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchableActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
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
    @BindView(R.id.errorTitle)
    public TextView mErrorTitle;
    @BindView(R.id.errorMessage)
    public TextView mErrorMessage;
    @BindView(R.id.refreshButton)
    public ImageView mRefreshButton;
    public MenuItem saveMenuItem;
    public MenuItem shareMenuItem;
    /**
     * Set in onCreate when the layout has a lyric_detail_container; together with lyricLoaded it
     * decides whether the save and share items are visible.
     */
    public boolean isTwoPane;
    public boolean lyricLoaded;
    public FeedBus eventBus;
    /**
     * Null until onCreate; handleIntent, refresh, onError and loadFeed all dereference it, so none
     * of them may run before onCreate builds it.
     */
    public LyricAdapter adapter = null;
    /**
     * The page that handleIntent and refresh load; later pages come from the pagination carried by
     * LoadMoreFeed events, not from this field.
     */
    public int currentPage = 1;
    /**
     * Last ACTION_SEARCH query; loadFeed sends it with every page and the no-results message shows
     * it.
     */
    public String searchQuery;
    public SearchableDrawerListener drawerToggle;

    public SearchableActivity() {
        // Created with the activity so it already exists when onCreate hands it to the adapter and
        // registers this activity on it.
        eventBus = new FeedBus();
    }

    /**
     * Any intent empties the list first; an intent whose action is not ACTION_SEARCH leaves the
     * list empty, starts no load and keeps the previous searchQuery.
     */
    public final void handleIntent(Intent intent) {
        adapter.clearItems();
        String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            searchQuery = intent.getStringExtra(SearchManager.QUERY);
            setTitle(searchQuery);
            mCollapsingToolbarLayout.setTitle("Search: " + searchQuery);
            mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
            mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
            mCollapsingToolbarLayout.setExpandedTitleTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
            mCollapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
            adapter.clearItems();
            // Hide any no-results or error panel left over from a previous query before the new
            // results arrive.
            mNoContentView.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Loads currentPage, which is 1 when this activity is created, so a new search starts
            // from its first page.
            loadFeed(currentPage);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyric_list);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The drawer indicator is turned off, leaving the up arrow enabled a few lines below on
        // the toolbar's home button.
        drawerToggle = new SearchableDrawerListener(this, this, mDrawerLayout);
        drawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerListener(drawerToggle);
        mNavigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        adapter = new LyricAdapter(this, eventBus);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, mRecyclerView, new SearchableListItemListener(this, mRecyclerView)));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        if (findViewById(R.id.lyric_detail_container) != null) {
            // If this view is present, then the
            // activity should be in two-pane mode.
            isTwoPane = true;
        }
        // Paired with eventBus.unregister(this) in onDestroy.
        eventBus.register(this);
        // Must come after the adapter setup and bus registration, because handleIntent clears the
        // adapter and may start a load whose events this activity receives.
        handleIntent(getIntent());
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onNewIntent(Intent intent) {
        // Re-runs the search with the new intent; getIntent() keeps returning the launch intent,
        // since setIntent is not called.
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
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
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Undoes eventBus.register(this) from onCreate, before the activity is torn down.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public final boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-syncs the toggle after a configuration change such as a rotation.
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lyrics_menu, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        shareMenuItem = menu.findItem(R.id.action_share);
        // Save and share show only when a detail pane exists and a lyric is loaded; in every other
        // case both are hidden.
        if (isTwoPane && lyricLoaded) {
            saveMenuItem.setVisible(true);
            shareMenuItem.setVisible(true);
        } else {
            saveMenuItem.setVisible(false);
            shareMenuItem.setVisible(false);
        }
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Points the SearchView at the searchable configuration registered for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle consumed the item, so no other branch sees it.
            return true;
        }
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up in the toolbar behaves like the back button.
            onBackPressed();
            return true;
        } else if (id == R.id.action_share) {
            // Shares a fixed plain-text subject and body with the site address through a chooser;
            // this branch then continues to the superclass call below.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Songs Lyrics Android Mobile Application.\n");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("Hindi Songs Lyrics Android Mobile Application.\n").toString() +
                    "\nhttps://app.songpages.example/");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onLoadMore(LoadMoreFeed feed) {
        // The bar stays visible until a FeedLoaded or ErrorLoadingFeed event hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // The page number comes from the event's pagination, so scrolling moves forward from the
        // page the last response reported.
        loadFeed(feed.getPagination().getNextPage());
    }

    @Subscribe
    public void onFeedLoaded(FeedLoaded feed) {
        mProgressBar.setVisibility(View.INVISIBLE);
        // Only a total of zero switches to the no-results panel: for query abc it shows "No
        // Results!" with abc in bold and hides the refresh button. A positive total leaves the
        // list showing, and a null event or pagination skips the check.
        if (feed != null && feed.getPagination() != null && feed.getPagination().getTotal().intValue() == 0) {
            mErrorTitle.setText("No Results!");
            mErrorMessage.setText(Html.fromHtml("No results found for the term <strong>" + searchQuery + "</strong>."));
            mRefreshButton.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            mNoContentView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onError(ErrorLoadingFeed feed) {
        Objects.toString(feed.getError());
        mProgressBar.setVisibility(View.INVISIBLE);
        // With nothing in the list the full-screen panel replaces it, keeping whatever title and
        // message it already holds; when items are already shown they stay and a snackbar reports
        // the failure.
        if (adapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mNoContentView.setVisibility(View.VISIBLE);
        } else {
            Snackbar.make(mRecyclerView, "There is some connectivity issue, couldn't load content", Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.refreshButton})
    public void refresh() {
        // Runs from the panel's refresh button: empties the list and reloads currentPage for the
        // current searchQuery.
        mNoContentView.setVisibility(View.INVISIBLE);
        adapter.clearItems();
        loadFeed(currentPage);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        // Home clears the activities above an existing MainActivity; featured and saved only bring
        // an existing instance forward without clearing.
        if (id == R.id.nav_home) {
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.nav_featured) {
            intent = new Intent(this, FeaturedLyricListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (id == R.id.nav_saved) {
            intent = new Intent(this, SavedLyricListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (id == R.id.nav_faqs) {
            // FAQ and terms pages open in WebActivity, which loads the URI set as the intent's
            // data.
            intent = new Intent(this, WebActivity.class);
            intent.setData(Uri.parse("https://app.songpages.example/app-faqs.html"));
            startActivity(intent);
        } else if (id == R.id.nav_tou) {
            intent = new Intent(this, WebActivity.class);
            intent.setData(Uri.parse("https://app.songpages.example/app-tou.html"));
            startActivity(intent);
        } else if (id == R.id.nav_rate_it) {
            // Opens the market listing for this app's package.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=draderel.com"));
            startActivity(intent);
        } else if (id == R.id.nav_send) {
            // Launched with request code 21, which identifies this launch in any result sent back
            // to the activity.
            startActivityForResult(DraderelApplication.sendIntentBuilder.build(), 21);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes and true is returned for every item, including ids that match no
        // branch.
        drawer.closeDrawers();
        return true;
    }

    public final void loadFeed(int page) {
        mProgressBar.setVisibility(View.VISIBLE);
        // The adapter is the callback of the enqueued call, so the response goes to the list
        // rather than to this activity.
        ApiClient.getApi().searchLyrics(searchQuery, page).enqueue(adapter);
    }
}
