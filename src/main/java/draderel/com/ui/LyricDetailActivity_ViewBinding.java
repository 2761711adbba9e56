/*
 * Binds LyricDetailActivity's toolbar, drawer, navigation view and progress bar by looking up each
 * id under the given root and casting it to the field type. It keeps the activity as target so
 * that unbind can clear those four fields, and unbinding twice throws IllegalStateException.
 */
package draderel.com.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

public class LyricDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LyricDetailActivity target;

  public LyricDetailActivity_ViewBinding(final LyricDetailActivity activity, View view) {
    this.target = activity;
    activity.mToolbar = BindingUtils.castView(
        BindingUtils.findView(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mDrawerLayout = BindingUtils.castView(
        BindingUtils.findView(view, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    activity.mNavigationView = BindingUtils.castView(
        BindingUtils.findView(view, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    activity.mProgressBar = BindingUtils.castView(
        BindingUtils.findView(view, R.id.toolbar_progress_bar, "field 'mProgressBar'"), R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Guards against a second unbind after target has been set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mProgressBar = null;
    target = null;
  }
}
