/*
 * Reaches two non-public methods of BaseTransientBottomBar by reflection and rethrows their
 * failures as unchecked exceptions.
 */
package app.snackbar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls the bar's own show and hide endings, onViewShown() and onViewHidden(event), which
 * Material keeps package-private and has no public call for.
 */
final class BarCallbacks {
    private BarCallbacks() {
    }

    static void onViewShown(BaseTransientBottomBar bar) {
        call(bar, "onViewShown", new Class[0]);
    }

    static void onViewHidden(BaseTransientBottomBar bar, int event) {
        call(bar, "onViewHidden", new Class[] {int.class}, event);
    }

    private static void call(BaseTransientBottomBar bar, String name, Class[] types, Object... args) {
        try {
            // Looked up on BaseTransientBottomBar itself because getDeclaredMethod does not search
            // superclasses, so a Snackbar's own class would not find the method.
            Method method = BaseTransientBottomBar.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(bar, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // Reached when no method of that name takes those parameter types, or when invoke is
            // refused access.
            throw new IllegalStateException("BaseTransientBottomBar." + name + " not found", e);
        }
    }
}
