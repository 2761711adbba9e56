/*
 * Lists every saved lyric from the local database in a RecyclerView under a collapsing app bar,
 * with a filter field and the navigation drawer. loadPage runs the query, puts the rows into the
 * adapter, sets the title count and posts FeedLoaded on this activity's own FeedBus; onFeedLoaded
 * then shows either the list or the empty-state view. The bus is registered in onStart and
 * unregistered in onStop, and onResume runs between them, reloading the rows each time the screen
 * returns. The refresh button and LoadMoreFeed events reload through the same method, and the
 * filter field hands each change of its text to a LyricFilter.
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

import app.lyrics.list.SearchLyricAdapter;

import app.resource.QueryExecutor;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import handlers.BaseActivity;
import handlers.SavedLyricListDrawerListener;
import handlers.SavedLyricListItemListener;

import app.filter.LyricFilter;
import listeners.RecyclerItemTouchListener;
import listeners.RecyclerScrollListener;

import query.ConditionGroup;
import query.Query;
import query.SelectBuilder;

import property.Condition;

import java.util.List;
import java.util.Objects;

import draderel.com.DraderelApplication;
import draderel.com.R;
import draderel.com.db.Lyric;
import draderel.com.db.Lyric_Table;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.Pagination;

import app.events.FeedBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the lyrics saved in the local database, with a filter field
 * and the navigation drawer.
 *
 */
