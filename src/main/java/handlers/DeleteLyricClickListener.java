/*
 * Confirms deletion of one saved lyric. It removes the item from the adapter's lists, tells the
 * adapter which row is gone and deletes the record. It then refreshes the toolbar count, posts a
 * FeedLoaded event with the new size, and shows a toast naming the title.
 */
package handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import draderel.com.db.Lyric;
import draderel.com.events.FeedLoaded;
import draderel.com.model.Pagination;

public final class DeleteLyricClickListener implements DialogInterface.OnClickListener {
    public final SavedLyricListItemListener holder;
    public final int position;
    public final Lyric lyric;
    public final String title;

    public DeleteLyricClickListener(SavedLyricListItemListener holder, int position, Lyric lyric, String title) {
        this.holder = holder;
        this.position = position;
        this.lyric = lyric;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The item is removed from items by position and then from filteredItems by object, so
        // position must index items, not the filtered list.
        holder.activity.lyricAdapter.filteredItems.remove(holder.activity.lyricAdapter.items.remove(position));
        holder.activity.lyricAdapter.notifyItemRemoved(position);
        lyric.delete();


        // The title shows the remaining filtered count over a fixed 200; for example, deleting one
        // of five gives "Saved Lyrics (4/200)".
        holder.activity.mCollapsingToolbarLayout.setTitle("Saved Lyrics (" + holder.activity.lyricAdapter.filteredItems.size() + "/200)");

        Pagination pagination = new Pagination(holder.activity.lyricAdapter.filteredItems.size());
        holder.activity.eventBus.post(new FeedLoaded(pagination));


        Toast.makeText(holder.activity, "Deleted \"" + title + "\"", Toast.LENGTH_SHORT).show();
    }
}
