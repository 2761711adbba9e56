package draderel.com.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b2.c_2;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

/**
 * Binds toolbar, drawer, navigation view and progress bar by id, with no click bindings. Each
 * lookup passes a description naming its target field.
 */
public class LyricDetailActivity_ViewBinding implements Unbinder {
  public LyricDetailActivity_ViewBinding(final LyricDetailActivity activity, View view) {
    activity.mToolbar = c_2.a(
        c_2.b(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mDrawerLayout = c_2.a(
        c_2.b(view, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    activity.mNavigationView = c_2.a(
        c_2.b(view, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    activity.mProgressBar = c_2.a(
        c_2.b(view, R.id.toolbar_progress_bar, "field 'mProgressBar'"), R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }
}
