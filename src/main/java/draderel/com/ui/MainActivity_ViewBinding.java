/*
 * Fills six view fields of a MainActivity from the given root view and wires the refresh button to
 * the activity's refresh method through a MainRefreshListener. The constructor does all the
 * lookups. unbind only detaches that click listener and drops the stored button, and leaves the
 * activity's fields as they are.
 */
package draderel.com.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

/**
 * <p>
 * MainActivity_ViewBinding class.
 * </p>
 *
 */
public class MainActivity_ViewBinding implements Unbinder {
	// View bound to the refresh click handler
	public View refreshView;

	/**
	 * <p>
	 * Constructor for MainActivity_ViewBinding.
	 * </p>
	 *
	 * @param target a {@link draderel.com.ui.MainActivity} object.
	 * @param source a {@link android.view.View} object.
	 */
	public MainActivity_ViewBinding(MainActivity target, View source) {
		// Each field is set in two steps: find the view by id under source, then cast it to the
		// field's type. The id and a label naming the field are passed to both steps.
		target.mRecyclerView = BindingUtils.castView(BindingUtils.findView(source, R.id.lyric_list, "field 'mRecyclerView'"), R.id.lyric_list, "field 'mRecyclerView'", RecyclerView.class);
		target.mDrawerLayout = BindingUtils.castView(BindingUtils.findView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
		target.mNavigationView = BindingUtils.castView(BindingUtils.findView(source, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
		target.mToolbar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mNoContentView = BindingUtils.castView(BindingUtils.findView(source, R.id.noContentView, "field 'mNoContentView'"), R.id.noContentView, "field 'mNoContentView'", RelativeLayout.class);
		target.mProgressBar = BindingUtils.castView(BindingUtils.findView(source, R.id.toolbar_progress_bar, "field 'mProgressBar'"), R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
		View view = BindingUtils.findView(source, R.id.refreshButton, "method 'refresh'");
		// The button is kept here, not on the activity, so unbind can remove its listener later.
		refreshView = view;
		view.setOnClickListener(new MainRefreshListener(target));
	}

	@Override
	public void unbind() {
		refreshView.setOnClickListener(null);
		refreshView = null;
	}
}
