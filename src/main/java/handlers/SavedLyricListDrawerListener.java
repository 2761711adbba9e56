/*
 * Drawer toggle for the saved-lyric list screen: the base class drives the drawer indicator, and
 * each open or close makes the list activity recreate its options menu.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.R;
import draderel.com.ui.SavedLyricListActivity;

/**
 * Rebuilds the options menu after the base class has handled onDrawerOpened and onDrawerClosed.
 */
public final class SavedLyricListDrawerListener extends ActionBarDrawerToggle {
  public final SavedLyricListActivity activity;
  public SavedLyricListDrawerListener(SavedLyricListActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
    // The base class takes the host activity, plus the two string resources as the drawer's open
    // and close accessibility descriptions; the list activity reference is kept only for menu
    // rebuilds.
    super(hostActivity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
    this.activity = activity;
  }

  @Override public final void onDrawerClosed(View view) {
    super.onDrawerClosed(view);
    activity.invalidateOptionsMenu();
  }

  @Override public final void onDrawerOpened(View view) {
    super.onDrawerOpened(view);
    activity.invalidateOptionsMenu();
  }
}
