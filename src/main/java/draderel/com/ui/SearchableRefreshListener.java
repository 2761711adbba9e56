package draderel.com.ui;

import binding.DebouncingClickListener;

// Forwards clicks on the refresh button to the activity.
public final class SearchableRefreshListener extends DebouncingClickListener {
   public final SearchableActivity activity;

   public SearchableRefreshListener(SearchableActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs once per click on the bound activity's refresh.
    */
   @Override
   public final void doClick() {
      this.activity.refresh();
   }
}
