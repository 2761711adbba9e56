package app.callback;

/**
 * A callback handed to an injector with setCallback.
 */
public interface Callback {
}
