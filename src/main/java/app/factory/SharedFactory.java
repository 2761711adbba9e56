package app.factory;

/**
 * The factory shared by all injectors (BaseInjector.factory).
 */
public interface SharedFactory {
}
