/*
 * The home screen. It shows a paged list of featured tags, a navigation drawer, a share menu and a
 * banner ad, and it reports app indexing around onStart and onStop. loadPage enqueues the
 * featured-tags request with the adapter as its callback. The adapter and this activity share one
 * FeedBus, and the bus delivers the FeedLoaded, ErrorLoadingFeed and LoadMoreFeed events that
 * drive the progress bar, the error view and paging. onCreate must build indexClient and set
 * appUri, appName and appDescription before onStart, which connects the client and sends
 * buildShareData to the index.
 */
package draderel.com.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrics.list.FeaturedTagAdapter;
import app.api.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import appindex.AppIndexing;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import handlers.AdInitListener;
import handlers.AdvertisingIdLoader;
import handlers.BaseActivity;
import handlers.MainDrawerToggle;
import handlers.TagClickListener;

import java.util.List;
import java.util.Objects;

import listeners.RecyclerItemTouchListener;
import listeners.RecyclerScrollListener;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.FeaturedTag;

import app.events.FeedBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.lyric_list) public RecyclerView mRecyclerView;

    @BindView(R.id.drawer_layout) public DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.nav_view) public NavigationView mNavigationView;
    @BindView(R.id.noContentView) public RelativeLayout mNoContentView;
    @BindView(R.id.toolbar_progress_bar) public ProgressBar mProgressBar;

    /**
     * Created with its drawer indicator turned on, so the toolbar home button toggles the drawer.
     * onPostCreate and onConfigurationChanged call syncState on it.
     */
    public MainDrawerToggle drawerToggle;

    public FeaturedTagAdapter adapter = null;

    /**
     * The page that onCreate and refresh load. onLoadMore passes later pages directly and does not
     * update this field.
     */
    public int page = 1;

    public String advertisingId = "";

    /**
     * A bus owned by this activity and shared with the adapter. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    public FeedBus eventBus = new FeedBus();

    /**
     * Built in onCreate with the indexing API added. onStart connects it and onStop disconnects
     * it, so it must exist before the first onStart.
     */
    public api.ApiClient indexClient;

    /**
     * Describe the app to the index through buildShareData. appUri and appName must be non-null by
     * the first onStart, or requireNonNull throws there.
     */
    public Uri appUri;
    public String appName;
    public String appDescription;

    public AdView bannerAd;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Every @BindView field is null until this call, so binding has to come before the toolbar
        // and list setup that follows.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        drawerToggle
                = new MainDrawerToggle(this, this, mDrawerLayout);
        drawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(drawerToggle);

        mNavigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mRecyclerView.setAdapter(adapter = new FeaturedTagAdapter(
                this, eventBus));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(
                this,
                mRecyclerView,
                new TagClickListener(this, mRecyclerView, this)));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));

        // Registered before the first request is enqueued, so its result events have a subscriber.
        eventBus.register(this);

        loadPage(page);

        {
            // The client gets the indexing API before build, and the start and end reports in
            // onStart and onStop depend on it.
            api.ApiClient.Builder builder
                    = new api.ApiClient.Builder(this);
            builder.addApi((api.ApiDescriptor)
                    AppIndexing.API);
            indexClient = (api.ApiClient) builder.build();
        }

        appUri = Uri.parse("android-app://draderel.com/http/app.songtext.example");
        appName = "Songtext - Android Mobile Application for Hindi Songs Lyrics";
        appDescription = "Songtext App is Android Mobile Application for Latest Hindi Songs Lyrics - An App for music lovers from music lovers.";

        // The advertising id loader runs on its own thread rather than the UI thread.
        new Thread(new AdvertisingIdLoader(this)).start();
        MobileAds.initialize(this, new AdInitListener());
        bannerAd = (AdView) findViewById(R.id.bannerAd);
        AdRequest request = new AdRequest.Builder().build();
        bannerAd.loadAd(request);
    }

    /**
     * Clears the adapter's list in place and tells the adapter, then reloads from the stored page.
     * A null list skips the clear but still triggers the load.
     */
    @OnClick(R.id.refreshButton) public void refresh() {
        mNoContentView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        FeaturedTagAdapter tagAdapter = adapter;
        List<FeaturedTag> tags = tagAdapter.items;
        if (tags != null) {
            tags.clear();
            tagAdapter.notifyDataSetChanged();
        }
        loadPage(page);
    }

    /**
     * Each drawer item starts a screen. Whichever item is chosen, the drawer closes and true is
     * returned.
     */
    @Override public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // CLEAR_TOP together with SINGLE_TOP brings back the existing home instance and
            // finishes everything above it.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.nav_featured) {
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

        DrawerLayout drawer =
                (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * The drawer toggle handles the item first. After that, home acts as back, and share sends a
     * fixed subject and app link before falling through to super.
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
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Songs Lyrics Android Mobile Application.\n");
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("Hindi Songs Lyrics Android Mobile Application.\n").toString()
                    + "\nhttps://app.songtext.example/");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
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
     * An open start drawer is closed on back without leaving the screen; only when the drawer is
     * closed does back go to the default handling.
     */
    @Override public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the progress bar, which onFeedLoaded and onError hide. The page parameter shadows the
     * field.
     */
    public final void loadPage(int page) {
        mProgressBar.setVisibility(View.VISIBLE);
        ApiClient.getApi().getFeaturedTags(page)
                .enqueue(adapter);
    }

    /**
     * Unregisters so that the bus stops delivering events to this destroyed activity.
     */
    @Override public final void onDestroy() {
        mRecyclerView = null;
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override public final void onStart() {
        super.onStart();

        // Start and stop are mirrored: connect() runs before the start report, and in onStop the report
        // runs before disconnect().
        indexClient.connect();
        AppIndexing.INDEX_API.start(indexClient, buildShareData());
    }

    @Override public final void onStop() {

        AppIndexing.INDEX_API.end(indexClient, buildShareData());
        indexClient.disconnect();
        super.onStop();
    }

    /**
     * Only hides the progress bar. Unlike the error path, it does not check for an empty result.
     */
    @Subscribe public void onFeedLoaded(FeedLoaded feedLoaded) {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * With no tags loaded, the list is replaced by the no-content view. With tags already shown,
     * they stay and a snackbar reports the failure.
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
     * Loads the page that the event's pagination names as next, without changing the page field.
     */
    @Subscribe public void onLoadMore(LoadMoreFeed event) {
        mProgressBar.setVisibility(View.VISIBLE);
        loadPage(event.getPagination().getNextPage());
    }

    /**
     * Runs on every onStart and onStop. It puts appName, appDescription when set and appUri as
     * text under the keys "name", "description" and "url", wraps them in a Thing and returns a
     * completed Action.
     */
    public final appindex.Action buildShareData() {
        Bundle metadataBundle = new Bundle();
        // Add the name.
        metadataBundle.putString("name",
                Objects.requireNonNull(appName, "null reference"));
        // Add a description.
        if (appDescription != null) {
            metadataBundle.putString("description",
                    appDescription);
        }

        Uri shareUrl = Objects.requireNonNull(appUri, "null reference");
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
