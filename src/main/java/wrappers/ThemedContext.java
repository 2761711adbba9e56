package wrappers;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context with a theme overlay applied over its base context's theme; themeResource is the
 * overlay it was made with.
 */
public class ThemedContext extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContext(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
