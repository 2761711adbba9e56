package app.http;

/**
 * What BaseInjector.parseAttributes makes of a request's attributes.
 */
public interface HttpResult {
}
