/*
 * Handles taps on the saved-lyric list. A short tap shows the tapped lyric, either by swapping a
 * detail fragment into the same screen or by starting a detail activity, then marks the list
 * activity as shareable and rebuilds its menu. A long tap loads the matching stored lyric and asks
 * for confirmation before a delete handler acts on it.
 */
package handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemTouchListener;
import draderel.com.R;
import draderel.com.db.Lyric;
import draderel.com.db.Lyric_Table;
import draderel.com.ui.SavedLyricDetailActivity;
import draderel.com.ui.SavedLyricListActivity;
import draderel.com.ui.fragments.SavedLyricDetailFragment;

public final class SavedLyricListItemListener implements RecyclerItemTouchListener.OnItemClickListener {
  public final SavedLyricListActivity activity;
  public final RecyclerView recyclerView;

  public SavedLyricListItemListener(SavedLyricListActivity activity, RecyclerView recyclerView) {
    this.activity = activity;
    this.recyclerView = recyclerView;
  }

  @Override
  public final void onItemClick(View view) {
    // Converts the tapped child view to its adapter position, which indexes the adapter's items
    // list directly.
    int position = recyclerView.getChildAdapterPosition(view);
    Lyric savedLyric = activity.lyricAdapter.items.get(position);
    final int lyricId = savedLyric.getLyricId();
    String lyricTitle = savedLyric.getName();
    // Set before either branch so the menu rebuilt at the end sees the share flag.
    activity.canShare = true;
    // Two-pane layouts replace the fragment in the detail container; otherwise a separate detail
    // activity opens. Both pass the id under the lyric_id key.
    if (activity.hasDetailContainer) {
      Bundle bundle = new Bundle();
      bundle.putInt("lyric_id", lyricId);
      Fragment fragment = new SavedLyricDetailFragment();
      fragment.setArguments(bundle);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.lyric_detail_container, fragment);
      fragmentTransaction.commit();
    } else {
      Intent intent = new Intent(activity, SavedLyricDetailActivity.class);
      intent.putExtra("lyric_id", lyricId);
      activity.startActivity(intent);
      // On a single-pane layout the share item is hidden on the list screen once the detail
      // activity has been started.
      activity.shareMenuItem.setVisible(false);
    }
    activity.invalidateOptionsMenu();
  }

  @Override
  public final void onItemLongClick(View view) {

    int pos = recyclerView.getChildAdapterPosition(view);
    Lyric savedLyric = activity.lyricAdapter.items.get(pos);
    int id = savedLyric.getLyricId();
    String lyricName = savedLyric.getName();
    // Fetches the stored row whose lyricId equals the tapped item's id, using an empty base
    // condition group and that single equality filter.
    Lyric lyricObj = (Lyric) new query.Query<>(
        new query.SelectBuilder<>(new query.ConditionGroup(new property.Condition[]{}), Lyric.class),
        new query.SqlCondition[]{Lyric_Table.lyricId.eq(id)}).querySingle();

    final AlertDialog.Builder alertDialogBuilder
        = new AlertDialog.Builder(activity);
    alertDialogBuilder.setTitle("Delete entry");
    alertDialogBuilder
        .setMessage("Are you sure you want to delete \"" + lyricName + "\" Lyrics?");
    CharSequence yes = alertDialogBuilder.getContext().getText(R.string.yes);
    // The position and loaded row go to the delete handler, so nothing is deleted until the
    // positive button is pressed.
    alertDialogBuilder.setPositiveButton(yes, new DeleteLyricClickListener(this, pos, lyricObj, lyricName));
    alertDialogBuilder.setNegativeButton(android.R.string.no, new NoOpClickListener());
    alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
    alertDialogBuilder.create().show();
  }
}
