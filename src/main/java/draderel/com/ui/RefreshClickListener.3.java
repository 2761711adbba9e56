package draderel.com.ui;

import b2.b_2;

// Forwards clicks on the refresh button to the activity.
public final class RefreshClickListener extends b_2 {
   public final SearchableActivity activity;

   public RefreshClickListener(SearchableActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs once per click on the bound activity's refresh.
    */
   @Override
   public final void a() {
      this.activity.refresh();
   }
}
