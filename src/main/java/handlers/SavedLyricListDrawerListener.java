package handlers;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.ui.SavedLyricListActivity;

/**
 * Rebuilds the options menu after the base class has handled callbacks c and d.
 */
public final class SavedLyricListDrawerListener extends androidx.appcompat.app.b_2 {
  public final SavedLyricListActivity activity;
  public SavedLyricListDrawerListener(SavedLyricListActivity activity, Activity activity_, DrawerLayout drawerLayout) {
    super(activity_, drawerLayout);
    this.activity = activity;
  }

  @Override public final void c(View view) {
    super.c(view);
    activity.invalidateOptionsMenu();
  }

  @Override public final void d(View view) {
    super.d(view);
    activity.invalidateOptionsMenu();
  }
}
