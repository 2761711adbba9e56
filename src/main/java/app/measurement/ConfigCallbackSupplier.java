/*
 * Two shared instances act both as a supplier and as a consumer. As a supplier, getValue returns
 * FlagSet's callbackValue narrowed to int and boxed. As a consumer, accept calls notifyEvent on
 * its argument, which it casts, so the argument must be an EventClient.
 */
package app.measurement;

import app.ads.ObjectConsumer;
import app.client.EventClient;
import app.measurement.internal.FlagSet;

public final class ConfigCallbackSupplier implements ConfigSupplier, ObjectConsumer {
    public static final ConfigCallbackSupplier INSTANCE = new ConfigCallbackSupplier();
    public static final ConfigCallbackSupplier ALT_INSTANCE = new ConfigCallbackSupplier();

    @Override
    public Object getValue() {
        return Integer.valueOf((int) FlagSet.instance.get().callbackValue());
    }

    @Override
    public void accept(Object paramObj) {
        ((EventClient) paramObj).notifyEvent();
    }
}
