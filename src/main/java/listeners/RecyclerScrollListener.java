package listeners;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list screens' scroll listener. Loading more rows needs nothing here: the adapters post
 * LoadMoreFeed when their last row is bound while the server reports a next page.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public RecyclerScrollListener(Activity activity) {
    }
}
