package app.components;

import java.util.Set;

import app.provider.InstanceProvider;

/**
 * Looks up instances by class through their providers.
 */
public interface InstanceContainer {
    /**
     * The registered instance, or null when no provider is registered for the class.
     */
    Object resolveInstance(Class expectClass);

    /**
     * Every instance registered for the class.
     */
    Set getInstances(Class expectClass);

    /**
     * The provider of the class's instance, or null when there is none.
     */
    InstanceProvider getProvider(Class expectClass);

    /**
     * The provider of the Set of the class's instances.
     */
    InstanceProvider getSetProvider(Class expectClass);
}
