/*
 * Sets the toolbar, drawer and navigation view fields of a SavedLyricDetailActivity from the given
 * root view, each found by id and cast to the field's type. unbind sets them back to null.
 */
package draderel.com.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

/**
 * <p>
 * SavedLyricDetailActivity_ViewBinding class.
 * </p>
 *
 */
public class SavedLyricDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null marks the bindings as cleared.
	 */
	private SavedLyricDetailActivity target;


	/**
	 * <p>
	 * Constructor for SavedLyricDetailActivity_ViewBinding.
	 * </p>
	 *
	 * @param target a {@link draderel.com.ui.SavedLyricDetailActivity} object.
	 * @param source a {@link android.view.View} object.
	 */
	public SavedLyricDetailActivity_ViewBinding(SavedLyricDetailActivity target, View source) {
		this.target = target;
		target.mToolbar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mDrawerLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
		target.mNavigationView = BindingUtils.castView(BindingUtils.findView(source, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
	}

	@Override
	public void unbind() {
		// A second unbind fails loudly rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mToolbar = null;
		target.mDrawerLayout = null;
		target.mNavigationView = null;
		// Dropped last, so the guard above trips on any later call.
		target = null;
	}
}
