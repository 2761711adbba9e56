/*
 * Hosts the detail view for a single lyric: a LyricDetailFragment placed in lyric_detail_container
 * under a toolbar with a navigation drawer and a search action. onCreate binds the views and sets
 * up the drawer toggle. On first creation it also passes the lyric_id intent extra to a new
 * fragment. The screen is kept on while this window is visible. Back first closes an open drawer,
 * and the drawer menu opens the app's other screens or web pages in the same way as the featured
 * list.
 */
package draderel.com.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import handlers.BaseActivity;
import handlers.LyricDetailDrawerToggle;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.ui.fragments.LyricDetailFragment;

public class LyricDetailActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;
    @BindView(R.id.toolbar_progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Created in onCreate and re-synced in onPostCreate and onConfigurationChanged.
     */
    public LyricDetailDrawerToggle drawerToggle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyric_detail);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        drawerToggle = new LyricDetailDrawerToggle(this, this, mDrawerLayout);
        // The indicator is off, so the toolbar shows the up arrow enabled below instead of the
        // drawer icon.
        drawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerListener(drawerToggle);
        mNavigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // After a recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Falls back to id 1 when the launching intent has no lyric_id extra.
            int lyricId = getIntent().getIntExtra("lyric_id", 1);
            args.putInt("lyric_id", lyricId);
            LyricDetailFragment fragment = new LyricDetailFragment();
            fragment.setArguments(args);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.lyric_detail_container, fragment);
            transaction.commit();
        }
        // Keeps the display from sleeping while this screen's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open start-side drawer instead of leaving the screen; only when the
        // drawer is closed does the default back navigation run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-syncs the indicator with the drawer state after a configuration change.
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lyrics_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Routes queries from the action-bar search view through this activity's searchable
        // configuration.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent;
        // Uses the same targets and flags as the featured list's drawer: existing instances of the
        // home, saved and featured screens are brought forward rather than duplicated, and home
        // also clears the screens stacked above it.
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
                // Starts the intent from the application's shared sendIntentBuilder and expects a
                // result back.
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
        // Closes the drawer after any selection and reports the selection as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs once the restored state is applied, so the indicator reflects a drawer that was
        // open before recreation.
        drawerToggle.syncState();
    }
}
