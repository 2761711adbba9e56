/*
 * Connects FeaturedLyricListActivity to its layout. The constructor looks up each view by id under
 * the given root, casts it to the field's type and assigns it to the activity. It then attaches a
 * RefreshClickListener to the refresh button. BindingUtils receives each id together with a label
 * naming the field or method it serves. The refresh view is kept in a field so that unbind can
 * detach its listener.
 */
package draderel.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

public class FeaturedLyricListActivity_ViewBinding implements Unbinder {
  public FeaturedLyricListActivity_ViewBinding(final FeaturedLyricListActivity activity,
      View view) {
    activity.mRecyclerView = BindingUtils.castView(
        BindingUtils.findView(view, R.id.lyric_list, "field 'mRecyclerView'"), R.id.lyric_list, "field 'mRecyclerView'", RecyclerView.class);
    activity.mToolbar = BindingUtils.castView(
        BindingUtils.findView(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mCollapsingToolbarLayout = BindingUtils.castView(
        BindingUtils.findView(view, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'"), R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    activity.mAlbumArt = BindingUtils.castView(
        BindingUtils.findView(view, R.id.albumArt, "field 'mAlbumArt'"), R.id.albumArt, "field 'mAlbumArt'", ImageView.class);
    activity.mProgressBar = BindingUtils.castView(
        BindingUtils.findView(view, R.id.toolbar_progress_bar, "field 'mProgressBar'"), R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    activity.mDrawerLayout = BindingUtils.castView(
        BindingUtils.findView(view, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    activity.mNavigationView = BindingUtils.castView(
        BindingUtils.findView(view, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    activity.mNoContentView = BindingUtils.castView(
        BindingUtils.findView(view, R.id.noContentView, "field 'mNoContentView'"), R.id.noContentView, "field 'mNoContentView'", RelativeLayout.class);
    View refreshView;
    // The refresh button has no field on the activity; it serves only as the click target for
    // activity.refresh().
    refreshView = BindingUtils.findView(view, R.id.refreshButton, "method 'refresh'");
    // Stored so that unbind can reach the same view later.
    this.refreshView = refreshView;
    refreshView.setOnClickListener(new RefreshClickListener(activity));
  }

  public View refreshView;

  @Override
  public void unbind() {
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
