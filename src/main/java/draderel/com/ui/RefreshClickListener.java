/*
 * Runs FeaturedLyricListActivity.refresh() whenever the DebouncingClickListener base calls
 * doClick, holding the activity for the listener's whole lifetime.
 */
package draderel.com.ui;

import binding.DebouncingClickListener;

public final class RefreshClickListener extends DebouncingClickListener {
  public RefreshClickListener(final FeaturedLyricListActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    this.activity.refresh();
  }

  public final FeaturedLyricListActivity activity;
}
