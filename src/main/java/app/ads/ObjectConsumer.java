package app.ads;

/**
 * Takes one object.
 */
public interface ObjectConsumer {
    void accept(Object value);
}
