// Stand-in for Google Mobile Ads' InitializationStatus: each adapter's state by adapter class name.
package com.google.android.gms.ads.initialization;

import adsinit.AdapterState;

import java.util.Map;

public final class InitializationStatus {
    private final Map<String, AdapterState> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterState> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterState> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
