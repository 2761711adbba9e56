// Stand-in for Google Mobile Ads' MobileAds. No mediation adapters and no ad network here:
// initialising reports the SDK itself as the one adapter, ready at once.
package com.google.android.gms.ads;

import android.content.Context;

import adsinit.AdapterState;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterState sdk = new AdapterState("Ready (stand-in, no ad network)", 0);
        listener.onInitializationComplete(new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(), sdk)));
    }
}
