package handlers;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import draderel.com.ui.MainActivity;

public final class MainDrawerToggle extends androidx.appcompat.app.b_2 {
    public final MainActivity activity;

    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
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