public class SavedLyricListActivity extends BaseActivity implements
		NavigationView.OnNavigationItemSelectedListener {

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
	
	@BindView(R.id.errorMessage)
	public TextView mErrorMessage;
	
	@BindView(R.id.errorTitle)
	public TextView mErrorTitle;
	
	@BindView(R.id.refreshButton)
	public ImageView mRefreshButton;
	
	@BindView(R.id.filterView)
	public SearchView mFilterView;
	
	@BindView(R.id.app_bar)
	public AppBarLayout mAppBarLayout;

	/**
	 * Created in onCreate; onPostCreate, onConfigurationChanged and onOptionsItemSelected depend
	 * on it being set.
	 */
	public SavedLyricListDrawerListener drawerToggle;

	/**
	 * True only when the inflated layout has a lyric_detail_container. Together with canShare it
	 * decides whether the share item is shown when the menu is built.
	 */
	public boolean hasDetailContainer;

	public MenuItem shareMenuItem;

	public boolean canShare;

	/**
	 * Null until onCreate. loadPage sets its items and filteredItems to the same list, so clearing
	 * items in refresh empties both.
	 */
	public SearchLyricAdapter lyricAdapter = null;

	public int currentPage = 1;

	public FeedBus eventBus = new FeedBus();

	@Override
	public final void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		setContentView(R.layout.activity_saved_lyric_list);
		// This must follow setContentView so the bound views exist.
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);

		// Toggle menubar
		this.drawerToggle = new SavedLyricListDrawerListener(this, this, mDrawerLayout);
		drawerToggle.setDrawerIndicatorEnabled(false);
		mDrawerLayout.setDrawerListener(drawerToggle);
		mNavigationView.setNavigationItemSelectedListener(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		lyricAdapter = new SearchLyricAdapter(this, eventBus);

		mRecyclerView.setAdapter(lyricAdapter);
		mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, mRecyclerView, new SavedLyricListItemListener(this, mRecyclerView)));
		mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
		// findViewById returns null when this layout has no detail container, and the flag then
		// stays false.
		if (findViewById(R.id.lyric_detail_container) != null) {
			hasDetailContainer = true;
		}

		mCollapsingToolbarLayout
				.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);

		mFilterView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Gaining focus collapses the app bar with animation; losing focus leaves it as it
				// is.
				if(hasFocus) {
					mAppBarLayout.setExpanded(false, true);
				}
			}
		});
	}

	@OnClick(R.id.refreshButton)
	public void refresh() {
		// Shows the spinner and the list and hides the empty-state view before reloading. items is
		// null before the first load, so the clear is skipped then; otherwise the old rows vanish
		// before the query runs.
		mProgressBar.setVisibility(View.VISIBLE);
		mNoContentView.setVisibility(View.INVISIBLE);
		mRecyclerView.setVisibility(View.VISIBLE);

		final SearchLyricAdapter adapter = lyricAdapter;
		if (adapter.items != null) {
			adapter.items.clear();
			adapter.notifyDataSetChanged();
		}
		loadPage(currentPage);
	}

	// Loads all saved lyrics ordered by id, descending; the page number is not used.
	public final void loadPage(int pageNumber) {
		// An empty condition array adds no conditions to the select, so no saved row is filtered
		// out.
		Condition[] properties = new Condition[0];
		ConditionGroup selection = new ConditionGroup(properties);
		Query query = new SelectBuilder<>(selection, Lyric.class).orderBy(Lyric_Table.id, false);
		QueryExecutor.Builder builder = new QueryExecutor.Builder<>(query.table);
		builder.cacheModels = true;
		builder.query = query;
		List lyrics = new QueryExecutor<>(builder, null).getAll();
		// The raw list becomes both the full and the filtered list, so a reload starts with the
		// whole set.
		lyricAdapter.items = lyrics;
		lyricAdapter.filteredItems = lyrics;
		lyricAdapter.notifyDataSetChanged();

		// The count is of rows returned: three saved lyrics give the title "Saved Lyrics (3/150)".
		mCollapsingToolbarLayout.setTitle(new StringBuilder().append("Saved Lyrics (")
				.append(lyrics.size()).append("/150)").toString());

		mProgressBar.setVisibility(View.INVISIBLE);
		// The total is read from the adapter just after both lists were set; when it reports 0,
		// onFeedLoaded switches to the empty state.
		Pagination pagination = new Pagination(lyricAdapter.getItemCount());
		eventBus.post(new FeedLoaded(pagination));
	}

    @Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.saved_lyrics_menu, menu);

		// Save the menu item for later
		shareMenuItem = menu.findItem(R.id.action_share);

		if (hasDetailContainer && canShare) {
			shareMenuItem.setVisible(true);
		} else {
			shareMenuItem.setVisible(false);
		}
		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
				.getActionView();
		searchView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle gets the first look at each item; if it handles the item, nothing else
		// runs.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		int id = item.getItemId();
		// The Up button behaves like Back here.
		if (id == android.R.id.home) {
			// This is called when the Home (Up) button is pressed
			// in the Action Bar.
			onBackPressed();
			return true;
		} else if (id == R.id.action_share) {
			// Share only shows this toast, and the item then still falls through to the
			// superclass.
			Toast.makeText(this, "There is some connectivity issue, couldn't load content to share", Toast.LENGTH_SHORT).show();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Same routing as the detail screen. Picking the saved entry here reuses this instance when it
	 * is on top, since SINGLE_TOP is set.
	 */
	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.nav_home) {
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
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=draderel.com"));
			startActivity(intent);

		} else if (id == R.id.nav_send) {
			Intent intent = DraderelApplication.sendIntentBuilder.build();
			startActivityForResult(intent, 21);
		}

		// Closes the drawer after any item, matched or not, and reports it as handled.
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawers();
		return true;
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		drawerToggle.syncState();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Subscribe
	public void onError(ErrorLoadingFeed errorLoadingFeed) {
		Objects.toString(errorLoadingFeed.getError());
		// The empty state replaces the list only when nothing is loaded, so rows already shown
		// stay visible. The spinner is hidden either way.
		if(lyricAdapter.getItemCount() == 0) {
			mRecyclerView.setVisibility(View.INVISIBLE);
			mNoContentView.setVisibility(View.VISIBLE);
		}
		mProgressBar.setVisibility(View.INVISIBLE);
	}

	@Subscribe
	public void onFeedLoaded(FeedLoaded feedLoaded) {
		mProgressBar.setVisibility(View.INVISIBLE);
		int total = feedLoaded.getPagination().getTotal();
		// The empty-state texts replace the error texts in the same view, and the refresh button
		// is hidden. A later load with rows shows the list again.
		if (total == 0) {
			mErrorTitle.setText("It's empty here");
			mErrorMessage.setText("You haven't saved any lyrics yet.");
			mRefreshButton.setVisibility(View.INVISIBLE);
			mRecyclerView.setVisibility(View.INVISIBLE);
			mNoContentView.setVisibility(View.VISIBLE);
		} else {
			mNoContentView.setVisibility(View.INVISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}
	}

	@Subscribe
	public void onLoadMore(LoadMoreFeed loadMoreFeed) {
		// Each LoadMoreFeed runs the whole query again and posts a new FeedLoaded, whatever next
		// page the event carries.
		mProgressBar.setVisibility(View.VISIBLE);
		loadPage(loadMoreFeed.getPagination().getNextPage());
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloads on every resume, so lyrics saved on other screens appear when the user comes
		// back. The spinner goes on first and loadPage turns it off.
		mProgressBar.setVisibility(View.VISIBLE);
		loadPage(currentPage);
		// The listener is replaced on each resume. Both typing and submitting hand the text to a
		// fresh LyricFilter over the adapter.
		mFilterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				new LyricFilter(lyricAdapter).filter(newText);

				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				new LyricFilter(lyricAdapter).filter(query);
				return true;
			}
		});
		mFilterView.onActionViewExpanded();
		// Expanding the field gives it focus. Dropping that focus here keeps the listener from
		// onCreate from collapsing the app bar on every resume.
		mFilterView.clearFocus();
	}


	@Override
	public final boolean onSearchRequested() {
		return super.onSearchRequested();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Registered in onStart, before onResume posts its first FeedLoaded.
		eventBus.register(this);
	}

	@Override
	public final void onStop() {
		// Unregistered before super.onStop, so events posted after this no longer reach the
		// handlers.
		eventBus.unregister(this);
		super.onStop();
	}
}
