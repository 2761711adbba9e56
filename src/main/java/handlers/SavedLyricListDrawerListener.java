package handlers;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.R;
import draderel.com.ui.SavedLyricListActivity;

/**
 * Rebuilds the options menu after the base class has handled callbacks c and d.
 */
public final class SavedLyricListDrawerListener extends ActionBarDrawerToggle {
  public final SavedLyricListActivity activity;
  public SavedLyricListDrawerListener(SavedLyricListActivity activity, Activity activity_, DrawerLayout drawerLayout) {
    super(activity_, drawerLayout, R.string.drawer_open, R.string.drawer_close);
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
