/*
 * Displays locally stored lyrics (the db Lyric model) in a RecyclerView and exposes filtering
 * through LyricFilter. Binding reads from items and shows the summary meta line only when it is
 * non-empty, with the same first-time fade as the feed adapters. items and filteredItems both
 * start null. getFilter passes the adapter itself to a new LyricFilter on each call.
 */
package app.lyrics.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import draderel.com.R;
import draderel.com.db.Lyric;

import app.events.FeedBus;
import app.filter.LyricFilter;
import app.images.ImageLoader;

public final class SearchLyricAdapter extends RecyclerView.Adapter<SearchLyricAdapter.SearchLyricViewHolder> implements Filterable {
    /**
     * Null means zero rows; both binding and getItemCount read this list.
     */
    public List<Lyric> items;
    public List<Lyric> filteredItems;
    public Context context;
    public int lastAnimatedPosition = -1;

    public SearchLyricAdapter(Context context, FeedBus eventBus) {
        this.context = context;
        this.items = null;
        this.filteredItems = null;
    }

    @Override
    public SearchLyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new SearchLyricViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLyricViewHolder holder, int position) {
        Lyric lyric = items.get(position);
        holder.title.setText(Html.fromHtml(lyric.getName()));
        String imageURL = lyric.getThumbnail();
        ImageLoader.getInstance().load(imageURL).into(holder.thumbnail, null);
        // An empty summary hides the meta view with GONE, so the row shows only title and
        // thumbnail. setText("") also clears any text left over from a recycled holder.
        if (!lyric.getSummaryMeta().isEmpty()) {
            holder.meta.setText(lyric.getSummaryMeta());
            // a recycled holder may have hidden the meta line before
            holder.meta.setVisibility(View.VISIBLE);
        } else {
            holder.meta.setText("");
            holder.meta.setVisibility(View.GONE);
        }


        TextView targetView = holder.title;

        // Only positions beyond the highest one animated so far fade in, so scrolling back does
        // not replay the animation.
        if (position > lastAnimatedPosition) {
            targetView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastAnimatedPosition = position;
        }

        int viewCount = getItemCount();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        return new LyricFilter(this);
    }

    public final class SearchLyricViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView meta;

        public SearchLyricViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.anchorImage);
            title = (TextView) itemView.findViewById(R.id.anchorTitle);
            meta = (TextView) itemView.findViewById(R.id.anchorMeta);
        }
    }
}
