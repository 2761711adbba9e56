package app.measurement;

/**
 * Gives the current value of a measurement flag.
 */
public interface ConfigSupplier {
    Object getValue();
}
