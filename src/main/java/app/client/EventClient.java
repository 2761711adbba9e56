package app.client;

/**
 * Told when an event happens.
 */
public interface EventClient {
    void notifyEvent();
}
