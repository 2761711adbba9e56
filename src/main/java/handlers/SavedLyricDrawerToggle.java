package handlers;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.ui.SavedLyricDetailActivity;

public final class SavedLyricDrawerToggle extends androidx.appcompat.app.b_2 {
    public final SavedLyricDetailActivity activity;

    public SavedLyricDrawerToggle(SavedLyricDetailActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
        super(hostActivity, drawerLayout);
        this.activity = activity;
    }

    @Override
    public final void c(View view) {
        super.c(view);
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void d(View view) {
        super.d(view);
        activity.invalidateOptionsMenu();
    }
}
