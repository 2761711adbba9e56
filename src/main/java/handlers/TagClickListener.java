/*
 * Opens LyricListActivity for the tag behind a tapped row of the main activity's list. Long
 * presses do nothing.
 */
package handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemTouchListener;

import draderel.com.model.Tag;
import draderel.com.ui.LyricListActivity;
import draderel.com.ui.MainActivity;

public final class TagClickListener implements RecyclerItemTouchListener.OnItemClickListener {
    public final MainActivity activity;
    public final RecyclerView recyclerView;
    public final Context context;

    public TagClickListener(MainActivity activity, RecyclerView recyclerView, Context context) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view) {
        // The position indexes the adapter's items, and that entry supplies the Tag, so the view
        // must be a bound child of this list.
        int pos = recyclerView.getChildAdapterPosition(view);

        Tag tag = activity.adapter.items.get(pos).getTag();

        // The activity is started from the stored context, not from activity. The extras carry the
        // tag id and the content_type value "tag".
        Intent intent = new Intent(context, LyricListActivity.class);
        intent.putExtra("tag_id", tag.getId());
        intent.putExtra("content_type", "tag");
        context.startActivity(intent);
    }

    @Override
    public final void onItemLongClick(View view) {

    }
}
