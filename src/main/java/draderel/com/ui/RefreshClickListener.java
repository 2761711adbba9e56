package draderel.com.ui;

import b2.b_2;

/**
 * Forwards a click on the refresh button to the activity's refresh().
 */
public final class RefreshClickListener extends b_2 {
  public RefreshClickListener(final FeaturedLyricListActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.refresh();
  }

  public final FeaturedLyricListActivity activity;
}
