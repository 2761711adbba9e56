/*
 * Shows one saved lyric. On a fresh start it creates a SavedLyricDetailFragment, passes it the
 * lyric id from the launching intent and adds it to the detail container. Around it, onCreate sets
 * up the toolbar, a drawer toggle and the navigation drawer, whose items start other screens and
 * whose handling always closes the drawer. The toggle built in onCreate is synced again in
 * onPostCreate and after configuration changes. The screen is kept on while this window is shown.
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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import handlers.BaseActivity;
import handlers.SavedLyricDrawerToggle;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.ui.fragments.SavedLyricDetailFragment;

/**
 * Shows a single saved lyric in a detail fragment, with the navigation drawer.
 *
 */
public class SavedLyricDetailActivity extends BaseActivity implements
		NavigationView.OnNavigationItemSelectedListener {

	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	
	@BindView(R.id.drawer_layout)
	public DrawerLayout mDrawerLayout;

	@BindView(R.id.nav_view)
	public NavigationView mNavigationView;

	public SavedLyricDrawerToggle drawerToggle;

	@Override
	public final void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		setContentView(R.layout.activity_lyric_detail);
		// This must follow setContentView, because the bound views are looked up in the layout it
		// inflates.
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);

		// Toggle menubar
		this.drawerToggle = new SavedLyricDrawerToggle(this, this, mDrawerLayout);
		drawerToggle.setDrawerIndicatorEnabled(false);
		mDrawerLayout.setDrawerListener(drawerToggle);
		mNavigationView.setNavigationItemSelectedListener(this);
		// This depends on setSupportActionBar above having installed the toolbar as the action
		// bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Create the detail fragment and add it to the activity
		// using a fragment transaction.
		if (savedInstance == null) {
			// This runs only when there is no saved state. After recreation the fragment manager
			// restores the fragment it already holds, and adding another would stack a second copy
			// in the container.
			Bundle arguments = new Bundle();
			// An intent without this extra falls back to lyric id 1.
			arguments.putInt("lyric_id",
					getIntent().getIntExtra("lyric_id", 1));
			Fragment fragment = new SavedLyricDetailFragment();
			fragment.setArguments(arguments);
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			// Operation 1 adds the fragment to the container
			transaction.add(R.id.lyric_detail_container, fragment);
			transaction.commit();
		}
		// Prevent screen from turning off
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.saved_lyrics_menu, menu);

		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// The inflated menu must hold action_search with a SearchView action view, or this cast or
		// the call below fails.
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
				.getActionView();
		searchView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));
	
		return true;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.nav_home) {
			// Home reuses a running MainActivity and finishes everything above it, this screen
			// included. Featured and saved bring an existing instance to the front instead of
			// stacking a new one.
			startActivity(new Intent(this, MainActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		} else if (id == R.id.nav_featured) {
			startActivity(new Intent(this, FeaturedLyricListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

		} else if (id == R.id.nav_saved) {
			startActivity(new Intent(this, SavedLyricListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

		} else if (id == R.id.nav_faqs) {
			Intent faqs = new Intent(this, WebActivity.class);
			faqs.setData(Uri.parse("https://app.songwords.example/app-faqs.html"));
			startActivity(faqs);

		} else if (id == R.id.nav_tou) {
			Intent tou = new Intent(this, WebActivity.class);
			tou.setData(Uri.parse("https://app.songwords.example/app-tou.html"));
			startActivity(tou);

		} else if (id == R.id.nav_rate_it) {
			// Opens the app's store listing through a market: URI; if no app handles it,
			// startActivity throws ActivityNotFoundException.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=draderel.com"));
			startActivity(intent);

		} else if (id == R.id.nav_send) {
			Intent intent = DraderelApplication.sendIntentBuilder.build();
			startActivityForResult(intent, 21);
		}

		// Reached after every branch, including ids that none of them match, so a tap always
		// closes the drawer and reports the item as handled.
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawers();
		return true;
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Synced after state is restored, so the toggle matches whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		drawerToggle.syncState();
	}
	
	
}
