/*
 * Handles taps on the featured lyric list. It maps the tapped view to its adapter position, reads
 * that entry's lyric id and enables saving. It then shows the lyric either as a
 * LyricDetailFragment in the side container when the activity is dual-pane, or in a new
 * LyricDetailActivity. Both paths pass the id under the key lyric_id. The menu is invalidated last
 * so it reflects the new saveEnabled state.
 */
package handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemTouchListener;

import draderel.com.R;
import draderel.com.ui.FeaturedLyricListActivity;
import draderel.com.ui.LyricDetailActivity;
import draderel.com.ui.fragments.LyricDetailFragment;

public final class FeaturedLyricClickListener implements RecyclerItemTouchListener.OnItemClickListener {
    public final FeaturedLyricListActivity activity;
    public final RecyclerView recyclerView;

    public FeaturedLyricClickListener(FeaturedLyricListActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(View view) {
        // The view must be a bound child of this list; otherwise the position is NO_POSITION (-1)
        // and the lookup below throws.
        int pos = recyclerView.getChildAdapterPosition(view);

        int id = activity.lyricAdapter.items.get(pos).getLyric().getId();
        activity.saveEnabled = true;
        if (activity.isDualPane) {
            Bundle arguments = new Bundle();
            arguments.putInt("lyric_id", id);

            LyricDetailFragment fragment = new LyricDetailFragment();
            fragment.setArguments(arguments);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace drops whatever fragment held the container, so only one detail pane is shown
            // at a time.
            transaction.replace(R.id.lyric_detail_container, fragment);
            transaction.commit();
        } else {
            Intent intent = new Intent(activity, LyricDetailActivity.class);
            intent.putExtra("lyric_id", id);
            activity.startActivity(intent);
            // In single-pane mode the save item is hidden before the menu is invalidated.
            activity.saveMenuItem.setVisible(false);
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onItemLongClick(View view) {

    }
}
