// Stand-in for Google Play services' AppInviteInvitation: builds the intent that opens the invite screen
// of the Play services app (absent here, so starting it reaches no screen).
package com.google.android.gms.appinvite;

import android.content.Intent;

import java.util.Objects;

public final class AppInviteInvitation {
    public static final class IntentBuilder {
        private final String title;

        public IntentBuilder(String title) {
            this.title = Objects.requireNonNull(title, "title");
        }

        public Intent build() {
            return new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE")
                    .setPackage("com.google.android.gms")
                    .putExtra("com.google.android.gms.appinvite.TITLE", title);
        }
    }
}
