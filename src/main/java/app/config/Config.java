package app.config;

/**
 * Settings handed to an injector with setConfig.
 */
public interface Config {
}
