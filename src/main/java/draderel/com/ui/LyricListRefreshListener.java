/*
 * Runs refresh on the held LyricListActivity once per click; the inherited debounce stops a double
 * tap from refreshing twice.
 */
package draderel.com.ui;

import binding.DebouncingClickListener;

/**
 * Forwards a click to LyricListActivity.refresh().
 */
public final class LyricListRefreshListener extends DebouncingClickListener {

    public final LyricListActivity activity;

    public LyricListRefreshListener(LyricListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick() {
        this.activity.refresh();
    }
}
