package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View look-ups for the *_ViewBinding classes, handed to ButterKnife's Utils. The description names
 * the field or method the id is bound to and appears in the error when the view is missing or of
 * another class.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
