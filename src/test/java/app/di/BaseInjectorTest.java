/*
 * Tests BaseInjector's static instantiability check, plus resolveInstance and setStringOrId,
 * through a stub subclass. The stub records each binding as an "index value" string and serves
 * providers from a map. This lets both instance methods be observed without a real injector.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.callback.Callback;
import app.config.Config;
import app.http.HttpResult;
import app.network.NetworkRequest;
import app.provider.InstanceProvider;

public class BaseInjectorTest {
    /**
     * Implements every abstract method. Only bindString, bindNull and the two provider lookups do
     * anything the tests read.
     */
    static class Injector extends BaseInjector {
        final List<String> bound = new ArrayList<>();
        final Map<Class, InstanceProvider> providers = new HashMap<>();
        public void bindString(int index, String value) { bound.add(index + " " + value); }
        public void bindNull(int index) { bound.add(index + " NULL"); }
        /**
         * Both provider lookups read the same map, so one put makes a class resolvable through
         * either.
         */
        public InstanceProvider getProvider(Class c) { return providers.get(c); }
        public InstanceProvider getSetProvider(Class c) { return providers.get(c); }
        public void inject(Object t) {}
        public void applyTypeface(Typeface typeface, boolean flag) {}
        public Path createArcPath(float a, float b, float c, float d) { return null; }
        public Object createInstance(Class c) { return null; }
        public boolean isReady() { return true; }
        public List filterValues(List values, String s) { return values; }
        public HttpResult parseAttributes(NetworkRequest request, Map map) { return null; }
        public void reset() {}
        public void setCallback(Callback given) {}
        public void setConfig(Config given) {}
        public void setName(String given) {}
        public void setLayoutId(int given) {}
        public View findView(int id) { return null; }
    }

    @Test
    public void checkInstantiableNamesInterfacesAndAbstractClasses() {
        // A concrete class passes without an exception.
        BaseInjector.checkInstantiable(ArrayList.class);
        // For an interface, the exception's message says Interface and gives the fully qualified
        // name.
        assertEquals("Interface can't be instantiated! Interface name: java.lang.Runnable",
                assertThrows(UnsupportedOperationException.class, () -> BaseInjector.checkInstantiable(Runnable.class)).getMessage());
        // An abstract class gets its own wording, again with the fully qualified name.
        assertEquals("Abstract class can't be instantiated! Class name: java.util.AbstractList",
                assertThrows(UnsupportedOperationException.class, () -> BaseInjector.checkInstantiable(AbstractList.class)).getMessage());
    }

    @Test
    public void resolvesThroughProvidersAndBindsNullForANullString() {
        Injector injector = new Injector();
        // With no provider registered for the class, resolveInstance returns null instead of
        // throwing.
        assertNull(injector.resolveInstance(String.class));
        // A lambda is accepted as an InstanceProvider whose call returns "x", and resolveInstance
        // returns what it gives.
        injector.providers.put(String.class, () -> "x");
        assertEquals("x", injector.resolveInstance(String.class));

        // A non-null string goes to bindString and a null goes to bindNull, in call order, which
        // gives "1 a" then "2 NULL".
        injector.setStringOrId(1, "a");
        injector.setStringOrId(2, null);
        assertEquals(Arrays.asList("1 a", "2 NULL"), injector.bound);
    }
}
