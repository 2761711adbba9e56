package app.network;

/**
 * The request BaseInjector.parseAttributes reads.
 */
public interface NetworkRequest {
}
