/*
 * Drawer toggle for the search screen: the base class handles each drawer open or close, then the
 * search activity recreates its options menu.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.ui.SearchableActivity;

/**
 * Rebuilds the options menu after the base class has handled onDrawerOpened and onDrawerClosed.
 */
public final class SearchableDrawerListener extends androidx.appcompat.app.ActionBarDrawerToggle {
  public final SearchableActivity activity;
  public SearchableDrawerListener(SearchableActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
    // The string resources serve as the drawer's open and close accessibility descriptions.
    super(hostActivity, drawerLayout, draderel.com.R.string.drawer_open, draderel.com.R.string.drawer_close);
    this.activity = activity;
  }

  @Override public final void onDrawerOpened(View view) {
    super.onDrawerOpened(view);
    activity.invalidateOptionsMenu();
  }

  @Override public final void onDrawerClosed(View view) {
    super.onDrawerClosed(view);
    activity.invalidateOptionsMenu();
  }
}
