/*
 * Handles taps on the search results list. A short tap marks a lyric as loaded, shows its detail
 * in the side pane or in a separate activity, then rebuilds the menu; a long tap is ignored.
 */
package handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemTouchListener;
import draderel.com.R;
import draderel.com.model.Lyric;
import draderel.com.ui.LyricDetailActivity;
import draderel.com.ui.SearchableActivity;
import draderel.com.ui.fragments.LyricDetailFragment;

public final class SearchableListItemListener
 implements RecyclerItemTouchListener.OnItemClickListener {
  public final SearchableActivity activity;
  public final RecyclerView recyclerView;
  public SearchableListItemListener(SearchableActivity activity, RecyclerView recyclerView) {
    this.activity = activity;
    this.recyclerView = recyclerView;
  }

  @Override public final void onItemClick(View view) {
    int position = recyclerView.getChildAdapterPosition(view);
    // The child view's adapter position indexes the search adapter's items. The model's id is sent
    // under the lyric_id key in both branches.
    Lyric lyric = activity.adapter.items.get(position);
    final int lyricId = lyric.getId();
    String lyricName = lyric.getName();
    // Set before branching so the menu rebuilt at the end sees a loaded lyric.
    activity.lyricLoaded = true;
    if (activity.isTwoPane) {
      Bundle bundle = new Bundle();
      bundle.putInt("lyric_id", lyricId);
      Fragment fragment = new LyricDetailFragment();
      fragment.setArguments(bundle);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.lyric_detail_container, fragment);
      fragmentTransaction.commit();
    } else {
      Intent intent = new Intent(activity, LyricDetailActivity.class);
      intent.putExtra("lyric_id", lyricId);
      activity.startActivity(intent);
      // On a single-pane layout the save item is hidden on this screen once the detail activity is
      // started.
      activity.saveMenuItem.setVisible(false);
    }
    activity.invalidateOptionsMenu();
  }

  /**
   * Long taps on search results have no action.
   */
  @Override public final void onItemLongClick(View view) {

  }
}
