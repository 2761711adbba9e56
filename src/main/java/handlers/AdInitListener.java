/*
 * Receives the ad SDK's initialization result and walks its adapter status map, building a text
 * line for each adapter with its class name, description and latency.
 */
package handlers;

import adsinit.AdapterState;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        Map<String, AdapterState> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterState status = statusMap.get(adapterClass);
            // Latency is formatted with %d, so getLatency must return an integral type or
            // String.format throws.
            String format = String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency());
        }

    }
}
