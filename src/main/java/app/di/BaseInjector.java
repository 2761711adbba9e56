/*
 * Declares an abstract base that combines instance lookup (InstanceContainer) with statement
 * binding (StatementBinder) and leaves most behaviour to subclasses. The few concrete methods go
 * through abstract or inherited hooks. resolveInstance and getInstances delegate to getProvider
 * and getSetProvider, and setStringOrId picks between bindString and bindNull. checkInstantiable
 * is a static guard that rejects interfaces and abstract classes before a class is created by
 * reflection.
 */
package app.di;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import app.binding.StatementBinder;
import app.callback.Callback;
import app.components.InstanceContainer;
import app.config.Config;
import app.factory.SharedFactory;
import app.http.HttpResult;
import app.network.NetworkRequest;
import app.provider.InstanceProvider;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseInjector implements InstanceContainer, StatementBinder {
    /**
     * Static, so every subclass instance shares this one SharedFactory.
     */
    public static SharedFactory factory;

    public abstract void inject(Object t);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    public abstract Path createArcPath(float startAngle, float f2, float f3, float f4);

    public abstract Object createInstance(Class clazz) throws IllegalAccessException, InvocationTargetException;

    /**
     * A null string is bound as null instead of being passed to bindString, so callers can pass
     * optional values straight through; both branches use the same index.
     */
    public void setStringOrId(int stringOrId, String string) {
        if (string != null) {
            bindString(stringOrId, string);
        } else {
            bindNull(stringOrId);
        }
    }

    public abstract boolean isReady();

    @Override
    public Object resolveInstance(Class expectClass) {
        InstanceProvider provider = getProvider(expectClass);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set getInstances(Class expectClass) {
        // Unlike resolveInstance, this has no null check; the set provider's result is cast
        // directly to a raw Set.
        return (Set) getSetProvider(expectClass).get();
    }

    public abstract List filterValues(List values, String text);

    public abstract HttpResult parseAttributes(NetworkRequest request, Map map) throws IOException;

    /**
     * Interfaces are tested first because reflection also marks an interface as abstract, so
     * checking abstract first would report an interface as an abstract class. For example,
     * List.class gets the interface message, AbstractList.class gets the abstract message, and a
     * concrete class returns normally.
     */
    public static void checkInstantiable(Class expectClass) {
        int modifiers = expectClass.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            StringBuilder message = new StringBuilder("Interface can't be instantiated! Interface name: ");
            message.append(expectClass.getName());
            throw new UnsupportedOperationException(message.toString());
        }
        if (Modifier.isAbstract(modifiers)) {
            StringBuilder message = new StringBuilder("Abstract class can't be instantiated! Class name: ");
            message.append(expectClass.getName());
            throw new UnsupportedOperationException(message.toString());
        }
    }

    abstract public void reset();
    abstract public void setCallback(Callback given);
    abstract public void setConfig(Config given);
    abstract public void setName(String given);
    abstract public void setLayoutId(int given);
    abstract public View findView(int id);
}
