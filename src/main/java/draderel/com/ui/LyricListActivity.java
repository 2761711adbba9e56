/*
 * Shows a paged list of lyrics. When the launching intent carries "tag_id", the list holds that
 * tag's lyrics; otherwise it holds the general feed. The screen also has a navigation drawer and a
 * save, search and share menu. onCreate binds the views, gives the adapter this activity's own
 * FeedBus, registers on that bus and requests the first page. loadPage enqueues the request with
 * the adapter as its callback, and the outcome returns here as bus events: FeedLoaded,
 * ErrorLoadingFeed or LoadMoreFeed. The tag field starts null; while it is null, sharing only
 * shows a toast and refresh asks for the tag again.
 */
package draderel.com.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.Toast;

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
import handlers.LyricListClickListener;
import handlers.LyricListDrawerToggle;
import handlers.TagLoadCallback;

import java.util.Objects;

import listeners.RecyclerItemTouchListener;
import listeners.RecyclerScrollListener;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.Tag;

import app.events.FeedBus;
import org.greenrobot.eventbus.Subscribe;

public class LyricListActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.lyric_list) public RecyclerView mRecyclerView;
    @BindView(R.id.drawer_layout) public DrawerLayout mDrawerLayout;
    @BindView(R.id.noContentView) public RelativeLayout mNoContentView;
    @BindView(R.id.errorTitle) public TextView mErrorTitle;
    @BindView(R.id.errorMessage) public TextView mErrorMessage;
    @BindView(R.id.refreshButton) public ImageView mRefreshButton;
    @BindView(R.id.toolbar_progress_bar) public ProgressBar mProgressBar;

    /**
     * Created with its drawer indicator turned off. onPostCreate and onConfigurationChanged call
     * syncState to keep it in step with the drawer.
     */
    public LyricListDrawerToggle drawerToggle;
    /**
     * Visible only if hasDetailContainer and canSave were both true when the options menu was
     * built.
     */
    public MenuItem saveMenuItem;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.toolbar_layout) public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.albumArt) public ImageView mAlbumArt;
    @BindView(R.id.nav_view) public NavigationView mNavigationView;

    /**
     * Read from the "tag_id" extra with a default of 0. A value of 0 makes loadPage fetch the
     * general lyrics feed instead of one tag's lyrics.
     */
    public int tagId;
    /**
     * Stays null until a tag is stored here. It gates the share action, the index report in
     * onDestroy and the tag request that refresh repeats.
     */
    public Tag tag;

    /**
     * buildShareData reads these three fields. shareUri and shareName must be non-null when it
     * runs, or requireNonNull throws a NullPointerException with the message "null reference".
     */
    public Uri shareUri;
    public String shareName;
    public String shareDescription;

    /**
     * Used only in onDestroy, and only when tag is non-null: the index session is ended there,
     * then disconnected.
     */
    public api.ApiClient shareSession;

    public LyricAdapter adapter = null;

    /**
     * The page that onCreate and refresh load. onLoadMore passes the next page straight to
     * loadPage and does not store it here.
     */
    public int page = 1;

    public boolean canSave;

    /**
     * True when the inflated layout contains lyric_detail_container. It is combined with canSave
     * to decide whether the save item is shown.
     */
    public boolean hasDetailContainer;

    public FeedBus eventBus
            = new FeedBus();

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lyric_list);
        // Every @BindView field is null until this call, so it must run before any m-prefixed
        // field is used. setSupportActionBar must in turn come before getSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        drawerToggle
                = new LyricListDrawerToggle(this, this, mDrawerLayout);
        drawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerListener(drawerToggle);

        mNavigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The adapter gets the same bus this activity subscribes to, which is how feed results
        // reach onFeedLoaded, onError and onLoadMore.
        mRecyclerView.setAdapter(adapter = new LyricAdapter(this,
                eventBus));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, mRecyclerView,
                new LyricListClickListener(this,
                        mRecyclerView)));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        if (findViewById(R.id.lyric_detail_container) != null) {
            hasDetailContainer = true;
        }

        // Registered before the first page is enqueued, so the result events of that request have
        // a subscriber.
        eventBus.register(this);

        Intent intent = getIntent();
        // Without the extra, tagId stays 0, no tag request is made and tag stays null.
        if (intent.hasExtra("tag_id")) {
            tagId = intent.getIntExtra("tag_id", 0);
            ApiClient.getApi().getTag(tagId)
                    .enqueue(new TagLoadCallback(this));
        }

        // Starts the adapter empty so that the first page fills a blank list.
        adapter.clearItems();
        loadPage(page);
    }

    /**
     * Undoes the error view, clears the list and reloads from the stored page. The tag is
     * requested again only if it is still null, so a tag that has loaded is not fetched twice.
     */
    @OnClick(R.id.refreshButton) public void refresh() {
        mNoContentView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        adapter.clearItems();
        loadPage(page);
        if (tag == null) {
            ApiClient.getApi().getTag(tagId)
                    .enqueue(new TagLoadCallback(LyricListActivity.this));
        }
    }

    /**
     * Save visibility is decided only here, when the menu is built. A later change to canSave
     * shows no effect until the menu is created again.
     */
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lyrics_menu, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        if (hasDetailContainer && canSave) {
            saveMenuItem.setVisible(true);
        } else {
            saveMenuItem.setVisible(false);
        }

        // Links the toolbar search view to this activity's searchable configuration, so that
        // queries go to the system search flow.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public final boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    /**
     * Each drawer item starts a screen. Whichever item is chosen, the drawer closes and true is
     * returned.
     */
    @Override public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // CLEAR_TOP brings back an existing MainActivity and finishes the activities above it
            // in the task, this one included.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.nav_featured) {
            // REORDER_TO_FRONT moves an existing instance to the front rather than stacking a new
            // one.
            Intent intent = new Intent(this, FeaturedLyricListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (id == R.id.nav_saved) {
            Intent intent = new Intent(this, SavedLyricListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (id == R.id.nav_faqs) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.setData(Uri.parse("https://app.songtext.example/app-faqs.html"));
            startActivity(intent);
        } else if (id == R.id.nav_tou) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.setData(Uri.parse("https://app.songtext.example/app-tou.html"));
            startActivity(intent);
        } else if (id == R.id.nav_rate_it) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=draderel.com"));
            startActivity(goToMarket);
        } else if (id == R.id.nav_send) {
            startActivityForResult(DraderelApplication.sendIntentBuilder.build(), 21);
        }

        // Looks up the same drawer view that mDrawerLayout already holds.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    /**
     * The drawer toggle gets the first chance at the item. Next, home acts as back, and share
     * falls through to super after it starts the chooser.
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        final int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_share) {
            // tag is null until it is loaded; on a failed fetch it stays null, so the user gets a
            // toast instead of an empty share.
            if (tag != null) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, tag.getName());
                // For a tag named X with id 5, the text is "X Songs Lyrics", then a newline, then
                // the collection link ending in "/5". Html.fromHtml turns any markup or entities
                // in the name into plain text.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        Html.fromHtml(tag.getName() + " Songs Lyrics").toString()
                                + "\nhttps://app.songtext.example/collections/" + tag.getId());
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            } else {
                Toast.makeText(this, "There is some connectivity issue, couldn't load content to share", Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.syncState();
    }

    @Override public final void onResume() {
        super.onResume();
    }

    @Override public final void onPause() {
        super.onPause();
    }

    /**
     * Shows the progress bar, which onFeedLoaded and onError hide. The page parameter shadows the
     * field. A nonzero tagId selects that tag's lyrics, and 0 selects the general feed.
     */
    public final void loadPage(int page) {

        mProgressBar.setVisibility(View.VISIBLE);

        (tagId != 0 ? ApiClient.getApi().getTagLyrics(tagId, page)
                : ApiClient.getApi().getLyrics(page)).enqueue(adapter);
    }

    /**
     * Unregisters first, so the bus stops delivering to this activity. The index report is ended
     * only when a tag was loaded.
     */
    @Override public final void onDestroy() {
        eventBus.unregister(this);
        if (tag != null) {
            appindex.AppIndexing.INDEX_API.end(shareSession, buildShareData());
            shareSession.disconnect();
        }
        super.onDestroy();
    }

    @Override public final void onStart() {
        super.onStart();
    }

    @Override public final void onStop() {
        super.onStop();
    }

    /**
     * Only a non-null event whose pagination reports a total of 0 swaps the list for the empty
     * view. Any other result leaves the list as the adapter filled it.
     */
    @Subscribe public void onFeedLoaded(FeedLoaded feedLoaded) {
        mProgressBar.setVisibility(View.INVISIBLE);

        if (feedLoaded != null &&
                feedLoaded.getPagination() != null &&
                feedLoaded.getPagination().getTotal() == 0) {
            mErrorTitle.setText("It's empty here");
            mErrorMessage.setText("No data to display");
            // The refresh button is hidden because a feed that is truly empty has nothing to
            // retry.
            mRefreshButton.setVisibility(View.INVISIBLE);

            mRecyclerView.setVisibility(View.INVISIBLE);
            mNoContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no items loaded, the list is replaced by the no-content view and its refresh button.
     * With items already shown, they stay and a snackbar reports the failure.
     */
    @Subscribe public void onError(ErrorLoadingFeed event) {
        Objects.toString(event.getError());
        mProgressBar.setVisibility(View.INVISIBLE);
        if (adapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mNoContentView.setVisibility(View.VISIBLE);
        } else {
            Snackbar.make(mRecyclerView, "There is some connectivity issue, couldn't load content", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the page that the event's pagination names as next; the page field does not change.
     */
    @Subscribe public void onLoadMore(LoadMoreFeed event) {
        mProgressBar.setVisibility(View.VISIBLE);
        loadPage(event.getPagination().getNextPage());
    }

    /**
     * Builds a completed index Action whose Thing carries the name, an optional description and
     * the url taken from shareUri. A null shareName or shareUri throws before anything is built.
     */
    public final appindex.Action buildShareData() {
        Bundle metadataBundle = new Bundle();
        // Add the name.
        metadataBundle.putString("name",
                Objects.requireNonNull(shareName, "null reference"));
        // Add a description.
        if (shareDescription != null) {
            metadataBundle.putString("description",
                    shareDescription);
        }

        Uri shareUrl = Objects.requireNonNull(shareUri, "null reference");
        String s = shareUrl.toString();
        if (s != null) {
            metadataBundle.putString("url", s);
        }

        appindex.Thing metadata = new appindex.Thing(metadataBundle);
        appindex.Action.Builder applicationBuilder
                = new appindex.Action.Builder();
        applicationBuilder.setObject(metadata);
        applicationBuilder.setActionStatus(appindex.Action.STATUS_TYPE_COMPLETED);

        return applicationBuilder.build();
    }
}
