package app.provider;

/**
 * Gives the instance (or, for a set provider, the Set of instances) registered for a class.
 */
public interface InstanceProvider {
    Object get();
}
