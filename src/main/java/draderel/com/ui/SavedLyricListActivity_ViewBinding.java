/*
 * Sets all thirteen @BindView fields of a SavedLyricListActivity from the given root view and
 * makes the refresh button call the activity's refresh through a SavedLyricListRefreshListener.
 * Each field is found by id and cast to its declared type. unbind reverses both steps: it nulls
 * every field and the target, then removes the button's click listener.
 */
package draderel.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

/**
 * <p>
 * SavedLyricListActivity_ViewBinding class.
 * </p>
 *
 */
public class SavedLyricListActivity_ViewBinding implements Unbinder {
	// View bound to the refresh click handler
	public View refreshView;
	/**
	 * Non-null between construction and unbind; unbind checks it to tell a first call from a
	 * repeat.
	 */
	private SavedLyricListActivity target;

	/**
	 * <p>
	 * Constructor for SavedLyricListActivity_ViewBinding.
	 * </p>
	 *
	 * @param target a {@link draderel.com.ui.SavedLyricListActivity} object.
	 * @param source a {@link android.view.View} object.
	 */
	public SavedLyricListActivity_ViewBinding(SavedLyricListActivity target, View source) {
		this.target = target;
		target.mRecyclerView = BindingUtils.castView(BindingUtils.findView(source, R.id.lyric_list, "field 'mRecyclerView'"), R.id.lyric_list, "field 'mRecyclerView'", RecyclerView.class);
		target.mToolbar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mCollapsingToolbarLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'"), R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
		target.mAlbumArt = BindingUtils.castView(BindingUtils.findView(source, R.id.albumArt, "field 'mAlbumArt'"), R.id.albumArt, "field 'mAlbumArt'", ImageView.class);
		target.mProgressBar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar_progress_bar, "field 'mProgressBar'"), R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
		target.mDrawerLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
		target.mNavigationView = BindingUtils.castView(BindingUtils.findView(source, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
		target.mNoContentView = BindingUtils.castView(BindingUtils.findView(source, R.id.noContentView, "field 'mNoContentView'"), R.id.noContentView, "field 'mNoContentView'", RelativeLayout.class);
		target.mErrorMessage = BindingUtils.castView(BindingUtils.findView(source, R.id.errorMessage, "field 'mErrorMessage'"), R.id.errorMessage, "field 'mErrorMessage'", TextView.class);
		target.mErrorTitle = BindingUtils.castView(BindingUtils.findView(source, R.id.errorTitle, "field 'mErrorTitle'"), R.id.errorTitle, "field 'mErrorTitle'", TextView.class);
		// The refresh button is looked up once and used twice: cast to ImageView for the field,
		// and kept as a plain View for the click listener. That is why the label names both uses.
		View view = BindingUtils.findView(source, R.id.refreshButton, "field 'mRefreshButton' and method 'refresh'");
		target.mRefreshButton = BindingUtils.castView(view, R.id.refreshButton, "field 'mRefreshButton'", ImageView.class);
		// Held apart from the target, so the listener can still be removed after the target
		// reference is dropped.
		refreshView = view;
		// Clicks go to the listener, which calls the activity's refresh method.
		view.setOnClickListener(new SavedLyricListRefreshListener(target));
		target.mFilterView = BindingUtils.castView(BindingUtils.findView(source, R.id.filterView, "field 'mFilterView'"), R.id.filterView, "field 'mFilterView'", SearchView.class);
		target.mAppBarLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
	}

	@Override
	public void unbind() {
		// A repeated unbind throws instead of silently nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mRecyclerView = null;
		target.mToolbar = null;
		target.mCollapsingToolbarLayout = null;
		target.mAlbumArt = null;
		target.mProgressBar = null;
		target.mDrawerLayout = null;
		target.mNavigationView = null;
		target.mNoContentView = null;
		target.mErrorMessage = null;
		target.mErrorTitle = null;
		target.mRefreshButton = null;
		target.mFilterView = null;
		target.mAppBarLayout = null;
		// The target is dropped before the listener is removed. The two are independent, so the
		// order does not matter.
		target = null;
		refreshView.setOnClickListener(null);
		refreshView = null;
	}
}
