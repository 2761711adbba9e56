/*
 * Connects LyricListActivity to its layout. Each view field is filled by looking its id up in the
 * source view and casting the result to the field's type, with the id and a field description
 * passed to BindingUtils each time. The refresh button is looked up once; that single view serves
 * both as mRefreshButton and as the target of the click listener. unbind only detaches that click
 * listener and drops the stored reference; the activity's view fields keep their views.
 */
package draderel.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import draderel.com.R;

public class LyricListActivity_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can remove the click listener that the constructor attached.
     */
    public View refreshButtonView;

    public LyricListActivity_ViewBinding(LyricListActivity target, View source) {
        target.mRecyclerView = BindingUtils.castView(BindingUtils.findView(source,
                R.id.lyric_list, "field 'mRecyclerView'"),
                R.id.lyric_list, "field 'mRecyclerView'", RecyclerView.class);

        target.mToolbar = BindingUtils.castView(BindingUtils.findView(source,
                R.id.toolbar, "field 'mToolbar'"),
                R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = BindingUtils.castView(BindingUtils.findView(source,
                R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'"),
                R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAlbumArt = BindingUtils.castView(BindingUtils.findView(source,
                R.id.albumArt, "field 'mAlbumArt'"),
                R.id.albumArt, "field 'mAlbumArt'", ImageView.class);
        target.mProgressBar = BindingUtils.castView(BindingUtils.findView(source,
                R.id.toolbar_progress_bar, "field 'mProgressBar'"),
                R.id.toolbar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mDrawerLayout = BindingUtils.castView(BindingUtils.findView(source,
                R.id.drawer_layout, "field 'mDrawerLayout'"),
                R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = BindingUtils.castView(BindingUtils.findView(source,
                R.id.nav_view, "field 'mNavigationView'"),
                R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mNoContentView = BindingUtils.castView(BindingUtils.findView(source,
                R.id.noContentView, "field 'mNoContentView'"),
                R.id.noContentView, "field 'mNoContentView'", RelativeLayout.class);
        target.mErrorMessage = BindingUtils.castView(BindingUtils.findView(source,
                R.id.errorMessage, "field 'mErrorMessage'"),
                R.id.errorMessage, "field 'mErrorMessage'", TextView.class);
        target.mErrorTitle = BindingUtils.castView(BindingUtils.findView(source,
                R.id.errorTitle, "field 'mErrorTitle'"),
                R.id.errorTitle, "field 'mErrorTitle'", TextView.class);

        // A single lookup serves both the field and the click method, so its description names
        // both.
        View view = BindingUtils.findView(source, R.id.refreshButton, "field 'mRefreshButton' " +
                "and method 'refresh'");
        target.mRefreshButton = BindingUtils.castView(view,
                R.id.refreshButton, "field 'mRefreshButton'", ImageView.class);
        refreshButtonView = view;
        // Clicks reach the activity through LyricListRefreshListener, which calls refresh().
        view.setOnClickListener(new LyricListRefreshListener(target));
    }

    @Override
    public void unbind() {
        // After this call the reference is null, so a second unbind throws a NullPointerException.
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
