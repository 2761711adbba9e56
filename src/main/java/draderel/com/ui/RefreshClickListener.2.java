package draderel.com.ui;

import b2.b_2;

/**
 * Forwards a click to LyricListActivity.refresh().
 */
public final class RefreshClickListener extends b_2 {

    public final LyricListActivity activity;

    public RefreshClickListener(LyricListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.refresh();
    }
}
