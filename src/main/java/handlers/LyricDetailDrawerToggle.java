/*
 * Drawer toggle for LyricDetailActivity built with the drawer_open and drawer_close strings. Each
 * time the drawer finishes opening or closing, after the base class handling, it invalidates the
 * activity's options menu so the menu is recreated for that state.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.R;
import draderel.com.ui.LyricDetailActivity;

public final class LyricDetailDrawerToggle extends ActionBarDrawerToggle {
    public final LyricDetailActivity activity;

    public LyricDetailDrawerToggle(LyricDetailActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
        super(hostActivity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        activity.invalidateOptionsMenu();
    }
}
