/*
 * Handles taps on a tag's lyric list. It turns the tapped view into an adapter position, takes
 * that lyric's id and sets canSave. If the activity has a detail container, it shows a
 * LyricDetailFragment there; otherwise it starts LyricDetailActivity. Either way the id travels
 * under the key lyric_id, and the final menu invalidation picks up the changed canSave flag.
 */
package handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemTouchListener;

import draderel.com.R;
import draderel.com.ui.LyricDetailActivity;
import draderel.com.ui.LyricListActivity;
import draderel.com.ui.fragments.LyricDetailFragment;

public final class LyricListClickListener implements RecyclerItemTouchListener.OnItemClickListener {
    public final LyricListActivity activity;
    public final RecyclerView recyclerView;

    public LyricListClickListener(LyricListActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(View view) {
        // A view that is not a bound child yields NO_POSITION (-1), which makes the items lookup
        // throw, so only adapter rows may be passed in.
        int pos = recyclerView.getChildAdapterPosition(view);
        int id = activity.adapter.items.get(pos).getId();

        activity.canSave = true;
        if (activity.hasDetailContainer) {
            Bundle arguments = new Bundle();
            arguments.putInt("lyric_id", id);

            LyricDetailFragment fragment = new LyricDetailFragment();
            fragment.setArguments(arguments);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.lyric_detail_container, fragment);
            transaction.commit();
        } else {
            Intent intent = new Intent(activity, LyricDetailActivity.class);
            intent.putExtra("lyric_id", id);
            activity.startActivity(intent);
            // Only the activity path hides the save item; the fragment path leaves its visibility
            // to the menu rebuild.
            activity.saveMenuItem.setVisible(false);
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onItemLongClick(View view) {

    }
}
