/*
 * Fills the view fields of a SearchableActivity from a root view and wires its refresh button.
 * Each field is looked up by id in source and then cast to its declared type, with a string naming
 * the field passed to both steps. The refresh button is both stored in mRefreshButton and kept in
 * refreshView, so unbind can later detach its click listener. unbind clears only that listener and
 * refreshView; the activity's fields keep their views.
 */
package draderel.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

public class SearchableActivity_ViewBinding implements Unbinder {
   public View refreshView;

   public SearchableActivity_ViewBinding(SearchableActivity target, View source) {
      target.mRecyclerView = BindingUtils.castView(BindingUtils.findView(source, R.id.lyric_list, "field 'mRecyclerView'"), R.id.lyric_list, "field 'mRecyclerView'", RecyclerView.class);
      target.mToolbar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mCollapsingToolbarLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'"), R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mAlbumArt = BindingUtils.castView(BindingUtils.findView(source, R.id.albumArt, "field 'mAlbumArt'"), R.id.albumArt, "field 'mAlbumArt'", ImageView.class);
      target.mProgressBar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar_progress_bar, "field 'mProgressBar'"), R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
      target.mDrawerLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
      target.mNavigationView = BindingUtils.castView(BindingUtils.findView(source, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
      target.mNoContentView = BindingUtils.castView(BindingUtils.findView(source, R.id.noContentView, "field 'mNoContentView'"), R.id.noContentView, "field 'mNoContentView'", RelativeLayout.class);
      target.mErrorTitle = BindingUtils.castView(BindingUtils.findView(source, R.id.errorTitle, "field 'mErrorTitle'"), R.id.errorTitle, "field 'mErrorTitle'", TextView.class);
      target.mErrorMessage = BindingUtils.castView(BindingUtils.findView(source, R.id.errorMessage, "field 'mErrorMessage'"), R.id.errorMessage, "field 'mErrorMessage'", TextView.class);
      // source is reused to hold the refresh button, which serves both a field and the click
      // method.
      source = BindingUtils.findView(source, R.id.refreshButton, "field 'mRefreshButton' and method 'refresh'");
      target.mRefreshButton = BindingUtils.castView(source, R.id.refreshButton, "field 'mRefreshButton'", ImageView.class);
      this.refreshView = source;
      // Clicks reach target.refresh() through SearchableRefreshListener.
      source.setOnClickListener(new SearchableRefreshListener(target));
   }

   @Override
   public void unbind() {
      // Dropping the listener removes its reference to the activity from the button.
      refreshView.setOnClickListener(null);
      refreshView = null;
   }
}
