package app.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One set of measurement flag values: configValue is the batch size cap, callbackValue the batch
 * event count cap. instance holds the set in force; new values replace it as a whole.
 */
public final class FlagSet {
    public static final AtomicReference<FlagSet> instance = new AtomicReference<>(new FlagSet(65536, 1000));

    private final long configValue;
    private final long callbackValue;

    public FlagSet(long configValue, long callbackValue) {
        this.configValue = configValue;
        this.callbackValue = callbackValue;
    }

    public long configValue() {
        return configValue;
    }

    public long callbackValue() {
        return callbackValue;
    }
}
