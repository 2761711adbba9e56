/*
 * Supplies the shared FlagSet's current configValue, narrowed to int and boxed, through one shared
 * INSTANCE.
 */
package app.measurement;

import app.measurement.internal.FlagSet;

public final class ConfigIntSupplier implements ConfigSupplier {
    public static final ConfigIntSupplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object getValue() {
        return Integer.valueOf((int) FlagSet.instance.get().configValue());
    }
}
