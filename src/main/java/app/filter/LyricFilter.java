package app.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.lyrics.list.SearchLyricAdapter;

import draderel.com.db.Lyric;

/**
 * Shows in a SearchLyricAdapter the saved lyrics whose name contains the typed text (any case),
 * always picked from the adapter's full list, filteredItems; empty text shows them all.
 */
public final class LyricFilter extends Filter {
    public final SearchLyricAdapter adapter;

    public LyricFilter(SearchLyricAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<Lyric> all = adapter.filteredItems == null ? new ArrayList<Lyric>() : new ArrayList<>(adapter.filteredItems);
        List<Lyric> matches = new ArrayList<>();
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        for (Lyric lyric : all) {
            if (text.isEmpty() || (lyric.getName() != null && lyric.getName().toLowerCase(Locale.ROOT).contains(text))) {
                matches.add(lyric);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List<Lyric>) results.values;
        adapter.notifyDataSetChanged();
    }
}
