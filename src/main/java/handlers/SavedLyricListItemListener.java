package handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemTouchListener;
import draderel.com.R;
import draderel.com.db.Lyric;
import draderel.com.db.Lyric_Table;
import draderel.com.ui.SavedLyricDetailActivity;
import draderel.com.ui.SavedLyricListActivity;
import draderel.com.ui.fragments.SavedLyricDetailFragment;

/**
 * Handles taps on saved-lyric rows: a tap opens the lyric's detail, a long press asks before
 * deleting it.
 */
public final class SavedLyricListItemListener implements RecyclerItemTouchListener.OnItemClickListener {
  public final SavedLyricListActivity activity;
  public final RecyclerView recyclerView;

  public SavedLyricListItemListener(SavedLyricListActivity activity, RecyclerView recyclerView) {
    this.activity = activity;
    this.recyclerView = recyclerView;
  }

  @Override
  public final void onItemClick(View view) {
    int position = recyclerView.L(view);
    Lyric savedLyric = activity.lyricAdapter.lyrics.get(position);
    final int lyricId = savedLyric.getLyricId();
    String lyricTitle = savedLyric.getName();
    // Set before the menu is invalidated at the end, so the rebuilt menu can read it.
    activity.canShare = true;
    // With a detail container the lyric is shown in this activity; otherwise a separate detail
    // activity is started.
    if (activity.hasDetailContainer) {
      Bundle bundle = new Bundle();
      // Both branches pass the id under the same "lyric_id" key.
      bundle.putInt("lyric_id", lyricId);
      Fragment fragment = new SavedLyricDetailFragment();
      fragment.f0(bundle);
      FragmentManager fragmentManager = activity.s();
      androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
      fragmentTransaction.d(R.id.lyric_detail_container, fragment);
      fragmentTransaction.f();
    } else {
      Intent intent = new Intent(activity, SavedLyricDetailActivity.class);
      intent.putExtra("lyric_id", lyricId);
      activity.startActivity(intent);
      // Only the separate-activity path hides the share item.
      activity.shareMenuItem.setVisible(false);
    }
    activity.invalidateOptionsMenu();
  }

  @Override
  public final void onItemLongClick(View view) {

    // The row position is handed to the delete listener along with the looked-up row and its name.
    int pos = recyclerView.L(view);
    Lyric savedLyric = activity.lyricAdapter.lyrics.get(pos);
    int id = savedLyric.getLyricId();
    String lyricName = savedLyric.getName();
    Lyric lyricObj = (Lyric) new query.Query<>(
        new query.SelectBuilder<>(new query.ConditionGroup(new property.Condition[]{}), Lyric.class),
        new query.SqlCondition[]{Lyric_Table.lyricId.eq(id)}).querySingle();

    final androidx.appcompat.app.e_2.a_2 alertDialogBuilder
        = new androidx.appcompat.app.e_2.a_2(activity);
    alertDialogBuilder.a.e = "Delete entry";
    alertDialogBuilder
        .a.g = "Are you sure you want to delete \"" + lyricName + "\" Lyrics?";
    alertDialogBuilder.a.h = alertDialogBuilder.a.a.getText(R.string.yes);
    alertDialogBuilder.a.i = new DeleteLyricClickListener(this, pos, lyricObj, lyricName);
    alertDialogBuilder.b(android.R.string.no, new NoOpClickListener());
    alertDialogBuilder.a.c = android.R.drawable.ic_dialog_alert;
    alertDialogBuilder.a().show();
  }
}
