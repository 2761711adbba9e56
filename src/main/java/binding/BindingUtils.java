package binding;

import android.view.View;

/**
 * View look-ups for the *_ViewBinding classes. The description names the field or method the id is
 * bound to and appears in the error when the view is missing or of another class.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static View findView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + view.getResources().getResourceEntryName(id) + "' with ID "
                    + id + " for " + who + " was of the wrong type.", e);
        }
    }
}
